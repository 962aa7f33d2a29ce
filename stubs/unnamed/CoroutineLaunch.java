// Stand-in: kotlinx.coroutines' launch (BuildersKt.launch$default) under the name CoroutineLaunch; hands on to
// CoroutineLauncher, which calls kotlinx.coroutines.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLaunch {
    private CoroutineLaunch() {
    }

    /** launch(scope, context, start, block); bit 1 of mask leaves context empty, bit 2 starts DEFAULT. */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
