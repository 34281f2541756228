/*
 * Holds thirty-five int constants named after layouts, with values that rise by one per
 * declaration from 2131427328 to 2131427362. As compile-time constants they are inlined into every
 * class that reads them, so a class that reads one and is not recompiled after a change keeps the
 * old value.
 */
package com.bridefen.android.screen.phone.resources;

public final class LayoutIds {
  /**
   * The five entries before the activity_ group take 2131427328 through 2131427332, so each value
   * minus 2131427328 gives its index in this list; for example, fragment_localbook is 3.
   */
  public static final int gv_group_item=2131427328;
  public static final int channel_extend_view=2131427329;
  public static final int fragment_localbook_item=2131427330;
  public static final int fragment_localbook=2131427331;
  public static final int item_down_shop=2131427332;
  /**
   * From activity_captureqr at 2131427333 to writeread_view at 2131427362, thirty entries in all,
   * the names go in alphabetical order while the values rise by one.
   */
  public static final int activity_captureqr=2131427333;
  public static final int activity_enterlifecycle_search=2131427334;
  public static final int activity_read_book=2131427335;
  public static final int activity_readlifecycle=2131427336;
  public static final int activity_readpager=2131427337;
  public static final int activity_readtable=2131427338;
  public static final int activity_userprotocol=2131427339;
  public static final int article_bottom=2131427340;
  public static final int article_head=2131427341;
  public static final int dialog_alert_custom=2131427342;
  public static final int dialog_auth=2131427343;
  public static final int dialog_download=2131427344;
  public static final int item_download_tips=2131427345;
  public static final int localbook_gridview_header=2131427346;
  public static final int lock_reading=2131427347;
  public static final int main_function_item=2131427348;
  public static final int menu_content=2131427349;
  public static final int menu_title=2131427350;
  public static final int navigation1_skin=2131427351;
  public static final int navigation2_skin=2131427352;
  public static final int shelf=2131427353;
  public static final int shelf_header=2131427354;
  public static final int shopping_cart_item=2131427355;
  public static final int toolbar_bottom=2131427356;
  public static final int toolbar_bottom_download=2131427357;
  public static final int toolbar_readler=2131427358;
  public static final int toolbar_title=2131427359;
  public static final int toolbar_top_download=2131427360;
  public static final int wait_dialog=2131427361;
  public static final int writeread_view=2131427362;
}
