// Stand-in: koin-androidx-compose's koinViewModel for the plain UI runtime: the view model is got from the
// started container (GlobalKoin) once and remembered by the composition.
package org.koin.androidx.compose

import androidx.compose.runtime.remember
import org.koin.core.qualifier.Qualifier

inline fun <reified T : Any> koinViewModel(qualifier: Qualifier? = null): T =
    remember(qualifier) { unnamed.GlobalKoin.get().koin.get<T>(qualifier) }
