/*
 * Three int constants, 2131492864 through 2131492866, declared in descending value order.
 */
package com.bridefen.android.screen.phone.resources;

public final class IntegerIds {
  public static final int file_paging_max=2131492866;
  public static final int inter_fly_interval=2131492865;
  public static final int download_watch_interval=2131492864;
}
