/*
 * Untyped one-argument function mapping one Object to another, extending Kotlin's Function.
 */
package app.util.consumer;

import kotlin.Function;

public interface Transformer extends Function {
    Object apply(Object value);
}
