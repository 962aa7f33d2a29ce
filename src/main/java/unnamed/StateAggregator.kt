/*
 * Exposes a value backed by state. runRefresh touches each source and then, even if that throws,
 * clears isLoading and reports the current value to onValueChanged, together with whether the
 * calling context is still active.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class StateAggregator(val sources: List<StateSource>, value: Any?, val transform: TransformSpec, options: AggregatorOption?, val onValueChanged: ValueListener, context: AggregatorContext?):
	ObservableValue
{
	val state = StateFactories.createState(value)
	override fun getValue() = state.value

	var isLoading = true

	suspend fun runRefresh()
	{
		try
		{
			val items = sources
			val count = items.size
			for (index in 0 until count)
			{
				// Fails with a NullPointerException on a missing source
				items[index].javaClass
			}
		}
		finally
		{
			// Because this is read inside finally, a refresh that fails or is cancelled still
			// produces a report that carries this flag.
			val active = JobChecks.isActive(coroutineContext)
			isLoading = false
			onValueChanged.onValue(RefreshResult(state.value, active))
		}
	}
}
