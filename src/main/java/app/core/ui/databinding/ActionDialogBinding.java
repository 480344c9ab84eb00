package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of layout action_dialog (ActionDialogFragment): the ad container, the loading sign and the cancel button. */
public class ActionDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextView cancelButton;

    protected ActionDialogBinding(@NonNull View root) {
        super(null, root, 0);
        adContainer = root.findViewById(R.id.ad_container);
        progressView = root.findViewById(R.id.progress_view);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActionDialogBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
