/*
 * Builds a full-screen dialog that shows a message string and an integer value displayed as i /
 * 100, with positive, negative and close controls. The constructor calls setup, which reads a
 * layout type from preferences and looks up two layout resources by name. It inflates the first
 * one found through initLayoutA or initLayoutB, or falls back to showDefaultLayout. Every path
 * stores its views in shared fields, which the listener setters and static accessors later read.
 * Callers register click behaviour through setPositiveListener and setNegativeListener. These
 * setters also show or hide the matching buttons, so they must run after construction, once the
 * buttons have been found.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.text.DecimalFormat;

import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PreferenceHelper;
import app.ui.toast.DensityUtil;
import app.util.crypto.StringDecryptKt;

/**
 * A Dialog whose content is built entirely in its constructor, so callers only attach listeners,
 * optionally set title or percent, and then show it.
 */
public class MessageDialog extends Dialog {
    /**
     * Read from preferences in setup. The value 0 favours the positive choice and 1 the negative
     * choice; both init methods ignore any other value and keep the inflated layout's own
     * arrangement.
     */
    private int layoutType;
    private View positiveButton;
    private View negativeButton;
    /**
     * Current choice in the initLayoutA layout. The two option buttons flip it, the confirm button
     * reads it to pick a listener, and the static setPositive can change it from outside.
     */
    private boolean isPositive = true;
    private ImageView confirmButton;
    private ImageView bottomImage;
    private ImageView closeIcon;
    private TextView messageView;
    private TextView priceView;
    private TextView titleView;
    private TextView percentView;
    private ImageView checkIcon;
    private LinearLayout contentLayout;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    /**
     * Resource ids kept as fields because initLayoutB uses each as the RelativeLayout.BELOW anchor
     * for the other block.
     */
    private int topLayoutId;
    private int bottomLayoutId;
    /**
     * Both listeners start null, and every click handler checks for null, so a button click does
     * nothing until a listener is registered.
     */
    private View.OnClickListener positiveListener = null;
    private View.OnClickListener negativeListener = null;

    /**
     * The whole view tree is built here, before show, so the requestWindowFeature calls in the
     * init methods still come before content is displayed.
     */
    public MessageDialog(Context context, int i, String s) {
        super(context);
        setup(context, i, s);
    }

    /**
     * Shared window setup for the two custom layouts: full-screen, no decor padding, transparent
     * background and half-strength dimming. It runs after setContentView in initLayoutA and
     * initLayoutB, and showDefaultLayout does not call it.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            // 1026 is FLAG_FULLSCREEN (1024) plus FLAG_DIM_BEHIND (2), so the status bar is hidden
            // and the activity behind is dimmed.
            window.addFlags(1026);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
            // backgrounds are visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen
            // and the inflated root can centre its content itself.
            window.setLayout(-1, -1);
            window.setDimAmount(0.5F);
        }
    }

    /**
     * Fallback when neither custom layout resource exists: a centred, wrap-content window with its
     * views looked up by name. Only this path assigns titleView, percentView and checkIcon, so
     * setTitle and setPercent have an effect only here.
     */
    private void showDefaultLayout(Context context, int i, String s) {
        String packageName = context.getPackageName();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // The window here is centred and sized to its content, unlike the full-screen MATCH_PARENT
        // window that setupWindow gives the other two paths.
        window.setGravity(Gravity.CENTER);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        Resources resources = context.getResources();
        String packageName1 = context.getPackageName();
        // Resources.getIdentifier returns 0 when no resource with that name and type exists in the
        // package.
        int layoutId = resources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 80), packageName1);
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, (ViewGroup) null);
        TextView hintView = contentView.findViewById(R.id.i86);
        hintView.setText(StringDecoder.decode(new byte[]{}, 51));
        // The content must be set before the findViewById calls below, because Dialog.findViewById
        // searches the window's current content.
        this.setContentView(contentView);

        // The background resource is applied after setContentView and replaces whatever background
        // the window had.
        int backgroundId = context.getResources().getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 120), packageName);
        this.getWindow().setBackgroundDrawableResource(backgroundId);
        // A value of zero or below leaves the price view with its layout text. For example, i =
        // 1999 passes 19.99 to the formatter, and a fixed suffix is appended after it.
        if (i > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, 89));
            Resources priceResources = context.getResources();
            String priceResourcesPackageName = context.getPackageName();
            TextView priceText = (TextView) this.findViewById(priceResources.getIdentifier(StringDecoder.decode(new byte[]{}, 195), StringDecryptKt.decrypt2(new byte[]{}, 70), priceResourcesPackageName));
            if (priceText != null) {
                // Integer division is avoided by casting to double first, so 250 becomes 2.5, not
                // 2.
                priceText.setText(decimalFormat.format((double) i / 100.0D) + StringDecoder.decode(new byte[]{}, 41));
            }
        }
        // s.length() throws NullPointerException on null, so this path needs a non-null message;
        // an empty one keeps the layout's text.
        int messageLength = s.length();
        if (messageLength > 0) {
            Resources messageResources = context.getResources();
            String messageResourcesPackageName = context.getPackageName();
            TextView messageView = (TextView) this.findViewById(messageResources.getIdentifier(StringDecoder.decode(new byte[]{}, 20), StringDecryptKt.decrypt2(new byte[]{}, 109), messageResourcesPackageName));
            if (messageView != null) {
                // Horizontal scrolling with a repeat limit of -1 lets a marquee-ellipsized line
                // scroll without end. TextView runs a marquee only while the view is focused or
                // selected, which is why focus is requested here.
                messageView.setHorizontallyScrolling(true);
                messageView.setMarqueeRepeatLimit(-1);
                messageView.setClickable(true);
                messageView.setFocusableInTouchMode(true);
                messageView.requestFocus();
                messageView.setText(s);
            }
        }
        // This view is kept in a field, unlike the local price and message views, so that
        // setPercent can fill it in after construction.
        Resources percentResources = context.getResources();
        String percentResourcesPackageName = context.getPackageName();
        this.percentView = (TextView) this.findViewById(percentResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 218), StringDecryptKt.decrypt2(new byte[]{}, 45), percentResourcesPackageName));
        Resources checkResources = context.getResources();
        String checkResourcesPackageName = context.getPackageName();
        this.checkIcon = (ImageView) this.findViewById(checkResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 6), StringDecryptKt.decrypt2(new byte[]{}, 229), checkResourcesPackageName));
        Resources closeResources = context.getResources();
        String closeResourcesPackageName = context.getPackageName();

        // Closing is handled entirely inside the dialog, with no external listener involved.
        ImageView closeView = (ImageView) this.findViewById(closeResources.getIdentifier(StringDecoder.decode(new byte[]{}, 185), StringDecryptKt.decrypt2(new byte[]{}, 37), closeResourcesPackageName));
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageDialog.this.dismiss();
                }
            });
        }
        Resources positiveButtonResources = context.getResources();
        String positiveButtonResourcesPackageName = context.getPackageName();
        // Each click forwards to whatever positiveListener holds when it is clicked, so the
        // listener may be set after this wiring.
        positiveButton = this.findViewById(positiveButtonResources.getIdentifier(StringDecoder.decode(new byte[]{}, 148), StringDecryptKt.decrypt2(new byte[]{}, 254), positiveButtonResourcesPackageName));
        if (positiveButton != null) {
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MessageDialog.this.positiveListener != null) {
                        MessageDialog.this.positiveListener.onClick(view);
                    }
                }
            });
        }
        // The button starts hidden and becomes visible only when setPositiveListener receives a
        // non-null listener.
        positiveButton.setVisibility(View.GONE);
        Resources negativeButtonResources = context.getResources();
        String negativeButtonResourcesPackageName = context.getPackageName();
        negativeButton = this.findViewById(negativeButtonResources.getIdentifier(StringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 116), negativeButtonResourcesPackageName));
        if (negativeButton != null) {
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MessageDialog.this.negativeListener != null) {
                        MessageDialog.this.negativeListener.onClick(view);
                    }
                }
            });
        }
        negativeButton.setVisibility(View.GONE);
        Resources titleResources = context.getResources();
        String titleResourcesPackageName = context.getPackageName();
        // titleView is assigned only in this method, so setTitle has no visible effect on the two
        // custom layouts.
        this.titleView = (TextView) this.findViewById(titleResources.getIdentifier(StringDecoder.decode(new byte[]{}, 87), StringDecryptKt.decrypt2(new byte[]{}, 110), titleResourcesPackageName));

    }

    /**
     * Two-option layout in which the positive and negative buttons only move a highlight and
     * update isPositive; a separate confirm button then calls the chosen listener. In landscape it
     * shrinks two labels and fixes the content width.
     */
    private void initLayoutA(Context context, int i, String s, int layoutId) {
        // Inflated without a parent, so the root's own layout params are replaced by the
        // FrameLayout params passed to setContentView at the end.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this.getContext()).inflate(layoutId, (ViewGroup) null);
        Resources contentLayoutResources = this.getContext().getResources();
        String contentLayoutResourcesPackageName = this.getContext().getPackageName();
        // These lookups search the inflated tree directly, because the dialog has no content yet.
        this.contentLayout = (LinearLayout) relativeLayout.findViewById(contentLayoutResources.getIdentifier(StringDecoder.decode(new byte[]{}, 189), StringDecryptKt.decrypt2(new byte[]{}, 201), contentLayoutResourcesPackageName));
        Resources messageLayoutResources = this.getContext().getResources();
        String messageLayoutResourcesPackageName = this.getContext().getPackageName();
        this.messageView = (TextView) relativeLayout.findViewById(messageLayoutResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 35), messageLayoutResourcesPackageName));
        Resources messageLayoutResources1 = this.getContext().getResources();
        String messageLayoutResources1PackageName = this.getContext().getPackageName();
        this.priceView = (TextView) relativeLayout.findViewById(messageLayoutResources1.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 192), messageLayoutResources1PackageName));
        Resources positiveButtonLayoutResources = this.getContext().getResources();
        String positiveButtonLayoutResourcesPackageName = this.getContext().getPackageName();
        this.positiveButton = relativeLayout.findViewById(positiveButtonLayoutResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 218), StringDecryptKt.decrypt2(new byte[]{}, 148), positiveButtonLayoutResourcesPackageName));
        Resources positiveButtonLayoutResources1 = this.getContext().getResources();
        String positiveButtonLayoutResources1PackageName = this.getContext().getPackageName();
        this.negativeButton = relativeLayout.findViewById(positiveButtonLayoutResources1.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 146), StringDecryptKt.decrypt2(new byte[]{}, 111), positiveButtonLayoutResources1PackageName));
        Resources closeIconLayoutResources = this.getContext().getResources();
        String closeIconLayoutResourcesPackageName = this.getContext().getPackageName();
        this.closeIcon = (ImageView) relativeLayout.findViewById(closeIconLayoutResources.getIdentifier(StringDecoder.decode(new byte[]{}, 248), StringDecryptKt.decrypt2(new byte[]{}, 99), closeIconLayoutResourcesPackageName));
        Resources confirmButtonLayoutResources = this.getContext().getResources();
        String confirmButtonLayoutResourcesPackageName = this.getContext().getPackageName();
        this.confirmButton = (ImageView) relativeLayout.findViewById(confirmButtonLayoutResources.getIdentifier(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 177), confirmButtonLayoutResourcesPackageName));
        Resources selectedResourceLayoutResources = this.getContext().getResources();
        String selectedResourceLayoutResourcesPackageName = this.getContext().getPackageName();
        // Two background drawables and two container layouts are resolved. The highlight is shown
        // by swapping which container gets which drawable.
        int selectedBackgroundId = selectedResourceLayoutResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 219), StringDecryptKt.decrypt2(new byte[]{}, 124), selectedResourceLayoutResourcesPackageName);
        Resources unselectedResourceLayoutResources = this.getContext().getResources();
        String unselectedResourceLayoutResourcesPackageName = this.getContext().getPackageName();
        int unselectedBackgroundId = unselectedResourceLayoutResources.getIdentifier(StringDecoder.decode(new byte[]{}, 107), StringDecryptKt.decrypt2(new byte[]{}, 60), unselectedResourceLayoutResourcesPackageName);
        Resources selectedLayoutResources = this.getContext().getResources();
        String selectedLayoutResourcesPackageName = this.getContext().getPackageName();
        int selectedLayoutId = selectedLayoutResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 178), StringDecryptKt.decrypt2(new byte[]{}, 209), selectedLayoutResourcesPackageName);
        Resources unselectedLayoutResources = this.getContext().getResources();
        String unselectedLayoutResourcesPackageName = this.getContext().getPackageName();
        int unselectedLayoutId = unselectedLayoutResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 152), StringDecoder.decode(new byte[]{}, 226), unselectedLayoutResourcesPackageName);

        LinearLayout selectedLayout = relativeLayout.findViewById(selectedLayoutId);
        LinearLayout unselectedLayout = relativeLayout.findViewById(unselectedLayoutId);
        // The initial highlight follows layoutType. The first container is highlighted for the
        // positive choice (0) and the second for the negative choice (1).
        if (this.layoutType == 0) {
            isPositive = true;
            selectedLayout.setBackgroundResource(selectedBackgroundId);
            unselectedLayout.setBackgroundResource(unselectedBackgroundId);
        } else if (layoutType == 1) {
            isPositive = false;
            unselectedLayout.setBackgroundResource(selectedBackgroundId);
            selectedLayout.setBackgroundResource(unselectedBackgroundId);
        }
        // Unlike the other paths, the fixed text is placed before the formatted number here. For
        // example, i = 500 formats 5.0.
        if (i > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, 151));
            if (priceView != null) {
                // A priceView that cannot be found is skipped by the null check above, so a layout
                // without it still works.
                priceView.setText(StringDecryptKt.decrypt2(new byte[]{}, 131) + decimalFormat.format((double) i / 100.0D));
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so a null message is tolerated in this path.
        if (!TextUtils.isEmpty(s) && messageView != null) {
            messageView.setText(s);
            messageView.setHorizontallyScrolling(true);
            messageView.setMarqueeRepeatLimit(-1);
            messageView.setClickable(true);
            messageView.setFocusableInTouchMode(true);
            messageView.requestFocus();
            // Clicking the message only re-requests focus, which restarts a marquee if focus has
            // moved to another view.
            messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messageView.setClickable(true);
                    messageView.setFocusableInTouchMode(true);
                    messageView.requestFocus();
                }
            });
        }
        // The close icon, both buttons and the confirm button are used without null checks, so the
        // layout must contain all of them.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.this.dismiss();
            }
        });
        // The two buttons only switch the selection; the confirm button dispatches it
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPositive = true;
                selectedLayout.setBackgroundResource(selectedBackgroundId);
                unselectedLayout.setBackgroundResource(unselectedBackgroundId);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPositive = false;
                unselectedLayout.setBackgroundResource(selectedBackgroundId);
                selectedLayout.setBackgroundResource(unselectedBackgroundId);
            }
        });
        // This is the only handler in this layout that calls the external listeners. It reads
        // isPositive at click time, so the last option tapped, or the value from setPositive,
        // decides which one fires.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the current choice before it is dispatched.
                String stateInfo = StringDecoder.decode(new byte[]{}, 208) + isPositive;
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 70), stateInfo);
                // If the chosen listener is null, the click is dropped; it never falls back to the
                // other listener.
                if (isPositive) {
                    if (positiveListener != null) {
                        positiveListener.onClick(view);
                    }
                } else if (negativeListener != null) {
                    negativeListener.onClick(view);
                }
            }
        });
        // Raw display metrics in pixels are used to decide orientation by comparing width with
        // height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // 60dp and 350dp are converted to pixels for the current density, and in this method they
        // are only logged. For example, at density 3.0 they are 180 and 1050.
        int dialogBottomLayoutYOffset = DensityUtil.dpToPx(this.getContext(), 60.0F);
        int dialogYOffset = DensityUtil.dpToPx(this.getContext(), 350.0F);
        String layoutInfo = StringDecoder.decode(new byte[]{}, 147) + dialogYOffset + StringDecryptKt.decrypt2(new byte[]{}, 148) + heightPixels + StringDecryptKt.decrypt2(new byte[]{}, 211) + widthPixels + StringDecoder.decode(new byte[]{}, 163) + dialogBottomLayoutYOffset;
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 143), layoutInfo);
        // Wider than tall counts as landscape; a square screen takes the portrait path and keeps
        // the inflated sizes.
        if (widthPixels > heightPixels) {
            Resources textViewResources7 = this.getContext().getResources();
            String textViewResources7PackageName = this.getContext().getPackageName();
            TextView textView7 = (TextView) relativeLayout.findViewById(textViewResources7.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 237), StringDecryptKt.decrypt2(new byte[]{}, 198), textViewResources7PackageName));
            Resources textViewResources8 = this.getContext().getResources();
            String textViewResources8PackageName = this.getContext().getPackageName();
            TextView textView8 = (TextView) relativeLayout.findViewById(textViewResources8.getIdentifier(StringDecoder.decode(new byte[]{}, 15), StringDecryptKt.decrypt2(new byte[]{}, 52), textViewResources8PackageName));
            if (textView7 != null && textView8 != null) {
                // setTextSize(float) uses scaled pixels, so both labels become 12sp, and only when
                // both are found.
                textView7.setTextSize(12.0F);
                textView8.setTextSize(12.0F);
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 151), StringDecryptKt.decrypt2(new byte[]{}, 16));
            }
            // Landscape: height is 70% of the screen, but at least 280dp
            int scaledHeight = (int) ((double) heightPixels * 0.7D);
            int minHeight = DensityUtil.dpToPx(this.getContext(), 280.0F);
            // For example, with heightPixels 1080 and density 2.0, 70% is 756 and 280dp is 560, so
            // 756 is kept; with heightPixels 720 it would be 504, raised to 560.
            int dialogHeight = scaledHeight < minHeight ? minHeight : scaledHeight;
            int dialogWidth = DensityUtil.dpToPx(this.getContext(), 320.0F);
            String sizeInfo = StringDecryptKt.decrypt2(new byte[]{}, 209) + dialogWidth + StringDecoder.decode(new byte[]{}, 153) + dialogHeight;
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 28), sizeInfo);
            // The content gets a fixed 320dp width with WRAP_CONTENT (-2) height.
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(dialogWidth, -2);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centres the content block in the
            // full-screen root.
            contentParams.addRule(13);
            contentLayout.setLayoutParams(contentParams);
        }
        // requestWindowFeature must be called before setContentView, or Android throws, so this
        // order must be kept.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // MATCH_PARENT in both directions lets the root fill the full-screen window that
        // setupWindow sets next.
        this.setContentView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
        this.setupWindow();
    }

    /**
     * Layout with two stacked blocks and a decorative image, whose positive and negative buttons
     * call their listeners directly. The image and close icon are positioned by hand, depending on
     * orientation.
     */
    private void initLayoutB(Context context, int i, String s, int layoutId) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this.getContext()).inflate(layoutId, (ViewGroup) null);
        Resources contentLayoutResources = this.getContext().getResources();
        String contentLayoutResourcesPackageName = this.getContext().getPackageName();
        int contentLayoutId = contentLayoutResources.getIdentifier(StringDecoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 254), contentLayoutResourcesPackageName);
        Resources bottomImageLayoutResources = this.getContext().getResources();
        String bottomImageLayoutResourcesPackageName = this.getContext().getPackageName();
        int bottomImageId = bottomImageLayoutResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 245), bottomImageLayoutResourcesPackageName);

        // The content and image ids are kept in locals because the landscape code below anchors
        // views to them with ABOVE and RIGHT_OF rules.
        this.contentLayout = (LinearLayout) relativeLayout.findViewById(contentLayoutId);
        this.bottomImage = (ImageView) relativeLayout.findViewById(bottomImageId);
        Resources textViewResources = this.getContext().getResources();
        String textViewResourcesPackageName = this.getContext().getPackageName();
        this.messageView = (TextView) relativeLayout.findViewById(textViewResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 159), StringDecryptKt.decrypt2(new byte[]{}, 141), textViewResourcesPackageName));
        Resources priceViewResources = this.getContext().getResources();
        String priceViewResourcesPackageName = this.getContext().getPackageName();
        this.priceView = (TextView) relativeLayout.findViewById(priceViewResources.getIdentifier(StringDecoder.decode(new byte[]{}, 212), StringDecryptKt.decrypt2(new byte[]{}, 21), priceViewResourcesPackageName));
        Resources positiveButtonLayoutResources3 = this.getContext().getResources();
        String positiveButtonLayoutResources3PackageName = this.getContext().getPackageName();
        this.positiveButton = relativeLayout.findViewById(positiveButtonLayoutResources3.getIdentifier(StringDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 203), positiveButtonLayoutResources3PackageName));
        Resources negativeButtonLayoutResources3 = this.getContext().getResources();
        String negativeButtonLayoutResources3PackageName = this.getContext().getPackageName();
        this.negativeButton = relativeLayout.findViewById(negativeButtonLayoutResources3.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 173), negativeButtonLayoutResources3PackageName));
        Resources closeIconLayoutResources3 = this.getContext().getResources();
        String closeIconLayoutResources3PackageName = this.getContext().getPackageName();
        this.closeIcon = (ImageView) relativeLayout.findViewById(closeIconLayoutResources3.getIdentifier(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 10), closeIconLayoutResources3PackageName));
        Resources confirmButtonLayoutResources3 = this.getContext().getResources();
        String confirmButtonLayoutResources3PackageName = this.getContext().getPackageName();
        // Despite the local variable names, these two ids identify the top and bottom blocks whose
        // order layoutType sets.
        this.topLayoutId = confirmButtonLayoutResources3.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 70), StringDecryptKt.decrypt2(new byte[]{}, 113), confirmButtonLayoutResources3PackageName);
        Resources bottomLayoutResources = this.getContext().getResources();
        String bottomLayoutResourcesPackageName = this.getContext().getPackageName();
        this.bottomLayoutId = bottomLayoutResources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 75), StringDecryptKt.decrypt2(new byte[]{}, 209), bottomLayoutResourcesPackageName);
        // Both blocks must be found, since the branch below calls setLayoutParams on one of them
        // without a null check.
        this.topLayout = (LinearLayout) relativeLayout.findViewById(this.topLayoutId);
        this.bottomLayout = (LinearLayout) relativeLayout.findViewById(this.bottomLayoutId);

        // The layout type decides which of the two blocks is placed below the other
        RelativeLayout.LayoutParams layoutParams;
        // The new params replace each block's XML params, including any rules set there. Type 0
        // puts the bottom block under the top one; type 1 reverses that.
        if (this.layoutType == 0) {
            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(RelativeLayout.BELOW, this.topLayoutId);
            layoutParams.topMargin = DensityUtil.dpToPx(context, 10.0F);
            this.bottomLayout.setLayoutParams(layoutParams);
        } else if (this.layoutType == 1) {
            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(RelativeLayout.BELOW, this.bottomLayoutId);
            layoutParams.topMargin = DensityUtil.dpToPx(context, 10.0F);
            this.topLayout.setLayoutParams(layoutParams);
        }
        // The number is formatted first and then a fixed suffix is added. For example, i = 1234
        // becomes 12.34 before the suffix.
        if (i > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, 54));
            if (this.priceView != null) {
                this.priceView.setText(decimalFormat.format((double) i / 100.0D) + StringDecryptKt.decrypt2(new byte[]{}, 93));
            }
        }
        // Here s.length() needs a non-null message, unlike initLayoutA, which uses
        // TextUtils.isEmpty.
        if (s.length() > 0 && this.messageView != null) {
            this.messageView.setText(s);
            this.messageView.setHorizontallyScrolling(true);
            this.messageView.setMarqueeRepeatLimit(-1);
            this.messageView.setClickable(true);
            this.messageView.setFocusableInTouchMode(true);
            this.messageView.requestFocus();
            this.messageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    messageView.setClickable(true);
                    messageView.setFocusableInTouchMode(true);
                    messageView.requestFocus();
                }
            });
        }
        // The close icon and both buttons are used without null checks, so this layout must
        // contain all three.
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.this.dismiss();
            }
        });
        // There is no selection step here: each button calls its own listener straight away.
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MessageDialog.this.positiveListener != null) {
                    MessageDialog.this.positiveListener.onClick(view);
                }
            }
        });
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MessageDialog.this.negativeListener != null) {
                    MessageDialog.this.negativeListener.onClick(view);
                }
            }
        });
        // Orientation is decided by comparing the raw pixel width and height of the default
        // display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidthPixels = displayMetrics.widthPixels;
        int deviceHeightPixels = displayMetrics.heightPixels;
        int dialogBottomLayoutYOffset = DensityUtil.dpToPx(this.getContext(), 60.0F);
        int dialogYOffset = DensityUtil.dpToPx(this.getContext(), 350.0F);
        String layoutInfo = StringDecryptKt.decrypt2(new byte[]{}, 59) + dialogYOffset + StringDecryptKt.decrypt2(new byte[]{}, 115) + deviceWidthPixels + StringDecryptKt.decrypt2(new byte[]{}, 197) + deviceHeightPixels;
        LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 136), layoutInfo);
        ImageView targetView;
        RelativeLayout.LayoutParams targetParams;
        if (deviceWidthPixels > deviceHeightPixels) {
            // Landscape: the dialog size is capped by the screen height
            if (dialogYOffset > deviceHeightPixels) {
                // Example at density 3.0: dialogYOffset is 1050 and the offset is 180. On a
                // 1000-pixel-high screen it is capped to 1000, so the content below becomes 820
                // wide and 790 tall.
                dialogYOffset = deviceHeightPixels;
            }
            // The width is dialogYOffset minus 60dp, and the height is 10dp less than that.
            // Without the cap above, the block could be taller than the screen.
            RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(dialogYOffset - dialogBottomLayoutYOffset, dialogYOffset - dialogBottomLayoutYOffset - DensityUtil.dpToPx(this.getContext(), 10.0F));
            // A negative bottom margin of 60dp lets the block extend below its centred position.
            contentLayoutParams.bottomMargin = dialogBottomLayoutYOffset * -1;
            contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.contentLayout.setLayoutParams(contentLayoutParams);
            String heightInfo = StringDecryptKt.decrypt2(new byte[]{}, 19) + dialogYOffset;
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 176), heightInfo);
            String offsetInfo = StringDecryptKt.decrypt2(new byte[]{}, 249) + dialogBottomLayoutYOffset;
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 74), offsetInfo);
            // The image width is dialogYOffset minus two 70dp margins. For example, 1050 − 2 × 210
            // = 630 pixels at density 3.0, with a height of 180.
            RelativeLayout.LayoutParams bottomImageParams = new RelativeLayout.LayoutParams(dialogYOffset - DensityUtil.dpToPx(this.getContext(), 70.0F) * 2, dialogBottomLayoutYOffset);
            // The negative bottom margin makes the image overlap the top edge of the content
            // block, which it is placed ABOVE.
            bottomImageParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), -34.0F);
            bottomImageParams.topMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
            bottomImageParams.addRule(RelativeLayout.ABOVE, contentLayoutId);
            bottomImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.bottomImage.setLayoutParams(bottomImageParams);
            int closeIconSize = DensityUtil.dpToPx(this.getContext(), 40.0F);
            // In landscape only the close icon is repositioned by the shared call after this
            // branch: a 40dp square placed to the right of the image.
            targetParams = new RelativeLayout.LayoutParams(closeIconSize, closeIconSize);
            targetParams.addRule(RelativeLayout.RIGHT_OF, bottomImageId);
            targetParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10.0F);
            targetParams.topMargin = DensityUtil.dpToPx(this.getContext(), 18.0F);
            targetView = this.closeIcon;
        } else {
            // Portrait: the content fills the width minus 30dp on each side and is 350dp tall,
            // centred in the root.
            int contentMargin = DensityUtil.dpToPx(this.getContext(), 30.0F);
            RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(-1, dialogYOffset);
            contentLayoutParams.rightMargin = contentMargin;
            contentLayoutParams.leftMargin = contentMargin;
            contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.contentLayout.setLayoutParams(contentLayoutParams);
            int imageMargin = DensityUtil.dpToPx(this.getContext(), 70.0F);
            // The image spans the width minus 70dp on each side at 60dp tall, placed above the
            // content, and overlaps it by 22dp through the negative margin.
            targetParams = new RelativeLayout.LayoutParams(-1, dialogBottomLayoutYOffset);
            targetParams.rightMargin = imageMargin;
            targetParams.leftMargin = imageMargin;
            targetParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), -22.0F);
            targetParams.addRule(RelativeLayout.ABOVE, contentLayoutId);
            targetParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            targetView = this.bottomImage;
        }
        // One call applies the orientation-specific params: the close icon in landscape, or the
        // image in portrait.
        targetView.setLayoutParams(targetParams);
        // The order is the same as in initLayoutA: the window feature, then content, then window
        // flags. requestWindowFeature cannot follow setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
        this.setupWindow();
    }

    /**
     * Showing or hiding the button follows whether a listener is given, so passing null both hides
     * it and clears the handler. It needs negativeButton to have been found by the layout path
     * that ran.
     */
    public void setNegativeListener(View.OnClickListener onClickListener) {
        boolean hasListener = onClickListener == null ? false : true;
        // The listener is stored after the visibility change; the click handlers read the field at
        // click time, so this order has no effect on dispatch.
        this.negativeButton.setVisibility(hasListener ? View.VISIBLE : View.GONE);
        this.negativeListener = onClickListener;
    }

    /**
     * Works the same way as setNegativeListener: a non-null listener shows the positive button,
     * and null hides it and clears the handler.
     */
    public void setPositiveListener(View.OnClickListener onClickListener) {
        boolean hasListener = onClickListener == null ? false : true;
        this.positiveButton.setVisibility(hasListener ? View.VISIBLE : View.GONE);
        this.positiveListener = onClickListener;
    }

    /**
     * Overrides Dialog.setTitle so that the text goes into the layout's own title view instead of
     * the window title.
     */
    @Override
    public void setTitle(CharSequence charSequence) {
        // charSequence must be non-null. An empty title leaves the current text in place, and
        // titleView is null unless showDefaultLayout ran.
        if (charSequence.length() > 0) {
            TextView titleView = this.titleView;
            if (titleView != null) {
                titleView.setText(charSequence);
            }
        }
    }

    /**
     * Takes a fraction and shows it as a whole percentage between fixed text. For example, 0.25
     * becomes 25, and 0.129 becomes 12 because the cast truncates.
     */
    public void setPercent(float percent) {
        if (percent > 0.0F && this.percentView != null) {
            // Zero or negative values are ignored, so the view and check icon keep their layout
            // visibility. Both are found only by showDefaultLayout.
            this.percentView.setText(StringDecryptKt.decrypt2(new byte[]{}, 230) + (int) (percent * 100.0F) + StringDecryptKt.decrypt2(new byte[]{}, 140));
            this.percentView.setVisibility(View.VISIBLE);
            if (this.checkIcon != null) {
                this.checkIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Chooses the layout and builds the content. It is public, so a second call would inflate
     * again and replace the content and the view fields.
     */
    public void setup(Context context, int i, String s) {
        Resources resources = this.getContext().getResources();
        String packageName = this.getContext().getPackageName();
        // Each id is 0 when that layout resource is not in the package; a positive id means it
        // exists.
        int layoutBId = resources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 233), packageName);
        Resources resources1 = this.getContext().getResources();
        String packageName1 = this.getContext().getPackageName();
        int layoutAId = resources1.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 98), packageName1);
        // The preference lookup falls back to 0 when no value is stored, so the positive-first
        // arrangement is the default.
        this.layoutType = PreferenceHelper.getIntValue(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 222), 0);
        String setupInfo = StringDecryptKt.decrypt2(new byte[]{}, 145) + this.layoutType + StringDecryptKt.decrypt2(new byte[]{}, 4) + i + StringDecoder.decode(new byte[]{}, 177) + layoutBId + StringDecoder.decode(new byte[]{}, 32) + layoutAId;
        LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 69), setupInfo);
        // Use whichever layout resource exists, falling back to the default one
        if (layoutAId > 0) {
            // initLayoutA takes priority when both resources exist; initLayoutB is used only when
            // A is missing.
            this.initLayoutA(context, i, s, layoutAId);
        } else if (layoutBId > 0) {
            this.initLayoutB(context, i, s, layoutBId);
        } else {
            this.showDefaultLayout(context, i, s);
        }
    }

    /**
     * Returns the field set by initLayoutA or initLayoutB. showDefaultLayout uses a local variable
     * instead, so the result is null on that path.
     */
    public static TextView getMessageView(MessageDialog dialog) {
        return dialog.messageView;
    }

    /**
     * Changes which listener the initLayoutA confirm button calls, without updating the highlight
     * backgrounds, and returns the value it was given.
     */
    public static boolean setPositive(MessageDialog dialog, boolean positive) {
        dialog.isPositive = positive;
        return positive;
    }

    /**
     * Reports the current choice, which is true at construction and after layoutType 0.
     */
    public static boolean isPositiveState(MessageDialog dialog) {
        return dialog.isPositive;
    }

    /**
     * Returns the registered negative listener, which is null until setNegativeListener receives
     * one.
     */
    public static View.OnClickListener getNegativeListener(MessageDialog dialog) {
        return dialog.negativeListener;
    }

    /**
     * Returns the registered positive listener, which is null until setPositiveListener receives
     * one.
     */
    public static View.OnClickListener getPositiveListener(MessageDialog dialog) {
        return dialog.positiveListener;
    }


}
