// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves: the mark CommonNavigator draws under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.RectF;

import java.util.List;

/**
 * Implemented by a View that CommonNavigator lays over its titles, same size as the title row.
 */
public interface IPagerIndicator {

    /**
     * The titles' places in the row, in the indicator's coordinates: each title's whole bounds
     * and the bounds of its content (its text for a TextView).
     */
    void onPositionDataProvide(List<RectF> titleBounds, List<RectF> contentBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
