/*
 * Log severities; Logger compares them by this declaration order, lowest first.
 */
package app.logging;

public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE;
}
