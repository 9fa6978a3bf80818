/*
 * Untyped value source; Logger.logLazy calls get for its message text.
 */
package app.util.consumer;

import kotlin.Function;

public interface Supplier extends Function {
    Object get();
}
