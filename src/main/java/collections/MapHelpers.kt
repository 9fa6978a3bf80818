/*
 * Builds read-only maps from pairs, using emptyMap for zero entries and, where sizes are known, a
 * one-entry map for one pair. Otherwise it uses an insertion-ordered LinkedHashMap filled by
 * putAllPairs, where a repeated key keeps the last value.
 */
package collections

@Suppress("UNCHECKED_CAST")
fun <K, V> emptyMap(): Map<K, V> = EmptyMap as Map<K, V>;

inline fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> {
    return if (pairs.size > 0) pairs.toMapFromArrayTo(LinkedHashMap<K, V>(mapCapacity(pairs.size))) else emptyMap()
}

inline fun <K, V> Map<K, V>.optimizeMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> this
    }
}

inline fun <K, V> MutableMap<K, V>.putAllPairs(pairs: Iterable<Pair<K, V>>) {
    for ((k, v) in pairs) {
        put(k, v)
    }
}

inline fun <K, V> MutableMap<K, V>.putAllPairs(pairs: Array<out Pair<K, V>>) {
    for ((k, v) in pairs) {
        put(k, v)
    }
}

inline fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    if (this is Collection<Pair<K, V>>) {
        return when (size) {
            0 -> emptyMap()
            1 -> mapOf(if (this is List<Pair<K, V>>) this.get(0) else iterator().next())
            else -> toMapTo(LinkedHashMap<K, V>(mapCapacity(size)))
        }
    }
    // A plain Iterable has no known size, so its pairs are collected first and the result is then
    // reduced by optimizeMap.
    return toMapTo(LinkedHashMap<K, V>()).optimizeMap()
}

inline fun <K, V> Iterable<Pair<K, V>>.toMapTo(destination: MutableMap<K, V>): MutableMap<K, V> {
    destination.putAllPairs(this)
    return destination
}

inline fun <K, V> Array<out Pair<K, V>>.toMapFromArrayTo(destination: MutableMap<K, V>): MutableMap<K, V> {
    destination.putAllPairs(this)
    return destination
}
