// Stand-in for PictureSelector (com.wildma.pictureselector), which no registry here serves: lets the user pick a picture and hands it to the caller's onActivityResult.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

/**
 * selectPicture starts PictureSelectActivity for the caller's request code. A pick comes back as
 * RESULT_OK with a PictureBean under the extra PICTURE_RESULT ("picture_result").
 */
public class PictureSelector {
    public static final String PICTURE_RESULT = "picture_result";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * With cropEnabled the picture is cut around its centre to aspectX:aspectY and scaled to
     * cropWidth x cropHeight pixels; without, it is kept as picked.
     */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int aspectX, int aspectY) {
        Intent intent = new Intent(activity, PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.EXTRA_CROP, cropEnabled)
                .putExtra(PictureSelectActivity.EXTRA_WIDTH, cropWidth)
                .putExtra(PictureSelectActivity.EXTRA_HEIGHT, cropHeight)
                .putExtra(PictureSelectActivity.EXTRA_ASPECT_X, aspectX)
                .putExtra(PictureSelectActivity.EXTRA_ASPECT_Y, aspectY);
        activity.startActivityForResult(intent, requestCode);
    }
}
