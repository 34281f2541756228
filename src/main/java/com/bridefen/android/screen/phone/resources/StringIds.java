/*
 * Five int constants named after strings, with values running 2131296256 through 2131296260 in
 * declaration order.
 */
package com.bridefen.android.screen.phone.resources;

public final class StringIds {
  public static final int app_name=2131296256;
  public static final int sys_not_found=2131296257;
  public static final int help_installation_btn=2131296258;
  public static final int help_installation_help=2131296259;
  public static final int help_not_available=2131296260;
}
