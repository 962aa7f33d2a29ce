package unnamed;

/** Stand-in: androidx.fragment's FragmentActivity.HostCallbacks: the activity and its fragment manager. */
public class ActivityHost {
    public final BaseActivity owner;
    public final FragmentRegistry manager;

    public ActivityHost(BaseActivity owner) {
        this.owner = owner;
        this.manager = new FragmentRegistry(this);
    }
}
