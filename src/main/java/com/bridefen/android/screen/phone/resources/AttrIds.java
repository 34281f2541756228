/*
 * Holds seventy-three int constants named after attributes, with values that rise by exactly one
 * per declaration from 2130771968 to 2130772040. The class has no methods or state, and readers
 * use the fields directly. As compile-time constants the values are inlined into each reading
 * class, so editing or renumbering one only reaches readers that are recompiled.
 */
package com.bridefen.android.screen.phone.resources;

public final class AttrIds {
  /**
   * The offset of any constant from 2130771968 equals its position in this list; for example,
   * radius is 2130771971, offset 3, the fourth entry.
   */
  public static final int itemColor=2130771968;
  public static final int itemWidth=2130771969;
  public static final int itemHeight=2130771970;
  public static final int radius=2130771971;
  public static final int cornerDetails=2130771972;
  public static final int onColor=2130771973;
  public static final int offColor=2130771974;
  public static final int effectColor=2130771975;
  public static final int roundedRadius=2130771976;
  public static final int progressColor=2130771977;
  public static final int gridSpacing=2130771978;
  public static final int viewPagerIndicatorSelectedDrawable=2130771979;
  public static final int viewPagerIndicatorUnselectedDrawable=2130771980;
  public static final int spacing=2130771981;
  public static final int itemPadding=2130771982;
  /**
   * Nineteen effect-prefixed constants run from here, at 2130771983, to effectRoundedBorderOverlay
   * at 2130772001; the nine effectRoundedDefault entries come before the corner, width, color and
   * overlay entries without Default.
   */
  public static final int effectCornerType=2130771983;
  public static final int effectRoundedRadius=2130771984;
  public static final int effectRoundedBorderRadius=2130771985;
  public static final int effectRoundedDefaultBorderRadius=2130771986;
  public static final int effectRoundedDefaultBorderColor=2130771987;
  public static final int effectRoundedDefaultBorderWidth=2130771988;
  public static final int effectRoundedDefaultBorderOverlay=2130771989;
  public static final int effectRoundedDefaultLeftTopRadius=2130771990;
  public static final int effectRoundedDefaultRightTopRadius=2130771991;
  public static final int effectRoundedDefaultLeftBottomRadius=2130771992;
  public static final int effectRoundedDefaultRightBottomRadius=2130771993;
  public static final int effectRoundedDefaultRadius=2130771994;
  public static final int effectRoundedLeftTopRadius=2130771995;
  public static final int effectRoundedRightTopRadius=2130771996;
  public static final int effectRoundedLeftBottomRadius=2130771997;
  public static final int effectRoundedRightBottomRadius=2130771998;
  public static final int effectRoundedBorderWidth=2130771999;
  public static final int effectRoundedBorderColor=2130772000;
  public static final int effectRoundedBorderOverlay=2130772001;
  /**
   * The gv_ group takes eight values, 2130772002 through 2130772009.
   */
  public static final int gv_center=2130772002;
  public static final int gv_use_type=2130772003;
  public static final int gv_touch=2130772004;
  public static final int gv_border_color=2130772005;
  public static final int gv_border_width=2130772006;
  public static final int gv_border_overlay=2130772007;
  public static final int gv_is_circle=2130772008;
  public static final int gv_is_cover_src=2130772009;
  /**
   * mode and the three view_ constants fill 2130772010 through 2130772013.
   */
  public static final int mode=2130772010;
  public static final int view_layout=2130772011;
  public static final int view_right_src=2130772012;
  public static final int view_drection_src=2130772013;
  /**
   * The pvsc_ group takes five values, 2130772014 through 2130772018; readers refer to these exact
   * identifiers, so renaming one breaks them.
   */
  public static final int pvsc_circle=2130772014;
  public static final int pvsc_defalte_color=2130772015;
  public static final int pvsc_fist_item_down_color=2130772016;
  public static final int pvsc_text_size=2130772017;
  public static final int pvsc_text_color=2130772018;
  /**
   * The sw_ group takes seven values, 2130772019 through 2130772025.
   */
  public static final int sw_is_fixed_size_thumb=2130772019;
  public static final int sw_hint_color=2130772020;
  public static final int sw_rim_color=2130772021;
  public static final int sw_rim_off_color=2130772022;
  public static final int sw_rim_width=2130772023;
  public static final int sw_slipper_color=2130772024;
  public static final int sw_text_color=2130772025;
  /**
   * The tvclock_ group takes eight values, 2130772026 through 2130772033.
   */
  public static final int tvclock_background=2130772026;
  public static final int tvclock_background_bottom_radius=2130772027;
  public static final int tvclock_text_color=2130772028;
  public static final int tvclock_text_size=2130772029;
  public static final int tvclock_text_hint=2130772030;
  public static final int tvclock_text_night_color=2130772031;
  public static final int tvclock_text_day_color=2130772032;
  public static final int tvclock_text_night_hint=2130772033;
  /**
   * The cv_ group ends the sequence with seven values, 2130772034 through 2130772040, so the next
   * value in the run would be 2130772041.
   */
  public static final int cv_background_color=2130772034;
  public static final int cv_slide_item_height=2130772035;
  public static final int cv_slide_item_last_height=2130772036;
  public static final int cv_slide_item_padding=2130772037;
  public static final int cv_slide_item_text_size=2130772038;
  public static final int cv_slide_text_color=2130772039;
  public static final int cv_slide_text_select_color=2130772040;
}
