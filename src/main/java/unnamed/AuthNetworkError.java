package unnamed;

/** The re-sign-in could not reach a verdict (offline, HTTP 429 or 5xx); the session is kept. */
public final class AuthNetworkError implements AuthResult {
    public static final AuthNetworkError INSTANCE = new AuthNetworkError();

    private AuthNetworkError() {
    }

    @Override
    public String toString() {
        return "AuthNetworkError";
    }
}
