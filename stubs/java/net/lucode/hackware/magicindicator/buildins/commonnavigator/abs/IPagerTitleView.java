// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves: a tab title view that CommonNavigator marks selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Implemented by a View (the app's SimplePagerTitleView). For a TextView the indicator in
 * MODE_WRAP_CONTENT spans the width of its text.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
