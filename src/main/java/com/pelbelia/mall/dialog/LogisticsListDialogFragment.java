/*
 * Shows a full-width bottom sheet, half the screen height, that lists WuliuListBean.DataBean
 * entries passed in the arguments. The entry whose id matches the "reasonsId" argument is flagged
 * as chosen. Tapping an entry sends its name and id to the callback, flags it, and closes the
 * sheet. The callback field and its setter use ReturnReasonDialogFragment.CancelPrivacyCallback,
 * not the interface declared at the end of this class.
 */
package com.pelbelia.mall.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.utils.ScreenDimenUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.adapter.LogisticsListAdapter;
import com.pelbelia.mall.bean.WuliuListBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsListDialogFragment extends AbsDialogFragment {
    private String reasonsId = "";
    private String reasonsContent;
    private LogisticsListAdapter returnReasonAdapter;
    private ImageView ivCloseDialog;
    private RecyclerView rvReturnReason;
    private List<WuliuListBean.DataBean> mList = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are bound before the arguments are checked, so the RecyclerView exists even
        // when no arguments were supplied. In that case initAdapter is never called.
        ivCloseDialog = (ImageView) findViewById(R.id.iv_close_dialog);
        rvReturnReason = (RecyclerView) findViewById(R.id.rv_return_reason);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        reasonsId = bundle.getString("reasonsId");
        // This replaces the empty default list with the list passed in the arguments, before
        // initAdapter builds the adapter around mList.
        mList=(List<WuliuListBean.DataBean>) bundle.getSerializable("dataBeanList");
        initAdapter();
        if (returnReasonAdapter!=null){
            returnReasonAdapter.setNewData(mList);

            // Ids are compared as strings through "" + getId(), so an id of 7 matches a reasonsId
            // of "7". Every matching entry is flagged, and no existing flags are cleared.
            if (!TextUtils.isEmpty(reasonsId)) {
                for (int i = 0; i < mList.size(); i++) {
                    if (reasonsId.equals("" + mList.get(i).getId())) {
                        mList.get(i).setChoose(true);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_return_reason;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim); //添加动画
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A 1920 px tall screen gives a sheet 960 px high, pinned to the bottom edge.
        params.height = (int) (ScreenDimenUtil.getInstance().getScreenHeight() * 0.5);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    public void initAdapter() {
        rvReturnReason.setLayoutManager(new LinearLayoutManager(getContext()));
        returnReasonAdapter = new LogisticsListAdapter(mList);
        rvReturnReason.setAdapter(returnReasonAdapter);
        returnReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback receives the name and the id as a string before the entry is
                // flagged and the sheet is dismissed.
                mCancelPrivacyCallback.onChooseReturnReason(mList.get(position).getName(), mList.get(position).getId() + "");
                // Only the tapped entry is flagged. Entries flagged earlier keep their flag.
                mList.get(position).setChoose(true);
                dismiss();
            }
        });

    }

    private ReturnReasonDialogFragment.CancelPrivacyCallback mCancelPrivacyCallback;

    public void setPopDismissCancelCallback(ReturnReasonDialogFragment.CancelPrivacyCallback callback) {
        this.mCancelPrivacyCallback = callback;
    }

    public interface CancelPrivacyCallback {
        public void onChooseReturnReason(String selectReason, String reasonsId);
    }
}
