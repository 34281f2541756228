/*
 * Six constants with low halves 0 to 5; a holds 5, the highest, and b to f hold 0 to 4 in order.
 */
package com.bridefen.android.screen.phone.resources;

/**
 * <p>Title: StyleIds.java</p>
 * <p>Description:R形式储存的资源</p>
 */
final public class StyleIds {
    public static final int a = 0x7f0a0005;
    public static final int b = 0x7f0a0000;
    public static final int c = 0x7f0a0001;
    public static final int d = 0x7f0a0002;
    public static final int e = 0x7f0a0003;
    public static final int f = 0x7f0a0004;
}
