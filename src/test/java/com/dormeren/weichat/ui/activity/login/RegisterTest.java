/*
 * Exercises SMS-code login, setting and resetting the password, binding an outside account and
 * editing the profile against a MockWebServer under Robolectric. Each test seeds preferences such
 * as token where a screen needs a signed-in user, builds the activity, types into fields and
 * clicks through click so main-looper work runs. It then checks the recorded path, headers and
 * JSON body, stored preferences, toasts, started activities or isFinishing. Picker dialogs are
 * driven by walking the latest dialog's view tree with collect. setUp clears preferences,
 * initialises Fresco and starts a fresh server per test, and tearDown stops it.
 */
package com.dormeren.weichat.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.config.ConstConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelbelia.common.config.SharePrefUtil;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelectActivity;
import com.wildma.pictureselector.PictureSelector;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** SMS code login, setting and resetting the password, binding a phone number and completing the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * %s is filled with extra top-level fields placed before user, e.g. the isSettingPW flag or
     * nothing, so String.format must run before the reply is enqueued.
     */
    private static final String USER_REPLY = "{\"code\":0,\"token\":\"tok-1\",\"rongToken\":\"rong-1\",%s"
            + "\"user\":{\"userId\":\"42\",\"mobile\":\"13800000000\",\"username\":\"小橙\",\"sex\":\"1\"}}";

    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(context);
        Fresco.initialize(context);
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * readUtf8 consumes the request's body buffer, so each test calls this once per request and
     * keeps the resulting object.
     */
    private static JSONObject json(RecordedRequest request) throws Exception {
        return new JSONObject(request.getBody().readUtf8());
    }

    private String pref(String key) {
        return SharePrefUtil.getString(context, key, "");
    }

    /** Views under root: the TextView showing this text, or all NumberPickers. */
    private static void collect(View root, String text, List<View> found) {
        // With text null it matches NumberPickers; otherwise it matches any TextView, buttons
        // included, whose text equals text, compared through contentEquals so styled CharSequences
        // still match.
        if (text == null ? root instanceof NumberPicker
                : root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            found.add(root);
        }
        // Not descending into a NumberPicker keeps its inner views out; matches come out depth
        // first in layout order, which is why index 0 is the year wheel and 1 the month wheel in
        // the profile test.
        if (root instanceof ViewGroup && !(root instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), text, found);
            }
        }
    }

    /**
     * Assumes a dialog has already been shown; it searches the whole decor view of the most recent
     * one.
     */
    private static List<View> inLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), text, found);
        return found;
    }

    @Test
    public void smsCodeIsSentAndTheCountdownRuns() throws Exception {
        RegisterActivityV2 sms = Robolectric.buildActivity(RegisterActivityV2.class).setup().get();
        // No phone typed yet, so the code request is refused before any network call.
        click(sms, R.id.tv_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // Queued for the second click, the first one that actually sends.
        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"ok\"}");
        type(sms, R.id.et_name, "13800000000");
        click(sms, R.id.tv_code);
        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/api/login/sendCode", request.getPath());
        assertEquals("13800000000", json(request).getString("mobile"));
        // After a successful send the button shows the countdown starting at 60 and stops taking
        // clicks.
        TestSupport.await(() -> "60 S".equals(text(sms, R.id.tv_code)));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sms.findViewById(R.id.tv_code).isClickable());

        // idleFor advances the main looper clock: one second ticks the label to 59 S, and a
        // further 60 seconds runs the countdown out, restoring the original label and
        // clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59 S", text(sms, R.id.tv_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", text(sms, R.id.tv_code));
        assertTrue(sms.findViewById(R.id.tv_code).isClickable());
    }

    @Test
    public void codeLoginNeedingAPasswordOpensSetPassword() throws Exception {
        RegisterActivityV2 sms = Robolectric.buildActivity(RegisterActivityV2.class).setup().get();
        // Phone and terms are filled but no code, isolating the code check.
        type(sms, R.id.et_name, "13800000000");
        ((CheckBox) sms.findViewById(R.id.chk_userTerms)).setChecked(true);
        click(sms, R.id.bt_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // isSettingPW true in the reply is what sends the user on to SetPasswordActivity.
        TestSupport.enqueueJson(server, String.format(USER_REPLY, "\"isSettingPW\":true,"));
        type(sms, R.id.et_code, "1234");
        click(sms, R.id.bt_login);
        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/api/login/login", request.getPath());
        JSONObject body = json(request);
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals("1234", body.getString("code"));

        // peek leaves the intent in place so getNextStartedActivity on the next line can consume
        // it.
        TestSupport.await(() -> shadowOf(sms).peekNextStartedActivity() != null);
        Intent next = shadowOf(sms).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Code and mobile travel as extras because the set-password request must send them back.
        assertEquals("1234", next.getStringExtra("code"));
        assertEquals("13800000000", next.getStringExtra("mobile"));
        assertEquals("tok-1", pref("token"));
    }

    @Test
    public void setPasswordRefusesAMismatchAndSendsAMatch() throws Exception {
        // Seeded because the settingPW/v2 request carries the stored token as a header.
        SharePrefUtil.saveString(context, "token", "tok-1");
        Intent intent = new Intent(context, SetPasswordActivity.class)
                .putExtra("code", "1234").putExtra("mobile", "13800000000");
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        type(set, R.id.et_password, "abc123");
        // abc124 differs from abc123 by one character, enough to trigger the mismatch toast.
        type(set, R.id.et_password_again, "abc124");
        click(set, R.id.bt_sure);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"设置成功\"}");
        // Only the confirmation is retyped; the first field still holds abc123.
        type(set, R.id.et_password_again, "abc123");
        click(set, R.id.bt_sure);
        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/mall/api/userinfo/settingPW/v2", request.getPath());
        assertEquals("tok-1", request.getHeader("token"));
        JSONObject body = json(request);
        assertEquals("1234", body.getString("code"));
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals("abc123", body.getString("password"));
        // The screen finishes once the success reply is handled, so finishing marks completion
        // before the toast is checked.
        TestSupport.await(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeOfItsRequest() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"ok\"}");
        type(forget, R.id.et_phone, "13800000000");
        click(forget, R.id.tv_code);
        RecordedRequest codeRequest = TestSupport.takeRequest(server);
        assertEquals("/mall/api/login/sendCode", codeRequest.getPath());
        // Kept to compare with the reset request below.
        long timeStamp = json(codeRequest).getLong("timeStamp");

        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"修改成功\"}");
        type(forget, R.id.et_code, "5678");
        type(forget, R.id.et_password, "new-pw");
        type(forget, R.id.et_password_again, "new-pw");
        click(forget, R.id.bt_sure);
        RecordedRequest reset = TestSupport.takeRequest(server);
        assertEquals("/mall/api/userinfo/forgetPassword/v2", reset.getPath());
        // No token is seeded here, and the reset is sent without a token header.
        assertNull(reset.getHeader("token"));
        JSONObject body = json(reset);
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals("5678", body.getString("code"));
        assertEquals("new-pw", body.getString("password"));
        // The server pairs the code with the time of its request.
        assertEquals(timeStamp, body.getLong("timeStamp"));
        TestSupport.await(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outsideAccountIsBoundToThePhoneAndSignedIn() throws Exception {
        // These extras describe an outside account; their presence puts the screen in binding
        // mode, labelled 绑定.
        Intent intent = new Intent(context, RegisterAndBindingActivity.class)
                .putExtra("loginPluginId", "alipayLoginPlugin").putExtra("uniqueId", "2088")
                .putExtra("nickName", "橙子");
        RegisterAndBindingActivity binding = Robolectric.buildActivity(RegisterAndBindingActivity.class, intent)
                .setup().get();
        assertEquals("绑定", text(binding, R.id.bt_sure));

        // Empty format argument gives the plain user reply without extra flags.
        TestSupport.enqueueJson(server, String.format(USER_REPLY, ""));
        type(binding, R.id.et_phone, "13800000000");
        type(binding, R.id.et_code, "1234");
        click(binding, R.id.bt_sure);
        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/mall/api/socialUser/binding", request.getPath());
        JSONObject body = json(request);
        assertEquals("alipayLoginPlugin", body.getString("loginPluginId"));
        assertEquals("2088", body.getString("uniqueId"));
        assertEquals("橙子", body.getString("nickName"));
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals("1234", body.getString("code"));
        TestSupport.await(binding::isFinishing);
        assertEquals("tok-1", pref("token"));
        assertEquals("42", pref("userId"));

        // Without those extras the same screen registers.
        RegisterAndBindingActivity register = Robolectric.buildActivity(RegisterAndBindingActivity.class).setup().get();
        assertEquals("注册", text(register, R.id.bt_sure));
    }

    @Test
    public void profileIsSavedWithSetinfo() throws Exception {
        // Seeded nickname and sex 2 pre-fill the form with the woman box ticked.
        SharePrefUtil.saveString(context, "token", "tok-1");
        SharePrefUtil.saveString(context, "userNickname", "小橙");
        SharePrefUtil.saveString(context, "sex", "2");
        // Reset to 0 so the final check of 1 shows the successful save set it.
        ConstConfig.refreshUserInfo = 0;
        PerfectInformationActivity info = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        assertEquals("小橙", text(info, R.id.et_name));
        assertTrue(((CheckBox) info.findViewById(R.id.chk_woman)).isChecked());

        // An empty nickname is refused before any request.
        type(info, R.id.et_name, "");
        click(info, R.id.bt_login);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // Surrounding spaces are dropped: the request sends 大橙.
        type(info, R.id.et_name, " 大橙 ");
        // Ticking chk_man unticks chk_woman, and sex 1 in the request matches the man box.
        click(info, R.id.chk_man);
        assertFalse(((CheckBox) info.findViewById(R.id.chk_woman)).isChecked());

        // Year 1995 and month 6 are set on the first two wheels; the day wheel is left as it is
        // and shows as 01, giving 1995-06-01.
        click(info, R.id.ll_birthday);
        List<View> wheels = inLatestDialog(null);
        ((NumberPicker) wheels.get(0)).setValue(1995);
        ((NumberPicker) wheels.get(1)).setValue(6);
        inLatestDialog("确定").get(0).performClick();
        assertEquals("1995-06-01", text(info, R.id.tv_birthday));

        // Confirming the region picker untouched keeps its first entries, 北京市-北京市-东城区.
        click(info, R.id.ll_habitation);
        inLatestDialog("确定").get(0).performClick();
        assertEquals("北京市-北京市-东城区", text(info, R.id.tv_habitation));

        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"保存成功\"}");
        click(info, R.id.bt_login);
        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/api/userinfo/setinfo", request.getPath());
        assertEquals("tok-1", request.getHeader("token"));
        JSONObject body = json(request);
        assertEquals("大橙", body.getString("username"));
        assertEquals("1", body.getString("sex"));
        assertEquals("1995-06-01", body.getString("birthday"));
        TestSupport.await(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Set to 1 once the save reply is handled.
        assertEquals(1, ConstConfig.refreshUserInfo);
    }

    @Test
    public void pickedAvatarIsUploadedAndStored() throws Exception {
        // A three-byte file in the cache dir serves as the picked picture; only the multipart
        // field name is checked, not the content.
        File picture = new File(context.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        SharePrefUtil.saveString(context, "token", "tok-1");
        PerfectInformationActivity info = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        click(info, R.id.iv_logo);
        // Without the storage and camera permissions it explains why before picking.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button continues to the picker; idling lets the resulting start run.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same intent is handed back to receiveResult below so the shadow delivers the result
        // for that request to onActivityResult.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());

        // Queued before the result arrives, since delivering it starts the upload.
        TestSupport.enqueueJson(server, "{\"code\":0,\"msg\":\"上传成功\",\"url\":\"http://127.0.0.1/b.png\"}");
        // The PictureSelector.PICTURE_RESULT extra holding a PictureBean with the file path is
        // what the screen reads to find the picture.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(picture.getPath(), null, true)));
        RecordedRequest upload = TestSupport.takeRequest(server);
        assertEquals("/api/userinfo/updateAvatarImg", upload.getPath());
        assertEquals("tok-1", upload.getHeader("token"));
        assertTrue(upload.getBody().readUtf8().contains("name=\"avatarImg\""));
        // The url from the reply is stored under the key avator.
        TestSupport.await(() -> "http://127.0.0.1/b.png".equals(pref("avator")));
    }
}
