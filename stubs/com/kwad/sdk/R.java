// Stand-in for the ad SDK's R: only the members that this project's kwad code calls; its resources live in the app's res/ and keep the app's ids.
package com.kwad.sdk;

public class R {
    public static final class color {
        public static final int ksad_playable_pre_tips_icon_bg = com.mxw.sjtdzt.R.color.ksad_playable_pre_tips_icon_bg;
        public static final int ksad_reward_main_color = com.mxw.sjtdzt.R.color.ksad_reward_main_color;
    }

    public static final class dimen {
        public static final int ksad_coupon_dialog_value_prefix_text_size = com.mxw.sjtdzt.R.dimen.ksad_coupon_dialog_value_prefix_text_size;
        public static final int ksad_live_card_tips_animation_y = com.mxw.sjtdzt.R.dimen.ksad_live_card_tips_animation_y;
        public static final int ksad_live_subscribe_card_count_area_trans_y = com.mxw.sjtdzt.R.dimen.ksad_live_subscribe_card_count_area_trans_y;
        public static final int ksad_live_subscribe_card_width_horizontal = com.mxw.sjtdzt.R.dimen.ksad_live_subscribe_card_width_horizontal;
        public static final int ksad_reward_apk_info_card_actionbar_text_size = com.mxw.sjtdzt.R.dimen.ksad_reward_apk_info_card_actionbar_text_size;
        public static final int ksad_reward_apk_info_card_height = com.mxw.sjtdzt.R.dimen.ksad_reward_apk_info_card_height;
        public static final int ksad_reward_apk_info_card_step_icon_radius = com.mxw.sjtdzt.R.dimen.ksad_reward_apk_info_card_step_icon_radius;
        public static final int ksad_reward_js_actionbar_height = com.mxw.sjtdzt.R.dimen.ksad_reward_js_actionbar_height;
        public static final int ksad_reward_playable_pre_tips_margin_bottom = com.mxw.sjtdzt.R.dimen.ksad_reward_playable_pre_tips_margin_bottom;
        public static final int ksad_reward_playable_pre_tips_transx = com.mxw.sjtdzt.R.dimen.ksad_reward_playable_pre_tips_transx;
    }

    public static final class drawable {
        public static final int ksad_ic_default_user_avatar = com.mxw.sjtdzt.R.drawable.ksad_ic_default_user_avatar;
    }

    public static final class id {
        public static final int ksad_download_tips_web_card_webView = com.mxw.sjtdzt.R.id.ksad_download_tips_web_card_webView;
        public static final int ksad_install_tips_content = com.mxw.sjtdzt.R.id.ksad_install_tips_content;
        public static final int ksad_install_cancel = com.mxw.sjtdzt.R.id.ksad_install_cancel;
        public static final int ksad_install_tv = com.mxw.sjtdzt.R.id.ksad_install_tv;
        public static final int ksad_video_webView = com.mxw.sjtdzt.R.id.ksad_video_webView;
        public static final int ksad_reward_land_page_open_tip = com.mxw.sjtdzt.R.id.ksad_reward_land_page_open_tip;
        public static final int ksad_reward_land_page_open_desc = com.mxw.sjtdzt.R.id.ksad_reward_land_page_open_desc;
        public static final int ksad_reward_land_page_open_minute = com.mxw.sjtdzt.R.id.ksad_reward_land_page_open_minute;
        public static final int ksad_reward_land_page_open_colon = com.mxw.sjtdzt.R.id.ksad_reward_land_page_open_colon;
        public static final int ksad_reward_land_page_open_second = com.mxw.sjtdzt.R.id.ksad_reward_land_page_open_second;
        public static final int ksad_web_reward_task_layout = com.mxw.sjtdzt.R.id.ksad_web_reward_task_layout;
        public static final int ksad_web_reward_task_text = com.mxw.sjtdzt.R.id.ksad_web_reward_task_text;
        public static final int ksad_second_confirm_content_view = com.mxw.sjtdzt.R.id.ksad_second_confirm_content_view;
        public static final int ksad_second_confirm_ensure = com.mxw.sjtdzt.R.id.ksad_second_confirm_ensure;
        public static final int ksad_second_confirm_cancle = com.mxw.sjtdzt.R.id.ksad_second_confirm_cancle;
        public static final int ksad_activity_apk_info_area_native = com.mxw.sjtdzt.R.id.ksad_activity_apk_info_area_native;
        public static final int ksad_author_name_txt = com.mxw.sjtdzt.R.id.ksad_author_name_txt;
        public static final int ksad_author_name_txt_landscape = com.mxw.sjtdzt.R.id.ksad_author_name_txt_landscape;
        public static final int ksad_card_tips_root = com.mxw.sjtdzt.R.id.ksad_card_tips_root;
        public static final int ksad_card_tips_title = com.mxw.sjtdzt.R.id.ksad_card_tips_title;
        public static final int ksad_card_tips_view = com.mxw.sjtdzt.R.id.ksad_card_tips_view;
        public static final int ksad_coupon_dialog_bg = com.mxw.sjtdzt.R.id.ksad_coupon_dialog_bg;
        public static final int ksad_coupon_dialog_btn_action = com.mxw.sjtdzt.R.id.ksad_coupon_dialog_btn_action;
        public static final int ksad_coupon_dialog_card = com.mxw.sjtdzt.R.id.ksad_coupon_dialog_card;
        public static final int ksad_coupon_dialog_content = com.mxw.sjtdzt.R.id.ksad_coupon_dialog_content;
        public static final int ksad_coupon_dialog_desc = com.mxw.sjtdzt.R.id.ksad_coupon_dialog_desc;
        public static final int ksad_coupon_dialog_title = com.mxw.sjtdzt.R.id.ksad_coupon_dialog_title;
        public static final int ksad_detail_call_btn = com.mxw.sjtdzt.R.id.ksad_detail_call_btn;
        public static final int ksad_detail_reward_deep_task_view_playend = com.mxw.sjtdzt.R.id.ksad_detail_reward_deep_task_view_playend;
        public static final int ksad_end_close_btn = com.mxw.sjtdzt.R.id.ksad_end_close_btn;
        public static final int ksad_end_left_call_btn = com.mxw.sjtdzt.R.id.ksad_end_left_call_btn;
        public static final int ksad_end_reward_icon = com.mxw.sjtdzt.R.id.ksad_end_reward_icon;
        public static final int ksad_end_reward_icon_layout = com.mxw.sjtdzt.R.id.ksad_end_reward_icon_layout;
        public static final int ksad_end_right_call_btn = com.mxw.sjtdzt.R.id.ksad_end_right_call_btn;
        public static final int ksad_js_full_card = com.mxw.sjtdzt.R.id.ksad_js_full_card;
        public static final int ksad_js_reward_card = com.mxw.sjtdzt.R.id.ksad_js_reward_card;
        public static final int ksad_js_task = com.mxw.sjtdzt.R.id.ksad_js_task;
        public static final int ksad_js_topfloor = com.mxw.sjtdzt.R.id.ksad_js_topfloor;
        public static final int ksad_live_actionbar_btn = com.mxw.sjtdzt.R.id.ksad_live_actionbar_btn;
        public static final int ksad_live_author_icon = com.mxw.sjtdzt.R.id.ksad_live_author_icon;
        public static final int ksad_live_end_bottom_action_btn = com.mxw.sjtdzt.R.id.ksad_live_end_bottom_action_btn;
        public static final int ksad_live_end_bottom_action_btn_landscape = com.mxw.sjtdzt.R.id.ksad_live_end_bottom_action_btn_landscape;
        public static final int ksad_live_end_bottom_des_btn = com.mxw.sjtdzt.R.id.ksad_live_end_bottom_des_btn;
        public static final int ksad_live_end_bottom_des_btn_landscape = com.mxw.sjtdzt.R.id.ksad_live_end_bottom_des_btn_landscape;
        public static final int ksad_live_end_bottom_title = com.mxw.sjtdzt.R.id.ksad_live_end_bottom_title;
        public static final int ksad_live_end_bottom_title_landscape = com.mxw.sjtdzt.R.id.ksad_live_end_bottom_title_landscape;
        public static final int ksad_live_end_detail_like_person_count = com.mxw.sjtdzt.R.id.ksad_live_end_detail_like_person_count;
        public static final int ksad_live_end_detail_like_person_count_landscape = com.mxw.sjtdzt.R.id.ksad_live_end_detail_like_person_count_landscape;
        public static final int ksad_live_end_detail_watch_person_count = com.mxw.sjtdzt.R.id.ksad_live_end_detail_watch_person_count;
        public static final int ksad_live_end_detail_watch_person_count_landscape = com.mxw.sjtdzt.R.id.ksad_live_end_detail_watch_person_count_landscape;
        public static final int ksad_live_end_detail_watch_time = com.mxw.sjtdzt.R.id.ksad_live_end_detail_watch_time;
        public static final int ksad_live_end_detail_watch_time_landscape = com.mxw.sjtdzt.R.id.ksad_live_end_detail_watch_time_landscape;
        public static final int ksad_live_end_page_author_icon = com.mxw.sjtdzt.R.id.ksad_live_end_page_author_icon;
        public static final int ksad_live_end_page_author_icon_landscape = com.mxw.sjtdzt.R.id.ksad_live_end_page_author_icon_landscape;
        public static final int ksad_live_end_page_layout_root = com.mxw.sjtdzt.R.id.ksad_live_end_page_layout_root;
        public static final int ksad_live_end_page_layout_root_landscape = com.mxw.sjtdzt.R.id.ksad_live_end_page_layout_root_landscape;
        public static final int ksad_live_subscribe_dialog_btn_close = com.mxw.sjtdzt.R.id.ksad_live_subscribe_dialog_btn_close;
        public static final int ksad_live_subscribe_dialog_btn_continue = com.mxw.sjtdzt.R.id.ksad_live_subscribe_dialog_btn_continue;
        public static final int ksad_live_subscribe_dialog_btn_deny = com.mxw.sjtdzt.R.id.ksad_live_subscribe_dialog_btn_deny;
        public static final int ksad_live_subscribe_dialog_content = com.mxw.sjtdzt.R.id.ksad_live_subscribe_dialog_content;
        public static final int ksad_live_subscribe_dialog_content_txt = com.mxw.sjtdzt.R.id.ksad_live_subscribe_dialog_content_txt;
        public static final int ksad_live_subscribe_dialog_icon = com.mxw.sjtdzt.R.id.ksad_live_subscribe_dialog_icon;
        public static final int ksad_live_subscribe_dialog_title = com.mxw.sjtdzt.R.id.ksad_live_subscribe_dialog_title;
        public static final int ksad_live_subscribe_dialog_vide_detail = com.mxw.sjtdzt.R.id.ksad_live_subscribe_dialog_vide_detail;
        public static final int ksad_playabel_pre_tips_icon = com.mxw.sjtdzt.R.id.ksad_playabel_pre_tips_icon;
        public static final int ksad_playabel_pre_tips_text = com.mxw.sjtdzt.R.id.ksad_playabel_pre_tips_text;
        public static final int ksad_playable_pre_tips_root = com.mxw.sjtdzt.R.id.ksad_playable_pre_tips_root;
        public static final int ksad_playable_pre_tips_stub = com.mxw.sjtdzt.R.id.ksad_playable_pre_tips_stub;
        public static final int ksad_playable_webview = com.mxw.sjtdzt.R.id.ksad_playable_webview;
        public static final int ksad_playend_native_jinniu = com.mxw.sjtdzt.R.id.ksad_playend_native_jinniu;
        public static final int ksad_reward_apk_info_card_h5 = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_card_h5;
        public static final int ksad_reward_apk_info_card_native_container = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_card_native_container;
        public static final int ksad_reward_apk_info_card_root = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_card_root;
        public static final int ksad_reward_apk_info_desc = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_desc;
        public static final int ksad_reward_apk_info_desc_2 = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_desc_2;
        public static final int ksad_reward_apk_info_icon = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_icon;
        public static final int ksad_reward_apk_info_install_action = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_install_action;
        public static final int ksad_reward_apk_info_install_container = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_install_container;
        public static final int ksad_reward_apk_info_install_start = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_install_start;
        public static final int ksad_reward_apk_info_name = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_name;
        public static final int ksad_reward_apk_info_score = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_score;
        public static final int ksad_reward_apk_info_stub = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_stub;
        public static final int ksad_reward_apk_info_tags = com.mxw.sjtdzt.R.id.ksad_reward_apk_info_tags;
        public static final int ksad_reward_deep_task_count_down_playend = com.mxw.sjtdzt.R.id.ksad_reward_deep_task_count_down_playend;
        public static final int ksad_reward_jinniu_end_card_root = com.mxw.sjtdzt.R.id.ksad_reward_jinniu_end_card_root;
        public static final int ksad_reward_live_kwai_logo = com.mxw.sjtdzt.R.id.ksad_reward_live_kwai_logo;
        public static final int ksad_reward_live_subscribe_badge = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_badge;
        public static final int ksad_reward_live_subscribe_btn_follow = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_btn_follow;
        public static final int ksad_reward_live_subscribe_count = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_count;
        public static final int ksad_reward_live_subscribe_desc = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_desc;
        public static final int ksad_reward_live_subscribe_follower_area = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_follower_area;
        public static final int ksad_reward_live_subscribe_follower_icon1 = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_follower_icon1;
        public static final int ksad_reward_live_subscribe_follower_icon2 = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_follower_icon2;
        public static final int ksad_reward_live_subscribe_follower_icon3 = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_follower_icon3;
        public static final int ksad_reward_live_subscribe_icon = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_icon;
        public static final int ksad_reward_live_subscribe_kwai_logo = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_kwai_logo;
        public static final int ksad_reward_live_subscribe_name = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_name;
        public static final int ksad_reward_live_subscribe_root = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_root;
        public static final int ksad_reward_live_subscribe_stub = com.mxw.sjtdzt.R.id.ksad_reward_live_subscribe_stub;
        public static final int ksad_reward_order_coupon_list = com.mxw.sjtdzt.R.id.ksad_reward_order_coupon_list;
        public static final int ksad_reward_origin_live_base1 = com.mxw.sjtdzt.R.id.ksad_reward_origin_live_base1;
        public static final int ksad_reward_origin_live_base_stub = com.mxw.sjtdzt.R.id.ksad_reward_origin_live_base_stub;
        public static final int ksad_reward_origin_live_end_page_stub = com.mxw.sjtdzt.R.id.ksad_reward_origin_live_end_page_stub;
        public static final int ksad_reward_origin_live_end_page_stub_landscape = com.mxw.sjtdzt.R.id.ksad_reward_origin_live_end_page_stub_landscape;
        public static final int ksad_reward_origin_live_relative = com.mxw.sjtdzt.R.id.ksad_reward_origin_live_relative;
        public static final int ksad_reward_origin_live_root = com.mxw.sjtdzt.R.id.ksad_reward_origin_live_root;
        public static final int ksad_reward_origin_live_shop_stub = com.mxw.sjtdzt.R.id.ksad_reward_origin_live_shop_stub;
        public static final int ksad_reward_play_layout = com.mxw.sjtdzt.R.id.ksad_reward_play_layout;
        public static final int ksad_right_area_webview = com.mxw.sjtdzt.R.id.ksad_right_area_webview;
        public static final int ksad_right_area_webview_container = com.mxw.sjtdzt.R.id.ksad_right_area_webview_container;
        public static final int ksad_root_container = com.mxw.sjtdzt.R.id.ksad_root_container;
        public static final int ksad_shake_action = com.mxw.sjtdzt.R.id.ksad_shake_action;
        public static final int ksad_shake_combo_button_background = com.mxw.sjtdzt.R.id.ksad_shake_combo_button_background;
        public static final int ksad_shake_combo_button_spread = com.mxw.sjtdzt.R.id.ksad_shake_combo_button_spread;
        public static final int ksad_shake_combo_layout = com.mxw.sjtdzt.R.id.ksad_shake_combo_layout;
        public static final int ksad_shake_combo_root = com.mxw.sjtdzt.R.id.ksad_shake_combo_root;
        public static final int ksad_shake_combo_shake_icon = com.mxw.sjtdzt.R.id.ksad_shake_combo_shake_icon;
        public static final int ksad_shake_combo_shake_main_text = com.mxw.sjtdzt.R.id.ksad_shake_combo_shake_main_text;
        public static final int ksad_shake_combo_slide_arrow_bottom = com.mxw.sjtdzt.R.id.ksad_shake_combo_slide_arrow_bottom;
        public static final int ksad_shake_combo_slide_arrow_top = com.mxw.sjtdzt.R.id.ksad_shake_combo_slide_arrow_top;
        public static final int ksad_shake_combo_slide_popup_view = com.mxw.sjtdzt.R.id.ksad_shake_combo_slide_popup_view;
        public static final int ksad_shake_combo_sub_text = com.mxw.sjtdzt.R.id.ksad_shake_combo_sub_text;
        public static final int ksad_shake_layout = com.mxw.sjtdzt.R.id.ksad_shake_layout;
        public static final int ksad_shake_root = com.mxw.sjtdzt.R.id.ksad_shake_root;
        public static final int ksad_shake_view = com.mxw.sjtdzt.R.id.ksad_shake_view;
        public static final int ksad_splash_slideTouchView = com.mxw.sjtdzt.R.id.ksad_splash_slideTouchView;
        public static final int ksad_splash_slideview_root = com.mxw.sjtdzt.R.id.ksad_splash_slideview_root;
        public static final int ksad_video_player = com.mxw.sjtdzt.R.id.ksad_video_player;
        public static final int ksad_video_tail_frame = com.mxw.sjtdzt.R.id.ksad_video_tail_frame;
    }

    public static final class layout {
        public static final int ksad_install_dialog = com.mxw.sjtdzt.R.layout.ksad_install_dialog;
        public static final int ksad_live_origin_dialog = com.mxw.sjtdzt.R.layout.ksad_live_origin_dialog;
        public static final int ksad_live_subscribe_dialog = com.mxw.sjtdzt.R.layout.ksad_live_subscribe_dialog;
        public static final int ksad_native_rotate_layout = com.mxw.sjtdzt.R.layout.ksad_native_rotate_layout;
        public static final int ksad_reward_coupon_dialog = com.mxw.sjtdzt.R.layout.ksad_reward_coupon_dialog;
    }

    public static final class string {
        public static final int ksad_install_tips = com.mxw.sjtdzt.R.string.ksad_install_tips;
    }
}
