// Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (ksoap2 is served by no registry here):
// the SOAP envelope's version and its outgoing and incoming body.
package org.ksoap2;

public class SoapEnvelope {

    /** SOAP 1.1. */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;

    /** The body sent: the request's SoapObject. */
    public Object bodyOut;

    /** The body read from the reply: a SoapObject, or a SoapFault. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
