/*
 * Resolves data-binding objects for this app's layouts. getLayoutId turns a view tag such as
 * "layout/dialog_pay_0" into a layout resource id. getDataBinder turns a layout id and its
 * inflated root view into the matching generated binding. convertBrIdToString turns a numeric
 * binding variable id back into its name. Each lookup is a fixed table with no shared mutable
 * state, and a miss yields 0 or null rather than an exception.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can call these lookups; instances hold no
 * state, so any instance answers the same way.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;
  public DataBinderMapper() {
  }
  /**
   * Dispatches on the layout id and calls the static bind of the binding class for that layout,
   * passing the component through. Every id is named through com.l.lottery.R, but several bindings
   * come from com.common.app.databinding, such as the toolbars, recycler views, loading dialog,
   * empty and error views and web view. Both packages must stay in step with these ids. Any id
   * without a case falls out of the switch, including 0 from a failed getLayoutId.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case  com.l.lottery.R.layout.activity_cservice:
        return com.l.lottery.databinding.ActivityCserviceBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.activity_main:
        return com.l.lottery.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.activity_my_prize:
        return com.l.lottery.databinding.ActivityMyPrizeBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.activity_qa:
        return com.l.lottery.databinding.ActivityQaBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.activity_record:
        return com.l.lottery.databinding.ActivityRecordBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.activity_splash:
        return com.l.lottery.databinding.ActivitySplashBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.activity_test:
        return com.l.lottery.databinding.ActivityTestBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.adapter_order_list_item:
        return com.l.lottery.databinding.AdapterOrderListItemBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.adapter_prize_item:
        return com.l.lottery.databinding.AdapterPrizeItemBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.adapter_simple_list_item:
        return com.common.app.databinding.AdapterSimpleListItemBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.base_view:
        return com.common.app.databinding.BaseViewBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.binding_view_empty_content:
        return com.common.app.databinding.BindingViewEmptyContentBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.binding_view_network_error:
        return com.common.app.databinding.BindingViewNetworkErrorBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.common_recyclerview:
        return com.common.app.databinding.CommonRecyclerviewBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.common_xrecyclerview:
        return com.common.app.databinding.CommonXrecyclerviewBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.dialog_give_free:
        return com.l.lottery.databinding.DialogGiveFreeBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.dialog_one_button:
        return com.l.lottery.databinding.DialogOneButtonBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.dialog_pay:
        return com.l.lottery.databinding.DialogPayBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.dialog_pop:
        return com.l.lottery.databinding.DialogPopBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.dialog_prize_result:
        return com.l.lottery.databinding.DialogPrizeResultBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.dialog_two_button:
        return com.l.lottery.databinding.DialogTwoButtonBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.dialog_waitquery:
        return com.l.lottery.databinding.DialogWaitqueryBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.loading_dialog:
        return com.common.app.databinding.LoadingDialogBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.lottery_toolbar:
        return com.l.lottery.databinding.LotteryToolbarBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.popup_window_recycler_view:
        return com.common.app.databinding.PopupWindowRecyclerViewBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.toolbar_top:
        return com.common.app.databinding.ToolbarTopBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.view_toolbar:
        return com.common.app.databinding.ViewToolbarBinding.bind(view, bindingComponent);
      case  com.l.lottery.R.layout.view_webview:
        return com.common.app.databinding.ViewWebviewBinding.bind(view, bindingComponent);
    }
    // Reached for any unlisted id; callers get null rather than an exception, so they must check
    // for it.
    return null;
  }
  /**
   * Returns null for every input, so this overload never resolves a binding from several root
   * views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Returns 0 for a null tag and for any tag not in the table; getDataBinder has no case for 0, so
   * it then yields null.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash code jumps straight to at most one candidate. Each case still compares
    // the full string, because different strings can share a hash code and would otherwise map to
    // the wrong layout.
    final int code = tag.hashCode();
    switch(code) {
      case -1927043225: {
        // Example: "layout/dialog_pay_0" lands here and returns R.layout.dialog_pay.
        // "layout/dialog_pay_1" either matches no case or fails this equals, breaks out and
        // reaches the final return 0.
        if(tag.equals("layout/dialog_pay_0")) {
          return com.l.lottery.R.layout.dialog_pay;
        }
        break;
      }
      case -1926634800: {
        if(tag.equals("layout/dialog_pop_0")) {
          return com.l.lottery.R.layout.dialog_pop;
        }
        break;
      }
      case -1854186804: {
        if(tag.equals("layout/activity_qa_0")) {
          return com.l.lottery.R.layout.activity_qa;
        }
        break;
      }
      case -1809377153: {
        if(tag.equals("layout/popup_window_recycler_view_0")) {
          return com.l.lottery.R.layout.popup_window_recycler_view;
        }
        break;
      }
      case -1740310850: {
        if(tag.equals("layout/common_xrecyclerview_0")) {
          return com.l.lottery.R.layout.common_xrecyclerview;
        }
        break;
      }
      case -1586254003: {
        if(tag.equals("layout/activity_record_0")) {
          return com.l.lottery.R.layout.activity_record;
        }
        break;
      }
      case -868152607: {
        if(tag.equals("layout/loading_dialog_0")) {
          return com.l.lottery.R.layout.loading_dialog;
        }
        break;
      }
      case -694412073: {
        if(tag.equals("layout/view_toolbar_0")) {
          return com.l.lottery.R.layout.view_toolbar;
        }
        break;
      }
      case -670916161: {
        if(tag.equals("layout/adapter_order_list_item_0")) {
          return com.l.lottery.R.layout.adapter_order_list_item;
        }
        break;
      }
      case -474982759: {
        if(tag.equals("layout/dialog_give_free_0")) {
          return com.l.lottery.R.layout.dialog_give_free;
        }
        break;
      }
      case -429808171: {
        if(tag.equals("layout/view_webview_0")) {
          return com.l.lottery.R.layout.view_webview;
        }
        break;
      }
      case -276834830: {
        if(tag.equals("layout/dialog_waitquery_0")) {
          return com.l.lottery.R.layout.dialog_waitquery;
        }
        break;
      }
      case -155528675: {
        if(tag.equals("layout/binding_view_empty_content_0")) {
          return com.l.lottery.R.layout.binding_view_empty_content;
        }
        break;
      }
      case -113215663: {
        if(tag.equals("layout/lottery_toolbar_0")) {
          return com.l.lottery.R.layout.lottery_toolbar;
        }
        break;
      }
      case 421067437: {
        if(tag.equals("layout/adapter_simple_list_item_0")) {
          return com.l.lottery.R.layout.adapter_simple_list_item;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.l.lottery.R.layout.activity_main;
        }
        break;
      }
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return com.l.lottery.R.layout.activity_test;
        }
        break;
      }
      case 747118557: {
        if(tag.equals("layout/toolbar_top_0")) {
          return com.l.lottery.R.layout.toolbar_top;
        }
        break;
      }
      case 910203332: {
        if(tag.equals("layout/common_recyclerview_0")) {
          return com.l.lottery.R.layout.common_recyclerview;
        }
        break;
      }
      case 1218957864: {
        if(tag.equals("layout/dialog_two_button_0")) {
          return com.l.lottery.R.layout.dialog_two_button;
        }
        break;
      }
      case 1295807366: {
        if(tag.equals("layout/adapter_prize_item_0")) {
          return com.l.lottery.R.layout.adapter_prize_item;
        }
        break;
      }
      case 1357024461: {
        if(tag.equals("layout/dialog_prize_result_0")) {
          return com.l.lottery.R.layout.dialog_prize_result;
        }
        break;
      }
      case 1413941486: {
        if(tag.equals("layout/activity_cservice_0")) {
          return com.l.lottery.R.layout.activity_cservice;
        }
        break;
      }
      case 1531372366: {
        if(tag.equals("layout/dialog_one_button_0")) {
          return com.l.lottery.R.layout.dialog_one_button;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return com.l.lottery.R.layout.activity_splash;
        }
        break;
      }
      case 1611592415: {
        if(tag.equals("layout/base_view_0")) {
          return com.l.lottery.R.layout.base_view;
        }
        break;
      }
      case 2003777357: {
        if(tag.equals("layout/binding_view_network_error_0")) {
          return com.l.lottery.R.layout.binding_view_network_error;
        }
        break;
      }
      case 2028182651: {
        if(tag.equals("layout/activity_my_prize_0")) {
          return com.l.lottery.R.layout.activity_my_prize;
        }
        break;
      }
    }
    // Shared exit for a hash that matches no case and for a hash match whose full string differs.
    return 0;
  }
  /**
   * Maps a binding variable id to its name by indexing sKeys: 0 gives "_all", 3 gives "emptyTip"
   * and 10 gives "title". The range check makes -1 or 11 return null, since the array has 11
   * entries, instead of throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
  /**
   * Keeping the names in a nested class means the array is built only when the class is first
   * used, on the first convertBrIdToString call. Entry order is id order, so inserting or
   * reordering an entry shifts the name of every later id.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all"
      ,"blueNum"
      ,"clickListener"
      ,"emptyTip"
      ,"greenNum"
      ,"info"
      ,"isChosed"
      ,"orderInfo"
      ,"prizeInfo"
      ,"redNum"
      ,"title"
    };
  }
}
