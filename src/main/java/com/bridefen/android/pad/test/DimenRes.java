/*
 * Lists 35 dimension resource ids as decimal int literals, with the hex value spelled in each
 * name, running from 0x7f0b0000 to 0x7f0b0022 with no gap.
 */
package com.bridefen.android.pad.test;

public final class DimenRes {
	/**
	 * 2131427328 is 0x7f0b0000, and each later field adds the low hex digits of its name, so
	 * dimen7f0b0022 is 2131427328 + 34 = 2131427362.
	 */
	public static final int dimen7f0b0000 = 2131427328;

	public static final int dimen7f0b0001 = 2131427329;

	/**
	 * 0003 is listed ahead of 0002, which changes nothing because each value still matches its own
	 * name: 2131427328 + 3 = 2131427331 here and + 2 = 2131427330 below.
	 */
	public static final int dimen7f0b0003 = 2131427331;

	public static final int dimen7f0b0002 = 2131427330;

	public static final int dimen7f0b0004 = 2131427332;

	public static final int dimen7f0b0005 = 2131427333;

	public static final int dimen7f0b0006 = 2131427334;

	public static final int dimen7f0b0007 = 2131427335;

	public static final int dimen7f0b0008 = 2131427336;

	public static final int dimen7f0b0009 = 2131427337;

	public static final int dimen7f0b000a = 2131427338;

	public static final int dimen7f0b000b = 2131427339;

	public static final int dimen7f0b000c = 2131427340;

	public static final int dimen7f0b000d = 2131427341;

	public static final int dimen7f0b000e = 2131427342;

	public static final int dimen7f0b000f = 2131427343;

	public static final int dimen7f0b0010 = 2131427344;

	public static final int dimen7f0b0011 = 2131427345;

	public static final int dimen7f0b0012 = 2131427346;

	public static final int dimen7f0b0013 = 2131427347;

	public static final int dimen7f0b0014 = 2131427348;

	public static final int dimen7f0b0015 = 2131427349;

	public static final int dimen7f0b0016 = 2131427350;

	public static final int dimen7f0b0017 = 2131427351;

	public static final int dimen7f0b0018 = 2131427352;

	public static final int dimen7f0b0019 = 2131427353;

	public static final int dimen7f0b001a = 2131427354;

	public static final int dimen7f0b001b = 2131427355;

	public static final int dimen7f0b001c = 2131427356;

	public static final int dimen7f0b001d = 2131427357;

	public static final int dimen7f0b001e = 2131427358;

	public static final int dimen7f0b001f = 2131427359;

	public static final int dimen7f0b0020 = 2131427360;

	public static final int dimen7f0b0021 = 2131427361;

	/**
	 * Last and largest entry: 0x22 = 34 above the first, which matches 35 fields counted from
	 * zero.
	 */
	public static final int dimen7f0b0022 = 2131427362;
}
