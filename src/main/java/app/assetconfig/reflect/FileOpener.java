/*
 * Starts an activity to view a file with a fixed type. On Android N and later the URI comes from a
 * FileProvider and read access is granted; older versions use a plain file URI. A null file is
 * ignored.
 */
package app.assetconfig.reflect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.io.File;

public class FileOpener {
    public static final String KEY_DEFAULT = StringDecoder.decode(new byte[]{}, 17);

    public static void openFile(Context mContext, File file) {
        if (null != file) {
            Intent intent;
            Uri uri;
            String type;
            // From Android N on, file:// URIs can't be shared, so a content URI from the FileProvider is used
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(StringDecoder.decode(new byte[]{}, 14));
                // setFlags replaces any flags on the intent, so the read grant must be set before
                // addFlags below adds to it.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus a suffix. It must match a FileProvider
                // declared for the app and cover the file's path, or getUriForFile throws
                // IllegalArgumentException.
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + StringDecryptKt.decrypt2(new byte[]{}, 196), file);
                type = StringDecryptKt.decrypt2(new byte[]{}, 143);
            } else {
                intent = new Intent(StringDecryptKt.decrypt2(new byte[]{}, 213));
                uri = Uri.fromFile(file);
                type = StringDecoder.decode(new byte[]{}, 225);
            }
            intent.setDataAndType(uri, type);
            // NEW_TASK is needed when the Context is not an Activity. addFlags keeps the read
            // grant set above.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
