/*
 * Declares the Retrofit endpoints JuheApi builds its service from, each returning an RxJava
 * Observable. Most calls take a caller-built RequestBody and return a JhComRetBean wrapper judged
 * by error_code, while queryPhoneAddr and queryIpAddr return JhComRet1Bean, judged by resultcode.
 * getConstellations returns raw text for the caller to parse, and getJokes wraps an untyped
 * result. Absolute URLs bypass the base URL; the last four paths are relative and resolve against
 * it.
 */
package app.juhe.api;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stark.common.apis.juhe.bean.JhBestStatureBean;
import stark.common.apis.juhe.bean.JhBirthEightBean;
import stark.common.apis.juhe.bean.JhBirthFlowerBean;
import stark.common.apis.juhe.bean.JhBirthdayBook;
import stark.common.apis.juhe.bean.JhCalendarBean;
import stark.common.apis.juhe.bean.JhCalendarTimeInfoBean;
import stark.common.apis.juhe.bean.JhCharConvertBean;
import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhConstInfoBean;
import stark.common.apis.juhe.bean.JhConstPairBean;
import stark.common.apis.juhe.bean.JhDreamCategoryBean;
import stark.common.apis.juhe.bean.JhDreamDetailBean;
import stark.common.apis.juhe.bean.JhFootballGamesBean;
import stark.common.apis.juhe.bean.JhFootballGamesRankBean;
import stark.common.apis.juhe.bean.JhGnyjBean;
import stark.common.apis.juhe.bean.JhIpAddrBean;
import stark.common.apis.juhe.bean.JhJtwzdmQueryBean;
import stark.common.apis.juhe.bean.JhNewDetailBean;
import stark.common.apis.juhe.bean.JhNewsListBean;
import stark.common.apis.juhe.bean.JhPhoneAddrBean;
import stark.common.apis.juhe.bean.JhWeather;
import stark.common.apis.juhe.bean.JhWeatherCity;
import stark.common.apis.juhe.bean.JhWeatherLivingIndex;
import stark.common.apis.juhe.bean.JhZodiacInfoBean;
import stark.common.apis.juhe.bean.JhZodiacPairBean;

import okhttp3.RequestBody;

public interface JuheService {
  /**
   * Returned as a String so requestConstellation can parse it into any JhRetBean subclass chosen
   * by the caller.
   */
  @GET("http://web.juhe.cn/constellation/getAll")
  Observable<String> getConstellations(@Query("key") String key, @Query("consName") String name,
      @Query("type") String type);

  /**
   * The result is left as Object because JokeListCallback turns it back into JSON and reads the
   * data array itself.
   */
  @GET("http://v.juhe.cn/joke/content/text.php")
  Observable<JhComRetBean<Object>> getJokes(@Query("key") String key, @Query("page") int page,
      @Query("pagesize") int pageSize);

  /**
   * The response is not a common wrapper, so CharConvertCallback reads only its outstr field
   * rather than using a dispatch helper.
   */
  @POST("http://japi.juhe.cn/charconvert/change.from")
  Observable<JhCharConvertBean> convertChar(@Body RequestBody ffs);

  /**
   * Only this endpoint and queryIpAddr return JhComRet1Bean, so their callbacks must route through
   * dispatchComRet1.
   */
  @GET("http://apis.juhe.cn/mobile/get")
  Observable<JhComRet1Bean<JhPhoneAddrBean>> queryPhoneAddr(@Query("key") String key,
      @Query("phone") String phone);

  @POST("http://apis.juhe.cn/fapig/birthdayBook/query")
  Observable<JhComRetBean<JhBirthdayBook>> queryBirthdayBook(@Body RequestBody ffs);

  @POST("http://apis.juhe.cn/fapig/stature/query")
  Observable<JhComRetBean<JhBestStatureBean>> queryBestStature(@Body RequestBody ffs);

  @POST("http://apis.juhe.cn/ip/ipNewV3")
  Observable<JhComRet1Bean<JhIpAddrBean>> queryIpAddr(@Body RequestBody ffs);

  /**
   * The result is a list, so on success the callback receives a List of JhGnyjBean.
   */
  @POST("http://apis.juhe.cn/gnyj/query")
  Observable<JhComRetBean<List<JhGnyjBean>>> queryGnyj(@Body RequestBody ffs);

  @POST("http://apis.juhe.cn/simpleWeather/cityList")
  Observable<JhComRetBean<List<JhWeatherCity>>> queryWeatherCityList(@Body RequestBody ffs);

  @POST("http://v.juhe.cn/dream/query")
  Observable<JhComRetBean<List<JhDreamDetailBean>>> queryDreamDetail(@Body RequestBody ffs);

  @POST("http://v.juhe.cn/dream/category")
  Observable<JhComRetBean<List<JhDreamCategoryBean>>> queryDreamCategory(@Body RequestBody ffs);

  @POST("http://v.juhe.cn/laohuangli/d")
  Observable<JhComRetBean<JhCalendarBean>> queryLaohuangli(@Body RequestBody ffs);

  /**
   * The day query and this hour query share a path prefix but return a single bean and a list
   * respectively.
   */
  @POST("http://v.juhe.cn/laohuangli/h")
  Observable<JhComRetBean<List<JhCalendarTimeInfoBean>>> queryCalendarTimeInfo(@Body RequestBody ffs);

  /**
   * Weather and the living index are separate calls to two paths under simpleWeather.
   */
  @POST("http://apis.juhe.cn/simpleWeather/query")
  Observable<JhComRetBean<JhWeather>> queryWeather(@Body RequestBody ffs);

  @POST("http://apis.juhe.cn/simpleWeather/life")
  Observable<JhComRetBean<JhWeatherLivingIndex>> queryWeatherLife(@Body RequestBody ffs);

  @POST("http://v.juhe.cn/toutiao/index")
  Observable<JhComRetBean<JhNewsListBean>> queryToutiaoNews(@Body RequestBody ffs);

  @POST("http://v.juhe.cn/toutiao/content")
  Observable<JhComRetBean<JhNewDetailBean>> queryNewDetail(@Body RequestBody ffs);

  @POST("http://apis.juhe.cn/birthEight/query")
  Observable<JhComRetBean<JhBirthEightBean>> queryBirthEight(@Body RequestBody ffs);

  @POST("http://apis.juhe.cn/fapig/football/query")
  Observable<JhComRetBean<JhFootballGamesBean>> queryFootballGames(@Body RequestBody ffs);

  @POST("http://apis.juhe.cn/fapig/football/rank")
  Observable<JhComRetBean<JhFootballGamesRankBean>> queryFootballRank(@Body RequestBody ffs);

  @POST("http://apis.juhe.cn/fapig/birthdayFlower/query")
  Observable<JhComRetBean<JhBirthFlowerBean>> queryBirthFlower(@Body RequestBody ffs);

  /**
   * This path uses https while the other absolute URLs here use http.
   */
  @POST("https://apis.juhe.cn/fapigw/wzdm/query")
  Observable<JhComRetBean<JhJtwzdmQueryBean>> queryJtwzdm(@Body RequestBody ffs);

  /**
   * From here on the paths are relative, so they resolve against the base URL given in
   * JuheApi.createApiService.
   */
  @POST("fapig/constellation/query")
  Observable<JhComRetBean<JhConstInfoBean>> queryConstInfo(@Body RequestBody ffs);

  /**
   * With the base URL from JuheApi.createApiService this resolves to the xzpd/query path on that
   * host.
   */
  @POST("xzpd/query")
  Observable<JhComRetBean<JhConstPairBean>> queryConstPair(@Body RequestBody ffs);

  @POST("sxpd/query")
  Observable<JhComRetBean<JhZodiacPairBean>> queryZodiacPair(@Body RequestBody ffs);

  @POST("fapig/zodiac/query")
  Observable<JhComRetBean<JhZodiacInfoBean>> queryZodiacInfo(@Body RequestBody ffs);
}
