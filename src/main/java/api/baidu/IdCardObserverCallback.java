/*
 * Passes an ID card OCR observer result on to a ResultCallback. A failure sends the message and
 * null, a success sends the parsed object unwrapped, and a null callback drops it.
 */
package api.baidu;

import callback.ResultCallback;

import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.basic.retrofit.BaseApi;

public class IdCardObserverCallback implements BaseApi.IObserverCallback {
    public final ResultCallback callback;

    public IdCardObserverCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        // Cast runs before the checks, so obj must be a BdAiOcrIdCardRet or null.
        BdAiOcrIdCardRet ret = (BdAiOcrIdCardRet) obj;
        if (callback != null) {
            if (!success) {
                callback.onResult(false, msg, null);
                return;
            }
            callback.onResult(success, msg, ret);
        }
    }
}
