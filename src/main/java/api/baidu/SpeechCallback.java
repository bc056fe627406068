/*
 * Adapts BaseApi's observer result to the caller's ResultCallback, casting the reply to
 * BdAiSpeechRet and passing it on only when the request succeeded.
 */
package api.baidu;

import callback.ResultCallback;

import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.basic.retrofit.BaseApi;

public class SpeechCallback implements BaseApi.IObserverCallback {
    public final ResultCallback callback;

    public SpeechCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        BdAiSpeechRet ret = (BdAiSpeechRet) obj;
        // With a null callback the result is silently dropped.
        if (callback != null) {
            if (!success) {
                // 若失败则结果传null
                callback.onResult(false, msg, null);
                return;
            }
            callback.onResult(success, msg, ret);
        }
    }
}
