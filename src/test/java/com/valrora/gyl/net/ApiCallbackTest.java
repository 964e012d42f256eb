/*
 * Checks the request plumbing every screen relies on. It covers how ApiCallback routes a response
 * to onSuccess or onFailure and then onFinish, and how HTTP statuses, an unreachable host and an
 * unparsable body become a code and a message. It also covers the phone and email validators and
 * the MD5 upload sign. Recorder logs each callback as one string, so a test can assert both the
 * order and the arguments. The mapping test builds its own Retrofit against a MockWebServer, so
 * each call consumes the next queued response in the order it was enqueued.
 */
package com.valrora.gyl.net;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.constants.ApiConstants;
import com.valrora.gyl.model.LoginModel;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.MD5Util;
import com.valrora.gyl.utils.SignUtil;

import org.junit.Test;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules every request rests on: the envelope, the error mapping, input checks and the upload sign. */
public class ApiCallbackTest extends AppTest {

    /** Records what reaches the callback, in order. */
    static class Recorder extends ApiCallback<BaseGenericResult<UserBean>> {
        /**
         * Each entry is the callback name followed by its arguments joined by single spaces, so
         * one string equality checks the code, the message and the extra object together.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Does nothing: the Disposable is not kept and subscribing adds no entry, so the list
         * holds only result callbacks.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(BaseGenericResult<UserBean> model) {
            // Records the user_type of the returned user, so a success is asserted by role, for
            // example "success 3" for the correct login below.
            calls.add("success " + model.getData().getUser_type());
        }

        @Override
        public void onFailure(int code, String msg, Object obj) {
            calls.add("failure " + code + " " + msg + " " + obj);
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }

    /**
     * A wrong password must give exactly two entries: a failure whose code is not 1, which the
     * test name marks as the success state, and then finish. The correct password then gives
     * success with user_type 3.
     */
    @Test
    public void serverStateOtherThanOneReachesOnFailureThenOnFinishOnce() {
        Recorder recorder = new Recorder();
        new LoginModel().login(false, "13800000003", "wrong-password").subscribe(recorder);
        assertEquals(2, recorder.calls.size());
        assertTrue(recorder.calls.get(0), recorder.calls.get(0).startsWith("failure "));
        assertFalse(recorder.calls.get(0).startsWith("failure 1 "));
        assertEquals("finish", recorder.calls.get(1));

        // A fresh Recorder, so the second login's entries are counted from index 0.
        recorder = new Recorder();
        new LoginModel().login(false, "13800000003", "123456").subscribe(recorder);
        assertEquals("success 3", recorder.calls.get(0));
        assertEquals("finish", recorder.calls.get(1));
    }

    /**
     * Builds a Retrofit with the app's Gson converter and the RxJava2 adapter against baseUrl, and
     * sends one login with "{}" as its body. No scheduler is set, so the call runs on the calling
     * thread and the Recorder is already filled when it is returned.
     */
    private static Recorder call(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .build();
        Recorder recorder = new Recorder();
        retrofit.create(RetrofitInterface.class).login("{}").subscribe(recorder);
        return recorder;
    }

    @Test
    public void httpNetworkAndParseFailuresAreMapped() throws Exception {
        MockWebServer web = new MockWebServer();
        // Served in this order, one per call() below. 404 and 502 both map to the server-error
        // message, and 504 maps to the network message. An HTML body fails parsing and maps to
        // code 2000. A JSON envelope with state 7 passes its own message and data through to
        // onFailure.
        web.enqueue(new MockResponse().setResponseCode(404));
        web.enqueue(new MockResponse().setResponseCode(502));
        web.enqueue(new MockResponse().setResponseCode(504));
        web.enqueue(new MockResponse().setBody("<html>not json</html>"));
        web.enqueue(new MockResponse().setBody("{\"state\":7,\"message\":\"账号已冻结\",\"data\":\"x\"}"));
        web.start();
        // Retrofit requires the base URL to end in a slash, so the path keeps its trailing "/".
        String url = web.url("/jiaheShopping/").toString();
        assertEquals("failure 404 服务器异常，请稍后再试 ", call(url).calls.get(0));
        assertEquals("failure 502 服务器异常，请稍后再试 ", call(url).calls.get(0));
        assertEquals("failure 504 网络异常，请检查网络 ", call(url).calls.get(0));
        assertEquals("failure 2000 接口异常 ", call(url).calls.get(0));
        // A parse failure also shows a toast with the same text, which appears asynchronously, so
        // the test waits for it rather than reading it at once.
        until(() -> "接口异常".equals(toast()));
        // A non-1 state keeps its own code and server message, and the data field "x" arrives as
        // the third argument.
        assertEquals("failure 7 账号已冻结 x", call(url).calls.get(0));
        web.shutdown();

        // The .invalid domain never resolves, so this covers the unreachable-host path. That path
        // maps to the same 504 and network message as a gateway timeout, and it still ends with
        // finish.
        Recorder offline = call("http://no-such-host.invalid/jiaheShopping/");
        assertEquals("failure 504 网络异常，请检查网络 ", offline.calls.get(0));
        assertEquals("finish", offline.calls.get(1));
    }

    @Test
    public void phoneAndEmailChecks() {
        // A valid mobile number is 11 digits, and "138…" passes while "128…" fails. Both 10 and 12
        // digits are rejected, and null returns false rather than throwing.
        assertTrue(CommonUtils.isPhoneNumber("13800000003"));
        assertFalse(CommonUtils.isPhoneNumber("12800000003"));
        assertFalse(CommonUtils.isPhoneNumber("1380000000"));
        assertFalse(CommonUtils.isPhoneNumber("138000000031"));
        assertFalse(CommonUtils.isPhoneNumber(null));
        // An email needs both the @ and a domain after it; "buyer@" and a string with no @ both
        // fail, and null returns false.
        assertTrue(CommonUtils.isEmailNumber("buyer@example.com"));
        assertFalse(CommonUtils.isEmailNumber("buyer@"));
        assertFalse(CommonUtils.isEmailNumber("buyer.example.com"));
        assertFalse(CommonUtils.isEmailNumber(null));
    }

    /**
     * The sign is the MD5 of "data=<json>&time=<time>&key=<KEY>", in that order and UTF-8 encoded.
     * Null data is signed as if the data part were empty. The result is always a 32-character hex
     * digest, whatever the input length.
     */
    @Test
    public void uploadSignCoversDataTimeAndKey() {
        assertEquals(MD5Util.MD5Encode("data={\"token\":\"t\"}&time=1700000000&key=" + ApiConstants.KEY, "UTF-8"),
                SignUtil.createMd5Sign("{\"token\":\"t\"}", "1700000000"));
        assertEquals(MD5Util.MD5Encode("data=&time=1700000000&key=" + ApiConstants.KEY, "UTF-8"),
                SignUtil.createMd5Sign(null, "1700000000"));
        assertEquals(32, SignUtil.createMd5Sign("{}", "1").length());
    }
}
