// Stand-in for ShareSDK's core (cn.sharesdk.framework), which no registry here serves: what a platform runs to sign in through its own app (none exists here).
package cn.sharesdk.framework.authorize;

import android.content.Intent;

public abstract class SSOProcessor {

    public abstract void setRequestCode(int requestCode);

    public abstract void start();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);
}
