/*
 * Checks base-layer behaviour against a local MockWebServer, which setUp starts and points the app
 * at through the shop.server property. Share codes are tested by putting text on the clipboard and
 * opening a screen that reads it on resume. Each such test then checks both the requests that
 * reached the server and the text left on the clipboard. A download test cuts a response off
 * part-way, and a config test shows how the ret field decides what the callback receives.
 */
package com.dormeren.weichat.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.dormeren.weichat.TestSupport;
import com.dormeren.weichat.callback.DownloadCallback;
import com.dormeren.weichat.ui.activity.my.MycollectionActivity;
import com.dormeren.weichat.util.DownloadUtils;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.http.CommonHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The rules the base layer carries: the share-code formats every screen reads, and live replies. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Preferences are cleared first so that a token saved by one test cannot leak into the
        // next.
        SharePrefUtil.clear(context);
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    /**
     * Returns whatever the app left on the clipboard after handling the code, so a test can see
     * whether the code was kept, stripped or cleared.
     */
    private String openWithClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        // any of the app's screens reads a share code from the clipboard on resume
        Robolectric.buildActivity(MycollectionActivity.class).setup();
        // Idling lets the screen's resume work and any reply handling posted to the main thread
        // run before the clipboard is read back.
        shadowOf(Looper.getMainLooper()).idle();
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String base64(String text) {
        // NO_WRAP keeps line breaks out of the encoded field, so it fits inside a one-line share
        // code.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    @Test
    public void plainAndFieldWiseEncodedCodesAskForTheirDetails() throws Exception {
        // The detail request must carry this token as a header, which is checked below.
        SharePrefUtil.saveString(context, "token", "tok");
        TestSupport.enqueueJson(server, "{\"code\":1}");
        // A plain code between the (@ and @) marks names a product by id, here 77, and the app
        // asks the product detail path for it.
        String left = openWithClipboard("看看 (@id:77,cpsid:5@)");
        RecordedRequest goods = TestSupport.takeRequest(server);
        assertEquals("/eper-mall/api/product/detail", goods.getPath());
        assertEquals("tok", goods.getHeader("token"));
        assertTrue(goods.getBody().readUtf8().contains("\"productId\":\"77\""));
        // After handling, the clipboard no longer holds the code marks, so the same code is not
        // picked up again on the next resume.
        assertFalse(left.contains("(@"));

        TestSupport.enqueueJson(server, "{\"code\":1}");
        // Here each field value is Base64 encoded separately; a type of dynamic sends the request
        // to the dynamic detail path with the decoded id 12.
        openWithClipboard("(@mp:" + base64("__UNI__E283D08") + ",id:" + base64("12") + ",type:" + base64("dynamic") + "@)");
        RecordedRequest dynamic = TestSupport.takeRequest(server);
        assertEquals("/eper-mall/api/market/dynamic/detail", dynamic.getPath());
        assertTrue(dynamic.getBody().readUtf8().contains("\"id\":\"12\""));
    }

    @Test
    public void aCodeWithoutBothMarksIsLeftAloneAndABadOneIsDropped() {
        // Without the closing @) the text does not count as a code, and the clipboard keeps it
        // unchanged.
        assertEquals("(@id:77,cpsid:5", openWithClipboard("(@id:77,cpsid:5"));
        // Marks around text that decodes to no fields make a bad code: the clipboard is emptied
        // and no request is sent.
        assertEquals("", openWithClipboard("(@" + base64("nothing here") + "@)"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aPlainCodeWithAFieldMissingItsValueIsDropped() {
        // cpsid has no colon and value, so the whole code is discarded rather than partly used.
        assertEquals("", openWithClipboard("(@id:77,cpsid@)"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aDownloadCutOffPartWayLeavesNoFileAndNoFinishedCall() throws Exception {
        // An array element gives the anonymous callback a value it can change that the test can
        // still read afterwards.
        boolean[] finished = new boolean[1];
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void startDownload() {
            }

            @Override
            public void finishedDownload() {
                finished[0] = true;
            }

            @Override
            public void updateProgress(int progress) {
            }
        };
        // 64 KiB of x sent in 1024-byte chunks, with the socket closed during the body, so the
        // download fails after some data has already arrived.
        server.enqueue(new MockResponse().setChunkedBody(new String(new char[64 * 1024]).replace('\0', 'x'), 1024)
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // downLoadFile returns the file directly, so the checks run right after the attempt: the
        // partial file is gone and finishedDownload was never called.
        File file = DownloadUtils.downLoadFile(server.url("/app.wgt").toString(), callback, "app.wgt", context);
        assertFalse(file.exists());
        assertFalse(finished[0]);

        server.enqueue(new MockResponse().setBody("whole"));
        // The five-byte body whole gives a file of length 5, and this time the callback sets the
        // finished flag.
        assertEquals(5, DownloadUtils.downLoadFile(server.url("/app.wgt").toString(), callback, "app.wgt", context).length());
        assertTrue(finished[0]);
    }

    @Test
    public void liveRepliesReachTheCallerOnlyWithRet200() throws Exception {
        // The holder and the flag are set inside the lambdas, which can only capture effectively
        // final locals.
        AtomicReference<ConfigBean> got = new AtomicReference<>();
        boolean[] called = new boolean[1];
        TestSupport.enqueueJson(server, "{\"ret\":200,\"data\":{\"code\":0,\"msg\":\"\",\"info\":[{\"beautyKey\":\"k1\"}]}}");
        CommonHttpUtil.getConfig(bean -> {
            got.set(bean);
            called[0] = true;
        });
        // The reply is handled on the main thread after OkHttp's thread receives it, so the test
        // waits for the callback instead of checking straight away.
        TestSupport.await(() -> called[0]);
        assertEquals("k1", got.get().getBeautyKey());

        // Resetting the flag makes the next wait depend on the second reply, not the first.
        called[0] = false;
        TestSupport.enqueueJson(server, "{\"ret\":500,\"data\":{\"code\":0,\"info\":[{\"beautyKey\":\"k2\"}]}}");
        CommonHttpUtil.getConfig(bean -> {
            got.set(bean);
            called[0] = true;
        });
        TestSupport.await(() -> called[0]);
        // got still held the first bean, so null here shows that with ret 500 the callback ran
        // with null rather than with the parsed data.
        assertNull(got.get());
    }
}
