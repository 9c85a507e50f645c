package com.norravo.krushik.feedback;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Feedback posting helpers. The advisory screens send an attached photo as the Base64 text of
 * its file.
 */
public class PostFragment {

    /**
     * Returns the Base64 text of the file's bytes, or "" when the file cannot be read.
     */
    public static String encodeFileToBase64(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
