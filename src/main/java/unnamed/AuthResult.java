package unnamed;

/**
 * The outcome of a silent re-sign-in: a new access token ({@link AuthSuccess}), a session that
 * can no longer be renewed ({@link AuthExpired}: sign in again), or a failure that may pass
 * ({@link AuthNetworkError}: offline, rate-limited or server error).
 */
public sealed interface AuthResult permits AuthSuccess, AuthExpired, AuthNetworkError {
}
