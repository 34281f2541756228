/*
 * Gathers drawable resource ids under two naming schemes. Eight readable names copy R.drawable
 * fields: seven shareTypeNIcon values numbered 1 to 7, plus shareListSelector. Below them come 199
 * decimal literals named drawable7f02XXXX, one for each id from 0x7f020000 to 0x7f0200c6, in
 * order. Each literal is exactly one above the previous one, so position, name and value agree
 * throughout.
 */
package com.bridefen.android.pad.test;

public final class DrawableRes {
	/**
	 * shareTypeNIcon takes R.drawable.re_share_typeN with the same N, so the digit in the field
	 * name and the digit in the source name must stay matched when a type is added.
	 */
	public static final int shareType1Icon = com.bridefen.android.screen.phone.resources.R.drawable.re_share_type1;
	public static final int shareType2Icon = com.bridefen.android.screen.phone.resources.R.drawable.re_share_type2;
	public static final int shareType3Icon = com.bridefen.android.screen.phone.resources.R.drawable.re_share_type3;
	public static final int shareType4Icon = com.bridefen.android.screen.phone.resources.R.drawable.re_share_type4;
	public static final int shareType5Icon = com.bridefen.android.screen.phone.resources.R.drawable.re_share_type5;
	public static final int shareType6Icon = com.bridefen.android.screen.phone.resources.R.drawable.re_share_type6;
	public static final int shareType7Icon = com.bridefen.android.screen.phone.resources.R.drawable.re_share_type7;
	public static final int shareListSelector = com.bridefen.android.screen.phone.resources.R.drawable.re_share_list_selector;

	/**
	 * 2130837504 is 0x7f020000, the base of the run, and every field below is this base plus the
	 * low hex digits of its name. The top byte 0x7f keeps all values under 2^31 = 2147483648, the
	 * first decimal number a Java int literal cannot hold, so each one fits as a positive int.
	 */
	public static final int drawable7f020000 = 2130837504;
	public static final int drawable7f020001 = 2130837505;
	public static final int drawable7f020002 = 2130837506;
	public static final int drawable7f020003 = 2130837507;
	public static final int drawable7f020004 = 2130837508;
	public static final int drawable7f020005 = 2130837509;
	public static final int drawable7f020006 = 2130837510;
	public static final int drawable7f020007 = 2130837511;
	public static final int drawable7f020008 = 2130837512;
	public static final int drawable7f020009 = 2130837513;
	/**
	 * Up to 0x09 the low hex digit reads the same in decimal, and from 0x0a the letters start:
	 * 0x0a adds 10, giving 2130837514.
	 */
	public static final int drawable7f02000a = 2130837514;
	public static final int drawable7f02000b = 2130837515;
	public static final int drawable7f02000c = 2130837516;
	public static final int drawable7f02000d = 2130837517;
	public static final int drawable7f02000e = 2130837518;
	public static final int drawable7f02000f = 2130837519;
	/**
	 * 0x10 is 16, so drawable7f020010 = 2130837504 + 16 = 2130837520. From here two low hex digits
	 * are in use, and the decimal grows by 16 for each step in the first of them.
	 */
	public static final int drawable7f020010 = 2130837520;
	public static final int drawable7f020011 = 2130837521;
	public static final int drawable7f020012 = 2130837522;
	public static final int drawable7f020013 = 2130837523;
	public static final int drawable7f020014 = 2130837524;
	public static final int drawable7f020015 = 2130837525;
	public static final int drawable7f020016 = 2130837526;
	public static final int drawable7f020017 = 2130837527;
	public static final int drawable7f020018 = 2130837528;
	public static final int drawable7f020019 = 2130837529;
	public static final int drawable7f02001a = 2130837530;
	public static final int drawable7f02001b = 2130837531;
	public static final int drawable7f02001c = 2130837532;
	public static final int drawable7f02001d = 2130837533;
	public static final int drawable7f02001e = 2130837534;
	public static final int drawable7f02001f = 2130837535;
	/**
	 * Check: 0x20 = 32, and 2130837504 + 32 = 2130837536, which matches the literal.
	 */
	public static final int drawable7f020020 = 2130837536;
	public static final int drawable7f020021 = 2130837537;
	public static final int drawable7f020022 = 2130837538;
	public static final int drawable7f020023 = 2130837539;
	public static final int drawable7f020024 = 2130837540;
	public static final int drawable7f020025 = 2130837541;
	public static final int drawable7f020026 = 2130837542;
	public static final int drawable7f020027 = 2130837543;
	public static final int drawable7f020028 = 2130837544;
	public static final int drawable7f020029 = 2130837545;
	public static final int drawable7f02002a = 2130837546;
	public static final int drawable7f02002b = 2130837547;
	public static final int drawable7f02002c = 2130837548;
	public static final int drawable7f02002d = 2130837549;
	public static final int drawable7f02002e = 2130837550;
	public static final int drawable7f02002f = 2130837551;
	/**
	 * 0x30 = 48 gives 2130837552. The decimal values and the hex names advance together, with no
	 * skipped or repeated id in between.
	 */
	public static final int drawable7f020030 = 2130837552;
	public static final int drawable7f020031 = 2130837553;
	public static final int drawable7f020032 = 2130837554;
	public static final int drawable7f020033 = 2130837555;
	public static final int drawable7f020034 = 2130837556;
	public static final int drawable7f020035 = 2130837557;
	public static final int drawable7f020036 = 2130837558;
	public static final int drawable7f020037 = 2130837559;
	public static final int drawable7f020038 = 2130837560;
	public static final int drawable7f020039 = 2130837561;
	public static final int drawable7f02003a = 2130837562;
	public static final int drawable7f02003b = 2130837563;
	public static final int drawable7f02003c = 2130837564;
	public static final int drawable7f02003d = 2130837565;
	public static final int drawable7f02003e = 2130837566;
	public static final int drawable7f02003f = 2130837567;
	/**
	 * At 0x40 = 64 the value is 2130837568, a quarter of the way through a 256-entry block, though
	 * the run here ends at 0xc6.
	 */
	public static final int drawable7f020040 = 2130837568;
	public static final int drawable7f020041 = 2130837569;
	public static final int drawable7f020042 = 2130837570;
	public static final int drawable7f020043 = 2130837571;
	public static final int drawable7f020044 = 2130837572;
	public static final int drawable7f020045 = 2130837573;
	public static final int drawable7f020046 = 2130837574;
	public static final int drawable7f020047 = 2130837575;
	public static final int drawable7f020048 = 2130837576;
	public static final int drawable7f020049 = 2130837577;
	public static final int drawable7f02004a = 2130837578;
	public static final int drawable7f02004b = 2130837579;
	public static final int drawable7f02004c = 2130837580;
	public static final int drawable7f02004d = 2130837581;
	public static final int drawable7f02004e = 2130837582;
	public static final int drawable7f02004f = 2130837583;
	/**
	 * 0x50 = 80, so the value is 2130837504 + 80 = 2130837584.
	 */
	public static final int drawable7f020050 = 2130837584;
	public static final int drawable7f020051 = 2130837585;
	public static final int drawable7f020052 = 2130837586;
	public static final int drawable7f020053 = 2130837587;
	public static final int drawable7f020054 = 2130837588;
	public static final int drawable7f020055 = 2130837589;
	public static final int drawable7f020056 = 2130837590;
	public static final int drawable7f020057 = 2130837591;
	public static final int drawable7f020058 = 2130837592;
	public static final int drawable7f020059 = 2130837593;
	public static final int drawable7f02005a = 2130837594;
	public static final int drawable7f02005b = 2130837595;
	public static final int drawable7f02005c = 2130837596;
	public static final int drawable7f02005d = 2130837597;
	public static final int drawable7f02005e = 2130837598;
	public static final int drawable7f02005f = 2130837599;
	/**
	 * To find an entry from a decimal id, subtract 2130837504 and write the rest in hex:
	 * 2130837600 - 2130837504 = 96 = 0x60, so the entry is drawable7f020060.
	 */
	public static final int drawable7f020060 = 2130837600;
	public static final int drawable7f020061 = 2130837601;
	public static final int drawable7f020062 = 2130837602;
	public static final int drawable7f020063 = 2130837603;
	public static final int drawable7f020064 = 2130837604;
	public static final int drawable7f020065 = 2130837605;
	public static final int drawable7f020066 = 2130837606;
	public static final int drawable7f020067 = 2130837607;
	public static final int drawable7f020068 = 2130837608;
	public static final int drawable7f020069 = 2130837609;
	public static final int drawable7f02006a = 2130837610;
	public static final int drawable7f02006b = 2130837611;
	public static final int drawable7f02006c = 2130837612;
	public static final int drawable7f02006d = 2130837613;
	public static final int drawable7f02006e = 2130837614;
	public static final int drawable7f02006f = 2130837615;
	/**
	 * 0x70 = 112, and 2130837504 + 112 = 2130837616.
	 */
	public static final int drawable7f020070 = 2130837616;
	public static final int drawable7f020071 = 2130837617;
	public static final int drawable7f020072 = 2130837618;
	public static final int drawable7f020073 = 2130837619;
	public static final int drawable7f020074 = 2130837620;
	public static final int drawable7f020075 = 2130837621;
	public static final int drawable7f020076 = 2130837622;
	public static final int drawable7f020077 = 2130837623;
	public static final int drawable7f020078 = 2130837624;
	public static final int drawable7f020079 = 2130837625;
	public static final int drawable7f02007a = 2130837626;
	public static final int drawable7f02007b = 2130837627;
	public static final int drawable7f02007c = 2130837628;
	public static final int drawable7f02007d = 2130837629;
	public static final int drawable7f02007e = 2130837630;
	public static final int drawable7f02007f = 2130837631;
	/**
	 * Past 0x7f the low byte has its top bit set, yet the value 2130837504 + 128 = 2130837632
	 * stays positive, because the int sign bit lies in the 0x7f top byte, which does not change.
	 */
	public static final int drawable7f020080 = 2130837632;
	public static final int drawable7f020081 = 2130837633;
	public static final int drawable7f020082 = 2130837634;
	public static final int drawable7f020083 = 2130837635;
	public static final int drawable7f020084 = 2130837636;
	public static final int drawable7f020085 = 2130837637;
	public static final int drawable7f020086 = 2130837638;
	public static final int drawable7f020087 = 2130837639;
	public static final int drawable7f020088 = 2130837640;
	public static final int drawable7f020089 = 2130837641;
	public static final int drawable7f02008a = 2130837642;
	public static final int drawable7f02008b = 2130837643;
	public static final int drawable7f02008c = 2130837644;
	public static final int drawable7f02008d = 2130837645;
	public static final int drawable7f02008e = 2130837646;
	public static final int drawable7f02008f = 2130837647;
	/**
	 * 0x90 = 144 gives 2130837648.
	 */
	public static final int drawable7f020090 = 2130837648;
	public static final int drawable7f020091 = 2130837649;
	public static final int drawable7f020092 = 2130837650;
	public static final int drawable7f020093 = 2130837651;
	public static final int drawable7f020094 = 2130837652;
	public static final int drawable7f020095 = 2130837653;
	public static final int drawable7f020096 = 2130837654;
	public static final int drawable7f020097 = 2130837655;
	public static final int drawable7f020098 = 2130837656;
	public static final int drawable7f020099 = 2130837657;
	public static final int drawable7f02009a = 2130837658;
	public static final int drawable7f02009b = 2130837659;
	public static final int drawable7f02009c = 2130837660;
	public static final int drawable7f02009d = 2130837661;
	public static final int drawable7f02009e = 2130837662;
	public static final int drawable7f02009f = 2130837663;
	/**
	 * Hex letters now start in the first of the two low digits: 0xa0 = 10 × 16 = 160, so the value
	 * is 2130837504 + 160 = 2130837664.
	 */
	public static final int drawable7f0200a0 = 2130837664;
	public static final int drawable7f0200a1 = 2130837665;
	public static final int drawable7f0200a2 = 2130837666;
	public static final int drawable7f0200a3 = 2130837667;
	public static final int drawable7f0200a4 = 2130837668;
	public static final int drawable7f0200a5 = 2130837669;
	public static final int drawable7f0200a6 = 2130837670;
	public static final int drawable7f0200a7 = 2130837671;
	public static final int drawable7f0200a8 = 2130837672;
	public static final int drawable7f0200a9 = 2130837673;
	public static final int drawable7f0200aa = 2130837674;
	public static final int drawable7f0200ab = 2130837675;
	public static final int drawable7f0200ac = 2130837676;
	public static final int drawable7f0200ad = 2130837677;
	public static final int drawable7f0200ae = 2130837678;
	public static final int drawable7f0200af = 2130837679;
	/**
	 * 0xb0 = 176 gives 2130837680. The letters a to f count as 10 to 15, so 0xbf below is 191 and
	 * its value is 2130837695.
	 */
	public static final int drawable7f0200b0 = 2130837680;
	public static final int drawable7f0200b1 = 2130837681;
	public static final int drawable7f0200b2 = 2130837682;
	public static final int drawable7f0200b3 = 2130837683;
	public static final int drawable7f0200b4 = 2130837684;
	public static final int drawable7f0200b5 = 2130837685;
	public static final int drawable7f0200b6 = 2130837686;
	public static final int drawable7f0200b7 = 2130837687;
	public static final int drawable7f0200b8 = 2130837688;
	public static final int drawable7f0200b9 = 2130837689;
	public static final int drawable7f0200ba = 2130837690;
	public static final int drawable7f0200bb = 2130837691;
	public static final int drawable7f0200bc = 2130837692;
	public static final int drawable7f0200bd = 2130837693;
	public static final int drawable7f0200be = 2130837694;
	public static final int drawable7f0200bf = 2130837695;
	/**
	 * 0xc0 = 192 gives 2130837696.
	 */
	public static final int drawable7f0200c0 = 2130837696;
	public static final int drawable7f0200c1 = 2130837697;
	public static final int drawable7f0200c2 = 2130837698;
	public static final int drawable7f0200c3 = 2130837699;
	public static final int drawable7f0200c4 = 2130837700;
	public static final int drawable7f0200c5 = 2130837701;
	/**
	 * Last and largest entry: 0xc6 = 198 gives 2130837702, and 198 plus the zero entry makes 199
	 * literal fields.
	 */
	public static final int drawable7f0200c6 = 2130837702;
}
