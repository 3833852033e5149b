/*
 * Copies bytes in 8 KB chunks, stream to stream or file to file through one loop, and removes
 * files.
 */
package jp.pelleria.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies and deletes the files that FileManager downloads.
 */
public class FileOperator {
    private static final int BUFFER_SIZE = 8192;

    public void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        // Flushes but does not close; the caller owns both streams.
        out.flush();
    }

    /**
     * The target gets the source's bytes, replacing what it held.
     */
    public void copy(File source, File target) throws IOException {
        // FileOutputStream truncates an existing target, and both streams close even when copy
        // throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    public void delete(File file) {
        file.delete();
    }
}
