/*
 * Drives the settings, profile, nickname and account-binding screens under Robolectric against a
 * local MockWebServer, checking what each screen shows or opens and the JSON the app posts. setUp
 * seeds a logged-in user into SharePrefUtil and installs a dispatcher that answers each request
 * from the answers map by path ending. A test therefore puts its replies there before the action
 * that sends the request. requestTo then pulls recorded requests in order until the wanted path
 * arrives. TestSupport.await polls for effects that land only after a reply is handled, such as
 * toasts, stored preferences and the static ConstConfig flags.
 */
package com.dormeren.weichat.ui.activity.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.activity.my.WebJudouViewActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hjq.toast.ToastUtils;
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The settings list, the profile, account binding and about us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The Robolectric application, shared by the preference writes, Fresco, the toast library and
     * the cache-directory files.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** Reply per path ending; anything else gets {"code":0,"msg":"ok"}. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * A fresh server for each test, started in setUp and stopped in tearDown, so recorded requests
     * never carry over between tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        // Fresco and the toast library are set up here, ahead of every activity the tests build.
        Fresco.initialize(context);
        ToastUtils.init((Application) context);
        server = TestSupport.startServer();
        // Runs on the server's threads rather than the test thread, which is why answers is a
        // ConcurrentHashMap. The body defaults to code 0, so a request the test has not scripted
        // still succeeds.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = "{\"code\":0,\"msg\":\"ok\"}";
                // Every entry is checked and the last match in map order wins, so keys must be
                // distinct endings: "/isSetPaymentPwd" matches "/api/userinfo/isSetPaymentPwd",
                // while "/bindingList" never matches "/api/socialUser/unbinding".
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().endsWith(answer.getKey())) {
                        body = answer.getValue();
                    }
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        // The stored user every screen starts from. The token "tok" is expected back in the token
        // header, and sex "1" shows as 男.
        SharePrefUtil.saveString(context, "token", "tok");
        SharePrefUtil.saveString(context, "userId", "7");
        SharePrefUtil.saveString(context, "phoneNumber", "13800000000");
        SharePrefUtil.saveString(context, "userNickname", "小明");
        SharePrefUtil.saveString(context, "sex", "1");
        SharePrefUtil.saveString(context, "birthday", "1990-05-06");
        // These flags are static and outlive a test. Resetting them lets await wait for a real
        // change, such as refreshUserInfo going from 0 to 1 after a profile save.
        ConstConfig.isPayPassword = false;
        ConstConfig.refreshUserInfo = 0;
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    /** The next request to a path ending so, skipping others. */
    private RecordedRequest requestTo(String pathEnd) throws InterruptedException {
        // Each request whose path does not end with pathEnd is taken and dropped, so a later call
        // can no longer find it. The method returns only on a match.
        while (true) {
            RecordedRequest request = TestSupport.takeRequest(server);
            if (request.getPath().endsWith(pathEnd)) {
                return request;
            }
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so a started activity or a shown
        // dialog is visible to the assertions right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when the activity started nothing. getNextStartedActivity consumes the intent, so
        // each start is seen only once.
        return next == null ? null : next.getComponent().getClassName();
    }

    private SetActivity startSettings() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The screen's
        // payment-password check is then awaited as a request before the main looper is idled.
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        requestTo("/api/userinfo/isSetPaymentPwd");
        shadowOf(Looper.getMainLooper()).idle();
        return set;
    }

    @Test
    public void payPasswordRowAsksForThePasswordOnlyWhenOneIsSet() throws Exception {
        // "code":0 is read as a password being set: isPayPassword turns true and the row opens
        // ChangePayPasswordActivity.
        answers.put("/isSetPaymentPwd", "{\"code\":0}");
        SetActivity set = startSettings();
        TestSupport.await(() -> ConstConfig.isPayPassword);
        click(set, R.id.barItem_revise_pay_password);
        assertEquals(ChangePayPasswordActivity.class.getName(), started(set));

        // Any other code, 1 here, clears the flag. A fresh settings screen then shows a toast and
        // opens ChangePayPasswordActivity2 instead.
        answers.put("/isSetPaymentPwd", "{\"code\":1,\"msg\":\"未设置\"}");
        SetActivity other = startSettings();
        TestSupport.await(() -> !ConstConfig.isPayPassword);
        click(other, R.id.barItem_revise_pay_password);
        assertEquals("您暂未设置密码,请先设置密码", ShadowToast.getTextOfLatestToast());
        assertEquals(ChangePayPasswordActivity2.class.getName(), started(other));
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        SetActivity set = startSettings();
        assertEquals("小明", text(set, R.id.tv_user_name));
        assertEquals("13800000000", text(set, R.id.tv_user_phone));
        // rows and screens are parallel arrays: the row at each index must open the screen at the
        // same index.
        int[] rows = {R.id.rl_user_information, R.id.barItem_banding, R.id.barItem_revise_password,
                R.id.barItem_phone_number, R.id.barItem_feedback, R.id.barItem_about_us, R.id.barItem_cancel_account};
        Class<?>[] screens = {UserInfoActivity.class, BindingActivity.class, ChangeLoginPasswordActivity.class,
                ChangePhoneNumActivity.class, FeedbackActivity.class, AboutUsActivity.class, CancellationAccountActivity.class};
        // started() consumes each intent, so every pass sees only the start caused by its own
        // click.
        for (int i = 0; i < rows.length; i++) {
            click(set, rows[i]);
            assertEquals(screens[i].getName(), started(set));
        }
        click(set, R.id.barItem_user_agreement);
        Intent web = shadowOf(set).getNextStartedActivity();
        assertEquals(WebJudouViewActivity.class.getName(), web.getComponent().getClassName());
        // Both agreement rows open the same web screen and differ only in how the url extra ends.
        assertTrue(web.getStringExtra("url").endsWith("/agreement.html"));
        click(set, R.id.barItem_private_agreement);
        assertTrue(shadowOf(set).getNextStartedActivity().getStringExtra("url").endsWith("/privacy-policy.html"));
    }

    @Test
    public void logoutClearsTheStoredUserAndOpensLogin() throws Exception {
        SetActivity set = startSettings();
        click(set, R.id.bt_quit);
        // The fallback "x" differs from the expected empty string, so each of the six seeded keys
        // must read back as empty for the loop to pass.
        for (String key : new String[]{"token", "userId", "phoneNumber", "userNickname", "sex", "birthday"}) {
            assertEquals(key, "", SharePrefUtil.getString(context, key, "x"));
        }
        assertEquals(LoginActivity2.class.getName(), started(set));
        assertTrue(set.isFinishing());
    }

    @Test
    public void clearingTheCacheAsksFirstThenEmptiesIt() throws Exception {
        // A 4096-byte file in the app's cache directory gives the clear something to delete, and
        // it must survive until the dialog is confirmed.
        File cached = new File(context.getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SetActivity set = startSettings();
        click(set, R.id.barItem_clear_huancun);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertTrue(cached.exists());

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idleFor advances the looper clock two seconds, so work posted with a delay of up to two
        // seconds also runs before the file and the toast are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(cached.exists());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheNewVersion() throws Exception {
        SetActivity set = startSettings();
        // A reply with null data produces the up-to-date toast. The request itself posts os
        // "android" and a versionCode whose value is not asserted.
        answers.put("/getUpdateInfo", "{\"code\":0,\"data\":null}");
        click(set, R.id.barItem_renew);
        RecordedRequest request = requestTo("/api/version/getUpdateInfo");
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("android", body.getString("os"));
        assertTrue(body.has("versionCode"));
        TestSupport.await(() -> "已是最新版本 ! !".equals(ShadowToast.getTextOfLatestToast()));

        // A non-null data block yields a dialog whose title joins 发现新版本 with the reply's version,
        // so "2.0" gives 发现新版本2.0.
        answers.put("/getUpdateInfo", "{\"code\":0,\"data\":{\"versionCode\":9999,\"version\":\"2.0\","
                + "\"downloadUrl\":\"http://127.0.0.1/app.apk\",\"updateDesc\":\"修复问题\"}}");
        click(set, R.id.barItem_renew);
        requestTo("/api/version/getUpdateInfo");
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("发现新版本2.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void changingTheNicknameComesBackToTheProfileAndIsSaved() throws Exception {
        // The profile reads its fields from the seeded preferences, with sex "1" shown as 男 and
        // the current nickname passed on as the nickName extra.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("小明", text(info, R.id.tv_user_name));
        assertEquals("男", text(info, R.id.tv_user_sex));
        assertEquals("13800000000", text(info, R.id.tv_user_phone));

        click(info, R.id.ll_user_name);
        Intent toNick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ChangeNickNameActivity.class.getName(), toNick.getComponent().getClassName());
        assertEquals("小明", toNick.getStringExtra("nickName"));

        // The edit screen is built from the very intent the profile started it with. Its field is
        // then set to 大明 and the title bar's third child is clicked, which finishes it.
        ChangeNickNameActivity nick = Robolectric.buildActivity(ChangeNickNameActivity.class, toNick).setup().get();
        ((TextView) nick.findViewById(R.id.edit_nick_name)).setText("大明");
        ((ViewGroup) nick.findViewById(R.id.tb_title)).getChildAt(2).performClick();
        assertTrue(nick.isFinishing());
        // receiveResult hands the edit screen's result code and intent back to the profile, as the
        // platform would on return.
        shadowOf(info).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());

        assertEquals("大明", text(info, R.id.tv_user_name));
        // The save sends the new name with the stored sex and birthday unchanged, and carries the
        // token as a header.
        RecordedRequest request = requestTo("/api/userinfo/setinfo");
        assertEquals("tok", request.getHeader("token"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("大明", body.getString("username"));
        assertEquals("1", body.getString("sex"));
        assertEquals("1990-05-06", body.getString("birthday"));
        // refreshUserInfo goes from 0 to 1 once the reply is handled, and only then is the stored
        // nickname checked.
        TestSupport.await(() -> ConstConfig.refreshUserInfo == 1);
        assertEquals("大明", SharePrefUtil.getString(context, "userNickname", ""));
    }

    @Test
    public void sexAndBirthdayAreChosenAndSaved() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info, R.id.ll_user_sex);
        Dialog popup = ShadowDialog.getLatestDialog();
        // Choosing 女 and confirming closes the popup, shows 女 and posts sex "2". The stored sex
        // changes only after the reply, hence the await.
        popup.findViewById(R.id.tv_woman).performClick();
        popup.findViewById(R.id.tv_queding).performClick();
        assertFalse(popup.isShowing());
        assertEquals("女", text(info, R.id.tv_user_sex));
        assertEquals("2", new JSONObject(requestTo("/api/userinfo/setinfo").getBody().readUtf8()).getString("sex"));
        TestSupport.await(() -> "2".equals(SharePrefUtil.getString(context, "sex", "")));

        click(info, R.id.ll_user_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so updateDate(1995, 2, 4) picks March 4 and the
        // profile shows 1995-03-04.
        picker.updateDate(1995, 2, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-03-04", text(info, R.id.tv_user_birthday));
        JSONObject body = new JSONObject(requestTo("/api/userinfo/setinfo").getBody().readUtf8());
        assertEquals("1995-03-04", body.getString("birthday"));
        // The second save still carries sex "2", so the earlier choice is kept for later saves.
        assertEquals("2", body.getString("sex"));
    }

    @Test
    public void pickedAvatarIsUploadedAndStored() throws Exception {
        // A three-byte file in the cache directory is used as the picked picture.
        File picture = new File(context.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        answers.put("/updateAvatarImg", "{\"code\":0,\"msg\":\"上传成功\",\"url\":\"http://127.0.0.1/a.png\"}");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info, R.id.ll_touxiang);
        // The avatar row starts the picture selector for a result. The test answers it directly
        // with a PictureBean that points at the file.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(picture.getPath(), null, true)));

        RecordedRequest upload = requestTo("/api/userinfo/updateAvatarImg");
        assertEquals("tok", upload.getHeader("token"));
        // The upload is expected as a form part named avatarImg, sent with the token header. The
        // url from the reply ends up stored under the key "avator".
        assertTrue(upload.getBody().readUtf8().contains("name=\"avatarImg\""));
        TestSupport.await(() -> "http://127.0.0.1/a.png".equals(SharePrefUtil.getString(context, "avator", "")));
    }

    /** The nickname screen is opened from the profile and answers with this name. */
    private static void returnNickName(UserInfoActivity info, String name) {
        // Unlike the full flow above, the edit screen is never built. A RESULT_OK intent with the
        // name is handed straight back, and the profile then saves.
        click(info, R.id.ll_user_name);
        Intent toNick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(toNick, Activity.RESULT_OK, new Intent().putExtra("nickName", name));
    }

    @Test
    public void profileSaveRefusedByTheServerKeepsTheStoredUser() throws Exception {
        // Code 1 with a message is a refusal: the message is toasted, the stored nickname stays 小明
        // and refreshUserInfo stays 0.
        answers.put("/setinfo", "{\"code\":1,\"msg\":\"昵称已存在\"}");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        returnNickName(info, "大明");
        requestTo("/api/userinfo/setinfo");
        TestSupport.await(() -> "昵称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小明", SharePrefUtil.getString(context, "userNickname", ""));
        assertEquals(0, ConstConfig.refreshUserInfo);

        // A reply with code 235 sends the user to the login screen and blanks the stored token.
        // started() is polled, because the login screen opens only after the reply is handled.
        answers.put("/setinfo", "{\"code\":235}");
        returnNickName(info, "大明");
        requestTo("/api/userinfo/setinfo");
        TestSupport.await(() -> LoginActivity2.class.getName().equals(started(info)));
        assertEquals("", SharePrefUtil.getString(context, "token", "x"));
    }

    @Test
    public void bindingShowsTheAlipayStateAndUnbindsAfterAsking() throws Exception {
        // A binding list that holds alipayLoginPlugin shows the Alipay row as 已绑定.
        answers.put("/bindingList", "{\"code\":0,\"data\":[{\"loginPluginId\":\"alipayLoginPlugin\"}]}");
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
        TestSupport.await(() -> "已绑定".equals(text(binding, R.id.tv_alipay_state)));
        requestTo("/api/socialUser/bindingList");

        // The list is rescripted as empty before unbinding, so any refresh after the unbind
        // reports nothing bound.
        answers.put("/bindingList", "{\"code\":0,\"data\":[]}");
        answers.put("/unbinding", "{\"code\":0,\"msg\":\"解绑成功\"}");
        click(binding, R.id.ll_alipay);
        // Tapping a bound row only asks first: no request reaches the server within 200 ms until
        // the dialog's positive button is pressed. The unbind then names the same plugin id.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecordedRequest unbind = requestTo("/api/socialUser/unbinding");
        assertEquals("alipayLoginPlugin", new JSONObject(unbind.getBody().readUtf8()).getString("loginPluginId"));
        TestSupport.await(() -> "未绑定".equals(text(binding, R.id.tv_alipay_state)));

        // binding goes through Alipay's sign-in, which does not let this user in
        click(binding, R.id.ll_alipay);
        TestSupport.await(() -> "支付宝授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every remaining request, waiting 200 ms for each, until none arrives, and checks
        // that none of them was the bind call.
        for (RecordedRequest left; (left = server.takeRequest(200, TimeUnit.MILLISECONDS)) != null; ) {
            assertFalse(left.getPath().endsWith("/bindingLogged"));
        }
    }
}
