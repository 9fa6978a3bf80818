/*
 * Checked exception that carries only a message, with no cause.
 */
package app.errors;

public final class ConfigException extends Exception{
    public ConfigException(String msg) {
        super(msg);
    }
}
