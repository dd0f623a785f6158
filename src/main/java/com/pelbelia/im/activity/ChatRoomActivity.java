package com.pelbelia.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormeren.weichat.R;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.glide.ImgLoader;

/**
 * One-to-one chat with a user, here the store's customer service: the peer's avatar and name at
 * the top, the conversation below and a box to write and send a message. Messages are kept for
 * the life of the screen.
 */
public class ChatRoomActivity extends AppCompatActivity {

    private LinearLayout llMessages;
    private ScrollView svMessages;
    private EditText etInput;

    /**
     * Opens the chat with user. following is whether the user follows the peer; blocked closes
     * the input, since a blocked peer cannot be written to.
     */
    public static void forward(Context context, UserBean user, boolean following, boolean blocked) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("toUid", user.getId());
        intent.putExtra("toName", user.getUserNiceName());
        intent.putExtra("toAvatar", user.getAvatar());
        intent.putExtra("following", following);
        intent.putExtra("blocked", blocked);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        TitleBar tbTitle = findViewById(R.id.tb_title);
        ImageView ivAvatar = findViewById(R.id.iv_chat_avatar);
        TextView tvName = findViewById(R.id.tv_chat_name);
        llMessages = findViewById(R.id.ll_chat_messages);
        svMessages = findViewById(R.id.sv_chat_messages);
        etInput = findViewById(R.id.et_chat_input);
        Button btnSend = findViewById(R.id.btn_chat_send);

        Intent intent = getIntent();
        String name = intent.getStringExtra("toName");
        tbTitle.setTitle(TextUtils.isEmpty(name) ? intent.getStringExtra("toUid") : name);
        tvName.setText(name);
        ImgLoader.display(this, intent.getStringExtra("toAvatar"), ivAvatar);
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
            }
        });

        if (intent.getBooleanExtra("blocked", false)) {
            etInput.setEnabled(false);
            btnSend.setEnabled(false);
        }
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /** Adds the typed text to the conversation as the user's own message and clears the box. */
    private void send() {
        String text = etInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        TextView message = new TextView(this);
        message.setText(text);
        message.setBackgroundResource(R.drawable.shape_orange_corner20);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        params.topMargin = padding;
        llMessages.addView(message, params);
        etInput.setText("");
        svMessages.post(new Runnable() {
            @Override
            public void run() {
                svMessages.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
