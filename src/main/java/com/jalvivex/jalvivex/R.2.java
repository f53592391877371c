package com.jalvivex.jalvivex;

public final class R {

    public static final class drawable {
        private drawable() {}

        public static int assets_images_project_iconappliances = 2131230982;

        public static int assets_images_project_iconcarpentry = 2131230983;

        public static int assets_images_project_icondecorations = 2131230984;

        public static int assets_images_project_iconelectricalrewiring = 2131230985;

        public static int assets_images_project_iconextension = 2131230986;

        public static int assets_images_project_iconfalseceiling = 2131230987;

        public static int assets_images_project_iconfeaturewall = 2131230988;

        public static int assets_images_project_iconflooring = 2131230989;

        public static int assets_images_project_iconfurniture = 2131230990;

        public static int assets_images_project_iconhacking = 2131230991;

        public static int assets_images_project_iconlighting = 2131230992;

        public static int assets_images_project_iconpainting = 2131230993;

        public static int assets_images_project_iconplumbing = 2131230994;

        public static int assets_images_project_icontiling = 2131230995;

        public static int assets_images_project_iconwallpaper = 2131230996;

        public static int assets_images_question_circle = 2131230997;

        public static int assets_images_renovationjournal_iconrjintro = 2131230998;

        public static int assets_images_review_iconverified = 2131230999;

        public static int assets_images_review_review_cover_icon = 2131231000;

        public static int assets_images_rfq_company_lead_submitted = 2131231001;

        public static int assets_images_rfq_iconpaintbrush = 2131231002;

        public static int assets_images_rfq_iconwallet = 2131231003;

        public static int assets_images_roomtypes_balcony = 2131231004;

        public static int assets_images_roomtypes_bath_room = 2131231005;

        public static int assets_images_roomtypes_bedroom = 2131231006;

        public static int assets_images_roomtypes_dining_room = 2131231007;

        public static int assets_images_roomtypes_entire_house = 2131231008;

        public static int assets_images_roomtypes_garden = 2131231009;

        public static int assets_images_roomtypes_kitchen = 2131231010;

        public static int assets_images_roomtypes_living_room = 2131231011;

        public static int assets_images_roomtypes_study_room = 2131231012;

        public static int assets_images_save_icon_save = 2131231013;

        public static int assets_images_save_icon_save_alt = 2131231014;

        public static int assets_images_save_icon_saved = 2131231015;

        public static int assets_images_save_icon_saved_alt = 2131231016;

        public static int assets_images_save_icon_saved_black = 2131231017;

        public static int assets_images_share_facebook = 2131231018;

        public static int assets_images_share_instagram = 2131231019;

        public static int assets_images_share_more = 2131231020;

        public static int assets_images_share_qanvastlogo = 2131231021;

        public static int assets_images_star_empty = 2131231022;

        public static int assets_images_star_filled = 2131231023;

        public static int assets_images_star_mask = 2131231024;

        public static int assets_images_supertrust_icon_green = 2131231025;

        public static int assets_images_up_arrow = 2131231026;

        public static int authentication_button_state = 2131231027;

        public static int bookmark_delete = 2131231031;

        public static int bookmark_large = 2131231032;

        public static int bookmark_medium_active = 2131231033;

        public static int bookmark_medium_inactive = 2131231034;

        public static int bookmark_small = 2131231035;

        public static int bottom_shadow = 2131231036;

        public static int cancel_invite = 2131231045;

        public static int card_outline = 2131231046;

        public static int card_outline_slim = 2131231047;

        public static int checkbox_green = 2131231048;

        public static int checkbox_green_small = 2131231049;

        public static int checkmark = 2131231050;

        public static int circle_solid_ccc = 2131231051;

        public static int circle_solid_darkgrey = 2131231052;

        public static int circle_solid_f1f1f1_large_icon = 2131231053;

        public static int circle_solid_red = 2131231054;

        public static int circle_solid_white_large_icon = 2131231055;

        public static int default_img = 2131231098;

        public static int default_img_square = 2131231099;

        public static int dialog_speechbubble_down = 2131231105;

        public static int dialog_speechbubble_up = 2131231106;

        public static int dialog_speechbubbleleft_down = 2131231107;

        public static int dialog_speechbubbleleft_up = 2131231108;

        public static int discover_gradient_background = 2131231109;

        public static int discover_gradient_background_top = 2131231110;

        public static int divider_grey_f3 = 2131231111;

        public static int divider_vertical = 2131231112;

        public static int edit_text_theme = 2131231113;

        public static int example_beforeafter_1 = 2131231114;

        public static int example_beforeafter_2 = 2131231115;

        public static int example_diningarea_1 = 2131231116;

        public static int example_diningarea_2 = 2131231117;

        public static int example_diningarea_3 = 2131231118;

        public static int example_livingroom_1 = 2131231119;

        public static int example_livingroom_2 = 2131231120;

        public static int example_livingroom_3 = 2131231121;

        public static int form_outline = 2131231122;

        public static int gradient_fade_to_default_background = 2131231125;

        public static int green_grey_bg_state = 2131231126;

        public static int grid_selected = 2131231127;

        public static int grid_unselected = 2131231128;

        public static int guest_locked = 2131231129;

        public static int header_shadow = 2131231130;

        public static int ic_add_board = 2131231132;

        public static int ic_add_circle = 2131231133;

        public static int ic_arrow_black = 2131231135;

        public static int ic_arrow_black_left = 2131231136;

        public static int ic_arrow_down = 2131231137;

        public static int ic_arrow_down_small = 2131231138;

        public static int ic_arrow_filled_down = 2131231139;

        public static int ic_arrow_filled_down_small = 2131231140;

        public static int ic_arrow_green_right = 2131231141;

        public static int ic_arrow_left = 2131231142;

        public static int ic_arrow_left_grey = 2131231143;

        public static int ic_arrow_right_grey = 2131231144;

        public static int ic_arrow_right_grey_small = 2131231145;

        public static int ic_arrow_up = 2131231146;

        public static int ic_ask_for_quote = 2131231147;

        public static int ic_ask_jalvivex = 2131231148;

        public static int ic_back = 2131231149;

        public static int ic_background = 2131231150;

        public static int ic_bell_active = 2131231151;

        public static int ic_bell_inactive = 2131231152;

        public static int ic_board = 2131231153;

        public static int ic_bookmark_active = 2131231154;

        public static int ic_bookmark_inactive = 2131231155;

        public static int ic_call_green = 2131231162;

        public static int ic_call_white = 2131231163;

        public static int ic_camera = 2131231164;

        public static int ic_card_color = 2131231165;

        public static int ic_card_color_small = 2131231166;

        public static int ic_card_info_small_grey = 2131231167;

        public static int ic_card_material = 2131231168;

        public static int ic_card_material_small = 2131231169;

        public static int ic_card_review = 2131231170;

        public static int ic_card_size = 2131231171;

        public static int ic_card_size_small = 2131231172;

        public static int ic_cashback_coral = 2131231173;

        public static int ic_cashback_green_big = 2131231174;

        public static int ic_cashback_white_small = 2131231175;

        public static int ic_chat = 2131231176;

        public static int ic_chat_highlighted = 2131231177;

        public static int ic_chat_with_pro = 2131231178;

        public static int ic_checkbox_selected = 2131231179;

        public static int ic_checkbox_unselected = 2131231180;

        public static int ic_checked = 2131231181;

        public static int ic_checkmark = 2131231182;

        public static int ic_clock = 2131231184;

        public static int ic_close = 2131231186;

        public static int ic_close_dark = 2131231187;

        public static int ic_close_modal_white = 2131231188;

        public static int ic_close_white = 2131231189;

        public static int ic_collaborator = 2131231190;

        public static int ic_copy = 2131231191;

        public static int ic_dialog_add = 2131231192;

        public static int ic_email_white = 2131231193;

        public static int ic_empty_star_card = 2131231194;

        public static int ic_empty_star_card_small = 2131231195;

        public static int ic_empty_star_card_white = 2131231196;

        public static int ic_facebook_btn = 2131231197;

        public static int ic_faqs_question = 2131231198;

        public static int ic_filter_all_house_types = 2131231199;

        public static int ic_filter_all_room_types = 2131231200;

        public static int ic_filter_balcony = 2131231201;

        public static int ic_filter_bathroom = 2131231202;

        public static int ic_filter_bedroom = 2131231203;

        public static int ic_filter_condo = 2131231204;

        public static int ic_filter_dining = 2131231205;

        public static int ic_filter_garden = 2131231206;

        public static int ic_filter_kitchen = 2131231207;

        public static int ic_filter_landed = 2131231208;

        public static int ic_filter_livingroom = 2131231209;

        public static int ic_filter_studyroom = 2131231210;

        public static int ic_finger_point_down = 2131231211;

        public static int ic_full_star_card = 2131231212;

        public static int ic_full_star_card_small = 2131231213;

        public static int ic_full_star_card_white = 2131231214;

        public static int ic_further_breakdown_air_con = 2131231215;

        public static int ic_further_breakdown_carpentry = 2131231216;

        public static int ic_further_breakdown_electric_rewiring = 2131231217;

        public static int ic_further_breakdown_false_ceiling = 2131231218;

        public static int ic_further_breakdown_feature_walls = 2131231219;

        public static int ic_further_breakdown_flooring = 2131231220;

        public static int ic_further_breakdown_furniture_appliances = 2131231221;

        public static int ic_further_breakdown_hacking_walls = 2131231222;

        public static int ic_further_breakdown_paint_job = 2131231223;

        public static int ic_further_breakdown_plumbing = 2131231224;

        public static int ic_further_breakdown_tiling = 2131231225;

        public static int ic_further_breakdown_wallpaper = 2131231226;

        public static int ic_heart_green = 2131231227;

        public static int ic_heart_list_selected = 2131231228;

        public static int ic_heart_list_unselected = 2131231229;

        public static int ic_heart_selected = 2131231230;

        public static int ic_heart_unselected = 2131231231;

        public static int ic_heart_white = 2131231232;

        public static int ic_help_grey_small = 2131231233;

        public static int ic_history = 2131231234;

        public static int ic_launcher = 2131231236;

        public static int ic_locate_green = 2131231237;

        public static int ic_locate_in_store = 2131231238;

        public static int ic_locate_in_store_green = 2131231239;

        public static int ic_logo_white = 2131231240;

        public static int ic_mail = 2131231244;

        public static int ic_mail_green = 2131231245;

        public static int ic_maximise = 2131231246;

        public static int ic_message_green = 2131231247;

        public static int ic_minimise = 2131231248;

        public static int ic_more_cashback = 2131231249;

        public static int ic_more_change_country = 2131231250;

        public static int ic_more_edit_profile = 2131231251;

        public static int ic_more_faqs = 2131231252;

        public static int ic_more_help = 2131231253;

        public static int ic_more_horizontal = 2131231254;

        public static int ic_more_inbox = 2131231255;

        public static int ic_more_invitefriends = 2131231256;

        public static int ic_more_logout = 2131231257;

        public static int ic_more_products = 2131231258;

        public static int ic_more_professionals = 2131231259;

        public static int ic_more_review = 2131231260;

        public static int ic_more_sign_up = 2131231261;

        public static int ic_new_tab_articles = 2131231266;

        public static int ic_new_tab_articles_active = 2131231267;

        public static int ic_new_tab_boards = 2131231268;

        public static int ic_new_tab_boards_active = 2131231269;

        public static int ic_new_tab_dashboard = 2131231270;

        public static int ic_new_tab_dashboard_active = 2131231271;

        public static int ic_new_tab_home = 2131231272;

        public static int ic_new_tab_home_active = 2131231273;

        public static int ic_new_tab_more = 2131231274;

        public static int ic_new_tab_more_active = 2131231275;

        public static int ic_new_tab_projects = 2131231276;

        public static int ic_new_tab_projects_active = 2131231277;

        public static int ic_new_tab_settings = 2131231278;

        public static int ic_new_tab_settings_active = 2131231279;

        public static int ic_next_arrow_white = 2131231280;

        public static int ic_notification = 2131231281;

        public static int ic_pen = 2131231282;

        public static int ic_phone = 2131231283;

        public static int ic_pin = 2131231284;

        public static int ic_projects_commercial = 2131231285;

        public static int ic_projects_condo = 2131231286;

        public static int ic_projects_hdb = 2131231287;

        public static int ic_projects_landed = 2131231288;

        public static int ic_qr_code = 2131231289;

        public static int ic_quote_email = 2131231290;

        public static int ic_quote_name = 2131231291;

        public static int ic_quote_request_commercial = 2131231292;

        public static int ic_quote_request_contact = 2131231293;

        public static int ic_quote_request_cost_effective = 2131231294;

        public static int ic_quote_request_country = 2131231295;

        public static int ic_quote_request_design_centric = 2131231296;

        public static int ic_quote_request_hdb = 2131231297;

        public static int ic_quote_request_sent = 2131231298;

        public static int ic_quote_request_state = 2131231299;

        public static int ic_quote_request_style = 2131231300;

        public static int ic_rebate_close = 2131231301;

        public static int ic_rebate_close_grey = 2131231302;

        public static int ic_refine = 2131231303;

        public static int ic_renovation_journal = 2131231304;

        public static int ic_review_verified = 2131231306;

        public static int ic_room_balcony = 2131231307;

        public static int ic_room_bathroom = 2131231308;

        public static int ic_room_bedroom = 2131231309;

        public static int ic_room_dining_area = 2131231310;

        public static int ic_room_kitchen = 2131231311;

        public static int ic_room_living_room = 2131231312;

        public static int ic_room_service_yard = 2131231313;

        public static int ic_room_study_room = 2131231314;

        public static int ic_saved = 2131231315;

        public static int ic_saved_active = 2131231316;

        public static int ic_search = 2131231317;

        public static int ic_search_jalvivex_green = 2131231319;

        public static int ic_search_slim = 2131231320;

        public static int ic_search_small = 2131231321;

        public static int ic_share = 2131231322;

        public static int ic_sms = 2131231323;

        public static int ic_supertrust = 2131231324;

        public static int ic_supertrust_big = 2131231325;

        public static int ic_tab_articles = 2131231326;

        public static int ic_tab_boards = 2131231327;

        public static int ic_tab_boards_active = 2131231328;

        public static int ic_tab_boards_inactive = 2131231329;

        public static int ic_tab_dashboard = 2131231330;

        public static int ic_tab_discover = 2131231331;

        public static int ic_tab_engage = 2131231332;

        public static int ic_tab_more = 2131231333;

        public static int ic_tab_myqanvast = 2131231334;

        public static int ic_tab_projects = 2131231335;

        public static int ic_tab_quote_request = 2131231336;

        public static int ic_tick = 2131231337;

        public static int ic_trashcan = 2131231338;

        public static int ic_unchecked = 2131231339;

        public static int ic_undo = 2131231340;

        public static int ic_user_default_photo = 2131231341;

        public static int ic_x_cancel = 2131231342;

        public static int ic_zoom_out = 2131231343;

        public static int icon_external_link = 2131231344;

        public static int icon_social_facebook = 2131231345;

        public static int icon_social_instagram = 2131231346;

        public static int icon_social_youtube = 2131231347;

        public static int intercom_push_icon = 2131231442;

        public static int invite_cancel = 2131231480;

        public static int invite_friends_banner = 2131231481;

        public static int invite_friends_banner_sg = 2131231482;

        public static int invite_resend = 2131231483;

        public static int kaching = 2131231484;

        public static int kaching_animated = 2131231485;

        public static int list_selected = 2131231486;

        public static int list_unselected = 2131231487;

        public static int more_item_selector = 2131231518;

        public static int node_modules_reactnativepaper_src_assets_backchevron = 2131231557;

        public static int node_modules_reactnativeratings_dist_images_airbnbstar = 2131231558;

        public static int node_modules_reactnativeratings_dist_images_airbnbstarselected = 2131231559;

        public static int node_modules_reactnativeratings_dist_images_bell = 2131231560;

        public static int node_modules_reactnativeratings_dist_images_heart = 2131231561;

        public static int node_modules_reactnativeratings_dist_images_rocket = 2131231562;

        public static int node_modules_reactnativeratings_dist_images_star = 2131231563;

        public static int node_modules_reactnavigationstack_src_views_assets_backicon = 2131231564;

        public static int node_modules_reactnavigationstack_src_views_assets_backiconmask = 2131231565;

        public static int notification_read_status = 2131231575;

        public static int onboarding_bg_4 = 2131231580;

        public static int professional_default_header = 2131231583;

        public static int progress_bar_node_solid_color = 2131231584;

        public static int jalvivex_logo = 2131231585;

        public static int jalvivex_logo_round = 2131231586;

        public static int jalvivex_logo_roundedcorners = 2131231587;

        public static int qr_scanner_crosshair = 2131231588;

        public static int rating_card_stars = 2131231589;

        public static int rating_card_stars_small = 2131231590;

        public static int rating_card_stars_white = 2131231591;

        public static int rectangle_outline_rounded_f1f1f1 = 2131231592;

        public static int rectangle_outline_rounded_green = 2131231593;

        public static int rectangle_outline_rounded_green_clicked = 2131231594;

        public static int rectangle_outline_rounded_green_state = 2131231595;

        public static int rectangle_outline_very_rounded_green = 2131231596;

        public static int rectangle_solid_coral_radius_7 = 2131231597;

        public static int rectangle_solid_green_radius_7 = 2131231598;

        public static int rectangle_solid_rounded_5dp_bb = 2131231599;

        public static int rectangle_solid_rounded_5dp_coral = 2131231600;

        public static int rectangle_solid_rounded_5dp_green = 2131231601;

        public static int rectangle_solid_rounded_5dp_red = 2131231602;

        public static int rectangle_solid_rounded_5dp_white = 2131231603;

        public static int rectangle_solid_rounded_5dp_white_25 = 2131231604;

        public static int rectangle_solid_rounded_black50 = 2131231605;

        public static int rectangle_solid_rounded_button_light_green = 2131231606;

        public static int rectangle_solid_rounded_darkgreen = 2131231607;

        public static int rectangle_solid_rounded_facebookblue = 2131231608;

        public static int rectangle_solid_rounded_green = 2131231609;

        public static int rectangle_solid_rounded_grey_33 = 2131231610;

        public static int rectangle_solid_rounded_grey_c6 = 2131231611;

        public static int rectangle_solid_rounded_grey_f3 = 2131231612;

        public static int rectangle_solid_rounded_jalvivex_coral = 2131231613;

        public static int rectangle_solid_rounded_white = 2131231614;

        public static int rectangle_solid_rounded_white_border_dividergrey = 2131231615;

        public static int rectangle_solid_rounded_white_border_grey = 2131231616;

        public static int rectangle_solid_side_left_rounded_grey_f3 = 2131231617;

        public static int rectangle_solid_side_right_rounded_grey_c6 = 2131231618;

        public static int rectangle_solid_side_right_rounded_jalvivex_green = 2131231619;

        public static int rectangle_solid_very_rounded_button_light_grey = 2131231620;

        public static int rectangle_solid_white_border_green = 2131231621;

        public static int rectangle_solid_white_border_light_grey = 2131231622;

        public static int rectangle_solid_white_very_rounded_border_green = 2131231623;

        public static int redeem_pin_indicator = 2131231625;

        public static int rejo__get_started_background = 2131231626;

        public static int rejo__get_started_mockup = 2131231627;

        public static int rejo__get_started_tooltip = 2131231628;

        public static int rejo__icon_large = 2131231629;

        public static int rejo__placeholder_3ddrawing = 2131231630;

        public static int rejo__placeholder_floorplan = 2131231631;

        public static int rejo__placeholder_image = 2131231632;

        public static int retry = 2131231633;

        public static int rounded_button_left_3_4 = 2131231635;

        public static int rounded_button_right_1_4 = 2131231636;

        public static int splash = 2131231637;

        public static int tab_companies = 2131231638;

        public static int tab_companies_active = 2131231639;

        public static int textfield_activated = 2131231641;

        public static int textfield_default = 2131231642;

        public static int textfield_disabled = 2131231643;

        public static int textfield_disabled_focused = 2131231644;

        public static int textfield_focused = 2131231645;

        public static int thin_outline_f3 = 2131231646;

        public static int transparent = 2131231649;

        public static int trashcan = 2131231650;

        public static int viewpager_activity_authentication_login_3 = 2131231670;

        public static int white_grey_bg_state = 2131231678;

        public static int youtube_play = 2131231679;

    }

    public static final class font {
        private font() {}

        public static int roboto_bold = 2131296256;

        public static int roboto_light = 2131296257;

        public static int roboto_medium = 2131296258;

        public static int roboto_regular = 2131296259;

    }
}
