/*
 * Builds a StackTraceElement for a suspended coroutine from the DebugMetadata annotation on its
 * continuation class, using the reflected label field to pick the current line.
 */
package coroutine

import kotlin.coroutines.jvm.internal.DebugMetadata

private fun getDebugMetadata(continuation: SuspendContinuation): DebugMetadata? {
    return continuation.javaClass.getAnnotation(DebugMetadata::class.java)
}

private fun getLabelIndex(continuation: SuspendContinuation): Int {
    val raw = try {
        continuation.javaClass.getDeclaredField("label").apply {
            isAccessible = true
        }.get(continuation) as? Int ?: 0
    } catch (e: Exception) {
        return -1
    }

    // The stored label is one past the index into DebugMetadata.l, so label 3 reads l[2]; a
    // missing or non-Int label gives 0 and thus -1.
    return raw - 1
}

fun getStackTraceElement(continuation: SuspendContinuation): StackTraceElement? {
    val debugMetadata = getDebugMetadata(continuation) ?: return null

    if (debugMetadata.v < 1) return null

    val labelIndex = getLabelIndex(continuation)
    // A negative index, from failed reflection or a zero label, reports line -1.
    val lineNumber = if (labelIndex < 0) -1 else debugMetadata.l[labelIndex]
    // Prefix the class name with the module name when one is known
    val moduleName = ModuleNameLookup.getModuleName(continuation)
    val declaringClass = if (moduleName == null) debugMetadata.c else moduleName + "/" + debugMetadata.c

    return StackTraceElement(
        declaringClass,
        debugMetadata.m,
        debugMetadata.f,
        lineNumber
    )
}
