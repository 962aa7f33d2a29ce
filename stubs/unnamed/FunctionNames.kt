// Stand-in: kotlin's Function2 under the names Lambda2 and TwoArgFunction. TwoArgFunction is the
// Function2 some files implement as combine and others as invoke: each hands on to the other.
package unnamed

typealias Lambda2 = Function2<Any?, Any?, Any?>

interface TwoArgFunction : Function2<Any?, Any?, Any?> {
    fun combine(first: Any?, second: Any?): Any? = invoke(first, second)

    override fun invoke(first: Any?, second: Any?): Any? = combine(first, second)
}

typealias TriFunction = Function3<Any?, Any?, Any?, Any?>

/** Function3 implemented as apply3. */
interface Callback3 : Function3<Any?, Any?, Any?, Any?> {
    fun apply3(first: Any?, second: Any?, third: Any?): Any?

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = apply3(first, second, third)
}
