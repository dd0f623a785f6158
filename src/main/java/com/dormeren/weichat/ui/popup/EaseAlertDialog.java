/*
 * Plain dialog with a title, a message, an OK button and an optional cancel button. Title and
 * message come from resource IDs or strings; constructors without a title use `R.string.prompt`.
 * OK and cancel both dismiss and then, if a user was given, report true or false together with the
 * stored bundle.
 */
package com.dormeren.weichat.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dormeren.weichat.R;

/**
 * 自定义Dialog
 *
 */
public class EaseAlertDialog extends Dialog{
	private String title;
	private String msg;
	/**
	 * Only the two six-argument constructors can set this. When it is false the cancel button is
	 * never made visible here, so its visibility is left to the layout.
	 */
	private boolean showCancel = false;
	private AlertDialogUser user;
	private Bundle bundle;
	
	public EaseAlertDialog(Context context, int msgId) {
		super(context);
		title = context.getResources().getString(R.string.prompt);
		this.msg = context.getResources().getString(msgId);
		setCanceledOnTouchOutside(true);
	}
	
	public EaseAlertDialog(Context context, int titleId, int msgId) {
		super(context);
		title = context.getResources().getString(titleId);
		this.msg = context.getResources().getString(msgId);
		setCanceledOnTouchOutside(true);
	}
	
	public EaseAlertDialog(Context context, int titleId, int msgId, Bundle bundle,
               AlertDialogUser user, boolean showCancel) {
		super(context);
		title = context.getResources().getString(titleId);
		this.msg = context.getResources().getString(msgId);
		this.user = user;
		this.bundle = bundle;
		this.showCancel = showCancel;
		setCanceledOnTouchOutside(true);
	}
	
	public EaseAlertDialog(Context context, String msg) {
		super(context);
		title = context.getResources().getString(R.string.prompt);
		this.msg = msg;
		setCanceledOnTouchOutside(true);
	}
	
	public EaseAlertDialog(Context context, String title, String msg) {
		super(context);
		this.title = title;
		this.msg = msg;
		setCanceledOnTouchOutside(true);
	}

	public EaseAlertDialog(Context context, String title, String msg, Bundle bundle,
               AlertDialogUser user, boolean showCancel) {
		super(context);
		this.title = title;
		this.msg = msg;
		this.user = user;
		this.bundle = bundle;
		this.showCancel = showCancel;
		setCanceledOnTouchOutside(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is set, so this has to
		// stay ahead of `setContentView`.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ease_alert_dialog);

		Button btnCancel = (Button)findViewById(R.id.btn_cancel);
		Button btnOk = (Button)findViewById(R.id.btn_ok);
		TextView titleTv = (TextView)findViewById(R.id.title);
		
		// Sets the window title; the visible title is the `titleTv` text set below.
		setTitle(title);
		
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.btn_ok) {
					onOk(v);
				} else if (v.getId() == R.id.btn_cancel) {
					onCancel(v);
				}
			}
		};
		
		btnCancel.setOnClickListener(listener);
		btnOk.setOnClickListener(listener);
		
		if (title != null) {
			titleTv.setText(title);
		}
		
		if (showCancel) {
			btnCancel.setVisibility(View.VISIBLE);
		}
		
		if (msg != null) {
			((TextView)findViewById(R.id.alert_message)).setText(msg);
		}
	}
	
	/**
	 * Dismisses before calling back, so the user callback runs after the dismiss call. Closing by
	 * a touch outside does not go through `onOk` or `onCancel`, so the user gets no result then.
	 */
	public void onOk(View v) {
		dismiss();
		if (user != null) {
			user.onResult(true, bundle);
		}
	}

	public void onCancel(View v) {
		dismiss();
		if (user != null) {
			user.onResult(false, bundle);
		}
	}

	public interface AlertDialogUser {
		void onResult(boolean confirmed, Bundle bundle);
	}
}
