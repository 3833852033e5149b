/*
 * Downloads a URL into a local file by first streaming it into a uniquely named temp file under
 * the app cache's tmp directory, then copying that into the target. Most URLs run on the shared
 * thread pool's Download queue, while URLs containing ".js?" run on the calling thread. Any
 * failure deletes the target and reports the exception to the failure listener, and the temp file
 * is removed on every path. A static check compares free space on the data partition against a 50
 * MB minimum.
 */
package jp.pelleria.file;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import jp.pelleria.support.Environment;
import jp.pelleria.support.ThreadPoolManager;

public class FileManager {
    /**
     * Temp file name prefix; File.createTempFile requires at least three characters, and this has
     * four.
     */
    private final String PREFIX = "file";
    private FileOperator fileOperator;
    private Context context;
    private ThreadPoolManager threadPoolManager;
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, computed as a long because of the L suffix.
     */
    private static final long REQUIRE_DOWNLOAD_FREE_SPACE = 50 * 1024 * 1024L;
    private static final long STORAGE_UNIT = 1024;

    public FileManager(Context context) {
        this.context = context;
        fileOperator = new FileOperator();
        threadPoolManager = ThreadPoolManager.getInstance();
    }

    public void download(String urlStr, final File targetFile, final OnSuccessListener<Object> successListener, final OnFailureListener failureListener) {
        downloadStream(urlStr, targetFile, successListener, failureListener, null);
    }

    public void downloadStream(String urlStr, final File targetFile, final OnSuccessListener<Object> successListener, final OnFailureListener failureListener, final ThreadPoolManager.CompleteListener threadPoolCompleteListener) {
        // If no temp file can be made, the download fails like any other.
        final File tempFile = getTempFile();
        if (tempFile == null) {
            stopDownloadForError(targetFile, failureListener, new IOException("No temp file in " + getCacheFile("tmp")));
            return;
        }
        // On the pool path the success and failure listeners run on a pool thread, and the
        // optional completion listener gets the pool's result afterward. On the inline path they
        // run on the caller's thread and the completion listener is never called.
        if (isUseThread(urlStr)) {
            threadPoolManager.add(ThreadPoolManager.PoolKey.Download,
                    () -> downloadTempStream(urlStr, tempFile, targetFile, successListener, failureListener),
                    result -> {
                        if(threadPoolCompleteListener != null) {
                            threadPoolCompleteListener.onComplete(result);
                        }
                    }
            );
        } else {
            downloadTempStream(urlStr, tempFile, targetFile, successListener, failureListener);
        }
    }

    private boolean isUseThread(String urlStr) {
        return !(urlStr.contains(".js?"));
    }

    private void downloadTempStream(String urlStr, final File tempFile, final File targetFile, final OnSuccessListener<Object> successListener, final OnFailureListener failureListener) {
        try {
            URL url = new URL(urlStr);
            InputStream inputStream;
            // When Environment requires basic auth, an Authorization header is set on the
            // connection before its stream is opened; otherwise the URL is opened directly.
            if (Environment.mustBasicAuth()) {
                URLConnection connection = url.openConnection();
                String basicAuth = "Basic " + Base64.encodeToString(":".getBytes(), Base64.NO_WRAP);
                connection.setRequestProperty ("Authorization", basicAuth);
                inputStream = connection.getInputStream();
            } else {
                inputStream = url.openStream();
            }

            // Closing the DataInputStream also closes the network stream it wraps. The target is
            // written only after the whole body has been copied into the temp file.
            try (DataInputStream dis = new DataInputStream(inputStream); FileOutputStream fos = new FileOutputStream(tempFile)) {
                fileOperator.copy(dis, fos);
                fileOperator.copy(tempFile, targetFile);
                if(successListener != null) {
                    successListener.onSuccess(null);
                }
            } catch (FileNotFoundException e) {
                stopDownloadForError(targetFile, failureListener, e);
            } catch (IOException e) {
                stopDownloadForError(targetFile, failureListener, e);
            }
        } catch (MalformedURLException e) {
            stopDownloadForError(targetFile, failureListener, e);
        } catch (IOException e) {
            stopDownloadForError(targetFile, failureListener, e);
        } catch (SecurityException e) {
            stopDownloadForError(targetFile, failureListener, e);
        } catch (Exception e) {
            stopDownloadForError(targetFile, failureListener, e);
        } finally {
            // Runs after success and after every failure, so no temp file outlives a download
            // attempt.
            fileOperator.delete(tempFile);
        }
    }

    /**
     * Only builds the path under the app cache directory; it does not create anything on disk.
     */
    public File getCacheFile(String directory) {
        String cacheDirPath = context.getCacheDir().getAbsolutePath();
        String filePath = cacheDirPath + "/" + directory;
        return new File(filePath);
    }

    private File getTempFile() {
        try {
            File cache = getCacheFile("tmp");
            // The mkdirs result is ignored. A missing directory makes createTempFile throw, which
            // yields null and fails the download.
            cache.mkdirs();
            // An empty suffix, unlike null, means no ".tmp" is appended, so names are "file"
            // followed by random digits.
            return File.createTempFile(PREFIX, "", cache);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The target is deleted before the listener is notified, so a partial copy is never left for
     * the listener to find.
     */
    private void stopDownloadForError(File targetFile, final OnFailureListener failureListener, Exception e) {
        fileOperator.delete(targetFile);
        if(failureListener != null) {
            failureListener.onFailure(e);
        }
    }

    public void delete(File file) {
        fileOperator.delete(file);
    }

    /**
     * True when free space is at least 52,428,800 bytes; exactly 50 MB free still qualifies.
     */
    public static boolean canDownload() {
        return (getFreeSpace() >= REQUIRE_DOWNLOAD_FREE_SPACE);
    }

    /**
     * Measures the partition holding the data directory, not the cache directory the downloads are
     * written to.
     */
    public static long getFreeSpace() {
        File maxDir = android.os.Environment.getDataDirectory();
        return maxDir.getFreeSpace();
    }
}
