/*
 * Supplies one shared instance whose createApiService builds Retrofit on the OCR REST base path
 * and binds BaiduOcrService to it.
 */
package api.baidu;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApiSub;

public class BaiduOcrApi extends BaseApiSub {
    public static BaiduOcrApi instance = new BaiduOcrApi();

    @Override
    public Object createApiService() {
        return initRetrofit("https://aip.baidubce.com/rest/2.0/ocr/").create(BaiduOcrService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
