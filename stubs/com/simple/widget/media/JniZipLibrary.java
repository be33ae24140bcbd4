// Stands in for the native library libjnizip that ZipNativeUtils loads (not on this host): unzips
// with java.util.zip. 0 means success, 1 an unreadable or empty archive or a failed write.
package com.simple.widget.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts the archive's entries under outpath with java.util.zip; returns 0 if any entry was
 * read, 1 on an I/O error or no entries.
 */
final class JniZipLibrary {

    static int unzip(String filename, String outpath) {
        int entries = 0;
        try {
            File outDir = new File(outpath);
            ZipInputStream in = new ZipInputStream(new FileInputStream(filename));
            try {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; entries++) {
                    File target = new File(outDir, entry.getName());
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return 1;
        }
        return entries > 0 ? 0 : 1;
    }
}
