// Stand-in: kotlin.coroutines.Continuation under its minified name (a type alias, so every real
// continuation kotlinx.coroutines hands in is one).
package unnamed

typealias zg0 = kotlin.coroutines.Continuation<Any?>
