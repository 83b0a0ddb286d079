/*
 * Maps each named string resource to a fixed int identifier so that code can refer to a piece of
 * text by constant name rather than by raw number. The class holds no state and no methods; every
 * member is a public static final int that callers read directly. All 410 values share the upper
 * half 0x7f0a and differ only in the low 16 bits, which count up by one from 0x0000 to 0x0199 in
 * the ASCII order of the constant names. A value means nothing beyond being a unique key into the
 * string table, so callers should depend on the names and never on the numbers or their order.
 */
package com.alvivia.battlenet;

/**
 * Holds only compile-time constants, so nothing here ever needs an instance; the class is final,
 * which keeps anyone from subclassing it. Because each field is static final and set from a
 * literal, the Java compiler copies the number into every class that uses it. If a value here
 * changes, any class compiled against the old value keeps the old number until it is rebuilt. That
 * is one more reason every identifier should be read through its name.
 */
public final class R$string {
	/**
	 * Each value follows the Android resource identifier layout: the top byte is the package
	 * (0x7f), the next byte is the resource type (0x0a, shared by every entry here), and the low
	 * 16 bits are the entry index. This first name in sort order takes index 0, giving 0x7f0a0000.
	 */
	public static final int abc_action_bar_home_description = 0x7f0a0000;
	public static final int abc_action_bar_up_description = 0x7f0a0001;
	public static final int abc_action_menu_overflow_description = 0x7f0a0002;
	public static final int abc_action_mode_done = 0x7f0a0003;
	public static final int abc_activity_chooser_view_see_all = 0x7f0a0004;
	public static final int abc_activitychooserview_choose_application = 0x7f0a0005;
	public static final int abc_searchview_description_clear = 0x7f0a0006;
	public static final int abc_searchview_description_query = 0x7f0a0007;
	public static final int abc_searchview_description_search = 0x7f0a0008;
	public static final int abc_searchview_description_submit = 0x7f0a0009;
	public static final int abc_searchview_description_voice = 0x7f0a000a;
	public static final int abc_shareactionprovider_share_with = 0x7f0a000b;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0a000c;
	/**
	 * Sorting is by character code, not by word. "abc_..." comes before "about" because the third
	 * characters compare as 'c' before 'o'. This entry therefore gets index 0x000d, which is 13,
	 * making it the fourteenth constant.
	 */
	public static final int about = 0x7f0a000d;
	/**
	 * Every "acti_" name sorts ahead of "action_settings" because the underscore (0x5F) is lower
	 * than 'o' (0x6F) in their fifth position. As a result the whole block from 0x0e through 0x4d
	 * falls between "about" and "action_settings" at 0x4e.
	 */
	public static final int acti_begin_date = 0x7f0a000e;
	public static final int acti_begin_time = 0x7f0a000f;
	public static final int acti_brief = 0x7f0a0010;
	public static final int acti_brief_title = 0x7f0a0011;
	public static final int acti_circle_pick = 0x7f0a0012;
	public static final int acti_create = 0x7f0a0013;
	public static final int acti_create_title = 0x7f0a0014;
	public static final int acti_detail_admin_str = 0x7f0a0015;
	public static final int acti_detail_circle_str = 0x7f0a0016;
	public static final int acti_detail_member_count_str = 0x7f0a0017;
	public static final int acti_detail_time_str = 0x7f0a0018;
	public static final int acti_detail_title = 0x7f0a0019;
	public static final int acti_end_count = 0x7f0a001a;
	public static final int acti_end_date = 0x7f0a001b;
	public static final int acti_end_time = 0x7f0a001c;
	public static final int acti_ing_count = 0x7f0a001d;
	public static final int acti_lacation = 0x7f0a001e;
	public static final int acti_modify = 0x7f0a001f;
	public static final int acti_modify_commit = 0x7f0a0020;
	public static final int acti_name = 0x7f0a0021;
	public static final int acti_name_title = 0x7f0a0022;
	public static final int acti_nearby = 0x7f0a0023;
	public static final int acti_permission_open = 0x7f0a0024;
	public static final int acti_permission_pick = 0x7f0a0025;
	public static final int acti_permission_semi_open = 0x7f0a0026;
	public static final int acti_permission_type = 0x7f0a0027;
	public static final int acti_permission_type_open = 0x7f0a0028;
	public static final int acti_permission_type_semi_open = 0x7f0a0029;
	public static final int acti_pick_circle = 0x7f0a002a;
	public static final int acti_rule = 0x7f0a002b;
	public static final int acti_rule_desc = 0x7f0a002c;
	public static final int acti_rule_desc_title = 0x7f0a002d;
	public static final int acti_rule_level = 0x7f0a002e;
	/**
	 * The six rule-level entries run in a row from 0x2f to 0x34 only because their names sort that
	 * way. Computing acti_rule_level_0 plus a level as an offset breaks at level 6: 0x2f + 6 =
	 * 0x35, which is acti_rule_money. To map a level to its text, pick the named constant for that
	 * level rather than adding offsets.
	 */
	public static final int acti_rule_level_0 = 0x7f0a002f;
	public static final int acti_rule_level_1 = 0x7f0a0030;
	public static final int acti_rule_level_2 = 0x7f0a0031;
	public static final int acti_rule_level_3 = 0x7f0a0032;
	public static final int acti_rule_level_4 = 0x7f0a0033;
	public static final int acti_rule_level_5 = 0x7f0a0034;
	public static final int acti_rule_money = 0x7f0a0035;
	public static final int acti_rule_money_each = 0x7f0a0036;
	public static final int acti_rule_money_title = 0x7f0a0037;
	public static final int acti_rule_money_title_court = 0x7f0a0038;
	public static final int acti_rule_money_title_drink = 0x7f0a0039;
	public static final int acti_rule_money_title_food = 0x7f0a003a;
	public static final int acti_rule_money_title_other = 0x7f0a003b;
	public static final int acti_rule_money_title_tennis = 0x7f0a003c;
	public static final int acti_rule_money_title_tip = 0x7f0a003d;
	public static final int acti_rule_money_total = 0x7f0a003e;
	public static final int acti_say_something = 0x7f0a003f;
	public static final int acti_search_by_code = 0x7f0a0040;
	public static final int acti_soon_count = 0x7f0a0041;
	public static final int acti_stop = 0x7f0a0042;
	public static final int acti_success = 0x7f0a0043;
	public static final int acti_time = 0x7f0a0044;
	public static final int acti_type = 0x7f0a0045;
	public static final int acti_type_1 = 0x7f0a0046;
	public static final int acti_type_1_tip = 0x7f0a0047;
	public static final int acti_type_2 = 0x7f0a0048;
	public static final int acti_type_2_tip = 0x7f0a0049;
	public static final int acti_type_name_title = 0x7f0a004a;
	public static final int acti_type_pick = 0x7f0a004b;
	public static final int acti_update = 0x7f0a004c;
	public static final int acti_weekly = 0x7f0a004d;
	public static final int action_settings = 0x7f0a004e;
	/**
	 * The name reads like a number, but the constant is still an identifier in the string table,
	 * the same type byte 0x0a as its neighbours. Whatever reads it gets text back and must parse
	 * that text itself. The same holds for the other "multiplier" and "typeface" entries further
	 * down.
	 */
	public static final int ampm_circle_radius_multiplier = 0x7f0a004f;
	/**
	 * Index 0x50, which is 80. It sits between "ampm_..." and "back" because 'p' sorts before
	 * 'p...' continuations only by the later letters; "ampm" versus "app_" compares 'm' against
	 * 'p' at the third character.
	 */
	public static final int app_name = 0x7f0a0050;
	public static final int back = 0x7f0a0051;
	public static final int bet_remaining_chips = 0x7f0a0052;
	public static final int bluetooth = 0x7f0a0053;
	public static final int button_book = 0x7f0a0054;
	public static final int button_book_failed = 0x7f0a0055;
	public static final int button_cancel = 0x7f0a0056;
	public static final int button_clear = 0x7f0a0057;
	public static final int button_copy = 0x7f0a0058;
	public static final int button_n = 0x7f0a0059;
	public static final int button_ok = 0x7f0a005a;
	public static final int button_ok2 = 0x7f0a005b;
	public static final int button_ok3 = 0x7f0a005c;
	public static final int button_pay = 0x7f0a005d;
	public static final int button_reset = 0x7f0a005e;
	public static final int button_y = 0x7f0a005f;
	public static final int cancel = 0x7f0a0060;
	public static final int check_code_check = 0x7f0a0061;
	public static final int check_code_code = 0x7f0a0062;
	public static final int check_code_code_null = 0x7f0a0063;
	public static final int check_code_get = 0x7f0a0064;
	public static final int check_code_phone = 0x7f0a0065;
	public static final int check_code_send_again = 0x7f0a0066;
	public static final int check_code_sent_tip = 0x7f0a0067;
	public static final int circle_add_img = 0x7f0a0068;
	public static final int circle_apply_join = 0x7f0a0069;
	public static final int circle_apply_msg = 0x7f0a006a;
	public static final int circle_create_commit = 0x7f0a006b;
	public static final int circle_create_introduction_title = 0x7f0a006c;
	public static final int circle_create_permission_0 = 0x7f0a006d;
	public static final int circle_create_permission_1 = 0x7f0a006e;
	public static final int circle_create_rule_hint = 0x7f0a006f;
	public static final int circle_create_rule_title = 0x7f0a0070;
	public static final int circle_create_success = 0x7f0a0071;
	public static final int circle_create_title = 0x7f0a0072;
	public static final int circle_create_type = 0x7f0a0073;
	public static final int circle_create_type_1 = 0x7f0a0074;
	public static final int circle_create_type_1_hint = 0x7f0a0075;
	public static final int circle_create_type_2 = 0x7f0a0076;
	public static final int circle_create_type_2_hint = 0x7f0a0077;
	public static final int circle_data = 0x7f0a0078;
	public static final int circle_detail_acti_title = 0x7f0a0079;
	public static final int circle_detail_member_title = 0x7f0a007a;
	public static final int circle_flag_pick = 0x7f0a007b;
	public static final int circle_follower_str = 0x7f0a007c;
	public static final int circle_has_apply = 0x7f0a007d;
	public static final int circle_has_send = 0x7f0a007e;
	public static final int circle_has_send_tip = 0x7f0a007f;
	public static final int circle_home = 0x7f0a0080;
	public static final int circle_index_title = 0x7f0a0081;
	public static final int circle_introduction = 0x7f0a0082;
	public static final int circle_item_count = 0x7f0a0083;
	public static final int circle_item_home = 0x7f0a0084;
	public static final int circle_item_id = 0x7f0a0085;
	public static final int circle_join_btn_apply = 0x7f0a0086;
	public static final int circle_join_btn_cannt_join = 0x7f0a0087;
	public static final int circle_join_btn_joined = 0x7f0a0088;
	public static final int circle_join_title = 0x7f0a0089;
	public static final int circle_location_str = 0x7f0a008a;
	public static final int circle_my_create_title = 0x7f0a008b;
	public static final int circle_name = 0x7f0a008c;
	public static final int circle_name_hint = 0x7f0a008d;
	public static final int circle_name_title = 0x7f0a008e;
	public static final int circle_nearby = 0x7f0a008f;
	public static final int circle_nearby_1 = 0x7f0a0090;
	public static final int circle_null = 0x7f0a0091;
	public static final int circle_number = 0x7f0a0092;
	public static final int circle_ower_str = 0x7f0a0093;
	public static final int circle_permission = 0x7f0a0094;
	public static final int circle_permission_0 = 0x7f0a0095;
	public static final int circle_permission_1 = 0x7f0a0096;
	public static final int circle_permission_2 = 0x7f0a0097;
	/**
	 * A name that is a prefix of another sorts first. So circle_radius_multiplier gets 0x98, and
	 * the longer circle_radius_multiplier_24HourMode on the next line gets 0x99.
	 */
	public static final int circle_radius_multiplier = 0x7f0a0098;
	public static final int circle_radius_multiplier_24HourMode = 0x7f0a0099;
	public static final int circle_rule_str = 0x7f0a009a;
	public static final int circle_search = 0x7f0a009b;
	public static final int circle_search_by_code = 0x7f0a009c;
	public static final int circle_setting = 0x7f0a009d;
	public static final int circle_title_str = 0x7f0a009e;
	public static final int circle_type_str = 0x7f0a009f;
	public static final int circle_usrs_str = 0x7f0a00a0;
	public static final int coming_soon = 0x7f0a00a1;
	/**
	 * The three names "comment", "comment2" and "commented" take 0xa2, 0xa3 and 0xa4. The bare
	 * word comes first because it is a prefix of the other two. Next, '2' (0x32) sorts before 'e'
	 * (0x65), so comment2 lands ahead of commented.
	 */
	public static final int comment = 0x7f0a00a2;
	public static final int comment2 = 0x7f0a00a3;
	public static final int commented = 0x7f0a00a4;
	public static final int commenting = 0x7f0a00a5;
	public static final int copy_failed = 0x7f0a00a6;
	public static final int copy_success = 0x7f0a00a7;
	/**
	 * The weekday names come in alphabetical order, not calendar order: friday 0xa8, monday 0xa9,
	 * saturday 0xaa, sunday 0xab, thursday 0xac, tuesday 0xad, wednesday 0xae. A day number cannot
	 * be turned into one of these ids by adding it to any base; each day has to be matched to its
	 * own constant.
	 */
	public static final int date_friday = 0x7f0a00a8;
	public static final int date_monday = 0x7f0a00a9;
	public static final int date_saturday = 0x7f0a00aa;
	public static final int date_sunday = 0x7f0a00ab;
	public static final int date_thursday = 0x7f0a00ac;
	public static final int date_tuesday = 0x7f0a00ad;
	public static final int date_wednesday = 0x7f0a00ae;
	public static final int day_of_week_label_typeface = 0x7f0a00af;
	public static final int day_picker_description = 0x7f0a00b0;
	public static final int default_text = 0x7f0a00b1;
	public static final int delete = 0x7f0a00b2;
	public static final int deleted_key = 0x7f0a00b3;
	public static final int dialog_title_tips = 0x7f0a00b4;
	public static final int done_label = 0x7f0a00b5;
	public static final int douban = 0x7f0a00b6;
	public static final int dropbox = 0x7f0a00b7;
	public static final int email = 0x7f0a00b8;
	public static final int evernote = 0x7f0a00b9;
	public static final int exit_toast = 0x7f0a00ba;
	public static final int facebook = 0x7f0a00bb;
	public static final int finish = 0x7f0a00bc;
	public static final int flickr = 0x7f0a00bd;
	public static final int foursquare = 0x7f0a00be;
	public static final int from_albums = 0x7f0a00bf;
	public static final int from_photo = 0x7f0a00c0;
	public static final int get_checkcode = 0x7f0a00c1;
	public static final int google_plus_client_inavailable = 0x7f0a00c2;
	public static final int googleplus = 0x7f0a00c3;
	/**
	 * guess_score_0 to guess_score_6 fill 0xc4 to 0xca. One step past the last score, 0xc4 + 7 =
	 * 0xcb, gives guess_score_end_title. Any lookup built on index arithmetic here must stop at 6.
	 */
	public static final int guess_score_0 = 0x7f0a00c4;
	public static final int guess_score_1 = 0x7f0a00c5;
	public static final int guess_score_2 = 0x7f0a00c6;
	public static final int guess_score_3 = 0x7f0a00c7;
	public static final int guess_score_4 = 0x7f0a00c8;
	public static final int guess_score_5 = 0x7f0a00c9;
	public static final int guess_score_6 = 0x7f0a00ca;
	public static final int guess_score_end_title = 0x7f0a00cb;
	public static final int guess_score_final_score = 0x7f0a00cc;
	public static final int guess_score_lose = 0x7f0a00cd;
	/**
	 * The player names interleave as player1 (0xce), player1a (0xcf), player2 (0xd0), player2a
	 * (0xd1). The shorter name always precedes its "a" variant. Keep this in mind before assuming
	 * that the two "a" entries, or the two plain entries, are adjacent.
	 */
	public static final int guess_score_player1 = 0x7f0a00ce;
	public static final int guess_score_player1a = 0x7f0a00cf;
	public static final int guess_score_player2 = 0x7f0a00d0;
	public static final int guess_score_player2a = 0x7f0a00d1;
	public static final int guess_score_rule = 0x7f0a00d2;
	public static final int guess_score_time_title = 0x7f0a00d3;
	public static final int guess_score_title = 0x7f0a00d4;
	public static final int guess_score_title_right = 0x7f0a00d5;
	public static final int guess_score_wait_title = 0x7f0a00d6;
	public static final int guess_score_win = 0x7f0a00d7;
	public static final int guice = 0x7f0a00d8;
	public static final int has_guess_score = 0x7f0a00d9;
	public static final int hello_world = 0x7f0a00da;
	public static final int help = 0x7f0a00db;
	public static final int home_nearby = 0x7f0a00dc;
	public static final int hour_picker_description = 0x7f0a00dd;
	public static final int index_enter = 0x7f0a00de;
	public static final int index_login = 0x7f0a00df;
	public static final int index_register = 0x7f0a00e0;
	public static final int instagram = 0x7f0a00e1;
	public static final int instagram_client_inavailable = 0x7f0a00e2;
	public static final int invite_inner = 0x7f0a00e3;
	public static final int invite_outer = 0x7f0a00e4;
	public static final int invite_title = 0x7f0a00e5;
	public static final int item_is_selected = 0x7f0a00e6;
	public static final int kaixin = 0x7f0a00e7;
	public static final int kakaostory = 0x7f0a00e8;
	public static final int kakaostory_client_inavailable = 0x7f0a00e9;
	public static final int kakaotalk = 0x7f0a00ea;
	public static final int kakaotalk_client_inavailable = 0x7f0a00eb;
	public static final int keyword_hint_city = 0x7f0a00ec;
	/**
	 * level_text_0 to level_text_6 occupy 0xed to 0xf3. This is a separate block from
	 * acti_rule_level_* above, and it holds seven entries rather than six. Adding 7 to
	 * level_text_0 reaches 0xf4, which is the unrelated "line" entry.
	 */
	public static final int level_text_0 = 0x7f0a00ed;
	public static final int level_text_1 = 0x7f0a00ee;
	public static final int level_text_2 = 0x7f0a00ef;
	public static final int level_text_3 = 0x7f0a00f0;
	public static final int level_text_4 = 0x7f0a00f1;
	public static final int level_text_5 = 0x7f0a00f2;
	public static final int level_text_6 = 0x7f0a00f3;
	public static final int line = 0x7f0a00f4;
	public static final int line_client_inavailable = 0x7f0a00f5;
	public static final int linkedin = 0x7f0a00f6;
	public static final int list_friends = 0x7f0a00f7;
	public static final int load_failed = 0x7f0a00f8;
	public static final int loading = 0x7f0a00f9;
	public static final int loading_getcode = 0x7f0a00fa;
	public static final int main_circle = 0x7f0a00fb;
	public static final int main_msg = 0x7f0a00fc;
	public static final int main_my = 0x7f0a00fd;
	public static final int main_sc = 0x7f0a00fe;
	public static final int match_strength_comparison = 0x7f0a00ff;
	/**
	 * Ordering is case-sensitive by character code. Here uppercase 'C' (0x43) in "drawerClosed"
	 * sorts before 'O' (0x4F) in "drawerOpen", so the closed description gets 0x100 and the open
	 * one 0x101. The double underscore is part of the name and must be typed exactly.
	 */
	public static final int md__drawerClosedIndicatorDesc = 0x7f0a0100;
	public static final int md__drawerOpenIndicatorDesc = 0x7f0a0101;
	public static final int menu = 0x7f0a0102;
	public static final int menu_logout = 0x7f0a0103;
	public static final int menu_msg = 0x7f0a0104;
	public static final int menu_setting = 0x7f0a0105;
	public static final int menu_upgrade = 0x7f0a0106;
	public static final int mingdao = 0x7f0a0107;
	public static final int mingdao_share_content = 0x7f0a0108;
	public static final int minute_picker_description = 0x7f0a0109;
	public static final int multi_share = 0x7f0a010a;
	public static final int neteasemicroblog = 0x7f0a010b;
	public static final int network_error = 0x7f0a010c;
	public static final int next = 0x7f0a010d;
	public static final int nick_name_null = 0x7f0a010e;
	public static final int none = 0x7f0a010f;
	public static final int numbers_radius_multiplier_inner = 0x7f0a0110;
	public static final int numbers_radius_multiplier_normal = 0x7f0a0111;
	public static final int numbers_radius_multiplier_outer = 0x7f0a0112;
	public static final int or = 0x7f0a0113;
	public static final int pinterest = 0x7f0a0114;
	public static final int pinterest_client_inavailable = 0x7f0a0115;
	public static final int pk_begin_time = 0x7f0a0116;
	public static final int pk_create_double = 0x7f0a0117;
	public static final int pk_create_singles = 0x7f0a0118;
	public static final int pk_create_title = 0x7f0a0119;
	public static final int pk_detail_title = 0x7f0a011a;
	public static final int pk_end_time = 0x7f0a011b;
	public static final int pk_score_title = 0x7f0a011c;
	/**
	 * The set entries go pk_set_1, pk_set_2, pk_set_num_1, pk_set_num_2 (0x11d to 0x120). That is
	 * because the digit '1' (0x31) sorts before 'n' (0x6E), so both plain set names come before
	 * both "num" names.
	 */
	public static final int pk_set_1 = 0x7f0a011d;
	public static final int pk_set_2 = 0x7f0a011e;
	public static final int pk_set_num_1 = 0x7f0a011f;
	public static final int pk_set_num_2 = 0x7f0a0120;
	public static final int pocket = 0x7f0a0121;
	public static final int posted = 0x7f0a0122;
	public static final int posting = 0x7f0a0123;
	public static final int psw_confirm = 0x7f0a0124;
	public static final int psw_confirm_hint = 0x7f0a0125;
	public static final int psw_new = 0x7f0a0126;
	public static final int psw_new_hint = 0x7f0a0127;
	public static final int psw_old = 0x7f0a0128;
	public static final int psw_old_hint = 0x7f0a0129;
	public static final int pull_to_refresh = 0x7f0a012a;
	public static final int qq = 0x7f0a012b;
	public static final int qq_client_inavailable = 0x7f0a012c;
	public static final int qzone = 0x7f0a012d;
	public static final int radial_numbers_typeface = 0x7f0a012e;
	public static final int refreshing = 0x7f0a012f;
	public static final int release_to_refresh = 0x7f0a0130;
	public static final int renren = 0x7f0a0131;
	public static final int sai = 0x7f0a0132;
	public static final int sans_serif = 0x7f0a0133;
	public static final int save = 0x7f0a0134;
	public static final int score_again_title = 0x7f0a0135;
	public static final int search = 0x7f0a0136;
	public static final int search_nearby = 0x7f0a0137;
	public static final int select_day = 0x7f0a0138;
	public static final int select_hours = 0x7f0a0139;
	public static final int select_minutes = 0x7f0a013a;
	public static final int select_one_plat_at_least = 0x7f0a013b;
	public static final int select_year = 0x7f0a013c;
	public static final int selection_radius_multiplier = 0x7f0a013d;
	public static final int setting_about = 0x7f0a013e;
	public static final int setting_logout = 0x7f0a013f;
	public static final int setting_message = 0x7f0a0140;
	public static final int setting_privacy = 0x7f0a0141;
	public static final int setting_user = 0x7f0a0142;
	/**
	 * The three sex labels sort by their final letter f, m, o, giving 0x143, 0x144 and 0x145. Code
	 * that stores a sex as a code should map each code to its named constant, since the ids carry
	 * no link to any stored value.
	 */
	public static final int sex_f = 0x7f0a0143;
	public static final int sex_m = 0x7f0a0144;
	public static final int sex_o = 0x7f0a0145;
	public static final int shake2share = 0x7f0a0146;
	public static final int share = 0x7f0a0147;
	public static final int share_canceled = 0x7f0a0148;
	public static final int share_completed = 0x7f0a0149;
	public static final int share_failed = 0x7f0a014a;
	public static final int share_to = 0x7f0a014b;
	public static final int share_to_mingdao = 0x7f0a014c;
	public static final int share_to_qq = 0x7f0a014d;
	public static final int share_to_qzone = 0x7f0a014e;
	public static final int share_to_qzone_default = 0x7f0a014f;
	public static final int sharing = 0x7f0a0150;
	public static final int shortmessage = 0x7f0a0151;
	public static final int sinaweibo = 0x7f0a0152;
	public static final int sohumicroblog = 0x7f0a0153;
	public static final int sohusuishenkan = 0x7f0a0154;
	/**
	 * specific_tag_1 to specific_tag_3 take 0x155 to 0x157, and "submit" follows at 0x158. A tag
	 * number of 4 added to a base would silently return the submit text rather than fail.
	 */
	public static final int specific_tag_1 = 0x7f0a0155;
	public static final int specific_tag_2 = 0x7f0a0156;
	public static final int specific_tag_3 = 0x7f0a0157;
	public static final int submit = 0x7f0a0158;
	public static final int tencentweibo = 0x7f0a0159;
	public static final int text_size_multiplier_inner = 0x7f0a015a;
	public static final int text_size_multiplier_normal = 0x7f0a015b;
	public static final int text_size_multiplier_outer = 0x7f0a015c;
	public static final int time_placeholder = 0x7f0a015d;
	public static final int time_separator = 0x7f0a015e;
	public static final int time_title = 0x7f0a015f;
	public static final int title_activity_login = 0x7f0a0160;
	public static final int title_activity_main2 = 0x7f0a0161;
	public static final int to_appeal_title = 0x7f0a0162;
	public static final int to_detail_title = 0x7f0a0163;
	public static final int to_score = 0x7f0a0164;
	public static final int to_start_title = 0x7f0a0165;
	public static final int tumblr = 0x7f0a0166;
	public static final int twitter = 0x7f0a0167;
	public static final int update = 0x7f0a0168;
	public static final int use_login_button = 0x7f0a0169;
	public static final int user_checkcode_hint = 0x7f0a016a;
	public static final int user_code_hint = 0x7f0a016b;
	public static final int user_commit_and_next = 0x7f0a016c;
	public static final int user_email = 0x7f0a016d;
	public static final int user_email2 = 0x7f0a016e;
	public static final int user_img_pick = 0x7f0a016f;
	public static final int user_input_age = 0x7f0a0170;
	public static final int user_input_age2 = 0x7f0a0171;
	public static final int user_input_city = 0x7f0a0172;
	public static final int user_input_sex = 0x7f0a0173;
	public static final int user_input_sex2 = 0x7f0a0174;
	public static final int user_level = 0x7f0a0175;
	public static final int user_location = 0x7f0a0176;
	public static final int user_location2 = 0x7f0a0177;
	public static final int user_login = 0x7f0a0178;
	public static final int user_name = 0x7f0a0179;
	public static final int user_nickname = 0x7f0a017a;
	public static final int user_nickname2 = 0x7f0a017b;
	public static final int user_nickname_hint = 0x7f0a017c;
	public static final int user_phone = 0x7f0a017d;
	public static final int user_phone2 = 0x7f0a017e;
	public static final int user_phone_hint = 0x7f0a017f;
	public static final int user_psw = 0x7f0a0180;
	public static final int user_psw_hint = 0x7f0a0181;
	public static final int user_register = 0x7f0a0182;
	public static final int user_say_level = 0x7f0a0183;
	public static final int user_say_something = 0x7f0a0184;
	public static final int user_welcome = 0x7f0a0185;
	public static final int vkontakte = 0x7f0a0186;
	public static final int website = 0x7f0a0187;
	public static final int wechat = 0x7f0a0188;
	public static final int wechat_client_inavailable = 0x7f0a0189;
	public static final int wechatfavorite = 0x7f0a018a;
	public static final int wechatmoments = 0x7f0a018b;
	public static final int weibo_oauth_regiseter = 0x7f0a018c;
	public static final int weibo_upload_content = 0x7f0a018d;
	public static final int whatsapp = 0x7f0a018e;
	/**
	 * The list-view hints sort "footer" before "header" ('f' before 'h'), and within each group
	 * "normal" comes before "ready". The header group then places "last_time" after "hint_...".
	 * The result is footer normal 0x18f, footer ready 0x190, header loading 0x191, header normal
	 * 0x192, header ready 0x193, and last time 0x194.
	 */
	public static final int xlistview_footer_hint_normal = 0x7f0a018f;
	public static final int xlistview_footer_hint_ready = 0x7f0a0190;
	public static final int xlistview_header_hint_loading = 0x7f0a0191;
	public static final int xlistview_header_hint_normal = 0x7f0a0192;
	public static final int xlistview_header_hint_ready = 0x7f0a0193;
	public static final int xlistview_header_last_time = 0x7f0a0194;
	/**
	 * year_picker_description sorts after every "x" name and before "yixin", because 'e' (0x65)
	 * sorts ahead of 'i' (0x69) in the second character. That places it at 0x195.
	 */
	public static final int year_picker_description = 0x7f0a0195;
	public static final int yixin = 0x7f0a0196;
	public static final int yixin_client_inavailable = 0x7f0a0197;
	public static final int yixinmoments = 0x7f0a0198;
	/**
	 * The final entry has index 0x199, which is 409, so the table holds 410 identifiers covering
	 * 0x7f0a0000 through 0x7f0a0199 with no gaps. A new name would take a slot in this order, so
	 * existing raw numbers should not be relied on to stay the same.
	 */
	public static final int youdao = 0x7f0a0199;
}
