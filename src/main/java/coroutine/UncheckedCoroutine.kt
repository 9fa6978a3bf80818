/*
 * Runs a suspend block that has no compiled continuation of its own when the context is empty, the
 * one case RestrictedContinuationImpl accepts. The first resume invokes the block with this as its
 * continuation; the second returns the block's value or rethrows its failure as the coroutine's
 * result.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class UncheckedCoroutine<R, T>(
    completion: Continuation<T>,
    private val block: suspend R.() -> T,
    private val receiver: R,
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    // label 0: first resume starts the block, label 1: the block's result arrives, afterwards the coroutine is done
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }

            1 -> {
                label = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
