package unnamed;

/** Stand-in: androidx.lifecycle's LifecycleOwner under the name DefinitionFactory's view setters take it. */
public interface LifecycleHolder extends androidx.lifecycle.LifecycleOwner {
}
