/*
 * Runs the mall's cart tab and its order confirmation screen under Robolectric against a local
 * MockWebServer, checking both what each screen sends and what it shows. Each test first queues
 * reply bodies by request path with reply(). It then drives the screen with clicks and waits for
 * its requests with take(), which idles the main looper so replies get handled. Replies last for
 * the whole test, with each path repeating its last body, and the token saved in setUp is expected
 * back on several requests. Cart tests start from hostCart; order tests start ConfirmOrderActivity
 * through confirmOrder, with a body built by checkout().
 */
package com.dormeren.mall.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeren.mall.R;
import com.dormeren.mall.EperMallMainActivity;
import com.dormeren.weichat.TestSupport;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.mall.activity.YoupinBuyerAddressActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The cart (ShopCarFragment) and the order confirmation with its payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h4000dp")
public class CartOrderTest {

    /**
     * Each cart item has a cart-item id (501 and up), a quantity, a price and a sku with its own
     * id (9001 and up). Only the apple has specification values, and only the expired item has
     * isMarketable false.
     */
    private static final String ITEM_APPLE = "{\"id\":501,\"quantity\":2,\"price\":\"10.00\",\"isActive\":true,"
            + "\"isMarketable\":true,\"sku\":{\"id\":9001,\"productId\":71,\"name\":\"苹果\",\"thumbnail\":\"\","
            + "\"specificationValues\":[{\"value\":\"红\"},{\"value\":\"5斤\"}]}}";
    private static final String ITEM_PEAR = "{\"id\":502,\"quantity\":1,\"price\":\"8.00\",\"isActive\":true,"
            + "\"isMarketable\":true,\"sku\":{\"id\":9002,\"productId\":72,\"name\":\"梨\",\"thumbnail\":\"\"}}";
    private static final String ITEM_EXPIRED = "{\"id\":503,\"quantity\":1,\"price\":\"6.00\",\"isActive\":true,"
            + "\"isMarketable\":false,\"sku\":{\"id\":9003,\"productId\":73,\"name\":\"桃\",\"thumbnail\":\"\"}}";
    private static final String ITEM_TEA = "{\"id\":601,\"quantity\":1,\"price\":\"50.00\",\"isActive\":true,"
            + "\"isMarketable\":true,\"sku\":{\"id\":9101,\"productId\":81,\"name\":\"茶\",\"thumbnail\":\"\"}}";
    /**
     * One store holding the apple (2 × 10.00), the pear (1 × 8.00) and the unsellable item. The
     * subtotals the tests reply with follow these numbers; for example, the two sellable items
     * give 2 × 10 + 1 × 8 = 28.
     */
    private static final String CART = "{\"code\":0,\"data\":[{\"id\":31,\"name\":\"果园店\",\"cartItemList\":["
            + ITEM_APPLE + "," + ITEM_PEAR + "," + ITEM_EXPIRED + "]}]}";
    /**
     * Two stores with one sellable item each, so choosing all picks goods from both.
     */
    private static final String CART_TWO_STORES = "{\"code\":0,\"data\":[{\"id\":31,\"name\":\"果园店\",\"cartItemList\":["
            + ITEM_APPLE + "]},{\"id\":32,\"name\":\"茶庄\",\"cartItemList\":[" + ITEM_TEA + "]}]}";

    /**
     * A default receiver with id 7, which the order tests expect back as the receiverId string
     * "7".
     */
    private static final String RECEIVER = "{\"id\":7,\"consignee\":\"张三\",\"phone\":\"13800000000\","
            + "\"areaName\":\"浙江省杭州市\",\"address\":\"文一路1号\",\"isDefault\":true}";
    /**
     * Three payment types; WECHAT has isShow false, so the screen lists only ALIPAY and BANK, in
     * that order.
     */
    private static final String PAY_TYPES = "[{\"type\":\"ALIPAY\",\"isShow\":true},{\"type\":\"WECHAT\",\"isShow\":false},"
            + "{\"type\":\"BANK\",\"isShow\":true}]";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reply bodies keyed by path; reply() fills this map and the dispatcher reads it on the
     * server's thread.
     */
    private final Map<String, Deque<String>> replies = new HashMap<>();
    private MockWebServer server;
    /**
     * Kept from confirmOrder so a test can later pause and resume that same screen.
     */
    private ActivityController<ConfirmOrderActivity> confirmScreen;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        // Saved after the clear, so the screens' requests carry it, as the token header checks
        // expect.
        SharePrefUtil.saveString(context, "token", "tok");
        server = TestSupport.startServer();
        // Matches the exact path, so a request with a query string would miss its entry; a path
        // with no queue, or an emptied one, gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Deque<String> queue = replies.get(request.getPath());
                if (queue == null || queue.isEmpty()) {
                    return new MockResponse().setResponseCode(404);
                }
                // Takes the head while more than one body remains and only peeks at the last. For
                // example, with bodies A and B, the first request gets A and every later one gets
                // B.
                String body = queue.size() > 1 ? queue.poll() : queue.peek();
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    /** Answers path with these bodies in turn, the last one from then on. */
    private void reply(String path, String... bodies) {
        // Replaces any earlier queue for this path, so a later reply() call drops any bodies not
        // yet sent.
        Deque<String> queue = new ArrayDeque<>();
        for (String body : bodies) {
            queue.add(body);
        }
        replies.put(path, queue);
    }

    /**
     * The next request sent to path; requests to other paths before it are skipped. The main
     * looper runs meanwhile, since each reply is handled there before the next request goes out.
     */
    private RecordedRequest take(String path) throws InterruptedException {
        // Waits up to 20 seconds in all, polling the server every 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            RecordedRequest request = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (request == null) {
                // While nothing has arrived, the main looper is idled, which lets a pending reply
                // be handled and the next request go out.
                shadowOf(Looper.getMainLooper()).idle();
            } else if (path.equals(request.getPath())) {
                // A request to another path is consumed and lost to later take calls, so waits for
                // several paths must follow the order in which the requests go out.
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    private static JSONObject json(RecordedRequest request) throws Exception {
        // Reading the body empties okio's buffer, so a request's body can be parsed only once;
        // tests keep the parsed object instead.
        return new JSONObject(request.getBody().readUtf8());
    }

    /**
     * Runs pending work, window layout passes included, so list rows exist. The screen the class asks
     * for is tall enough for a whole cart: the window's own passes, which may come at any idle, lay
     * it out at that size.
     */
    private static void settle() {
        // Idling for 50 ms also advances the looper clock, so work posted with a delay inside that
        // span runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // callers settle first; an unbound row throws NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        // Idles after the click so its handlers, and anything they post, run before the test reads
        // the screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches only the activity's window, so views in a dialog's own window are not found
        // here.
        return text(activity.getWindow().getDecorView(), id);
    }

    // ---- cart ----

    /** The mall's main screen on its cart tab. */
    private Activity hostCart() throws Exception {
        // with the permissions it asks for at start granted
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // setup() takes the activity through create, start and resume and makes it visible before
        // the tab changes.
        Activity host = Robolectric.buildActivity(EperMallMainActivity.class).setup().get();
        // Clicking layout_message is what brings up the cart and sends its request, whose body
        // must be an empty JSON object.
        click(host.findViewById(R.id.layout_message));
        assertEquals("{}", take("/eper-mall/api/cart/current").getBody().readUtf8());
        // Waits until the list has at least one store row besides its footer.
        TestSupport.await(() -> storeRows(host) > 0);
        settle();
        return host;
    }

    private static int storeRows(Activity host) {
        RecyclerView list = host.findViewById(R.id.rv_shop_car);
        // The adapter's last row is the footer, so one is taken off; for example, one store gives
        // 2 − 1 = 1. With no adapter yet, the count is 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    /** Scrolls the cart down to its footer, the unsellable items. */
    private static void toFooter(Activity host) {
        RecyclerView list = host.findViewById(R.id.rv_shop_car);
        // Scrolling there first makes sure the footer's holder is bound before its views are read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** The item row at index in the store row at storePosition. */
    private static View cartItem(Activity host, int storePosition, int index) {
        // Each store row holds its own goods list, so an item is found by store position first,
        // then by item index.
        RecyclerView goods = row(host.findViewById(R.id.rv_shop_car), storePosition).findViewById(R.id.rv_goods);
        return row(goods, index);
    }

    @Test
    public void changingAQuantitySendsModifyAndShowsTheNewSubtotal() throws Exception {
        reply("/eper-mall/api/cart/current", CART);
        // The first subtotal request gets 20 and every later one gets 30: 2 × 10.00 before the
        // change and 3 × 10.00 after it.
        reply("/eper-mall/api/cart/subtotal", "{\"code\":0,\"data\":{\"subtotal\":\"20\"}}",
                "{\"code\":0,\"data\":{\"subtotal\":\"30\"}}");
        reply("/eper-mall/api/cart/modify", "{\"code\":0}");
        Activity host = hostCart();
        // The apple's two specification values are joined with a comma.
        assertEquals("红,5斤", text(cartItem(host, 0, 0), R.id.tv_guige));

        // Choosing an item asks the server for the subtotal of only the chosen skus.
        click(cartItem(host, 0, 0).findViewById(R.id.iv_choose_goods));
        assertEquals("[9001]", json(take("/eper-mall/api/cart/subtotal")).getJSONArray("skuIds").toString());
        // The screen shows the reply's 20 with two decimals after ¥.
        TestSupport.await(() -> "¥20.00".equals(text(host, R.id.tv_total_price)));

        click(cartItem(host, 0, 0).findViewById(R.id.btnIncrease));
        // The increase goes out as a modify request carrying the sku id, not cart-item id 501, and
        // the new quantity 2 + 1 = 3.
        RecordedRequest modifyRequest = take("/eper-mall/api/cart/modify");
        assertEquals("tok", modifyRequest.getHeader("token"));
        JSONObject modify = json(modifyRequest);
        assertEquals(9001, modify.getInt("skuId"));
        assertEquals(3, modify.getInt("quantity"));
        // Only the second subtotal reply holds 30, so a new subtotal request follows a successful
        // modify.
        TestSupport.await(() -> "¥30.00".equals(text(host, R.id.tv_total_price)));
        settle();
        // Read after settling, once the list has rebound the row.
        assertEquals("3", text(cartItem(host, 0, 0), R.id.etAmount));

        // the minus button stops at 1: the pear (quantity 1) sends nothing
        int sent = server.getRequestCount();
        click(cartItem(host, 0, 1).findViewById(R.id.btnDecrease));
        // 200 ms of idling gives any request time to go out, had one been sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // getRequestCount counts every request the server has received, taken or not. The ¥30.00
        // wait means none was still on its way, so a rise here could only come from the decrease
        // click.
        assertEquals(sent, server.getRequestCount());
    }

    @Test
    public void checkoutFromTheCartSendsTheChosenCartItems() throws Exception {
        reply("/eper-mall/api/cart/current", CART);
        // 28 = 2 × 10.00 + 1 × 8.00, the two sellable items.
        reply("/eper-mall/api/cart/subtotal", "{\"code\":0,\"data\":{\"subtotal\":\"28\"}}");
        Activity host = hostCart();
        // the unsellable item is listed apart and takes no part in selection
        toFooter(host);
        // Only the item with isMarketable false is counted here.
        assertEquals("失效商品1件", text(host, R.id.tv_shixiao_number));

        click(host.findViewById(R.id.linear_choose_all));
        RecordedRequest subtotal = take("/eper-mall/api/cart/subtotal");
        assertEquals("tok", subtotal.getHeader("token"));
        // Choosing all takes only the sellable skus 9001 and 9002, never 9003.
        assertEquals("[9001,9002]", json(subtotal).getJSONArray("skuIds").toString());
        TestSupport.await(() -> "¥28.00".equals(text(host, R.id.tv_total_price)));

        click(host.findViewById(R.id.bt_submit));
        // getNextStartedActivity also removes the intent from the shadow's record, so a second
        // call would not return it again.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shopcar", next.getStringExtra("type"));
        // The checkout passes cart-item ids 501 and 502, not sku ids, and the extra must hold
        // Integer elements to equal this list.
        assertEquals(new ArrayList<>(Arrays.asList(501, 502)), next.getSerializableExtra("cartItemIds"));
    }

    @Test
    public void checkoutIsRefusedWithNothingChosenOrWithItemsOfTwoStores() throws Exception {
        reply("/eper-mall/api/cart/current", CART_TWO_STORES);
        reply("/eper-mall/api/cart/subtotal", "{\"code\":0,\"data\":{\"subtotal\":\"60\"}}");
        Activity host = hostCart();

        // Nothing is chosen yet, so the first submit is refused with a toast.
        click(host.findViewById(R.id.bt_submit));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        // null here means no screen was started.
        assertNull(shadowOf(host).getNextStartedActivity());

        click(host.findViewById(R.id.linear_choose_all));
        // With goods from both stores chosen, the submit is refused for mixing stores.
        click(host.findViewById(R.id.bt_submit));
        assertEquals("暂不支持多个店铺的商品一起结算", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void deletingSendsTheChosenSkusAndClearingSendsTheInvalidOnes() throws Exception {
        reply("/eper-mall/api/cart/current", CART);
        // 8 = 1 × 8.00, the pear alone once it is chosen.
        reply("/eper-mall/api/cart/subtotal", "{\"code\":0,\"data\":{\"subtotal\":\"8\"}}");
        reply("/eper-mall/api/cart/remove", "{\"code\":0}");
        Activity host = hostCart();

        // Edit mode replaces the checkout bar with the delete bar.
        click(host.findViewById(R.id.tv_edit_goods));
        assertEquals(View.VISIBLE, host.findViewById(R.id.linear_delete).getVisibility());
        click(cartItem(host, 0, 1).findViewById(R.id.iv_choose_goods));
        click(host.findViewById(R.id.tv_delete));
        // Delete sends the chosen items by sku id.
        assertEquals("[9002]", json(take("/eper-mall/api/cart/remove")).getJSONArray("skuIds").toString());
        // success reloads the cart and leaves edit mode
        take("/eper-mall/api/cart/current");
        // The reload is answered with the same CART, since the fake server keeps no state, so only
        // the bar switch is checked.
        TestSupport.await(() -> host.findViewById(R.id.linear_delete).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_jiesuan).getVisibility());

        toFooter(host);
        // Clearing from the footer sends the unsellable item's sku without anything being chosen.
        click(host.findViewById(R.id.tv_empty));
        assertEquals("[9003]", json(take("/eper-mall/api/cart/remove")).getJSONArray("skuIds").toString());
    }

    // ---- confirm order ----

    private static String checkout(String deductionEp, String receiver, String payTypes) {
        // Builds a checkout reply with one order of one item (2 × 10.00 = 20.00) and two shipping
        // methods, id 3 then id 4. deductionEp is inserted as raw JSON, and a null receiver leaves
        // defaultReceiver out.
        return "{\"code\":0,\"data\":{" + (receiver == null ? "" : "\"defaultReceiver\":" + receiver + ",")
                + "\"orders\":[{\"order\":{\"store\":{\"name\":\"果园店\"},\"quantity\":2,\"freight\":\"0.00\","
                + "\"orderItems\":[{\"id\":1,\"thumbnail\":\"\",\"name\":\"苹果\",\"price\":\"10.00\",\"quantity\":2,"
                + "\"subtotal\":\"20.00\",\"deductionEp\":" + deductionEp + ",\"specifications\":[\"红\"]}]},"
                + "\"shippingMethods\":[{\"id\":3,\"name\":\"快递\"},{\"id\":4,\"name\":\"自提\"}]}],"
                + "\"totalAmount\":\"20.00\",\"paymentType\":" + payTypes + "}}";
    }

    private ConfirmOrderActivity confirmOrder(String checkoutReply) throws Exception {
        // Set before the screen is built, since building it sends the checkout request at once.
        reply("/mall/api/order/checkout", checkoutReply);
        // All extras are strings, and anchorId comes back in the order as cmfUserId.
        Intent intent = new Intent(context, ConfirmOrderActivity.class)
                .putExtra("type", "goodsdetail").putExtra("skuId", "11").putExtra("quantity", "2")
                .putExtra("anchorId", "5");
        confirmScreen = Robolectric.buildActivity(ConfirmOrderActivity.class, intent);
        ConfirmOrderActivity activity = confirmScreen.setup().get();
        JSONObject body = json(take("/mall/api/order/checkout"));
        assertEquals("11", body.getString("skuId"));
        // A non-empty shop name shows the checkout reply has been applied to the screen.
        TestSupport.await(() -> text(activity, R.id.shop_name).length() > 0);
        settle();
        return activity;
    }

    private void replyPayment() {
        // Order creation returns order number SN1, and the gateway call returns token T and
        // orderId O, which the payment steps pass on.
        reply("/mall/api/order/create", "{\"code\":0,\"data\":{\"orderSns\":[\"SN1\"]}}");
        reply("/mall/api/yop/createOrder/v2", "{\"code\":0,\"data\":{\"token\":\"T\",\"orderId\":\"O\"}}");
    }

    @Test
    public void placingAnOrderSendsAddressShippingAndPaymentTypeAndPaysByBank() throws Exception {
        ConfirmOrderActivity activity = confirmOrder(checkout("0", RECEIVER, PAY_TYPES));
        assertEquals("张三", text(activity, R.id.tv_user_name));
        // The address line is areaName followed directly by address.
        assertEquals("浙江省杭州市文一路1号", text(activity, R.id.tv_user_adress));
        // The first shipping method is chosen by default.
        assertEquals("快递", text(activity, R.id.tv_express_delivery));
        RecyclerView pay = activity.findViewById(R.id.rv_pay);
        // the hidden WeChat type is left out
        assertEquals(2, pay.getAdapter().getItemCount());
        // Row 1 is BANK, shown under its own label.
        assertEquals("剧豆快捷支付", text(row(pay, 1), R.id.tv_pay_name));

        replyPayment();
        // Only the bank path asks getUrl; its data is the address the web view opens.
        reply("/mall/api/yop/getUrl", "{\"code\":0,\"data\":\"https://pay.example/bank?o=O\"}");
        click(row(pay, 1));
        ((EditText) activity.findViewById(R.id.edit_remarks)).setText(" 尽快发货 ");
        // The memo is sent without the spaces typed around it.
        click(activity.findViewById(R.id.tv_place_order));

        RecordedRequest create = take("/mall/api/order/create");
        assertEquals("tok", create.getHeader("token"));
        JSONObject body = json(create);
        assertEquals("11", body.getString("skuId"));
        assertEquals("2", body.getString("quantity"));
        // The receiver is the checkout's defaultReceiver id 7.
        assertEquals("7", body.getString("receiverId"));
        assertEquals("3", body.getString("shippingMethodId"));
        assertEquals("BANK", body.getString("paymentType"));
        // anchorId 5 from the intent is sent as cmfUserId.
        assertEquals("5", body.getString("cmfUserId"));
        assertEquals("尽快发货", body.getString("memo"));
        // With deductionEp 0 and no box checked, no deductionType is sent at all.
        assertFalse(body.has("deductionType"));
        // The gateway order is created for the first number in orderSns.
        assertEquals("SN1", json(take("/mall/api/yop/createOrder/v2")).getString("orderSn"));
        // The getUrl body is key=value text, not JSON, so it is read as a plain string.
        assertEquals("token=T&orderId=O", take("/mall/api/yop/getUrl").getBody().readUtf8());

        // The bank path finishes the confirm screen, and the started intent is read once it has.
        TestSupport.await(activity::isFinishing);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pay.example/bank?o=O", web.getStringExtra("url"));
    }

    @Test
    public void alipayOpensAlipayWithTheGatewayOrderIdAndWechatClosesTheScreen() throws Exception {
        ConfirmOrderActivity alipay = confirmOrder(checkout("0", RECEIVER, PAY_TYPES));
        replyPayment();
        // No pay row is clicked, so the first listed type, ALIPAY, is the one sent.
        click(alipay.findViewById(R.id.tv_place_order));
        assertEquals("ALIPAY", json(take("/mall/api/order/create")).getString("paymentType"));
        take("/mall/api/yop/createOrder/v2");
        TestSupport.await(alipay::isFinishing);
        Intent intent = shadowOf(alipay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        String uri = intent.getData().toString();
        // The Alipay path starts a view intent with the alipays scheme instead of the web view.
        assertTrue(uri, uri.startsWith("alipays://platformapi/startapp?"));
        // The launch data carries the gateway token as epay, the gateway orderId, and the order
        // number as payId.
        assertTrue(uri, uri.contains("{\"epay\":\"T\",\"orderId\":\"O\",\"payId\":\"SN1\"}"));

        // The payment replies set above still apply, since replies last the whole test.
        ConfirmOrderActivity wechat = confirmOrder(checkout("0", RECEIVER,
                "[{\"type\":\"WECHAT\",\"isShow\":true}]"));
        click(wechat.findViewById(R.id.tv_place_order));
        assertEquals("WECHAT", json(take("/mall/api/order/create")).getString("paymentType"));
        take("/mall/api/yop/createOrder/v2");
        TestSupport.await(wechat::isFinishing);
        // The WeChat path finishes the screen without starting any screen here.
        assertNull(shadowOf(wechat).getNextStartedActivity());
    }

    @Test
    public void choosingShippingRepricesAndTheChosenDeductionIsSent() throws Exception {
        // A deductionEp of 5 on the line shows the deduction row, with the amount printed as 5.0.
        ConfirmOrderActivity activity = confirmOrder(checkout("5", RECEIVER, PAY_TYPES));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_choose_dou).getVisibility());
        assertEquals("可用5.0剧豆抵扣", text(activity, R.id.tv_judou));

        // Changing the shipping method reprices the order through calculate. Its total of 18
        // differs from the checkout's 20, so the label proves the new price was applied.
        reply("/mall/api/order/calculate", "{\"code\":0,\"data\":{\"totalAmount\":\"18\","
                + "\"orders\":[{\"orderItems\":[{\"deductionEp\":5}]}]}}");
        click(activity.findViewById(R.id.ll_express));
        // The shipping sheet is a DialogFragment tagged ShowDialog. Its window is not laid out by
        // the activity's passes, so it is measured and laid out by hand at 1080 × 1000 so that its
        // list rows exist.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShowDialog");
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        sheetView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        sheetView.layout(0, 0, 1080, 1000);
        // Row 1 is the second method, the one with id 4.
        click(row(sheetView.findViewById(R.id.rv_express), 1));
        click(sheetView.findViewById(R.id.tv_text_submit));
        assertEquals("自提", text(activity, R.id.tv_express_delivery));
        // The calculate request names the new method and keeps receiver 7.
        JSONObject calculate = json(take("/mall/api/order/calculate"));
        assertEquals("4", calculate.getString("shippingMethodId"));
        assertEquals("7", calculate.getString("receiverId"));
        // This screen's price uses the full-width ￥, a different character from the cart's ¥.
        TestSupport.await(() -> "￥18.00".equals(text(activity, R.id.tv_goods_price_total)));

        replyPayment();
        // Checking the box is what adds deductionType CASH_EP to the order.
        click(activity.findViewById(R.id.chk_xianjindou));
        click(activity.findViewById(R.id.tv_place_order));
        JSONObject create = json(take("/mall/api/order/create"));
        assertEquals("4", create.getString("shippingMethodId"));
        assertEquals("CASH_EP", create.getString("deductionType"));
    }

    @Test
    public void aRefusedCheckoutShowsTheMessageAndTheShippingRowOpensNothing() throws Exception {
        // This reply with code 1 is a refusal, and its msg is shown as a toast.
        reply("/mall/api/order/checkout", "{\"code\":1,\"msg\":\"商品已下架\"}");
        Intent intent = new Intent(context, ConfirmOrderActivity.class)
                .putExtra("type", "goodsdetail").putExtra("skuId", "11").putExtra("quantity", "2");
        // Built without keeping the controller, since this test never pauses or resumes the
        // screen.
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        take("/mall/api/order/checkout");
        TestSupport.await(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));

        click(activity.findViewById(R.id.ll_express));
        // No fragment under ShowDialog means no sheet was opened.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ShowDialog"));
    }

    @Test
    public void anAddressPickedOnTheConfirmScreenIsTheOneTheOrderSends() throws Exception {
        ConfirmOrderActivity activity = confirmOrder(checkout("0", RECEIVER, PAY_TYPES));
        click(activity.findViewById(R.id.rl_adress));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoupinBuyerAddressActivity.class.getName(), pick.getComponent().getClassName());

        // back from the picker: its result, then onResume's checkout, which names the default receiver
        reply("/mall/api/receiver/detail", "{\"code\":0,\"data\":{\"consignee\":\"李四\",\"phone\":\"13900000000\","
                + "\"areaName\":\"上海市\",\"address\":\"南京路2号\",\"isDefault\":false}}");
        // The store name is swapped so the second checkout's answer can be told apart from the
        // first on screen.
        reply("/mall/api/order/checkout", checkout("0", RECEIVER, PAY_TYPES).replace("果园店", "茶庄"));
        // Pausing first matches the real order of events: the result arrives while the screen is
        // paused, before onResume.
        confirmScreen.pause();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("receiverId", "8").putExtra("isDefault", false));
        confirmScreen.resume();
        take("/mall/api/order/checkout");
        // Both the new checkout reply and the receiver detail must be shown before ordering.
        TestSupport.await(() -> "茶庄".equals(text(activity, R.id.shop_name)) && "李四".equals(text(activity, R.id.tv_user_name)));

        replyPayment();
        click(activity.findViewById(R.id.tv_place_order));
        // The picked receiver 8 wins over the checkout's defaultReceiver 7.
        assertEquals("8", json(take("/mall/api/order/create")).getString("receiverId"));
    }

    @Test
    public void withoutAnAddressTheUserPicksOneAndItsDetailIsShown() throws Exception {
        // Without a defaultReceiver, the screen shows the add-address row and a prompt dialog
        // tagged ShowDialog.
        ConfirmOrderActivity activity = confirmOrder(checkout("0", null, PAY_TYPES));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_adress).getVisibility());
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShowDialog");
        // The prompt has its own window, so its views are found through the dialog rather than the
        // activity.
        View promptView = prompt.getDialog().findViewById(R.id.tv_title).getRootView();
        assertEquals("请先设置收货地址", text(promptView, R.id.tv_title));

        // Submitting the prompt opens the address picker.
        click(promptView.findViewById(R.id.tv_text_submit));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoupinBuyerAddressActivity.class.getName(), pick.getComponent().getClassName());

        reply("/mall/api/receiver/detail", "{\"code\":0,\"data\":{\"consignee\":\"李四\",\"phone\":\"13900000000\","
                + "\"areaName\":\"上海市\",\"address\":\"南京路2号\",\"isDefault\":false}}");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("receiverId", "9").putExtra("isDefault", false));
        // The picked id and default flag from the result are sent to receiver/detail; the detail
        // reply, not the picker, supplies the name and address shown.
        JSONObject detail = json(take("/mall/api/receiver/detail"));
        assertEquals("9", detail.getString("receiverId"));
        assertFalse(detail.getBoolean("isDefault"));
        TestSupport.await(() -> "李四".equals(text(activity, R.id.tv_user_name)));
        assertEquals("上海市南京路2号", text(activity, R.id.tv_user_adress));
        // The default tag is hidden because the detail's isDefault is false.
        assertEquals(View.GONE, activity.findViewById(R.id.tag_default).getVisibility());
    }
}
