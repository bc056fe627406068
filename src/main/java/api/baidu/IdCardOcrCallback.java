/*
 * Receives the outcome of an access-token request and, when a token arrived, posts the image to
 * the ID-card OCR endpoint, handing the reply to IdCardObserverCallback wrapped around the
 * caller's callback. An empty token stops the chain early.
 */
package api.baidu;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import callback.ResultCallback;

import okhttp3.FormBody;

import stark.common.basic.retrofit.BaseApi;

public class IdCardOcrCallback implements ResultCallback {
    public final ResultCallback callback;
    public final String image;
    public final LifecycleOwner owner;

    public IdCardOcrCallback(BaiduAiHelper apiHelper, ResultCallback callback, LifecycleOwner owner, String image) {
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
        // The side is fixed to front; this class offers no way to request the other side.
        builder.add("id_card_side", "front");
        BaseApi.handleObservable(owner,
                ((BaiduOcrService) BaiduOcrApi.instance.getApiService()).recognizeIdCard(token, builder.build()),
                new IdCardObserverCallback(callback));
    }
}
