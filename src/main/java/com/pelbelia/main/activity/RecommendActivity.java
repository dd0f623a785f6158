package com.pelbelia.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dormeren.weichat.MainActivity;
import com.dormeren.weichat.R;
import com.pelbelia.common.utils.SpUtil;

/**
 * The welcome shown after the first live login; its button leads on to the main screen.
 */
public class RecommendActivity extends AppCompatActivity {

    public static void forward(Context context, boolean firstLogin) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("firstLogin", firstLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });
    }

    /** After a first login its flag goes; the main screen takes this one's place. */
    private void enterMain() {
        if (getIntent().getBooleanExtra("firstLogin", false)) {
            SpUtil.getInstance().removeValue("firstLogin");
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
