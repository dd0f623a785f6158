/*
 * Runs a platform single sign-on flow: a processor from the shared helper is started with a fixed
 * request code, then receives this activity's results and new intents.
 */
package cn.sharesdk.framework.authorize;

import android.content.Intent;

/** SSO 授权界面 */
public class SSOActivity extends AuthorizeActivityBase {
	private SSOProcessor processor;
	protected SSOListener ssoListener;

	public void setSsoListener(SSOListener ssoListener) {
		this.ssoListener = ssoListener;
	}

	@Override
	public void onCreate() {
		processor = helper.getSSOProcessor(this);
		if (processor == null) {
			// Without a processor the activity closes, and an error naming the platform goes to
			// the authorize listener when one is set.
			finish();
			AuthorizeListener authorizeListener = helper.getAuthorizeListener();
			if (authorizeListener != null) {
				String platName = helper.getPlatform().getName();
				String errMsg = "Failed to start SSO for " + platName;
				authorizeListener.onError(new Throwable(errMsg));
			}
			return;
		}

		processor.setRequestCode(32973);
		processor.start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		processor.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		processor.onNewIntent(intent);
	}

}
