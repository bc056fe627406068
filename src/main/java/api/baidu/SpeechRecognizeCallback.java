/*
 * Once an access token arrives, uploads the raw bytes of the audio file to
 * SpeechApiService.recognize with a content-type string built from the audio type and sample rate,
 * and hands the reply to SpeechCallback. An empty token fails early with null data, carrying the
 * token request's flag and message.
 */
package api.baidu;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;

import androidx.lifecycle.LifecycleOwner;

import callback.ResultCallback;

import java.io.File;

import okhttp3.RequestBody;

import stark.common.basic.retrofit.BaseApi;

/**
 * 语音识别回调
 */
public class SpeechRecognizeCallback implements ResultCallback {
    public final ResultCallback callback;
    public final String audioType;
    public final int sampleRate;
    public final String filePath;
    public final LifecycleOwner owner;

    public SpeechRecognizeCallback(BaiduSpeechHelper apiHelper, ResultCallback callback, LifecycleOwner owner,
                                   String audioType, int sampleRate, String filePath) {
        this.callback = callback;
        this.owner = owner;
        this.audioType = audioType;
        this.sampleRate = sampleRate;
        this.filePath = filePath;
    }

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        String token = (String) obj;
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onResult(success, msg, null);
            }
            return;
        }

        String format = audioType;
        // indexOf finds "audio/" anywhere, so "wav" becomes "audio/wav" while "audio/pcm" is kept
        // as is.
        if (format.indexOf("audio/") < 0) {
            format = "audio/" + format;
        }
        // Cached unique device id, used as the request's cuid
        String cuid = DeviceUtils.getUniqueDeviceId();
        File file = new File(filePath);
        // The body carries no media type of its own; the type string goes to recognize as a
        // separate argument.
        RequestBody body = RequestBody.create(file, null);
        // For example, format "audio/pcm" and rate 16000 give "audio/pcm;rate=16000".
        String contentType = format + ";rate=" + sampleRate;
        BaseApi.handleObservable(owner,
                ((SpeechApiService) BaiduSpeechApi.instance.getApiService()).recognize(contentType, cuid, token, body),
                new SpeechCallback(callback));
    }
}
