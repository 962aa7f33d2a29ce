package unnamed;

/** Stand-in: androidx.lifecycle.ViewModel under the name the Java view models extend; the served class does the work. */
public abstract class BaseViewModel extends androidx.lifecycle.ViewModel {
}
