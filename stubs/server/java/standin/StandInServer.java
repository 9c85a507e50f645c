/*
 * Stand-in for the organisation's web service (stubs/server). The app's real service (an ASP.NET
 * .asmx service answering JSON over HTTP and SOAP 1.1, plus its weather files, QR images and a
 * route service) cannot be had here; this small server answers every path and SOAP method the app
 * calls, on 127.0.0.1 only, with data kept in memory (see Store and Service).
 *
 * Run by hand: java -cp <test classes and gson> standin.StandInServer [port]   (port 8041 by default)
 * Tests start it in-process through StandInServerRule.
 */
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    public static final int DEFAULT_PORT = 8041;
    public static final String HOST = "127.0.0.1";

    private final int port;
    private HttpServer http;
    private ExecutorService pool;
    private Store store;
    private Service service;
    private final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public StandInServer() {
        this(DEFAULT_PORT);
    }

    public StandInServer(int port) {
        this.port = port;
    }

    /** Seeds a fresh store and starts answering. */
    public synchronized void start() throws IOException {
        String base = "http://" + HOST + ":" + port + "/";
        store = Store.load(base);
        service = new Service(store, base);
        http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return port;
    }

    /** What the server holds now (the seed plus what the app has sent). */
    public Store store() {
        return store;
    }

    /** The OTP last generated for a mobile number, or null (the real service sends it by SMS). */
    public String otpFor(String mobile) {
        synchronized (store) {
            for (com.google.gson.JsonObject user : store.where("users", "MobNo", mobile)) {
                String otp = Store.str(user, "OTP");
                return otp.isEmpty() ? null : otp;
            }
            return null;
        }
    }

    /** Every request answered so far, as "METHOD /path body" (a SOAP call shows its envelope). */
    public java.util.List<String> requests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            requests.add(request.method + " " + request.path + " " + request.body);
            reply = service.answer(request);
        } catch (Exception e) {
            reply = Reply.text(500, "Server error: " + e);
        }
        byte[] body = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("Stand-in web service at http://" + HOST + ":" + server.port()
                + "/ (url1 = http://" + HOST + ":" + server.port() + "/Service1.asmx). Ctrl-C stops it.");
    }

    /** One request: method, path, and the parameters of its query string and form body together. */
    static final class Request {
        final String method;
        final String path;
        final Headers headers;
        final String body;
        /** Parameter names match regardless of case, as the .asmx binding does. */
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        private Request(String method, String path, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        static Request read(HttpExchange ex) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestHeaders(), body);
            r.parseForm(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.contains("x-www-form-urlencoded")
                    || (!type.contains("xml") && !body.startsWith("<") && !body.startsWith("{") && body.contains("="))) {
                r.parseForm(body);
            }
            return r;
        }

        private void parseForm(String text) throws UnsupportedEncodingException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!k.isEmpty()) {
                    params.put(k, v);
                }
            }
        }

        /** A parameter, or "" when it was not sent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        boolean isXml() {
            String type = String.valueOf(headers.getFirst("Content-Type")).toLowerCase();
            return type.contains("xml") || body.trim().startsWith("<");
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(Object json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String text) {
            return text(200, text);
        }

        static Reply xml(int status, String xml) {
            return new Reply(status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound(String path) {
            return text(404, "Not found: " + path);
        }
    }
}
