// Stand-in for PRDownloader's com.downloader.request.DownloadRequest: one download, run by
// start().
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Starts the download; returns its id. */
    public int start(final OnDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Error error = download();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            listener.onDownloadComplete();
                        } else {
                            listener.onError(error);
                        }
                    }
                });
            }
        });
        // A running counter here, while PRDownloader derives the id from url, dirPath and
        // fileName, so the same download gets the same id.
        return NEXT_ID.getAndIncrement();
    }

    private Error download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                // Every failure gives the same empty Error here, while PRDownloader's Error tells
                // a server error from a connection error.
                return new Error();
            }
            File dir = new File(dirPath);
            dir.mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(new File(dir, fileName));
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return null;
        } catch (IOException e) {
            return new Error();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
