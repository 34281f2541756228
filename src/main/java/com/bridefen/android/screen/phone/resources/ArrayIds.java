/*
 * Maps eighteen names to int constants whose values rise by one per declaration, from 2130968576
 * to 2130968593. Each is static final with a constant initializer, so Java copies the value into
 * every class that reads it, and changing one here needs those classes recompiled.
 */
package com.bridefen.android.screen.phone.resources;

public final class ArrayIds {
  public static final int bookmarks=2130968576;
  public static final int bookmarks_suggest=2130968577;
  public static final int search_history=2130968578;
  public static final int search_suggest=2130968579;
  public static final int setting_gesture_title=2130968580;
  public static final int setting_mode_titles=2130968581;
  public static final int setting_light_titles=2130968582;
  public static final int setting_style_popup_titles=2130968583;
  public static final int setting_page_flip_titles=2130968584;
  public static final int setting_image_quality_titles=2130968585;
  public static final int setting_navigation_titles=2130968586;
  public static final int navigation_titles=2130968587;
  public static final int channel_operate_dialog=2130968588;
  public static final int channel_operate_menu=2130968589;
  public static final int image_quality_titles=2130968590;
  public static final int update_check_time=2130968591;
  public static final int customer_phones=2130968592;
  public static final int navigation_settings_nouseid=2130968593;
}
