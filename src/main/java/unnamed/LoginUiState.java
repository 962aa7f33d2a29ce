/*
 * Immutable holder of the sign-in state that is replaced whole rather than changed. The full
 * constructor sets every field, the int constructor builds a starting state, and copy derives a
 * new state from an old one through a keep mask.
 */
package unnamed;

/**
 * The sign-in screen's state: a request running, the last error, whether credentials are saved on
 * the device, whether the server asked for a second factor, the pending second-factor token the
 * code is sent with, and the server's registration mode ("open", "invite_only" or another value,
 * which hides the register link).
 */
public final class LoginUiState {
    public final boolean isLoading;
    public final String error;
    public final boolean hasSavedCredentials;
    public final boolean twoFactorRequired;
    public final String mfaToken;
    public final String registrationMode;

    public LoginUiState(boolean isLoading, String error, boolean hasSavedCredentials, boolean twoFactorRequired,
            String mfaToken, String registrationMode) {
        this.isLoading = isLoading;
        this.error = error;
        this.hasSavedCredentials = hasSavedCredentials;
        this.twoFactorRequired = twoFactorRequired;
        this.mfaToken = mfaToken;
        this.registrationMode = registrationMode;
    }

    /**
     * The defaults constructor: bit i of {@code defaults} set takes field i's default, a clear bit
     * its zero value. The defaults are the zero values, except that the registration mode is ""
     * (not yet known).
     */
    public LoginUiState(int defaults) {
        // Only mask value 32 is read, so defaults 32 gives registrationMode "" and defaults 0
        // gives null. Every other field is always its zero value, whatever the mask holds.
        this(false, null, false, false, null, (defaults & 32) != 0 ? "" : null);
    }

    /** Copies {@code state}; bit i of {@code keep} set keeps field i of state, clear takes the argument. */
    public static LoginUiState copy(LoginUiState state, boolean isLoading, String error, boolean hasSavedCredentials,
            boolean twoFactorRequired, String mfaToken, String registrationMode, int keep) {
        // Example: keep 62 sets mask values 2 through 32, so it keeps every field except
        // isLoading. Calling copy(state, true, null, false, false, null, null, 62) therefore marks
        // a request running and changes nothing else.
        return new LoginUiState(
                (keep & 1) != 0 ? state.isLoading : isLoading,
                (keep & 2) != 0 ? state.error : error,
                (keep & 4) != 0 ? state.hasSavedCredentials : hasSavedCredentials,
                (keep & 8) != 0 ? state.twoFactorRequired : twoFactorRequired,
                (keep & 16) != 0 ? state.mfaToken : mfaToken,
                (keep & 32) != 0 ? state.registrationMode : registrationMode);
    }
}
