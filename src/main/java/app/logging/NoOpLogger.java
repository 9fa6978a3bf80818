/*
 * Logger that discards everything: the NONE threshold blocks debug, info and error, and write does
 * nothing.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpLogger extends Logger {
    public NoOpLogger() {
        super(LogLevel.NONE);
    }

    @Override
    public void write(LogLevel level, String msg) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
