/*
 * Checked exception that carries only a message, with no cause.
 */
package app.errors;

public final class ValidationException extends Exception{
    public ValidationException(String msg) {
        super(msg);
    }
}
