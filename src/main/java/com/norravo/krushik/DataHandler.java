/*
 * Performs a blocking HTTP POST to baseUrl plus a WebForm1.aspx query with flag=101 and the given
 * path as getstock, and reads the whole response body into one string. Any exception yields an
 * empty string. Because it blocks, Android requires it to run off the main thread.
 */
package com.norravo.krushik;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class DataHandler extends Activity {

     // set by the caller from the url_myrhm setting
     String baseUrl;
    StringBuffer responseBuffer;
     public String fetchStock(String path) {
         HttpURLConnection httpConn = null;
         try {
             // baseUrl is joined directly, so it must already end with the separator before
             // WebForm1.aspx; a null baseUrl gives a string starting with "null", which URL
             // rejects into the catch.
             String mainurl=baseUrl+"WebForm1.aspx?flag=101&getstock="+path;
             URL url = new URL(mainurl);
             httpConn = (HttpURLConnection) url.openConnection();
             httpConn.setDoOutput(true);
             httpConn.setRequestMethod("POST");
             // This is a JVM-wide system property, so it disables keep-alive for every later
             // HttpURLConnection in the process.
             System.setProperty("http.keepAlive", "false");
             httpConn.setRequestProperty("Charset", "UTF-8");
             httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + "UTF-8");
             httpConn.connect();
             responseBuffer=new StringBuffer();
             String line;
             BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
             while ((line = in.readLine()) != null) {
                 // readLine strips line breaks, so a multi-line body comes back as one joined
                 // line.
                 responseBuffer.append(line);
             }
             System.out.println(responseBuffer);
             try { in.close(); } catch(IOException ioe) { }
         } catch (Exception e1) {
             e1.printStackTrace();
             // Resetting the buffer makes a failure return "" rather than a partly read body.
             responseBuffer = new StringBuffer();
         }
         finally {
             System.setProperty("http.keepAlive", "false");
             if (httpConn != null) {
                 httpConn.disconnect();
             }
         }

         return responseBuffer.toString();
     }
}
