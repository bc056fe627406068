/*
 * Singleton Retrofit holder that builds SpeechApiService against the vop.baidu.com base URL;
 * SpeechRecognizeCallback reaches it through instance.
 */
package api.baidu;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApiSub;

/**
 * 百度语音api
 */
public class BaiduSpeechApi extends BaseApiSub {

    public static BaiduSpeechApi instance = new BaiduSpeechApi();

    @Override
    public Object createApiService() {
        return initRetrofit("https://vop.baidu.com/").create(SpeechApiService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
