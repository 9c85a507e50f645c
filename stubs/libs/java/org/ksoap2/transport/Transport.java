// Stand-in for ksoap2-android's org.ksoap2.transport.Transport: the base of the HTTP transports,
// holding the service URL and the debug switch (with debug on, the last request and reply are kept
// in requestDump and responseDump).
package org.ksoap2.transport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public abstract class Transport {

    protected String url;

    public boolean debug;

    public String requestDump;

    public String responseDump;

    public Transport(String url) {
        this.url = url;
    }

    public abstract void call(String soapAction, SoapEnvelope envelope)
            throws IOException, XmlPullParserException;
}
