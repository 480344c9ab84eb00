package androidx.databinding;

/** The app's mapper, as the data-binding build would generate it: it merges every module mapper that no other mapper lists, and the page layouts none lists. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  DataBinderMapperImpl() {
    addMapper(new app.databinding.ViewBinderMapper());
    addMapper(new app.databinding.mapper4.LayoutDataBinderMapper());
    addMapper(new app.databinding.size.SizeBinderMapper());
    addMapper(new app.databinding5.SampleDataBinderMapper());
    addMapper(new app.drawables.ViewBinderMapper());
    addMapper(new app.init.SecondaryBindingMapper());
    addMapper(new app.binding.layout.PageBinderMapper());
    addMapper(new app.binding.layout2.LayoutBinderMapper());
    addMapper(new app.binding.mapper.main.MainBinderMapper());
    addMapper(new app.binding2.BindingMapper());
    addMapper(new app.databinding.layout.LayoutBinderMapper());
    addMapper(new app.databinding2.AppDataBinderMapper());
    addMapper(new app.databinding4.AppDataBinderMapper());
    addMapper(new app.databinding6.AppDataBinderMapper());
    addMapper(new app.menu.items.LayoutBinderMapper());
    addMapper(new app.module.binding3.AdCallbackBridge());
    addMapper(new app.ui.page.util.AppDataBinderMapper());
  }
}
