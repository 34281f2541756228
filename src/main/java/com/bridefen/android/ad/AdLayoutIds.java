/*
 * Holds 97 named int constants, each a compile-time literal equal to the number in its name,
 * covering 2130903040 through 2130903136 with every value used once. That span does not overlap
 * the ranges of the other classes in this package, which start at 2130837504, 2131099648,
 * 2131361792 and 2131427328, so a value found here belongs to this class alone. Readers get the
 * value copied in at compile time, so editing one means recompiling the callers as well.
 */
package com.bridefen.android.ad;

public final class AdLayoutIds {

    /**
     * The first declared run, 2130903066 to 2130903091, has 26 values; because the order is not
     * numeric, any search by value has to check every field rather than assume sorting.
     */
    public static final int resId2130903066 = 2130903066;

    public static final int resId2130903067 = 2130903067;

    public static final int resId2130903068 = 2130903068;

    public static final int resId2130903069 = 2130903069;

    public static final int resId2130903070 = 2130903070;

    public static final int resId2130903071 = 2130903071;

    public static final int resId2130903072 = 2130903072;

    public static final int resId2130903073 = 2130903073;

    public static final int resId2130903074 = 2130903074;

    public static final int resId2130903075 = 2130903075;

    public static final int resId2130903076 = 2130903076;

    public static final int resId2130903077 = 2130903077;

    public static final int resId2130903078 = 2130903078;

    public static final int resId2130903079 = 2130903079;

    public static final int resId2130903080 = 2130903080;

    public static final int resId2130903081 = 2130903081;

    public static final int resId2130903082 = 2130903082;

    public static final int resId2130903083 = 2130903083;

    public static final int resId2130903084 = 2130903084;

    public static final int resId2130903085 = 2130903085;

    public static final int resId2130903086 = 2130903086;

    public static final int resId2130903087 = 2130903087;

    public static final int resId2130903088 = 2130903088;

    public static final int resId2130903089 = 2130903089;

    public static final int resId2130903090 = 2130903090;

    public static final int resId2130903091 = 2130903091;

    /**
     * 2130903040, the lowest value in the class, declared alone between two runs.
     */
    public static final int resId2130903040 = 2130903040;

    /**
     * The top run, 2130903118 through 2130903136, has 19 values and ends at the highest value in
     * the class.
     */
    public static final int resId2130903118 = 2130903118;

    public static final int resId2130903119 = 2130903119;

    public static final int resId2130903120 = 2130903120;

    public static final int resId2130903121 = 2130903121;

    public static final int resId2130903122 = 2130903122;

    public static final int resId2130903123 = 2130903123;

    public static final int resId2130903124 = 2130903124;

    public static final int resId2130903125 = 2130903125;

    public static final int resId2130903126 = 2130903126;

    public static final int resId2130903127 = 2130903127;

    public static final int resId2130903128 = 2130903128;

    public static final int resId2130903129 = 2130903129;

    public static final int resId2130903130 = 2130903130;

    public static final int resId2130903131 = 2130903131;

    public static final int resId2130903132 = 2130903132;

    public static final int resId2130903133 = 2130903133;

    public static final int resId2130903134 = 2130903134;

    public static final int resId2130903135 = 2130903135;

    public static final int resId2130903136 = 2130903136;

    /**
     * Fills 2130903092 through 2130903117, the 26 values between the first run's end at 2130903091
     * and 2130903118, where the top run starts.
     */
    public static final int resId2130903092 = 2130903092;

    public static final int resId2130903093 = 2130903093;

    public static final int resId2130903094 = 2130903094;

    public static final int resId2130903095 = 2130903095;

    public static final int resId2130903096 = 2130903096;

    public static final int resId2130903097 = 2130903097;

    public static final int resId2130903098 = 2130903098;

    public static final int resId2130903099 = 2130903099;

    public static final int resId2130903100 = 2130903100;

    public static final int resId2130903101 = 2130903101;

    public static final int resId2130903102 = 2130903102;

    public static final int resId2130903103 = 2130903103;

    public static final int resId2130903104 = 2130903104;

    public static final int resId2130903105 = 2130903105;

    public static final int resId2130903106 = 2130903106;

    public static final int resId2130903107 = 2130903107;

    public static final int resId2130903108 = 2130903108;

    public static final int resId2130903109 = 2130903109;

    public static final int resId2130903110 = 2130903110;

    public static final int resId2130903111 = 2130903111;

    public static final int resId2130903112 = 2130903112;

    public static final int resId2130903113 = 2130903113;

    public static final int resId2130903114 = 2130903114;

    public static final int resId2130903115 = 2130903115;

    public static final int resId2130903116 = 2130903116;

    public static final int resId2130903117 = 2130903117;

    /**
     * The last run, 2130903041 through 2130903065, has 25 values and links 2130903040 to
     * 2130903066; the counts 1, 25, 26, 26 and 19 add up to the 97 fields.
     */
    public static final int resId2130903041 = 2130903041;

    public static final int resId2130903042 = 2130903042;

    public static final int resId2130903043 = 2130903043;

    public static final int resId2130903044 = 2130903044;

    public static final int resId2130903045 = 2130903045;

    public static final int resId2130903046 = 2130903046;

    public static final int resId2130903047 = 2130903047;

    public static final int resId2130903048 = 2130903048;

    public static final int resId2130903049 = 2130903049;

    public static final int resId2130903050 = 2130903050;

    public static final int resId2130903051 = 2130903051;

    public static final int resId2130903052 = 2130903052;

    public static final int resId2130903053 = 2130903053;

    public static final int resId2130903054 = 2130903054;

    public static final int resId2130903055 = 2130903055;

    public static final int resId2130903056 = 2130903056;

    public static final int resId2130903057 = 2130903057;

    public static final int resId2130903058 = 2130903058;

    public static final int resId2130903059 = 2130903059;

    public static final int resId2130903060 = 2130903060;

    public static final int resId2130903061 = 2130903061;

    public static final int resId2130903062 = 2130903062;

    public static final int resId2130903063 = 2130903063;

    public static final int resId2130903064 = 2130903064;

    public static final int resId2130903065 = 2130903065;

}
