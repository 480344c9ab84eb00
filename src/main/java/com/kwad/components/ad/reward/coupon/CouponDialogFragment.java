/*
 * Shows a coupon dialog for an ad as a full-window, transparent overlay that neither a touch
 * outside nor the back key can close. show() turns the AdTemplate into a JSON string and stores
 * it, with the start location, in the fragment arguments. onCreate reads both back, so the content
 * is rebuilt from the arguments. createContentView builds a CouponDialogPresenter, wires this
 * fragment as its listener, binds it to the parsed template and returns its view. The presenter
 * reports the action-button click and the end of its exit animation, and both lead to dismiss(). A
 * click also forwards to the DialogCallback.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.liveSubscribe.LiveEndParams;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CouponDialogFragment extends ProxyDialogFragment
        implements CouponDialogPresenter.CouponDialogListener {

    private AdTemplate mAdTemplate;
    private int[] startLocation;
    private DialogCallback listener;
    private CouponDialogPresenter dialogPresenter;

    public interface DialogCallback {

        void onCouponAction();
    }

    /**
     * Does nothing when either the activity or the template is null, so no fragment is created in
     * that case.
     */
    public static void show(Activity activity,
                            AdTemplate adTemplate,
                            DialogCallback callback,
                            int[] startLocation) {
        if (adTemplate == null || activity == null) {
            return;
        }
        // The template goes into the arguments as its JSON string; onCreate parses it back into a
        // new AdTemplate instead of keeping the original object.
        String templateJson = adTemplate.toJson().toString();
        Bundle args = new Bundle();
        args.putString(StringDecryptKt.decrypt2(new byte[]{}, 254), templateJson);
        args.putIntArray(StringDecryptKt.decrypt2(new byte[]{}, 245), startLocation);
        CouponDialogFragment fragment = new CouponDialogFragment();
        fragment.setListener(callback);
        fragment.setArguments(args);
        // Uses the platform FragmentManager from the activity, matching the platform-style
        // fragment base class.
        fragment.show(activity.getFragmentManager(),
                StringDecryptKt.decrypt2(new byte[]{}, 90));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // If parsing throws, only the stack trace is logged; mAdTemplate was already assigned,
            // so it is left as an empty or partly filled AdTemplate rather than null.
            if (args.containsKey(StringDecoder.decode(new byte[]{}, 243))) {
                try {
                    String templateJson = args.getString(StringDecoder.decode(new byte[]{}, 36));
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(templateJson));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            // When the key is absent, startLocation stays null and the presenter skips the
            // fly-back translation.
            if (args.containsKey(StringDecoder.decode(new byte[]{}, 198))) {
                startLocation =
                        args.getIntArray(StringDecoder.decode(new byte[]{}, 88));
            }
        }
    }

    private void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The presenter inflates its layout here; startLocation may be null.
        dialogPresenter = new CouponDialogPresenter(inflater.getContext(), container, startLocation);
        dialogPresenter.setListener(this);
        // Clears decor padding, fills the window, removes dimming and makes the background
        // transparent, so only the presenter's own layout is drawn over the activity.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Hands the parsed template, wrapped in LiveEndParams, to the presenter for rendering and
        // animation.
        dialogPresenter.bind(LiveEndParams.create(mAdTemplate));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for back-key down events, consuming them so the back button does
                // not close the dialog; every other key and action is left to default handling.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==
                        KeyEvent.ACTION_DOWN;
            }
        });
        return dialogPresenter.getContentView();
    }

    @Override
    public void onActionClick() {
        dismiss();
        if (listener != null) {
            listener.onCouponAction();
        }
    }

    @Override
    public void onDismiss() {
        dismiss();
    }
}
