/*
 * Runs the Baidu AI and speech helpers against a local MockWebServer whose address replaces the
 * API base URL. Each flow first fetches an access token, then a callback issues the service
 * request with it; the server answers queued replies in order. Every outcome reaches Owner, read
 * back by next() as [success, message, data].
 */
package api.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.api.StkResApi;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.apis.baidu.bean.BdAiSpeechRet;
import testutil.Owner;

@RunWith(RobolectricTestRunner.class)
public class BaiduApiTest {
    private final MockWebServer server = new MockWebServer();
    private final Owner owner = new Owner();

    @Before
    public void setUp() throws Exception {
        // The server must be started before url() is called, and the property routes every request
        // to it.
        server.start();
        System.setProperty(StkResApi.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the base URL does not carry into later tests in the same JVM.
        System.clearProperty(StkResApi.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /**
     * The token reply must be queued ahead of the service reply, since the token request is sent
     * first.
     */
    private void token() {
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"tok\",\"expires_in\":2592000}"));
    }

    @Test
    public void ocrPostsTheImageWithTheTokenAndDeliversTheResult() throws Exception {
        BaiduAiHelper helper = new BaiduAiHelper();
        token();
        server.enqueue(new MockResponse().setBody("{\"log_id\":1,\"words_result_num\":1,\"words_result\":{\"姓名\":{\"words\":\"张三\"}}}"));
        // Once the token arrives, the callback posts the base64 image to the ID-card endpoint.
        helper.getAccessToken(owner, new IdCardOcrCallback(helper, owner, owner, "aGVsbG8="));
        Object[] idCard = owner.next();
        assertEquals(true, idCard[0]);
        assertEquals("张三", ((BdAiOcrIdCardRet) idCard[2]).words_result.get("姓名").words);
        // takeRequest returns requests in arrival order: the token request with client_id comes
        // first, then the OCR call.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("client_id="));
        RecordedRequest ocr = server.takeRequest();
        assertEquals("/rest/2.0/ocr/v1/idcard?access_token=tok", ocr.getPath());
        // Form encoding turns the base64 '=' into %3D, and the card's front side is requested.
        assertEquals("image=aGVsbG8%3D&id_card_side=front", ocr.getBody().readUtf8());

        token();
        server.enqueue(new MockResponse().setBody("{\"log_id\":2,\"result\":{\"bank_card_number\":\"6222 0000\",\"bank_name\":\"工商银行\"}}"));
        helper.getAccessToken(owner, new BankCardOcrCallback(helper, owner, owner, "http://pics/card.png"));
        assertEquals("6222 0000", ((BdAiOcrBankCardRet) owner.next()[2]).bank_card_number);
        server.takeRequest();
        // The bank-card callback sends an image URL instead of image data, its ':' and '/'
        // percent-encoded.
        assertEquals("url=http%3A%2F%2Fpics%2Fcard.png", server.takeRequest().getBody().readUtf8());

        // Transport failure on the OCR step: failure with the error's message, no result.
        token();
        // The token step succeeds and only the OCR connection drops, so the failure comes from the
        // second request.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        helper.getAccessToken(owner, new BusinessLicenseOcrCallback(helper, owner, owner, "aGk="));
        Object[] failed = owner.next();
        assertEquals(false, failed[0]);
        assertNull(failed[2]);
    }

    @Test
    public void withoutTokenTheTokenStepsAnswerIsPassedOn() {
        // A 401 on the token step: its error_description becomes the message.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}"));
        BaiduAiHelper helper = new BaiduAiHelper();
        helper.getAccessToken(owner, new IdCardOcrCallback(helper, owner, owner, "aGk="));
        Object[] result = owner.next();
        assertEquals(false, result[0]);
        assertEquals("unknown client id", result[1]);
        assertNull(result[2]);
        // One request in total shows the OCR step never runs after a failed token step.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void speechSendsTheAudioWithItsTypeAndDeviceId() throws Exception {
        File audio = File.createTempFile("voice", ".pcm");
        // Four raw bytes, so the request body size can be checked exactly.
        Files.write(audio.toPath(), new byte[]{1, 2, 3, 4});
        BaiduSpeechHelper helper = new BaiduSpeechHelper();
        token();
        server.enqueue(new MockResponse().setBody("{\"err_no\":0,\"err_msg\":\"success.\",\"result\":[\"你好\"]}"));
        // The format "pcm" and rate 16000 are combined into the recognise request's Content-Type.
        helper.getAccessToken(owner, new SpeechRecognizeCallback(helper, owner, owner, "pcm", 16000, audio.getPath()));
        assertEquals("你好", ((BdAiSpeechRet) owner.next()[2]).result.get(0));
        server.takeRequest();
        RecordedRequest recognize = server.takeRequest();
        assertEquals("audio/pcm;rate=16000", recognize.getHeader("Content-Type"));
        assertEquals("tok", recognize.getRequestUrl().queryParameter("token"));
        assertFalse(recognize.getRequestUrl().queryParameter("cuid").isEmpty());
        // A body of 4 bytes matches the file, so the audio is sent raw.
        assertEquals(4, recognize.getBodySize());

        token();
        // An HTTP 500 on the recognise step yields failure with no data.
        server.enqueue(new MockResponse().setResponseCode(500));
        helper.getAccessToken(owner, new SpeechRecognizeCallback(helper, owner, owner, "audio/wav", 8000, audio.getPath()));
        Object[] failed = owner.next();
        assertEquals(false, failed[0]);
        assertNull(failed[2]);
    }
}
