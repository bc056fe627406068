/*
 * Holds the shared Retrofit service for the Juhe endpoints and helpers that turn wrapped responses
 * into ResultCallback calls. dispatchComRet and dispatchComRet1 both report transport failure with
 * the raw message and null data, then differ only in the code they test: error_code must be 0, or
 * resultcode must be 200. requestConstellation instead parses a raw JSON string into the caller's
 * class.
 */
package app.juhe.api;

import io.reactivex.Observable;

import com.blankj.utilcode.util.GsonUtils;
import androidx.lifecycle.LifecycleOwner;
import callback.ResultCallback;
import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhRetBean;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;

public class JuheApi extends BaseApiSub {

  /**
   * Single shared instance; requestConstellation obtains its service from this object.
   */
  public static JuheApi instance = new JuheApi();

  /**
   * 将业务 code 不 0 的视为失败的回调处理
   */
  public static void dispatchComRet(boolean isSuccess, String message,
      JhComRetBean jhComRetBean, ResultCallback callback) {
    if (callback != null) {
      if (!isSuccess) {
        callback.onResult(false, message, null);
        return;
      }

      if (jhComRetBean.getError_code() != 0) {
        callback.onResult(false, jhComRetBean.getReason(), null);
      } else {
        // Success carries only the unwrapped result payload, not the whole bean.
        callback.onResult(true, jhComRetBean.getReason(), jhComRetBean.getResult());
      }
    }
  }

  public static void dispatchComRet1(boolean isSuccess, String message,
      JhComRet1Bean jhComRetBean, ResultCallback callback) {
    if (callback != null) {
      if (!isSuccess) {
        callback.onResult(false, message, null);
        return;
      }

      // For example resultcode 200 passes the result on, while 404 reports failure with the reason
      // as the message.
      if (jhComRetBean.getResultcode() != 200) {
        callback.onResult(false, jhComRetBean.getReason(), null);
      } else {
        callback.onResult(true, jhComRetBean.getReason(), jhComRetBean.getResult());
      }
    }
  }

  public static <T extends JhRetBean> void requestConstellation(LifecycleOwner owner, String name, String type,
      Class<T> clazz, ResultCallback<T> callback) {
    Observable<String> ob = ((JuheService) instance.getApiService()).getConstellations(
        "YOUR_JUHE_API_KEY", name, type);
    BaseApi.handleObservable(owner, ob, new BaseApi.IObserverCallback() {
      @Override
      public void onResult(boolean isSuccess, String message, Object obj) {
        String json = (String) obj;
        if (callback != null) {
          if (!isSuccess) {
            callback.onResult(false, message, null);
          } else {
            // 根据需要自己处理业务逻辑
            T jhRetBean = GsonUtils.fromJson(json, clazz);
            if (jhRetBean.getError_code() != 0) { // 业务逻辑错误
              callback.onResult(false, jhRetBean.getReason(), null);
            } else {
              callback.onResult(true, jhRetBean.getReason(), jhRetBean);
            }
          }
        }
      }
    });
  }

  @Override
  public Object createApiService() {
    // Relative paths in JuheService resolve against this base URL, while absolute ones replace it.
    return initRetrofit("https://apis.juhe.cn/").create(JuheService.class);
  }

  @Override
  public okhttp3.OkHttpClient setClient() {
    return null;
  }
}
