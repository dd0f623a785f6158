package com.dormeren.weichat.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.utils.HttpUtils;
import com.dormeren.mall.EperMallMainActivity;
import com.dormeren.weichat.MainActivity;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseFragment;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.eventbus.MessageEvent;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.ui.SplashYoupinView;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.fragment.home.HomeFragmentV4;
import com.dormeren.weichat.ui.fragment.market.MarketFragment;
import com.dormeren.weichat.ui.fragment.message.JPushMessageFragment;
import com.dormeren.weichat.ui.fragment.my.MyFragment;
import com.dormeren.weichat.ui.fragment.youpin.YoupinFragment;
import com.dormeren.weichat.unimp.utils.UniMP;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.UniAppUtil;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.LocationUtil;
import com.pelbelia.common.utils.ProcessResultUtil;
import com.pelbelia.im.activity.ChatActivity;
import com.pelbelia.im.event.ImUnReadCountEvent;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import update.UpdateAppUtils;

public class MainFragment extends BaseFragment {

    @BindView(R.id.iv_tab_img)
    ImageView ivTabImg;
    @BindView(R.id.iv_homeImg)
    ImageView ivHomeImg;
    @BindView(R.id.tv_homeText)
    TextView tvHomeText;
    @BindView(R.id.iv_messageImg)
    ImageView ivMessageImg;
    @BindView(R.id.tv_messageText)
    TextView tvMessageText;
    @BindView(R.id.iv_myImg)
    ImageView ivMyImg;
    @BindView(R.id.tv_myText)
    TextView tvMyText;
    @BindView(R.id.layout_main_bottom)
    RelativeLayout layoutMainBottom;
    @BindView(R.id.iv_youpin)
    ImageView ivYoupin;
    @BindView(R.id.iv_narmal)
    ImageView ivNarmal;

    RelativeLayout layoutDestinationLayout;
    @BindView(R.id.layout_youpin)
    RelativeLayout layoutYoupin;
    @BindView(R.id.layout_narmal)
    RelativeLayout layoutNarmal;


    /**
     * These values index mFragments and are what mCurrentPage and changeSelectedTabState use. They
     * must stay 0 to 4, matching the array length of 5.
     */
    public static final int HOME = 0;
    public static final int Nearby = 1;
    public static final int YOUPIN = 2;
    public static final int CHAT = 3;
    public static final int MY = 4;

    @BindView(R.id.layout_homeLayout)
    RelativeLayout layoutHomeLayout;
    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;
    @BindView(R.id.layout_myLayout)
    RelativeLayout layoutMyLayout;
    @BindView(R.id.layout_fl_container)
    FrameLayout layoutFlContainer;


    @BindView(R.id.tv_narmalText)
    TextView tvNarmalText;
    @BindView(R.id.tv_youpinText)
    TextView tvYoupinText;
    @BindView(R.id.tv_msg_number)
    TextView tv_msg_number;

    @BindView(R.id.unread_msg_number)
    ImageView unreadMsgNumber;


    @BindView(R.id.rl_msg_number)
    RelativeLayout rl_msg_number;

    private Unbinder unbinder;

    private SupportFragment[] mFragments = new SupportFragment[5];

    Timer timer = new Timer();
    private int recLen = 6;
    private Handler handler = new Handler();
    private Runnable runnable;
    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager broadcastManager;

    private String phoneNumber;
    final TimerTask task = new TimerTask() {
        @Override
        public void run() {
            HttpUtils.runOnUiThread(() -> {
                recLen--;
                if (recLen < 0) {
                    timer.cancel();
                }
            });
        }
    };


    public MainFragment() {
        // Required empty public constructor
    }


    /**
     * The arguments Bundle is empty, so nothing reads arguments from it.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered for each created view. onDestroyView unregisters it.
        EventBus.getDefault().register(this);

        phoneNumber = SharePrefUtil.getString(getContext(), "phoneNumber", "");


        initSchedule();

        // Handles events sent from the uni mini programs
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback) {
                switch (event) {
                    case "infoUser":
                        // Returns the stored user info to the mini program
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("token", SharePrefUtil.getString(getContext(), "token", ""));
                            jsonObject.put("name", SharePrefUtil.getString(getContext(), "userNickname", ""));
                            jsonObject.put("avator", SharePrefUtil.getString(getContext(), "avator", ""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Invoked even if a put failed, with whatever fields were added by then.
                        // Values that were never stored go out as "".
                        callback.invoke(jsonObject.toString());
                        break;

                    case "jump":
                        // Opens another mini program at the given path
                        JSONObject data1 = JSON.parseObject(data.toString());
                        String toAppid = data1.getString("toAppid");
                        String path = data1.getString("path");
                        String token = SharePrefUtil.getString(getContext(), "token", "");
                        UniMP.openUniMP(mProcessResultUtil, getContext(), toAppid, SplashYoupinView.class, path);
                        break;
                }
            }
        });

        // Any failure while deleting the downloaded package is ignored, so creating the view still
        // completes.
        try {
            UpdateAppUtils
                    .getInstance()
                    .deleteInstalledApk();
        } catch (Exception e) {
        }
        return view;
    }

    private void initSchedule() {
        // Asks for update info for the "android" platform with the installed version code.
        UniAppUtil.getUpdateInfo("android", "", CommonUtils.getVersionCode(getContext()),getContext(),
                 "", "", "0");

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looking up an existing HomeFragmentV4 tells a first start apart from a restore. On a
        // restore the fragment manager has already put the children back, so creating new ones
        // here would stack a second set in the container.
        SupportFragment firstFragment = findChildFragment(HomeFragmentV4.class);

        if (firstFragment == null) {
            mFragments[HOME] = HomeFragmentV4.newInstance();
            mFragments[Nearby] = MarketFragment.newInstance();
            mFragments[YOUPIN] = YoupinFragment.newInstance();
            mFragments[CHAT] = JPushMessageFragment.newInstance();
            mFragments[MY] = MyFragment.newInstance();


            // HOME is the position shown first. The other four are added too but start hidden, so
            // switching tabs later only shows and hides them.
            loadMultipleRootFragment(R.id.layout_fl_container, HOME, mFragments[HOME],
                    mFragments[Nearby], mFragments[YOUPIN],
                    mFragments[CHAT], mFragments[MY]);
        } else {
            // Restored: reuse the child fragments that already exist
            mFragments[HOME] = firstFragment;
            mFragments[Nearby] = findChildFragment(MarketFragment.class);
            mFragments[YOUPIN] = findChildFragment(YoupinFragment.class);
            mFragments[CHAT] = findChildFragment(JPushMessageFragment.class);
            mFragments[MY] = findChildFragment(MyFragment.class);
        }
        // When the flag is 1, the MY tab is opened instead of HOME. The flag is then reset to 0 so
        // this happens only once.
        if (1 == ConstConfig.CHANGELANGUAGE){
            showHideFragment(mFragments[MY]);
            changeTextViewColor();
            changeSelectedTabState(MY);
            mCurrentPage = MY;
            ConstConfig.CHANGELANGUAGE = 0;
        }


        // The "jump" mini program event and getLocation both use mProcessResultUtil. It is only
        // set here, after onCreateView, so neither may run before this point.
        mProcessResultUtil = new ProcessResultUtil(getActivity());

    }
    private ProcessResultUtil mProcessResultUtil;

    /**
     * Releases the permission helper and unregisters from EventBus when the fragment itself is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (mProcessResultUtil != null) {
            mProcessResultUtil.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Location only starts once coarse location permission is granted through mProcessResultUtil.
     */
    public void getLocation(){
        mProcessResultUtil.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new Runnable() {
            @Override
            public void run() {
                LocationUtil.getInstance().startLocation();
            }
        });
    }

    /**
     * Shows an explanation before the system prompt. Only the positive button goes on to request
     * the permission.
     */
    private void requestPermission1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("\u7533\u8bf7\u4f4d\u7f6e\u6743\u9650\u8bf4\u660e").setMessage("\u6211\u4eec\u9700\u8981\u83b7\u53d6\u60a8\u7684\u4f4d\u7f6e\u6743\u9650\uff0c\u7528\u4e8e\u8bfb\u53d6\u4f4d\u7f6e\u4fe1\u606f\u7b49\u573a\u666f\uff0c\u4ee5\u4fbf\u4e3a\u60a8\u63d0\u4f9b\u66f4\u597d\u7684\u670d\u52a1\u3002");
        builder.setPositiveButton("\u5141\u8bb8", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {

                getLocation();
            }
        });
        builder.setNegativeButton("\u62d2\u7edd", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private void requestPermission2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("\u7533\u8bf7\u5b58\u50a8\u6743\u9650\u8bf4\u660e").setMessage("\u6211\u4eec\u9700\u8981\u83b7\u53d6\u60a8\u7684\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u8bfb\u53d6\u5199\u5165\u5b58\u50a8\u4fe1\u606f\u7b49\u573a\u666f\uff0c\u4ee5\u4fbf\u4e3a\u60a8\u63d0\u4f9b\u66f4\u597d\u7684\u670d\u52a1\u3002");
        builder.setPositiveButton("\u5141\u8bb8", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {

                // Both requests use request code 1, and their results go to the activity, not to
                // this fragment.
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                // Opens the main mini program after a short delay
                final String st = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "") + "&id=&cpsid=0";
                // A new Timer is made for each tap. It is separate from the field timer.
                final Timer timer = new Timer();
                final TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new UniappEvent("__UNI__3FC7BE3", st));
                        timer.cancel();
                    }
                };

                timer.schedule(timerTask, 1500);
            }
        });
        builder.setNegativeButton("\u62d2\u7edd", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @OnClick({R.id.layout_homeLayout, R.id.layout_narmal, R.id.layout_youpin,
            R.id.layout_message, R.id.layout_myLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_homeLayout:
                // Tapping the tab already shown does nothing.
                if (mCurrentPage == HOME) return;
                showHideFragment(mFragments[HOME]);
                changeTextViewColor();

                changeSelectedTabState(HOME);
                mCurrentPage = HOME;
                break;
            case R.id.layout_narmal:
                if (mCurrentPage == Nearby) return;

                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermission1();
                }else {
                    getLocation();
                }

                // The tab switches whether location permission is already granted, only explained
                // in the dialog, or refused.
                showHideFragment(mFragments[Nearby]);
                changeTextViewColor();
                changeSelectedTabState(Nearby);
                mCurrentPage = Nearby;
                break;
            case R.id.layout_youpin:
                if (mCurrentPage == YOUPIN) return;

                // mCurrentPage is never set to YOUPIN, so the check above never returns. Each tap
                // opens an activity or mini program, and the shown fragment stays the same.
                if (!MainActivity.isUseMp){
                    gotoActivity(EperMallMainActivity.class);
                }else{
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermission2();

                    }else {
                        if (CommonUtils.lacksPermission(getContext())) {
                            String st = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "") + "&id=&cpsid=0";
                            EventBus.getDefault().post(new UniappEvent("__UNI__3FC7BE3", st));
                        } else {
                            ToastUtil.showToast("\u672a\u83b7\u53d6\u8bfb\u5199\u6743\u9650,\u8bf7\u624b\u52a8\u83b7\u53d6\u8bfb\u5199\u6743\u9650\u540e\u518d\u8bd5!!");
                        }
                    }

                }
                break;
            case R.id.layout_message:
                // CHAT is never stored in mCurrentPage either. Each tap opens the chat screen, or
                // the login screen when not logged in.
                if (mCurrentPage == CHAT) return;
                if (ConstConfig.getInstance().checkIsLogin()) {
                    ChatActivity.forward(mActivity);
                } else {
                    gotoActivity(LoginActivity2.class);
                }
                break;
            case R.id.layout_myLayout:
                if (mCurrentPage == MY) return;
                showHideFragment(mFragments[MY]);
                changeTextViewColor();
                changeSelectedTabState(MY);
                mCurrentPage = MY;
                break;
            default:
        }
    }

    /**
     * Starts at HOME, matching the fragment loaded at position 0.
     */
    private int mCurrentPage = HOME;

    /**
     * Resets every tab to its unselected look. It must run before changeSelectedTabState, which
     * then highlights just one tab. Calling them in the other order would wipe the highlight.
     */
    private void changeTextViewColor() {
        ivHomeImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.home_narmal));
        ivNarmal.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.new_narmal));
        ivMessageImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.xiaoxi_narmal));
        ivMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.wode_narmal));

        tvHomeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black2D));
        tvNarmalText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black2D));
        tvYoupinText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black2D));

        tvMessageText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black2D));
        tvMyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black2D));
    }

    /**
     * YOUPIN has no selected style, so after changeTextViewColor all tabs stay unselected.
     */
    private void changeSelectedTabState(int state) {
        switch (state) {
            case HOME:
                tvHomeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                ivHomeImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.home_select));
                break;
            case Nearby:
                tvNarmalText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                ivNarmal.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.new_select));
                break;
            case YOUPIN:
                break;
            case CHAT:
                tvMessageText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                ivMessageImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.xiaoxi_select));
                break;
            case MY:
                tvMyText.setTextColor(ContextCompat.getColor(getActivity(), R.color.AppColor));
                ivMyImg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.wode_select));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * A "shop" event opens the Nearby tab directly, without the location permission step a tap on
     * that tab makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        String msgType = messageEvent.getType();
        if ("shop".equals(msgType)) {
            if (mCurrentPage == Nearby) return;
            showHideFragment(mFragments[Nearby]);
            changeTextViewColor();
            changeSelectedTabState(Nearby);
            mCurrentPage = Nearby;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The key listener only gets events while the root view has focus, so focus is taken again
        // on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Returning true consumes every key event reaching the root view, not only Back.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back goes to the home tab first, and from the home tab closes the activity
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // From any tab but HOME, Back returns to HOME. From HOME it closes the
                    // activity.
                    if (mCurrentPage != 0) {
                        showHideFragment(mFragments[HOME]);
                        changeTextViewColor();
                        changeSelectedTabState(HOME);
                        mCurrentPage = HOME;
                    } else {

                        getActivity().finish();
                    }

                }

                return true;
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows or hides the unread message badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(ImUnReadCountEvent imUnReadCountEvent) {
        // A null or empty count changes nothing. "0" hides the badge as INVISIBLE, so it keeps its
        // space, and any other value shows it. The text is set in both cases.
        String unReadCount = imUnReadCountEvent.getUnReadCount();
        if (!TextUtils.isEmpty(unReadCount)) {
            if ("0".equals(unReadCount)) {
                if (rl_msg_number.getVisibility() == View.VISIBLE) {
                    rl_msg_number.setVisibility(View.INVISIBLE);
                }
            } else {
                if (rl_msg_number.getVisibility() != View.VISIBLE) {
                    rl_msg_number.setVisibility(View.VISIBLE);
                }
            }
            tv_msg_number.setText(unReadCount);
        }
    }

}
