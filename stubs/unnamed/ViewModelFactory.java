package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** Stand-in: androidx.lifecycle's ViewModelProvider.Factory under the name the app's files use. */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
