// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope: writes the
// request SoapObject as a SOAP 1.1 envelope and reads the reply's body back into SoapObjects and
// SoapPrimitives. With dotNet the parameters are in the method's namespace, as ASP.NET expects.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * The result of the call: the only child of the reply's response element (for an ASMX method,
     * its <Method>Result), all children as a Vector when there are several, null when none.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject response = (SoapObject) bodyIn;
        if (response == null || response.getPropertyCount() == 0) {
            return null;
        }
        if (response.getPropertyCount() == 1) {
            return response.getProperty(0);
        }
        Vector<Object> all = new Vector<Object>();
        for (int i = 0; i < response.getPropertyCount(); i++) {
            all.add(response.getProperty(i));
        }
        return all;
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("soap", ENV);
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Body");
        SoapObject request = (SoapObject) bodyOut;
        String ns = request.getNamespace();
        writer.setPrefix(dotNet ? "" : "n0", ns);
        writer.startTag(ns, request.getName());
        for (int i = 0; i < request.getPropertyCount(); i++) {
            String childNs = dotNet ? ns : "";
            writer.startTag(childNs, request.propertyName(i));
            Object value = request.getProperty(i);
            if (value != null) {
                writer.text(value.toString());
            }
            writer.endTag(childNs, request.propertyName(i));
        }
        writer.endTag(ns, request.getName());
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
        writer.endDocument();
    }

    /** Reads a reply envelope; the parser must be namespace aware. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        parser.nextTag();
        if ("Header".equals(parser.getName())) {
            skip(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        parser.nextTag();
        Object body = read(parser);
        if ("Fault".equals(parser.getName()) && body instanceof SoapObject) {
            SoapObject fault = (SoapObject) body;
            bodyIn = new SoapFault(String.valueOf(fault.getProperty("faultcode")),
                    String.valueOf(fault.getProperty("faultstring")));
        } else if (body instanceof SoapObject) {
            bodyIn = body;
        } else {
            // a response element with no child elements: an empty result
            bodyIn = new SoapObject(parser.getNamespace(), parser.getName());
        }
    }

    /**
     * Reads the element at the parser's START_TAG up to its END_TAG: a SoapObject of its child
     * elements, or a SoapPrimitive of its text when it has none.
     */
    private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                String childName = parser.getName();
                object.addProperty(childName, read(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
        if (object != null) {
            return object;
        }
        return new SoapPrimitive(namespace, name, text.toString());
    }

    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
