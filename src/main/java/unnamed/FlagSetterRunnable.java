package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterRunnable implements Runnable {

  public final byte mode;

  public final AtomicBoolean flag;

  public FlagSetterRunnable(AtomicBoolean atomicBoolean, byte off) {
    super();
    this.mode = off;
    this.flag = atomicBoolean;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        break;
      default:
        break;
    }
    // Always sets the flag whatever the mode, and running again leaves it true.
    flag.set(true);
  }
}
