package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory that runs each task on a new WorkerThread and sets no name or priority of its own.
 */
public final class WrappingThreadFactory implements ThreadFactory {

  public WrappingThreadFactory() {
    super();
  }

  @Override
  public final Thread newThread(Runnable r) {
    return new WorkerThread(r);
  }
}
