/*
 * Runs tasks on a fixed pool of four threads per key, created on first use and kept for the
 * process; a wrapper tells an optional listener how each task ended.
 */
package jp.pelleria.support;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One pool of threads for each PoolKey, shared by the whole process.
 */
public class ThreadPoolManager {
    private static final int POOL_SIZE = 4;
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private final Map<PoolKey, ExecutorService> pools = new EnumMap<>(PoolKey.class);

    public enum PoolKey {
        Download
    }

    public interface CompleteListener {
        /**
         * result is true when the task ran to its end without throwing.
         */
        void onComplete(boolean result);
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    /**
     * Runs the task on the key's pool, then tells the listener, when there is one, on the same
     * thread.
     */
    public void add(PoolKey key, Runnable task, CompleteListener listener) {
        getPool(key).execute(() -> {
            boolean result = false;
            try {
                task.run();
                // Set only after run returns, so an exception leaves false for the listener.
                result = true;
            } finally {
                if (listener != null) {
                    listener.onComplete(result);
                }
            }
        });
    }

    /**
     * Synchronized because EnumMap is not thread-safe, and two callers could otherwise each create
     * a pool for one key.
     */
    private synchronized ExecutorService getPool(PoolKey key) {
        return pools.computeIfAbsent(key, k -> Executors.newFixedThreadPool(POOL_SIZE));
    }
}
