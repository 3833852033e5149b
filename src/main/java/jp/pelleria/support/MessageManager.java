/*
 * Loads every message from the app's assets once, when constructed, and serves them by key from
 * memory.
 */
package jp.pelleria.support;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The app's messages, read from assets/messages.properties.
 */
public class MessageManager {
    private static final String MESSAGE_FILE = "messages.properties";
    private final Properties messages = new Properties();

    public MessageManager(Context context) {
        try (InputStream in = context.getAssets().open(MESSAGE_FILE)) {
            // Wrapping in a UTF-8 reader makes load read the file as UTF-8; load on the bare
            // stream would read ISO-8859-1.
            messages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A missing or unreadable file fails the constructor instead of leaving an empty
            // table.
            throw new IllegalStateException("cannot read " + MESSAGE_FILE, e);
        }
    }

    /**
     * Returns null for a key that has no message.
     */
    public String get(String key) {
        return messages.getProperty(key);
    }
}
