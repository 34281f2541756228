package com.bridefen.android.pad.test;

/**
 * Animation resource IDs in Android's 0xPPTTEEEE form: package 0x7f, type 0x04, entry in the low
 * 16 bits. Each value equals the hex in its name, e.g. 0x7f040000 = 2130968576.
 */
public final class AnimRes {
	public static final int anim7f040000 = 2130968576;

	public static final int anim7f040001 = 2130968577;

	public static final int anim7f040002 = 2130968578;

	public static final int anim7f040003 = 2130968579;

	public static final int anim7f040004 = 2130968580;

	/**
	 * 0x7f040005 = 2130968581; StartActivity passes this as the exit animation.
	 */
	public static final int animExit = 2130968581;

	/**
	 * 0x7f040006 = 2130968582; StartActivity passes this as the enter animation.
	 */
	public static final int animEnter = 2130968582;

	public static final int anim7f040007 = 2130968583;

	public static final int anim7f040008 = 2130968584;

	public static final int anim7f040009 = 2130968585;

	public static final int anim7f04000a = 2130968586;

	public static final int anim7f04000b = 2130968587;

	public static final int anim7f04000c = 2130968588;

	public static final int anim7f04000d = 2130968589;

	public static final int anim7f04000e = 2130968590;

	public static final int anim7f04000f = 2130968591;

	public static final int anim7f040010 = 2130968592;

	public static final int anim7f040011 = 2130968593;
}
