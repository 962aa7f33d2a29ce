package unnamed;

/** Stand-in: androidx.work's NetworkState (with the blocked flag the network tracker keeps). */
public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;
    public final boolean blocked;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming, boolean blocked) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
        this.blocked = blocked;
    }

    /**
     * Blocked counts in equality too, so a change in it alone makes two states differ.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState state = (NetworkState) other;
        return connected == state.connected && validated == state.validated && metered == state.metered
                && notRoaming == state.notRoaming && blocked == state.blocked;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(connected, validated, metered, notRoaming, blocked);
    }
}
