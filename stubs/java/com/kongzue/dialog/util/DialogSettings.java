// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no registry here serves: app-wide dialog settings.
package com.kongzue.dialog.util;

/** Set once by the Application; the dialogs read them each time they are shown. */
public class DialogSettings {

    public enum THEME {
        LIGHT, DARK
    }

    /** Colours of MessageDialog, BottomMenu and ShareDialog. */
    public static THEME theme = THEME.LIGHT;

    /** Colours of WaitDialog. */
    public static THEME tipTheme = THEME.DARK;

    /** Whether the Back key closes a dialog (and a tap outside closes MessageDialog, BottomMenu, ShareDialog). */
    public static boolean cancelable = true;

    private DialogSettings() {
    }
}
