package app.util;

import app.protocol.FrameValidator;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class ApduUtilsKt {
    public static final boolean isSuccessResponse(String str) {
        // The status sits at hex characters 8 to 11, so something must follow it; exactly twelve
        // characters is rejected.
        if (str.length() <= 12) {
            return false;
        }
        String substring = str.substring(8, 12);
        return substring.equals("0400");
    }

    public static final boolean isValidCardResponse(String str) {
        try {
            // Frames with this header are judged only by the prefix and frame rules below; the
            // nine-byte check is never tried.
            if (StringsKt.startsWith(str, "1002000A", false)) {
                if (StringsKt.startsWith(str, "1002000A9000", false) || StringsKt.startsWith(str, "1002000A0900", false)) {
                    // Validate the frame without its trailing "03" terminator
                    return StringsKt.endsWith(str, "03", false) && FrameValidator.INSTANCE.isValid(str.substring(0, str.length() - 2));
                }
                return false;
            } else if (str.length() != 18) {
                return false;
            } else {
                // Nine hex bytes: the last one is either the XOR or the sum of the first eight
                String substring = str.substring(0, 2);
                int parseInt = Integer.parseInt(substring, CharsKt.checkRadix(16));
                String substring2 = str.substring(2, 4);
                int parseInt2 = Integer.parseInt(substring2, CharsKt.checkRadix(16));
                String substring3 = str.substring(4, 6);
                int parseInt3 = Integer.parseInt(substring3, CharsKt.checkRadix(16));
                String substring4 = str.substring(6, 8);
                int parseInt4 = Integer.parseInt(substring4, CharsKt.checkRadix(16));
                String substring5 = str.substring(8, 10);
                int parseInt5 = Integer.parseInt(substring5, CharsKt.checkRadix(16));
                String substring6 = str.substring(10, 12);
                int parseInt6 = Integer.parseInt(substring6, CharsKt.checkRadix(16));
                String substring7 = str.substring(12, 14);
                int parseInt7 = Integer.parseInt(substring7, CharsKt.checkRadix(16));
                String substring8 = str.substring(14, 16);
                int parseInt8 = Integer.parseInt(substring8, CharsKt.checkRadix(16));
                String substring9 = str.substring(16, 18);
                int parseInt9 = Integer.parseInt(substring9, CharsKt.checkRadix(16));
                // The sum is taken modulo 256, as a one-byte check can hold no more.
                if ((parseInt ^ parseInt2 ^ parseInt3 ^ parseInt4 ^ parseInt5 ^ parseInt6 ^ parseInt7 ^ parseInt8) == parseInt9 || ((parseInt + parseInt2 + parseInt3 + parseInt4 + parseInt5 + parseInt6 + parseInt7 + parseInt8) & 0xFF) == parseInt9) {
                    return true;
                }
                return false;
            }
        } catch (Exception unused) {
            return false;
        }
    }
}
