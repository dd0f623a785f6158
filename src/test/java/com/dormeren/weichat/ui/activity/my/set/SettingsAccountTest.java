/*
 * Runs the account settings screens under Robolectric against a MockWebServer that gets one queued
 * reply per expected request. Each test checks request paths, the token header and JSON bodies,
 * then toasts, started intents and finishing. setUp clears preferences, stores token, userId and
 * phone number, and resets the static ConstConfig.isPayPassword so each test starts from false.
 * Multi-screen flows are chained by building each next activity from the intent the previous one
 * started, so extras such as the SMS code and timestamp travel the way the app passes them. The
 * pay helper taps the on-screen keypad inside pay_View by child position.
 */
package com.dormeren.weichat.ui.activity.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.pelbelia.common.config.SharePrefUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Login and pay passwords, the phone number, feedback and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        server = TestSupport.startServer();
        SharePrefUtil.saveString(context, "token", "tok");
        SharePrefUtil.saveString(context, "userId", "7");
        SharePrefUtil.saveString(context, "phoneNumber", "13800000000");
        // The pay-password flow sets this static flag to true, so it is reset for every test.
        ConstConfig.isPayPassword = false;
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    /**
     * Idles the main looper after the click so posted work such as toasts and dialog shows has run
     * before assertions.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the digits (or "x" for delete) on the pay-password pad. */
    private static void pay(Activity activity, String keys) {
        // The keypad is the last child of pay_View.
        ViewGroup payView = activity.findViewById(R.id.pay_View);
        ViewGroup pad = (ViewGroup) payView.getChildAt(payView.getChildCount() - 1);
        for (char key : keys.toCharArray()) {
            // Keys '1' to '9' map to children 0–8, '0' to child 10 and 'x' (delete) to child 11,
            // so "258" taps children 1, 4 and 7; child 9 is never tapped.
            pad.getChildAt(key == 'x' ? 11 : key == '0' ? 10 : key - '1').performClick();
        }
    }

    private void assertNothingSent() throws InterruptedException {
        // Fails if any request arrives within 200 ms, so the request expected from the previous
        // action must already have been taken.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void loginPasswordChangeRefusesMismatchedEntriesAndSendsAMatch() throws Exception {
        ChangeLoginPasswordActivity screen = Robolectric.buildActivity(ChangeLoginPasswordActivity.class).setup().get();
        // The number shown is the phoneNumber stored in setUp.
        assertEquals("13800000000", text(screen, R.id.tv_phone_number));

        // Replies are queued in order, each before the action that sends its request.
        TestSupport.enqueueJson(server, "{\"code\":0}");
        click(screen, R.id.tv_send_code);
        RecordedRequest codeRequest = TestSupport.takeRequest(server);
        assertTrue(codeRequest.getPath().endsWith("/api/login/sendCode"));
        JSONObject code = new JSONObject(codeRequest.getBody().readUtf8());
        assertEquals("13800000000", code.getString("mobile"));
        TestSupport.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.edit_sms_code, "123456");
        type(screen, R.id.edit_password, "abc123");
        type(screen, R.id.edit_again_password, "abc124");
        // Mismatched entries toast and send nothing.
        click(screen, R.id.btn_define);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNothingSent();

        type(screen, R.id.edit_again_password, "abc123");
        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"修改成功\"}");
        click(screen, R.id.btn_define);
        RecordedRequest request = TestSupport.takeRequest(server);
        assertTrue(request.getPath().endsWith("/api/userinfo/settingPW/v2"));
        assertEquals("tok", request.getHeader("token"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("123456", body.getString("code"));
        assertEquals("abc123", body.getString("password"));
        // The change request reuses the timeStamp sent with the code request, which ties the two
        // together.
        assertEquals(code.getLong("timeStamp"), body.getLong("timeStamp"));
        TestSupport.await(screen::isFinishing);
    }

    @Test
    public void payPasswordChangeRunsItsThreeStepsAndSendsTheNewPassword() throws Exception {
        // Entering six digits on the check screen sends validatePayPW without any confirm tap.
        ChangePayPasswordActivity check = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        TestSupport.enqueueJson(server, "{\"code\":0}");
        pay(check, "111111");
        RecordedRequest validate = TestSupport.takeRequest(server);
        assertTrue(validate.getPath().endsWith("/api/userinfo/validatePayPW"));
        assertEquals("111111", new JSONObject(validate.getBody().readUtf8()).getString("paymentPwd"));
        // The next screen is started only after the validation reply is handled, so the test waits
        // for it.
        TestSupport.await(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent toNew = shadowOf(check).getNextStartedActivity();
        assertEquals(ChangePayPasswordActivity2.class.getName(), toNew.getComponent().getClassName());

        ChangePayPasswordActivity2 enter = Robolectric.buildActivity(ChangePayPasswordActivity2.class, toNew).setup().get();
        // The new-password screen sends nothing and hands the digits to the confirm screen through
        // its intent.
        pay(enter, "258369");
        Intent toConfirm = shadowOf(enter).getNextStartedActivity();
        assertEquals(ChangePayPasswordActivity3.class.getName(), toConfirm.getComponent().getClassName());
        assertNothingSent();

        ChangePayPasswordActivity3 confirm = Robolectric.buildActivity(ChangePayPasswordActivity3.class, toConfirm).setup().get();
        // 258360 differs in the last digit, so the mismatch toast fires and nothing is sent.
        pay(confirm, "258360");
        assertEquals("两次输入的密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"设置成功\"}");
        // 'x' deletes the last digit and 9 replaces it, giving 258369, which matches and is sent.
        pay(confirm, "x9");
        RecordedRequest revise = TestSupport.takeRequest(server);
        assertTrue(revise.getPath().endsWith("/api/userinfo/revisePaymentPwd"));
        assertEquals("tok", revise.getHeader("token"));
        assertEquals("258369", new JSONObject(revise.getBody().readUtf8()).getString("paymentPwd"));
        TestSupport.await(confirm::isFinishing);
        // All three screens finish once the change succeeds.
        assertTrue(check.isFinishing());
        assertTrue(enter.isFinishing());
        // the settings list now asks for the password before changing it
        assertTrue(ConstConfig.isPayPassword);
    }

    @Test
    public void wrongCurrentPayPasswordIsClearedForAnotherTry() throws Exception {
        ChangePayPasswordActivity check = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        TestSupport.enqueueJson(server, "{\"code\":1,\"msg\":\"支付密码错误\"}");
        pay(check, "111111");
        TestSupport.takeRequest(server);
        TestSupport.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(check).getNextStartedActivity());
        // the boxes were emptied, so six new digits are checked again
        TestSupport.enqueueJson(server, "{\"code\":1,\"msg\":\"支付密码错误\"}");
        pay(check, "222222");
        assertEquals("222222", new JSONObject(TestSupport.takeRequest(server).getBody().readUtf8()).getString("paymentPwd"));
    }

    @Test
    public void forgottenPayPasswordIsResetWithAnSmsCode() throws Exception {
        ChangePayPasswordActivity check = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        ((ViewGroup) check.findViewById(R.id.pay_View)).getChildAt(4).performClick();
        // The fifth child of pay_View opens the SMS reset screen rather than entering a digit.
        Intent toSms = shadowOf(check).getNextStartedActivity();
        assertEquals(ChangePayPasswordActivity4.class.getName(), toSms.getComponent().getClassName());

        ChangePayPasswordActivity4 sms = Robolectric.buildActivity(ChangePayPasswordActivity4.class, toSms).setup().get();
        // btn_next without a code only toasts and starts nothing.
        click(sms, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sms).getNextStartedActivity());
        TestSupport.enqueueJson(server, "{\"code\":0}");
        click(sms, R.id.tv_send_code);
        RecordedRequest codeRequest = TestSupport.takeRequest(server);
        // The code is sent to the stored phone number.
        assertEquals("13800000000", new JSONObject(codeRequest.getBody().readUtf8()).getString("mobile"));
        type(sms, R.id.edit_sms_code, "654321");
        click(sms, R.id.btn_next);
        Intent toNew = shadowOf(sms).getNextStartedActivity();
        // The typed code travels as the code extra, together with a timeStamp extra that later
        // appears in the forgetPaymentPwd body.
        assertEquals("654321", toNew.getStringExtra("code"));

        ChangePayPasswordActivity2 enter = Robolectric.buildActivity(ChangePayPasswordActivity2.class, toNew).setup().get();
        pay(enter, "147258");
        ChangePayPasswordActivity3 confirm = Robolectric.buildActivity(ChangePayPasswordActivity3.class,
                shadowOf(enter).getNextStartedActivity()).setup().get();
        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"设置成功\"}");
        pay(confirm, "147258");
        RecordedRequest forget = TestSupport.takeRequest(server);
        // Reached through the SMS path, the confirm screen calls forgetPaymentPwd instead of
        // revisePaymentPwd, adding the code and timestamp.
        assertTrue(forget.getPath().endsWith("/api/userinfo/forgetPaymentPwd"));
        JSONObject body = new JSONObject(forget.getBody().readUtf8());
        assertEquals("147258", body.getString("paymentPwd"));
        assertEquals("654321", body.getString("code"));
        assertEquals(toNew.getStringExtra("timeStamp"), body.getString("timeStamp"));
        TestSupport.await(confirm::isFinishing);
    }

    @Test
    public void phoneNumberChangeNeedsNumberAndCodeThenStoresTheNewNumber() throws Exception {
        ChangePhoneNumActivity screen = Robolectric.buildActivity(ChangePhoneNumActivity.class).setup().get();
        // The checks run in order, number first and then code, and neither failing check sends a
        // request.
        click(screen, R.id.btn_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_phone_number, "13900000000");
        click(screen, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNothingSent();

        TestSupport.enqueueJson(server, "{\"code\":0}");
        click(screen, R.id.tv_send_code);
        assertEquals("13900000000", new JSONObject(TestSupport.takeRequest(server).getBody().readUtf8()).getString("mobile"));
        type(screen, R.id.edit_sms_code, "112233");
        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"修改成功\"}");
        click(screen, R.id.btn_next);
        RecordedRequest revise = TestSupport.takeRequest(server);
        assertTrue(revise.getPath().endsWith("/api/userinfo/reviseMobile/v2"));
        assertEquals("tok", revise.getHeader("token"));
        JSONObject body = new JSONObject(revise.getBody().readUtf8());
        assertEquals("13900000000", body.getString("mobile"));
        assertEquals("112233", body.getString("code"));
        TestSupport.await(screen::isFinishing);
        // On success the new number replaces phoneNumber in preferences.
        assertEquals("13900000000", SharePrefUtil.getString(context, "phoneNumber", ""));
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsTheContent() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Content made only of whitespace counts as empty.
        type(screen, R.id.edit_feedback, "   ");
        click(screen, R.id.bt_submit);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNothingSent();

        type(screen, R.id.edit_feedback, "希望增加夜间模式");
        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"提交成功\"}");
        click(screen, R.id.bt_submit);
        RecordedRequest request = TestSupport.takeRequest(server);
        assertTrue(request.getPath().endsWith("/api/complaint/insertComplaint"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // The title is fixed to 意见反馈 whatever the content.
        assertEquals("意见反馈", body.getString("title"));
        assertEquals("希望增加夜间模式", body.getString("content"));
        TestSupport.await(screen::isFinishing);
    }

    @Test
    public void cancellingTheAccountAsksFirstThenClearsTheUser() throws Exception {
        CancellationAccountActivity screen = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();
        // btn_complete only opens a confirmation dialog, and cancelling it closes the dialog
        // without a request.
        click(screen, R.id.btn_complete);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().startsWith("确定注销该账户吗"));
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertNothingSent();

        click(screen, R.id.btn_complete);
        // The reply is queued before confirming; a failed reply toasts its msg and leaves the
        // token in place.
        TestSupport.enqueueJson(server, "{\"code\":1,\"msg\":\"有未完成的订单\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_authentication).performClick();
        TestSupport.takeRequest(server);
        TestSupport.await(() -> "有未完成的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("tok", SharePrefUtil.getString(context, "token", ""));

        click(screen, R.id.btn_complete);
        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"注销成功\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_authentication).performClick();
        RecordedRequest request = TestSupport.takeRequest(server);
        // Cancellation is a GET with the token header; on success token and phoneNumber become
        // empty strings and the screen opens LoginActivity2 and finishes.
        assertEquals("GET", request.getMethod());
        assertTrue(request.getPath().endsWith("/api/userinfo/cancellation"));
        assertEquals("tok", request.getHeader("token"));
        TestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The default "x" would come back if the keys were removed, so "" shows they were
        // overwritten with empty strings.
        assertEquals("", SharePrefUtil.getString(context, "token", "x"));
        assertEquals("", SharePrefUtil.getString(context, "phoneNumber", "x"));
        assertTrue(screen.isFinishing());
    }
}
