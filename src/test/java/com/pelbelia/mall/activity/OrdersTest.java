/*
 * Drives the order screens under Robolectric against a MockWebServer fake that answers JSON by
 * request path and logs every request, then checks both what the screens show and what they sent.
 * Each test registers answers on the fresh FakeShop from setUp and starts an activity. It drains
 * the main looper after each action and polls with TestSupport.await wherever a reply comes back
 * on the server thread. Helpers lay views out at a fixed 1080 by 1920 size, so RecyclerView rows
 * and dialog views exist before they are read. Checks on request bodies go through bodiesTo, which
 * filters the shared request log by path.
 */
package com.pelbelia.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormeren.weichat.TestSupport;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.dialog.OrderPopup;
import com.pelbelia.mall.views.OrderItemFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The order list with its tabs and card actions, the order detail, reviews, the web page and the popup. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** A shop server on MockWebServer that answers by path and keeps every request. */
    static final class FakeShop {
        /**
         * Started in the constructor; tearDown stops it once per test through stop.
         */
        private final MockWebServer server;
        /** Answers by path; the function gets the request body. */
        final Map<String, Function<String, String>> answers = new ConcurrentHashMap<>();
        /** Every request as {path, body, token header}. */
        final List<String[]> sent = new CopyOnWriteArrayList<>();

        /**
         * Inside the constructor the dispatcher is installed before any screen can send, and the
         * token is stored last. eachTabAsksForItsStatusAndShowsItsOrders checks that the first
         * request carries that token in its token header.
         */
        FakeShop() throws Exception {
            server = TestSupport.startServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Runs on the server's thread, not the main looper, which is why the log and
                    // the answer map are concurrent collections. The body is read once here and
                    // used for both the log and the answer function.
                    String body = request.getBody().readUtf8();
                    String path = request.getPath();
                    sent.add(new String[]{path, body, request.getHeader("token")});
                    Function<String, String> answer = answers.get(path);
                    // A path with no registered answer gets code 1, a non-zero code like the code
                    // 5 failure replies the tests register, so a test only gets code 0 where it
                    // asked for it.
                    String json = answer == null ? "{\"code\":1,\"msg\":\"none\"}" : answer.apply(body);
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
                }
            });
            SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "token", "T1");
        }

        void answer(String path, String json) {
            // Replaces any earlier answer for the path. detailShowsTheOrderAndCancelReloadsIt
            // relies on this to change the reloaded detail partway through the test.
            answers.put(path, body -> json);
        }

        /**
         * Returns bodies in arrival order. A path never requested gives an empty list, so a get(0)
         * on it fails the test with an index error.
         */
        List<String> bodiesTo(String path) {
            List<String> bodies = new ArrayList<>();
            for (String[] request : sent) {
                if (request[0].equals(path)) {
                    bodies.add(request[1]);
                }
            }
            return bodies;
        }

        void stop() throws Exception {
            TestSupport.stopServer(server);
        }
    }

    private FakeShop shop;
    /**
     * Aliases of the shop's map and log, so tests can install answers that depend on the body and
     * read token headers directly.
     */
    private Map<String, Function<String, String>> answers;
    private List<String[]> sent;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        // Created after the clear so that the token it stores survives into the test.
        shop = new FakeShop();
        answers = shop.answers;
        sent = shop.sent;
    }

    @After
    public void tearDown() throws Exception {
        shop.stop();
    }

    private void answer(String path, String json) {
        shop.answer(path, json);
    }

    private List<String> bodiesTo(String path) {
        return shop.bodiesTo(path);
    }

    /**
     * Builds one list entry. The store name is 小店 plus the id, and the single item, quantity 2,
     * has ten times the order id; for example, id 40 gives item 400.
     */
    private static String order(long id, String status, String paymentType) {
        return "{\"id\":" + id + ",\"sn\":\"SN" + id + "\",\"paymentType\":\"" + paymentType + "\",\"amount\":25.5,"
                + "\"status\":\"" + status + "\",\"hasExpired\":false,\"store\":{\"name\":\"小店" + id + "\"},"
                + "\"orderItems\":[{\"id\":" + (id * 10) + ",\"name\":\"茶叶\",\"quantity\":2}]}";
    }

    /** The order list answers each status with one order in that status (or a shipped one for all). */
    private void answerOrdersByStatus() {
        // The id is 1 plus the length of the requested status, so each tab gets a distinct,
        // predictable order: PENDING_PAYMENT gives 16, PENDING_SHIPMENT 17, SHIPPED 8 and RECEIVED
        // 9. A body without a status is treated as SHIPPED and gets 8.
        answers.put("/mall/api/order/list", body -> {
            String status = parse(body).optString("status", "SHIPPED");
            long id = 1 + status.length();
            return "{\"code\":0,\"data\":{\"content\":[" + order(id, status, "ALIPAY") + "]}}";
        });
    }

    /**
     * Turns a malformed body into an AssertionError that carries the body text.
     */
    static JSONObject parse(String body) {
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            throw new AssertionError(body, e);
        }
    }

    /**
     * Runs every task queued on the main looper, which Robolectric otherwise leaves pending, so
     * posted UI work takes effect before the next check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out at an exact 1080 by 1920 size. Without a layout pass RecyclerView
     * binds no rows, and findViewHolderForAdapterPosition returns null.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The index extra picks the starting tab: 1 opens the tab that asks for PENDING_PAYMENT, 3 the
     * SHIPPED tab and 0 the tab with no status filter.
     */
    private OrderActivity startOrders(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        intent.putExtra("index", index);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // Laid out and drained so the starting tab's list can bind its first rows.
        layout(activity.getWindow().getDecorView());
        idle();
        return activity;
    }

    /** The list of the tab now shown, laid out with the rows the server sent. */
    private RecyclerView shownList(OrderActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Matches the fragment by its channelId argument, not by its place in the fragment
        // manager, because the pager can keep neighbouring tabs' fragments alive as well.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderItemFragment
                    && fragment.getArguments().getInt("channelId") == pager.getCurrentItem()) {
                RecyclerView list = fragment.getView().findViewById(R.id.rv_order);
                layout(list);
                return list;
            }
        }
        throw new AssertionError("no fragment for tab " + pager.getCurrentItem());
    }

    static View row(RecyclerView list, int position) {
        // Polls because the list data comes back from the server thread. Each try lays the list
        // out again so newly arrived rows get view holders, and it needs both enough items and a
        // bound holder at that position.
        TestSupport.await(() -> {
            layout(list);
            return list.getAdapter().getItemCount() > position
                    && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks the dialog up by its fragment tag and fails with the tag name when no such fragment
     * exists. The decor is laid out so views found inside the dialog are sized.
     */
    static Dialog shownDialog(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", fragment);
        Dialog dialog = fragment.getDialog();
        layout(dialog.getWindow().getDecorView());
        return dialog;
    }

    @Test
    public void eachTabAsksForItsStatusAndShowsItsOrders() throws Exception {
        answerOrdersByStatus();
        // Starts on tab 1 and then visits 2, 3, 4 and 0, so each tab is checked after a switch
        // from another tab.
        OrderActivity activity = startOrders(1);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        String[] statuses = {null, "PENDING_PAYMENT", "PENDING_SHIPMENT", "SHIPPED", "RECEIVED"};
        // Expected status labels by tab. Tab 0 shows the same label as tab 3 because its
        // unfiltered request gets the SHIPPED order.
        String[] shown = {"待收货", "待付款", "待发货", "待收货", "待评价"};
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            pager.setCurrentItem(tab, false);
            layout(activity.getWindow().getDecorView());
            idle();
            View card = row(shownList(activity), 0);
            assertEquals("tab " + tab, shown[tab], text(card, R.id.status_tip));
            // The store name proves which order the tab shows. For example, tab 2 asks for
            // PENDING_SHIPMENT, 16 characters, so it must show 小店17.
            assertEquals("小店" + (1 + (statuses[tab] == null ? "SHIPPED" : statuses[tab]).length()),
                    text(card, R.id.shop_name));
            boolean asked = false;
            // Searches every list request so far, because a tab's request can go out before that
            // tab is shown.
            for (String body : bodiesTo("/mall/api/order/list")) {
                JSONObject json = parse(body);
                // Tab 0 must send no status key at all, while every other tab must send its exact
                // status.
                asked |= statuses[tab] == null ? !json.has("status") : statuses[tab].equals(json.optString("status"));
                if (tab == 4 && "RECEIVED".equals(json.optString("status"))) {
                    // The RECEIVED tab must also send isReviewed as false; the default of true
                    // makes a missing key fail.
                    assertEquals(false, json.optBoolean("isReviewed", true));
                }
            }
            assertTrue("tab " + tab + " asked for its orders", asked);
        }
        assertEquals("T1", sent.get(0)[2]);
        // The first list request pages from 1, not 0.
        assertEquals(1, parse(bodiesTo("/mall/api/order/list").get(0)).getJSONObject("pageable").optInt("pageNumber"));
    }

    @Test
    public void cancelAndReceiveSendTheOrderIdAndReload() throws Exception {
        answerOrdersByStatus();
        answer("/mall/api/order/cancel", "{\"code\":0}");
        answer("/mall/api/order/receive", "{\"code\":0}");
        OrderActivity pending = startOrders(1);
        View card = row(shownList(pending), 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_cancel_and_pay).getVisibility());
        // The count is taken before the click, so the await below only passes on a list request
        // sent after the cancel.
        int loads = bodiesTo("/mall/api/order/list").size();
        click(card.findViewById(R.id.btn_cancel_order));
        TestSupport.await(() -> bodiesTo("/mall/api/order/list").size() > loads);
        // The PENDING_PAYMENT tab's order has id 16, and the cancel request names it as orderId.
        assertEquals(16, parse(bodiesTo("/mall/api/order/cancel").get(0)).optLong("orderId"));

        OrderActivity shipped = startOrders(3);
        View shippedCard = row(shownList(shipped), 0);
        int shippedLoads = bodiesTo("/mall/api/order/list").size();
        click(shippedCard.findViewById(R.id.btn_confirm));
        TestSupport.await(() -> bodiesTo("/mall/api/order/list").size() > shippedLoads);
        // The SHIPPED tab's order has id 8.
        assertEquals(8, parse(bodiesTo("/mall/api/order/receive").get(0)).optLong("orderId"));
    }

    @Test
    public void failedCancelShowsTheServerMessageAndDoesNotReload() {
        answerOrdersByStatus();
        answer("/mall/api/order/cancel", "{\"code\":5,\"msg\":\"订单已发货\"}");
        OrderActivity activity = startOrders(1);
        View card = row(shownList(activity), 0);
        int loads = bodiesTo("/mall/api/order/list").size();
        click(card.findViewById(R.id.btn_cancel_order));
        // Waits until the server's msg is shown as a toast, then checks that no further list
        // request went out.
        TestSupport.await(() -> "订单已发货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(loads, bodiesTo("/mall/api/order/list").size());
    }

    @Test
    public void payOpensTheAlipayPageOfTheOrder() throws Exception {
        answerOrdersByStatus();
        // The pay flow takes token and orderId from this reply, and both must appear in the launch
        // URI.
        answer("/mall/api/yop/createOrder/v2", "{\"code\":0,\"data\":{\"token\":\"EP1\",\"orderId\":\"Y9\"}}");
        OrderActivity activity = startOrders(1);
        View card = row(shownList(activity), 0);
        click(card.findViewById(R.id.btn_pay));
        // Polls with peek rather than get, so the started intent is still there to read
        // afterwards.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The pay request names the order by its serial, SN16, not by its id.
        assertEquals("SN16", parse(bodiesTo("/mall/api/yop/createOrder/v2").get(0)).optString("orderSn"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertTrue(pay.getDataString(), pay.getDataString().startsWith("alipays://platformapi/startapp"));
        assertTrue(pay.getDataString(), pay.getDataString().contains("EP1") && pay.getDataString().contains("Y9"));
    }

    @Test
    public void deleteAsksFirstThenSendsTheOrderId() throws Exception {
        // One CANCELED order answers every tab, whatever the body asks for.
        answers.put("/mall/api/order/list", body -> "{\"code\":0,\"data\":{\"content\":["
                + order(30, "CANCELED", "WECHAT") + "]}}");
        answer("/mall/api/order/delete", "{\"code\":0}");
        OrderActivity activity = startOrders(0);
        View card = row(shownList(activity), 0);
        assertEquals("已取消", text(card, R.id.status_tip));
        click(card.findViewById(R.id.btn_delete_order));
        // Tapping delete must show a confirmation dialog first; nothing goes to the delete path
        // until its submit is tapped.
        Dialog dialog = shownDialog(activity, "IsRegisteredDialogFragment");
        assertEquals("确定删除该订单?", text(dialog.getWindow().getDecorView(), R.id.tv_reason));
        assertTrue(bodiesTo("/mall/api/order/delete").isEmpty());
        click(dialog.findViewById(R.id.tv_text_submit));
        TestSupport.await(() -> !bodiesTo("/mall/api/order/delete").isEmpty());
        assertEquals("30", parse(bodiesTo("/mall/api/order/delete").get(0)).optString("orderId"));
        // The dialog must also close after the delete has been sent.
        TestSupport.await(() -> !dialog.isShowing());
    }

    @Test
    public void cardOpensDetailLogisticsAndReview() {
        // Two orders in one list: row 0 is SHIPPED and has the logistics button, row 1 is RECEIVED
        // and has the review button.
        answers.put("/mall/api/order/list", body -> "{\"code\":0,\"data\":{\"content\":["
                + order(40, "SHIPPED", "BANK") + "," + order(41, "RECEIVED", "BANK") + "]}}");
        OrderActivity activity = startOrders(0);
        RecyclerView list = shownList(activity);
        click(row(list, 0));
        // getNextStartedActivity removes the intent it returns, so each later call reads only what
        // the next click started.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("40", detail.getStringExtra("orderId"));

        click(row(list, 0).findViewById(R.id.btn_wuliu_check));
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewMallDetails.class.getName(), logistics.getComponent().getClassName());
        assertEquals("wuliu", logistics.getStringExtra("type"));
        // The logistics address ends with the order id as nu.
        assertTrue(logistics.getStringExtra("url").endsWith("nu=40"));

        View received = row(list, 1);
        assertEquals("待评价", text(received, R.id.status_tip));
        click(received.findViewById(R.id.btn_comment));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluationOrderActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("41", review.getStringExtra("orderId"));
        // The review screen gets the order's items as a serializable list, here the single item
        // that order builds.
        assertEquals(1, ((List<?>) review.getSerializableExtra("orderItems")).size());
    }

    /**
     * Detail reply for order 50 of store 5, with one item of quantity 2 and two specifications.
     * Only the status varies between tests.
     */
    private static String detail(String status) {
        return "{\"code\":0,\"data\":{\"id\":50,\"sn\":\"SN50\",\"status\":\"" + status + "\",\"hasExpired\":false,"
                + "\"paymentType\":\"BANK\",\"consignee\":\"张三\",\"phone\":\"13800000000\",\"areaName\":\"广东深圳\","
                + "\"address\":\"科技路1号\",\"price\":99,\"freight\":6,\"amountPaid\":105,"
                + "\"store\":{\"id\":5,\"name\":\"好店\"},"
                + "\"orderItems\":[{\"id\":501,\"name\":\"茶具\",\"price\":49.5,\"quantity\":2,\"specifications\":[\"白\",\"大\"]}],"
                + "\"orderLogs\":[{\"name\":\"下单\",\"createdDate\":\"2024-01-01 10:00\"}]}}";
    }

    private OrderDetailActivity startDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", "50");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Waits until the store name 好店 shows, meaning the detail reply has been bound, before
        // laying out.
        TestSupport.await(() -> "好店".equals(((TextView) activity.findViewById(R.id.shop_name)).getText().toString()));
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void detailShowsTheOrderAndCancelReloadsIt() throws Exception {
        // The detail screens use the /shop-mall prefix, unlike the list's /mall paths, so answers
        // for one never reach the other.
        answer("/shop-mall/api/order/detail", detail("PENDING_PAYMENT"));
        answer("/shop-mall/api/order/cancel", "{\"code\":0}");
        OrderDetailActivity activity = startDetail();
        assertEquals("50", parse(bodiesTo("/shop-mall/api/order/detail").get(0)).optString("orderId"));
        assertEquals("张三", ((TextView) activity.findViewById(R.id.buyer_name)).getText().toString());
        // Shows price 99 with two decimals and a currency sign, not amountPaid 105.
        assertEquals("￥99.00", ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("SN50", ((TextView) activity.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_cancel_and_pay).getVisibility());
        RecyclerView goods = activity.findViewById(R.id.rv_goods);
        // Specifications follow the prefix, joined by a full-width comma.
        assertEquals("规格:白，大", text(row(goods, 0), R.id.goods_spec_name));

        // Swapped before the click, so the reload after a successful cancel returns CANCELED. That
        // status shows the delete group and hides cancel-and-pay.
        answer("/shop-mall/api/order/detail", detail("CANCELED"));
        click(activity.findViewById(R.id.btn_cancel_order));
        TestSupport.await(() -> activity.findViewById(R.id.ll_detele_order).getVisibility() == View.VISIBLE);
        assertEquals(50, parse(bodiesTo("/shop-mall/api/order/cancel").get(0)).optLong("orderId"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_cancel_and_pay).getVisibility());
    }

    @Test
    public void detailGoodsRowOpensTheRefundScreen() {
        answer("/shop-mall/api/order/detail", detail("PENDING_SHIPMENT"));
        OrderDetailActivity activity = startDetail();
        View goods = row(activity.findViewById(R.id.rv_goods), 0);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.group_refund).getVisibility());
        click(goods.findViewById(R.id.btn_refund));
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(RetundActivity.class.getName(), refund.getComponent().getClassName());
        // The refund screen gets item id 501 and its quantity, both as strings, rather than order
        // id 50.
        assertEquals("501", refund.getStringExtra("orderId"));
        assertEquals("2", refund.getStringExtra("quantity"));
    }

    @Test
    public void customerServiceListsTheStoreContactsAndDials() throws Exception {
        answer("/shop-mall/api/order/detail", detail("SHIPPED"));
        answer("/shop-mall/api/store/customer_service",
                "{\"code\":0,\"data\":[{\"name\":\"客服小王\",\"account\":\"13900000000\"}]}");
        OrderDetailActivity activity = startDetail();
        click(activity.findViewById(R.id.btn_call_phone));
        TestSupport.await(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("CustomerServiceDialogFragment") != null);
        // The customer service request names the store by store.id from the detail, here 5.
        assertEquals("5", parse(bodiesTo("/shop-mall/api/store/customer_service").get(0)).optString("storeId"));
        Dialog dialog = shownDialog(activity, "CustomerServiceDialogFragment");
        // The dialog lists its contacts in rv_return_reason.
        View contact = row(dialog.findViewById(R.id.rv_return_reason), 0);
        assertEquals("客服小王", text(contact, R.id.tv_customer_name));
        click(contact.findViewById(R.id.tv_customer_phone));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping the phone opens the dialer with the account as a tel URI; ACTION_DIAL does not
        // place the call itself.
        assertEquals("tel:13900000000", dial.getDataString());
    }

    @Test
    public void customerServiceTappedBeforeTheDetailArrivesWaitsForIt() throws Exception {
        // Holds the detail reply on the server thread until released, so the button is tapped
        // while the detail is still missing.
        CountDownLatch held = new CountDownLatch(1);
        answers.put("/shop-mall/api/order/detail", body -> {
            try {
                // The 20 second cap keeps a stuck test from holding the server thread forever.
                held.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return detail("SHIPPED");
        });
        answer("/shop-mall/api/store/customer_service",
                "{\"code\":0,\"data\":[{\"name\":\"客服小王\",\"account\":\"13900000000\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", "50");
        // Started directly instead of through startDetail, which would wait for the detail to
        // arrive.
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        try {
            click(activity.findViewById(R.id.btn_kefu));
        } finally {
            // Released in finally so the held server thread returns even when the click throws.
            held.countDown();
        }
        // With no detail there is no store id yet, and the first tap must send no customer service
        // request.
        assertTrue(bodiesTo("/shop-mall/api/store/customer_service").isEmpty());

        TestSupport.await(() -> "好店".equals(((TextView) activity.findViewById(R.id.shop_name)).getText().toString()));
        // Tapped again once the store name shows; this time the request must carry store id 5.
        click(activity.findViewById(R.id.btn_kefu));
        TestSupport.await(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("CustomerServiceDialogFragment") != null);
        assertEquals("5", parse(bodiesTo("/shop-mall/api/store/customer_service").get(0)).optString("storeId"));
    }

    /** Opens the review screen of order 60 for one item, 茶叶 with that id, laid out. */
    private static EvaluationOrderActivity openReview(long itemId) {
        // Built directly as the list's item bean, with only id and name set.
        com.pelbelia.mall.bean.OrderItemBean.DataBean.ContentBean.OrderItemsBean item =
                new com.pelbelia.mall.bean.OrderItemBean.DataBean.ContentBean.OrderItemsBean();
        item.setId(itemId);
        item.setName("茶叶");
        ArrayList<Object> items = new ArrayList<>();
        items.add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationOrderActivity.class);
        intent.putExtra("orderId", "60");
        intent.putExtra("orderItems", items);
        EvaluationOrderActivity activity = Robolectric.buildActivity(EvaluationOrderActivity.class, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void reviewSendsOneEntryPerItem() throws Exception {
        answer("/mall/api/review/add", "{\"code\":0}");
        EvaluationOrderActivity activity = openReview(61L);
        assertEquals("茶叶", text(row(activity.findViewById(R.id.rv_goods), 0), R.id.goods_name));
        click(activity.findViewById(R.id.bt_submit));
        // A successful reply finishes the screen, and only then is the request checked.
        TestSupport.await(activity::isFinishing);
        JSONObject review = parse(bodiesTo("/mall/api/review/add").get(0)).getJSONArray("reviews").getJSONObject(0);
        assertEquals(61, review.getLong("orderItemId"));
        // With no star tapped the score defaults to 5.
        assertEquals(5, review.getInt("score"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewSendsTheStarsAndTextEntered() throws Exception {
        answer("/mall/api/review/add", "{\"code\":0}");
        EvaluationOrderActivity activity = openReview(62L);
        View goods = row(activity.findViewById(R.id.rv_goods), 0);
        // Tapping the rating bar's second child sets a score of 2. The express score is not
        // touched and stays at its default of 5.
        click(((ViewGroup) goods.findViewById(R.id.rating_bar_send)).getChildAt(1));
        ((EditText) goods.findViewById(R.id.edit)).setText("包装很好");
        click(activity.findViewById(R.id.bt_submit));
        TestSupport.await(activity::isFinishing);
        JSONObject review = parse(bodiesTo("/mall/api/review/add").get(0)).getJSONArray("reviews").getJSONObject(0);
        assertEquals(62, review.getLong("orderItemId"));
        assertEquals(2, review.getInt("score"));
        assertEquals(5, review.getInt("expressScore"));
        assertEquals("包装很好", review.getString("content"));
    }

    @Test
    public void detailReviewSendsTheDetailItems() throws Exception {
        // A failing reply with code 5 must show its msg and leave the screen open.
        answer("/mall/api/review/add", "{\"code\":5,\"msg\":\"已评价\"}");
        // The detail review screen takes items of the detail bean type, not the list one.
        com.pelbelia.mall.bean.OrderDetailBean.DataBean.OrderItemsBean item =
                new com.pelbelia.mall.bean.OrderDetailBean.DataBean.OrderItemsBean();
        item.setId(71L);
        ArrayList<Object> items = new ArrayList<>();
        items.add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationOrderDetailActivity.class);
        intent.putExtra("orderId", "70");
        intent.putExtra("orderItems", items);
        EvaluationOrderDetailActivity activity =
                Robolectric.buildActivity(EvaluationOrderDetailActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.bt_submit));
        TestSupport.await(() -> "已评价".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject review = parse(bodiesTo("/mall/api/review/add").get(0)).getJSONArray("reviews").getJSONObject(0);
        assertEquals(71, review.getLong("orderItemId"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void webPageLoadsTheGivenAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewMallDetails.class);
        intent.putExtra("type", "wuliu");
        intent.putExtra("url", "https://m.kuaidi100.com/result.jsp?nu=40");
        WebViewMallDetails activity = Robolectric.buildActivity(WebViewMallDetails.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web);
        // The url extra is loaded into the web view unchanged.
        assertEquals("https://m.kuaidi100.com/result.jsp?nu=40", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void orderPopupShowsItsTextAndReportsSubmit() {
        // The popup only needs a host activity; OrderActivity is started here without extras.
        Activity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        OrderPopup popup = new OrderPopup(activity, "确定提交订单吗？");
        // An array so the anonymous callback can set the flag.
        boolean[] submitted = {false};
        popup.setPopDismissCancelCallback(new OrderPopup.CancelPrivacyCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSubmit() {
                submitted[0] = true;
            }
        });
        popup.show();
        idle();
        assertEquals("确定提交订单吗？", text(popup, R.id.tv_privacy_content));
        click(popup.findViewById(R.id.tv_text_submit));
        // Tapping submit must reach the registered callback's onSubmit.
        assertTrue(submitted[0]);
    }
}
