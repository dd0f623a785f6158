package com.dormeren.mall;

/**
 * Holds only int constants, grouped into nested classes by kind. Being final, it cannot be
 * subclassed, though its implicit constructor stays public.
 */
public final class R2 {

    /**
     * Names follow the Owner_attribute pattern, with the owner part ending at the first underscore
     * after it. Values rise by one per line from 7130 to 7319, with one skip.
     */
    public static final class styleable {
      /**
       * Each field here is a static final int with a literal initializer, which makes it a
       * compile-time constant. Every class that reads it gets the number copied in at compile
       * time. A changed value therefore only reaches callers once they are recompiled, and classes
       * built against the old value keep using it.
       */
      public static final int StateListDrawable_android_dither = 7130;
      public static final int StateListDrawable_android_enterFadeDuration = 7131;
      public static final int StateListDrawable_android_exitFadeDuration = 7132;
      public static final int StateListDrawable_android_variablePadding = 7133;
      public static final int StateListDrawable_android_visible = 7134;
      /**
       * The sequence skips 7135 between this constant and the one before it. Code that gets a
       * value by adding an offset to another constant would be off by one across this point; refer
       * to each constant by name instead.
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
      public static final int TagFlowLayout_max_select = 7185;
      public static final int TagFlowLayout_tag_gravity = 7186;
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
      public static final int TextAppearance_fontFamily = 7199;
      public static final int TextAppearance_fontVariationSettings = 7200;
      public static final int TextAppearance_textAllCaps = 7201;
      public static final int TextAppearance_textLocale = 7202;
      public static final int TextInputLayout_android_hint = 7203;
      public static final int TextInputLayout_android_textColorHint = 7204;
      public static final int TextInputLayout_boxBackgroundColor = 7205;
      public static final int TextInputLayout_boxBackgroundMode = 7206;
      public static final int TextInputLayout_boxCollapsedPaddingTop = 7207;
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
      public static final int TextInputLayout_passwordToggleContentDescription = 7226;
      public static final int TextInputLayout_passwordToggleDrawable = 7227;
      public static final int TextInputLayout_passwordToggleEnabled = 7228;
      public static final int TextInputLayout_passwordToggleTint = 7229;
      public static final int TextInputLayout_passwordToggleTintMode = 7230;
      public static final int ThemeEnforcement_android_textAppearance = 7231;
      public static final int ThemeEnforcement_enforceMaterialTheme = 7232;
      public static final int ThemeEnforcement_enforceTextAppearance = 7233;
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
      public static final int Toolbar_titleMargins = 7279;
      public static final int Toolbar_titleTextAppearance = 7280;
      public static final int Toolbar_titleTextColor = 7281;
      public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 7282;
      public static final int TwoLevelHeader_srlEnableTwoLevel = 7283;
      public static final int TwoLevelHeader_srlFloorDuration = 7284;
      public static final int TwoLevelHeader_srlFloorRage = 7285;
      public static final int TwoLevelHeader_srlMaxRage = 7286;
      public static final int TwoLevelHeader_srlRefreshRage = 7287;
      public static final int View_android_focusable = 7288;
      public static final int View_android_theme = 7289;
      public static final int View_paddingEnd = 7290;
      public static final int View_paddingStart = 7291;
      public static final int View_theme = 7292;
      public static final int ViewBackgroundHelper_android_background = 7293;
      public static final int ViewBackgroundHelper_backgroundTint = 7294;
      public static final int ViewBackgroundHelper_backgroundTintMode = 7295;
      public static final int ViewStubCompat_android_id = 7296;
      public static final int ViewStubCompat_android_inflatedId = 7297;
      public static final int ViewStubCompat_android_layout = 7298;
      /**
       * Groups whose names start in lower case follow the upper-case ones, and their values keep
       * climbing from the last Toolbar and View entries. Adding a group here means renumbering
       * every constant after it, which in turn requires recompiling every reader.
       */
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 7299;
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 7300;
      public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 7301;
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
       * 7319, on the last line of this class, is the highest value in the file.
       */
      public static final int zxing_finder_zxing_possible_result_points = 7315;
      public static final int zxing_finder_zxing_result_view = 7316;
      public static final int zxing_finder_zxing_viewfinder_laser = 7317;
      public static final int zxing_finder_zxing_viewfinder_mask = 7318;
      public static final int zxing_view_zxing_scanner_layout = 7319;
    }

    /**
     * Style values run from 5562 to 5700 with no gaps. That range does not overlap the styleable
     * range, so a single switch can use constants from both classes as case labels without a
     * duplicate-label compile error.
     */
    public static final class style {
      /**
       * Being compile-time constants, these can serve as case labels and annotation arguments. A
       * field that is not final, or that is set outside its declaration, could not.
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
      public static final int AppTheme = 5571;
      public static final int BaseDialog = 5572;
      public static final int Base_AlertDialog_AppCompat = 5573;
      public static final int Base_AlertDialog_AppCompat_Light = 5574;
      public static final int Base_Animation_AppCompat_Dialog = 5575;
      public static final int Base_Animation_AppCompat_DropDownUp = 5576;
      public static final int Base_Animation_AppCompat_Tooltip = 5577;
      public static final int Base_CardView = 5578;
      public static final int Base_DialogWindowTitleBackground_AppCompat = 5579;
      public static final int Base_DialogWindowTitle_AppCompat = 5580;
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
      public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5626;
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5627;
      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5628;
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
      /**
       * The V-numbered names are kept exactly as spelled. Their order in this list follows the
       * names, so Base_V28 sits before Base_V7 even though it has a smaller value.
       */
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
      public static final int Base_V28_Theme_AppCompat = 5695;
      public static final int Base_V28_Theme_AppCompat_Light = 5696;
      public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5697;
      public static final int Base_V7_Theme_AppCompat = 5698;
      public static final int Base_V7_Theme_AppCompat_Dialog = 5699;
      /**
       * This is the highest style value shown. A new constant given the next number would need to
       * stay below 7130 to avoid colliding with the styleable range.
       */
      public static final int Base_V7_Theme_AppCompat_Light = 5700;
    }
}
