/*
 * Drives the my-tab screens under Robolectric against a local MockWebServer, and checks the
 * requests they send along with what they show, start, toast or post. setUp clears preferences,
 * initialises Fresco and Hawk, stores the token "tok", installs a dispatcher that answers from the
 * answers map, and registers an Events subscriber on the default EventBus; tearDown unregisters it
 * and stops the server. Each test first puts the replies it needs into answers, opens a screen
 * through start and waits for its list or view to fill. It then uses requestTo to pick out the
 * request it cares about and inspects headers and JSON or form bodies. Helpers such as findText,
 * row and pickMonth walk the view tree so tests can tap by visible text or list position.
 */
package com.dormeren.weichat.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.bean.my.HistoryMplistBean;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.ui.activity.chat.AddContactActivity;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.activity.my.bill.BillDetailsActivity;
import com.dormeren.weichat.ui.activity.my.bill.BillListActivity;
import com.dormeren.weichat.ui.activity.my.membercard.MemberCardActivity;
import com.dormeren.weichat.ui.activity.my.membercard.MemberCardDetailsActivity;
import com.dormeren.weichat.ui.activity.my.membercard.MemberRecordActivity;
import com.dormeren.weichat.util.HawkUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.pelbelia.common.config.SharePrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The screens the my tab opens: mini programs, coupons, collection, bills, member cards, assets, add contact. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    /** Keeps the mini-program events posted to the main screen. */
    public static class Events {
        final List<UniappEvent> got = new ArrayList<>();

        @Subscribe
        public void onUniappEvent(UniappEvent event) {
            got.add(event);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test method and tearDown unregisters it, so events from
     * one test never land in another test's list.
     */
    private final Events events = new Events();
    /** Reply per path ending; anything else gets {"code":0}. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Started fresh in setUp for each test and stopped in tearDown.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        // Fresco and Hawk are initialised before any screen is built; HawkUtil later reads the
        // mini-program history back from Hawk, which stores it without encryption here.
        Fresco.initialize(context);
        Hawk.init(context).setEncryption(new NoEncryption()).build();
        server = TestSupport.startServer();
        // The dispatcher reads answers on every request, so a test can change a reply mid-test, as
        // the paging and month-picker tests do, and the next request sees it.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = "{\"code\":0}";
                // Each key is matched as a path suffix, so a short key such as
                // "/cashEpOrder/create" still matches "/mall/api/cashEpOrder/create"; a path that
                // matches no key keeps the {"code":0} default.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().endsWith(answer.getKey())) {
                        body = answer.getValue();
                    }
                }
                // Every reply has status 200 and a JSON content type, so failures reach the app
                // only through the code field of the body.
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        // Screens read this token from preferences; several tests assert that it comes back as the
        // token header.
        SharePrefUtil.saveString(context, "token", "tok");
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus is a process-wide singleton, so unregistering keeps this test's
        // subscriber from receiving events in later tests.
        EventBus.getDefault().unregister(events);
        TestSupport.stopServer(server);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so requests fired from
        // onCreate or onResume have already been sent when it returns; layout() then lets the
        // first layout pass run.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        layout();
        return activity;
    }

    private <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(context, screen));
    }

    /** Lets pending layout passes run, so list rows exist. */
    private static void layout() {
        // Advances the paused main looper by 100 ms, running posted and delayed tasks that fall
        // due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main thread, such as dialog shows or adapter
        // updates, before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecordedRequest requestTo(String pathEnd) throws InterruptedException {
        // Takes requests in arrival order and drops any whose path does not end with pathEnd, so
        // earlier requests to other endpoints are skipped; dropped requests are gone for later
        // calls.
        while (true) {
            RecordedRequest request = TestSupport.takeRequest(server);
            if (request.getPath().endsWith(pathEnd)) {
                return request;
            }
        }
    }

    private void noRequest() throws InterruptedException {
        // Passes only if nothing reaches the server within 300 ms, so an earlier request still
        // unconsumed would make it fail; that is why tests drain the expected request before
        // calling it.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    private static JSONObject body(RecordedRequest request) throws Exception {
        // readUtf8 drains the body buffer, so each recorded request's body can be read only once.
        return new JSONObject(request.getBody().readUtf8());
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // return later starts in order; it returns null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first text view under root showing exactly this text. */
    private static TextView findText(View root, String text) {
        // Depth-first in child order, so the first match in layout order wins; the comparison is
        // exact, with no trimming or partial match.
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

    private static void collectPickers(View root, List<NumberPicker> out) {
        // Matching stops at a picker and does not look inside it; the depth-first order is what
        // lets pickMonth treat index 0 as the year wheel and index 1 as the month wheel.
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collectPickers(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    private static View row(RecyclerView list, int position) {
        // Only rows that have been laid out have a view holder; for other positions
        // findViewHolderForAdapterPosition returns null, hence the layout() and scrollToPosition
        // calls before reading far rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String mpPage(int from, int count) {
        StringBuilder data = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            String id = i == 0 ? "__UNI__6024B11" : "__UNI__M" + i;
            // A comma goes before every item except the first, which keeps the array valid JSON.
            data.append(i == from ? "" : ",").append("{\"mpId\":\"").append(id).append("\",\"name\":\"小程序")
                    .append(i).append("\",\"logo\":\"\",\"downloadUrl\":\"http://x/").append(i).append(".wgt\"}");
        }
        return "{\"code\":0,\"data\":[" + data + "]}";
    }

    @Test
    public void mpListPagesAndATapOpensTheMiniProgramAndRecordsIt() throws Exception {
        // Grants both storage permissions so taps go through; the next test leaves them out to
        // check the refusal path.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answers.put("/mall/api/version/mpList", mpPage(0, 10));
        MpListActivity activity = start(MpListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_mp);
        // Ten items (0–9) give 11 adapter rows, with item i at position i and one extra row at the
        // end; after the second page adds items 10–12 the count becomes 14 and that extra row sits
        // at position 13.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 11);
        layout();

        RecordedRequest first = requestTo("/mall/api/version/mpList");
        assertEquals("tok", first.getHeader("token"));
        // The first page goes out as pageNumber 1 and the scroll-triggered page as 2.
        assertEquals(1, body(first).getJSONObject("pageable").getInt("pageNumber"));
        assertEquals("小程序1", text(row(list, 1), R.id.tv_mp_name));

        // Taps go M1, then __UNI__6024B11, then M1 again: three events are posted, each carrying
        // its own page path, but history keeps two entries with M1 first, so the repeat tap adds
        // no second entry.
        click(row(list, 1));
        click(row(list, 0));
        click(row(list, 1));
        assertEquals(3, events.got.size());
        assertEquals("__UNI__M1", events.got.get(0).getMpId());
        assertEquals("pages/ainit/ainit", events.got.get(0).getUrl());
        assertEquals("__UNI__6024B11", events.got.get(1).getMpId());
        assertEquals("pages/index/index", events.got.get(1).getUrl());
        List<HistoryMplistBean> history = HawkUtil.getInstance().getMpHistoryList();
        assertEquals(2, history.size());
        assertEquals("__UNI__M1", history.get(0).getMpId());
        assertEquals("http://x/1.wgt", history.get(0).getDownloadUrl());
        assertEquals("__UNI__6024B11", history.get(1).getMpId());

        // The reply is swapped before scrolling so the load triggered by reaching the end receives
        // items 10–12.
        answers.put("/mall/api/version/mpList", mpPage(10, 3));
        // A scroll far past the end brings the last row into view, which triggers the next-page
        // request.
        list.scrollBy(0, 100000);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(2, body(requestTo("/mall/api/version/mpList")).getJSONObject("pageable").getInt("pageNumber"));
        // Rows 12 and 13 were not laid out after the load, so they are scrolled into view before
        // being read.
        list.scrollToPosition(13);
        layout();
        assertEquals("小程序12", text(row(list, 12), R.id.tv_mp_name));
        assertEquals("后续更多小程序", text(row(list, 13), R.id.tv_mp_name));
    }

    @Test
    public void mpListTapWithoutStoragePermissionOpensNothing() {
        // No permissions are granted here, so the tap must be refused before any event or history
        // write.
        answers.put("/mall/api/version/mpList", mpPage(1, 2));
        MpListActivity activity = start(MpListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_mp);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        layout();

        click(row(list, 0));
        assertTrue(events.got.isEmpty());
        // Null rather than an empty list: nothing was ever stored under the history key.
        assertNull(HawkUtil.getInstance().getMpHistoryList());
        assertEquals("未获取读写权限,请手动获取读写权限后再试!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponsSwitchTabsAndOpenTheirDetails() throws Exception {
        answers.put("/eper-mall/api/coupon/userCouponList", "{\"code\":0,\"userCouponList\":[{\"id\":\"u1\","
                + "\"couponId\":\"c1\",\"name\":\"好店\",\"amount\":\"5\",\"withAmount\":\"50\","
                + "\"validEndTime\":\"2030-01-01\",\"status\":0}]}");
        MyCouponActivity activity = start(MyCouponActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_my_collection);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        layout();

        JSONObject first = body(requestTo("/eper-mall/api/coupon/userCouponList"));
        // Opening the screen loads status 0 from page 0; coupon paging starts at 0, while the
        // mini-program list starts at 1.
        assertEquals(0, first.getInt("status"));
        assertEquals(0, first.getInt("page"));
        // The condition text is built from withAmount 50 in the reply.
        assertEquals("实付金额满50可用", text(row(list, 0), R.id.tv_man_money_weishiyong));
        assertEquals("好店", text(row(list, 0), R.id.tv_weishiyong_shop));

        // Tapping the 已过期 tab reloads the list with status 2.
        click(findText(activity.findViewById(R.id.magic_coupon), "已过期"));
        assertEquals(2, body(requestTo("/eper-mall/api/coupon/userCouponList")).getInt("status"));

        // The reply is the same for both tabs, so the row still shows coupon u1; its id and
        // couponId travel as the extras id and id2.
        click(row(list, 0).findViewById(R.id.bt_lingqu));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("u1", details.getStringExtra("id"));
        assertEquals("c1", details.getStringExtra("id2"));
    }

    @Test
    public void couponsSignOutOn235() {
        // Code 235 makes the screen store an empty token, open LoginActivity2 and finish.
        answers.put("/eper-mall/api/coupon/userCouponList", "{\"code\":235,\"msg\":\"expired\"}");
        MyCouponActivity activity = start(MyCouponActivity.class);
        TestSupport.await(() -> activity.isFinishing());

        assertEquals(LoginActivity2.class.getName(), started(activity));
        // The default "x" would come back if the key were missing, so "" shows that the token was
        // overwritten with an empty string.
        assertEquals("", SharePrefUtil.getString(context, "token", "x"));
    }

    @Test
    public void couponDetailsShowTheCouponOfBothIds() throws Exception {
        answers.put("/eper-mall/api/coupon/userCouponDetail", "{\"code\":0,\"data\":{\"name\":\"好店\","
                + "\"amount\":\"5\",\"withAmount\":\"50\",\"validEndTime\":\"2030-01-01\"}}");
        // The extras id and id2 become the id and couponId fields of the detail request.
        Intent intent = new Intent(context, CouponDetailsActivity.class).putExtra("id", "u1").putExtra("id2", "c1");
        CouponDetailsActivity activity = start(CouponDetailsActivity.class, intent);
        TestSupport.await(() -> "好店".equals(text(activity.getWindow().getDecorView(), R.id.tv_coupon_name)));

        RecordedRequest request = requestTo("/eper-mall/api/coupon/userCouponDetail");
        assertEquals("tok", request.getHeader("token"));
        JSONObject sent = body(request);
        assertEquals("u1", sent.getString("id"));
        assertEquals("c1", sent.getString("couponId"));
        assertEquals("5", text(activity.getWindow().getDecorView(), R.id.tv_coupon_amount));
        assertEquals("实付金额满50可用", text(activity.getWindow().getDecorView(), R.id.tv_coupon_condition));
    }

    @Test
    public void collectionManageShowsTheDeleteBarAndSelectAllEnablesDelete() {
        // Only the default reply is set up; this test checks just the manage bar and the enabled
        // state of delete.
        MycollectionActivity activity = start(MycollectionActivity.class);
        View bar = activity.findViewById(R.id.layout_detele);
        assertEquals(View.GONE, bar.getVisibility());

        // The 管理 text in the title bar toggles the delete bar, and 全选 toggles whether delete is
        // enabled.
        click(findText(activity.findViewById(R.id.tb_currency_set_title), "管理"));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(activity.findViewById(R.id.tv_delete).isEnabled());
        click(activity.findViewById(R.id.layout_quanxuan));
        assertTrue(activity.findViewById(R.id.tv_delete).isEnabled());
        click(activity.findViewById(R.id.layout_quanxuan));
        assertFalse(activity.findViewById(R.id.tv_delete).isEnabled());
        click(findText(activity.findViewById(R.id.tb_currency_set_title), "管理"));
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void billListShowsTheMonthAndOpensABill() throws Exception {
        answers.put("/mall/api/transferRecord/list", "{\"code\":0,\"data\":[{\"id\":42,\"title\":\"转给小红\","
                + "\"icon\":\"\",\"createTime\":\"2024-05-01 10:00\",\"amount\":\"50\"}]}");
        BillListActivity activity = start(BillListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_bill_list);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        layout();

        // The screen starts on the current month: the title uses the yyyy年MM月 pattern and the
        // request date uses yyyy-MM.
        Date now = new Date();
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(now), text(activity.getWindow().getDecorView(), R.id.tv_date));
        RecordedRequest request = requestTo("/mall/api/transferRecord/list");
        assertEquals("tok", request.getHeader("token"));
        JSONObject sent = body(request);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(now), sent.getString("date"));
        assertEquals(1, sent.getJSONObject("pageable").getInt("pageNumber"));
        // An amount of 50 is shown with the 豆 suffix.
        assertEquals("50豆", text(row(list, 0), R.id.tv_record_number));

        click(row(list, 0));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Id 42 from the reply is passed on as the long extra billId.
        assertEquals(42L, details.getLongExtra("billId", 0));
    }

    /** Picks year/month in the month picker and confirms. */
    private void pickMonth(Activity activity, int yearsAhead, int monthsAhead) {
        // Opens the month dialog from tv_choose_date, which ShadowDialog.getLatestDialog then
        // returns.
        click(activity.findViewById(R.id.tv_choose_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectPickers(picker.getWindow().getDecorView(), wheels);
        Calendar target = Calendar.getInstance();
        target.add(Calendar.YEAR, yearsAhead);
        target.add(Calendar.MONTH, monthsAhead);
        // The wheels take the real year and a 1-based month, because Calendar.MONTH is 0-based;
        // two months back from March, for example, sets the month wheel to 1.
        wheels.get(0).setValue(target.get(Calendar.YEAR));
        wheels.get(1).setValue(target.get(Calendar.MONTH) + 1);
        click(findText(picker.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void billListRefusesALaterMonthAndLoadsAnEarlierOne() throws Exception {
        answers.put("/mall/api/transferRecord/list", "{\"code\":0,\"data\":[]}");
        BillListActivity activity = start(BillListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_bill_list);
        // An empty data array still yields one adapter row, the empty-state row carrying
        // errorMessage.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        layout();
        assertEquals("暂无消费记录", text(row(list, 0), R.id.errorMessage));
        // Drains the initial request so that noRequest below only sees requests caused by the
        // picker.
        requestTo("/mall/api/transferRecord/list");

        // A month one year ahead is refused with a toast, and no request is sent.
        pickMonth(activity, 1, 0);
        assertEquals("不能选择晚于当月的日期...", ShadowToast.getTextOfLatestToast());
        noRequest();

        answers.put("/mall/api/transferRecord/list", "{\"code\":0,\"data\":[{\"id\":7,\"title\":\"收款\","
                + "\"icon\":\"\",\"createTime\":\"t\",\"amount\":\"8\"}]}");
        // Calendar.add with a negative month rolls into the previous year when needed, and the
        // test computes the expected date the same way.
        pickMonth(activity, 0, -2);
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MONTH, -2);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(earlier.getTime()),
                body(requestTo("/mall/api/transferRecord/list")).getString("date"));
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(earlier.getTime()),
                text(activity.getWindow().getDecorView(), R.id.tv_date));
        // Each poll idles the looper so the list can rebind, and it waits until the empty row has
        // been replaced by a bill row with tv_record_number.
        TestSupport.await(() -> {
            layout();
            return list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_record_number) != null;
        });
        assertEquals("8豆", text(list.getChildAt(0), R.id.tv_record_number));
    }

    @Test
    public void billDetailsShowTheRecordAndHideAnEmptyRemark() throws Exception {
        answers.put("/mall/api/transferRecord/detail", "{\"code\":0,\"data\":{\"title\":\"转给小红\","
                + "\"amount\":\"-50\",\"icon\":\"\",\"createTime\":\"2024-05-01 10:00\",\"remarks\":\"\","
                + "\"oppositeUser\":\"小红\"}}");
        // The long extra 42 becomes the id field of the detail request.
        Intent intent = new Intent(context, BillDetailsActivity.class).putExtra("billId", 42L);
        BillDetailsActivity activity = start(BillDetailsActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        TestSupport.await(() -> "-50".equals(text(root, R.id.tv_jine)));

        assertEquals(42, body(requestTo("/mall/api/transferRecord/detail")).getLong("id"));
        assertEquals("转给小红", text(root, R.id.tv_title));
        assertEquals("小红", text(root, R.id.tv_opposite_user));
        // A non-empty oppositeUser shows its row, while the empty remarks string hides the remark
        // row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_opposite_user).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bill_remark).getVisibility());
    }

    @Test
    public void memberCardsOpenTheirCodeAndRecords() throws Exception {
        // The cards come back under isStore rather than data.
        answers.put("/mall/api/card/list", "{\"code\":0,\"isStore\":[{\"cardId\":\"k9\",\"storeName\":\"好店\","
                + "\"balance\":\"20\"}]}");
        MemberCardActivity activity = start(MemberCardActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_member_card);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        layout();

        // Card paging starts at page 0.
        assertEquals(0, body(requestTo("/mall/api/card/list")).getInt("page"));
        // A balance of 20 is shown with a ¥ prefix.
        assertEquals("¥20", text(row(list, 0), R.id.tv_yue));
        click(row(list, 0).findViewById(R.id.tv_xiaofeijilu));
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("k9", records.getStringExtra("cardId"));
        // The code icon starts MemberCardDetailsActivity; that screen is then built from a plain
        // intent, so the test only checks that it builds with its code image view.
        click(row(list, 0).findViewById(R.id.iv_erweima));
        assertEquals(MemberCardDetailsActivity.class.getName(), started(activity));
        MemberCardDetailsActivity code = start(MemberCardDetailsActivity.class);
        assertNotNull(code.findViewById(R.id.iv_member_card_code));
    }

    @Test
    public void memberCardsShowAnEmptyList() {
        answers.put("/mall/api/card/list", "{\"code\":0,\"isStore\":[]}");
        MemberCardActivity activity = start(MemberCardActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_member_card);
        // An empty isStore array still gives one row carrying the empty-state message.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        layout();
        assertEquals("暂无会员卡哟", text(row(list, 0), R.id.errorMessage));
    }

    @Test
    public void memberRecordsOfTheCardShowSpendsAndTopUps() throws Exception {
        // Type 0 is shown as a spend, "- 30", and type 1 as a top-up, "+ 20".
        answers.put("/mall/api/card/tradeRecord", "{\"code\":0,\"datas\":[{\"type\":0,\"createTime\":\"t1\","
                + "\"amount\":\"30\"},{\"type\":1,\"createTime\":\"t2\",\"amount\":\"20\"}]}");
        Intent intent = new Intent(context, MemberRecordActivity.class).putExtra("cardId", "k9");
        MemberRecordActivity activity = start(MemberRecordActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.rv_member_card);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        layout();

        assertEquals("k9", body(requestTo("/mall/api/card/tradeRecord")).getString("cardId"));
        assertNotNull(findText(activity.findViewById(R.id.tb_title), "消费记录"));
        assertEquals("会员卡消费", text(row(list, 0), R.id.tv_record_name));
        assertEquals("- 30", text(row(list, 0), R.id.tv_record_number));
        assertEquals("+ 20", text(row(list, 1), R.id.tv_record_number));
    }

    @Test
    public void assetsListTheUsersAccounts() throws Exception {
        // The two accounts render differently: eperId 10000 shows only the judou block with 88,
        // and eperId 10001 shows only the cash block with 12.5 under its own title.
        answers.put("/mall/api/pay/epers", "{\"code\":0,\"data\":[{\"eperId\":10000,\"amount\":\"88\"},"
                + "{\"eperId\":10001,\"amount\":\"12.5\"}]}");
        JUdouzichanActivity activity = start(JUdouzichanActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_judou);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        layout();

        assertEquals("tok", requestTo("/mall/api/pay/epers").getHeader("token"));
        assertEquals("88", text(row(list, 0), R.id.tv_judou_number));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.layout_cash_dou).getVisibility());
        assertEquals("12.5", text(row(list, 1), R.id.tv_cash_dou));
        assertEquals("剧豆现金", text(row(list, 1), R.id.tv_cash_dou_title));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layout_judou).getVisibility());
    }

    /** Opens the asset page and taps 充值 on its account. */
    private Dialog rechargePopup() throws Exception {
        // Overwrites any epers reply with a single account, so row 0 carries the recharge button.
        answers.put("/mall/api/pay/epers", "{\"code\":0,\"data\":[{\"eperId\":10000,\"amount\":\"88\"}]}");
        JUdouzichanActivity activity = start(JUdouzichanActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_judou);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        layout();
        // Drains the epers request so later noRequest calls only see requests from the popup.
        requestTo("/mall/api/pay/epers");
        click(row(list, 0).findViewById(R.id.tv_recharge));
        // The popup is shown through posted work, so the looper is advanced before fetching it.
        layout();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void rechargeOnTheAssetsPageReachesAlipayAndReportsItUnpaid() throws Exception {
        // These keys are shorter suffixes and still match the /mall/api/... paths.
        answers.put("/cashEpOrder/create", "{\"code\":0,\"data\":\"SN1\"}");
        answers.put("/payment/cashEpRechargePay", "{\"code\":0,\"data\":\"signed-order\"}");
        Dialog popup = rechargePopup();
        RecyclerView presets = popup.findViewById(R.id.rv_chongzhi);
        assertEquals(6, presets.getAdapter().getItemCount());

        // Preset 1 is charged as amount 6, and the popup stays open after the flow ends in the
        // 支付失败 toast.
        click(row(presets, 1));
        layout();
        assertTrue(row(presets, 1).isSelected());
        click(popup.findViewById(R.id.btn_complete));
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest order = requestTo("/mall/api/cashEpOrder/create");
        // The order request is form-encoded, not JSON; the SN1 from its reply is sent on to the
        // pay request as paymentTransactionSn.
        assertEquals("amount=6&paymentMethod=ALIPAY", order.getBody().readUtf8());
        assertEquals("tok", order.getHeader("token"));
        assertEquals("paymentTransactionSn=SN1",
                requestTo("/mall/api/payment/cashEpRechargePay").getBody().readUtf8());
        assertTrue(popup.isShowing());
    }

    @Test
    public void rechargeChargesTheTypedAmountAndRefusesNone() throws Exception {
        // The order reply fails with code 1, so the flow stops after create and toasts its msg.
        answers.put("/cashEpOrder/create", "{\"code\":1,\"msg\":\"stop\"}");
        Dialog popup = rechargePopup();
        // With nothing selected, confirming only toasts and sends no request.
        click(popup.findViewById(R.id.btn_complete));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        noRequest();

        // a preset first, then the custom amount: the typed amount is charged
        click(row(popup.findViewById(R.id.rv_chongzhi), 5));
        // Choosing the custom field after preset 5 makes the typed 88 the charged amount.
        click(popup.findViewById(R.id.ll_zidingyi_yuan));
        ((TextView) popup.findViewById(R.id.edt_jine)).setText("88");
        click(popup.findViewById(R.id.btn_complete));
        TestSupport.await(() -> "stop".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("amount=88&paymentMethod=ALIPAY", requestTo("/cashEpOrder/create").getBody().readUtf8());
    }

    @Test
    public void addContactFindsAUserByPhone() throws Exception {
        answers.put("/mall/api/user/findByMobile", "{\"code\":0,\"data\":{\"username\":\"小红\",\"avatarImg\":\"\"}}");
        AddContactActivity activity = start(AddContactActivity.class);
        ((TextView) activity.findViewById(R.id.edit_note)).setText("13900000000");
        // The typed number is sent as the mobile field of a JSON body with the token header.
        click(activity.findViewById(R.id.search));
        TestSupport.await(() -> activity.findViewById(R.id.ll_user).getVisibility() == View.VISIBLE);

        RecordedRequest request = requestTo("/mall/api/user/findByMobile");
        assertEquals("tok", request.getHeader("token"));
        assertEquals("13900000000", body(request).getString("mobile"));
        assertEquals("小红", text(activity.getWindow().getDecorView(), R.id.tv_user_name));
        // The reply carries no phone, so the number shown is the one the user typed.
        assertEquals("13900000000", text(activity.getWindow().getDecorView(), R.id.tv_user_phone));
    }

    @Test
    public void addContactRefusesAnEmptyPhoneAndToastsAMiss() throws Exception {
        AddContactActivity activity = start(AddContactActivity.class);
        // An empty input shows the alert dialog instead of a toast and sends nothing.
        click(activity.findViewById(R.id.search));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        assertEquals("请输入账号", text(alert.getWindow().getDecorView(), R.id.alert_message));
        noRequest();

        // A code 1 reply toasts its msg and leaves ll_user hidden.
        answers.put("/mall/api/user/findByMobile", "{\"code\":1,\"msg\":\"用户不存在\"}");
        ((TextView) activity.findViewById(R.id.edit_note)).setText("13900000001");
        click(activity.findViewById(R.id.search));
        TestSupport.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_user).getVisibility());
    }
}
