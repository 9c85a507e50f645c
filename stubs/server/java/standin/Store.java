/*
 * Stand-in for the organisation's web service (stubs/server): the data it keeps in memory. Seeded
 * at start from standin-data.json (a classpath resource, or the file under stubs/server/data), then
 * changed by the inserts and updates the app sends. Tables are lists of JSON objects.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class Store {

    static final String RESOURCE = "standin-data.json";
    static final Path FILE = Paths.get("stubs", "server", "data", RESOURCE);

    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    /** Reads the seed; "{base}" in its text becomes the server's own address (ending in "/"). */
    static Store load(String base) throws IOException {
        String text;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in != null) {
                text = read(new InputStreamReader(in, StandardCharsets.UTF_8));
            } else {
                text = new String(Files.readAllBytes(FILE), StandardCharsets.UTF_8);
            }
        }
        return new Store(JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject());
    }

    private static String read(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        for (int n; (n = reader.read(buf)) > 0; ) {
            sb.append(buf, 0, n);
        }
        return sb.toString();
    }

    /** The live rows of a table (an empty table is created on first use). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Rows whose field, read as text, equals the value. */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (str(row, field).equals(value)) {
                list.add(row);
            }
        }
        return list;
    }

    /** The first row whose field equals the value, or null. */
    public synchronized JsonObject first(String table, String field, String value) {
        List<JsonObject> list = where(table, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Adds a row; when idField is given, the row gets the next number in it (the largest + 1). */
    public synchronized JsonObject insert(String table, String idField, JsonObject row) {
        if (idField != null) {
            row.addProperty(idField, nextId(table, idField));
        }
        array(table).add(row);
        return row;
    }

    public synchronized int nextId(String table, String idField) {
        int max = 0;
        for (JsonObject row : rows(table)) {
            try {
                max = Math.max(max, Integer.parseInt(str(row, idField)));
            } catch (NumberFormatException ignored) {
                // a non-numeric id takes no part in numbering
            }
        }
        return max + 1;
    }

    /** A named object of the seed, such as "settings" or "calculators". */
    public synchronized JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    private JsonArray array(String table) {
        if (!data.has(table)) {
            data.add(table, new JsonArray());
        }
        return data.getAsJsonArray(table);
    }

    /** The field as text: "" when it is missing or null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return Formats.isNull(e) ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
