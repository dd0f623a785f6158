// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves: supplies CommonNavigator's titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title for a page; must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn under the selected title (a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
