/*
 * Holds a layer's transform in three sets of fields: targets, animated values and lazily built
 * animatable properties. Offsets and pivots are packed into Longs with PackedFloats.pack, and the
 * centered pivot (0.5, 0.5) is the default. The mode is kept in an observable state of
 * FavoriteIconCache values. animateAll copies the current values into the animated fields and
 * snaps every animatable to the targets. It then runs a catch-up step only when the state is
 * MutatingPendingCatchUp.
 */
package unnamed

class AnimationController {
    @JvmField
    var pendingWork: PendingWork? = null

    @JvmField
    var targetLayer: TargetLayer? = null

    @JvmField
    var onStart: StartCallback? = null

    @JvmField
    var onEnd: EndCallback? = null

    @JvmField
    val state = StateFactories.mutableStateOf(FavoriteIconCache.Idle)

    @JvmField
    val currentValues = AnimatableValue(1)

    @JvmField
    val id = IdGenerator.next()

    @JvmField
    var lastUpdateNanos: Long = 0L

    @JvmField
    var scaleX = 1.0f

    @JvmField
    var scaleY = 1.0f

    @JvmField
    var offset = PackedFloats.pack(0.5f, 0.5f)

    @JvmField
    var pivot = 0L

    @JvmField
    var targetScaleX = 1.0f

    @JvmField
    var targetScaleY = 1.0f

    @JvmField
    var targetIntOffset = 0L

    @JvmField
    var targetOffset = 0L

    @JvmField
    var targetPivot = PackedFloats.pack(0.5f, 0.5f)

    @JvmField
    var animatedScaleX = 1.0f

    @JvmField
    var animatedScaleY = 1.0f

    @JvmField
    var animatedOffset = 0L

    @JvmField
    var animatedPivot = PackedFloats.pack(0.5f, 0.5f)

    /**
     * Each animatable is built on first access of value without synchronization
     * (LazyThreadSafetyMode.NONE), so first access must not race across threads.
     */
    @JvmField
    val scaleXAnimatable = StateFactories.lazy(LazyThreadSafetyMode.NONE, InitializerLambda(21))

    @JvmField
    val scaleYAnimatable = StateFactories.lazy(LazyThreadSafetyMode.NONE, InitializerLambda(22))

    @JvmField
    val intOffsetAnimatable = StateFactories.lazy(LazyThreadSafetyMode.NONE, InitializerLambda(23))

    @JvmField
    val offsetAnimatable = StateFactories.lazy(LazyThreadSafetyMode.NONE, InitializerLambda(24))

    @JvmField
    val pivotAnimatable = StateFactories.lazy(LazyThreadSafetyMode.NONE, InitializerLambda(25))

    init {
        ControllerCallback(this, 9)
    }

    fun getState(): FavoriteIconCache = state.value as FavoriteIconCache

    fun isHandoff(): Boolean = getState() == FavoriteIconCache.Handoff

    /**
     * True for any of the three mutating states, so a pending or running catch-up already counts
     * as mutating.
     */
    fun isMutating(): Boolean = when (getState()) {
        FavoriteIconCache.MutatingPendingCatchUp,
        FavoriteIconCache.MutatingCatchingUp,
        FavoriteIconCache.Mutating -> true
        else -> false
    }

    suspend fun animateAll() {
        // Targets are read into locals before the first snapTo suspends, so writes to the target
        // fields during this call do not change what is snapped.
        val scaleXTarget = targetScaleX
        val scaleYTarget = targetScaleY
        val intOffsetTarget = targetIntOffset
        val offsetTarget = targetOffset
        val pivotTarget = targetPivot

        val values = currentValues
        // A value that is not set falls back to identity: scale 1, offset 0, and pivot centered at
        // (0.5, 0.5).
        animatedScaleX = if (values.hasScaleX()) (values.scaleXState as FloatHolder).floatValue() else 1.0f
        animatedScaleY = if (values.hasScaleY()) (values.scaleYState as FloatHolder).floatValue() else 1.0f
        animatedOffset = if (values.hasOffset()) {
            ((values.offsetState as MutableValue).value as OffsetValue).packed
        } else {
            0L
        }
        animatedPivot = if ((values.pivotSet as MutableValue).value as Boolean) {
            ((values.pivotState as MutableValue).value as PivotValue).packed
        } else {
            PackedFloats.pack(0.5f, 0.5f)
        }

        (scaleXAnimatable.value as AnimatedProperty).snapTo(scaleXTarget)
        (scaleYAnimatable.value as AnimatedProperty).snapTo(scaleYTarget)
        (intOffsetAnimatable.value as AnimatedProperty).snapTo(IntOffsetValue(intOffsetTarget))
        (offsetAnimatable.value as AnimatedProperty).snapTo(OffsetValue(offsetTarget))
        (pivotAnimatable.value as AnimatedProperty).snapTo(PivotValue(pivotTarget))

        // Only a pending catch-up goes on; every other state returns once the five snaps finish.
        if (getState() != FavoriteIconCache.MutatingPendingCatchUp) {
            return
        }
        state.value = FavoriteIconCache.MutatingCatchingUp
        ScopeRunner.runCatchUp(CatchUpBlock(this, null, 11))
        // The state is checked again because the catch-up block may have moved it. Mutating is set
        // only if it is still MutatingCatchingUp.
        if (getState() == FavoriteIconCache.MutatingCatchingUp) {
            state.value = FavoriteIconCache.Mutating
        }
    }
}
