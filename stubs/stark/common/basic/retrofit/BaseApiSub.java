package stark.common.basic.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import stark.common.api.StkResApi;

/**
 * Stand-in for the maker's SDK Retrofit holder: the api service is built once from
 * createApiService(). Its client points every request, fixed hosts included, at the base that the
 * setting StkResApi.BASE_URL_PROPERTY names, when it is set.
 */
public abstract class BaseApiSub {
    private Object apiService;

    public synchronized Object getApiService() {
        if (apiService == null) {
            apiService = createApiService();
        }
        return apiService;
    }

    protected abstract Object createApiService();

    /** The client to build on; null for a plain one. */
    protected abstract OkHttpClient setClient();

    protected Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient() != null ? setClient() : new OkHttpClient();
        client = client.newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(StkResApi.resolve(chain.request().url().toString())).build())).build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
