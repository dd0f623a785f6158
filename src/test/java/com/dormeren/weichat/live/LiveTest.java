/*
 * Drives the live screens and the my-live fragment through clicks, then checks the requests they
 * send and what they show. A MockWebServer dispatcher answers each request from the answers map,
 * keyed by path ending, so a test sets its reply before it triggers the call and can change it
 * between calls. Replies come back on OkHttp's threads, so the helpers keep idling the main looper
 * while they wait. requestTo pulls requests until one matches, TestSupport.await polls a
 * condition, and click lets 100 ms of looper time pass. A token is stored in setUp so each test
 * can check that it is sent as a header.
 */
package com.dormeren.weichat.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.live.activity.AuthenticationInfoActivity;
import com.dormeren.weichat.live.activity.EndOfLiveActivity;
import com.dormeren.weichat.live.fragment.MyLiveFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelbelia.common.config.SharePrefUtil;
import com.wildma.pictureselector.PictureBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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

/**
 * The live screens, started directly (they lie behind the licence gate): my live page and the
 * anchor check, the anchor application, booking a live, the end of a live.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /** Reply per path ending; anything else gets {"code":0}. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Started fresh in each setUp and stopped in tearDown, which also clears the shop.server
     * property.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        // Fresco is initialised before any screen is built, since the screens are only created
        // after setUp.
        Fresco.initialize(context);
        server = TestSupport.startServer();
        // The dispatcher answers every request itself, so no test has to queue responses in the
        // order the app happens to send its calls.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = "{\"code\":0}";
                // Each entry is checked in turn and the last one matching wins; for example
                // /mall/api/liveUser/showInfo matches the key /liveUser/showInfo.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().endsWith(answer.getKey())) {
                        body = answer.getValue();
                    }
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        // The token is saved after the clear above, so every screen built in a test reads tok.
        SharePrefUtil.saveString(context, "token", "tok");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    /**
     * idleFor moves the looper clock forward 100 ms, so work posted with a short delay also runs,
     * not only work that is already due.
     */
    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(View view) {
        view.performClick();
        layout();
    }

    /** The next request to a path with this ending; replies keep landing meanwhile. */
    private RecordedRequest requestTo(String pathEnd) throws InterruptedException {
        // A 20-second overall deadline, checked between short polls.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each poll waits 20 ms, then the loop idles the looper again so replies are handled
            // and follow-up calls can be sent. Requests to other paths are taken off the queue and
            // dropped, so later checks cannot see them.
            RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().endsWith(pathEnd)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + pathEnd);
    }

    private void noRequest() throws InterruptedException {
        // Fails if any request arrives within 300 ms; requests already taken by earlier helpers do
        // not count.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    private static String text(View root, int id) {
        // The cast fails if the id names a view that is not a TextView, and a missing id gives a
        // null pointer.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Returns the text of the most recent toast even if it was shown earlier in the test,
        // which is why several tests set a distinct message for each step.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Dialog latestDialog() {
        // This can also be a dialog that was dismissed earlier, so tests look for a view id that
        // only the expected dialog has.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** The first text view under root showing exactly this text. */
    private static TextView findText(View root, String text) {
        // Depth-first in child order, so with duplicate texts the first one reached is returned,
        // and null if none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- my live page and the anchor check

    private AppCompatActivity host;

    private View startMyLive(String showInfo) {
        // The answer is set before the fragment exists because the fragment asks for showInfo as
        // soon as it is created.
        answers.put("/liveUser/showInfo", showInfo);
        // A bare AppCompatActivity is enough to host the fragment, and it is kept in host so later
        // checks can see which activity it starts.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyLiveFragment fragment = MyLiveFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void myLiveShowsTheAnchorsLevelAndProgress() throws Exception {
        View page = startMyLive("{\"code\":0,\"data\":{\"isAnchor\":true,\"username\":\"Ann\",\"photo\":\"\","
                + "\"follow\":3,\"fans\":12,\"totalNumber\":350,\"fortuneLevelConfig\":{\"level\":5},"
                + "\"anchorLevelConfig\":{\"name\":\"新星\",\"icon\":\"\",\"iconBig\":\"\",\"upperLimit\":1000},"
                + "\"nextAnchorLevelConfig\":{\"name\":\"红星\",\"icon\":\"\"}}}");
        // The full path shows the fragment uses the /mall/api prefix and sends the saved token.
        assertEquals("tok", requestTo("/mall/api/liveUser/showInfo").getHeader("token"));
        // The user name is the last sign that the reply was handled; the other fields are read
        // only once it appears.
        TestSupport.await(() -> "Ann".equals(text(page, R.id.tv_user_name)));

        assertEquals("12", text(page, R.id.tv_fans));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_fans).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_live_level).getVisibility());
        // An anchor sees the level section, and the entry for becoming an anchor is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.re_lijikaibo).getVisibility());
        assertEquals("新星", text(page, R.id.tv_zhubodengji));
        // The gap is upperLimit minus totalNumber, 1000 - 350 = 650, and the next level's name
        // comes from nextAnchorLevelConfig.
        assertEquals("还差650礼物豆升级为红星", text(page, R.id.tv_dengjiacha));
        assertEquals("当前礼物豆:350", text(page, R.id.tv_dangqianjudou));
        assertEquals("1000", text(page, R.id.tv_xiayiji_need));
        // This is the fortune level, 5, shown apart from the anchor level.
        assertEquals("5", text(page, R.id.tv_caifu));
    }

    @Test
    public void anchorCheckOpensThePopupOrScreenOfEachStatus() throws Exception {
        View page = startMyLive("{\"code\":0,\"data\":{\"isAnchor\":false,\"username\":\"Bob\",\"photo\":\"\","
                + "\"fortuneLevelConfig\":{\"level\":0},\"anchorLevelConfig\":{\"upperLimit\":1000},"
                + "\"nextAnchorLevelConfig\":{}}}");
        requestTo("/liveUser/showInfo");
        TestSupport.await(() -> "Bob".equals(text(page, R.id.tv_user_name)));
        // a viewer sees the way to apply, not the anchor level
        assertEquals(View.VISIBLE, page.findViewById(R.id.re_lijikaibo).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linear_live_level).getVisibility());

        // 0: under review
        answers.put("/anchor/anchorInfo", "{\"code\":0,\"status\":0}");
        // Each click on btn_complete asks anchorInfo again, so the answer set just before it
        // decides which branch runs.
        click(page.findViewById(R.id.btn_complete));
        assertEquals("tok", requestTo("/mall/api/anchor/anchorInfo").getHeader("token"));
        // Waiting for a view only the review dialog has avoids matching an older dialog.
        TestSupport.await(() -> latestDialog().findViewById(R.id.tv_shenhe_title) != null);
        Dialog review = latestDialog();
        assertEquals("信息审核中...", ((TextView) review.findViewById(R.id.tv_shenhe_title)).getText().toString());
        // Confirming dismisses the dialog, which is checked right after.
        click(review.findViewById(R.id.btn_confirm));
        assertFalse(review.isShowing());

        // 2 and 3: refused, with the server's reason
        answers.put("/anchor/anchorInfo", "{\"code\":0,\"status\":3,\"msg\":\"资料不全\"}");
        click(page.findViewById(R.id.btn_complete));
        requestTo("/anchor/anchorInfo");
        TestSupport.await(() -> latestDialog().findViewById(R.id.tv_content) != null);
        // For a refusal the dialog shows the server's msg as its content.
        assertEquals("资料不全", ((TextView) latestDialog().findViewById(R.id.tv_content)).getText().toString());

        // -1: not applied yet, so the application form opens
        answers.put("/anchor/anchorInfo", "{\"code\":0,\"status\":-1}");
        click(page.findViewById(R.id.btn_complete));
        requestTo("/anchor/anchorInfo");
        // peek only looks at the started intent, and the get below consumes it.
        TestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(AuthenticationInfoActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // any other code shows the server's message
        answers.put("/anchor/anchorInfo", "{\"code\":401,\"msg\":\"请先登录\"}");
        click(page.findViewById(R.id.btn_complete));
        // A code other than 0 skips the status branches, and the msg is shown as a toast.
        TestSupport.await(() -> "请先登录".equals(toast()));
    }

    // ---- anchor application

    @Test
    public void applicationChecksTheFormThenSendsItAndClosesOnConfirm() throws Exception {
        AuthenticationInfoActivity screen = Robolectric.buildActivity(AuthenticationInfoActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.edit_name);
        EditText card = screen.findViewById(R.id.edt_card_number);
        // A valid card with an empty name shows the name is checked before the card.
        card.setText("110101199001011234");
        click(screen.findViewById(R.id.btn_kaitong));
        assertEquals("请填写您的姓名", toast());
        name.setText("张三");
        card.setText("1234");
        click(screen.findViewById(R.id.btn_kaitong));
        // A four-digit card is rejected with the 18-digit message, and nothing is sent.
        assertEquals("请填写18位身份证号", toast());
        noRequest();

        // With padding the text is 20 characters; it still passes the check and is sent trimmed,
        // so the value is trimmed before the length check.
        card.setText(" 110101199001011234 ");
        click(screen.findViewById(R.id.btn_kaitong));
        RecordedRequest request = requestTo("/mall/api/anchor/addOrAlter");
        assertEquals("tok", request.getHeader("token"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("张三", body.getString("name"));
        assertEquals("110101199001011234", body.getString("idNumber"));
        TestSupport.await(() -> latestDialog().findViewById(R.id.btn_confirm) != null);
        // Sending alone does not close the screen; it closes only once the confirm button of the
        // success dialog is clicked.
        assertFalse(screen.isFinishing());
        click(latestDialog().findViewById(R.id.btn_confirm));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedApplicationShowsTheReasonAndStays() throws Exception {
        // code 1 is a refusal: its msg is shown as a toast and the form stays open for another
        // try.
        answers.put("/anchor/addOrAlter", "{\"code\":1,\"msg\":\"已提交过申请\"}");
        AuthenticationInfoActivity screen = Robolectric.buildActivity(AuthenticationInfoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edt_card_number)).setText("110101199001011234");
        click(screen.findViewById(R.id.btn_kaitong));
        requestTo("/anchor/addOrAlter");
        TestSupport.await(() -> "已提交过申请".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    // ---- booking a live

    @Test
    public void bookingUploadsTheCoverAndSendsTheForm() throws Exception {
        YuYueLiveActivity screen = Robolectric.buildActivity(YuYueLiveActivity.class).setup().get();
        View submit = screen.findViewById(R.id.btn_complete);
        // The first check on submit is the cover: without one a toast is shown and nothing is
        // sent.
        click(submit);
        assertEquals("请选择直播封面", toast());
        noRequest();

        click(screen.findViewById(R.id.ll_add_live_photo));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The picture picker is started for result with request code 21, which the result below
        // has to match.
        assertEquals(21, pick.requestCode);
        // A three-byte file is enough for the upload body, since only its part header is checked.
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The upload reply is registered before the result arrives, because receiving the picture
        // starts the upload at once.
        answers.put("/file/upload", "{\"code\":0,\"url\":\"http://img.example/c.png\"}");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra("picture_result", new PictureBean(cover.getPath(), Uri.fromFile(cover), true)));
        layout();
        // Receiving a picture swaps the add button for the cover preview before the upload has
        // finished.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_add_live_photo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_add_live_photo).getVisibility());
        RecordedRequest upload = requestTo("/mall/api/file/upload");
        assertEquals("tok", upload.getHeader("token"));
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(upload.getBody().readUtf8().contains("name=\"file\"; filename=\"" + cover.getName() + "\""));

        ((EditText) screen.findViewById(R.id.edit_live_name)).setText("Tea time");
        ((EditText) screen.findViewById(R.id.edt_live_synopsis)).setText("All about tea");
        // once the cover is kept, the missing start time is what stops a submit
        TestSupport.await(() -> {
            // Submit is clicked on every poll because the cover URL is kept only once the upload
            // reply is handled; until then the cover message would come back.
            click(submit);
            return "请选择预约直播时间".equals(toast());
        });
        noRequest();

        click(screen.findViewById(R.id.ll_live_synopsis));
        // The time picker dialog is confirmed through its button text, since the dialog's view ids
        // are not used here.
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        String time = text(screen, R.id.tv_live_synopsis);
        // The chosen time shows as year-month-day hours:minutes, and the same string is sent as
        // subscribe below.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        // A code 1 reply with a msg checks that a refused booking is reported in a toast.
        answers.put("/room/addOrAlter", "{\"code\":1,\"msg\":\"时间冲突\"}");
        click(submit);
        RecordedRequest form = requestTo("/mall/api/room/addOrAlter");
        assertEquals("tok", form.getHeader("token"));
        JSONObject body = new JSONObject(form.getBody().readUtf8());
        assertEquals("Tea time", body.getString("title"));
        assertEquals("All about tea", body.getString("description"));
        // The image field carries the URL from the upload reply, not the local file path.
        assertEquals("http://img.example/c.png", body.getString("image"));
        // The form always sends status 2 for a booked live in this test.
        assertEquals("2", body.getString("status"));
        assertEquals(time, body.getString("subscribe"));
        TestSupport.await(() -> "时间冲突".equals(toast()));
    }

    // ---- end of a live

    @Test
    public void endOfLiveShowsTheSummaryAndSendsTheSuggestion() throws Exception {
        // The nickname comes from preferences, not from the intent.
        SharePrefUtil.saveString(context, "userNickname", "Ann");
        Intent intent = new Intent(context, EndOfLiveActivity.class)
                .putExtra("liwudou", 12345L).putExtra("online", "35").putExtra("fance", "8")
                .putExtra("guanzhong", "120").putExtra("roomId", "r9");
        EndOfLiveActivity screen = Robolectric.buildActivity(EndOfLiveActivity.class, intent).setup().get();
        // online carries the duration in minutes, shown as 35分钟.
        assertEquals("直播时长：35分钟", text(screen, R.id.tv_live_time));
        // A liwudou count of 12345 is shown as 1.2万, in units of ten thousand with one decimal
        // place.
        assertEquals("1.2万", text(screen, R.id.tv_judou));
        assertEquals("8", text(screen, R.id.tv_fensi_number));
        assertEquals("120", text(screen, R.id.tv_guanzhong_number));
        assertEquals("Ann", text(screen, R.id.tv_user_name));

        ((EditText) screen.findViewById(R.id.edt_yijian)).setText(" More light ");
        // With padding in the suggestion, the body is form encoded and trimmed: More light becomes
        // More%20light after roomId=r9.
        answers.put("/room/suggest", "{\"code\":1,\"msg\":\"稍后再试\"}");
        click(screen.findViewById(R.id.btn_complete));
        assertEquals("roomId=r9&suggest=More%20light", requestTo("/mall/api/room/suggest").getBody().readUtf8());
        // A code 1 reply shows its msg, and the screen stays open.
        TestSupport.await(() -> "稍后再试".equals(toast()));
        assertFalse(screen.isFinishing());

        answers.put("/room/suggest", "{\"code\":0}");
        click(screen.findViewById(R.id.btn_complete));
        requestTo("/room/suggest");
        // A code 0 reply closes the screen once it is handled, so the test waits for that instead
        // of checking at once.
        TestSupport.await(screen::isFinishing);
    }

    @Test
    public void endOfLiveClosesOnTheCloseIcon() {
        // Built without extras, the screen still opens and its close icon finishes it.
        EndOfLiveActivity screen = Robolectric.buildActivity(EndOfLiveActivity.class).setup().get();
        click(screen.findViewById(R.id.iv_close_activity));
        assertTrue(screen.isFinishing());
    }
}
