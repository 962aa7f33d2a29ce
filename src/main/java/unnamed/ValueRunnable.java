/*
 * A Runnable that calls p() on the wrapped Coroutine when run. Every kind, including values above
 * 1, takes the same path.
 */
package unnamed;

public final class ValueRunnable implements Runnable {
    public final byte kind;
    public final Coroutine value;

    public ValueRunnable(Coroutine coroutine, byte kind) {
        this.kind = kind;
        this.value = coroutine;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Coroutine coroutine = this.value;
        switch (b) {
            case 0:
                coroutine.p();
                break;
            case 1:
                coroutine.p();
                break;
            default:
                coroutine.p();
                break;
        }
    }
}
