package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in: androidx.lifecycle's viewModelScope under another name (see ViewModelScopes). */
public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelScopes.scopeOf(viewModel);
    }
}
