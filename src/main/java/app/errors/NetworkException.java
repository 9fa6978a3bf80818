/*
 * Checked exception that carries only a message, with no cause.
 */
package app.errors;

public final class NetworkException extends Exception{
    public NetworkException(String msg) {
        super(msg);
    }
}
