/*
 * Shows a centered dialog listing live-streaming conduct rules whose confirm button stays grayed
 * and unclickable during a countdown. Once the views are bound, a java.util.Timer fires a task
 * every second that hops to the UI thread, decrements a shared counter and relabels the button.
 * When the counter drops below zero, the timer stops and the button is re-enabled in an accent
 * color. Button taps are forwarded to a ViewPopupOnClickListener, which must be set before the
 * user taps either button.
 */
package com.pelbelia.live.popup;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lzy.okgo.utils.HttpUtils;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.utils.ScreenDimenUtil;
import com.pelbelia.live.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播注意事项 的弹窗
 */
public class LiveAttentionDialogFragment extends AbsDialogFragment {
    boolean forceUpdate = false;
    // 注意事项内容
    TextView tvReason;
    TextView tvUpdateText;
    // 取消按钮 和提交按钮
    TextView tvTextCancel;
    TextView tvTextSubmit;
    String status = "";
    String msg = "";
    String type = "";
    /**
     * A cancelled Timer can never schedule again, so each dialog instance runs its countdown at
     * most once.
     */
    Timer timer = new Timer();
    private ViewPopupOnClickListener viewOnClickListener;
    private Runnable runnable;
    private Handler handler = new Handler();
    /**
     * Seconds left, read and written only on the UI thread by the timer task.
     */
    private int recLen = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_live_attention_dialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // Width is 80% of the screen width, so a 1080 px wide screen gives 864 px.
        params.width = (int) (ScreenDimenUtil.getInstance().getScreenWdith() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvReason = (TextView) findViewById(R.id.tv_reason);
        tvUpdateText = (TextView) findViewById(R.id.tv_update_text);
        tvTextCancel = (TextView) findViewById(R.id.tv_text_cancel);
        tvTextSubmit = (TextView) findViewById(R.id.tv_text_submit);
        tvUpdateText.setText("1、禁止口头抽奖\n2、禁止在直播间挂微信号或手机号\n3、禁止传播负面内容\n4、禁止长时间离开直播间\n5、禁止在直播间谈论低俗两性话题\n6、禁止长时间不讲话不互动\n7、禁止使用密码房间进行无意义的连麦\n一经发现，永久禁播！");
        initListerer();
        initSchedule();
    }

    private void initListerer() {
        tvTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                viewOnClickListener.onCancelClick(tvTextCancel);
            }
        });
        tvTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit stops any pending countdown but does not dismiss; closing is left to the
                // listener.
                if (runnable != null) {
                    timer.cancel();
                    handler.removeCallbacks(runnable);
                }
                viewOnClickListener.onSubmitClick(tvTextSubmit);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer here keeps later ticks from touching views that no longer exist.
        timer.cancel();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    public void setPopOnClickListener(ViewPopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    /**
     * Starting from 10, the first tick shows 9 and the eleventh sets -1, restores the plain label
     * and enables the button roughly ten seconds after the dialog opened.
     */
    final TimerTask task = new TimerTask() {
        @Override
        public void run() {
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The counter drops before the label is set, so the button never shows 10.
                    recLen--;
                    tvTextSubmit.setClickable(false);
                    tvTextSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.gray4));
                    tvTextSubmit.setText("知道了(" + recLen + ")");
                    if (recLen < 0) {
                        timer.cancel();
                        tvTextSubmit.setText("知道了");
                        tvTextSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF7927));
                        tvTextSubmit.setClickable(true);
                    }
                }
            });
        }
    };

    private void initSchedule() {
        // 每秒一次的倒计时，结束后提交按钮才可点击
        try {
            // Runs the first tick at once, then every 1000 ms; schedule throws if the timer was
            // cancelled or the task already scheduled, and that is caught here.
            timer.schedule(task, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
            }
        }, 10000);
    }

    /**
     * Both callbacks receive the tapped button as their view argument.
     */
    public interface ViewPopupOnClickListener {
        /**
         * 点击取消按钮
         */
        void onCancelClick(View view);

        /**
         * 点击提交按钮
         */
        void onSubmitClick(View view);
    }
}
