// Stand-in for Banner 1.x (com.youth.banner:banner), which no registry here serves: the click callback for a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the index in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
