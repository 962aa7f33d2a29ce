package unnamed

/** The walk-mode voice socket's state. */
enum class ConnectionState { IDLE, CONNECTING, CONNECTED }
