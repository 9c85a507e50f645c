// Stand-in for ksoap2-android's org.ksoap2.serialization.PropertyInfo: the callers only create one
// (their properties go in through SoapObject.addProperty).
package org.ksoap2.serialization;

public class PropertyInfo {

    public PropertyInfo() {
    }
}
