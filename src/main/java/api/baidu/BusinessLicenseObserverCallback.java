/*
 * Passes a business licence OCR observer result on to a ResultCallback. A failure sends the
 * message with null, a success sends the parsed object itself, and nothing happens without a
 * callback.
 */
package api.baidu;

import callback.ResultCallback;

import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.basic.retrofit.BaseApi;

public class BusinessLicenseObserverCallback implements BaseApi.IObserverCallback {
    public final ResultCallback callback;

    public BusinessLicenseObserverCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        // The cast comes first, so obj must be a BdAiOcrBusinessLicenseRet or null even on
        // failure.
        BdAiOcrBusinessLicenseRet ret = (BdAiOcrBusinessLicenseRet) obj;
        if (callback != null) {
            if (!success) {
                callback.onResult(false, msg, null);
                return;
            }
            callback.onResult(success, msg, ret);
        }
    }
}
