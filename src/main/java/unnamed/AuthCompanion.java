package unnamed;

/** AuthInterceptor's companion object; it holds nothing of its own. */
public final class AuthCompanion {
}
