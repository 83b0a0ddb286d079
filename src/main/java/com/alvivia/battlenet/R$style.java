/*
 * Holds one public int constant per style name, giving each style the integer ID by which the
 * Android resource system finds it at run time. Callers read a constant such as AppTheme and pass
 * its value to framework methods that take a style resource ID, for example Context.setTheme.
 * There is no state beyond these constants and no method to call, so no call order applies. Each
 * of the 193 values is distinct, and together they fill the range 2131427328 to 2131427520 without
 * a gap.
 */
package com.alvivia.battlenet;

/**
 * Declared final and holding only static members, the class is never subclassed and needs no
 * instance; the dollar sign is a legal identifier character in Java, so R$style is used here as an
 * ordinary class name.
 */
public final class R$style {
    /**
     * Every field is a static final int set from a constant expression, so Java copies its value
     * into each class that reads it at compile time; editing a number here does not reach already
     * compiled callers until they are rebuilt. Two names must never share a value, or a lookup by
     * one would return the other's style.
     */
    public static final int AppBaseTheme = 2131427328;
    public static final int AppTheme = 2131427329;
    /**
     * The TextAppearance entries rise by one per line, from 2131427330 here to 2131427370 for the
     * last ExpandedMenu_Item entry, so in this group listing order and numeric order agree.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131427330;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 2131427331;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131427332;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131427333;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131427334;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131427335;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131427336;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131427337;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131427338;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131427339;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131427340;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427341;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427342;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427343;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427344;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427345;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427346;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427347;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427348;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427349;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427350;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427351;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427352;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427353;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427354;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427355;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131427356;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131427357;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131427358;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131427359;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131427360;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131427361;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131427362;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131427363;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131427364;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131427365;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427366;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427367;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427368;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131427369;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427370;
    /**
     * Theme entries start at 2131427371, one past the last TextAppearance value, and stay in step
     * with the listing up to Theme_Base_AppCompat at 2131427381.
     */
    public static final int Theme_AppCompat = 2131427371;
    public static final int Theme_AppCompat_Base_CompactMenu = 2131427372;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 2131427373;
    public static final int Theme_AppCompat_CompactMenu = 2131427374;
    public static final int Theme_AppCompat_CompactMenu_Dialog = 2131427375;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131427376;
    public static final int Theme_AppCompat_Light = 2131427377;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131427378;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131427379;
    public static final int Theme_Base = 2131427380;
    public static final int Theme_Base_AppCompat = 2131427381;
    /**
     * Listing order and numeric order part here: DialogWhenLarge is listed before
     * Dialog_FixedSize, yet its value 2131427384 is higher than their 2131427382 and 2131427383,
     * so no code should derive one ID from its neighbour's.
     */
    public static final int Theme_Base_AppCompat_DialogWhenLarge = 2131427384;
    /**
     * This value, 2131427517, lies above white_bg_dialog's 2131427516 at the end of the main run,
     * as do three other entries, so a range check such as id <= 2131427516 would miss these four
     * styles.
     */
    public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 2131427517;
    public static final int Theme_Base_AppCompat_Dialog_FixedSize = 2131427382;
    public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 2131427383;
    public static final int Theme_Base_AppCompat_Light = 2131427385;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 2131427386;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 2131427387;
    /**
     * This Light _Base entry likewise takes 2131427518 from beyond the main run, while the Light
     * entries around it stay in sequence: 2131427387 before it and 2131427388 after.
     */
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 2131427518;
    public static final int Theme_Base_Light = 2131427388;
    /**
     * ThiSTheme keeps its mixed-case spelling; Java identifiers are case sensitive, so callers
     * must write exactly this name.
     */
    public static final int ThiSTheme = 2131427389;
    /**
     * Widget and every Widget_ entry below it follow the listing in numeric order, from 2131427390
     * here to 2131427469 for Widget_MenuDrawer, with Light and Base variants interleaved
     * alphabetically.
     */
    public static final int Widget = 2131427390;
    public static final int Widget_AppCompat_ActionBar = 2131427391;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131427392;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131427393;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131427394;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131427395;
    public static final int Widget_AppCompat_ActionButton = 2131427396;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131427397;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131427398;
    public static final int Widget_AppCompat_ActionMode = 2131427399;
    public static final int Widget_AppCompat_ActivityChooserView = 2131427400;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131427401;
    public static final int Widget_AppCompat_Base_ActionBar = 2131427402;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 2131427403;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 2131427404;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 2131427405;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 2131427406;
    public static final int Widget_AppCompat_Base_ActionButton = 2131427407;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 2131427408;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 2131427409;
    public static final int Widget_AppCompat_Base_ActionMode = 2131427410;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 2131427411;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 2131427412;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 2131427413;
    public static final int Widget_AppCompat_Base_ListPopupWindow = 2131427414;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 2131427415;
    public static final int Widget_AppCompat_Base_ListView_Menu = 2131427416;
    public static final int Widget_AppCompat_Base_PopupMenu = 2131427417;
    public static final int Widget_AppCompat_Base_ProgressBar = 2131427418;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131427419;
    public static final int Widget_AppCompat_Base_Spinner = 2131427420;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131427421;
    public static final int Widget_AppCompat_Light_ActionBar = 2131427422;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131427423;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427424;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131427425;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427426;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131427427;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427428;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131427429;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427430;
    public static final int Widget_AppCompat_Light_ActionButton = 2131427431;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427432;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131427433;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131427434;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131427435;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131427436;
    public static final int Widget_AppCompat_Light_Base_ActionBar = 2131427437;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131427438;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131427439;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131427440;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131427441;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131427442;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131427443;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131427444;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131427445;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 2131427446;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131427447;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131427448;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131427449;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 2131427450;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131427451;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131427452;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 2131427453;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 2131427454;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 2131427455;
    public static final int Widget_AppCompat_Light_Base_Spinner = 2131427456;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427457;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131427458;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131427459;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131427460;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427461;
    public static final int Widget_AppCompat_ListPopupWindow = 2131427462;
    public static final int Widget_AppCompat_ListView_DropDown = 2131427463;
    public static final int Widget_AppCompat_ListView_Menu = 2131427464;
    public static final int Widget_AppCompat_PopupMenu = 2131427465;
    public static final int Widget_AppCompat_ProgressBar = 2131427466;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131427467;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427468;
    public static final int Widget_MenuDrawer = 2131427469;
    /**
     * From here the names are lowercase and listed alphabetically; in the numeric run they
     * continue straight after Widget_MenuDrawer, so alert_buttonlist_bottom gets 2131427469 + 1 =
     * 2131427470.
     */
    public static final int alert_buttonlist_bottom = 2131427470;
    public static final int ampm_label = 2131427471;
    public static final int btn_base = 2131427472;
    public static final int btn_circle = 2131427473;
    public static final int btn_gray_bottom = 2131427474;
    public static final int btn_green = 2131427475;
    public static final int btn_green_line_m = 2131427476;
    public static final int btn_orange = 2131427477;
    public static final int btn_orange_line_m = 2131427478;
    public static final int btn_red_line_m = 2131427479;
    public static final int btn_white = 2131427480;
    public static final int btn_white_line = 2131427481;
    public static final int checkbox = 2131427482;
    public static final int checkbox2 = 2131427483;
    /**
     * cirlce_icon and its size variants are spelled as they stand; renaming one means updating
     * every reference, since callers write the identifier, not the value.
     */
    public static final int cirlce_icon = 2131427484;
    public static final int cirlce_icon_l = 2131427485;
    public static final int cirlce_icon_m = 2131427486;
    public static final int cirlce_icon_mini = 2131427487;
    public static final int cirlce_icon_x = 2131427488;
    public static final int day_of_week_label_condensed = 2131427489;
    /**
     * done_button_light is listed between day_of_week_label_condensed (2131427489) and et_base
     * (2131427490), yet its value is 2131427519, because those two neighbours are consecutive and
     * leave no slot for it.
     */
    public static final int done_button_light = 2131427519;
    public static final int et_base = 2131427490;
    public static final int et_oval = 2131427491;
    public static final int full_screen_dialog = 2131427492;
    public static final int gray_data = 2131427493;
    public static final int item_edittext = 2131427494;
    public static final int item_title = 2131427495;
    public static final int line_x = 2131427496;
    public static final int line_x_2 = 2131427497;
    public static final int line_y = 2131427498;
    public static final int list_item_size = 2131427499;
    public static final int little_icon = 2131427500;
    public static final int loading_dialog = 2131427501;
    public static final int main_view = 2131427502;
    public static final int red_data = 2131427503;
    public static final int time_label = 2131427504;
    /**
     * time_label_thin carries 2131427520, the highest value here, even though it is listed between
     * time_label (2131427504) and title_icon (2131427505).
     */
    public static final int time_label_thin = 2131427520;
    public static final int title_icon = 2131427505;
    public static final int tv_item_title = 2131427506;
    public static final int tv_item_title_x = 2131427507;
    public static final int tv_little_title = 2131427508;
    public static final int tv_menu = 2131427509;
    /**
     * tv_sroce and tv_sroce1 are separate constants with adjacent values 2131427510 and
     * 2131427511; the trailing digit forms a distinct name, not an index into the first.
     */
    public static final int tv_sroce = 2131427510;
    public static final int tv_sroce1 = 2131427511;
    public static final int tv_title = 2131427512;
    public static final int tv_white_name = 2131427513;
    public static final int tv_white_tag = 2131427514;
    public static final int user_data_layout = 2131427515;
    /**
     * white_bg_dialog closes the contiguous run at 2131427516; counting from AppBaseTheme at
     * 2131427328, that run holds 189 values, and the four entries placed beyond it bring the total
     * to 193.
     */
    public static final int white_bg_dialog = 2131427516;

    /**
     * The empty public constructor allows instances, but since every member is static, an instance
     * carries no data and reading constants through the class name is enough.
     */
    public R$style() {
    }
}
