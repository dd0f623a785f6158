/*
 * Drives the password login screens under Robolectric against a MockWebServer. Each test builds an
 * activity, fills phone, password and the terms box with fill, and clicks through click so queued
 * main-looper work runs. It then checks the recorded request, the stored preferences, the latest
 * toast or the next started activity. setUp clears SharePrefUtil and starts a fresh server before
 * every test and tearDown stops it, so a reply must be enqueued before the click that sends its
 * request. Refusals are proved by server.getRequestCount staying at zero.
 */
package com.dormeren.weichat.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.ui.activity.my.WebJudouViewActivity;
import com.pelbelia.common.config.SharePrefUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Password login (LoginActivity2 and the older LoginActivity), its links, Alipay sign-in and the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Toast expected when an action that needs the agreement is tried with chk_userTerms unticked;
     * the login button, the forgotten-password link and the iv_alipay button all share it.
     */
    private static final String TERMS = "请阅读并勾选同意《星橙用户协议》";
    /**
     * Successful reply with code 0; its token, rongToken and user fields are what the preference
     * checks compare against, e.g. userId 42 ends up under the userId key.
     */
    private static final String USER_REPLY = "{\"code\":0,\"token\":\"tok-1\",\"rongToken\":\"rong-1\","
            + "\"user\":{\"userId\":\"42\",\"mobile\":\"13800000000\",\"username\":\"小橙\",\"sex\":\"2\","
            + "\"birthday\":\"1990-01-02\",\"avatarImg\":\"http://127.0.0.1/a.png\",\"status\":\"1\"}}";

    /**
     * Robolectric's application context, the same one pref reads SharePrefUtil through.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(context);
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    /**
     * Idling the main looper after the click lets any work the click posted run before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the three inputs both login screens share; terms false leaves the agreement unticked to
     * reach the refusal path.
     */
    private static void fill(Activity activity, String phone, String password, boolean terms) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.chk_userTerms)).setChecked(terms);
    }

    /**
     * Consumes the next started intent from the shadow, so a second call only sees later starts;
     * null means nothing was started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * A missing key reads as the empty default, which is how "nothing stored" is asserted.
     */
    private String pref(String key) {
        return SharePrefUtil.getString(context, key, "");
    }

    @Test
    public void passwordLoginStoresTheTokenAndTheUser() throws Exception {
        // Queued before the click because the mock server answers incoming requests with queued
        // replies in order.
        TestSupport.enqueueJson(server, USER_REPLY);
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        fill(login, "13800000000", "secret", true);
        click(login, R.id.bt_login);

        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/mall/api/login/login", request.getPath());
        // The body is JSON; timeStamp only has to be positive since its exact value comes from the
        // clock.
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals("secret", body.getString("password"));
        assertTrue(body.getLong("timeStamp") > 0);

        // The reply is handled after the click returns, so the token check is given to
        // TestSupport.await as a condition rather than asserted at once; the other keys are read
        // directly once it holds.
        TestSupport.await(() -> "tok-1".equals(pref("token")));
        assertEquals("42", pref("userId"));
        assertEquals("13800000000", pref("phoneNumber"));
        assertEquals("小橙", pref("userNickname"));
        assertEquals("2", pref("sex"));
        assertEquals("rong-1", pref("rongToken"));
        // The live login and the main screen lie behind the licence gate, which stays closed.
        assertNull(started(login));
    }

    @Test
    public void incompleteFormIsRefusedWithItsToastAndSendsNothing() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        // Empty phone with the terms ticked isolates the account check.
        fill(login, "", "secret", true);
        click(login, R.id.bt_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        // A single space is refused like an empty password.
        fill(login, "13800000000", " ", true);
        click(login, R.id.bt_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Valid phone and password with the terms unticked isolates the agreement check.
        fill(login, "13800000000", "secret", false);
        click(login, R.id.bt_login);
        assertEquals(TERMS, ShadowToast.getTextOfLatestToast());
        // Zero requests proves none of the three refusals reached the network.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void serverErrorCodeShowsItsMessageAndStoresNothing() throws Exception {
        // code 1 marks a failure and its msg becomes the toast.
        TestSupport.enqueueJson(server, "{\"code\":1,\"msg\":\"密码错误\"}");
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        fill(login, "13800000000", "wrong", true);
        click(login, R.id.bt_login);
        // Confirms the login was sent before waiting on the error toast.
        TestSupport.takeRequest(server);
        TestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Still empty, so the failed reply stored no token.
        assertEquals("", pref("token"));
    }

    @Test
    public void linksOpenRegistrationForgottenPasswordAndTheAgreement() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        // Registration opens without needing the terms.
        click(login, R.id.tv1);
        assertEquals(RegisterActivityV2.class.getName(), started(login));

        // The forgotten password asks for the terms first.
        click(login, R.id.tv_topassword);
        assertEquals(TERMS, ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
        ((CheckBox) login.findViewById(R.id.chk_userTerms)).setChecked(true);
        click(login, R.id.tv_topassword);
        assertEquals(ForgetPasswordActivity.class.getName(), started(login));

        // The agreement link is not gated by the terms box and passes the page address to the web
        // view as the url extra.
        click(login, R.id.tv_agree_on);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(WebJudouViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://api.mall.example/mall/resources/app/agreement.html", agreement.getStringExtra("url"));
    }

    @Test
    public void alipaySignInAnswersNotSignedIn() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        // Unticked terms block this sign-in like the login button.
        click(login, R.id.iv_alipay);
        assertEquals(TERMS, ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.chk_userTerms)).setChecked(true);
        // With the terms ticked the authorization fails with its toast without any request
        // reaching the mock server, no screen starting and no token stored.
        click(login, R.id.iv_alipay);
        TestSupport.await(() -> "支付宝授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.getRequestCount());
        assertNull(started(login));
        assertEquals("", pref("token"));
    }

    @Test
    public void olderLoginStoresTheUserAndItsRegisterLinkOpensRegistration() throws Exception {
        // The older LoginActivity uses the same endpoint, body and reply handling as
        // LoginActivity2.
        TestSupport.enqueueJson(server, USER_REPLY);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, "13800000000", "secret", true);
        click(login, R.id.bt_login);
        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/mall/api/login/login", request.getPath());
        assertEquals("secret", new JSONObject(request.getBody().readUtf8()).getString("password"));
        TestSupport.await(() -> "tok-1".equals(pref("token")));
        assertEquals("42", pref("userId"));
        assertEquals("13800000000", pref("phoneNumber"));

        // Unlike LoginActivity2's tv1, the older screen's register link opens
        // RegisterAndBindingActivity.
        click(login, R.id.tv_register);
        assertEquals(RegisterAndBindingActivity.class.getName(), started(login));
    }
}
