package com.pelbelia.common.interfaces;

import java.io.File;

/**
 * Receives a picture taken with the camera or picked from the gallery.
 */
public interface ImageResultCallback {

    /** Called just before the camera opens. */
    void beforeCamera();

    /** The picture, saved as a file in the app's cache folder. */
    void onSuccess(File file);

    /** Nothing was taken or picked, or the picture could not be saved. */
    void onFailure();
}
