/*
 * Job completion handler that resumes the stored continuation with Unit, whatever the cause and
 * ignoring the Throwable; it reports false from isOnCancelling.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeOnCancelHandler extends JobCompletionNode {

  public final ResumableContinuation continuation;

  public ResumeOnCancelHandler(ResumableContinuation continuation) {
    super();
    this.continuation = continuation;
  }

  @Override
  public final boolean isOnCancelling() {
    return false;
  }

  @Override
  public final void handle(Throwable cause) {
    ResumableContinuation cont = continuation;
    Unit unit = Unit.INSTANCE;
    cont.resumeWith(unit);
  }
}
