package l.f.i;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import l.e_2;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import speed.detection.tool.entity.ApiConfig;

/**
 * Stand-in for the HTTP library's GET request (not served): b runs it on an IO thread and parses
 * the JSON answer into the given class, reading the cache when the network fails.
 */
public class r extends p {
    r(String path) {
        super(path);
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(fetch(), type)).subscribeOn(Schedulers.io());
    }

    private String fetch() throws IOException {
        HttpUrl.Builder url = HttpUrl.get(path.startsWith("http") ? path : ApiConfig.baseUrl + path).newBuilder();
        HttpUrl.Builder cacheKey = url.build().newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            if (!e_2.isExcluded(param.getKey())) {
                cacheKey.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        String key = cacheKey.build().toString();
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String body = response.body().string();
            if (debug) {
                Log.d("RxHttp", url.build() + " -> " + body);
            }
            e_2.save(key, body);
            return body;
        } catch (IOException e) {
            String cached = e_2.read(key);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
