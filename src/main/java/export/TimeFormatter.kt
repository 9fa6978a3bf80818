package export

import android.content.Context
import app.rx.DateUtil
import format.DurationFormatter

/** The time a box has been in use since it was taken (0: not in use). */
object TimeFormatter {
    fun format(useTime: Long, context: Context): String =
        DurationFormatter.getStrUseTime(DateUtil.minutesSince(useTime), context)
}
