package com.dormeren.mall;

/**
 * Styleable resource id constants for the Chip through FlexboxLayout
 * attribute groups.
 */
public final class R2 {

    /**
     * Each field is a static final int set from a literal, so it is a constant expression. It can
     * appear in annotation values and switch case labels, and javac copies the value into every
     * class that uses it. A changed value here does not reach callers that are already compiled
     * until they are rebuilt. Values only rise down the list. The list is ordered by group name,
     * then by attribute name within the group, using character code order: cpbStyle (6492) comes
     * before cpb_cap_round (6493) because 'S' sorts before '_'. Two constants used as labels in
     * one switch must not share a value, or the switch will not compile.
     */
    public static final class styleable {
        /**
         * Chip holds the padding, ripple and motion attributes shown here, at 6475 to 6480. A new
         * Chip entry would need a value that keeps the list rising and collides with no other
         * constant in this class.
         */
        public static final int Chip_iconEndPadding = 6475;
        public static final int Chip_iconStartPadding = 6476;
        public static final int Chip_rippleColor = 6477;
        public static final int Chip_showMotionSpec = 6478;
        public static final int Chip_textEndPadding = 6479;
        public static final int Chip_textStartPadding = 6480;
        public static final int CircleProgress_cp_bg_color = 6487;
        public static final int CircleProgress_cp_cur_progress = 6488;
        public static final int CircleProgress_cp_fg_color = 6489;
        public static final int CircleProgress_cp_max_progress = 6490;
        public static final int CircleProgress_cp_stroke_width = 6491;
        public static final int CircularProgressBar_cpbStyle = 6492;
        public static final int CircularProgressBar_cpb_cap_round = 6493;
        public static final int CircularProgressBar_cpb_color = 6494;
        public static final int CircularProgressBar_cpb_colors = 6495;
        public static final int CircularProgressBar_cpb_max_sweep_angle = 6496;
        public static final int CircularProgressBar_cpb_min_sweep_angle = 6497;
        public static final int CircularProgressBar_cpb_rotation_speed = 6498;
        public static final int CircularProgressBar_cpb_stroke_width = 6499;
        public static final int CircularProgressBar_cpb_sweep_speed = 6500;
        public static final int CircularProgressDrawable_cpd_inAnimDuration = 6501;
        public static final int CircularProgressDrawable_cpd_inStepColors = 6502;
        public static final int CircularProgressDrawable_cpd_inStepPercent = 6503;
        public static final int CircularProgressDrawable_cpd_initialAngle = 6504;
        public static final int CircularProgressDrawable_cpd_keepDuration = 6505;
        public static final int CircularProgressDrawable_cpd_maxSweepAngle = 6506;
        public static final int CircularProgressDrawable_cpd_minSweepAngle = 6507;
        public static final int CircularProgressDrawable_cpd_outAnimDuration = 6508;
        public static final int CircularProgressDrawable_cpd_padding = 6509;
        public static final int CircularProgressDrawable_cpd_reverse = 6510;
        public static final int CircularProgressDrawable_cpd_rotateDuration = 6511;
        public static final int CircularProgressDrawable_cpd_strokeColor = 6512;
        public static final int CircularProgressDrawable_cpd_strokeColors = 6513;
        public static final int CircularProgressDrawable_cpd_strokeSecondaryColor = 6514;
        public static final int CircularProgressDrawable_cpd_strokeSize = 6515;
        public static final int CircularProgressDrawable_cpd_transformDuration = 6516;
        public static final int CircularProgressDrawable_cpd_transformInterpolator = 6517;
        /**
         * pv_progressMode is in the CircularProgressDrawable group although its prefix is not
         * cpd_. It still follows the name order and lands after every cpd_ entry, at 6518.
         */
        public static final int CircularProgressDrawable_pv_progressMode = 6518;
        public static final int CityPickerView_citypicker_text_cancel_color = 6519;
        public static final int CityPickerView_citypicker_text_confirm_color = 6520;
        public static final int CityPickerView_citypicker_title_action_size = 6521;
        public static final int CityPickerView_citypicker_title_background = 6522;
        public static final int CityPickerView_citypicker_title_text_size = 6523;
        public static final int CityPickerView_citypicker_wheel_color = 6524;
        public static final int CityPickerView_citypicker_wheel_text_color = 6525;
        public static final int CityPickerView_citypicker_wheel_text_size = 6526;
        /**
         * Footer and header share many attribute names, but each group has its own constant, so
         * read with the one that belongs to the group in use. The distance between the two groups
         * is not fixed. srlAccentColor is 6527 here and 6545 in ClassicsHeader, 18 apart.
         * srlFinishDuration is 6535 here and 6554 there, 19 apart, because the header list has
         * srlEnableLastTime before it.
         */
        public static final int ClassicsFooter_srlAccentColor = 6527;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 6528;
        public static final int ClassicsFooter_srlDrawableArrow = 6529;
        public static final int ClassicsFooter_srlDrawableArrowSize = 6530;
        public static final int ClassicsFooter_srlDrawableMarginRight = 6531;
        public static final int ClassicsFooter_srlDrawableProgress = 6532;
        public static final int ClassicsFooter_srlDrawableProgressSize = 6533;
        public static final int ClassicsFooter_srlDrawableSize = 6534;
        public static final int ClassicsFooter_srlFinishDuration = 6535;
        public static final int ClassicsFooter_srlPrimaryColor = 6536;
        public static final int ClassicsFooter_srlTextFailed = 6537;
        public static final int ClassicsFooter_srlTextFinish = 6538;
        public static final int ClassicsFooter_srlTextLoading = 6539;
        public static final int ClassicsFooter_srlTextNothing = 6540;
        public static final int ClassicsFooter_srlTextPulling = 6541;
        public static final int ClassicsFooter_srlTextRefreshing = 6542;
        public static final int ClassicsFooter_srlTextRelease = 6543;
        public static final int ClassicsFooter_srlTextSizeTitle = 6544;
        /**
         * The header set is not a copy of the footer set. It adds srlEnableLastTime,
         * srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate, and it has no
         * srlTextNothing. A footer constant cannot be mapped to a header one by position.
         */
        public static final int ClassicsHeader_srlAccentColor = 6545;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 6546;
        public static final int ClassicsHeader_srlDrawableArrow = 6547;
        public static final int ClassicsHeader_srlDrawableArrowSize = 6548;
        public static final int ClassicsHeader_srlDrawableMarginRight = 6549;
        public static final int ClassicsHeader_srlDrawableProgress = 6550;
        public static final int ClassicsHeader_srlDrawableProgressSize = 6551;
        public static final int ClassicsHeader_srlDrawableSize = 6552;
        public static final int ClassicsHeader_srlEnableLastTime = 6553;
        public static final int ClassicsHeader_srlFinishDuration = 6554;
        public static final int ClassicsHeader_srlPrimaryColor = 6555;
        public static final int ClassicsHeader_srlTextFailed = 6556;
        public static final int ClassicsHeader_srlTextFinish = 6557;
        public static final int ClassicsHeader_srlTextLoading = 6558;
        public static final int ClassicsHeader_srlTextPulling = 6559;
        public static final int ClassicsHeader_srlTextRefreshing = 6560;
        public static final int ClassicsHeader_srlTextRelease = 6561;
        public static final int ClassicsHeader_srlTextSecondary = 6562;
        public static final int ClassicsHeader_srlTextSizeTime = 6563;
        public static final int ClassicsHeader_srlTextSizeTitle = 6564;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 6565;
        public static final int ClassicsHeader_srlTextUpdate = 6566;
        /**
         * CoinGiveLayout entries run from 6567 to 6571 in name order: arrow height, arrow offset,
         * arrow width, background color, then radius.
         */
        public static final int CoinGiveLayout_cgl_arrow_height = 6567;
        public static final int CoinGiveLayout_cgl_arrow_offset_x = 6568;
        public static final int CoinGiveLayout_cgl_arrow_width = 6569;
        public static final int CoinGiveLayout_cgl_bg_color = 6570;
        public static final int CoinGiveLayout_cgl_radius = 6571;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6572;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6573;
        public static final int CollapsingToolbarLayout_contentScrim = 6574;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 6575;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 6576;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6577;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6578;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6579;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6580;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6581;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6582;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6583;
        public static final int CollapsingToolbarLayout_statusBarScrim = 6584;
        public static final int CollapsingToolbarLayout_title = 6585;
        public static final int CollapsingToolbarLayout_titleEnabled = 6586;
        public static final int CollapsingToolbarLayout_toolbarId = 6587;
        /**
         * Child-side attributes for CollapsingToolbarLayout come after the whole parent group,
         * which ends with toolbarId at 6587. Ordering is by group first, so the parent's
         * lower-case names all come before this group rather than being mixed with it by letter.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6588;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6589;
        public static final int ColorStateListItem_alpha = 6590;
        /**
         * alpha (6590) and android_alpha (6591) are separate entries with separate values, not
         * aliases of one attribute. Code that handles one does not handle the other.
         */
        public static final int ColorStateListItem_android_alpha = 6591;
        public static final int ColorStateListItem_android_color = 6592;
        /**
         * CommonRefreshView flags and counts, 6593 to 6597. Each is a separate attribute, so
         * enabling refresh and enabling load-more are read through different constants.
         */
        public static final int CommonRefreshView_crv_emptyEnable = 6593;
        public static final int CommonRefreshView_crv_itemCount = 6594;
        public static final int CommonRefreshView_crv_layout = 6595;
        public static final int CommonRefreshView_crv_loadMoreEnable = 6596;
        public static final int CommonRefreshView_crv_refreshEnable = 6597;
        public static final int CompoundButton_android_button = 6598;
        public static final int CompoundButton_buttonCompat = 6599;
        public static final int CompoundButton_buttonTint = 6600;
        public static final int CompoundButton_buttonTintMode = 6601;
        /**
         * The _Layout groups hold attributes written on a child view and read by the named parent
         * layout, not by the child itself. Entries whose attribute part starts with android_ stand
         * for framework attributes in the android namespace that the group reuses rather than
         * declares.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 6602;
        public static final int ConstraintLayout_Layout_android_maxWidth = 6603;
        public static final int ConstraintLayout_Layout_android_minHeight = 6604;
        public static final int ConstraintLayout_Layout_android_minWidth = 6605;
        public static final int ConstraintLayout_Layout_android_orientation = 6606;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6607;
        public static final int ConstraintLayout_Layout_barrierDirection = 6608;
        public static final int ConstraintLayout_Layout_chainUseRtl = 6609;
        public static final int ConstraintLayout_Layout_constraintSet = 6610;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6611;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6612;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6613;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6614;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6615;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6616;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6617;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6618;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 6619;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6620;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6621;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6622;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6623;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6624;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6625;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6626;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6627;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6628;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6629;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6630;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6631;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6632;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6633;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6634;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6635;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6636;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6637;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6638;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6639;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6640;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6641;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6642;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6643;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6644;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6645;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6646;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6647;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6648;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6649;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6650;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6651;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6652;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6653;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6654;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6655;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6656;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6657;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6658;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6659;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6660;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6661;
        /**
         * The placeholder_ entries form their own group under ConstraintLayout, separate from
         * ConstraintLayout_Layout. They sort after it because 'L' comes before 'p' in character
         * code order.
         */
        public static final int ConstraintLayout_placeholder_content = 6662;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 6663;
        /**
         * ConstraintSet repeats most ConstraintLayout_Layout attribute names under different
         * values. For example, barrierDirection is 6608 in ConstraintLayout_Layout and 6692 here,
         * and a value from one group is never valid for the other. This group also lists more
         * framework attributes, such as android_id and the rotation, scale, translation and margin
         * entries, so the two groups differ in length as well.
         */
        public static final int ConstraintSet_android_alpha = 6664;
        public static final int ConstraintSet_android_elevation = 6665;
        public static final int ConstraintSet_android_id = 6666;
        public static final int ConstraintSet_android_layout_height = 6667;
        public static final int ConstraintSet_android_layout_marginBottom = 6668;
        public static final int ConstraintSet_android_layout_marginEnd = 6669;
        public static final int ConstraintSet_android_layout_marginLeft = 6670;
        public static final int ConstraintSet_android_layout_marginRight = 6671;
        public static final int ConstraintSet_android_layout_marginStart = 6672;
        public static final int ConstraintSet_android_layout_marginTop = 6673;
        public static final int ConstraintSet_android_layout_width = 6674;
        public static final int ConstraintSet_android_maxHeight = 6675;
        public static final int ConstraintSet_android_maxWidth = 6676;
        public static final int ConstraintSet_android_minHeight = 6677;
        public static final int ConstraintSet_android_minWidth = 6678;
        public static final int ConstraintSet_android_orientation = 6679;
        public static final int ConstraintSet_android_rotation = 6680;
        public static final int ConstraintSet_android_rotationX = 6681;
        public static final int ConstraintSet_android_rotationY = 6682;
        public static final int ConstraintSet_android_scaleX = 6683;
        public static final int ConstraintSet_android_scaleY = 6684;
        public static final int ConstraintSet_android_transformPivotX = 6685;
        public static final int ConstraintSet_android_transformPivotY = 6686;
        public static final int ConstraintSet_android_translationX = 6687;
        public static final int ConstraintSet_android_translationY = 6688;
        public static final int ConstraintSet_android_translationZ = 6689;
        public static final int ConstraintSet_android_visibility = 6690;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6691;
        public static final int ConstraintSet_barrierDirection = 6692;
        public static final int ConstraintSet_chainUseRtl = 6693;
        public static final int ConstraintSet_constraint_referenced_ids = 6694;
        public static final int ConstraintSet_layout_constrainedHeight = 6695;
        public static final int ConstraintSet_layout_constrainedWidth = 6696;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 6697;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6698;
        public static final int ConstraintSet_layout_constraintBottom_creator = 6699;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6700;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6701;
        public static final int ConstraintSet_layout_constraintCircle = 6702;
        public static final int ConstraintSet_layout_constraintCircleAngle = 6703;
        public static final int ConstraintSet_layout_constraintCircleRadius = 6704;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 6705;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6706;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6707;
        public static final int ConstraintSet_layout_constraintGuide_begin = 6708;
        public static final int ConstraintSet_layout_constraintGuide_end = 6709;
        public static final int ConstraintSet_layout_constraintGuide_percent = 6710;
        public static final int ConstraintSet_layout_constraintHeight_default = 6711;
        public static final int ConstraintSet_layout_constraintHeight_max = 6712;
        public static final int ConstraintSet_layout_constraintHeight_min = 6713;
        public static final int ConstraintSet_layout_constraintHeight_percent = 6714;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 6715;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 6716;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 6717;
        public static final int ConstraintSet_layout_constraintLeft_creator = 6718;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 6719;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 6720;
        public static final int ConstraintSet_layout_constraintRight_creator = 6721;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 6722;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 6723;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 6724;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 6725;
        public static final int ConstraintSet_layout_constraintTop_creator = 6726;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 6727;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 6728;
        public static final int ConstraintSet_layout_constraintVertical_bias = 6729;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 6730;
        public static final int ConstraintSet_layout_constraintVertical_weight = 6731;
        public static final int ConstraintSet_layout_constraintWidth_default = 6732;
        public static final int ConstraintSet_layout_constraintWidth_max = 6733;
        public static final int ConstraintSet_layout_constraintWidth_min = 6734;
        public static final int ConstraintSet_layout_constraintWidth_percent = 6735;
        public static final int ConstraintSet_layout_editor_absoluteX = 6736;
        public static final int ConstraintSet_layout_editor_absoluteY = 6737;
        public static final int ConstraintSet_layout_goneMarginBottom = 6738;
        public static final int ConstraintSet_layout_goneMarginEnd = 6739;
        public static final int ConstraintSet_layout_goneMarginLeft = 6740;
        public static final int ConstraintSet_layout_goneMarginRight = 6741;
        public static final int ConstraintSet_layout_goneMarginStart = 6742;
        public static final int ConstraintSet_layout_goneMarginTop = 6743;
        /**
         * keylines and statusBarBackground are set on the CoordinatorLayout itself. The
         * CoordinatorLayout_Layout entries that follow are set on its children, such as
         * layout_anchor and layout_behavior.
         */
        public static final int CoordinatorLayout_keylines = 6744;
        public static final int CoordinatorLayout_statusBarBackground = 6745;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 6746;
        public static final int CoordinatorLayout_Layout_layout_anchor = 6747;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6748;
        public static final int CoordinatorLayout_Layout_layout_behavior = 6749;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6750;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 6751;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6752;
        /**
         * These share attribute names with FlexboxLayout_Layout_layout_maxHeight and
         * layout_maxWidth (6793, 6794) but carry different values. A constant matches only its own
         * group.
         */
        public static final int CustomFrameLayoutAttr_layout_maxHeight = 6753;
        public static final int CustomFrameLayoutAttr_layout_maxWidth = 6754;
        /**
         * DesignTheme entries name theme attributes. They are read from a theme, not from one
         * view's own attributes.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 6755;
        public static final int DesignTheme_bottomSheetStyle = 6756;
        /**
         * DrawableTextView has three constants per side (drawable, height, width) for bottom,
         * left, right and top. That gives twelve values from 6757 to 6768, grouped by side in name
         * order.
         */
        public static final int DrawableTextView_dt_bottom_drawable = 6757;
        public static final int DrawableTextView_dt_bottom_height = 6758;
        public static final int DrawableTextView_dt_bottom_width = 6759;
        public static final int DrawableTextView_dt_left_drawable = 6760;
        public static final int DrawableTextView_dt_left_height = 6761;
        public static final int DrawableTextView_dt_left_width = 6762;
        public static final int DrawableTextView_dt_right_drawable = 6763;
        public static final int DrawableTextView_dt_right_height = 6764;
        public static final int DrawableTextView_dt_right_width = 6765;
        public static final int DrawableTextView_dt_top_drawable = 6766;
        public static final int DrawableTextView_dt_top_height = 6767;
        public static final int DrawableTextView_dt_top_width = 6768;
        /**
         * DrawerArrowToggle_color (6772) belongs to this group only. It is unrelated to
         * ColorStateListItem_android_color (6592) despite the similar name.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 6769;
        public static final int DrawerArrowToggle_arrowShaftLength = 6770;
        public static final int DrawerArrowToggle_barLength = 6771;
        public static final int DrawerArrowToggle_color = 6772;
        public static final int DrawerArrowToggle_drawableSize = 6773;
        public static final int DrawerArrowToggle_gapBetweenBars = 6774;
        public static final int DrawerArrowToggle_spinBars = 6775;
        public static final int DrawerArrowToggle_thickness = 6776;
        /**
         * FlexboxLayout attributes apply to the container. The FlexboxLayout_Layout entries below
         * apply to each child and are read per child, for example layout_flexGrow, layout_order
         * and layout_wrapBefore.
         */
        public static final int FlexboxLayout_alignContent = 6777;
        public static final int FlexboxLayout_alignItems = 6778;
        /**
         * Values here do not continue by one from the line above: 6778 is followed by 6789. The
         * same break appears between 6480 and 6487 after the Chip entries. Compute no constant
         * from another by adding an offset; refer to each one by name.
         */
        public static final int FlexboxLayout_Layout_layout_alignSelf = 6789;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 6790;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 6791;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 6792;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 6793;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 6794;
        public static final int FlexboxLayout_Layout_layout_minHeight = 6795;
        public static final int FlexboxLayout_Layout_layout_minWidth = 6796;
        public static final int FlexboxLayout_Layout_layout_order = 6797;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 6798;
    }
}
