/*
 * Robolectric tests that drive the mall's my tab and its CPS-manager, favourite-goods,
 * favourite-stores and history screens against a local mock HTTP server. Each test queues JSON
 * bodies per request path with reply, builds the screen, then waits for the request with take and
 * for the answer with TestSupport.await or settle. Only then does it assert on views, started
 * intents and toasts. The dispatcher and the tests share the replies map, while setUp clears saved
 * preferences and starts a fresh server for each test. Tests that count GoLoginEvent register this
 * instance on the EventBus themselves, and tearDown unregisters it.
 */
package com.dormeren.mall.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeren.mall.EperMallMainActivity;
import com.dormeren.mall.R;
import com.dormeren.weichat.TestSupport;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.GoLoginEvent;
import com.pelbelia.mall.activity.OrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The "my mall" page, the CPS manager, favourite goods and stores, and the browsing history. */
@RunWith(RobolectricTestRunner.class)
public class MyMallTest {

    /**
     * Only id and name vary; price 10.00, market price 12.00, sales 3, an empty thumbnail and one
     * tag are fixed. The name is pasted in unescaped, so it must not contain a quote.
     */
    private static String product(int id, String name) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"price\":\"10.00\",\"marketPrice\":\"12.00\","
                + "\"thumbnail\":\"\",\"sales\":3,\"validProductTags\":[{\"name\":\"包邮\"}],\"validstoreProductTags\":[]}";
    }

    /**
     * The envelope always claims total 23 over 3 pages, whatever items it wraps, so a screen
     * showing "共23个" proves it used total rather than totalPages or the two rows it actually got.
     */
    private static String page(String content) {
        return "{\"code\":0,\"data\":{\"total\":23,\"totalPages\":3,\"content\":[" + content + "]}}";
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Keyed by RecordedRequest.getPath(), which includes any query string. Filled by reply on the
     * test thread and read by the dispatcher when requests arrive.
     */
    private final Map<String, Deque<String>> replies = new HashMap<>();
    private MockWebServer server;
    /**
     * Counts GoLoginEvent posts, but only while a test has registered this instance with the
     * EventBus.
     */
    private int loginEvents;
    /**
     * Kept so a test can drive the host's lifecycle, for example pause and resume, after
     * hostMyMall returns.
     */
    private ActivityController<EperMallMainActivity> hostScreen;

    @Subscribe
    public void onGoLogin(GoLoginEvent event) {
        loginEvents++;
    }

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(context);
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A path with no queued bodies gets a 404, so the screen sees an HTTP failure
                // instead of waiting.
                Deque<String> queue = replies.get(request.getPath());
                if (queue == null || queue.isEmpty()) {
                    return new MockResponse().setResponseCode(404);
                }
                // Bodies are polled while more than one remains, and the last is only peeked.
                // Queued "a","b" therefore answer a, b, b, b and so on.
                String body = queue.size() > 1 ? queue.poll() : queue.peek();
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        TestSupport.stopServer(server);
    }

    /** Answers path with these bodies in turn, the last one from then on. */
    private void reply(String path, String... bodies) {
        // Bodies keep their order, so the first request gets the first body.
        Deque<String> queue = new ArrayDeque<>();
        for (String body : bodies) {
            queue.add(body);
        }
        // Replaces any queue already set for the path. Calling reply again mid-test switches the
        // answers for later requests, as the refused-CPS test does.
        replies.put(path, queue);
    }

    /**
     * The next request sent to path; requests to other paths before it are skipped. The main
     * looper runs meanwhile, since each reply is handled there before the next request goes out.
     */
    private RecordedRequest take(String path) throws InterruptedException {
        // The overall deadline is 20 seconds, and each poll waits 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (request == null) {
                // The looper is idled only after an empty poll. A request to another path is
                // dropped for good, so a later take for that path cannot see it.
                shadowOf(Looper.getMainLooper()).idle();
            } else if (path.equals(request.getPath())) {
                return request;
            }
        }
        // The deadline passed without a matching request.
        throw new AssertionError("no request to " + path);
    }

    private static JSONObject json(RecordedRequest request) throws Exception {
        // Reading the body consumes it, so call json only once per request.
        return new JSONObject(request.getBody().readUtf8());
    }

    /** Runs pending work and lays the window out, so list rows exist. */
    private static void settle(Activity activity) {
        // Running 50 ms of looper time lets delayed posts run. The fixed 1080×4000 exact measure
        // then gives the RecyclerView room to bind the first rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_my_collection);
        // This returns null, and throws here, until the list has been laid out with the row on
        // screen; call settle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click lets posted work, dialogs and fragment transactions finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The mall's main screen on its my tab. */
    private Activity hostMyMall() {
        // with the permissions it asks for at start granted
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // setup() runs create, start, resume and visible, so the screen is fully shown before the
        // tab is switched.
        hostScreen = Robolectric.buildActivity(EperMallMainActivity.class).setup();
        Activity host = hostScreen.get();
        // Clicking this layout switches the main screen to its my tab.
        click(host.findViewById(R.id.layout_myLayout));
        return host;
    }

    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent it returns, so each call sees the next start,
        // or null when none is left.
        return next == null ? null : next.getComponent().getClassName();
    }

    // ---- my mall ----

    @Test
    public void myMallShowsOrderCountsAndOpensItsEntries() throws Exception {
        // Saved before the host is built so the login state and the token header are in place for
        // its first requests.
        SharePrefUtil.saveString(context, "token", "tok");
        SharePrefUtil.saveString(context, "userNickname", "小明");
        reply("/mall/api/order/quantity", "{\"code\":0,\"data\":{\"pendingPayment\":2,\"pendingShipment\":0,"
                + "\"shipped\":1,\"pendingReview\":0}}");
        reply("/mall/api/cpsUser/getBinding", "{\"code\":0,\"data\":{\"isCpsUser\":true,"
                + "\"regionalManagerName\":\"王经理\",\"tel\":\"13700000000\"}}");
        Activity host = hostMyMall();
        assertEquals("小明", text(host, R.id.tv_user_name));
        // take also idles the main looper, so the request is found even if it is posted after the
        // tab switch.
        assertEquals("tok", take("/mall/api/order/quantity").getHeader("token"));
        // The order counts and the CPS binding come from two separate replies, so the wait covers
        // both before asserting.
        TestSupport.await(() -> "2".equals(text(host, R.id.count_pay))
                && host.findViewById(R.id.btn_extension).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, host.findViewById(R.id.count_pay).getVisibility());
        // A zero count hides its badge with INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, host.findViewById(R.id.count_send).getVisibility());
        assertEquals("1", text(host, R.id.count_receive));

        click(host.findViewById(R.id.btn_pay));
        Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // The pay entry opens the order list at index 1. The comment entry below opens it at index
        // 4.
        assertEquals(1, orders.getIntExtra("index", 0));
        click(host.findViewById(R.id.btn_comment));
        assertEquals(4, shadowOf(host).getNextStartedActivity().getIntExtra("index", 0));
        click(host.findViewById(R.id.btn_my_order));
        // The general order entry opens the order screen without either index checked.
        assertEquals(OrderActivity.class.getName(), startedClass(host));
        click(host.findViewById(R.id.btn_collection_goods));
        assertEquals(CollectionGoodsActivity.class.getName(), startedClass(host));
        click(host.findViewById(R.id.btn_collection_store));
        assertEquals(CollectionStoreActivity.class.getName(), startedClass(host));
        click(host.findViewById(R.id.btn_zuji));
        assertEquals(MyTracksActivity.class.getName(), startedClass(host));

        // The extension entry passes on the manager name and phone from the binding reply as
        // extras.
        click(host.findViewById(R.id.btn_extension));
        Intent cps = shadowOf(host).getNextStartedActivity();
        assertEquals(CpsUserActivity.class.getName(), cps.getComponent().getClassName());
        assertEquals("王经理", cps.getStringExtra("name"));
        assertEquals("13700000000", cps.getStringExtra("tel"));
    }

    @Test
    public void aRefusedCpsCheckOnReturnLeavesTheExtensionButtonOpeningNothing() throws Exception {
        SharePrefUtil.saveString(context, "token", "tok");
        reply("/mall/api/cpsUser/getBinding", "{\"code\":0,\"data\":{\"isCpsUser\":true,"
                + "\"regionalManagerName\":\"王经理\",\"tel\":\"13700000000\"}}");
        Activity host = hostMyMall();
        TestSupport.await(() -> host.findViewById(R.id.btn_extension).getVisibility() == View.VISIBLE);

        // back on the page, the check is refused
        reply("/mall/api/cpsUser/getBinding", "{\"code\":1,\"msg\":\"登录已过期\"}");
        // Pausing and resuming makes the screen check the binding again, now answered with code 1.
        hostScreen.pause().resume();
        TestSupport.awaitReplies();
        // The refused check leaves the button visible, but clicking it starts no activity.
        assertEquals(View.VISIBLE, host.findViewById(R.id.btn_extension).getVisibility());
        click(host.findViewById(R.id.btn_extension));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void loggedOutEntriesAskForALogin() {
        // No token is saved and setUp cleared preferences, so the page shows its logged-out state.
        EventBus.getDefault().register(this);
        reply("/mall/api/cpsUser/getBinding", "{\"code\":0,\"data\":{\"isCpsUser\":false}}");
        Activity host = hostMyMall();
        assertEquals(View.VISIBLE, host.findViewById(R.id.layout_my_nologin).getVisibility());

        click(host.findViewById(R.id.btn_my_order));
        click(host.findViewById(R.id.btn_collection_goods));
        // Each of the two logged-out entries posts exactly one login event instead of opening a
        // screen.
        assertEquals(2, loginEvents);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void businessEntryOpensTheApplicationPageOnlyBeforeApplying() throws Exception {
        SharePrefUtil.saveString(context, "token", "tok");
        // The first check answers false and every later one answers true.
        reply("/mall/api/businessEnter/check", "{\"code\":0,\"data\":false}", "{\"code\":0,\"data\":true}");
        Activity host = hostMyMall();

        click(host.findViewById(R.id.btn_qiye));
        take("/mall/api/businessEnter/check");
        // The start happens only after the check reply is handled, hence the wait.
        TestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The saved token is appended to the application page URL as its query value.
        assertEquals("https://h5.shop.example/#/pagesA/pages/network/network?token=tok", web.getStringExtra("url"));

        click(host.findViewById(R.id.btn_qiye));
        take("/mall/api/businessEnter/check");
        // The second check answers true, so the screen shows a toast and starts nothing.
        TestSupport.await(() -> "您已申请，请勿重复申请".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // ---- CPS manager ----

    @Test
    public void unbindingTheCpsManagerAsksFirstThenSendsAndCloses() throws Exception {
        SharePrefUtil.saveString(context, "token", "tok");
        reply("/mall/api/cpsUser/unbind", "{\"code\":0}");
        Intent intent = new Intent(context, CpsUserActivity.class)
                .putExtra("name", "王经理").putExtra("tel", "13700000000");
        CpsUserActivity activity = Robolectric.buildActivity(CpsUserActivity.class, intent).setup().get();
        assertEquals("王经理", text(activity, R.id.tv_name));
        assertEquals("13700000000", text(activity, R.id.tv_tel));

        click(activity.findViewById(R.id.bt_submit));
        // The confirmation is a DialogFragment added under the tag "ShowDialog".
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShowDialog");
        // getRootView climbs from the title to the dialog's whole view tree, so its buttons can be
        // found.
        View askView = ask.getDialog().findViewById(R.id.tv_title).getRootView();
        assertEquals("解除绑定", text(askView, R.id.tv_title));
        // Nothing is sent until the confirmation is accepted.
        assertEquals(0, server.getRequestCount());

        click(askView.findViewById(R.id.tv_text_submit));
        assertEquals("tok", take("/mall/api/cpsUser/unbind").getHeader("token"));
        // On a code 0 reply the screen finishes itself and shows the toast checked next.
        TestSupport.await(activity::isFinishing);
        assertEquals("已解除绑定", ShadowToast.getTextOfLatestToast());
    }

    // ---- favourites and history ----

    @Test
    public void favouriteGoodsShowTheTotalAndDeleteTheChosenProducts() throws Exception {
        SharePrefUtil.saveString(context, "token", "tok");
        reply("/eper-mall/api/product/favorite/list", page("{\"product\":" + product(71, "苹果") + "},"
                + "{\"product\":" + product(72, "梨") + "}"));
        reply("/eper-mall/api/product/favorite/remove", "{\"code\":0}");
        CollectionGoodsActivity activity = Robolectric.buildActivity(CollectionGoodsActivity.class).setup().get();
        JSONObject list = json(take("/eper-mall/api/product/favorite/list"));
        // The first page is requested with pageNumber 1, not 0.
        assertEquals(1, list.getJSONObject("pageable").getInt("pageNumber"));
        TestSupport.await(() -> text(activity, R.id.tv_collection_goods_total).length() > 0);
        // the number of goods, not the number of pages
        assertEquals("共23个", text(activity, R.id.tv_collection_goods_total));

        click(activity.findViewById(R.id.tv_collection_mange));
        click(activity.findViewById(R.id.tv_delete));
        assertEquals("请选择需要删除的商品", ShadowToast.getTextOfLatestToast());
        // Only the list request has reached the server, so deleting with nothing chosen sends no
        // request.
        assertEquals(1, server.getRequestCount());

        settle(activity);
        // In manage mode each row shows its choose box; row 1 holds product 72.
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.iv_choose_goods).getVisibility());
        click(row(activity, 1).findViewById(R.id.iv_choose_goods));
        click(activity.findViewById(R.id.tv_delete));
        RecordedRequest remove = take("/eper-mall/api/product/favorite/remove");
        assertEquals("tok", remove.getHeader("token"));
        // The body lists only the chosen product id.
        assertEquals("[72]", json(remove).getJSONArray("productIds").toString());
        // success reloads the first page
        take("/eper-mall/api/product/favorite/list");
        TestSupport.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteStoresSelectAllAndDeleteByStoreId() throws Exception {
        // No token is saved; the store screens load without one.
        reply("/mall/api/store/favorite/list", page(
                "{\"store\":{\"id\":31,\"logo\":\"\",\"name\":\"果园店\",\"favoriteCount\":12}},"
                        + "{\"store\":{\"id\":32,\"logo\":\"\",\"name\":\"茶庄\",\"favoriteCount\":5}}"));
        reply("/mall/api/store/favorite/remove", "{\"code\":0}");
        CollectionStoreActivity activity = Robolectric.buildActivity(CollectionStoreActivity.class).setup().get();
        assertEquals("收藏的店铺", text(activity, R.id.title));
        take("/mall/api/store/favorite/list");
        TestSupport.await(() -> "共23个".equals(text(activity, R.id.tv_collection_goods_total)));
        settle(activity);
        // A store's favoriteCount of 12 shows as "12人关注".
        assertEquals("12人关注", text(row(activity, 0), R.id.tv_favorite_count));

        click(activity.findViewById(R.id.tv_collection_mange));
        // Select-all marks every loaded store.
        click(activity.findViewById(R.id.iv_all_election));
        click(activity.findViewById(R.id.tv_delete));
        // The store ids are sent in list order.
        assertEquals("[31,32]", json(take("/mall/api/store/favorite/remove")).getJSONArray("storeIds").toString());
    }

    @Test
    public void historyShowsTheTotalAndDeletesByEntryId() throws Exception {
        reply("/eper-mall/api/browse_history/list", page("{\"id\":801,\"product\":" + product(71, "苹果") + "},"
                + "{\"id\":802,\"product\":" + product(72, "梨") + "}"));
        reply("/eper-mall/api/browse_history/remove", "{\"code\":0,\"msg\":\"删除成功\"}");
        MyTracksActivity activity = Robolectric.buildActivity(MyTracksActivity.class).setup().get();
        take("/eper-mall/api/browse_history/list");
        TestSupport.await(() -> "共23个".equals(text(activity, R.id.tv_collection_goods_total)));

        click(activity.findViewById(R.id.tv_collection_mange));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_detele).getVisibility());
        click(activity.findViewById(R.id.ll_all_selection));
        click(activity.findViewById(R.id.tv_delete));
        // History removal sends the entry ids, not the product ids 71 and 72.
        assertEquals("[801,802]", json(take("/eper-mall/api/browse_history/remove")).getJSONArray("ids").toString());
        // A successful removal leaves manage mode and hides the delete bar.
        TestSupport.await(() -> activity.findViewById(R.id.layout_detele).getVisibility() == View.GONE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // a history tap opens the product, not the entry
        settle(activity);
        // performClick returns true only when the row has a click listener.
        assertTrue(row(activity, 0).performClick());
        Intent goods = shadowOf(activity).getNextStartedActivity();
        // The product id goes into the extra as a string.
        assertEquals("71", goods.getStringExtra("id"));
    }
}
