// Stand-in: the decompiled names of Compose's snapshot mutable state (MutableStateHolder, yb2); thin subclasses
// of androidx.compose.runtime.SnapshotMutableState. mutableStateOf makes a yb2, so it fits either name.
package unnamed

import androidx.compose.runtime.SnapshotMutableState

open class MutableStateHolder<T>(initial: T) : SnapshotMutableState<T>(initial)
open class yb2<T>(initial: T) : MutableStateHolder<T>(initial)
