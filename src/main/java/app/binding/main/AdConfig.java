package app.binding.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

/** Binding of R.layout.wvg: the views its users read. */
public abstract class AdConfig extends ViewDataBinding {

  @NonNull
  public final androidx.camera.view.PreviewView previewView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView zoomButton;

  @NonNull
  public final android.widget.TextView brightnessButton;

  @NonNull
  public final android.widget.ImageView flashButton;

  protected AdConfig(Object bindingComponent, View root, int localFieldCount,
      androidx.camera.view.PreviewView previewView,
      android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      android.widget.SeekBar seekBar,
      android.widget.TextView zoomButton,
      android.widget.TextView brightnessButton,
      android.widget.ImageView flashButton) {
    super(bindingComponent, root, localFieldCount);
    this.previewView = previewView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.seekBar = seekBar;
    this.zoomButton = zoomButton;
    this.brightnessButton = brightnessButton;
    this.flashButton = flashButton;
  }

  @NonNull
  public static AdConfig inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.wvg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdConfig inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.wvg, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AdConfig bind(@NonNull View view) {
    return (AdConfig) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wvg);
  }
}
