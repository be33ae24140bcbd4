/*
 * Static file helpers for the upload code: a validity check, a read-only mapping of a whole file,
 * a byte-range copy from a mapping, and a full read of a stream.
 */
package com.sdk.core.common.base.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileMaps {

    public static boolean isInvalid(File file) {
        // A null, missing, non-regular or empty file counts as invalid, so the callers never map
        // zero bytes.
        return file == null || !file.exists() || !file.isFile() || file.length() == 0;
    }

    /** 只读映射整个文件，失败返回null */
    public static MappedByteBuffer map(File file) {
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                return raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            } finally {
                // Closing the file after mapping does not end the mapping; the buffer stays
                // readable until it is garbage collected.
                raf.close();
            }
        } catch (IOException e) {
            Logger.error(e);
            return null;
        }
    }

    public static byte[] read(MappedByteBuffer buffer, int offset, int size) {
        byte[] bytes = new byte[size];
        // This moves the buffer's shared position to offset + size. An offset or size past the end
        // throws instead of returning fewer bytes.
        buffer.position(offset);
        buffer.get(bytes, 0, size);
        return bytes;
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Reads in 8 KiB chunks until the stream reports -1, so a stream of any length is read in
        // full.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
