/*
 * Shows the message screen: a title bar whose left button closes the screen, above a container
 * holding a JPushMessageFragment. forward starts it from any Context, and adds
 * FLAG_ACTIVITY_NEW_TASK when that Context is not an Activity, since starting an activity from
 * outside one needs a new task.
 */
package com.pelbelia.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormeren.weichat.R;
import com.dormeren.weichat.ui.fragment.message.JPushMessageFragment;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The message screen: the user's message list under a title bar.
 */
public class ChatActivity extends SupportActivity {

    public static void forward(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        TitleBar titleBar = findViewById(R.id.tb_title);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        // After a re-creation the fragment library restores the earlier fragment, so a new one is
        // loaded only when none is found, which avoids a second copy.
        if (findFragment(JPushMessageFragment.class) == null) {
            loadRootFragment(R.id.fl_chat_container, JPushMessageFragment.newInstance());
        }
    }
}
