package com.dormeren.mall;

// Nested resource classes holding style and string identifiers.
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, so each is a compile-time constant.
   * That lets the values appear as annotation arguments and as switch case labels. It also means
   * javac copies the number into every class that uses it, so changing a value has no effect on
   * those classes until they are recompiled.
   */
  public static final class string {
    /**
     * The upper-case name sorts ahead of every lower-case abc_ entry, so it takes the first id in
     * this block, 4174.
     */
    public static final int FILE_PROVIDER = 4174;
    /**
     * From here the ids rise by exactly one per entry, from 4174 up to 4459. That is 286 values,
     * and no value is used twice in this class. Two fields sharing a value would be a compile
     * error wherever both appear as case labels in one switch.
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
     * The _0 and _1 suffixes carry no numeric meaning for the id. active_record_voice_0 is 4225,
     * not 0.
     */
    public static final int active_record_voice_0 = 4225;
    public static final int active_record_voice_1 = 4226;
    public static final int active_say_something = 4227;
    /**
     * Ids are given by position in the list, not by the suffix. active_status_2 is 4229, directly
     * after active_status_0 at 4228.
     */
    public static final int active_status_0 = 4228;
    public static final int active_status_2 = 4229;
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
    public static final int app_name = 4244;
    public static final int appbar_scrolling_view_behavior = 4245;
    public static final int at_ta = 4246;
    public static final int beauty_init_error = 4247;
    public static final int black = 4248;
    public static final int black_1 = 4249;
    public static final int black_ing = 4250;
    public static final int black_ing_1 = 4251;
    public static final int bonus_day = 4252;
    public static final int bonus_sign = 4253;
    public static final int bonus_sign_1 = 4254;
    public static final int bottom_sheet_behavior = 4255;
    public static final int brvah_app_name = 4256;
    public static final int brvah_load_end = 4257;
    public static final int brvah_load_failed = 4258;
    public static final int brvah_loading = 4259;
    public static final int camera = 4260;
    public static final int cancel = 4261;
    public static final int cancel_account_0 = 4262;
    public static final int cancel_account_1 = 4263;
    public static final int cancel_account_2 = 4264;
    public static final int cancel_account_3 = 4265;
    public static final int cancel_account_4 = 4266;
    public static final int cancel_account_5 = 4267;
    public static final int cancel_account_6 = 4268;
    public static final int cannot_follow_self = 4269;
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
    public static final int chat_msg_prompt_0 = 4294;
    public static final int chat_msg_prompt_1 = 4295;
    public static final int chat_msg_prompt_2 = 4296;
    public static final int chat_msg_prompt_3 = 4297;
    public static final int choose = 4298;
    public static final int choose_flie = 4299;
    public static final int choose_img_max = 4300;
    public static final int classification = 4301;
    public static final int click_to_restart = 4302;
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
    public static final int daily_task = 4320;
    public static final int daily_task_0 = 4321;
    public static final int daily_task_1 = 4322;
    public static final int daily_task_2 = 4323;
    /**
     * The ids here are plain ints with no type tag. A string id and a style id are both just
     * numbers, so passing one where the other is expected is not caught at compile time.
     */
    public static final int define_roundedimageview = 4324;
    public static final int delete = 4325;
    public static final int detail = 4326;
    public static final int dialog_tip = 4327;
    public static final int dian_zan = 4328;
    public static final int done = 4329;
    public static final int download = 4330;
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
     * Ids follow the names in character order, not numeric order. So eper_mall_10 (4352) comes
     * right after eper_mall_1 (4351), and eper_mall_2 only appears at 4362. Code must not compute
     * an id from the numeric suffix: eper_mall_1 + 1 is eper_mall_10, not eper_mall_2.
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
     * This is 4362, eleven above eper_mall_1, because ten two-digit names (eper_mall_10 to
     * eper_mall_19) sort before it.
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
    public static final int eper_mall_70 = 4418;
    public static final int eper_mall_71 = 4419;
    public static final int eper_mall_72 = 4420;
    public static final int eper_mall_73 = 4421;
    public static final int eper_mall_74 = 4422;
    public static final int eper_mall_75 = 4423;
    public static final int eper_mall_8 = 4424;
    public static final int eper_mall_9 = 4425;
    public static final int fab_transformation_scrim_behavior = 4426;
    public static final int fab_transformation_sheet_behavior = 4427;
    public static final int fans = 4428;
    public static final int fans_do_fans = 4429;
    public static final int fans_no_fans = 4430;
    public static final int fans_no_fans_2 = 4431;
    public static final int file_not_exist = 4432;
    public static final int find_pwd_find = 4433;
    public static final int find_pwd_forget = 4434;
    public static final int follow = 4435;
    public static final int follow_do_follow = 4436;
    public static final int follow_no_follow = 4437;
    public static final int follow_no_follow_2 = 4438;
    public static final int following = 4439;
    public static final int fragmentation_stack_help = 4440;
    public static final int fragmentation_stack_view = 4441;
    public static final int ge = 4442;
    public static final int gift_draw_01 = 4443;
    public static final int gift_draw_02 = 4444;
    public static final int gift_draw_03 = 4445;
    public static final int gift_effects = 4446;
    public static final int global_gift = 4447;
    public static final int goods_add_taobao = 4448;
    public static final int goods_add_xcx = 4449;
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
     * This is the last string entry, 4459. goods_tip_14 (4455) is followed by goods_tip_16 (4456),
     * so suffixes cannot be used to count or index the entries.
     */
    public static final int goods_tip_19 = 4459;
  }

  /**
   * Style ids run from 6001 to 6136, one per entry, 136 values in all. This range does not overlap
   * the string range, so an int alone is enough to tell which class a value came from.
   */
  public static final class style {
    /**
     * Like the string block, this block is sorted by character code. The first entry sits at 6001,
     * and each following name takes the next integer.
     */
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 6001;
    public static final int Widget_AppCompat_Button_Colored = 6002;
    public static final int Widget_AppCompat_Button_Small = 6003;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 6004;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 6005;
    public static final int Widget_AppCompat_CompoundButton_Switch = 6006;
    public static final int Widget_AppCompat_DrawerArrowToggle = 6007;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 6008;
    public static final int Widget_AppCompat_EditText = 6009;
    public static final int Widget_AppCompat_ImageButton = 6010;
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
     * Widget_Compat_ sorts after every Widget_AppCompat_ entry because 'C' follows 'A'. That
     * places it at 6058, right after the last AppCompat id, 6057.
     */
    public static final int Widget_Compat_NotificationActionContainer = 6058;
    public static final int Widget_Compat_NotificationActionText = 6059;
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
    public static final int Widget_MaterialComponents_BottomAppBar = 6070;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 6071;
    public static final int Widget_MaterialComponents_BottomNavigationView = 6072;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 6073;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 6074;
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
     * ChipGroup (6091) sorts ahead of the Chip_ entries because 'G' comes before '_' in character
     * order. Do not reorder these to match how they read.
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
    public static final int Widget_Support_CoordinatorLayout = 6111;
    /**
     * Names are ordered by character code, so upper-case names come before lower-case ones.
     * XPopupTitle gets 6112, and bottomMenuAnim follows at 6113.
     */
    public static final int XPopupTitle = 6112;
    public static final int bottomMenuAnim = 6113;
    public static final int bottomToTopAnim = 6114;
    public static final int bottomToTopAnim2 = 6115;
    public static final int dialog = 6116;
    public static final int dialog2 = 6117;
    public static final int dialog3 = 6118;
    public static final int edit_profile_group = 6119;
    public static final int groupLast = 6120;
    public static final int horizontal_line = 6121;
    public static final int iOSDialogAnimStyle = 6122;
    public static final int jz_popup_toast_anim = 6123;
    public static final int jz_style_dialog_progress = 6124;
    public static final int leftToRightAnim = 6125;
    public static final int line2 = 6126;
    /**
     * Single-word names such as tab still follow the same character ordering. tab (6127) lands
     * between line2 and toastAnim because 't', 'a' sorts before 't', 'o'.
     */
    public static final int tab = 6127;
    public static final int toastAnim = 6128;
    public static final int topMenuAnim = 6129;
    /**
     * The ucrop_ entries sort by the character after the prefix, with upper-case 'I', 'T' and 'W'
     * in that order. So ucrop_ImageViewWidgetIcon (6130) comes before
     * ucrop_TextViewCropAspectRatio (6131).
     */
    public static final int ucrop_ImageViewWidgetIcon = 6130;
    public static final int ucrop_TextViewCropAspectRatio = 6131;
    public static final int ucrop_TextViewWidgetText = 6132;
    public static final int ucrop_WrapperIconState = 6133;
    public static final int ucrop_WrapperRotateButton = 6134;
    public static final int vertical_line = 6135;
    /**
     * This is the last style entry, 6136. A new entry placed after it in sort order would take
     * 6137. An entry inserted earlier would shift every later id by one, which changes constants
     * already compiled into other classes.
     */
    public static final int zxing_CaptureTheme = 6136;
  }
}
