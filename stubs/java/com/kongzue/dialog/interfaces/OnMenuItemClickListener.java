// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no registry here serves: a BottomMenu row tap.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
