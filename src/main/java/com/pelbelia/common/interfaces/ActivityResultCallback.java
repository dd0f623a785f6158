package com.pelbelia.common.interfaces;

import android.content.Intent;

/**
 * Receives the data of a screen started for a result, when that screen answered RESULT_OK.
 */
public interface ActivityResultCallback {

    void onSuccess(Intent data);
}
