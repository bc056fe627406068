/*
 * Passes a BaseApi observer result on to JuheApi.dispatchComRet with the stored callback.
 */
package app.juhe.api;

import callback.ResultCallback;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.basic.retrofit.BaseApi;

public class ComRetCallback8 implements BaseApi.IObserverCallback {
  public final ResultCallback callback;

  public ComRetCallback8(ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(boolean isSuccess, String message, Object obj) {
    // A payload of another type throws ClassCastException here, even when callback is null.
    JuheApi.dispatchComRet(isSuccess, message, (JhComRetBean) obj, callback);
  }
}
