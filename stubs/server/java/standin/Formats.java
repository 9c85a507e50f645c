/*
 * Stand-in for the organisation's web service (stubs/server): the reply formats that are not plain
 * JSON. The .NET DataSet inside a SOAP 1.1 envelope, a tiny PNG, a one-page PDF and the polyline
 * encoding of the Directions format.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class Formats {

    private Formats() {
    }

    private static final String ENVELOPE_START = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>";
    private static final String ENVELOPE_END = "</soap:Body></soap:Envelope>";

    /**
     * A method whose result is a .NET DataSet: XResult holds the schema (property 0) and the
     * diffgram (property 1), whose NewDataSet (property 0) holds one Table per row. A result with
     * no rows has an empty diffgram, as .NET writes it.
     */
    static String soapDataSet(String ns, String method, List<String> fields, List<JsonObject> rows) {
        StringBuilder sb = new StringBuilder(ENVELOPE_START);
        sb.append('<').append(method).append("Response xmlns=\"").append(esc(ns)).append("\">");
        sb.append('<').append(method).append("Result>");
        sb.append("<xs:schema id=\"NewDataSet\" xmlns=\"\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">"
                + "<xs:element name=\"NewDataSet\" msdata:IsDataSet=\"true\" msdata:UseCurrentLocale=\"true\">"
                + "<xs:complexType><xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\"><xs:element name=\"Table\">"
                + "<xs:complexType><xs:sequence>");
        for (String f : fields) {
            // Every column is declared xs:string here. A .NET DataSet writes each column's own
            // data type into its schema, for example xs:int for an integer column.
            sb.append("<xs:element name=\"").append(f).append("\" type=\"xs:string\" minOccurs=\"0\" />");
        }
        sb.append("</xs:sequence></xs:complexType></xs:element></xs:choice></xs:complexType></xs:element></xs:schema>");
        sb.append("<diffgr:diffgram xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\""
                + " xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">");
        if (!rows.isEmpty()) {
            sb.append("<NewDataSet xmlns=\"\">");
            for (int i = 0; i < rows.size(); i++) {
                sb.append("<Table diffgr:id=\"Table").append(i + 1).append("\" msdata:rowOrder=\"").append(i).append("\">");
                for (String f : fields) {
                    sb.append('<').append(f).append('>').append(esc(Store.str(rows.get(i), f)))
                            .append("</").append(f).append('>');
                }
                sb.append("</Table>");
            }
            sb.append("</NewDataSet>");
        }
        sb.append("</diffgr:diffgram>");
        sb.append("</").append(method).append("Result></").append(method).append("Response>");
        return sb.append(ENVELOPE_END).toString();
    }

    /** A method whose result is one object: XResult holds the object's fields by name. */
    static String soapObject(String ns, String method, JsonObject row) {
        StringBuilder sb = new StringBuilder(ENVELOPE_START);
        sb.append('<').append(method).append("Response xmlns=\"").append(esc(ns)).append("\">");
        sb.append('<').append(method).append("Result>");
        for (String f : row.keySet()) {
            sb.append('<').append(f).append('>').append(esc(Store.str(row, f))).append("</").append(f).append('>');
        }
        sb.append("</").append(method).append("Result></").append(method).append("Response>");
        return sb.append(ENVELOPE_END).toString();
    }

    static String soapFault(String message) {
        return ENVELOPE_START + "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(message)
                + "</faultstring><detail /></soap:Fault>" + ENVELOPE_END;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 16 x 16 PNG of one colour, worked out from the name so that different names look different. */
    static byte[] png(String name) {
        int h = name.hashCode();
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(64 + ((h >> 16) & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + (h & 0x7f)));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF showing the given lines (ASCII) in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL\n");
        for (String line : lines) {
            String ascii = line.replaceAll("[^\\x20-\\x7e]", "?")
                    .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(ascii).append(") '\n");
        }
        text.append("ET");
        String stream = text.toString();
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Google's encoded polyline of the points (lat, lng pairs). */
    static String polyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(sb, lat - lastLat);
            encode(sb, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encode(StringBuilder sb, long v) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    static JsonObject text(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        return o;
    }

    static JsonObject points(String encoded) {
        JsonObject o = new JsonObject();
        o.addProperty("points", encoded);
        return o;
    }

    static boolean isNull(JsonElement e) {
        return e == null || e.isJsonNull();
    }
}
