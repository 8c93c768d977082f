/*
 * Null-safe string helpers: an emptiness check, an MD5 hex digest and a numeric pattern.
 */
package app.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public abstract class StringUtils {
    /**
     * Matches an optional minus, digits and an optional dot followed by digits, so "-3.5" fits but
     * "3." does not.
     */
    public static final Pattern NUMBER_PATTERN = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String md5(String s) {
        if (isNullOrEmpty(s)) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(s.getBytes());
            String str = "";
            for (byte b : instance.digest()) {
                // Masking with 255 makes the byte unsigned and one-digit results are left-padded,
                // so 0x0A becomes "0a" and the 16-byte digest always gives 32 lowercase hex
                // characters.
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    hexString = '0' + hexString;
                }
                str = str + hexString;
            }
            return str;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
