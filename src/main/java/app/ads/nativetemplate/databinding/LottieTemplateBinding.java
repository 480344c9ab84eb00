package app.ads.nativetemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.mxw.sjtdzt.R;

/** The view binding of R.layout.lottie_template (the Lottie native ad template). */
public final class LottieTemplateBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView closeButton;

    private LottieTemplateBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        lottie = rootView.findViewById(R.id.lottie);
        mediaContainer = rootView.findViewById(R.id.media_container);
        icon = rootView.findViewById(R.id.icon);
        title = rootView.findViewById(R.id.title);
        desc = rootView.findViewById(R.id.desc);
        logo = rootView.findViewById(R.id.logo);
        closeButton = rootView.findViewById(R.id.close_button);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_template, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LottieTemplateBinding((FrameLayout) root);
    }
}
