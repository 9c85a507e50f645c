// Stand-in for PRDownloader's com.downloader.Error: a failed download (the server answered with an
// error status, or the connection or the file failed).
package com.downloader;

public class Error {
}
