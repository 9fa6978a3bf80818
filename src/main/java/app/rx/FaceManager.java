/*
 * Removes stored faces through a helper class loaded by name with reflection, calling its
 * deleteFace or clearAllFaces method. deleteFace trims its input and acts only on texts that
 * isFaceId accepts. Any lookup or invocation failure is caught and wrapped by
 * ResultKt.createFailure, whose result is discarded, so callers never see an error.
 */
package app.rx;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FaceManager {
    public static final FaceManager INSTANCE = new FaceManager();

    private FaceManager() {
    }

    // A face id is "face_" followed by one or more digits.
    private static boolean isFaceId(String text) {
        // The prefix match ignores case, so "FACE_12" passes. "face_" alone fails the length
        // check, and "face_1a" fails on the letter.
        if (StringsKt.startsWith(text, "face_", true)) {
            if (text.length() <= 5) {
                return false;
            }
            String substring = text.substring(5);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            int i = 0;
            while (i < substring.length()) {
                if (!Character.isDigit(substring.charAt(i))) {
                    return false;
                }
                i++;
            }
            return true;
        }
        return false;
    }

    public static void clearFaces() {
        try {
            Class<?> cls = Class.forName("vi.com.locker_face.FaceRecognitionHelper");
            Object helper = cls.getField("INSTANCE").get(null);
            // The helper's static INSTANCE field supplies the receiver, and a null parameter array
            // selects the no-argument method.
            cls.getDeclaredMethod("clearAllFaces", null).invoke(helper, null);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public static void deleteFace(String text) {
        String faceId;
        if (text != null) {
            faceId = StringsKt.trim(text).toString();
        } else {
            faceId = null;
        }
        if (faceId == null) {
            faceId = "";
        }
        if (faceId.length() == 0) {
            return;
        }
        if (isFaceId(faceId)) {
            try {
                Class<?> cls = Class.forName("vi.com.locker_face.FaceRecognitionHelper");
                Object helper = cls.getField("INSTANCE").get(null);
                cls.getDeclaredMethod("deleteFace", String.class).invoke(helper, faceId);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }
}
