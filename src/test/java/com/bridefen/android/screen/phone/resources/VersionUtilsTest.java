/*
 * Pins the two VersionUtils rules behind Home's update prompt: extractSegment keeps what follows a
 * slash and leaves a bare version unchanged, and isOlderVersion compares dot-separated parts as
 * numbers and treats a shorter, otherwise equal version as older.
 */
package com.bridefen.android.screen.phone.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules behind Home's update prompt: the server's version string and the version order. */
public class VersionUtilsTest {
    @Test
    public void theServersVersionIsComparedNumericallyAndAPrefixIsOlder() {
        assertEquals("4.0", VersionUtils.extractSegment("android/4.0"));
        assertEquals("4.0", VersionUtils.extractSegment("4.0"));
        // As numbers 9 < 10, so "1.9" is older, even though the text "1.9" sorts after "1.10".
        assertTrue(VersionUtils.isOlderVersion("1.9", "1.10"));
        assertTrue(VersionUtils.isOlderVersion("1.5", "1.5.0"));
        assertFalse(VersionUtils.isOlderVersion("2.0", "2.0"));
    }
}
