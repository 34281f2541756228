/*
 * Names 48 int constants that share the high half 0x7f06. Their low halves run from 0x00 to 0x2f,
 * each used by exactly one name with none skipped. As static final ints with constant initialisers
 * they are Java constant expressions, so they can serve as switch case labels, and classes that
 * use them keep the values they were built with until rebuilt.
 */
package com.bridefen.android.screen.phone.resources;

/**
 *这里封装了与颜色相关的资源ID
 */
final public class ColorIds
{
    /**
     * Name order does not follow value order: c holds the lowest value, 0x7f060000, and b the
     * highest, 0x7f06002f, so find a value by searching for it rather than by its place in the
     * list.
     */
    public static final int a = 0x7f06002e;
    public static final int b = 0x7f06002f;
    public static final int c = 0x7f060000;
    public static final int d = 0x7f060006;
    public static final int e = 0x7f060019;
    public static final int f = 0x7f060003;
    public static final int g = 0x7f06000a;
    public static final int h = 0x7f060008;
    public static final int i = 0x7f060009;
    public static final int j = 0x7f060002;
    public static final int k = 0x7f060005;
    public static final int l = 0x7f060023;
    public static final int m = 0x7f060027;
    public static final int n = 0x7f060028;
    public static final int o = 0x7f060029;
    public static final int p = 0x7f060016;
    public static final int q = 0x7f060026;
    public static final int r = 0x7f060020;
    public static final int s = 0x7f060022;
    public static final int t = 0x7f060021;
    public static final int u = 0x7f06001f;
    public static final int v = 0x7f06002d;
    public static final int w = 0x7f06002b;
    public static final int x = 0x7f06001e;
    public static final int y = 0x7f06001d;
    public static final int z = 0x7f06000b;
    public static final int A = 0x7f06000e;
    public static final int B = 0x7f06000d;
    public static final int C = 0x7f06000f;
    public static final int D = 0x7f060010;
    public static final int E = 0x7f06000c;
    public static final int F = 0x7f06001c;
    public static final int G = 0x7f060024;
    public static final int H = 0x7f060025;
    public static final int I = 0x7f060017;
    public static final int J = 0x7f06001b;
    public static final int K = 0x7f06001a;
    public static final int L = 0x7f060004;
    public static final int M = 0x7f060001;
    public static final int N = 0x7f060018;
    public static final int O = 0x7f06002c;
    public static final int P = 0x7f06002a;
    public static final int Q = 0x7f060007;
    public static final int R = 0x7f060012;
    public static final int S = 0x7f060011;
    public static final int T = 0x7f060013;
    public static final int U = 0x7f060015;
    public static final int V = 0x7f060014;
}
