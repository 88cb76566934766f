package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the two outside web services the app calls, one HTTP server on loopback that is
 * reached as the JVM's HTTP proxy (http.proxyHost / http.proxyPort, set by start()), so the app's
 * own URLs come to it:
 * - the policy API, POST or GET .../api/getPolicy with umengid: the stored policy of that app id
 *   ({"code":200,"msg":..,"obj":{"privContent":..}}), code 0 for an unknown one;
 * - the IP lookup site, GET http://ip.chacha.cn/{ip}: a page whose class="alert" elements describe
 *   the address asked for (version; loopback, private, link-local or public), no alert for text
 *   that is no IP address.
 */
public final class WebServices {
    /** Privacy policy text by app id, loaded from policies.properties beside this class. */
    public static final Map<String, String> policies = new ConcurrentHashMap<>();
    private static HttpServer server;

    static {
        Properties stored = new Properties();
        try (InputStream in = WebServices.class.getResourceAsStream("policies.properties")) {
            stored.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        stored.forEach((id, text) -> policies.put((String) id, (String) text));
    }

    /** Starts the server once and points the JVM's HTTP proxy at it; returns its port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", WebServices::handle);
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getPath();
        if (path.endsWith("/api/getPolicy")) {
            Map<String, String> params = parse(uri.getRawQuery());
            params.putAll(parse(readBody(exchange.getRequestBody())));
            String policy = policies.get(String.valueOf(params.get("umengid")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", policy == null ? 0 : 200);
            answer.put("msg", policy == null ? "unknown app" : "ok");
            if (policy != null) {
                answer.put("obj", java.util.Collections.singletonMap("privContent", policy));
            }
            send(exchange, 200, "application/json", new Gson().toJson(answer));
        } else if ("ip.chacha.cn".equals(host)) {
            String ip = URLDecoder.decode(path.substring(1), "UTF-8");
            send(exchange, 200, "text/html", "<html><body>" + describe(ip) + "</body></html>");
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    /** The alert elements that describe an IP address; empty for text that is no IP address. */
    static String describe(String ip) throws IOException {
        boolean v4 = ip.matches("(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}");
        boolean v6 = !v4 && ip.contains(":") && ip.matches("[0-9a-fA-F:.]+");
        if (!v4 && !v6) {
            return "";
        }
        InetAddress address;
        try {
            address = InetAddress.getByName(ip);
        } catch (IOException e) {
            return "";
        }
        String kind = address.isLoopbackAddress() ? "loopback" : address.isSiteLocalAddress() ? "private"
                : address.isLinkLocalAddress() ? "link-local" : "public";
        return "<div class=\"alert\">" + ip + " - IPv" + (v4 ? "4" : "6") + "</div><div class=\"alert\">"
                + kind + " address</div>";
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
