/*
 * Makes SOAP 1.1 calls through ksoap2 to a .NET-style service in a fixed namespace. invokeMethod
 * builds a request with a single "location" property and has configureEnvelope wrap it in an
 * envelope. The transport then posts it with the namespace plus method name as the action.
 * request, envelope and soapAction are fields overwritten on each call, so one instance holds only
 * the last call's state.
 */
package com.norravo.krushik.weather;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public  class WebserviceCall {
    SoapObject request = null;
    String soapAction;
    SoapSerializationEnvelope envelope;
    SoapObject emptyRequest = null;
    AndroidHttpTransport transport;
    String namespace = "http://tempuri.org/";

    public WebserviceCall() {
    }

    // the transport posts to the service address (the url1 setting)
    public WebserviceCall(String url) {
        transport = new AndroidHttpTransport(url);
    }

    /**
     * Must run after request is set, because the envelope takes whatever request holds at that
     * moment.
     */
    protected void configureEnvelope() {


        try {
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 encode parameters the way .NET services expect them.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // debug keeps the raw request and response text on the transport.
            transport.debug = true;
        } catch (Exception exp) {
            System.out.println("soap Exception---------->>" + exp.toString());
        }
    }


    // calls the SOAP method with a "location" property; returns null on failure
    public SoapPrimitive invokeMethod(String methodName, String  location) {

        Map<String, Object> toReturn = new HashMap<String, Object>();
        SoapPrimitive response = null;
        try {
            // The action is the namespace followed by the method name, e.g. the namespace then
            // "getWeatherdate".
            soapAction = namespace + methodName;
            request = new SoapObject(namespace, methodName);
           PropertyInfo locationProp1 = new PropertyInfo();
            // Concatenating with "" turns the location into a string; a null location is sent as
            // the text "null".
            request.addProperty("location", ""+location);
            configureEnvelope();

            transport.call(soapAction, envelope);
            // The reply is cast to SoapPrimitive. A complex reply throws here and, like any other
            // failure, leaves response as null.
            response = (SoapPrimitive) envelope.getResponse();
            System.out.println("Line 2 Len-----> " + response);
        } catch (Exception exp) {
        }
        return response;
    }

}
