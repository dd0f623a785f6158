package com.dormeren.weichat.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One countdown at a time on the main thread, e.g. the 60 s wait before a new SMS code. The
 * listener hears onCreate once, onStart with the seconds left on every tick (60, 59 ... 1), then
 * onEnd. Starting a new countdown stops the running one.
 */
public class CountDownUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Runnable tick;
    private static TimerListener running;

    public static void countTextView(final int total, final int step, final TimerListener listener) {
        stop();
        running = listener;
        listener.onCreate();
        tick = new Runnable() {
            private int left = total;

            @Override
            public void run() {
                if (left <= 0) {
                    tick = null;
                    running = null;
                    listener.onEnd();
                    return;
                }
                listener.onStart(left, step);
                left -= step;
                HANDLER.postDelayed(this, step * 1000L);
            }
        };
        HANDLER.post(tick);
    }

    public static void stop() {
        if (tick != null) {
            HANDLER.removeCallbacks(tick);
            tick = null;
            running = null;
        }
    }

    /** Stops the running countdown only if it is the one that listener was started with. */
    public static void stop(TimerListener listener) {
        if (listener != null && listener == running) {
            stop();
        }
    }

    public interface TimerListener {
        void onCreate();

        void onStart(int left, int step);

        void onEnd();
    }
}
