// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no registry here serves: a dialog around the app's own view; the app only reads isShow and calls doDismiss (from BaseDialog).
package com.kongzue.dialog.v3;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    private CustomDialog() {
    }
}
