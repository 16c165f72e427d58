package com.sms.ga.module;

public final class R {

    public static final class attr {
        public static final int buttonSize = 2130903110;
        public static final int circleCrop = 2130903118;
        public static final int colorScheme = 2130903134;
        public static final int font = 2130903178;
        public static final int fontProviderAuthority = 2130903181;
        public static final int fontProviderCerts = 2130903182;
        public static final int fontProviderFetchStrategy = 2130903183;
        public static final int fontProviderFetchTimeout = 2130903184;
        public static final int fontProviderPackage = 2130903185;
        public static final int fontProviderQuery = 2130903186;
        public static final int fontStyle = 2130903187;
        public static final int fontWeight = 2130903188;
        public static final int imageAspectRatio = 2130903234;
        public static final int imageAspectRatioAdjust = 2130903235;
        public static final int scopeUris = 2130903318;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034187;
        public static final int common_google_signin_btn_text_dark_default = 2131034188;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034189;
        public static final int common_google_signin_btn_text_dark_focused = 2131034190;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034191;
        public static final int common_google_signin_btn_text_light = 2131034192;
        public static final int common_google_signin_btn_text_light_default = 2131034193;
        public static final int common_google_signin_btn_text_light_disabled = 2131034194;
        public static final int common_google_signin_btn_text_light_focused = 2131034195;
        public static final int common_google_signin_btn_text_light_pressed = 2131034196;
        public static final int common_google_signin_btn_tint = 2131034197;
        public static final int notification_action_color_filter = 2131034371;
        public static final int notification_icon_bg_color = 2131034372;
        public static final int notification_material_background_media_default_color = 2131034373;
        public static final int primary_text_default_material_dark = 2131034403;
        public static final int ripple_material_light = 2131034419;
        public static final int secondary_text_default_material_dark = 2131034426;
        public static final int secondary_text_default_material_light = 2131034427;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099765;
        public static final int compat_button_inset_vertical_material = 2131099766;
        public static final int compat_button_padding_horizontal_material = 2131099767;
        public static final int compat_button_padding_vertical_material = 2131099768;
        public static final int compat_control_corner_material = 2131099769;
        public static final int notification_action_icon_size = 2131099933;
        public static final int notification_action_text_size = 2131099934;
        public static final int notification_big_circle_margin = 2131099935;
        public static final int notification_content_margin_start = 2131099936;
        public static final int notification_large_icon_height = 2131099937;
        public static final int notification_large_icon_width = 2131099938;
        public static final int notification_main_column_padding_top = 2131099939;
        public static final int notification_media_narrow_margin = 2131099940;
        public static final int notification_right_icon_size = 2131099941;
        public static final int notification_right_side_padding_top = 2131099942;
        public static final int notification_small_icon_background_padding = 2131099943;
        public static final int notification_small_icon_size_as_large = 2131099944;
        public static final int notification_subtext_size = 2131099945;
        public static final int notification_top_pad = 2131099946;
        public static final int notification_top_pad_large_text = 2131099947;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165449;
        public static final int common_google_signin_btn_icon_dark = 2131165450;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165451;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165452;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165453;
        public static final int common_google_signin_btn_icon_disabled = 2131165454;
        public static final int common_google_signin_btn_icon_light = 2131165455;
        public static final int common_google_signin_btn_icon_light_focused = 2131165456;
        public static final int common_google_signin_btn_icon_light_normal = 2131165457;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165458;
        public static final int common_google_signin_btn_text_dark = 2131165459;
        public static final int common_google_signin_btn_text_dark_focused = 2131165460;
        public static final int common_google_signin_btn_text_dark_normal = 2131165461;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165462;
        public static final int common_google_signin_btn_text_disabled = 2131165463;
        public static final int common_google_signin_btn_text_light = 2131165464;
        public static final int common_google_signin_btn_text_light_focused = 2131165465;
        public static final int common_google_signin_btn_text_light_normal = 2131165466;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165467;
        public static final int googleg_disabled_color_18 = 2131169419;
        public static final int googleg_standard_color_18 = 2131169420;
        public static final int notification_action_background = 2131169806;
        public static final int notification_bg = 2131169807;
        public static final int notification_bg_low = 2131169808;
        public static final int notification_bg_low_normal = 2131169809;
        public static final int notification_bg_low_pressed = 2131169810;
        public static final int notification_bg_normal = 2131169811;
        public static final int notification_bg_normal_pressed = 2131169812;
        public static final int notification_icon_background = 2131169813;
        public static final int notification_template_icon_bg = 2131169814;
        public static final int notification_template_icon_low_bg = 2131169815;
        public static final int notification_tile_bg = 2131169816;
        public static final int notify_panel_notification_icon_bg = 2131169817;
    }

    public static final class id {
        public static final int action0 = 2131230765;
        public static final int action_container = 2131230773;
        public static final int action_divider = 2131230775;
        public static final int action_image = 2131230776;
        public static final int action_text = 2131230782;
        public static final int actions = 2131230783;
        public static final int adjust_height = 2131230790;
        public static final int adjust_width = 2131230791;
        public static final int async = 2131230815;
        public static final int auto = 2131230829;
        public static final int blocking = 2131230841;
        public static final int cancel_action = 2131230882;
        public static final int chronometer = 2131230890;
        public static final int dark = 2131230920;
        public static final int end_padder = 2131230986;
        public static final int forever = 2131231015;
        public static final int icon = 2131231138;
        public static final int icon_group = 2131231141;
        public static final int icon_only = 2131231143;
        public static final int info = 2131231162;
        public static final int italic = 2131231198;
        public static final int light = 2131231207;
        public static final int line1 = 2131231208;
        public static final int line3 = 2131231209;
        public static final int media_actions = 2131231225;
        public static final int none = 2131231268;
        public static final int normal = 2131231269;
        public static final int notification_background = 2131231271;
        public static final int notification_main_column = 2131231272;
        public static final int notification_main_column_container = 2131231273;
        public static final int right_icon = 2131231370;
        public static final int right_side = 2131231371;
        public static final int standard = 2131231472;
        public static final int status_bar_latest_event_content = 2131231475;
        public static final int text = 2131231508;
        public static final int text2 = 2131231510;
        public static final int time = 2131231521;
        public static final int title = 2131231525;
        public static final int wide = 2131231571;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296261;
        public static final int google_play_services_version = 2131296268;
        public static final int status_bar_notification_info_maxnum = 2131296277;
    }

    public static final class layout {
        public static final int notification_action = 2131361968;
        public static final int notification_action_tombstone = 2131361969;
        public static final int notification_media_action = 2131361970;
        public static final int notification_media_cancel_action = 2131361971;
        public static final int notification_template_big_media = 2131361972;
        public static final int notification_template_big_media_custom = 2131361973;
        public static final int notification_template_big_media_narrow = 2131361974;
        public static final int notification_template_big_media_narrow_custom = 2131361975;
        public static final int notification_template_custom_big = 2131361976;
        public static final int notification_template_icon_group = 2131361977;
        public static final int notification_template_lines_media = 2131361979;
        public static final int notification_template_media = 2131361980;
        public static final int notification_template_media_custom = 2131361981;
        public static final int notification_template_part_chronometer = 2131361982;
        public static final int notification_template_part_time = 2131361983;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131624056;
        public static final int common_google_play_services_enable_text = 2131624057;
        public static final int common_google_play_services_enable_title = 2131624058;
        public static final int common_google_play_services_install_button = 2131624059;
        public static final int common_google_play_services_install_text = 2131624060;
        public static final int common_google_play_services_install_title = 2131624061;
        public static final int common_google_play_services_notification_channel_name = 2131624062;
        public static final int common_google_play_services_notification_ticker = 2131624063;
        public static final int common_google_play_services_unknown_issue = 2131624064;
        public static final int common_google_play_services_unsupported_text = 2131624065;
        public static final int common_google_play_services_update_button = 2131624066;
        public static final int common_google_play_services_update_text = 2131624067;
        public static final int common_google_play_services_update_title = 2131624068;
        public static final int common_google_play_services_updating_text = 2131624069;
        public static final int common_google_play_services_wear_update_text = 2131624070;
        public static final int common_open_on_phone = 2131624071;
        public static final int common_signin_button_text = 2131624072;
        public static final int common_signin_button_text_long = 2131624073;
        public static final int status_bar_notification_info_overflow = 2131624706;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689750;
        public static final int TextAppearance_Compat_Notification_Info = 2131689751;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689752;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689753;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689754;
        public static final int TextAppearance_Compat_Notification_Media = 2131689755;
        public static final int TextAppearance_Compat_Notification_Time = 2131689756;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689757;
        public static final int TextAppearance_Compat_Notification_Title = 2131689758;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689759;
        public static final int Widget_Compat_NotificationActionContainer = 2131689879;
        public static final int Widget_Compat_NotificationActionText = 2131689880;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903181, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130903178, 2130903187, 2130903188};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = {2130903118, 2130903234, 2130903235};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {2130903110, 2130903134, 2130903318};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
