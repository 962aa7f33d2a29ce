/*
 * Keeps the alert channel that is currently shown and draws it during composition. emit wraps each
 * incoming alert in its own CloseableChannel and hands it to a task that runs under the shared
 * mutex. invoke reads currentValue, passes a non-null value and its payload to the listener, and
 * registers a HostRestarter so the composer can run it again.
 */
package unnamed

class AlertHostController(val listener: AlertContent): AlertHost
{
	val mutex = MutationLock()
	// Null means there is nothing to draw: invoke then closes its group early and never calls the
	// listener.
	val currentValue = StateFactories.createState<CloseableChannel?>(null)

	// Each alert is wrapped in its own channel, and the update runs under mutex at Default
	// priority.
	override suspend fun emit(data: AlertData)
	{
		val request = CloseableChannel(data)
		val block = CoroutineDispatch(this, request, null, 2)
		ScopeUtils.runInScope(MutexTask(MutationPriority.Default, mutex, block, null))
	}

	operator fun invoke(modifier: UiModifier, composer: ComposerHandle, changed: Int)
	{
		composer.startGroup(723898654)
		val dirty = (if (composer.hasChanged(this)) 32 else 16) or changed
		// The composer decides from the dirty bits whether the body runs; if it does not, the
		// group is skipped and only the restarter is re-registered.
		if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18))
		{
			val value = currentValue.value
			if (value == null)
			{
				val scope = composer.endGroup()
				if (scope != null)
				{
					// The early exit registers its restarter with a final argument of 0, while the
					// drawing path at the end registers one with 1.
					scope.block = HostRestarter(this, modifier, changed, 0)
					return
				}
				return
			}
			val payload = value.payload
			listener.render(value, payload, modifier, composer, 384)
		}
		else
			composer.skipGroup()

		val scope = composer.endGroup()
		if (scope != null)
			scope.block = HostRestarter(this, modifier, changed, 1)
	}
}
