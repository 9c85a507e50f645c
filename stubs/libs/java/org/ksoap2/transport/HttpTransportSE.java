// Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE: posts the envelope to the
// service URL over HTTP (SOAP 1.1: text/xml, SOAPAction header) and parses the reply into the
// envelope's bodyIn.
package org.ksoap2.transport;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE extends Transport {

    public HttpTransportSE(String url) {
        super(url);
    }

    @Override
    public void call(String soapAction, SoapEnvelope envelope)
            throws IOException, XmlPullParserException {
        // A plain SoapEnvelope fails this cast in this stub, while ksoap2's transport writes any
        // SoapEnvelope it is given.
        SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
        StringWriter request = new StringWriter();
        XmlSerializer writer = Xml.newSerializer();
        writer.setOutput(request);
        writer.startDocument("UTF-8", null);
        soap.write(writer);
        byte[] body = request.toString().getBytes("UTF-8");
        if (debug) {
            requestDump = request.toString();
        }

        // This stub sets no connect or read timeout, unlike ksoap2's transport, which gives its
        // connection a default timeout.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("User-Agent", "ksoap2-android");
            connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();

            int status = connection.getResponseCode();
            // a SOAP fault comes back with status 500 and is read like any reply
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null || (status >= 400 && status != 500)) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            String reply = readAll(in);
            if (debug) {
                responseDump = reply;
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(reply));
            soap.parse(parser);
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
