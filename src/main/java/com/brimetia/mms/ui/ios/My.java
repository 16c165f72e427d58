/*
 * Rewrites the resource id values held in nested static int fields so that they match the ids the
 * running package actually assigns, and can also dump such fields as text. Constructing My walks
 * nine of the classes under My.R by reflection. For each one, init passes each field's name and a
 * resource type string to loadId, which asks Resources.getIdentifier for the id, then writes that
 * number back into the static field. A static flag makes only the first construction do this work,
 * while later ones just log the elapsed time. output is a separate helper that turns a field array
 * and a starting number into two text listings written through HelperPeople.
 */
package com.brimetia.mms.ui.ios;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.brimetia.mms.util.HelperPeople;

import java.lang.reflect.Field;

/**
 * An instance holds no state of its own; everything lives in the static flag and the static
 * classes of the nested R, so callers read ids such as My.R.layout.setting_line once one
 * construction of My has replaced the compiled-in hex values.
 */
public final class My {

    /**
     * Must run with a Context whose package defines resources by these names, and before code
     * reads the fields, since until then each field holds only its compiled-in value. Inside this
     * class, R names the nested My.R, because a member class shadows any same-named class in the
     * package, so the reflection targets are the classes below.
     */
    public My(Context context)
    {
		// Timing starts before the flag check, so the log line below is written on every
		// construction, showing a near-zero time when the work is skipped.
		long startTime = System.currentTimeMillis();
        // Only the first construction in the process sees false here; the flag is never reset, so
        // ids are resolved once per process even if a different Context is passed later.
        if (!mLoadingStatus) {
	        // Each call pairs a nested class with the type string getIdentifier expects; for
	        // example the field R.style.IPhoneDialog is looked up as type "style", name
	        // "IPhoneDialog".
	        init(context, R.style.class.getDeclaredFields(), "style");
	        init(context, R.anim.class.getDeclaredFields(), "anim");
	        init(context, R.color.class.getDeclaredFields(), "color");
	        init(context, R.dimen.class.getDeclaredFields(), "dimen");
	        init(context, R.drawable.class.getDeclaredFields(), "drawable");
	        init(context, R.id.class.getDeclaredFields(), "id");
	        init(context, R.layout.class.getDeclaredFields(), "layout");
	        init(context, R.string.class.getDeclaredFields(), "string");
	        // array and attr are not passed: array's fields are final, which setInt cannot change,
	        // and attr has no fields.
	        init(context, R.integer.class.getDeclaredFields(), "integer");
        }

		// Reports, at error level under tag LOADING, the milliseconds since startTime; on the
		// first run this covers all nine init calls.
		Log.e("LOADING", "load id time:" + (System.currentTimeMillis() - startTime));

		// Set after loading whatever its outcome, since init swallows its own exceptions; a lookup
		// that failed or returned 0 is not retried by later constructions.
		mLoadingStatus = true;
    }

	/**
	 * Static, so shared by every instance; it stays false only until the first constructor
	 * finishes.
	 */
	private static boolean mLoadingStatus = false;
    /**
     * Resolves one resource by type and name within the Context's own package. getIdentifier
     * returns 0 when no such resource exists, so the caller gets 0 rather than an exception;
     * loadId(ctx, "anim", "slide_down") gives the packaged id of slide_down, or 0 if the package
     * has none.
     */
    public static int loadId(Context context, String defType, String name)
    {
        Resources resources = context.getResources();
        // The package name comes from the Context, so the same names can resolve to different ids
        // when called from a different package.
        return resources.getIdentifier(name, defType, context.getPackageName());
    }

    // Looks up each field's resource id by its name at runtime and stores it in the static field.
    public static void init(Context context, Field[] fields, String defType)
    {
    	// One try wraps the whole loop, so the first exception ends the array: fields before it
    	// keep their new ids, while the failing field and all after it keep their old values.
    	try
    	{
	        // getDeclaredFields returns fields in no guaranteed order, which does not matter here
	        // because each field is resolved by its own name.
	        for(int i=0;i<fields.length;i++)
	        {
	        	// A name the package does not define yields 0, and that 0 is still written; if the
	        	// package had no string named pm, R.string.pm would become 0 instead of keeping
	        	// 0x7f080012.
	        	int id = loadId(context, defType, fields[i].getName());

	        	// The null target works only because these fields are static; a non-static field
	        	// or a final one makes setInt throw, which ends the loop through the catch below.
	        	fields[i].setInt(null, id);
	        }
    	}
    	catch(Exception e)
    	{
    		// The trace goes to standard error and the method returns normally, so the constructor
    		// cannot tell that resolution stopped early.
    		e.printStackTrace();
    	}
    }

    // Dumps the fields as smali field declarations and public.xml entries with ids counting up from start.
    public static void output(Context context, Field[] fields, String defType, int start)
    {
    	// Collects one smali field declaration per field, each followed by a blank line.
    	String log1 = "";
    	// Collects one public entry per field, tab-indented and ending in a newline.
    	String log2 = "";
    	try
    	{
	        // Ids follow the array's order. With start 0x7f040000 and the fields fade_in_overshoot
	        // then slide_down for type anim, log1 gets lines ending 0x7f040000 and 0x7f040001, and
	        // log2 gets matching entries with the same two ids.
	        for(int i=0;i<fields.length;i++)
	        {
	        	// start is read here without being changed, so this line and the log2 entry for
	        	// the same field carry the same id; toHexString prints lowercase hex without
	        	// leading zeros.
	        	log1 += ".field public static final " + fields[i].getName() + ":I = 0x"+Integer.toHexString(start) + "\n\n";
	        	// The post-increment happens only here, after both strings have used the current
	        	// value, so start advances by one per field; the caller's variable is untouched
	        	// because the int is passed by value.
	        	log2 += "\t<public type=\"" + defType + "\" name=\"" + fields[i].getName() + "\" id=\"0x" + Integer.toHexString(start++) + "\" />\n";
	        }
	        // Both file names are built from defType, e.g. message-anim.log and
	        // message-anim-public.log for "anim"; an empty field array still reaches both calls,
	        // with empty text.
	        HelperPeople.writeSDFile("/sdcard/message-"+defType+".log", log1);
	        // Written second, so if the first write throws, this one is skipped and the catch
	        // takes over.
	        HelperPeople.writeSDFile("/sdcard/message-"+defType+"-public.log", log2);
    	}
    	catch(Exception e)
    	{
    		// Failures are only printed; the caller gets no signal about whether either file was
    		// written.
    		e.printStackTrace();
    	}
    }

    /**
     * Holds one nested class per resource type. Each field is named after a resource and starts
     * with an id in the Android form 0x7fTTEEEE: the top byte is the app package, the next byte
     * the type, and the low two bytes the entry. Every class but array and attr is rewritten by
     * the constructor, so these starting values are what readers see only before the first
     * construction.
     */
    public static final class R
    {
    	/**
    	 * Unlike its siblings, this class is not static and its fields are final, taking their
    	 * values from integer fields in other modules' R classes; the constructor's setInt pass
    	 * leaves it out.
    	 */
    	public final class array
        {
            /**
             * Each value is read from another module's R.integer, so renaming or removing the
             * referenced field there stops this class from compiling.
             */
            public static final int sending_ring =huiteng.gif.R.integer.cancel_button_image_alpha;
            public static final int base_extra_setting = com.crazystudio.mms.core.R.integer.art_emoji_page_column_num;
            public static final int base_iphone_setting = com.common.bubble.module.R.integer.abc_config_activityShortDur;
            public static final int base_message_setting = com.common.sms.ui.module.R.integer.apnsAndMmsConfigsVersion;
            public static final int base_send_receive = com.common.bubble.module.R.integer.abc_max_action_buttons;
            public static final int ios_setting_end = com.common.sms.ui.module.R.integer.wallpaper_gridview_colnum;
            public static final int ios_setting_start = com.common.bubble.module.R.integer.abc_config_activityDefaultDur;
            public static final int iphone_notification_detail = com.crazystudio.mms7.free.R.integer.hev_vp_emoji_horizontal_count;
            public static final int iphone_notification = com.admob.module.R.integer.google_play_services_version;
            public static final int mms_multimedia_apn = com.crazystudio.mms7.free.R.integer.hev_vp_emoji_vertical_count;
            public static final int iphone_receive_block = huiteng.gif.R.integer.default_title_indicator_footer_indicator_style;
            public static final int mms_timestamp = huiteng.gif.R.integer.status_bar_notification_info_maxnum;
            public static final int mms_extra_base = com.crazystudio.mms.core.R.integer.sms_theme_gridview_default_item_num;
            public static final int iphone_notification_vibrate = com.crazystudio.mms.core.R.integer.hev_vp_emoji_num_columns;
            public static final int iphone_receive_popup = huiteng.gif.R.integer.default_underline_indicator_fade_delay;
            public static final int iphone_receive_led = huiteng.gif.R.integer.default_title_indicator_line_position;
            public static final int mms_template_setting = com.crazystudio.mms.core.R.integer.sms_theme_tab_gridview_default_item_num;
            public static final int iphone_receive_screenlock = huiteng.gif.R.integer.default_underline_indicator_fade_length;
            public static final int iphone_relative = huiteng.gif.R.integer.default_circle_indicator_orientation;
            public static final int mms_extra_font_size = com.crazystudio.mms.core.R.integer.sms_theme_rate_numstars;
            public static final int signature = com.common.bubble.module.R.integer.config_tooltipAnimTime;
            public static final int mmsc_multimedia_other = com.crazystudio.mms.core.R.integer.more_app_tag_drawable;
            public static final int mms_text_setting = com.crazystudio.mms.core.R.integer.sms_theme_gridview_colnum;
        }

        /**
         * Starting layout ids run from 0x7f030000 to 0x7f03001c across these 29 fields, listed out
         * of numeric order; init resolves each under type "layout".
         */
        public static final class layout
        {
            public static int list_container_header = 0x7f03000a;
            public static int iphone_dlg = 0x7f030004;
            public static int iphone_dlg_ex = 0x7f030005;
            public static int settings_restore_list = 0x7f030019;
            public static int list_container_descliption = 0x7f030009;
            public static int settings_restore = 0x7f030018;
            public static int list_container_title_icon_design = 0x7f03000c;
            public static int settings_delete_list = 0x7f030017;
            public static int settings_delete = 0x7f030016;
            public static int status_bar = 0x7f03001a;
            public static int setting_line_header = 0x7f030015;
            public static int list_container_listview = 0x7f03000b;
            public static int iphone_dlg_prompt_view = 0x7f030008;
            public static int iphone_dlg_middle_view = 0x7f030007;
            public static int iphone_alert_dlg_item = 0x7f030003;
            public static int setting_line = 0x7f03000d;
            public static int ios_like_navigation_bar = 0x7f030001;
            public static int ios_abs_setting_activity = 0x7f030000;
            public static int setting_line_body_image = 0x7f03000e;
            public static int setting_line_footer_toggle = 0x7f030014;
            public static int setting_line_footer_text = 0x7f030013;
            public static int setting_line_footer_label = 0x7f030012;
            public static int setting_line_body_text = 0x7f030011;
            public static int setting_line_body_spring = 0x7f030010;
            public static int setting_line_body_seekbar = 0x7f03000f;
            public static int status_bar_core = 0x7f03001b;
            public static int status_bar_inapp = 0x7f03001c;
            public static int iphone_alert_dlg = 0x7f030002;
            public static int iphone_dlg_middle_noicon_view = 0x7f030006;
        }

        /**
         * Starting drawable ids span 0x7f020000 to 0x7f020066, listed out of order; init resolves
         * each under type "drawable".
         */
        public static final class drawable
        {
            public static int arrow_left = 0x7f020000;
            public static int iphone_button = 0x7f02002e;
            public static int bluetooth_wt_deconnected = 0x7f020017;
            public static int bright_less = 0x7f020018;
            public static int battery_4 = 0x7f020008;
            public static int battery_wt_6 = 0x7f020013;
            public static int iphone_btn_disable = 0x7f02002b;
            public static int battery_wt_3 = 0x7f020010;
            public static int iphone_dlg_btn_normal = 0x7f020032;
            public static int battery_wt_1 = 0x7f02000e;
            public static int bright_more = 0x7f020019;
            public static int iphone_dlg_btn_press = 0x7f020034;
            public static int battery_6 = 0x7f02000a;
            public static int battery_wt_2 = 0x7f02000f;
            public static int iphone_dlg_btn_positive = 0x7f020033;
            public static int stat_sys_wifi_signal_wt_0 = 0x7f02005f;
            public static int iphone_navigation_bar_bk = 0x7f020035;
            public static int stat_sys_signal_wt_4 = 0x7f02005a;
            public static int battery_wt_5 = 0x7f020012;
            public static int iphone_dlg_btn_negative = 0x7f020030;
            public static int battery_wt_4 = 0x7f020011;
            public static int settings_bg = 0x7f020040;
            public static int battery_wt_chargin = 0x7f020014;
            public static int stat_sys_signal_wt_3 = 0x7f020059;
            public static int battery_chargin = 0x7f02000b;
            public static int iphone_dlg_btn_neutral = 0x7f020031;
            public static int battery_charginfinished = 0x7f02000c;
            public static int battery_wt_charginfinished = 0x7f020015;
            public static int stat_sys_data_fully_in_1x = 0x7f02004f;
            public static int battery_0 = 0x7f020004;
            public static int iphone_dlg_bk = 0x7f02002f;
            public static int baidu = 0x7f020003;
            public static int battery_wt_0 = 0x7f02000d;
            public static int battery_3 = 0x7f020007;
            public static int battery_5 = 0x7f020009;
            public static int bluetooth_connected = 0x7f020016;
            public static int battery_1 = 0x7f020005;
            public static int battery_2 = 0x7f020006;
            public static int default_icon = 0x7f02001a;
            public static int arrow_left_light = 0x7f020001;
            public static int arrow_left_normal = 0x7f020002;
            public static int flymode = 0x7f02001b;
            public static int flymode_wt = 0x7f02001c;
            public static int ic_icdesign_point = 0x7f02001d;
            public static int ioslike_arrow_left_btn = 0x7f02001e;
            public static int ioslike_arrow_left_btn_normal = 0x7f02001f;
            public static int ioslike_arrow_left_btn_pressed = 0x7f020020;
            public static int ioslike_listview_first_item = 0x7f020021;
            public static int ioslike_listview_item = 0x7f020022;
            public static int ioslike_listview_last_item = 0x7f020023;
            public static int ioslike_listview_single_item = 0x7f020024;
            public static int ioslike_right_btn = 0x7f020025;
            public static int ioslike_right_btn_normal = 0x7f020026;
            public static int ioslike_right_btn_pressed = 0x7f020027;
            public static int ioslike_toggle_blue = 0x7f020028;
            public static int ioslike_toggle_mask = 0x7f020029;
            public static int ioslike_toggle_orange = 0x7f02002a;
            public static int iphone_btn_normal = 0x7f02002c;
            public static int iphone_btn_press = 0x7f02002d;
            public static int iphone_navigation_bk_color = 0x7f020036;
            public static int listview_divider = 0x7f020037;
            public static int rectangle_pressed = 0x7f020038;
            public static int round = 0x7f020039;
            public static int round_corner_bottom_pressed = 0x7f02003a;
            public static int round_corner_full_pressed = 0x7f02003b;
            public static int round_corner_top_pressed = 0x7f02003c;
            public static int seekbar_style = 0x7f02003d;
            public static int seekbar_thumb = 0x7f02003e;
            public static int select = 0x7f02003f;
            public static int slide_round_normal = 0x7f020041;
            public static int slide_round_pressed = 0x7f020042;
            public static int sound_off = 0x7f020043;
            public static int sound_on = 0x7f020044;
            public static int stat_sys_data_connected_1x = 0x7f020045;
            public static int stat_sys_data_connected_3g = 0x7f020046;
            public static int stat_sys_data_connected_e = 0x7f020047;
            public static int stat_sys_data_connected_g = 0x7f020048;
            public static int stat_sys_data_connected_h = 0x7f020049;
            public static int stat_sys_data_fully_connected_1x = 0x7f02004a;
            public static int stat_sys_data_fully_connected_3g = 0x7f02004b;
            public static int stat_sys_data_fully_connected_e = 0x7f02004c;
            public static int stat_sys_data_fully_connected_g = 0x7f02004d;
            public static int stat_sys_data_fully_connected_h = 0x7f02004e;
            public static int stat_sys_data_fully_in_3g = 0x7f020050;
            public static int stat_sys_signal_0 = 0x7f020051;
            public static int stat_sys_signal_1 = 0x7f020052;
            public static int stat_sys_signal_2 = 0x7f020053;
            public static int stat_sys_signal_3 = 0x7f020054;
            public static int stat_sys_signal_4 = 0x7f020055;
            public static int stat_sys_signal_wt_0 = 0x7f020056;
            public static int stat_sys_signal_wt_1 = 0x7f020057;
            public static int stat_sys_signal_wt_2 = 0x7f020058;
            public static int stat_sys_wifi_signal_0 = 0x7f02005b;
            public static int stat_sys_wifi_signal_1 = 0x7f02005c;
            public static int stat_sys_wifi_signal_2 = 0x7f02005d;
            public static int stat_sys_wifi_signal_3 = 0x7f02005e;
            public static int stat_sys_wifi_signal_wt_1 = 0x7f020060;
            public static int stat_sys_wifi_signal_wt_2 = 0x7f020061;
            public static int stat_sys_wifi_signal_wt_3 = 0x7f020062;
            public static int statusbar_background_apprun = 0x7f020063;
            public static int topbar_bg = 0x7f020064;
            public static int translucent_background = 0x7f020066;
            public static int unselect = 0x7f020065;
        }

        /**
         * Starting view ids span 0x7f0a0000 to 0x7f0a0029; init resolves each under type "id".
         */
        public static final class id
        {
            public static int toggleButton1 = 0x7f0a001e;
            public static int operator_name = 0x7f0a0024;
            public static int custom_icon = 0x7f0a000f;
            public static int label_footer = 0x7f0a001d;
            public static int backup_delete = 0x7f0a001f;
            /**
             * popup_time and title_view both start at 0x7f0a000a; after init each holds whatever
             * its own name resolves to.
             */
            public static int popup_time = 0x7f0a000a;
            public static int title_view = 0x7f0a000a;
            public static int buttonRight = 0x7f0a0007;
            public static int navigationbar = 0x7f0a0001;
            public static int icon_designer_new = 0x7f0a0015;
            public static int icon_designer_origin = 0x7f0a0014;
            public static int scrollView = 0x7f0a0002;
            public static int wifi_stat = 0x7f0a0025;
            public static int text_footer = 0x7f0a001c;
            public static int list_container_header_content = 0x7f0a0013;
            public static int timer = 0x7f0a0026;
            public static int body_text = 0x7f0a001a;
            public static int ios_title = 0x7f0a0006;
            public static int quantity = 0x7f0a0028;
            public static int statusbar = 0x7f0a0000;
            public static int bluetooth_stat = 0x7f0a0029;
            public static int linearContainer = 0x7f0a0004;
            public static int toggle_footer = 0x7f0a001b;
            public static int core = 0x7f0a0021;
            public static int left_locator = 0x7f0a0022;
            public static int iphone_dlg = 0x7f0a0008;
            public static int header = 0x7f0a0016;
            public static int button_layout = 0x7f0a000d;
            public static int iphone_dlg_top_layout = 0x7f0a0009;
            public static int content_txt_view = 0x7f0a000e;
            public static int frame_container = 0x7f0a000c;
            public static int list_view = 0x7f0a000b;
            public static int iphone_dlg_prompt_text = 0x7f0a0010;
            public static int buttonLeft = 0x7f0a0005;
            public static int iphone_dlg_prompt_edit = 0x7f0a0011;
            public static int mainContainer = 0x7f0a0003;
            public static int body_image = 0x7f0a0019;
            public static int body_spring = 0x7f0a0017;
            public static int body_seekbar = 0x7f0a0018;
            public static int list_container_header_text = 0x7f0a0012;
            public static int signal_strength = 0x7f0a0023;
            public static int battery = 0x7f0a0027;
        }

        /**
         * Not passed to init; a field added here keeps its compiled-in value unless the
         * constructor also calls init with "attr".
         */
        public static final class attr
        {

        }

        /**
         * Two entries, resolved under type "anim" by the second init call.
         */
        public static final class anim
        {
            public static int fade_in_overshoot = 0x7f040000;
            public static int slide_down = 0x7f040001;
        }

        /**
         * Starting dimen ids run from 0x7f050000 to 0x7f050014; only the ids are held here, and
         * init resolves each under type "dimen".
         */
        public static final class dimen
        {
            public static int message_promot_msg_height = 0x7f050003;
            public static int half_status_bar_height = 0x7f050001;
            public static int icon_paddingTop = 0x7f050004;
            public static int setting_line_drawable_padding = 0x7f050012;
            public static int ios_setting_line_header_margin_left = 0x7f050005;
            public static int ios_setting_line_footer_margin_right = 0x7f050006;
            public static int status_bar_height = 0x7f050000;
            public static int ios_setting_line_desc_max_width = 0x7f050009;
            public static int setting_line_footer_margin_right = 0x7f050011;
            public static int ios_setting_line_custom_margin_left = 0x7f050007;
            public static int setting_line_padding_v = 0x7f050014;
            public static int iphone_dlg_promot_btn_size = 0x7f050002;
            public static int ios_container_descliption_size = 0x7f05000d;
            public static int setting_line_header_margin_left = 0x7f050010;
            public static int ios_list_line_body_text_size = 0x7f05000f;
            public static int setting_line_padding_h = 0x7f050013;
            public static int ios_setting_line_custom_margin_right = 0x7f050008;
            public static int ios_activity_reture_btn_title_size = 0x7f05000b;
            public static int ios_container_header_size = 0x7f05000c;
            public static int ios_list_line_header_text_size = 0x7f05000e;
            public static int ios_activity_title_size = 0x7f05000a;
        }

        /**
         * All of these are resolved under type "integer", the CELL_ keys included, so each needs
         * an integer resource of the same name or it becomes 0.
         */
        public static final class integer
        {
	        public static int lock_password_base = 0x7f070000;
	        public static int lock_password_display_scale = 0x7f070001;
	        public static int lock_password_display_number_scale = 0x7f070002;
	        public static int lock_password_number_scale = 0x7f070003;
	        public static int lock_password_round_radius_rx = 0x7f070004;
	        public static int lock_password_round_radius_ry = 0x7f070005;
	        public static int lock_password_framework_width = 0x7f070006;
	        public static int lock_password_grid_width = 0x7f070007;
	        public static int lock_password_back_aspect = 0x7f070008;
	        public static int lock_password_back_scale = 0x7f070009;
	        public static int lock_password_back_item_scale = 0x7f07000a;
	        /**
	         * 0x7f07000B equals 0x7f07000b, since Java hex literals ignore case.
	         */
	        public static int lock_password_back_width = 0x7f07000B;

            //input number
	        public static int CELL_NOTINPUT = 0x7f07000c;
	        /**
	         * CELL_NUMBER_0 to CELL_NUMBER_9 start at consecutive values 0x7f07000d to 0x7f070016,
	         * but after init they hold whatever ids the package assigns, so one key cannot be
	         * derived from another by adding a digit.
	         */
	        public static int CELL_NUMBER_0 = 0x7f07000d;

	        public static int CELL_NUMBER_1 = 0x7f07000e;

	        public static int CELL_NUMBER_2 = 0x7f07000f;

	        public static int CELL_NUMBER_3 = 0x7f070010;

	        public static int CELL_NUMBER_4 = 0x7f070011;

	        public static int CELL_NUMBER_5 = 0x7f070012;

	        public static int CELL_NUMBER_6 = 0x7f070013;

	        public static int CELL_NUMBER_7 = 0x7f070014;

	        public static int CELL_NUMBER_8 = 0x7f070015;

	        public static int CELL_NUMBER_9 = 0x7f070016;

	        public static int CELL_KEY_BACK = 0x7f070017;

        }

        /**
         * Starting color ids run from 0x7f060000 to 0x7f06000e; init resolves each under type
         * "color".
         */
        public static final class color
        {
            public static int ios_navigation_bar_text_shadow_color = 0x7f060001;
            public static int ios_navigation_bar_text_color = 0x7f060000;
            public static int ios_setting_text_hint_color = 0x7f060005;
            public static int ios_setting_text_shadow_color = 0x7f060008;
            public static int lock_password_number_color = 0x7f06000d;
            public static int lock_password_display_input_color = 0x7f06000c;
            public static int lock_password_display_bk_color = 0x7f06000b;
            public static int ios_navigation_bar_title_shadow_color = 0x7f060003;
            public static int lock_password_framework_color = 0x7f060009;
            public static int ios_setting_text_status_color = 0x7f060007;
            public static int ios_setting_text_edit_color = 0x7f060006;
            public static int lock_password_focus_color = 0x7f06000e;
            public static int ios_setting_label_color = 0x7f060004;
            public static int ios_navigation_bar_title_color = 0x7f060002;
            public static int lock_password_grid_color = 0x7f06000a;
        }

        /**
         * Starting string ids begin at 0x7f080000 with gaps, for example no field starts at
         * 0x7f080008 through 0x7f08000c; init resolves each under type "string".
         */
        public static final class string {
            public static int operator_hk_peoples = 0x7f080017;
            public static int operator_kr_sktelecom = 0x7f08001e;
            public static int promot_download_error_title = 0x7f08000d;
            public static int operator_tw_telecom = 0x7f08001c;
            public static int pm = 0x7f080012;
            public static int return_button = 0x7f080001;
            public static int operator_hk_hutchison = 0x7f08001a;
            public static int no_sim_card = 0x7f080013;
            public static int operator_ch_telecom = 0x7f080016;
            public static int promot_download_error_msg = 0x7f08000e;
            public static int operator_hk_smartone = 0x7f080019;
            public static int backup_delete = 0x7f080000;
            public static int operator_hk_mandarin = 0x7f08001b;
            public static int iphone_dlg_promot_download = 0x7f080006;
            public static int iphone_dlg_promot_delete = 0x7f080007;
            public static int operator_ch_unicom = 0x7f080014;
            public static int operator_hk_cls = 0x7f080018;
            public static int iphone_dlg_btn_cancel_str = 0x7f080003;
            public static int iphone_dlg_btn_ok_str = 0x7f080002;
            public static int iphone_dlg_prompt_str = 0x7f080004;
            public static int iphone_dlg_promot_learn_more = 0x7f080005;
            public static int am = 0x7f080011;
            public static int operator_ch_mobile = 0x7f080015;
            public static int operator_tw_kgtelecom = 0x7f08001d;
        }

        /**
         * Four style ids, 0x7f090000 to 0x7f090003, resolved under type "style" by the first init
         * call in the constructor.
         */
        public static final class style {
            public static int IPhoneAlertDialogWindowAnim = 0x7f090003;
            public static int IPhoneDialog = 0x7f090002;
            public static int WorkspaceIcon = 0x7f090000;
            public static int WorkspaceIcon_Portrait = 0x7f090001;
        }

    }
}
