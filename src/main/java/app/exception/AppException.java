/*
 * A checked throwable holding only a message; catch (Exception) blocks do not catch it.
 */
package app.exception;

public final class AppException extends Throwable {
    public AppException(String message) {
        super(message);
    }
}
