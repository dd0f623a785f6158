// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves: the view a MagicIndicator holds and forwards page changes to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
