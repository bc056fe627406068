package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.bean.StkResBean;

/**
 * Stand-in for the maker's resource-server client: GETs a tag's resource list one page at a time
 * and answers on the main thread, unless the owner is destroyed by then. The server answers
 * {"code":200,"msg":...,"data":[items]}. The system property {@value #BASE_URL_PROPERTY}, when
 * set, replaces the scheme, host and port of every request, so that a server on this machine
 * answers instead of the fixed host.
 */
public class StkResApi {
    public static final String BASE_URL_PROPERTY = "stk.api.base";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Map<String, String> createParamMap(int page, int size) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(size));
        return params;
    }

    /** The url, pointed at the configured base when the property is set. */
    public static HttpUrl resolve(String url) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null) {
            return target;
        }
        HttpUrl b = HttpUrl.get(base);
        return target.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ResultCallback<List<StkResBean>> callback) {
        HttpUrl.Builder builder = resolve(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(owner, callback, false, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JsonObject json = new Gson().fromJson(body, JsonObject.class);
                    boolean ok = response.isSuccessful() && json.get("code").getAsInt() == 200;
                    List<StkResBean> data = ok ? new Gson().fromJson(json.get("data"), new TypeToken<List<StkResBean>>() {
                    }.getType()) : null;
                    deliver(owner, callback, ok, json.get("msg").getAsString(), data);
                } catch (RuntimeException e) {
                    deliver(owner, callback, false, "HTTP " + response.code(), null);
                }
            }
        });
    }

    private static void deliver(LifecycleOwner owner, ResultCallback<List<StkResBean>> callback, boolean success, String msg,
                                List<StkResBean> data) {
        MAIN.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.onResult(success, msg, data);
            }
        });
    }
}
