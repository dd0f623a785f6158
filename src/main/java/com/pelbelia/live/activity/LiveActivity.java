package com.pelbelia.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.pelbelia.live.R;
import com.pelbelia.live.dialog.LiveUserDialogFragment;
import com.pelbelia.live.popup.MemberListDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room, of host "liveUid" on "stream" (intent extras). It opens the room's user list, and
 * keeps one user card at a time: a card that opens closes the ones still open.
 */
public class LiveActivity extends AppCompatActivity implements LiveUserDialogFragment.LifeCycleListener {

    private final List<DialogFragment> mDialogFragments = new ArrayList<>();
    private String mLiveUid;
    private String mStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        mLiveUid = getIntent().getStringExtra("liveUid");
        mStream = getIntent().getStringExtra("stream");
        TextView title = findViewById(R.id.tv_live_room_title);
        title.setText("ID:" + mLiveUid);
        findViewById(R.id.btn_live_user_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserList();
            }
        });
    }

    /** Shows the room's users; a tap on one opens their card over this room. */
    public void openUserList() {
        MemberListDialogFragment fragment = new MemberListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mLiveUid);
        bundle.putString("stream", mStream);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "MemberListDialogFragment");
    }

    @Override
    public void onDialogFragmentShow(DialogFragment dialogFragment) {
        for (DialogFragment open : new ArrayList<>(mDialogFragments)) {
            if (open.isAdded()) {
                open.dismissAllowingStateLoss();
            }
        }
        mDialogFragments.clear();
        mDialogFragments.add(dialogFragment);
    }

    @Override
    public void onDialogFragmentHide(DialogFragment dialogFragment) {
        mDialogFragments.remove(dialogFragment);
    }
}
