package unnamed;

/** Stand-in: the owner a back callback of kind 3 is made for (androidx.activity's OnBackPressedCallback owner). */
public interface ResourceOwner {
}
