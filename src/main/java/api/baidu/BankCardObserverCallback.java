/*
 * Turns a bank card OCR observer result into a ResultCallback call. A failure forwards the message
 * with a null value, and a success unwraps the inner result from the image wrapper. Nothing is
 * reported when no callback was given.
 */
package api.baidu;

import callback.ResultCallback;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;
import stark.common.basic.retrofit.BaseApi;

public class BankCardObserverCallback implements BaseApi.IObserverCallback {
    public final ResultCallback callback;

    public BankCardObserverCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        // The bank card result arrives wrapped in BdAiImgRet.
        BdAiImgRet<BdAiOcrBankCardRet> ret = (BdAiImgRet<BdAiOcrBankCardRet>) obj;
        if (callback != null) {
            if (!success) {
                callback.onResult(false, msg, null);
                return;
            }
            // The unchecked cast runs before any check, so obj must be a BdAiImgRet or null even
            // on failure.
            callback.onResult(success, msg, ret.result);
        }
    }
}
