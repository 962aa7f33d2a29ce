// Stand-in: kotlinx.coroutines' CoroutineScope under the names the files give it (type aliases).
package unnamed

typealias ni0 = kotlinx.coroutines.CoroutineScope
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineScopeRef = kotlinx.coroutines.CoroutineScope
typealias FlowCollectorScope = kotlinx.coroutines.CoroutineScope
