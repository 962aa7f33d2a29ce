package unnamed;

/** A silent re-sign-in that gave a new access token. */
public record AuthSuccess(String token) implements AuthResult {
}
