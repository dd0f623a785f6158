/*
 * Shows a centred card for one user of a live room: their ID from the arguments at once, then
 * their name and avatar when the live server answers getLiveUser. The card tells its
 * LifeCycleListener in onCreate that it is showing and in onDestroy that it is gone, which lets
 * the host close other open cards; the listener must be set before the fragment is created to hear
 * both calls. mName doubles as a liveness flag: it is set when the views are found and cleared in
 * onDestroy, so a reply arriving after the card is gone is dropped.
 */
package com.pelbelia.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.utils.ScreenDimenUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.live.R;
import com.pelbelia.live.http.LiveHttpUtil;

/**
 * Profile card of one user of a live room. Arguments: "liveUid" (the host), "stream" and "toUid"
 * (the user shown). Its host hears when it opens and closes through the LifeCycleListener.
 */
public class LiveUserDialogFragment extends AbsDialogFragment {

    /** Told when a dialog of the room opens and when it is gone. */
    public interface LifeCycleListener {
        void onDialogFragmentShow(DialogFragment dialogFragment);

        void onDialogFragmentHide(DialogFragment dialogFragment);
    }

    private LifeCycleListener mLifeCycleListener;
    private ImageView mAvatar;
    private TextView mName;
    private TextView mId;

    public void setLifeCycleListener(LifeCycleListener lifeCycleListener) {
        mLifeCycleListener = lifeCycleListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_user;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The card is 80% of the screen width, e.g. 864 px on a 1080 px wide screen; its height
        // follows the content.
        params.width = (int) (ScreenDimenUtil.getInstance().getScreenWdith() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onDialogFragmentShow(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAvatar = findViewById(R.id.iv_live_user_avatar);
        mName = findViewById(R.id.tv_live_user_name);
        mId = findViewById(R.id.tv_live_user_id);
        Bundle bundle = getArguments();
        // Without arguments the card keeps its blank views and sends no request.
        if (bundle == null) {
            return;
        }
        String toUid = bundle.getString("toUid");
        mId.setText("ID:" + toUid);
        LiveHttpUtil.getLiveUser(toUid, bundle.getString("liveUid"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (mName == null) {
                    return;
                }
                // Code 0 with at least one entry counts as success, and info[0] is the user's JSON
                // object. Any other answer shows the server's msg as a toast, which shows nothing
                // when msg is empty.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    mName.setText(obj.getString("user_nicename"));
                    ImgLoader.display(mContext, obj.getString("avatar"), mAvatar);
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mName = null;
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onDialogFragmentHide(this);
        }
    }
}
