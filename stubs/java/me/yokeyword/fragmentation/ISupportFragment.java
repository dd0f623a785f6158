// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which no registry here serves: the callbacks a SupportFragment offers.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * A fragment that SupportActivity and SupportFragment can load, show and hide. Implemented only
 * by androidx Fragments (SupportFragment).
 */
public interface ISupportFragment {

    /** Called once per view, the first time the fragment becomes visible to the user. */
    void onLazyInitView(Bundle savedInstanceState);

    /** Called each time the fragment becomes visible to the user. */
    void onSupportVisible();
}
