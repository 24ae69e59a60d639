/*
 * Holds integer resource identifiers as compile-time constants, grouped into nested classes by
 * resource kind: arrays, theme attributes, booleans, colors, dimensions, drawables, view ids,
 * integers and strings. There are no methods, no instances and no mutable state, only literal
 * static final int fields. Each field carries the support annotation that matches its group, so
 * lint can flag an id handed to a parameter that expects another kind. Within every group the
 * values rise by exactly one in declaration order, and the nine groups use ranges that do not
 * overlap, so no two fields in the class share a value.
 */
package com.sollaro.ctms_drivers;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every field below is a static final int with a literal initializer, so Java treats it as a
 * compile-time constant. The compiler copies the number into each class that reads it, so changing
 * a value here has no effect on those readers until they are recompiled. Being constants, these
 * fields can also be used where Java demands constant expressions, such as annotation element
 * values and switch case labels, which a plain static int could not.
 */
public final class R2 {

    public static final class array {

        @ArrayRes
        public static final int bank_list = 2130903040;

        @ArrayRes
        public static final int compute_mode = 2130903041;

        @ArrayRes
        public static final int hour_list = 2130903042;

        @ArrayRes
        public static final int minute_list = 2130903043;

        @ArrayRes
        public static final int mode_transportation = 2130903044;

        @ArrayRes
        public static final int pay_type = 2130903045;

    }

    /**
     * 451 attribute ids, from actionBarDivider = 2130968576 to zxing_viewfinder_mask = 2130969026;
     * the difference is 450, so the run has no gaps. An attribute id names a theme or style slot
     * rather than a value, so reading what it holds goes through a theme or styled-attribute
     * lookup, not a direct resource fetch.
     */
    public static final class attr {

        @AttrRes
        public static final int actionBarDivider = 2130968576;

        @AttrRes
        public static final int actionBarItemBackground = 2130968577;

        @AttrRes
        public static final int actionBarPopupTheme = 2130968578;

        @AttrRes
        public static final int actionBarSize = 2130968579;

        @AttrRes
        public static final int actionBarSplitStyle = 2130968580;

        @AttrRes
        public static final int actionBarStyle = 2130968581;

        @AttrRes
        public static final int actionBarTabBarStyle = 2130968582;

        @AttrRes
        public static final int actionBarTabStyle = 2130968583;

        @AttrRes
        public static final int actionBarTabTextStyle = 2130968584;

        @AttrRes
        public static final int actionBarTheme = 2130968585;

        @AttrRes
        public static final int actionBarWidgetTheme = 2130968586;

        @AttrRes
        public static final int actionButtonStyle = 2130968587;

        @AttrRes
        public static final int actionDropDownStyle = 2130968588;

        @AttrRes
        public static final int actionLayout = 2130968589;

        @AttrRes
        public static final int actionMenuTextAppearance = 2130968590;

        @AttrRes
        public static final int actionMenuTextColor = 2130968591;

        @AttrRes
        public static final int actionModeBackground = 2130968592;

        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968593;

        @AttrRes
        public static final int actionModeCloseDrawable = 2130968594;

        @AttrRes
        public static final int actionModeCopyDrawable = 2130968595;

        @AttrRes
        public static final int actionModeCutDrawable = 2130968596;

        @AttrRes
        public static final int actionModeFindDrawable = 2130968597;

        @AttrRes
        public static final int actionModePasteDrawable = 2130968598;

        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968599;

        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968600;

        @AttrRes
        public static final int actionModeShareDrawable = 2130968601;

        @AttrRes
        public static final int actionModeSplitBackground = 2130968602;

        @AttrRes
        public static final int actionModeStyle = 2130968603;

        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968604;

        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968605;

        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968606;

        @AttrRes
        public static final int actionProviderClass = 2130968607;

        @AttrRes
        public static final int actionViewClass = 2130968608;

        @AttrRes
        public static final int activityChooserViewStyle = 2130968609;

        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968610;

        @AttrRes
        public static final int alertDialogCenterButtons = 2130968611;

        @AttrRes
        public static final int alertDialogStyle = 2130968612;

        @AttrRes
        public static final int alertDialogTheme = 2130968613;

        @AttrRes
        public static final int allowStacking = 2130968614;

        @AttrRes
        public static final int alpha = 2130968615;

        @AttrRes
        public static final int alphabeticModifiers = 2130968616;

        @AttrRes
        public static final int arrowHeadLength = 2130968617;

        @AttrRes
        public static final int arrowShaftLength = 2130968618;

        @AttrRes
        public static final int assetName = 2130968619;

        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968620;

        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968621;

        @AttrRes
        public static final int autoSizeMinTextSize = 2130968622;

        @AttrRes
        public static final int autoSizePresetSizes = 2130968623;

        @AttrRes
        public static final int autoSizeStepGranularity = 2130968624;

        @AttrRes
        public static final int autoSizeTextType = 2130968625;

        @AttrRes
        public static final int background = 2130968626;

        @AttrRes
        public static final int backgroundSplit = 2130968627;

        @AttrRes
        public static final int backgroundStacked = 2130968628;

        @AttrRes
        public static final int backgroundTint = 2130968629;

        @AttrRes
        public static final int backgroundTintMode = 2130968630;

        @AttrRes
        public static final int barLength = 2130968631;

        @AttrRes
        public static final int behavior_autoHide = 2130968632;

        @AttrRes
        public static final int behavior_hideable = 2130968633;

        @AttrRes
        public static final int behavior_overlapTop = 2130968634;

        @AttrRes
        public static final int behavior_peekHeight = 2130968635;

        @AttrRes
        public static final int behavior_skipCollapsed = 2130968636;

        @AttrRes
        public static final int borderWidth = 2130968637;

        @AttrRes
        public static final int borderlessButtonStyle = 2130968638;

        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968639;

        @AttrRes
        public static final int bottomSheetStyle = 2130968640;

        @AttrRes
        public static final int buttonBarButtonStyle = 2130968641;

        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968642;

        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968643;

        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968644;

        @AttrRes
        public static final int buttonBarStyle = 2130968645;

        @AttrRes
        public static final int buttonGravity = 2130968646;

        @AttrRes
        public static final int buttonPanelSideLayout = 2130968647;

        @AttrRes
        public static final int buttonStyle = 2130968648;

        @AttrRes
        public static final int buttonStyleSmall = 2130968649;

        @AttrRes
        public static final int buttonTint = 2130968650;

        @AttrRes
        public static final int buttonTintMode = 2130968651;

        @AttrRes
        public static final int checkboxStyle = 2130968652;

        @AttrRes
        public static final int checkedTextViewStyle = 2130968653;

        @AttrRes
        public static final int closeIcon = 2130968654;

        @AttrRes
        public static final int closeItemLayout = 2130968655;

        @AttrRes
        public static final int collapseContentDescription = 2130968656;

        @AttrRes
        public static final int collapseIcon = 2130968657;

        @AttrRes
        public static final int collapsedTitleGravity = 2130968658;

        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968659;

        /**
         * This int field shares its simple name with the nested class R2.color, but the two are
         * unrelated. Writing R2.attr.color gives the attribute id 2130968660, while R2.color is
         * the class that holds color resource ids.
         */
        @AttrRes
        public static final int color = 2130968660;

        /**
         * The same name appears as R2.color.colorAccent = 2131099692. This attr id (2130968661)
         * names a theme slot, while the color id names a concrete color resource, so swapping one
         * for the other gives a different, wrongly typed lookup. The pairs colorPrimary and
         * colorPrimaryDark differ between the two groups in the same way.
         */
        @AttrRes
        public static final int colorAccent = 2130968661;

        @AttrRes
        public static final int colorBackgroundFloating = 2130968662;

        @AttrRes
        public static final int colorButtonNormal = 2130968663;

        @AttrRes
        public static final int colorControlActivated = 2130968664;

        @AttrRes
        public static final int colorControlHighlight = 2130968665;

        @AttrRes
        public static final int colorControlNormal = 2130968666;

        @AttrRes
        public static final int colorError = 2130968667;

        @AttrRes
        public static final int colorPrimary = 2130968668;

        @AttrRes
        public static final int colorPrimaryDark = 2130968669;

        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968670;

        @AttrRes
        public static final int commitIcon = 2130968671;

        @AttrRes
        public static final int constraintSet = 2130968672;

        @AttrRes
        public static final int contentDescription = 2130968673;

        @AttrRes
        public static final int contentInsetEnd = 2130968674;

        @AttrRes
        public static final int contentInsetEndWithActions = 2130968675;

        @AttrRes
        public static final int contentInsetLeft = 2130968676;

        @AttrRes
        public static final int contentInsetRight = 2130968677;

        @AttrRes
        public static final int contentInsetStart = 2130968678;

        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968679;

        @AttrRes
        public static final int contentScrim = 2130968680;

        @AttrRes
        public static final int controlBackground = 2130968681;

        @AttrRes
        public static final int counterEnabled = 2130968682;

        @AttrRes
        public static final int counterMaxLength = 2130968683;

        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968684;

        @AttrRes
        public static final int counterTextAppearance = 2130968685;

        @AttrRes
        public static final int customNavigationLayout = 2130968686;

        @AttrRes
        public static final int defaultQueryHint = 2130968687;

        @AttrRes
        public static final int dialogPreferredPadding = 2130968688;

        @AttrRes
        public static final int dialogTheme = 2130968689;

        @AttrRes
        public static final int displayOptions = 2130968690;

        @AttrRes
        public static final int divider = 2130968691;

        @AttrRes
        public static final int dividerHorizontal = 2130968692;

        @AttrRes
        public static final int dividerPadding = 2130968693;

        @AttrRes
        public static final int dividerVertical = 2130968694;

        @AttrRes
        public static final int drawableSize = 2130968695;

        @AttrRes
        public static final int drawerArrowStyle = 2130968696;

        @AttrRes
        public static final int dropDownListViewStyle = 2130968697;

        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968698;

        @AttrRes
        public static final int editTextBackground = 2130968699;

        @AttrRes
        public static final int editTextColor = 2130968700;

        @AttrRes
        public static final int editTextStyle = 2130968701;

        @AttrRes
        public static final int elevation = 2130968702;

        @AttrRes
        public static final int errorEnabled = 2130968703;

        @AttrRes
        public static final int errorTextAppearance = 2130968704;

        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968705;

        @AttrRes
        public static final int expanded = 2130968706;

        @AttrRes
        public static final int expandedTitleGravity = 2130968707;

        @AttrRes
        public static final int expandedTitleMargin = 2130968708;

        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968709;

        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968710;

        @AttrRes
        public static final int expandedTitleMarginStart = 2130968711;

        @AttrRes
        public static final int expandedTitleMarginTop = 2130968712;

        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968713;

        @AttrRes
        public static final int fabSize = 2130968714;

        @AttrRes
        public static final int fastScrollEnabled = 2130968715;

        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968716;

        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968717;

        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968718;

        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968719;

        @AttrRes
        public static final int font = 2130968720;

        @AttrRes
        public static final int fontFamily = 2130968721;

        @AttrRes
        public static final int fontProviderAuthority = 2130968722;

        @AttrRes
        public static final int fontProviderCerts = 2130968723;

        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968724;

        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968725;

        @AttrRes
        public static final int fontProviderPackage = 2130968726;

        @AttrRes
        public static final int fontProviderQuery = 2130968727;

        @AttrRes
        public static final int fontStyle = 2130968728;

        @AttrRes
        public static final int fontWeight = 2130968729;

        @AttrRes
        public static final int foregroundInsidePadding = 2130968730;

        @AttrRes
        public static final int gapBetweenBars = 2130968731;

        @AttrRes
        public static final int goIcon = 2130968732;

        @AttrRes
        public static final int headerLayout = 2130968733;

        @AttrRes
        public static final int height = 2130968734;

        @AttrRes
        public static final int hideOnContentScroll = 2130968735;

        @AttrRes
        public static final int hintAnimationEnabled = 2130968736;

        @AttrRes
        public static final int hintEnabled = 2130968737;

        @AttrRes
        public static final int hintTextAppearance = 2130968738;

        @AttrRes
        public static final int homeAsUpIndicator = 2130968739;

        @AttrRes
        public static final int homeLayout = 2130968740;

        @AttrRes
        public static final int icon = 2130968741;

        @AttrRes
        public static final int iconTint = 2130968742;

        @AttrRes
        public static final int iconTintMode = 2130968743;

        @AttrRes
        public static final int iconifiedByDefault = 2130968744;

        @AttrRes
        public static final int imageButtonStyle = 2130968745;

        @AttrRes
        public static final int indeterminateProgressStyle = 2130968746;

        @AttrRes
        public static final int initialActivityCount = 2130968747;

        @AttrRes
        public static final int insetForeground = 2130968748;

        @AttrRes
        public static final int isLightTheme = 2130968749;

        @AttrRes
        public static final int itemBackground = 2130968750;

        @AttrRes
        public static final int itemIconTint = 2130968751;

        @AttrRes
        public static final int itemPadding = 2130968752;

        @AttrRes
        public static final int itemTextAppearance = 2130968753;

        @AttrRes
        public static final int itemTextColor = 2130968754;

        @AttrRes
        public static final int keylines = 2130968755;

        @AttrRes
        public static final int layout = 2130968756;

        @AttrRes
        public static final int layoutManager = 2130968757;

        @AttrRes
        public static final int layout_anchor = 2130968758;

        @AttrRes
        public static final int layout_anchorGravity = 2130968759;

        @AttrRes
        public static final int layout_behavior = 2130968760;

        @AttrRes
        public static final int layout_collapseMode = 2130968761;

        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130968762;

        @AttrRes
        public static final int layout_constraintBaseline_creator = 2130968763;

        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 2130968764;

        @AttrRes
        public static final int layout_constraintBottom_creator = 2130968765;

        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 2130968766;

        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 2130968767;

        @AttrRes
        public static final int layout_constraintDimensionRatio = 2130968768;

        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 2130968769;

        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 2130968770;

        @AttrRes
        public static final int layout_constraintGuide_begin = 2130968771;

        @AttrRes
        public static final int layout_constraintGuide_end = 2130968772;

        @AttrRes
        public static final int layout_constraintGuide_percent = 2130968773;

        @AttrRes
        public static final int layout_constraintHeight_default = 2130968774;

        @AttrRes
        public static final int layout_constraintHeight_max = 2130968775;

        @AttrRes
        public static final int layout_constraintHeight_min = 2130968776;

        @AttrRes
        public static final int layout_constraintHorizontal_bias = 2130968777;

        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 2130968778;

        @AttrRes
        public static final int layout_constraintHorizontal_weight = 2130968779;

        @AttrRes
        public static final int layout_constraintLeft_creator = 2130968780;

        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 2130968781;

        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 2130968782;

        @AttrRes
        public static final int layout_constraintRight_creator = 2130968783;

        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 2130968784;

        @AttrRes
        public static final int layout_constraintRight_toRightOf = 2130968785;

        @AttrRes
        public static final int layout_constraintStart_toEndOf = 2130968786;

        @AttrRes
        public static final int layout_constraintStart_toStartOf = 2130968787;

        @AttrRes
        public static final int layout_constraintTop_creator = 2130968788;

        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 2130968789;

        @AttrRes
        public static final int layout_constraintTop_toTopOf = 2130968790;

        @AttrRes
        public static final int layout_constraintVertical_bias = 2130968791;

        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 2130968792;

        @AttrRes
        public static final int layout_constraintVertical_weight = 2130968793;

        @AttrRes
        public static final int layout_constraintWidth_default = 2130968794;

        @AttrRes
        public static final int layout_constraintWidth_max = 2130968795;

        @AttrRes
        public static final int layout_constraintWidth_min = 2130968796;

        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968797;

        @AttrRes
        public static final int layout_editor_absoluteX = 2130968798;

        @AttrRes
        public static final int layout_editor_absoluteY = 2130968799;

        @AttrRes
        public static final int layout_goneMarginBottom = 2130968800;

        @AttrRes
        public static final int layout_goneMarginEnd = 2130968801;

        @AttrRes
        public static final int layout_goneMarginLeft = 2130968802;

        @AttrRes
        public static final int layout_goneMarginRight = 2130968803;

        @AttrRes
        public static final int layout_goneMarginStart = 2130968804;

        @AttrRes
        public static final int layout_goneMarginTop = 2130968805;

        @AttrRes
        public static final int layout_insetEdge = 2130968806;

        @AttrRes
        public static final int layout_keyline = 2130968807;

        @AttrRes
        public static final int layout_optimizationLevel = 2130968808;

        @AttrRes
        public static final int layout_scrollFlags = 2130968809;

        @AttrRes
        public static final int layout_scrollInterpolator = 2130968810;

        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968811;

        @AttrRes
        public static final int listDividerAlertDialog = 2130968812;

        @AttrRes
        public static final int listItemLayout = 2130968813;

        @AttrRes
        public static final int listLayout = 2130968814;

        @AttrRes
        public static final int listMenuViewStyle = 2130968815;

        @AttrRes
        public static final int listPopupWindowStyle = 2130968816;

        @AttrRes
        public static final int listPreferredItemHeight = 2130968817;

        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968818;

        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968819;

        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968820;

        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968821;

        @AttrRes
        public static final int loading_renderer = 2130968822;

        @AttrRes
        public static final int logo = 2130968823;

        @AttrRes
        public static final int logoDescription = 2130968824;

        @AttrRes
        public static final int maxActionInlineWidth = 2130968825;

        @AttrRes
        public static final int maxButtonHeight = 2130968826;

        @AttrRes
        public static final int measureWithLargestChild = 2130968827;

        @AttrRes
        public static final int menu = 2130968828;

        @AttrRes
        public static final int multiChoiceItemLayout = 2130968829;

        @AttrRes
        public static final int navigationContentDescription = 2130968830;

        @AttrRes
        public static final int navigationIcon = 2130968831;

        @AttrRes
        public static final int navigationMode = 2130968832;

        @AttrRes
        public static final int numericModifiers = 2130968833;

        @AttrRes
        public static final int overlapAnchor = 2130968834;

        @AttrRes
        public static final int paddingBottomNoButtons = 2130968835;

        @AttrRes
        public static final int paddingEnd = 2130968836;

        @AttrRes
        public static final int paddingStart = 2130968837;

        @AttrRes
        public static final int paddingTopNoTitle = 2130968838;

        @AttrRes
        public static final int panEnabled = 2130968839;

        @AttrRes
        public static final int panelBackground = 2130968840;

        @AttrRes
        public static final int panelMenuListTheme = 2130968841;

        @AttrRes
        public static final int panelMenuListWidth = 2130968842;

        @AttrRes
        public static final int passwordToggleContentDescription = 2130968843;

        @AttrRes
        public static final int passwordToggleDrawable = 2130968844;

        @AttrRes
        public static final int passwordToggleEnabled = 2130968845;

        @AttrRes
        public static final int passwordToggleTint = 2130968846;

        @AttrRes
        public static final int passwordToggleTintMode = 2130968847;

        @AttrRes
        public static final int picture_ac_preview_bottom_bg = 2130968848;

        @AttrRes
        public static final int picture_ac_preview_complete_textColor = 2130968849;

        @AttrRes
        public static final int picture_ac_preview_title_bg = 2130968850;

        @AttrRes
        public static final int picture_ac_preview_title_textColor = 2130968851;

        @AttrRes
        public static final int picture_arrow_down_icon = 2130968852;

        @AttrRes
        public static final int picture_arrow_up_icon = 2130968853;

        @AttrRes
        public static final int picture_bottom_bg = 2130968854;

        @AttrRes
        public static final int picture_checked_style = 2130968855;

        @AttrRes
        public static final int picture_complete_textColor = 2130968856;

        @AttrRes
        public static final int picture_crop_status_color = 2130968857;

        @AttrRes
        public static final int picture_crop_title_color = 2130968858;

        @AttrRes
        public static final int picture_crop_toolbar_bg = 2130968859;

        @AttrRes
        public static final int picture_folder_checked_dot = 2130968860;

        @AttrRes
        public static final int picture_leftBack_icon = 2130968861;

        @AttrRes
        public static final int picture_num_style = 2130968862;

        @AttrRes
        public static final int picture_preview_leftBack_icon = 2130968863;

        @AttrRes
        public static final int picture_preview_textColor = 2130968864;

        @AttrRes
        public static final int picture_right_textColor = 2130968865;

        @AttrRes
        public static final int picture_status_color = 2130968866;

        @AttrRes
        public static final int picture_statusFontColor = 2130968867;

        @AttrRes
        public static final int picture_style_checkNumMode = 2130968868;

        @AttrRes
        public static final int picture_style_numComplete = 2130968869;

        @AttrRes
        public static final int picture_title_textColor = 2130968870;

        @AttrRes
        public static final int popupMenuStyle = 2130968871;

        @AttrRes
        public static final int popupTheme = 2130968872;

        @AttrRes
        public static final int popupWindowStyle = 2130968873;

        @AttrRes
        public static final int preserveIconSpacing = 2130968874;

        @AttrRes
        public static final int pressedTranslationZ = 2130968875;

        @AttrRes
        public static final int progressBarPadding = 2130968876;

        @AttrRes
        public static final int progressBarStyle = 2130968877;

        @AttrRes
        public static final int queryBackground = 2130968878;

        @AttrRes
        public static final int queryHint = 2130968879;

        @AttrRes
        public static final int quickScaleEnabled = 2130968880;

        @AttrRes
        public static final int radioButtonStyle = 2130968881;

        @AttrRes
        public static final int ratingBarStyle = 2130968882;

        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968883;

        @AttrRes
        public static final int ratingBarStyleSmall = 2130968884;

        @AttrRes
        public static final int reverseLayout = 2130968885;

        @AttrRes
        public static final int rippleColor = 2130968886;

        @AttrRes
        public static final int scrimAnimationDuration = 2130968887;

        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968888;

        @AttrRes
        public static final int searchHintIcon = 2130968889;

        @AttrRes
        public static final int searchIcon = 2130968890;

        @AttrRes
        public static final int searchViewStyle = 2130968891;

        @AttrRes
        public static final int seekBarStyle = 2130968892;

        @AttrRes
        public static final int selectableItemBackground = 2130968893;

        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968894;

        @AttrRes
        public static final int showAsAction = 2130968895;

        @AttrRes
        public static final int showDividers = 2130968896;

        @AttrRes
        public static final int showText = 2130968897;

        @AttrRes
        public static final int showTitle = 2130968898;

        @AttrRes
        public static final int singleChoiceItemLayout = 2130968899;

        @AttrRes
        public static final int spanCount = 2130968900;

        @AttrRes
        public static final int spinBars = 2130968901;

        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968902;

        @AttrRes
        public static final int spinnerStyle = 2130968903;

        @AttrRes
        public static final int splitTrack = 2130968904;

        @AttrRes
        public static final int src = 2130968905;

        @AttrRes
        public static final int srcCompat = 2130968906;

        @AttrRes
        public static final int stackFromEnd = 2130968907;

        @AttrRes
        public static final int state_above_anchor = 2130968908;

        @AttrRes
        public static final int state_collapsed = 2130968909;

        @AttrRes
        public static final int state_collapsible = 2130968910;

        @AttrRes
        public static final int statusBarBackground = 2130968911;

        @AttrRes
        public static final int statusBarScrim = 2130968912;

        @AttrRes
        public static final int subMenuArrow = 2130968913;

        @AttrRes
        public static final int submitBackground = 2130968914;

        @AttrRes
        public static final int subtitle = 2130968915;

        @AttrRes
        public static final int subtitleTextAppearance = 2130968916;

        @AttrRes
        public static final int subtitleTextColor = 2130968917;

        @AttrRes
        public static final int subtitleTextStyle = 2130968918;

        @AttrRes
        public static final int suggestionRowLayout = 2130968919;

        @AttrRes
        public static final int switchMinWidth = 2130968920;

        @AttrRes
        public static final int switchPadding = 2130968921;

        @AttrRes
        public static final int switchStyle = 2130968922;

        @AttrRes
        public static final int switchTextAppearance = 2130968923;

        @AttrRes
        public static final int tabBackground = 2130968924;

        @AttrRes
        public static final int tabContentStart = 2130968925;

        @AttrRes
        public static final int tabGravity = 2130968926;

        @AttrRes
        public static final int tabIndicatorColor = 2130968927;

        @AttrRes
        public static final int tabIndicatorHeight = 2130968928;

        @AttrRes
        public static final int tabMaxWidth = 2130968929;

        @AttrRes
        public static final int tabMinWidth = 2130968930;

        @AttrRes
        public static final int tabMode = 2130968931;

        @AttrRes
        public static final int tabPadding = 2130968932;

        @AttrRes
        public static final int tabPaddingBottom = 2130968933;

        @AttrRes
        public static final int tabPaddingEnd = 2130968934;

        @AttrRes
        public static final int tabPaddingStart = 2130968935;

        @AttrRes
        public static final int tabPaddingTop = 2130968936;

        @AttrRes
        public static final int tabSelectedTextColor = 2130968937;

        @AttrRes
        public static final int tabTextAppearance = 2130968938;

        @AttrRes
        public static final int tabTextColor = 2130968939;

        @AttrRes
        public static final int textAllCaps = 2130968940;

        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968941;

        @AttrRes
        public static final int textAppearanceListItem = 2130968942;

        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130968943;

        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968944;

        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968945;

        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968946;

        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968947;

        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968948;

        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968949;

        @AttrRes
        public static final int textColorError = 2130968950;

        @AttrRes
        public static final int textColorSearchUrl = 2130968951;

        @AttrRes
        public static final int theme = 2130968952;

        @AttrRes
        public static final int thickness = 2130968953;

        @AttrRes
        public static final int thumbTextPadding = 2130968954;

        @AttrRes
        public static final int thumbTint = 2130968955;

        @AttrRes
        public static final int thumbTintMode = 2130968956;

        @AttrRes
        public static final int tickMark = 2130968957;

        @AttrRes
        public static final int tickMarkTint = 2130968958;

        @AttrRes
        public static final int tickMarkTintMode = 2130968959;

        @AttrRes
        public static final int tileBackgroundColor = 2130968960;

        @AttrRes
        public static final int tint = 2130968961;

        @AttrRes
        public static final int tintMode = 2130968962;

        /**
         * R2.id.title = 2131296679 shares this name, so a bare title is ambiguous; qualify it with
         * attr or id to pick the theme attribute or the view id.
         */
        @AttrRes
        public static final int title = 2130968963;

        @AttrRes
        public static final int titleEnabled = 2130968964;

        @AttrRes
        public static final int titleMargin = 2130968965;

        @AttrRes
        public static final int titleMarginBottom = 2130968966;

        @AttrRes
        public static final int titleMarginEnd = 2130968967;

        @AttrRes
        public static final int titleMarginStart = 2130968968;

        @AttrRes
        public static final int titleMarginTop = 2130968969;

        @AttrRes
        public static final int titleMargins = 2130968970;

        @AttrRes
        public static final int titleTextAppearance = 2130968971;

        @AttrRes
        public static final int titleTextColor = 2130968972;

        @AttrRes
        public static final int titleTextStyle = 2130968973;

        @AttrRes
        public static final int toolbarId = 2130968974;

        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968975;

        @AttrRes
        public static final int toolbarStyle = 2130968976;

        @AttrRes
        public static final int tooltipForegroundColor = 2130968977;

        @AttrRes
        public static final int tooltipFrameBackground = 2130968978;

        @AttrRes
        public static final int tooltipText = 2130968979;

        /**
         * R2.drawable.track = 2131230925 has the same name but a different value. Code that calls
         * a drawable loader must use the drawable one, not this attribute id 2130968980.
         */
        @AttrRes
        public static final int track = 2130968980;

        @AttrRes
        public static final int trackTint = 2130968981;

        @AttrRes
        public static final int trackTintMode = 2130968982;

        @AttrRes
        public static final int ucrop_artv_ratio_title = 2130968983;

        @AttrRes
        public static final int ucrop_artv_ratio_x = 2130968984;

        @AttrRes
        public static final int ucrop_artv_ratio_y = 2130968985;

        @AttrRes
        public static final int ucrop_aspect_ratio_x = 2130968986;

        @AttrRes
        public static final int ucrop_aspect_ratio_y = 2130968987;

        @AttrRes
        public static final int ucrop_circle_dimmed_layer = 2130968988;

        @AttrRes
        public static final int ucrop_dimmed_color = 2130968989;

        @AttrRes
        public static final int ucrop_frame_color = 2130968990;

        @AttrRes
        public static final int ucrop_frame_stroke_size = 2130968991;

        @AttrRes
        public static final int ucrop_grid_color = 2130968992;

        @AttrRes
        public static final int ucrop_grid_column_count = 2130968993;

        @AttrRes
        public static final int ucrop_grid_row_count = 2130968994;

        @AttrRes
        public static final int ucrop_grid_stroke_size = 2130968995;

        @AttrRes
        public static final int ucrop_show_frame = 2130968996;

        @AttrRes
        public static final int ucrop_show_grid = 2130968997;

        @AttrRes
        public static final int ucrop_show_oval_crop_frame = 2130968998;

        @AttrRes
        public static final int useCompatPadding = 2130968999;

        @AttrRes
        public static final int voiceIcon = 2130969000;

        @AttrRes
        public static final int wheelview_dividerColor = 2130969001;

        @AttrRes
        public static final int wheelview_gravity = 2130969002;

        @AttrRes
        public static final int wheelview_lineSpacingMultiplier = 2130969003;

        @AttrRes
        public static final int wheelview_textColorCenter = 2130969004;

        @AttrRes
        public static final int wheelview_textColorOut = 2130969005;

        @AttrRes
        public static final int wheelview_textSize = 2130969006;

        @AttrRes
        public static final int windowActionBar = 2130969007;

        @AttrRes
        public static final int windowActionBarOverlay = 2130969008;

        @AttrRes
        public static final int windowActionModeOverlay = 2130969009;

        @AttrRes
        public static final int windowFixedHeightMajor = 2130969010;

        @AttrRes
        public static final int windowFixedHeightMinor = 2130969011;

        @AttrRes
        public static final int windowFixedWidthMajor = 2130969012;

        @AttrRes
        public static final int windowFixedWidthMinor = 2130969013;

        @AttrRes
        public static final int windowMinWidthMajor = 2130969014;

        @AttrRes
        public static final int windowMinWidthMinor = 2130969015;

        @AttrRes
        public static final int windowNoTitle = 2130969016;

        @AttrRes
        public static final int zoomEnabled = 2130969017;

        @AttrRes
        public static final int zxing_framing_rect_height = 2130969018;

        @AttrRes
        public static final int zxing_framing_rect_width = 2130969019;

        /**
         * This name is also declared in R2.color (2131099806) and R2.id (2131296919). The three
         * values differ, so the group prefix decides which resource is meant.
         */
        @AttrRes
        public static final int zxing_possible_result_points = 2130969020;

        @AttrRes
        public static final int zxing_preview_scaling_strategy = 2130969021;

        @AttrRes
        public static final int zxing_result_view = 2130969022;

        @AttrRes
        public static final int zxing_scanner_layout = 2130969023;

        @AttrRes
        public static final int zxing_use_texture_view = 2130969024;

        @AttrRes
        public static final int zxing_viewfinder_laser = 2130969025;

        @AttrRes
        public static final int zxing_viewfinder_mask = 2130969026;

    }

    public static final class bool {

        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034112;

        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034113;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;

        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034115;

        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034116;

    }

    public static final class color {

        @ColorRes
        public static final int DeepSkyBlue = 2131099648;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;

        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;

        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;

        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;

        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;

        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;

        @ColorRes
        public static final int abc_search_url_text = 2131099661;

        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;

        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;

        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;

        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;

        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;

        @ColorRes
        public static final int abc_tint_default = 2131099668;

        @ColorRes
        public static final int abc_tint_edittext = 2131099669;

        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;

        @ColorRes
        public static final int abc_tint_spinner = 2131099671;

        @ColorRes
        public static final int abc_tint_switch_track = 2131099672;

        @ColorRes
        public static final int accent_material_dark = 2131099673;

        @ColorRes
        public static final int accent_material_light = 2131099674;

        @ColorRes
        public static final int backgroundColor = 2131099675;

        @ColorRes
        public static final int background_floating_material_dark = 2131099676;

        @ColorRes
        public static final int background_floating_material_light = 2131099677;

        @ColorRes
        public static final int background_material_dark = 2131099678;

        @ColorRes
        public static final int background_material_light = 2131099679;

        @ColorRes
        public static final int bar_grey = 2131099680;

        @ColorRes
        public static final int bar_grey_90 = 2131099681;

        @ColorRes
        public static final int black = 2131099682;

        @ColorRes
        public static final int blue = 2131099683;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099684;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099685;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099686;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099687;

        @ColorRes
        public static final int bright_foreground_material_dark = 2131099688;

        @ColorRes
        public static final int bright_foreground_material_light = 2131099689;

        @ColorRes
        public static final int button_material_dark = 2131099690;

        @ColorRes
        public static final int button_material_light = 2131099691;

        /**
         * These three ids (2131099692 to 2131099694) are color resources and are distinct from the
         * like-named theme attribute ids in R2.attr (2130968661, 2130968668, 2130968669).
         */
        @ColorRes
        public static final int colorAccent = 2131099692;

        @ColorRes
        public static final int colorPrimary = 2131099693;

        @ColorRes
        public static final int colorPrimaryDark = 2131099694;

        @ColorRes
        public static final int color_4d = 2131099695;

        @ColorRes
        public static final int color_53 = 2131099696;

        @ColorRes
        public static final int color_69 = 2131099697;

        @ColorRes
        public static final int color_f0 = 2131099698;

        @ColorRes
        public static final int color_f2 = 2131099699;

        @ColorRes
        public static final int color_fa = 2131099700;

        @ColorRes
        public static final int color_orange = 2131099701;

        @ColorRes
        public static final int defaulterColor = 2131099702;

        @ColorRes
        public static final int defaulterColor_press = 2131099703;

        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099704;

        @ColorRes
        public static final int design_error = 2131099705;

        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099706;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099707;

        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099708;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099709;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099710;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099711;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099712;

        @ColorRes
        public static final int design_snackbar_background_color = 2131099713;

        @ColorRes
        public static final int design_tint_password_toggle = 2131099714;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099715;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099716;

        @ColorRes
        public static final int dim_foreground_material_dark = 2131099717;

        @ColorRes
        public static final int dim_foreground_material_light = 2131099718;

        @ColorRes
        public static final int error_color_material = 2131099719;

        @ColorRes
        public static final int foreground_material_dark = 2131099720;

        @ColorRes
        public static final int foreground_material_light = 2131099721;

        @ColorRes
        public static final int grey = 2131099722;

        @ColorRes
        public static final int highlighted_text_material_dark = 2131099723;

        @ColorRes
        public static final int highlighted_text_material_light = 2131099724;

        @ColorRes
        public static final int image_overlay_false = 2131099725;

        @ColorRes
        public static final int image_overlay_true = 2131099726;

        @ColorRes
        public static final int line = 2131099727;

        @ColorRes
        public static final int line_color = 2131099728;

        @ColorRes
        public static final int material_blue_grey_800 = 2131099729;

        @ColorRes
        public static final int material_blue_grey_900 = 2131099730;

        @ColorRes
        public static final int material_blue_grey_950 = 2131099731;

        @ColorRes
        public static final int material_deep_teal_200 = 2131099732;

        @ColorRes
        public static final int material_deep_teal_500 = 2131099733;

        @ColorRes
        public static final int material_grey_100 = 2131099734;

        @ColorRes
        public static final int material_grey_300 = 2131099735;

        @ColorRes
        public static final int material_grey_50 = 2131099736;

        @ColorRes
        public static final int material_grey_600 = 2131099737;

        @ColorRes
        public static final int material_grey_800 = 2131099738;

        @ColorRes
        public static final int material_grey_850 = 2131099739;

        @ColorRes
        public static final int material_grey_900 = 2131099740;

        @ColorRes
        public static final int notification_action_color_filter = 2131099741;

        @ColorRes
        public static final int notification_icon_bg_color = 2131099742;

        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099743;

        @ColorRes
        public static final int orange = 2131099744;

        @ColorRes
        public static final int pickerview_bgColor_default = 2131099745;

        @ColorRes
        public static final int pickerview_bgColor_overlay = 2131099746;

        @ColorRes
        public static final int pickerview_bg_topbar = 2131099747;

        @ColorRes
        public static final int pickerview_timebtn_nor = 2131099748;

        @ColorRes
        public static final int pickerview_timebtn_pre = 2131099749;

        @ColorRes
        public static final int pickerview_topbar_title = 2131099750;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 2131099751;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 2131099752;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 2131099753;

        @ColorRes
        public static final int picture_list_text_color = 2131099754;

        @ColorRes
        public static final int picture_preview_text_color = 2131099755;

        @ColorRes
        public static final int primary_dark_material_dark = 2131099756;

        @ColorRes
        public static final int primary_dark_material_light = 2131099757;

        @ColorRes
        public static final int primary_material_dark = 2131099758;

        @ColorRes
        public static final int primary_material_light = 2131099759;

        @ColorRes
        public static final int primary_text_default_material_dark = 2131099760;

        @ColorRes
        public static final int primary_text_default_material_light = 2131099761;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099762;

        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099763;

        @ColorRes
        public static final int red = 2131099764;

        @ColorRes
        public static final int ripple_material_dark = 2131099765;

        @ColorRes
        public static final int ripple_material_light = 2131099766;

        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099767;

        @ColorRes
        public static final int secondary_text_default_material_light = 2131099768;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099769;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099770;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099771;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099772;

        @ColorRes
        public static final int switch_thumb_material_dark = 2131099773;

        @ColorRes
        public static final int switch_thumb_material_light = 2131099774;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099775;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099776;

        @ColorRes
        public static final int tab_color_false = 2131099777;

        @ColorRes
        public static final int tab_color_true = 2131099778;

        @ColorRes
        public static final int tooltip_background_dark = 2131099779;

        @ColorRes
        public static final int tooltip_background_light = 2131099780;

        @ColorRes
        public static final int transparent = 2131099781;

        @ColorRes
        public static final int transparent_db = 2131099782;

        @ColorRes
        public static final int transparent_white = 2131099783;

        @ColorRes
        public static final int ucrop_color_crop_background = 2131099784;

        @ColorRes
        public static final int ucrop_color_default_crop_frame = 2131099785;

        @ColorRes
        public static final int ucrop_color_default_crop_grid = 2131099786;

        @ColorRes
        public static final int ucrop_color_default_dimmed = 2131099787;

        @ColorRes
        public static final int ucrop_color_default_logo = 2131099788;

        @ColorRes
        public static final int ucrop_color_grey = 2131099789;

        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 2131099790;

        @ColorRes
        public static final int ucrop_color_statusbar = 2131099791;

        @ColorRes
        public static final int ucrop_color_toolbar = 2131099792;

        @ColorRes
        public static final int ucrop_color_toolbar_widget = 2131099793;

        @ColorRes
        public static final int ucrop_color_widget = 2131099794;

        @ColorRes
        public static final int ucrop_color_widget_active = 2131099795;

        @ColorRes
        public static final int ucrop_color_widget_background = 2131099796;

        @ColorRes
        public static final int ucrop_color_widget_text = 2131099797;

        @ColorRes
        public static final int ucrop_scale_text_view_selector = 2131099798;

        @ColorRes
        public static final int white = 2131099799;

        @ColorRes
        public static final int yellowNormal = 2131099800;

        @ColorRes
        public static final int yellowPress = 2131099801;

        @ColorRes
        public static final int zxing_custom_possible_result_points = 2131099802;

        @ColorRes
        public static final int zxing_custom_result_view = 2131099803;

        @ColorRes
        public static final int zxing_custom_viewfinder_laser = 2131099804;

        @ColorRes
        public static final int zxing_custom_viewfinder_mask = 2131099805;

        @ColorRes
        public static final int zxing_possible_result_points = 2131099806;

        @ColorRes
        public static final int zxing_result_view = 2131099807;

        @ColorRes
        public static final int zxing_status_text = 2131099808;

        @ColorRes
        public static final int zxing_transparent = 2131099809;

        @ColorRes
        public static final int zxing_viewfinder_laser = 2131099810;

        @ColorRes
        public static final int zxing_viewfinder_mask = 2131099811;

    }

    public static final class dimen {

        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131165184;

        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131165185;

        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131165186;

        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131165187;

        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131165188;

        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131165189;

        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165190;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131165191;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131165192;

        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131165193;

        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131165194;

        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131165195;

        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;

        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;

        @DimenRes
        public static final int abc_action_button_min_height_material = 2131165198;

        @DimenRes
        public static final int abc_action_button_min_width_material = 2131165199;

        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131165200;

        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131165201;

        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131165202;

        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131165203;

        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131165204;

        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131165205;

        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131165206;

        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131165207;

        @DimenRes
        public static final int abc_control_corner_material = 2131165208;

        @DimenRes
        public static final int abc_control_inset_material = 2131165209;

        @DimenRes
        public static final int abc_control_padding_material = 2131165210;

        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131165211;

        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131165212;

        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131165213;

        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131165214;

        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165215;

        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131165216;

        @DimenRes
        public static final int abc_dialog_min_width_major = 2131165217;

        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131165218;

        @DimenRes
        public static final int abc_dialog_padding_material = 2131165219;

        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131165220;

        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131165221;

        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131165222;

        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131165223;

        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131165224;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131165225;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131165226;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131165227;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131165228;

        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131165229;

        @DimenRes
        public static final int abc_floating_window_z = 2131165230;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131165231;

        @DimenRes
        public static final int abc_panel_menu_list_width = 2131165232;

        @DimenRes
        public static final int abc_progress_bar_height_material = 2131165233;

        @DimenRes
        public static final int abc_search_view_preferred_height = 2131165234;

        @DimenRes
        public static final int abc_search_view_preferred_width = 2131165235;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131165236;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131165237;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131165238;

        @DimenRes
        public static final int abc_switch_padding = 2131165239;

        @DimenRes
        public static final int abc_text_size_body_1_material = 2131165240;

        @DimenRes
        public static final int abc_text_size_body_2_material = 2131165241;

        @DimenRes
        public static final int abc_text_size_button_material = 2131165242;

        @DimenRes
        public static final int abc_text_size_caption_material = 2131165243;

        @DimenRes
        public static final int abc_text_size_display_1_material = 2131165244;

        @DimenRes
        public static final int abc_text_size_display_2_material = 2131165245;

        @DimenRes
        public static final int abc_text_size_display_3_material = 2131165246;

        @DimenRes
        public static final int abc_text_size_display_4_material = 2131165247;

        @DimenRes
        public static final int abc_text_size_headline_material = 2131165248;

        @DimenRes
        public static final int abc_text_size_large_material = 2131165249;

        @DimenRes
        public static final int abc_text_size_medium_material = 2131165250;

        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131165251;

        @DimenRes
        public static final int abc_text_size_menu_material = 2131165252;

        @DimenRes
        public static final int abc_text_size_small_material = 2131165253;

        @DimenRes
        public static final int abc_text_size_subhead_material = 2131165254;

        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131165255;

        @DimenRes
        public static final int abc_text_size_title_material = 2131165256;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131165257;

        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131165258;

        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131165259;

        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131165260;

        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131165261;

        @DimenRes
        public static final int compat_control_corner_material = 2131165262;

        @DimenRes
        public static final int def_height = 2131165263;

        @DimenRes
        public static final int design_appbar_elevation = 2131165264;

        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131165265;

        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131165266;

        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131165267;

        @DimenRes
        public static final int design_bottom_navigation_height = 2131165268;

        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131165269;

        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131165270;

        @DimenRes
        public static final int design_bottom_navigation_margin = 2131165271;

        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131165272;

        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131165273;

        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131165274;

        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131165275;

        @DimenRes
        public static final int design_fab_border_width = 2131165276;

        @DimenRes
        public static final int design_fab_elevation = 2131165277;

        @DimenRes
        public static final int design_fab_image_size = 2131165278;

        @DimenRes
        public static final int design_fab_size_mini = 2131165279;

        @DimenRes
        public static final int design_fab_size_normal = 2131165280;

        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131165281;

        @DimenRes
        public static final int design_navigation_elevation = 2131165282;

        @DimenRes
        public static final int design_navigation_icon_padding = 2131165283;

        @DimenRes
        public static final int design_navigation_icon_size = 2131165284;

        @DimenRes
        public static final int design_navigation_max_width = 2131165285;

        @DimenRes
        public static final int design_navigation_padding_bottom = 2131165286;

        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131165287;

        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131165288;

        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131165289;

        @DimenRes
        public static final int design_snackbar_elevation = 2131165290;

        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131165291;

        @DimenRes
        public static final int design_snackbar_max_width = 2131165292;

        @DimenRes
        public static final int design_snackbar_min_width = 2131165293;

        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131165294;

        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131165295;

        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131165296;

        @DimenRes
        public static final int design_snackbar_text_size = 2131165297;

        @DimenRes
        public static final int design_tab_max_width = 2131165298;

        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131165299;

        @DimenRes
        public static final int design_tab_text_size = 2131165300;

        @DimenRes
        public static final int design_tab_text_size_2line = 2131165301;

        @DimenRes
        public static final int disabled_alpha_material_dark = 2131165302;

        @DimenRes
        public static final int disabled_alpha_material_light = 2131165303;

        @DimenRes
        public static final int dp_10 = 2131165304;

        @DimenRes
        public static final int dp_4 = 2131165305;

        @DimenRes
        public static final int dp_40 = 2131165306;

        @DimenRes
        public static final int dp_72 = 2131165307;

        @DimenRes
        public static final int fastscroll_default_thickness = 2131165308;

        @DimenRes
        public static final int fastscroll_margin = 2131165309;

        @DimenRes
        public static final int fastscroll_minimum_range = 2131165310;

        @DimenRes
        public static final int highlight_alpha_material_colored = 2131165311;

        @DimenRes
        public static final int highlight_alpha_material_dark = 2131165312;

        @DimenRes
        public static final int highlight_alpha_material_light = 2131165313;

        @DimenRes
        public static final int hint_alpha_material_dark = 2131165314;

        @DimenRes
        public static final int hint_alpha_material_light = 2131165315;

        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131165316;

        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131165317;

        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165318;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165319;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131165320;

        @DimenRes
        public static final int margin_top = 2131165321;

        @DimenRes
        public static final int notification_action_icon_size = 2131165322;

        @DimenRes
        public static final int notification_action_text_size = 2131165323;

        @DimenRes
        public static final int notification_big_circle_margin = 2131165324;

        @DimenRes
        public static final int notification_content_margin_start = 2131165325;

        @DimenRes
        public static final int notification_large_icon_height = 2131165326;

        @DimenRes
        public static final int notification_large_icon_width = 2131165327;

        @DimenRes
        public static final int notification_main_column_padding_top = 2131165328;

        @DimenRes
        public static final int notification_media_narrow_margin = 2131165329;

        @DimenRes
        public static final int notification_right_icon_size = 2131165330;

        @DimenRes
        public static final int notification_right_side_padding_top = 2131165331;

        @DimenRes
        public static final int notification_small_icon_background_padding = 2131165332;

        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131165333;

        @DimenRes
        public static final int notification_subtext_size = 2131165334;

        @DimenRes
        public static final int notification_top_pad = 2131165335;

        @DimenRes
        public static final int notification_top_pad_large_text = 2131165336;

        @DimenRes
        public static final int pickerview_textsize = 2131165337;

        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 2131165338;

        @DimenRes
        public static final int pickerview_topbar_height = 2131165339;

        @DimenRes
        public static final int pickerview_topbar_padding = 2131165340;

        @DimenRes
        public static final int pickerview_topbar_title_textsize = 2131165341;

        @DimenRes
        public static final int sp_12 = 2131165342;

        @DimenRes
        public static final int sp_14 = 2131165343;

        @DimenRes
        public static final int sp_16 = 2131165344;

        @DimenRes
        public static final int tooltip_corner_radius = 2131165345;

        @DimenRes
        public static final int tooltip_horizontal_padding = 2131165346;

        @DimenRes
        public static final int tooltip_margin = 2131165347;

        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131165348;

        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131165349;

        @DimenRes
        public static final int tooltip_vertical_padding = 2131165350;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131165351;

        @DimenRes
        public static final int tooltip_y_offset_touch = 2131165352;

        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 2131165353;

        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 2131165354;

        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131165355;

        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131165356;

        @DimenRes
        public static final int ucrop_default_crop_rect_min_size = 2131165357;

        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 2131165358;

        @DimenRes
        public static final int ucrop_height_divider_shadow = 2131165359;

        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 2131165360;

        @DimenRes
        public static final int ucrop_height_wrapper_controls = 2131165361;

        @DimenRes
        public static final int ucrop_height_wrapper_states = 2131165362;

        @DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2131165363;

        @DimenRes
        public static final int ucrop_margit_top_widget_text = 2131165364;

        @DimenRes
        public static final int ucrop_padding_crop_frame = 2131165365;

        @DimenRes
        public static final int ucrop_progress_size = 2131165366;

        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 2131165367;

        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 2131165368;

        @DimenRes
        public static final int ucrop_text_size_widget_text = 2131165369;

        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line = 2131165370;

    }

    public static final class drawable {

        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131230728;

        @DrawableRes
        public static final int abc_btn_borderless_material = 2131230729;

        @DrawableRes
        public static final int abc_btn_check_material = 2131230730;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;

        @DrawableRes
        public static final int abc_btn_colored_material = 2131230733;

        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131230734;

        @DrawableRes
        public static final int abc_btn_radio_material = 2131230735;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;

        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131230740;

        @DrawableRes
        public static final int abc_cab_background_top_material = 2131230741;

        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131230742;

        @DrawableRes
        public static final int abc_control_background_material = 2131230743;

        @DrawableRes
        public static final int abc_dialog_material_background = 2131230744;

        @DrawableRes
        public static final int abc_edit_text_material = 2131230745;

        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131230746;

        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;

        @DrawableRes
        public static final int abc_ic_clear_material = 2131230748;

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;

        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131230750;

        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;

        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;

        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131230753;

        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;

        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;

        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;

        @DrawableRes
        public static final int abc_ic_search_api_material = 2131230757;

        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131230758;

        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131230759;

        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131230760;

        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131230761;

        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131230762;

        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131230763;

        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131230764;

        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131230765;

        @DrawableRes
        public static final int abc_item_background_holo_light = 2131230766;

        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131230767;

        @DrawableRes
        public static final int abc_list_focused_holo = 2131230768;

        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131230769;

        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131230770;

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131230771;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131230773;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131230774;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131230775;

        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131230776;

        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131230777;

        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131230779;

        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131230780;

        @DrawableRes
        public static final int abc_ratingbar_material = 2131230781;

        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131230782;

        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131230788;

        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131230789;

        @DrawableRes
        public static final int abc_seekbar_track_material = 2131230790;

        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131230791;

        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131230792;

        @DrawableRes
        public static final int abc_switch_thumb_material = 2131230793;

        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131230794;

        @DrawableRes
        public static final int abc_tab_indicator_material = 2131230795;

        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

        @DrawableRes
        public static final int abc_text_cursor_material = 2131230797;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131230805;

        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

        @DrawableRes
        public static final int abc_textfield_search_material = 2131230808;

        @DrawableRes
        public static final int abc_vector_test = 2131230809;

        @DrawableRes
        public static final int arrow_down = 2131230810;

        @DrawableRes
        public static final int arrow_up = 2131230811;

        @DrawableRes
        public static final int audio_placeholder = 2131230812;

        @DrawableRes
        public static final int avd_hide_password = 2131230813;

        @DrawableRes
        public static final int avd_show_password = 2131230814;

        @DrawableRes
        public static final int btn_color_green = 2131230815;

        @DrawableRes
        public static final int btn_color_green_check = 2131230816;

        @DrawableRes
        public static final int btn_green_15 = 2131230817;

        @DrawableRes
        public static final int btn_green_20 = 2131230818;

        @DrawableRes
        public static final int btn_green_20_white = 2131230819;

        @DrawableRes
        public static final int btn_green_5 = 2131230820;

        @DrawableRes
        public static final int btn_green_border_5 = 2131230821;

        @DrawableRes
        public static final int btn_green_fill_5 = 2131230822;

        @DrawableRes
        public static final int btn_left_bottom_selector = 2131230823;

        @DrawableRes
        public static final int btn_left_false = 2131230824;

        @DrawableRes
        public static final int btn_left_true = 2131230825;

        @DrawableRes
        public static final int btn_right_bottom_selector = 2131230826;

        @DrawableRes
        public static final int btn_right_false = 2131230827;

        @DrawableRes
        public static final int btn_right_true = 2131230828;

        @DrawableRes
        public static final int btn_search = 2131230829;

        @DrawableRes
        public static final int btn_white_15 = 2131230830;

        @DrawableRes
        public static final int btn_yellow = 2131230831;

        @DrawableRes
        public static final int buybuybuy = 2131230832;

        @DrawableRes
        public static final int check_box = 2131230833;

        @DrawableRes
        public static final int def = 2131230834;

        @DrawableRes
        public static final int def_qq = 2131230835;

        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131230836;

        @DrawableRes
        public static final int design_fab_background = 2131230837;

        @DrawableRes
        public static final int design_ic_visibility = 2131230838;

        @DrawableRes
        public static final int design_ic_visibility_off = 2131230839;

        @DrawableRes
        public static final int design_password_eye = 2131230840;

        @DrawableRes
        public static final int design_snackbar_background = 2131230841;

        @DrawableRes
        public static final int dialog_custom_bg = 2131230842;

        @DrawableRes
        public static final int dialog_shadow = 2131230843;

        /**
         * R2.string.gif_tag = 2131689508 shares this name; this field (2131230844) is the
         * drawable, and passing it to a string lookup gives a wrongly typed request.
         */
        @DrawableRes
        public static final int gif_tag = 2131230844;

        @DrawableRes
        public static final int ic_camera = 2131230845;

        @DrawableRes
        public static final int ic_check = 2131230846;

        @DrawableRes
        public static final int ic_checked = 2131230847;

        @DrawableRes
        public static final int ic_delete_photo = 2131230848;

        @DrawableRes
        public static final int ic_launcher_background = 2131230849;

        @DrawableRes
        public static final int ic_launcher_foreground = 2131230850;

        @DrawableRes
        public static final int ic_placeholder = 2131230851;

        @DrawableRes
        public static final int ic_video_play = 2131230852;

        @DrawableRes
        public static final int icon_audio = 2131230853;

        @DrawableRes
        public static final int image_placeholder = 2131230854;

        @DrawableRes
        public static final int item_select_bg = 2131230855;

        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_back = 2131230856;

        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_divider = 2131230857;

        @DrawableRes
        public static final int jpush_richpush_btn_selector = 2131230858;

        @DrawableRes
        public static final int jpush_richpush_progressbar = 2131230859;

        @DrawableRes
        public static final int kprogresshud_spinner = 2131230860;

        @DrawableRes
        public static final int more_1x = 2131230861;

        @DrawableRes
        public static final int navigation_empty_icon = 2131230862;

        @DrawableRes
        public static final int notification_action_background = 2131230863;

        @DrawableRes
        public static final int notification_bg = 2131230864;

        @DrawableRes
        public static final int notification_bg_low = 2131230865;

        @DrawableRes
        public static final int notification_bg_low_normal = 2131230866;

        @DrawableRes
        public static final int notification_bg_low_pressed = 2131230867;

        @DrawableRes
        public static final int notification_bg_normal = 2131230868;

        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131230869;

        @DrawableRes
        public static final int notification_icon_background = 2131230870;

        @DrawableRes
        public static final int notification_template_icon_bg = 2131230871;

        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131230872;

        @DrawableRes
        public static final int notification_tile_bg = 2131230873;

        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131230874;

        @DrawableRes
        public static final int num_oval = 2131230875;

        @DrawableRes
        public static final int orange_oval = 2131230876;

        @DrawableRes
        public static final int p_seekbar_thumb_normal = 2131230877;

        @DrawableRes
        public static final int p_seekbar_thumb_pressed = 2131230878;

        @DrawableRes
        public static final int picture_audio = 2131230879;

        @DrawableRes
        public static final int picture_back = 2131230880;

        @DrawableRes
        public static final int picture_btn_music_shape = 2131230881;

        @DrawableRes
        public static final int picture_checkbox_selector = 2131230882;

        @DrawableRes
        public static final int picture_layer_progress = 2131230883;

        @DrawableRes
        public static final int picture_sb_thumb = 2131230884;

        /**
         * R2.string.picture_warning = 2131689564 has the same name as this drawable id 2131230885,
         * so qualify it by group when passing it on.
         */
        @DrawableRes
        public static final int picture_warning = 2131230885;

        @DrawableRes
        public static final int sample_footer_loading = 2131230886;

        @DrawableRes
        public static final int sample_footer_loading_progress = 2131230887;

        @DrawableRes
        public static final int sel = 2131230888;

        @DrawableRes
        public static final int sel_qq = 2131230889;

        @DrawableRes
        public static final int selector_pickerview_btn = 2131230890;

        @DrawableRes
        public static final int selector_tab_home = 2131230891;

        @DrawableRes
        public static final int selector_tab_order = 2131230892;

        @DrawableRes
        public static final int selector_tab_user = 2131230893;

        @DrawableRes
        public static final int shape_blue_15 = 2131230894;

        @DrawableRes
        public static final int shape_button_green_border_normal_5 = 2131230895;

        @DrawableRes
        public static final int shape_button_green_normal_15 = 2131230896;

        @DrawableRes
        public static final int shape_button_green_normal_20 = 2131230897;

        @DrawableRes
        public static final int shape_button_green_normal_5 = 2131230898;

        @DrawableRes
        public static final int shape_button_green_press_15 = 2131230899;

        @DrawableRes
        public static final int shape_button_green_press_20 = 2131230900;

        @DrawableRes
        public static final int shape_button_green_press_5 = 2131230901;

        @DrawableRes
        public static final int shape_button_white_normal_20 = 2131230902;

        @DrawableRes
        public static final int shape_button_yellow_normal_20 = 2131230903;

        @DrawableRes
        public static final int shape_button_yellow_press_20 = 2131230904;

        @DrawableRes
        public static final int shape_dialog = 2131230905;

        @DrawableRes
        public static final int shape_jiazai = 2131230906;

        @DrawableRes
        public static final int shape_round_8_gray = 2131230907;

        @DrawableRes
        public static final int shape_round_8_green = 2131230908;

        @DrawableRes
        public static final int shape_round_8_red = 2131230909;

        @DrawableRes
        public static final int shape_rounded_rectangle = 2131230910;

        @DrawableRes
        public static final int shape_rounded_rectangle_10 = 2131230911;

        @DrawableRes
        public static final int shape_rounded_rectangle_15 = 2131230912;

        @DrawableRes
        public static final int shape_rounded_rectangle_15_white = 2131230913;

        @DrawableRes
        public static final int shape_rounded_rectangle_15_white_press = 2131230914;

        @DrawableRes
        public static final int shape_rounded_rectangle_18_green = 2131230915;

        @DrawableRes
        public static final int shape_rounded_rectangle_18_green_press = 2131230916;

        @DrawableRes
        public static final int shape_rounded_rectangle_gray_5 = 2131230917;

        @DrawableRes
        public static final int shape_yellow_15 = 2131230918;

        @DrawableRes
        public static final int tab_textcolor = 2131230919;

        @DrawableRes
        public static final int thumb = 2131230920;

        @DrawableRes
        public static final int thumb_gray = 2131230921;

        @DrawableRes
        public static final int thumb_green = 2131230922;

        @DrawableRes
        public static final int tooltip_frame_dark = 2131230923;

        @DrawableRes
        public static final int tooltip_frame_light = 2131230924;

        @DrawableRes
        public static final int track = 2131230925;

        @DrawableRes
        public static final int track_gray = 2131230926;

        @DrawableRes
        public static final int track_green = 2131230927;

        @DrawableRes
        public static final int ucrop_ic_angle = 2131230928;

        @DrawableRes
        public static final int ucrop_ic_crop = 2131230929;

        @DrawableRes
        public static final int ucrop_ic_cross = 2131230930;

        @DrawableRes
        public static final int ucrop_ic_delete_photo = 2131230931;

        @DrawableRes
        public static final int ucrop_ic_done = 2131230932;

        @DrawableRes
        public static final int ucrop_ic_next = 2131230933;

        @DrawableRes
        public static final int ucrop_ic_reset = 2131230934;

        @DrawableRes
        public static final int ucrop_ic_rotate = 2131230935;

        @DrawableRes
        public static final int ucrop_ic_scale = 2131230936;

        @DrawableRes
        public static final int ucrop_oval_true = 2131230937;

        @DrawableRes
        public static final int ucrop_shadow_upside = 2131230938;

        @DrawableRes
        public static final int ucrop_vector_ic_crop = 2131230939;

        @DrawableRes
        public static final int ucrop_vector_loader = 2131230940;

        @DrawableRes
        public static final int ucrop_vector_loader_animated = 2131230941;

        @DrawableRes
        public static final int video_icon = 2131230942;

    }

    public static final class id {

        @IdRes
        public static final int ALT = 2131296256;

        @IdRes
        public static final int BalloonLoadingRenderer = 2131296257;

        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 2131296258;

        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 2131296259;

        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 2131296260;

        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 2131296261;

        @IdRes
        public static final int CTRL = 2131296262;

        @IdRes
        public static final int CircleBroodLoadingRenderer = 2131296263;

        @IdRes
        public static final int CollisionLoadingRenderer = 2131296264;

        @IdRes
        public static final int CoolWaitLoadingRenderer = 2131296265;

        @IdRes
        public static final int DanceLoadingRenderer = 2131296266;

        @IdRes
        public static final int DayNightLoadingRenderer = 2131296267;

        @IdRes
        public static final int ElectricFanLoadingRenderer = 2131296268;

        @IdRes
        public static final int FUNCTION = 2131296269;

        @IdRes
        public static final int FishLoadingRenderer = 2131296270;

        @IdRes
        public static final int GearLoadingRenderer = 2131296271;

        @IdRes
        public static final int GhostsEyeLoadingRenderer = 2131296272;

        @IdRes
        public static final int GuardLoadingRenderer = 2131296273;

        @IdRes
        public static final int LevelLoadingRenderer = 2131296274;

        @IdRes
        public static final int META = 2131296275;

        @IdRes
        public static final int MaterialLoadingRenderer = 2131296276;

        @IdRes
        public static final int SHIFT = 2131296277;

        @IdRes
        public static final int SYM = 2131296278;

        @IdRes
        public static final int SwapLoadingRenderer = 2131296279;

        @IdRes
        public static final int WaterBottleLoadingRenderer = 2131296280;

        @IdRes
        public static final int WhorlLoadingRenderer = 2131296281;

        @IdRes
        public static final int action0 = 2131296282;

        @IdRes
        public static final int action_bar = 2131296283;

        @IdRes
        public static final int action_bar_activity_content = 2131296284;

        @IdRes
        public static final int action_bar_container = 2131296285;

        @IdRes
        public static final int action_bar_root = 2131296286;

        @IdRes
        public static final int action_bar_spinner = 2131296287;

        @IdRes
        public static final int action_bar_subtitle = 2131296288;

        @IdRes
        public static final int action_bar_title = 2131296289;

        @IdRes
        public static final int action_container = 2131296290;

        @IdRes
        public static final int action_context_bar = 2131296291;

        @IdRes
        public static final int action_divider = 2131296292;

        @IdRes
        public static final int action_image = 2131296293;

        @IdRes
        public static final int action_menu_divider = 2131296294;

        @IdRes
        public static final int action_menu_presenter = 2131296295;

        @IdRes
        public static final int action_mode_bar = 2131296296;

        @IdRes
        public static final int action_mode_bar_stub = 2131296297;

        @IdRes
        public static final int action_mode_close_button = 2131296298;

        @IdRes
        public static final int action_text = 2131296299;

        @IdRes
        public static final int actionbarLayoutId = 2131296300;

        @IdRes
        public static final int actions = 2131296301;

        @IdRes
        public static final int activity_chooser_view_content = 2131296302;

        @IdRes
        public static final int activity_wxpay_entry2 = 2131296303;

        @IdRes
        public static final int add = 2131296304;

        @IdRes
        public static final int alertTitle = 2131296305;

        @IdRes
        public static final int all = 2131296306;

        @IdRes
        public static final int always = 2131296307;

        @IdRes
        public static final int async = 2131296308;

        @IdRes
        public static final int auto = 2131296309;

        @IdRes
        public static final int basic = 2131296310;

        @IdRes
        public static final int beginning = 2131296311;

        @IdRes
        public static final int blocking = 2131296312;

        @IdRes
        public static final int bottom = 2131296313;

        @IdRes
        public static final int btnCancel = 2131296314;

        @IdRes
        public static final int btnSubmit = 2131296315;

        @IdRes
        public static final int btn_cancel = 2131296316;

        @IdRes
        public static final int btn_commit = 2131296317;

        @IdRes
        public static final int buttonPanel = 2131296318;

        @IdRes
        public static final int camera = 2131296319;

        @IdRes
        public static final int cancel_action = 2131296320;

        @IdRes
        public static final int center = 2131296321;

        @IdRes
        public static final int centerCrop = 2131296322;

        @IdRes
        public static final int center_horizontal = 2131296323;

        @IdRes
        public static final int center_vertical = 2131296324;

        @IdRes
        public static final int chains = 2131296325;

        @IdRes
        public static final int check = 2131296326;

        @IdRes
        public static final int checkbox = 2131296327;

        @IdRes
        public static final int chronometer = 2131296328;

        @IdRes
        public static final int clip_horizontal = 2131296329;

        @IdRes
        public static final int clip_vertical = 2131296330;

        @IdRes
        public static final int collapseActionView = 2131296331;

        @IdRes
        public static final int container = 2131296332;

        @IdRes
        public static final int contentPanel = 2131296333;

        @IdRes
        public static final int content_container = 2131296334;

        @IdRes
        public static final int coordinator = 2131296335;

        @IdRes
        public static final int custom = 2131296336;

        @IdRes
        public static final int customPanel = 2131296337;

        @IdRes
        public static final int day = 2131296338;

        @IdRes
        public static final int dbv = 2131296339;

        @IdRes
        public static final int decor_content_parent = 2131296340;

        @IdRes
        public static final int default_activity_button = 2131296341;

        @IdRes
        public static final int design_bottom_sheet = 2131296342;

        @IdRes
        public static final int design_menu_item_action_area = 2131296343;

        @IdRes
        public static final int design_menu_item_action_area_stub = 2131296344;

        @IdRes
        public static final int design_menu_item_text = 2131296345;

        @IdRes
        public static final int design_navigation_view = 2131296346;

        @IdRes
        public static final int disableHome = 2131296347;

        @IdRes
        public static final int edit_query = 2131296348;

        @IdRes
        public static final int end = 2131296349;

        @IdRes
        public static final int end_padder = 2131296350;

        @IdRes
        public static final int enterAlways = 2131296351;

        @IdRes
        public static final int enterAlwaysCollapsed = 2131296352;

        @IdRes
        public static final int et_address = 2131296353;

        @IdRes
        public static final int et_again_password = 2131296354;

        @IdRes
        public static final int et_car_number = 2131296355;

        @IdRes
        public static final int et_card_number = 2131296356;

        @IdRes
        public static final int et_cargo_name = 2131296357;

        @IdRes
        public static final int et_cargo_number = 2131296358;

        @IdRes
        public static final int et_cargo_volume = 2131296359;

        @IdRes
        public static final int et_cargo_weight = 2131296360;

        @IdRes
        public static final int et_content = 2131296361;

        @IdRes
        public static final int et_count = 2131296362;

        @IdRes
        public static final int et_identity_card = 2131296363;

        @IdRes
        public static final int et_invitation = 2131296364;

        @IdRes
        public static final int et_license = 2131296365;

        @IdRes
        public static final int et_license_number = 2131296366;

        @IdRes
        public static final int et_money = 2131296367;

        @IdRes
        public static final int et_name = 2131296368;

        @IdRes
        public static final int et_new_password = 2131296369;

        @IdRes
        public static final int et_old_password = 2131296370;

        @IdRes
        public static final int et_opinion = 2131296371;

        @IdRes
        public static final int et_other_fees = 2131296372;

        @IdRes
        public static final int et_password = 2131296373;

        @IdRes
        public static final int et_password2 = 2131296374;

        @IdRes
        public static final int et_payment = 2131296375;

        @IdRes
        public static final int et_phone = 2131296376;

        @IdRes
        public static final int et_reason = 2131296377;

        @IdRes
        public static final int et_remark = 2131296378;

        @IdRes
        public static final int et_route_name = 2131296379;

        @IdRes
        public static final int et_search = 2131296380;

        @IdRes
        public static final int et_verification = 2131296381;

        @IdRes
        public static final int et_volume = 2131296382;

        @IdRes
        public static final int et_weight = 2131296383;

        @IdRes
        public static final int exitUntilCollapsed = 2131296384;

        @IdRes
        public static final int expand_activities_button = 2131296385;

        @IdRes
        public static final int expanded_menu = 2131296386;

        @IdRes
        public static final int fill = 2131296387;

        @IdRes
        public static final int fill_horizontal = 2131296388;

        @IdRes
        public static final int fill_vertical = 2131296389;

        @IdRes
        public static final int first_image = 2131296390;

        @IdRes
        public static final int fitCenter = 2131296391;

        @IdRes
        public static final int fitXY = 2131296392;

        @IdRes
        public static final int fixed = 2131296393;

        @IdRes
        public static final int fl_content = 2131296394;

        @IdRes
        public static final int fl_layout = 2131296395;

        @IdRes
        public static final int folder_list = 2131296396;

        @IdRes
        public static final int forever = 2131296397;

        @IdRes
        public static final int fullWebView = 2131296398;

        @IdRes
        public static final int ghost_view = 2131296399;

        @IdRes
        public static final int home = 2131296400;

        @IdRes
        public static final int homeAsUp = 2131296401;

        @IdRes
        public static final int hour = 2131296402;

        /**
         * R2.attr.icon = 2130968741 has the same name; this field (2131296403) is the view id, not
         * the attribute.
         */
        @IdRes
        public static final int icon = 2131296403;

        @IdRes
        public static final int icon_group = 2131296404;

        @IdRes
        public static final int id_ll_ok = 2131296405;

        @IdRes
        public static final int id_ll_root = 2131296406;

        @IdRes
        public static final int id_titleBar = 2131296407;

        @IdRes
        public static final int ifRoom = 2131296408;

        @IdRes
        public static final int image = 2131296409;

        @IdRes
        public static final int image_num = 2131296410;

        @IdRes
        public static final int image_view_crop = 2131296411;

        @IdRes
        public static final int image_view_state_aspect_ratio = 2131296412;

        @IdRes
        public static final int image_view_state_rotate = 2131296413;

        @IdRes
        public static final int image_view_state_scale = 2131296414;

        @IdRes
        public static final int imgRichpushBtnBack = 2131296415;

        @IdRes
        public static final int imgView = 2131296416;

        @IdRes
        public static final int info = 2131296417;

        @IdRes
        public static final int italic = 2131296418;

        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131296419;

        @IdRes
        public static final int iv_add = 2131296420;

        @IdRes
        public static final int iv_appoint_tel = 2131296421;

        @IdRes
        public static final int iv_arrive_phone = 2131296422;

        @IdRes
        public static final int iv_back = 2131296423;

        @IdRes
        public static final int iv_bc = 2131296424;

        @IdRes
        public static final int iv_clear = 2131296425;

        @IdRes
        public static final int iv_delete = 2131296426;

        @IdRes
        public static final int iv_dian = 2131296427;

        @IdRes
        public static final int iv_dot = 2131296428;

        @IdRes
        public static final int iv_header = 2131296429;

        @IdRes
        public static final int iv_image = 2131296430;

        @IdRes
        public static final int iv_image1 = 2131296431;

        @IdRes
        public static final int iv_image2 = 2131296432;

        @IdRes
        public static final int iv_image3 = 2131296433;

        @IdRes
        public static final int iv_image4 = 2131296434;

        @IdRes
        public static final int iv_image5 = 2131296435;

        @IdRes
        public static final int iv_image6 = 2131296436;

        @IdRes
        public static final int iv_image_header = 2131296437;

        @IdRes
        public static final int iv_img = 2131296438;

        @IdRes
        public static final int iv_ld = 2131296439;

        @IdRes
        public static final int iv_left = 2131296440;

        @IdRes
        public static final int iv_left_image = 2131296441;

        @IdRes
        public static final int iv_license = 2131296442;

        @IdRes
        public static final int iv_location = 2131296443;

        @IdRes
        public static final int iv_logo = 2131296444;

        @IdRes
        public static final int iv_navigation = 2131296445;

        @IdRes
        public static final int iv_phone = 2131296446;

        @IdRes
        public static final int iv_photo = 2131296447;

        @IdRes
        public static final int iv_picture = 2131296448;

        @IdRes
        public static final int iv_play = 2131296449;

        @IdRes
        public static final int iv_qr_code = 2131296450;

        @IdRes
        public static final int iv_refresh = 2131296451;

        @IdRes
        public static final int iv_remove = 2131296452;

        @IdRes
        public static final int iv_right = 2131296453;

        @IdRes
        public static final int iv_right_image = 2131296454;

        @IdRes
        public static final int iv_round = 2131296455;

        @IdRes
        public static final int iv_select = 2131296456;

        @IdRes
        public static final int iv_state = 2131296457;

        @IdRes
        public static final int iv_subtract = 2131296458;

        @IdRes
        public static final int iv_travel_position = 2131296459;

        @IdRes
        public static final int largeLabel = 2131296460;

        @IdRes
        public static final int layout_aspect_ratio = 2131296461;

        @IdRes
        public static final int layout_rotate_wheel = 2131296462;

        @IdRes
        public static final int layout_scale_wheel = 2131296463;

        @IdRes
        public static final int left = 2131296464;

        @IdRes
        public static final int left_back = 2131296465;

        @IdRes
        public static final int level_view = 2131296466;

        @IdRes
        public static final int line1 = 2131296467;

        @IdRes
        public static final int line3 = 2131296468;

        @IdRes
        public static final int listMode = 2131296469;

        @IdRes
        public static final int list_item = 2131296470;

        @IdRes
        public static final int ll_about_us = 2131296471;

        @IdRes
        public static final int ll_appoint = 2131296472;

        @IdRes
        public static final int ll_arrive_station = 2131296473;

        @IdRes
        public static final int ll_authentication = 2131296474;

        @IdRes
        public static final int ll_back = 2131296475;

        @IdRes
        public static final int ll_bank = 2131296476;

        @IdRes
        public static final int ll_car_manage = 2131296477;

        @IdRes
        public static final int ll_cargo_info = 2131296478;

        @IdRes
        public static final int ll_chartered_car = 2131296479;

        @IdRes
        public static final int ll_check = 2131296480;

        @IdRes
        public static final int ll_departure = 2131296481;

        @IdRes
        public static final int ll_designated_driver = 2131296482;

        @IdRes
        public static final int ll_destination = 2131296483;

        @IdRes
        public static final int ll_driver = 2131296484;

        @IdRes
        public static final int ll_driver_manage = 2131296485;

        @IdRes
        public static final int ll_evaluate = 2131296486;

        @IdRes
        public static final int ll_feedback = 2131296487;

        @IdRes
        public static final int ll_get_order = 2131296488;

        @IdRes
        public static final int ll_layout = 2131296489;

        @IdRes
        public static final int ll_layout1 = 2131296490;

        @IdRes
        public static final int ll_layout2 = 2131296491;

        @IdRes
        public static final int ll_layout3 = 2131296492;

        @IdRes
        public static final int ll_layout4 = 2131296493;

        @IdRes
        public static final int ll_layout_affirm = 2131296494;

        @IdRes
        public static final int ll_layout_cargo = 2131296495;

        @IdRes
        public static final int ll_layout_site = 2131296496;

        @IdRes
        public static final int ll_login = 2131296497;

        @IdRes
        public static final int ll_logistics = 2131296498;

        @IdRes
        public static final int ll_modify_password = 2131296499;

        @IdRes
        public static final int ll_money = 2131296500;

        @IdRes
        public static final int ll_navigation = 2131296501;

        @IdRes
        public static final int ll_operation_guide = 2131296502;

        @IdRes
        public static final int ll_other = 2131296503;

        @IdRes
        public static final int ll_pay_layout = 2131296504;

        @IdRes
        public static final int ll_pay_type = 2131296505;

        @IdRes
        public static final int ll_pic1 = 2131296506;

        @IdRes
        public static final int ll_pic2 = 2131296507;

        @IdRes
        public static final int ll_pic3 = 2131296508;

        @IdRes
        public static final int ll_pic4 = 2131296509;

        @IdRes
        public static final int ll_pic5 = 2131296510;

        @IdRes
        public static final int ll_pic6 = 2131296511;

        @IdRes
        public static final int ll_root = 2131296512;

        @IdRes
        public static final int ll_set_message = 2131296513;

        @IdRes
        public static final int ll_set_system = 2131296514;

        @IdRes
        public static final int ll_share = 2131296515;

        @IdRes
        public static final int ll_team = 2131296516;

        @IdRes
        public static final int ll_team_layout = 2131296517;

        @IdRes
        public static final int ll_time = 2131296518;

        @IdRes
        public static final int ll_trace = 2131296519;

        @IdRes
        public static final int ll_user_info = 2131296520;

        @IdRes
        public static final int ll_white_list = 2131296521;

        @IdRes
        public static final int load_more_load_end_view = 2131296522;

        @IdRes
        public static final int load_more_load_fail_view = 2131296523;

        @IdRes
        public static final int load_more_loading_view = 2131296524;

        /**
         * R2.string.loading = 2131689511 has the same name; this field (2131296525) is a view id
         * and cannot stand in for the text resource.
         */
        @IdRes
        public static final int loading = 2131296525;

        @IdRes
        public static final int loading_progress = 2131296526;

        @IdRes
        public static final int loading_text = 2131296527;

        @IdRes
        public static final int longImg = 2131296528;

        @IdRes
        public static final int map_view = 2131296529;

        @IdRes
        public static final int masked = 2131296530;

        @IdRes
        public static final int media_actions = 2131296531;

        @IdRes
        public static final int menu_crop = 2131296532;

        @IdRes
        public static final int menu_loader = 2131296533;

        @IdRes
        public static final int message = 2131296534;

        @IdRes
        public static final int middle = 2131296535;

        @IdRes
        public static final int min = 2131296536;

        @IdRes
        public static final int mini = 2131296537;

        @IdRes
        public static final int month = 2131296538;

        @IdRes
        public static final int multiply = 2131296539;

        @IdRes
        public static final int musicSeekBar = 2131296540;

        @IdRes
        public static final int navi_view = 2131296541;

        @IdRes
        public static final int navigation_header_container = 2131296542;

        @IdRes
        public static final int never = 2131296543;

        @IdRes
        public static final int none = 2131296544;

        @IdRes
        public static final int normal = 2131296545;

        @IdRes
        public static final int notification_background = 2131296546;

        @IdRes
        public static final int notification_main_column = 2131296547;

        @IdRes
        public static final int notification_main_column_container = 2131296548;

        @IdRes
        public static final int options1 = 2131296549;

        @IdRes
        public static final int options2 = 2131296550;

        @IdRes
        public static final int options3 = 2131296551;

        @IdRes
        public static final int optionspicker = 2131296552;

        @IdRes
        public static final int outmost_container = 2131296553;

        @IdRes
        public static final int packed = 2131296554;

        @IdRes
        public static final int parallax = 2131296555;

        @IdRes
        public static final int parent = 2131296556;

        @IdRes
        public static final int parentPanel = 2131296557;

        @IdRes
        public static final int parent_matrix = 2131296558;

        @IdRes
        public static final int photo_view = 2131296559;

        @IdRes
        public static final int picture_id_preview = 2131296560;

        @IdRes
        public static final int picture_left_back = 2131296561;

        @IdRes
        public static final int picture_recycler = 2131296562;

        @IdRes
        public static final int picture_right = 2131296563;

        @IdRes
        public static final int picture_title = 2131296564;

        @IdRes
        public static final int picture_tv_cancel = 2131296565;

        @IdRes
        public static final int picture_tv_img_num = 2131296566;

        @IdRes
        public static final int picture_tv_ok = 2131296567;

        @IdRes
        public static final int picture_tv_photo = 2131296568;

        @IdRes
        public static final int picture_tv_video = 2131296569;

        @IdRes
        public static final int pin = 2131296570;

        @IdRes
        public static final int popLayoutId = 2131296571;

        @IdRes
        public static final int preview_image = 2131296572;

        @IdRes
        public static final int preview_pager = 2131296573;

        @IdRes
        public static final int progress_circular = 2131296574;

        @IdRes
        public static final int progress_horizontal = 2131296575;

        @IdRes
        public static final int pushPrograssBar = 2131296576;

        @IdRes
        public static final int radio = 2131296577;

        @IdRes
        public static final int radio_group = 2131296578;

        @IdRes
        public static final int radio_group1 = 2131296579;

        @IdRes
        public static final int radio_group2 = 2131296580;

        @IdRes
        public static final int rb_0 = 2131296581;

        @IdRes
        public static final int rb_1 = 2131296582;

        @IdRes
        public static final int rb_2 = 2131296583;

        @IdRes
        public static final int rb_3 = 2131296584;

        @IdRes
        public static final int rb_4 = 2131296585;

        @IdRes
        public static final int rb_balance = 2131296586;

        @IdRes
        public static final int rb_cash = 2131296587;

        @IdRes
        public static final int rb_wx = 2131296588;

        @IdRes
        public static final int rb_zfb = 2131296589;

        @IdRes
        public static final int rbar_1 = 2131296590;

        @IdRes
        public static final int rbar_2 = 2131296591;

        @IdRes
        public static final int recyclerView = 2131296592;

        @IdRes
        public static final int recycler_cargo = 2131296593;

        @IdRes
        public static final int recycler_pic = 2131296594;

        @IdRes
        public static final int recycler_site = 2131296595;

        @IdRes
        public static final int recycler_view = 2131296596;

        @IdRes
        public static final int recycler_view1 = 2131296597;

        @IdRes
        public static final int right = 2131296598;

        @IdRes
        public static final int right_icon = 2131296599;

        @IdRes
        public static final int right_side = 2131296600;

        @IdRes
        public static final int rlRichpushTitleBar = 2131296601;

        @IdRes
        public static final int rl_apply = 2131296602;

        @IdRes
        public static final int rl_bottom = 2131296603;

        @IdRes
        public static final int rl_first_image = 2131296604;

        @IdRes
        public static final int rl_get_info = 2131296605;

        @IdRes
        public static final int rl_image = 2131296606;

        @IdRes
        public static final int rl_layout = 2131296607;

        @IdRes
        public static final int rl_picture_title = 2131296608;

        @IdRes
        public static final int rl_search = 2131296609;

        @IdRes
        public static final int rl_title = 2131296610;

        @IdRes
        public static final int rl_top_up = 2131296611;

        @IdRes
        public static final int rl_transaction_records = 2131296612;

        @IdRes
        public static final int rotate_scroll_wheel = 2131296613;

        @IdRes
        public static final int rv_topbar = 2131296614;

        @IdRes
        public static final int save_image_matrix = 2131296615;

        @IdRes
        public static final int save_non_transition_alpha = 2131296616;

        @IdRes
        public static final int save_scale_type = 2131296617;

        @IdRes
        public static final int scale_scroll_wheel = 2131296618;

        @IdRes
        public static final int screen = 2131296619;

        @IdRes
        public static final int scroll = 2131296620;

        @IdRes
        public static final int scrollIndicatorDown = 2131296621;

        @IdRes
        public static final int scrollIndicatorUp = 2131296622;

        @IdRes
        public static final int scrollView = 2131296623;

        @IdRes
        public static final int scroll_view = 2131296624;

        @IdRes
        public static final int scrollable = 2131296625;

        @IdRes
        public static final int search_badge = 2131296626;

        @IdRes
        public static final int search_bar = 2131296627;

        @IdRes
        public static final int search_button = 2131296628;

        @IdRes
        public static final int search_close_btn = 2131296629;

        @IdRes
        public static final int search_edit_frame = 2131296630;

        @IdRes
        public static final int search_go_btn = 2131296631;

        @IdRes
        public static final int search_mag_icon = 2131296632;

        @IdRes
        public static final int search_plate = 2131296633;

        @IdRes
        public static final int search_src_text = 2131296634;

        @IdRes
        public static final int search_voice_btn = 2131296635;

        @IdRes
        public static final int second = 2131296636;

        @IdRes
        public static final int seek_bar = 2131296637;

        @IdRes
        public static final int select_bar_layout = 2131296638;

        @IdRes
        public static final int select_dialog_listview = 2131296639;

        @IdRes
        public static final int shortcut = 2131296640;

        @IdRes
        public static final int showCustom = 2131296641;

        @IdRes
        public static final int showHome = 2131296642;

        /**
         * R2.attr.showTitle = 2130968898 has the same name; this view id is 2131296643.
         */
        @IdRes
        public static final int showTitle = 2131296643;

        @IdRes
        public static final int smallLabel = 2131296644;

        @IdRes
        public static final int snackbar_action = 2131296645;

        @IdRes
        public static final int snackbar_text = 2131296646;

        @IdRes
        public static final int snap = 2131296647;

        @IdRes
        public static final int spacer = 2131296648;

        @IdRes
        public static final int spinner = 2131296649;

        @IdRes
        public static final int split_action_bar = 2131296650;

        @IdRes
        public static final int spread = 2131296651;

        @IdRes
        public static final int spread_inside = 2131296652;

        @IdRes
        public static final int src_atop = 2131296653;

        @IdRes
        public static final int src_in = 2131296654;

        @IdRes
        public static final int src_over = 2131296655;

        @IdRes
        public static final int start = 2131296656;

        @IdRes
        public static final int state_aspect_ratio = 2131296657;

        @IdRes
        public static final int state_rotate = 2131296658;

        @IdRes
        public static final int state_scale = 2131296659;

        @IdRes
        public static final int status_bar_latest_event_content = 2131296660;

        @IdRes
        public static final int submenuarrow = 2131296661;

        @IdRes
        public static final int submit_area = 2131296662;

        @IdRes
        public static final int swipe_refresh = 2131296663;

        @IdRes
        public static final int switch_button = 2131296664;

        /**
         * R2.attr.tabMode = 2130968931 has the same name; this field (2131296665) is the view id.
         */
        @IdRes
        public static final int tabMode = 2131296665;

        @IdRes
        public static final int tab_layout = 2131296666;

        @IdRes
        public static final int tag_transition_group = 2131296667;

        @IdRes
        public static final int text = 2131296668;

        @IdRes
        public static final int text2 = 2131296669;

        @IdRes
        public static final int textSpacerNoButtons = 2131296670;

        @IdRes
        public static final int textSpacerNoTitle = 2131296671;

        @IdRes
        public static final int text_input_password_toggle = 2131296672;

        @IdRes
        public static final int text_view_rotate = 2131296673;

        @IdRes
        public static final int text_view_scale = 2131296674;

        @IdRes
        public static final int textinput_counter = 2131296675;

        @IdRes
        public static final int textinput_error = 2131296676;

        @IdRes
        public static final int time = 2131296677;

        @IdRes
        public static final int timepicker = 2131296678;

        @IdRes
        public static final int title = 2131296679;

        @IdRes
        public static final int titleDividerNoCustom = 2131296680;

        @IdRes
        public static final int title_template = 2131296681;

        @IdRes
        public static final int toolbar = 2131296682;

        @IdRes
        public static final int toolbar_title = 2131296683;

        @IdRes
        public static final int top = 2131296684;

        @IdRes
        public static final int topPanel = 2131296685;

        @IdRes
        public static final int touch_outside = 2131296686;

        @IdRes
        public static final int transition_current_scene = 2131296687;

        @IdRes
        public static final int transition_layout_save = 2131296688;

        @IdRes
        public static final int transition_position = 2131296689;

        @IdRes
        public static final int transition_scene_layoutid_cache = 2131296690;

        @IdRes
        public static final int transition_transform = 2131296691;

        @IdRes
        public static final int tvPairedDevices = 2131296692;

        @IdRes
        public static final int tvRichpushTitle = 2131296693;

        @IdRes
        public static final int tvTitle = 2131296694;

        @IdRes
        public static final int tv_44 = 2131296695;

        @IdRes
        public static final int tv_PlayPause = 2131296696;

        @IdRes
        public static final int tv_Quit = 2131296697;

        @IdRes
        public static final int tv_Stop = 2131296698;

        @IdRes
        public static final int tv_abnormal = 2131296699;

        @IdRes
        public static final int tv_abnormal_reason = 2131296700;

        @IdRes
        public static final int tv_abnormal_stage = 2131296701;

        @IdRes
        public static final int tv_abnormal_type = 2131296702;

        @IdRes
        public static final int tv_add = 2131296703;

        @IdRes
        public static final int tv_add_car = 2131296704;

        @IdRes
        public static final int tv_add_driver = 2131296705;

        @IdRes
        public static final int tv_address = 2131296706;

        @IdRes
        public static final int tv_address1 = 2131296707;

        @IdRes
        public static final int tv_address2 = 2131296708;

        @IdRes
        public static final int tv_affirm = 2131296709;

        @IdRes
        public static final int tv_again = 2131296710;

        @IdRes
        public static final int tv_agreement = 2131296711;

        @IdRes
        public static final int tv_all_distance = 2131296712;

        @IdRes
        public static final int tv_all_freight = 2131296713;

        @IdRes
        public static final int tv_allot = 2131296714;

        @IdRes
        public static final int tv_amount_cash = 2131296715;

        @IdRes
        public static final int tv_amount_frozen = 2131296716;

        @IdRes
        public static final int tv_appoint_logistics = 2131296717;

        @IdRes
        public static final int tv_appoint_phone = 2131296718;

        @IdRes
        public static final int tv_appoint_site = 2131296719;

        @IdRes
        public static final int tv_appointment = 2131296720;

        @IdRes
        public static final int tv_balance = 2131296721;

        @IdRes
        public static final int tv_bank = 2131296722;

        @IdRes
        public static final int tv_bank_amount = 2131296723;

        @IdRes
        public static final int tv_bank_info = 2131296724;

        @IdRes
        public static final int tv_bind_car = 2131296725;

        @IdRes
        public static final int tv_bluetooth = 2131296726;

        @IdRes
        public static final int tv_branch = 2131296727;

        @IdRes
        public static final int tv_branch_code = 2131296728;

        @IdRes
        public static final int tv_calculator = 2131296729;

        @IdRes
        public static final int tv_cancel = 2131296730;

        @IdRes
        public static final int tv_car_number = 2131296731;

        @IdRes
        public static final int tv_car_type = 2131296732;

        @IdRes
        public static final int tv_cargo_info = 2131296733;

        @IdRes
        public static final int tv_cargo_name = 2131296734;

        @IdRes
        public static final int tv_cargo_number = 2131296735;

        @IdRes
        public static final int tv_cargo_volume = 2131296736;

        @IdRes
        public static final int tv_cargo_weight = 2131296737;

        @IdRes
        public static final int tv_centre = 2131296738;

        @IdRes
        public static final int tv_charge = 2131296739;

        @IdRes
        public static final int tv_commence_site = 2131296740;

        @IdRes
        public static final int tv_comment = 2131296741;

        @IdRes
        public static final int tv_common_route = 2131296742;

        @IdRes
        public static final int tv_compile = 2131296743;

        @IdRes
        public static final int tv_complete = 2131296744;

        @IdRes
        public static final int tv_complete_charge = 2131296745;

        @IdRes
        public static final int tv_confirm = 2131296746;

        @IdRes
        public static final int tv_consignor_info1 = 2131296747;

        @IdRes
        public static final int tv_consignor_info2 = 2131296748;

        @IdRes
        public static final int tv_content = 2131296749;

        @IdRes
        public static final int tv_cost = 2131296750;

        @IdRes
        public static final int tv_count = 2131296751;

        @IdRes
        public static final int tv_cutoff = 2131296752;

        @IdRes
        public static final int tv_delete = 2131296753;

        @IdRes
        public static final int tv_designated_driver = 2131296754;

        @IdRes
        public static final int tv_destination = 2131296755;

        @IdRes
        public static final int tv_detail = 2131296756;

        @IdRes
        public static final int tv_details = 2131296757;

        @IdRes
        public static final int tv_dismiss = 2131296758;

        @IdRes
        public static final int tv_distance = 2131296759;

        @IdRes
        public static final int tv_driver_name = 2131296760;

        @IdRes
        public static final int tv_driver_phone = 2131296761;

        @IdRes
        public static final int tv_driver_state = 2131296762;

        @IdRes
        public static final int tv_duration = 2131296763;

        @IdRes
        public static final int tv_empty = 2131296764;

        @IdRes
        public static final int tv_end = 2131296765;

        @IdRes
        public static final int tv_evaluate = 2131296766;

        @IdRes
        public static final int tv_evaluate_amount = 2131296767;

        @IdRes
        public static final int tv_folder_name = 2131296768;

        @IdRes
        public static final int tv_forget = 2131296769;

        @IdRes
        public static final int tv_freeze = 2131296770;

        @IdRes
        public static final int tv_freight = 2131296771;

        @IdRes
        public static final int tv_freight1 = 2131296772;

        @IdRes
        public static final int tv_get_order = 2131296773;

        @IdRes
        public static final int tv_go_on = 2131296774;

        @IdRes
        public static final int tv_grade = 2131296775;

        @IdRes
        public static final int tv_grade1 = 2131296776;

        @IdRes
        public static final int tv_grade2 = 2131296777;

        @IdRes
        public static final int tv_hd = 2131296778;

        @IdRes
        public static final int tv_hour = 2131296779;

        @IdRes
        public static final int tv_image = 2131296780;

        @IdRes
        public static final int tv_img_num = 2131296781;

        @IdRes
        public static final int tv_info = 2131296782;

        @IdRes
        public static final int tv_isGif = 2131296783;

        @IdRes
        public static final int tv_jh = 2131296784;

        @IdRes
        public static final int tv_length = 2131296785;

        @IdRes
        public static final int tv_link_phone = 2131296786;

        @IdRes
        public static final int tv_linkman = 2131296787;

        @IdRes
        public static final int tv_load = 2131296788;

        @IdRes
        public static final int tv_locationName = 2131296789;

        @IdRes
        public static final int tv_location_address = 2131296790;

        @IdRes
        public static final int tv_log_out = 2131296791;

        @IdRes
        public static final int tv_login = 2131296792;

        @IdRes
        public static final int tv_logistics = 2131296793;

        @IdRes
        public static final int tv_long_chart = 2131296794;

        @IdRes
        public static final int tv_map = 2131296795;

        @IdRes
        public static final int tv_midway = 2131296796;

        @IdRes
        public static final int tv_mileage = 2131296797;

        @IdRes
        public static final int tv_minute = 2131296798;

        @IdRes
        public static final int tv_modify_destination = 2131296799;

        @IdRes
        public static final int tv_money = 2131296800;

        @IdRes
        public static final int tv_motorcade = 2131296801;

        @IdRes
        public static final int tv_musicStatus = 2131296802;

        @IdRes
        public static final int tv_musicTime = 2131296803;

        @IdRes
        public static final int tv_musicTotal = 2131296804;

        @IdRes
        public static final int tv_name = 2131296805;

        @IdRes
        public static final int tv_no_charge = 2131296806;

        @IdRes
        public static final int tv_now = 2131296807;

        @IdRes
        public static final int tv_ok = 2131296808;

        @IdRes
        public static final int tv_opinion = 2131296809;

        @IdRes
        public static final int tv_order = 2131296810;

        @IdRes
        public static final int tv_order_code = 2131296811;

        @IdRes
        public static final int tv_order_lose = 2131296812;

        @IdRes
        public static final int tv_order_number = 2131296813;

        @IdRes
        public static final int tv_order_receiving = 2131296814;

        @IdRes
        public static final int tv_order_time = 2131296815;

        @IdRes
        public static final int tv_other_fees = 2131296816;

        @IdRes
        public static final int tv_overtime_fee = 2131296817;

        @IdRes
        public static final int tv_path = 2131296818;

        @IdRes
        public static final int tv_pay = 2131296819;

        @IdRes
        public static final int tv_pay_state = 2131296820;

        @IdRes
        public static final int tv_pay_time = 2131296821;

        @IdRes
        public static final int tv_pay_type = 2131296822;

        @IdRes
        public static final int tv_payment = 2131296823;

        @IdRes
        public static final int tv_phone = 2131296824;

        @IdRes
        public static final int tv_place_order = 2131296825;

        @IdRes
        public static final int tv_print = 2131296826;

        @IdRes
        public static final int tv_prompt = 2131296827;

        @IdRes
        public static final int tv_provenance = 2131296828;

        @IdRes
        public static final int tv_qs = 2131296829;

        @IdRes
        public static final int tv_reason = 2131296830;

        @IdRes
        public static final int tv_register = 2131296831;

        @IdRes
        public static final int tv_remark = 2131296832;

        @IdRes
        public static final int tv_remove_branch = 2131296833;

        @IdRes
        public static final int tv_remove_driver = 2131296834;

        @IdRes
        public static final int tv_remove_logistics = 2131296835;

        @IdRes
        public static final int tv_reset = 2131296836;

        @IdRes
        public static final int tv_right_text = 2131296837;

        @IdRes
        public static final int tv_route_name = 2131296838;

        @IdRes
        public static final int tv_save = 2131296839;

        @IdRes
        public static final int tv_second = 2131296840;

        @IdRes
        public static final int tv_select = 2131296841;

        @IdRes
        public static final int tv_select1 = 2131296842;

        @IdRes
        public static final int tv_select2 = 2131296843;

        @IdRes
        public static final int tv_select3 = 2131296844;

        @IdRes
        public static final int tv_select4 = 2131296845;

        @IdRes
        public static final int tv_sign = 2131296846;

        @IdRes
        public static final int tv_site = 2131296847;

        @IdRes
        public static final int tv_site1 = 2131296848;

        @IdRes
        public static final int tv_site2 = 2131296849;

        @IdRes
        public static final int tv_sk = 2131296850;

        @IdRes
        public static final int tv_state = 2131296851;

        @IdRes
        public static final int tv_status = 2131296852;

        @IdRes
        public static final int tv_submit = 2131296853;

        @IdRes
        public static final int tv_tail_after = 2131296854;

        @IdRes
        public static final int tv_technical_support = 2131296855;

        @IdRes
        public static final int tv_tel = 2131296856;

        @IdRes
        public static final int tv_terminus = 2131296857;

        @IdRes
        public static final int tv_text = 2131296858;

        @IdRes
        public static final int tv_text1 = 2131296859;

        @IdRes
        public static final int tv_text2 = 2131296860;

        @IdRes
        public static final int tv_text3 = 2131296861;

        @IdRes
        public static final int tv_text4 = 2131296862;

        @IdRes
        public static final int tv_text5 = 2131296863;

        @IdRes
        public static final int tv_text6 = 2131296864;

        @IdRes
        public static final int tv_time = 2131296865;

        @IdRes
        public static final int tv_time_type = 2131296866;

        @IdRes
        public static final int tv_timer = 2131296867;

        @IdRes
        public static final int tv_title = 2131296868;

        @IdRes
        public static final int tv_title_camera = 2131296869;

        @IdRes
        public static final int tv_trace = 2131296870;

        @IdRes
        public static final int tv_trance = 2131296871;

        @IdRes
        public static final int tv_trance_time = 2131296872;

        @IdRes
        public static final int tv_transport_type = 2131296873;

        @IdRes
        public static final int tv_type = 2131296874;

        @IdRes
        public static final int tv_url = 2131296875;

        @IdRes
        public static final int tv_vehicle_info = 2131296876;

        @IdRes
        public static final int tv_verification = 2131296877;

        @IdRes
        public static final int tv_version = 2131296878;

        @IdRes
        public static final int tv_volume = 2131296879;

        @IdRes
        public static final int tv_weight = 2131296880;

        @IdRes
        public static final int tv_weixin = 2131296881;

        @IdRes
        public static final int tv_yc = 2131296882;

        @IdRes
        public static final int tv_zfb = 2131296883;

        @IdRes
        public static final int tv_zh = 2131296884;

        @IdRes
        public static final int ucrop = 2131296885;

        @IdRes
        public static final int ucrop_frame = 2131296886;

        @IdRes
        public static final int ucrop_mulit_photobox = 2131296887;

        @IdRes
        public static final int ucrop_photobox = 2131296888;

        @IdRes
        public static final int uniform = 2131296889;

        @IdRes
        public static final int up = 2131296890;

        @IdRes
        public static final int useLogo = 2131296891;

        @IdRes
        public static final int video_view = 2131296892;

        @IdRes
        public static final int view = 2131296893;

        @IdRes
        public static final int view1 = 2131296894;

        @IdRes
        public static final int view2 = 2131296895;

        @IdRes
        public static final int view_line1 = 2131296896;

        @IdRes
        public static final int view_line2 = 2131296897;

        @IdRes
        public static final int view_offset_helper = 2131296898;

        @IdRes
        public static final int view_overlay = 2131296899;

        @IdRes
        public static final int view_pager = 2131296900;

        @IdRes
        public static final int visible = 2131296901;

        @IdRes
        public static final int web_view = 2131296902;

        @IdRes
        public static final int withText = 2131296903;

        @IdRes
        public static final int wrap = 2131296904;

        @IdRes
        public static final int wrap_content = 2131296905;

        @IdRes
        public static final int wrapper_controls = 2131296906;

        @IdRes
        public static final int wrapper_reset_rotate = 2131296907;

        @IdRes
        public static final int wrapper_rotate_by_angle = 2131296908;

        @IdRes
        public static final int wrapper_states = 2131296909;

        @IdRes
        public static final int wvPopwin = 2131296910;

        @IdRes
        public static final int year = 2131296911;

        @IdRes
        public static final int zxing_back_button = 2131296912;

        @IdRes
        public static final int zxing_barcode_scanner = 2131296913;

        @IdRes
        public static final int zxing_barcode_surface = 2131296914;

        @IdRes
        public static final int zxing_camera_error = 2131296915;

        @IdRes
        public static final int zxing_decode = 2131296916;

        @IdRes
        public static final int zxing_decode_failed = 2131296917;

        @IdRes
        public static final int zxing_decode_succeeded = 2131296918;

        /**
         * This value, 2131296919, is the id form of a name that R2.attr and R2.color also declare
         * with their own values (2130969020 and 2131099806).
         */
        @IdRes
        public static final int zxing_possible_result_points = 2131296919;

        @IdRes
        public static final int zxing_prewiew_size_ready = 2131296920;

        @IdRes
        public static final int zxing_status_view = 2131296921;

        @IdRes
        public static final int zxing_viewfinder_view = 2131296922;

    }

    public static final class integer {

        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131361792;

        @IntegerRes
        public static final int abc_config_activityShortDur = 2131361793;

        @IntegerRes
        public static final int animation_default_duration = 2131361794;

        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131361795;

        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131361796;

        @IntegerRes
        public static final int cancel_button_image_alpha = 2131361797;

        @IntegerRes
        public static final int config_tooltipAnimTime = 2131361798;

        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131361799;

        @IntegerRes
        public static final int hide_password_duration = 2131361800;

        @IntegerRes
        public static final int show_password_duration = 2131361801;

        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131361802;

        @IntegerRes
        public static final int ucrop_progress_loading_anim_time = 2131361803;

    }

    public static final class string {

        @StringRes
        public static final int abc_action_bar_home_description = 2131689472;

        @StringRes
        public static final int abc_action_bar_up_description = 2131689473;

        @StringRes
        public static final int abc_action_menu_overflow_description = 2131689474;

        @StringRes
        public static final int abc_action_mode_done = 2131689475;

        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131689476;

        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131689477;

        @StringRes
        public static final int abc_capital_off = 2131689478;

        @StringRes
        public static final int abc_capital_on = 2131689479;

        @StringRes
        public static final int abc_font_family_body_1_material = 2131689480;

        @StringRes
        public static final int abc_font_family_body_2_material = 2131689481;

        @StringRes
        public static final int abc_font_family_button_material = 2131689482;

        @StringRes
        public static final int abc_font_family_caption_material = 2131689483;

        @StringRes
        public static final int abc_font_family_display_1_material = 2131689484;

        @StringRes
        public static final int abc_font_family_display_2_material = 2131689485;

        @StringRes
        public static final int abc_font_family_display_3_material = 2131689486;

        @StringRes
        public static final int abc_font_family_display_4_material = 2131689487;

        @StringRes
        public static final int abc_font_family_headline_material = 2131689488;

        @StringRes
        public static final int abc_font_family_menu_material = 2131689489;

        @StringRes
        public static final int abc_font_family_subhead_material = 2131689490;

        @StringRes
        public static final int abc_font_family_title_material = 2131689491;

        @StringRes
        public static final int abc_search_hint = 2131689492;

        @StringRes
        public static final int abc_searchview_description_clear = 2131689493;

        @StringRes
        public static final int abc_searchview_description_query = 2131689494;

        @StringRes
        public static final int abc_searchview_description_search = 2131689495;

        @StringRes
        public static final int abc_searchview_description_submit = 2131689496;

        @StringRes
        public static final int abc_searchview_description_voice = 2131689497;

        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131689498;

        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131689499;

        @StringRes
        public static final int abc_toolbar_collapse_description = 2131689500;

        @StringRes
        public static final int app_name = 2131689501;

        @StringRes
        public static final int appbar_scrolling_view_behavior = 2131689502;

        @StringRes
        public static final int bluetooth_list = 2131689503;

        @StringRes
        public static final int bottom_sheet_behavior = 2131689504;

        @StringRes
        public static final int character_counter_pattern = 2131689505;

        @StringRes
        public static final int explain_1 = 2131689506;

        @StringRes
        public static final int explain_2 = 2131689507;

        /**
         * This string id (2131689508) shares its name with R2.drawable.gif_tag = 2131230844. Text
         * setters need this one, not the drawable.
         */
        @StringRes
        public static final int gif_tag = 2131689508;

        @StringRes
        public static final int load_end = 2131689509;

        @StringRes
        public static final int load_failed = 2131689510;

        /**
         * R2.id.loading = 2131296525 shares this name; this field (2131689511) is the string
         * resource.
         */
        @StringRes
        public static final int loading = 2131689511;

        @StringRes
        public static final int password_toggle_content_description = 2131689512;

        @StringRes
        public static final int path_password_eye = 2131689513;

        @StringRes
        public static final int path_password_eye_mask_strike_through = 2131689514;

        @StringRes
        public static final int path_password_eye_mask_visible = 2131689515;

        @StringRes
        public static final int path_password_strike_through = 2131689516;

        @StringRes
        public static final int pickerview_cancel = 2131689517;

        @StringRes
        public static final int pickerview_day = 2131689518;

        @StringRes
        public static final int pickerview_hours = 2131689519;

        @StringRes
        public static final int pickerview_minutes = 2131689520;

        @StringRes
        public static final int pickerview_month = 2131689521;

        @StringRes
        public static final int pickerview_seconds = 2131689522;

        @StringRes
        public static final int pickerview_submit = 2131689523;

        @StringRes
        public static final int pickerview_year = 2131689524;

        @StringRes
        public static final int picture_all_audio = 2131689525;

        @StringRes
        public static final int picture_audio = 2131689526;

        @StringRes
        public static final int picture_audio_empty = 2131689527;

        @StringRes
        public static final int picture_audio_error = 2131689528;

        @StringRes
        public static final int picture_camera = 2131689529;

        @StringRes
        public static final int picture_camera_roll = 2131689530;

        @StringRes
        public static final int picture_cancel = 2131689531;

        @StringRes
        public static final int picture_completed = 2131689532;

        @StringRes
        public static final int picture_confirm = 2131689533;

        @StringRes
        public static final int picture_done = 2131689534;

        @StringRes
        public static final int picture_done_front_num = 2131689535;

        @StringRes
        public static final int picture_empty = 2131689536;

        @StringRes
        public static final int picture_empty_audio_title = 2131689537;

        @StringRes
        public static final int picture_empty_title = 2131689538;

        @StringRes
        public static final int picture_error = 2131689539;

        @StringRes
        public static final int picture_jurisdiction = 2131689540;

        @StringRes
        public static final int picture_long_chart = 2131689541;

        @StringRes
        public static final int picture_message_max_num = 2131689542;

        @StringRes
        public static final int picture_message_video_max_num = 2131689543;

        @StringRes
        public static final int picture_min_img_num = 2131689544;

        @StringRes
        public static final int picture_min_video_num = 2131689545;

        @StringRes
        public static final int picture_pause_audio = 2131689546;

        @StringRes
        public static final int picture_photograph = 2131689547;

        @StringRes
        public static final int picture_play_audio = 2131689548;

        @StringRes
        public static final int picture_please = 2131689549;

        @StringRes
        public static final int picture_please_select = 2131689550;

        @StringRes
        public static final int picture_preview = 2131689551;

        @StringRes
        public static final int picture_prompt = 2131689552;

        @StringRes
        public static final int picture_prompt_content = 2131689553;

        @StringRes
        public static final int picture_quit_audio = 2131689554;

        @StringRes
        public static final int picture_record_video = 2131689555;

        @StringRes
        public static final int picture_rule = 2131689556;

        @StringRes
        public static final int picture_save_error = 2131689557;

        @StringRes
        public static final int picture_save_success = 2131689558;

        @StringRes
        public static final int picture_stop_audio = 2131689559;

        @StringRes
        public static final int picture_take_picture = 2131689560;

        @StringRes
        public static final int picture_tape = 2131689561;

        @StringRes
        public static final int picture_video_error = 2131689562;

        @StringRes
        public static final int picture_video_toast = 2131689563;

        /**
         * This string id 2131689564 and R2.drawable.picture_warning = 2131230885 share a name but
         * refer to different resources.
         */
        @StringRes
        public static final int picture_warning = 2131689564;

        @StringRes
        public static final int search_menu_title = 2131689565;

        @StringRes
        public static final int set_remind = 2131689566;

        @StringRes
        public static final int sign_content = 2131689567;

        @StringRes
        public static final int status_bar_notification_info_overflow = 2131689568;

        @StringRes
        public static final int str_cann_printer = 2131689569;

        @StringRes
        public static final int str_choice_printer_command = 2131689570;

        @StringRes
        public static final int str_printer_conn_normal = 2131689571;

        @StringRes
        public static final int str_printer_error = 2131689572;

        @StringRes
        public static final int str_printer_open_cover = 2131689573;

        @StringRes
        public static final int str_printer_out_of_paper = 2131689574;

        @StringRes
        public static final int str_state = 2131689575;

        @StringRes
        public static final int ucrop_error_input_data_is_absent = 2131689576;

        @StringRes
        public static final int ucrop_label_edit_photo = 2131689577;

        @StringRes
        public static final int ucrop_label_original = 2131689578;

        @StringRes
        public static final int ucrop_menu_crop = 2131689579;

        @StringRes
        public static final int ucrop_mutate_exception_hint = 2131689580;

        @StringRes
        public static final int zxing_app_name = 2131689581;

        @StringRes
        public static final int zxing_button_ok = 2131689582;

        @StringRes
        public static final int zxing_msg_camera_framework_bug = 2131689583;

        @StringRes
        public static final int zxing_msg_default_status = 2131689584;

    }
}
