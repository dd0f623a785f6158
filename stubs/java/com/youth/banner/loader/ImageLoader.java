// Stand-in for Banner 1.x (com.youth.banner:banner), which no registry here serves: the app's hook that puts one banner item into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows path (whatever was given to Banner.setImages: a URL, a Drawable...) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
