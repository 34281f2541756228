/*
 * A single compile-time boolean constant, enabled, always true.
 */
package com.bridefen.android.screen.phone.resources;

public final class BuildFlags
{
	public final static boolean enabled = true;

}
