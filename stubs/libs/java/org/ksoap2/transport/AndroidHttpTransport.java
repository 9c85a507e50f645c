// Stand-in for ksoap2-android's org.ksoap2.transport.AndroidHttpTransport, the older name of the
// HTTP transport; it works as HttpTransportSE does.
package org.ksoap2.transport;

public class AndroidHttpTransport extends HttpTransportSE {

    public AndroidHttpTransport(String url) {
        super(url);
    }
}
