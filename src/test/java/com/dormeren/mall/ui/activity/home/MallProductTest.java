/*
 * Drives the goods details page, its popups and share menu, and the review, share-text, poster and
 * store screens under Robolectric against a local MockWebServer. Requests are answered from
 * per-path reply queues and recorded per path, and take pulls them in order on the test thread
 * while the main looper runs. openProduct and openStore register the replies a page needs, open it
 * and wait until it has rendered. Tests then click views and read dialogs through ShadowDialog's
 * latest dialog, located by layout and a search by text. setUp stores the token "tok", which the
 * product, favourite and cart requests send as a header; one test clears it to check that nothing
 * is sent.
 */
package com.dormeren.mall.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dormeren.mall.R;
import com.dormeren.mall.flow.FlowLayout;
import com.dormeren.mall.widget.AmountView;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.ui.activity.my.MycollectionActivity;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.im.activity.ChatRoomActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

/** The product page with its popups and share menu, reviews, share text, poster and the store page. */
@RunWith(RobolectricTestRunner.class)
public class MallProductTest {

    /**
     * A SELF store with id 31, embedded in every product reply; its id is what the store entry
     * opens and its type is what shows the own-store mark.
     */
    private static final String STORE = "{\"id\":31,\"name\":\"果园店\",\"logo\":\"\",\"type\":\"SELF\","
            + "\"score\":{\"score\":5,\"serviceScore\":3,\"expressScore\":2}}";
    /**
     * Two variants of one colour group: 901 is red at 10.00 with 5 in stock, and 902 is green at
     * 11.00 with 8. Tests rewrite parts of this string by exact text match, so its spelling and
     * spacing matter.
     */
    private static final String SKUS = "[{\"id\":901,\"price\":\"10.00\",\"stock\":5,\"availableStock\":5,\"thumbnail\":\"\","
            + "\"specificationValues\":[{\"id\":1,\"value\":\"红\"}]},"
            + "{\"id\":902,\"price\":\"11.00\",\"stock\":8,\"availableStock\":8,\"thumbnail\":\"\","
            + "\"specificationValues\":[{\"id\":2,\"value\":\"绿\"}]}]";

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
        // Tests start logged in; the token goes out as the token header, and emptying it makes the
        // favourite tap send nothing.
        SharePrefUtil.saveString(context, "token", "tok");
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before a reply is chosen, so even a request answered with 404 can be
                // taken.
                sent.computeIfAbsent(request.getPath(), k -> new LinkedBlockingQueue<>()).add(request);
                Deque<String> queue = replies.get(request.getPath());
                if (queue == null || queue.isEmpty()) {
                    // No body registered for this path, so the screen gets a 404.
                    return new MockResponse().setResponseCode(404);
                }
                // Bodies are handed out in order and the last one repeats: with two bodies, the
                // first request gets the first and every later request the second.
                String body = queue.size() > 1 ? queue.poll() : queue.peek();
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    /**
     * Replaces any earlier queue for the path, so the latest call for a path wins.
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
        // request arrives still sees it.
        BlockingQueue<RecordedRequest> queue = sent.computeIfAbsent(path, k -> new LinkedBlockingQueue<>());
        TestSupport.await(() -> !queue.isEmpty());
        // Removes the request, so the next take on this path waits for a later one.
        return queue.poll();
    }

    private static JSONObject json(RecordedRequest request) throws Exception {
        // Reading consumes the body's buffer, so parse each request once.
        return new JSONObject(request.getBody().readUtf8());
    }

    private static void layout(View root) {
        // The 50 ms lets posted and slightly delayed work run before the forced layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Lays out a window's decor view at 1080 by 4000 so dialogs and lists create their child
        // views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the add-to-cart popup from the product page and lays it out. */
    private static View openAddPopup(Activity activity) {
        // The page's add button opens the specification popup as a dialog, which is taken to be
        // the newest dialog.
        click(activity.findViewById(R.id.btn_add));
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(popup);
        return popup;
    }

    /** The value chips of the popup's specification group at that index. */
    private static FlowLayout chips(View popup, int group) {
        // ListView children exist only after layout, so this needs a laid-out popup; child n of
        // the flow layout is the group's n-th value.
        return ((ListView) popup.findViewById(R.id.spec_lv)).getChildAt(group).findViewById(R.id.spec_flow_layout);
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view in the latest dialog whose text is label. */
    private static View labelled(String label) {
        // Lays out the dialog first so views it has just created are found.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(root);
        return find(root, label);
    }

    /** The share sheet's cell (icon and label) labelled label. */
    private static View cell(String label) {
        // The label's parent holds both icon and label, and it is the view the tests tap.
        return (View) labelled(label).getParent();
    }

    private static View find(View view, String label) {
        // Depth-first, children in order: the first TextView whose whole text equals label wins,
        // and the result is null when none does.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- product page ----

    private static String product(int moq, String cpsUserId, boolean favourite) {
        // cpsUserId goes in unquoted, so "null" gives a JSON null and "77" a number; moq sets the
        // minimum order and favourite the starting favourite state. The product has one colour
        // group over the two SKUS with red as default, one product tag, one store tag and one
        // parameter group.
        return "{\"code\":0,\"data\":{\"cpsUserId\":" + cpsUserId + ",\"isFavorite\":" + favourite + ",\"product\":{"
                + "\"name\":\"苹果\",\"moq\":" + moq + ",\"sales\":120,\"price\":\"10.00\",\"marketPrice\":\"12.00\","
                + "\"isJoinCps\":false,\"isActive\":true,\"isMarketable\":true,\"video\":\"\",\"introduction\":\"\","
                + "\"productImages\":[{\"source\":\"\"}],\"validProductTags\":[{\"name\":\"包邮\"}],"
                + "\"validstoreProductTags\":[{\"name\":\"七天退换\"}],\"store\":" + STORE + ",\"skus\":" + SKUS + ","
                + "\"defaultSku\":{\"price\":\"10.00\",\"thumbnail\":\"\",\"specificationValues\":[{\"id\":1,\"value\":\"红\"}]},"
                + "\"specificationItems\":[{\"name\":\"颜色\",\"entries\":[{\"id\":1,\"value\":\"红\"},{\"id\":2,\"value\":\"绿\"}]}],"
                + "\"parameterValues\":[{\"group\":\"基本\",\"entries\":[{\"name\":\"产地\",\"value\":\"山东\"}]}]}}}";
    }

    private Activity openProduct(String productReply) throws Exception {
        // Both the detail and the store notices are answered before the page is built, so neither
        // gets a 404.
        reply("/mall/api/product/detail", productReply);
        reply("/mall/api/store/storeNoticeList", "{\"code\":0,\"data\":[{\"title\":\"上新\",\"content\":\"本周上新\"}]}");
        Intent intent = new Intent(context, GoodsDetailsMallActivity.class)
                .putExtra("id", "71").putExtra("cpsid", "0").putExtra("anchorId", "5");
        Activity activity = Robolectric.buildActivity(GoodsDetailsMallActivity.class, intent).setup().get();
        RecordedRequest detail = take("/mall/api/product/detail");
        assertEquals("tok", detail.getHeader("token"));
        JSONObject body = json(detail);
        assertEquals("71", body.getString("productId"));
        // The cpsid extra is sent as cpsUserId.
        assertEquals("0", body.getString("cpsUserId"));
        take("/mall/api/store/storeNoticeList");
        // The product name appearing shows that the detail reply has been bound.
        TestSupport.await(() -> "苹果".equals(text(decor(activity), R.id.tv_goods_name)));
        layout(decor(activity));
        return activity;
    }

    @Test
    public void theProductPagePicksASpecificationAndAddsItToTheCart() throws Exception {
        reply("/mall/api/cart/add", "{\"code\":0}");
        Activity activity = openProduct(product(1, "null", false));
        // The page shows the default variant's price, each parameter group followed by its names,
        // and the default variant's values.
        assertEquals("10.00", text(decor(activity), R.id.tv_favorable_price));
        assertEquals("基本 产地 ", text(decor(activity), R.id.tv_canshu));
        assertEquals("红  ", text(decor(activity), R.id.tv_guige));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_ziying).getVisibility());
        // The two tags, one from each tag list, fill the tag list.
        assertEquals("2", "" + ((RecyclerView) activity.findViewById(R.id.rv_biaoqian)).getAdapter().getItemCount());

        View popup = openAddPopup(activity);
        // The popup starts on the default red variant with stock 5; picking green switches to
        // 902's stock and price.
        assertEquals("库存5件", text(popup, R.id.tv_kucun));
        click(chips(popup, 0).getChildAt(1));
        assertEquals("库存8件", text(popup, R.id.tv_kucun));
        assertEquals("11.00", text(popup, R.id.tv_favorable_price));
        AmountView amount = popup.findViewById(R.id.amount_view);
        // The amount view's third child raises the quantity, here from 1 to 2, as the request
        // below shows.
        click(amount.getChildAt(2));

        click(popup.findViewById(R.id.btn_add));
        RecordedRequest add = take("/mall/api/cart/add");
        assertEquals("tok", add.getHeader("token"));
        JSONObject body = json(add);
        assertEquals("902", body.getString("skuId"));
        assertEquals("2", body.getString("quantity"));
        TestSupport.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add closes the popup.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyingNowKeepsToTheMinimumOrderAndOpensTheOrderScreen() throws Exception {
        // The minimum order is 2, and the popup's starting quantity is below it.
        Activity activity = openProduct(product(2, "null", false));
        click(activity.findViewById(R.id.btn_buy_now));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy_now));
        // Buying below the minimum only shows the message and opens nothing.
        assertEquals("起定量不能小于2", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.findViewById(R.id.btn_buy_now));
        Dialog popup = ShadowDialog.getLatestDialog();
        // One tap reaches 2, and the order screen opens for the default variant 901.
        click(((AmountView) popup.findViewById(R.id.amount_view)).getChildAt(2));
        click(popup.findViewById(R.id.btn_buy_now));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("901", intent.getStringExtra("skuId"));
        assertEquals("2", intent.getStringExtra("quantity"));
        assertEquals("goodsdetail", intent.getStringExtra("type"));
        // anchorId from the page's intent reaches the order screen.
        assertEquals("5", intent.getStringExtra("anchorId"));
    }

    @Test
    public void thePopupShowsAndAllowsOnlyTheAvailableStock() throws Exception {
        reply("/mall/api/cart/add", "{\"code\":0}");
        // availableStock is lowered to 2 and 3 while stock stays 5 and 8, so the shown text
        // reveals which field the popup uses.
        Activity activity = openProduct(product(1, "null", false)
                .replace("\"stock\":5,\"availableStock\":5", "\"stock\":5,\"availableStock\":2")
                .replace("\"stock\":8,\"availableStock\":8", "\"stock\":8,\"availableStock\":3"));
        View popup = openAddPopup(activity);
        assertEquals("库存2件", text(popup, R.id.tv_kucun));

        click(chips(popup, 0).getChildAt(1));
        assertEquals("库存3件", text(popup, R.id.tv_kucun));
        AmountView amount = popup.findViewById(R.id.amount_view);
        // Four taps from 1 would make 5, but the quantity stops at green's available 3.
        for (int i = 0; i < 4; i++) {
            click(amount.getChildAt(2));
        }
        click(popup.findViewById(R.id.btn_add));
        JSONObject body = json(take("/mall/api/cart/add"));
        assertEquals("902", body.getString("skuId"));
        assertEquals("3", body.getString("quantity"));
    }

    @Test
    public void aCombinationWithoutAVariantDoesNotAddTheEarlierVariant() throws Exception {
        // colour and size, with only large variants
        String sizedSkus = SKUS.replace("\"value\":\"红\"}", "\"value\":\"红\"},{\"id\":3,\"value\":\"大\"}")
                .replace("\"value\":\"绿\"}", "\"value\":\"绿\"},{\"id\":3,\"value\":\"大\"}");
        // Both variants also carry size 大 (id 3), and a second group offers 大 and 小.
        String sizes = product(1, "null", false).replace(SKUS, sizedSkus)
                .replace("{\"id\":2,\"value\":\"绿\"}]}]", "{\"id\":2,\"value\":\"绿\"}]},"
                        + "{\"name\":\"尺寸\",\"entries\":[{\"id\":3,\"value\":\"大\"},{\"id\":4,\"value\":\"小\"}]}]");
        Activity activity = openProduct(sizes);
        View popup = openAddPopup(activity);
        assertEquals("库存5件", text(popup, R.id.tv_kucun));

        // 红 and 小: no such variant
        click(chips(popup, 1).getChildAt(1));
        assertEquals("库存0件", text(popup, R.id.tv_kucun));
        click(popup.findViewById(R.id.btn_add));
        // The add then sends an empty sku id rather than keeping 901.
        assertEquals("", json(take("/mall/api/cart/add")).getString("skuId"));
    }

    @Test
    public void theFavouriteTogglesAndNeedsALogin() throws Exception {
        reply("/mall/api/product/favorite/add", "{\"code\":0}");
        reply("/mall/api/product/favorite/remove", "{\"code\":0}");
        Activity activity = openProduct(product(1, "null", false));

        // The product is not a favourite yet, so the first tap adds it with the product id and the
        // second tap removes it.
        click(activity.findViewById(R.id.btn_collect));
        RecordedRequest add = take("/mall/api/product/favorite/add");
        assertEquals("tok", add.getHeader("token"));
        assertEquals("71", json(add).getString("productId"));
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        click(activity.findViewById(R.id.btn_collect));
        // Removal sends the id as a string inside a productIds array.
        assertEquals("[\"71\"]", json(take("/mall/api/product/favorite/remove")).getJSONArray("productIds").toString());
        TestSupport.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        SharePrefUtil.saveString(context, "token", "");
        // With no token a tap sends nothing: the server's request count is unchanged after 200 ms
        // of main looper time.
        int sent = server.getRequestCount();
        click(activity.findViewById(R.id.btn_collect));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(sent, server.getRequestCount());
    }

    @Test
    public void theProductPageOpensItsParametersReviewsAndStore() throws Exception {
        Activity activity = openProduct(product(1, "null", false));
        // The parameters entry opens a dialog titled 商品参数 that lists the parameter values.
        click(activity.findViewById(R.id.ll_canshu));
        assertEquals("商品参数", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
        assertTrue(labelled("山东") != null);

        // The more-reviews entry opens the review list for product 71, and the store entry opens
        // store 31 from the embedded store.
        click(activity.findViewById(R.id.ll_comment_more));
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("71", comments.getStringExtra("productId"));

        click(activity.findViewById(R.id.ll_enter_store));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("31", store.getStringExtra("storeId"));
    }

    @Test
    public void theDistributorShareMenuSharesCopiesAndMakesTextAndPoster() throws Exception {
        // A cpsUserId of 77 turns on the distributor share menu; the shared link carries the
        // product id and that cps id.
        Activity activity = openProduct(product(1, "77", false));
        String link = "https://h5.shop.example/#/pages/goodsDetails/goodsDetails?id=71&cpsid=77";

        click(activity.findViewById(R.id.tv_share));
        // Sharing the link goes through a chooser that wraps ACTION_SEND with the link as its
        // text.
        click(cell("分享链接"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

        click(activity.findViewById(R.id.tv_share));
        // Copying puts the same link on the clipboard and starts nothing.
        click(cell("复制链接"));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.findViewById(R.id.tv_share));
        // The share-text entry opens its screen with the name, the cps id and the product id.
        click(cell("分享文案"));
        Intent copywriting = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareCopywritingActivity.class.getName(), copywriting.getComponent().getClassName());
        assertEquals("苹果", copywriting.getStringExtra("goodsName"));
        assertEquals("77", copywriting.getStringExtra("cpsUserId"));
        assertEquals("71", copywriting.getStringExtra("goodsId"));

        click(activity.findViewById(R.id.tv_share));
        // The poster screen gets the sales count, and the link as its QR code address.
        click(cell("分享海报"));
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals(PosterShareActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("120", poster.getStringExtra("sales"));
        assertEquals(link, poster.getStringExtra("qrCodeImgUrl"));
    }

    @Test
    public void aRefusedFavouriteIsAddedAgainOnTheNextTap() throws Exception {
        // The first add is refused with code 1 and the second succeeds; the refusal's msg is shown
        // as a toast.
        reply("/mall/api/product/favorite/add", "{\"code\":1,\"msg\":\"收藏失败\"}", "{\"code\":0}");
        Activity activity = openProduct(product(1, "null", false));

        click(activity.findViewById(R.id.btn_collect));
        take("/mall/api/product/favorite/add");
        TestSupport.await(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));

        // A refused add leaves the product not favourited, so the next tap adds again and no
        // removal is sent.
        click(activity.findViewById(R.id.btn_collect));
        assertEquals("71", json(take("/mall/api/product/favorite/add")).getString("productId"));
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // No queue exists for the remove path, because no request reached it and take was never
        // called for it.
        assertNull(sent.get("/mall/api/product/favorite/remove"));
    }

    // ---- share text and poster ----

    @Test
    public void theShareTextCarriesTheCodeThatTheAppReadsBack() throws Exception {
        // The name is padded with spaces, which the shown text drops.
        Intent intent = new Intent(context, ShareCopywritingActivity.class).putExtra("goodsName", " 苹果 ")
                .putExtra("goodsPrice", "10.00").putExtra("cpsUserId", "77").putExtra("goodsId", "71");
        Activity activity = Robolectric.buildActivity(ShareCopywritingActivity.class, intent).setup().get();
        // The share code is the Base64 encoding, without line wraps, of a fixed string holding ids
        // 71 and 77; the text shows it between @ signs.
        String code = Base64.encodeToString("mpid:0,id:71,cpsid:77".getBytes(), Base64.NO_WRAP);
        String shown = text(decor(activity), R.id.tv_copywriting);
        assertEquals("苹果[在售价]￥10.00复制这条信息(@" + code + "@)到[剧豆APP]即可", shown);

        // Copy puts the whole shown text on the clipboard.
        click(activity.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // any of the app's screens reads a share code from the clipboard on resume
        Robolectric.buildActivity(MycollectionActivity.class).setup();
        // That read sends a product detail request on the eper-mall path for the code's product
        // id; no reply is registered, so only the request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("71", json(take("/eper-mall/api/product/detail")).getString("productId"));
    }

    @Test
    public void thePosterIsRequestedWithTheProductAndAFailureShowsTheMessage() throws Exception {
        // A refused poster reply: code 1 with a message.
        reply("/eper-mall/api/appCommon/poster", "{\"code\":1,\"msg\":\"海报生成失败\"}");
        Intent intent = new Intent(context, PosterShareActivity.class).putExtra("title", "苹果")
                .putExtra("picUrl", "p.png").putExtra("price", "10.00").putExtra("orgPrice", "10.00")
                .putExtra("sales", "120").putExtra("qrCodeImgUrl", "https://h5.shop.example/x");
        Robolectric.buildActivity(PosterShareActivity.class, intent).setup();
        // The poster request carries the title, sales and QR code address from the extras.
        JSONObject body = json(take("/eper-mall/api/appCommon/poster"));
        assertEquals("苹果", body.getString("title"));
        assertEquals("120", body.getString("sales"));
        assertEquals("https://h5.shop.example/x", body.getString("qrCodeImgUrl"));
        TestSupport.await(() -> "海报生成失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reviewsAreFilteredByTheirKind() throws Exception {
        String review = "{\"code\":0,\"data\":{\"content\":[{\"member\":{\"eperAccount\":{\"eperAvatarImg\":\"\","
                + "\"eperUsername\":\"小王\"}},\"createdDate\":\"2021-05-01\",\"content\":\"很甜\",\"images\":[]}]}}";
        // One review row with a nested member account.
        reply("/eper-mall/api/review/list", review);
        Intent intent = new Intent(context, ProductCommentActivity.class).putExtra("productId", "71");
        Activity activity = Robolectric.buildActivity(ProductCommentActivity.class, intent).setup().get();
        JSONObject first = json(take("/eper-mall/api/review/list"));
        assertEquals("71", first.getString("productId"));
        // The first load asks for reviews of every kind, so it sends no type.
        assertFalse(first.has("type"));
        RecyclerView list = activity.findViewById(R.id.rv_commnet);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        layout(decor(activity));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小王", text(row, R.id.tv_user_name));
        assertEquals("很甜", text(row, R.id.tv_content));

        // The negative tab asks for type NEGATIVE from page 1.
        click(activity.findViewById(R.id.tv_cha));
        JSONObject negative = json(take("/eper-mall/api/review/list"));
        assertEquals("NEGATIVE", negative.getString("type"));
        assertEquals(1, negative.getJSONObject("pageable").getInt("pageNumber"));
    }

    // ---- store page ----

    private Activity openStore() throws Exception {
        // Store detail with 12 followers; the notices and the sorted goods are answered too.
        reply("/mall/api/store/detail", "{\"code\":0,\"isCollect\":false,\"store\":{\"name\":\"果园店\",\"favoriteCount\":12,"
                + "\"logo\":\"\",\"type\":\"SELF\",\"score\":{\"score\":4}}}");
        reply("/mall/api/store/storeNoticeList", "{\"code\":0,\"data\":[{\"title\":\"上新\",\"content\":\"本周上新\"}]}");
        reply("/mall/api/store/storeProductOrder", "{\"code\":0,\"productList\":[{\"id\":71,\"name\":\"苹果\",\"price\":\"10.00\","
                + "\"marketPrice\":\"12.00\",\"thumbnail\":\"\",\"sales\":3,\"validProductTags\":[],\"validstoreProductTags\":[]}]}");
        Intent intent = new Intent(context, StoreDetailActivity.class).putExtra("storeId", "31");
        Activity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        // The detail request names the store from the intent.
        assertEquals("31", json(take("/mall/api/store/detail")).getString("storeId"));
        // The page counts as ready once the follower text, one goods row and one flipper child per
        // notice are all shown.
        TestSupport.await(() -> "12人关注".equals(text(decor(activity), R.id.tv_fans_tatol))
                && ((RecyclerView) activity.findViewById(R.id.rv_store_detail_goods)).getAdapter().getItemCount() == 1
                && ((android.widget.ViewFlipper) activity.findViewById(R.id.vf)).getChildCount() == 1);
        layout(decor(activity));
        return activity;
    }

    @Test
    public void theStoreShowsItsNoticeAndTogglesTheFavourite() throws Exception {
        reply("/mall/api/store/favorite/add", "{\"code\":0}");
        reply("/mall/api/store/favorite/remove", "{\"code\":0}");
        Activity activity = openStore();
        assertEquals("果园店", text(decor(activity), R.id.tv_store_name));

        // Tapping the notice flipper opens a dialog fragment with the notice's title and content.
        click(activity.findViewById(R.id.vf));
        DialogFragment notice = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("ShowDialog");
        assertEquals("上新", text(notice.getDialog().getWindow().getDecorView(), R.id.tv_title));
        assertEquals("本周上新", text(notice.getDialog().getWindow().getDecorView(), R.id.tv_content_text));

        // The first tap adds the store as a favourite and the second removes it.
        click(activity.findViewById(R.id.iv_collection));
        RecordedRequest add = take("/mall/api/store/favorite/add");
        assertEquals("tok", add.getHeader("token"));
        assertEquals("31", json(add).getString("storeId"));
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.iv_collection));
        // Store removal sends the id as a number in storeIds, where the product removal sends a
        // string.
        assertEquals("[31]", json(take("/mall/api/store/favorite/remove")).getJSONArray("storeIds").toString());
    }

    @Test
    public void aRefusedStoreDetailShowsTheMessageAndTheComplaintEntryOpensNothing() throws Exception {
        // A refused detail shows its msg as a toast.
        reply("/mall/api/store/detail", "{\"code\":1,\"msg\":\"店铺已关闭\"}");
        Intent intent = new Intent(context, StoreDetailActivity.class).putExtra("storeId", "31");
        Activity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        take("/mall/api/store/detail");
        TestSupport.await(() -> "店铺已关闭".equals(ShadowToast.getTextOfLatestToast()));

        // With no store loaded, the complaint entry starts no activity.
        click(activity.findViewById(R.id.ll_complaint));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theStoreSortsItsGoodsAndReachesCustomerService() throws Exception {
        reply("/mall/api/store/customer_service", "{\"code\":0,\"data\":[{\"name\":\"小李\",\"account\":\"13900000000\"}]}");
        reply("/mall/api/jiguang/getCmfidWithPrefixByMobile", "{\"code\":0,\"cmfidWithPrefix\":\"kf_8\","
                + "\"photo\":\"\",\"nickname\":\"小李客服\"}");
        Activity activity = openStore();
        // The first goods load sends no order.
        assertFalse(json(take("/mall/api/store/storeProductOrder")).has("order"));

        // Price sorts descending from page 1 and highlights the price label.
        click(activity.findViewById(R.id.rl_price));
        JSONObject sorted = json(take("/mall/api/store/storeProductOrder"));
        assertEquals("PRICE_DESC", sorted.getString("order"));
        assertEquals(1, sorted.getInt("page"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_price)).getCurrentTextColor()
                == ContextCompat.getColor(context, R.color.AppColor));

        // Customer service asks for the store's agents and lists them in a dialog fragment.
        click(activity.findViewById(R.id.ll_service));
        assertEquals("31", json(take("/mall/api/store/customer_service")).getString("storeId"));
        TestSupport.await(() -> ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("CustomerServiceDialogFragment") != null);
        // Runs the fragment's pending work so its dialog is showing before the text search.
        shadowOf(Looper.getMainLooper()).idle();
        // Messaging an agent posts the agent's account as a form field, then opens a chat with the
        // id and nickname from the reply.
        click(labelled("消息"));
        assertEquals("mobile=13900000000", take("/mall/api/jiguang/getCmfidWithPrefixByMobile").getBody().readUtf8());
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kf_8", chat.getStringExtra("toUid"));
        assertEquals("小李客服", chat.getStringExtra("toName"));
    }
}
