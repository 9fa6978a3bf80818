package format

import android.content.Context
import vi.com.locker_set.R

/** A use time in minutes as days, hours and minutes. */
object DurationFormatter {
    fun getStrUseTime(minutes: Long, context: Context): String =
        context.getString(R.string.text_use_time, minutes / 1440, minutes % 1440 / 60, minutes % 60)
}
