/*
 * Date and time helpers built on Calendar, Date and SimpleDateFormat, using the device's default
 * time zone and locale. buildCode combines the current month and day, which it reads through month
 * and dayOfMonth. minutesSince measures elapsed whole minutes against currentMillis. parseTime
 * turns text into epoch milliseconds and uses 0 as its failure value.
 */
package app.rx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtil {
    public static final DateUtil INSTANCE = new DateUtil();
    private static String DATE_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";
    private static String DATE_FORMAT = "yyyy/MM/dd";
    private static String DASHED_TIME_FORMAT = "yyyy-MM-dd-HH-mm-ss";

    private DateUtil() {
    }

    // Derives a code from today's month and day of month.
    public static String buildCode() {
        int month = month() + 1;
        int dayOfMonth = dayOfMonth();
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.error("Vi", "-1->month=" + month + ",day=" + dayOfMonth);
        // Example for March 5: month is 3 and day is 5, so startStr is (3+5)*626 = "5008" and
        // endStr is 3*5+626 = "641". The code becomes "50" + "41" + "08" = "504108".
        String startStr = String.valueOf((month + dayOfMonth) * 626);
        String endStr = String.valueOf((month * dayOfMonth) + 626);
        appLogger.error("Vi", "-2->startStr=" + startStr);
        appLogger.error("Vi", "-3->endStr=" + endStr);
        String parseEnd = endStr.substring(endStr.length() - 2, endStr.length());
        Intrinsics.checkNotNullExpressionValue(parseEnd, "this as java.lang.String…ing(startIndex, endIndex)");
        // startStr ranges from 1252 to 26918 and endStr from 627 upward, so both have at least
        // three digits. These substrings therefore never throw, and the code is always six
        // characters.
        String startPrefix = startStr.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(startPrefix, "this as java.lang.String…ing(startIndex, endIndex)");
        String startSuffix = startStr.substring(startStr.length() - 2, startStr.length());
        Intrinsics.checkNotNullExpressionValue(startSuffix, "this as java.lang.String…ing(startIndex, endIndex)");
        String code = startPrefix + parseEnd + startSuffix;
        appLogger.error("Vi", "-5->parseEnd=" + parseEnd);
        appLogger.error("Vi", "-4->parseStart=" + code);
        return code;
    }

    public static String currentTime() {
        String format = new SimpleDateFormat("HH:mm:ss").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "df.format(Date())");
        return format;
    }

    public static long currentMillis() {
        return new Date().getTime();
    }

    public static int dayOfMonth() {
        // Field 5 is Calendar.DAY_OF_MONTH, counted from 1.
        return Calendar.getInstance().get(5);
    }

    public static String format(String format) {
        String formatted = new SimpleDateFormat(format).format(new Date());
        Intrinsics.checkNotNullExpressionValue(formatted, "df.format(Date())");
        return formatted;
    }

    /** The clock text, with the date-time pattern. */
    public static String format() {
        return format(DATE_TIME_FORMAT);
    }

    public static String getDashedTimeFormat() {
        return DASHED_TIME_FORMAT;
    }

    public static String getDateFormat() {
        return DATE_FORMAT;
    }

    public static long minutesSince(long since) {
        // A start of 0 yields 0. Otherwise integer division truncates, so 150,000 ms elapsed gives
        // 2.
        return since == 0 ? 0L : (INSTANCE.currentMillis() - since) / 60000;
    }

    public static int month() {
        // Field 2 is Calendar.MONTH, which is zero-based, so January is 0; buildCode adds 1.
        return Calendar.getInstance().get(2);
    }

    public static long parseTime(String time, String pattern) {
        Date parse = null;
        try {
            if (pattern == null) {
                pattern = "yyyy-MM-dd";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            if (time == null) {
                time = "";
            }
            // SimpleDateFormat.parse reads from the start of the text and may ignore trailing
            // text. A ParseException is printed and leaves parse null, so the method returns 0.
            parse = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse != null ? parse.getTime() : 0L;
    }
}
