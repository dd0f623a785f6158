// Stand-in for UpdateAppUtils (package update), which no registry here serves: shows the new version's title and notes, and hands the package URL to the system; nothing is downloaded.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * getInstance() takes no context, so the dialog goes on the activity in front. The Application
 * calls init(this) once so that the front activity is known.
 */
public class UpdateAppUtils {
    private static UpdateAppUtils instance;
    private static WeakReference<Activity> front = new WeakReference<>(null);
    private String apkUrl;
    private String title;
    private String content;

    private UpdateAppUtils() {
    }

    public static void init(Context context) {
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                front = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (front.get() == activity) {
                    front = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static synchronized UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    /** Asks on the front activity; "立即更新" opens the package URL with whatever app handles it. */
    public void update() {
        final Activity activity = front.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final String url = apkUrl;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // No app on the device opens the URL; the dialog just closes.
                        }
                    }
                })
                .show();
    }

    /** Removes a package this class downloaded; it downloads none, so there is nothing to remove. */
    public void deleteInstalledApk() {
    }
}
