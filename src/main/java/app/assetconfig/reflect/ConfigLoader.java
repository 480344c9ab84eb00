package app.assetconfig.reflect;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Reads the app's config documents from its assets: one file, or every file of a folder. */
public final class ConfigLoader {
    public static String readResource(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** The texts of the files in the assets folder (sorted by name); empty when it has none. */
    public static List<String> loadListing(Context context, String folder) throws IOException {
        List<String> texts = new ArrayList<>();
        if (TextUtils.isEmpty(folder)) {
            return texts;
        }
        String[] names = context.getAssets().list(folder);
        if (names == null) {
            return texts;
        }
        java.util.Arrays.sort(names);
        for (String name : names) {
            texts.add(readResource(context, folder + "/" + name));
        }
        return texts;
    }
}
