// Stand-in for MindorksOpenSource's PRDownloader (com.downloader.PRDownloader): downloads a URL into
// dirPath/fileName over HTTP on a background thread and reports to the OnDownloadListener on the
// main thread.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {

    private PRDownloader() {
    }

    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
