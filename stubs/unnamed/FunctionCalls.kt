// Stand-in support: calls the files' function objects. A kotlin FunctionN is invoked directly; any other object is
// called through the single abstract method of arity N of an interface it implements (the tree's minified
// function interfaces, e.g. k81.c(a, b)), found once per class.
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Modifier as JavaModifier
import java.util.concurrent.ConcurrentHashMap

object FunctionCalls {
    private val methods = ConcurrentHashMap<Pair<Class<*>, Int>, Any>()
    private val NONE = Any()

    /** Whether [fn] can be called with [arity] arguments. */
    @JvmStatic fun accepts(fn: Any?, arity: Int): Boolean = fn != null && (kotlinArity(fn, arity) || find(fn.javaClass, arity) != null)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun call(fn: Any?, vararg args: Any?): Any? {
        if (fn == null) return null
        if (kotlinArity(fn, args.size)) return when (args.size) {
            0 -> (fn as Function0<Any?>).invoke()
            1 -> (fn as Function1<Any?, Any?>).invoke(args[0])
            2 -> (fn as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
            3 -> (fn as Function3<Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2])
            else -> (fn as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], args[3])
        }
        val m = find(fn.javaClass, args.size) ?: throw IllegalArgumentException("Not a function of ${args.size} arguments: $fn")
        return m.invoke(fn, *args)
    }

    private fun kotlinArity(fn: Any, n: Int): Boolean = when (n) {
        0 -> fn is Function0<*>
        1 -> fn is Function1<*, *>
        2 -> fn is Function2<*, *, *>
        3 -> fn is Function3<*, *, *, *>
        4 -> fn is Function4<*, *, *, *, *>
        else -> false
    }

    private fun find(cls: Class<*>, n: Int): Method? {
        val found = methods.getOrPut(cls to n) {
            var result: Method? = null
            for (itf in allInterfaces(cls)) {
                val abstract = itf.methods.filter { JavaModifier.isAbstract(it.modifiers) }
                if (abstract.size == 1 && abstract[0].parameterCount == n) { result = abstract[0]; break }
            }
            result ?: NONE
        }
        return found as? Method
    }

    private fun allInterfaces(cls: Class<*>): List<Class<*>> {
        val out = LinkedHashSet<Class<*>>()
        fun add(c: Class<*>) { if (out.add(c)) c.interfaces.forEach { add(it) } }
        var c: Class<*>? = cls
        while (c != null) { c.interfaces.forEach { add(it) }; c = c.superclass }
        return out.toList()
    }
}
