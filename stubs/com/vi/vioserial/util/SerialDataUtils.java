// Stand-in for VioSerial (com.vi.vioserial, not served by a registry): hex <-> bytes <-> text.
package com.vi.vioserial.util;

import java.nio.charset.StandardCharsets;

public final class SerialDataUtils {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private SerialDataUtils() {
    }

    /** Upper-case hex without spaces. */
    public static String byteArrToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
        }
        return hex.toString();
    }

    /** Two hex digits per byte, either case. */
    public static byte[] hexToByteArr(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The text (UTF-8) that the hex bytes spell; null stays null. */
    public static String hexStringToString(String hex) {
        if (hex == null) {
            return null;
        }
        return new String(hexToByteArr(hex), StandardCharsets.UTF_8);
    }
}
