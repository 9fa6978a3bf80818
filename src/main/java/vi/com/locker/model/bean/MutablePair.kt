package vi.com.locker.model.bean

/**
 * Mutable data class pairing a name with an index and a selection value.
 */
data class MutablePair(var name: String, var index: Int, var select: Int)
