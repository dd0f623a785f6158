// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the options a Builder passes to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public SimpleCallback callback;
}
