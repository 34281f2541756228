/*
 * Pairs int arrays of attribute IDs with int constants that index into them. Each array is
 * followed by one index constant per entry, and in every group those indices are a permutation of
 * 0 to length − 1, so array[index] picks one attribute. Every array is in ascending numeric order.
 * An index is a position, so inserting or removing an entry shifts the positions that later
 * indices rely on. Some IDs recur in several arrays at different positions, so an index is valid
 * only with the array it follows.
 */
package com.bridefen.android.screen.phone.resources;

/**
 *这里封装了以数组的方式注册的资源的ID及其下标
 */
final public class StyleableIds
{
    /**
     * Worked example: j is 3 and a[3] is 0x7f010016. The ID 0x10100d4 sits at index b = 1 here,
     * but at l = 0 in k, av = 2 in au and aL = 0 in aK.
     */
    public static final int[] a = { 0x10100c4, 0x10100d4, 0x7f010014, 0x7f010016, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c };
    public static final int b = 1;
    public static final int c = 0;
    public static final int d = 2;
    public static final int e = 4;
    public static final int f = 5;
    public static final int g = 6;
    public static final int h = 7;
    public static final int i = 8;
    public static final int j = 3;
    public static final int[] k = { 0x10100d4, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f01001d, 0x7f01001e };
    public static final int l = 0;
    public static final int m = 1;
    public static final int n = 6;
    public static final int o = 5;
    public static final int p = 2;
    public static final int q = 3;
    public static final int r = 4;
    /**
     * Nineteen entries; t to L cover indices 0 to 18, with H at 0 and w at 18.
     */
    public static final int[] s = { 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047,
            0x7f010048 };
    public static final int t = 16;
    public static final int u = 12;
    public static final int v = 6;
    public static final int w = 18;
    public static final int x = 8;
    public static final int y = 7;
    public static final int z = 17;
    public static final int A = 1;
    public static final int B = 3;
    public static final int C = 10;
    public static final int D = 2;
    public static final int E = 14;
    public static final int F = 4;
    public static final int G = 9;
    public static final int H = 0;
    public static final int I = 15;
    public static final int J = 13;
    public static final int K = 5;
    public static final int L = 11;
    /**
     * Fourteen entries indexed by N to aa, with S at 0 and T at 13, the last.
     */
    public static final int[] M = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d };
    public static final int N = 3;
    public static final int O = 5;
    public static final int P = 4;
    public static final int Q = 11;
    public static final int R = 10;
    public static final int S = 0;
    public static final int T = 13;
    public static final int U = 12;
    public static final int V = 8;
    public static final int W = 9;
    public static final int X = 6;
    public static final int Y = 7;
    public static final int Z = 1;
    public static final int aa = 2;
    public static final int[] ab = { 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035 };
    public static final int ac = 6;
    public static final int ad = 7;
    public static final int ae = 5;
    public static final int af = 3;
    public static final int ag = 2;
    public static final int ah = 0;
    public static final int ai = 4;
    public static final int aj = 1;
    /**
     * Shares 0x1010095 and 0x1010098 with au: here they sit at ap = 0 and al = 3, but in au at ax
     * = 0 and aw = 1.
     */
    public static final int[] ak = { 0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x1010099, 0x101009a, 0x101009b };
    public static final int al = 3;
    public static final int am = 4;
    public static final int an = 5;
    public static final int ao = 6;
    public static final int ap = 0;
    public static final int aq = 2;
    public static final int ar = 1;
    /**
     * Single entry, so its only valid index, at, is 0.
     */
    public static final int[] as = { 0x7f01002d };
    public static final int at = 0;
    public static final int[] au = { 0x1010095, 0x1010098, 0x10100d4, 0x7f010015, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029 };
    public static final int av = 2;
    public static final int aw = 1;
    public static final int ax = 0;
    public static final int ay = 4;
    public static final int az = 5;
    public static final int aA = 8;
    public static final int aB = 7;
    public static final int aC = 9;
    public static final int aD = 6;
    public static final int aE = 10;
    public static final int aF = 11;
    public static final int aG = 12;
    public static final int aH = 3;
    public static final int aI = 13;
    public static final int aJ = 14;
    public static final int[] aK = { 0x10100d4, 0x7f010015, 0x7f01002a, 0x7f01002b, 0x7f01002c };
    public static final int aL = 0;
    public static final int aM = 3;
    public static final int aN = 4;
    public static final int aO = 2;
    public static final int aP = 1;
    /**
     * The index constants aR to aW run in order, except aU and aV, which swap positions 4 and 3.
     */
    public static final int[] aQ = { 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013 };
    public static final int aR = 0;
    public static final int aS = 1;
    public static final int aT = 2;
    public static final int aU = 4;
    public static final int aV = 3;
    public static final int aW = 5;
}
