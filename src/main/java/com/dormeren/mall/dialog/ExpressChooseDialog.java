/*
 * Shows a bottom sheet of shipping methods, passed as a serializable "list" argument, and lets the
 * user mark exactly one as chosen. onActivityCreated binds the views, moves the adapter onto the
 * argument list, preselects the first entry, and only then wires the two buttons. The chosen id
 * and name live in id_2 and name; the row click handler and the preselection both overwrite them,
 * and the submit button reads them. Cancel and submit are reported through PopupOnClickListener,
 * which must be registered with setPopOnClickListener before either button is tapped.
 */
package com.dormeren.mall.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormeren.mall.R;
import com.dormeren.mall.adapter.ExpressChooseAdapter;
import com.dormeren.mall.bean.ConfirmOrderBean;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.utils.ScreenDimenUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressChooseDialog extends AbsDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_express_choose;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
    private PopupOnClickListener viewOnClickListener;
    boolean forceUpdate = false;

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();

        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed at half the screen whatever the list length, so a 1920 px tall
        // screen gives a 960 px sheet.
        params.height = (int) (ScreenDimenUtil.getInstance().getScreenHeight() * 0.5);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    TextView tvTextCancel, tvTextSubmit;
    RecyclerView rvExpress;
    private ExpressChooseAdapter expressChooseAdapter;
    private List<ConfirmOrderBean.DataBean.OrdersBean.ShippingMethodsBean> list = new ArrayList<>();
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is bound and no button listeners are set, so the sheet shows
        // only its bare layout.
        if (bundle == null) {
            return;
        }
        tvTextCancel = (TextView) findViewById(R.id.tv_text_cancel);
        tvTextSubmit = (TextView) findViewById(R.id.tv_text_submit);
        rvExpress = (RecyclerView) findViewById(R.id.rv_express);
        rvExpress.setLayoutManager(new LinearLayoutManager(mContext));
        expressChooseAdapter = new ExpressChooseAdapter(list);
        rvExpress.setAdapter(expressChooseAdapter);
        expressChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This reads the field list at click time, so it indexes the argument list
                // assigned below rather than the empty list given to the constructor. Id and name
                // become strings by concatenation, so a null name is stored as the text "null".
                id_2=list.get(position).getId() +"";
                name = list.get(position).getName() +"";
                // Clearing every flag before setting one keeps a single entry marked, and the full
                // refresh redraws both the old and the new selection.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                list.get(position).setChoose(true);
                expressChooseAdapter.notifyDataSetChanged();

            }
        });
        // The field is reassigned so that later row clicks index the same list the adapter now
        // shows.
        list = (List<ConfirmOrderBean.DataBean.OrdersBean.ShippingMethodsBean>) bundle.getSerializable("list");
        expressChooseAdapter.setNewData(list);

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoose(false);
        }
        // Index 0 requires at least one entry, so an empty list throws here; a null argument fails
        // earlier at size().
        list.get(0).setChoose(true);
        id_2=list.get(0).getId() +"";
        name = list.get(0).getName() +"";
        expressChooseAdapter.notifyDataSetChanged();

        initListerer();
    }

    private void initListerer() {
        // Cancel dismisses first and then notifies; there is no null check, so the listener must
        // already be set.
        tvTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                viewOnClickListener.onCancelClick(tvTextCancel);
            }
        });
        // Submit leaves the dialog open, and the listener receives the current id and name.
        tvTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 如果没有勾选发货方式 默认第一个快递
                viewOnClickListener.onSubmitClick(id_2,name);
            }
        });
    }

    private String id_2="";
    private String name="";

    public void setPopOnClickListener(PopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    public interface PopupOnClickListener {
        void onCancelClick(View view);

        void onSubmitClick(String choose ,String name);
    }
}
