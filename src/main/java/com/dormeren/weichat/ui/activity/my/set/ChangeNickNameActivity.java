/*
 * Lets the user edit a nickname and returns it to the calling screen. The current name arrives in
 * the "nickName" extra and is shown as the hint. The title bar's right action rejects blank input,
 * otherwise it puts the trimmed text back under "nickName" with RESULT_OK and finishes, while the
 * left action finishes without setting a result. A text watcher shows the clear icon while the
 * field has text and cuts the input once its weighted length passes 20, where characters 0x20 to
 * 0x7a weigh 1 and all others weigh 2.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.util.ToastUtil;

//更改昵称
public class ChangeNickNameActivity extends BaseActivity {

    /**
     * Null when the caller passes no "nickName" extra, which leaves the hint empty.
     */
    private String nickName;

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.edit_nick_name)
    EditText editNickName;
    @BindView(R.id.iv_clear_up)
    ImageView ivClearUp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        nickName = getIntent().getStringExtra("nickName");
        editNickName.setHint(nickName);
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The check uses the trimmed text, so input of only spaces is rejected.
                if(TextUtils.isEmpty(editNickName.getText().toString().trim())){
                    ToastUtil.showToast("昵称不能为空");
                    return;
                }
                Intent intent = new Intent(ChangeNickNameActivity.this,UserInfoActivity.class);
                // The result carries the trimmed text, so the value returned has no leading or
                // trailing spaces.
                intent.putExtra("nickName",editNickName.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        editNickName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This test uses the raw text, so input of only spaces still shows the clear icon.
                if(s.toString().length()>0){
                    ivClearUp.setVisibility(View.VISIBLE);
                }else{
                    ivClearUp.setVisibility(View.GONE);
                }
                // 获取编辑框当前内容
                Editable textedit = editNickName.getText();
                // The weight is counted on the trimmed text, so leading and trailing spaces add
                // nothing; on truncation the field is rebuilt from this trimmed copy.
                String data = textedit.toString().trim();
                // 获取用户输入字符总字数
                int length = data.length();
                // 获取编辑框当前光标位置
                int i = Selection.getSelectionEnd(textedit);
                int num_length = 0; // 当前字数统计
                // 统计字数（中文是两个字节，英文一个字节）
                for (int j = 0; j < length; j++) {
                    char temp = data.charAt(j);
                    // Weights for example: "abc" is 3, while each CJK character, and the symbols
                    // after 'z' such as '~', weigh 2.
                    if (temp >= 0x20 && temp <= 0x7a) {
                        num_length = num_length + 1;
                    } else {
                        num_length = num_length + 2;
                    }

                    // Example: ten CJK characters weigh exactly 20 and are allowed; an eleventh
                    // brings the total to 22 at j = 10, so the first ten are kept.
                    if (num_length > 20) {
                        String newdata = data.substring(0, j);
                        // setText fires onTextChanged again; the shorter text is now within the
                        // limit, so that second pass changes nothing.
                        editNickName.setText(newdata);
                        Editable new_textedit = editNickName.getText();
                        int len = new_textedit.length();
                        // The old cursor position can lie beyond the shortened text, so it is
                        // clamped to the new length.
                        if (i > len) {
                            i = len;
                        }
                        // 设置新光标所在的位置
                        Selection.setSelection(new_textedit, i);
                        ToastUtil.showToast("请输入1-20个字符作为昵称！");
                        break;
                    }
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @OnClick(R.id.iv_clear_up)
    public void onViewClicked() {
        // Clearing the text fires the watcher, which hides this icon again.
        editNickName.setText("");
    }
}
