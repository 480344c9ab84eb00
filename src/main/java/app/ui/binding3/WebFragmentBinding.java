package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

import app.browser.download.ui.WebViewModel;

/** Binding of R.layout.r88: the web page, its error panel with a reload button, and its view model. */
public abstract class WebFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewModel mViewModel;

  protected WebFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout,
                               Button reloadButton, WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.linearLayout = linearLayout;
    this.reloadButton = reloadButton;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.r88, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
