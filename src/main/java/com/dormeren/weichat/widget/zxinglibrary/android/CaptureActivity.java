/*
 * Reads codes through a loop between the camera and one worker thread. The surface callback opens
 * the camera and asks for a single preview frame, and onPreviewFrame hands that frame to the
 * decoder thread. The outcome is posted back to the main thread, which either finishes with the
 * text or asks for the next frame. The done flag, read on the main thread by the loop and by the
 * overlay's animation, stops both once a code is read. The camera is released when the surface
 * goes away and again on destroy, when the worker is also shut down.
 */
package com.dormeren.weichat.widget.zxinglibrary.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dormeren.weichat.widget.zxinglibrary.bean.ZxingConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The scan screen: the camera picture with a frame over it. Preview frames are read one at a time
 * on a worker thread; the first code read is returned to the caller under "codedContent" with
 * RESULT_OK. The extra "zxingConfig" (a ZxingConfig) sets beep, vibration, bar codes, the area
 * read and the frame's colours. The caller holds the camera permission.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Extra name under which the read text is returned.
     */
    public static final String RESULT_KEY = "codedContent";

    private ZxingConfig config;
    /**
     * Set up once here, then used only from decode, which runs on the one decoder thread.
     */
    private MultiFormatReader reader;
    private Camera camera;
    /**
     * A single worker, so frames are decoded one after another, never at once.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once the first code is read; it stops further frames, result handling and the scan line.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("zxingConfig");
        // A missing extra, or one of another type, falls back to the defaults, so config is never
        // null.
        config = extra instanceof ZxingConfig ? (ZxingConfig) extra : new ZxingConfig();

        // QR codes are always read; the common one-dimensional formats are added only when bar
        // codes are on.
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        if (config.isDecodeBarCode()) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.ITF);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader = new MultiFormatReader();
        reader.setHints(hints);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView preview = new SurfaceView(this);
        // The camera is opened only once the surface exists, in surfaceCreated.
        preview.getHolder().addCallback(this);
        root.addView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Added after the preview, so it draws above it.
        root.addView(new FrameView(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(16);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        TextView hint = new TextView(this);
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        hintParams.bottomMargin = dp(96);
        root.addView(hint, hintParams);
        setContentView(root);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any failure from here on, including Camera.open returning null when there is no back
            // camera, releases whatever was opened and ends the screen.
            camera = Camera.open();
            // Turns only what is shown to portrait; the frame bytes stay landscape, which is why
            // decode turns them the same quarter turn.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Asks for one frame; the posted result re-arms this after each failed read, keeping
            // the loop one frame at a time.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            releaseCamera();
            Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // surfaceCreated opens the camera again if the surface comes back.
        releaseCamera();
    }

    /** Reads one frame off the main thread, then asks for the next one unless a code was read. */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera frameCamera) {
        if (done || data == null) {
            return;
        }
        // The size is read here on the main thread, so the worker needs nothing from the camera.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, where camera and done also change, so the
                        // checks see current values; a null camera means the surface went away,
                        // and the loop waits for surfaceCreated to ask again.
                        if (text != null) {
                            onDecoded(text);
                        } else if (!done && camera != null) {
                            camera.setOneShotPreviewCallback(CaptureActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * The luminance plane of a landscape NV21 frame, turned upright for the portrait screen and
     * cut to the centred square of the frame unless the whole picture is read.
     */
    private String decode(byte[] data, int width, int height) {
        // Reads only the first width*height bytes, the NV21 Y plane; the chroma after it is
        // ignored.
        byte[] upright = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // A quarter turn clockwise: pixel (x, y) lands in row x, column height-1-y. For a
                // 4x2 frame, its top-left pixel goes to index 1, the top right of the 2-wide
                // upright picture.
                upright[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        int uprightWidth = height;
        int uprightHeight = width;
        int left = 0;
        int top = 0;
        int cropWidth = uprightWidth;
        int cropHeight = uprightHeight;
        // With full-screen scan off, only the centred square is read: a 1280x720 preview becomes
        // 720x1280, giving side 720*7/10 = 504, left 108 and top 388.
        if (!config.isFullScreenScan()) {
            int side = Math.min(uprightWidth, uprightHeight) * 7 / 10;
            left = (uprightWidth - side) / 2;
            top = (uprightHeight - side) / 2;
            cropWidth = side;
            cropHeight = side;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(upright, uprightWidth, uprightHeight,
                left, top, cropWidth, cropHeight, false);
        try {
            // A frame without a readable code throws ReaderException and yields null.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs after every frame, read or not, so no reader state carries into the next one.
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        // Guards against a second result arriving after the first.
        if (done) {
            return;
        }
        done = true;
        if (config.isPlayBeep()) {
            // The generator is released only after the beep's 150 ms have passed.
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tone.release();
                }
            }, 150);
        }
        if (config.isShake()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, text);
        setResult(RESULT_OK, data);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, and camera is nulled so a second call, from
            // surfaceDestroyed and then onDestroy, does nothing.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        // Interrupts a decode in progress and drops queued frames.
        decoder.shutdownNow();
        super.onDestroy();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private int color(int colorRes, int fallback) {
        // 0 means no colour was set and picks the fallback; anything else is taken as a colour
        // resource id.
        return colorRes == 0 ? fallback : ContextCompat.getColor(this, colorRes);
    }

    /** The dimmed surroundings, the frame with its corners and a scan line moving down it. */
    private class FrameView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect frame = new Rect();
        private int lineOffset;

        FrameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The same centred square, seven tenths of the shorter side, that decode crops to,
            // here in view pixels.
            int side = Math.min(getWidth(), getHeight()) * 7 / 10;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            frame.set(left, top, left + side, top + side);

            paint.setStyle(Paint.Style.FILL);
            // Four rectangles dim everything around the frame with translucent black, leaving the
            // frame itself clear.
            paint.setColor(0x60000000);
            canvas.drawRect(0, 0, getWidth(), frame.top, paint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(color(config.getFrameLineColor(), Color.WHITE));
            canvas.drawRect(frame, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color(config.getReactColor(), Color.GREEN));
            // Each corner is two bars meeting at the frame's corner, 16 dp long and 3 dp thick.
            int corner = dp(16);
            int thick = dp(3);
            canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
            canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
            canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
            canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
            canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

            paint.setColor(color(config.getScanLineColor(), Color.GREEN));
            int lineY = frame.top + lineOffset;
            // The line is inset by the corner thickness and is 2 dp tall.
            canvas.drawRect(frame.left + thick, lineY, frame.right - thick, lineY + dp(2), paint);
            // Moves 4 dp per draw and wraps at the frame's side: with side 504 px and density 3,
            // 12 px steps wrap after 42 draws, roughly 1.3 s at one draw per 30 ms. The side check
            // avoids a modulo by zero before the view has a size.
            lineOffset = side > 0 ? (lineOffset + dp(4)) % side : 0;
            // Redrawing stops once a code is read.
            if (!done) {
                postInvalidateDelayed(30);
            }
        }
    }
}
