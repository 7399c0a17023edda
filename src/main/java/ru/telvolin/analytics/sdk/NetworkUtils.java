/*
 * Turns a nullable network type code into one of the labels "2G", "3G", "4G" or "5G" through a
 * chain of equality checks. Any code not covered returns null.
 */
package ru.telvolin.analytics.sdk;

public final class NetworkUtils {
    public static final String[] superuserPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};

    // Maps a TelephonyManager network type to its generation, or null if unknown.
    public static String getNetworkGeneration(Integer num) {
        // The six nested negated tests reach "2G" only when num equals 1, 2, 4, 7, 11 or 16. Any
        // other value, null included, enters the innermost block.
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 2) {
                if (num == null || num.intValue() != 4) {
                    if (num == null || num.intValue() != 7) {
                        if (num == null || num.intValue() != 11) {
                            if (num == null || num.intValue() != 16) {
                                // From here on, num maps as follows: 3, 5, 6, 8, 9, 10, 12, 14, 15
                                // or 17 give "3G"; 13, 18 or 19 give "4G"; 20 gives "5G". For
                                // example, 13 passes every outer test, misses all ten 3G checks
                                // and returns "4G".
                                if (num != null && num.intValue() == 3) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 5) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 6) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 8) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 9) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 10) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 12) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 14) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 15) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 17) {
                                    return "3G";
                                }
                                if (num != null && num.intValue() == 13) {
                                    return "4G";
                                }
                                if (num != null && num.intValue() == 18) {
                                    return "4G";
                                }
                                if (num != null && num.intValue() == 19) {
                                    return "4G";
                                }
                                if (num != null && num.intValue() == 20) {
                                    return "5G";
                                }
                                // Null and every unlisted code, such as 0 or 21, end here, so
                                // callers must handle a null result.
                                return null;
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the six outer inequality tests was false. A null
        // num never gets here, because each outer test is true for null.
        return "2G";
    }
}
