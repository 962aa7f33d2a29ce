/*
 * One stateless instance stands for every expiry, so callers can compare with INSTANCE or check
 * the type.
 */
package unnamed;

/** The session can no longer be renewed; the user must sign in again. */
public final class AuthExpired implements AuthResult {
    public static final AuthExpired INSTANCE = new AuthExpired();

    private AuthExpired() {
    }

    @Override
    public String toString() {
        return "AuthExpired";
    }
}
