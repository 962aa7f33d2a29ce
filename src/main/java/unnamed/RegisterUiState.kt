package unnamed

/** The register form's state: a request running, and the message that replaces the form once set. */
data class RegisterUiState(
    val isLoading: Boolean = false,
    val message: String? = null,
) {
    /** The finished state: the message shown, nothing running. The mask only marks isLoading as default. */
    constructor(message: String?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(false, message)
}
