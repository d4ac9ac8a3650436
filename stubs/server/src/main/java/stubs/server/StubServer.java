/*
 * Stand-in for the app's backend, which can't be had: a small in-memory HTTP server that answers
 * the app's Retrofit API (paths v1/<module>.<action>) with the JSON shapes of the app's Moshi
 * models. This file is the HTTP layer: request parsing (query, url-encoded form, multipart, JSON
 * body), the session (Authorization token, else a guest per Device-Uuid), routing to Api and the
 * error answers {"code","desc"} with a non-2xx status. The image names of the data (covers,
 * banners, icons) are given out as URLs of this server, img/<name>, which answers a plain
 * placeholder: one solid colour per name. Under h5/ it answers the app's web pages (Pages); a link
 * of the data to one of them (xsdqapp://navigator/h5?url=/h5/...) is given out with this server's
 * address.
 */
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    /** A handler of one action ("user.info"); returns the body to send as JSON. */
    interface Route {
        Object handle(Req req) throws Exception;
    }

    /** An error answer: HTTP status plus the app's {"code","desc"}. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String desc) {
            super(desc);
            this.status = status;
            this.code = code;
        }
    }

    /** An image name of the data, such as cover_1001.jpg. */
    private static final Pattern IMAGE = Pattern.compile("[\\w.-]+\\.(jpg|png)");

    /** A link that opens a web page in the app (UrlRouter's /h5 route). */
    private static final String PAGE_LINK = "xsdqapp://navigator/h5?url=";

    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    final Store store;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newFixedThreadPool(4);
        new Api(store).register(routes);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with fresh state from data.json. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, Store.load());
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit should use, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The actions this server answers, e.g. "user.info". */
    public java.util.Set<String> actions() {
        return java.util.Collections.unmodifiableSet(routes.keySet());
    }

    /**
     * Lets the purchase [token] of product [sku] be verified once, as if the store had been paid.
     * Billing is a stand-in that never pays: only a test's own call makes a purchase; no request can.
     */
    public void payPurchase(String token, String sku) {
        synchronized (store) {
            store.paidPurchases.put(token, sku);
        }
    }

    /** The last code "sent" to this e-mail address (no mail goes out; it is also printed). */
    public String lastEmailCode(String email) {
        return store.lastCode(email);
    }

    /** A field of user [id]'s state (e.g. "pushToken", "shelf", "configPrefer"), as a test reads it. */
    public Object userState(int id, String field) throws ReflectiveOperationException {
        synchronized (store) {
            return Store.User.class.getDeclaredField(field).get(store.users.get(id));
        }
    }

    /** The id of the guest account of [device] (its Device-Uuid), as a test reads it. */
    public int guestId(String device) {
        synchronized (store) {
            return store.guest(device).id;
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("img/") && IMAGE.matcher(path.substring(4)).matches()) {
                image(ex, path.substring(4));
                return;
            }
            if (path.startsWith("h5/")) {
                String html;
                synchronized (store) {
                    html = Pages.page(store, path.substring(3), new Req(ex, path, store).params);
                }
                if (html == null) throw new ApiError(404, 404, "Unknown page " + path);
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!path.startsWith("v1/")) throw new ApiError(404, 404, "Unknown path " + path);
            String action = path.substring(3);
            Route route = routes.get(action);
            if (route == null) throw new ApiError(404, 404, "Unknown api " + action);
            Req req = new Req(ex, action, store);
            synchronized (store) {
                body = route.handle(req);
            }
            if (body == null) body = Api.ok("success");
            String host = ex.getRequestHeaders().getFirst("Host");
            body = imageUrls(body, "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/img/");
        } catch (ApiError e) {
            status = e.status;
            body = Api.m("code", e.code, "desc", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Api.m("code", 500, "desc", "Server error: " + e);
        }
        send(ex, status, "application/json; charset=utf-8",
                body instanceof byte[] ? (byte[]) body : JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Date", HTTP_DATE.format(ZonedDateTime.now(ZoneOffset.UTC)));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** [body] with each image name and /h5/ page made a URL under [base]'s server; the data itself keeps the names. */
    private static Object imageUrls(Object body, String base) {
        if (body instanceof String && IMAGE.matcher((String) body).matches()) return base + body;
        if (body instanceof String && ((String) body).startsWith("/h5/")) return base.substring(0, base.length() - "img/".length()) + ((String) body).substring(1);
        if (body instanceof String && ((String) body).startsWith(PAGE_LINK + "%2Fh5%2F")) {
            String server = base.substring(0, base.length() - "img/".length());
            return PAGE_LINK + URLEncoder.encode(server, StandardCharsets.UTF_8) + ((String) body).substring(PAGE_LINK.length() + 3);
        }
        if (body instanceof Map) {
            Map<Object, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) body).entrySet()) out.put(e.getKey(), imageUrls(e.getValue(), base));
            return out;
        }
        if (body instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) body) out.add(imageUrls(o, base));
            return out;
        }
        return body;
    }

    /**
     * The placeholder of an image name, filled with a colour of its own: wide for banners and
     * operations, square for the .png icons, a 3:4 cover for the rest.
     */
    private static void image(HttpExchange ex, String name) throws IOException {
        boolean png = name.endsWith(".png");
        boolean wide = name.startsWith("banner_") || name.startsWith("op_");
        BufferedImage img = new BufferedImage(wide ? 360 : png ? 96 : 120, wide ? 160 : png ? 96 : 160,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // the golden-ratio step spreads names that differ by one character around the colour wheel
        g.setColor(Color.getHSBColor((name.hashCode() * 0x9E3779B9 >>> 24) / 256f, 0.45f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, png ? "png" : "jpeg", out);
        ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            out.writeTo(os);
        }
    }

    /** A parsed request: parameters from the query, the form and the text parts, a JSON body, files. */
    static final class Req {
        final String method;
        final String action;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Object body;
        final String token;
        final String device;
        final String appVersion;
        private final Store store;

        Req(HttpExchange ex, String action, Store store) throws IOException {
            this.method = ex.getRequestMethod();
            this.action = action;
            this.store = store;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
            this.token = auth == null || auth.isBlank() ? null : auth.trim();
            String dev = ex.getRequestHeaders().getFirst("Device-Uuid");
            this.device = dev == null || dev.isBlank() ? "anonymous" : dev;
            this.appVersion = ex.getRequestHeaders().getFirst("X-App-Version");
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String rawType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String type = rawType.toLowerCase(Locale.ROOT);
            if (raw.length == 0) return;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(raw, rawType);
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    try {
                        body = JSON.fromJson(text);
                    } catch (Exception e) {
                        throw new ApiError(400, 400, "Bad JSON body");
                    }
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private void parseMultipart(byte[] raw, String type) {
            int b = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
            if (b < 0) throw new ApiError(400, 400, "Multipart without boundary");
            String boundary = type.substring(b + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            // ISO-8859-1 keeps one char per byte, so indexes match the raw bytes
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int pos = all.indexOf(delim);
            while (pos >= 0) {
                int start = pos + delim.length();
                if (all.startsWith("--", start)) break;
                int next = all.indexOf(delim, start);
                if (next < 0) break;
                String part = all.substring(start, next);
                if (part.startsWith("\r\n")) part = part.substring(2);
                if (part.endsWith("\r\n")) part = part.substring(0, part.length() - 2);
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd >= 0) {
                    String head = part.substring(0, headEnd).toLowerCase(Locale.ROOT);
                    String headRaw = part.substring(0, headEnd);
                    byte[] data = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                    String name = attr(headRaw, "name");
                    if (name != null && name.endsWith("[]")) name = name.substring(0, name.length() - 2);
                    if (name != null) {
                        if (attr(headRaw, "filename") != null) {
                            String key = name;
                            for (int i = 1; files.containsKey(key); i++) key = name + "#" + i;
                            files.put(key, data);
                        } else {
                            String v = new String(data, StandardCharsets.UTF_8);
                            // a String part through the JSON converter arrives quoted
                            if (head.contains("application/json") && v.startsWith("\"")) {
                                try {
                                    v = String.valueOf(JSON.fromJson(v));
                                } catch (Exception ignored) {
                                    // keep the raw text
                                }
                            }
                            params.computeIfAbsent(name, x -> new ArrayList<>()).add(v);
                        }
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String name) {
            int i = head.indexOf(" " + name + "=\"");
            if (i < 0) i = head.indexOf(";" + name + "=\"");
            if (i < 0) return null;
            int s = i + name.length() + 3;
            int e = head.indexOf('"', s);
            return e < 0 ? null : head.substring(s, e);
        }

        // ---- parameters ----

        String str(String name) {
            List<String> v = params.get(name);
            if (v == null || v.isEmpty()) {
                Object b = bodyValue(name);
                return b == null ? null : b instanceof Double ? Api.numText((Double) b) : String.valueOf(b);
            }
            return v.get(0);
        }

        String str(String name, String def) {
            String v = str(name);
            return v == null ? def : v;
        }

        /** A required parameter. */
        String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new ApiError(400, 400, "Missing parameter " + name);
            return v;
        }

        int integer(String name, int def) {
            String v = str(name);
            if (v == null || v.isEmpty() || v.equals("null")) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, 400, "Parameter " + name + " is not a number");
            }
        }

        boolean bool(String name) {
            String v = str(name, "");
            return v.equals("true") || v.equals("1");
        }

        /** Ints given as repeated parameters, comma lists, "[1,2]" or a JSON array in the body. */
        List<Integer> ints(String name) {
            List<Integer> out = new ArrayList<>();
            List<String> v = params.get(name);
            if (v != null) {
                for (String s : v) {
                    for (String p : s.replace("[", "").replace("]", "").split(",")) {
                        p = p.trim();
                        if (!p.isEmpty()) {
                            try {
                                out.add((int) Double.parseDouble(p));
                            } catch (NumberFormatException ignored) {
                                // not an id
                            }
                        }
                    }
                }
            } else if (bodyValue(name) instanceof List) {
                for (Object o : (List<?>) bodyValue(name)) out.add(Api.toInt(o));
            }
            return out;
        }

        /** A list from the JSON body (empty when absent). */
        List<?> list(String name) {
            Object v = bodyValue(name);
            return v instanceof List ? (List<?>) v : List.of();
        }

        Object bodyValue(String name) {
            return body instanceof Map ? ((Map<?, ?>) body).get(name) : null;
        }

        // ---- session ----

        /** The caller: the signed-in user of the token, else the guest of this device. */
        Store.User user() {
            if (token != null) {
                Store.User u = store.byToken(token);
                if (u == null) throw new ApiError(401, 5003, "Your session has expired, please sign in again");
                return u;
            }
            return store.guest(device);
        }

        /** The caller, who must be signed in with an account. */
        Store.User account() {
            Store.User u = user();
            if (u.guest) throw new ApiError(401, 5002, "Please sign in first");
            return u;
        }
    }
}
