/*
 * Drives a sign-in screen. It holds a LoginUiState in uiState, exposes it read-only as
 * uiStateFlow, and mirrors the username, pro, logged-in and admin flows of the
 * NotificationProvider passed in. Login, second-factor verification, initial setup and a
 * background heartbeat each run as coroutines on the view model's scope. saveAuthSession writes
 * tokens, role and the typed credentials through sessionStore and then resets the UI state, while
 * logout removes the session keys. pendingCredentials is read by submitVerification and cleared by
 * saveAuthSession and cancelTwoFactor, and pendingJob lets startHeartbeat, stopHeartbeat and
 * onCleared work on one heartbeat job.
 */
package unnamed;

import ai.synelor.app.data.locale.LocaleManager;
import ai.synelor.app.data.model.AuthResponse;
import kotlin.Pair;

public final class AuthViewModel extends BaseViewModel {
  public final NotificationProvider sessionStore;
  public final ApiService authApi;

  public final StateFlowCell uiState;

  public final ReadOnlyStateFlow uiStateFlow;

  public final kotlinx.coroutines.flow.StateFlow usernameFlow;

  public final kotlinx.coroutines.flow.StateFlow proFlow;

  public final kotlinx.coroutines.flow.StateFlow loggedInState;

  public final kotlinx.coroutines.flow.StateFlow adminState;

  public final LocaleManager localeManager;

  /**
   * Username and password pair that submitVerification sends with the code; null means there is
   * nothing to verify against.
   */
  public Pair pendingCredentials;

  /**
   * Current heartbeat job; while it is non-null and active, startHeartbeat returns without
   * launching another.
   */
  public StandaloneJob pendingJob;

  public AuthViewModel(NotificationProvider notificationProvider, ApiService apiService, LocaleManager localeManager) {
    super();
    this.sessionStore = notificationProvider;
    this.authApi = apiService;
    this.localeManager = localeManager;
    uiState = StateFlowFactory.create(new LoginUiState(63));
    uiStateFlow = ObjectsKt.asReadOnly(uiState);
    this.usernameFlow = notificationProvider.usernameFlow;
    this.proFlow = notificationProvider.proFlow;
    this.loggedInState = notificationProvider.loggedInState;
    this.adminState = notificationProvider.adminState;
    LoginUiState value = (LoginUiState) uiState.getValue();
    SecurePrefs prefs =
        notificationProvider.prefs;
    // True only when both saved_username and saved_password exist.
    boolean hasSavedCredentials = prefs.getString("saved_username", null) !=
        null && prefs.getString("saved_password", null) != null;
    // The state is published through replaceValue so that collectors of uiStateFlow can see
    // whether credentials were stored, and it is set before the init coroutine is launched on the
    // next line.
    uiState.replaceValue(null, LoginUiState.copy(value, false, null, hasSavedCredentials, false, null, null, 59));
    CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new AuthInitLambda(this, null, (byte) 4), 3);
  }

  public final void saveAuthSession(AuthResponse authResponse, String username, String password) {
    String token = authResponse.getAccessToken();
    String responseUsername = authResponse.getUsername();
    // A missing access token is stored as an empty string, and a missing response username falls
    // back to the typed one; for example, a null name from the server with "ann" typed stores
    // "ann".
    sessionStore.saveSession(token == null ? "" : token, responseUsername == null ? username : responseUsername);
    String refreshToken = authResponse.getRefreshToken();
    // The refresh token is written only when the response carries one, so this method leaves any
    // earlier stored value untouched otherwise.
    if (refreshToken != null) {
      sessionStore.saveRefreshToken(refreshToken);
    }
    sessionStore.saveRole(authResponse.getRole());
    username.getClass();
    password.getClass();
    // The typed credentials go under the same keys the constructor checks, so a later construction
    // reports saved credentials.
    SecurePrefsEditor edit = sessionStore.prefs.edit();
    edit.put("saved_username", 's', username);
    edit.put("saved_password", 's', password);
    edit.apply();
    // Dropping the pending pair and replacing the state with a fresh LoginUiState ends any
    // second-factor step.
    pendingCredentials = null;
    LoginUiState initial = new LoginUiState(59);
    uiState.replaceValue(null, initial);
  }

  public final void login(String username, String password) {
    username.getClass();
    password.getClass();
    // Only the username is trimmed, so "  ann " becomes "ann"; the password is passed exactly as
    // typed.
    username = StringsKt.trim(username).toString();
    CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new LoginLambda(this, username, password, null, (byte) 23), 3);
  }

  public final void logout() {
    NotificationProvider session = sessionStore;
    SecurePrefsEditor edit = session.prefs
        .edit();
    // Removes only the session keys and leaves saved_username and saved_password, so the
    // constructor's saved-credentials check still finds them.
    edit.remove("jwt_token");
    edit.remove("refresh_token");
    edit.remove("username");
    edit.remove("user_role");
    edit.remove("is_pro");
    edit.apply();
    // Sets the shared logged-in and pro flags to false so that observers of those flows react at
    // once.
    session.loggedInState.setValue(Boolean.FALSE);
    session.proState.setValue(Boolean.FALSE);
  }

  public final void submitVerification(String code) {
    code.getClass();
    LoginUiState state = (LoginUiState) uiState.getValue();
    String mfaToken = state.mfaToken;
    // Does nothing unless the UI state has a second-factor token and pending credentials exist.
    if (mfaToken != null) {
      Pair creds = pendingCredentials;
      if (creds != null) {
        String savedUsername = (String) creds.getFirst();
        String savedPassword = (String) creds.getSecond();
        // The code is sent together with the second-factor token and the stored pair on a
        // coroutine of the view-model scope.
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null,
            new SuspendLambdaBlock(this, mfaToken, code, savedUsername, savedPassword, null, (byte) 4), 3);
      }
    }
  }

  /** Starts the 30-second heartbeat (once; it runs until stopped or the model is cleared). */
  public final void startHeartbeat() {
    StandaloneJob job = pendingJob;
    // A finished or cancelled job counts as stopped and is replaced by a new launch.
    if (job != null && job.isActive()) {
      return;
    }
    pendingJob = new StandaloneJob(CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new SuspendLambda2(this, (byte) 5), 3));
  }

  /** Stops the heartbeat. */
  public final void stopHeartbeat() {
    StandaloneJob job = pendingJob;
    if (job != null) {
      job.cancel(null);
    }
    // Cleared so that the next startHeartbeat launches a fresh job.
    pendingJob = null;
  }

  /** Leaves the two-factor step: the pending credentials are dropped and the sign-in form returns. */
  public final void cancelTwoFactor() {
    pendingCredentials = null;
    LoginUiState state = (LoginUiState) uiState.getValue();
    // Copies the current state rather than building a new one, so fields the copy does not reset
    // are kept.
    uiState.replaceValue(null, LoginUiState.copy(state, false, null, false, false, null, null, 36));
  }

  @Override
  public final void onCleared() {
    // Cancels the heartbeat when the model is cleared, using the same steps as stopHeartbeat.
    CancellableJob job = pendingJob;
    if (job != null) {
      job.cancel(null);
    }
    pendingJob = null;
  }
}
