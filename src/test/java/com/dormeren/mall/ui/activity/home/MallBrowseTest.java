/*
 * Drives the mall's browsing screens under Robolectric against a local MockWebServer, and checks
 * both the requests they send and what they then show. Each test registers canned JSON bodies per
 * path with reply and starts an activity. It then uses take to pull the recorded request for a
 * path, and TestSupport.await to wait for the UI to reflect the reply. The dispatcher runs on the
 * server's thread and fills the shared sent queues, which take drains on the test thread; settle,
 * row and count read the RecyclerViews once they are laid out. setUp stores the token "tok" so
 * screens act logged in, and tests clear it to reach the logged-out path.
 */
package com.dormeren.mall.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dormeren.mall.EperMallMainActivity;
import com.dormeren.mall.R;
import com.dormeren.mall.ui.activity.category.CategoryDetailsActivity;
import com.dormeren.weichat.TestSupport;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.GoLoginEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The mall shell and its browsing screens: home, categories, category goods, search, 剧豆 goods, stores. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {

    /** Counts the login requests the screens post. */
    public static class LoginWatcher {
        /**
         * Bumped once per GoLoginEvent; the subscriber uses EventBus's default thread mode, so it
         * runs on whichever thread posts.
         */
        int count;

        @Subscribe
        public void onGoLogin(GoLoginEvent event) {
            count++;
        }
    }

    /**
     * Format for one goods item: %d takes the id and the two %s take name and price, while market
     * price, sales and the empty tag lists are fixed. For example goods(71, "苹果", "10.00") gives
     * an item with id 71 priced 10.00.
     */
    private static final String GOODS = "{\"id\":%d,\"name\":\"%s\",\"price\":\"%s\",\"marketPrice\":\"20.00\","
            + "\"thumbnail\":\"\",\"sales\":3,\"validProductTags\":[],\"validstoreProductTags\":[]}";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reply bodies queued per request path; the dispatcher reads them and reply replaces a path's
     * whole queue.
     */
    private final Map<String, Deque<String>> replies = new HashMap<>();
    /**
     * Every request the server receives, queued per path in arrival order; a concurrent map
     * because the dispatcher adds from the server's thread while take reads on the test thread.
     */
    private final Map<String, BlockingQueue<RecordedRequest>> sent = new ConcurrentHashMap<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        // Tests start logged in; screens send this value as the token header, and emptying it is
        // how the login checks are reached.
        SharePrefUtil.saveString(context, "token", "tok");
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before a reply is chosen, so a request that gets a 404 can still be
                // taken.
                sent.computeIfAbsent(request.getPath(), k -> new LinkedBlockingQueue<>()).add(request);
                Deque<String> queue = replies.get(request.getPath());
                if (queue == null || queue.isEmpty()) {
                    // No body registered for this path, so the screen gets a 404.
                    return new MockResponse().setResponseCode(404);
                }
                // A queue hands out its bodies in order and then keeps repeating the last one.
                // With bodies A and B, the first request gets A (size 2, polled), and the second
                // and every later request get B (size 1, peeked).
                String body = queue.size() > 1 ? queue.poll() : queue.peek();
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after each test; setUp starts a new server with its own dispatcher.
        TestSupport.stopServer(server);
    }

    /**
     * Replaces any earlier queue for the path, so a later reply call for the same path wins.
     */
    private void reply(String path, String... bodies) {
        Deque<String> queue = new ArrayDeque<>();
        for (String body : bodies) {
            queue.add(body);
        }
        replies.put(path, queue);
    }

    /**
     * The next request sent to path (requests to each path are kept in the order they came). The
     * main looper runs meanwhile, since some requests follow the reply to another.
     */
    private RecordedRequest take(String path) {
        // computeIfAbsent yields the same queue the dispatcher fills, so waiting before the
        // request has arrived still sees it when it does.
        BlockingQueue<RecordedRequest> queue = sent.computeIfAbsent(path, k -> new LinkedBlockingQueue<>());
        TestSupport.await(() -> !queue.isEmpty());
        // Removes the request, so the next take on this path waits for a later one.
        return queue.poll();
    }

    private static JSONObject json(RecordedRequest request) throws Exception {
        // Reading the body consumes the buffer, so each request's JSON can be read only once.
        return new JSONObject(request.getBody().readUtf8());
    }

    private static String goods(int id, String name, String price) {
        return String.format(GOODS, id, name, price);
    }

    private static String page(String... items) {
        // Wraps items as a successful page reply: code 0, with the items under data.content.
        return "{\"code\":0,\"data\":{\"content\":[" + String.join(",", items) + "]}}";
    }

    private static void settle(Activity activity) {
        // The 50 ms lets posted and slightly delayed work run before the forced layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View root = activity.getWindow().getDecorView();
        // Measures the whole window at 1080 by 4000 pixels so each RecyclerView binds enough rows
        // for row to find their holders.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Runs what the layout pass posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Zero until the screen sets an adapter, so an await on the count can begin before the
        // reply arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The holder is null, and this throws, unless the row has been laid out; call settle
        // first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private boolean highlighted(Activity activity, int textId) {
        // A tab or label counts as selected when its text is drawn in the app colour.
        return ((TextView) activity.findViewById(textId)).getCurrentTextColor()
                == ContextCompat.getColor(context, R.color.AppColor);
    }

    // ---- shell and home ----

    @Test
    public void theCartBadgeShowsTheCountAndTheCartTabNeedsALogin() throws Exception {
        // A cart count of 3 in the index data drives the badge.
        reply("/mall/api/index/data", "{\"code\":0,\"data\":{\"cartQuantity\":3}}");
        Activity activity = Robolectric.buildActivity(EperMallMainActivity.class).setup().get();
        // The index request carries the stored token as a header.
        assertEquals("tok", take("/mall/api/index/data").getHeader("token"));
        TestSupport.await(() -> activity.findViewById(R.id.rl_msg_number).getVisibility() == View.VISIBLE);
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.tv_msg_number));

        LoginWatcher watcher = new LoginWatcher();
        EventBus.getDefault().register(watcher);
        try {
            // With an empty token, the cart tab posts one login event and stays unselected.
            SharePrefUtil.saveString(context, "token", "");
            click(activity.findViewById(R.id.layout_message));
            assertEquals(1, watcher.count);
            assertFalse(highlighted(activity, R.id.tv_messageText));

            SharePrefUtil.saveString(context, "token", "tok");
            // Logged in again: no further event, and the cart tab takes the highlight from the
            // home tab.
            click(activity.findViewById(R.id.layout_message));
            assertEquals(1, watcher.count);
            assertTrue(highlighted(activity, R.id.tv_messageText));
            assertFalse(highlighted(activity, R.id.tv_homeText));
        } finally {
            // Unregistered in finally so that a failing assert leaves no subscriber on the shared
            // default bus.
            EventBus.getDefault().unregister(watcher);
        }
    }

    @Test
    public void theHomeListsRecommendedGoodsAndACategoryTapSelectsItInTheCategoryTab() throws Exception {
        // Two recommended goods; the second, id 72, is the one tapped below.
        reply("/shop/api/product/index2", page(goods(71, "苹果", "10.00"), goods(72, "梨", "8.00")));
        // The home's category strip reads roots/9 and gets one category, while the category tab
        // reads the plain roots path and gets two.
        reply("/shop/api/product/category/roots/9", "{\"code\":0,\"data\":[{\"id\":5,\"name\":\"水果\",\"icon\":\"\"}]}");
        reply("/shop/api/product/category/roots", "{\"code\":0,\"data\":[{\"id\":4,\"name\":\"蔬菜\",\"icon\":\"\"},"
                + "{\"id\":5,\"name\":\"水果\",\"icon\":\"\"}]}");
        reply("/shop/api/product/category/parent/4", "{\"code\":0,\"data\":[{\"id\":41,\"name\":\"叶菜\",\"icon\":\"\"}]}");
        reply("/shop/api/product/category/parent/5", "{\"code\":0,\"data\":[{\"id\":51,\"name\":\"苹果类\",\"icon\":\"\"}]}");
        Activity activity = Robolectric.buildActivity(EperMallMainActivity.class).setup().get();

        // The home asks for page 1 with 10 items per page.
        JSONObject pageable = json(take("/shop/api/product/index2")).getJSONObject("pageable");
        assertEquals(1, pageable.getInt("pageNumber"));
        assertEquals(10, pageable.getInt("pageSize"));
        // Two category cells: the one server category plus the local entry.
        TestSupport.await(() -> count(activity, R.id.rv_youpin) == 2 && count(activity, R.id.rv_class) == 2);
        settle(activity);
        assertEquals("苹果", text(row(activity, R.id.rv_youpin, 0), R.id.tv_goods_name));
        // the local 全部 entry comes after the server's categories
        assertEquals("全部", text(row(activity, R.id.rv_class, 1), R.id.tv_class_name));

        // Tapping a goods row opens goods details with that row's id and cpsid 0.
        click(row(activity, R.id.rv_youpin, 1));
        Intent goodsIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsMallActivity.class.getName(), goodsIntent.getComponent().getClassName());
        assertEquals("72", goodsIntent.getStringExtra("id"));
        assertEquals("0", goodsIntent.getStringExtra("cpsid"));

        // the category tab has loaded its roots and the first one's children
        take("/shop/api/product/category/parent/4");
        awaitChildren(activity, "叶菜");
        // Tapping 水果 (id 5) on the home switches to the category tab and loads that category's
        // children.
        click(row(activity, R.id.rv_class, 0));
        take("/shop/api/product/category/parent/5");
        // The category tab's label now has the highlight.
        assertTrue(highlighted(activity, R.id.tv_narmalText));
        awaitChildren(activity, "苹果类");
        // 水果 is the second root in the tab's list, so row 1 is highlighted and row 0 (蔬菜) is not.
        assertTrue(highlighted(row(activity, R.id.rv_class_name, 1), R.id.tv_class_name));
        assertFalse(highlighted(row(activity, R.id.rv_class_name, 0), R.id.tv_class_name));

        // Tapping a child opens its goods with the child's id and name.
        click(row(activity, R.id.rv_class_details, 0));
        Intent categoryIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDetailsActivity.class.getName(), categoryIntent.getComponent().getClassName());
        assertEquals("51", categoryIntent.getStringExtra("categoryId"));
        assertEquals("苹果类", categoryIntent.getStringExtra("categoryName"));
    }

    /** Waits until the sub-category list shows just this child, the reply for the chosen category. */
    private static void awaitChildren(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rv_class_details);
        TestSupport.await(() -> {
            // laid out on its own: the category tab may not be shown yet
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            // Holds only once exactly one child is bound and it is the expected one, so the
            // previous category's child cannot satisfy the wait.
            return count(activity, R.id.rv_class_details) == 1 && first != null
                    && name.equals(text(first.itemView, R.id.tv_class_name));
        });
        // Full-window layout, so later row calls find their holders.
        settle(activity);
    }

    /**
     * The same colour check as the activity version, for a text view inside a row.
     */
    private boolean highlighted(View root, int textId) {
        return ((TextView) root.findViewById(textId)).getCurrentTextColor()
                == ContextCompat.getColor(context, R.color.AppColor);
    }

    // ---- category goods and search ----

    @Test
    public void aCategoryListsItsGoodsAndSortsByPriceBothWays() throws Exception {
        // One reply is repeated for every list request; the sort taps below only check what is
        // sent.
        reply("/mall/api/product/list", page(goods(71, "苹果", "10.00")));
        Intent intent = new Intent(context, CategoryDetailsActivity.class)
                .putExtra("categoryId", "51").putExtra("categoryName", "苹果类");
        Activity activity = Robolectric.buildActivity(CategoryDetailsActivity.class, intent).setup().get();

        // The first load sends the category id, no order and page 1.
        JSONObject first = json(take("/mall/api/product/list"));
        assertEquals("51", first.getString("productCategoryId"));
        assertFalse(first.has("orderType"));
        assertEquals(1, first.getJSONObject("pageable").getInt("pageNumber"));
        TestSupport.await(() -> count(activity, R.id.rv_search) == 1);
        settle(activity);
        assertEquals("苹果", text(row(activity, R.id.rv_search, 0), R.id.tv_goods_name));

        // The first tap on price sorts descending and highlights the price tab; a second tap flips
        // to ascending.
        click(activity.findViewById(R.id.rl_price));
        assertEquals("PRICE_DESC", json(take("/mall/api/product/list")).getString("orderType"));
        assertTrue(highlighted(activity, R.id.tv_price));
        click(activity.findViewById(R.id.rl_price));
        assertEquals("PRICE_ASC", json(take("/mall/api/product/list")).getString("orderType"));
        // another tab starts from descending again
        click(activity.findViewById(R.id.rl_xiaoliang));
        assertEquals("SALES_DESC", json(take("/mall/api/product/list")).getString("orderType"));
        assertFalse(highlighted(activity, R.id.tv_price));

        // The list is bound again from the repeated reply before its row is tapped.
        TestSupport.await(() -> count(activity, R.id.rv_search) == 1);
        settle(activity);
        click(row(activity, R.id.rv_search, 0));
        Intent goodsIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsMallActivity.class.getName(), goodsIntent.getComponent().getClassName());
        assertEquals("71", goodsIntent.getStringExtra("id"));
    }

    @Test
    public void searchSortsByPriceWithinAStore() throws Exception {
        reply("/mall/api/product/search", page(goods(81, "茶", "50.00"), goods(82, "茶具", "80.00")));
        // Opened with a store id and no keyword, so the first search sends an empty keyword
        // together with that store.
        Intent intent = new Intent(context, SearchMallResultActivity.class).putExtra("storeId", "31");
        Activity activity = Robolectric.buildActivity(SearchMallResultActivity.class, intent).setup().get();

        JSONObject first = json(take("/mall/api/product/search"));
        assertEquals("", first.getString("keyword"));
        assertEquals("31", first.getString("storeId"));
        TestSupport.await(() -> count(activity, R.id.rv_search) == 2);

        click(activity.findViewById(R.id.rl_price));
        // A sort change restarts from page 1.
        JSONObject descending = json(take("/mall/api/product/search"));
        assertEquals("PRICE_DESC", descending.getString("orderType"));
        assertEquals(1, descending.getJSONObject("pageable").getInt("pageNumber"));
        click(activity.findViewById(R.id.rl_price));
        assertEquals("PRICE_ASC", json(take("/mall/api/product/search")).getString("orderType"));

        ((TextView) activity.findViewById(R.id.edit_search)).setText("茶");
        click(activity.findViewById(R.id.tv_search));
        JSONObject search = json(take("/mall/api/product/search"));
        assertEquals("茶", search.getString("keyword"));
        // the search button drops the sort order
        assertTrue(search.isNull("orderType"));
    }

    @Test
    public void aKeyboardSearchAfterTheNextPageStartsAtPageOne() throws Exception {
        // Ten items fill a whole page of 10, which is what lets scrolling to the end ask for
        // another page.
        String[] ten = new String[10];
        for (int i = 0; i < ten.length; i++) {
            ten[i] = goods(81 + i, "茶" + i, "50.00");
        }
        // The same page answers both requests, so the list grows from 10 to 20.
        reply("/mall/api/product/search", page(ten));
        Activity activity = Robolectric.buildActivity(SearchMallResultActivity.class).setup().get();
        assertEquals(1, json(take("/mall/api/product/search")).getJSONObject("pageable").getInt("pageNumber"));
        TestSupport.await(() -> count(activity, R.id.rv_search) == 10);

        // scrolling to the end loads the next page (the window's own layout: settle's taller one
        // would read as an open keyboard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ((RecyclerView) activity.findViewById(R.id.rv_search)).scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Scrolling to the last row asks for page 2.
        assertEquals(2, json(take("/mall/api/product/search")).getJSONObject("pageable").getInt("pageNumber"));
        TestSupport.await(() -> count(activity, R.id.rv_search) == 20);

        TextView edit = activity.findViewById(R.id.edit_search);
        edit.setText("茶具");
        // The keyboard's search action sends the new keyword and goes back to page 1.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JSONObject search = json(take("/mall/api/product/search"));
        assertEquals("茶具", search.getString("keyword"));
        assertEquals(1, search.getJSONObject("pageable").getInt("pageNumber"));
    }

    // ---- 剧豆 goods and stores ----

    @Test
    public void deductionGoodsShowTheirPriceAndOpenTheProduct() throws Exception {
        // Deduction items nest the goods under product, with the activity price and the 剧豆 amount
        // beside it.
        reply("/mall/api/productDeduction/list", page("{\"activityPrice\":\"59\",\"deductionEp\":\"20\","
                + "\"product\":{\"id\":91,\"name\":\"围巾\",\"thumbnail\":\"\"}}"));
        Activity activity = Robolectric.buildActivity(JudouDeductionGoodsActivity.class).setup().get();
        assertEquals(1, json(take("/mall/api/productDeduction/list")).getJSONObject("pageable").getInt("pageNumber"));
        TestSupport.await(() -> count(activity, R.id.rv_deduction_goods) == 1);
        settle(activity);
        View item = row(activity, R.id.rv_deduction_goods, 0);
        assertEquals("围巾", text(item, R.id.tv_goods_name));
        assertEquals("59", text(item, R.id.tv_dikou_goods_price));
        // The 剧豆 amount is shown with a leading plus.
        assertEquals("+20", text(item, R.id.tv_dou));

        click(item);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsMallActivity.class.getName(), intent.getComponent().getClassName());
        // The tap opens the nested product's id.
        assertEquals("91", intent.getStringExtra("id"));
    }

    @Test
    public void storesShowTheOwnStoreBadgeOnlyOnOwnStoresAndOpenTheStore() throws Exception {
        // A SELF store with scores 5, 3 and 2 and one product, and a GENERAL store scored 3
        // throughout with none.
        String own = "{\"id\":31,\"name\":\"自营店\",\"logo\":\"\",\"favoriteCount\":9,\"type\":\"SELF\","
                + "\"score\":{\"score\":5,\"serviceScore\":3,\"expressScore\":2},\"product\":[{\"thumbnail\":\"\"}]}";
        String other = "{\"id\":32,\"name\":\"茶庄\",\"logo\":\"\",\"favoriteCount\":1,\"type\":\"GENERAL\","
                + "\"score\":{\"score\":3,\"serviceScore\":3,\"expressScore\":3},\"product\":[]}";
        // The first load gets own then other; the refresh and any later load get other then own.
        reply("/mall/api/store/list", page(own, other), page(other, own));
        Activity activity = Robolectric.buildActivity(YoupinStoreActivity.class).setup().get();
        take("/mall/api/store/list");
        TestSupport.await(() -> count(activity, R.id.rv_nearby) == 2);
        settle(activity);
        View first = row(activity, R.id.rv_nearby, 0);
        assertEquals("自营店", text(first, R.id.tv_store_name));
        // With these scores the description rating shows 高 and the logistics rating 低.
        assertEquals("高", text(first, R.id.tv_product_description));
        assertEquals("低", text(first, R.id.tv_logistics_services));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_ziying).getVisibility());

        // after a refresh the first row is reused for the other store: its badge goes
        ((SmartRefreshLayout) activity.findViewById(R.id.srl_nearby)).autoRefresh();
        // The refresh sends a second list request.
        take("/mall/api/store/list");
        TestSupport.await(() -> "茶庄".equals(text(row(activity, R.id.rv_nearby, 0), R.id.tv_store_name)));
        settle(activity);
        // The reused row hides the badge for the GENERAL store, while the SELF store's row shows
        // it.
        assertEquals(View.GONE, row(activity, R.id.rv_nearby, 0).findViewById(R.id.iv_ziying).getVisibility());
        assertEquals(View.VISIBLE, row(activity, R.id.rv_nearby, 1).findViewById(R.id.iv_ziying).getVisibility());

        click(row(activity, R.id.rv_nearby, 1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("31", intent.getStringExtra("storeId"));
        // The tap started only the store details screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
