// Stand-in for the Meihu beauty-filter SDK (com.meihu.beautylibrary), which no registry here serves: no filter engine here, so init does nothing.
package com.meihu.beautylibrary;

import android.content.Context;

public class MHSDK {
    private static final MHSDK INSTANCE = new MHSDK();

    public static MHSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String key) {
    }
}
