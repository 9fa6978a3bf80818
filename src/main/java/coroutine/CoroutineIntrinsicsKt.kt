/*
 * Turns a suspend lambda with a receiver into a coroutine that has not started yet: resuming the
 * returned continuation runs the block, and its result goes to completion.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas build their own continuation through create; anything else gets a
    // wrapper chosen by context.
    if (this is BaseContinuationImpl) {
        return create(receiver, probeCompletion)
    }
    val context = probeCompletion.context
    return if (context === EmptyCoroutineContext) {
        UncheckedCoroutine(probeCompletion, this, receiver)
    } else {
        InterceptedCoroutine(probeCompletion, context, this, receiver)
    }
}
