// Stand-in for the app's server (not to be had): serves the app's API on the loopback address.
package com.valrora.gyl.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP front: POST /jiaheShopping/&lt;path&gt; with form field "data" (or multipart with query data/time/sign),
 * answered as {state, message, data}; GET /jiaheShopping/files/&lt;name&gt; serves stored files.
 */
public final class StubServer {
    static final String KEY = System.getProperty("gyl.sign_key", "gyl-local-sign-key");
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Req.Api> routes = new HashMap<>();
    private final String seed;
    private volatile Store store;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        seed = read(StubServer.class.getResourceAsStream("/seed.json"));
        store = new Store(seed);
        AccountApi.routes(routes);
        ShopApi.routes(routes);
        OrderApi.routes(routes);
        AdvanceApi.routes(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/jiaheShopping/";
    }

    /** A copy of the log, taken under its lock: the server's threads keep appending while a test reads it. */
    public List<String> log() {
        List<String> log = store.log;
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void reset() {
        store = new Store(seed);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("GYL stand-in server listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            path = path.startsWith("/jiaheShopping/") ? path.substring(15) : path.substring(1);
            String host = ex.getRequestHeaders().getFirst("Host");
            Store.BASE.set("http://" + (host != null ? host : "127.0.0.1:" + port()) + "/jiaheShopping/");
            Store st = store;
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/")) {
                Store.FileRec f;
                synchronized (st) {
                    f = st.filesByName.get(URLDecoder.decode(path.substring(6), "UTF-8"));
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.mime, f.data);
                }
                return;
            }
            Req.Api api = routes.get(path.toLowerCase());
            if (api == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readBytes(ex.getRequestBody());
            List<Req.Part> parts = new ArrayList<>();
            String data;
            Map<String, Object> out = new HashMap<>();
            try {
                if (ct.toLowerCase().startsWith("multipart/")) {
                    parts = multipart(body, ct);
                    data = query.containsKey("data") ? query.get("data") : "";
                    String sign = Store.md5("data=" + data + "&time=" + query.get("time") + "&key=" + KEY);
                    Req.ok(query.get("time") != null && sign.equalsIgnoreCase(String.valueOf(query.get("sign"))), "签名错误");
                } else {
                    Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
                    data = f.containsKey("data") ? f.get("data") : query.get("data");
                }
                JsonObject d;
                try {
                    d = data == null || data.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Req.Fail(2, "参数格式错误");
                }
                Object result;
                synchronized (st) {
                    result = api.call(new Req(st, d, parts));
                }
                out.put("state", 1);
                out.put("message", "成功");
                out.put("data", result);
            } catch (Req.Fail e) {
                out.put("state", e.state);
                out.put("message", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.put("state", 2);
                out.put("message", "服务器内部错误");
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            m.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static List<Req.Part> multipart(byte[] body, String ct) {
        String b = ct.replaceAll("(?i).*boundary=", "").replaceAll(";.*", "").replace("\"", "").trim();
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        byte[] hdrEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Req.Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int h = indexOf(body, hdrEnd, start);
            if (next < 0 || h < 0) break;
            String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
            parts.add(new Req.Part(match(headers, "[; ]name=\"([^\"]*)\""), match(headers, "[; ]filename=\"([^\"]*)\""),
                    match(headers, "(?i)content-type:\\s*([^\\r\\n]*)"),
                    Arrays.copyOfRange(body, h + 4, Math.max(h + 4, next - 2))));
            pos = next;
        }
        return parts;
    }

    private static String match(String headers, String regex) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }
}
