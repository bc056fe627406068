/*
 * Declares Retrofit endpoints for three OCR requests: identity card, bank card and business
 * license. Each method posts a form-encoded body with the access token as the access_token query
 * parameter and returns an RxJava Observable of the parsed reply. The OCR callbacks in this
 * package build the form body and get this service through BaiduOcrApi.instance.getApiService().
 */
package api.baidu;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;

/**
 * Paths are relative, so they resolve against whatever base URL the Retrofit instance creating
 * this service was given.
 */
public interface BaiduOcrService {

    /**
     * 用于识别身份证
     * http请求头: Content-Type: application/x-www-form-urlencoded
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("v1/idcard")
    Observable<BdAiOcrIdCardRet> recognizeIdCard(@Query("access_token") String token,
                                             @Body RequestBody map);

    /**
     * 用于识别银行卡
     * http请求头: Content-Type: application/x-www-form-urlencoded
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("v1/bankcard")
    Observable<BdAiImgRet<BdAiOcrBankCardRet>> recognizeBankCard(@Query("access_token") String token,
                                                             @Body RequestBody map);

    /**
     * 用于识别营业执照
     * http请求头: Content-Type: application/x-www-form-urlencoded
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("v1/business_license")
    Observable<BdAiOcrBusinessLicenseRet> recognizeBusinessLicense(@Query("access_token") String token,
                                                               @Body RequestBody map);
}
