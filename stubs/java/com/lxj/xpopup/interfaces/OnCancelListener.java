// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the cancel button listener of a confirm popup; the app passes none, so the button only closes the popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
}
