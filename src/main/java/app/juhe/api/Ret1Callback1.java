/*
 * Passes a BaseApi observer result on to JuheApi.dispatchComRet1 with the stored callback.
 */
package app.juhe.api;

import callback.ResultCallback;
import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.basic.retrofit.BaseApi;

public class Ret1Callback1 implements BaseApi.IObserverCallback {
  public final ResultCallback callback;

  public Ret1Callback1(ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(boolean isSuccess, String message, Object obj) {
    // A payload of another type throws ClassCastException here, even when callback is null.
    JuheApi.dispatchComRet1(isSuccess, message, (JhComRet1Bean) obj, callback);
  }
}
