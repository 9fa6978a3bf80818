/*
 * Wraps a Java Class and answers whether a value is an instance of it. The a override runs the
 * companion's isInstance against the class that b returns. Listed classes are matched by their
 * list position, primitive classes go through a conversion first, and every other class uses
 * Class.isInstance. equals and hashCode both use the same l3.a_2.b result, so equal references
 * hash alike.
 */
package app.util.check

class ClassReference(private val jClass: Class<*>) : r3.a_2<Any>, n3.c_2 {
    
    override fun a(o: Any?): Boolean = isInstance(o, b())
    
    override fun b(): Class<*> = jClass
    
    /**
     * Only another ClassReference can be equal; the wrapped classes are compared through l3.a_2.b,
     * not directly.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassReference && l3.a_2.b(this) == l3.a_2.b(other)
    
    override fun hashCode(): Int = l3.a_2.b(this).hashCode()
    
    override fun toString() = "$jClass (Kotlin reflection is not available)"
    
    /**
     * The map sends each of the 23 listed classes to its index, 0 through 22; any other class,
     * such as String, gives null.
     */
    companion object {
        // Function interfaces keyed to their arity: the position in the list is the number of parameters
        private val FUNCTION_ARITIES = listOf<Class<*>>(
            m3.a_2::class.java,
            m3.l_2::class.java,
            m3.p_2::class.java,
            m3.q_2::class.java,
            m3.r_2::class.java,
            m3.s_2::class.java,
            m3.t_2::class.java,
            m3.u_2::class.java,
            m3.v_2::class.java,
            m3.w_2::class.java,
            m3.b_2::class.java,
            m3.c_2::class.java,
            m3.d_2::class.java,
            m3.e_2::class.java,
            m3.f_2::class.java,
            m3.g_2::class.java,
            m3.h_2::class.java,
            m3.i_2::class.java,
            m3.j_2::class.java,
            m3.k_2::class.java,
            m3.m_2::class.java,
            m3.n_2::class.java,
            m3.o_2::class.java
        ).mapIndexed { arity, functionClass -> functionClass to arity }.toMap()
        
        fun isInstance(value: Any?, jClass: Class<*>): Boolean {
            // A match such as m3.p_2, stored at index 2, is handed to n3.m_2.c with 2 and never
            // reaches Class.isInstance.
            val arity = FUNCTION_ARITIES[jClass]
            if (arity != null) {
                return n3.m_2.c(value, arity)
            }
            // primitive classes are checked through their boxed type
            val type = if (jClass.isPrimitive) l3.a_2.b(l3.a_2.c(jClass)) else jClass
            // Class.isInstance is false for a null value, and false for every value when the class
            // is primitive, so the conversion above must come first.
            return type.isInstance(value)
        }
    }
}
