package unnamed

data class NudgeResponse(val nudge: String?)
