// Stand-in for Qiniu's short-video SDK (com.qiniu.pili.droid.shortvideo), which no registry here serves: nothing to set up, so init does nothing.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    public static void init(Context context) {
    }
}
