/*
 * Checked exception pairing a message with the exception that caused it.
 */
package app.errors;

public final class WrappedException extends Exception{
    public WrappedException(String msg, Exception e) {
        super(msg, e);
    }
}
