/*
 * Computes lowercase hex MD5 strings for files and byte arrays. Each thread keeps its own
 * MessageDigest in a ThreadLocal, reset before each use. The 16 digest bytes go through toHex into
 * 32 characters, and any failure is logged and yields null.
 */
package com.sdk.core.common.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    /**
     * Default read size for hashFile: 51200 bytes, that is 50 * 1024.
     */
    private static int bufferSize = 51200;

    /**
     * A MessageDigest holds state between update and digest, so each thread gets its own to keep
     * concurrent hashes apart.
     */
    private static ThreadLocal<MessageDigest> digestHolder = new ThreadLocal<MessageDigest>();

    protected static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String hashFile(File file) {
        return Md5Util.hashFileBuffered(file, bufferSize);
    }

    public static String hashFileBuffered(File file, int bufferSize) {
        FileInputStream fis = null;
        String hashStr = null;
        try {
            MessageDigest digest = getDigest();
            // Clears anything a previous call on this thread left behind, for instance after a
            // read failure midway.
            digest.reset();
            fis = new FileInputStream(file);
            byte[] buffer = new byte[bufferSize];
            int numRead = 0;
            while ((numRead = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, numRead);
            }
            byte[] bytes = digest.digest();
            hashStr = toHex(bytes);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                }
        }
        return hashStr;
    }

    public static String hashBytes(byte[] bytes) {
        String hashStr = null;
        try {
            getDigest().reset();
            getDigest().update(bytes);
            byte[] digestResult = getDigest().digest();
            hashStr = toHex(digestResult);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
        }
        return hashStr;
    }

    private static MessageDigest getDigest() throws NoSuchAlgorithmException {
        MessageDigest digest = digestHolder.get();
        if (digest == null) {
            digest = MessageDigest.getInstance("MD5");
            digestHolder.set(digest);
        }
        return digest;
    }

    private static void appendHexByte(byte value, StringBuffer buffer) {
        // Masking with 0xF0 drops the sign bits of the promoted byte. For byte 0xA7 (-89), (0xA7 &
        // 0xF0) >> 4 = 10 gives 'a' and 0xA7 & 0xF gives '7', so "a7".
        char digit1 = HEX_DIGITS[(value & 0xF0) >> 4];
        char digit2 = HEX_DIGITS[value & 0xF];
        buffer.append(digit1);
        buffer.append(digit2);
    }

    private static String bytesToHex(byte[] bytes, int off, int len) {
        // Two characters per byte, so 16 digest bytes need 32.
        StringBuffer sb = new StringBuffer(len << 1);
        for (int n = off; n < off + len; n++) {
            appendHexByte(bytes[n], sb);
        }
        return sb.toString();
    }

    private static String toHex(byte[] bytes) {
        return bytesToHex(bytes, 0, bytes.length);
    }
}
