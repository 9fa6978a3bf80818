package app.util;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import kotlin.text.StringsKt;

public abstract class SpanUtilsKt {
    public static final SpannableString highlightText(String str, String str2, String str3, int i) {
        SpannableString spannableString = new SpannableString(str);
        int t = StringsKt.indexOf((CharSequence) str, str2, 0, false);
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Only the first match is coloured; str2 and str3 must
        // occur in str, since a -1 start makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(i), t, str2.length() + t, 33);
        if (str3 != null) {
            int t2 = StringsKt.indexOf((CharSequence) str, str3, 0, false);
            spannableString.setSpan(new ForegroundColorSpan(i), t2, str3.length() + t2, 33);
        }
        return spannableString;
    }
}
