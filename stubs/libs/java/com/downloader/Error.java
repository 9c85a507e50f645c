// Stand-in for PRDownloader's com.downloader.Error: why a download failed (the server answered
// with an error status, or the connection or the file failed).
package com.downloader;

public class Error {

    private final boolean serverError;
    private final boolean connectionError;

    public Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }
}
