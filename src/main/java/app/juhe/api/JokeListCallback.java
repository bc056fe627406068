/*
 * Turns a joke-list response into a List of JhJokeBean for a ResultCallback. Transport failure and
 * a nonzero error_code report failure with null data, a null result reports success with null
 * data, and otherwise the result object is turned back into JSON so its data array can be parsed
 * with a typed token.
 */
package app.juhe.api;

import com.blankj.utilcode.util.GsonUtils;
import java.util.List;

import org.json.JSONObject;

import callback.ResultCallback;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhJokeBean;
import stark.common.basic.retrofit.BaseApi;

public class JokeListCallback implements BaseApi.IObserverCallback {

  public final ResultCallback callback;

  public JokeListCallback(ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(boolean isSuccess, String message, Object obj) {
    JhComRetBean retBean = (JhComRetBean) obj;

    if (callback != null) {
      if (!isSuccess) {
        callback.onResult(false, message, null);
        return;
      }

      if (retBean.getError_code() != 0) {
        callback.onResult(false, retBean.getReason(), null);
        return;
      }

      if (retBean.getResult() == null) {
        callback.onResult(true, retBean.getReason(), null);
        return;
      } else {
        // The jokes are held in the "data" array of the result object
        String json = GsonUtils.toJson(retBean.getResult());
        List<JhJokeBean> jokeList = null;
        try {
          // A missing data key or malformed JSON is caught and printed, so the callback still gets
          // success with a null list.
          jokeList = GsonUtils.fromJson(
                  new JSONObject(json).getJSONArray("data").toString(),
                  new JokeListTypeToken(this).getType()
          );
        }catch (Exception e){
          e.printStackTrace();
        }
        callback.onResult(true, retBean.getReason(), jokeList);
      }
    }
  }
}
