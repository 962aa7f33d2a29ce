package unnamed;

/** Stand-in: Koin's GlobalContext (the started container of the process and its lock). */
public final class GlobalKoin {
    public static final Object lock = new Object();
    public static volatile KoinApp koin;

    private GlobalKoin() {
    }

    /** GlobalContext.get(): the started container; fails when none is started. */
    public static KoinApp get() {
        KoinApp current = koin;
        if (current == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return current;
    }

    /** stopKoin(): closes the started container, so a new one may be started. */
    public static void stop() {
        synchronized (lock) {
            if (koin != null) {
                koin.koin.close();
                koin = null;
            }
        }
    }
}
