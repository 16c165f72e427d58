/*
 * Downloads files for the whole process through one OkHttp client. download builds a GET request,
 * enqueues it on OkHttp's threads, streams the body to dir/fileName and reports progress, success
 * or failure to a listener. Every callback is posted through one main-looper Handler, so they
 * arrive in posting order: progress steps first, then success. A malformed address fails before
 * any network work, and a failed or non-2xx reply deletes the partial file.
 */
package com.elbelix.common.thememodule.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files with OkHttp. The listener is called on the main thread, where it may touch
 * views and show a Toast.
 */
public class OkHttpUtils {
    private static OkHttpUtils sInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public static synchronized OkHttpUtils instance() {
        // Made lazily; the method is synchronized so two threads cannot each build a client.
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    // Makes the folder when it is missing; true when it is there.
    public boolean checkExistDir(String path) {
        File dir = new File(path);
        // isDirectory is checked first so an existing folder is kept. The result is false when a
        // plain file has that name or mkdirs fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    public void download(final String url, final String dir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // OkHttp rejects a malformed address, or one without an http or https scheme, with
            // IllegalArgumentException.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            failed(listener, e);
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers network errors, timeouts and cancellation, all reported the same way.
                failed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on an OkHttp worker thread, never the main thread.
                File file = new File(dir, fileName);
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx reply joins the same delete-and-fail path; for example, a 404
                        // reports "HTTP 404 for " followed by the address.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    checkExistDir(dir);
                    save(body, file, listener);
                    // Posted after every progress post, so the listener sees success last.
                    mHandler.post(new Runnable() {
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    // Removes whatever was written, so a failed download leaves no truncated file.
                    file.delete();
                    failed(listener, e);
                }
            }
        });
    }

    private void save(ResponseBody body, File file, final OnDownloadListener listener) throws IOException {
        // contentLength is -1 when the server does not send a length; the percent then stays 0.
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                // Example: total 20000 with 8192-byte reads gives 40, then 81, then 100.
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Posting only when the whole percent changes caps progress callbacks at 101,
                // whatever the file size.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    mHandler.post(new Runnable() {
                        public void run() {
                            listener.onDownloading(percent);
                        }
                    });
                }
            }
        }
    }

    private void failed(final OnDownloadListener listener, final Exception e) {
        mHandler.post(new Runnable() {
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }
}
