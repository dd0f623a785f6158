package com.dormeren.mall;

/**
 * Resource-ID constants, grouped by resource type in nested holder classes.
 */
public final class R2 {
  /**
   * Holds 65 entries valued 1 through 65, with each value equal to its one-based position in ASCII
   * name order. Inserting a new name at its sorted place while keeping the run dense means raising
   * every later value by one. Any number cached or stored outside the source then points at a
   * different entry.
   */
  public static final class anim {
    /**
     * Every member here is a static final int initialised with a literal, so it is a compile-time
     * constant. Java copies the value into each class that reads it, which means a changed value
     * stays invisible to those classes until they are recompiled. The constants can also serve as
     * switch case labels and annotation arguments.
     */
    public static final int abc_fade_in=1;

    public static final int abc_fade_out=2;

    public static final int abc_grow_fade_in_from_bottom=3;

    public static final int abc_popup_enter=4;

    public static final int abc_popup_exit=5;

    public static final int abc_shrink_fade_out_from_bottom=6;

    public static final int abc_slide_in_bottom=7;

    public static final int abc_slide_in_top=8;

    public static final int abc_slide_out_bottom=9;

    public static final int abc_slide_out_top=10;

    public static final int abc_tooltip_enter=11;

    public static final int abc_tooltip_exit=12;

    public static final int actionsheet_dialog_in=13;

    public static final int actionsheet_dialog_out=14;

    public static final int activity_out=15;

    public static final int bottom_menu_enter=16;

    public static final int bottom_menu_exit=17;

    /**
     * bottom_menu_exit (17) comes before bottomview_anim_enter (18) because '_' sorts below 'v'.
     * An anim name with '_' right after a shared prefix always lands ahead of names that continue
     * with a lowercase letter.
     */
    public static final int bottomview_anim_enter=18;

    public static final int bottomview_anim_enter_2=19;

    public static final int bottomview_anim_exit=20;

    public static final int bottomview_anim_exit_2=21;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation=22;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation=23;

    public static final int btn_checkbox_to_checked_icon_null_animation=24;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=25;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation=26;

    public static final int btn_checkbox_to_unchecked_icon_null_animation=27;

    public static final int btn_radio_to_off_mtrl_dot_group_animation=28;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation=29;

    /**
     * The shared prefix runs up to "outer_", then 'a' sorts below 'p', so ..._outer_animation (29)
     * comes before ..._outer_path_animation (30). The same holds for the "to_on" pair at 32 and
     * 33.
     */
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=30;

    public static final int btn_radio_to_on_mtrl_dot_group_animation=31;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation=32;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=33;

    public static final int design_bottom_sheet_slide_in=34;

    public static final int design_bottom_sheet_slide_out=35;

    public static final int design_snackbar_in=36;

    public static final int design_snackbar_out=37;

    public static final int enter_ios_anim=38;

    public static final int exit_ios_anim=39;

    public static final int h_fragment_enter=40;

    public static final int h_fragment_exit=41;

    public static final int h_fragment_pop_enter=42;

    public static final int h_fragment_pop_exit=43;

    public static final int left_anim_enter=44;

    public static final int left_anim_exit=45;

    public static final int no_anim=46;

    public static final int notification_enter_anim=47;

    public static final int notification_exit_anim=48;

    public static final int pop_exit_no_anim=49;

    public static final int push_bottom_in=50;

    public static final int push_bottom_out=51;

    public static final int quit_fullscreen=52;

    public static final int start_fullscreen=53;

    public static final int tooltip_enter=54;

    public static final int tooltip_exit=55;

    public static final int top_menu_enter=56;

    public static final int top_menu_exit=57;

    public static final int ucrop_loader_circle_path=58;

    public static final int ucrop_loader_circle_scale=59;

    public static final int v_fragment_enter=60;

    public static final int v_fragment_exit=61;

    public static final int v_fragment_pop_enter=62;

    public static final int v_fragment_pop_exit=63;

    public static final int y_in=64;

    /**
     * This is the highest anim value. anim can take up to 572 before it reaches attr's first value
     * of 573, at which point one number would name two resources in different holders.
     */
    public static final int y_out=65;
  }
  /**
   * Holds 346 entries, valued 573 through 918 inclusive (918 - 573 + 1 = 346), with no gaps and no
   * repeats. Every value increases with the name's byte-wise ASCII order. None of 66 through 572
   * appears in either holder, so anim and attr values never coincide, and constants from both
   * holders can share one switch statement without a duplicate case label.
   */
  public static final class attr {
    /**
     * Subtracting 573 from a value gives its zero-based position in this holder. For example,
     * navigationViewStyle is position 0 and tabStyle at 804 is position 231 (804 - 573). This only
     * holds while the run stays dense and starts at 573.
     */
    public static final int navigationViewStyle=573;

    public static final int ngl_corner_radius=574;

    public static final int ngl_divider_width=575;

    public static final int ngl_item_width=576;

    public static final int ngl_play_icon=577;

    public static final int ngl_space=578;

    public static final int numericModifiers=579;

    public static final int overlapAnchor=580;

    public static final int paddingBottomNoButtons=581;

    public static final int paddingEnd=582;

    public static final int paddingStart=583;

    public static final int paddingTopNoTitle=584;

    public static final int panelBackground=585;

    public static final int panelMenuListTheme=586;

    public static final int panelMenuListWidth=587;

    public static final int passwordToggleContentDescription=588;

    public static final int passwordToggleDrawable=589;

    public static final int passwordToggleEnabled=590;

    public static final int passwordToggleTint=591;

    public static final int passwordToggleTintMode=592;

    public static final int pop_arrow_height=593;

    public static final int pop_arrow_width=594;

    public static final int pop_bg_color=595;

    public static final int pop_radius=596;

    public static final int pop_stroke_color=597;

    public static final int pop_stroke_width=598;

    public static final int popupMenuStyle=599;

    public static final int popupTheme=600;

    public static final int popupWindowStyle=601;

    public static final int preserveIconSpacing=602;

    public static final int pressedTranslationZ=603;

    public static final int progressBarPadding=604;

    public static final int progressBarStyle=605;

    public static final int pv_progressMode=606;

    public static final int queryBackground=607;

    public static final int queryHint=608;

    public static final int radioButtonStyle=609;

    public static final int ratingBarStyle=610;

    public static final int ratingBarStyleIndicator=611;

    public static final int ratingBarStyleSmall=612;

    public static final int realtimeBlurRadius=613;

    public static final int realtimeDownsampleFactor=614;

    public static final int realtimeOverlayColor=615;

    public static final int reverseLayout=616;

    /**
     * '_' (0x5F) sorts before 'g' (0x67), so ri_ratio (617) comes before rightBackground (618). A
     * shorter name that is a prefix of another sorts first, as title (854) does before titleColor
     * (855).
     */
    public static final int ri_ratio=617;

    public static final int rightBackground=618;

    public static final int rightColor=619;

    public static final int rightIcon=620;

    public static final int rightSize=621;

    public static final int rightTitle=622;

    public static final int rippleColor=623;

    public static final int riv_border_color=624;

    public static final int riv_border_width=625;

    public static final int riv_corner_radius=626;

    public static final int riv_corner_radius_bottom_left=627;

    public static final int riv_corner_radius_bottom_right=628;

    public static final int riv_corner_radius_top_left=629;

    public static final int riv_corner_radius_top_right=630;

    public static final int riv_mutate_background=631;

    public static final int riv_oval=632;

    public static final int riv_tile_mode=633;

    public static final int riv_tile_mode_x=634;

    public static final int riv_tile_mode_y=635;

    public static final int rtb_fill_count=636;

    public static final int rtb_fill_drawable=637;

    public static final int rtb_normal_drawable=638;

    public static final int rtb_star_count=639;

    public static final int rtb_star_height=640;

    public static final int rtb_star_space=641;

    public static final int rtb_star_width=642;

    public static final int scrimAnimationDuration=643;

    public static final int scrimBackground=644;

    public static final int scrimVisibleHeightTrigger=645;

    public static final int scroll_time=646;

    public static final int scv_check_drawable=647;

    public static final int scv_drawable_size=648;

    public static final int scv_fill_count=649;

    public static final int scv_total_count=650;

    public static final int scv_uncheck_drawable=651;

    public static final int searchHintIcon=652;

    public static final int searchIcon=653;

    public static final int searchViewStyle=654;

    public static final int seekBarStyle=655;

    public static final int selectableItemBackground=656;

    public static final int selectableItemBackgroundBorderless=657;

    public static final int showAsAction=658;

    public static final int showDivider=659;

    public static final int showDividerHorizontal=660;

    public static final int showDividerVertical=661;

    public static final int showDividers=662;

    public static final int showMotionSpec=663;

    public static final int showText=664;

    public static final int showTitle=665;

    public static final int singleChoiceItemLayout=666;

    public static final int singleLine=667;

    public static final int singleSelection=668;

    public static final int sl_cornerRadius=669;

    public static final int sl_dx=670;

    public static final int sl_dy=671;

    public static final int sl_shadowColor=672;

    public static final int sl_shadowRadius=673;

    public static final int snackbarButtonStyle=674;

    public static final int snackbarStyle=675;

    public static final int source=676;

    public static final int spanCount=677;

    public static final int spinBars=678;

    public static final int spinnerDropDownItemStyle=679;

    public static final int spinnerStyle=680;

    public static final int splitTrack=681;

    public static final int srb_clearRatingEnabled=682;

    public static final int srb_clickable=683;

    public static final int srb_drawableEmpty=684;

    public static final int srb_drawableFilled=685;

    public static final int srb_isIndicator=686;

    public static final int srb_minimumStars=687;

    public static final int srb_numStars=688;

    public static final int srb_rating=689;

    public static final int srb_scrollable=690;

    public static final int srb_starHeight=691;

    public static final int srb_starPadding=692;

    public static final int srb_starWidth=693;

    public static final int srb_stepSize=694;

    /**
     * srb_stepSize (694), srcCompat (695) and srlAccentColor (696) keep the ordering across three
     * different prefixes: 'b' < 'c' < 'l' in the third character.
     */
    public static final int srcCompat=695;

    public static final int srlAccentColor=696;

    public static final int srlAnimatingColor=697;

    public static final int srlClassicsSpinnerStyle=698;

    public static final int srlDisableContentWhenLoading=699;

    public static final int srlDisableContentWhenRefresh=700;

    public static final int srlDragRate=701;

    public static final int srlDrawableArrow=702;

    public static final int srlDrawableArrowSize=703;

    public static final int srlDrawableMarginRight=704;

    public static final int srlDrawableProgress=705;

    public static final int srlDrawableProgressSize=706;

    public static final int srlDrawableSize=707;

    public static final int srlEnableAutoLoadMore=708;

    public static final int srlEnableClipFooterWhenFixedBehind=709;

    public static final int srlEnableClipHeaderWhenFixedBehind=710;

    public static final int srlEnableFooterFollowWhenLoadFinished=711;

    public static final int srlEnableFooterFollowWhenNoMoreData=712;

    public static final int srlEnableFooterTranslationContent=713;

    public static final int srlEnableHeaderTranslationContent=714;

    public static final int srlEnableHorizontalDrag=715;

    public static final int srlEnableLastTime=716;

    public static final int srlEnableLoadMore=717;

    public static final int srlEnableLoadMoreWhenContentNotFull=718;

    public static final int srlEnableNestedScrolling=719;

    public static final int srlEnableOverScrollBounce=720;

    public static final int srlEnableOverScrollDrag=721;

    public static final int srlEnablePreviewInEditMode=722;

    public static final int srlEnablePullToCloseTwoLevel=723;

    public static final int srlEnablePureScrollMode=724;

    public static final int srlEnableRefresh=725;

    public static final int srlEnableScrollContentWhenLoaded=726;

    public static final int srlEnableScrollContentWhenRefreshed=727;

    public static final int srlEnableTwoLevel=728;

    public static final int srlFinishDuration=729;

    public static final int srlFixedFooterViewId=730;

    public static final int srlFixedHeaderViewId=731;

    public static final int srlFloorDuration=732;

    public static final int srlFloorRage=733;

    public static final int srlFooterHeight=734;

    public static final int srlFooterInsetStart=735;

    public static final int srlFooterMaxDragRate=736;

    public static final int srlFooterTranslationViewId=737;

    public static final int srlFooterTriggerRate=738;

    public static final int srlHeaderHeight=739;

    public static final int srlHeaderInsetStart=740;

    public static final int srlHeaderMaxDragRate=741;

    public static final int srlHeaderTranslationViewId=742;

    public static final int srlHeaderTriggerRate=743;

    public static final int srlMaxRage=744;

    public static final int srlNormalColor=745;

    public static final int srlPrimaryColor=746;

    public static final int srlReboundDuration=747;

    public static final int srlRefreshRage=748;

    public static final int srlTextFailed=749;

    public static final int srlTextFinish=750;

    public static final int srlTextLoading=751;

    public static final int srlTextNothing=752;

    public static final int srlTextPulling=753;

    public static final int srlTextRefreshing=754;

    public static final int srlTextRelease=755;

    public static final int srlTextSecondary=756;

    public static final int srlTextSizeTime=757;

    public static final int srlTextSizeTitle=758;

    public static final int srlTextTimeMarginTop=759;

    public static final int srlTextUpdate=760;

    public static final int stackFromEnd=761;

    public static final int state_above_anchor=762;

    public static final int state_collapsed=763;

    public static final int state_collapsible=764;

    public static final int state_liftable=765;

    public static final int state_lifted=766;

    public static final int statusBarBackground=767;

    public static final int statusBarScrim=768;

    public static final int strokeColor=769;

    public static final int strokeWidth=770;

    public static final int subMenuArrow=771;

    public static final int submitBackground=772;

    public static final int subtitle=773;

    public static final int subtitleTextAppearance=774;

    public static final int subtitleTextColor=775;

    public static final int subtitleTextStyle=776;

    public static final int suggestionRowLayout=777;

    public static final int switchMinWidth=778;

    public static final int switchPadding=779;

    public static final int switchStyle=780;

    public static final int switchTextAppearance=781;

    public static final int tabBackground=782;

    public static final int tabContentStart=783;

    public static final int tabGravity=784;

    public static final int tabIconTint=785;

    public static final int tabIconTintMode=786;

    public static final int tabIndicator=787;

    public static final int tabIndicatorAnimationDuration=788;

    public static final int tabIndicatorColor=789;

    public static final int tabIndicatorFullWidth=790;

    public static final int tabIndicatorGravity=791;

    public static final int tabIndicatorHeight=792;

    public static final int tabInlineLabel=793;

    public static final int tabMaxWidth=794;

    public static final int tabMinWidth=795;

    public static final int tabMode=796;

    public static final int tabPadding=797;

    public static final int tabPaddingBottom=798;

    public static final int tabPaddingEnd=799;

    public static final int tabPaddingStart=800;

    public static final int tabPaddingTop=801;

    public static final int tabRippleColor=802;

    public static final int tabSelectedTextColor=803;

    public static final int tabStyle=804;

    public static final int tabTextAppearance=805;

    public static final int tabTextColor=806;

    public static final int tabUnboundedRipple=807;

    public static final int tag_gravity=808;

    public static final int tbn_checked=809;

    public static final int tbn_icon_array_id=810;

    public static final int tbn_icon_size=811;

    public static final int tbn_text_color_checked=812;

    public static final int tbn_text_color_unchecked=813;

    public static final int tbn_text_size=814;

    public static final int tbn_tip=815;

    public static final int textAllCaps=816;

    public static final int textAppearanceBody1=817;

    public static final int textAppearanceBody2=818;

    public static final int textAppearanceButton=819;

    public static final int textAppearanceCaption=820;

    public static final int textAppearanceHeadline1=821;

    public static final int textAppearanceHeadline2=822;

    public static final int textAppearanceHeadline3=823;

    public static final int textAppearanceHeadline4=824;

    public static final int textAppearanceHeadline5=825;

    public static final int textAppearanceHeadline6=826;

    public static final int textAppearanceLargePopupMenu=827;

    public static final int textAppearanceListItem=828;

    public static final int textAppearanceListItemSecondary=829;

    public static final int textAppearanceListItemSmall=830;

    public static final int textAppearanceOverline=831;

    public static final int textAppearancePopupMenuHeader=832;

    public static final int textAppearanceSearchResultSubtitle=833;

    public static final int textAppearanceSearchResultTitle=834;

    public static final int textAppearanceSmallPopupMenu=835;

    public static final int textAppearanceSubtitle1=836;

    public static final int textAppearanceSubtitle2=837;

    public static final int textColorAlertDialogListItem=838;

    public static final int textColorSearchUrl=839;

    public static final int textEndPadding=840;

    public static final int textInputStyle=841;

    public static final int textLocale=842;

    public static final int textStartPadding=843;

    public static final int theme=844;

    public static final int thickness=845;

    public static final int thumbTextPadding=846;

    public static final int thumbTint=847;

    public static final int thumbTintMode=848;

    public static final int tickMark=849;

    public static final int tickMarkTint=850;

    public static final int tickMarkTintMode=851;

    public static final int tint=852;

    public static final int tintMode=853;

    public static final int title=854;

    public static final int titleColor=855;

    public static final int titleEnabled=856;

    public static final int titleMargin=857;

    public static final int titleMarginBottom=858;

    public static final int titleMarginEnd=859;

    public static final int titleMarginStart=860;

    public static final int titleMarginTop=861;

    public static final int titleMargins=862;

    public static final int titleSize=863;

    public static final int titleTextAppearance=864;

    public static final int titleTextColor=865;

    /**
     * Names sort byte-wise, so an uppercase letter comes before '_' and '_' comes before any
     * lowercase letter. That is why titleTextStyle (866) directly precedes title_background (867),
     * even though a case-insensitive sort would put them the other way round.
     */
    public static final int titleTextStyle=866;

    public static final int title_background=867;

    public static final int title_height=868;

    public static final int title_textcolor=869;

    public static final int title_textsize=870;

    public static final int toolbarId=871;

    public static final int toolbarNavigationButtonStyle=872;

    public static final int toolbarStyle=873;

    public static final int tooltipForegroundColor=874;

    public static final int tooltipFrameBackground=875;

    public static final int tooltipText=876;

    public static final int track=877;

    public static final int trackTint=878;

    public static final int trackTintMode=879;

    /**
     * ttcIndex (880) follows trackTintMode (879) because 'r' < 't' in the second character.
     * tvTextSize (881) follows because 't' < 'v'.
     */
    public static final int ttcIndex=880;

    public static final int tvTextSize=881;

    public static final int tvWidth=882;

    /**
     * The ucrop_artv_ entries (883–885) come before ucrop_aspect_ (886–887) because "ar" < "as".
     * Within each group the _title, _x, _y suffixes follow 't' < 'x' < 'y'.
     */
    public static final int ucrop_artv_ratio_title=883;

    /**
     * state_above_anchor (762) and the state_ entries after it come after stackFromEnd (761),
     * since "stac" < "stat". statusBarBackground (767) follows state_lifted (766) because 'e' <
     * 'u' at the sixth character.
     */
    public static final int ucrop_artv_ratio_x=884;

    public static final int ucrop_artv_ratio_y=885;

    public static final int ucrop_aspect_ratio_x=886;

    public static final int ucrop_aspect_ratio_y=887;

    public static final int ucrop_circle_dimmed_layer=888;

    public static final int ucrop_dimmed_color=889;

    public static final int ucrop_frame_color=890;

    public static final int ucrop_frame_stroke_size=891;

    public static final int ucrop_grid_color=892;

    public static final int ucrop_grid_column_count=893;

    public static final int ucrop_grid_row_count=894;

    public static final int ucrop_grid_stroke_size=895;

    public static final int ucrop_show_frame=896;

    public static final int ucrop_show_grid=897;

    public static final int ucrop_show_oval_crop_frame=898;

    public static final int useCompatPadding=899;

    public static final int viewInflaterClass=900;

    public static final int voiceIcon=901;

    public static final int windowActionBar=902;

    public static final int windowActionBarOverlay=903;

    public static final int windowActionModeOverlay=904;

    public static final int windowFixedHeightMajor=905;

    public static final int windowFixedHeightMinor=906;

    /**
     * tag_gravity (808) closes the tab group: "tab" < "tag", so every tab-prefixed name,
     * tabUnboundedRipple (807) included, takes a lower value.
     */
    public static final int windowFixedWidthMajor=907;

    public static final int windowFixedWidthMinor=908;

    public static final int windowMinWidthMajor=909;

    public static final int windowMinWidthMinor=910;

    /**
     * textAllCaps (816) comes after tbn_tip (815) because "tb" < "te". The tbn_ entries therefore
     * sit between the tag_ name and the text names.
     */
    public static final int windowNoTitle=911;

    /**
     * xRadius (912) and yRadius (913) are ordered by their first letter alone, so the uppercase R
     * plays no part in where they fall.
     */
    public static final int xRadius=912;

    public static final int yRadius=913;

    public static final int zxing_possible_result_points=914;

    public static final int zxing_result_view=915;

    public static final int zxing_scanner_layout=916;

    public static final int zxing_viewfinder_laser=917;

    /**
     * This is the highest value in the file. Keeping attr dense means a name sorting after
     * zxing_viewfinder_mask takes 919. A name sorting anywhere earlier pushes this entry and
     * everything after the insertion point up by one.
     */
    public static final int zxing_viewfinder_mask=918;
  }
}
