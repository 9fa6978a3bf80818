/*
 * Declares no members of its own; it only extends Kotlin's Function.
 */
package app.util.consumer;

import kotlin.Function;

public interface MarkerM extends Function {}
