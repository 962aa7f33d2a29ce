package unnamed;

/** Stand-in: androidx.activity's BackEventCompat (where the back gesture is and how far it went). */
public final class ResourceEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public ResourceEvent(float touchX, float touchY, float progress, int swipeEdge) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }
}
