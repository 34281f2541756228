/*
 * A final class with no members, which cannot be subclassed.
 */
package com.bridefen.android.screen.phone.resources;

public final class EmptyHolder {}
