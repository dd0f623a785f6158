package com.pelbelia.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelbelia.common.interfaces.ActivityResultCallback;

/**
 * Asks for runtime permissions (and, for subclasses, starts screens for a result) on behalf of an
 * activity, through a fragment without a view that it adds to the activity on first use and that
 * receives the answers.
 */
public class ProcessResultUtil {

    private static final String TAG = "ProcessResultFragment";

    protected FragmentActivity mActivity;

    public ProcessResultUtil(FragmentActivity activity) {
        mActivity = activity;
    }

    /** Runs the task at once when every permission is held, else after the user grants them all. */
    public void requestPermissions(String[] permissions, Runnable onGranted) {
        if (mActivity == null || onGranted == null) {
            return;
        }
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            onGranted.run();
            return;
        }
        ProcessFragment fragment = getFragment();
        if (fragment != null) {
            fragment.request(permissions, onGranted);
        }
    }

    /** Forgets the activity; answers still pending are dropped. */
    public void release() {
        mActivity = null;
    }

    /** The activity's answer fragment, added when there is none yet; null once released. */
    protected ProcessFragment getFragment() {
        if (mActivity == null || mActivity.isFinishing()) {
            return null;
        }
        FragmentManager manager = mActivity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment instanceof ProcessFragment) {
            return (ProcessFragment) fragment;
        }
        ProcessFragment created = new ProcessFragment();
        manager.beginTransaction().add(created, TAG).commitNowAllowingStateLoss();
        return created;
    }

    /**
     * Receives permission answers and screen results, each matched to its task by request code.
     */
    public static class ProcessFragment extends Fragment {

        private final SparseArray<Runnable> mPermissionTasks = new SparseArray<>();
        private final SparseArray<ActivityResultCallback> mResultCallbacks = new SparseArray<>();
        private int mNextCode = 1;

        private int nextCode() {
            int code = mNextCode;
            // Fragment request codes must fit in 16 bits.
            mNextCode = mNextCode >= 0xffff ? 1 : mNextCode + 1;
            return code;
        }

        void request(String[] permissions, Runnable onGranted) {
            int code = nextCode();
            mPermissionTasks.put(code, onGranted);
            requestPermissions(permissions, code);
        }

        void startForResult(Intent intent, ActivityResultCallback callback) {
            int code = nextCode();
            mResultCallbacks.put(code, callback);
            try {
                startActivityForResult(intent, code);
            } catch (RuntimeException e) {
                mResultCallbacks.remove(code);
                throw e;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Runnable task = mPermissionTasks.get(requestCode);
            mPermissionTasks.remove(requestCode);
            if (task == null || grantResults.length == 0) {
                return;
            }
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            task.run();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ActivityResultCallback callback = mResultCallbacks.get(requestCode);
            mResultCallbacks.remove(requestCode);
            if (callback != null && resultCode == Activity.RESULT_OK) {
                callback.onSuccess(data);
            }
        }
    }
}
