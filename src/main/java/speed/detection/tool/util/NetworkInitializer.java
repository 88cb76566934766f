/*
 * Builds the app's OkHttp client, with a cookie jar created from a file in the external cache
 * directory and 10-second connect, read and write timeouts. It hands the client to l.f.i.p.m and
 * then calls l.f.i.p.p. Finally it passes a cache directory, a size limit and a mode constant to
 * e_2.h and a "time" name to e_2.j.
 */
package speed.detection.tool.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.b.b;


import okhttp3.OkHttpClient;

public class NetworkInitializer {
    static {
        new OkHttpClient.Builder()
                .build();
    }

    public static void initNetwork(Application app) {
        // If getExternalCacheDir returns null, both File names here resolve as relative paths.
        File cacheFile = new File(app.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cacheFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        l.f.i.p.m(okHttpClient);
        l.f.i.p.p(true, true);

        //配置缓存及其他公共参数
        File cacheDir = new File(app.getExternalCacheDir(), "RxHttpCache");
        long maxSize = 100000;
        e_2.h(cacheDir, maxSize, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
