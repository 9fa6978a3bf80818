package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import kotlin.text.StringsKt;

public abstract class SpanUtilsKt {
    public static final SpannableString highlightText(String text, String part, String part2, int color) {
        SpannableString spannableString = new SpannableString(text);
        int start = StringsKt.indexOf(text, part, 0, false);
        // Only the first match is coloured; part and part2 must occur in text, since a -1 start
        // makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(color), start, part.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (part2 != null) {
            int start2 = StringsKt.indexOf(text, part2, 0, false);
            spannableString.setSpan(new ForegroundColorSpan(color), start2, part2.length() + start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
