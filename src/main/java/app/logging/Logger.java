/*
 * Filters log calls by a minimum level and passes the ones that get through to a subclass's write.
 * The level is fixed at construction. debug, info and error each route through log, which checks
 * isLoggable before calling write. logLazy builds its text only after the same check.
 */
package app.logging;

import app.util.consumer.Supplier;
import kotlin.jvm.internal.Intrinsics;

public abstract class Logger {
    private LogLevel minLevel;

    public Logger(LogLevel level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.minLevel = level;
    }

    private final boolean isLoggable(LogLevel lvl) {
        // Enum comparison follows declaration order. With minLevel INFO, DEBUG gives 1-0 = 1 and
        // is dropped, while ERROR gives 1-2 = -1 and passes.
        return this.minLevel.compareTo(lvl) <= 0;
    }

    private final void log(LogLevel lvl, String msg) {
        if (isLoggable(lvl)) {
            write(lvl, msg);
        }
    }

    public final void debug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel.DEBUG, msg);
    }

    public final void error(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel.ERROR, msg);
    }

    public final void info(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel.INFO, msg);
    }

    public final boolean isEnabled(LogLevel lvl) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        return this.minLevel.compareTo(lvl) <= 0;
    }

    // The message is only built when the level is enabled.
    public final void logLazy(LogLevel lvl, Supplier msg) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isEnabled(lvl)) {
            // The supplier's result is cast to String, so any other type throws ClassCastException
            // here.
            log(lvl, (String) msg.get());
        }
    }

    public abstract void write(LogLevel level, String msg);
}
