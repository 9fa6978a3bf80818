package util

import android.text.SpannableString
import app.util.SpanUtilsKt

/** The Kotlin call form of app.util.SpanUtilsKt.highlightText. */
fun highlightText(text: String, part: String, part2: String?, color: Int): SpannableString =
    SpanUtilsKt.highlightText(text, part, part2, color)
