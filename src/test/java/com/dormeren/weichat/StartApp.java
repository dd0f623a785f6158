/*
 * Launches the boot activity under Robolectric with native graphics, lets the main looper run its
 * pending work, then reports what the user would see. The window's decor view, and the latest
 * dialog if it is still showing, are each walked by printTexts to print their visible texts. Both
 * are then drawn by draw onto one 720 by 1280 bitmap, with the popup centred over a dimmed screen.
 * The bitmap is written as a PNG under target, a directory that must already exist or the output
 * stream fails to open.
 */
package com.dormeren.weichat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormeren.weichat.ui.activity.login.BootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: launches the launcher activity, prints the texts
 * on screen and writes a PNG of it to target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so the screen and anything
        // it opens while resuming exist before the looper is idled.
        BootActivity activity = Robolectric.buildActivity(BootActivity.class).setup().get();
        // Idling runs the tasks the activity posted to the main thread, such as showing a dialog;
        // without it a popup opened through a post would not be printed or drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can hand back a dialog that has already been dismissed, so only one that
        // is still showing counts as the popup.
        View popup = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;

        System.out.println("== On screen: " + activity.getClass().getSimpleName());
        printTexts(screen);
        if (popup != null) {
            System.out.println("== Popup");
            printTexts(popup);
        }

        int width = 720;
        int height = 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Offsets of 0 make draw lay the screen out at exactly the bitmap's size.
        draw(screen, canvas, width, height, 0, 0);
        if (popup != null) {
            // Half-alpha black over the whole bitmap dims the screen underneath, so the popup
            // stands out as it would on a device.
            canvas.drawARGB(0x80, 0, 0, 0);
            // With -1 offsets draw centres the popup: one measuring 600 by 400 is translated to
            // 60, 440 because (720 - 600) / 2 = 60 and (1280 - 400) / 2 = 440.
            draw(popup, canvas, width, height, -1, -1);
        }
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== Picture: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree, so hidden
        // texts are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so that blank labels do not print empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** Lays the view out in the given size and draws it; a -1 offset centres what it measures. */
    private static void draw(View view, Canvas canvas, int width, int height, int left, int top) {
        // A negative left offset selects the popup mode: AT_MOST lets the view take its natural
        // size, while EXACTLY forces it to fill the whole bitmap.
        boolean centre = left < 0;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, centre ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, centre ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // save and restore keep the centring translation from carrying over into later draws on
        // the same canvas.
        canvas.save();
        if (centre) {
            canvas.translate((width - view.getMeasuredWidth()) / 2f, (height - view.getMeasuredHeight()) / 2f);
        }
        view.draw(canvas);
        canvas.restore();
    }
}
