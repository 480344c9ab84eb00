/*
 * Wraps a third SQLite database in SQLiteOpenHelper: when the database file is first created,
 * onCreate runs one decrypted SQL statement that defines its tables. The constructors do nothing
 * beyond handing their arguments to the matching superclass constructor.
 */
package analytics.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.util.crypto.StringDecryptKt;

public class SessionDbHelper extends SQLiteOpenHelper {

    public SessionDbHelper(@Nullable Context context,
                         @Nullable String name,
                         @Nullable SQLiteDatabase.CursorFactory factory,
                         int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Decryption uses key 115, so this helper's schema comes from a different decrypted string
        // than the other two helpers'; if execSQL throws, the database is not created.
        String sql = StringDecryptKt.decrypt2(new byte[]{}, 115);
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * This is the same as the four-argument constructor, plus an optional handler that the
     * framework calls when the file is found to be corrupt.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public SessionDbHelper(@Nullable Context context,
                         @Nullable String name,
                         @Nullable SQLiteDatabase.CursorFactory factory,
                         int version,
                         @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public SessionDbHelper(@Nullable Context context,
                         @Nullable String name,
                         int version,
                         @NonNull SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }
}
