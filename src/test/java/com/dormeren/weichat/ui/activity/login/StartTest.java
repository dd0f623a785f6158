/*
 * Checks BootActivity's privacy popup on a first run, its timed jump and skip button, and
 * GuideActivity's exit button, all steered by the isFirst preference and, for the login screen, no
 * stored token. clearPreferences makes each test start as a first run; tests that want a later
 * start save isFirst false before building the activity. privacyPopup returns the latest dialog
 * and fails unless one is showing. startedAfterCountdown advances the main looper six seconds and
 * consumes the next started activity.
 */
package com.dormeren.weichat.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dormeren.weichat.R;
import com.pelbelia.common.config.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: splash, privacy consent, then the guide on a first run or the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearPreferences() {
        // SharePrefUtil keeps the preferences of the first application it saw across tests.
        SharePrefUtil.clear(context);
    }

    private static Dialog privacyPopup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no popup shown", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static Intent startedAfterCountdown(BootActivity boot) {
        // Six seconds lets the splash countdown run out; consuming the intent means a second call
        // sees only later starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return shadowOf(boot).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsThePrivacyPopupAndAgreeingOpensTheGuide() {
        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        Dialog popup = privacyPopup();
        TextView content = popup.findViewById(R.id.tv_privacy_content);
        // The consent text must contain the 《隐私保护》 wording.
        assertTrue(content.getText().toString().contains("《隐私保护》"));
        // nothing moves on before the user chooses
        assertNull(startedAfterCountdown(boot));

        // Agreeing closes the popup, saves isFirst false and lets the countdown continue to the
        // guide, as on any first run.
        popup.findViewById(R.id.tv_text_submit).performClick();
        assertFalse(popup.isShowing());
        assertFalse(SharePrefUtil.getBoolean(context, "isFirst", true));
        Intent next = startedAfterCountdown(boot);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancellingThePrivacyPopupClosesTheApp() {
        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        // Cancelling finishes BootActivity and leaves isFirst unset, so the popup would show again
        // on the next start.
        privacyPopup().findViewById(R.id.tv_text_cancel).performClick();
        assertTrue(boot.isFinishing());
        assertTrue(SharePrefUtil.getBoolean(context, "isFirst", true));
    }

    @Test
    public void laterStartWithoutTokenOpensTheLoginScreen() {
        SharePrefUtil.saveBoolean(context, "isFirst", false);
        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        // With isFirst false no popup is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = startedAfterCountdown(boot);
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipJumpsAtOnce() {
        SharePrefUtil.saveBoolean(context, "isFirst", false);
        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();
        // tv_to_next starts the login screen at once, so a plain idle suffices without advancing
        // the clock.
        boot.findViewById(R.id.tv_to_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(boot).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guideUseNowWithoutTokenOpensTheLoginScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Use now marks isFirst false so later starts skip the popup, and with no token it opens
        // LoginActivity2.
        guide.findViewById(R.id.iv_guide_use_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharePrefUtil.getBoolean(context, "isFirst", true));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
    }
}
