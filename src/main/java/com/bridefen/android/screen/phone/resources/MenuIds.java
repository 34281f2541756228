/*
 * Holds one constant expression, usable as a switch case label.
 */
package com.bridefen.android.screen.phone.resources;

/**
 * <p>Title: MenuIds.java</p>
 * <p>Description:R形式储存的资源</p>
 */
final public class MenuIds
{
	public static final int a = 0x7F0D0000;
}
