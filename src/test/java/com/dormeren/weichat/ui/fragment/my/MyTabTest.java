/*
 * Drives the main screen's my tab under Robolectric against a local MockWebServer. It checks that
 * the header fills from the user-info reply and that the mini-program history stored through
 * HawkUtil shows in a grid. A tap on a history entry posts a UniappEvent, and a confirmed long
 * press removes the entry. The entries either open their screens or lead to login. setUp clears
 * the preferences, initialises Fresco and Hawk, starts the server with a path-based dispatcher,
 * stores a token and registers the event collector. Each test then calls start(), which builds a
 * MainActivity, records its controller for tearDown and taps the my tab.
 */
package com.dormeren.weichat.ui.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dormeren.weichat.MainActivity;
import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.bean.my.HistoryMplistBean;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.fragment.MainFragment;
import com.dormeren.weichat.ui.activity.my.JUdouzichanActivity;
import com.dormeren.weichat.ui.activity.my.MpListActivity;
import com.dormeren.weichat.ui.activity.my.MyCouponActivity;
import com.dormeren.weichat.ui.activity.my.WebDetailsActivity;
import com.dormeren.weichat.ui.activity.my.bill.BillListActivity;
import com.dormeren.weichat.util.HawkUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.pelbelia.common.config.SharePrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The my tab: the user header from the server, the mini-program history and the entries. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** Keeps the mini-program events posted to the main screen. */
    public static class Events {
        /**
         * Tests read its size right after a tap and an idle of the main looper, so an event posted
         * by a tap must be delivered by then to be counted.
         */
        final List<UniappEvent> got = new ArrayList<>();

        @Subscribe
        public void onUniappEvent(UniappEvent event) {
            got.add(event);
        }
    }

    /**
     * Robolectric's application, shared by the preferences, Hawk and Fresco set up below.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Events events = new Events();
    /**
     * Every controller built by start(), including both screens of a test that calls start()
     * twice, so tearDown can pause, stop and destroy each one.
     */
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();
    private MockWebServer server;
    private MainActivity main;
    /**
     * Volatile because the dispatcher reads it on the server's thread, while a test may overwrite
     * it on the test thread before calling start().
     */
    private volatile String userInfo = "{\"code\":0,\"rongToken\":\"rt\",\"user\":{\"username\":\"小红\","
            + "\"mobile\":\"13900000000\",\"avatarImg\":\"\"}}";

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        // Fresco has to be initialised before any drawee view in the inflated tab is created.
        Fresco.initialize(context);
        // Hawk backs the mini-program history that tests write and read through HawkUtil.
        Hawk.init(context).setEncryption(new NoEncryption()).build();
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Three kinds of reply: the user-info path gets the userInfo field, the home tab's
                // index data gets one notice, and every other path gets a bare code 0.
                String path = request.getPath();
                // the home tab's notices get one: the host's ViewFlipper can't flip none
                String body = path.endsWith("/userinfo/info") ? userInfo : path.endsWith("/market/appIndexData")
                        ? "{\"code\":0,\"bulletinList\":[{\"title\":\"公告\",\"desc\":\"\"}]}" : "{\"code\":0}";
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        // Stored before any screen starts, so the tab treats the user as logged in;
        // entriesAskForLoginWithoutToken blanks both values to get the other state.
        SharePrefUtil.saveString(context, "token", "tok");
        SharePrefUtil.saveString(context, "userId", "7");
        // Unregistered in tearDown, so the default bus keeps no subscriber from an earlier test.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<MainActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(events);
        TestSupport.stopServer(server);
    }

    /** The main screen, started with the token stored, on its my tab; returns the tab's view. */
    private View start() {
        // setup() takes the activity through create, start, resume and visible before the tab is
        // tapped.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        main = screen.get();
        // The tab's content lives in a child fragment of MainFragment. Tapping the bottom bar item
        // switches to it, and idling the looper for 100 ms lets delayed work posted by the switch
        // run before the view is read.
        MainFragment shell = main.findFragment(MainFragment.class);
        click(shell.getView().findViewById(R.id.layout_myLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shell.findChildFragment(MyFragment.class).getView();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent out of Robolectric's queue, so repeated calls see successive
     * starts, and null means none is left.
     */
    private String started() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * A history entry with only its id, name and logo set.
     */
    private static HistoryMplistBean mp(String id, String name) {
        HistoryMplistBean bean = new HistoryMplistBean();
        bean.setMpId(id);
        bean.setName(name);
        bean.setLogo("");
        return bean;
    }

    @Test
    public void headerShowsTheUserTheServerReturns() throws Exception {
        View tab = start();
        // The name arrives after an asynchronous reply, so the test waits for it before it looks
        // at the recorded requests.
        TestSupport.await(() -> "小红".equals(((TextView) tab.findViewById(R.id.tv_user_name)).getText().toString()));

        // Other requests made by the main screen may be recorded first, so requests are taken and
        // skipped until the user-info one arrives.
        RecordedRequest request = TestSupport.takeRequest(server);
        while (!"/mall/api/userinfo/info".equals(request.getPath())) {
            request = TestSupport.takeRequest(server);
        }
        // The stored token travels as a "token" header.
        assertEquals("tok", request.getHeader("token"));
        assertEquals("13900000000", ((TextView) tab.findViewById(R.id.tv_user_phone)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_user_ionf).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.layout_my_nologin).getVisibility());
        // The rongToken field of the reply is saved to the preferences.
        assertEquals("rt", SharePrefUtil.getString(context, "rongToken", ""));
    }

    @Test
    public void historyOpensAMiniProgramAndLongPressDeletesIt() {
        List<HistoryMplistBean> history = new ArrayList<>();
        history.add(mp("__UNI__A", "甲"));
        history.add(mp("__UNI__B", "乙"));
        // Written before start() so the tab reads two entries when it builds. Storage permissions
        // are granted here, and the permission test shows that without them a tap posts nothing.
        HawkUtil.getInstance().setMpHistoryList(history);
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View tab = start();

        assertEquals(View.VISIBLE, tab.findViewById(R.id.head_layout).getVisibility());
        RecyclerView grid = tab.findViewById(R.id.rv_mp_list);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Tapping position 1 posts exactly one event carrying that entry's id.
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, events.got.size());
        assertEquals("__UNI__B", events.got.get(0).getMpId());

        // A long press asks for confirmation, and the positive button removes entry 0 both from
        // the Hawk history and from the grid's adapter.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        List<HistoryMplistBean> kept = HawkUtil.getInstance().getMpHistoryList();
        assertEquals(1, kept.size());
        assertEquals("__UNI__B", kept.get(0).getMpId());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void historyIsHiddenWhenEmptyAndTapsNeedStoragePermission() {
        View tab = start();
        assertEquals(View.GONE, tab.findViewById(R.id.head_layout).getVisibility());

        List<HistoryMplistBean> history = new ArrayList<>();
        history.add(mp("__UNI__A", "甲"));
        // A second start() builds a new screen, which reads the new history; storage permission
        // was never granted, so the tap shows a toast and posts no event.
        HawkUtil.getInstance().setMpHistoryList(history);
        tab = start();
        RecyclerView grid = tab.findViewById(R.id.rv_mp_list);
        click(grid.findViewHolderForAdapterPosition(0).itemView);

        assertEquals(0, events.got.size());
        assertEquals("未获取读写权限,请手动获取读写权限后再试!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entriesOpenTheirScreens() {
        View tab = start();
        // started() consumes each intent, so every assertion sees only the screen opened by the
        // tap just before it.
        click(tab.findViewById(R.id.barItem_zhangdanjilu));
        assertEquals(BillListActivity.class.getName(), started());
        click(tab.findViewById(R.id.ll_youhuiquan));
        assertEquals(MyCouponActivity.class.getName(), started());
        click(tab.findViewById(R.id.rl_judouzichan));
        assertEquals(JUdouzichanActivity.class.getName(), started());
        click(tab.findViewById(R.id.barItem_mp));
        assertEquals(MpListActivity.class.getName(), started());

        // The news entry opens the web details screen and passes the page address in its "url"
        // extra.
        click(tab.findViewById(R.id.ll_judou_news));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebDetailsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://api.shop.example/mall/resources/app/journalism/index.html", web.getStringExtra("url"));
    }

    @Test
    public void entriesAskForLoginWithoutToken() {
        // A blank token and user id, together with a user-info reply whose code is not 0, put the
        // tab into its not-logged-in layout.
        SharePrefUtil.saveString(context, "token", "");
        SharePrefUtil.saveString(context, "userId", "");
        userInfo = "{\"code\":235}";
        View tab = start();

        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_my_nologin).getVisibility());
        // Both the bill entry and the contact icon open login, and the final null shows that no
        // third activity was started.
        click(tab.findViewById(R.id.barItem_zhangdanjilu));
        assertEquals(LoginActivity2.class.getName(), started());
        click(tab.findViewById(R.id.iv_contact));
        assertEquals(LoginActivity2.class.getName(), started());
        assertNull(started());
    }
}
