/*
 * Hashes UTF-8 text with MD5 and returns the 16-byte digest as 32 lower-case hex digits, or null
 * when no MD5 provider exists.
 */
package app.rx;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import kotlin.jvm.internal.Intrinsics;

public final class Md5Util {
    public static final Md5Util INSTANCE = new Md5Util();

    private Md5Util() {
    }

    public static String md5(String plainText) {
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            byte[] bytes = plainText.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNull(digest);
            // Signum 1 keeps the value positive. toString(16) drops leading zeros, so a digest
            // beginning 00 0F yields 29 digits and the loop adds three zeros.
            BigInteger bigInteger = new BigInteger(1, digest);
            String strBigInteger = bigInteger.toString(16);
            // Left-pad with zeros to 32 hex digits.
            int length = 32 - strBigInteger.length();
            for (int i = 0; i < length; i++) {
                strBigInteger = "0" + strBigInteger;
            }
            return strBigInteger;
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
    }
}
