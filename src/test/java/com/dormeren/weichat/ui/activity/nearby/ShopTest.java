/*
 * Exercises the store page, the store's goods list and the goods page under Robolectric, each
 * built from the intent its caller would send. They run against a MockWebServer with a reply queue
 * for each path. A test queues bodies with answer before the action that sends a request. The
 * dispatcher pops one body per request, records every request under the same lock, and returns 404
 * when nothing is queued. Assertions read recorded requests by exact path through request or
 * requestOrNull, wait for rendered text through TestSupport.await, and force RecyclerView layout
 * through row so list cells can be inspected.
 */
package com.dormeren.weichat.ui.activity.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelbelia.common.config.SharePrefUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The store page, the store's goods list and the goods page, started as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /** Replies by request path, in order; the store page asks for three things at once. */
    private final Map<String, Queue<String>> replies = new HashMap<>();
    /**
     * Every request the dispatcher saw, in arrival order. It is guarded by the replies lock,
     * because the server thread appends while test code reads.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        Fresco.initialize(context);
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // One lock guards both replies and requests, since the dispatcher runs on the
                // server's threads while answer and requestOrNull run on the test thread.
                synchronized (replies) {
                    requests.add(request);
                    Queue<String> queue = replies.get(request.getPath());
                    // Each body is used once. A path that was never scripted, or whose queue is
                    // spent, gets a 404 instead.
                    String body = queue == null || queue.isEmpty() ? null : queue.poll();
                    return body == null ? new MockResponse().setResponseCode(404)
                            : new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
                }
            }
        });
        // The stored token and phone make the user logged in, and the phone is what a received
        // coupon is posted with.
        SharePrefUtil.saveString(context, "token", "tk1");
        SharePrefUtil.saveString(context, "phoneNumber", "13800000000");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    @Test
    public void storePageShowsDetailsCouponsAndGoodsAndReceivesACouponForTheStoredPhone() throws Exception {
        // Queued before the page is built, since each of its three starting requests takes one
        // body as it arrives.
        answer("/shop/api/store/storeDetail", "{\"code\":0,\"name\":\"老王水果店\",\"address\":\"江汉路1号\","
                + "\"door_img\":\"\",\"description\":\"水果\",\"businessHours\":\"\",\"notice\":\"满百包邮\","
                + "\"mobile\":\"02788886666\",\"latitude\":\"30.5\",\"longitude\":\"114.3\"}");
        answer("/shop/api/epProduct/list", goods(1, 2));
        answer("/shop/api/coupon/getCouponListByStroeId", "{\"code\":0,\"couponList\":["
                + "{\"couponId\":\"c1\",\"amount\":\"10\",\"withAmount\":\"100\",\"validEndTime\":\"2026-12-31\",\"status\":\"0\"}]}");
        ShopDetailsActivity page = Robolectric.buildActivity(ShopDetailsActivity.class, storeIntent()).setup().get();

        TestSupport.await(() -> "老王水果店".equals(text(page, R.id.tv_shop_name)));
        assertEquals("江汉路1号", text(page, R.id.tv_dizhi));
        // The distance comes straight from the intent's extra and is shown as passed.
        assertEquals("1.5km", text(page, R.id.tv_distance));
        assertEquals("满百包邮", text(page, R.id.tv_gonggao_line1));
        RecyclerView coupons = page.findViewById(R.id.rv_coupon);
        TestSupport.await(() -> "10".equals(rowText(coupons, 0, R.id.tv_coupon_money)));
        // The coupon's withAmount 100 is shown as 满100, while amount 10 shows bare.
        assertEquals("满100", rowText(coupons, 0, R.id.tv_man_money));
        // the footer: default hours when the store gives none, its scope and its goods strip
        assertEquals(" 06:00 - 22:30", text(page, R.id.tv_yingyeshijian));
        assertEquals("水果", text(page, R.id.tv_jingyingfanwei));
        RecyclerView goods = page.findViewById(R.id.rv_nearby_shops);
        TestSupport.await(() -> "商品1".equals(rowText(goods, 0, R.id.tv_classifyName)));
        // The detail request posts the store id taken from the intent's storeId extra.
        JSONObject detail = new JSONObject(request("/shop/api/store/storeDetail").getBody().readUtf8());
        assertEquals("s1", detail.getString("storeId"));

        // The receive reply is queued before the tap; otherwise the dispatcher would answer 404.
        answer("/shop/api/coupon/receiveCoupon", "{\"code\":0,\"msg\":\"领取成功\"}");
        row(coupons, 0).findViewById(R.id.bt_lingqu).performClick();
        TestSupport.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject receive = new JSONObject(request("/shop/api/coupon/receiveCoupon").getBody().readUtf8());
        // The coupon is received with the store id as assignedBy, the coupon id from the list and
        // the stored phone number.
        assertEquals("s1", receive.getString("assignedBy"));
        assertEquals("c1", receive.getString("couponId"));
        assertEquals("13800000000", receive.getString("mobile"));

        // "see more" opens the store's goods list, a goods cell its page
        page.findViewById(R.id.tv_see_more_shops_goods).performClick();
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopGoodsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("s1", more.getStringExtra("id"));
        // goods(1, 2) made ids g1 and g2, so the second cell opens the goods page with g2.
        row(goods, 1).performClick();
        assertEquals("g2", shadowOf(page).getNextStartedActivity().getStringExtra("goodsId"));
    }

    @Test
    public void collectAndUncollectFlipTheIcon() throws Exception {
        ShopDetailsActivity page = Robolectric.buildActivity(ShopDetailsActivity.class, storeIntent()).setup().get();
        ImageView collect = page.findViewById(R.id.iv_collect);

        // Add and remove each get a single reply, queued right before their tap, because a queued
        // body is used only once.
        answer("/shop/api/storeFavorite/add", "{\"code\":0,\"msg\":\"\"}");
        click(collect);
        // The icon is compared by the drawable resource it was created from. It is awaited because
        // it flips only after the reply.
        TestSupport.await(() -> icon(collect) == R.drawable.icon_collection_slected);
        assertEquals("s1", new JSONObject(request("/shop/api/storeFavorite/add").getBody().readUtf8()).getString("storeId"));

        answer("/shop/api/storeFavorite/remove", "{\"code\":0,\"msg\":\"\"}");
        click(collect);
        TestSupport.await(() -> icon(collect) == R.drawable.icon_collection_narmal);
        assertEquals("s1", new JSONObject(request("/shop/api/storeFavorite/remove").getBody().readUtf8()).getString("storeId"));
    }

    @Test
    public void collectWithoutLoginOpensTheLoginScreenAndSendsNothing() {
        // An empty token counts as logged out.
        SharePrefUtil.saveString(context, "token", "");
        ShopDetailsActivity page = Robolectric.buildActivity(ShopDetailsActivity.class, storeIntent()).setup().get();
        click(page.findViewById(R.id.iv_collect));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
        // requestOrNull checks the recorded list right away, with no waiting.
        assertNull(requestOrNull("/shop/api/storeFavorite/add"));
    }

    @Test
    public void storeGoodsLoadTheNextPageWithoutReloadingTheFirst() throws Exception {
        // Two bodies are queued on one path: the first request gets ten goods (g1 to g10) and the
        // second gets three (g11 to g13).
        answer("/mall/api/epProduct/list", goods(1, 10), goods(11, 3));
        Intent intent = new Intent(context, ShopGoodsActivity.class).putExtra("id", "s1");
        ShopGoodsActivity page = Robolectric.buildActivity(ShopGoodsActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_shop_goods);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        // The list call posts the store id as id and a pageable block whose pages are numbered
        // from 1.
        JSONObject first = new JSONObject(TestSupport.takeRequest(server).getBody().readUtf8());
        assertEquals("s1", first.getString("id"));
        assertEquals(1, first.getJSONObject("pageable").getInt("pageNumber"));

        // Scrolling to the end is what sets off the request for page 2.
        scrollToEnd(page, list);
        JSONObject second = new JSONObject(TestSupport.takeRequest(server).getBody().readUtf8());
        assertEquals(2, second.getJSONObject("pageable").getInt("pageNumber"));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 13);
        // Waiting a further second and receiving nothing shows that page 1 was not reloaded after
        // page 2 arrived.
        assertNull("page 1 was asked for again", server.takeRequest(1, TimeUnit.SECONDS));
        assertEquals(13, list.getAdapter().getItemCount());
        // Position 10 is the first row of page 2, so it shows 商品11 and the price 9.9 prefixed with
        // ¥.
        assertEquals("商品11", rowText(list, 10, R.id.tv_goods_name));
        assertEquals("¥9.9", rowText(list, 10, R.id.tv_goods_price));

        row(list, 10).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g11", next.getStringExtra("goodsId"));
    }

    @Test
    public void goodsPageShowsThePriceToTwoPlacesAndOpensParametersAndSpecifications() throws Exception {
        // Price 12.5 must be shown as 12.50. The three parameter entries and two specification
        // values let the summaries' limits show.
        answer("/mall/api/product/detail", "{\"code\":0,\"data\":{\"name\":\"苹果\",\"price\":12.5,"
                + "\"thumbnail\":\"\",\"video\":\"\",\"introduction\":\"<p>好吃</p>\",\"productImages\":[],"
                + "\"parameterValues\":[{\"group\":\"基本信息\",\"entries\":[{\"name\":\"产地\",\"value\":\"山东\"},"
                + "{\"name\":\"重量\",\"value\":\"5kg\"},{\"name\":\"等级\",\"value\":\"一级\"}]}],"
                + "\"specificationItems\":[{\"name\":\"颜色\",\"entries\":[{\"value\":\"红\"},{\"value\":\"绿\"}]}]}}");
        Intent intent = new Intent(context, GoodsDetailsActivity.class).putExtra("goodsId", "g1");
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();

        TestSupport.await(() -> "12.50".equals(text(page, R.id.tv_favorable_price)));
        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/mall/api/product/detail", request.getPath());
        assertEquals("tk1", request.getHeader("token"));
        assertEquals("g1", new JSONObject(request.getBody().readUtf8()).getString("id"));
        assertEquals("苹果", text(page, R.id.tv_goods_name));
        // the summaries show at most two entries
        assertEquals("基本信息 产地 重量 ", text(page, R.id.tv_canshu));
        // The specification summary shows the item name and only its first value, 红, leaving 绿
        // out.
        assertEquals("颜色 红 ", text(page, R.id.tv_guige));

        click(page.findViewById(R.id.ll_canshu));
        Dialog parameters = ShadowDialog.getLatestDialog();
        assertTrue(parameters.isShowing());
        // The dialog lists every entry, so position 2 holds 等级 even though the summary stopped at
        // two.
        RecyclerView entries = parameters.findViewById(R.id.rv_canshu);
        assertEquals("产地", rowText(entries, 0, R.id.tv_canshu_name));
        assertEquals("等级", rowText(entries, 2, R.id.tv_canshu_name));
        parameters.findViewById(R.id.iv_cancel).performClick();
        assertFalse(parameters.isShowing());

        click(page.findViewById(R.id.ll_guige));
        Dialog specifications = ShadowDialog.getLatestDialog();
        assertTrue(specifications.isShowing());
        assertEquals("苹果", ((TextView) specifications.findViewById(R.id.tv_goods_name)).getText().toString());
        RecyclerView items = specifications.findViewById(R.id.rv_guige);
        assertEquals("颜色", rowText(items, 0, R.id.tv_guige_name));
        // Each specification row lays out its values in a flow layout, one child per value.
        ViewGroup values = row(items, 0).findViewById(R.id.id_flowlayout);
        assertEquals(2, values.getChildCount());
        assertEquals("绿", ((TextView) values.getChildAt(1)).getText().toString());
    }

    @Test
    public void goodsPageAnsweredWithAnErrorIgnoresTapsOnParametersAndSpecifications() throws Exception {
        // An error reply, code 1, is the case under test: afterwards neither tap may open a
        // dialog.
        answer("/mall/api/product/detail", "{\"code\":1,\"msg\":\"商品已下架\"}");
        Intent intent = new Intent(context, GoodsDetailsActivity.class).putExtra("goodsId", "g1");
        GoodsDetailsActivity page = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        assertEquals("/mall/api/product/detail", TestSupport.takeRequest(server).getPath());
        TestSupport.awaitReplies();

        click(page.findViewById(R.id.ll_canshu));
        click(page.findViewById(R.id.ll_guige));
        // getLatestDialog is null here because no dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- helpers ----

    private Intent storeIntent() {
        // The store id s1 and a ready-made distance string are what the store page reads from its
        // caller.
        return new Intent(context, ShopDetailsActivity.class).putExtra("storeId", "s1").putExtra("distance", "1.5km");
    }

    /**
     * Appends the bodies to the path's queue, creating the queue on first use. The path must equal
     * the request path exactly.
     */
    private void answer(String path, String... bodies) {
        synchronized (replies) {
            Queue<String> queue = replies.get(path);
            if (queue == null) {
                queue = new ArrayDeque<>();
                replies.put(path, queue);
            }
            for (String body : bodies) {
                queue.add(body);
            }
        }
    }

    /**
     * Returns the first recorded request with exactly this path, or null. It neither waits nor
     * removes anything, so repeat calls return the same request.
     */
    private RecordedRequest requestOrNull(String path) {
        synchronized (replies) {
            for (RecordedRequest request : requests) {
                if (path.equals(request.getPath())) {
                    return request;
                }
            }
        }
        return null;
    }

    private RecordedRequest request(String path) {
        // Polls until the path appears, then reads it again outside the lambda.
        TestSupport.await(() -> requestOrNull(path) != null);
        return requestOrNull(path);
    }

    private static String goods(int firstId, int count) {
        StringBuilder rows = new StringBuilder();
        // Ids run from firstId to firstId + count - 1, so goods(11, 3) builds g11, g12 and g13,
        // named 商品11 to 商品13, each priced 9.9.
        for (int id = firstId; id < firstId + count; id++) {
            if (rows.length() > 0) {
                rows.append(',');
            }
            rows.append("{\"id\":\"g").append(id).append("\",\"name\":\"商品").append(id)
                    .append("\",\"thumbnail\":\"\",\"price\":9.9}");
        }
        // The rows go into data.content of a code 0 reply, the shape both list screens read.
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"content\":[" + rows + "]}}";
    }

    /** ButterKnife drops a second click until the main looper runs. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was created from, for comparing against R.drawable
        // constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at this position, after laying the list out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // An exact 720 by 20000 measure and layout gives every row room, so
        // findViewHolderForAdapterPosition finds rows that a short list would never bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when no holder exists at that position, for example before the reply has filled the
        // list.
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // Until the reply lands, the only row may be the list's empty view.
        TextView text = row == null ? null : row.findViewById(id);
        // Returning null instead of throwing lets await keep polling until the row and its text
        // appear.
        return text == null ? null : text.getText().toString();
    }

    private static void scrollToEnd(Activity activity, RecyclerView list) {
        // The whole window is laid out only 500 tall, so ten rows can overflow the list and a
        // 100000-pixel scroll carries it to the bottom.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 500);
        list.scrollBy(0, 100000);
        // Idling runs what the scroll posted before the test looks for the next request.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
