// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which no registry here serves: the type of fragment SupportActivity and SupportFragment load, show and hide.
package me.yokeyword.fragmentation;

/** Implemented only by androidx Fragments (SupportFragment). */
public interface ISupportFragment {
}
