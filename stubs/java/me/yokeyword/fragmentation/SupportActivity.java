// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which no registry here serves: an AppCompatActivity that loads root fragments and routes Back through onBackPressedSupport.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /** The fragment of this class loaded by loadRootFragment, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentLoader.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Adds the fragment to the container, tagged with its class name. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentLoader.loadRoot(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back: the androidx handling, which pops the fragment back stack if it holds an entry and
     * otherwise finishes the activity. Subclasses override it and call super to go back.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
