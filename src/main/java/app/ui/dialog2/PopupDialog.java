/*
 * Builds a full-screen, transparent-backed popup dialog whose views all come from a layout and ids
 * looked up by name at run time in the app's package. The constructor calls initViews, which
 * inflates the layout, stores the child views, and orders two stacked containers from a stored
 * integer mode. It then sizes and places the content area, icon and close button differently for
 * landscape and portrait. Callers attach up to three click listeners: two of them show or hide
 * their buttons, and the third runs from the close button just before dismissal.
 */
package app.ui.dialog2;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PreferenceHelper;
import app.ui.toast.DensityUtil;
import app.util.crypto.StringDecryptKt;

public class PopupDialog extends Dialog {


    //页面状态
    private int layoutMode;

    // 关闭按钮
    private ImageView closeButton;

    // icon区域
    private ImageView iconView;

    // 按钮区域
    private LinearLayout contentLayout;
    /**
     * Both button views are found in initViews; the setters below read them, so they only work
     * after initViews has found these views.
     */
    private View firstButton, secondButton;
    /**
     * The three listeners start null, and each click handler checks for null before calling, so a
     * button with no listener does nothing.
     */
    private View.OnClickListener firstListener = null;
    private View.OnClickListener secondListener = null;
    private View.OnClickListener thirdListener = null;

    // 标题和内容区域
    private LinearLayout bottomLayout;
    private LinearLayout messageLayout;
    /**
     * Resource ids of messageLayout and bottomLayout, kept so that each container can be anchored
     * BELOW the other in the mode switch.
     */
    private int topId;
    private int bottomId;

    /**
     * Static access to a given dialog's stored listener; it returns null when none has been set.
     */
    public static View.OnClickListener getFirstListener(PopupDialog popupDialog) {
        return popupDialog.firstListener;
    }

    public static View.OnClickListener getThirdListener(PopupDialog popupDialog) {
        return popupDialog.thirdListener;
    }

    public static View.OnClickListener getSecondListener(PopupDialog popupDialog) {
        return popupDialog.secondListener;
    }

    /**
     * All view lookup and layout happen here, in the constructor, so the dialog is fully laid out
     * before the caller can set listeners.
     */
    public PopupDialog(Context context) {
        super(context);
        initViews(context);
    }


    public void setThirdListener(View.OnClickListener thirdListener) {
        this.thirdListener = thirdListener;
    }

    public void initViews(Context context) {
        // 1. 获取布局
        int resourceid = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 232), StringDecryptKt.decrypt2(new byte[]{}, 61), context.getPackageName());

        // 2. 布局模式
        layoutMode = PreferenceHelper.getIntValue(StringDecoder.decode(new byte[]{}, 186),StringDecoder.decode(new byte[]{}, 178),0);

        if (resourceid != -1) {
            // The layout is inflated with no parent, so its root's XML layout params are dropped;
            // the match-parent params passed to setContentView later take their place.
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(resourceid, null);
            int resourceid1 = context.getResources().getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 172), context.getPackageName());
            int resourceid2 = context.getResources().getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 47), StringDecryptKt.decrypt2(new byte[]{}, 162), context.getPackageName());
            contentLayout = view.findViewById(resourceid1);
            iconView = view.findViewById(resourceid2);
            firstButton = view.findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 151), context.getPackageName()));
            secondButton = view.findViewById(context.getResources().getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 91), context.getPackageName()));
            closeButton = view.findViewById(context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 32), StringDecryptKt.decrypt2(new byte[]{}, 225), context.getPackageName()));

            //c. 获取上下两个容器id
            topId = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 10), getContext().getPackageName());
            bottomId = getContext().getResources().getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 21), StringDecryptKt.decrypt2(new byte[]{}, 161), getContext().getPackageName());
            messageLayout = view.findViewById(topId);
            bottomLayout = view.findViewById(bottomId);

            // Mode 0 puts bottomLayout 20 dp below messageLayout, and mode 1 does the reverse, so
            // the two containers swap vertical order.
            if (layoutMode == 0) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.BELOW, topId);
                lp.topMargin = DensityUtil.dp2px(context, 20);
                bottomLayout.setLayoutParams(lp);
            } else if (layoutMode == 1) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.BELOW, bottomId);
                lp.topMargin = DensityUtil.dp2px(context, 20);
                messageLayout.setLayoutParams(lp);
            }

            // The close handler runs the fade-in animation on the tapped view, then calls
            // thirdListener, then dismisses, so thirdListener always runs while the dialog is
            // still showing.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    float alphaFrom = 0f;//起始为完全透明
                    float alphaTo = 1f;//完全不透明
                    ObjectAnimator.ofFloat(v, View.ALPHA, alphaFrom, alphaTo)
                            .setDuration(300)
                            .start();

                    if (thirdListener != null) thirdListener.onClick(v);
                    PopupDialog.this.dismiss();
                }
            });

            firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (firstListener != null) {
                        firstListener.onClick(v);
                    }
                }
            });
            secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (secondListener != null) {
                        secondListener.onClick(v);
                    }
                }
            });

            // The display size in pixels decides the orientation branch below: the layout counts
            // as landscape only when the width is strictly greater than the height.
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);
            int outScreenWidth = metrics.widthPixels;
            int outScreenHeight = metrics.heightPixels;

            // ipcHeight is the icon strip height (60 dp) and bottomLayoutHeight is the preferred
            // content height (340 dp); both are then converted to pixels.
            int ipcHeight = DensityUtil.dp2px(context, 60);
            int bottomLayoutHeight = DensityUtil.dp2px(context, 340);
            String logContent = StringDecryptKt.decrypt2(new byte[]{}, 156) + bottomLayoutHeight + StringDecoder.decode(new byte[]{}, 115) + outScreenWidth + StringDecryptKt.decrypt2(new byte[]{}, 137) + outScreenHeight;
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 232), logContent);

            // In landscape the content area's height is capped at the screen height. Example with
            // ipcHeight 120 px, bottomLayoutHeight 680 px, 10 dp as 20 px and a 720 px tall
            // screen: there is no cap, contentLayout becomes 560 by 540 px, and its bottom margin
            // is -120 px.
            if (outScreenWidth > outScreenHeight) {//横屏
                //判断内容区域高度是否小于屏幕高度
                if (bottomLayoutHeight > outScreenHeight) bottomLayoutHeight = outScreenHeight;

                //底部内容区域
                RelativeLayout.LayoutParams lp_3 = new RelativeLayout.LayoutParams(bottomLayoutHeight - ipcHeight, bottomLayoutHeight - ipcHeight - DensityUtil.dp2px(context, 10));
                lp_3.bottomMargin = -1 * ipcHeight;
                lp_3.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(lp_3);

                logContent = StringDecryptKt.decrypt2(new byte[]{}, 131) + bottomLayoutHeight;
                LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 82), logContent);
                logContent = StringDecoder.decode(new byte[]{}, 182) + ipcHeight;
                LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 177), logContent);
                //icon
                int margin5 = DensityUtil.dp2px(context, 70);
                // The icon's width is the capped content height minus 70 dp on each side, so in
                // the example above it is 680 - 280 = 400 px wide and 120 px tall. It sits above
                // contentLayout, and its -34 dp bottom margin pulls it down to overlap the
                // content's top edge.
                RelativeLayout.LayoutParams lp_1 = new RelativeLayout.LayoutParams(bottomLayoutHeight - 2 * margin5, ipcHeight);
                lp_1.bottomMargin = DensityUtil.dp2px(context, -34);
                lp_1.topMargin = DensityUtil.dp2px(context, 10);
                lp_1.addRule(RelativeLayout.ABOVE, resourceid1);
                lp_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconView.setLayoutParams(lp_1);


                //关闭按钮
                int closeButtonHeight = DensityUtil.dp2px(context, 40);
                // The close button is a 40 dp square placed to the right of the icon, offset 10 dp
                // to the side and 18 dp down.
                RelativeLayout.LayoutParams lp_4 = new RelativeLayout.LayoutParams(closeButtonHeight, closeButtonHeight);
                lp_4.addRule(RelativeLayout.RIGHT_OF, resourceid2);
                lp_4.leftMargin = DensityUtil.dp2px(context, 10);
                lp_4.topMargin = DensityUtil.dp2px(context, 18);
                closeButton.setLayoutParams(lp_4);
            } else {//竖屏
                //底部内容区域
                int margin = DensityUtil.dp2px(context, 30);
                RelativeLayout.LayoutParams lp_3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bottomLayoutHeight);
                lp_3.rightMargin = margin;
                lp_3.leftMargin = margin;
                lp_3.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.setLayoutParams(lp_3);
                //icon
                int margin5 = DensityUtil.dp2px(context, 70);
                // The icon spans the width less 70 dp on each side and overlaps the content's top
                // by 22 dp through its negative bottom margin; in this branch the close button
                // keeps its position from the layout file.
                RelativeLayout.LayoutParams lp_1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ipcHeight);
                lp_1.rightMargin = margin5;
                lp_1.leftMargin = margin5;
                lp_1.bottomMargin = DensityUtil.dp2px(context, -22);
                lp_1.addRule(RelativeLayout.ABOVE, resourceid1);
                lp_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconView.setLayoutParams(lp_1);

            }

            // Android requires the no-title feature to be requested before any content is set, so
            // this call must stay ahead of setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(view, new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            final Window window = getWindow();
            if (window != null) {
                // Clearing FLAG_DIM_BEHIND and setting the dim amount to 0 both remove the dark
                // overlay behind the dialog. Together with the transparent background and
                // match-parent size, the inflated layout alone sets what shows on screen.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.getDecorView().setPadding(0, 0, 0, 0);
                // 设置背景全透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 设置布局全屏显示
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                //设置蒙版
                window.setDimAmount(0); // 将蒙版设置为0
            }
        }
    }

    /**
     * A null listener hides the first button (GONE, so it takes no space), and a non-null one
     * shows it. firstButton must have been found in initViews.
     */
    public void setFirstListener(View.OnClickListener listener) {
        int visibilty = listener == null ? View.GONE : View.VISIBLE;
        firstButton.setVisibility(visibilty);
        this.firstListener = listener;
    }

    /**
     * This works like setFirstListener but for the second button: it sets the visibility first and
     * then stores the listener that its click handler reads.
     */
    public void setSecondListener(View.OnClickListener listener) {
        int visibilty = listener == null ? View.GONE : View.VISIBLE;
        secondButton.setVisibility(visibilty);
        this.secondListener = listener;
    }
}
