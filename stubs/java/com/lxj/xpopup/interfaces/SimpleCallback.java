// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: lifecycle callbacks of a popup, all empty by default.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {

    /** After the popup's views are created, once. */
    public void onCreated() {
    }

    /** Before each show. */
    public void beforeShow() {
    }

    /** After each show. */
    public void onShow() {
    }

    /** After each dismiss. */
    public void onDismiss() {
    }

    /** Back key on the popup; true keeps it from being handled (and the popup open). */
    public boolean onBackPressed() {
        return false;
    }
}
