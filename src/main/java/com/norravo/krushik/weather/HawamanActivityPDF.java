/*
 * Downloads the forecast PDF from the weather files address into a folder on external storage and
 * then shows it in a PDF viewer. onCreate sets up the toolbar, initialises PRDownloader and starts
 * the download at once. The download listener then either opens the saved file or shows a toast.
 * On both paths the activity finishes itself, so this screen never stays open once the download
 * has ended.
 */
package com.norravo.krushik.weather;

import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.github.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norravo.krushik.ConnectionDetector;
import com.norravo.krushik.R;

import java.io.File;

public class HawamanActivityPDF extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        // permitAll lifts every StrictMode thread check, so disk or network work done on the main
        // thread is not flagged from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Boolean isInternetPresent = false;
        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        Boolean isInternetPresent1 = cd.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hawaman_pdf);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

       FloatingActionButton fab = findViewById(R.id.fab);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The folder and file name are fixed, so every download writes to the same path under the
        // external storage root.
        final String dirPath = Environment.getExternalStorageDirectory() + "/krushik";
        final String fileName = "myFile.pdf";
        // PRDownloader must be initialised before download() is called below, or the request
        // cannot start.
        PRDownloader.initialize(getApplicationContext());

        File f = new File(Environment.getExternalStorageDirectory() + "/krushik");
        // The file name is appended straight to the url_weather_files string with no separator
        // added, so that string has to supply the trailing slash.
        downloadPdf(getString(R.string.url_weather_files) + "forecast.PDF",dirPath,fileName);
    }
    /**
     * finish() only schedules this activity to close, so the viewer started on the next line still
     * launches from this context; backing out of the viewer then skips this empty screen.
     */
    private void openPdf(String absolutePath) {
        finish();
        PDFView.with(this).fromfilepath(absolutePath).swipeHorizontal(true).start();
    }

    // downloads the PDF into dirPath and opens it when done; on error shows a message and closes
    private void downloadPdf(String s, final  String dirPath, final  String fileName) {
        PRDownloader.download(s, dirPath, fileName)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The path is rebuilt from the same dirPath and fileName that were passed
                        // to download(), so it points at the file just written.
                        File file = new File(dirPath, fileName);
                        openPdf(file.getAbsolutePath());
                    }
                    @Override
                    public void onError(com.downloader.Error error) {
                        // On failure the user gets a toast and the screen closes, so no empty
                        // viewer is left open.
                        Toast.makeText(HawamanActivityPDF.this, "Unable to download the forecast. Please check your connection and try again.", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }


    }
