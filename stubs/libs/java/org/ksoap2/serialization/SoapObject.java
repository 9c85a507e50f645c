// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapObject: an element with named
// properties in order. Outgoing, it is the SOAP method with its parameters; read from a reply, each
// child element is a property (a SoapObject if it has child elements, else a SoapPrimitive).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The first property of that name; throws when there is none, as ksoap2 does. */
    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(index);
    }

    String propertyName(int index) {
        return names.get(index);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            buf.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return buf.append('}').toString();
    }
}
