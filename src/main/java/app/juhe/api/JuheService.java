package app.juhe.api;

import java.util.List;

import cg.a_2;
import cg.f_2;
import cg.o_2;
import cg.t_2;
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

import ve.f0_2;

public interface JuheService {
  /**
   * The raw text response is parsed later by JuheApi.requestConstellation into the caller's bean
   * class.
   */
  @f_2("http://web.juhe.cn/constellation/getAll")
  gc.d_2<String> getConstellations(@t_2("key") String key, @t_2("consName") String name,
      @t_2("type") String type);

  /**
   * The result is typed Object because JokeListCallback reads the jokes from its "data" array
   * itself.
   */
  @f_2("http://v.juhe.cn/joke/content/text.php")
  gc.d_2<JhComRetBean<Object>> getJokes(@t_2("key") String key, @t_2("page") int page,
      @t_2("pagesize") int pageSize);

  /**
   * This response has no error_code wrapper, so CharConvertCallback does not check a business
   * code.
   */
  @o_2("http://japi.juhe.cn/charconvert/change.from")
  gc.d_2<JhCharConvertBean> convertChar(@a_2 f0_2 ffs);

  /**
   * JhComRet1Bean responses count as success on resultcode 200, not error_code 0; see
   * dispatchComRet1.
   */
  @f_2("http://apis.juhe.cn/mobile/get")
  gc.d_2<JhComRet1Bean<JhPhoneAddrBean>> queryPhoneAddr(@t_2("key") String key,
      @t_2("phone") String phone);

  @o_2("http://apis.juhe.cn/fapig/birthdayBook/query")
  gc.d_2<JhComRetBean<JhBirthdayBook>> queryBirthdayBook(@a_2 f0_2 ffs);

  @o_2("http://apis.juhe.cn/fapig/stature/query")
  gc.d_2<JhComRetBean<JhBestStatureBean>> queryBestStature(@a_2 f0_2 ffs);

  /**
   * Also a JhComRet1Bean response, judged by resultcode 200 in dispatchComRet1.
   */
  @o_2("http://apis.juhe.cn/ip/ipNewV3")
  gc.d_2<JhComRet1Bean<JhIpAddrBean>> queryIpAddr(@a_2 f0_2 ffs);

  /**
   * This and every later JhComRetBean call count as successful only when error_code is 0.
   */
  @o_2("http://apis.juhe.cn/gnyj/query")
  gc.d_2<JhComRetBean<List<JhGnyjBean>>> queryGnyj(@a_2 f0_2 ffs);

  @o_2("http://apis.juhe.cn/simpleWeather/cityList")
  gc.d_2<JhComRetBean<List<JhWeatherCity>>> queryWeatherCityList(@a_2 f0_2 ffs);

  @o_2("http://v.juhe.cn/dream/query")
  gc.d_2<JhComRetBean<List<JhDreamDetailBean>>> queryDreamDetail(@a_2 f0_2 ffs);

  @o_2("http://v.juhe.cn/dream/category")
  gc.d_2<JhComRetBean<List<JhDreamCategoryBean>>> queryDreamCategory(@a_2 f0_2 ffs);

  @o_2("http://v.juhe.cn/laohuangli/d")
  gc.d_2<JhComRetBean<JhCalendarBean>> queryLaohuangli(@a_2 f0_2 ffs);

  @o_2("http://v.juhe.cn/laohuangli/h")
  gc.d_2<JhComRetBean<List<JhCalendarTimeInfoBean>>> queryCalendarTimeInfo(@a_2 f0_2 ffs);

  @o_2("http://apis.juhe.cn/simpleWeather/query")
  gc.d_2<JhComRetBean<JhWeather>> queryWeather(@a_2 f0_2 ffs);

  @o_2("http://apis.juhe.cn/simpleWeather/life")
  gc.d_2<JhComRetBean<JhWeatherLivingIndex>> queryWeatherLife(@a_2 f0_2 ffs);

  @o_2("http://v.juhe.cn/toutiao/index")
  gc.d_2<JhComRetBean<JhNewsListBean>> queryToutiaoNews(@a_2 f0_2 ffs);

  @o_2("http://v.juhe.cn/toutiao/content")
  gc.d_2<JhComRetBean<JhNewDetailBean>> queryNewDetail(@a_2 f0_2 ffs);

  @o_2("http://apis.juhe.cn/birthEight/query")
  gc.d_2<JhComRetBean<JhBirthEightBean>> queryBirthEight(@a_2 f0_2 ffs);

  @o_2("http://apis.juhe.cn/fapig/football/query")
  gc.d_2<JhComRetBean<JhFootballGamesBean>> queryFootballGames(@a_2 f0_2 ffs);

  @o_2("http://apis.juhe.cn/fapig/football/rank")
  gc.d_2<JhComRetBean<JhFootballGamesRankBean>> queryFootballRank(@a_2 f0_2 ffs);

  @o_2("http://apis.juhe.cn/fapig/birthdayFlower/query")
  gc.d_2<JhComRetBean<JhBirthFlowerBean>> queryBirthFlower(@a_2 f0_2 ffs);

  @o_2("https://apis.juhe.cn/fapigw/wzdm/query")
  gc.d_2<JhComRetBean<JhJtwzdmQueryBean>> queryJtwzdm(@a_2 f0_2 ffs);

  /**
   * These paths have no host, so they resolve against the base URL set in JuheApi.createApiService
   * and break if it changes.
   */
  @o_2("fapig/constellation/query")
  gc.d_2<JhComRetBean<JhConstInfoBean>> queryConstInfo(@a_2 f0_2 ffs);

  @o_2("xzpd/query")
  gc.d_2<JhComRetBean<JhConstPairBean>> queryConstPair(@a_2 f0_2 ffs);

  @o_2("sxpd/query")
  gc.d_2<JhComRetBean<JhZodiacPairBean>> queryZodiacPair(@a_2 f0_2 ffs);

  @o_2("fapig/zodiac/query")
  gc.d_2<JhComRetBean<JhZodiacInfoBean>> queryZodiacInfo(@a_2 f0_2 ffs);
}
