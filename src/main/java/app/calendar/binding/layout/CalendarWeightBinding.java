/*
 * Abstract binding for layout sbl whose single view is a CSCalendarView. The inflate helpers pass
 * that layout id to ViewDataBinding.inflateInternal, and the mapper maps the layout to
 * LinearCalendarWeightBinding.
 */
package app.calendar.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selradex.chartui.weight.CSCalendarView;
import com.mxw.sjtdzt.R;

public abstract class CalendarWeightBinding extends ViewDataBinding {
  public CalendarWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CSCalendarView calendarView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CalendarWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CalendarWeightBinding>inflateInternal(inflater, R.layout.sbl, parent, attachToParent, component);
  }
}
