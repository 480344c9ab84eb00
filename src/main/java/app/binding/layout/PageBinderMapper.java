package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mxw.sjtdzt.R;

import app.binding.frame.FrameBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.mapper4.binding.ItemColorCardBindingImpl;
import app.privacy.databinding.DialogPrivacyBindingImpl;

/** Binder mapper of the page layouts that no module mapper lists: the permission checklist, its rationale dialog, the watermark panel, the home container, the splash page, the privacy consent dialogs and their rows, the watermark rows, the page frame, the permission cards, the toolbar host, the routed-fragment host and the tabbed home. */
public class PageBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_SK = 1;
  private static final int LAYOUT_L8G = 2;
  private static final int LAYOUT_M4P = 3;
  private static final int LAYOUT_UZN = 4;
  private static final int LAYOUT_SPLASH = 5;
  private static final int LAYOUT_DIALOG_PRIVACY = 6;
  private static final int LAYOUT_ITEM_COLOR_CARD = 7;
  private static final int LAYOUT_APP_TOOLBAR_CONTAINER = 8;
  private static final int LAYOUT_FRAGMENT_HOST = 9;
  private static final int LAYOUT_DIALOG_PRIVACY2 = 10;
  private static final int LAYOUT_ITEM_POLICY = 11;
  private static final int LAYOUT_ITEM_CHOICE = 12;
  private static final int LAYOUT_ITEM_STAMP_TEXT = 13;
  private static final int LAYOUT_ITEM_STAMP_OBJECT = 14;
  private static final int LAYOUT_ITEM_STAMP_INPUT = 15;
  private static final int LAYOUT_PAGE_CONTENT = 16;
  private static final int LAYOUT_Y7F = 17;
  private static final int LAYOUT_DEBUG_LIST_ITEM = 18;
  private static final int LAYOUT_ASSET_PICKER = 19;
  private static final int LAYOUT_FRAGMENT_DEBUG_INFO = 20;
  private static final int LAYOUT_L69 = 21;

  private static final SparseIntArray layoutCodes = new SparseIntArray(10);

  static {
    layoutCodes.put(R.layout.sk, LAYOUT_SK);
    layoutCodes.put(R.layout.l8g, LAYOUT_L8G);
    layoutCodes.put(R.layout.m4p, LAYOUT_M4P);
    layoutCodes.put(R.layout.uzn, LAYOUT_UZN);
    layoutCodes.put(R.layout.splash, LAYOUT_SPLASH);
    layoutCodes.put(R.layout.dialog_privacy, LAYOUT_DIALOG_PRIVACY);
    layoutCodes.put(R.layout.item_color_card, LAYOUT_ITEM_COLOR_CARD);
    layoutCodes.put(R.layout.app_toolbar_container, LAYOUT_APP_TOOLBAR_CONTAINER);
    layoutCodes.put(R.layout.fragment_host, LAYOUT_FRAGMENT_HOST);
    layoutCodes.put(R.layout.y7f, LAYOUT_Y7F);
    layoutCodes.put(R.layout.dialog_privacy2, LAYOUT_DIALOG_PRIVACY2);
    layoutCodes.put(R.layout.item_policy, LAYOUT_ITEM_POLICY);
    layoutCodes.put(R.layout.item_choice, LAYOUT_ITEM_CHOICE);
    layoutCodes.put(R.layout.item_stamp_text, LAYOUT_ITEM_STAMP_TEXT);
    layoutCodes.put(R.layout.item_stamp_object, LAYOUT_ITEM_STAMP_OBJECT);
    layoutCodes.put(R.layout.item_stamp_input, LAYOUT_ITEM_STAMP_INPUT);
    layoutCodes.put(R.layout.page_content, LAYOUT_PAGE_CONTENT);
    layoutCodes.put(R.layout.debug_list_item, LAYOUT_DEBUG_LIST_ITEM);
    layoutCodes.put(R.layout.asset_picker, LAYOUT_ASSET_PICKER);
    layoutCodes.put(R.layout.fragment_debug_info, LAYOUT_FRAGMENT_DEBUG_INFO);
    layoutCodes.put(R.layout.l69, LAYOUT_L69);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch (layoutCodes.get(layoutId)) {
      case LAYOUT_SK:
        return new PermissionBindingImpl(bindingComponent, view);
      case LAYOUT_L8G:
        return new RationaleBindingImpl(bindingComponent, view);
      case LAYOUT_M4P:
        return new LinearItemBinding(bindingComponent, view);
      case LAYOUT_UZN:
        return new FrameBindingImpl(bindingComponent, view);
      case LAYOUT_SPLASH:
        return new SplashBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOG_PRIVACY:
        return new DialogPrivacyBindingImpl(bindingComponent, view);
      case LAYOUT_ITEM_COLOR_CARD:
        return new ItemColorCardBindingImpl(bindingComponent, view);
      case LAYOUT_APP_TOOLBAR_CONTAINER:
        return new app.platform.ui.binding.ToolbarBinding(bindingComponent, view);
      case LAYOUT_FRAGMENT_HOST:
        return new app.ui.binding3.FragmentHostBinding(bindingComponent, view);
      case LAYOUT_Y7F:
        return new app.ui.binding.ConstraintBinding(bindingComponent, view);
      case LAYOUT_DIALOG_PRIVACY2:
        return new app.privacy.dialog.DialogPrivacyBinding(bindingComponent, view);
      case LAYOUT_ITEM_POLICY:
        return new app.privacy.dialog.PolicyItemBinding(bindingComponent, view);
      case LAYOUT_ITEM_CHOICE:
        return new app.privacy.dialog.ChoiceItemBinding(bindingComponent, view);
      case LAYOUT_ITEM_STAMP_TEXT:
        return new app.main.feature.stamp.ui.databinding.TextItemBinding(bindingComponent, view);
      case LAYOUT_ITEM_STAMP_OBJECT:
        return new app.main.feature.stamp.ui.databinding.ObjectItemBinding(bindingComponent, view);
      case LAYOUT_ITEM_STAMP_INPUT:
        return new app.main.feature.stamp.ui.databinding.InputItemBinding(bindingComponent, view);
      case LAYOUT_PAGE_CONTENT:
        return new app.main.feature.databinding.FragmentBinding(bindingComponent, view);
      case LAYOUT_DEBUG_LIST_ITEM:
        return new app.ui.list.databinding.ItemBinding(bindingComponent, view);
      case LAYOUT_ASSET_PICKER:
        return new app.ui.list.pages.binding.AssetPickerBinding(bindingComponent, view);
      case LAYOUT_FRAGMENT_DEBUG_INFO:
        return new app.ui.list.detail.databinding.FragmentDebugInfoBinding(bindingComponent, view);
      case LAYOUT_L69:
        return new ImageTextItemBindingImpl(bindingComponent, view);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
