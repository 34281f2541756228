/*
 * Lists 186 string resource ids as decimal int literals, with the hex value spelled in each name.
 * Together they cover every id from 0x7f080000 to 0x7f0800b9 exactly once, but in no numeric
 * order, so an entry has to be found by its name rather than by its position. Each value equals
 * 0x7f080000 = 2131230720 plus the low hex digits of its name.
 */
package com.bridefen.android.pad.test;

public final class StringRes {
	/**
	 * 0x2c = 44, so string7f08002c = 2131230720 + 44 = 2131230764. Every field here follows this
	 * rule, whatever its place in the list.
	 */
	public static final int string7f08002c = 2131230764;

	public static final int string7f080022 = 2131230754;

	/**
	 * 0x82 = 130, so the value is 2131230720 + 130 = 2131230850; neighbours in the list can be far
	 * apart in value, as this one is from 0x22.
	 */
	public static final int string7f080082 = 2131230850;

	public static final int string7f080063 = 2131230819;

	/**
	 * Hex letters count as 10 to 15, so 0xaa = 170 and the value is 2131230890.
	 */
	public static final int string7f0800aa = 2131230890;

	public static final int string7f08002a = 2131230762;

	public static final int string7f080027 = 2131230759;

	public static final int string7f08000d = 2131230733;

	public static final int string7f080091 = 2131230865;

	public static final int string7f080099 = 2131230873;

	public static final int string7f08000b = 2131230731;

	public static final int string7f08008d = 2131230861;

	public static final int string7f08005b = 2131230811;

	/**
	 * To look up a decimal id, subtract 2131230720 and read the rest in hex: 2131230901 -
	 * 2131230720 = 181 = 0xb5, which is this field.
	 */
	public static final int string7f0800b5 = 2131230901;

	public static final int string7f080050 = 2131230800;

	public static final int string7f080034 = 2131230772;

	public static final int string7f080071 = 2131230833;

	public static final int string7f0800a8 = 2131230888;

	public static final int string7f0800ac = 2131230892;

	public static final int string7f0800ab = 2131230891;

	public static final int string7f080064 = 2131230820;

	public static final int string7f08003f = 2131230783;

	public static final int string7f0800b4 = 2131230900;

	public static final int string7f0800ad = 2131230893;

	public static final int string7f080017 = 2131230743;

	public static final int string7f080070 = 2131230832;

	/**
	 * 0x07 = 7 gives 2131230727; while only one hex digit is in use, the low part reads the same
	 * in decimal.
	 */
	public static final int string7f080007 = 2131230727;

	public static final int string7f080037 = 2131230775;

	public static final int string7f080083 = 2131230851;

	public static final int string7f08008f = 2131230863;

	public static final int string7f080089 = 2131230857;

	public static final int string7f080047 = 2131230791;

	public static final int string7f08004e = 2131230798;

	public static final int string7f08008c = 2131230860;

	public static final int string7f08004f = 2131230799;

	public static final int string7f080044 = 2131230788;

	public static final int string7f080059 = 2131230809;

	public static final int string7f080072 = 2131230834;

	public static final int string7f080016 = 2131230742;

	public static final int string7f080052 = 2131230802;

	public static final int string7f08005a = 2131230810;

	/**
	 * 0x31 = 49 gives 2131230769, and two fields on, 0x75 = 117 gives 2131230837.
	 */
	public static final int string7f080031 = 2131230769;

	public static final int string7f080057 = 2131230807;

	public static final int string7f080075 = 2131230837;

	public static final int string7f08007b = 2131230843;

	public static final int string7f08007c = 2131230844;

	public static final int string7f080087 = 2131230855;

	public static final int string7f080054 = 2131230804;

	public static final int string7f08001b = 2131230747;

	public static final int string7f080088 = 2131230856;

	/**
	 * From 0x9c to 0xa4 the fields run in order, 2131230876 to 2131230884, one apart. 0xa5 is not
	 * among them: it appears further down, between 0x19 and 0x94.
	 */
	public static final int string7f08009c = 2131230876;

	public static final int string7f08009d = 2131230877;

	public static final int string7f08009e = 2131230878;

	public static final int string7f08009f = 2131230879;

	public static final int string7f0800a0 = 2131230880;

	public static final int string7f0800a1 = 2131230881;

	public static final int string7f0800a2 = 2131230882;

	public static final int string7f0800a3 = 2131230883;

	public static final int string7f0800a4 = 2131230884;

	public static final int string7f0800a6 = 2131230886;

	public static final int string7f08006d = 2131230829;

	public static final int string7f08006e = 2131230830;

	public static final int string7f080080 = 2131230848;

	public static final int string7f080048 = 2131230792;

	/**
	 * 0x05 = 5 gives 2131230725. The lowest ids, 0x00 to 0x09, are spread across the list, and
	 * 0x00 sits near the end.
	 */
	public static final int string7f080005 = 2131230725;

	public static final int string7f08007e = 2131230846;

	public static final int string7f08001c = 2131230748;

	public static final int string7f080036 = 2131230774;

	public static final int string7f080024 = 2131230756;

	public static final int string7f080011 = 2131230737;

	public static final int string7f080039 = 2131230777;

	public static final int string7f080097 = 2131230871;

	public static final int string7f080098 = 2131230872;

	public static final int string7f08005e = 2131230814;

	/**
	 * 0x8b = 139, and 2131230720 + 139 = 2131230859.
	 */
	public static final int string7f08008b = 2131230859;

	public static final int string7f08004c = 2131230796;

	public static final int string7f08005f = 2131230815;

	public static final int string7f08002b = 2131230763;

	public static final int string7f080018 = 2131230744;

	public static final int string7f080041 = 2131230785;

	public static final int string7f080073 = 2131230835;

	public static final int string7f080001 = 2131230721;

	public static final int string7f08002d = 2131230765;

	public static final int string7f080032 = 2131230770;

	public static final int string7f080009 = 2131230729;

	public static final int string7f080065 = 2131230821;

	public static final int string7f080006 = 2131230726;

	public static final int string7f08004d = 2131230797;

	public static final int string7f08002e = 2131230766;

	public static final int string7f080033 = 2131230771;

	public static final int string7f080020 = 2131230752;

	public static final int string7f08003c = 2131230780;

	public static final int string7f080056 = 2131230806;

	public static final int string7f08003d = 2131230781;

	public static final int string7f080013 = 2131230739;

	public static final int string7f080015 = 2131230741;

	public static final int string7f08007f = 2131230847;

	public static final int string7f08005c = 2131230812;

	public static final int string7f080067 = 2131230823;

	public static final int string7f080068 = 2131230824;

	public static final int string7f08004a = 2131230794;

	/**
	 * 0x02 gives 2131230722, two above the 2131230720 held by the 0x00 entry.
	 */
	public static final int string7f080002 = 2131230722;

	public static final int string7f080085 = 2131230853;

	public static final int string7f08007a = 2131230842;

	public static final int string7f080021 = 2131230753;

	public static final int string7f08001d = 2131230749;

	public static final int string7f0800a7 = 2131230887;

	public static final int string7f0800a9 = 2131230889;

	/**
	 * 0x62 = 98 gives 2131230818, while its value neighbours 0x61 and 0x63 are listed far from it.
	 */
	public static final int string7f080062 = 2131230818;

	public static final int string7f08006f = 2131230831;

	public static final int string7f08008e = 2131230862;

	public static final int string7f080046 = 2131230790;

	public static final int string7f080055 = 2131230805;

	public static final int string7f080079 = 2131230841;

	public static final int string7f080066 = 2131230822;

	public static final int string7f080086 = 2131230854;

	public static final int string7f080074 = 2131230836;

	public static final int string7f080042 = 2131230786;

	public static final int string7f080081 = 2131230849;

	public static final int string7f080025 = 2131230757;

	public static final int string7f08000c = 2131230732;

	public static final int string7f08000e = 2131230734;

	public static final int string7f08000f = 2131230735;

	public static final int string7f080090 = 2131230864;

	public static final int string7f08001f = 2131230751;

	public static final int string7f080060 = 2131230816;

	public static final int string7f08006b = 2131230827;

	public static final int string7f080014 = 2131230740;

	public static final int string7f08001a = 2131230746;

	public static final int string7f08003a = 2131230778;

	/**
	 * Ids near the top of the range are scattered: 0xb6, 0xb0, 0xaf, 0xb7, 0xb2 and 0xb1 appear
	 * here in that order, while 0xb3 to 0xb5, 0xb8 and 0xb9 are listed elsewhere.
	 */
	public static final int string7f0800b6 = 2131230902;

	public static final int string7f0800b0 = 2131230896;

	public static final int string7f0800af = 2131230895;

	public static final int string7f0800b7 = 2131230903;

	public static final int string7f0800b2 = 2131230898;

	public static final int string7f0800b1 = 2131230897;

	public static final int string7f08002f = 2131230767;

	public static final int string7f080053 = 2131230803;

	public static final int string7f08004b = 2131230795;

	public static final int string7f080038 = 2131230776;

	public static final int string7f08000a = 2131230730;

	public static final int string7f080010 = 2131230736;

	public static final int string7f080040 = 2131230784;

	public static final int string7f080012 = 2131230738;

	public static final int string7f080035 = 2131230773;

	public static final int string7f080049 = 2131230793;

	public static final int string7f080061 = 2131230817;

	public static final int string7f08001e = 2131230750;

	public static final int string7f080045 = 2131230789;

	public static final int string7f080077 = 2131230839;

	public static final int string7f080058 = 2131230808;

	public static final int string7f080023 = 2131230755;

	public static final int string7f080029 = 2131230761;

	public static final int string7f08007d = 2131230845;

	public static final int string7f080008 = 2131230728;

	public static final int string7f0800ae = 2131230894;

	/**
	 * 0xb8 = 184 gives 2131230904, one below the largest value in the class.
	 */
	public static final int string7f0800b8 = 2131230904;

	public static final int string7f0800b3 = 2131230899;

	public static final int string7f080051 = 2131230801;

	public static final int string7f080043 = 2131230787;

	public static final int string7f08005d = 2131230813;

	public static final int string7f08006c = 2131230828;

	public static final int string7f080069 = 2131230825;

	public static final int string7f08006a = 2131230826;

	/**
	 * 0x04 = 4 gives 2131230724.
	 */
	public static final int string7f080004 = 2131230724;

	public static final int string7f080084 = 2131230852;

	public static final int string7f080076 = 2131230838;

	public static final int string7f08003e = 2131230782;

	public static final int string7f08008a = 2131230858;

	public static final int string7f08003b = 2131230779;

	public static final int string7f080019 = 2131230745;

	public static final int string7f0800a5 = 2131230885;

	public static final int string7f080094 = 2131230868;

	public static final int string7f080078 = 2131230840;

	public static final int string7f080092 = 2131230866;

	public static final int string7f080093 = 2131230867;

	public static final int string7f08009b = 2131230875;

	public static final int string7f08009a = 2131230874;

	public static final int string7f080030 = 2131230768;

	public static final int string7f080028 = 2131230760;

	/**
	 * 0x00 adds nothing, so the value is the base itself, 2131230720, the smallest in the class.
	 */
	public static final int string7f080000 = 2131230720;

	public static final int string7f080095 = 2131230869;

	public static final int string7f080096 = 2131230870;

	/**
	 * 0xb9 = 185 gives 2131230905, the largest value here. With 186 distinct fields from 0x00 to
	 * 0xb9, no id in that range is missing.
	 */
	public static final int string7f0800b9 = 2131230905;

	public static final int string7f080026 = 2131230758;

	/**
	 * Last field in the list but not the last in value: 0x03 = 3 gives 2131230723.
	 */
	public static final int string7f080003 = 2131230723;
}
