/*
 * Gives the Java view models a common parent; the constructor only calls ViewModel's.
 */
package unnamed;

/**
 * The app's view model base: androidx.lifecycle.ViewModel under the name the Java view models
 * extend (AuthViewModel, PendingJournalViewModel, ContactPickerViewModel). Adds nothing.
 */
public abstract class BaseViewModel extends androidx.lifecycle.ViewModel {
    public BaseViewModel() {
        super();
    }
}
