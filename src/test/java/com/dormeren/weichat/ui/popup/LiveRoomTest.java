/*
 * Checks the live room's popups and dialogs under Robolectric by showing each one directly on a
 * bare AppCompatActivity, served by a MockWebServer that answers by path ending from the answers
 * map. A test puts its replies into answers, shows a popup through XPopup or a DialogFragment, and
 * then calls requestTo to wait for the expected request. While waiting, requestTo idles the main
 * looper so that replies get handled. The test then asserts form bodies, headers, row counts,
 * texts, toasts and whether dialogs are showing. The remaining helpers read rows and texts, pull a
 * list up for its next page, and control when replies are handled for the test of concurrent
 * removals.
 */
package com.dormeren.weichat.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.live.chatroom.member.RoomUserManagementDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.LiveGiftBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.live.activity.LiveActivity;
import com.pelbelia.live.popup.LiveAttentionDialogFragment;
import com.pelbelia.live.views.AbsLiveGiftViewHolder;
import com.pelbelia.live.views.LiveEperGiftViewHodler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The live room, shown directly on a plain activity (it lies behind the licence gate): the room
 * popups, the viewer sheet, and the live side's user list, user card, notes and gifts.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * Two users, u1 and u2, reused as the reply for the manager, mute and audience lists; each
     * user's number field shows in the audience list's number column.
     */
    private static final String LIST_OF_TWO = "{\"code\":0,\"list\":["
            + "{\"userId\":\"u1\",\"username\":\"Ann\",\"photo\":\"\",\"number\":\"120\"},"
            + "{\"userId\":\"u2\",\"username\":\"Bob\",\"photo\":\"\",\"number\":\"30\"}]}";

    /**
     * Robolectric's application, used for preferences, Fresco and the live activity's intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** Reply per path ending; anything else gets {"code":0}. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Started in setUp and stopped in tearDown; every popup in these tests talks to it.
     */
    private MockWebServer server;
    /**
     * A plain activity that hosts every popup and dialog; it is not torn down explicitly.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        Fresco.initialize(context);
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = "{\"code\":0}";
                // Every key is checked and the last match in the map's iteration order wins.
                // ConcurrentHashMap defines no order, so the keys put in by a test should never
                // both end the same path. The concurrent map also lets the server thread read
                // while a test writes.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().endsWith(answer.getKey())) {
                        body = answer.getValue();
                    }
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        // Stored before any popup is shown; several tests check that requests carry it as the
        // "token" header.
        SharePrefUtil.saveString(context, "token", "tok");
        // setup() brings the activity up to resumed, so XPopup and fragment managers can attach to
        // it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    // ---- helpers

    private <T extends BasePopupView> T show(T popup) {
        // After show(), the looper is idled 100 ms so the popup lays out and sends its first
        // requests before the caller looks at it.
        new XPopup.Builder(activity).asCustom(popup).show();
        layout();
        return popup;
    }

    private static void layout() {
        // Advances the paused main looper's clock by 100 ms and runs every task that falls due,
        // which includes delayed animation and dismissal work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(View view) {
        view.performClick();
        layout();
    }

    /** The next request to a path with this ending; replies keep landing meanwhile. */
    private RecordedRequest requestTo(String pathEnd) throws InterruptedException {
        // Polls for up to 20 s. Each round idles the main looper, so replies that have already
        // arrived are handled and can trigger later requests, then waits 20 ms for a request.
        // Requests to other paths are taken and thrown away, so a caller cannot look for them
        // afterwards.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().endsWith(pathEnd)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + pathEnd);
    }

    private void noRequest() throws InterruptedException {
        // Passes only if nothing arrives within 300 ms.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Returns zero while no adapter is set, so awaits can poll before the list is built.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at this adapter position, once laid out. */
    private static View row(View root, int listId, int position) {
        return row((RecyclerView) root.findViewById(listId), position);
    }

    private static View row(RecyclerView list, int position) {
        // Lays out first so that the recycler has bound the row; a position outside the laid-out
        // window fails the assertion.
        layout();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** The first text view under root showing exactly this text. */
    private static TextView findText(View root, String text) {
        // Depth-first and parent before children; returns null when no view matches.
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

    private static Dialog latestDialog() {
        // Tests take it right after show() and later use isShowing() to check whether the popup
        // was dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    private static void awaitToast(String text) {
        // Polls, because the toasts checked here follow a network reply.
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Scrolls the list to its end and drags the refresh layout's content up past the trigger, as a
     * user asking for the next page does.
     */
    private static void pullUp(View root, int refreshId, int listId) {
        RecyclerView list = root.findViewById(listId);
        // The list is scrolled to its last row first, so that it cannot scroll further and the
        // refresh layout takes the upward drag as a request for more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout();
        SmartRefreshLayout refresh = root.findViewById(refreshId);
        long t = SystemClock.uptimeMillis();
        // Down at y 500, moves to 450 and 100, then up at 100: a 400-pixel drag upward at x 100,
        // with the events 10 ms apart starting from t.
        float[] ys = {500, 450, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0);
            // Events are fed to the refresh layout's own onTouchEvent rather than dispatched from
            // the root.
            refresh.onTouchEvent(event);
            event.recycle();
        }
        layout();
    }

    /** Waits, without running the main looper, until every reply sent is queued on it. */
    private static void awaitRepliesQueued() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // Reads the running calls of OkGo's OkHttp dispatcher, sleeping in 10 ms steps; it fails
        // once 20 s have passed with a call still running.
        while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            assertTrue("replies not in", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Takes every request sent so far. */
    private void drain() throws InterruptedException {
        // Each take waits up to 300 ms, so this returns only after 300 ms without a request, and
        // later takes see only new requests.
        while (server.takeRequest(300, TimeUnit.MILLISECONDS) != null) {
            // dropped
        }
    }

    // ---- room settings: managers, mute and black lists, room-wide mute

    @Test
    public void settingsListManagersAndRemoveOne() throws Exception {
        // The manager list reply is set before the popup opens, because the tap on the managers
        // item is what requests it.
        answers.put("/room/managerList", LIST_OF_TWO);
        LiveSettingPopup popup = show(new LiveSettingPopup(activity, "r1", true, false));
        click(popup.findViewById(R.id.ll_guanliyuan));
        // The managers item posts the room id and, once two rows arrive, hides the main settings
        // panel. Removing row 0 then posts REMOVE for u1, and one row is left after the success
        // toast.
        assertEquals("roomId=r1", requestTo("/mall/api/room/managerList").getBody().readUtf8());
        TestSupport.await(() -> rows(popup, R.id.rv_setting_guanliyuan) == 2);
        assertEquals(View.GONE, popup.findViewById(R.id.ll_setting).getVisibility());

        click(row(popup, R.id.rv_setting_guanliyuan, 0).findViewById(R.id.tc_cencle));
        assertEquals("roomId=r1&userId=u1&type=REMOVE", requestTo("/mall/api/room/manager").getBody().readUtf8());
        awaitToast("管理员移除成功");
        assertEquals(1, rows(popup, R.id.rv_setting_guanliyuan));
    }

    @Test
    public void twoManagersRemovedBeforeEitherReplyIsHandledBothLeaveTheList() throws Exception {
        // Same setup as the test above, but here both removals are sent before either reply is
        // handled.
        answers.put("/room/managerList", LIST_OF_TWO);
        LiveSettingPopup popup = show(new LiveSettingPopup(activity, "r1", true, false));
        click(popup.findViewById(R.id.ll_guanliyuan));
        requestTo("/mall/api/room/managerList");
        TestSupport.await(() -> rows(popup, R.id.rv_setting_guanliyuan) == 2);
        View first = row(popup, R.id.rv_setting_guanliyuan, 0).findViewById(R.id.tc_cencle);
        View second = row(popup, R.id.rv_setting_guanliyuan, 1).findViewById(R.id.tc_cencle);
        // Clears the list request and any others, so the takes below see only the two removals.
        drain();

        // the second tap comes while the first reply still waits on the main thread
        first.performClick();
        // The reply to the first removal is left queued and unhandled before the second tap, so
        // both replies are handled together by the later layout() and the list must still end
        // empty.
        assertEquals("roomId=r1&userId=u1&type=REMOVE", server.takeRequest(20, TimeUnit.SECONDS).getBody().readUtf8());
        awaitRepliesQueued();
        second.performClick();
        assertEquals("roomId=r1&userId=u2&type=REMOVE", server.takeRequest(20, TimeUnit.SECONDS).getBody().readUtf8());
        awaitRepliesQueued();
        layout();
        assertEquals(0, rows(popup, R.id.rv_setting_guanliyuan));
    }

    @Test
    public void settingsMuteListLiftsAMuteAndBlackListShowsItsOwnEmptyView() throws Exception {
        // The mute list is fetched with type 01 and the black list with type 02, as the request
        // bodies show.
        answers.put("/liveUser/getList", LIST_OF_TWO);
        LiveSettingPopup popup = show(new LiveSettingPopup(activity, "r1", true, false));
        click(popup.findViewById(R.id.ll_live_room_guanli));
        assertEquals("roomId=r1&type=01", requestTo("/mall/api/liveUser/getList").getBody().readUtf8());
        TestSupport.await(() -> rows(popup, R.id.rv_jinyan) == 2);

        // The reply's msg becomes the toast text after lifting the mute for u2, and that row
        // leaves the list.
        answers.put("/liveUser/blacklist", "{\"code\":0,\"msg\":\"已解除禁言\"}");
        click(row(popup, R.id.rv_jinyan, 1).findViewById(R.id.tc_cencle));
        assertEquals("roomId=r1&userId=u2&type=01&option=REMOVE",
                requestTo("/mall/api/liveUser/blacklist").getBody().readUtf8());
        awaitToast("已解除禁言");
        assertEquals(1, rows(popup, R.id.rv_jinyan));

        answers.put("/liveUser/getList", "{\"code\":0,\"list\":[]}");
        // The black-list tab is found by its label. Its empty reply shows the empty-list text
        // inside the black-list view itself, and the mute list is hidden.
        click(findText(popup, "拉黑"));
        assertEquals("roomId=r1&type=02", requestTo("/liveUser/getList").getBody().readUtf8());
        RecyclerView blackList = popup.findViewById(R.id.rv_heimingdan);
        TestSupport.await(() -> findText(blackList, "黑名单为空") != null);
        assertEquals(View.VISIBLE, blackList.getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.rv_jinyan).getVisibility());
    }

    @Test
    public void roomWideMuteTogglesWithTheRightOption() throws Exception {
        // Built with the flags false and true, the popup hides the room-wide mute switch and shows
        // the lift label; built with true and false, it shows the mute label instead.
        LiveSettingPopup guest = show(new LiveSettingPopup(activity, "r1", false, true));
        assertEquals(View.INVISIBLE, guest.findViewById(R.id.ll_jinyan).getVisibility());
        assertEquals("解除禁言", text(guest, R.id.tv_yijianjinyan));

        LiveSettingPopup popup = show(new LiveSettingPopup(activity, "r1", true, false));
        Dialog shown = latestDialog();
        List<View> clicked = new ArrayList<>();
        // The listener receives the tapped view; the tap on the mute switch is only reported, and
        // the request comes from the explicit blacklist call below.
        popup.setOnViewPopupClickListener(clicked::add);
        assertEquals("一键禁言", text(popup, R.id.tv_yijianjinyan));
        click(popup.findViewById(R.id.ll_jinyan));
        assertEquals(1, clicked.size());

        // the room host then mutes the whole room: no user, option ADD
        popup.blacklist("r1", "01", "", 0, "ADD");
        // An empty userId with option ADD applies to the whole room. After the reply, the label
        // switches to the lift label and the popup's dialog is no longer showing.
        assertEquals("roomId=r1&userId=&type=01&option=ADD",
                requestTo("/mall/api/liveUser/blacklist").getBody().readUtf8());
        TestSupport.await(() -> "解除禁言".equals(text(popup, R.id.tv_yijianjinyan)));
        assertFalse(shown.isShowing());
    }

    // ---- audience and member popups

    @Test
    public void memberListSwitchesRankingsAndOpensAMembersDetails() throws Exception {
        // The popup requests the audience with type 1 as soon as it opens; the two ranking tabs
        // switch between type 2 and type 1.
        answers.put("/room/audienceList", LIST_OF_TWO);
        MemberListPopup popup = show(new MemberListPopup(activity, "r1", true));
        Dialog shown = latestDialog();
        assertEquals("roomId=r1&type=1", requestTo("/mall/api/room/audienceList").getBody().readUtf8());
        TestSupport.await(() -> rows(popup, R.id.rv_member) == 2);
        View first = row(popup, R.id.rv_member, 0);
        // The order column is the 1-based position, and the number column shows the user's number
        // field.
        assertEquals("1", text(first, R.id.tv_member_order));
        assertEquals("Ann", text(first, R.id.tv_member_name));
        assertEquals("120", text(first, R.id.tv_member_number));

        // An empty reply for the second ranking shows the no-viewer placeholder inside the member
        // list.
        answers.put("/room/audienceList", "{\"code\":0,\"list\":[]}");
        click(popup.findViewById(R.id.tv_experience));
        assertEquals("roomId=r1&type=2", requestTo("/room/audienceList").getBody().readUtf8());
        TestSupport.await(() -> findText(popup.findViewById(R.id.rv_member), "暂无观众") != null);

        answers.put("/room/audienceList", LIST_OF_TWO);
        click(popup.findViewById(R.id.tv_gift_dou));
        assertEquals("roomId=r1&type=1", requestTo("/room/audienceList").getBody().readUtf8());
        TestSupport.await(() -> rows(popup, R.id.rv_member) == 2 && findText(popup, "Bob") != null);

        // The user-info reply here has a nonzero code. Tapping a member still posts the room and
        // user with the token header, and it dismisses the member list.
        answers.put("/liveUser/roomUserInfo", "{\"code\":1,\"msg\":\"\"}");
        click(row(popup, R.id.rv_member, 1));
        RecordedRequest info = requestTo("/mall/api/liveUser/roomUserInfo");
        assertEquals("roomId=r1&userId=u2", info.getBody().readUtf8());
        assertEquals("tok", info.getHeader("token"));
        assertFalse(shown.isShowing());
    }

    @Test
    public void anchorsMemberDetailsMuteBlacklistAndMakeManager() throws Exception {
        // isBan false gives the mute label, and isThisRoomManager false with isShowManageBtn true
        // shows the set-manager button.
        answers.put("/liveUser/roomUserInfo", "{\"code\":0,\"isShowManageBtn\":true,\"isAnchor\":true,"
                + "\"user\":{\"avatar\":\"\",\"username\":\"Bob\",\"isBan\":false,\"isThisRoomManager\":false}}");
        MemberDetailsZhuboPopup popup = show(new MemberDetailsZhuboPopup(activity, "r1", "u2"));
        assertEquals("roomId=r1&userId=u2", requestTo("/liveUser/roomUserInfo").getBody().readUtf8());
        TestSupport.await(() -> "Bob".equals(text(popup, R.id.tv_user_name)));
        assertEquals("禁言", text(popup, R.id.tv_jinyan1));
        assertEquals("设为管理员", text(popup, R.id.tv_guanliyuan));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_guanliyuan).getVisibility());

        // Each reply's msg becomes the toast. Mute posts type 01 and blacklisting posts type 02,
        // both with ADD, and set-manager posts to room/manager with type ADD.
        answers.put("/liveUser/blacklist", "{\"code\":0,\"msg\":\"已禁言\"}");
        click(popup.findViewById(R.id.tv_jinyan1));
        assertEquals("roomId=r1&userId=u2&type=01&option=ADD", requestTo("/liveUser/blacklist").getBody().readUtf8());
        awaitToast("已禁言");

        answers.put("/liveUser/blacklist", "{\"code\":0,\"msg\":\"已拉黑\"}");
        click(popup.findViewById(R.id.tv_lahei));
        assertEquals("roomId=r1&userId=u2&type=02&option=ADD", requestTo("/liveUser/blacklist").getBody().readUtf8());
        awaitToast("已拉黑");

        click(popup.findViewById(R.id.tv_guanliyuan));
        assertEquals("roomId=r1&userId=u2&type=ADD", requestTo("/mall/api/room/manager").getBody().readUtf8());
        awaitToast("管理员添加成功");
    }

    @Test
    public void managersMemberDetailsLiftAMuteAndBlacklist() throws Exception {
        // isBan true turns the mute button into a lift that posts REMOVE, while blacklisting still
        // posts ADD; being a manager shows the manager badge and the manage layout.
        answers.put("/liveUser/roomUserInfo", "{\"code\":0,\"isShowManageBtn\":true,\"isAnchor\":false,"
                + "\"user\":{\"avatar\":\"\",\"username\":\"Cat\",\"isBan\":true,\"isThisRoomManager\":true}}");
        MemberDetailsPopup popup = show(new MemberDetailsPopup(activity, "r1", "u3"));
        assertEquals("roomId=r1&userId=u3", requestTo("/liveUser/roomUserInfo").getBody().readUtf8());
        TestSupport.await(() -> "Cat".equals(text(popup, R.id.tv_user_name)));
        assertEquals("解除禁言", text(popup, R.id.tv_jinyan));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_guanliyuan_type).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.layout_guanli).getVisibility());

        click(popup.findViewById(R.id.tv_jinyan));
        assertEquals("roomId=r1&userId=u3&type=01&option=REMOVE",
                requestTo("/liveUser/blacklist").getBody().readUtf8());
        click(popup.findViewById(R.id.tv_lahei));
        assertEquals("roomId=r1&userId=u3&type=02&option=ADD",
                requestTo("/liveUser/blacklist").getBody().readUtf8());
    }

    @Test
    public void anchorDetailsShowFollowStateAndReportTheTap() {
        // The last constructor argument sets the follow state: true shows the followed label, and
        // false shows the follow label and reports the button view to the listener.
        ZhuboDetailsPopup followed = show(new ZhuboDetailsPopup(activity, "Ann", "", true));
        assertEquals("Ann", text(followed, R.id.tv_zhubo_name));
        assertEquals("已关注", text(followed, R.id.btn_complete));

        ZhuboDetailsPopup popup = show(new ZhuboDetailsPopup(activity, "Ann", "", false));
        List<View> clicked = new ArrayList<>();
        popup.setOnViewPopupClickListener(clicked::add);
        assertEquals("关注主播", text(popup, R.id.btn_complete));
        click(popup.findViewById(R.id.btn_complete));
        assertSame(popup.findViewById(R.id.btn_complete), clicked.get(0));
    }

    @Test
    public void exitAbnormallyPopupCancelsOrReportsTheRightButton() {
        IsExitAbnormallyPopup popup = show(new IsExitAbnormallyPopup(activity));
        Dialog shown = latestDialog();
        List<View> clicked = new ArrayList<>();
        // The cast picks the popup's own listener interface. The authentication tap is reported
        // and leaves the popup open, while cancel dismisses it.
        popup.setOnClickListener((IsExitAbnormallyPopup.ViewPopupOnClickListener) clicked::add);
        click(popup.findViewById(R.id.tv_go_authentication));
        assertEquals(1, clicked.size());
        assertTrue(shown.isShowing());
        click(popup.findViewById(R.id.tv_cancel));
        assertFalse(shown.isShowing());
    }

    // ---- goods of the room

    private static final String TWO_GOODS = "{\"code\":0,\"data\":{\"list\":["
            + "{\"id\":5,\"name\":\"Tea\",\"price\":\"9.9\",\"image\":\"\",\"status\":0},"
            + "{\"id\":6,\"name\":\"Cup\",\"price\":\"3\",\"image\":\"\",\"status\":1}]}}";

    @Test
    public void goodsLibraryListsAndDeletesAProduct() throws Exception {
        // Search entries with status 0 show an add button, and those with status 1 show the
        // already-added mark; the library has one product.
        answers.put("/goods/search", TWO_GOODS);
        answers.put("/goods/list", "{\"code\":0,\"data\":{\"list\":[{\"id\":11,\"name\":\"Pen\",\"price\":\"2\",\"image\":\"\"}]}}");
        AddGoodsPopup popup = show(new AddGoodsPopup(activity, "r1"));
        // On opening, the library is requested at page 1 with size 10, and its row number is the
        // 1-based position.
        assertEquals("roomId=r1&number=1&size=10", requestTo("/mall/api/goods/list").getBody().readUtf8());
        TestSupport.await(() -> rows(popup, R.id.rv_my_goods) == 1);
        View pen = row(popup, R.id.rv_my_goods, 0);
        assertEquals("1", text(pen, R.id.tv_goods_number));
        assertEquals("Pen", text(pen, R.id.tv_goods_name));

        // The reply for the reload that follows the delete is empty, so the library shows its
        // no-goods placeholder.
        answers.put("/goods/list", "{\"code\":0,\"data\":{\"list\":[]}}");
        click(pen.findViewById(R.id.bt_delete_goods));
        RecordedRequest delete = requestTo("/mall/api/goods/delete");
        assertEquals("id=11", delete.getBody().readUtf8());
        assertEquals("tok", delete.getHeader("token"));
        // the library is loaded again from its first page
        assertEquals("roomId=r1&number=1&size=10", requestTo("/goods/list").getBody().readUtf8());
        TestSupport.await(() -> findText(popup.findViewById(R.id.rv_my_goods), "暂未添加商品") != null);
    }

    @Test
    public void goodsSearchRefusesAnEmptyNameAndAddsAProduct() throws Exception {
        answers.put("/goods/search", "{\"code\":0,\"data\":{\"list\":[{\"id\":4,\"name\":\"Pot\",\"status\":0}]}}");
        answers.put("/goods/list", "{\"code\":0,\"data\":{\"list\":[]}}");
        AddGoodsPopup popup = show(new AddGoodsPopup(activity, "r1"));
        // the popup asks for the goods once on opening and again when the tab is chosen: the
        // first answer has to land before the second, or it would replace the list later
        TestSupport.await(() -> rows(popup, R.id.rv_add_goods) == 1);
        // Used for the request sent when the add tab is chosen; the first search reply has already
        // been waited for.
        answers.put("/goods/search", TWO_GOODS);
        click(findText(popup, "添加商品"));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_add_goods).getVisibility());
        TestSupport.await(() -> rows(popup, R.id.rv_add_goods) == 2);
        View tea = row(popup, R.id.rv_add_goods, 0);
        assertEquals(View.VISIBLE, tea.findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.VISIBLE, row(popup, R.id.rv_add_goods, 1).findViewById(R.id.bt_yi_add).getVisibility());

        // Adding posts the room and product id, and after the success toast the same row swaps its
        // add button for the already-added mark.
        click(tea.findViewById(R.id.bt_add));
        assertEquals("roomId=r1&productId=5", requestTo("/mall/api/goods/add").getBody().readUtf8());
        awaitToast("添加成功");
        assertEquals(View.VISIBLE, tea.findViewById(R.id.bt_yi_add).getVisibility());
        assertEquals(View.GONE, tea.findViewById(R.id.bt_add).getVisibility());

        // The drain makes noRequest see only what the empty search might send. The empty search
        // shows a toast and sends nothing, and a keyword search asks for page 1.
        drain();
        click(popup.findViewById(R.id.tv_goos_search));
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        noRequest();
        ((EditText) popup.findViewById(R.id.edit_search)).setText("Tea");
        click(popup.findViewById(R.id.tv_goos_search));
        assertEquals("roomId=r1&keyword=Tea&number=1&size=10", requestTo("/mall/api/goods/search").getBody().readUtf8());
    }

    // ---- the viewer sheet

    private static String members(int from, int count) {
        // members(10, 3) gives users m10, m11 and m12 with a blank photo, with a comma written
        // only before every entry after the first.
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            list.append(list.length() == 0 ? "" : ",").append("{\"username\":\"m").append(i).append("\",\"photo\":\"\"}");
        }
        return "{\"code\":0,\"data\":{\"list\":[" + list + "]}}";
    }

    @Test
    public void roomViewersLoadPageByPage() throws Exception {
        // A full first page of 10 is served first. After the pull, the second page of 3 is shorter
        // than the size of 10, so a further pull sends nothing.
        answers.put("/room/userList", members(0, 10));
        // The anchor id passed here is sent as anchorId to the eper-mall userList path.
        RoomUserManagementDialog dialog = new RoomUserManagementDialog("a1");
        dialog.show(activity.getSupportFragmentManager(), "viewers");
        layout();
        View sheet = dialog.getView();
        assertEquals("anchorId=a1&number=1&size=10",
                requestTo("/eper-mall/api/room/userList").getBody().readUtf8());
        TestSupport.await(() -> rows(sheet, R.id.rv_zhibojianguanzhong) == 10);
        assertEquals("m0", text(row(sheet, R.id.rv_zhibojianguanzhong, 0), R.id.tv_user_name));

        answers.put("/room/userList", members(10, 3));
        pullUp(sheet, R.id.srlLiveList, R.id.rv_zhibojianguanzhong);
        assertEquals("anchorId=a1&number=2&size=10", requestTo("/room/userList").getBody().readUtf8());
        TestSupport.await(() -> rows(sheet, R.id.rv_zhibojianguanzhong) == 13);
        // a short page was the last one
        pullUp(sheet, R.id.srlLiveList, R.id.rv_zhibojianguanzhong);
        noRequest();
    }

    @Test
    public void roomWithoutViewersShowsTheEmptyView() throws Exception {
        // An empty first page shows the sheet's empty text.
        answers.put("/room/userList", "{\"code\":0,\"data\":{\"list\":[]}}");
        RoomUserManagementDialog dialog = new RoomUserManagementDialog("a1");
        dialog.show(activity.getSupportFragmentManager(), "viewers");
        layout();
        requestTo("/room/userList");
        TestSupport.await(() -> findText(dialog.getView(), "暂无直播") != null);
    }

    // ---- the live side: user list, user card, notes, gifts

    @Test
    public void roomUserListOpensAUsersCard() throws Exception {
        // The uid 9 and token tk go into the form body of the live API requests. That API wraps
        // its info in data, under ret 200.
        CommonAppConfig.getInstance().setLoginInfo("9", "tk", false);
        answers.put("/live/api/getUserLists", "{\"ret\":200,\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"userlist\":["
                + "{\"id\":\"7\",\"user_nicename\":\"Ann\",\"avatar_thumb\":\"\",\"sex\":\"1\",\"level\":\"1\",\"guard_type\":\"0\",\"contribution\":\"50\"},"
                + "{\"id\":\"8\",\"user_nicename\":\"Bob\",\"avatar_thumb\":\"\",\"sex\":\"2\",\"level\":\"2\",\"guard_type\":\"1\",\"contribution\":\"0\"}]}]}}");
        answers.put("/live/api/getLiveUser", "{\"ret\":200,\"data\":{\"code\":0,\"msg\":\"\",\"info\":["
                + "{\"id\":\"8\",\"user_nicename\":\"Bob\",\"avatar\":\"\"}]}}");
        // The liveUid and stream extras come back in the request as liveuid and stream.
        Intent intent = new Intent(context, LiveActivity.class).putExtra("liveUid", "100").putExtra("stream", "s1");
        LiveActivity room = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        click(room.findViewById(R.id.btn_live_user_list));
        assertEquals("uid=9&token=tk&liveuid=100&stream=s1", requestTo("/live/api/getUserLists").getBody().readUtf8());
        Dialog list = latestDialog();
        View sheet = list.getWindow().getDecorView();
        TestSupport.await(() -> rows(sheet, R.id.rv_member) == 2);
        View ann = row(sheet, R.id.rv_member, 0);
        // The order column is 1-based, and votes shows the contribution field.
        assertEquals("1", text(ann, R.id.order));
        assertEquals("Ann", text(ann, R.id.name));
        assertEquals("50", text(ann, R.id.votes));

        // Tapping a row dismisses the list, requests the user with touid 8, and opens a card
        // showing "ID:" followed by that id.
        click(row(sheet, R.id.rv_member, 1));
        assertEquals("uid=9&token=tk&touid=8&liveuid=100", requestTo("/live/api/getLiveUser").getBody().readUtf8());
        assertFalse(list.isShowing());
        View card = latestDialog().getWindow().getDecorView();
        TestSupport.await(() -> "Bob".equals(text(card, R.id.tv_live_user_name)));
        assertEquals("ID:8", text(card, R.id.tv_live_user_id));
    }

    @Test
    public void liveNotesCountDownAndCancelCloses() {
        // The listener records which button was tapped; the dialog's submit text counts down, so
        // the test waits for its prefix.
        LiveAttentionDialogFragment notes = new LiveAttentionDialogFragment();
        List<String> heard = new ArrayList<>();
        notes.setPopOnClickListener(new LiveAttentionDialogFragment.ViewPopupOnClickListener() {
            @Override
            public void onCancelClick(View view) {
                heard.add("cancel");
            }

            @Override
            public void onSubmitClick(View view) {
                heard.add("submit");
            }
        });
        notes.show(activity.getSupportFragmentManager(), "notes");
        layout();
        Dialog dialog = notes.getDialog();
        TextView submit = dialog.findViewById(R.id.tv_text_submit);
        TestSupport.await(() -> submit.getText().toString().startsWith("知道了("));
        assertTrue(((TextView) dialog.findViewById(R.id.tv_update_text)).getText().toString().contains("禁止口头抽奖"));
        // Cancel is reported to the listener and closes the dialog.
        click(dialog.findViewById(R.id.tv_text_cancel));
        assertEquals("cancel", heard.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void epGiftsLoadOnceThenComeFromTheCache() throws Exception {
        // Clearing the cached gift JSON makes the first panel load from the network.
        CommonAppConfig.getInstance().setEperGiftListJson(null);
        // The two account balances, 30 and 12, appear in the panel as 42; the gift with type 02 is
        // reported with type 1.
        answers.put("/api/gift/list", "{\"code\":0,\"accont10000\":30,\"accont10001\":12,\"giftList\":["
                + "{\"id\":\"1\",\"icon\":\"\",\"name\":\"Rose\",\"expend\":\"10\",\"type\":\"01\",\"playUrl\":\"\"},"
                + "{\"id\":\"2\",\"icon\":\"\",\"name\":\"Car\",\"expend\":\"500\",\"type\":\"02\",\"playUrl\":\"car.svga\"}]}");
        FrameLayout panel = new FrameLayout(activity);
        activity.setContentView(panel);
        // The panel is built into a fresh content view with the live uid and stream; loadData
        // sends the request with the stored token.
        LiveEperGiftViewHodler gifts = new LiveEperGiftViewHodler(activity, panel, "100", "s1");
        List<LiveGiftBean> picked = new ArrayList<>();
        gifts.setActionListener(new AbsLiveGiftViewHolder.ActionListener() {
            @Override
            public void onCountChanged(String count) {
            }

            @Override
            public void onGiftChecked(LiveGiftBean bean) {
                picked.add(bean);
            }

            @Override
            public void onChargeClick() {
            }
        });
        gifts.loadData();
        assertEquals("tok", requestTo("/eper-mall/api/gift/list").getHeader("token"));
        TestSupport.await(() -> "42".equals(text(panel, R.id.coin_ep)));
        assertEquals(2, rows(panel, R.id.gift_list));
        // The loading view becomes invisible once the list is filled.
        assertEquals(View.INVISIBLE, panel.findViewById(R.id.loading).getVisibility());
        // Tapping row 1 reports that gift to the listener and marks the row selected.
        click(row(panel, R.id.gift_list, 1));
        assertEquals("Car", picked.get(0).getName());
        assertEquals(1, picked.get(0).getType());
        assertTrue(row(panel, R.id.gift_list, 1).isSelected());

        // a second panel takes the list and balance kept by the first
        FrameLayout again = new FrameLayout(activity);
        // Replaces the first panel; the second holder's load sends no request and shows the same
        // balance and gift count.
        activity.setContentView(again);
        LiveEperGiftViewHodler cached = new LiveEperGiftViewHodler(activity, again, "100", "s1");
        cached.loadData();
        layout();
        noRequest();
        assertEquals("42", text(again, R.id.coin_ep));
        assertEquals(2, rows(again, R.id.gift_list));
    }
}
