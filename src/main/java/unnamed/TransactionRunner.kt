/*
 * Executes SQL on one pooled connection, which unwrap exposes. usePrepared prepares a statement,
 * runs a block on it and closes the statement on both success and failure. withTransaction begins
 * a transaction in the requested mode and runs the block with a scope that wraps this runner. It
 * marks the transaction successful only when the block returns, and it always ends the
 * transaction; runTransaction delegates to it.
 */
package unnamed

import java.lang.reflect.Method

/**
 * Runs prepared statements and transactions on one pooled SQLite connection.
 */
class TransactionRunner(val connection: PooledConnection) : PooledConnectionOwner, StatementExecutor {

    override fun unwrap(): PooledConnection = connection

    override suspend fun usePrepared(sql: String, block: (SqlStatement) -> Any?): Any? {
        val statement = connection.prepare(sql)
        // On failure the statement is closed with the thrown exception passed along, and then the
        // exception propagates; on success it is closed with no cause before the result is
        // returned.
        val result = try {
            block(statement)
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                Utilities.closeFinally(statement, e)
            }
        }
        Utilities.closeFinally(statement, null)
        return result
    }

    suspend fun inTransaction(): Boolean = connection.sqlite.inTransaction()

    suspend fun withTransaction(mode: TransactionMode, block: suspend (TransactionScopeImpl) -> Any?): Any? {
        val wrapper = connection.sqlite
        // The result is not used; the state is queried before the transaction begins.
        wrapper.inTransaction()
        // Mode ordinal 0 is the deferred path, 1 uses beginTransactionNonExclusive and 2 uses
        // plain beginTransaction; the deferred path falls back to beginTransaction when either
        // reflected method is missing.
        when (mode.ordinal) {
            0 -> {
                val database = wrapper.database
                // Deferred transactions go through the hidden thread-session API when it can be reached.
                if (SQLiteConnectionWrapper.beginTransactionMethod.value != null) {
                    if (SQLiteConnectionWrapper.threadSessionMethod.value != null) {
                        val begin = SQLiteConnectionWrapper.beginTransactionMethod.value as Method
                        val getSession = SQLiteConnectionWrapper.threadSessionMethod.value as Method
                        val session = getSession.invoke(database)
                        // A null session fails instead of falling back to beginTransaction.
                        if (session != null) {
                            begin.invoke(session, 0, null, 0, null)
                        } else {
                            Support.fail("Required value was null.")
                        }
                    } else {
                        wrapper.beginTransaction()
                    }
                } else {
                    wrapper.beginTransaction()
                }
            }
            1 -> wrapper.beginTransactionNonExclusive()
            2 -> wrapper.beginTransaction()
            else -> {
                Failures.noWhenBranch()
                return null
            }
        }
        try {
            // If the block throws, setTransactionSuccessful is skipped, so endTransaction in the
            // finally block rolls the transaction back.
            val result = block(TransactionScopeImpl(this))
            wrapper.setTransactionSuccessful()
            return result
        } finally {
            wrapper.endTransaction()
            wrapper.inTransaction()
        }
    }

    suspend fun runTransaction(mode: TransactionMode, block: suspend (TransactionScopeImpl) -> Any?): Any? =
        withTransaction(mode, block)
}
