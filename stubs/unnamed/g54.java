package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in: a minified merged class. a is androidx.lifecycle's viewModelScope (see ViewModelScopes). */
public final class g54 {
    private g54() {
    }

    public static CoroutineScope a(ViewModel viewModel) {
        return ViewModelScopes.scopeOf(viewModel);
    }
}
