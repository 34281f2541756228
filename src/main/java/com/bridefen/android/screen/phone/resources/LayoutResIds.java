/*
 * Names 97 int constants from 0x7f030000 to 0x7f030060 with no value skipped. The low half of each
 * value equals the position of its name in the sequence a–z, A–Z, aa–az, aA–aS, counted from 0.
 * The file lists the names sorted as text, so the two orders differ. Being static final ints with
 * constant initialisers, they are constant expressions usable as switch case labels.
 */
package com.bridefen.android.screen.phone.resources;

/**
 * <p>Title: LayoutResIds.java</p>
 * <p>Description:R形式储存的资源</p>
 */
final public class LayoutResIds
{
    /**
     * Worked example of the rule: A comes right after the 26 single lowercase names, at position
     * 26, so its value is 0x7f030000 + 26 = 0x7f03001a, and Z at position 51 ends this group at
     * 0x7f030033.
     */
    public static final int A = 0x7f03001a;
    public static final int B = 0x7f03001b;
    public static final int C = 0x7f03001c;
    public static final int D = 0x7f03001d;
    public static final int E = 0x7f03001e;
    public static final int F = 0x7f03001f;
    public static final int G = 0x7f030020;
    public static final int H = 0x7f030021;
    public static final int I = 0x7f030022;
    public static final int J = 0x7f030023;
    public static final int K = 0x7f030024;
    public static final int L = 0x7f030025;
    public static final int M = 0x7f030026;
    public static final int N = 0x7f030027;
    public static final int O = 0x7f030028;
    public static final int P = 0x7f030029;
    public static final int Q = 0x7f03002a;
    public static final int R = 0x7f03002b;
    public static final int S = 0x7f03002c;
    public static final int T = 0x7f03002d;
    public static final int U = 0x7f03002e;
    public static final int V = 0x7f03002f;
    public static final int W = 0x7f030030;
    public static final int X = 0x7f030031;
    public static final int Y = 0x7f030032;
    public static final int Z = 0x7f030033;
    /**
     * a is position 0 and so holds the lowest value; the single lowercase names a to z take 0x00
     * to 0x19, even though they are listed after the uppercase and two-letter groups.
     */
    public static final int a = 0x7f030000;
    /**
     * The aA–aS group carries on after az: aA takes position 78, 0x4e, and aS closes the range at
     * position 96, 0x60.
     */
    public static final int aA = 0x7f03004e;
    public static final int aB = 0x7f03004f;
    public static final int aC = 0x7f030050;
    public static final int aD = 0x7f030051;
    public static final int aE = 0x7f030052;
    public static final int aF = 0x7f030053;
    public static final int aG = 0x7f030054;
    public static final int aH = 0x7f030055;
    public static final int aI = 0x7f030056;
    public static final int aJ = 0x7f030057;
    public static final int aK = 0x7f030058;
    public static final int aL = 0x7f030059;
    public static final int aM = 0x7f03005a;
    public static final int aN = 0x7f03005b;
    public static final int aO = 0x7f03005c;
    public static final int aP = 0x7f03005d;
    public static final int aQ = 0x7f03005e;
    public static final int aR = 0x7f03005f;
    public static final int aS = 0x7f030060;
    /**
     * aa opens the third group at position 52, 0x34, directly after Z at 0x33, and az ends it at
     * 0x4d.
     */
    public static final int aa = 0x7f030034;
    public static final int ab = 0x7f030035;
    public static final int ac = 0x7f030036;
    public static final int ad = 0x7f030037;
    public static final int ae = 0x7f030038;
    public static final int af = 0x7f030039;
    public static final int ag = 0x7f03003a;
    public static final int ah = 0x7f03003b;
    public static final int ai = 0x7f03003c;
    public static final int aj = 0x7f03003d;
    public static final int ak = 0x7f03003e;
    public static final int al = 0x7f03003f;
    public static final int am = 0x7f030040;
    public static final int an = 0x7f030041;
    public static final int ao = 0x7f030042;
    public static final int ap = 0x7f030043;
    public static final int aq = 0x7f030044;
    public static final int ar = 0x7f030045;
    public static final int as = 0x7f030046;
    public static final int at = 0x7f030047;
    public static final int au = 0x7f030048;
    public static final int av = 0x7f030049;
    public static final int aw = 0x7f03004a;
    public static final int ax = 0x7f03004b;
    public static final int ay = 0x7f03004c;
    public static final int az = 0x7f03004d;
    /**
     * From b to z the single-letter names climb by one each, b at 0x01 through z at 0x19.
     */
    public static final int b = 0x7f030001;
    public static final int c = 0x7f030002;
    public static final int d = 0x7f030003;
    public static final int e = 0x7f030004;
    public static final int f = 0x7f030005;
    public static final int g = 0x7f030006;
    public static final int h = 0x7f030007;
    public static final int i = 0x7f030008;
    public static final int j = 0x7f030009;
    public static final int k = 0x7f03000a;
    public static final int l = 0x7f03000b;
    public static final int m = 0x7f03000c;
    public static final int n = 0x7f03000d;
    public static final int o = 0x7f03000e;
    public static final int p = 0x7f03000f;
    public static final int q = 0x7f030010;
    public static final int r = 0x7f030011;
    public static final int s = 0x7f030012;
    public static final int t = 0x7f030013;
    public static final int u = 0x7f030014;
    public static final int v = 0x7f030015;
    public static final int w = 0x7f030016;
    public static final int x = 0x7f030017;
    public static final int y = 0x7f030018;
    public static final int z = 0x7f030019;
}
