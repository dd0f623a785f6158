// Stand-in for Tencent's live SDK (com.tencent.live, LiteAV), which no registry here serves: it can verify no licence, so it never reports itself initialised.
package com.tencent.live;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    /** Always false: no licence can be checked here, and the screens behind it stay closed. */
    public boolean isInited() {
        return false;
    }
}
