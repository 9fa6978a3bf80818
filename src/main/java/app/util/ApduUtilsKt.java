/*
 * Checks hex-string card responses. isSuccessResponse reads a status field at characters 8 to 11.
 * isValidCardResponse accepts one of two forms: a framed response starting with a fixed prefix,
 * whose body goes to FrameValidator once the trailing terminator is dropped, or a bare nine-byte
 * response whose last byte must equal the XOR or the mod-256 sum of the first eight. It turns
 * parse errors into false.
 */
package app.util;

import app.protocol.FrameValidator;

import kotlin.text.StringsKt;

public abstract class ApduUtilsKt {
    public static final boolean isSuccessResponse(String response) {
        // A response of 12 characters or fewer is rejected, so substring(8, 12) below stays in
        // range.
        if (response.length() <= 12) {
            return false;
        }
        String status = response.substring(8, 12);
        return status.equals("0400");
    }

    public static final boolean isValidCardResponse(String response) {
        try {
            if (StringsKt.startsWith(response, "1002000A", false)) {
                // Only these two status variants after the prefix are accepted. Any other response
                // with this prefix is rejected at once, without reaching the length and checksum
                // path.
                if (StringsKt.startsWith(response, "1002000A9000", false) || StringsKt.startsWith(response, "1002000A0900", false)) {
                    // Validate the frame without its trailing "03" terminator
                    return StringsKt.endsWith(response, "03", false) && FrameValidator.INSTANCE.isValid(response.substring(0, response.length() - 2));
                }
                return false;
            } else if (response.length() != 18) {
                // Unframed responses must be exactly nine hex bytes, which is 18 characters.
                return false;
            } else {
                // Nine hex bytes: the last one is either the XOR or the sum of the first eight
                int byte1 = Integer.parseInt(response.substring(0, 2), 16);
                int byte2 = Integer.parseInt(response.substring(2, 4), 16);
                int byte3 = Integer.parseInt(response.substring(4, 6), 16);
                int byte4 = Integer.parseInt(response.substring(6, 8), 16);
                int byte5 = Integer.parseInt(response.substring(8, 10), 16);
                int byte6 = Integer.parseInt(response.substring(10, 12), 16);
                int byte7 = Integer.parseInt(response.substring(12, 14), 16);
                int byte8 = Integer.parseInt(response.substring(14, 16), 16);
                int byte9 = Integer.parseInt(response.substring(16, 18), 16);
                // The sum is taken modulo 256, as a one-byte check can hold no more.
                if ((byte1 ^ byte2 ^ byte3 ^ byte4 ^ byte5 ^ byte6 ^ byte7 ^ byte8) == byte9 || ((byte1 + byte2 + byte3 + byte4 + byte5 + byte6 + byte7 + byte8) & 0xFF) == byte9) {
                    // Example: for 01 02 03 04 05 06 07 08, the XOR is 08 and the sum is 36
                    // (0x24), so a last byte of 08 or 24 passes.
                    return true;
                }
                return false;
            }
        } catch (Exception unused) {
            // Non-hex characters make parseInt throw NumberFormatException, which ends here as
            // false.
            return false;
        }
    }
}
