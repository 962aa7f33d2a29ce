package unnamed

/** SseEventParser's companion object; it holds no members. */
class SseEventParserCompanion
