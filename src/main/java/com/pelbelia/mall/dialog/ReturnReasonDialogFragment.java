/*
 * Shows a bottom-sheet list of return reasons passed in through the arguments and reports the one
 * the user taps. A previously chosen reason id, if given, marks the matching entries as chosen
 * when the dialog opens. A tap sends the reason text and id to the registered callback, marks that
 * entry and dismisses the dialog.
 */
package com.pelbelia.mall.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelbelia.mall.adapter.ReturnReasonAdapter;
import com.pelbelia.mall.bean.AfterSalesReasonsBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnReasonDialogFragment extends AbsDialogFragment {
    private CancelPrivacyCallback mCancelPrivacyCallback;
    private ImageView ivCloseDialog;
    private RecyclerView rvReturnReason;
    private List<AfterSalesReasonsBean.DataBean> mList = new ArrayList<>();
    private ReturnReasonAdapter returnReasonAdapter;
    /**
     * Id of the reason chosen earlier, read from the "reasonsId" argument; entries with an equal
     * id start out marked.
     */
    private String reasonsId="";
    private String reasonsContent;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_return_reason;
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
        window.setWindowAnimations(R.style.bottomToTopAnim);//添加动画效果
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (ScreenDimenUtil.getInstance().getScreenHeight() * 0.5);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
    public interface CancelPrivacyCallback {
        void onChooseReturnReason(String content,String id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivCloseDialog=findViewById(R.id.iv_close_dialog);
        rvReturnReason=findViewById(R.id.rv_return_reason);
        // With no arguments the method returns before initAdapter, so no adapter is attached and
        // the list stays empty.
        Bundle arguments = getArguments();
        if (arguments==null)
            return;
        reasonsId=arguments.getString("reasonsId");
        // Assumes the "dataBeanList" argument holds a serializable List of reason entries.
        mList = (List<AfterSalesReasonsBean.DataBean>)arguments.getSerializable("dataBeanList");
        initAdapter();
        if (returnReasonAdapter!=null){
            returnReasonAdapter.setNewData(mList);
            // Marks every entry with a matching id, so duplicate ids all start out chosen; an
            // empty or null id skips the loop.
            if (!TextUtils.isEmpty(reasonsId)){
                for (int i = 0; i < mList.size(); i++) {
                    if (reasonsId.equals(mList.get(i).getId())){
                        mList.get(i).setChoose(true);
                    }
                }
            }
        }

    }
      public void initAdapter() {
        rvReturnReason.setLayoutManager(new LinearLayoutManager(getContext()));
        returnReasonAdapter = new ReturnReasonAdapter(mList);
        rvReturnReason.setAdapter(returnReasonAdapter);
        // The listener reads mList, which holds the same list passed to setNewData, so position
        // maps to the tapped entry.
        returnReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setPopDismissCancelCallback must have been called before a tap, since the
                // callback is invoked here with no null check.
                mCancelPrivacyCallback.onChooseReturnReason(mList.get(position).getReason(),mList.get(position).getId());
                mList.get(position).setChoose(true);
                dismiss();
            }
        });
    }

    public void setPopDismissCancelCallback(CancelPrivacyCallback cancelPrivacyCallback) {
        mCancelPrivacyCallback = cancelPrivacyCallback;
    }

}
