/*
 * Receives the outcome of an access-token request and, when a token arrived, posts the image to
 * the bank-card OCR endpoint, handing the reply to BankCardObserverCallback wrapped around the
 * caller's callback. An empty token stops the chain early.
 */
package api.baidu;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import callback.ResultCallback;

import okhttp3.FormBody;

import stark.common.basic.retrofit.BaseApi;

public class BankCardOcrCallback implements ResultCallback {
    public final ResultCallback callback;
    public final String image;
    public final LifecycleOwner owner;

    public BankCardOcrCallback(BaiduAiHelper apiHelper, ResultCallback callback, LifecycleOwner owner, String image) {
        this.callback = callback;
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        // obj must be the token string; any other non-null type throws ClassCastException here.
        String token = (String) obj;
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                // Forwards the token request's own success flag and message, with null data.
                callback.onResult(success, msg, null);
            }
            return;
        }

        FormBody.Builder builder = new FormBody.Builder();
        // Remote images are passed by url, local ones as image content
        if (image.startsWith("http")) {
            builder.add("url", image);
        } else {
            builder.add("image", image);
        }
        // handleObservable ties the request to owner's lifecycle.
        BaseApi.handleObservable(owner,
                ((BaiduOcrService) BaiduOcrApi.instance.getApiService()).recognizeBankCard(token, builder.build()),
                new BankCardObserverCallback(callback));
    }
}
