package com.bridefen.android.screen.phone.resources;

/**
 * <p>Title: VersionUtils.java</p>
 * <p>Description:版本比较工具类</p>
 */
public class VersionUtils {

	/**
	 * 取出版本字符串按“/”分割后的第二段，不足两段时原样返回
	 * <li>android/4.0 返回4.0
	 */
	public static String extractSegment(String version){
		// split drops trailing empty parts, so "android/" has one part and comes back unchanged.
		// "/4.0" gives "4.0", and "a/b/c" gives only "b".
		String[] subcat = version.split("/");
		if(subcat.length >= 2){
			return subcat[1];
		}else{
			return version;
		}
	}
	
    public static boolean isOlderVersion(String srcVer, String othVer) {
        // This is true only for strictly older versions, and a null srcVer is older than any
        // non-null othVer.
        return compareVersions(srcVer, othVer) < 0;
    }

    /**
     * Compare two version strings, returns less than, equal to, or
     * greater than zero if the first argument is considered older, the same, or
     * newer than the second argument. A null version is older than any other.
     * The version strings may contain any
     * combination of alphanumeric characters plus several punctuation
     * characters such as periods and hyphens. If the alphanumeric characters
     * are digits they are compared numerically with any other digits that they
     * may be grouped together with. Otherwise they are compared lexically.
     * Differing types of alphanumeric combinations such as "b1" versus "1b2"
     * will be compared lexically by comparing the pairs of grouped alphanumeric
     * characters between the version strings. Differently dotted/hyphenated values
     * such as "1.5" being compared to "1.a.5" will seem weird but it might make
     * sense if "1.5" is the same as "1.5.0". But its treated as being less than
     * "1.a.5".
     */
    public static int compareVersions(String srcVer, String othVer) {
        int result = 0;
        if (srcVer == null && othVer == null) {
            return 0;
        } else if (srcVer == null) {
            return -1;
        } else if (othVer == null) {
            return 1;
        }

        String[] srcSegs = srcVer.split("[^a-zA-Z0-9]+");
        String[] othSegs = othVer.split("[^a-zA-Z0-9]+");
        int min = Math.min(srcSegs.length, othSegs.length);
        // The loop runs to min inclusive so that when one list is a prefix of the other, the
        // shorter is older: "1.5" sorts before "1.5.0".
        for (int x = 0; x <= min; ++x) {
            if (x == srcSegs.length) {
                result = x == othSegs.length ? 0 : -1;
                break;
            } else if (x == othSegs.length) {
                result = 1;
                break;
            }
            
            // Empty, non-numeric or out-of-int-range segments become MAX_VALUE, so digits sort
            // before letters. Segments hold no sign, so both values lie in 0 to MAX_VALUE and the
            // subtraction below cannot overflow.
            int srcVal = Integer.MAX_VALUE;
            try {
                srcVal = Integer.parseInt(srcSegs[x]);
            } catch (Exception e) {
            }
            int othVal = Integer.MAX_VALUE;
            try {
                othVal = Integer.parseInt(othSegs[x]);
            } catch (Exception e) {
            }

            if (srcVal != othVal) {
                // Only the sign is meaningful: "2" against "10" returns -8.
                result = srcVal - othVal;
                break;
            }
            // Equal numbers can still differ as text; for example, "01" against "1" comes out
            // negative.
            result = srcSegs[x].compareTo(othSegs[x]);
            if (result != 0) {
                break;
            }
        }

        return result;
    }
}
