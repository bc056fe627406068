/*
 * Declares speech recognition as a Retrofit POST to server_api. The device id and token go in the
 * query, the raw audio is the body, and the reply arrives as an RxJava Observable.
 */
package api.baidu;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.baidu.bean.BdAiSpeechRet;

public interface SpeechApiService {
    /**
     * Recognizes the audio in body; contentType is "audio/<type>;rate=<rate>".
     */
    @POST("server_api")
    Observable<BdAiSpeechRet> recognize(@Header("Content-Type") String contentType, @Query("cuid") String cuid,
                                        @Query("token") String token, @Body RequestBody body);
}
