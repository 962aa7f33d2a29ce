// Stand-in: kotlinx.coroutines' launch$default under the name Launchers; the same as Coroutines.launch.
package unnamed

typealias Launchers = Coroutines
