/*
 * Returns wall-clock milliseconds since the epoch, taken from System.currentTimeMillis.
 */
package unnamed

/** The clock the walk mode reads, so its timing can be told apart from the system's. */
class TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}
