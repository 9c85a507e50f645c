// Stand-in for the AndroidPdfViewer library's com.github.pdfviewer.PDFView: with(context)
// .fromfilepath(path).swipeHorizontal(b).start() opens the PDF file. This plain stand-in hands the
// file to the device's PDF viewer (ACTION_VIEW, application/pdf); the swipe direction is that
// viewer's own.
package com.github.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class PDFView {

    private final Context context;
    private String filePath;

    private PDFView(Context context) {
        this.context = context;
    }

    public static PDFView with(Context context) {
        return new PDFView(context);
    }

    public PDFView fromfilepath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** The device's viewer pages as it does; kept for the library's builder. */
    public PDFView swipeHorizontal(boolean swipeHorizontal) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
