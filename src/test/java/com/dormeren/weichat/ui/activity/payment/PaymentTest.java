/*
 * Drives the payment screens under Robolectric against a MockWebServer whose dispatcher records
 * every request and answers by path suffix. setUp clears the preferences, initialises Fresco and
 * the toast library, starts the server and stores a token and phone number that the screens read.
 * Tests fill the answers map before starting an activity, wait on recorded requests with awaitBody
 * or awaitFind, and check bodies, headers, toasts, dialogs and started intents. The transfer tests
 * pass each started intent on by hand: phone screen, confirm screen with its balance cap, payment
 * popup, six-digit password dialog, then the result screen.
 */
package com.dormeren.weichat.ui.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dormeren.weichat.R;
import com.dormeren.weichat.TestSupport;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hjq.toast.ToastUtils;
import com.pelbelia.common.config.SharePrefUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The pay and receive codes and a transfer from the phone number to its result. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * The Robolectric application, used for preferences and cast to Application for ToastUtils.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** Reply per path end; anything else gets {"code":0}. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Path and body of each request, in order. */
    private final List<String[]> sent = new CopyOnWriteArrayList<>();
    /**
     * Started fresh in each setUp and stopped in tearDown, so recorded traffic never crosses
     * tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(RuntimeEnvironment.getApplication());
        Fresco.initialize(context);
        ToastUtils.init((Application) context);
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each record holds path at index 0, body at 1 and the token header at 2; find and
                // awaitFind read them by position. The body is read from a clone, so the request's
                // own buffer is left unread.
                sent.add(new String[]{request.getPath(), request.getBody().clone().readUtf8(), request.getHeader("token")});
                String reply = "{\"code\":0}";
                // Every entry is checked and the last match in the map's iteration order wins;
                // with no match the default {"code":0} stays.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().endsWith(answer.getKey())) {
                        reply = answer.getValue();
                    }
                }
                // Every reply, the default one included, is labelled as JSON.
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply);
            }
        });
        // "tok" is the header the pay-code test expects, and this number is what the receive code
        // must carry.
        SharePrefUtil.saveString(context, "token", "tok");
        SharePrefUtil.saveString(context, "phoneNumber", "13800000000");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stopServer(server);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; focusing the window and
        // idling the main looper then runs work the screen posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The body of the latest request to a path ending so, once there is one. */
    private JSONObject awaitBody(String pathEnd) throws Exception {
        // Polls until a matching request is recorded, then looks it up again, because await only
        // reports the condition; find scans from the end, so the body of the latest match is
        // parsed.
        TestSupport.await(() -> find(pathEnd) != null);
        return new JSONObject(find(pathEnd)[1]);
    }

    private String[] find(String pathEnd) {
        // Newest first, so a path hit twice yields its latest request; null when none, which tests
        // also use to assert a request was never sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i)[0].endsWith(pathEnd)) {
                return sent.get(i);
            }
        }
        return null;
    }

    /** Waits until the balance is known: 150 typed is cut to the balance the server reports, 100. */
    private static void awaitBalanceCap(EditText amount) {
        // The text is set again on every poll: while the balance is unknown "150" stays as typed,
        // and once the screen knows the balance of 100 it rewrites the field to "100.00", which
        // ends the wait.
        TestSupport.await(() -> {
            amount.setText("150");
            return "100.00".equals(amount.getText().toString());
        });
    }

    private static void click(View view) {
        // Idling after the click runs what the click posted, so dialogs and toasts exist before
        // the test looks for them.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView textIn(View root, String text) {
        // Depth-first, first match in child order; contentEquals compares the CharSequence
        // directly. Used to find keypad keys by their digit.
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

    /** The text held by the QR code the view shows, or null while it shows none. */
    private static String qrText(ImageView view) {
        // Null covers the time before a bitmap has been set on the view.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Pixels are copied row by row, with the bitmap width as stride, into the ARGB int array
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // PURE_BARCODE tells the reader the image holds only the code, unrotated, so no
        // finder-pattern search is needed.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints).getText();
        } catch (Exception e) {
            // A bitmap with no readable code fails the test instead of returning null.
            throw new AssertionError("no readable QR code", e);
        }
    }

    private static String decoded(String base64) {
        // The QR text is Base64; decoding it as UTF-8 gives the prefixed form the tests compare,
        // such as "FK_EP::PC7788".
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private Intent sureScreen() {
        // Carries the same extras the phone screen passes on, so the confirm screen can be started
        // directly; the avatar is empty.
        return new Intent(context, TransferAccountsSureActivity.class).putExtra("userName", "小红")
                .putExtra("userId", "41").putExtra("mobile", "13900000001").putExtra("avatarImg", "");
    }

    @Test
    public void payCodeShowsTheServersCodeAsAQrCode() throws Exception {
        // The payCode value from this reply must appear in the QR code after its prefix.
        answers.put("/mall/api/pay/payCode", "{\"code\":0,\"payCode\":\"PC7788\"}");
        CodePaymentActivity pay = start(CodePaymentActivity.class, null);
        // Index 2 is the token header, so this checks that the stored token was sent.
        assertEquals("tok", awaitFind("/mall/api/pay/payCode")[2]);
        ImageView code = pay.findViewById(R.id.iv_code_payment);
        TestSupport.await(() -> code.getDrawable() != null);
        assertEquals("FK_EP::PC7788", decoded(qrText(code)));
    }

    @Test
    public void receiveCodeShowsTheUsersPhoneAsAQrCode() {
        // No answer is set: the receive code is built from the stored phone number.
        MakeCollectionsActivity receive = start(MakeCollectionsActivity.class, null);
        ImageView code = receive.findViewById(R.id.iv_code_payment);
        TestSupport.await(() -> code.getDrawable() != null);
        assertEquals("SK_EP::13800000000", decoded(qrText(code)));
    }

    @Test
    public void aTransferGoesFromThePhoneNumberToTheResultWithTheAmount() throws Exception {
        // userInfo names the recipient, epers gives one account, id 3 with a balance of 100, and
        // transfer returns order O1 for the later topay call.
        answers.put("/mall/api/pay/userInfo", "{\"code\":0,\"user\":{\"userId\":\"41\",\"username\":\"小红\","
                + "\"mobile\":\"13900000001\",\"avatarImg\":\"\"}}");
        answers.put("/mall/api/pay/epers", "{\"code\":0,\"data\":[{\"accountId\":\"3\",\"name\":\"剧豆\",\"amount\":\"100\"}]}");
        answers.put("/mall/api/pay/transfer", "{\"code\":0,\"orderId\":\"O1\"}");

        TransferAccountsPhoneActivity phone = start(TransferAccountsPhoneActivity.class, null);
        ((EditText) phone.findViewById(R.id.edit_phone_number)).setText(" 13900000001 ");
        // The number was typed with spaces around it; the userInfo body must carry it trimmed.
        click(phone.findViewById(R.id.bt_next));
        assertEquals("13900000001", awaitBody("/mall/api/pay/userInfo").getString("mobile"));
        // The next screen starts only after the userInfo reply arrives, so it is polled for.
        TestSupport.await(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent sure = shadowOf(phone).getNextStartedActivity();
        assertEquals(TransferAccountsSureActivity.class.getName(), sure.getComponent().getClassName());
        assertEquals("小红", sure.getStringExtra("userName"));
        assertEquals("13900000001", sure.getStringExtra("mobile"));

        // Robolectric does not start the next activity, so the recorded intent is replayed by
        // hand.
        TransferAccountsSureActivity confirm = start(TransferAccountsSureActivity.class, sure);
        assertEquals("小红", ((TextView) confirm.findViewById(R.id.tv_user_name)).getText().toString());
        // the amount cannot go past the balance the server reports
        EditText amount = confirm.findViewById(R.id.et_number);
        // Checks the cap of 100 before a valid 50 is entered.
        awaitBalanceCap(amount);
        amount.setText("50");
        click(confirm.findViewById(R.id.bt_transfer_accounts));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup shows the account name and balance from epers, and the amount as typed.
        assertEquals("剧豆(剩余:100豆)", ((TextView) popup.findViewById(R.id.tv_payment_type)).getText().toString());
        assertEquals("50", ((TextView) popup.findViewById(R.id.tv_money_number)).getText().toString());
        // Looked up on the dialog, so this is the popup's button, not the screen's button of the
        // same id.
        click(popup.findViewById(R.id.bt_transfer_accounts));

        // The password dialog is now the latest dialog.
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password.isShowing());
        // Each key is found by its digit text and clicked in turn, entering 123456.
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) {
            click(textIn(password.getWindow().getDecorView(), digit));
        }
        // Three calls follow: password check, then transfer with account 3, amount 50 and the
        // recipient's id and mobile, then topay with the O1 order and the same password; each is
        // awaited on its own.
        assertEquals("123456", awaitBody("/userinfo/validatePayPW").getString("paymentPwd"));
        JSONObject order = awaitBody("/mall/api/pay/transfer");
        assertEquals("3", order.getString("account_id"));
        assertEquals("50", order.getString("money"));
        assertEquals("41", order.getString("userId"));
        assertEquals("13900000001", order.getString("mobile"));
        JSONObject pay = awaitBody("/mall/api/pay/topay");
        assertEquals("O1", pay.getString("orderId"));
        assertEquals("123456", pay.getString("payPassword"));
        TestSupport.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals(TransferAccountsSuccessActivity.class.getName(), result.getComponent().getClassName());
        // "1" marks success; the failure test expects "2".
        assertEquals("1", result.getStringExtra("isSuccess"));

        TransferAccountsSuccessActivity done = start(TransferAccountsSuccessActivity.class, result);
        // On success the result screen shows the amount with its unit, the recipient, the account
        // name, and "返回首页" on the button.
        assertEquals("50豆", ((TextView) done.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("小红", ((TextView) done.findViewById(R.id.tv_payment_user)).getText().toString());
        assertEquals("剧豆", ((TextView) done.findViewById(R.id.tv_payment_type)).getText().toString());
        assertEquals("返回首页", ((TextView) done.findViewById(R.id.bt_transfer_accounts)).getText().toString());
    }

    @Test
    public void anEmptyPhoneOrAmountOrAnEmptyBalanceIsRefused() throws Exception {
        TransferAccountsPhoneActivity phone = start(TransferAccountsPhoneActivity.class, null);
        ((EditText) phone.findViewById(R.id.edit_phone_number)).setText("  ");
        // A blank phone number is refused with a toast.
        click(phone.findViewById(R.id.bt_next));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // A zero balance, so any typed amount is capped to 0.
        answers.put("/mall/api/pay/epers", "{\"code\":0,\"data\":[{\"accountId\":\"3\",\"name\":\"剧豆\",\"amount\":\"0\"}]}");
        TransferAccountsSureActivity confirm = start(TransferAccountsSureActivity.class, sureScreen());
        // Tapped with no amount typed: a toast and no popup.
        click(confirm.findViewById(R.id.bt_transfer_accounts));
        assertEquals("请输入剧豆数量", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        EditText amount = confirm.findViewById(R.id.et_number);
        // Same polling as awaitBalanceCap: "5" becomes "0.00" once the zero balance is known.
        TestSupport.await(() -> {
            amount.setText("5");
            return "0.00".equals(amount.getText().toString());
        });
        click(confirm.findViewById(R.id.bt_transfer_accounts));
        assertEquals("剧豆数量不足,不能进行转账", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Suffixes suffice, since find matches on path ends; neither call may have been made.
        assertNull(find("/pay/userInfo"));
        assertNull(find("/pay/transfer"));
    }

    @Test
    public void aTransferTappedWhileTheBalanceIsUnknownWaitsForTheBalance() throws Exception {
        // The first balance request fails and its msg is toasted.
        answers.put("/mall/api/pay/epers", "{\"code\":1,\"msg\":\"系统繁忙\"}");
        TransferAccountsSureActivity confirm = start(TransferAccountsSureActivity.class, sureScreen());
        TestSupport.await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));

        // Switched before the retry, so the screen's next balance request succeeds.
        answers.put("/mall/api/pay/epers", "{\"code\":0,\"data\":[{\"accountId\":\"3\",\"name\":\"剧豆\",\"amount\":\"100\"}]}");
        EditText amount = confirm.findViewById(R.id.et_number);
        amount.setText("20");
        click(confirm.findViewById(R.id.bt_transfer_accounts));
        // A tap while the balance is unknown only gives a wait toast and opens no popup.
        assertEquals("正在获取剧豆信息,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // the balance is asked for again, and with it in the transfer goes ahead
        awaitBalanceCap(amount);
        // The cap loop left "100.00" in the field, so the amount is reset.
        amount.setText("20");
        click(confirm.findViewById(R.id.bt_transfer_accounts));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("剧豆(剩余:100豆)", ((TextView) popup.findViewById(R.id.tv_payment_type)).getText().toString());
    }

    @Test
    public void aFailedTransferRetriesWithTheSameRecipient() throws Exception {
        answers.put("/mall/api/pay/epers", "{\"code\":0,\"data\":[{\"accountId\":\"3\",\"name\":\"剧豆\",\"amount\":\"100\"}]}");
        answers.put("/mall/api/pay/transfer", "{\"code\":0,\"orderId\":\"O2\"}");
        // topay fails, which makes the confirm screen start the result screen with the failure
        // flag.
        answers.put("/mall/api/pay/topay", "{\"code\":1,\"msg\":\"支付失败\"}");
        TransferAccountsSureActivity confirm = start(TransferAccountsSureActivity.class, sureScreen());
        EditText amount = confirm.findViewById(R.id.et_number);
        awaitBalanceCap(amount);
        amount.setText("20");
        click(confirm.findViewById(R.id.bt_transfer_accounts));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_transfer_accounts));
        Dialog password = ShadowDialog.getLatestDialog();
        for (String digit : new String[]{"6", "5", "4", "3", "2", "1"}) {
            click(textIn(password.getWindow().getDecorView(), digit));
        }
        TestSupport.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent failed = shadowOf(confirm).getNextStartedActivity();
        // "2" marks failure.
        assertEquals("2", failed.getStringExtra("isSuccess"));

        TransferAccountsSuccessActivity result = start(TransferAccountsSuccessActivity.class, failed);
        // After a failure the result button reads "重新转账" and retries.
        assertEquals("重新转账", ((TextView) result.findViewById(R.id.bt_transfer_accounts)).getText().toString());
        click(result.findViewById(R.id.bt_transfer_accounts));
        // The retry intent carries the recipient's name, mobile and id from the failed attempt,
        // and the result screen finishes itself.
        Intent retry = shadowOf(result).getNextStartedActivity();
        assertEquals(TransferAccountsSureActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals("小红", retry.getStringExtra("userName"));
        assertEquals("13900000001", retry.getStringExtra("mobile"));
        assertEquals("41", retry.getStringExtra("userId"));
        assertTrue(result.isFinishing());
    }

    /**
     * Returns the whole record for callers that need the header rather than the parsed body.
     */
    private String[] awaitFind(String pathEnd) {
        TestSupport.await(() -> find(pathEnd) != null);
        return find(pathEnd);
    }
}
