/*
 * Holds int constants for Android resources, sorted by kind (animations, attributes, booleans,
 * colors, dimensions, drawables, view ids, integers, layouts, strings, styles and styleable
 * entries), each kind in its own static nested class. Every field is a static final int set from a
 * literal, so it is a compile-time constant: javac copies the number into each class that reads
 * it, and it may appear wherever Java needs a constant expression, such as an annotation argument
 * or a switch case label. One counter runs through the whole file, starting at 1 in anim and
 * ending at 1704 in styleable, with each nested class picking up where the previous one stopped.
 * The androidx resource annotations change no value; Android lint reads them to check that a
 * constant is passed only where that kind of resource is expected. The file keeps no state and
 * needs no call order; callers simply read fields such as R2.anim.abc_fade_in.
 */
package vn.com.dorsara.core;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Acts only as an outer holder: it declares no fields or methods of its own, and its twelve nested
 * classes are all static, so a constant is read as R2.layout.viewpager without any R2 instance.
 * Because every value is inlined at compile time, changing a number here has no effect on a class
 * compiled against the old value until that class is compiled again. Two of these constants used
 * as case labels in one switch must differ, or the switch does not compile, so a new entry needs a
 * number not used elsewhere in the file.
 */
public final class R2 {
  public static final class anim {
    /**
     * Lowest value in the whole file. No constant here is 0, so a caller that keeps 0 as an unset
     * marker never confuses it with one of these entries.
     */
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    /**
     * Values 13 to 24 cover the btn_checkbox_ and btn_radio_ names, placed after all twelve abc_
     * names (1 to 12) because this class numbers its names in sorted order. Drawable constants
     * with similar btn_checkbox_ and btn_radio_ names are separate entries, 642 to 649, and cannot
     * stand in for these.
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 15;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;

    /**
     * Last animation value, 25. The attr class resumes at 26, so an animation constant given the
     * number 26 would equal attr.actionBarDivider.
     */
    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 25;
  }

  /**
   * Theme attribute constants, 26 through 314, numbered in declaration order. Several names here
   * recur in other nested classes with other numbers: icon is 173 here and 739 in id, title is 284
   * here and 806 in id, so the nested class written in the reference decides which value a caller
   * gets.
   */
  public static final class attr {
    /**
     * First attribute value, one past the last animation value. The styleable entry
     * AppCompatTheme_actionBarDivider is 1359, a separate constant; the gap between matching attr
     * and AppCompatTheme_ names is not fixed, since activityChooserViewStyle is 61 here and 1391
     * there (a difference of 1330, not 1333).
     */
    @AttrRes
    public static final int actionBarDivider = 26;

    @AttrRes
    public static final int actionBarItemBackground = 27;

    @AttrRes
    public static final int actionBarPopupTheme = 28;

    @AttrRes
    public static final int actionBarSize = 29;

    @AttrRes
    public static final int actionBarSplitStyle = 30;

    @AttrRes
    public static final int actionBarStyle = 31;

    @AttrRes
    public static final int actionBarTabBarStyle = 32;

    @AttrRes
    public static final int actionBarTabStyle = 33;

    @AttrRes
    public static final int actionBarTabTextStyle = 34;

    @AttrRes
    public static final int actionBarTheme = 35;

    @AttrRes
    public static final int actionBarWidgetTheme = 36;

    @AttrRes
    public static final int actionButtonStyle = 37;

    @AttrRes
    public static final int actionDropDownStyle = 38;

    @AttrRes
    public static final int actionLayout = 39;

    @AttrRes
    public static final int actionMenuTextAppearance = 40;

    @AttrRes
    public static final int actionMenuTextColor = 41;

    @AttrRes
    public static final int actionModeBackground = 42;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 43;

    @AttrRes
    public static final int actionModeCloseContentDescription = 44;

    @AttrRes
    public static final int actionModeCloseDrawable = 45;

    @AttrRes
    public static final int actionModeCopyDrawable = 46;

    @AttrRes
    public static final int actionModeCutDrawable = 47;

    @AttrRes
    public static final int actionModeFindDrawable = 48;

    @AttrRes
    public static final int actionModePasteDrawable = 49;

    @AttrRes
    public static final int actionModePopupWindowStyle = 50;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 51;

    @AttrRes
    public static final int actionModeShareDrawable = 52;

    @AttrRes
    public static final int actionModeSplitBackground = 53;

    @AttrRes
    public static final int actionModeStyle = 54;

    @AttrRes
    public static final int actionModeTheme = 55;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 56;

    @AttrRes
    public static final int actionOverflowButtonStyle = 57;

    @AttrRes
    public static final int actionOverflowMenuStyle = 58;

    @AttrRes
    public static final int actionProviderClass = 59;

    @AttrRes
    public static final int actionViewClass = 60;

    @AttrRes
    public static final int activityChooserViewStyle = 61;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 62;

    @AttrRes
    public static final int alertDialogCenterButtons = 63;

    @AttrRes
    public static final int alertDialogStyle = 64;

    @AttrRes
    public static final int alertDialogTheme = 65;

    @AttrRes
    public static final int allowStacking = 66;

    @AttrRes
    public static final int alpha = 67;

    @AttrRes
    public static final int alphabeticModifiers = 68;

    @AttrRes
    public static final int arrowHeadLength = 69;

    @AttrRes
    public static final int arrowShaftLength = 70;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 71;

    /**
     * The five autoSize attributes take 72 to 76. The same five names appear under
     * AppCompatTextView_ as 1338 to 1342, so autoSizeTextType is 76 here but 1342 in styleable.
     */
    @AttrRes
    public static final int autoSizeMaxTextSize = 72;

    @AttrRes
    public static final int autoSizeMinTextSize = 73;

    @AttrRes
    public static final int autoSizePresetSizes = 74;

    @AttrRes
    public static final int autoSizeStepGranularity = 75;

    @AttrRes
    public static final int autoSizeTextType = 76;

    @AttrRes
    public static final int background = 77;

    @AttrRes
    public static final int backgroundSplit = 78;

    @AttrRes
    public static final int backgroundStacked = 79;

    @AttrRes
    public static final int backgroundTint = 80;

    @AttrRes
    public static final int backgroundTintMode = 81;

    @AttrRes
    public static final int barLength = 82;

    @AttrRes
    public static final int borderlessButtonStyle = 83;

    @AttrRes
    public static final int buttonBarButtonStyle = 84;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 85;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 86;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 87;

    @AttrRes
    public static final int buttonBarStyle = 88;

    @AttrRes
    public static final int buttonCompat = 89;

    @AttrRes
    public static final int buttonGravity = 90;

    @AttrRes
    public static final int buttonIconDimen = 91;

    @AttrRes
    public static final int buttonPanelSideLayout = 92;

    @AttrRes
    public static final int buttonStyle = 93;

    @AttrRes
    public static final int buttonStyleSmall = 94;

    /**
     * attr.buttonTint is 95; its styleable twin CompoundButton_buttonTint is 1500. Code that reads
     * an attribute by its theme identifier uses the value here, and code that uses the styleable
     * constant gets 1500, so the two must not be swapped.
     */
    @AttrRes
    public static final int buttonTint = 95;

    @AttrRes
    public static final int buttonTintMode = 96;

    @AttrRes
    public static final int checkMarkCompat = 97;

    @AttrRes
    public static final int checkMarkTint = 98;

    @AttrRes
    public static final int checkMarkTintMode = 99;

    @AttrRes
    public static final int checkboxStyle = 100;

    @AttrRes
    public static final int checkedTextViewStyle = 101;

    @AttrRes
    public static final int closeIcon = 102;

    @AttrRes
    public static final int closeItemLayout = 103;

    @AttrRes
    public static final int collapseContentDescription = 104;

    @AttrRes
    public static final int collapseIcon = 105;

    /**
     * A field named color sits inside attr while R2 also has a nested class named color. Java
     * keeps field names and type names in separate namespaces, so both compile; R2.attr.color is
     * 106 and has nothing to do with the 317 to 403 run in R2.color.
     */
    @AttrRes
    public static final int color = 106;

    @AttrRes
    public static final int colorAccent = 107;

    @AttrRes
    public static final int colorBackgroundFloating = 108;

    @AttrRes
    public static final int colorButtonNormal = 109;

    @AttrRes
    public static final int colorControlActivated = 110;

    @AttrRes
    public static final int colorControlHighlight = 111;

    @AttrRes
    public static final int colorControlNormal = 112;

    @AttrRes
    public static final int colorError = 113;

    @AttrRes
    public static final int colorPrimary = 114;

    @AttrRes
    public static final int colorPrimaryDark = 115;

    @AttrRes
    public static final int colorSwitchThumbNormal = 116;

    @AttrRes
    public static final int commitIcon = 117;

    @AttrRes
    public static final int contentDescription = 118;

    @AttrRes
    public static final int contentInsetEnd = 119;

    @AttrRes
    public static final int contentInsetEndWithActions = 120;

    @AttrRes
    public static final int contentInsetLeft = 121;

    @AttrRes
    public static final int contentInsetRight = 122;

    @AttrRes
    public static final int contentInsetStart = 123;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 124;

    @AttrRes
    public static final int controlBackground = 125;

    @AttrRes
    public static final int customNavigationLayout = 126;

    @AttrRes
    public static final int defaultQueryHint = 127;

    @AttrRes
    public static final int dialogCornerRadius = 128;

    @AttrRes
    public static final int dialogPreferredPadding = 129;

    @AttrRes
    public static final int dialogTheme = 130;

    @AttrRes
    public static final int displayOptions = 131;

    @AttrRes
    public static final int divider = 132;

    @AttrRes
    public static final int dividerHorizontal = 133;

    @AttrRes
    public static final int dividerPadding = 134;

    @AttrRes
    public static final int dividerVertical = 135;

    @AttrRes
    public static final int drawableBottomCompat = 136;

    @AttrRes
    public static final int drawableEndCompat = 137;

    @AttrRes
    public static final int drawableLeftCompat = 138;

    @AttrRes
    public static final int drawableRightCompat = 139;

    @AttrRes
    public static final int drawableSize = 140;

    @AttrRes
    public static final int drawableStartCompat = 141;

    @AttrRes
    public static final int drawableTint = 142;

    @AttrRes
    public static final int drawableTintMode = 143;

    @AttrRes
    public static final int drawableTopCompat = 144;

    @AttrRes
    public static final int drawerArrowStyle = 145;

    /**
     * dropDownListViewStyle (146) comes before dropdownListPreferredItemHeight (147) because the
     * capital D orders before the lowercase d. Java identifiers are case-sensitive, so these two
     * names are different fields with different values, and a reference with the wrong case picks
     * the other one.
     */
    @AttrRes
    public static final int dropDownListViewStyle = 146;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 147;

    @AttrRes
    public static final int editTextBackground = 148;

    @AttrRes
    public static final int editTextColor = 149;

    @AttrRes
    public static final int editTextStyle = 150;

    @AttrRes
    public static final int elevation = 151;

    @AttrRes
    public static final int emojiCompatEnabled = 152;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 153;

    @AttrRes
    public static final int firstBaselineToTopHeight = 154;

    @AttrRes
    public static final int font = 155;

    @AttrRes
    public static final int fontFamily = 156;

    /**
     * The seven fontProvider attributes take 157 to 163, and the FontFamily_ styleable entries
     * take 1510 to 1516 in the same order, so each styleable value equals the attribute value plus
     * 1353 (157 + 1353 = 1510). That match holds only because both runs list the same names in the
     * same order; nothing computes one from the other.
     */
    @AttrRes
    public static final int fontProviderAuthority = 157;

    @AttrRes
    public static final int fontProviderCerts = 158;

    @AttrRes
    public static final int fontProviderFetchStrategy = 159;

    @AttrRes
    public static final int fontProviderFetchTimeout = 160;

    @AttrRes
    public static final int fontProviderPackage = 161;

    @AttrRes
    public static final int fontProviderQuery = 162;

    @AttrRes
    public static final int fontProviderSystemFontFamily = 163;

    @AttrRes
    public static final int fontStyle = 164;

    @AttrRes
    public static final int fontVariationSettings = 165;

    @AttrRes
    public static final int fontWeight = 166;

    @AttrRes
    public static final int gapBetweenBars = 167;

    @AttrRes
    public static final int goIcon = 168;

    /**
     * height is 169 here, while ActionBar_height is 1276 and ActionMode_height is 1297 in
     * styleable. Each is a distinct constant, so reading height for one widget kind by its
     * styleable name does not give the attribute value.
     */
    @AttrRes
    public static final int height = 169;

    @AttrRes
    public static final int hideOnContentScroll = 170;

    @AttrRes
    public static final int homeAsUpIndicator = 171;

    @AttrRes
    public static final int homeLayout = 172;

    /**
     * attr.icon is 173; id.icon is 739 and ActionBar_icon is 1280. A reference written as icon
     * without its nested class name does not compile inside R2 users that import more than one of
     * these classes statically, so the qualified form is needed.
     */
    @AttrRes
    public static final int icon = 173;

    @AttrRes
    public static final int iconTint = 174;

    @AttrRes
    public static final int iconTintMode = 175;

    @AttrRes
    public static final int iconifiedByDefault = 176;

    @AttrRes
    public static final int imageButtonStyle = 177;

    @AttrRes
    public static final int indeterminateProgressStyle = 178;

    @AttrRes
    public static final int initialActivityCount = 179;

    @AttrRes
    public static final int isLightTheme = 180;

    @AttrRes
    public static final int itemPadding = 181;

    /**
     * lStar (182) sits between itemPadding (181) and lastBaselineToBottomHeight (183) because the
     * capital S orders before the lowercase a. The styleable counterparts are
     * ColorStateListItem_lStar (1497) and ColorStateListItem_android_lStar (1496).
     */
    @AttrRes
    public static final int lStar = 182;

    @AttrRes
    public static final int lastBaselineToBottomHeight = 183;

    @AttrRes
    public static final int layout = 184;

    @AttrRes
    public static final int lineHeight = 185;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 186;

    @AttrRes
    public static final int listChoiceIndicatorMultipleAnimated = 187;

    @AttrRes
    public static final int listChoiceIndicatorSingleAnimated = 188;

    @AttrRes
    public static final int listDividerAlertDialog = 189;

    @AttrRes
    public static final int listItemLayout = 190;

    @AttrRes
    public static final int listLayout = 191;

    @AttrRes
    public static final int listMenuViewStyle = 192;

    @AttrRes
    public static final int listPopupWindowStyle = 193;

    @AttrRes
    public static final int listPreferredItemHeight = 194;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 195;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 196;

    @AttrRes
    public static final int listPreferredItemPaddingEnd = 197;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 198;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 199;

    @AttrRes
    public static final int listPreferredItemPaddingStart = 200;

    @AttrRes
    public static final int logo = 201;

    @AttrRes
    public static final int logoDescription = 202;

    @AttrRes
    public static final int maxButtonHeight = 203;

    @AttrRes
    public static final int measureWithLargestChild = 204;

    /**
     * menu is 205 here and Toolbar_menu is 1678 in styleable; inflating or reading a menu
     * attribute through the wrong one yields an unrelated number rather than an error.
     */
    @AttrRes
    public static final int menu = 205;

    @AttrRes
    public static final int multiChoiceItemLayout = 206;

    @AttrRes
    public static final int navigationContentDescription = 207;

    @AttrRes
    public static final int navigationIcon = 208;

    @AttrRes
    public static final int navigationMode = 209;

    @AttrRes
    public static final int nestedScrollViewStyle = 210;

    @AttrRes
    public static final int numericModifiers = 211;

    @AttrRes
    public static final int overlapAnchor = 212;

    @AttrRes
    public static final int paddingBottomNoButtons = 213;

    @AttrRes
    public static final int paddingEnd = 214;

    @AttrRes
    public static final int paddingStart = 215;

    @AttrRes
    public static final int paddingTopNoTitle = 216;

    @AttrRes
    public static final int panelBackground = 217;

    @AttrRes
    public static final int panelMenuListTheme = 218;

    @AttrRes
    public static final int panelMenuListWidth = 219;

    @AttrRes
    public static final int popupMenuStyle = 220;

    /**
     * popupTheme is 221 here. The same suffix appears four times in styleable with four values:
     * ActionBar_popupTheme 1285, Spinner_popupTheme 1626, Toolbar_popupTheme 1681, and
     * actionBarPopupTheme is a different attribute altogether at 28.
     */
    @AttrRes
    public static final int popupTheme = 221;

    @AttrRes
    public static final int popupWindowStyle = 222;

    @AttrRes
    public static final int preserveIconSpacing = 223;

    @AttrRes
    public static final int progressBarPadding = 224;

    @AttrRes
    public static final int progressBarStyle = 225;

    @AttrRes
    public static final int queryBackground = 226;

    @AttrRes
    public static final int queryHint = 227;

    @AttrRes
    public static final int queryPatterns = 228;

    @AttrRes
    public static final int radioButtonStyle = 229;

    @AttrRes
    public static final int ratingBarStyle = 230;

    @AttrRes
    public static final int ratingBarStyleIndicator = 231;

    @AttrRes
    public static final int ratingBarStyleSmall = 232;

    @AttrRes
    public static final int searchHintIcon = 233;

    @AttrRes
    public static final int searchIcon = 234;

    @AttrRes
    public static final int searchViewStyle = 235;

    @AttrRes
    public static final int seekBarStyle = 236;

    @AttrRes
    public static final int selectableItemBackground = 237;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 238;

    @AttrRes
    public static final int shortcutMatchRequired = 239;

    @AttrRes
    public static final int showAsAction = 240;

    @AttrRes
    public static final int showDividers = 241;

    @AttrRes
    public static final int showText = 242;

    @AttrRes
    public static final int showTitle = 243;

    @AttrRes
    public static final int singleChoiceItemLayout = 244;

    @AttrRes
    public static final int spinBars = 245;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 246;

    @AttrRes
    public static final int spinnerStyle = 247;

    @AttrRes
    public static final int splitTrack = 248;

    @AttrRes
    public static final int srcCompat = 249;

    @AttrRes
    public static final int state_above_anchor = 250;

    @AttrRes
    public static final int subMenuArrow = 251;

    @AttrRes
    public static final int submitBackground = 252;

    @AttrRes
    public static final int subtitle = 253;

    @AttrRes
    public static final int subtitleTextAppearance = 254;

    @AttrRes
    public static final int subtitleTextColor = 255;

    @AttrRes
    public static final int subtitleTextStyle = 256;

    @AttrRes
    public static final int suggestionRowLayout = 257;

    @AttrRes
    public static final int switchMinWidth = 258;

    @AttrRes
    public static final int switchPadding = 259;

    @AttrRes
    public static final int switchStyle = 260;

    @AttrRes
    public static final int switchTextAppearance = 261;

    /**
     * textAllCaps is 262 here, AppCompatTextView_textAllCaps is 1357 and
     * TextAppearance_textAllCaps is 1662. The three numbers share nothing but the suffix, so each
     * call site must name the constant that matches the group it reads.
     */
    @AttrRes
    public static final int textAllCaps = 262;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 263;

    @AttrRes
    public static final int textAppearanceListItem = 264;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 265;

    @AttrRes
    public static final int textAppearanceListItemSmall = 266;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 267;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 268;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 269;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 270;

    @AttrRes
    public static final int textColorAlertDialogListItem = 271;

    @AttrRes
    public static final int textColorSearchUrl = 272;

    @AttrRes
    public static final int textLocale = 273;

    /**
     * theme is 274 here; styleable carries both View_theme (1698) and View_android_theme (1695),
     * which are separate constants from each other and from this one.
     */
    @AttrRes
    public static final int theme = 274;

    @AttrRes
    public static final int thickness = 275;

    @AttrRes
    public static final int thumbTextPadding = 276;

    @AttrRes
    public static final int thumbTint = 277;

    @AttrRes
    public static final int thumbTintMode = 278;

    @AttrRes
    public static final int tickMark = 279;

    @AttrRes
    public static final int tickMarkTint = 280;

    @AttrRes
    public static final int tickMarkTintMode = 281;

    @AttrRes
    public static final int tint = 282;

    @AttrRes
    public static final int tintMode = 283;

    /**
     * attr.title is 284, id.title is 806, ActionBar_title is 1290 and Toolbar_title is 1685. Four
     * distinct numbers share this suffix, so a search by name alone finds all four and the nested
     * class has to be checked before changing any of them.
     */
    @AttrRes
    public static final int title = 284;

    @AttrRes
    public static final int titleMargin = 285;

    @AttrRes
    public static final int titleMarginBottom = 286;

    @AttrRes
    public static final int titleMarginEnd = 287;

    @AttrRes
    public static final int titleMarginStart = 288;

    @AttrRes
    public static final int titleMarginTop = 289;

    @AttrRes
    public static final int titleMargins = 290;

    @AttrRes
    public static final int titleTextAppearance = 291;

    @AttrRes
    public static final int titleTextColor = 292;

    @AttrRes
    public static final int titleTextStyle = 293;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 294;

    @AttrRes
    public static final int toolbarStyle = 295;

    @AttrRes
    public static final int tooltipForegroundColor = 296;

    @AttrRes
    public static final int tooltipFrameBackground = 297;

    @AttrRes
    public static final int tooltipText = 298;

    @AttrRes
    public static final int track = 299;

    @AttrRes
    public static final int trackTint = 300;

    @AttrRes
    public static final int trackTintMode = 301;

    @AttrRes
    public static final int ttcIndex = 302;

    @AttrRes
    public static final int viewInflaterClass = 303;

    @AttrRes
    public static final int voiceIcon = 304;

    /**
     * The ten window attributes take 305 to 314, and AppCompatTheme_windowActionBar through
     * AppCompatTheme_windowNoTitle take 1476 to 1485 in the same order, so each pair differs by
     * 1171 (305 + 1171 = 1476).
     */
    @AttrRes
    public static final int windowActionBar = 305;

    @AttrRes
    public static final int windowActionBarOverlay = 306;

    @AttrRes
    public static final int windowActionModeOverlay = 307;

    @AttrRes
    public static final int windowFixedHeightMajor = 308;

    @AttrRes
    public static final int windowFixedHeightMinor = 309;

    @AttrRes
    public static final int windowFixedWidthMajor = 310;

    @AttrRes
    public static final int windowFixedWidthMinor = 311;

    @AttrRes
    public static final int windowMinWidthMajor = 312;

    @AttrRes
    public static final int windowMinWidthMinor = 313;

    /**
     * Last attribute value, 314. The bool class resumes at 315, so the next free number for an
     * attribute would collide with a bool constant.
     */
    @AttrRes
    public static final int windowNoTitle = 314;
  }

  /**
   * Holds only two constants, 315 and 316, placed directly after the last attribute value.
   */
  public static final class bool {
    /**
     * Value 315. Being a compile-time constant, it can serve as a case label alongside the other
     * bool entry without any lookup at run time.
     */
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 315;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 316;
  }

  /**
   * Color constants, 317 through 403. Wherever a name exists in both _dark and _light forms, the
   * pair sits side by side and the light value is the dark value plus one, because this class
   * numbers names in sorted order.
   */
  public static final class color {
    /**
     * First color value, one past the last bool value 316.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 317;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 318;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 319;

    @ColorRes
    public static final int abc_btn_colored_text_material = 320;

    @ColorRes
    public static final int abc_color_highlight_material = 321;

    /**
     * abc_decor_view_status_guard (322) has no _dark suffix, yet its _light form is 323; the
     * plus-one pattern still holds because the base name and the _light name sort next to each
     * other.
     */
    @ColorRes
    public static final int abc_decor_view_status_guard = 322;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 323;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 324;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 325;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 326;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 327;

    @ColorRes
    public static final int abc_primary_text_material_dark = 328;

    @ColorRes
    public static final int abc_primary_text_material_light = 329;

    @ColorRes
    public static final int abc_search_url_text = 330;

    @ColorRes
    public static final int abc_search_url_text_normal = 331;

    @ColorRes
    public static final int abc_search_url_text_pressed = 332;

    @ColorRes
    public static final int abc_search_url_text_selected = 333;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 334;

    @ColorRes
    public static final int abc_secondary_text_material_light = 335;

    @ColorRes
    public static final int abc_tint_btn_checkable = 336;

    @ColorRes
    public static final int abc_tint_default = 337;

    @ColorRes
    public static final int abc_tint_edittext = 338;

    @ColorRes
    public static final int abc_tint_seek_thumb = 339;

    @ColorRes
    public static final int abc_tint_spinner = 340;

    @ColorRes
    public static final int abc_tint_switch_track = 341;

    /**
     * Example of the dark and light pairing: accent_material_dark is 342 and accent_material_light
     * is 343. The adjacency is only a side effect of sort order, so code must name each constant
     * rather than add one to the dark value.
     */
    @ColorRes
    public static final int accent_material_dark = 342;

    @ColorRes
    public static final int accent_material_light = 343;

    /**
     * androidx_core_ripple_material_light (344) and ripple_material_light (391) are two different
     * constants despite the shared tail; likewise
     * androidx_core_secondary_text_default_material_light (345) differs from
     * secondary_text_default_material_light (393).
     */
    @ColorRes
    public static final int androidx_core_ripple_material_light = 344;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 345;

    @ColorRes
    public static final int background_floating_material_dark = 346;

    @ColorRes
    public static final int background_floating_material_light = 347;

    @ColorRes
    public static final int background_material_dark = 348;

    @ColorRes
    public static final int background_material_light = 349;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 350;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 351;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 352;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 353;

    @ColorRes
    public static final int bright_foreground_material_dark = 354;

    @ColorRes
    public static final int bright_foreground_material_light = 355;

    @ColorRes
    public static final int button_material_dark = 356;

    @ColorRes
    public static final int button_material_light = 357;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 358;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 359;

    @ColorRes
    public static final int dim_foreground_material_dark = 360;

    @ColorRes
    public static final int dim_foreground_material_light = 361;

    @ColorRes
    public static final int error_color_material_dark = 362;

    @ColorRes
    public static final int error_color_material_light = 363;

    @ColorRes
    public static final int foreground_material_dark = 364;

    @ColorRes
    public static final int foreground_material_light = 365;

    @ColorRes
    public static final int highlighted_text_material_dark = 366;

    @ColorRes
    public static final int highlighted_text_material_light = 367;

    @ColorRes
    public static final int material_blue_grey_800 = 368;

    @ColorRes
    public static final int material_blue_grey_900 = 369;

    @ColorRes
    public static final int material_blue_grey_950 = 370;

    @ColorRes
    public static final int material_deep_teal_200 = 371;

    @ColorRes
    public static final int material_deep_teal_500 = 372;

    @ColorRes
    public static final int material_grey_100 = 373;

    @ColorRes
    public static final int material_grey_300 = 374;

    /**
     * The material_grey_ names run 373 to 379 in text order, so material_grey_50 gets 375 and
     * falls between material_grey_300 (374) and material_grey_600 (376) rather than coming first.
     */
    @ColorRes
    public static final int material_grey_50 = 375;

    @ColorRes
    public static final int material_grey_600 = 376;

    @ColorRes
    public static final int material_grey_800 = 377;

    @ColorRes
    public static final int material_grey_850 = 378;

    @ColorRes
    public static final int material_grey_900 = 379;

    @ColorRes
    public static final int notification_action_color_filter = 380;

    @ColorRes
    public static final int notification_icon_bg_color = 381;

    @ColorRes
    public static final int primary_dark_material_dark = 382;

    @ColorRes
    public static final int primary_dark_material_light = 383;

    @ColorRes
    public static final int primary_material_dark = 384;

    @ColorRes
    public static final int primary_material_light = 385;

    @ColorRes
    public static final int primary_text_default_material_dark = 386;

    @ColorRes
    public static final int primary_text_default_material_light = 387;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 388;

    @ColorRes
    public static final int primary_text_disabled_material_light = 389;

    @ColorRes
    public static final int ripple_material_dark = 390;

    @ColorRes
    public static final int ripple_material_light = 391;

    @ColorRes
    public static final int secondary_text_default_material_dark = 392;

    @ColorRes
    public static final int secondary_text_default_material_light = 393;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 394;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 395;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 396;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 397;

    @ColorRes
    public static final int switch_thumb_material_dark = 398;

    @ColorRes
    public static final int switch_thumb_material_light = 399;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 400;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 401;

    /**
     * Last dark and light pair, 402 and 403. The dimen class resumes at 404, so any new color
     * value above 403 would clash with a dimension constant.
     */
    @ColorRes
    public static final int tooltip_background_dark = 402;

    @ColorRes
    public static final int tooltip_background_light = 403;
  }

  /**
   * Dimension constants, 404 through 562. The numbers in names such as dimen_16 or text_size_14sp
   * are part of the identifier only; each constant's value is just its place in the count.
   */
  public static final class dimen {
    /**
     * First dimension value, one past the last color value 403.
     */
    @DimenRes
    public static final int abc_action_bar_content_inset_material = 404;

    @DimenRes
    public static final int abc_action_bar_content_inset_with_nav = 405;

    @DimenRes
    public static final int abc_action_bar_default_height_material = 406;

    @DimenRes
    public static final int abc_action_bar_default_padding_end_material = 407;

    @DimenRes
    public static final int abc_action_bar_default_padding_start_material = 408;

    @DimenRes
    public static final int abc_action_bar_elevation_material = 409;

    @DimenRes
    public static final int abc_action_bar_icon_vertical_padding_material = 410;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_end_material = 411;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_start_material = 412;

    @DimenRes
    public static final int abc_action_bar_stacked_max_height = 413;

    @DimenRes
    public static final int abc_action_bar_stacked_tab_max_width = 414;

    @DimenRes
    public static final int abc_action_bar_subtitle_bottom_margin_material = 415;

    @DimenRes
    public static final int abc_action_bar_subtitle_top_margin_material = 416;

    @DimenRes
    public static final int abc_action_button_min_height_material = 417;

    @DimenRes
    public static final int abc_action_button_min_width_material = 418;

    @DimenRes
    public static final int abc_action_button_min_width_overflow_material = 419;

    @DimenRes
    public static final int abc_alert_dialog_button_bar_height = 420;

    @DimenRes
    public static final int abc_alert_dialog_button_dimen = 421;

    @DimenRes
    public static final int abc_button_inset_horizontal_material = 422;

    @DimenRes
    public static final int abc_button_inset_vertical_material = 423;

    @DimenRes
    public static final int abc_button_padding_horizontal_material = 424;

    @DimenRes
    public static final int abc_button_padding_vertical_material = 425;

    @DimenRes
    public static final int abc_cascading_menus_min_smallest_width = 426;

    @DimenRes
    public static final int abc_config_prefDialogWidth = 427;

    @DimenRes
    public static final int abc_control_corner_material = 428;

    @DimenRes
    public static final int abc_control_inset_material = 429;

    @DimenRes
    public static final int abc_control_padding_material = 430;

    @DimenRes
    public static final int abc_dialog_corner_radius_material = 431;

    @DimenRes
    public static final int abc_dialog_fixed_height_major = 432;

    @DimenRes
    public static final int abc_dialog_fixed_height_minor = 433;

    @DimenRes
    public static final int abc_dialog_fixed_width_major = 434;

    @DimenRes
    public static final int abc_dialog_fixed_width_minor = 435;

    @DimenRes
    public static final int abc_dialog_list_padding_bottom_no_buttons = 436;

    @DimenRes
    public static final int abc_dialog_list_padding_top_no_title = 437;

    @DimenRes
    public static final int abc_dialog_min_width_major = 438;

    @DimenRes
    public static final int abc_dialog_min_width_minor = 439;

    @DimenRes
    public static final int abc_dialog_padding_material = 440;

    @DimenRes
    public static final int abc_dialog_padding_top_material = 441;

    @DimenRes
    public static final int abc_dialog_title_divider_material = 442;

    /**
     * abc_disabled_alpha_material_dark (443) and disabled_alpha_material_dark (519) are separate
     * dimension constants; the same holds for abc_control_corner_material (428) and
     * compat_control_corner_material (489).
     */
    @DimenRes
    public static final int abc_disabled_alpha_material_dark = 443;

    @DimenRes
    public static final int abc_disabled_alpha_material_light = 444;

    @DimenRes
    public static final int abc_dropdownitem_icon_width = 445;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_left = 446;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_right = 447;

    @DimenRes
    public static final int abc_edit_text_inset_bottom_material = 448;

    @DimenRes
    public static final int abc_edit_text_inset_horizontal_material = 449;

    @DimenRes
    public static final int abc_edit_text_inset_top_material = 450;

    @DimenRes
    public static final int abc_floating_window_z = 451;

    @DimenRes
    public static final int abc_list_item_height_large_material = 452;

    @DimenRes
    public static final int abc_list_item_height_material = 453;

    @DimenRes
    public static final int abc_list_item_height_small_material = 454;

    @DimenRes
    public static final int abc_list_item_padding_horizontal_material = 455;

    @DimenRes
    public static final int abc_panel_menu_list_width = 456;

    @DimenRes
    public static final int abc_progress_bar_height_material = 457;

    @DimenRes
    public static final int abc_search_view_preferred_height = 458;

    @DimenRes
    public static final int abc_search_view_preferred_width = 459;

    @DimenRes
    public static final int abc_seekbar_track_background_height_material = 460;

    @DimenRes
    public static final int abc_seekbar_track_progress_height_material = 461;

    @DimenRes
    public static final int abc_select_dialog_padding_start_material = 462;

    @DimenRes
    public static final int abc_star_big = 463;

    @DimenRes
    public static final int abc_star_medium = 464;

    @DimenRes
    public static final int abc_star_small = 465;

    @DimenRes
    public static final int abc_switch_padding = 466;

    @DimenRes
    public static final int abc_text_size_body_1_material = 467;

    @DimenRes
    public static final int abc_text_size_body_2_material = 468;

    @DimenRes
    public static final int abc_text_size_button_material = 469;

    @DimenRes
    public static final int abc_text_size_caption_material = 470;

    @DimenRes
    public static final int abc_text_size_display_1_material = 471;

    @DimenRes
    public static final int abc_text_size_display_2_material = 472;

    @DimenRes
    public static final int abc_text_size_display_3_material = 473;

    @DimenRes
    public static final int abc_text_size_display_4_material = 474;

    @DimenRes
    public static final int abc_text_size_headline_material = 475;

    @DimenRes
    public static final int abc_text_size_large_material = 476;

    @DimenRes
    public static final int abc_text_size_medium_material = 477;

    @DimenRes
    public static final int abc_text_size_menu_header_material = 478;

    @DimenRes
    public static final int abc_text_size_menu_material = 479;

    @DimenRes
    public static final int abc_text_size_small_material = 480;

    @DimenRes
    public static final int abc_text_size_subhead_material = 481;

    @DimenRes
    public static final int abc_text_size_subtitle_material_toolbar = 482;

    @DimenRes
    public static final int abc_text_size_title_material = 483;

    @DimenRes
    public static final int abc_text_size_title_material_toolbar = 484;

    @DimenRes
    public static final int compat_button_inset_horizontal_material = 485;

    @DimenRes
    public static final int compat_button_inset_vertical_material = 486;

    @DimenRes
    public static final int compat_button_padding_horizontal_material = 487;

    @DimenRes
    public static final int compat_button_padding_vertical_material = 488;

    @DimenRes
    public static final int compat_control_corner_material = 489;

    @DimenRes
    public static final int compat_notification_large_icon_max_height = 490;

    @DimenRes
    public static final int compat_notification_large_icon_max_width = 491;

    /**
     * The dimen_ names are ordered as text, not by the number they carry: dimen_100 (494) falls
     * between dimen_10 (493) and dimen_12 (495), and dimen_8 (517) comes last before dimen_half.
     * Adding 1 to one of these values never means the next size up.
     */
    @DimenRes
    public static final int dimen_1 = 492;

    @DimenRes
    public static final int dimen_10 = 493;

    @DimenRes
    public static final int dimen_100 = 494;

    @DimenRes
    public static final int dimen_12 = 495;

    @DimenRes
    public static final int dimen_128 = 496;

    @DimenRes
    public static final int dimen_16 = 497;

    @DimenRes
    public static final int dimen_164 = 498;

    @DimenRes
    public static final int dimen_18 = 499;

    @DimenRes
    public static final int dimen_2 = 500;

    @DimenRes
    public static final int dimen_20 = 501;

    @DimenRes
    public static final int dimen_24 = 502;

    @DimenRes
    public static final int dimen_240 = 503;

    @DimenRes
    public static final int dimen_26 = 504;

    @DimenRes
    public static final int dimen_280 = 505;

    @DimenRes
    public static final int dimen_3 = 506;

    @DimenRes
    public static final int dimen_32 = 507;

    @DimenRes
    public static final int dimen_320 = 508;

    @DimenRes
    public static final int dimen_36 = 509;

    @DimenRes
    public static final int dimen_4 = 510;

    @DimenRes
    public static final int dimen_42 = 511;

    @DimenRes
    public static final int dimen_48 = 512;

    @DimenRes
    public static final int dimen_56 = 513;

    @DimenRes
    public static final int dimen_6 = 514;

    @DimenRes
    public static final int dimen_64 = 515;

    @DimenRes
    public static final int dimen_72 = 516;

    @DimenRes
    public static final int dimen_8 = 517;

    /**
     * dimen_half is 518, right after dimen_8 at 517, because the letter h orders after every
     * digit.
     */
    @DimenRes
    public static final int dimen_half = 518;

    @DimenRes
    public static final int disabled_alpha_material_dark = 519;

    @DimenRes
    public static final int disabled_alpha_material_light = 520;

    @DimenRes
    public static final int highlight_alpha_material_colored = 521;

    @DimenRes
    public static final int highlight_alpha_material_dark = 522;

    @DimenRes
    public static final int highlight_alpha_material_light = 523;

    @DimenRes
    public static final int hint_alpha_material_dark = 524;

    @DimenRes
    public static final int hint_alpha_material_light = 525;

    @DimenRes
    public static final int hint_pressed_alpha_material_dark = 526;

    @DimenRes
    public static final int hint_pressed_alpha_material_light = 527;

    @DimenRes
    public static final int notification_action_icon_size = 528;

    @DimenRes
    public static final int notification_action_text_size = 529;

    @DimenRes
    public static final int notification_big_circle_margin = 530;

    @DimenRes
    public static final int notification_content_margin_start = 531;

    @DimenRes
    public static final int notification_large_icon_height = 532;

    @DimenRes
    public static final int notification_large_icon_width = 533;

    @DimenRes
    public static final int notification_main_column_padding_top = 534;

    @DimenRes
    public static final int notification_media_narrow_margin = 535;

    @DimenRes
    public static final int notification_right_icon_size = 536;

    @DimenRes
    public static final int notification_right_side_padding_top = 537;

    @DimenRes
    public static final int notification_small_icon_background_padding = 538;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 539;

    @DimenRes
    public static final int notification_subtext_size = 540;

    @DimenRes
    public static final int notification_top_pad = 541;

    @DimenRes
    public static final int notification_top_pad_large_text = 542;

    /**
     * The text_size_ names follow text order too: text_size_10sp is 543 while text_size_8sp is
     * 554, the highest of the run, since the digit 8 orders after 6.
     */
    @DimenRes
    public static final int text_size_10sp = 543;

    @DimenRes
    public static final int text_size_11sp = 544;

    @DimenRes
    public static final int text_size_12sp = 545;

    @DimenRes
    public static final int text_size_13sp = 546;

    @DimenRes
    public static final int text_size_14sp = 547;

    @DimenRes
    public static final int text_size_16sp = 548;

    @DimenRes
    public static final int text_size_18sp = 549;

    @DimenRes
    public static final int text_size_20sp = 550;

    @DimenRes
    public static final int text_size_22sp = 551;

    @DimenRes
    public static final int text_size_32sp = 552;

    @DimenRes
    public static final int text_size_64sp = 553;

    /**
     * Highest text_size_ value, 554, placed after text_size_64sp (553) by text order.
     */
    @DimenRes
    public static final int text_size_8sp = 554;

    @DimenRes
    public static final int tooltip_corner_radius = 555;

    @DimenRes
    public static final int tooltip_horizontal_padding = 556;

    @DimenRes
    public static final int tooltip_margin = 557;

    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 558;

    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 559;

    @DimenRes
    public static final int tooltip_vertical_padding = 560;

    @DimenRes
    public static final int tooltip_y_offset_non_touch = 561;

    /**
     * Last dimension value, 562. The drawable class resumes at 563.
     */
    @DimenRes
    public static final int tooltip_y_offset_touch = 562;
  }

  /**
   * Drawable constants, 563 through 664, numbered in declaration order.
   */
  public static final class drawable {
    /**
     * First drawable value, one past the last dimension value 562.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 563;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 564;

    @DrawableRes
    public static final int abc_btn_borderless_material = 565;

    @DrawableRes
    public static final int abc_btn_check_material = 566;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 567;

    /**
     * The numbered suffixes _000 and _015 are part of the names only; the two constants are simply
     * consecutive, 568 and 569, as are the matching radio names at 574 and 575.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 568;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 569;

    @DrawableRes
    public static final int abc_btn_colored_material = 570;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 571;

    @DrawableRes
    public static final int abc_btn_radio_material = 572;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 573;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 574;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 575;

    /**
     * The suffixes _00001 and _00012 again carry no arithmetic meaning: the values are 576 and
     * 577, one apart.
     */
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 576;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 577;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 578;

    @DrawableRes
    public static final int abc_cab_background_top_material = 579;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 580;

    @DrawableRes
    public static final int abc_control_background_material = 581;

    @DrawableRes
    public static final int abc_dialog_material_background = 582;

    @DrawableRes
    public static final int abc_edit_text_material = 583;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 584;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 585;

    @DrawableRes
    public static final int abc_ic_clear_material = 586;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 587;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 588;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 589;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 590;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 591;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 592;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 593;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 594;

    @DrawableRes
    public static final int abc_ic_search_api_material = 595;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 596;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 597;

    @DrawableRes
    public static final int abc_item_background_holo_light = 598;

    @DrawableRes
    public static final int abc_list_divider_material = 599;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 600;

    @DrawableRes
    public static final int abc_list_focused_holo = 601;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 602;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 603;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 604;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 605;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 606;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 607;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 608;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 609;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 610;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 611;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 612;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 613;

    @DrawableRes
    public static final int abc_ratingbar_material = 614;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 615;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 616;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 617;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 618;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 619;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 620;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 621;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 622;

    @DrawableRes
    public static final int abc_seekbar_track_material = 623;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 624;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 625;

    @DrawableRes
    public static final int abc_star_black_48dp = 626;

    @DrawableRes
    public static final int abc_star_half_black_48dp = 627;

    @DrawableRes
    public static final int abc_switch_thumb_material = 628;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 629;

    @DrawableRes
    public static final int abc_tab_indicator_material = 630;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 631;

    @DrawableRes
    public static final int abc_text_cursor_material = 632;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 633;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 634;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 635;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 636;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 637;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 638;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 639;

    @DrawableRes
    public static final int abc_textfield_search_material = 640;

    @DrawableRes
    public static final int abc_vector_test = 641;

    /**
     * The drawable btn_checkbox_ and btn_radio_ names take 642 to 649, separate from the animation
     * constants with similar prefixes at 13 to 24.
     */
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 642;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 643;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 644;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 645;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 646;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 647;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 648;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 649;

    @DrawableRes
    public static final int notification_action_background = 650;

    @DrawableRes
    public static final int notification_bg = 651;

    @DrawableRes
    public static final int notification_bg_low = 652;

    @DrawableRes
    public static final int notification_bg_low_normal = 653;

    @DrawableRes
    public static final int notification_bg_low_pressed = 654;

    @DrawableRes
    public static final int notification_bg_normal = 655;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 656;

    @DrawableRes
    public static final int notification_icon_background = 657;

    @DrawableRes
    public static final int notification_template_icon_bg = 658;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 659;

    @DrawableRes
    public static final int notification_tile_bg = 660;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 661;

    @DrawableRes
    public static final int test_level_drawable = 662;

    @DrawableRes
    public static final int tooltip_frame_dark = 663;

    /**
     * Last drawable value, 664. The id class resumes at 665.
     */
    @DrawableRes
    public static final int tooltip_frame_light = 664;
  }

  /**
   * View id constants, 665 through 819, numbered in declaration order. Some names repeat ones used
   * elsewhere (icon, title), each with its own value here.
   */
  public static final class id {
    /**
     * First id value, one past the last drawable value 664.
     */
    @IdRes
    public static final int accessibility_action_clickable_span = 665;

    /**
     * The 32 accessibility_custom_action_ names take 666 to 697 in text order, so a value cannot
     * be found by adding the suffix to the value of _0: 666 + 5 = 671, which is _13, while _5 is
     * 693.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 666;

    @IdRes
    public static final int accessibility_custom_action_1 = 667;

    @IdRes
    public static final int accessibility_custom_action_10 = 668;

    @IdRes
    public static final int accessibility_custom_action_11 = 669;

    @IdRes
    public static final int accessibility_custom_action_12 = 670;

    @IdRes
    public static final int accessibility_custom_action_13 = 671;

    @IdRes
    public static final int accessibility_custom_action_14 = 672;

    @IdRes
    public static final int accessibility_custom_action_15 = 673;

    @IdRes
    public static final int accessibility_custom_action_16 = 674;

    @IdRes
    public static final int accessibility_custom_action_17 = 675;

    @IdRes
    public static final int accessibility_custom_action_18 = 676;

    @IdRes
    public static final int accessibility_custom_action_19 = 677;

    @IdRes
    public static final int accessibility_custom_action_2 = 678;

    @IdRes
    public static final int accessibility_custom_action_20 = 679;

    @IdRes
    public static final int accessibility_custom_action_21 = 680;

    @IdRes
    public static final int accessibility_custom_action_22 = 681;

    @IdRes
    public static final int accessibility_custom_action_23 = 682;

    @IdRes
    public static final int accessibility_custom_action_24 = 683;

    @IdRes
    public static final int accessibility_custom_action_25 = 684;

    @IdRes
    public static final int accessibility_custom_action_26 = 685;

    @IdRes
    public static final int accessibility_custom_action_27 = 686;

    @IdRes
    public static final int accessibility_custom_action_28 = 687;

    @IdRes
    public static final int accessibility_custom_action_29 = 688;

    @IdRes
    public static final int accessibility_custom_action_3 = 689;

    @IdRes
    public static final int accessibility_custom_action_30 = 690;

    @IdRes
    public static final int accessibility_custom_action_31 = 691;

    /**
     * accessibility_custom_action_4 is 692, after _31 (691); the single-digit names from 4 to 9
     * fill the top of the run, 692 to 697.
     */
    @IdRes
    public static final int accessibility_custom_action_4 = 692;

    @IdRes
    public static final int accessibility_custom_action_5 = 693;

    @IdRes
    public static final int accessibility_custom_action_6 = 694;

    @IdRes
    public static final int accessibility_custom_action_7 = 695;

    @IdRes
    public static final int accessibility_custom_action_8 = 696;

    @IdRes
    public static final int accessibility_custom_action_9 = 697;

    @IdRes
    public static final int action_bar = 698;

    @IdRes
    public static final int action_bar_activity_content = 699;

    @IdRes
    public static final int action_bar_container = 700;

    @IdRes
    public static final int action_bar_root = 701;

    @IdRes
    public static final int action_bar_spinner = 702;

    @IdRes
    public static final int action_bar_subtitle = 703;

    @IdRes
    public static final int action_bar_title = 704;

    @IdRes
    public static final int action_container = 705;

    @IdRes
    public static final int action_context_bar = 706;

    @IdRes
    public static final int action_divider = 707;

    @IdRes
    public static final int action_image = 708;

    @IdRes
    public static final int action_menu_divider = 709;

    @IdRes
    public static final int action_menu_presenter = 710;

    @IdRes
    public static final int action_mode_bar = 711;

    @IdRes
    public static final int action_mode_bar_stub = 712;

    @IdRes
    public static final int action_mode_close_button = 713;

    @IdRes
    public static final int action_text = 714;

    @IdRes
    public static final int actions = 715;

    @IdRes
    public static final int activity_chooser_view_content = 716;

    @IdRes
    public static final int add = 717;

    @IdRes
    public static final int alertTitle = 718;

    @IdRes
    public static final int async = 719;

    @IdRes
    public static final int blocking = 720;

    @IdRes
    public static final int buttonPanel = 721;

    @IdRes
    public static final int checkbox = 722;

    @IdRes
    public static final int checked = 723;

    @IdRes
    public static final int chronometer = 724;

    @IdRes
    public static final int content = 725;

    @IdRes
    public static final int contentPanel = 726;

    @IdRes
    public static final int custom = 727;

    @IdRes
    public static final int customPanel = 728;

    @IdRes
    public static final int decor_content_parent = 729;

    @IdRes
    public static final int default_activity_button = 730;

    @IdRes
    public static final int dialog_button = 731;

    @IdRes
    public static final int edit_query = 732;

    @IdRes
    public static final int expand_activities_button = 733;

    @IdRes
    public static final int expanded_menu = 734;

    @IdRes
    public static final int forever = 735;

    @IdRes
    public static final int fragment_container_view_tag = 736;

    @IdRes
    public static final int group_divider = 737;

    @IdRes
    public static final int home = 738;

    /**
     * id.icon is 739, distinct from attr.icon at 173, so a view looked up by this id and an
     * attribute read by the attr constant never share a number.
     */
    @IdRes
    public static final int icon = 739;

    @IdRes
    public static final int icon_group = 740;

    @IdRes
    public static final int image = 741;

    @IdRes
    public static final int info = 742;

    @IdRes
    public static final int italic = 743;

    @IdRes
    public static final int line1 = 744;

    @IdRes
    public static final int line3 = 745;

    @IdRes
    public static final int listMode = 746;

    @IdRes
    public static final int list_item = 747;

    @IdRes
    public static final int message = 748;

    @IdRes
    public static final int multiply = 749;

    @IdRes
    public static final int none = 750;

    @IdRes
    public static final int normal = 751;

    @IdRes
    public static final int notification_background = 752;

    @IdRes
    public static final int notification_main_column = 753;

    @IdRes
    public static final int notification_main_column_container = 754;

    @IdRes
    public static final int off = 755;

    @IdRes
    public static final int on = 756;

    @IdRes
    public static final int parentPanel = 757;

    @IdRes
    public static final int progress_circular = 758;

    @IdRes
    public static final int progress_horizontal = 759;

    @IdRes
    public static final int radio = 760;

    @IdRes
    public static final int right_icon = 761;

    @IdRes
    public static final int right_side = 762;

    @IdRes
    public static final int screen = 763;

    @IdRes
    public static final int scrollIndicatorDown = 764;

    @IdRes
    public static final int scrollIndicatorUp = 765;

    @IdRes
    public static final int scrollView = 766;

    @IdRes
    public static final int search_badge = 767;

    @IdRes
    public static final int search_bar = 768;

    @IdRes
    public static final int search_button = 769;

    @IdRes
    public static final int search_close_btn = 770;

    @IdRes
    public static final int search_edit_frame = 771;

    @IdRes
    public static final int search_go_btn = 772;

    @IdRes
    public static final int search_mag_icon = 773;

    @IdRes
    public static final int search_plate = 774;

    @IdRes
    public static final int search_src_text = 775;

    @IdRes
    public static final int search_voice_btn = 776;

    @IdRes
    public static final int select_dialog_listview = 777;

    @IdRes
    public static final int shortcut = 778;

    @IdRes
    public static final int spacer = 779;

    @IdRes
    public static final int special_effects_controller_view_tag = 780;

    @IdRes
    public static final int split_action_bar = 781;

    @IdRes
    public static final int src_atop = 782;

    @IdRes
    public static final int src_in = 783;

    @IdRes
    public static final int src_over = 784;

    @IdRes
    public static final int submenuarrow = 785;

    @IdRes
    public static final int submit_area = 786;

    @IdRes
    public static final int tabMode = 787;

    @IdRes
    public static final int tag_accessibility_actions = 788;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 789;

    @IdRes
    public static final int tag_accessibility_heading = 790;

    @IdRes
    public static final int tag_accessibility_pane_title = 791;

    @IdRes
    public static final int tag_on_apply_window_listener = 792;

    @IdRes
    public static final int tag_on_receive_content_listener = 793;

    @IdRes
    public static final int tag_on_receive_content_mime_types = 794;

    @IdRes
    public static final int tag_screen_reader_focusable = 795;

    @IdRes
    public static final int tag_state_description = 796;

    @IdRes
    public static final int tag_transition_group = 797;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 798;

    @IdRes
    public static final int tag_unhandled_key_listeners = 799;

    @IdRes
    public static final int tag_window_insets_animation_callback = 800;

    @IdRes
    public static final int text = 801;

    @IdRes
    public static final int text2 = 802;

    @IdRes
    public static final int textSpacerNoButtons = 803;

    @IdRes
    public static final int textSpacerNoTitle = 804;

    @IdRes
    public static final int time = 805;

    /**
     * id.title is 806; attr.title is 284. A view id and a theme attribute with the same name are
     * unrelated values here.
     */
    @IdRes
    public static final int title = 806;

    @IdRes
    public static final int titleDividerNoCustom = 807;

    @IdRes
    public static final int title_template = 808;

    @IdRes
    public static final int topPanel = 809;

    @IdRes
    public static final int unchecked = 810;

    @IdRes
    public static final int uniform = 811;

    @IdRes
    public static final int up = 812;

    /**
     * id.view_pager is 813 while layout.viewpager is 864; the names differ by the underscore and
     * the values are unrelated.
     */
    @IdRes
    public static final int view_pager = 813;

    @IdRes
    public static final int view_tree_lifecycle_owner = 814;

    @IdRes
    public static final int view_tree_on_back_pressed_dispatcher_owner = 815;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 816;

    @IdRes
    public static final int view_tree_view_model_store_owner = 817;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 818;

    /**
     * Last id value, 819. The integer class resumes at 820.
     */
    @IdRes
    public static final int wrap_content = 819;
  }

  /**
   * Integer constants, five in all, 820 through 824.
   */
  public static final class integer {
    /**
     * First integer value, one past the last id value 819.
     */
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 820;

    @IntegerRes
    public static final int abc_config_activityShortDur = 821;

    @IntegerRes
    public static final int cancel_button_image_alpha = 822;

    @IntegerRes
    public static final int config_tooltipAnimTime = 823;

    /**
     * Last integer value, 824; the name shares its start with
     * string.status_bar_notification_info_overflow, which is 894.
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 824;
  }

  /**
   * Layout constants, 825 through 864, numbered in declaration order.
   */
  public static final class layout {
    /**
     * First layout value, one past the last integer value 824; the abc_ names fill 825 to 852.
     */
    @LayoutRes
    public static final int abc_action_bar_title_item = 825;

    @LayoutRes
    public static final int abc_action_bar_up_container = 826;

    @LayoutRes
    public static final int abc_action_menu_item_layout = 827;

    @LayoutRes
    public static final int abc_action_menu_layout = 828;

    @LayoutRes
    public static final int abc_action_mode_bar = 829;

    @LayoutRes
    public static final int abc_action_mode_close_item_material = 830;

    @LayoutRes
    public static final int abc_activity_chooser_view = 831;

    @LayoutRes
    public static final int abc_activity_chooser_view_list_item = 832;

    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material = 833;

    @LayoutRes
    public static final int abc_alert_dialog_material = 834;

    @LayoutRes
    public static final int abc_alert_dialog_title_material = 835;

    @LayoutRes
    public static final int abc_cascading_menu_item_layout = 836;

    @LayoutRes
    public static final int abc_dialog_title_material = 837;

    @LayoutRes
    public static final int abc_expanded_menu_layout = 838;

    @LayoutRes
    public static final int abc_list_menu_item_checkbox = 839;

    @LayoutRes
    public static final int abc_list_menu_item_icon = 840;

    @LayoutRes
    public static final int abc_list_menu_item_layout = 841;

    @LayoutRes
    public static final int abc_list_menu_item_radio = 842;

    @LayoutRes
    public static final int abc_popup_menu_header_item_layout = 843;

    @LayoutRes
    public static final int abc_popup_menu_item_layout = 844;

    @LayoutRes
    public static final int abc_screen_content_include = 845;

    @LayoutRes
    public static final int abc_screen_simple = 846;

    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode = 847;

    @LayoutRes
    public static final int abc_screen_toolbar = 848;

    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line = 849;

    @LayoutRes
    public static final int abc_search_view = 850;

    @LayoutRes
    public static final int abc_select_dialog_material = 851;

    @LayoutRes
    public static final int abc_tooltip = 852;

    /**
     * custom_dialog is 853, the first layout after the abc_ run; the id class has a separate entry
     * named custom at 727.
     */
    @LayoutRes
    public static final int custom_dialog = 853;

    @LayoutRes
    public static final int notification_action = 854;

    @LayoutRes
    public static final int notification_action_tombstone = 855;

    @LayoutRes
    public static final int notification_template_custom_big = 856;

    @LayoutRes
    public static final int notification_template_icon_group = 857;

    @LayoutRes
    public static final int notification_template_part_chronometer = 858;

    @LayoutRes
    public static final int notification_template_part_time = 859;

    @LayoutRes
    public static final int select_dialog_item_material = 860;

    @LayoutRes
    public static final int select_dialog_multichoice_material = 861;

    @LayoutRes
    public static final int select_dialog_singlechoice_material = 862;

    @LayoutRes
    public static final int support_simple_spinner_dropdown_item = 863;

    /**
     * Last layout value, 864. The string class resumes at 865.
     */
    @LayoutRes
    public static final int viewpager = 864;
  }

  /**
   * String constants, 865 through 894, numbered in declaration order.
   */
  public static final class string {
    /**
     * First string value, one past the last layout value 864; the abc_ names fill 865 to 891.
     */
    @StringRes
    public static final int abc_action_bar_home_description = 865;

    @StringRes
    public static final int abc_action_bar_up_description = 866;

    @StringRes
    public static final int abc_action_menu_overflow_description = 867;

    @StringRes
    public static final int abc_action_mode_done = 868;

    @StringRes
    public static final int abc_activity_chooser_view_see_all = 869;

    @StringRes
    public static final int abc_activitychooserview_choose_application = 870;

    @StringRes
    public static final int abc_capital_off = 871;

    @StringRes
    public static final int abc_capital_on = 872;

    @StringRes
    public static final int abc_menu_alt_shortcut_label = 873;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 874;

    @StringRes
    public static final int abc_menu_delete_shortcut_label = 875;

    @StringRes
    public static final int abc_menu_enter_shortcut_label = 876;

    @StringRes
    public static final int abc_menu_function_shortcut_label = 877;

    @StringRes
    public static final int abc_menu_meta_shortcut_label = 878;

    @StringRes
    public static final int abc_menu_shift_shortcut_label = 879;

    @StringRes
    public static final int abc_menu_space_shortcut_label = 880;

    @StringRes
    public static final int abc_menu_sym_shortcut_label = 881;

    @StringRes
    public static final int abc_prepend_shortcut_label = 882;

    @StringRes
    public static final int abc_search_hint = 883;

    @StringRes
    public static final int abc_searchview_description_clear = 884;

    @StringRes
    public static final int abc_searchview_description_query = 885;

    @StringRes
    public static final int abc_searchview_description_search = 886;

    @StringRes
    public static final int abc_searchview_description_submit = 887;

    @StringRes
    public static final int abc_searchview_description_voice = 888;

    @StringRes
    public static final int abc_shareactionprovider_share_with = 889;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 890;

    @StringRes
    public static final int abc_toolbar_collapse_description = 891;

    /**
     * app_name is 892, the first string after the abc_ run because the letter p orders after b.
     */
    @StringRes
    public static final int app_name = 892;

    @StringRes
    public static final int search_menu_title = 893;

    /**
     * Last string value, 894. The style class resumes at 895.
     */
    @StringRes
    public static final int status_bar_notification_info_overflow = 894;
  }

  /**
   * Style constants, 895 through 1262, numbered in declaration order. Capital letters order before
   * the underscore in these names, which places longer names ahead of shorter ones that share a
   * prefix.
   */
  public static final class style {
    /**
     * First style value, one past the last string value 894.
     */
    @StyleRes
    public static final int AlertDialog_AppCompat = 895;

    @StyleRes
    public static final int AlertDialog_AppCompat_Light = 896;

    @StyleRes
    public static final int Animation_AppCompat_Dialog = 897;

    @StyleRes
    public static final int Animation_AppCompat_DropDownUp = 898;

    @StyleRes
    public static final int Animation_AppCompat_Tooltip = 899;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat = 900;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light = 901;

    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog = 902;

    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp = 903;

    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip = 904;

    /**
     * Base_DialogWindowTitleBackground_AppCompat (905) comes before
     * Base_DialogWindowTitle_AppCompat (906) because the capital B orders before the underscore.
     */
    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat = 905;

    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat = 906;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat = 907;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1 = 908;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2 = 909;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button = 910;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption = 911;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1 = 912;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display2 = 913;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display3 = 914;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display4 = 915;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Headline = 916;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Inverse = 917;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large = 918;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 919;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 920;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 921;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium = 922;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 923;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Menu = 924;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult = 925;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 926;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 927;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small = 928;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 929;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead = 930;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 931;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title = 932;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 933;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Tooltip = 934;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 935;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 936;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 937;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 938;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 939;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 940;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 941;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 942;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 943;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 944;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 945;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 946;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 947;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 948;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 949;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 950;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 951;

    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 952;

    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 953;

    @StyleRes
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 954;

    /**
     * Base_ThemeOverlay_AppCompat starts at 955, ahead of Base_Theme_AppCompat at 962, since the
     * capital O orders before the underscore that follows Theme in the other name.
     */
    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat = 955;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 956;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark = 957;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 958;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 959;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 960;

    @StyleRes
    public static final int Base_ThemeOverlay_AppCompat_Light = 961;

    @StyleRes
    public static final int Base_Theme_AppCompat = 962;

    @StyleRes
    public static final int Base_Theme_AppCompat_CompactMenu = 963;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog = 964;

    /**
     * Base_Theme_AppCompat_DialogWhenLarge (965) precedes Base_Theme_AppCompat_Dialog_Alert (966):
     * W orders before the underscore, so the order does not group by the Dialog prefix alone.
     */
    @StyleRes
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 965;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_Alert = 966;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 967;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 968;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light = 969;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 970;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog = 971;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 972;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 973;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 974;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 975;

    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 976;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat = 977;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Dialog = 978;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light = 979;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 980;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat = 981;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat_Light = 982;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat = 983;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat_Light = 984;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat = 985;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat_Light = 986;

    @StyleRes
    public static final int Base_V26_Widget_AppCompat_Toolbar = 987;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat = 988;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat_Light = 989;

    @StyleRes
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 990;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat = 991;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Dialog = 992;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light = 993;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 994;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 995;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_EditText = 996;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_Toolbar = 997;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar = 998;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 999;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1000;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 1001;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 1002;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton = 1003;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1004;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1005;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionMode = 1006;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActivityChooserView = 1007;

    @StyleRes
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1008;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button = 1009;

    /**
     * Base_Widget_AppCompat_Button is 1009, ButtonBar 1010, ButtonBar_AlertDialog 1011 and
     * Button_Borderless 1012, so the ButtonBar names sit between Button and its own underscore
     * variants.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar = 1010;

    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1011;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless = 1012;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1013;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1014;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Colored = 1015;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Small = 1016;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1017;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1018;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1019;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1020;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1021;

    @StyleRes
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1022;

    @StyleRes
    public static final int Base_Widget_AppCompat_EditText = 1023;

    @StyleRes
    public static final int Base_Widget_AppCompat_ImageButton = 1024;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar = 1025;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1026;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1027;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1028;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1029;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1030;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 1031;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1032;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListMenuView = 1033;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListPopupWindow = 1034;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView = 1035;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_DropDown = 1036;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_Menu = 1037;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu = 1038;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1039;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupWindow = 1040;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar = 1041;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1042;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar = 1043;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1044;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Small = 1045;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView = 1046;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1047;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar = 1048;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1049;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner = 1050;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 1051;

    @StyleRes
    public static final int Base_Widget_AppCompat_TextView = 1052;

    @StyleRes
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1053;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar = 1054;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1055;

    /**
     * The names from FillHeightMatchWidth to MatchWidthWrapHeightConstraint take 1056 to 1072,
     * between Base_Widget_AppCompat_Toolbar_Button_Navigation (1055) and Platform_AppCompat
     * (1073).
     */
    @StyleRes
    public static final int FillHeightMatchWidth = 1056;

    @StyleRes
    public static final int FillHeightWrapWidth = 1057;

    @StyleRes
    public static final int FillWidthMatchHeight = 1058;

    @StyleRes
    public static final int FillWidthWrapHeight = 1059;

    @StyleRes
    public static final int FullScreenDialog = 1060;

    @StyleRes
    public static final int LinearLayout_FillWidthWrapHeight_Horizontal = 1061;

    @StyleRes
    public static final int LinearLayout_MatchWidthHeight_Horizontal = 1062;

    @StyleRes
    public static final int LinearLayout_MatchWidthHeight_Vertical = 1063;

    @StyleRes
    public static final int LinearLayout_MatchWidth_Horizontal = 1064;

    @StyleRes
    public static final int LinearLayout_MatchWidth_Vertical = 1065;

    @StyleRes
    public static final int LinearLayout_WrapWidthHeight_Horizontal = 1066;

    @StyleRes
    public static final int LinearLayout_WrapWidthHeight_Vertical = 1067;

    @StyleRes
    public static final int MatchConstraint = 1068;

    @StyleRes
    public static final int MatchHeightWrapWidth = 1069;

    @StyleRes
    public static final int MatchWidthHeight = 1070;

    @StyleRes
    public static final int MatchWidthWrapHeight = 1071;

    @StyleRes
    public static final int MatchWidthWrapHeightConstraint = 1072;

    @StyleRes
    public static final int Platform_AppCompat = 1073;

    @StyleRes
    public static final int Platform_AppCompat_Light = 1074;

    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat = 1075;

    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 1076;

    @StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Light = 1077;

    @StyleRes
    public static final int Platform_V21_AppCompat = 1078;

    @StyleRes
    public static final int Platform_V21_AppCompat_Light = 1079;

    @StyleRes
    public static final int Platform_V25_AppCompat = 1080;

    @StyleRes
    public static final int Platform_V25_AppCompat_Light = 1081;

    @StyleRes
    public static final int Platform_Widget_AppCompat_Spinner = 1082;

    @StyleRes
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1083;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1084;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1085;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1086;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1087;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1088;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1089;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1090;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1091;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1092;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1093;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1094;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1095;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1096;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1097;

    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1098;

    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1099;

    @StyleRes
    public static final int TextAppearance_AppCompat = 1100;

    @StyleRes
    public static final int TextAppearance_AppCompat_Body1 = 1101;

    @StyleRes
    public static final int TextAppearance_AppCompat_Body2 = 1102;

    @StyleRes
    public static final int TextAppearance_AppCompat_Button = 1103;

    @StyleRes
    public static final int TextAppearance_AppCompat_Caption = 1104;

    @StyleRes
    public static final int TextAppearance_AppCompat_Display1 = 1105;

    @StyleRes
    public static final int TextAppearance_AppCompat_Display2 = 1106;

    @StyleRes
    public static final int TextAppearance_AppCompat_Display3 = 1107;

    @StyleRes
    public static final int TextAppearance_AppCompat_Display4 = 1108;

    @StyleRes
    public static final int TextAppearance_AppCompat_Headline = 1109;

    @StyleRes
    public static final int TextAppearance_AppCompat_Inverse = 1110;

    @StyleRes
    public static final int TextAppearance_AppCompat_Large = 1111;

    @StyleRes
    public static final int TextAppearance_AppCompat_Large_Inverse = 1112;

    @StyleRes
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1113;

    @StyleRes
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1114;

    @StyleRes
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1115;

    @StyleRes
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1116;

    @StyleRes
    public static final int TextAppearance_AppCompat_Medium = 1117;

    @StyleRes
    public static final int TextAppearance_AppCompat_Medium_Inverse = 1118;

    @StyleRes
    public static final int TextAppearance_AppCompat_Menu = 1119;

    @StyleRes
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1120;

    @StyleRes
    public static final int TextAppearance_AppCompat_SearchResult_Title = 1121;

    @StyleRes
    public static final int TextAppearance_AppCompat_Small = 1122;

    @StyleRes
    public static final int TextAppearance_AppCompat_Small_Inverse = 1123;

    @StyleRes
    public static final int TextAppearance_AppCompat_Subhead = 1124;

    @StyleRes
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 1125;

    @StyleRes
    public static final int TextAppearance_AppCompat_Title = 1126;

    @StyleRes
    public static final int TextAppearance_AppCompat_Title_Inverse = 1127;

    @StyleRes
    public static final int TextAppearance_AppCompat_Tooltip = 1128;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1129;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1130;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1131;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1132;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1133;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1134;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1135;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1136;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1137;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button = 1138;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1139;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1140;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1141;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1142;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1143;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1144;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1145;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Switch = 1146;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1147;

    @StyleRes
    public static final int TextAppearance_Compat_Notification = 1148;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Info = 1149;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Line2 = 1150;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Time = 1151;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Title = 1152;

    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1153;

    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1154;

    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1155;

    /**
     * ThemeOverlay_AppCompat is 1156 and Theme_AppCompat is 1165; the nine ThemeOverlay_ names
     * come first for the same character-order reason as in the Base_ names.
     */
    @StyleRes
    public static final int ThemeOverlay_AppCompat = 1156;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_ActionBar = 1157;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark = 1158;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1159;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight = 1160;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1161;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog = 1162;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1163;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Light = 1164;

    @StyleRes
    public static final int Theme_AppCompat = 1165;

    @StyleRes
    public static final int Theme_AppCompat_CompactMenu = 1166;

    @StyleRes
    public static final int Theme_AppCompat_DayNight = 1167;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 1168;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog = 1169;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1170;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1171;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1172;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_NoActionBar = 1173;

    @StyleRes
    public static final int Theme_AppCompat_Dialog = 1174;

    @StyleRes
    public static final int Theme_AppCompat_DialogWhenLarge = 1175;

    @StyleRes
    public static final int Theme_AppCompat_Dialog_Alert = 1176;

    @StyleRes
    public static final int Theme_AppCompat_Dialog_MinWidth = 1177;

    @StyleRes
    public static final int Theme_AppCompat_Empty = 1178;

    @StyleRes
    public static final int Theme_AppCompat_Light = 1179;

    @StyleRes
    public static final int Theme_AppCompat_Light_DarkActionBar = 1180;

    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog = 1181;

    @StyleRes
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 1182;

    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog_Alert = 1183;

    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1184;

    @StyleRes
    public static final int Theme_AppCompat_Light_NoActionBar = 1185;

    @StyleRes
    public static final int Theme_AppCompat_NoActionBar = 1186;

    @StyleRes
    public static final int Widget_AppCompat_ActionBar = 1187;

    @StyleRes
    public static final int Widget_AppCompat_ActionBar_Solid = 1188;

    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabBar = 1189;

    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabText = 1190;

    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabView = 1191;

    @StyleRes
    public static final int Widget_AppCompat_ActionButton = 1192;

    @StyleRes
    public static final int Widget_AppCompat_ActionButton_CloseMode = 1193;

    @StyleRes
    public static final int Widget_AppCompat_ActionButton_Overflow = 1194;

    @StyleRes
    public static final int Widget_AppCompat_ActionMode = 1195;

    @StyleRes
    public static final int Widget_AppCompat_ActivityChooserView = 1196;

    @StyleRes
    public static final int Widget_AppCompat_AutoCompleteTextView = 1197;

    @StyleRes
    public static final int Widget_AppCompat_Button = 1198;

    @StyleRes
    public static final int Widget_AppCompat_ButtonBar = 1199;

    @StyleRes
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1200;

    @StyleRes
    public static final int Widget_AppCompat_Button_Borderless = 1201;

    @StyleRes
    public static final int Widget_AppCompat_Button_Borderless_Colored = 1202;

    @StyleRes
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1203;

    @StyleRes
    public static final int Widget_AppCompat_Button_Colored = 1204;

    @StyleRes
    public static final int Widget_AppCompat_Button_Small = 1205;

    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 1206;

    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 1207;

    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_Switch = 1208;

    @StyleRes
    public static final int Widget_AppCompat_DrawerArrowToggle = 1209;

    @StyleRes
    public static final int Widget_AppCompat_DropDownItem_Spinner = 1210;

    @StyleRes
    public static final int Widget_AppCompat_EditText = 1211;

    @StyleRes
    public static final int Widget_AppCompat_ImageButton = 1212;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar = 1213;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 1214;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1215;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1216;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1217;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 1218;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1219;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 1220;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1221;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton = 1222;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1223;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1224;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1225;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActivityChooserView = 1226;

    @StyleRes
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1227;

    @StyleRes
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1228;

    @StyleRes
    public static final int Widget_AppCompat_Light_ListPopupWindow = 1229;

    @StyleRes
    public static final int Widget_AppCompat_Light_ListView_DropDown = 1230;

    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu = 1231;

    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1232;

    @StyleRes
    public static final int Widget_AppCompat_Light_SearchView = 1233;

    @StyleRes
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1234;

    @StyleRes
    public static final int Widget_AppCompat_ListMenuView = 1235;

    @StyleRes
    public static final int Widget_AppCompat_ListPopupWindow = 1236;

    @StyleRes
    public static final int Widget_AppCompat_ListView = 1237;

    @StyleRes
    public static final int Widget_AppCompat_ListView_DropDown = 1238;

    @StyleRes
    public static final int Widget_AppCompat_ListView_Menu = 1239;

    @StyleRes
    public static final int Widget_AppCompat_PopupMenu = 1240;

    @StyleRes
    public static final int Widget_AppCompat_PopupMenu_Overflow = 1241;

    @StyleRes
    public static final int Widget_AppCompat_PopupWindow = 1242;

    @StyleRes
    public static final int Widget_AppCompat_ProgressBar = 1243;

    @StyleRes
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 1244;

    @StyleRes
    public static final int Widget_AppCompat_RatingBar = 1245;

    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Indicator = 1246;

    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Small = 1247;

    @StyleRes
    public static final int Widget_AppCompat_SearchView = 1248;

    @StyleRes
    public static final int Widget_AppCompat_SearchView_ActionBar = 1249;

    @StyleRes
    public static final int Widget_AppCompat_SeekBar = 1250;

    @StyleRes
    public static final int Widget_AppCompat_SeekBar_Discrete = 1251;

    @StyleRes
    public static final int Widget_AppCompat_Spinner = 1252;

    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown = 1253;

    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1254;

    @StyleRes
    public static final int Widget_AppCompat_Spinner_Underlined = 1255;

    @StyleRes
    public static final int Widget_AppCompat_TextView = 1256;

    @StyleRes
    public static final int Widget_AppCompat_TextView_SpinnerItem = 1257;

    @StyleRes
    public static final int Widget_AppCompat_Toolbar = 1258;

    @StyleRes
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1259;

    @StyleRes
    public static final int Widget_Compat_NotificationActionContainer = 1260;

    @StyleRes
    public static final int Widget_Compat_NotificationActionText = 1261;

    /**
     * Last style value, 1262. The styleable class resumes at 1263.
     */
    @StyleRes
    public static final int WrapWidthHeight = 1262;
  }

  /**
   * Styleable constants, 1263 through 1704, continuing the file-wide counter rather than starting
   * again for each widget group. Unlike the other nested classes, declaration order does not
   * always follow the numbers, so neighbouring lines need not hold neighbouring values.
   */
  public static final class styleable {
    /**
     * Declared first but numbered 1292: the ActionBar_ group takes 1263 to 1291 and this single
     * entry follows it, even though it is listed above that group.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 1292;

    /**
     * Lowest styleable value, 1263. attr.background is 77 and ActionMode_background is 1294, so
     * three constants share this suffix with three numbers.
     */
    @StyleableRes
    public static final int ActionBar_background = 1263;

    @StyleableRes
    public static final int ActionBar_backgroundSplit = 1264;

    @StyleableRes
    public static final int ActionBar_backgroundStacked = 1265;

    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 1266;

    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 1267;

    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 1268;

    @StyleableRes
    public static final int ActionBar_contentInsetRight = 1269;

    @StyleableRes
    public static final int ActionBar_contentInsetStart = 1270;

    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 1271;

    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 1272;

    @StyleableRes
    public static final int ActionBar_displayOptions = 1273;

    /**
     * ActionBar_divider is 1274; attr.divider is 132 and LinearLayoutCompat_divider is 1551.
     */
    @StyleableRes
    public static final int ActionBar_divider = 1274;

    @StyleableRes
    public static final int ActionBar_elevation = 1275;

    /**
     * ActionBar_height is 1276, while ActionMode_height is 1297 and attr.height is 169.
     */
    @StyleableRes
    public static final int ActionBar_height = 1276;

    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 1277;

    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 1278;

    @StyleableRes
    public static final int ActionBar_homeLayout = 1279;

    @StyleableRes
    public static final int ActionBar_icon = 1280;

    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 1281;

    @StyleableRes
    public static final int ActionBar_itemPadding = 1282;

    @StyleableRes
    public static final int ActionBar_logo = 1283;

    @StyleableRes
    public static final int ActionBar_navigationMode = 1284;

    @StyleableRes
    public static final int ActionBar_popupTheme = 1285;

    @StyleableRes
    public static final int ActionBar_progressBarPadding = 1286;

    @StyleableRes
    public static final int ActionBar_progressBarStyle = 1287;

    @StyleableRes
    public static final int ActionBar_subtitle = 1288;

    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 1289;

    @StyleableRes
    public static final int ActionBar_title = 1290;

    /**
     * Last ActionBar_ entry, 1291, directly before ActionBarLayout_android_layout_gravity at 1292
     * in numeric order.
     */
    @StyleableRes
    public static final int ActionBar_titleTextStyle = 1291;

    /**
     * The only ActionMenuItemView_ entry, 1293, following the ActionBarLayout_ value.
     */
    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 1293;

    @StyleableRes
    public static final int ActionMode_background = 1294;

    @StyleableRes
    public static final int ActionMode_backgroundSplit = 1295;

    @StyleableRes
    public static final int ActionMode_closeItemLayout = 1296;

    /**
     * ActionMode_ entries take 1294 to 1299; this one, 1297, is distinct from ActionBar_height at
     * 1276.
     */
    @StyleableRes
    public static final int ActionMode_height = 1297;

    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 1298;

    @StyleableRes
    public static final int ActionMode_titleTextStyle = 1299;

    /**
     * The two ActivityChooserView_ entries take 1300 and 1301; their attr twins are 153 and 179.
     */
    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 1300;

    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 1301;

    /**
     * AlertDialog_ entries take 1302 to 1309; AlertDialog_listLayout is 1306 while attr.listLayout
     * is 191.
     */
    @StyleableRes
    public static final int AlertDialog_android_layout = 1302;

    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 1303;

    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 1304;

    @StyleableRes
    public static final int AlertDialog_listItemLayout = 1305;

    @StyleableRes
    public static final int AlertDialog_listLayout = 1306;

    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 1307;

    @StyleableRes
    public static final int AlertDialog_showTitle = 1308;

    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 1309;

    /**
     * The six AnimatedStateListDrawableCompat_ entries take 1310 to 1315, and the
     * StateListDrawable_ entries with the same six suffixes take 1627 to 1632, so each pair
     * differs by 317 (1310 + 317 = 1627).
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 1310;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 1311;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 1312;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 1313;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 1314;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 1315;

    /**
     * The two AnimatedStateListDrawableItem_ entries are 1316 and 1317;
     * StateListDrawableItem_android_drawable is 1633, a different constant.
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 1316;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 1317;

    /**
     * AnimatedStateListDrawableTransition_ entries take 1318 to 1321.
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 1318;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 1319;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 1320;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 1321;

    /**
     * AppCompatImageView_ entries take 1322 to 1325; AppCompatImageView_srcCompat is 1323 while
     * attr.srcCompat is 249.
     */
    @StyleableRes
    public static final int AppCompatImageView_android_src = 1322;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 1323;

    @StyleableRes
    public static final int AppCompatImageView_tint = 1324;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 1325;

    /**
     * AppCompatSeekBar_ entries take 1326 to 1329; AppCompatSeekBar_tickMark is 1327 while
     * attr.tickMark is 279.
     */
    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 1326;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 1327;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 1328;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 1329;

    /**
     * AppCompatTextHelper_ entries take 1330 to 1336, ending with
     * AppCompatTextHelper_android_textAppearance at 1336.
     */
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 1330;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 1331;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 1332;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 1333;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 1334;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 1335;

    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 1336;

    /**
     * AppCompatTextView_android_textAppearance is 1337, one past
     * AppCompatTextHelper_android_textAppearance (1336); adjacent numbers, yet separate constants
     * for separate groups. The AppCompatTextView_ group runs to 1358.
     */
    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 1337;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 1338;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 1339;

    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 1340;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 1341;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 1342;

    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 1343;

    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 1344;

    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 1345;

    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 1346;

    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 1347;

    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 1348;

    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 1349;

    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 1350;

    @StyleableRes
    public static final int AppCompatTextView_emojiCompatEnabled = 1351;

    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 1352;

    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 1353;

    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 1354;

    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 1355;

    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 1356;

    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 1357;

    @StyleableRes
    public static final int AppCompatTextView_textLocale = 1358;

    /**
     * The AppCompatTheme_ group takes 1359 to 1485, 127 values. Its entries repeat many attr names
     * but not at a fixed offset from them, so each must be named directly.
     */
    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 1359;

    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 1360;

    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 1361;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 1362;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 1363;

    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 1364;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 1365;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 1366;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 1367;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 1368;

    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 1369;

    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 1370;

    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 1371;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 1372;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 1373;

    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 1374;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 1375;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseContentDescription = 1376;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 1377;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 1378;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 1379;

    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 1380;

    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 1381;

    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 1382;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 1383;

    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 1384;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 1385;

    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 1386;

    @StyleableRes
    public static final int AppCompatTheme_actionModeTheme = 1387;

    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 1388;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 1389;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 1390;

    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 1391;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 1392;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 1393;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 1394;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 1395;

    /**
     * Names with an android_ part sort among the others by their full text, so this entry (1396)
     * lands between AppCompatTheme_alertDialogTheme (1395) and
     * AppCompatTheme_autoCompleteTextViewStyle (1398).
     */
    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 1396;

    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 1397;

    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 1398;

    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 1399;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 1400;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 1401;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 1402;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 1403;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 1404;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 1405;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 1406;

    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 1407;

    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 1408;

    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 1409;

    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 1410;

    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 1411;

    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 1412;

    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 1413;

    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 1414;

    @StyleableRes
    public static final int AppCompatTheme_colorError = 1415;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 1416;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 1417;

    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 1418;

    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 1419;

    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 1420;

    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 1421;

    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 1422;

    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 1423;

    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 1424;

    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 1425;

    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 1426;

    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 1427;

    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 1428;

    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 1429;

    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 1430;

    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 1431;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 1432;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 1433;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 1434;

    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 1435;

    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 1436;

    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 1437;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 1438;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 1439;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 1440;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 1441;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 1442;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 1443;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 1444;

    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 1445;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 1446;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListWidth = 1447;

    @StyleableRes
    public static final int AppCompatTheme_popupMenuStyle = 1448;

    @StyleableRes
    public static final int AppCompatTheme_popupWindowStyle = 1449;

    @StyleableRes
    public static final int AppCompatTheme_radioButtonStyle = 1450;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyle = 1451;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleIndicator = 1452;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleSmall = 1453;

    @StyleableRes
    public static final int AppCompatTheme_searchViewStyle = 1454;

    @StyleableRes
    public static final int AppCompatTheme_seekBarStyle = 1455;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackground = 1456;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 1457;

    @StyleableRes
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 1458;

    @StyleableRes
    public static final int AppCompatTheme_spinnerStyle = 1459;

    @StyleableRes
    public static final int AppCompatTheme_switchStyle = 1460;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 1461;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItem = 1462;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 1463;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSmall = 1464;

    @StyleableRes
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 1465;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 1466;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 1467;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 1468;

    @StyleableRes
    public static final int AppCompatTheme_textColorAlertDialogListItem = 1469;

    @StyleableRes
    public static final int AppCompatTheme_textColorSearchUrl = 1470;

    @StyleableRes
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 1471;

    @StyleableRes
    public static final int AppCompatTheme_toolbarStyle = 1472;

    @StyleableRes
    public static final int AppCompatTheme_tooltipForegroundColor = 1473;

    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 1474;

    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 1475;

    /**
     * From here to AppCompatTheme_windowNoTitle (1485) each value is its attr twin plus 1171, for
     * example 305 + 1171 = 1476.
     */
    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 1476;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 1477;

    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 1478;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 1479;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 1480;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 1481;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 1482;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 1483;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 1484;

    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 1485;

    /**
     * The only ButtonBarLayout_ entry, 1486; attr.allowStacking is 66.
     */
    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 1486;

    /**
     * Capability_ entries are 1487 and 1488; attr.queryPatterns is 228 and
     * attr.shortcutMatchRequired is 239.
     */
    @StyleableRes
    public static final int Capability_queryPatterns = 1487;

    @StyleableRes
    public static final int Capability_shortcutMatchRequired = 1488;

    /**
     * CheckedTextView_ entries take 1489 to 1492; CheckedTextView_checkMarkTint is 1491 while
     * attr.checkMarkTint is 98.
     */
    @StyleableRes
    public static final int CheckedTextView_android_checkMark = 1489;

    @StyleableRes
    public static final int CheckedTextView_checkMarkCompat = 1490;

    @StyleableRes
    public static final int CheckedTextView_checkMarkTint = 1491;

    @StyleableRes
    public static final int CheckedTextView_checkMarkTintMode = 1492;

    /**
     * ColorStateListItem_ entries take 1493 to 1497. Both alpha (1493) and android_alpha (1494)
     * exist, and both lStar (1497) and android_lStar (1496), so the android_ part of the name
     * selects a different constant.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha = 1493;

    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 1494;

    @StyleableRes
    public static final int ColorStateListItem_android_color = 1495;

    /**
     * ColorStateListItem_android_lStar is 1496 and ColorStateListItem_lStar is 1497; attr.lStar is
     * 182.
     */
    @StyleableRes
    public static final int ColorStateListItem_android_lStar = 1496;

    @StyleableRes
    public static final int ColorStateListItem_lStar = 1497;

    /**
     * CompoundButton_ entries take 1498 to 1501; CompoundButton_buttonTint is 1500 while
     * attr.buttonTint is 95.
     */
    @StyleableRes
    public static final int CompoundButton_android_button = 1498;

    @StyleableRes
    public static final int CompoundButton_buttonCompat = 1499;

    @StyleableRes
    public static final int CompoundButton_buttonTint = 1500;

    @StyleableRes
    public static final int CompoundButton_buttonTintMode = 1501;

    /**
     * DrawerArrowToggle_ entries take 1502 to 1509; DrawerArrowToggle_color is 1505 while
     * attr.color is 106.
     */
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 1502;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 1503;

    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 1504;

    @StyleableRes
    public static final int DrawerArrowToggle_color = 1505;

    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 1506;

    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 1507;

    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 1508;

    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 1509;

    /**
     * Declared before the FontFamily_ group but numbered after it: FontFamily_ holds 1510 to 1516
     * and FontFamilyFont_ holds 1517 to 1526.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font = 1517;

    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle = 1518;

    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings = 1519;

    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight = 1520;

    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex = 1521;

    /**
     * FontFamilyFont_font is 1522, FontFamilyFont_android_font is 1517 and attr.font is 155; three
     * different values for the font suffix.
     */
    @StyleableRes
    public static final int FontFamilyFont_font = 1522;

    @StyleableRes
    public static final int FontFamilyFont_fontStyle = 1523;

    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings = 1524;

    @StyleableRes
    public static final int FontFamilyFont_fontWeight = 1525;

    @StyleableRes
    public static final int FontFamilyFont_ttcIndex = 1526;

    /**
     * Lowest FontFamily_ value, 1510, although this line comes after the FontFamilyFont_ group;
     * each entry is its attr twin plus 1353.
     */
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority = 1510;

    @StyleableRes
    public static final int FontFamily_fontProviderCerts = 1511;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy = 1512;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout = 1513;

    @StyleableRes
    public static final int FontFamily_fontProviderPackage = 1514;

    @StyleableRes
    public static final int FontFamily_fontProviderQuery = 1515;

    @StyleableRes
    public static final int FontFamily_fontProviderSystemFontFamily = 1516;

    /**
     * Fragment_ entries take 1527 to 1529; the two FragmentContainerView_ entries that follow take
     * 1530 and 1531.
     */
    @StyleableRes
    public static final int Fragment_android_id = 1527;

    @StyleableRes
    public static final int Fragment_android_name = 1528;

    @StyleableRes
    public static final int Fragment_android_tag = 1529;

    /**
     * FragmentContainerView_android_name is 1530, distinct from Fragment_android_name at 1528
     * despite the shared suffix.
     */
    @StyleableRes
    public static final int FragmentContainerView_android_name = 1530;

    @StyleableRes
    public static final int FragmentContainerView_android_tag = 1531;

    /**
     * GradientColor_ entries take 1532 to 1543, and GradientColorItem_ follows at 1544 and 1545.
     */
    @StyleableRes
    public static final int GradientColor_android_centerColor = 1532;

    @StyleableRes
    public static final int GradientColor_android_centerX = 1533;

    @StyleableRes
    public static final int GradientColor_android_centerY = 1534;

    @StyleableRes
    public static final int GradientColor_android_endColor = 1535;

    @StyleableRes
    public static final int GradientColor_android_endX = 1536;

    @StyleableRes
    public static final int GradientColor_android_endY = 1537;

    @StyleableRes
    public static final int GradientColor_android_gradientRadius = 1538;

    @StyleableRes
    public static final int GradientColor_android_startColor = 1539;

    @StyleableRes
    public static final int GradientColor_android_startX = 1540;

    @StyleableRes
    public static final int GradientColor_android_startY = 1541;

    @StyleableRes
    public static final int GradientColor_android_tileMode = 1542;

    @StyleableRes
    public static final int GradientColor_android_type = 1543;

    /**
     * GradientColorItem_android_color is 1544, a different constant from
     * ColorStateListItem_android_color at 1495.
     */
    @StyleableRes
    public static final int GradientColorItem_android_color = 1544;

    @StyleableRes
    public static final int GradientColorItem_android_offset = 1545;

    /**
     * Declared before the other LinearLayoutCompat_ names but numbered after them:
     * LinearLayoutCompat_ holds 1546 to 1554 and LinearLayoutCompat_Layout_ holds 1555 to 1558.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 1555;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 1556;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 1557;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 1558;

    /**
     * Lowest LinearLayoutCompat_ value, 1546, even though four entries above it carry higher
     * numbers.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 1546;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 1547;

    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 1548;

    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 1549;

    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 1550;

    /**
     * LinearLayoutCompat_divider is 1551, while ActionBar_divider is 1274 and attr.divider is 132.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_divider = 1551;

    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 1552;

    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 1553;

    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 1554;

    /**
     * The two ListPopupWindow_ entries are 1559 and 1560.
     */
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 1559;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 1560;

    /**
     * MenuGroup_ entries take 1561 to 1566. MenuGroup_android_enabled is 1562 while
     * MenuItem_android_enabled is 1574, so group and item flags use different constants.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 1561;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 1562;

    @StyleableRes
    public static final int MenuGroup_android_id = 1563;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 1564;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 1565;

    @StyleableRes
    public static final int MenuGroup_android_visible = 1566;

    /**
     * MenuItem_ entries take 1567 to 1589; android_ and plain names are interleaved by text order.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout = 1567;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 1568;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 1569;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 1570;

    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 1571;

    @StyleableRes
    public static final int MenuItem_android_checkable = 1572;

    @StyleableRes
    public static final int MenuItem_android_checked = 1573;

    @StyleableRes
    public static final int MenuItem_android_enabled = 1574;

    @StyleableRes
    public static final int MenuItem_android_icon = 1575;

    @StyleableRes
    public static final int MenuItem_android_id = 1576;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 1577;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 1578;

    @StyleableRes
    public static final int MenuItem_android_onClick = 1579;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 1580;

    @StyleableRes
    public static final int MenuItem_android_title = 1581;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 1582;

    @StyleableRes
    public static final int MenuItem_android_visible = 1583;

    @StyleableRes
    public static final int MenuItem_contentDescription = 1584;

    @StyleableRes
    public static final int MenuItem_iconTint = 1585;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 1586;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 1587;

    /**
     * MenuItem_showAsAction is 1588 while attr.showAsAction is 240.
     */
    @StyleableRes
    public static final int MenuItem_showAsAction = 1588;

    @StyleableRes
    public static final int MenuItem_tooltipText = 1589;

    /**
     * MenuView_ entries take 1590 to 1598; MenuView_preserveIconSpacing is 1597 while
     * attr.preserveIconSpacing is 223.
     */
    @StyleableRes
    public static final int MenuView_android_headerBackground = 1590;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 1591;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 1592;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 1593;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 1594;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 1595;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 1596;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 1597;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 1598;

    /**
     * PopupWindow_ entries take 1599 to 1601; PopupWindow_overlapAnchor is 1601 while
     * attr.overlapAnchor is 212.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 1599;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 1600;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 1601;

    /**
     * The only PopupWindowBackgroundState_ entry, 1602; attr.state_above_anchor is 250.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 1602;

    /**
     * RecycleListView_ entries are 1603 and 1604, paired with attr values 213 and 216.
     */
    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons = 1603;

    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle = 1604;

    /**
     * SearchView_ entries take 1605 to 1621; SearchView_closeIcon is 1609 while attr.closeIcon is
     * 102.
     */
    @StyleableRes
    public static final int SearchView_android_focusable = 1605;

    @StyleableRes
    public static final int SearchView_android_imeOptions = 1606;

    @StyleableRes
    public static final int SearchView_android_inputType = 1607;

    @StyleableRes
    public static final int SearchView_android_maxWidth = 1608;

    @StyleableRes
    public static final int SearchView_closeIcon = 1609;

    @StyleableRes
    public static final int SearchView_commitIcon = 1610;

    @StyleableRes
    public static final int SearchView_defaultQueryHint = 1611;

    @StyleableRes
    public static final int SearchView_goIcon = 1612;

    @StyleableRes
    public static final int SearchView_iconifiedByDefault = 1613;

    /**
     * SearchView_layout is 1614, while attr.layout is 184 and AlertDialog_android_layout is 1302.
     */
    @StyleableRes
    public static final int SearchView_layout = 1614;

    @StyleableRes
    public static final int SearchView_queryBackground = 1615;

    @StyleableRes
    public static final int SearchView_queryHint = 1616;

    @StyleableRes
    public static final int SearchView_searchHintIcon = 1617;

    @StyleableRes
    public static final int SearchView_searchIcon = 1618;

    @StyleableRes
    public static final int SearchView_submitBackground = 1619;

    @StyleableRes
    public static final int SearchView_suggestionRowLayout = 1620;

    @StyleableRes
    public static final int SearchView_voiceIcon = 1621;

    /**
     * Spinner_ entries take 1622 to 1626.
     */
    @StyleableRes
    public static final int Spinner_android_dropDownWidth = 1622;

    @StyleableRes
    public static final int Spinner_android_entries = 1623;

    @StyleableRes
    public static final int Spinner_android_popupBackground = 1624;

    @StyleableRes
    public static final int Spinner_android_prompt = 1625;

    /**
     * Spinner_popupTheme is 1626; ActionBar_popupTheme is 1285, Toolbar_popupTheme is 1681 and
     * attr.popupTheme is 221.
     */
    @StyleableRes
    public static final int Spinner_popupTheme = 1626;

    /**
     * StateListDrawable_ entries take 1627 to 1632, each 317 above the
     * AnimatedStateListDrawableCompat_ entry with the same suffix.
     */
    @StyleableRes
    public static final int StateListDrawable_android_constantSize = 1627;

    @StyleableRes
    public static final int StateListDrawable_android_dither = 1628;

    @StyleableRes
    public static final int StateListDrawable_android_enterFadeDuration = 1629;

    @StyleableRes
    public static final int StateListDrawable_android_exitFadeDuration = 1630;

    @StyleableRes
    public static final int StateListDrawable_android_variablePadding = 1631;

    @StyleableRes
    public static final int StateListDrawable_android_visible = 1632;

    /**
     * The only StateListDrawableItem_ entry, 1633, unrelated to
     * AnimatedStateListDrawableItem_android_drawable at 1316.
     */
    @StyleableRes
    public static final int StateListDrawableItem_android_drawable = 1633;

    /**
     * SwitchCompat_ entries take 1634 to 1647.
     */
    @StyleableRes
    public static final int SwitchCompat_android_textOff = 1634;

    @StyleableRes
    public static final int SwitchCompat_android_textOn = 1635;

    @StyleableRes
    public static final int SwitchCompat_android_thumb = 1636;

    @StyleableRes
    public static final int SwitchCompat_showText = 1637;

    @StyleableRes
    public static final int SwitchCompat_splitTrack = 1638;

    @StyleableRes
    public static final int SwitchCompat_switchMinWidth = 1639;

    @StyleableRes
    public static final int SwitchCompat_switchPadding = 1640;

    @StyleableRes
    public static final int SwitchCompat_switchTextAppearance = 1641;

    @StyleableRes
    public static final int SwitchCompat_thumbTextPadding = 1642;

    @StyleableRes
    public static final int SwitchCompat_thumbTint = 1643;

    @StyleableRes
    public static final int SwitchCompat_thumbTintMode = 1644;

    /**
     * SwitchCompat_track is 1645 while attr.track is 299.
     */
    @StyleableRes
    public static final int SwitchCompat_track = 1645;

    @StyleableRes
    public static final int SwitchCompat_trackTint = 1646;

    @StyleableRes
    public static final int SwitchCompat_trackTintMode = 1647;

    /**
     * TextAppearance_ entries take 1648 to 1663.
     */
    @StyleableRes
    public static final int TextAppearance_android_fontFamily = 1648;

    @StyleableRes
    public static final int TextAppearance_android_shadowColor = 1649;

    @StyleableRes
    public static final int TextAppearance_android_shadowDx = 1650;

    @StyleableRes
    public static final int TextAppearance_android_shadowDy = 1651;

    @StyleableRes
    public static final int TextAppearance_android_shadowRadius = 1652;

    @StyleableRes
    public static final int TextAppearance_android_textColor = 1653;

    @StyleableRes
    public static final int TextAppearance_android_textColorHint = 1654;

    @StyleableRes
    public static final int TextAppearance_android_textColorLink = 1655;

    @StyleableRes
    public static final int TextAppearance_android_textFontWeight = 1656;

    @StyleableRes
    public static final int TextAppearance_android_textSize = 1657;

    @StyleableRes
    public static final int TextAppearance_android_textStyle = 1658;

    @StyleableRes
    public static final int TextAppearance_android_typeface = 1659;

    @StyleableRes
    public static final int TextAppearance_fontFamily = 1660;

    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 1661;

    /**
     * TextAppearance_textAllCaps is 1662; AppCompatTextView_textAllCaps is 1357 and
     * attr.textAllCaps is 262.
     */
    @StyleableRes
    public static final int TextAppearance_textAllCaps = 1662;

    @StyleableRes
    public static final int TextAppearance_textLocale = 1663;

    /**
     * Toolbar_ entries take 1664 to 1693.
     */
    @StyleableRes
    public static final int Toolbar_android_gravity = 1664;

    @StyleableRes
    public static final int Toolbar_android_minHeight = 1665;

    @StyleableRes
    public static final int Toolbar_buttonGravity = 1666;

    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 1667;

    @StyleableRes
    public static final int Toolbar_collapseIcon = 1668;

    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 1669;

    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 1670;

    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 1671;

    @StyleableRes
    public static final int Toolbar_contentInsetRight = 1672;

    @StyleableRes
    public static final int Toolbar_contentInsetStart = 1673;

    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation = 1674;

    @StyleableRes
    public static final int Toolbar_logo = 1675;

    @StyleableRes
    public static final int Toolbar_logoDescription = 1676;

    @StyleableRes
    public static final int Toolbar_maxButtonHeight = 1677;

    @StyleableRes
    public static final int Toolbar_menu = 1678;

    @StyleableRes
    public static final int Toolbar_navigationContentDescription = 1679;

    @StyleableRes
    public static final int Toolbar_navigationIcon = 1680;

    @StyleableRes
    public static final int Toolbar_popupTheme = 1681;

    @StyleableRes
    public static final int Toolbar_subtitle = 1682;

    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance = 1683;

    @StyleableRes
    public static final int Toolbar_subtitleTextColor = 1684;

    /**
     * Toolbar_title is 1685; ActionBar_title is 1290, attr.title is 284 and id.title is 806.
     */
    @StyleableRes
    public static final int Toolbar_title = 1685;

    @StyleableRes
    public static final int Toolbar_titleMargin = 1686;

    @StyleableRes
    public static final int Toolbar_titleMarginBottom = 1687;

    @StyleableRes
    public static final int Toolbar_titleMarginEnd = 1688;

    @StyleableRes
    public static final int Toolbar_titleMarginStart = 1689;

    @StyleableRes
    public static final int Toolbar_titleMarginTop = 1690;

    @StyleableRes
    public static final int Toolbar_titleMargins = 1691;

    @StyleableRes
    public static final int Toolbar_titleTextAppearance = 1692;

    @StyleableRes
    public static final int Toolbar_titleTextColor = 1693;

    /**
     * View_ entries take 1694 to 1698, followed by ViewBackgroundHelper_ at 1699 to 1701.
     */
    @StyleableRes
    public static final int View_android_focusable = 1694;

    @StyleableRes
    public static final int View_android_theme = 1695;

    @StyleableRes
    public static final int View_paddingEnd = 1696;

    @StyleableRes
    public static final int View_paddingStart = 1697;

    @StyleableRes
    public static final int View_theme = 1698;

    /**
     * ViewBackgroundHelper_ entries take 1699 to 1701; ViewBackgroundHelper_backgroundTint is 1700
     * while attr.backgroundTint is 80.
     */
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 1699;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 1700;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 1701;

    /**
     * ViewStubCompat_ entries take 1702 to 1704.
     */
    @StyleableRes
    public static final int ViewStubCompat_android_id = 1702;

    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 1703;

    /**
     * Highest value in the file, 1704; a new constant anywhere in R2 needs a number above this one
     * or a gap freed by renumbering, since every lower value is already taken.
     */
    @StyleableRes
    public static final int ViewStubCompat_android_layout = 1704;
  }
}
