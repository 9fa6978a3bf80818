/*
 * Untyped two-argument function on Object values, extending Kotlin's Function.
 */
package app.util.consumer;

import kotlin.Function;

public interface BiFunction extends Function {
    Object apply(Object first, Object second);
}
