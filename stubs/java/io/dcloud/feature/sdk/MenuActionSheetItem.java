// Stand-in for the uni-app mini-program host SDK (io.dcloud uniMPSDK), which no registry here serves: one entry of the mini program's top-right menu.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {
    public final String title;
    public final String id;

    public MenuActionSheetItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
