package com.bridefen.android.screen.phone.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionUtilsTest {
    @Test
    public void extractSegmentTakesThePartAfterTheSlash() {
        assertEquals("4.0", VersionUtils.extractSegment("android/4.0"));
        assertEquals("4.0", VersionUtils.extractSegment("4.0"));
        assertEquals("b", VersionUtils.extractSegment("a/b/c"));
    }

    @Test
    public void numbersCompareNumericallyAndAPrefixIsOlder() {
        assertTrue(VersionUtils.isOlderVersion("1.9", "1.10"));
        assertFalse(VersionUtils.isOlderVersion("1.10", "1.9"));
        assertTrue(VersionUtils.isOlderVersion("1.5", "1.5.0"));
        assertFalse(VersionUtils.isOlderVersion("2.0", "2.0"));
        assertTrue(VersionUtils.compareVersions("1.2", "1.a") < 0);
    }

    @Test
    public void nullIsOlderThanAnyVersion() {
        assertTrue(VersionUtils.isOlderVersion(null, "1.0"));
        assertEquals(0, VersionUtils.compareVersions(null, null));
        assertTrue(VersionUtils.compareVersions("1.0", null) > 0);
    }
}
