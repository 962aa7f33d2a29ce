package unnamed;

/** Stand-in: androidx.savedstate's SavedStateRegistryOwner under the name DefinitionFactory's view setters take it. */
public interface SavedStateHolder extends androidx.savedstate.SavedStateRegistryOwner {
}
