/*
 * Names int constants whose values share the high half 0x7f07, from aL at 0x7f070000 up to Y at
 * 0x7f070116. The file lists them sorted by name, each lowercase letter followed by its two-letter
 * names, so neighbours in value are mostly far apart in the text. Runs of consecutive values are
 * spread over scrambled names within a group. As static final ints with constant initialisers they
 * are constant expressions, fit for switch case labels, and code built against them keeps these
 * values until rebuilt.
 */
package com.bridefen.android.screen.phone.resources;

/**
 * <p>Title: ViewIds.java</p>
 * <p>Description:R形式储存的资源</p>
 */
final public class ViewIds
{
    /**
     * a and A show how far name order is from value order: a sits at 0xba while A sits at 0x0b.
     */
    public static final int a = 0x7f0700ba;
    public static final int A = 0x7f07000b;
    public static final int B = 0x7f070113;
    public static final int C = 0x7f070058;
    public static final int D = 0x7f070057;
    public static final int E = 0x7f070055;
    public static final int F = 0x7f070048;
    public static final int G = 0x7f070056;
    public static final int H = 0x7f070047;
    public static final int I = 0x7f07002b;
    public static final int J = 0x7f070088;
    public static final int K = 0x7f070087;
    public static final int L = 0x7f070059;
    public static final int M = 0x7f0700b5;
    public static final int N = 0x7f07005a;
    public static final int O = 0x7f07005b;
    public static final int P = 0x7f070086;
    public static final int Q = 0x7f070029;
    public static final int R = 0x7f07001b;
    public static final int S = 0x7f0700d0;
    public static final int T = 0x7f0700ef;
    public static final int U = 0x7f0700f0;
    public static final int V = 0x7f07000d;
    public static final int W = 0x7f070019;
    public static final int X = 0x7f0700af;
    public static final int Y = 0x7f070116;
    public static final int Z = 0x7f0700bc;
    public static final int aA = 0x7f07005d;
    public static final int aB = 0x7f07004e;
    public static final int aC = 0x7f07005f;
    public static final int aD = 0x7f070060;
    public static final int aE = 0x7f070067;
    public static final int aF = 0x7f070071;
    public static final int aG = 0x7f070072;
    public static final int aH = 0x7f070070;
    public static final int aI = 0x7f07006f;
    public static final int aJ = 0x7f07004f;
    public static final int aK = 0x7f07004b;
    /**
     * Lowest value in the file; cc, bd and am follow it at 0x01, 0x02 and 0x03.
     */
    public static final int aL = 0x7f070000;
    public static final int aM = 0x7f0700e4;
    public static final int aN = 0x7f0700d5;
    /**
     * aO to aZ, together with ba, bb and bj, fill 0x90 to 0x9e in scrambled order: aQ 0x90, aR
     * 0x91, aO 0x92, aP 0x93, and bj at 0x9d sits between aV at 0x9c and aW at 0x9e.
     */
    public static final int aO = 0x7f070092;
    public static final int aP = 0x7f070093;
    public static final int aQ = 0x7f070090;
    public static final int aR = 0x7f070091;
    public static final int aS = 0x7f07009b;
    public static final int aT = 0x7f070096;
    public static final int aU = 0x7f070095;
    public static final int aV = 0x7f07009c;
    public static final int aW = 0x7f07009e;
    public static final int aX = 0x7f070094;
    public static final int aY = 0x7f070099;
    public static final int aZ = 0x7f07009a;
    public static final int aa = 0x7f0700d1;
    /**
     * ab to ag take 0xe9 to 0xee in scrambled order: af 0xe9, ac 0xea, ae 0xeb, ad 0xec, ab 0xed,
     * ag 0xee; with aM at 0xe4 and br to bu they form one run from 0xe4.
     */
    public static final int ab = 0x7f0700ed;
    public static final int ac = 0x7f0700ea;
    public static final int ad = 0x7f0700ec;
    public static final int ae = 0x7f0700eb;
    public static final int af = 0x7f0700e9;
    public static final int ag = 0x7f0700ee;
    public static final int ah = 0x7f0700f8;
    public static final int ai = 0x7f0700c3;
    public static final int aj = 0x7f0700c6;
    public static final int ak = 0x7f0700c7;
    public static final int al = 0x7f070015;
    public static final int am = 0x7f070003;
    public static final int an = 0x7f0700cf;
    public static final int ao = 0x7f0700d2;
    public static final int ap = 0x7f070016;
    public static final int aq = 0x7f0700b0;
    public static final int ar = 0x7f0700b1;
    public static final int as = 0x7f070115;
    public static final int at = 0x7f070079;
    public static final int au = 0x7f07008e;
    public static final int av = 0x7f07008f;
    public static final int aw = 0x7f07001a;
    public static final int ax = 0x7f070027;
    public static final int ay = 0x7f07005e;
    public static final int az = 0x7f07005c;
    public static final int b = 0x7f07004d;
    public static final int bA = 0x7f07001d;
    public static final int bB = 0x7f07008a;
    public static final int bC = 0x7f0700c0;
    public static final int bD = 0x7f0700c1;
    public static final int bE = 0x7f0700b3;
    public static final int bF = 0x7f0700b8;
    public static final int bG = 0x7f0700b7;
    public static final int bH = 0x7f0700b6;
    public static final int bI = 0x7f070084;
    public static final int bJ = 0x7f070085;
    public static final int bK = 0x7f07002c;
    public static final int bL = 0x7f070036;
    public static final int bM = 0x7f0700cb;
    public static final int bN = 0x7f070012;
    public static final int bO = 0x7f07000f;
    public static final int bP = 0x7f07000e;
    public static final int bQ = 0x7f070013;
    public static final int bR = 0x7f0700c4;
    public static final int bS = 0x7f0700c5;
    public static final int bT = 0x7f0700c9;
    public static final int bU = 0x7f0700c8;
    public static final int bV = 0x7f0700c2;
    public static final int bW = 0x7f0700fb;
    public static final int bX = 0x7f0700a3;
    public static final int bY = 0x7f0700a0;
    public static final int bZ = 0x7f07009f;
    public static final int ba = 0x7f070098;
    public static final int bb = 0x7f070097;
    public static final int bc = 0x7f070011;
    public static final int bd = 0x7f070002;
    public static final int be = 0x7f070051;
    public static final int bf = 0x7f070050;
    public static final int bg = 0x7f070052;
    public static final int bh = 0x7f070054;
    public static final int bi = 0x7f070053;
    public static final int bj = 0x7f07009d;
    public static final int bk = 0x7f070049;
    public static final int bl = 0x7f07002a;
    public static final int bm = 0x7f070081;
    public static final int bn = 0x7f070083;
    public static final int bo = 0x7f070082;
    public static final int bp = 0x7f07004c;
    public static final int bq = 0x7f07002d;
    /**
     * br to bu cover 0xe5 to 0xe8 with each pair swapped: bs 0xe5 before br 0xe6, and bu 0xe7
     * before bt 0xe8.
     */
    public static final int br = 0x7f0700e6;
    public static final int bs = 0x7f0700e5;
    public static final int bt = 0x7f0700e8;
    public static final int bu = 0x7f0700e7;
    /**
     * bw at 0xf3 and bx at 0xf2 are reversed against name order; with T at 0xef, U at 0xf0 and bv
     * at 0xf1 they make a run from 0xef to 0xf3.
     */
    public static final int bv = 0x7f0700f1;
    public static final int bw = 0x7f0700f3;
    public static final int bx = 0x7f0700f2;
    public static final int by = 0x7f070008;
    /**
     * bz at 0x1c and bA at 0x1d carry on from W at 0x19, aw at 0x1a and R at 0x1b, and cn to cp
     * continue the run at 0x1e to 0x20.
     */
    public static final int bz = 0x7f07001c;
    public static final int c = 0x7f070089;
    public static final int cA = 0x7f070022;
    public static final int cB = 0x7f0700a7;
    public static final int cC = 0x7f0700cd;
    public static final int cD = 0x7f070064;
    public static final int cE = 0x7f070065;
    public static final int cF = 0x7f070066;
    public static final int cG = 0x7f07007e;
    public static final int cH = 0x7f0700aa;
    public static final int cI = 0x7f0700a9;
    public static final int cJ = 0x7f0700a8;
    public static final int cK = 0x7f07007f;
    public static final int cL = 0x7f070023;
    public static final int cM = 0x7f07004a;
    public static final int cN = 0x7f070025;
    public static final int cO = 0x7f0700bf;
    public static final int cP = 0x7f0700ce;
    /**
     * cQ to cU occupy 0x30 to 0x34, with cU lowest at 0x30 and cT highest at 0x34.
     */
    public static final int cQ = 0x7f070032;
    public static final int cR = 0x7f070031;
    public static final int cS = 0x7f070033;
    public static final int cT = 0x7f070034;
    public static final int cU = 0x7f070030;
    public static final int cV = 0x7f070026;
    /**
     * Here values rise with name order: cW, cX and cY hold 0x05, 0x06 and 0x07.
     */
    public static final int cW = 0x7f070005;
    public static final int cX = 0x7f070006;
    public static final int cY = 0x7f070007;
    public static final int cZ = 0x7f0700a5;
    public static final int ca = 0x7f0700a1;
    public static final int cb = 0x7f0700a2;
    public static final int cc = 0x7f070001;
    public static final int cd = 0x7f070014;
    public static final int ce = 0x7f070018;
    public static final int cf = 0x7f0700f9;
    public static final int cg = 0x7f070114;
    public static final int ch = 0x7f07002f;
    public static final int ci = 0x7f07002e;
    public static final int cj = 0x7f070004;
    public static final int ck = 0x7f070063;
    public static final int cl = 0x7f070021;
    public static final int cm = 0x7f070062;
    public static final int cn = 0x7f07001e;
    public static final int co = 0x7f07001f;
    public static final int cp = 0x7f070020;
    public static final int cq = 0x7f0700a4;
    public static final int cr = 0x7f070061;
    public static final int cs = 0x7f07007b;
    public static final int ct = 0x7f0700ad;
    public static final int cu = 0x7f07007c;
    public static final int cv = 0x7f070024;
    public static final int cw = 0x7f0700ac;
    public static final int cx = 0x7f07007d;
    public static final int cy = 0x7f0700f7;
    public static final int cz = 0x7f0700ab;
    public static final int d = 0x7f07008b;
    public static final int dA = 0x7f0700ff;
    public static final int dB = 0x7f0700da;
    public static final int dC = 0x7f0700d7;
    public static final int dD = 0x7f0700df;
    public static final int dE = 0x7f0700dc;
    public static final int dF = 0x7f0700e3;
    public static final int dG = 0x7f0700dd;
    public static final int dH = 0x7f0700de;
    public static final int dI = 0x7f0700fe;
    public static final int dJ = 0x7f0700d6;
    public static final int dK = 0x7f0700d8;
    /**
     * dL to dQ, with dI, dA and dz, form the run 0xfc to 0x104: dL 0xfc, dM 0xfd, dI 0xfe, dA
     * 0xff, dz 0x100, then dO at 0x101 before dN at 0x102.
     */
    public static final int dL = 0x7f0700fc;
    public static final int dM = 0x7f0700fd;
    public static final int dN = 0x7f070102;
    public static final int dO = 0x7f070101;
    public static final int dP = 0x7f070103;
    public static final int dQ = 0x7f070104;
    public static final int dR = 0x7f0700f6;
    public static final int dS = 0x7f0700f5;
    public static final int dT = 0x7f0700db;
    public static final int dU = 0x7f0700d9;
    public static final int dV = 0x7f07008c;
    public static final int dW = 0x7f070111;
    public static final int dX = 0x7f070112;
    public static final int dY = 0x7f0700b4;
    public static final int dZ = 0x7f0700ae;
    public static final int da = 0x7f0700a6;
    public static final int db = 0x7f0700bb;
    public static final int dc = 0x7f0700e1;
    public static final int dd = 0x7f0700e2;
    public static final int de = 0x7f070028;
    public static final int df = 0x7f0700b2;
    public static final int dg = 0x7f0700e0;
    public static final int dh = 0x7f07000c;
    public static final int di = 0x7f070009;
    public static final int dj = 0x7f07000a;
    /**
     * dk, dl, dq, dr, do_ and dp cover 0x73 to 0x78 (dl 0x73, dk 0x74, dq 0x75, dr 0x76, do_ 0x77,
     * dp 0x78), while dm and dn sit apart at 0x7a and 0x80.
     */
    public static final int dk = 0x7f070074;
    public static final int dl = 0x7f070073;
    public static final int dm = 0x7f07007a;
    public static final int dn = 0x7f070080;
    /**
     * The trailing underscore is needed because do is a reserved word in Java and cannot name a
     * field; its value falls between dr at 0x76 and dp at 0x78.
     */
    public static final int do_ = 0x7f070077;
    public static final int dp = 0x7f070078;
    public static final int dq = 0x7f070075;
    public static final int dr = 0x7f070076;
    /**
     * ds to dy fill 0x68 to 0x6e, with dv lowest at 0x68 and dy highest at 0x6e.
     */
    public static final int ds = 0x7f07006b;
    public static final int dt = 0x7f07006c;
    public static final int du = 0x7f07006a;
    public static final int dv = 0x7f070068;
    public static final int dw = 0x7f07006d;
    public static final int dx = 0x7f070069;
    public static final int dy = 0x7f07006e;
    public static final int dz = 0x7f070100;
    public static final int e = 0x7f07008d;
    public static final int ea = 0x7f070035;
    public static final int eb = 0x7f0700cc;
    public static final int ec = 0x7f0700d4;
    public static final int ed = 0x7f070017;
    public static final int ee = 0x7f0700be;
    public static final int ef = 0x7f0700bd;
    public static final int eg = 0x7f0700b9;
    /**
     * eh to es fill 0x105 to 0x110, straight after dQ at 0x104: ei 0x105, el 0x106, ej 0x107, em
     * 0x108, eh 0x109, and so on up to eq at 0x110.
     */
    public static final int eh = 0x7f070109;
    public static final int ei = 0x7f070105;
    public static final int ej = 0x7f070107;
    public static final int ek = 0x7f07010a;
    public static final int el = 0x7f070106;
    public static final int em = 0x7f070108;
    public static final int en = 0x7f07010f;
    public static final int eo = 0x7f07010b;
    public static final int ep = 0x7f07010d;
    public static final int eq = 0x7f070110;
    public static final int er = 0x7f07010c;
    public static final int es = 0x7f07010e;
    public static final int f = 0x7f0700fa;
    public static final int g = 0x7f0700d3;
    public static final int h = 0x7f0700ca;
    public static final int i = 0x7f0700f4;
    /**
     * j to y cover 0x37 to 0x46 with each value used once: q 0x37, r 0x38, m 0x39, l 0x3a, and at
     * the top w 0x44, x 0x45, y 0x46.
     */
    public static final int j = 0x7f07003e;
    public static final int k = 0x7f070040;
    public static final int l = 0x7f07003a;
    public static final int m = 0x7f070039;
    public static final int n = 0x7f070043;
    public static final int o = 0x7f070042;
    public static final int p = 0x7f07003f;
    public static final int q = 0x7f070037;
    public static final int r = 0x7f070038;
    public static final int s = 0x7f07003d;
    public static final int t = 0x7f070041;
    public static final int u = 0x7f07003c;
    public static final int v = 0x7f07003b;
    public static final int w = 0x7f070044;
    public static final int x = 0x7f070045;
    public static final int y = 0x7f070046;
    /**
     * The last name listed falls early in value order, between bO at 0x0f and bc at 0x11.
     */
    public static final int z = 0x7f070010;
}
