// Stand-in for Compose's state holders (Compose is not served in a form this host can load).
package androidx.compose.runtime

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

private class PlainMutableState<T>(override var value: T) : MutableState<T>

fun <T> mutableStateOf(value: T): MutableState<T> = PlainMutableState(value)
