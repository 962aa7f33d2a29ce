// Stand-in: kotlin's Ref.ObjectRef (a captured var shared between lambdas) under the name
// MessageHolder, with its element as value.
package unnamed

class MessageHolder {
    @JvmField
    var value: Any? = null
}
