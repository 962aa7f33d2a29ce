/*
 * Runnable that sets the shared AtomicBoolean to true whenever it runs, whichever mode it was
 * built with; this class never resets the flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterRunnable implements Runnable {

  public final byte mode;

  public final AtomicBoolean flag;

  public FlagSetterRunnable(AtomicBoolean flag, byte mode) {
    super();
    this.mode = mode;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        break;
      default:
        break;
    }
    flag.set(true);
  }
}
