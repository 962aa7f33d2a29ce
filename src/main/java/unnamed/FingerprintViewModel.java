/*
 * Holds the state of a fingerprint prompt in separate state cells for status, message, icon and a
 * success flag, plus an enabled flag viewed through fingerprintHelper. Besides the constructor's
 * initial values, updateState is the only writer. It publishes the new status and message, then
 * derives the icon and the success flag from the transition between the status field and the new
 * status. It stores the new status last, so the next call sees it as the previous one. Each *Ref
 * field points to the same cell as its partner.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FingerprintViewModel extends BaseViewModel {

  public final Function1 scope;

  public boolean firstRun;

  public final StateFlowCell fingerprintEnabled;

  public final StateFlowView fingerprintHelper;

  /**
   * The previous status used for transition lookups; it starts at NONE and changes only at the end
   * of updateState.
   */
  public FingerprintStatus status;

  public final StateFlowCell statusState;

  public final StateFlowCell statusStateRef;

  public final StateFlowCell messageState;

  public final StateFlowCell messageStateRef;

  public final StateFlowCell iconState;

  public final StateFlowCell iconStateRef;

  public final StateFlowCell successState;

  public final StateFlowCell successStateRef;

  public FingerprintViewModel() {
    super();
    scope = FingerprintDefaults.INSTANCE;
    firstRun = true;
    fingerprintEnabled = StateFlowFactory.create(Boolean.FALSE);
    StateFlowView helper = new StateFlowView(fingerprintEnabled, (byte) 0);
    fingerprintHelper = helper;
    status = FingerprintStatus.NONE;
    statusState = StateFlowFactory.create(FingerprintStatus.NONE);
    statusStateRef = statusState;
    messageState = StateFlowFactory.create(new Pair("", Boolean.FALSE));
    messageStateRef = messageState;
    iconState = StateFlowFactory.create(0);
    iconStateRef = iconState;
    successState = StateFlowFactory.create(Boolean.FALSE);
    successStateRef = successState;
  }

  public final void updateState(FingerprintStatus newStatus, CharSequence message) {
    message.getClass();
    StateFlowCell statusFlow = statusState;
    statusFlow.getClass();
    statusFlow.replaceValue(null, newStatus);
    // The pair's flag is true only for FINGERPRINT_ERROR.
    Pair messagePair = new Pair(message, newStatus == FingerprintStatus.FINGERPRINT_ERROR);
    StateFlowCell messageFlow = messageState;
    messageFlow.getClass();
    messageFlow.replaceValue(
        null,
        messagePair);
    FingerprintStatus previousStatus = this.status;
    FingerprintStatus fingerprint = FingerprintStatus.FINGERPRINT;
    FingerprintStatus none = FingerprintStatus.NONE;
    // Drawable for the transition from the previous status to the new one, 0 for none
    int iconRes =
        previousStatus == none && newStatus == fingerprint ? 2131230808
            : previousStatus == fingerprint && newStatus == FingerprintStatus.FINGERPRINT_ERROR ? 2131230807
            : previousStatus == FingerprintStatus.FINGERPRINT_ERROR && newStatus == fingerprint
                || previousStatus == fingerprint && newStatus == FingerprintStatus.FINGERPRINT_AUTHENTICATED ? 2131230808 : 0;
    StateFlowCell iconFlow = iconState;
    iconFlow.getClass();
    // For example, NONE to FINGERPRINT and FINGERPRINT to FINGERPRINT_AUTHENTICATED share one
    // drawable, while any transition not listed, such as NONE to NONE, gives 0.
    iconFlow.replaceValue(null, iconRes);
    previousStatus = this.status;
    // True for FINGERPRINT to FINGERPRINT_ERROR and back, and false for FINGERPRINT_AUTHENTICATED;
    // status still holds the previous value here.
    Boolean success =
        previousStatus == fingerprint && newStatus == FingerprintStatus.FINGERPRINT_ERROR
            || previousStatus == FingerprintStatus.FINGERPRINT_ERROR && newStatus == fingerprint;
    StateFlowCell successFlow = successState;
    successFlow.getClass();
    successFlow.replaceValue(null, success);
    // Assigned last, so both derivations above compare against the status from before this call.
    this.status = newStatus;
  }
}
