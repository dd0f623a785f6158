/*
 * Hosts MarketFragment, NearbyFragment and NearbyFragment2, each in a bare AppCompatActivity, and
 * checks the requests they send to a MockWebServer and what their lists show. The server answers
 * queued JSON in order, so each test enqueues replies before the action that triggers a request,
 * then takes requests one at a time through TestSupport. setUp clears preferences and stores a
 * token, coordinates and city that the fragments read; tearDown unregisters the test from EventBus
 * when a test has registered it. Helpers force measure and layout at fixed sizes so RecyclerView
 * rows get bound in the test, then read texts or views from the bound children.
 */
package com.dormeren.weichat.ui.fragment.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.ui.activity.nearby.ShopDetailsActivity;
import com.dormeren.weichat.ui.fragment.nearby.NearbyFragment;
import com.dormeren.weichat.ui.fragment.nearby.NearbyFragment2;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.im.activity.LocationActivity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The market tab and the nearby-store lists, each hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * The Robolectric application, used for preferences, permissions and the location service.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by onUniappEvent only while the test is registered on the default EventBus.
     */
    private final List<UniappEvent> events = new ArrayList<>();
    private MockWebServer server;
    /**
     * Replaced on each host() call; helpers that read it use the most recent host.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        Fresco.initialize(context);
        server = TestSupport.startServer();
        // The token appears in the mini-program URL, the coordinates in the market request, and
        // the city in the store request.
        SharePrefUtil.saveString(context, "token", "tk1");
        SharePrefUtil.saveString(context, "longitude", "121.47");
        SharePrefUtil.saveString(context, "latitude", "31.23");
        SharePrefUtil.saveString(context, "cityName", "上海");
    }

    @After
    public void tearDown() throws Exception {
        // Only one test registers, so unregistering is guarded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        TestSupport.stopServer(server);
    }

    @Subscribe
    public void onUniappEvent(UniappEvent event) {
        // With the default thread mode the event arrives on the posting thread, here the main
        // thread that ran the click.
        events.add(event);
    }

    // ---- market tab ----

    @Test
    public void marketTabListsTheMarketsNearTheStoredPlace() throws Exception {
        // Two markets, ids 1 and 2.
        TestSupport.enqueueJson(server, markets(1, 2));
        MarketFragment fragment = host(MarketFragment.newInstance());

        // The first request the fragment sends on creation.
        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/mall/api/market/indexMarkets", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // The initial load sends an empty keyword, isIndex true and page 1 of size 10.
        assertEquals("", body.getString("keyword"));
        assertTrue(body.getBoolean("isIndex"));
        assertEquals("121.47", body.getString("longitude"));
        assertEquals("31.23", body.getString("latitude"));
        assertEquals(1, body.getJSONObject("pageable").getInt("pageNumber"));
        assertEquals(10, body.getJSONObject("pageable").getInt("pageSize"));

        RecyclerView list = fragment.getView().findViewById(R.id.rv_nearby);
        // The adapter fills once the reply is handled; rowTexts then binds the rows to read them.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, rowTexts(list, R.id.tv_market_name).size());
        // Names are shown wrapped in "#", and the product price 12.5 with a "￥" prefix.
        assertEquals("#集市1#", rowTexts(list, R.id.tv_market_name).get(0));
        assertNotNull(findText(list, "商品1"));
        assertNotNull(findText(list, "￥12.5"));
    }

    @Test
    public void searchSendsTheKeywordAndLoadMoreAppendsTheNextPage() throws Exception {
        TestSupport.enqueueJson(server, markets(1, 2));
        MarketFragment fragment = host(MarketFragment.newInstance());
        TestSupport.takeRequest(server);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_nearby);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);

        // A full page of 10, ids 11 to 20, so the list may load further.
        TestSupport.enqueueJson(server, markets(11, 10));
        EditText search = fragment.getView().findViewById(R.id.edit_search);
        // the user is typing in the field (Robolectric keeps the activity's focus apart)
        shadowOf(host).setCurrentFocus(search);
        search.setText("农场");
        // The IME search action sends the keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JSONObject body = new JSONObject(TestSupport.takeRequest(server).getBody().readUtf8());
        assertEquals("农场", body.getString("keyword"));
        // A search is not an index load and restarts at page 1.
        assertEquals(false, body.getBoolean("isIndex"));
        assertEquals(1, body.getJSONObject("pageable").getInt("pageNumber"));
        // The results replace the first page: row 0 becomes market 11 and the count is 10, not 12.
        TestSupport.await(() -> rowTexts(list, R.id.tv_market_name).indexOf("#集市11#") == 0);
        assertEquals(10, list.getAdapter().getItemCount());
        // The search field is cleared after the search.
        assertEquals("", search.getText().toString());

        // a full page lets the list load on: page 2 keeps the keyword and is appended
        TestSupport.enqueueJson(server, markets(21, 3));
        // Reaching the end of a full page triggers the next request.
        scrollToEnd(list);
        body = new JSONObject(TestSupport.takeRequest(server).getBody().readUtf8());
        assertEquals(2, body.getJSONObject("pageable").getInt("pageNumber"));
        assertEquals("农场", body.getString("keyword"));
        // 10 rows plus 3 appended makes 13; index 10 is the first row of page 2, market 21.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("#集市21#", rowTexts(list, R.id.tv_market_name).get(10));
    }

    @Test
    public void withoutAStoredPlaceNothingIsAskedAndTheListSaysSo() {
        // An empty longitude counts as no stored place.
        SharePrefUtil.saveString(context, "longitude", "");
        MarketFragment fragment = host(MarketFragment.newInstance());
        RecyclerView list = fragment.getView().findViewById(R.id.rv_nearby);
        assertNotNull(findText(list, "暂无位置信息,无法获取附近集市"));
        // Nothing was sent to the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void pickingAPlaceFetchesTheMarketsThere() throws Exception {
        // Location permission is granted before the address is tapped.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        TestSupport.enqueueJson(server, markets(1, 1));
        MarketFragment fragment = host(MarketFragment.newInstance());
        TestSupport.takeRequest(server);

        TextView address = fragment.getView().findViewById(R.id.tv_adress);
        address.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pick screen is started for a result.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), started.intent.getComponent().getClassName());

        // the phone has since been located elsewhere; the pick screen offers that place
        SharePrefUtil.saveString(context, "latitude", "30.5");
        SharePrefUtil.saveString(context, "longitude", "114.3");
        SharePrefUtil.saveString(context, "address", "武汉市江汉路");
        // The pick screen is built from the same intent the fragment sent.
        LocationActivity pick = Robolectric.buildActivity(LocationActivity.class, started.intent).setup().get();
        // Picking the current place finishes the pick screen with RESULT_OK.
        pick.findViewById(R.id.tv_location_current).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Intent result = shadowOf(pick).getResultIntent();

        TestSupport.enqueueJson(server, markets(5, 1));
        // Handing the result back makes the fragment fetch again with the picked coordinates and
        // show the address.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, result);
        JSONObject body = new JSONObject(TestSupport.takeRequest(server).getBody().readUtf8());
        assertEquals("30.5", body.getString("latitude"));
        assertEquals("114.3", body.getString("longitude"));
        assertEquals("武汉市江汉路", address.getText().toString());
    }

    @Test
    public void aMarketOpensItsMiniProgramOnlyWithStorageAllowed() throws Exception {
        // Registers so a UniappEvent posted by a row's button lands in events.
        EventBus.getDefault().register(this);
        TestSupport.enqueueJson(server, markets(1, 2));
        MarketFragment fragment = host(MarketFragment.newInstance());
        RecyclerView list = fragment.getView().findViewById(R.id.rv_nearby);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);

        // With storage denied the button posts no event and only shows a toast.
        shadowOf((Application) context).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rowView(list, 1, R.id.bt_login_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        assertEquals("未获取读写权限,请手动获取读写权限后再试!!", ShadowToast.getTextOfLatestToast());

        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rowView(list, 1, R.id.bt_login_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        // Row 1 is market 2, so the URL carries id=2 and the stored token tk1.
        assertEquals("__UNI__E283D08", events.get(0).getMpId());
        assertEquals("pages/ainit/ainit?token=tk1&id=2&type=market", events.get(0).getUrl());
    }

    // ---- nearby stores ----

    @Test
    public void nearbyListsTheStoresOfTheChosenCategoryAndCity() throws Exception {
        // Queued in request order: categories first, then the first store page.
        TestSupport.enqueueJson(server, CATEGORIES);
        TestSupport.enqueueJson(server, stores("店A", "店B"));
        NearbyFragment fragment = host(NearbyFragment.newInstance());

        assertEquals("/mall/api/store/storeCategoryList", TestSupport.takeRequest(server).getPath());
        // The category tabs appear once the category reply is handled.
        TestSupport.await(() -> findText(fragment.getView(), "超市") != null);
        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/mall/api/store/list/v3", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // The first category, 7, is loaded first, with the stored city and page 1.
        assertEquals("7", body.getString("categoryId"));
        assertEquals("上海", body.getString("city"));
        assertEquals(1, body.getInt("page"));
        RecyclerView list = fragment.getView().findViewById(R.id.rv_nearby);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("店A", rowTexts(list, R.id.tv_shop_name).get(0));
        // The distance from the reply is shown with a "距您" prefix.
        assertEquals("距您1.2km", rowTexts(list, R.id.tv_juli).get(0));

        // another category tab
        TestSupport.enqueueJson(server, stores("店C"));
        // The activity is laid out before the tab is clicked.
        layout(host);
        findText(fragment.getView(), "超市").performClick();
        body = new JSONObject(TestSupport.takeRequest(server).getBody().readUtf8());
        // The second tab asks for category 8.
        assertEquals("8", body.getString("categoryId"));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);

        // another city from the picker
        TestSupport.enqueueJson(server, stores("店D"));
        fragment.getView().findViewById(R.id.tv_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The city picker is found by its fragment tag.
        DialogFragment picker = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("CityPicker");
        ListView cities = findListView(picker.getDialog().getWindow().getDecorView());
        int guangzhou = -1;
        // All entries are scanned and the last one starting with "广州" is kept.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (String.valueOf(cities.getAdapter().getItem(i)).startsWith("广州")) {
                guangzhou = i;
            }
        }
        // Clicking through the ListView runs its item listener, as a tap would.
        cities.performItemClick(cities.getAdapter().getView(guangzhou, null, cities), guangzhou, 0);
        body = new JSONObject(TestSupport.takeRequest(server).getBody().readUtf8());
        assertEquals("广州", body.getString("city"));
        // Changing the city keeps the chosen category 8.
        assertEquals("8", body.getString("categoryId"));
        assertEquals("广州", ((TextView) fragment.getView().findViewById(R.id.tv_city)).getText().toString());
        TestSupport.await(() -> rowTexts(list, R.id.tv_shop_name).indexOf("店D") == 0);

        // rowView with id 0 returns the row itself; stores numbers ids from s1, so the first row
        // is s1, and the distance is passed without the prefix.
        rowView(list, 0, 0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("storeId"));
        assertEquals("1.2km", next.getStringExtra("distance"));
    }

    @Test
    public void nearbyPagesLoadTheStoresOfTheirCategory() throws Exception {
        TestSupport.enqueueJson(server, CATEGORIES);
        TestSupport.enqueueJson(server, stores("店A"));
        NearbyFragment2 fragment = host(NearbyFragment2.newInstance());
        assertEquals("/mall/api/store/storeCategoryList", TestSupport.takeRequest(server).getPath());
        ViewPager pages = fragment.getView().findViewById(R.id.vp_order);
        // The pager gets its adapter once the categories arrive.
        TestSupport.await(() -> pages.getAdapter() != null);
        // Laying out lets the pager create its first page, which then asks for its category's
        // stores.
        layout(host);

        RecordedRequest request = TestSupport.takeRequest(server);
        assertEquals("/mall/api/store/list/v3", request.getPath());
        assertEquals("7", new JSONObject(request.getBody().readUtf8()).getString("categoryId"));
        TestSupport.await(() -> findText(fragment.getView(), "店A") != null);
        assertNotNull(findText(fragment.getView(), "超市"));
    }

    @Test
    public void theCityPickerShowsTheLocatedCityOnlyOnceTheLocationIsDone() throws Exception {
        // Fine and coarse location are granted and the network provider enabled so the picker can
        // ask for a fix.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // No geocoder is present during this check.
        ShadowGeocoder.setIsPresent(false);
        // The same check runs for both fragments, each in a fresh host.
        assertPickerWaitsForTheFix(host(NearbyFragment.newInstance()), manager);
        assertPickerWaitsForTheFix(host(NearbyFragment2.newInstance()), manager);
    }

    private void assertPickerWaitsForTheFix(Fragment fragment, LocationManager manager) {
        fragment.getView().findViewById(R.id.tv_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("CityPicker");
        TextView located = findText(picker.getDialog().getWindow().getDecorView(), "正在定位...");
        // the picker asks for the location; permission is asked 3 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Waits until the picker has asked the network provider for updates.
        TestSupport.await(() -> !shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Until a fix arrives the label keeps its placeholder.
        assertEquals("正在定位...", located.getText().toString());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // After the simulated fix the label shows "上海" and the fix's longitude, 120.15, is saved.
        shadowOf(manager).simulateLocation(fix);
        TestSupport.await(() -> "上海".equals(located.getText().toString()));
        assertEquals("120.15", SharePrefUtil.getString(context, "longitude", ""));
    }

    // ---- helpers ----

    private <F extends Fragment> F host(F fragment) {
        // A fresh host each call, kept in the field for helpers that need the activity.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment before this method returns, so its view exists at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Two categories, 7 and 8, under the "datas" key the store screens read.
     */
    private static final String CATEGORIES = "{\"code\":0,\"msg\":\"\",\"datas\":["
            + "{\"categoryId\":7,\"name\":\"美食\"},{\"categoryId\":8,\"name\":\"超市\"}]}";

    /**
     * Builds count markets with ids from firstId up to firstId + count - 1, each with one product
     * whose id is 100 + id and price 12.5; markets(21, 3) gives ids 21, 22 and 23.
     */
    private static String markets(int firstId, int count) {
        StringBuilder rows = new StringBuilder();
        for (int id = firstId; id < firstId + count; id++) {
            if (rows.length() > 0) {
                rows.append(',');
            }
            rows.append("{\"id\":").append(id).append(",\"name\":\"集市").append(id)
                    .append("\",\"logo\":\"\",\"validProducts\":[{\"id\":").append(100 + id)
                    .append(",\"name\":\"商品").append(id).append("\",\"thumbnail\":\"\",\"price\":12.5}]}");
        }
        return "{\"code\":0,\"msg\":\"\",\"data\":[" + rows + "]}";
    }

    /**
     * Store ids follow position, s1 to sN, and every store has distance 1.2km.
     */
    private static String stores(String... names) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (rows.length() > 0) {
                rows.append(',');
            }
            rows.append("{\"storeId\":\"s").append(i + 1).append("\",\"name\":\"").append(names[i])
                    .append("\",\"doorImg\":\"\",\"distance\":\"1.2km\",\"label\":\"新店\",\"mobile\":\"\"}");
        }
        return "{\"code\":0,\"datas\":[" + rows + "]}";
    }

    /** Lays the activity out on a tall screen, so that every row of a short list is bound. */
    private static void layout(Activity activity) {
        // 720 by 6000 exactly, so a short list lays out all its rows.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 6000);
    }

    private static void bind(RecyclerView list) {
        // 20000 tall so every row of the lists used here is laid out as a child, letting rows be
        // read by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
    }

    /**
     * Rows without a view of that id are skipped.
     */
    private static List<String> rowTexts(RecyclerView list, int id) {
        bind(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The view with this id in the row, or the row itself for id 0. */
    private static View rowView(RecyclerView list, int row, int id) {
        bind(list);
        View item = list.getChildAt(row);
        // getChildAt follows the rows laid out by bind.
        return id == 0 ? item : item.findViewById(id);
    }

    private static void scrollToEnd(RecyclerView list) {
        // The root is laid out only 500 tall so the list is shorter than its content; a scroll of
        // 100000 then goes past any content to the last row.
        View decor = list.getRootView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 500);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView findText(View view, String text) {
        // Compares with equals on the string, and binds RecyclerViews on the way down so their
        // rows can be searched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof RecyclerView) {
            bind((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ListView findListView(View view) {
        // Depth-first; the first ListView found is returned, or null.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
