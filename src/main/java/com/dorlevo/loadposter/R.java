package com.dorlevo.loadposter;

public final class R {
    public static final class attr {
        public static final int bottomLeftRound = 0x7f03003d;
        public static final int bottomRightRound = 0x7f03003e;
        public static final int roundRadius = 0x7f03010f;
        public static final int topLeftRound = 0x7f030170;
        public static final int topRightRound = 0x7f030172;
    }
    public static final class color {
        public static final int round_color = 0x7f050134;
        public static final int zero_color_normal = 0x7f050199;
        public static final int zero_color_pressed = 0x7f05019a;
        public static final int zero_dlg_bk_color = 0x7f05019b;
        public static final int zero_dlg_btn_color_normal = 0x7f05019c;
        public static final int zero_dlg_btn_color_pressed = 0x7f05019d;
        public static final int zero_dlg_btn_default_color_pressed = 0x7f05019e;
        public static final int zero_dlg_btn_text_color = 0x7f05019f;
        public static final int zero_dlg_divider_color = 0x7f0501a0;
        public static final int zero_dlg_msg_text_color = 0x7f0501a1;
        public static final int zero_dlg_title_text_color = 0x7f0501a2;
    }
    public static final class dimen {
        public static final int default_radius = 0x7f060083;
        public static final int zero_ads_dlg_btn_h = 0x7f060195;
        public static final int zero_ads_dlg_btn_padding = 0x7f060196;
        public static final int zero_ads_dlg_btn_text_size = 0x7f060197;
        public static final int zero_ads_dlg_btn_w = 0x7f060198;
        public static final int zero_ads_dlg_h = 0x7f060199;
        public static final int zero_ads_dlg_hostview_padding_v = 0x7f06019a;
        public static final int zero_ads_dlg_icon_size = 0x7f06019b;
        public static final int zero_ads_dlg_msg_text_size = 0x7f06019c;
        public static final int zero_ads_dlg_padding_bottom = 0x7f06019d;
        public static final int zero_ads_dlg_padding_left = 0x7f06019e;
        public static final int zero_ads_dlg_padding_right = 0x7f06019f;
        public static final int zero_ads_dlg_padding_top = 0x7f0601a0;
        public static final int zero_ads_dlg_padding_v = 0x7f0601a1;
        public static final int zero_ads_dlg_title_padding = 0x7f0601a2;
        public static final int zero_ads_dlg_title_text_size = 0x7f0601a3;
        public static final int zero_ads_dlg_w = 0x7f0601a4;
        public static final int zero_corners_radius = 0x7f0601a5;
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f07116b;
        public static final int icon_vip = 0x7f0711b8;
        public static final int zero_ads_dlg_btn_close = 0x7f071376;
        public static final int zero_ads_dlg_btn_close_normal = 0x7f071377;
        public static final int zero_ads_dlg_btn_close_pressed = 0x7f071378;
        public static final int zero_click_bk = 0x7f071379;
        public static final int zero_dlg_bk = 0x7f07137a;
        public static final int zero_dlg_btn_bk = 0x7f07137b;
        public static final int zero_dlg_btn_bk_normal = 0x7f07137c;
        public static final int zero_dlg_btn_bk_pressed = 0x7f07137d;
        public static final int zero_dlg_btn_default_bk = 0x7f07137e;
        public static final int zero_dlg_btn_default_bk_pressed = 0x7f07137f;
        public static final int zero_shape_bk_normal = 0x7f071380;
        public static final int zero_shape_bk_pressed = 0x7f071381;
    }
    public static final class id {
        public static final int zero_ads_divider = 0x7f080364;
        public static final int zero_ads_dlg_bottom = 0x7f080365;
        public static final int zero_ads_dlg_btn_close = 0x7f080366;
        public static final int zero_ads_dlg_btn_no = 0x7f080367;
        public static final int zero_ads_dlg_btn_yes = 0x7f080368;
        public static final int zero_ads_dlg_msg = 0x7f080369;
        public static final int zero_ads_dlg_title = 0x7f08036a;
        public static final int zero_hint_dlg_bottom = 0x7f08036b;
    }
    public static final class layout {
        public static final int zero_ads_dlg_full_screen = 0x7f0a0129;
        public static final int zero_ads_dlg_host_view = 0x7f0a012a;
    }
    public static final class string {
        public static final int app_name = 0x7f0e0041;
        public static final int zero_ads_install = 0x7f0e0375;
        public static final int zero_ads_no_thank = 0x7f0e0376;
    }
    public static final class style {
        public static final int ZeroDlgStyle = 0x7f0f019d;
    }
    public static final class styleable {
        /** Attributes that can be used with a RoundImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundImageView_bottomLeftRound com.dorlevo.loadposter:bottomLeftRound}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundImageView_bottomRightRound com.dorlevo.loadposter:bottomRightRound}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundImageView_roundRadius com.dorlevo.loadposter:roundRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundImageView_topLeftRound com.dorlevo.loadposter:topLeftRound}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundImageView_topRightRound com.dorlevo.loadposter:topRightRound}</code></td><td></td></tr>
           </table>
           @see #RoundImageView_bottomLeftRound
           @see #RoundImageView_bottomRightRound
           @see #RoundImageView_roundRadius
           @see #RoundImageView_topLeftRound
           @see #RoundImageView_topRightRound
         */
        public static final int[] RoundImageView = {
            0x7f03003d, 0x7f03003e, 0x7f03010f, 0x7f030170,
            0x7f030172
        };
        /**
          <p>This symbol is the offset where the {@link com.dorlevo.loadposter.R.attr#bottomLeftRound}
          attribute's value can be found in the {@link #RoundImageView} array.
        */
        public static final int RoundImageView_bottomLeftRound = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorlevo.loadposter.R.attr#bottomRightRound}
          attribute's value can be found in the {@link #RoundImageView} array.
        */
        public static final int RoundImageView_bottomRightRound = 1;
        /**
          <p>This symbol is the offset where the {@link com.dorlevo.loadposter.R.attr#roundRadius}
          attribute's value can be found in the {@link #RoundImageView} array.
        */
        public static final int RoundImageView_roundRadius = 2;
        /**
          <p>This symbol is the offset where the {@link com.dorlevo.loadposter.R.attr#topLeftRound}
          attribute's value can be found in the {@link #RoundImageView} array.
        */
        public static final int RoundImageView_topLeftRound = 3;
        /**
          <p>This symbol is the offset where the {@link com.dorlevo.loadposter.R.attr#topRightRound}
          attribute's value can be found in the {@link #RoundImageView} array.
        */
        public static final int RoundImageView_topRightRound = 4;
    };
}
