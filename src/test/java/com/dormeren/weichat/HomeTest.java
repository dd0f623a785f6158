/*
 * Drives the main screen, its tabs and the screens it opens under Robolectric, against a local
 * MockWebServer that stands in for every backend the app calls. The server's dispatcher records
 * each request in sent, then answers it from the answers map, choosing the longest key whose path
 * end and optional body text both match, or defaultReply if none match. setUp runs before each
 * test and resets shared state: it clears preferences, stores a session token, sets
 * MainActivity.isUseMp and empties the mini program SDK's list of open requests. Tests put their
 * answers in before starting the screen that sends the request, because the dispatcher reads the
 * map when the request arrives. Each test then drives the UI through helpers that click and idle
 * the main looper, post scan events, and wait for recorded requests or opened mini programs.
 */
package com.dormeren.weichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dormeren.mall.EperMallMainActivity;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;
import com.dormeren.mall.ui.activity.home.StoreDetailActivity;
import com.dormeren.mall.ui.fragment.EperMallMainFragment;
import com.dormeren.weichat.bean.home.UpdataBean;
import com.dormeren.weichat.eventbus.MessageEvent;
import com.dormeren.weichat.ui.activity.home.SearchActivity;
import com.dormeren.weichat.ui.activity.home.SearchResultActivity;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.activity.payment.TransferAccountsSureActivity;
import com.dormeren.weichat.ui.fragment.MainFragment;
import com.dormeren.weichat.ui.fragment.home.HomeFragmentV4;
import com.dormeren.weichat.ui.fragment.market.MarketFragment;
import com.dormeren.weichat.ui.fragment.message.JPushMessageFragment;
import com.dormeren.weichat.ui.fragment.my.MyFragment;
import com.dormeren.weichat.ui.fragment.youpin.YoupinFragment;
import com.dormeren.weichat.ui.popup.UpdataDialogFragment;
import com.dormeren.weichat.widget.zxinglibrary.android.CaptureActivity;
import com.dormeren.weichat.widget.zxinglibrary.bean.ZxingConfig;
import com.dormeren.weichat.widget.zxinglibrary.encode.CodeCreator;
import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.GoLoginEvent;
import com.pelbelia.common.event.QREvent;
import com.pelbelia.common.event.SearchMallEvent;
import com.pelbelia.common.event.StoreGoodsEvent;
import com.pelbelia.common.event.WebViewDetailEvent;
import com.pelbelia.im.activity.ChatActivity;
import com.pelbelia.im.event.ImUnReadCountEvent;

import io.dcloud.feature.sdk.DCUniMPSDK;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The main shell and its home tab, search, the scan and its routing, the share-code preview and
 * the update prompt. MainActivity is started directly with a token stored (the licence gate keeps
 * the way through the login closed).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The Robolectric application; preferences, the clipboard and the libraries are all set up on
     * it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** Reply per "path end" or "path end#text in the body"; anything else gets defaultReply. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * The dispatcher appends to this list on the server's own thread while the test thread reads
     * it, so a copy-on-write list lets last() iterate without locking.
     */
    private final List<Sent> sent = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the dispatcher thread reads it; a test that changes it does so before
     * starting any screen.
     */
    private volatile String defaultReply = "{\"code\":0}";
    /**
     * Every activity built through start(), so that tearDown can take each one down after the
     * test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private MockWebServer server;

    /** One request as the server saw it. */
    private static final class Sent {
        /**
         * Full request path including any query string, matched by suffix in last() and in the
         * dispatcher.
         */
        final String path;
        /**
         * Body as UTF-8 text; the JSON checks in the tests search it or parse it with field().
         */
        final String body;
        /**
         * Value of the "token" request header, or null when the request had none.
         */
        final String token;

        Sent(String path, String body, String token) {
            this.path = path;
            this.body = body;
            this.token = token;
        }
    }

    /**
     * Runs before each test, so no preference, SDK list or answer carries over from the previous
     * one.
     */
    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        // The libraries are initialised before any activity is built in the tests; Hawk is set to
        // store without encryption.
        Fresco.initialize(context);
        ToastUtils.init((Application) context);
        Hawk.init(context).setEncryption(new NoEncryption()).build();
        // Grants these permissions up front, so checks for the camera, storage, audio and location
        // pass without showing a prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The server is started first and its dispatcher set right after, before any screen is
        // started, so every request the screens send goes through it.
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reads a clone, because reading the recorded buffer directly would consume it.
                String body = request.getBody().clone().readUtf8();
                // Recorded before any matching, so requests that fall through to defaultReply are
                // still visible to last() and awaitSent().
                sent.add(new Sent(request.getPath(), body, request.getHeader("token")));
                String reply = defaultReply;
                // Length of the best key so far; -1 lets the first matching key win.
                int matched = -1;
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    // Split at the first '#' only: the part before is a path end, and any part
                    // after must appear in the body. A key with no '#' matches on the path alone.
                    String[] key = answer.getKey().split("#", 2);
                    // Among matching keys the longest wins, so a body-specific key beats the plain
                    // one: for a page-2 search request both "/mall/api/product/search" (24 chars)
                    // and the same path plus "#\"pageNumber\":2" match, and the longer one
                    // supplies the second page. Keys of equal length are compared by strict '>',
                    // so the one met first in the map's unordered iteration stays.
                    if (request.getPath().endsWith(key[0]) && (key.length == 1 || body.contains(key[1]))
                            && answer.getKey().length() > matched) {
                        reply = answer.getValue();
                        matched = answer.getKey().length();
                    }
                }
                // Every reply is sent as JSON with status 200; failures are expressed only through
                // the "code" field of the body.
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply);
            }
        });
        // A stored token makes the app treat the user as logged in; tests that store "" instead
        // check the way to the login screen. The phone number is the user's own, which the
        // transfer test scans to be refused.
        SharePrefUtil.saveString(context, "token", "tok");
        SharePrefUtil.saveString(context, "phoneNumber", "13800000000");
        // A static flag that one test watches turn false, so it is set back for every test.
        MainActivity.isUseMp = true;
        // The SDK singleton keeps its open requests across tests; emptying the list means
        // awaitMiniProgram() only sees opens made by the current test.
        DCUniMPSDK.getInstance().openRequests.clear();
        // The mini program's update check: no newer package, so it opens at once.
        answers.put("/mall/api/version/getUpdateInfo", "{\"code\":0}");
    }

    /**
     * Walks each activity through pause, stop and destroy so that its subscriptions and fragments
     * end before the next test, then shuts the server down.
     */
    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        TestSupport.stopServer(server);
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs the work those callbacks posted, such as fragment transactions, before the test looks
     * at the views.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * A null intent lets Robolectric build the default launch intent for MainActivity.
     */
    private MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    /**
     * Scans from the newest request back, so the result is the most recent request to that path;
     * returns null if there was none.
     */
    private Sent last(String pathEnd) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).path.endsWith(pathEnd)) {
                return sent.get(i);
            }
        }
        return null;
    }

    /**
     * Waits until the newest request to the path contains bodyPart. An older matching request does
     * not count if a newer one to the same path lacks the text. The request is then looked up
     * again, which returns whatever is newest at that moment.
     */
    private Sent awaitSent(String pathEnd, String bodyPart) {
        TestSupport.await(() -> {
            Sent request = last(pathEnd);
            return request != null && request.body.contains(bodyPart);
        });
        return last(pathEnd);
    }

    /**
     * The five tab fragments MainFragment is expected to hold; the warning is suppressed because
     * asList over these class literals builds a generic array.
     */
    @SuppressWarnings("unchecked")
    private static List<Class<? extends ISupportFragment>> tabs() {
        return java.util.Arrays.asList(HomeFragmentV4.class, MarketFragment.class, YoupinFragment.class,
                JPushMessageFragment.class, MyFragment.class);
    }

    /**
     * MainFragment is looked up through the fragmentation library's findFragment on the activity.
     */
    private static MainFragment shell(MainActivity main) {
        return main.findFragment(MainFragment.class);
    }

    /**
     * The home tab's root view, where the home tests look up their entries and lists.
     */
    private static View homeView(MainActivity main) {
        return shell(main).findChildFragment(HomeFragmentV4.class).getView();
    }

    /**
     * Idling after the click runs anything the click handler posted, such as a fragment switch or
     * a dialog, before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent off the activity's queue, so calling it again gives the
     * following one; returns null when nothing was started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Counts the adapter's items, not the laid-out rows, so it changes as soon as the adapter
     * receives data, even before any layout.
     */
    private static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter().getItemCount();
    }

    /** Lays the list out on a 480 x 800 px area, so that its rows exist. */
    private static void layOut(View list) {
        // Measures at exactly 480 x 800 and then lays out; a RecyclerView only creates row views
        // during layout, so textIn() finds no row text until this has run.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** A finger pulling the content up by 300 px and letting go. */
    private static void pullUp(View view) {
        // Every event shares the down time t, and event times step by 10 ms. The finger goes down
        // at y=400, moves to 300 and then 100, and lifts at 100, a 300 px drag upward that asks
        // the refresh layout for the next page.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds one page of count items with ids from .. from+count-1. Price is the id followed by
     * "0", so goods(1, 6) gives prices "10" to "60", and item 1 shows as "¥10.00". Sales equal the
     * id, and every item has one "包邮" tag.
     */
    private static String goods(int from, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // The first item gets no leading comma, so the array stays valid JSON.
            list.append(i == from ? "" : ",").append("{\"id\":\"").append(i).append("\",\"name\":\"商品")
                    .append(i).append("\",\"price\":\"").append(i).append("0\",\"marketPrice\":\"99\",\"sales\":\"")
                    .append(i).append("\",\"thumbnail\":\"\",\"validProductTags\":[{\"name\":\"包邮\"}],"
                            + "\"validstoreProductTags\":[]}");
        }
        // The page sits under data.content, with code 0.
        return "{\"code\":0,\"data\":{\"content\":[" + list + "]}}";
    }

    /**
     * NO_WRAP keeps the encoded text on one line with no trailing newline, so it can be embedded
     * as the tests do.
     */
    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Depth-first and in child order, so the first view whose whole text equals the given text
     * wins; contentEquals also compares styled text. Returns null if no view matches.
     */
    private static TextView textIn(View root, String text) {
        // Only an exact match counts: "商品1" does not match a view showing "商品10".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textIn(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Posts the text as scanned content in a QREvent on the default bus, for whichever subscriber
     * handles it, then idles so that any work it posted has run.
     */
    private static void scan(String text) {
        EventBus.getDefault().post(new QREvent<>("", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for at least one open request and returns the newest one. Because setUp empties the
     * list, this is the latest mini program opened during the current test.
     */
    private DCUniMPSDK.OpenRequest awaitMiniProgram() {
        List<DCUniMPSDK.OpenRequest> opened = DCUniMPSDK.getInstance().openRequests;
        TestSupport.await(() -> !opened.isEmpty());
        return opened.get(opened.size() - 1);
    }

    /**
     * Page 1 of the home goods gets six items and page 2 gets two; the deduction list gives one
     * nearby-shop row, the bulletin data gives two flipper entries, and the live flag shows the
     * live entry.
     */
    @Test
    public void homeTabListsTheServersGoodsAndPagesOn() throws Exception {
        answers.put("/shop-mall/api/product/index2#\"pageNumber\":1", goods(1, 6));
        answers.put("/shop-mall/api/product/index2#\"pageNumber\":2", goods(7, 2));
        answers.put("/api/productDeduction/list", "{\"code\":0,\"data\":{\"content\":[{\"deductionEp\":\"5\","
                + "\"product\":{\"id\":\"31\",\"name\":\"抵扣茶\",\"price\":\"20\",\"thumbnail\":\"\"}}]}}");
        answers.put("/api/market/appIndexData", "{\"code\":0,\"bulletinList\":[{\"title\":\"开业公告\","
                + "\"desc\":\"<p>欢迎</p>\"},{\"title\":\"活动公告\",\"desc\":\"\"}]}");
        answers.put("/api/live/isShow", "{\"code\":0,\"data\":true}");
        MainActivity main = startMain();

        // the five tabs, home shown
        MainFragment shell = shell(main);
        for (Class<? extends ISupportFragment> tab : tabs()) {
            // The tab class name is the failure message, so a missing fragment names itself.
            assertNotNull(tab.getName(), shell.findChildFragment(tab));
        }
        for (String tab : new String[]{"首页", "集市", "优品", "消息", "我的"}) {
            assertNotNull(tab, textIn(shell.getView(), tab));
        }
        assertFalse(shell.findChildFragment(HomeFragmentV4.class).isHidden());

        View home = homeView(main);
        // The first goods request asks for boutique items in pages of six.
        Sent first = awaitSent("/shop-mall/api/product/index2", "\"pageNumber\":1");
        assertTrue(first.body.contains("\"isBoutique\":true"));
        assertTrue(first.body.contains("\"pageSize\":6"));
        // These four parts of the home tab fill from separate requests, so each one is waited for
        // on its own.
        TestSupport.await(() -> rows(home, R.id.rv_youpin) == 6);
        TestSupport.await(() -> rows(home, R.id.rv_nearby_shops) == 1);
        TestSupport.await(() -> ((ViewFlipper) home.findViewById(R.id.vf)).getChildCount() == 2);
        TestSupport.await(() -> home.findViewById(R.id.rl_judouzhibo).getVisibility() == View.VISIBLE);
        RecyclerView goodsList = home.findViewById(R.id.rv_youpin);
        // The rows must be laid out before their text can be found; the price "10" from goods()
        // appears formatted as "¥10.00".
        layOut(goodsList);
        assertNotNull(textIn(goodsList, "商品1"));
        assertNotNull(textIn(goodsList, "¥10.00"));

        // a full page of 6 lets the list page on
        pullUp(home.findViewById(R.id.srf_home));
        // Six rows from page 1 make a full page, so the pull asks for page 2, whose two items
        // raise the count to 8.
        awaitSent("/shop-mall/api/product/index2", "\"pageNumber\":2");
        TestSupport.await(() -> rows(home, R.id.rv_youpin) == 8);

        // a bulletin opens its details
        click(home.findViewById(R.id.vf));
        // Clicking the flipper opens the bulletin it is showing, the first of the two, with its
        // title passed along.
        Intent bulletin = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dormeren.weichat.ui.activity.login.WebHomeDetailsActivity",
                bulletin.getComponent().getClassName());
        assertEquals("开业公告", bulletin.getStringExtra("title"));
    }

    /**
     * Each home entry is clicked in turn and must open its screen. Then, with the token emptied,
     * the pay entry must lead to the login screen instead, which shows the token is checked at
     * click time and not at start-up.
     */
    @Test
    public void homeEntriesOpenPayReceiveTransferSearchAndTheMiniProgramTile() throws Exception {
        // The tile's url field is used as the mini program's appid.
        answers.put("/shop-mall/api/mpList/list", "{\"code\":0,\"data\":{\"icon\":\"\",\"url\":\"__UNI__TILE01\"}}");
        MainActivity main = startMain();
        View home = homeView(main);
        String[][] entries = {{"ll_fukuan", "payment.CodePaymentActivity"},
                {"ll_shoukuan", "payment.MakeCollectionsActivity"},
                {"ll_zhuanzhang", "payment.TransferAccountsPhoneActivity"},
                {"relative_search", "home.SearchActivity"}};
        for (String[] entry : entries) {
            // Views are found by resource name so the table can list them as text; started() pops
            // each intent, so every check sees only the screen that its own click opened.
            click(home.findViewById(main.getResources().getIdentifier(entry[0], "id", main.getPackageName())));
            assertEquals("com.dormeren.weichat.ui.activity." + entry[1], started(main));
        }
        SharePrefUtil.saveString(context, "token", "");
        click(home.findViewById(R.id.ll_fukuan));
        assertEquals(LoginActivity2.class.getName(), started(main));

        // The tile only becomes visible after the mpList reply has arrived.
        TestSupport.await(() -> home.findViewById(R.id.iv_jishi).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.iv_jishi));
        assertEquals("__UNI__TILE01", awaitMiniProgram().appid);
    }

    /**
     * Feeds one camera preview frame holding a QR code straight to the capture screen, and expects
     * the decoded text back as its result.
     */
    @Test
    public void theScanScreenHandsBackTheCodeItReads() {
        CaptureActivity capture = start(CaptureActivity.class,
                new Intent(context, CaptureActivity.class).putExtra("zxingConfig", new ZxingConfig()));
        // Under Robolectric this is a shadow camera whose preview size the capture screen reads
        // back when decoding.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(400, 300);
        camera.setParameters(parameters);
        // a landscape camera frame (its brightness plane) with a QR code in the middle
        Bitmap code = CodeCreator.createQRCode("https://h5.shop.example/page", 200, 200, null);
        // An NV21 frame for 400 x 300: 120000 bytes of brightness followed by 60000 bytes of
        // colour, 180000 in all. Filled with 255 it is blank white; only the brightness plane is
        // drawn on below.
        byte[] frame = new byte[400 * 300 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // The 200 x 200 code sits at column offset 100 and row offset 50, which centres it
                // ((400-200)/2, (300-200)/2). Each pixel goes to row-major index (y+50)*400 +
                // x+100, black as 0 and everything else as 255.
                frame[(y + 50) * 400 + x + 100] = (byte) (code.getPixel(x, y) == Color.BLACK ? 0 : 255);
            }
        }
        capture.onPreviewFrame(frame, camera);
        // Decoding finishes asynchronously, so the test waits for the screen to finish before it
        // reads the result.
        TestSupport.await(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("https://h5.shop.example/page", shadowOf(capture).getResultIntent().getStringExtra("codedContent"));
    }

    /**
     * Checks tab switching and the message entry's login check, the message screen with no
     * messages, and that the youpin tab fragment gains its mall fragment only after it is shown.
     */
    @Test
    public void tabsSwitchAndTheMessageTabOpensTheMessageScreenOnlyWhenLoggedIn() throws Exception {
        // the mall's own screens, loaded with the youpin tab below, are turned away
        defaultReply = "{\"code\":1,\"msg\":\"\"}";
        MainActivity main = startMain();
        MainFragment shell = shell(main);

        click(shell.getView().findViewById(R.id.layout_myLayout));
        assertFalse(shell.findChildFragment(MyFragment.class).isHidden());
        assertTrue(shell.findChildFragment(HomeFragmentV4.class).isHidden());
        // The selected tab's label takes AppColor.
        assertEquals(ContextCompat.getColor(main, R.color.AppColor),
                ((TextView) shell.getView().findViewById(R.id.tv_myText)).getCurrentTextColor());

        click(shell.getView().findViewById(R.id.layout_message));
        // The message tab does not switch tabs; it opens ChatActivity while a token is stored and
        // the login screen once the token is "".
        assertEquals(ChatActivity.class.getName(), started(main));
        SharePrefUtil.saveString(context, "token", "");
        click(shell.getView().findViewById(R.id.layout_message));
        assertEquals(LoginActivity2.class.getName(), started(main));

        // the message screen, over no message service
        ChatActivity chat = start(ChatActivity.class, null);
        assertNotNull(textIn(chat.getWindow().getDecorView(), "暂无消息"));

        // the youpin fragment hosts the mall once shown
        YoupinFragment youpin = shell.findChildFragment(YoupinFragment.class);
        assertTrue(youpin.getChildFragmentManager().getFragments().isEmpty());
        // The fragment is shown directly instead of clicking its tab, because with isUseMp true
        // that click opens the mini program.
        shell.showHideFragment(youpin);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(youpin.findChildFragment(EperMallMainFragment.class));
    }

    /**
     * Each screen-opening event is checked right after post with no looper idle, so those
     * subscribers must run during post. The MessageEvent that switches tabs needs an idle before
     * its check.
     */
    @Test
    public void mainScreenEventsOpenTheirScreensAndMarkTheTabs() {
        MainActivity main = startMain();
        EventBus bus = EventBus.getDefault();
        // The second argument picks the target: "store" opens the store screen with storeId, and
        // "goods" opens a screen with the id extra.
        bus.post(new StoreGoodsEvent("12", "store"));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("12", store.getStringExtra("storeId"));
        bus.post(new StoreGoodsEvent("31", "goods"));
        assertEquals("31", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        bus.post(new WebViewDetailEvent("https://h5.shop.example/rule"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dormeren.weichat.ui.activity.my.WebDetailsActivity", web.getComponent().getClassName());
        assertEquals("https://h5.shop.example/rule", web.getStringExtra("url"));
        bus.post(new GoLoginEvent());
        assertEquals(LoginActivity2.class.getName(), started(main));
        bus.post(new SearchMallEvent());
        assertEquals(SearchActivity.class.getName(), started(main));

        MainFragment shell = shell(main);
        // A count of "3" shows the badge with that number, and "0" hides it as INVISIBLE, not
        // GONE.
        bus.post(new ImUnReadCountEvent("3"));
        assertEquals(View.VISIBLE, shell.getView().findViewById(R.id.rl_msg_number).getVisibility());
        assertEquals("3", ((TextView) shell.getView().findViewById(R.id.tv_msg_number)).getText().toString());
        bus.post(new ImUnReadCountEvent("0"));
        assertEquals(View.INVISIBLE, shell.getView().findViewById(R.id.rl_msg_number).getVisibility());
        // A MessageEvent with "shop" brings the market tab forward.
        bus.post(new MessageEvent("shop", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shell.findChildFragment(MarketFragment.class).isHidden());
    }

    /**
     * With mini programs on, the youpin tab opens the mall mini program. Its start path carries
     * the stored token "tok", an empty id and cpsid 0, and the update check sent before opening
     * carries the token header.
     */
    @Test
    public void youpinTabOpensTheMallMiniProgram() throws Exception {
        MainActivity main = startMain();
        click(shell(main).getView().findViewById(R.id.layout_youpin));
        DCUniMPSDK.OpenRequest opened = awaitMiniProgram();
        assertEquals("__UNI__3FC7BE3", opened.appid);
        assertEquals("pages/ainit/ainit?token=tok&id=&cpsid=0", opened.redirectPath);
        assertEquals("com.dormeren.weichat.ui.SplashYoupinView", opened.splashClass.getName());
        assertEquals("tok", last("/mall/api/version/getUpdateInfo").token);
    }

    /**
     * The config reply's data is the string "false", which turns MainActivity.isUseMp off once it
     * is handled; the flag is waited on because the reply arrives asynchronously.
     */
    @Test
    public void withMiniProgramsOffTheYoupinTabAndScannedGoodsOpenTheMallScreens() throws Exception {
        answers.put("/mall-service/api/sysConfig/info", "{\"code\":0,\"data\":\"false\"}");
        MainActivity main = startMain();
        assertTrue(awaitSent("/mall-service/api/sysConfig/info", "IS_USE_MP").body.contains("IS_USE_MP"));
        TestSupport.await(() -> !MainActivity.isUseMp);

        click(shell(main).getView().findViewById(R.id.layout_youpin));
        // With the flag off, the youpin tab opens the native mall screen in place of the mini
        // program.
        assertEquals(EperMallMainActivity.class.getName(), started(main));

        // A goods link's query values id, cpsid and anchorId come through as extras of the native
        // goods screen, and no mini program is opened.
        scan("https://h5.shop.example/#/pages/goodsDetails/goodsDetails?id=5&cpsid=2&anchorId=9");
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsMallActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5", goods.getStringExtra("id"));
        assertEquals("2", goods.getStringExtra("cpsid"));
        assertEquals("9", goods.getStringExtra("anchorId"));
        assertTrue(DCUniMPSDK.getInstance().openRequests.isEmpty());
    }

    /**
     * The scan entry opens the capture screen with its config; the decoded goods link it hands
     * back is resolved through qrForMp into a mini program.
     */
    @Test
    public void scanOpensTheCameraAndAScannedGoodsLinkOpensItsMiniProgram() throws Exception {
        answers.put("/mall-service/api/version/qrForMp", "{\"code\":0,\"data\":\"ABC1234\"}");
        MainActivity main = startMain();
        click(homeView(main).findViewById(R.id.iv_scan));
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        ZxingConfig config = (ZxingConfig) camera.getSerializableExtra("zxingConfig");
        assertTrue(config.isDecodeBarCode());
        assertFalse(config.isFullScreenScan());
        assertEquals(R.color.yellowE8, config.getReactColor());

        Intent result = new Intent().putExtra("codedContent",
                "https://h5.shop.example/#/pages/goodsDetails/goodsDetails?id=5&cpsid=2");
        // Delivers the capture screen's result to the main screen as if it had finished with
        // RESULT_OK.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        Sent lookup = awaitSent("/mall-service/api/version/qrForMp", "url");
        // Only the part of the link before "#/" is sent for lookup.
        assertEquals("https://h5.shop.example/", field(lookup, "url"));
        DCUniMPSDK.OpenRequest opened = awaitMiniProgram();
        // The looked-up code "ABC1234" becomes the appid "__UNI__ABC1234", and the link's query
        // "id=5&cpsid=2" follows "pages/ainit/ainit?" in the start path.
        assertEquals("__UNI__ABC1234", opened.appid);
        assertEquals("pages/ainit/ainit?id=5&cpsid=2", opened.redirectPath);
    }

    /**
     * A link with roomnum stores the room number under TO_OPEN_LIVE_ROOM and starts no screen for
     * the test to check. Other links open the web screen, and only the api host's page gets the
     * session token.
     */
    @Test
    public void scannedLinksGoToTheLiveRoomOrAWebPage() throws Exception {
        MainActivity main = startMain();
        scan("https://live.shop.example/room?roomnum=88");
        assertEquals("88", SharePrefUtil.getString(context, "TO_OPEN_LIVE_ROOM", ""));

        scan("https://h5.shop.example/video?vid=3");
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://h5.shop.example/video?vid=3", video.getStringExtra("url"));

        scan("https://api.shop.example/page");
        Intent page = shadowOf(main).getNextStartedActivity();
        // The page has no query of its own, so the token is added after "?".
        assertEquals("https://api.shop.example/page?token=tok", page.getStringExtra("url"));

        // a page of another site opens without the session token
        scan("https://h5.shop.example/page");
        assertEquals("https://h5.shop.example/page", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void scannedLinksWithoutOrWithTheirOwnQueryOpenWhole() throws Exception {
        answers.put("/mall-service/api/version/qrForMp", "{\"code\":0,\"data\":\"ABC1234\"}");
        MainActivity main = startMain();

        // a mini-program link with no query opens the program at its start page
        scan("https://h5.shop.example/#/pages/x");
        assertEquals("https://h5.shop.example/", field(awaitSent("/mall-service/api/version/qrForMp", "url"), "url"));
        DCUniMPSDK.OpenRequest opened = awaitMiniProgram();
        assertEquals("__UNI__ABC1234", opened.appid);
        // With no query after the page, the start path has no "?" at all.
        assertEquals("pages/ainit/ainit", opened.redirectPath);

        // a web link with a query of its own gets the token added to it
        scan("https://api.shop.example/page?a=1");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The link already has a query, so the token is joined with "&".
        assertEquals("https://api.shop.example/page?a=1&token=tok", page.getStringExtra("url"));
    }

    /**
     * An update check that answers code 1 does not stop the youpin tab: the same appid and start
     * path are opened as when the check succeeds.
     */
    @Test
    public void youpinTabOpensTheMallMiniProgramWhenTheUpdateCheckFails() throws Exception {
        answers.put("/mall/api/version/getUpdateInfo", "{\"code\":1,\"msg\":\"busy\"}");
        MainActivity main = startMain();
        click(shell(main).getView().findViewById(R.id.layout_youpin));
        DCUniMPSDK.OpenRequest opened = awaitMiniProgram();
        assertEquals("__UNI__3FC7BE3", opened.appid);
        assertEquals("pages/ainit/ainit?token=tok&id=&cpsid=0", opened.redirectPath);
    }

    @Test
    public void scannedCodesTransferToAUserOrAreTurnedAway() throws Exception {
        // The two userInfo keys differ only in the phone number after '#', so the dispatcher tells
        // the lookups apart by the number in the body.
        answers.put("/mall-service/api/pay/userInfo#13900000001", "{\"code\":0,\"user\":{\"userId\":\"41\","
                + "\"username\":\"小红\",\"mobile\":\"13900000001\",\"avatarImg\":\"\"}}");
        answers.put("/mall-service/api/pay/userInfo#13900000002", "{\"code\":235,\"msg\":\"登录过期\"}");
        answers.put("/mall-service/api/store/addCSD", "{\"code\":0}");
        MainActivity main = startMain();

        // The scanned content is the Base64 of "SK_EP::" followed by a phone number. The screen
        // starts only after the lookup reply, hence the wait on the started queue.
        scan(base64("SK_EP::13900000001"));
        Sent lookup = awaitSent("/mall-service/api/pay/userInfo", "13900000001");
        assertEquals("tok", lookup.token);
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent transfer = shadowOf(main).getNextStartedActivity();
        assertEquals(TransferAccountsSureActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("小红", transfer.getStringExtra("userName"));
        assertEquals("41", transfer.getStringExtra("userId"));
        assertEquals("13900000001", transfer.getStringExtra("mobile"));

        // The user's own number, stored in setUp, is refused with a toast before any lookup is
        // sent.
        scan(base64("SK_EP::13800000000"));
        assertEquals("不能转账给自己", ShadowToast.getTextOfLatestToast());
        assertFalse(last("/mall-service/api/pay/userInfo").body.contains("13800000000"));
        scan(base64("FK_EP::778899"));
        assertEquals("抱歉，付款码仅用于商家扫码枪收款！", ShadowToast.getTextOfLatestToast());
        scan("hello");
        assertEquals("不能识别该二维码", ShadowToast.getTextOfLatestToast());

        // This code is read as plain text, not Base64; confirming the invitation posts the store
        // id to addCSD.
        scan("CSD_ADD::storeId:12,name:小店");
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals("小店 邀请您成为店铺客服，是否同意？",
                ((TextView) invite.findViewById(R.id.tv_content)).getText().toString());
        click(invite.findViewById(R.id.tv_confirm));
        Sent join = awaitSent("/mall-service/api/store/addCSD", "storeId");
        assertEquals("12", field(join, "storeId"));
        // The success toast follows the addCSD reply, so it is waited for.
        TestSupport.await(() -> "申请成功!!".equals(ShadowToast.getTextOfLatestToast()));

        // an expired login goes to the login screen
        scan(base64("SK_EP::13900000002"));
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity2.class.getName(), started(main));
    }

    /**
     * SearchActivity reads the clipboard when it starts. Text wrapped in "(@" … "@)" holds a
     * Base64 share code, and the screen fetches the goods and shows a preview dialog for it.
     */
    @Test
    public void sharedCodesOnTheClipboardShowAPreviewThatLeadsToTheGoods() throws Exception {
        answers.put("/eper-mall/api/product/detail", "{\"code\":0,\"data\":{\"product\":{\"name\":\"好茶\","
                + "\"price\":\"30\",\"productImages\":[{\"source\":\"\"}]}}}");
        answers.put("/eper-mall/api/market/product/detail", "{\"code\":0,\"data\":{\"product\":{\"name\":\"集市菜\","
                + "\"price\":\"8\",\"images\":[\"\"],\"markets\":[{\"name\":\"东市\"}]}}}");
        // the main screen is up behind: it opens the mini programs that previews lead to
        startMain();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // a goods code of the native mall
        clipboard.setPrimaryClip(ClipData.newPlainText("", "好茶 (@" + base64("mp:0,id:77,type:3") + "@)"));
        SearchActivity search = start(SearchActivity.class, null);
        Sent detail = awaitSent("/eper-mall/api/product/detail", "productId");
        assertEquals("77", field(detail, "productId"));
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("好茶", ((TextView) preview.findViewById(R.id.tv_goods_name)).getText().toString());
        click(preview.findViewById(R.id.bt_see_details));
        Intent goods = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailsMallActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("77", goods.getStringExtra("id"));
        assertEquals("3", goods.getStringExtra("cpsid"));
        // Once the code has been handled, the clipboard no longer holds it, so a later start does
        // not show the preview again.
        assertFalse(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("(@"));

        // a market goods code opens the market mini program
        clipboard.setPrimaryClip(ClipData.newPlainText("", "(@" + base64("mp:E283D08,id:9,type:goods") + "@)"));
        start(SearchActivity.class, null);
        awaitSent("/eper-mall/api/market/product/detail", "\"id\"");
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != preview && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_see_details));
        DCUniMPSDK.OpenRequest opened = awaitMiniProgram();
        assertEquals("__UNI__E283D08", opened.appid);
        assertEquals("pages/ainit/ainit?id=9&type=goods", opened.redirectPath);
    }

    /**
     * A reply with versionCode 999 and forceUpdate 0 brings up the update popup; submitting it
     * closes the popup and opens an alert with the version as title and the description as
     * message.
     */
    @Test
    public void aNewerVersionIsOffered() throws Exception {
        answers.put("/shop-mall/api/version/getUpdateInfo", "{\"code\":0,\"data\":{\"version\":\"2.0.0\","
                + "\"versionCode\":999,\"downloadUrl\":\"https://dl.shop.example/app.apk\","
                + "\"updateDesc\":\"修复问题\",\"forceUpdate\":0}}");
        startMain();
        // The check is found by the "android" text in its body and then confirmed as the os field.
        Sent check = awaitSent("/shop-mall/api/version/getUpdateInfo", "android");
        assertEquals("android", field(check, "os"));
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本2.0.0", ((TextView) popup.findViewById(R.id.tv_reason)).getText().toString());
        click(popup.findViewById(R.id.tv_text_submit));
        assertFalse(popup.isShowing());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("修复问题", shadowOf(prompt).getMessage().toString());
        assertEquals("发现新版本2.0.0", shadowOf(prompt).getTitle().toString());
    }

    /**
     * Builds the update dialog directly from a parsed forceUpdate 1 reply, passed as the
     * "updataBean" argument. It hides the cancel button, and a back press leaves the dialog
     * showing.
     */
    @Test
    public void aForcedUpdateDialogStaysUpOnBack() throws Exception {
        Bundle args = new Bundle();
        args.putSerializable("updataBean", JSON.parseObject("{\"code\":0,\"data\":{\"version\":\"2.0.0\","
                + "\"updateDesc\":\"修复问题\",\"forceUpdate\":1}}", UpdataBean.class));
        UpdataDialogFragment update = new UpdataDialogFragment();
        update.setArguments(args);
        MainActivity main = startMain();
        update.show(main.getSupportFragmentManager(), "update");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = update.getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_text_cancel).getVisibility());
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    /**
     * An empty box is refused with a toast and opens nothing; a search opens the results screen
     * with its keyword and adds the words to a history that can search again and be cleared.
     */
    @Test
    public void searchKeepsItsHistoryAndRefusesAnEmptyBox() throws Exception {
        SearchActivity search = start(SearchActivity.class, null);
        click(search.findViewById(R.id.tv_search));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(started(search));

        ((EditText) search.findViewById(R.id.edit_search)).setText("茶叶");
        click(search.findViewById(R.id.tv_search));
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("茶叶", results.getStringExtra("keyword"));

        // back from the results, the words show as a history tag that searches again
        ActivityController<?> controller = controllers.get(controllers.size() - 1);
        controller.pause().resume();
        ViewGroup history = search.findViewById(R.id.id_flowlayout);
        assertEquals(1, history.getChildCount());
        click(textIn(history, "茶叶"));
        assertEquals("茶叶", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));

        click(search.findViewById(R.id.iv_clearHistory));
        assertEquals(0, history.getChildCount());
    }

    /**
     * Page 1 of the search gets ten items from the plain key and page 2 gets three from the key
     * with "pageNumber":2. Each sort change sends page 1 again.
     */
    @Test
    public void searchResultsPageOnAndSortFourWays() throws Exception {
        answers.put("/mall/api/product/search", goods(1, 10));
        answers.put("/mall/api/product/search#\"pageNumber\":2", goods(11, 3));
        SearchResultActivity results = start(SearchResultActivity.class,
                new Intent(context, SearchResultActivity.class).putExtra("keyword", "茶"));
        Sent first = awaitSent("/mall/api/product/search", "\"pageNumber\":1");
        assertEquals("茶", field(first, "keyword"));
        View root = results.getWindow().getDecorView();
        TestSupport.await(() -> rows(root, R.id.rv_search) == 10);
        RecyclerView list = results.findViewById(R.id.rv_search);
        layOut(list);
        assertNotNull(textIn(list, "商品1"));
        // Scrolling to the tenth row and laying out again puts the list at its end before the
        // pull.
        list.scrollToPosition(9);
        layOut(list);

        pullUp(results.findViewById(R.id.smart_search));
        awaitSent("/mall/api/product/search", "\"pageNumber\":2");
        TestSupport.await(() -> rows(root, R.id.rv_search) == 13);

        // rl_price is clicked twice: the first click sorts by price falling and the second by
        // price rising. Each entry's text is the sort value awaited in the newest request body.
        String[][] sorts = {{"rl_price", "PRICE_DESC"}, {"rl_price", "PRICE_ASC"}, {"rl_xiaoliang", "SALES_DESC"},
                {"rv_renqi", "SCORE_DESC"}, {"rl_zonghe", "TOP_DESC"}};
        for (String[] sort : sorts) {
            int id = results.getResources().getIdentifier(sort[0], "id", results.getPackageName());
            click(results.findViewById(id));
            Sent sorted = awaitSent("/mall/api/product/search", sort[1]);
            assertTrue(sorted.body.contains("\"pageNumber\":1"));
        }
        // The last sort reloads page 1, so the ten rows from the plain key replace the thirteen,
        // and the overall label is highlighted.
        TestSupport.await(() -> rows(root, R.id.rv_search) == 10);
        assertEquals(ContextCompat.getColor(results, R.color.AppColor),
                ((TextView) results.findViewById(R.id.tv_zonghe)).getCurrentTextColor());
    }

    /** One field of a JSON request body, as text. */
    private static String field(Sent request, String name) throws Exception {
        // Parses the whole body as a JSON object, so a body that is not one throws JSONException.
        // A missing name gives null, and a non-string value comes back as its text, so a numeric
        // storeId still compares equal to "12".
        return new JSONObject(request.body).optString(name, null);
    }
}
