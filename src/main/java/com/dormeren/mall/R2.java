/*
 * Maps names to fixed int values in six nested holders (styleable, style, string, anim, attr and
 * id), with no methods, no instance state and nothing that changes at run time, so other code only
 * ever reads these constants. Every constant is a static final int set from a literal, which makes
 * it a constant expression: it can serve as a switch case label or an annotation element value.
 * Because it is a constant, javac copies the number into each class that refers to it, so a
 * changed value reaches that class only when that class is recompiled. The value bands do not
 * overlap (anim 1–65, attr 573–918, string 4174–4459, style 5562–6136, styleable 6475–7319, id
 * 8001–8077), so no number in the file carries two names. Within a holder, values rise by one per
 * name in sorted name order, apart from a few jumps in numbering.
 */
package com.dormeren.mall;

/**
 * Styleable resource id constants for the Chip through FlexboxLayout
 * attribute groups.
 */
public final class R2 {

    /**
     * Holds only int constants, grouped into nested classes by kind. Being final, it cannot be
     * subclassed, though its implicit constructor stays public.
     */
    // Nested resource classes holding style and string identifiers.
    /**
     * Resource-ID constants, grouped by resource type in nested holder classes.
     */

    public static final class styleable {
        /**
         * The Chip entries take 6475 through 6480, six consecutive values whose attribute parts
         * run iconEndPadding, iconStartPadding, rippleColor, showMotionSpec, textEndPadding,
         * textStartPadding in letter order. The next value used in this holder is 6487, so no name
         * here equals 6481 to 6486. Code that tests a value against this range must not expect
         * those six numbers to appear.
         */
        public static final int Chip_iconEndPadding = 6475;
        public static final int Chip_iconStartPadding = 6476;
        public static final int Chip_rippleColor = 6477;
        public static final int Chip_showMotionSpec = 6478;
        public static final int Chip_textEndPadding = 6479;
        public static final int Chip_textStartPadding = 6480;
        /**
         * CircleProgress holds five names, 6487 to 6491, all with the cp_ prefix. Within the group
         * they sort bg_color, cur_progress, fg_color, max_progress, stroke_width, so each value is
         * 6487 plus the name's position: stroke_width is fifth, giving 6487 + 4 = 6491.
         */
        public static final int CircleProgress_cp_bg_color = 6487;
        public static final int CircleProgress_cp_cur_progress = 6488;
        public static final int CircleProgress_cp_fg_color = 6489;
        public static final int CircleProgress_cp_max_progress = 6490;
        public static final int CircleProgress_cp_stroke_width = 6491;
        /**
         * CircularProgressBar runs nine values, 6492 to 6500. cpbStyle sorts before cpb_cap_round
         * because an uppercase S (0x53) comes before an underscore (0x5F) in character order,
         * which is why the style name takes the group's first value. Likewise cpb_color 6494
         * precedes cpb_colors 6495, since a name that is a prefix of another sorts first.
         */
        public static final int CircularProgressBar_cpbStyle = 6492;
        public static final int CircularProgressBar_cpb_cap_round = 6493;
        public static final int CircularProgressBar_cpb_color = 6494;
        public static final int CircularProgressBar_cpb_colors = 6495;
        public static final int CircularProgressBar_cpb_max_sweep_angle = 6496;
        public static final int CircularProgressBar_cpb_min_sweep_angle = 6497;
        public static final int CircularProgressBar_cpb_rotation_speed = 6498;
        public static final int CircularProgressBar_cpb_stroke_width = 6499;
        public static final int CircularProgressBar_cpb_sweep_speed = 6500;
        /**
         * CircularProgressDrawable spans eighteen values, 6501 to 6518. Sorting is by character
         * code, so cpd_inAnimDuration and cpd_inStepColors (uppercase after "in") come before
         * cpd_initialAngle (lowercase i after "in"), and strokeColors 6513 sits ahead of
         * strokeSecondaryColor 6514 because C precedes S.
         */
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
         * This name lacks the cpd_ prefix, yet it still belongs to the CircularProgressDrawable
         * group and ends it at 6518, since p sorts after c. The attr holder has a constant with
         * the same simple name, pv_progressMode, valued 606. The two are separate numbers, so
         * passing one where the other is read would select a different value.
         */
        public static final int CircularProgressDrawable_pv_progressMode = 6518;
        /**
         * CityPickerView covers eight values, 6519 to 6526, each with the citypicker_ prefix. The
         * text_cancel_color and text_confirm_color pair come first, then the title_ entries, then
         * the wheel_ entries, which is plain letter order of the attribute part after the prefix.
         */
        public static final int CityPickerView_citypicker_text_cancel_color = 6519;
        public static final int CityPickerView_citypicker_text_confirm_color = 6520;
        public static final int CityPickerView_citypicker_title_action_size = 6521;
        public static final int CityPickerView_citypicker_title_background = 6522;
        public static final int CityPickerView_citypicker_title_text_size = 6523;
        public static final int CityPickerView_citypicker_wheel_color = 6524;
        public static final int CityPickerView_citypicker_wheel_text_color = 6525;
        public static final int CityPickerView_citypicker_wheel_text_size = 6526;
        /**
         * ClassicsFooter takes eighteen values, 6527 to 6544. Many of its attribute names repeat
         * in ClassicsHeader below, but each group numbers its own list, so a shared name such as
         * srlAccentColor is 6527 here and 6545 there. Reading a footer value with a header
         * constant would therefore pick a different entry.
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
        /**
         * srlTextNothing, at 6540, appears in this footer group but has no counterpart in the
         * ClassicsHeader group. Because of it, the footer's later entries srlTextPulling,
         * srlTextRefreshing and srlTextRelease sit one place further along in their group than
         * they would otherwise.
         */
        public static final int ClassicsFooter_srlTextNothing = 6540;
        public static final int ClassicsFooter_srlTextPulling = 6541;
        public static final int ClassicsFooter_srlTextRefreshing = 6542;
        public static final int ClassicsFooter_srlTextRelease = 6543;
        public static final int ClassicsFooter_srlTextSizeTitle = 6544;
        /**
         * ClassicsHeader spans twenty-two values, 6545 to 6566. The offset from a footer name to
         * the same header name is not fixed. srlAccentColor goes from 6527 to 6545, a step of 18,
         * but srlFinishDuration goes from 6535 to 6554, a step of 19, because the header's extra
         * srlEnableLastTime at 6553 sorts between them.
         */
        public static final int ClassicsHeader_srlAccentColor = 6545;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 6546;
        public static final int ClassicsHeader_srlDrawableArrow = 6547;
        public static final int ClassicsHeader_srlDrawableArrowSize = 6548;
        public static final int ClassicsHeader_srlDrawableMarginRight = 6549;
        public static final int ClassicsHeader_srlDrawableProgress = 6550;
        public static final int ClassicsHeader_srlDrawableProgressSize = 6551;
        public static final int ClassicsHeader_srlDrawableSize = 6552;
        /**
         * srlEnableLastTime is one of five names that only the header group has in this holder.
         * The others are srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and
         * srlTextUpdate, and each one shifts every later header value by one compared with a plain
         * copy of the footer list.
         */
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
         * CoinGiveLayout has five values, 6567 to 6571. arrow_height, arrow_offset_x and
         * arrow_width keep that order because h, o and w sort in that sequence, and bg_color and
         * radius follow.
         */
        public static final int CoinGiveLayout_cgl_arrow_height = 6567;
        public static final int CoinGiveLayout_cgl_arrow_offset_x = 6568;
        public static final int CoinGiveLayout_cgl_arrow_width = 6569;
        public static final int CoinGiveLayout_cgl_bg_color = 6570;
        public static final int CoinGiveLayout_cgl_radius = 6571;
        /**
         * CollapsingToolbarLayout takes sixteen values, 6572 to 6587. Its expandedTitleMargin
         * entry at 6576 precedes the Bottom, End, Start and Top variants at 6577 to 6580, since
         * the shorter name is a prefix of the longer ones.
         */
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
         * The CollapsingToolbarLayout_Layout names come right after toolbarId, at 6588 and 6589.
         * By pure character order an uppercase L would sort before the lowercase attribute names
         * above. This holder orders by group first and attribute second, so a sub-group always
         * follows the full list of its parent group.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6588;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6589;
        /**
         * ColorStateListItem holds three values. The plain alpha at 6590 and android_alpha at 6591
         * are distinct entries with distinct numbers even though they share a final word, and
         * android_color follows at 6592.
         */
        public static final int ColorStateListItem_alpha = 6590;
        public static final int ColorStateListItem_android_alpha = 6591;
        public static final int ColorStateListItem_android_color = 6592;
        /**
         * CommonRefreshView runs five values, 6593 to 6597, all with the crv_ prefix. emptyEnable,
         * itemCount, layout, loadMoreEnable and refreshEnable sort in that order.
         */
        public static final int CommonRefreshView_crv_emptyEnable = 6593;
        public static final int CommonRefreshView_crv_itemCount = 6594;
        public static final int CommonRefreshView_crv_layout = 6595;
        public static final int CommonRefreshView_crv_loadMoreEnable = 6596;
        public static final int CommonRefreshView_crv_refreshEnable = 6597;
        /**
         * CompoundButton takes four values, 6598 to 6601. android_button sorts before buttonCompat
         * because a precedes b. buttonTint 6600 precedes buttonTintMode 6601 because it is a
         * prefix of it.
         */
        public static final int CompoundButton_android_button = 6598;
        public static final int CompoundButton_buttonCompat = 6599;
        public static final int CompoundButton_buttonTint = 6600;
        public static final int CompoundButton_buttonTintMode = 6601;
        /**
         * ConstraintLayout_Layout is the largest group above this point, sixty values from 6602 to
         * 6661. The five android_ forms (maxHeight, maxWidth, minHeight, minWidth, orientation)
         * take 6602 to 6606 before the unprefixed attribute names start at
         * barrierAllowsGoneWidgets.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 6602;
        public static final int ConstraintLayout_Layout_android_maxWidth = 6603;
        public static final int ConstraintLayout_Layout_android_minHeight = 6604;
        public static final int ConstraintLayout_Layout_android_minWidth = 6605;
        public static final int ConstraintLayout_Layout_android_orientation = 6606;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6607;
        public static final int ConstraintLayout_Layout_barrierDirection = 6608;
        public static final int ConstraintLayout_Layout_chainUseRtl = 6609;
        /**
         * constraintSet at 6610 exists in this group but has no ConstraintSet_ counterpart. It
         * sorts before constraint_referenced_ids because S (0x53) precedes an underscore (0x5F).
         * Its presence is why the offset between matching names in the two constraint groups
         * changes from 84 to 83 after this point.
         */
        public static final int ConstraintLayout_Layout_constraintSet = 6610;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6611;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6612;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6613;
        /**
         * Each side of the layout has a _creator entry that sorts before the side's _to entries,
         * since c precedes t. Baseline_creator is 6614 and Baseline_toBaselineOf is 6615, and
         * Bottom_creator 6616 comes before Bottom_toBottomOf 6617 and Bottom_toTopOf 6618.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6614;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6615;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6616;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6617;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6618;
        /**
         * constraintCircle 6619 comes before constraintCircleAngle 6620 and constraintCircleRadius
         * 6621 because it is a prefix of both. Code that looks these up by name sees three
         * separate entries, not one entry with suffixes.
         */
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 6619;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6620;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6621;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6622;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6623;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6624;
        /**
         * The three Guide_ entries, begin, end and percent, take 6625, 6626 and 6627 in letter
         * order. They sit between the End_ and Height_ entries.
         */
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
        /**
         * The two editor_absolute entries, X at 6653 and Y at 6654, follow every layout_constraint
         * name because e sorts after c in the word after layout_.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6653;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6654;
        /**
         * The six goneMargin entries, Bottom, End, Left, Right, Start and Top, take 6655 to 6660
         * in letter order, not in screen order. So goneMarginStart is 6659, not next to
         * goneMarginLeft at 6657.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6655;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6656;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6657;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6658;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6659;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6660;
        /**
         * layout_optimizationLevel at 6661 closes the sixty-entry group. Like constraintSet, it
         * has no ConstraintSet_ counterpart below, so the last ConstraintSet value, 6743, maps
         * back to goneMarginTop at 6660 rather than to this entry.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6661;
        /**
         * The placeholder group follows the Layout group because uppercase L sorts before
         * lowercase p. Its two names, content at 6662 and emptyVisibility at 6663, are the whole
         * ConstraintLayout_placeholder list here.
         */
        public static final int ConstraintLayout_placeholder_content = 6662;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 6663;
        /**
         * ConstraintSet is the largest styleable group in the holder, eighty values from 6664 to
         * 6743. Its first twenty-seven entries, 6664 to 6690, carry the android_ prefix, and the
         * rest repeat attribute names also found in ConstraintLayout_Layout but with their own
         * numbers.
         */
        public static final int ConstraintSet_android_alpha = 6664;
        public static final int ConstraintSet_android_elevation = 6665;
        public static final int ConstraintSet_android_id = 6666;
        /**
         * android_layout_height at 6667 sorts before the android_layout_margin entries, and
         * android_layout_width at 6674 after them, because h precedes m and w follows it. Width
         * and height therefore do not sit side by side.
         */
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
        /**
         * From here the names mirror ConstraintLayout_Layout. barrierAllowsGoneWidgets is 6691
         * here against 6607 there, a difference of 84, and barrierDirection and chainUseRtl keep
         * the same difference of 84.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6691;
        public static final int ConstraintSet_barrierDirection = 6692;
        public static final int ConstraintSet_chainUseRtl = 6693;
        /**
         * constraint_referenced_ids is 6694 here against 6611 in ConstraintLayout_Layout, a
         * difference of 83, not 84. The other group's constraintSet at 6610 sorts in between, so
         * the offset between matching names cannot be applied blindly.
         */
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
        /**
         * goneMarginTop at 6743 ends the ConstraintSet group. It matches
         * ConstraintLayout_Layout_layout_goneMarginTop at 6660, again a difference of 83.
         */
        public static final int ConstraintSet_layout_goneMarginTop = 6743;
        /**
         * CoordinatorLayout's own two names, keylines 6744 and statusBarBackground 6745, come
         * before its Layout sub-group. keylines sorts before the sub-group's capital L only
         * because the holder orders by group first.
         */
        public static final int CoordinatorLayout_keylines = 6744;
        public static final int CoordinatorLayout_statusBarBackground = 6745;
        /**
         * The CoordinatorLayout_Layout sub-group runs seven values, 6746 to 6752.
         * android_layout_gravity leads, and the unprefixed layout_anchor to layout_keyline follow
         * in letter order.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 6746;
        public static final int CoordinatorLayout_Layout_layout_anchor = 6747;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 6748;
        public static final int CoordinatorLayout_Layout_layout_behavior = 6749;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6750;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 6751;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6752;
        /**
         * CustomFrameLayoutAttr holds two values, layout_maxHeight 6753 and layout_maxWidth 6754.
         * The same attribute parts appear under FlexboxLayout_Layout at 6793 and 6794, so the
         * group prefix, not the attribute part, decides the number.
         */
        public static final int CustomFrameLayoutAttr_layout_maxHeight = 6753;
        public static final int CustomFrameLayoutAttr_layout_maxWidth = 6754;
        /**
         * DesignTheme has two values, bottomSheetDialogTheme 6755 and bottomSheetStyle 6756. D
         * sorts before S, which fixes that order.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 6755;
        public static final int DesignTheme_bottomSheetStyle = 6756;
        /**
         * DrawableTextView packs twelve values, 6757 to 6768, as four sides (bottom, left, right,
         * top) each with drawable, height and width. A value is 6757 plus three times the side's
         * place plus the field's place. For right_width that is 6757 + 3×2 + 2 = 6765, matching
         * the entry below.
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
         * DrawerArrowToggle has eight values, 6769 to 6776. Its color entry at 6772 is independent
         * of the color entries in other groups, such as ColorStateListItem_android_color at 6592.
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
         * FlexboxLayout's own two names, alignContent 6777 and alignItems 6778, are the last
         * values before numbering jumps to 6789. No name here holds 6779 through 6788.
         */
        public static final int FlexboxLayout_alignContent = 6777;
        public static final int FlexboxLayout_alignItems = 6778;
        /**
         * The FlexboxLayout_Layout sub-group takes ten consecutive values, 6789 to 6798.
         * alignSelf, flexBasisPercent, flexGrow, flexShrink, the four max/min sizes, order and
         * wrapBefore follow one another in letter order.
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

      /**
       * Numbering jumps from 6798 to 7130 here, so any range check over this holder must allow for
       * that break. The five StateListDrawable names all carry the android_ prefix and take 7130
       * to 7134.
       */
      public static final int StateListDrawable_android_dither = 7130;
      public static final int StateListDrawable_android_enterFadeDuration = 7131;
      public static final int StateListDrawable_android_exitFadeDuration = 7132;
      public static final int StateListDrawable_android_variablePadding = 7133;
      public static final int StateListDrawable_android_visible = 7134;
      /**
       * SwitchCompat starts at 7136, one past the expected 7135, which no name here uses. The
       * group then runs fourteen consecutive values to 7149, with the three android_ forms first.
       */
      public static final int SwitchCompat_android_textOff = 7136;
      public static final int SwitchCompat_android_textOn = 7137;
      public static final int SwitchCompat_android_thumb = 7138;
      public static final int SwitchCompat_showText = 7139;
      public static final int SwitchCompat_splitTrack = 7140;
      public static final int SwitchCompat_switchMinWidth = 7141;
      public static final int SwitchCompat_switchPadding = 7142;
      public static final int SwitchCompat_switchTextAppearance = 7143;
      public static final int SwitchCompat_thumbTextPadding = 7144;
      public static final int SwitchCompat_thumbTint = 7145;
      public static final int SwitchCompat_thumbTintMode = 7146;
      public static final int SwitchCompat_track = 7147;
      public static final int SwitchCompat_trackTint = 7148;
      public static final int SwitchCompat_trackTintMode = 7149;
      /**
       * TabButton has seven values, 7150 to 7156. The attr holder lists the same seven tbn_ names
       * at 809 to 815. Here the difference is a steady 6341 for all seven, for example 7156 - 815
       * = 6341 for tbn_tip.
       */
      public static final int TabButton_tbn_checked = 7150;
      public static final int TabButton_tbn_icon_array_id = 7151;
      public static final int TabButton_tbn_icon_size = 7152;
      public static final int TabButton_tbn_text_color_checked = 7153;
      public static final int TabButton_tbn_text_color_unchecked = 7154;
      public static final int TabButton_tbn_text_size = 7155;
      public static final int TabButton_tbn_tip = 7156;
      public static final int TabItem_android_icon = 7157;
      public static final int TabItem_android_layout = 7158;
      public static final int TabItem_android_text = 7159;
      /**
       * TabLayout has twenty-five values, 7160 to 7184. Unlike TabButton, its offset from the attr
       * holder shifts partway. tabSelectedTextColor maps 803 to 7181 (6378), but tabTextAppearance
       * maps 805 to 7182 (6377), because attr's tabStyle at 804 has no TabLayout_ counterpart.
       */
      public static final int TabLayout_tabBackground = 7160;
      public static final int TabLayout_tabContentStart = 7161;
      public static final int TabLayout_tabGravity = 7162;
      public static final int TabLayout_tabIconTint = 7163;
      public static final int TabLayout_tabIconTintMode = 7164;
      public static final int TabLayout_tabIndicator = 7165;
      public static final int TabLayout_tabIndicatorAnimationDuration = 7166;
      public static final int TabLayout_tabIndicatorColor = 7167;
      public static final int TabLayout_tabIndicatorFullWidth = 7168;
      public static final int TabLayout_tabIndicatorGravity = 7169;
      public static final int TabLayout_tabIndicatorHeight = 7170;
      public static final int TabLayout_tabInlineLabel = 7171;
      public static final int TabLayout_tabMaxWidth = 7172;
      public static final int TabLayout_tabMinWidth = 7173;
      public static final int TabLayout_tabMode = 7174;
      public static final int TabLayout_tabPadding = 7175;
      public static final int TabLayout_tabPaddingBottom = 7176;
      public static final int TabLayout_tabPaddingEnd = 7177;
      public static final int TabLayout_tabPaddingStart = 7178;
      public static final int TabLayout_tabPaddingTop = 7179;
      public static final int TabLayout_tabRippleColor = 7180;
      public static final int TabLayout_tabSelectedTextColor = 7181;
      public static final int TabLayout_tabTextAppearance = 7182;
      public static final int TabLayout_tabTextColor = 7183;
      public static final int TabLayout_tabUnboundedRipple = 7184;
      /**
       * TagFlowLayout holds two values, max_select 7185 and tag_gravity 7186. The attr holder's
       * tag_gravity is 808, a separate number from this group's.
       */
      public static final int TagFlowLayout_max_select = 7185;
      public static final int TagFlowLayout_tag_gravity = 7186;
      /**
       * TextAppearance runs sixteen values, 7187 to 7202. The twelve android_ entries come first
       * (7187 to 7198), then fontFamily, fontVariationSettings, textAllCaps and textLocale.
       */
      public static final int TextAppearance_android_fontFamily = 7187;
      public static final int TextAppearance_android_shadowColor = 7188;
      public static final int TextAppearance_android_shadowDx = 7189;
      public static final int TextAppearance_android_shadowDy = 7190;
      public static final int TextAppearance_android_shadowRadius = 7191;
      public static final int TextAppearance_android_textColor = 7192;
      public static final int TextAppearance_android_textColorHint = 7193;
      public static final int TextAppearance_android_textColorLink = 7194;
      public static final int TextAppearance_android_textFontWeight = 7195;
      public static final int TextAppearance_android_textSize = 7196;
      public static final int TextAppearance_android_textStyle = 7197;
      public static final int TextAppearance_android_typeface = 7198;
      /**
       * The unprefixed fontFamily at 7199 and android_fontFamily at 7187 are two entries twelve
       * apart. A lookup has to name the one it wants.
       */
      public static final int TextAppearance_fontFamily = 7199;
      public static final int TextAppearance_fontVariationSettings = 7200;
      public static final int TextAppearance_textAllCaps = 7201;
      public static final int TextAppearance_textLocale = 7202;
      /**
       * TextInputLayout is the largest group in this second run, twenty-eight values from 7203 to
       * 7230. Its android_hint and android_textColorHint come first, and the box, counter, error,
       * helper, hint and passwordToggle families follow in letter order.
       */
      public static final int TextInputLayout_android_hint = 7203;
      public static final int TextInputLayout_android_textColorHint = 7204;
      public static final int TextInputLayout_boxBackgroundColor = 7205;
      public static final int TextInputLayout_boxBackgroundMode = 7206;
      public static final int TextInputLayout_boxCollapsedPaddingTop = 7207;
      /**
       * The four corner radius entries sort BottomEnd 7208, BottomStart 7209, TopEnd 7210,
       * TopStart 7211, by letters, not by going round the box.
       */
      public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7208;
      public static final int TextInputLayout_boxCornerRadiusBottomStart = 7209;
      public static final int TextInputLayout_boxCornerRadiusTopEnd = 7210;
      public static final int TextInputLayout_boxCornerRadiusTopStart = 7211;
      public static final int TextInputLayout_boxStrokeColor = 7212;
      public static final int TextInputLayout_boxStrokeWidth = 7213;
      public static final int TextInputLayout_counterEnabled = 7214;
      public static final int TextInputLayout_counterMaxLength = 7215;
      public static final int TextInputLayout_counterOverflowTextAppearance = 7216;
      public static final int TextInputLayout_counterTextAppearance = 7217;
      public static final int TextInputLayout_errorEnabled = 7218;
      public static final int TextInputLayout_errorTextAppearance = 7219;
      public static final int TextInputLayout_helperText = 7220;
      public static final int TextInputLayout_helperTextEnabled = 7221;
      public static final int TextInputLayout_helperTextTextAppearance = 7222;
      public static final int TextInputLayout_hintAnimationEnabled = 7223;
      public static final int TextInputLayout_hintEnabled = 7224;
      public static final int TextInputLayout_hintTextAppearance = 7225;
      /**
       * The five passwordToggle entries, 7226 to 7230, mirror attr's passwordToggle names at 588
       * to 592 with a steady difference of 6638. For example, passwordToggleTintMode goes from 592
       * to 7230.
       */
      public static final int TextInputLayout_passwordToggleContentDescription = 7226;
      public static final int TextInputLayout_passwordToggleDrawable = 7227;
      public static final int TextInputLayout_passwordToggleEnabled = 7228;
      public static final int TextInputLayout_passwordToggleTint = 7229;
      public static final int TextInputLayout_passwordToggleTintMode = 7230;
      /**
       * ThemeEnforcement has three values. android_textAppearance is 7231, enforceMaterialTheme is
       * 7232 and enforceTextAppearance is 7233.
       */
      public static final int ThemeEnforcement_android_textAppearance = 7231;
      public static final int ThemeEnforcement_enforceMaterialTheme = 7232;
      public static final int ThemeEnforcement_enforceTextAppearance = 7233;
      /**
       * TitleBar spans eighteen values, 7234 to 7251. Its five right- entries (7244 to 7248) match
       * attr's rightBackground to rightTitle (618 to 622) with a difference of 6626, but
       * titleColor maps 855 to 7250, a difference of 6395, so no single offset links the two
       * holders.
       */
      public static final int TitleBar_backButton = 7234;
      public static final int TitleBar_barStyle = 7235;
      public static final int TitleBar_leftBackground = 7236;
      public static final int TitleBar_leftColor = 7237;
      public static final int TitleBar_leftIcon = 7238;
      public static final int TitleBar_leftSize = 7239;
      public static final int TitleBar_leftTitle = 7240;
      public static final int TitleBar_lineColor = 7241;
      public static final int TitleBar_lineSize = 7242;
      public static final int TitleBar_lineVisible = 7243;
      public static final int TitleBar_rightBackground = 7244;
      public static final int TitleBar_rightColor = 7245;
      public static final int TitleBar_rightIcon = 7246;
      public static final int TitleBar_rightSize = 7247;
      public static final int TitleBar_rightTitle = 7248;
      public static final int TitleBar_title = 7249;
      public static final int TitleBar_titleColor = 7250;
      public static final int TitleBar_titleSize = 7251;
      /**
       * Toolbar takes thirty values, 7252 to 7281, the largest group after the opening jump.
       * android_gravity and android_minHeight lead, and the unprefixed names from buttonGravity to
       * titleTextColor follow.
       */
      public static final int Toolbar_android_gravity = 7252;
      public static final int Toolbar_android_minHeight = 7253;
      public static final int Toolbar_buttonGravity = 7254;
      public static final int Toolbar_collapseContentDescription = 7255;
      public static final int Toolbar_collapseIcon = 7256;
      public static final int Toolbar_contentInsetEnd = 7257;
      public static final int Toolbar_contentInsetEndWithActions = 7258;
      public static final int Toolbar_contentInsetLeft = 7259;
      public static final int Toolbar_contentInsetRight = 7260;
      public static final int Toolbar_contentInsetStart = 7261;
      public static final int Toolbar_contentInsetStartWithNavigation = 7262;
      public static final int Toolbar_logo = 7263;
      public static final int Toolbar_logoDescription = 7264;
      public static final int Toolbar_maxButtonHeight = 7265;
      public static final int Toolbar_menu = 7266;
      public static final int Toolbar_navigationContentDescription = 7267;
      public static final int Toolbar_navigationIcon = 7268;
      public static final int Toolbar_popupTheme = 7269;
      public static final int Toolbar_subtitle = 7270;
      public static final int Toolbar_subtitleTextAppearance = 7271;
      public static final int Toolbar_subtitleTextColor = 7272;
      public static final int Toolbar_title = 7273;
      public static final int Toolbar_titleMargin = 7274;
      public static final int Toolbar_titleMarginBottom = 7275;
      public static final int Toolbar_titleMarginEnd = 7276;
      public static final int Toolbar_titleMarginStart = 7277;
      public static final int Toolbar_titleMarginTop = 7278;
      /**
       * titleMargins at 7279 comes after titleMarginTop at 7278, not after titleMargin at 7274,
       * because the uppercase T in Top sorts before the lowercase s.
       */
      public static final int Toolbar_titleMargins = 7279;
      public static final int Toolbar_titleTextAppearance = 7280;
      public static final int Toolbar_titleTextColor = 7281;
      /**
       * TwoLevelHeader holds six values, 7282 to 7287. The attr holder's
       * srlEnablePullToCloseTwoLevel is 723, a separate number from this group's 7282.
       */
      public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 7282;
      public static final int TwoLevelHeader_srlEnableTwoLevel = 7283;
      public static final int TwoLevelHeader_srlFloorDuration = 7284;
      public static final int TwoLevelHeader_srlFloorRage = 7285;
      public static final int TwoLevelHeader_srlMaxRage = 7286;
      public static final int TwoLevelHeader_srlRefreshRage = 7287;
      /**
       * View has five values. android_theme 7289 and the plain theme 7292 are distinct, and both
       * differ from attr's theme at 844.
       */
      public static final int View_android_focusable = 7288;
      public static final int View_android_theme = 7289;
      public static final int View_paddingEnd = 7290;
      public static final int View_paddingStart = 7291;
      public static final int View_theme = 7292;
      /**
       * ViewBackgroundHelper's three values, 7293 to 7295, come after View's list because View is
       * a prefix of this group's name.
       */
      public static final int ViewBackgroundHelper_android_background = 7293;
      public static final int ViewBackgroundHelper_backgroundTint = 7294;
      public static final int ViewBackgroundHelper_backgroundTintMode = 7295;
      /**
       * ViewStubCompat holds three android_ values, id 7296, inflatedId 7297 and layout 7298. It
       * is the last of the groups whose names start with an uppercase letter.
       */
      public static final int ViewStubCompat_android_id = 7296;
      public static final int ViewStubCompat_android_inflatedId = 7297;
      public static final int ViewStubCompat_android_layout = 7298;
      /**
       * Lowercase group names sort after every uppercase one, which puts the ucrop_ groups after
       * ViewStubCompat. The three AspectRatioTextView values, 7299 to 7301, sit 6416 above attr's
       * ucrop_artv_ names at 883 to 885.
       */
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 7299;
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 7300;
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 7301;
      /**
       * UCropView runs thirteen values, 7302 to 7314. They keep the same 6416 difference from
       * attr's ucrop_ names 886 to 898, so ucrop_show_oval_crop_frame maps 898 to 7314.
       */
      public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 7302;
      public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 7303;
      public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 7304;
      public static final int ucrop_UCropView_ucrop_dimmed_color = 7305;
      public static final int ucrop_UCropView_ucrop_frame_color = 7306;
      public static final int ucrop_UCropView_ucrop_frame_stroke_size = 7307;
      public static final int ucrop_UCropView_ucrop_grid_color = 7308;
      public static final int ucrop_UCropView_ucrop_grid_column_count = 7309;
      public static final int ucrop_UCropView_ucrop_grid_row_count = 7310;
      public static final int ucrop_UCropView_ucrop_grid_stroke_size = 7311;
      public static final int ucrop_UCropView_ucrop_show_frame = 7312;
      public static final int ucrop_UCropView_ucrop_show_grid = 7313;
      public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 7314;
      /**
       * zxing_finder has four values, 7315 to 7318, and zxing_view has one, 7319. Group-first
       * sorting reorders them against the attr holder. attr's zxing_scanner_layout is 916, between
       * result_view 915 and viewfinder_laser 917, but here it lands last at 7319 while the
       * viewfinder entries take 7317 and 7318.
       */
      public static final int zxing_finder_zxing_possible_result_points = 7315;
      public static final int zxing_finder_zxing_result_view = 7316;
      public static final int zxing_finder_zxing_viewfinder_laser = 7317;
      public static final int zxing_finder_zxing_viewfinder_mask = 7318;
      /**
       * 7319 is the highest styleable value. The next band upward in the file is the id holder
       * starting at 8001.
       */
      public static final int zxing_view_zxing_scanner_layout = 7319;
    }

    /**
     * Two consecutive runs, 5562 to 5700 and 6001 to 6136, give 275 style names. Both runs lie
     * above the string band ending at 4459 and below the styleable band starting at 6475. Unlike
     * styleable, this holder sorts purely by character code across the whole name.
     */
    public static final class style {
      /**
       * ActionSheetDialogAnimation 5562 and ActionSheetDialogStyle 5563 are the first style
       * values. A precedes S in the word after Dialog.
       */
      public static final int ActionSheetDialogAnimation = 5562;
      public static final int ActionSheetDialogStyle = 5563;
      public static final int AlertDialog_AppCompat = 5564;
      public static final int AlertDialog_AppCompat_Light = 5565;
      public static final int AnimBottom = 5566;
      public static final int Animation_AppCompat_Dialog = 5567;
      public static final int Animation_AppCompat_DropDownUp = 5568;
      public static final int Animation_AppCompat_Tooltip = 5569;
      public static final int Animation_Design_BottomSheetDialog = 5570;
      /**
       * AppTheme takes 5571, sorting after the four Animation_ names because p follows n in the
       * second letter.
       */
      public static final int AppTheme = 5571;
      /**
       * BaseDialog at 5572 precedes every Base_ name, because D (0x44) sorts before an underscore
       * (0x5F). The Base_ family therefore starts one value later, at 5573.
       */
      public static final int BaseDialog = 5572;
      public static final int Base_AlertDialog_AppCompat = 5573;
      public static final int Base_AlertDialog_AppCompat_Light = 5574;
      public static final int Base_Animation_AppCompat_Dialog = 5575;
      public static final int Base_Animation_AppCompat_DropDownUp = 5576;
      public static final int Base_Animation_AppCompat_Tooltip = 5577;
      /**
       * Base_CardView at 5578 sits alone between the Base_Animation_ and Base_DialogWindowTitle
       * names. It is the only CardView entry in this first run.
       */
      public static final int Base_CardView = 5578;
      public static final int Base_DialogWindowTitleBackground_AppCompat = 5579;
      public static final int Base_DialogWindowTitle_AppCompat = 5580;
      /**
       * Base_TextAppearance_AppCompat at 5581 heads a block of forty-five TextAppearance names
       * running to 5625. Each sub-name, from Body1 through Widget_TextView_SpinnerItem, follows it
       * in character order.
       */
      public static final int Base_TextAppearance_AppCompat = 5581;
      public static final int Base_TextAppearance_AppCompat_Body1 = 5582;
      public static final int Base_TextAppearance_AppCompat_Body2 = 5583;
      public static final int Base_TextAppearance_AppCompat_Button = 5584;
      public static final int Base_TextAppearance_AppCompat_Caption = 5585;
      public static final int Base_TextAppearance_AppCompat_Display1 = 5586;
      public static final int Base_TextAppearance_AppCompat_Display2 = 5587;
      public static final int Base_TextAppearance_AppCompat_Display3 = 5588;
      public static final int Base_TextAppearance_AppCompat_Display4 = 5589;
      public static final int Base_TextAppearance_AppCompat_Headline = 5590;
      public static final int Base_TextAppearance_AppCompat_Inverse = 5591;
      public static final int Base_TextAppearance_AppCompat_Large = 5592;
      public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5593;
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5594;
      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5595;
      public static final int Base_TextAppearance_AppCompat_Medium = 5596;
      public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5597;
      public static final int Base_TextAppearance_AppCompat_Menu = 5598;
      public static final int Base_TextAppearance_AppCompat_SearchResult = 5599;
      public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5600;
      public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5601;
      public static final int Base_TextAppearance_AppCompat_Small = 5602;
      public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5603;
      public static final int Base_TextAppearance_AppCompat_Subhead = 5604;
      public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5605;
      public static final int Base_TextAppearance_AppCompat_Title = 5606;
      public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5607;
      public static final int Base_TextAppearance_AppCompat_Tooltip = 5608;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5609;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5610;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5611;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5612;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5613;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5614;
      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5615;
      public static final int Base_TextAppearance_AppCompat_Widget_Button = 5616;
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5617;
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5618;
      public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5619;
      public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5620;
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5621;
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5622;
      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5623;
      public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5624;
      public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5625;
      /**
       * Base_TextAppearance_Widget_ names start at 5626, after every
       * Base_TextAppearance_AppCompat_ name, because W sorts after A.
       */
      public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5626;
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5627;
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5628;
      /**
       * Base_ThemeOverlay_AppCompat at 5629 comes before Base_Theme_AppCompat at 5638, because the
       * O in Overlay (0x4F) sorts before the underscore (0x5F) that follows Theme.
       */
      public static final int Base_ThemeOverlay_AppCompat = 5629;
      public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5630;
      public static final int Base_ThemeOverlay_AppCompat_Dark = 5631;
      public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5632;
      public static final int Base_ThemeOverlay_AppCompat_Dialog = 5633;
      public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5634;
      public static final int Base_ThemeOverlay_AppCompat_Light = 5635;
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5636;
      public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5637;
      public static final int Base_Theme_AppCompat = 5638;
      public static final int Base_Theme_AppCompat_CompactMenu = 5639;
      /**
       * Dialog 5640, DialogWhenLarge 5641, then Dialog_Alert 5642: the uppercase W sorts before
       * the underscore, so the WhenLarge form separates Dialog from its own underscore variants.
       */
      public static final int Base_Theme_AppCompat_Dialog = 5640;
      public static final int Base_Theme_AppCompat_DialogWhenLarge = 5641;
      public static final int Base_Theme_AppCompat_Dialog_Alert = 5642;
      public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5643;
      public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5644;
      public static final int Base_Theme_AppCompat_Light = 5645;
      public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5646;
      public static final int Base_Theme_AppCompat_Light_Dialog = 5647;
      public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5648;
      public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5649;
      public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5650;
      public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5651;
      /**
       * The Base_Theme_MaterialComponents names take seventeen values, 5652 to 5668. The Bridge
       * and DarkActionBar variants fall in letter order among the Dialog forms.
       */
      public static final int Base_Theme_MaterialComponents = 5652;
      public static final int Base_Theme_MaterialComponents_Bridge = 5653;
      public static final int Base_Theme_MaterialComponents_CompactMenu = 5654;
      public static final int Base_Theme_MaterialComponents_Dialog = 5655;
      public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5656;
      public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5657;
      public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5658;
      public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5659;
      public static final int Base_Theme_MaterialComponents_Light = 5660;
      public static final int Base_Theme_MaterialComponents_Light_Bridge = 5661;
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5662;
      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5663;
      public static final int Base_Theme_MaterialComponents_Light_Dialog = 5664;
      public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5665;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5666;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5667;
      public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5668;
      /**
       * The versioned Base_V names start at 5669 with V11. Digits sort as characters, so V11, V12,
       * V14, V21, V22, V23, V26 and V28 appear in that order.
       */
      public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 5669;
      public static final int Base_V11_Theme_AppCompat_Dialog = 5670;
      public static final int Base_V11_Theme_AppCompat_Light_Dialog = 5671;
      public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 5672;
      public static final int Base_V12_Widget_AppCompat_EditText = 5673;
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5674;
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5675;
      public static final int Base_V14_Theme_MaterialComponents = 5676;
      public static final int Base_V14_Theme_MaterialComponents_Bridge = 5677;
      public static final int Base_V14_Theme_MaterialComponents_Dialog = 5678;
      public static final int Base_V14_Theme_MaterialComponents_Light = 5679;
      public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5680;
      public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5681;
      public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5682;
      public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5683;
      public static final int Base_V21_Theme_AppCompat = 5684;
      public static final int Base_V21_Theme_AppCompat_Dialog = 5685;
      public static final int Base_V21_Theme_AppCompat_Light = 5686;
      public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5687;
      public static final int Base_V22_Theme_AppCompat = 5688;
      public static final int Base_V22_Theme_AppCompat_Light = 5689;
      public static final int Base_V23_Theme_AppCompat = 5690;
      public static final int Base_V23_Theme_AppCompat_Light = 5691;
      public static final int Base_V26_Theme_AppCompat = 5692;
      public static final int Base_V26_Theme_AppCompat_Light = 5693;
      public static final int Base_V26_Widget_AppCompat_Toolbar = 5694;
      /**
       * Base_V28 names take 5695 and 5696, and the Base_V7 names follow at 5697. Version parts
       * compare as text: the digit 2 sorts before 7, so V28 lands ahead of V7 even though 28 is
       * the larger number.
       */
      public static final int Base_V28_Theme_AppCompat = 5695;
      public static final int Base_V28_Theme_AppCompat_Light = 5696;
      public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5697;
      public static final int Base_V7_Theme_AppCompat = 5698;
      public static final int Base_V7_Theme_AppCompat_Dialog = 5699;
      /**
       * 5700 closes the first style run. The next style value is 6001, so no style name holds 5701
       * through 6000.
       */
      public static final int Base_V7_Theme_AppCompat_Light = 5700;

        /**
         * The second run starts at 6001 and continues without jumps to 6136, 136 names, all sorted
         * as one list with the first run.
         */
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 6001;
        public static final int Widget_AppCompat_Button_Colored = 6002;
        public static final int Widget_AppCompat_Button_Small = 6003;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 6004;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 6005;
        public static final int Widget_AppCompat_CompoundButton_Switch = 6006;
        public static final int Widget_AppCompat_DrawerArrowToggle = 6007;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 6008;
        /**
         * Widget_AppCompat_EditText at 6009 sits between DropDownItem_Spinner and ImageButton in
         * plain letter order.
         */
        public static final int Widget_AppCompat_EditText = 6009;
        public static final int Widget_AppCompat_ImageButton = 6010;
        /**
         * The Widget_AppCompat_Light_ names run from 6011 to 6032, twenty-two values, all grouped
         * by the shared Light_ part before the unprefixed ListMenuView.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 6011;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 6012;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 6013;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 6014;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 6015;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 6016;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 6017;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 6018;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 6019;
        public static final int Widget_AppCompat_Light_ActionButton = 6020;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 6021;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 6022;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 6023;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 6024;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 6025;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 6026;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 6027;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 6028;
        public static final int Widget_AppCompat_Light_PopupMenu = 6029;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 6030;
        public static final int Widget_AppCompat_Light_SearchView = 6031;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 6032;
        /**
         * ListMenuView at 6033 follows every Light_ name because the third letter s in List comes
         * after g in Light.
         */
        public static final int Widget_AppCompat_ListMenuView = 6033;
        public static final int Widget_AppCompat_ListPopupWindow = 6034;
        public static final int Widget_AppCompat_ListView = 6035;
        public static final int Widget_AppCompat_ListView_DropDown = 6036;
        public static final int Widget_AppCompat_ListView_Menu = 6037;
        public static final int Widget_AppCompat_PopupMenu = 6038;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 6039;
        public static final int Widget_AppCompat_PopupWindow = 6040;
        public static final int Widget_AppCompat_ProgressBar = 6041;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 6042;
        public static final int Widget_AppCompat_RatingBar = 6043;
        public static final int Widget_AppCompat_RatingBar_Indicator = 6044;
        public static final int Widget_AppCompat_RatingBar_Small = 6045;
        public static final int Widget_AppCompat_SearchView = 6046;
        public static final int Widget_AppCompat_SearchView_ActionBar = 6047;
        public static final int Widget_AppCompat_SeekBar = 6048;
        public static final int Widget_AppCompat_SeekBar_Discrete = 6049;
        public static final int Widget_AppCompat_Spinner = 6050;
        public static final int Widget_AppCompat_Spinner_DropDown = 6051;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 6052;
        public static final int Widget_AppCompat_Spinner_Underlined = 6053;
        public static final int Widget_AppCompat_TextView = 6054;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 6055;
        public static final int Widget_AppCompat_Toolbar = 6056;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 6057;
        /**
         * Widget_Compat_ names at 6058 and 6059 follow all Widget_AppCompat_ names, since C comes
         * after A.
         */
        public static final int Widget_Compat_NotificationActionContainer = 6058;
        public static final int Widget_Compat_NotificationActionText = 6059;
        /**
         * The ten Widget_Design_ names take 6060 to 6069, from AppBarLayout to TextInputLayout in
         * letter order.
         */
        public static final int Widget_Design_AppBarLayout = 6060;
        public static final int Widget_Design_BottomNavigationView = 6061;
        public static final int Widget_Design_BottomSheet_Modal = 6062;
        public static final int Widget_Design_CollapsingToolbar = 6063;
        public static final int Widget_Design_FloatingActionButton = 6064;
        public static final int Widget_Design_NavigationView = 6065;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 6066;
        public static final int Widget_Design_Snackbar = 6067;
        public static final int Widget_Design_TabLayout = 6068;
        public static final int Widget_Design_TextInputLayout = 6069;
        /**
         * The Widget_MaterialComponents_ names run from 6070 to 6110, forty-one values, sorted by
         * component name and then by variant.
         */
        public static final int Widget_MaterialComponents_BottomAppBar = 6070;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 6071;
        public static final int Widget_MaterialComponents_BottomNavigationView = 6072;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 6073;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 6074;
        /**
         * The Button family covers fifteen values, 6075 to 6089. Each base form (Button,
         * OutlinedButton, TextButton, UnelevatedButton) comes before its Icon and IconButton
         * variants.
         */
        public static final int Widget_MaterialComponents_Button = 6075;
        public static final int Widget_MaterialComponents_Button_Icon = 6076;
        public static final int Widget_MaterialComponents_Button_IconButton = 6077;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 6078;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 6079;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_IconButton = 6080;
        public static final int Widget_MaterialComponents_Button_TextButton = 6081;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 6082;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 6083;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_IconButton = 6084;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 6085;
        public static final int Widget_MaterialComponents_Button_TextButton_IconButton = 6086;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 6087;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 6088;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_IconButton = 6089;
        public static final int Widget_MaterialComponents_CardView = 6090;
        /**
         * ChipGroup at 6091 precedes the Chip_ variants at 6092 to 6095, because G (0x47) sorts
         * before an underscore.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 6091;
        public static final int Widget_MaterialComponents_Chip_Action = 6092;
        public static final int Widget_MaterialComponents_Chip_Choice = 6093;
        public static final int Widget_MaterialComponents_Chip_Entry = 6094;
        public static final int Widget_MaterialComponents_Chip_Filter = 6095;
        public static final int Widget_MaterialComponents_FloatingActionButton = 6096;
        public static final int Widget_MaterialComponents_NavigationView = 6097;
        public static final int Widget_MaterialComponents_Snackbar = 6098;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6099;
        public static final int Widget_MaterialComponents_TabLayout = 6100;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 6101;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6102;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6103;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6104;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6105;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6106;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6107;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6108;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6109;
        public static final int Widget_MaterialComponents_Toolbar = 6110;
        /**
         * Widget_Support_CoordinatorLayout at 6111 is the last Widget_ name. XPopupTitle at 6112
         * then closes the uppercase names.
         */
        public static final int Widget_Support_CoordinatorLayout = 6111;
        /**
         * XPopupTitle is the last name starting with an uppercase letter. Every later style name
         * starts lowercase and therefore sorts after it.
         */
        public static final int XPopupTitle = 6112;
        public static final int bottomMenuAnim = 6113;
        public static final int bottomToTopAnim = 6114;
        public static final int bottomToTopAnim2 = 6115;
        /**
         * dialog 6116, dialog2 6117 and dialog3 6118 are three distinct entries. The bare name
         * comes first because it is a prefix of the other two.
         */
        public static final int dialog = 6116;
        public static final int dialog2 = 6117;
        public static final int dialog3 = 6118;
        public static final int edit_profile_group = 6119;
        public static final int groupLast = 6120;
        public static final int horizontal_line = 6121;
        /**
         * iOSDialogAnimStyle at 6122 sorts by its lowercase first letter, between horizontal_line
         * and the jz_ names, regardless of the capitals that follow.
         */
        public static final int iOSDialogAnimStyle = 6122;
        public static final int jz_popup_toast_anim = 6123;
        public static final int jz_style_dialog_progress = 6124;
        public static final int leftToRightAnim = 6125;
        public static final int line2 = 6126;
        public static final int tab = 6127;
        public static final int toastAnim = 6128;
        public static final int topMenuAnim = 6129;
        /**
         * The five ucrop_ style names take 6130 to 6134, between topMenuAnim and vertical_line.
         */
        public static final int ucrop_ImageViewWidgetIcon = 6130;
        public static final int ucrop_TextViewCropAspectRatio = 6131;
        public static final int ucrop_TextViewWidgetText = 6132;
        public static final int ucrop_WrapperIconState = 6133;
        public static final int ucrop_WrapperRotateButton = 6134;
        public static final int vertical_line = 6135;
        /**
         * zxing_CaptureTheme at 6136 is the highest style value, and the last constant in this
         * holder.
         */
        public static final int zxing_CaptureTheme = 6136;
    }

    /**
     * 286 string names run from 4174 to 4459 without a jump. Numbered name suffixes compare as
     * text, not as numbers, so a name's value cannot be found by adding its suffix to a base.
     */
    public static final class string {
        /**
         * FILE_PROVIDER takes the first value, 4174, because every uppercase letter sorts before
         * the lowercase ones that start all the other names in this holder.
         */
        public static final int FILE_PROVIDER = 4174;
        /**
         * The abc_ names take forty-one values, 4175 to 4215, starting at
         * abc_action_bar_home_description and ending at abc_toolbar_collapse_description.
         */
        public static final int abc_action_bar_home_description = 4175;
        public static final int abc_action_bar_home_description_format = 4176;
        public static final int abc_action_bar_home_subtitle_description_format = 4177;
        public static final int abc_action_bar_up_description = 4178;
        public static final int abc_action_menu_overflow_description = 4179;
        public static final int abc_action_mode_done = 4180;
        public static final int abc_activity_chooser_view_see_all = 4181;
        public static final int abc_activitychooserview_choose_application = 4182;
        public static final int abc_capital_off = 4183;
        public static final int abc_capital_on = 4184;
        /**
         * The twelve abc_font_family_*_material entries take 4185 to 4196. body_1 and body_2 come
         * first, and display_1 to display_4 sit between caption and headline.
         */
        public static final int abc_font_family_body_1_material = 4185;
        public static final int abc_font_family_body_2_material = 4186;
        public static final int abc_font_family_button_material = 4187;
        public static final int abc_font_family_caption_material = 4188;
        public static final int abc_font_family_display_1_material = 4189;
        public static final int abc_font_family_display_2_material = 4190;
        public static final int abc_font_family_display_3_material = 4191;
        public static final int abc_font_family_display_4_material = 4192;
        public static final int abc_font_family_headline_material = 4193;
        public static final int abc_font_family_menu_material = 4194;
        public static final int abc_font_family_subhead_material = 4195;
        public static final int abc_font_family_title_material = 4196;
        /**
         * Nine abc_menu_*_shortcut_label entries run 4197 to 4205, alt through sym in letter
         * order. abc_prepend_shortcut_label at 4206 follows them.
         */
        public static final int abc_menu_alt_shortcut_label = 4197;
        public static final int abc_menu_ctrl_shortcut_label = 4198;
        public static final int abc_menu_delete_shortcut_label = 4199;
        public static final int abc_menu_enter_shortcut_label = 4200;
        public static final int abc_menu_function_shortcut_label = 4201;
        public static final int abc_menu_meta_shortcut_label = 4202;
        public static final int abc_menu_shift_shortcut_label = 4203;
        public static final int abc_menu_space_shortcut_label = 4204;
        public static final int abc_menu_sym_shortcut_label = 4205;
        public static final int abc_prepend_shortcut_label = 4206;
        public static final int abc_search_hint = 4207;
        public static final int abc_searchview_description_clear = 4208;
        public static final int abc_searchview_description_query = 4209;
        public static final int abc_searchview_description_search = 4210;
        public static final int abc_searchview_description_submit = 4211;
        public static final int abc_searchview_description_voice = 4212;
        public static final int abc_shareactionprovider_share_with = 4213;
        public static final int abc_shareactionprovider_share_with_application = 4214;
        public static final int abc_toolbar_collapse_description = 4215;
        /**
         * accept at 4216 is the first name after the abc_ block. c sorts after b, so accept
         * follows abc_.
         */
        public static final int accept = 4216;
        public static final int active_cancel = 4217;
        public static final int active_comment_all = 4218;
        public static final int active_comment_no_data = 4219;
        public static final int active_detail = 4220;
        public static final int active_input_hint = 4221;
        public static final int active_location = 4222;
        public static final int active_my_active = 4223;
        public static final int active_publish = 4224;
        /**
         * active_record_voice_0 and active_record_voice_1 are 4225 and 4226, one apart as their
         * suffixes suggest.
         */
        public static final int active_record_voice_0 = 4225;
        public static final int active_record_voice_1 = 4226;
        public static final int active_say_something = 4227;
        /**
         * active_status_0 is 4228 and active_status_2 is 4229. The suffixes differ by two while
         * the values differ by one, so suffix arithmetic does not give values.
         */
        public static final int active_status_0 = 4228;
        public static final int active_status_2 = 4229;
        /**
         * active_topic_01 to active_topic_07 take 4230 to 4236. The zero-padded suffixes sort in
         * number order, so each value is 4229 plus the suffix: active_topic_05 gives 4229 + 5 =
         * 4234.
         */
        public static final int active_topic_01 = 4230;
        public static final int active_topic_02 = 4231;
        public static final int active_topic_03 = 4232;
        public static final int active_topic_04 = 4233;
        public static final int active_topic_05 = 4234;
        public static final int active_topic_06 = 4235;
        public static final int active_topic_07 = 4236;
        public static final int active_voice_1 = 4237;
        public static final int active_voice_2 = 4238;
        public static final int add = 4239;
        public static final int add_image = 4240;
        public static final int added = 4241;
        public static final int all = 4242;
        public static final int alumb = 4243;
        /**
         * app_name is 4244, between alumb and appbar_scrolling_view_behavior. The shorter name is
         * a prefix of the longer.
         */
        public static final int app_name = 4244;
        public static final int appbar_scrolling_view_behavior = 4245;
        public static final int at_ta = 4246;
        public static final int beauty_init_error = 4247;
        public static final int black = 4248;
        public static final int black_1 = 4249;
        public static final int black_ing = 4250;
        public static final int black_ing_1 = 4251;
        /**
         * bonus_day 4252, bonus_sign 4253 and bonus_sign_1 4254: the bare bonus_sign precedes its
         * _1 form.
         */
        public static final int bonus_day = 4252;
        public static final int bonus_sign = 4253;
        public static final int bonus_sign_1 = 4254;
        public static final int bottom_sheet_behavior = 4255;
        /**
         * The four brvah_ names take 4256 to 4259, app_name first and loading last.
         */
        public static final int brvah_app_name = 4256;
        public static final int brvah_load_end = 4257;
        public static final int brvah_load_failed = 4258;
        public static final int brvah_loading = 4259;
        public static final int camera = 4260;
        public static final int cancel = 4261;
        /**
         * cancel_account_0 through cancel_account_6 take 4262 to 4268. The single-digit suffixes
         * sort in number order, so each value is 4262 plus the suffix: cancel_account_4 is 4266.
         */
        public static final int cancel_account_0 = 4262;
        public static final int cancel_account_1 = 4263;
        public static final int cancel_account_2 = 4264;
        public static final int cancel_account_3 = 4265;
        public static final int cancel_account_4 = 4266;
        public static final int cancel_account_5 = 4267;
        public static final int cancel_account_6 = 4268;
        /**
         * cannot_follow_self at 4269 follows every cancel_ name, because the fourth letter n sorts
         * after c.
         */
        public static final int cannot_follow_self = 4269;
        /**
         * cash is 4270, and its sixteen cash_ names follow through 4286. The bare name leads
         * because it is a prefix of all of them.
         */
        public static final int cash = 4270;
        public static final int cash_account_empty = 4271;
        public static final int cash_account_type = 4272;
        public static final int cash_add_account = 4273;
        public static final int cash_delete = 4274;
        public static final int cash_input_ali_account = 4275;
        public static final int cash_input_ali_attention = 4276;
        public static final int cash_input_ali_attention2 = 4277;
        public static final int cash_input_ali_name = 4278;
        public static final int cash_input_bank_account = 4279;
        public static final int cash_input_bank_name = 4280;
        public static final int cash_input_bank_user_name = 4281;
        public static final int cash_input_wx_account = 4282;
        public static final int cash_record = 4283;
        public static final int cash_type_ali = 4284;
        public static final int cash_type_bank = 4285;
        public static final int cash_type_wx = 4286;
        public static final int character_counter_content_description = 4287;
        public static final int character_counter_pattern = 4288;
        public static final int charge = 4289;
        public static final int chat_cancel = 4290;
        public static final int chat_charge_pay = 4291;
        public static final int chat_charge_pay_type = 4292;
        public static final int chat_charge_tip = 4293;
        /**
         * chat_msg_prompt_0 to chat_msg_prompt_3 take 4294 to 4297, so value is 4294 plus the
         * suffix.
         */
        public static final int chat_msg_prompt_0 = 4294;
        public static final int chat_msg_prompt_1 = 4295;
        public static final int chat_msg_prompt_2 = 4296;
        public static final int chat_msg_prompt_3 = 4297;
        public static final int choose = 4298;
        public static final int choose_flie = 4299;
        public static final int choose_img_max = 4300;
        public static final int classification = 4301;
        public static final int click_to_restart = 4302;
        /**
         * The nine coin_ names take 4303 to 4311, from coin_ali_not_install to
         * coin_wx_not_install.
         */
        public static final int coin_ali_not_install = 4303;
        public static final int coin_balance = 4304;
        public static final int coin_charge_failed = 4305;
        public static final int coin_charge_success = 4306;
        public static final int coin_give = 4307;
        public static final int coin_pay_ali = 4308;
        public static final int coin_pay_wx = 4309;
        public static final int coin_qq_not_install = 4310;
        public static final int coin_wx_not_install = 4311;
        public static final int comprehensive = 4312;
        public static final int confirm = 4313;
        public static final int confirm_delete = 4314;
        public static final int content_empty = 4315;
        public static final int copy = 4316;
        public static final int copy_link = 4317;
        public static final int copy_success = 4318;
        public static final int count = 4319;
        /**
         * daily_task at 4320 precedes daily_task_0, _1 and _2 at 4321 to 4323.
         */
        public static final int daily_task = 4320;
        public static final int daily_task_0 = 4321;
        public static final int daily_task_1 = 4322;
        public static final int daily_task_2 = 4323;
        public static final int define_roundedimageview = 4324;
        public static final int delete = 4325;
        public static final int detail = 4326;
        public static final int dialog_tip = 4327;
        public static final int dian_zan = 4328;
        public static final int done = 4329;
        public static final int download = 4330;
        /**
         * edit_profile is 4331, and its eighteen edit_profile_ names follow through 4349.
         * edit_profile_avatar is the first of those.
         */
        public static final int edit_profile = 4331;
        public static final int edit_profile_avatar = 4332;
        public static final int edit_profile_birthday = 4333;
        public static final int edit_profile_city = 4334;
        public static final int edit_profile_impression = 4335;
        public static final int edit_profile_length_font = 4336;
        public static final int edit_profile_name_empty = 4337;
        public static final int edit_profile_name_hint = 4338;
        public static final int edit_profile_name_max = 4339;
        public static final int edit_profile_nickname = 4340;
        public static final int edit_profile_right_date = 4341;
        public static final int edit_profile_sex = 4342;
        public static final int edit_profile_sign = 4343;
        public static final int edit_profile_sign_empty = 4344;
        public static final int edit_profile_sign_hint = 4345;
        public static final int edit_profile_sign_max = 4346;
        public static final int edit_profile_update_avatar_success = 4347;
        public static final int edit_profile_update_nickname = 4348;
        public static final int edit_profile_update_sign = 4349;
        public static final int end = 4350;
        /**
         * The seventy-five eper_mall_ names take 4351 to 4425 in text order of their suffixes.
         * eper_mall_1 is 4351 and eper_mall_10 to eper_mall_19 follow at 4352 to 4361, before
         * eper_mall_2.
         */
        public static final int eper_mall_1 = 4351;
        public static final int eper_mall_10 = 4352;
        public static final int eper_mall_11 = 4353;
        public static final int eper_mall_12 = 4354;
        public static final int eper_mall_13 = 4355;
        public static final int eper_mall_14 = 4356;
        public static final int eper_mall_15 = 4357;
        public static final int eper_mall_16 = 4358;
        public static final int eper_mall_17 = 4359;
        public static final int eper_mall_18 = 4360;
        public static final int eper_mall_19 = 4361;
        /**
         * eper_mall_2 is 4362, right after eper_mall_19 at 4361, because the character 2 sorts
         * after every name starting with 1. Code that steps through these names by adding to a
         * base value would land on the wrong entries.
         */
        public static final int eper_mall_2 = 4362;
        public static final int eper_mall_20 = 4363;
        public static final int eper_mall_21 = 4364;
        public static final int eper_mall_22 = 4365;
        public static final int eper_mall_23 = 4366;
        public static final int eper_mall_24 = 4367;
        public static final int eper_mall_25 = 4368;
        public static final int eper_mall_26 = 4369;
        public static final int eper_mall_27 = 4370;
        public static final int eper_mall_28 = 4371;
        public static final int eper_mall_29 = 4372;
        public static final int eper_mall_3 = 4373;
        public static final int eper_mall_30 = 4374;
        public static final int eper_mall_31 = 4375;
        public static final int eper_mall_32 = 4376;
        public static final int eper_mall_33 = 4377;
        public static final int eper_mall_34 = 4378;
        public static final int eper_mall_35 = 4379;
        public static final int eper_mall_36 = 4380;
        public static final int eper_mall_37 = 4381;
        public static final int eper_mall_38 = 4382;
        public static final int eper_mall_39 = 4383;
        public static final int eper_mall_4 = 4384;
        public static final int eper_mall_40 = 4385;
        public static final int eper_mall_41 = 4386;
        public static final int eper_mall_42 = 4387;
        public static final int eper_mall_43 = 4388;
        public static final int eper_mall_44 = 4389;
        public static final int eper_mall_45 = 4390;
        public static final int eper_mall_46 = 4391;
        public static final int eper_mall_47 = 4392;
        public static final int eper_mall_48 = 4393;
        public static final int eper_mall_49 = 4394;
        public static final int eper_mall_5 = 4395;
        public static final int eper_mall_50 = 4396;
        public static final int eper_mall_51 = 4397;
        public static final int eper_mall_52 = 4398;
        public static final int eper_mall_53 = 4399;
        public static final int eper_mall_54 = 4400;
        public static final int eper_mall_55 = 4401;
        public static final int eper_mall_56 = 4402;
        public static final int eper_mall_57 = 4403;
        public static final int eper_mall_58 = 4404;
        public static final int eper_mall_59 = 4405;
        public static final int eper_mall_6 = 4406;
        public static final int eper_mall_60 = 4407;
        public static final int eper_mall_61 = 4408;
        public static final int eper_mall_62 = 4409;
        public static final int eper_mall_63 = 4410;
        public static final int eper_mall_64 = 4411;
        public static final int eper_mall_65 = 4412;
        public static final int eper_mall_66 = 4413;
        public static final int eper_mall_67 = 4414;
        public static final int eper_mall_68 = 4415;
        public static final int eper_mall_69 = 4416;
        public static final int eper_mall_7 = 4417;
        /**
         * eper_mall_7 is 4417 and eper_mall_70 to eper_mall_75 take 4418 to 4423. No suffix 76 to
         * 79 exists here, so eper_mall_8 follows at 4424.
         */
        public static final int eper_mall_70 = 4418;
        public static final int eper_mall_71 = 4419;
        public static final int eper_mall_72 = 4420;
        public static final int eper_mall_73 = 4421;
        public static final int eper_mall_74 = 4422;
        public static final int eper_mall_75 = 4423;
        public static final int eper_mall_8 = 4424;
        /**
         * eper_mall_9 at 4425 is the last eper_mall_ value. It sorts after eper_mall_8 and every
         * name starting with 8.
         */
        public static final int eper_mall_9 = 4425;
        public static final int fab_transformation_scrim_behavior = 4426;
        public static final int fab_transformation_sheet_behavior = 4427;
        /**
         * fans at 4428 precedes fans_do_fans, fans_no_fans and fans_no_fans_2 at 4429 to 4431.
         */
        public static final int fans = 4428;
        public static final int fans_do_fans = 4429;
        public static final int fans_no_fans = 4430;
        public static final int fans_no_fans_2 = 4431;
        public static final int file_not_exist = 4432;
        public static final int find_pwd_find = 4433;
        public static final int find_pwd_forget = 4434;
        /**
         * follow is 4435 and its three follow_ names take 4436 to 4438. following at 4439 comes
         * last because an underscore (0x5F) sorts before the i in following.
         */
        public static final int follow = 4435;
        public static final int follow_do_follow = 4436;
        public static final int follow_no_follow = 4437;
        public static final int follow_no_follow_2 = 4438;
        public static final int following = 4439;
        public static final int fragmentation_stack_help = 4440;
        public static final int fragmentation_stack_view = 4441;
        /**
         * ge at 4442 sorts before the gift_ names, since e precedes i in the second letter.
         */
        public static final int ge = 4442;
        /**
         * gift_draw_01 to gift_draw_03 take 4443 to 4445. The padded suffixes keep number order
         * here.
         */
        public static final int gift_draw_01 = 4443;
        public static final int gift_draw_02 = 4444;
        public static final int gift_draw_03 = 4445;
        public static final int gift_effects = 4446;
        public static final int global_gift = 4447;
        public static final int goods_add_taobao = 4448;
        public static final int goods_add_xcx = 4449;
        /**
         * goods_tip_1 is 4450, then goods_tip_10 to goods_tip_14 take 4451 to 4455. The names skip
         * 15, and goods_tip_16 takes the next value, 4456, so suffixes and values drift apart
         * after that point.
         */
        public static final int goods_tip_1 = 4450;
        public static final int goods_tip_10 = 4451;
        public static final int goods_tip_11 = 4452;
        public static final int goods_tip_12 = 4453;
        public static final int goods_tip_13 = 4454;
        public static final int goods_tip_14 = 4455;
        public static final int goods_tip_16 = 4456;
        public static final int goods_tip_17 = 4457;
        public static final int goods_tip_18 = 4458;
        /**
         * goods_tip_19 at 4459 is the highest string value. The holder's values run from 4174 to
         * here with no unused number.
         */
        public static final int goods_tip_19 = 4459;
    }

    /**
     * Sixty-five names take 1 to 65, the lowest band in the file. The values are written without
     * spaces around the equals sign, which changes nothing.
     */
    public static final class anim {
        /**
         * abc_fade_in at 1 is the first and lowest value in the whole file.
         */
        public static final int abc_fade_in=1;

        public static final int abc_fade_out=2;

        public static final int abc_grow_fade_in_from_bottom=3;

        public static final int abc_popup_enter=4;

        public static final int abc_popup_exit=5;

        public static final int abc_shrink_fade_out_from_bottom=6;

        /**
         * The four abc_slide_ names pair in and out with bottom and top: in_bottom 7, in_top 8,
         * out_bottom 9, out_top 10.
         */
        public static final int abc_slide_in_bottom=7;

        public static final int abc_slide_in_top=8;

        public static final int abc_slide_out_bottom=9;

        public static final int abc_slide_out_top=10;

        public static final int abc_tooltip_enter=11;

        public static final int abc_tooltip_exit=12;

        /**
         * actionsheet_dialog_in and actionsheet_dialog_out take 13 and 14, with activity_out at 15
         * after them.
         */
        public static final int actionsheet_dialog_in=13;

        public static final int actionsheet_dialog_out=14;

        public static final int activity_out=15;

        /**
         * bottom_menu_enter 16 and bottom_menu_exit 17 sort before the bottomview_ names, because
         * an underscore comes before v.
         */
        public static final int bottom_menu_enter=16;

        public static final int bottom_menu_exit=17;

        /**
         * The bottomview_anim_ names take 18 to 21. Each base name sorts before its _2 form, so
         * enter is 18, enter_2 19, exit 20 and exit_2 21.
         */
        public static final int bottomview_anim_enter=18;

        public static final int bottomview_anim_enter_2=19;

        public static final int bottomview_anim_exit=20;

        public static final int bottomview_anim_exit_2=21;

        /**
         * Six btn_checkbox_ names take 22 to 27, and six btn_radio_ names follow at 28 to 33. Each
         * set is in letter order of its remaining words.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=22;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation=23;

        public static final int btn_checkbox_to_checked_icon_null_animation=24;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=25;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=26;

        public static final int btn_checkbox_to_unchecked_icon_null_animation=27;

        public static final int btn_radio_to_off_mtrl_dot_group_animation=28;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation=29;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=30;

        public static final int btn_radio_to_on_mtrl_dot_group_animation=31;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation=32;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=33;

        /**
         * The four design_ names take 34 to 37: two bottom_sheet slides, then snackbar in and out.
         */
        public static final int design_bottom_sheet_slide_in=34;

        public static final int design_bottom_sheet_slide_out=35;

        public static final int design_snackbar_in=36;

        public static final int design_snackbar_out=37;

        public static final int enter_ios_anim=38;

        public static final int exit_ios_anim=39;

        /**
         * The h_fragment names take 40 to 43 in the order enter, exit, pop_enter, pop_exit.
         */
        public static final int h_fragment_enter=40;

        public static final int h_fragment_exit=41;

        public static final int h_fragment_pop_enter=42;

        public static final int h_fragment_pop_exit=43;

        /**
         * left_anim_enter 44 and left_anim_exit 45 sit between the h_fragment and no_anim entries.
         */
        public static final int left_anim_enter=44;

        public static final int left_anim_exit=45;

        public static final int no_anim=46;

        public static final int notification_enter_anim=47;

        public static final int notification_exit_anim=48;

        public static final int pop_exit_no_anim=49;

        public static final int push_bottom_in=50;

        public static final int push_bottom_out=51;

        /**
         * quit_fullscreen 52 and start_fullscreen 53 are separated only by sort order, as q
         * precedes s.
         */
        public static final int quit_fullscreen=52;

        public static final int start_fullscreen=53;

        /**
         * tooltip_enter 54 and tooltip_exit 55 are separate entries from abc_tooltip_enter 11 and
         * abc_tooltip_exit 12.
         */
        public static final int tooltip_enter=54;

        public static final int tooltip_exit=55;

        public static final int top_menu_enter=56;

        public static final int top_menu_exit=57;

        /**
         * ucrop_loader_circle_path 58 and ucrop_loader_circle_scale 59 sort by their last word, p
         * before s.
         */
        public static final int ucrop_loader_circle_path=58;

        public static final int ucrop_loader_circle_scale=59;

        /**
         * The v_fragment names at 60 to 63 follow the same enter, exit, pop_enter, pop_exit order
         * as the h_fragment names. Each is exactly 20 above its h_fragment counterpart, for
         * example v_fragment_pop_exit 63 against h_fragment_pop_exit 43.
         */
        public static final int v_fragment_enter=60;

        public static final int v_fragment_exit=61;

        public static final int v_fragment_pop_enter=62;

        public static final int v_fragment_pop_exit=63;

        /**
         * y_in 64 and y_out 65 close the holder. 65 is the highest anim value.
         */
        public static final int y_in=64;

        public static final int y_out=65;
    }

    /**
     * 346 names take 573 to 918 with no jumps, in plain character order. Many share an attribute
     * part with styleable names, but the numbers here are independent of the styleable ones.
     */
    public static final class attr {
        /**
         * navigationViewStyle at 573 is the first attr value. The ngl_ names follow because g
         * sorts after a.
         */
        public static final int navigationViewStyle=573;

        /**
         * The five ngl_ names take 574 to 578, corner_radius through space in letter order.
         */
        public static final int ngl_corner_radius=574;

        public static final int ngl_divider_width=575;

        public static final int ngl_item_width=576;

        public static final int ngl_play_icon=577;

        public static final int ngl_space=578;

        public static final int numericModifiers=579;

        public static final int overlapAnchor=580;

        public static final int paddingBottomNoButtons=581;

        /**
         * paddingEnd 582 and paddingStart 583 share their attribute parts with View_paddingEnd
         * 7290 and View_paddingStart 7291 in the styleable holder. Those are different values.
         */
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

        /**
         * The six pop_ names take 593 to 598 and precede popupMenuStyle at 599, because an
         * underscore sorts before the u in popup.
         */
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

        /**
         * pv_progressMode is 606 here and 6518 as CircularProgressDrawable_pv_progressMode in the
         * styleable holder.
         */
        public static final int pv_progressMode=606;

        public static final int queryBackground=607;

        public static final int queryHint=608;

        public static final int radioButtonStyle=609;

        public static final int ratingBarStyle=610;

        public static final int ratingBarStyleIndicator=611;

        public static final int ratingBarStyleSmall=612;

        /**
         * realtimeBlurRadius, realtimeDownsampleFactor and realtimeOverlayColor take 613 to 615 in
         * letter order of the word after realtime.
         */
        public static final int realtimeBlurRadius=613;

        public static final int realtimeDownsampleFactor=614;

        public static final int realtimeOverlayColor=615;

        public static final int reverseLayout=616;

        /**
         * ri_ratio at 617 precedes rightBackground at 618, because an underscore (0x5F) sorts
         * before the g in right.
         */
        public static final int ri_ratio=617;

        public static final int rightBackground=618;

        public static final int rightColor=619;

        public static final int rightIcon=620;

        public static final int rightSize=621;

        public static final int rightTitle=622;

        /**
         * rippleColor is 623 here and Chip_rippleColor is 6477 in the styleable holder.
         */
        public static final int rippleColor=623;

        /**
         * The twelve riv_ names take 624 to 635. riv_corner_radius precedes its four corner
         * variants, and riv_tile_mode precedes riv_tile_mode_x and riv_tile_mode_y.
         */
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

        /**
         * The seven rtb_ names take 636 to 642, fill_count first and star_width last.
         */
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

        /**
         * scroll_time at 646 sorts before scv_check_drawable at 647, since r precedes v in the
         * third letter.
         */
        public static final int scroll_time=646;

        /**
         * The five scv_ names take 647 to 651, check_drawable through uncheck_drawable.
         */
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

        /**
         * showMotionSpec is 663 here and Chip_showMotionSpec is 6478 in the styleable holder.
         */
        public static final int showMotionSpec=663;

        public static final int showText=664;

        public static final int showTitle=665;

        public static final int singleChoiceItemLayout=666;

        public static final int singleLine=667;

        public static final int singleSelection=668;

        /**
         * The five sl_ names take 669 to 673. sl_cornerRadius, sl_dx, sl_dy, sl_shadowColor and
         * sl_shadowRadius follow letter order.
         */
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

        /**
         * The thirteen srb_ names take 682 to 694, from clearRatingEnabled to stepSize.
         */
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
         * srcCompat at 695 comes between the srb_ and srl names, because c sorts between b and l.
         */
        public static final int srcCompat=695;

        /**
         * srlAccentColor is 696 here but appears twice in the styleable holder, as
         * ClassicsFooter_srlAccentColor 6527 and ClassicsHeader_srlAccentColor 6545. One attr
         * value can stand for several styleable entries with different numbers.
         */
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

        /**
         * srlEnablePullToCloseTwoLevel is 723 here and TwoLevelHeader_srlEnablePullToCloseTwoLevel
         * is 7282 in the styleable holder.
         */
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

        /**
         * srlFloorRage 733 sits between srlFloorDuration 732 and srlFooterHeight 734, because l
         * precedes o in Floor against Footer.
         */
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

        /**
         * The five state_ names take 762 to 766: above_anchor, collapsed, collapsible, liftable,
         * lifted.
         */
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

        /**
         * The tab attribute names run from tabBackground 782 to tabUnboundedRipple 807, twenty-six
         * values, one more than the styleable TabLayout group holds.
         */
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

        /**
         * tabStyle at 804 is the one tab name here without a TabLayout_ counterpart in the
         * styleable holder. Its place is where the offset between the two holders drops from 6378
         * to 6377.
         */
        public static final int tabStyle=804;

        public static final int tabTextAppearance=805;

        public static final int tabTextColor=806;

        public static final int tabUnboundedRipple=807;

        /**
         * tag_gravity is 808 here and TagFlowLayout_tag_gravity is 7186 in the styleable holder.
         */
        public static final int tag_gravity=808;

        /**
         * The seven tbn_ names take 809 to 815, in the same order and with a steady difference of
         * 6341 from the TabButton_ names in the styleable holder.
         */
        public static final int tbn_checked=809;

        public static final int tbn_icon_array_id=810;

        public static final int tbn_icon_size=811;

        public static final int tbn_text_color_checked=812;

        public static final int tbn_text_color_unchecked=813;

        public static final int tbn_text_size=814;

        public static final int tbn_tip=815;

        public static final int textAllCaps=816;

        /**
         * The textAppearance names take 817 to 837, twenty-one values. Body1 to Caption lead, then
         * Headline1 to Headline6, with the list, popup and search variants after.
         */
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

        /**
         * theme is 844 here, while the styleable holder has View_theme at 7292 and
         * View_android_theme at 7289.
         */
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

        /**
         * title at 854 shares its bare name with id.title 8045, and appears within
         * CollapsingToolbarLayout_title 6585, TitleBar_title 7249 and Toolbar_title 7273. Each of
         * those numbers is different.
         */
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

        public static final int titleTextStyle=866;

        /**
         * title_background 867 and the other title_ names follow titleTextStyle 866, because the
         * uppercase T (0x54) sorts before an underscore (0x5F).
         */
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

        public static final int ttcIndex=880;

        public static final int tvTextSize=881;

        public static final int tvWidth=882;

        /**
         * The sixteen ucrop_ names take 883 to 898. Each is exactly 6416 below its styleable
         * counterpart, for example ucrop_frame_color 890 against 7306.
         */
        public static final int ucrop_artv_ratio_title=883;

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

        /**
         * The ten window names take 902 to 911, windowActionBar through windowNoTitle in letter
         * order.
         */
        public static final int windowActionBar=902;

        public static final int windowActionBarOverlay=903;

        public static final int windowActionModeOverlay=904;

        public static final int windowFixedHeightMajor=905;

        public static final int windowFixedHeightMinor=906;

        public static final int windowFixedWidthMajor=907;

        public static final int windowFixedWidthMinor=908;

        public static final int windowMinWidthMajor=909;

        public static final int windowMinWidthMinor=910;

        public static final int windowNoTitle=911;

        /**
         * xRadius 912 and yRadius 913 are the last single-word names before the zxing_ block.
         */
        public static final int xRadius=912;

        public static final int yRadius=913;

        /**
         * The five zxing_ names take 914 to 918. Their order differs from the styleable holder,
         * where zxing_scanner_layout moves to the end under the zxing_view group.
         */
        public static final int zxing_possible_result_points=914;

        public static final int zxing_result_view=915;

        public static final int zxing_scanner_layout=916;

        public static final int zxing_viewfinder_laser=917;

        /**
         * zxing_viewfinder_mask at 918 is the highest attr value. Nothing in the file uses 919 to
         * 4173.
         */
        public static final int zxing_viewfinder_mask=918;
    }

    /**
     * View ids named by the @BindView and @OnClick annotations, valued from 8001 in name order, above
     * every other holder's range.
     */
    public static final class id {
        /**
         * bt_submit takes 8001, the first id value. Each id name is unique within the holder, so
         * any two of these can sit in one switch without a duplicate case label.
         */
        public static final int bt_submit = 8001;
        /**
         * chk_judou and chk_xianjindou take 8002 and 8003. The tv_judou and tv_xianjindou names
         * further down take 8061 and 8074, so shared name endings do not give neighbouring values.
         */
        public static final int chk_judou = 8002;
        public static final int chk_xianjindou = 8003;
        public static final int edit_remarks = 8004;
        public static final int edit_search = 8005;
        /**
         * The nine iv_ names take 8006 to 8014, all_election first and zonghe last.
         */
        public static final int iv_all_election = 8006;
        public static final int iv_avatar = 8007;
        public static final int iv_back = 8008;
        public static final int iv_choose_all = 8009;
        public static final int iv_poster = 8010;
        public static final int iv_price = 8011;
        public static final int iv_renqi = 8012;
        public static final int iv_xiaoliang = 8013;
        public static final int iv_zonghe = 8014;
        public static final int layout_detele = 8015;
        public static final int layout_my_collection = 8016;
        public static final int layout_toolbar_normal = 8017;
        public static final int linear_choose_all = 8018;
        public static final int linear_delete = 8019;
        public static final int linear_shop = 8020;
        /**
         * ll_adress_general_layout, ll_choose_dou, ll_express and ll_jiesuan take 8021 to 8024 in
         * letter order.
         */
        public static final int ll_adress_general_layout = 8021;
        public static final int ll_choose_dou = 8022;
        public static final int ll_express = 8023;
        public static final int ll_jiesuan = 8024;
        public static final int relative_search = 8025;
        public static final int rl_adress = 8026;
        public static final int rl_price = 8027;
        public static final int rl_xiaoliang = 8028;
        public static final int rl_zonghe = 8029;
        /**
         * The eight rv_ names take 8030 to 8037, choose_pay through shop_car.
         */
        public static final int rv_choose_pay = 8030;
        public static final int rv_commnet = 8031;
        public static final int rv_deduction_goods = 8032;
        public static final int rv_goods = 8033;
        public static final int rv_my_collection = 8034;
        public static final int rv_renqi = 8035;
        public static final int rv_search = 8036;
        public static final int rv_shop_car = 8037;
        public static final int shop_name = 8038;
        /**
         * The four smart names take 8039 to 8042. smartrefresh_product_comment comes last because
         * r sorts after an underscore.
         */
        public static final int smart_deduction_goods = 8039;
        public static final int smart_search = 8040;
        public static final int smart_shopCar = 8041;
        public static final int smartrefresh_product_comment = 8042;
        /**
         * tag_default at 8043 sits between smartrefresh_product_comment and tb_title, since a
         * precedes b in the second letter.
         */
        public static final int tag_default = 8043;
        public static final int tb_title = 8044;
        /**
         * title is 8045 here and 854 in the attr holder. The same bare name in two holders gives
         * two unrelated numbers.
         */
        public static final int title = 8045;
        /**
         * The tv_ names take the last thirty-two values, 8046 to 8077, from tv_add_adress to
         * tv_zonghe.
         */
        public static final int tv_add_adress = 8046;
        public static final int tv_all = 8047;
        public static final int tv_all_election = 8048;
        public static final int tv_cha = 8049;
        public static final int tv_collection_goods_total = 8050;
        public static final int tv_collection_mange = 8051;
        public static final int tv_delete = 8052;
        public static final int tv_edit_goods = 8053;
        public static final int tv_express = 8054;
        public static final int tv_express_delivery = 8055;
        public static final int tv_good = 8056;
        public static final int tv_goods_price = 8057;
        public static final int tv_goods_price_total = 8058;
        public static final int tv_goods_quantity = 8059;
        public static final int tv_goods_quantity_total = 8060;
        public static final int tv_judou = 8061;
        public static final int tv_name = 8062;
        public static final int tv_place_order = 8063;
        public static final int tv_preservation = 8064;
        public static final int tv_price = 8065;
        public static final int tv_renqi = 8066;
        public static final int tv_search = 8067;
        public static final int tv_share = 8068;
        public static final int tv_tel = 8069;
        public static final int tv_total_price = 8070;
        public static final int tv_user_adress = 8071;
        public static final int tv_user_name = 8072;
        public static final int tv_user_phone = 8073;
        public static final int tv_xianjindou = 8074;
        public static final int tv_xiaoliang = 8075;
        public static final int tv_zhong = 8076;
        /**
         * tv_zonghe at 8077 is the highest value in the file, so any range check over every
         * constant here needs to run from 1 to 8077.
         */
        public static final int tv_zonghe = 8077;
    }
}
