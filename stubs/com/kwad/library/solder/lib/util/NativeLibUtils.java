// Stand-in for the ad SDK's native-library helpers: lists a plug-in file's .so entries into a folder and copies one.
package com.kwad.library.solder.lib.util;

import com.kwad.sdk.utils.FileUtils;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibUtils {
    /** Extracts the plug-in's "lib/" .so entries into the folder; the names of the extracted files. */
    public static List<String> extractLibs(File plugin, File dir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(plugin)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || !name.startsWith("lib/") || !name.endsWith(".so")) {
                    continue;
                }
                String fileName = name.substring(name.lastIndexOf('/') + 1);
                try (InputStream in = zip.getInputStream(entry)) {
                    FileUtils.copy(in, new File(dir, fileName));
                }
                names.add(fileName);
            }
        }
        return names;
    }

    public static File copyLib(File fromDir, String name, File toDir) throws IOException {
        File from = new File(fromDir, name);
        if (!from.isFile()) {
            return null;
        }
        File to = new File(toDir, name);
        com.kwad.sdk.utils.FileUtils.copyFile(from, to);
        return to;
    }
}
