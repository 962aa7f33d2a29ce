/*
 * Deletes database files after SQLite reports corruption. It first makes the shared holder wrap
 * the reported database, reusing the existing wrapper only when it wraps that same object, then
 * logs the path. A closed database has only its own file deleted. An open one has its attached
 * databases listed and is closed, then every attached file is deleted, or the main path when the
 * list could not be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {
    public final OpenHelperCallback callback;
    public final DatabaseHolder delegateHolder;

    public DatabaseCorruptionHandler(OpenHelperCallback openHelperCallback, DatabaseHolder databaseHolder) {
        this.callback = openHelperCallback;
        this.delegateHolder = databaseHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
        int flags = SqliteOpenHelper.flags;
        sQLiteDatabase.getClass();
        DatabaseHolder holder = this.delegateHolder;
        FrameworkDatabase frameworkDatabase = (FrameworkDatabase) holder.database;
        // Rewrapping keeps later users of the holder pointed at the database that SQLite reported.
        if (frameworkDatabase == null || !frameworkDatabase.delegate.equals(sQLiteDatabase)) {
            frameworkDatabase = new FrameworkDatabase(sQLiteDatabase);
            holder.database = frameworkDatabase;
        }
        SQLiteDatabase sQLiteDatabase2 = frameworkDatabase.delegate;
        this.callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + sQLiteDatabase2.getPath());
        if (!sQLiteDatabase2.isOpen()) {
            String path = sQLiteDatabase2.getPath();
            // A null path leaves nothing to delete.
            if (path != null) {
                OpenHelperCallback.deleteDatabaseFile(path);
                return;
            }
            return;
        }
        List<Pair<String, String>> attachedDbs = null;
        try {
            try {
                // The list must be read before closing; a failure leaves it null, so the finally
                // block falls back to the main path.
                attachedDbs = sQLiteDatabase2.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }
            try {
                // close() is declared without IOException but may still raise one.
                if (false) {
                    throw (IOException) null;
                }
                frameworkDatabase.close();
            } catch (IOException ignored2) {
            }
        } finally {
            // Runs even when close throws something unchecked; the second element of each attached
            // pair is the file path that gets deleted.
            if (attachedDbs != null) {
                for (Pair<String, String> pair : attachedDbs) {
                    Object obj = pair.second;
                    obj.getClass();
                    OpenHelperCallback.deleteDatabaseFile((String) obj);
                }
            } else {
                String path2 = sQLiteDatabase2.getPath();
                if (path2 != null) {
                    OpenHelperCallback.deleteDatabaseFile(path2);
                }
            }
        }
    }
}
