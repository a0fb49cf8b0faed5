package com.cyberia.tourGuide;

public final class R {

	public static final class id {

        public static final int tv_file_size = 0x7f0a01fe;

        public static final int tv_file_state = 0x7f0a01ff;

        public static final int tv_gender = 0x7f0a0189;

        public static final int tv_gender_show = 0x7f0a0083;

        public static final int tv_guider_age_gender = 0x7f0a029b;
        
        public static final int tv_guider_name = 0x7f0a037f;

        public static final int tv_heart = 0x7f0a03e8;

        public static final int tv_home_middle_des = 0x7f0a034c;

        public static final int tv_home_middle_title = 0x7f0a034b;

        public static final int tv_hour = 0x7f0a04b4;

        public static final int tv_hour_point = 0x7f0a04b5;

        public static final int tv_intro = 0x7f0a018b;

        public static final int tv_item_guide_zone_left = 0x7f0a032f;

        public static final int tv_item_guide_zone_right = 0x7f0a0330;

        public static final int tv_item_left = 0x7f0a032a;

        public static final int tv_item_right = 0x7f0a0365;

        public static final int tv_left_1 = 0x7f0a0142;

        public static final int tv_length = 0x7f0a020b;

        public static final int tv_line1 = 0x7f0a01d4;

        public static final int tv_line2 = 0x7f0a01d6;

        public static final int tv_line3 = 0x7f0a036f;

        public static final int tv_location = 0x7f0a0200;

        public static final int tv_login = 0x7f0a00fc;

        public static final int tv_login_valid_code = 0x7f0a0328;

        public static final int tv_meet_location = 0x7f0a0149;

        public static final int tv_meet_time_left = 0x7f0a0147;

        public static final int tv_minute = 0x7f0a04b6;

        public static final int tv_minute_point = 0x7f0a04b7;

        public static final int tv_money = 0x7f0a0166;

        public static final int tv_money_sign = 0x7f0a0382;

        public static final int tv_name = 0x7f0a01f0;

        public static final int tv_name_tips = 0x7f0a0128;

        public static final int tv_need_pay_tips = 0x7f0a012a;

        public static final int tv_next = 0x7f0a00f7;

        public static final int tv_offline = 0x7f0a0413;

        public static final int tv_online = 0x7f0a0412;

        public static final int tv_order = 0x7f0a023f;

        public static final int tv_order_ali_pay = 0x7f0a0130;

        public static final int tv_order_comment_route_name = 0x7f0a0110;

        public static final int tv_order_content = 0x7f0a0396;

        public static final int tv_order_detail_status = 0x7f0a0247;

        public static final int tv_order_name = 0x7f0a0248;

        public static final int tv_order_need_pay = 0x7f0a012b;

        public static final int tv_order_nickname = 0x7f0a0395;

        public static final int tv_order_pay_count_down_timer = 0x7f0a0127;

        public static final int tv_order_price = 0x7f0a0397;

        public static final int tv_order_reserve = 0x7f0a0245;

        public static final int tv_order_route_name = 0x7f0a0129;

        public static final int tv_order_states = 0x7f0a0391;

        public static final int tv_order_status = 0x7f0a039b;

        public static final int tv_order_time = 0x7f0a0390;

        public static final int tv_order_weichat_pay = 0x7f0a012f;

        public static final int tv_original_price = 0x7f0a036c;

        public static final int tv_phone = 0x7f0a0186;

        public static final int tv_price = 0x7f0a0388;

        public static final int tv_reload = 0x7f0a03f4;

        public static final int tv_route_go = 0x7f0a0167;

        public static final int tv_route_name = 0x7f0a0387;

        public static final int tv_second = 0x7f0a04b8;

        public static final int tv_see_you_time = 0x7f0a0148;

        public static final int tv_send_desc = 0x7f0a0240;

        public static final int tv_send_price_new = 0x7f0a0241;

        public static final int tv_server_pay = 0x7f0a0383;

        public static final int tv_server_time = 0x7f0a036a;

        public static final int tv_start_time = 0x7f0a0143;

        public static final int tv_tag_name = 0x7f0a038a;

        public static final int tv_target = 0x7f0a0357;

        public static final int tv_title = 0x7f0a01cc;

        public static final int tv_unread_point = 0x7f0a03a6;

        public static final int tv_userid = 0x7f0a01fb;

        public static final int tv_voucher = 0x7f0a00d0;

        public static final int tv_warn_title = 0x7f0a01d7;

        public static final int tv_with_draw_read_me = 0x7f0a00ce;

        public static final int twowayview = 0x7f0a000d;

        public static final int twowayview_item_click_support = 0x7f0a000e;

        public static final int twowayview_item_selection_support = 0x7f0a000f;

        public static final int type_selector = 0x7f0a03ad;

        public static final int umeng_common_icon_view = 0x7f0a0444;

        public static final int umeng_common_notification = 0x7f0a0448;

        public static final int umeng_common_notification_controller = 0x7f0a0445;

        public static final int umeng_common_progress_bar = 0x7f0a044b;

        public static final int umeng_common_progress_text = 0x7f0a044a;

        public static final int umeng_common_rich_notification_cancel = 0x7f0a0447;

        public static final int umeng_common_rich_notification_continue = 0x7f0a0446;

        public static final int umeng_common_title = 0x7f0a0449;

        public static final int umeng_fb_action_collapse = 0x7f0a0452;

        public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0a0450;

        public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0a044e;

        public static final int umeng_fb_audio_dialog_count_tv = 0x7f0a044f;

        public static final int umeng_fb_audio_dialog_layout = 0x7f0a044d;

        public static final int umeng_fb_contact_spinner = 0x7f0a0459;

        public static final int umeng_fb_contact_title = 0x7f0a0451;

        public static final int umeng_fb_container = 0x7f0a044c;

        public static final int umeng_fb_keyboard_tag_btn = 0x7f0a045f;

        public static final int umeng_fb_record_btn = 0x7f0a0460;

        public static final int umeng_fb_record_tag_btn = 0x7f0a045c;

        public static final int umeng_fb_reply_audio_duration = 0x7f0a0464;

        public static final int umeng_fb_reply_audio_layout = 0x7f0a0462;

        public static final int umeng_fb_reply_audio_play_anim = 0x7f0a0463;

        public static final int umeng_fb_reply_content = 0x7f0a0467;

        public static final int umeng_fb_reply_content_layout = 0x7f0a0461;

        public static final int umeng_fb_reply_date = 0x7f0a0465;

        public static final int umeng_fb_reply_item_view_line = 0x7f0a0458;

        public static final int umeng_fb_reply_item_view_tag = 0x7f0a0457;

        public static final int umeng_fb_reply_list = 0x7f0a0456;

        public static final int umeng_fb_resend = 0x7f0a0466;

        public static final int umeng_fb_send_btn = 0x7f0a045a;

        public static final int umeng_fb_send_content = 0x7f0a045b;

        public static final int umeng_fb_send_layout = 0x7f0a0454;

        public static final int umeng_fb_spinnerTarget = 0x7f0a0453;

        public static final int umeng_fb_swipe_container = 0x7f0a0455;

        public static final int umeng_fb_welcome_info = 0x7f0a0468;

        public static final int umeng_socialize_alert_body = 0x7f0a0470;

        public static final int umeng_socialize_alert_button = 0x7f0a0472;

        public static final int umeng_socialize_alert_footer = 0x7f0a0471;

        public static final int umeng_socialize_avatar_imv = 0x7f0a043b;

        public static final int umeng_socialize_bind_cancel = 0x7f0a0479;

        public static final int umeng_socialize_bind_douban = 0x7f0a0477;

        public static final int umeng_socialize_bind_no_tip = 0x7f0a0478;

        public static final int umeng_socialize_bind_qzone = 0x7f0a0473;

        public static final int umeng_socialize_bind_renren = 0x7f0a0476;

        public static final int umeng_socialize_bind_sina = 0x7f0a0475;

        public static final int umeng_socialize_bind_tel = 0x7f0a0474;

        public static final int umeng_socialize_first_area = 0x7f0a047c;

        public static final int umeng_socialize_first_area_title = 0x7f0a047b;

        public static final int umeng_socialize_follow = 0x7f0a0481;

        public static final int umeng_socialize_follow_check = 0x7f0a0482;

        public static final int umeng_socialize_follow_layout = 0x7f0a0488;

        public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0a047f;

        public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0a043d;

        public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0a043f;

        public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0a043e;

        public static final int umeng_socialize_line_serach = 0x7f0a046a;

        public static final int umeng_socialize_list_fds = 0x7f0a0438;

        public static final int umeng_socialize_list_fds_root = 0x7f0a043a;

        public static final int umeng_socialize_list_progress = 0x7f0a0439;

        public static final int umeng_socialize_list_recently_fds_root = 0x7f0a0437;

        public static final int umeng_socialize_location_ic = 0x7f0a048a;

        public static final int umeng_socialize_location_progressbar = 0x7f0a048b;
        
        public static final int umeng_socialize_platforms_lv = 0x7f0a0442;

        public static final int umeng_socialize_platforms_lv_second = 0x7f0a0443;

        public static final int umeng_socialize_post_fetch_image = 0x7f0a0492;

        public static final int umeng_socialize_progress = 0x7f0a046e;

        public static final int umeng_socialize_second_area = 0x7f0a047e;

        public static final int umeng_socialize_second_area_title = 0x7f0a047d;

        public static final int umeng_socialize_share_at = 0x7f0a048c;

        public static final int umeng_socialize_share_bottom_area = 0x7f0a0487;

        public static final int umeng_socialize_share_edittext = 0x7f0a0490;

        public static final int umeng_socialize_share_info = 0x7f0a0441;

        public static final int umeng_socialize_share_location = 0x7f0a0489;

        public static final int umeng_socialize_share_previewImg = 0x7f0a048d;

        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0a048f;

        public static final int umeng_socialize_share_previewImg_remove = 0x7f0a048e;

        public static final int umeng_socialize_share_root = 0x7f0a0485;

        public static final int umeng_socialize_share_titlebar = 0x7f0a0486;

        public static final int umeng_socialize_share_word_num = 0x7f0a0491;

        public static final int umeng_socialize_shareboard_image = 0x7f0a0493;

        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0a0494;

        public static final int umeng_socialize_spinner_img = 0x7f0a0495;

        public static final int umeng_socialize_spinner_txt = 0x7f0a0496;

        public static final int umeng_socialize_switcher = 0x7f0a0436;

        public static final int umeng_socialize_text_view = 0x7f0a043c;

        public static final int umeng_socialize_tipinfo = 0x7f0a046f;

        public static final int umeng_socialize_title = 0x7f0a0440;

        public static final int umeng_socialize_title_bar_leftBt = 0x7f0a0497;

        public static final int umeng_socialize_title_bar_middleTv = 0x7f0a0498;

        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0a0499;

        public static final int umeng_socialize_title_bar_rightBt = 0x7f0a049c;

        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0a049d;

        public static final int umeng_socialize_title_middle_left = 0x7f0a049a;

        public static final int umeng_socialize_title_middle_right = 0x7f0a049b;

        public static final int umeng_socialize_titlebar = 0x7f0a0480;

        public static final int umeng_update_content = 0x7f0a04a1;

        public static final int umeng_update_frame = 0x7f0a049e;

        public static final int umeng_update_id_cancel = 0x7f0a04a4;

        public static final int umeng_update_id_check = 0x7f0a04a2;

        public static final int umeng_update_id_close = 0x7f0a04a0;

        public static final int umeng_update_id_ignore = 0x7f0a04a5;

        public static final int umeng_update_id_ok = 0x7f0a04a3;

        public static final int umeng_update_wifi_indicator = 0x7f0a049f;

        public static final int umeng_xp_ScrollView = 0x7f0a047a;

        public static final int uncertain = 0x7f0a017c;

        public static final int uncertain_tv = 0x7f0a017d;

        public static final int unread_msg_number = 0x7f0a01f4;

        public static final int update_info = 0x7f0a04aa;

        public static final int upgrade_btn = 0x7f0a03bb;

        public static final int upgrade_btn_special = 0x7f0a03bc;

        public static final int use_rule = 0x7f0a0196;

        public static final int user_icon_lay = 0x7f0a024f;

        public static final int user_id = 0x7f0a03c0;

        public static final int user_name = 0x7f0a03be;

        public static final int vPager = 0x7f0a01e4;

        public static final int valid_code_btn = 0x7f0a033c;

        public static final int valide_date = 0x7f0a030e;

        public static final int version_des_id = 0x7f0a04a7;

        public static final int version_mes_id = 0x7f0a04a9;

        public static final int version_name = 0x7f0a0029;

        public static final int version_time_id = 0x7f0a04a8;

        public static final int version_txt_id = 0x7f0a04a6;

        public static final int vertical_anchor = 0x7f0a00fe;

        public static final int vertical_anchor_first_show = 0x7f0a0108;

        public static final int video_view = 0x7f0a00f8;

        public static final int view = 0x7f0a0132;

        public static final int view_card_id = 0x7f0a0050;

        public static final int view_dialog_button_cancel = 0x7f0a019b;

        public static final int view_dialog_button_ok = 0x7f0a019c;

        public static final int view_dialog_tv_content = 0x7f0a0199;

        public static final int view_gap1 = 0x7f0a04ae;

        public static final int view_gap2 = 0x7f0a04b2;

        public static final int view_gap3 = 0x7f0a04b0;

        public static final int view_guide_card_id = 0x7f0a0057;

        public static final int view_guide_id = 0x7f0a0056;

        public static final int view_is_guide = 0x7f0a0055;

        public static final int view_phone_number = 0x7f0a0052;

        public static final int view_real_name = 0x7f0a004f;

        public static final int view_reload = 0x7f0a00da;

        public static final int view_server_city = 0x7f0a0053;

        public static final int view_server_language = 0x7f0a0054;

        public static final int view_wordwrap = 0x7f0a0277;

        public static final int viewpager = 0x7f0a0136;

        public static final int voice_recorder = 0x7f0a01e8;

        public static final int voucher_des = 0x7f0a030f;

        public static final int voucher_name = 0x7f0a030c;

        public static final int voucher_price = 0x7f0a030b;

        public static final int vouchers_num = 0x7f0a006e;

        public static final int vouchers_tips = 0x7f0a006d;

        public static final int vp_content = 0x7f0a0165;

        public static final int weather_container = 0x7f0a03ee;

        public static final int weather_icon = 0x7f0a03ef;

        public static final int weather_text = 0x7f0a03f0;

        public static final int web_view = 0x7f0a03f3;

        public static final int webView = 0x7f0a0483;

        public static final int webview = 0x7f0a0010;

        public static final int weibo = 0x7f0a0106;

        public static final int weixin = 0x7f0a0105;

        public static final int wheele_picker_lay = 0x7f0a01ce;

        public static final int woman_happen = 0x7f0a02dc;

        public static final int work_time = 0x7f0a02a6;

        public static final int work_time_lay = 0x7f0a02a4;

        public static final int wrapview_city_tags = 0x7f0a01c0;

        public static final int wrapview_had_tags = 0x7f0a0089;

        public static final int wrapview_more_tags = 0x7f0a00d8;

        public static final int wv_content = 0x7f0a0049;

        public static final int wv_search_tag = 0x7f0a0176;

        public static final int wv_tag = 0x7f0a0369;

        public static final int wx_pay = 0x7f0a0405;

        public static final int wx_pay_choice = 0x7f0a0404;

        public static final int xian1 = 0x7f0a0096;

        public static final int xian10 = 0x7f0a02e7;

        public static final int xian11 = 0x7f0a02eb;

        public static final int xian12 = 0x7f0a02ef;

        public static final int xian13 = 0x7f0a02c9;

        public static final int xian15 = 0x7f0a02d6;

        public static final int xian2 = 0x7f0a00b3;

        public static final int xian3 = 0x7f0a027c;

        public static final int xian4 = 0x7f0a00b6;

        public static final int xian5 = 0x7f0a00b8;

        public static final int xian6 = 0x7f0a00ba;

        public static final int xian7 = 0x7f0a02d2;

        public static final int xian8 = 0x7f0a02df;

        public static final int xian9 = 0x7f0a02e3;

        public static final int xingbie = 0x7f0a02d7;

        public static final int xingbie1 = 0x7f0a02d9;

        public static final int xinghao1 = 0x7f0a02c2;

        public static final int xinghao3 = 0x7f0a02f0;

        public static final int xinghao4 = 0x7f0a02bf;

        public static final int xinghao5 = 0x7f0a02cc;

        public static final int xinghao6 = 0x7f0a02d5;

        public static final int xingming = 0x7f0a02bc;

        public static final int xinxi = 0x7f0a0273;

        public static final int yes_rb = 0x7f0a0334;

        public static final int youxiao = 0x7f0a030d;

        public static final int yuan_per_perion = 0x7f0a016a;

        public static final int zfb_pay = 0x7f0a0403;

        public static final int zfb_pay_choice = 0x7f0a0402;

        public static final int zhenghao = 0x7f0a02e0;

        public static final int zhusu = 0x7f0a0154;
    }

    public static final class drawable {

        public static final int actionbar_camera_icon = 0x7f020000;

        public static final int app_panel_video_icon = 0x7f020001;

        public static final int app_update_progress_bottom = 0x7f020002;

        public static final int app_update_progress_horizontal = 0x7f020003;

        public static final int app_update_progress_top = 0x7f020004;

        public static final int arrow_down = 0x7f020005;

        public static final int arrow_find_password = 0x7f020006;

        public static final int arrow_up = 0x7f020007;

        public static final int arrow_user = 0x7f020008;

        public static final int ask = 0x7f020009;

        public static final int back = 0x7f02000a;

        public static final int baiseyoujiao = 0x7f02000b;

        public static final int banner_circle_point_nomal = 0x7f02000c;

        public static final int banner_circle_point_selected = 0x7f02000d;

        public static final int beijingbaise = 0x7f02000e;

        public static final int beijingbaise1 = 0x7f02000f;

        public static final int beijinghuangse = 0x7f020010;

        public static final int beijingjianlan = 0x7f020011;

        public static final int beijinglanse = 0x7f020012;

        public static final int bg_avata_hint = 0x7f020013;

        public static final int bg_banner_hint = 0x7f020014;

        public static final int bg_banner_me = 0x7f020015;

        public static final int bg_base = 0x7f020016;

        public static final int bg_black = 0x7f020017;

        public static final int bg_blue = 0x7f020018;

        public static final int bg_btn_appoint_selecter = 0x7f020019;

        public static final int bg_btn_blue_corners_selector = 0x7f02001a;

        public static final int bg_btn_blue_msg = 0x7f02001b;

        public static final int bg_btn_blur_selecter = 0x7f02001c;

        public static final int bg_btn_community_edit = 0x7f02001d;

        public static final int bg_btn_corners_b_selecter = 0x7f02001e;

        public static final int bg_btn_corners_c_selecter = 0x7f02001f;

        public static final int bg_btn_corners_selecter = 0x7f020020;

        public static final int bg_btn_corners_t_selecter = 0x7f020021;

        public static final int bg_btn_exit_selecter = 0x7f020022;

        public static final int bg_btn_green_selecter = 0x7f020023;

        public static final int bg_btn_grey_corners = 0x7f020024;

        public static final int bg_btn_me_edit = 0x7f020025;

        public static final int bg_btn_me_message = 0x7f020026;

        public static final int bg_btn_me_setting = 0x7f020027;

        public static final int bg_btn_orange_selecter = 0x7f020028;

        public static final int bg_btn_order_comment_submit = 0x7f020029;

        public static final int bg_btn_order_detail_blue_no_corners_selector = 0x7f02002a;

        public static final int bg_btn_order_detail_blue_selector = 0x7f02002b;

        public static final int bg_btn_order_detail_gray_selector = 0x7f02002c;

        public static final int bg_btn_order_detail_left_selector = 0x7f02002d;

        public static final int bg_btn_order_detail_orange_no_corners_selector = 0x7f02002e;

        public static final int bg_btn_order_detail_orange_selector = 0x7f02002f;

        public static final int bg_btn_order_item_list_gray_selector = 0x7f020030;

        public static final int bg_btn_order_item_list_orange = 0x7f020031;

        public static final int bg_btn_order_pay_selector = 0x7f020032;

        public static final int bg_btn_phone_selector = 0x7f020033;

        public static final int bg_btn_route_detail_comment_selector = 0x7f020034;

        public static final int bg_btn_route_detail_go_order_selector = 0x7f020035;

        public static final int bg_btn_small_white = 0x7f020036;

        public static final int bg_btn_text_selecter = 0x7f020037;

        public static final int bg_btn_white_backgroup_selector = 0x7f020038;

        public static final int bg_btn_white_selecter = 0x7f020039;

        public static final int bg_btn_withdraw_get_security_code = 0x7f02003a;

        public static final int bg_btn_yello_selecter = 0x7f02003b;

        public static final int bg_btn_yellow_reserve = 0x7f02003c;

        public static final int bg_btn_yellow_selecter = 0x7f02003d;

        public static final int bg_btn_yellow_selector = 0x7f02003e;

        public static final int bg_city_tag = 0x7f02003f;

        public static final int bg_dialog_btn_blue_highlight_selecter = 0x7f020040;

        public static final int bg_dialog_btn_blue_selecter = 0x7f020041;

        public static final int bg_dialog_btn_text_selecter = 0x7f020042;

        public static final int bg_dialog_order_voucher_shape = 0x7f020043;

        public static final int bg_et_pick_community_min_max_people_count = 0x7f020044;

        public static final int bg_exchange_coupon_shape = 0x7f020045;

        public static final int bg_home_search_shape = 0x7f020046;

        public static final int bg_icon_seach_selector = 0x7f020047;

        public static final int bg_image_error = 0x7f020048;

        public static final int bg_image_hint = 0x7f020049;

        public static final int bg_item_base_selecter = 0x7f02004a;

        public static final int bg_item_list_selecter = 0x7f02004b;

        public static final int bg_item_search_tag_selector = 0x7f02004c;

        public static final int bg_item_tb = 0x7f02004d;

        public static final int bg_me_avatar = 0x7f02004e;

        public static final int bg_me_unread_msg_count_shap = 0x7f02004f;

        public static final int bg_orange_shape = 0x7f020050;

        public static final int bg_order_comment_content_shape = 0x7f020051;

        public static final int bg_pink_shape = 0x7f020052;

        public static final int bg_rb_order_checked = 0x7f020053;

        public static final int bg_rb_order_normal = 0x7f020054;

        public static final int bg_rb_order_pay_way_selector = 0x7f020055;

        public static final int bg_search_edit_shape = 0x7f020056;

        public static final int bg_splash = 0x7f020057;

        public static final int bg_trans_tips_dialog_shape = 0x7f020058;

        public static final int bg_watch_face_shape = 0x7f020059;

        public static final int bgd_relatly_line = 0x7f02005a;

        public static final int bind_phone_bg = 0x7f02005b;

        public static final int black_corner = 0x7f02005c;

        public static final int blue_back = 0x7f02005d;

        public static final int bottom_bar_btn_bg = 0x7f02005e;

        public static final int bt_delete_route = 0x7f02005f;

        public static final int bt_nobgd = 0x7f020060;

        public static final int bt_queding = 0x7f020061;

        public static final int bt_quxiao = 0x7f020062;

        public static final int bt_shanchu = 0x7f020063;

        public static final int btn_blue_normal_shape = 0x7f020064;

        public static final int btn_blue_pressed_shape = 0x7f020065;

        public static final int btn_blue_selecter = 0x7f020066;

        public static final int btn_blue_selector = 0x7f020067;

        public static final int btn_cancel_bj = 0x7f020068;
    }
}
