// Stand-in for the Salesforce Marketing Cloud SDK's resource index R_2 (not served by any registry):
// the ids of the app resources (res/values/sfmc.xml, res/layout/mcsdk_iam_*.xml) its in-app views use.
package com.salesforce.marketingcloud;

import com.daltetra.alsa.R;

public final class R_2 {
    private R_2() {
    }

    public static final class color {
        private color() {
        }

        public static final int mcsdk_iam_default_border = R.color.mcsdk_iam_default_border;
        public static final int mcsdk_iam_default_btn_background = R.color.mcsdk_iam_default_btn_background;
        public static final int mcsdk_iam_default_font_color = R.color.mcsdk_iam_default_font_color;
        public static final int mcsdk_iam_default_message_background = R.color.mcsdk_iam_default_message_background;
        public static final int mcsdk_iam_default_window_background = R.color.mcsdk_iam_default_window_background;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int mcsdk_border_width_large = R.dimen.mcsdk_border_width_large;
        public static final int mcsdk_border_width_medium = R.dimen.mcsdk_border_width_medium;
        public static final int mcsdk_border_width_small = R.dimen.mcsdk_border_width_small;
        public static final int mcsdk_button_group_horizontal_divider = R.dimen.mcsdk_button_group_horizontal_divider;
        public static final int mcsdk_button_group_vertical_divider = R.dimen.mcsdk_button_group_vertical_divider;
        public static final int mcsdk_corner_radius_large = R.dimen.mcsdk_corner_radius_large;
        public static final int mcsdk_corner_radius_medium = R.dimen.mcsdk_corner_radius_medium;
        public static final int mcsdk_corner_radius_small = R.dimen.mcsdk_corner_radius_small;
        public static final int mcsdk_iam_fs_body_font_large = R.dimen.mcsdk_iam_fs_body_font_large;
        public static final int mcsdk_iam_fs_body_font_medium = R.dimen.mcsdk_iam_fs_body_font_medium;
        public static final int mcsdk_iam_fs_body_font_small = R.dimen.mcsdk_iam_fs_body_font_small;
        public static final int mcsdk_iam_fs_btn_font_large = R.dimen.mcsdk_iam_fs_btn_font_large;
        public static final int mcsdk_iam_fs_btn_font_medium = R.dimen.mcsdk_iam_fs_btn_font_medium;
        public static final int mcsdk_iam_fs_btn_font_small = R.dimen.mcsdk_iam_fs_btn_font_small;
        public static final int mcsdk_iam_fs_closebtn_hitbox_increase = R.dimen.mcsdk_iam_fs_closebtn_hitbox_increase;
        public static final int mcsdk_iam_fs_title_font_large = R.dimen.mcsdk_iam_fs_title_font_large;
        public static final int mcsdk_iam_fs_title_font_small = R.dimen.mcsdk_iam_fs_title_font_small;
        public static final int mcsdk_iam_modal_body_font_large = R.dimen.mcsdk_iam_modal_body_font_large;
        public static final int mcsdk_iam_modal_body_font_medium = R.dimen.mcsdk_iam_modal_body_font_medium;
        public static final int mcsdk_iam_modal_body_font_small = R.dimen.mcsdk_iam_modal_body_font_small;
        public static final int mcsdk_iam_modal_btn_font_large = R.dimen.mcsdk_iam_modal_btn_font_large;
        public static final int mcsdk_iam_modal_btn_font_medium = R.dimen.mcsdk_iam_modal_btn_font_medium;
        public static final int mcsdk_iam_modal_btn_font_small = R.dimen.mcsdk_iam_modal_btn_font_small;
        public static final int mcsdk_iam_modal_closebtn_hitbox_increase = R.dimen.mcsdk_iam_modal_closebtn_hitbox_increase;
        public static final int mcsdk_iam_modal_title_font_large = R.dimen.mcsdk_iam_modal_title_font_large;
        public static final int mcsdk_iam_modal_title_font_small = R.dimen.mcsdk_iam_modal_title_font_small;
    }

    public static final class id_2 {
        private id_2() {
        }

        public static final int mcsdk_iam_body = R.id.mcsdk_iam_body;
        public static final int mcsdk_iam_buttons = R.id.mcsdk_iam_buttons;
        public static final int mcsdk_iam_close = R.id.mcsdk_iam_close;
        public static final int mcsdk_iam_container = R.id.mcsdk_iam_container;
        public static final int mcsdk_iam_media = R.id.mcsdk_iam_media;
        public static final int mcsdk_iam_media_group = R.id.mcsdk_iam_media_group;
        public static final int mcsdk_iam_parent = R.id.mcsdk_iam_parent;
        public static final int mcsdk_iam_title = R.id.mcsdk_iam_title;
    }

    public static final class layout {
        private layout() {
        }

        public static final int mcsdk_iam_sbs_button = R.layout.mcsdk_iam_sbs_button;
        public static final int mcsdk_iam_stacked_button = R.layout.mcsdk_iam_stacked_button;
    }
}
