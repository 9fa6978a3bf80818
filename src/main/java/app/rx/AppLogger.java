/*
 * Static wrappers over android.util.Log that write under one fixed tag and prefix each message
 * with the module in brackets. A shared enabled flag silences debug and info, but never warn,
 * error or log.
 */
package app.rx;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();
    private static final String TAG = "Vii";
    private static boolean enabled = true;

    private AppLogger() {
    }

    public static void debug(String msg, String module) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (enabled) {
            // A null module prints as "[null] " through string concatenation.
            Log.d(TAG, "[" + module + "] " + msg);
        }
    }

    public static void error(String msg, String module) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.e(TAG, "[" + module + "] " + msg);
    }

    public static void info(String msg, String module) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (enabled) {
            Log.i(TAG, "[" + module + "] " + msg);
        }
    }

    /**
     * The flag is static, so turning it off silences debug and info for every caller in the
     * process.
     */
    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }

    /** Logs one line under the tag alone, without a module. */
    public static void log(String msg) {
        Log.e(TAG, msg);
    }

    public static void warn(String msg, String module) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.w(TAG, "[" + module + "] " + msg);
    }
}
