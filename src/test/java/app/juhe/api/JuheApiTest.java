/*
 * Drives JuheApi and its JuheService endpoints against a local MockWebServer, checking how each
 * callback turns a reply into the Owner's [success, message, data] triple. Replies cover success,
 * a business error code carried in the body, and a dropped connection; some callbacks also unwrap
 * nested results.
 */
package app.juhe.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.api.StkResApi;
import stark.common.apis.juhe.bean.JhJokeBean;
import stark.common.apis.juhe.bean.JhRetBean;
import stark.common.basic.retrofit.BaseApi;
import testutil.Owner;

@RunWith(RobolectricTestRunner.class)
public class JuheApiTest {
    private final MockWebServer server = new MockWebServer();
    private final Owner owner = new Owner();
    private final JuheService service = (JuheService) JuheApi.instance.getApiService();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(StkResApi.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(StkResApi.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /**
     * Caller-supplied result class: the reply's top-level name field is parsed straight into it
     * next to the inherited fields.
     */
    public static class Constellation extends JhRetBean {
        public String name;
    }

    @Test
    public void constellationParsesIntoTheCallersClassOrFails() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error_code\":0,\"reason\":\"ok\",\"name\":\"白羊座\"}"));
        // The lambda forwards each outcome to the owner so next() can read it.
        JuheApi.requestConstellation(owner, "白羊座", "today", Constellation.class, (success, msg, data) -> owner.onResult(success, msg, data));
        Object[] ok = owner.next();
        assertEquals(true, ok[0]);
        assertEquals("白羊座", ((Constellation) ok[2]).name);
        // The key, the URL-encoded name and the type appear in the query in that order.
        assertEquals("/constellation/getAll?key=YOUR_JUHE_API_KEY&consName=%E7%99%BD%E7%BE%8A%E5%BA%A7&type=today", server.takeRequest().getPath());

        // A non-zero error_code such as 205802 is a failure whose reason becomes the message.
        server.enqueue(new MockResponse().setBody("{\"error_code\":205802,\"reason\":\"星座名称错误\"}"));
        JuheApi.requestConstellation(owner, "x", "today", Constellation.class, (success, msg, data) -> owner.onResult(success, msg, data));
        Object[] business = owner.next();
        assertEquals(false, business[0]);
        assertEquals("星座名称错误", business[1]);

        // The connection drops before any reply, so the call fails at transport level.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        JuheApi.requestConstellation(owner, "x", "today", Constellation.class, (success, msg, data) -> owner.onResult(success, msg, data));
        assertEquals(false, owner.next()[0]);
    }

    @Test
    public void comRetCallbacksDispatchOnTheirResultCodes() {
        // One form body serves both weather requests.
        FormBody body = new FormBody.Builder().add("key", "k").build();
        server.enqueue(new MockResponse().setBody("{\"error_code\":0,\"reason\":\"查询成功\",\"result\":{\"city\":\"北京\"}}"));
        // ComRetCallback5 reads error_code: 0 is success, with the reason as message.
        BaseApi.handleObservable(owner, service.queryWeather(body), new ComRetCallback5(owner));
        Object[] ok = owner.next();
        assertEquals(true, ok[0]);
        assertEquals("查询成功", ok[1]);
        // Code 207301 gives failure, again with the reason as message.
        server.enqueue(new MockResponse().setBody("{\"error_code\":207301,\"reason\":\"错误的查询城市名\"}"));
        BaseApi.handleObservable(owner, service.queryWeather(body), new ComRetCallback5(owner));
        assertEquals("错误的查询城市名", owner.next()[1]);

        // This endpoint reports a string resultcode rather than error_code; Ret1Callback1 takes
        // "200" as success.
        server.enqueue(new MockResponse().setBody("{\"resultcode\":\"200\",\"reason\":\"Return Successd!\",\"result\":{\"province\":\"浙江\"}}"));
        BaseApi.handleObservable(owner, service.queryPhoneAddr("k", "13800000000"), new Ret1Callback1(owner));
        assertEquals(true, owner.next()[0]);
        // resultcode "201" is failure with the reason passed on.
        server.enqueue(new MockResponse().setBody("{\"resultcode\":\"201\",\"reason\":\"手机号码不能为空\"}"));
        BaseApi.handleObservable(owner, service.queryPhoneAddr("k", ""), new Ret1Callback1(owner));
        Object[] failed = owner.next();
        assertEquals(false, failed[0]);
        assertEquals("手机号码不能为空", failed[1]);
        // A dropped connection delivers no data.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        BaseApi.handleObservable(owner, service.queryPhoneAddr("k", ""), new Ret1Callback1(owner));
        assertNull(owner.next()[2]);
    }

    @Test
    public void jokesAndConvertedTextAreUnwrapped() {
        // JokeListCallback delivers the list inside result.data, not the wrapper.
        server.enqueue(new MockResponse().setBody("{\"error_code\":0,\"reason\":\"Success\",\"result\":{\"data\":[{\"content\":\"一\"},{\"content\":\"二\"}]}}"));
        BaseApi.handleObservable(owner, service.getJokes("k", 1, 2), new JokeListCallback(owner));
        // Unchecked cast: the data slot holds the unwrapped List of jokes.
        List<JhJokeBean> jokes = (List<JhJokeBean>) owner.next()[2];
        assertEquals(2, jokes.size());
        assertEquals("二", jokes.get(1).content);

        // This reply has no status field; CharConvertCallback delivers the outstr string as data.
        server.enqueue(new MockResponse().setBody("{\"outstr\":\"漢字\"}"));
        BaseApi.handleObservable(owner, service.convertChar(new FormBody.Builder().add("text", "汉字").build()), new CharConvertCallback(owner));
        assertEquals("漢字", owner.next()[2]);
    }
}
