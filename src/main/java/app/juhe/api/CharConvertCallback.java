/*
 * Adapts a character-conversion response to a ResultCallback, passing on only the bean's outstr
 * text.
 */
package app.juhe.api;

import callback.ResultCallback;
import stark.common.apis.juhe.bean.JhCharConvertBean;
import stark.common.basic.retrofit.BaseApi;

public class CharConvertCallback implements BaseApi.IObserverCallback {

  public final ResultCallback callback;

  public CharConvertCallback(ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(boolean isSuccess, String message, Object obj) {
    JhCharConvertBean bean = (JhCharConvertBean) obj;
    if (callback != null) {
      // A null bean still reports the flag and message, with null data; without a callback nothing
      // happens.
      if (bean == null) {
        callback.onResult(isSuccess, message, null);
        return;
      }
      callback.onResult(isSuccess, message, bean.outstr);
    }
  }
}
