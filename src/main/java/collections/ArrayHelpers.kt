package collections

// Creates an array of the same component type as the reference array
@Suppress("UNCHECKED_CAST")
fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T?> {
    // The runtime component type of reference is used, which may be narrower than T.
    return java.lang.reflect.Array.newInstance(reference::class.java.componentType, size) as Array<T?>;
}
