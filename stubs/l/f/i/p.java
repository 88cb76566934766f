package l.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the HTTP library's request builder (not served): m sets the client, p turns on
 * logging, n starts a GET request of a path, relative paths going to ApiConfig.baseUrl, and d adds
 * a query parameter.
 */
public class p {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;
    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    p(String path) {
        this.path = path;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debug, boolean segmentPrint) {
        p.debug = debug;
    }

    public static p n(String path) {
        return new r(path);
    }

    public p d(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
