/*
 * Copies a collection into an array. It treats size as a first guess and trusts the iterator for
 * the real count. When more elements turn up, the array grows by about half; when fewer do, it is
 * trimmed or ended with a null.
 */
package app.util.check

private val EMPTY_ARRAY = emptyArray<Any?>()

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Every empty result is the same shared zero-length array.
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Growth is about 1.5 times, for example i = 10 gives (31) ushr 1 = 15. ushr reads the
            // product as unsigned, so this stays correct until 3i + 1 passes 2^32.
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            // The collection gave fewer elements than its size, so only the filled part is kept.
            if (!it.hasNext()) return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> toArray(collection: Collection<T>, array: Array<T>?): Array<T> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // The caller's array is returned with only slot 0 cleared, and only if it has one.
        if (array.size > 0) array[0] = null as T // null-terminate array
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null as T // null-terminate array
        return array
    }
    // The caller's array is reused when it is large enough; otherwise a new array of the same
    // component type is made through reflection, so the result keeps the runtime element type.
    var result: Array<T> = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // An array filled exactly gets no null marker, even when it is the caller's array.
            if (!it.hasNext()) return result
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize) as Array<T>
        }
        else {
            if (!it.hasNext()) {
                if (result === array) {
                    // Only the slot after the last element is set to null. For example, 3 elements
                    // in an array of 5 clear index 3 and leave index 4 as it was.
                    array[i] = null as T // null-terminated
                    return array
                }
                return result.copyOf(i) as Array<T>
            }
        }
    }
}
