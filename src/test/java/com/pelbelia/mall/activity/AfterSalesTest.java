/*
 * Robolectric tests that drive the after-sales, address and sign-up screens against
 * OrdersTest.FakeShop, which answers each API path with canned JSON and records the request bodies
 * it receives. Each test builds its activity from an Intent, taps views, and waits for dialog
 * fragments to appear by tag. It then asserts on shown text, toasts, the next started Intent or
 * the activity result, and the JSON bodies sent to the shop. The only shared state is the shop
 * field, which is created before and stopped after every test, so answers and recorded bodies
 * never carry over between tests.
 */
package com.pelbelia.mall.activity;

import static com.pelbelia.mall.activity.OrdersTest.click;
import static com.pelbelia.mall.activity.OrdersTest.layout;
import static com.pelbelia.mall.activity.OrdersTest.parse;
import static com.pelbelia.mall.activity.OrdersTest.row;
import static com.pelbelia.mall.activity.OrdersTest.shownDialog;
import static com.pelbelia.mall.activity.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeren.weichat.TestSupport;
import com.pelbelia.mall.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Refunds and their reasons, the after-sales list and detail, return logistics, addresses and the merchant sign-up. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    /**
     * Canned answers are registered on this field before the screen starts, and recorded bodies
     * are read back from it through bodiesTo and sent.
     */
    private OrdersTest.FakeShop shop;

    @Before
    public void setUp() throws Exception {
        // A new fake per test keeps bodiesTo(...).get(0) pointing at the request this test made.
        shop = new OrdersTest.FakeShop();
    }

    @After
    public void tearDown() throws Exception {
        // @After runs whether the test passed or failed, so the fake is stopped either way.
        shop.stop();
    }

    /**
     * setup() takes the activity through create, start and resume. The window's root view is then
     * passed to OrdersTest.layout before any test reads or clicks views.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Opens the screen for after-sales request 7. */
    private static <T extends Activity> T startForAftersales(Class<T> screen) {
        // Extra "7" becomes the aftersalesId that the cancel and express tests expect in their
        // request bodies.
        Intent intent = intent(screen);
        intent.putExtra("aftersalesId", "7");
        return start(screen, intent);
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Throws if the id is missing or is not a TextView, so a wrong id fails the test at once.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog awaitDialog(FragmentActivity activity, String tag) {
        // The dialog fragment is not yet present when the triggering click returns, so this polls
        // the fragment manager for its tag before fetching the dialog.
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return shownDialog(activity, tag);
    }

    /** Clicks the row of the sheet's list once it shows this text. */
    private static void pick(RecyclerView list, int textId, String name) {
        // The rows may fill only after the shop's answer arrives, so each poll lays the list out
        // again before scanning the bound children for the label.
        TestSupport.await(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(textId);
                if (name.equals(label.getText().toString())) {
                    return true;
                }
            }
            return false;
        });
        // The wait above only reports whether the text exists, so a second scan finds the row to
        // click. If several rows match, the first one is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (name.equals(label.getText().toString())) {
                click(list.getChildAt(i));
                return;
            }
        }
    }

    /**
     * Price 10.5 times quantity 2 gives the ￥21.00 the first test expects, and the two
     * specifications are shown joined as "规格:白，大".
     */
    private static Intent refundIntent() {
        Intent intent = intent(RetundActivity.class);
        intent.putExtra("orderId", "21");
        intent.putExtra("goodsName", "茶具");
        intent.putExtra("price", "10.5");
        intent.putExtra("quantity", "2");
        intent.putStringArrayListExtra("specifications", new ArrayList<>(Arrays.asList("白", "大")));
        return intent;
    }

    @Test
    public void refundAppliesWithTheChosenServiceAndReason() throws Exception {
        shop.answer("/mall/api/aftersales/reasons",
                "{\"code\":0,\"data\":[{\"id\":\"1\",\"reason\":\"不想要了\"},{\"id\":\"2\",\"reason\":\"质量问题\"}]}");
        shop.answer("/mall/api/aftersales/apply", "{\"code\":0}");
        RetundActivity activity = start(RetundActivity.class, refundIntent());
        // 10.5 × 2 = 21, shown with two decimals and a ￥ prefix.
        assertEquals("￥21.00", shown(activity, R.id.tv_goods_price));
        assertEquals("规格:白，大", shown(activity, R.id.goods_spec_name));

        click(activity.findViewById(R.id.ll_seivice));
        Dialog service = awaitDialog(activity, "ChooseServiceDialogFragment");
        click(service.findViewById(R.id.rl_ruturn_money_only));
        assertEquals("仅退款", shown(activity, R.id.tv_service));

        click(activity.findViewById(R.id.ll_return_reason));
        Dialog reasons = awaitDialog(activity, "ReturnReasonDialogFragment");
        // The second reason carries id "2", so the apply body below must hold reasonId "2", while
        // the typed explanation goes in "reason".
        pick(reasons.findViewById(R.id.rv_return_reason), R.id.tv_content, "质量问题");
        assertEquals("质量问题", shown(activity, R.id.tv_return_reason));

        ((EditText) activity.findViewById(R.id.edit_return_explain)).setText("杯子裂了");
        click(activity.findViewById(R.id.bt_submit));
        Dialog done = awaitDialog(activity, "IsRegisteredDialogFragment");
        // The body is read from the first request to the apply path.
        JSONObject apply = parse(shop.bodiesTo("/mall/api/aftersales/apply").get(0));
        assertEquals("2", apply.getString("reasonId"));
        assertEquals("杯子裂了", apply.getString("reason"));
        // With the "仅退款" service chosen, the body's type is AftersalesRefund, and the orderId
        // extra "21" is sent as orderItemId.
        assertEquals("AftersalesRefund", apply.getString("type"));
        assertEquals("21", apply.getString("orderItemId"));
        assertEquals("申请已提交,请耐心等待工作人员审核...", text(done.getWindow().getDecorView(), R.id.tv_reason));
        click(done.findViewById(R.id.tv_text_submit));
        // Tapping the confirm button of the success dialog finishes the refund screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refundIsRefusedUntilAServiceIsChosen() {
        RetundActivity activity = start(RetundActivity.class, refundIntent());
        ((EditText) activity.findViewById(R.id.edit_return_explain)).setText("杯子裂了");
        click(activity.findViewById(R.id.bt_submit));
        // The service check runs before any request. An empty shop.sent also shows that starting
        // the screen sent nothing, so the reason list is fetched only when its row is tapped.
        assertEquals("请选择服务项", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.sent.isEmpty());
    }

    @Test
    public void returnListShowsTheRequests() throws Exception {
        // Status PENDING must show as 待审核, type AFTERSALES_RETURNS as 退货退款, and item quantity 1 as
        // "x1".
        shop.answer("/mall/api/aftersales/list", "{\"code\":0,\"data\":[{\"status\":\"PENDING\","
                + "\"type\":\"AFTERSALES_RETURNS\",\"store\":{\"name\":\"好店\"},"
                + "\"orderItems\":[{\"name\":\"茶具\",\"quantity\":1}]}]}");
        ReturnListActivity activity = start(ReturnListActivity.class, intent(ReturnListActivity.class));
        View card = row(activity.findViewById(R.id.rv_return), 0);
        assertEquals("好店", text(card, R.id.shop_name));
        assertEquals("待审核", text(card, R.id.status_tip));
        assertEquals("退货退款", text(card, R.id.tv_return_service));
        assertEquals("x1", text(card, R.id.goods_num));
        // The list request asks for page 1 through pageable.pageNumber.
        assertEquals(1, parse(shop.bodiesTo("/mall/api/aftersales/list").get(0))
                .getJSONObject("pageable").getInt("pageNumber"));
    }

    /**
     * The detail holds one item with id 81, sn AS81, price 10.5 and quantity 3, so the refund
     * screen reopened from it shows 10.5 × 3 = ￥31.50.
     */
    private static String returnDetail(String status) {
        return "{\"code\":0,\"data\":{\"status\":\"" + status + "\",\"type\":\"AFTERSALES_REFUND\","
                + "\"aftersalesReason\":{\"reason\":\"质量问题\"},\"reason\":\"裂了\",\"images\":[],"
                + "\"lastModifiedDate\":\"2024-01-02 09:00\",\"store\":{\"id\":5},"
                + "\"orderItems\":[{\"id\":81,\"sn\":\"AS81\",\"name\":\"茶具\",\"price\":10.5,\"quantity\":3,"
                + "\"subtotal\":31.5,\"deductionEp\":0,\"specifications\":[\"白\"]}]}}";
    }

    private ReturnOrderDetailActivity startReturnDetail() {
        ReturnOrderDetailActivity activity = startForAftersales(ReturnOrderDetailActivity.class);
        // The sn AS81 is shown only once the detail answer is bound, so waiting on it orders the
        // assertions after the load.
        TestSupport.await(() -> "AS81".equals(shown(activity, R.id.tv_return_number)));
        return activity;
    }

    @Test
    public void returnDetailReapplyGivesTheRefundScreenItsQuantity() {
        shop.answer("/mall/api/aftersales/detail", returnDetail("FAILED"));
        ReturnOrderDetailActivity activity = startReturnDetail();
        // FAILED is shown as 商家拒绝了您的申请, and AFTERSALES_REFUND as 仅退款.
        assertEquals("商家拒绝了您的申请", shown(activity, R.id.tv_return_status));
        assertEquals("仅退款", shown(activity, R.id.tv_return_service));
        assertEquals("质量问题", shown(activity, R.id.tv_return_reason));

        click(activity.findViewById(R.id.btn_again));
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(RetundActivity.class.getName(), again.getComponent().getClassName());
        // The item id 81 is passed as orderId. The ￥31.50 shown next proves that quantity 3
        // travelled with the price.
        assertEquals("81", again.getStringExtra("orderId"));
        RetundActivity refund = start(RetundActivity.class, again);
        assertEquals("￥31.50", shown(refund, R.id.tv_goods_price));
    }

    @Test
    public void refusedReturnDetailLeavesReapplyAndChatInert() {
        // A non-zero code makes the screen toast the msg field, and no detail is bound.
        shop.answer("/mall/api/aftersales/detail", "{\"code\":1,\"msg\":\"售后单不存在\"}");
        ReturnOrderDetailActivity activity = startForAftersales(ReturnOrderDetailActivity.class);
        TestSupport.await(() -> "售后单不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.btn_again));
        click(activity.findViewById(R.id.tv_chat));
        // After the failed load, neither button starts a screen, and the detail request stays the
        // only one sent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, shop.sent.size());
    }

    @Test
    public void cancellingARequestAsksFirstThenSendsIt() throws Exception {
        // A PENDING request offers cancelling through btn_refund_detail, which asks for
        // confirmation in a dialog before sending anything.
        shop.answer("/mall/api/aftersales/detail", returnDetail("PENDING"));
        shop.answer("/mall/api/aftersales/cancel", "{\"code\":0}");
        ReturnOrderDetailActivity activity = startReturnDetail();
        click(activity.findViewById(R.id.btn_refund_detail));
        Dialog confirm = awaitDialog(activity, "IsRegisteredDialogFragment");
        assertEquals("确定撤销退款申请吗？", text(confirm.getWindow().getDecorView(), R.id.tv_reason));
        click(confirm.findViewById(R.id.tv_text_submit));
        TestSupport.await(activity::isFinishing);
        // The cancel body carries the aftersalesId from the intent, and the screen closes with a
        // 撤销成功 toast.
        assertEquals("7", parse(shop.bodiesTo("/mall/api/aftersales/cancel").get(0)).getString("aftersalesId"));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackingNumberIsSentWithTheChosenCompany() throws Exception {
        // One company with id 3. Picking it must put its name in tv_choose and its id in
        // deliveryCorpId.
        shop.answer("/mall/api/aftersales/delivery_corp", "{\"code\":0,\"data\":[{\"id\":3,\"name\":\"顺丰\"}]}");
        shop.answer("/mall/api/aftersales/express", "{\"code\":0}");
        FillLogisticsNumberActivity activity = startForAftersales(FillLogisticsNumberActivity.class);
        ((EditText) activity.findViewById(R.id.edit_wuliu_number)).setText("SF123");
        click(activity.findViewById(R.id.ll_return_reason));
        Dialog companies = awaitDialog(activity, "LogisticsListDialogFragment");
        pick(companies.findViewById(R.id.rv_return_reason), R.id.tv_content, "顺丰");
        assertEquals("顺丰", shown(activity, R.id.tv_choose));

        click(activity.findViewById(R.id.bt_submit));
        TestSupport.await(activity::isFinishing);
        JSONObject express = parse(shop.bodiesTo("/mall/api/aftersales/express").get(0));
        // The express body joins the intent's aftersalesId, the chosen company's id and the typed
        // tracking number.
        assertEquals("7", express.getString("aftersalesId"));
        assertEquals("3", express.getString("deliveryCorpId"));
        assertEquals("SF123", express.getString("trackingNo"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyRowTappedTwiceOpensOneList() {
        shop.answer("/mall/api/aftersales/delivery_corp", "{\"code\":0,\"data\":[{\"id\":3,\"name\":\"顺丰\"}]}");
        FillLogisticsNumberActivity activity = startForAftersales(FillLogisticsNumberActivity.class);
        // Two taps in a row, before any answer comes back, each send their own request to the
        // company list path.
        activity.findViewById(R.id.ll_return_reason).performClick();
        activity.findViewById(R.id.ll_return_reason).performClick();
        // The test waits for both requests and for their replies before the sheet is used, so the
        // pick below sees the state after both answers.
        TestSupport.await(() -> shop.bodiesTo("/mall/api/aftersales/delivery_corp").size() == 2);
        TestSupport.awaitReplies();
        Dialog companies = awaitDialog(activity, "LogisticsListDialogFragment");
        pick(companies.findViewById(R.id.rv_return_reason), R.id.tv_content, "顺丰");
        assertEquals("顺丰", shown(activity, R.id.tv_choose));
    }

    @Test
    public void trackingNumberIsRequired() {
        FillLogisticsNumberActivity activity = startForAftersales(FillLogisticsNumberActivity.class);
        // With the tracking number empty, submitting only shows a toast. An empty shop.sent shows
        // that not even the company list was fetched.
        click(activity.findViewById(R.id.bt_submit));
        assertEquals("请填写快递单号...", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.sent.isEmpty());
    }

    @Test
    public void addressListShowsTheAddressesAndReturnsThePickedOne() {
        // One default address with id 91. The row must show consignee and phone separated by two
        // spaces, plus the default tag.
        shop.answer("/mall/api/receiver/list", "{\"code\":0,\"data\":[{\"id\":91,\"consignee\":\"张三\","
                + "\"phone\":\"13800000000\",\"areaName\":\"广东省深圳市南山区\",\"address\":\"科技路1号\","
                + "\"zipCode\":\"518000\",\"isDefault\":true,\"area\":{\"id\":440305}}]}");
        YoupinBuyerAddressActivity activity = start(YoupinBuyerAddressActivity.class, intent(YoupinBuyerAddressActivity.class));
        View address = row(activity.findViewById(R.id.rv_address), 0);
        assertEquals("张三  13800000000", text(address, R.id.name));
        assertEquals(View.VISIBLE, address.findViewById(R.id.tag_default).getVisibility());

        // The edit button opens the edit screen with the whole address as the serializable "bean"
        // extra.
        click(address.findViewById(R.id.btn_edit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoupinAddressEditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getSerializableExtra("bean") != null);

        // Tapping the row itself returns RESULT_OK with id 91 as the string extra "91" and the
        // default flag.
        click(address);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("91", shadowOf(activity).getResultIntent().getStringExtra("receiverId"));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isDefault", false));
    }

    /** A small region tree: provinces, then cities, then counties, each with no children. */
    private void answerRegions() {
        // optInt yields 0 when parentId is absent, so the first request gets the provinces.
        // Parents 44, 4403 and 4401 get their children, and any other parent, such as 北京市 (11) or
        // a county, gets an empty list.
        shop.answers.put("/mall/api/area/getArea", body -> {
            int parent = parse(body).optInt("parentId");
            if (parent == 0) {
                return "{\"code\":0,\"data\":[{\"name\":\"北京市\",\"value\":11},{\"name\":\"广东省\",\"value\":44}]}";
            } else if (parent == 44) {
                return "{\"code\":0,\"data\":[{\"name\":\"深圳市\",\"value\":4403},{\"name\":\"广州市\",\"value\":4401}]}";
            } else if (parent == 4403) {
                return "{\"code\":0,\"data\":[{\"name\":\"南山区\",\"value\":440305}]}";
            } else if (parent == 4401) {
                return "{\"code\":0,\"data\":[{\"name\":\"天河区\",\"value\":440106}]}";
            }
            return "{\"code\":0,\"data\":[]}";
        });
    }

    @Test
    public void regionSheetDrillsDownToACountyAndAddingSendsTheFields() throws Exception {
        answerRegions();
        shop.answer("/mall/api/receiver/add", "{\"code\":0}");
        YoupinAddressEditActivity activity = start(YoupinAddressEditActivity.class, intent(YoupinAddressEditActivity.class));
        click(activity.findViewById(R.id.btn_area));
        Dialog regions = awaitDialog(activity, "RegionSelectionDialogFragment");
        RecyclerView list = regions.findViewById(R.id.rv_sheng_shi_xian);
        // Each pick waits for the next level's rows to load before clicking, so the three calls
        // step province, city and county in order.
        pick(list, R.id.tv_content, "广东省");
        pick(list, R.id.tv_content, "深圳市");
        pick(list, R.id.tv_content, "南山区");
        // Picking the county closes the sheet, and the area field shows the three names joined
        // with no separator.
        TestSupport.await(() -> !regions.isShowing());
        assertEquals("广东省深圳市南山区", shown(activity, R.id.area));

        ((EditText) activity.findViewById(R.id.name)).setText("李四");
        ((EditText) activity.findViewById(R.id.phone_num)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.postal_code)).setText("518000");
        ((EditText) activity.findViewById(R.id.address)).setText("科技路2号");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        click(activity.findViewById(R.id.btn_submit));
        TestSupport.await(activity::isFinishing);
        JSONObject added = parse(shop.bodiesTo("/mall/api/receiver/add").get(0));
        assertEquals("李四", added.getString("consignee"));
        assertEquals("13900000000", added.getString("phone"));
        assertEquals("518000", added.getString("zipCode"));
        assertEquals("科技路2号", added.getString("address"));
        // areaId is the county's value 440305, not that of the province or the city.
        assertEquals(440305, added.getInt("areaId"));
        assertTrue(added.getBoolean("isDefault"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void regionSheetGoingBackToTheCityTabReplacesTheCity() {
        answerRegions();
        YoupinAddressEditActivity activity = start(YoupinAddressEditActivity.class, intent(YoupinAddressEditActivity.class));
        click(activity.findViewById(R.id.btn_area));
        Dialog regions = awaitDialog(activity, "RegionSelectionDialogFragment");
        RecyclerView list = regions.findViewById(R.id.rv_sheng_shi_xian);
        pick(list, R.id.tv_content, "广东省");
        pick(list, R.id.tv_content, "深圳市");
        // The list must first show only 南山区, so the county level has loaded before the city tab is
        // tapped.
        TestSupport.await(() -> {
            layout(list);
            return list.getChildCount() == 1 && "南山区".equals(text(list.getChildAt(0), R.id.tv_content));
        });
        // The city tab shows 广东省's cities again. Picking 广州市 and then 天河区 replaces 深圳市, and the
        // shown area becomes 广东省广州市天河区.
        click(regions.findViewById(R.id.shi));
        pick(list, R.id.tv_content, "广州市");
        pick(list, R.id.tv_content, "天河区");
        TestSupport.await(() -> !regions.isShowing());
        assertEquals("广东省广州市天河区", shown(activity, R.id.area));
    }

    @Test
    public void addingIsRefusedWithoutAnArea() {
        // The street address is also left empty, yet the area message is the one shown.
        YoupinAddressEditActivity activity = start(YoupinAddressEditActivity.class, intent(YoupinAddressEditActivity.class));
        ((EditText) activity.findViewById(R.id.name)).setText("李四");
        ((EditText) activity.findViewById(R.id.phone_num)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.postal_code)).setText("518000");
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // Only the add path is checked, since other requests may be sent while the screen starts.
        assertTrue(shop.bodiesTo("/mall/api/receiver/add").isEmpty());
    }

    @Test
    public void signUpButtonsReachTheScreenThroughTheLayout() {
        PersonRegisterAddActivity activity = start(PersonRegisterAddActivity.class, intent(PersonRegisterAddActivity.class));
        // The ID-card front button opens an AlertDialog whose items are, in order, 相册 and 拍照.
        click(activity.findViewById(R.id.btn_idcard_front));
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(choice.isShowing());
        assertEquals(Arrays.asList("相册", "拍照"), Arrays.asList(shadowOf(choice).getItems()));

        click(activity.findViewById(R.id.ll_province_city_district));
        // The region row opens a dialog of its own: it is not the photo choice, and it is showing.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != choice && picker.isShowing());
    }
}
