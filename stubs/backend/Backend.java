/*
 * Stand-in for the app's backend server, which can't be had: a plain HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver). It holds records per endpoint path (the Retrofit path
 * without its leading slash), handed to it as a JSON seed: an object whose keys are paths and
 * whose values are the records. A GET or POST answers with the records of its path inside the
 * envelope the app's beans read ({"respCode":1,"dataCode":1,"respMsg":"","respData":records});
 * a record that is an object holding "dataCode" is itself the envelope (for error answers).
 * A list, or an object holding a list under "resultData", is paged by the request's "start"
 * (1-based page number) and "end" (page size). A GET of a path with no records answers 404, a
 * POST an empty success envelope. Every request is kept (form fields, multipart parts with
 * their bytes, raw bodies) so a test can read it back; PUT keeps the body at its path (cloud
 * uploads) and HEAD answers with the length of what was put there.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Backend {

    private static final Map<String, JsonElement> records = new HashMap<>();
    private static final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private static HttpServer server;
    private static int lastPort;

    private Backend() {
    }

    /**
     * Starts the server (or keeps the running one) with the seed's records, a JSON string or the
     * path of a JSON file, and forgets the kept requests. Returns the base URL.
     */
    public static synchronized String start(String seed) throws IOException {
        synchronized (records) {
            records.clear();
            if (seed != null && !seed.trim().isEmpty()) {
                String json = seed.trim().startsWith("{") ? seed
                        : new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
                    records.put(trimSlash(entry.getKey()), entry.getValue());
                }
            }
        }
        requests.clear();
        if (server == null) {
            server = bind(lastPort);
            server.createContext("/", Backend::handle);
            server.start();
            lastPort = server.getAddress().getPort();
        }
        return "http://127.0.0.1:" + lastPort + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Sets the records of one path (JSON), replacing those of the seed.
     */
    public static void setRecords(String path, String json) {
        synchronized (records) {
            records.put(trimSlash(path), new JsonParser().parse(json));
        }
    }

    /**
     * The requests received since the last start, oldest first.
     */
    public static List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * One received request. Header names are matched without regard to case; fields hold the
     * form fields and the multipart parts that carry no file name.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, List<String>> query;
        public final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final Map<String, List<String>> fields = new LinkedHashMap<>();
        public final List<Part> parts = new ArrayList<>();
        public final byte[] body;

        Request(String method, String path, Map<String, List<String>> query, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String field(String name) {
            List<String> values = fields.get(name);
            return values == null ? null : values.get(0);
        }
    }

    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static HttpServer bind(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            return HttpServer.create(new InetSocketAddress(loopback, port), 0);
        } catch (BindException e) {
            return HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = trimSlash(exchange.getRequestURI().getPath());
            Request request = new Request(method, path, decodePairs(exchange.getRequestURI().getRawQuery()),
                    readAll(exchange.getRequestBody()));
            request.headers.putAll(exchange.getRequestHeaders());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                request.fields.putAll(decodePairs(new String(request.body, StandardCharsets.UTF_8)));
            } else if (contentType != null && contentType.startsWith("multipart/")) {
                readParts(request, contentType.substring(contentType.indexOf("boundary=") + 9));
            }
            requests.add(request);

            if ("HEAD".equals(method) || "PUT".equals(method)) {
                Request put = "PUT".equals(method) ? request : lastPut(path);
                if (put == null) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                exchange.getResponseHeaders().set("ETag", "\"" + md5(put.body) + "\"");
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(put.body.length));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            JsonElement found;
            synchronized (records) {
                found = records.get(path);
                found = found == null ? null : found.deepCopy();
            }
            if (found == null && "GET".equals(method)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] answer = envelope(found, request.query).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
        }
    }

    private static JsonObject envelope(JsonElement found, Map<String, List<String>> query) {
        JsonObject envelope;
        if (found != null && found.isJsonObject() && found.getAsJsonObject().has("dataCode")) {
            envelope = found.getAsJsonObject();
        } else {
            envelope = new JsonObject();
            envelope.add("respData", found == null ? JsonNull.INSTANCE : found);
        }
        if (!envelope.has("respCode")) {
            envelope.addProperty("respCode", 1);
        }
        if (!envelope.has("dataCode")) {
            envelope.addProperty("dataCode", 1);
        }
        if (!envelope.has("respMsg")) {
            envelope.addProperty("respMsg", "");
        }
        JsonElement data = envelope.get("respData");
        List<String> start = query.get("start");
        List<String> end = query.get("end");
        if (data != null && start != null && end != null) {
            int page = Integer.parseInt(start.get(0));
            int size = Integer.parseInt(end.get(0));
            if (data.isJsonArray()) {
                envelope.add("respData", page(data.getAsJsonArray(), page, size));
            } else if (data.isJsonObject() && data.getAsJsonObject().has("resultData")
                    && data.getAsJsonObject().get("resultData").isJsonArray()) {
                JsonObject object = data.getAsJsonObject();
                object.add("resultData", page(object.getAsJsonArray("resultData"), page, size));
            }
        }
        return envelope;
    }

    private static JsonArray page(JsonArray list, int page, int size) {
        JsonArray result = new JsonArray();
        int from = Math.max(page - 1, 0) * size;
        for (int i = from; i < Math.min(from + size, list.size()); i++) {
            result.add(list.get(i));
        }
        return result;
    }

    private static Request lastPut(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if ("PUT".equals(all.get(i).method) && all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private static void readParts(Request request, String boundary) {
        byte[] body = request.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return;
            }
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            byte[] bytes = new byte[Math.max(next - 2 - (headersEnd + 4), 0)];
            System.arraycopy(body, headersEnd + 4, bytes, 0, bytes.length);
            request.parts.add(new Part(name, fileName, contentType, bytes));
            if (name != null && fileName == null) {
                add(request.fields, name, new String(bytes, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String trimmed = piece.trim();
            if (trimmed.startsWith(key + "=")) {
                return trimmed.substring(key.length() + 1).replaceAll("^\"|\"$", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, List<String>> decodePairs(String encoded) throws IOException {
        Map<String, List<String>> pairs = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return pairs;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            add(pairs, URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return pairs;
    }

    private static void add(Map<String, List<String>> map, String key, String value) {
        List<String> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String trimSlash(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
