// Stand-in for ShareSDK's core (cn.sharesdk.framework), which no registry here serves: the base of its authorisation screens; hands the helper to the subclass and calls its onCreate().
package cn.sharesdk.framework.authorize;

import android.app.Activity;
import android.os.Bundle;

public abstract class AuthorizeActivityBase extends Activity {
    protected final AuthorizeHelper helper = new AuthorizeHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate();
    }

    /** The subclass starts its authorisation here. */
    public void onCreate() {
    }
}
