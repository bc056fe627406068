package stark.common.apis.baidu;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import callback.ResultCallback;
import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.api.StkResApi;
import stark.common.basic.retrofit.BaseApi;

/**
 * Stand-in for the maker's SDK Baidu AI token helper: requests an access token with the client
 * credentials and hands it (or the failure's description) to the callback.
 */
public class BaseBdAiApiHelper {
    public static final String TOKEN_URL = "https://aip.baidubce.com/oauth/2.0/token";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    protected String apiKey = "YOUR_BAIDU_API_KEY";
    protected String secretKey = "YOUR_BAIDU_SECRET_KEY";

    public void getAccessToken(LifecycleOwner owner, ResultCallback<String> callback) {
        Observable<JsonObject> request = Observable.fromCallable(() -> {
            FormBody body = new FormBody.Builder().add("grant_type", "client_credentials")
                    .add("client_id", apiKey).add("client_secret", secretKey).build();
            try (Response response = CLIENT.newCall(new Request.Builder().url(StkResApi.resolve(TOKEN_URL)).post(body).build()).execute()) {
                return new Gson().fromJson(response.body().string(), JsonObject.class);
            }
        });
        BaseApi.handleObservable(owner, request, (success, msg, obj) -> {
            JsonObject json = (JsonObject) obj;
            if (success && json.has("access_token")) {
                callback.onResult(true, msg, json.get("access_token").getAsString());
            } else {
                callback.onResult(false, json != null && json.has("error_description") ? json.get("error_description").getAsString() : msg, null);
            }
        });
    }
}
