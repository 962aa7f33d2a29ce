package unnamed;

/** Stand-in: androidx.fragment's FragmentController over the activity's host. */
public class HostController {
    public final ActivityHost host;
    public final byte kind;

    public HostController(ActivityHost host, byte kind) {
        this.host = host;
        this.kind = kind;
        host.owner.fragmentHost = this;
    }

    /** attachHost: the manager is attached to the host and starts in state 0. */
    public void attachHost() {
        host.manager.attach();
    }

    public void noteStateNotSaved() {
        host.manager.noteStateNotSaved();
    }
}
