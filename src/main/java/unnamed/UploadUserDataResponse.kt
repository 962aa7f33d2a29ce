package unnamed

/** files holds the stored names; descriptions maps a stored name to the parser's summary. */
data class UploadUserDataResponse(
    val files: List<String> = emptyList(),
    val descriptions: Map<String, String> = emptyMap(),
)
