package com.jalvivex.jalvivex;

// Resource identifiers, grouped by resource type.
public final class R {
    private R() {}

    public static final class anim {
        public static int expand=2130772002;
        public static int expand_close=2130772003;
        public static int fade_in=2130772004;
        public static int fade_out=2130772005;
        public static int hold=2130772007;
        public static int kaching=2130772026;
        public static int left_appear=2130772027;
        public static int left_disappear=2130772028;
        public static int none=2130772044;
        public static int pulsation=2130772047;
        public static int right_appear=2130772048;
        public static int right_disappear=2130772049;
        public static int scale_left_bottomtop_hide=2130772050;
        public static int scale_left_bottomtop_show=2130772051;
        public static int scale_left_topbottom_hide=2130772052;
        public static int scale_left_topbottom_show=2130772053;
        public static int scale_right_bottomtop_hide=2130772054;
        public static int scale_right_bottomtop_show=2130772055;
        public static int scale_right_topbottom_hide=2130772056;
        public static int scale_right_topbottom_show=2130772057;
        public static int shake=2130772058;
        public static int slide_down=2130772059;
        public static int slide_in_from_bottom=2130772060;
        public static int slide_in_from_right=2130772061;
        public static int slide_out_from_bottom=2130772062;
        public static int slide_out_from_right=2130772063;
        public static int slide_up=2130772064;

        private anim() {}
    }

    public static final class array {
        public static int article_categories=2130903040;
        public static int article_categories_api_hk=2130903041;
        public static int article_categories_api_my=2130903042;
        public static int article_categories_api_sg=2130903043;
        public static int article_categories_api_values=2130903044;
        public static int article_categories_hk=2130903045;
        public static int article_categories_my=2130903046;
        public static int article_categories_sg=2130903047;
        public static int article_sort_api_values=2130903048;
        public static int article_sort_options=2130903049;
        public static int companies_categories=2130903050;
        public static int companies_categories_api_values=2130903051;
        public static int country_options=2130903052;
        public static int country_options_api_values=2130903053;
        public static int discover_filter_house_type_api_values=2130903054;
        public static int discover_filter_house_type_to_local=2130903055;
        public static int discover_filter_style_type_api_values=2130903056;
        public static int facebook_permissions=2130903057;
        public static int language_hk_options=2130903058;
        public static int language_hk_options_api_values=2130903059;
        public static int language_my_options=2130903060;
        public static int language_my_options_api_values=2130903061;
        public static int language_sg_options=2130903062;
        public static int language_sg_options_api_values=2130903063;
        public static int professionals__refine_category_api_values=2130903064;
        public static int professionals__refine_category_api_values_hk=2130903065;
        public static int professionals__refine_category_api_values_my=2130903066;
        public static int professionals__refine_category_api_values_sg=2130903067;
        public static int professionals__refine_category_values=2130903068;
        public static int professionals__refine_category_values_hk=2130903069;
        public static int professionals__refine_category_values_my=2130903070;
        public static int professionals__refine_category_values_sg=2130903071;
        public static int professionals__refine_region_api_values_hk=2130903072;
        public static int professionals__refine_region_api_values_my=2130903073;
        public static int professionals__refine_region_api_values_sg=2130903074;
        public static int professionals__refine_region_values_hk=2130903075;
        public static int professionals__refine_region_values_my=2130903076;
        public static int professionals__refine_region_values_sg=2130903077;
        public static int professionals__refine_sortby_api_values=2130903078;
        public static int professionals__refine_sortby_values=2130903079;
        public static int projects_further_breakdown_icons=2130903080;
        public static int projects_further_breakdown_items=2130903081;
        public static int projects_further_breakdown_items_to_local=2130903082;
        public static int quote_request_key_collection_api_values=2130903083;
        public static int quote_request_key_collection_api_values_sg=2130903084;
        public static int quote_request_key_collection_values=2130903085;
        public static int quote_request_key_collection_values_sg=2130903086;
        public static int quote_request_property_status_api_values=2130903087;
        public static int quote_request_property_status_values=2130903088;
        public static int quote_request_property_text_ids=2130903089;
        public static int quote_request_property_type_api_values=2130903090;
        public static int quote_request_property_type_values=2130903091;
        public static int quote_request_recommendation_fields=2130903092;
        public static int quote_request_states_api_values_my=2130903093;
        public static int quote_request_states_values_my=2130903094;
        public static int quote_request_style_type_api_values=2130903095;
        public static int quote_request_style_type_values=2130903096;
        public static int quote_request_yes_no_api_values=2130903097;
        public static int rejo__board_api_values=2130903098;
        public static int rejo__board_values=2130903099;
        public static int rejo__room_layout_options=2130903100;
        public static int rejo__room_name_api_values=2130903101;
        public static int rejo__room_name_values=2130903102;
        public static int style_api_values_to_local=2130903103;
        public static int upload_image_options=2130903104;

        private array() {}
    }

    public static final class attr {
        public static int animationDuration=2130968637;
        public static int centered=2130968800;
        public static int collapsedHeight=2130968830;
        public static int collapsedWidth=2130968835;
        public static int content=2130968928;
        public static int cropToCenter=2130968965;
        public static int fading=2130969096;
        public static int fillColor=2130969116;
        public static int foreground=2130969163;
        public static int greyBorder=2130969171;
        public static int handle=2130969175;
        public static int indicator=2130969216;
        public static int indicatorMaxSrc=2130969221;
        public static int indicatorMinSrc=2130969222;
        public static int isLarge=2130969240;
        public static int isVertical=2130969245;
        public static int messageText=2130969484;
        public static int pageColor=2130969576;
        public static int radius=2130969626;
        public static int leftSelectedDrawable=2130969388;
        public static int leftUnselectedDrawable=2130969389;
        public static int rightSelectedDrawable=2130969649;
        public static int rightUnselectedDrawable=2130969650;
        public static int snap=2130969696;
        public static int strokeColor=2130969726;
        public static int strokeWidth=2130969727;
        public static int vpiCirclePageIndicatorStyle=2130969866;

        private attr() {}
    }

    public static final class bool {
        public static int debugging=2131034114;
        public static int star_rating_large=2131034126;
        public static int star_rating_vertical=2131034127;

        private bool() {}
    }

    public static final class color {
        public static int activity_splash_green=2131099675;
        public static int almostWhite=2131099676;
        public static int alpha_10_black=2131099677;
        public static int alpha_15_black=2131099678;
        public static int alpha_25_black=2131099679;
        public static int alpha_50_black=2131099680;
        public static int alpha_70_black=2131099681;
        public static int alt_grey=2131099682;
        public static int another_grey_with_88=2131099685;
        public static int article_grey=2131099686;
        public static int bg_light_grey=2131099691;
        public static int black=2131099692;
        public static int button_green=2131099703;
        public static int button_light_green=2131099704;
        public static int charcoal=2131099715;
        public static int dark_green=2131099745;
        public static int dark_grey=2131099746;
        public static int default_background=2131099747;
        public static int default_circle_indicator_fill_color=2131099748;
        public static int default_circle_indicator_page_color=2131099749;
        public static int default_circle_indicator_stroke_color=2131099750;
        public static int default_title=2131099753;
        public static int discover_selected=2131099800;
        public static int discover_unselected=2131099801;
        public static int divider=2131099802;
        public static int facebook_blue=2131099805;
        public static int filter_grey=2131099806;
        public static int font_color=2131099807;
        public static int grey=2131099810;
        public static int grey_4a=2131099811;
        public static int grey_75=2131099812;
        public static int grey_b7=2131099813;
        public static int grey_bb=2131099814;
        public static int grey_bc=2131099815;
        public static int grey_c6=2131099816;
        public static int grey_cc=2131099817;
        public static int grey_d8=2131099818;
        public static int grey_e5=2131099819;
        public static int grey_ed=2131099820;
        public static int grey_f3=2131099821;
        public static int grey_hex_99=2131099822;
        public static int grey_hex_f8=2131099823;
        public static int grey_hex_f9=2131099824;
        public static int light_green=2131099924;
        public static int light_grey=2131099925;
        public static int light_grey_dane=2131099926;
        public static int light_jalvivex_green=2131099927;
        public static int list_header=2131099928;
        public static int primary_font=2131100588;
        public static int products_discount_price=2131100595;
        public static int products_tab_unselected=2131100596;
        public static int jalvivex_coral=2131100597;
        public static int jalvivex_coral_alternative=2131100598;
        public static int jalvivex_green=2131100599;
        public static int jalvivex_green_0=2131100600;
        public static int jalvivex_green_20=2131100601;
        public static int jalvivex_green_25=2131100602;
        public static int jalvivex_green_9=2131100603;
        public static int jalvivex_green_alternative=2131100604;
        public static int jalvivex_green_light=2131100605;
        public static int jalvivex_grey_text=2131100606;
        public static int qanvastpro_theme_primary=2131100607;
        public static int qr_result_company_contact=2131100608;
        public static int qr_result_company_meet=2131100609;
        public static int qr_result_company_pick=2131100610;
        public static int quote_request_content_text=2131100611;
        public static int quote_request_title_grey=2131100612;
        public static int red=2131100613;
        public static int refresh_progress_1=2131100614;
        public static int refresh_progress_2=2131100615;
        public static int refresh_progress_3=2131100616;
        public static int selected=2131100623;
        public static int selected_25=2131100624;
        public static int theme_accent_1=2131100634;
        public static int theme_accent_2=2131100635;
        public static int transparent=2131100638;
        public static int unselected=2131100663;
        public static int very_light_jalvivex_green=2131100666;
        public static int white=2131100677;
        public static int white_25=2131100678;
        public static int white_70=2131100679;

        private color() {}
    }

    public static final class dimen {
        public static int AspectRatio3_2=2131165184;
        public static int activity_horizontal_margin=2131165266;
        public static int activity_vertical_margin=2131165267;
        public static int addtoboardpopup_horizontal_padding=2131165268;
        public static int addtoboardpopup_showfromtop_vertical_padding=2131165269;
        public static int article__tile_height=2131165271;
        public static int article_image_max_height=2131165272;
        public static int card_border_width=2131165276;
        public static int card_details_cards_height=2131165277;
        public static int cashback_account_help_height=2131165281;
        public static int cashback_previous_help_width=2131165282;
        public static int corner_radius_large=2131165307;
        public static int corner_radius_medium=2131165308;
        public static int corner_radius_sketch7=2131165309;
        public static int corner_radius_small=2131165310;
        public static int default_circle_indicator_radius=2131165311;
        public static int default_circle_indicator_stroke_width=2131165312;
        public static int divider_height=2131165376;
        public static int double_line_button_height=2131165377;
        public static int elevation_large=2131165378;
        public static int elevation_medium=2131165379;
        public static int elevation_small=2131165380;
        public static int icon_margin_for_store_page=2131165391;
        public static int image_avatar_landscape_h=2131165392;
        public static int image_avatar_landscape_margin=2131165393;
        public static int image_avatar_landscape_w=2131165394;
        public static int image_avatar_large=2131165395;
        public static int image_avatar_large_margin=2131165396;
        public static int image_avatar_medium=2131165397;
        public static int image_avatar_medium_margin=2131165398;
        public static int image_avatar_small=2131165399;
        public static int image_avatar_small_margin=2131165400;
        public static int image_avatar_xlarge=2131165401;
        public static int image_avatar_xmedium=2131165402;
        public static int image_avatar_xmedium_margin=2131165403;
        public static int image_avatar_xsmall=2131165404;
        public static int image_avatar_xxlarge=2131165405;
        public static int image_avatar_xxsmall=2131165406;
        public static int image_avatar_xxxlarge=2131165407;
        public static int image_avatar_xxxlarge_margin=2131165408;
        public static int image_avatar_xxxxlarge=2131165409;
        public static int image_avatar_xxxxlarge_margin=2131165410;
        public static int image_viewpager_details_height=2131165411;
        public static int letter_spacing_sketch0_9=2131165536;
        public static int letter_spacing_sketch1_0=2131165537;
        public static int letter_spacing_sketch1_1=2131165538;
        public static int letter_spacing_sketch_minus0_3=2131165539;
        public static int minus_padding_1=2131165965;
        public static int minus_padding_2a=2131165966;
        public static int minus_three_dp=2131165967;
        public static int myboards_image_height=2131166166;
        public static int navigation_drawer_width=2131166167;
        public static int one_dp=2131166183;
        public static int padding_0=2131166184;
        public static int padding_1=2131166185;
        public static int padding_1a=2131166186;
        public static int padding_2=2131166187;
        public static int padding_2a=2131166188;
        public static int padding_3=2131166189;
        public static int padding_4=2131166190;
        public static int padding_5=2131166191;
        public static int padding_6=2131166192;
        public static int padding_7=2131166193;
        public static int primary_font=2131166194;
        public static int primary_font_margin=2131166195;
        public static int quote_request_lead_header_margin_bottom=2131166196;
        public static int quote_request_lead_header_margin_top=2131166197;
        public static int recycler_view_divider_height=2131166198;
        public static int recycler_view_insets=2131166199;
        public static int refine_actionbar_height=2131166200;
        public static int store_page_description_height=2131166207;
        public static int text_size_h1=2131166212;
        public static int text_size_large=2131166213;
        public static int text_size_medium=2131166214;
        public static int text_size_small=2131166215;
        public static int text_size_tiny=2131166216;
        public static int text_size_xlarge=2131166217;
        public static int text_size_xsmall=2131166218;
        public static int text_size_xxlarge=2131166219;
        public static int text_size_xxsmall=2131166220;
        public static int text_size_xxxlarge=2131166221;
        public static int text_size_xxxsmall=2131166222;
        public static int text_size_xxxxlarge=2131166223;
        public static int two_dp=2131166232;
        public static int zero_dp=2131166255;

        private dimen() {}
    }

    public static final class drawable {
        public static int arrow_back=2131230841;
        public static int arrow_left_shadow=2131230842;
        public static int arrow_right_shadow=2131230843;
        public static int article_gradient=2131230844;
        public static int article_gradient_small=2131230845;
        public static int article_gradient_toolbar=2131230846;
        public static int assets_images_apple_icon=2131230847;
        public static int assets_images_article_category_bg_budgeting=2131230848;
        public static int assets_images_article_category_bg_guide=2131230849;
        public static int assets_images_article_category_bg_home_products=2131230850;
        public static int assets_images_article_category_bg_inside_jalvivex=2131230851;
        public static int assets_images_article_category_bg_inspiration=2131230852;
        public static int assets_images_article_category_bg_renovation_journey=2131230853;
        public static int assets_images_article_category_bg_taobao_home=2131230854;
        public static int assets_images_avatar_placeholder=2131230855;
        public static int assets_images_back_arrow=2131230856;
        public static int assets_images_banner_article_articlebannerhomeowner1=2131230857;
        public static int assets_images_banner_article_articlebannerhomeowner2=2131230858;
        public static int assets_images_banner_article_articlebannerhomeowner3=2131230859;
        public static int assets_images_banner_article_articlebannerrenovationcalculator=2131230860;
        public static int assets_images_banner_article_guaranteeillustration=2131230861;
        public static int assets_images_banner_article_perksillustration=2131230862;
        public static int assets_images_banner_qtp_qtpicongoldstar=2131230863;
        public static int assets_images_banner_qtp_qtpicongreentick=2131230864;
        public static int assets_images_banner_qtp_qvlogooutline=2131230865;
        public static int assets_images_banner_renopackage_icon_renovation_packages=2131230866;
        public static int assets_images_banner_rfq_bg=2131230867;
        public static int assets_images_banner_rfq_icon=2131230868;
        public static int assets_images_board_edit_caption=2131230869;
        public static int assets_images_board_emptyboard=2131230870;
        public static int assets_images_board_grid_selected=2131230871;
        public static int assets_images_board_heart=2131230872;
        public static int assets_images_board_icon_add=2131230873;
        public static int assets_images_board_icondelete=2131230874;
        public static int assets_images_board_linear_selected=2131230875;
        public static int assets_images_board_resendinvite=2131230876;
        public static int assets_images_brands_brand_list=2131230877;
        public static int assets_images_brands_brand_promo_list=2131230878;
        public static int assets_images_checkbox_checksquaresolid=2131230879;
        public static int assets_images_checkbox_squareregular=2131230880;
        public static int assets_images_checkbox_tickgreen=2131230881;
        public static int assets_images_chevron_down=2131230882;
        public static int assets_images_close=2131230883;
        public static int assets_images_company_badge_milestone_hearts=2131230884;
        public static int assets_images_company_badge_milestone_reviews=2131230885;
        public static int assets_images_company_badge_supertrust=2131230886;
        public static int assets_images_company_banner_placeholder=2131230887;
        public static int assets_images_create_account=2131230888;
        public static int assets_images_cross_circle=2131230889;
        public static int assets_images_dashboard_iconfindengage=2131230890;
        public static int assets_images_dashboard_iconfurnish=2131230891;
        public static int assets_images_dashboard_iconplanning=2131230892;
        public static int assets_images_dashboard_iconsharereview=2131230893;
        public static int assets_images_dashboard_illustration1=2131230894;
        public static int assets_images_dashboard_illustration2=2131230895;
        public static int assets_images_dashboard_illustration4=2131230896;
        public static int assets_images_dashboard_star=2131230897;
        public static int assets_images_error_generic_error=2131230898;
        public static int assets_images_fb_icon=2131230899;
        public static int assets_images_floorplan=2131230900;
        public static int assets_images_forward_arrow=2131230901;
        public static int assets_images_glyphssearch=2131230902;
        public static int assets_images_green_circle_check=2131230903;
        public static int assets_images_guestoverlay_board_guest_mode_image=2131230904;
        public static int assets_images_guestoverlay_guest_overlay_image=2131230905;
        public static int assets_images_guestoverlay_logged_in_perk_1=2131230906;
        public static int assets_images_guestoverlay_logged_in_perk_2=2131230907;
        public static int assets_images_guestoverlay_logged_in_perk_3=2131230908;
        public static int assets_images_guestoverlay_logged_in_perk_4=2131230909;
        public static int assets_images_guestoverlay_logged_in_perk_5=2131230910;
        public static int assets_images_home_bg_bottom=2131230911;
        public static int assets_images_home_bg_top=2131230912;
        public static int assets_images_home_curved_banner_bg=2131230913;
        public static int assets_images_home_icon_calculator=2131230914;
        public static int assets_images_home_icon_checklist=2131230915;
        public static int assets_images_home_icon_hangout=2131230916;
        public static int assets_images_home_icon_messages=2131230917;
        public static int assets_images_home_icon_products=2131230918;
        public static int assets_images_home_icon_professionals=2131230919;
        public static int assets_images_home_icon_projects=2131230920;
        public static int assets_images_home_icon_question_bubble=2131230921;
        public static int assets_images_home_icon_reviews=2131230922;
        public static int assets_images_home_icon_rfq=2131230923;
        public static int assets_images_home_icon_saved=2131230924;
        public static int assets_images_home_icon_speech_bubble=2131230925;
        public static int assets_images_home_icon_wizlah=2131230926;
        public static int assets_images_home_rfq_banner_bg=2131230927;
        public static int assets_images_housetypes_commercial=2131230928;
        public static int assets_images_housetypes_condo=2131230929;
        public static int assets_images_housetypes_hdb=2131230930;
        public static int assets_images_housetypes_landed=2131230931;
        public static int assets_images_icon_bookmark_default=2131230932;
        public static int assets_images_icon_bookmark_selected=2131230933;
        public static int assets_images_icon_checkmark=2131230934;
        public static int assets_images_icon_clear_search=2131230935;
        public static int assets_images_icon_eye_closed=2131230936;
        public static int assets_images_icon_eye_open=2131230937;
        public static int assets_images_icon_filter=2131230938;
        public static int assets_images_icon_max_view=2131230939;
        public static int assets_images_icon_more=2131230940;
        public static int assets_images_icon_plus=2131230941;
        public static int assets_images_icon_remove_small=2131230942;
        public static int assets_images_icon_renovation_calculator=2131230943;
        public static int assets_images_icon_share=2131230944;
        public static int assets_images_icon_share_2=2131230945;
        public static int assets_images_icon_tick=2131230946;
        public static int assets_images_icon_trash_grey=2131230947;
        public static int assets_images_iconfb=2131230948;
        public static int assets_images_iconhelp=2131230949;
        public static int assets_images_iconinstagram=2131230950;
        public static int assets_images_iconqanvast=2131230951;
        public static int assets_images_iconsearch=2131230952;
        public static int assets_images_icontickfilter=2131230953;
        public static int assets_images_icontwitter=2131230954;
        public static int assets_images_iconyoutube=2131230955;
        public static int assets_images_lady_search=2131230956;
        public static int assets_images_lady_search_cropped=2131230957;
        public static int assets_images_modal_back=2131230958;
        public static int assets_images_modal_close=2131230959;
        public static int assets_images_modal_forward=2131230960;
        public static int assets_images_modal_refresh=2131230961;
        public static int assets_images_modal_share=2131230962;
        public static int assets_images_notification_notification_icon=2131230963;
        public static int assets_images_onboarding_icon_facebook=2131230964;
        public static int assets_images_onboarding_onboarding_bg=2131230965;
        public static int assets_images_onboarding_onboarding_bg_1=2131230966;
        public static int assets_images_onboarding_onboarding_bg_2=2131230967;
        public static int assets_images_onboarding_onboarding_bg_3=2131230968;
        public static int assets_images_onboarding_onboarding_bg_4=2131230969;
        public static int assets_images_onboarding_onboarding_icon_1=2131230970;
        public static int assets_images_onboarding_onboarding_icon_2=2131230971;
        public static int assets_images_onboarding_onboarding_icon_3=2131230972;
        public static int assets_images_onboarding_onboarding_login_logo=2131230973;
        public static int assets_images_onboarding_qanvastlogo=2131230974;
        public static int assets_images_option_arrow_grey=2131230975;
        public static int assets_images_pluscircle=2131230976;
        public static int assets_images_profiling_guides=2131230977;
        public static int assets_images_profiling_image_cover_profiling=2131230978;
        public static int assets_images_profiling_profiling_background=2131230979;
        public static int assets_images_profiling_trusted=2131230980;
        public static int assets_images_project_iconaircon=2131230981;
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

    /**
     * IDs of views.
     */
    public static final class id {
        public static int aboutReadMore = 2131361806;
        public static int acceptButton = 2131361808;
        public static int actionBar = 2131361853;
        public static int actionButton = 2131361854;
        public static int actionButtonContainer = 2131361855;
        public static int actionToolbar = 2131361858;
        public static int actionbarBackButton = 2131361878;
        public static int actionbarButton = 2131361879;
        public static int actionbarButtonImage = 2131361880;
        public static int actionbarTitle = 2131361881;
        public static int activityCloseButton = 2131361883;
        public static int activityTitle = 2131361884;
        public static int addNewBoard = 2131361887;
        public static int addNewPin = 2131361888;
        public static int addPinButton = 2131361889;
        public static int addToBoardsButton = 2131361890;
        public static int answer = 2131361904;
        public static int apartmentText = 2131361907;
        public static int appBarLayout = 2131361908;
        public static int appVersion = 2131361909;
        public static int appbar = 2131361911;
        public static int applyFilterButton = 2131361912;
        public static int areaSizeContainer = 2131361914;
        public static int areaSizeInput = 2131361915;
        public static int areaSizeTitle = 2131361916;
        public static int arrow = 2131361917;
        public static int articleList = 2131361918;
        public static int articlesSection = 2131361931;
        public static int avatar = 2131361949;
        public static int awardList = 2131361952;
        public static int awardSection = 2131361953;
        public static int backButton = 2131361954;
        public static int backgroundBtnSave = 2131361956;
        public static int backgroundRfqButton = 2131361957;
        public static int bedroomRoomsNumber = 2131361961;
        public static int board1 = 2131361966;
        public static int board2 = 2131361967;
        public static int board3 = 2131361968;
        public static int boardWidget = 2131361969;
        public static int bookmarkButton = 2131361970;
        public static int bottomButton = 2131361973;
        public static int bottomButtonText = 2131361974;
        public static int boxCollaborators = 2131361981;
        public static int boxEmptyBoard = 2131361982;
        public static int btnApply = 2131361989;
        public static int btnCancel = 2131361990;
        public static int btnCaption = 2131361991;
        public static int btnContinue = 2131361992;
        public static int btnCopyClipboard = 2131361993;
        public static int btnCreateBoard = 2131361994;
        public static int btnCreateBoardContainer = 2131361995;
        public static int btnDelete = 2131361996;
        public static int btnEditFirstTime = 2131361997;
        public static int btnEditRenoSpecs = 2131361998;
        public static int btnExploreMore = 2131361999;
        public static int btnGetRfq = 2131362000;
        public static int btnGetStarted = 2131362001;
        public static int btnInvite1 = 2131362002;
        public static int btnInvite2 = 2131362003;
        public static int btnLeft = 2131362004;
        public static int btnNewBoard = 2131362005;
        public static int btnReplace = 2131362006;
        public static int btnResend = 2131362007;
        public static int btnRight = 2131362008;
        public static int btnSave = 2131362009;
        public static int btnSelect = 2131362010;
        public static int btnShare = 2131362011;
        public static int budgetCurrencyText = 2131362012;
        public static int button = 2131362013;
        public static int camera = 2131362018;
        public static int cancelButton = 2131362020;
        public static int cancelProcessButton = 2131362021;
        public static int caption = 2131362024;
        public static int cardCarouselViewPager = 2131362025;
        public static int cardDescription = 2131362026;
        public static int cardHeaderView = 2131362027;
        public static int cardSubTitleTextView = 2131362028;
        public static int cardTitleIcon = 2131362029;
        public static int cardTitleTextView = 2131362030;
        public static int categoryContainer = 2131362034;
        public static int changePasswordTextButton = 2131362045;
        public static int characterLengthText = 2131362046;
        public static int checkboxNewsletter = 2131362056;
        public static int checkboxPDPA = 2131362057;
        public static int circlePageIndicator = 2131362060;
        public static int closeButton = 2131362067;
        public static int collapsingToolbar = 2131362072;
        public static int commercialText = 2131362085;
        public static int companiesList = 2131362086;
        public static int companyList = 2131362087;
        public static int companyName = 2131362088;
        public static int condoText = 2131362101;
        public static int confirmNewPassword = 2131362103;
        public static int contactCountryInput = 2131362108;
        public static int contactMethod = 2131362109;
        public static int contactNumberContainer = 2131362110;
        public static int contactNumberInput = 2131362111;
        public static int contactStatus = 2131362112;
        public static int containerAreaSize = 2131362114;
        public static int containerBudget = 2131362115;
        public static int containerCheckboxes = 2131362116;
        public static int containerCompletionDate = 2131362117;
        public static int containerCountry = 2131362118;
        public static int containerImages = 2131362119;
        public static int containerNewsletter = 2131362120;
        public static int containerPDPA = 2131362121;
        public static int containerPropertyStatus = 2131362122;
        public static int containerPropertyType = 2131362123;
        public static int contentTextView = 2131362126;
        public static int contextText = 2131362128;
        public static int controlsBottom = 2131362131;
        public static int controlsTop = 2131362132;
        public static int controlsTopZoom = 2131362133;
        public static int costEffectiveContainer = 2131362145;
        public static int costEffectiveHintText = 2131362146;
        public static int costEffectiveIcon = 2131362147;
        public static int costEffectiveTitle = 2131362148;
        public static int countryContainer = 2131362150;
        public static int countryInput = 2131362151;
        public static int coverImage = 2131362152;
        public static int coverVideo = 2131362153;
        public static int creator = 2131362155;
        public static int customDialogEditInput = 2131362158;
        public static int customDialogEditInputTitle = 2131362159;
        public static int customDialogMessage = 2131362160;
        public static int customDialogTitle = 2131362161;
        public static int deleteButton = 2131362171;
        public static int description = 2131362174;
        public static int descriptionContainer = 2131362175;
        public static int descriptionDivider = 2131362176;
        public static int descriptionHolder = 2131362177;
        public static int descriptionStub = 2131362178;
        public static int designCentricContainer = 2131362179;
        public static int designCentricHintText = 2131362180;
        public static int designCentricIcon = 2131362181;
        public static int designCentricTitle = 2131362182;
        public static int designFeeLabel = 2131362183;
        public static int designFeeText = 2131362184;
        public static int dialogInstructionsText = 2131362190;
        public static int dialogListText = 2131362191;
        public static int dialogListView = 2131362192;
        public static int dialogMain = 2131362193;
        public static int dialogMessageText = 2131362194;
        public static int dialogTitleText = 2131362195;
        public static int directContactBar = 2131362199;
        public static int directContactButton = 2131362200;
        public static int discountedPrice = 2131362206;
        public static int divider = 2131362209;
        public static int dividerAboveButtons = 2131362210;
        public static int editPhotoButton = 2131362228;
        public static int editPreferencesButton = 2131362229;
        public static int editProfileAvatar = 2131362230;
        public static int editProfileEditEmail = 2131362231;
        public static int editProfileEditName = 2131362232;
        public static int edtEmail = 2131362235;
        public static int emailContainer = 2131362237;
        public static int emailInput = 2131362238;
        public static int emailTextInput = 2131362239;
        public static int empty = 2131362241;
        public static int emptyOverlay = 2131362242;
        public static int fab = 2131362267;
        public static int faqHolder = 2131362269;
        public static int flipper = 2131362287;
        public static int floorPlanButton = 2131362289;
        public static int forgotPasswordButton = 2131362292;
        public static int forgotPasswordHelp = 2131362293;
        public static int furtherInfoText = 2131362302;
        public static int getQuoteRequestButton = 2131362308;
        public static int getQuoteRequestButtonOverlay = 2131362309;
        public static int getStartedButton = 2131362310;
        public static int gotoArticlesButton = 2131362315;
        public static int gotoBoardButton = 2131362316;
        public static int gotoSourceButton = 2131362317;
        public static int gotoSourceButtonText = 2131362318;
        public static int gradient = 2131362319;
        public static int gridImages = 2131362322;
        public static int groupContainer = 2131362323;
        public static int guestLock = 2131362327;
        public static int guestModeOverlay = 2131362328;
        public static int header = 2131362330;
        public static int heartImage = 2131362332;
        public static int highlightList = 2131362344;
        public static int highlightSection = 2131362345;
        public static int houseType = 2131362351;
        public static int houseTypeIcon = 2131362352;
        public static int icon = 2131362353;
        public static int iconMore = 2131362354;
        public static int iconSupertrust = 2131362355;
        public static int iconVerified = 2131362356;
        public static int image = 2131362362;
        public static int image1 = 2131362363;
        public static int imageCarousel = 2131362364;
        public static int imageContainer = 2131362365;
        public static int imageNumber = 2131362366;
        public static int imageView = 2131362367;
        public static int imgFacebook = 2131362374;
        public static int imgInstagram = 2131362375;
        public static int imgYoutube = 2131362376;
        public static int included = 2131362382;
        public static int includedForm = 2131362383;
        public static int includedGridListToolbar = 2131362384;
        public static int includedInviteAddToolbar = 2131362385;
        public static int includedOverlay = 2131362386;
        public static int includedToolbar = 2131362387;
        public static int info = 2131362389;
        public static int infoButton = 2131362390;
        public static int integerInput = 2131362396;
        public static int intercomButton = 2131362397;
        public static int inviteCollaborators = 2131362487;
        public static int inviteCollaboratorsBox = 2131362488;
        public static int itemContainer = 2131362492;
        public static int keyCollectionPeriodContainer = 2131362496;
        public static int keyCollectionPeriodInput = 2131362497;
        public static int labelTextView = 2131362498;
        public static int landedText = 2131362501;
        public static int leadCountLabel = 2131362510;
        public static int leftBar = 2131362512;
        public static int likeButton = 2131362521;
        public static int list = 2131362526;
        public static int loanRequiredContainer = 2131362532;
        public static int loanRequiredInput = 2131362533;
        public static int loginButton = 2131362534;
        public static int loginLayout = 2131362535;
        public static int logo = 2131362536;
        public static int mainLayout = 2131362541;
        public static int markReadButton = 2131362542;
        public static int maybeButton = 2131362568;
        public static int meetStatus = 2131362570;
        public static int message = 2131362574;
        public static int mnuBookmark = 2131362582;
        public static int mnuChangeBoard = 2131362583;
        public static int mnuShare = 2131362584;
        public static int moreButton = 2131362591;
        public static int more_fragment = 2131362592;
        public static int multiLineInput = 2131362618;
        public static int name = 2131362621;
        public static int nameContainer = 2131362622;
        public static int nameInput = 2131362623;
        public static int nameTextInput = 2131362624;
        public static int networkOverlay = 2131362633;
        public static int newPassword = 2131362639;
        public static int newJalvivexName = 2131362640;
        public static int newResaleLabel = 2131362641;
        public static int newResaleText = 2131362642;
        public static int nextButton = 2131362654;
        public static int otherWareContainer = 2131362691;
        public static int otherWareHeader = 2131362692;
        public static int otherWaresDivider = 2131362693;
        public static int otherWaresList = 2131362694;
        public static int otherWaresTitle = 2131362695;
        public static int overlayContent = 2131362698;
        public static int overlayGradientContainerBottom = 2131362699;
        public static int overlayGradientContainerTop = 2131362700;
        public static int overlayIcon = 2131362701;
        public static int pageLoading = 2131362705;
        public static int pager = 2131362706;
        public static int pagerPromotions = 2131362707;
        public static int pagerJalvivexPicks = 2131362708;
        public static int pagerTrending = 2131362709;
        public static int passwordTextInput = 2131362715;
        public static int photoCost = 2131362721;
        public static int pick1 = 2131362722;
        public static int pickStatus = 2131362723;
        public static int picker_month = 2131362728;
        public static int picker_year = 2131362729;
        public static int playButton = 2131362731;
        public static int previewBoard1 = 2131362740;
        public static int previewBoard2 = 2131362741;
        public static int price = 2131362743;
        public static int professionalInformationLogo = 2131362744;
        public static int professionalLeadCount = 2131362745;
        public static int professionalLogo = 2131362746;
        public static int professionalRating = 2131362747;
        public static int professionalRatingMessage = 2131362748;
        public static int professionalTitle = 2131362749;
        public static int professionalType = 2131362750;
        public static int professionalsDescription = 2131362751;
        public static int professionalsReadMore = 2131362752;
        public static int professionalsTitle = 2131362753;
        public static int progress = 2131362754;
        public static int progressBar = 2131362755;
        public static int progressLoadingLayout = 2131362756;
        public static int progressOverlay = 2131362757;
        public static int progressStatus = 2131362758;
        public static int projectImages = 2131362762;
        public static int projectList = 2131362763;
        public static int projectName = 2131362764;
        public static int projectSection = 2131362765;
        public static int promotionsContainer = 2131362766;
        public static int propertyStatusContainer = 2131362768;
        public static int propertyStatusInput = 2131362769;
        public static int publishedAt = 2131362770;
        public static int jalvivexLogo = 2131362771;
        public static int jalvivexPickFour = 2131362772;
        public static int jalvivexResponseContainer = 2131362773;
        public static int jalvivexResponseText = 2131362774;
        public static int jalvivexResponseTitle = 2131362775;
        public static int question = 2131362776;
        public static int quoteRequest = 2131362778;
        public static int quoteRequestForm = 2131362779;
        public static int quoteRequestResults = 2131362780;
        public static int rating = 2131362784;
        public static int ratingBar = 2131362785;
        public static int ratingDesign = 2131362786;
        public static int ratingProfessionalism = 2131362787;
        public static int ratingProjectManagement = 2131362788;
        public static int ratingSection = 2131362789;
        public static int ratingWorkmanship = 2131362790;
        public static int readStatus = 2131362794;
        public static int recentSearchesHolder = 2131362795;
        public static int recyclerView = 2131362799;
        public static int refineButton = 2131362800;
        public static int regionContainer = 2131362801;
        public static int renoSpecsContainer = 2131362802;
        public static int renoSpecsFirstTimeContainer = 2131362803;
        public static int renoSpecsFirstTimeWidget = 2131362804;
        public static int renoSpecsWidget = 2131362805;
        public static int renovationBudgetContainer = 2131362806;
        public static int renovationBudgetInput = 2131362807;
        public static int renovationPeriodLabel = 2131362808;
        public static int renovationPeriodText = 2131362809;
        public static int renovationPriorityContainer = 2131362810;
        public static int renovationPriorityTitle = 2131362811;
        public static int resetButton = 2131362815;
        public static int responseContainer = 2131362816;
        public static int responseLogo = 2131362817;
        public static int responseText = 2131362818;
        public static int responseTitle = 2131362819;
        public static int reviewAuthor = 2131362823;
        public static int reviewAvatar = 2131362824;
        public static int reviewCloseButton = 2131362825;
        public static int reviewContainer = 2131362826;
        public static int reviewContent = 2131362827;
        public static int reviewReadMore = 2131362828;
        public static int reviewSection = 2131362829;
        public static int reviewStatus = 2131362830;
        public static int reviewStub = 2131362831;
        public static int reviewText = 2131362832;
        public static int reviewTitle = 2131362833;
        public static int reviewsDivider = 2131362834;
        public static int rfqStatusText = 2131362835;
        public static int rightArrow = 2131362837;
        public static int rightBar = 2131362838;
        public static int roomIcon = 2131362853;
        public static int saveButton = 2131362861;
        public static int school = 2131362867;
        public static int schoolHolder = 2131362868;
        public static int scrollView = 2131362873;
        public static int searchButton = 2131362875;
        public static int searchField = 2131362876;
        public static int searchHolder = 2131362877;
        public static int searchInput = 2131362878;
        public static int sectionHeading = 2131362894;
        public static int section_articles = 2131362895;
        public static int section_highlights = 2131362896;
        public static int section_projects = 2131362897;
        public static int section_reviews = 2131362898;
        public static int section_sharing = 2131362899;
        public static int sendAnotherQR = 2131362906;
        public static int sendInviteButton = 2131362907;
        public static int sendInviteButtonText = 2131362908;
        public static int sharingContainer = 2131362913;
        public static int showMoreWaresButton = 2131362919;
        public static int sizeNumber = 2131362922;
        public static int sizeSubtitle = 2131362923;
        public static int sortbyContainer = 2131362933;
        public static int sponsor = 2131362942;
        public static int stateContainer = 2131362955;
        public static int stateInput = 2131362956;
        public static int statusMessage = 2131362962;
        public static int stepOne = 2131362964;
        public static int stepOneText = 2131362965;
        public static int stepThree = 2131362966;
        public static int stepThreeText = 2131362967;
        public static int stepTwo = 2131362968;
        public static int stepTwoText = 2131362969;
        public static int styleContainer = 2131362972;
        public static int styleInput = 2131362973;
        public static int styleLabel = 2131362974;
        public static int styleText = 2131362975;
        public static int submitButton = 2131362977;
        public static int submitButtonContainer = 2131362978;
        public static int subtitle = 2131362980;
        public static int subtitle1 = 2131362981;
        public static int subtitleText = 2131362982;
        public static int suggestion1 = 2131362983;
        public static int suggestion2 = 2131362984;
        public static int suggestion3 = 2131362985;
        public static int suggestion4 = 2131362986;
        public static int suggestion5 = 2131362987;
        public static int suggestionsView = 2131362988;
        public static int supertrustTextView = 2131362989;
        public static int swipeRefreshLayout = 2131362991;
        public static int tabLayout = 2131362992;
        public static int tabLayoutDivider = 2131362993;
        public static int tags = 2131363010;
        public static int termsOfService = 2131363013;
        public static int text = 2131363014;
        public static int textView = 2131363021;
        public static int title = 2131363038;
        public static int title1 = 2131363039;
        public static int titleImage = 2131363041;
        public static int titleText = 2131363042;
        public static int toggleButton = 2131363045;
        public static int toolbar = 2131363046;
        public static int topButton = 2131363052;
        public static int topButtonText = 2131363053;
        public static int topCompanyLogo = 2131363054;
        public static int topCompanyName = 2131363055;
        public static int topDesignerHolder = 2131363056;
        public static int topDesignerLogo = 2131363057;
        public static int topDesignerName = 2131363058;
        public static int topReviewContainer = 2131363060;
        public static int txtAbout = 2131363078;
        public static int txtContact = 2131363079;
        public static int txtFieldAreaSize = 2131363080;
        public static int txtFieldBudget = 2131363081;
        public static int txtFieldCompletionDate = 2131363082;
        public static int txtFieldPropertyStatus = 2131363083;
        public static int txtFieldPropertyType = 2131363084;
        public static int txtGuaranteeHint = 2131363085;
        public static int txtLabelAreaSize = 2131363086;
        public static int txtMessage = 2131363087;
        public static int txtName = 2131363088;
        public static int txtPinnedBy = 2131363089;
        public static int txtPinnedFrom = 2131363090;
        public static int txtRating = 2131363091;
        public static int txtShareUrl = 2131363092;
        public static int txtSharingDescription = 2131363093;
        public static int txtTitle = 2131363094;
        public static int unlockOrLockIcon = 2131363103;
        public static int unreadBadge = 2131363104;
        public static int uploadPhotoButton = 2131363106;
        public static int userImage = 2131363109;
        public static int userName = 2131363110;
        public static int userProfileName = 2131363111;
        public static int userProfilePhoto = 2131363112;
        public static int userProfilePhotoUnknown = 2131363113;
        public static int userRole = 2131363114;
        public static int usualPrice = 2131363115;
        public static int viewAllButton = 2131363123;
        public static int viewAllProjects = 2131363124;
        public static int viewAllPromos = 2131363125;
        public static int viewAllJalvivexPicks = 2131363126;
        public static int viewAllReviews = 2131363127;
        public static int viewAllTrending = 2131363128;
        public static int viewflipperMain = 2131363139;
        public static int viewflipperNav = 2131363140;
        public static int viewpager = 2131363141;
        public static int webContainer = 2131363145;
        public static int websiteUrlList = 2131363146;
        public static int websiteUrlSection = 2131363147;
        public static int worksIncludedButton = 2131363154;
        public static int writeReviewBottom = 2131363164;
        public static int writeReviewTop = 2131363165;
        public static int yearOfCompletionLabel = 2131363168;
        public static int yearOfCompletionText = 2131363169;
        public static int yearsOfExperience = 2131363170;
        public static int yearsOfExperienceHolder = 2131363171;
        public static int youtubeHolder = 2131363173;
        public static int zoomOutButton = 2131363174;

        private id() {}
    }

    /**
     * IDs of integer resources.
     */
    public static final class integer {
        public static int anim_speed = 2131427330;
        public static int article_list_layout_columns = 2131427332;
        public static int base_layout_columns = 2131427333;
        public static int description_char_limit = 2131427342;
        public static int featured_products_cols = 2131427345;
        public static int featured_products_count = 2131427346;
        public static int featured_products_max_col = 2131427347;
        public static int featured_products_rows = 2131427348;
        public static int grid_view_columns = 2131427350;
        public static int jalvivex_rounded_size = 2131427424;
        public static int react_native_dev_server_port = 2131427425;
        public static int rounded_image_radius = 2131427426;
        public static int shared_boards__featurette_max_col = 2131427427;
        public static int subrating_grid_cols = 2131427432;
        public static int subrating_grid_rows = 2131427433;

        private integer() {}
    }

    public static final class layout {
        public static int ace_toolbar_top = 2131558428;
        public static int adapter_list_item_right_arrow = 2131558429;
        public static int adapter_list_with_toolbar = 2131558430;
        public static int articles__activity = 2131558432;
        public static int articles__activity_category_item = 2131558433;
        public static int articles__article_footer = 2131558434;
        public static int articles__article_header = 2131558435;
        public static int articles__article_image_landscape = 2131558436;
        public static int articles__article_image_portrait = 2131558437;
        public static int articles__article_related = 2131558438;
        public static int articles__article_section = 2131558439;
        public static int articles__article_text = 2131558440;
        public static int articles__article_video = 2131558441;
        public static int articles__item = 2131558442;
        public static int articles__main_fragment = 2131558443;
        public static int articles__main_fragment_category_item = 2131558444;
        public static int articles__related_article_item = 2131558445;
        public static int articles__tile_item = 2131558446;
        public static int articles__view_activity = 2131558447;
        public static int authentication__email_login_activity = 2131558448;
        public static int authentication__email_signup_activity = 2131558449;
        public static int authentication__reset_password_activity = 2131558450;
        public static int autocompletion_item = 2131558451;
        public static int bookmarks__list_empty = 2131558453;
        public static int bookmarks__list_fragment = 2131558454;
        public static int card_header = 2131558457;
        public static int card_in_adapter = 2131558458;
        public static int card_with_list = 2131558459;
        public static int card_with_read_more = 2131558460;
        public static int card_with_single_material = 2131558461;
        public static int cards_viewpager_carousel = 2131558462;
        public static int centercrop_photo_item = 2131558463;
        public static int centercrop_photo_nofade = 2131558464;
        public static int centerfit_photo_item = 2131558465;
        public static int clean = 2131558466;
        public static int company__designer_activity = 2131558472;
        public static int company__designers_item = 2131558473;
        public static int company__floating_contact_bar = 2131558474;
        public static int company__review_activity = 2131558475;
        public static int company__review_item = 2131558476;
        public static int company__reviews = 2131558477;
        public static int component__article_pager = 2131558478;
        public static int component__network_error_overlay = 2131558479;
        public static int component__jalvivex_pick_four = 2131558480;
        public static int dialog_custom_vertical = 2131558498;
        public static int dialog_custom_vertical_input = 2131558499;
        public static int dialog_hint = 2131558500;
        public static int dialog_integer_input = 2131558501;
        public static int dialog_list = 2131558502;
        public static int dialog_list_item = 2131558503;
        public static int dialog_message = 2131558504;
        public static int dialog_month_year_picker = 2131558505;
        public static int dialog_multi_line_input = 2131558506;
        public static int discover__articlebanner_item = 2131558507;
        public static int discover__fragment = 2131558508;
        public static int discover__project_item = 2131558509;
        public static int discover__projects_activity = 2131558510;
        public static int discover__unpublished_item = 2131558511;
        public static int discover__video_item = 2131558512;
        public static int editprofile__activity = 2131558513;
        public static int editprofile__change_password_activity = 2131558514;
        public static int faq__activity = 2131558515;
        public static int faq__banner_item = 2131558516;
        public static int faq__item = 2131558517;
        public static int guestmode__event_limit_dialog = 2131558519;
        public static int guestmode__locked_section_popup = 2131558520;
        public static int hero_banner = 2131558521;
        public static int image_expand_activity = 2131558522;
        public static int image_expand_item = 2131558523;
        public static int intercom_fab = 2131558578;
        public static int list_empty = 2131558633;
        public static int list_footer = 2131558634;
        public static int main_activity = 2131558640;
        public static int main_activity_tab_item = 2131558641;
        public static int maintenance_activity = 2131558642;
        public static int more__fragment = 2131558663;
        public static int more__fragment_item = 2131558664;
        public static int more__screen = 2131558665;
        public static int myqanvast__main_fragment = 2131558698;
        public static int notification__activity = 2131558699;
        public static int notification__item = 2131558700;
        public static int notification__item_empty = 2131558701;
        public static int page_loading = 2131558717;
        public static int products__result_header_item = 2131558722;
        public static int professionals__award_item = 2131558723;
        public static int professionals__details_activity = 2131558724;
        public static int professionals__empty_list = 2131558725;
        public static int professionals__highlight_item = 2131558726;
        public static int professionals__list_activity = 2131558727;
        public static int professionals__refine_item = 2131558728;
        public static int professionals__search_activity = 2131558729;
        public static int professionals__stackedlist_item = 2131558730;
        public static int profile_picture_view = 2131558731;
        public static int progress_overlay = 2131558732;
        public static int qr__activity = 2131558733;
        public static int quoterequest__form = 2131558734;
        public static int quoterequest__fragment = 2131558735;
        public static int quoterequest__result = 2131558736;
        public static int quoterequest__result_company_item = 2131558737;
        public static int rebate__progress_bar = 2131558738;
        public static int refine_activity = 2131558742;
        public static int refine_header_item = 2131558743;
        public static int refine_item = 2131558744;
        public static int rejo__activity_board_chooser = 2131558745;
        public static int rejo__activity_edit_specs = 2131558746;
        public static int rejo__activity_get_started = 2131558747;
        public static int rejo__activity_main = 2131558748;
        public static int rejo__activity_photo_chooser = 2131558749;
        public static int rejo__activity_photo_chooser_grid = 2131558750;
        public static int rejo__activity_room_chooser = 2131558751;
        public static int rejo__activity_swipe_gallery = 2131558752;
        public static int rejo__beforeafter_widget_item = 2131558753;
        public static int rejo__board_activity = 2131558754;
        public static int rejo__board_widget = 2131558755;
        public static int rejo__board_widget_item = 2131558756;
        public static int rejo__board_widget_item_with_animation_spinner = 2131558757;
        public static int rejo__company_item = 2131558758;
        public static int rejo__fragment_planning = 2131558759;
        public static int rejo__fragment_progress = 2131558760;
        public static int rejo__fragment_sharing = 2131558761;
        public static int rejo__pinlist_grid_item = 2131558762;
        public static int rejo__pinlist_list_item = 2131558763;
        public static int rejo__reno_specs_widget = 2131558764;
        public static int rejo__room_item = 2131558765;
        public static int rejo__room_widget_item = 2131558766;
        public static int search_activity = 2131558767;
        public static int search_country_code_activity = 2131558768;
        public static int search_country_code_item = 2131558769;
        public static int search_suggestions = 2131558770;
        public static int sharedboards__add_pin_activity = 2131558774;
        public static int sharedboards__board_activity = 2131558775;
        public static int sharedboards__boardlist_header = 2131558776;
        public static int sharedboards__boardlist_item = 2131558777;
        public static int sharedboards__card_related_pin = 2131558778;
        public static int sharedboards__collab_joined = 2131558779;
        public static int sharedboards__collab_pending = 2131558780;
        public static int sharedboards__collab_section = 2131558781;
        public static int sharedboards__collaborators_activity = 2131558782;
        public static int sharedboards__invite_prompt_activity = 2131558783;
        public static int sharedboards__list_fragment = 2131558784;
        public static int sharedboards__pin_detail_activity = 2131558785;
        public static int sharedboards__pinlist_grid_item = 2131558786;
        public static int sharedboards__pinlist_header = 2131558787;
        public static int sharedboards__pinlist_list_footer = 2131558788;
        public static int sharedboards__pinlist_list_item = 2131558789;
        public static int splash_activity = 2131558790;
        public static int star_rating_view_large_horz = 2131558791;
        public static int star_rating_view_large_vert = 2131558792;
        public static int star_rating_view_small = 2131558793;
        public static int supertrust_year_banner = 2131558794;
        public static int tab_raleway = 2131558796;
        public static int textviewer__activity = 2131558797;
        public static int tooltip = 2131558798;
        public static int tooltip_with_image = 2131558799;
        public static int two_toggle_button = 2131558800;
        // Wares
        public static int wares__about_professional_layout = 2131558808;
        public static int wares__add_to_board_item = 2131558809;
        public static int wares__add_to_board_popup = 2131558810;
        public static int wares__card_list_item = 2131558811;
        public static int wares__companydesigner_textlogo = 2131558812;
        public static int wares__description = 2131558813;
        public static int wares__further_breakdown_activity = 2131558814;
        public static int wares__further_breakdown_item = 2131558815;
        public static int wares__other_wares = 2131558816;
        public static int wares__other_wares_activity = 2131558817;
        public static int wares__other_wares_item = 2131558818;
        public static int wares__project_breakdown = 2131558819;
        public static int wares__project_information_activity = 2131558820;
        public static int wares__project_main_info = 2131558821;
        public static int wares__project_viewpager_images = 2131558822;
        public static int webview_activity = 2131558823;
        public static int yz_toolbar_top = 2131558824;
        public static int yz_toolbar_top_with_more_info = 2131558825;
        public static int yz_toolbar_top_with_refine = 2131558826;
        public static int yz_toolbar_top_with_share = 2131558827;
        private layout() {}
    }

    public static final class menu {
        public static int article_view = 2131689472;
        public static int professional_view = 2131689474;
        public static int rejo__board_view = 2131689475;
        private menu() {}
    }

    public static final class plurals {
        public static int MSG_BOARDS_N_COLLABORATORS = 2131755008;
        public static int MSG_ENQUIRED_RECENTLY = 2131755009;
        public static int MSG_GENERAL_N_FIRMS_FOUND = 2131755010;
        public static int MSG_GENERAL_N_ITEMS = 2131755011;
        public static int MSG_GENERAL_N_PHOTOS = 2131755012;
        public static int MSG_GENERAL_N_PROJECTS = 2131755013;
        public static int MSG_GENERAL_N_REVIEWS = 2131755014;
        public static int MSG_GENERAL_N_VIEWS = 2131755015;
        public static int MSG_PROFESSIONAL_N_DESIGNERS = 2131755016;
        public static int MSG_PROJ_DETAILS_N_PROJECTS_OF_PROFESSIONAL = 2131755017;
        public static int MSG_PROJ_DETAILS_N_ROOMS = 2131755018;
        public static int MSG_PROJ_DETAILS_RENOVATION_DURATION_N_WEEKS = 2131755019;
        public static int other_products_count = 2131755021;
        public static int products_count = 2131755022;
        public static int selected_count = 2131755023;
        public static int similar_products_count = 2131755024;
        private plurals() {}
    }

    public static final class string {
        public static int CONTACTED = 2131886080;
        public static int HAVE_NOT_CONTACTED = 2131886081;
        public static int HAVE_NOT_MET_UP = 2131886082;
        public static int MSG_ARTICLE_ADD_BOOKMARK = 2131886083;
        public static int MSG_ARTICLE_ALL_ARTICLES = 2131886084;
        public static int MSG_ARTICLE_BOOKMARKS = 2131886085;
        public static int MSG_ARTICLE_BOOKMARK_CONFIRM_DELETE = 2131886086;
        public static int MSG_ARTICLE_BOOKMARK_INSTRUCTION = 2131886087;
        public static int MSG_ARTICLE_BOOKMARK_NONE = 2131886088;
        public static int MSG_ARTICLE_FAKE_TITLE1 = 2131886089;
        public static int MSG_ARTICLE_FAKE_TITLE2 = 2131886090;
        public static int MSG_ARTICLE_FAKE_TITLE3 = 2131886091;
        public static int MSG_ARTICLE_GROUP_TYPE_PROMO_EVENTS = 2131886092;
        public static int MSG_ARTICLE_GROUP_TYPE_JALVIVEX_PICKS = 2131886093;
        public static int MSG_ARTICLE_GROUP_TYPE_TRENDING = 2131886094;
        public static int MSG_ARTICLE_RELATED_IDEAS = 2131886095;
        public static int MSG_ARTICLE_REMOVE_BOOKMARK = 2131886096;
        public static int MSG_ARTICLE_SHARE_TEMPLATE = 2131886097;
        public static int MSG_ARTICLE_SHARE_TITLE = 2131886098;
        public static int MSG_ARTICLE_TYPE_GUIDE = 2131886099;
        public static int MSG_ARTICLE_TYPE_INSIDE_JALVIVEX = 2131886100;
        public static int MSG_ARTICLE_TYPE_INSPIRATION = 2131886101;
        public static int MSG_ARTICLE_TYPE_NEW_HOMEOWNERS = 2131886102;
        public static int MSG_ARTICLE_TYPE_PRODUCT_REVIEWS = 2131886103;
        public static int MSG_ARTICLE_TYPE_RENOVATION_JOURNEY = 2131886104;
        public static int MSG_ARTICLE_TYPE_SPOTLIGHT = 2131886105;
        public static int MSG_AUTH_BY_SIGNING_UP = 2131886106;
        public static int MSG_AUTH_CONTINUE_WITH_FACEBOOK = 2131886107;
        public static int MSG_AUTH_EMAIL = 2131886108;
        public static int MSG_AUTH_EMAIL_SIGNUP = 2131886109;
        public static int MSG_AUTH_ENTER_AS_GUEST = 2131886110;
        public static int MSG_AUTH_ERROR_DEEPLINK_NOT_AUTHENTICATED = 2131886111;
        public static int MSG_AUTH_ERROR_LOGIN_GENERIC = 2131886112;
        public static int MSG_AUTH_ERROR_NO_ACCOUNT = 2131886113;
        public static int MSG_AUTH_ERROR_PRO_LINK_JALVIVEX_USER = 2131886114;
        public static int MSG_AUTH_ERROR_JALVIVEX_LINK_PRO_USER = 2131886115;
        public static int MSG_AUTH_ERROR_SESSION_EXPIRED = 2131886116;
        public static int MSG_AUTH_ERROR_SIGNUP_CANCELLED = 2131886117;
        public static int MSG_AUTH_FORGOT_PASSWORD = 2131886118;
        public static int MSG_AUTH_FORGOT_PASSWORD_EMAIL_2 = 2131886119;
        public static int MSG_AUTH_HAVE_AN_ACCOUNT = 2131886120;
        public static int MSG_AUTH_LOGGING_IN = 2131886121;
        public static int MSG_AUTH_LOGIN = 2131886122;
        public static int MSG_AUTH_LOGOUT = 2131886123;
        public static int MSG_AUTH_MAYBE_LATER = 2131886124;
        public static int MSG_AUTH_NAME = 2131886125;
        public static int MSG_AUTH_PASSWORD = 2131886126;
        public static int MSG_AUTH_PROMPT_CHECK_EMAIL_RESET = 2131886127;
        public static int MSG_AUTH_PROMPT_ERROR_APP_UPDATE = 2131886128;
        public static int MSG_AUTH_PROMPT_LOG_IN = 2131886129;
        public static int MSG_AUTH_PROMPT_LOG_IN_TO_SHARE = 2131886130;
        public static int MSG_AUTH_PROMPT_MUST_LOG_IN_TO_UNLOCK = 2131886131;
        public static int MSG_AUTH_PROMPT_OUTDATED_APP_TITLE = 2131886132;
        public static int MSG_AUTH_PROMPT_OUTDATED_APP_UPDATE = 2131886133;
        public static int MSG_AUTH_PROMPT_PERMISSION_EMAIL = 2131886134;
        public static int MSG_AUTH_PROMPT_SETTINGS = 2131886135;
        public static int MSG_AUTH_PROMPT_UNABLE_LOGIN_FACEBOOK = 2131886136;
        public static int MSG_AUTH_REGISTERING_NEW_ACCOUNT = 2131886137;
        public static int MSG_AUTH_RESETTING_PASSWORD = 2131886138;
        public static int MSG_AUTH_RESET_PASSWORD = 2131886139;
        public static int MSG_AUTH_SIGNUP = 2131886140;
        public static int MSG_AUTH_SIMPLIFY_RENOVATION_JOURNEY = 2131886141;
        public static int MSG_AUTH_TERMS_OF_SERVICE = 2131886142;
        public static int MSG_AUTH_TERMS_OF_SERVICE_LINK = 2131886143;
        public static int MSG_BOARDS_ADD_TO_JALVIVEX_HINT = 2131886144;
        public static int MSG_BOARDS_COLLABORATE_INVITE = 2131886145;
        public static int MSG_BOARDS_COLLABORATE_INVITED_BOARD_BY = 2131886146;
        public static int MSG_BOARDS_COLLABORATE_MAYBE_LATER = 2131886147;
        public static int MSG_BOARDS_COLLABORATE_PENDING_INVITATIONS = 2131886148;
        public static int MSG_BOARDS_COLLABORATE_SEND_INVITE = 2131886149;
        public static int MSG_BOARDS_COLLABORATORS = 2131886150;
        public static int MSG_BOARDS_COLLABORATORS_INVITE = 2131886151;
        public static int MSG_BOARDS_COLLABORATORS_INVITE_EMAIL = 2131886152;
        public static int MSG_BOARDS_COLLABORATORS_VIEW = 2131886153;
        public static int MSG_BOARDS_CREATE_BOARD = 2131886154;
        public static int MSG_BOARDS_CREATE_NEW_BOARD = 2131886155;
        public static int MSG_BOARDS_DELETE_BOARD = 2131886156;
        public static int MSG_BOARDS_DELETE_BOARD_PROMPT = 2131886157;
        public static int MSG_BOARDS_DELETE_PIN_SUCCESS = 2131886158;
        public static int MSG_BOARDS_DELETE_SUCCESSFUL_MESSAGE = 2131886159;
        public static int MSG_BOARDS_EDIT_BOARD = 2131886160;
        public static int MSG_BOARDS_EDIT_SUCCESSFUL_MESSAGE = 2131886161;
        public static int MSG_BOARDS_ENTER_EMAIL_ADDRESS = 2131886162;
        public static int MSG_BOARDS_FAVOURITES = 2131886163;
        public static int MSG_BOARDS_GIVE_IT_A_NAME = 2131886164;
        public static int MSG_BOARDS_HAVE_ACCEPTED_INVITE_BEFORE = 2131886165;
        public static int MSG_BOARDS_INVITE_DETAILS_DIFFERENT_EMAIL_ERROR = 2131886166;
        public static int MSG_BOARDS_INVITE_DETAILS_ERROR = 2131886167;
        public static int MSG_BOARDS_NAME = 2131886168;
        public static int MSG_BOARDS_NEW_BOARD = 2131886169;
        public static int MSG_BOARDS_NOTIFICATION_ACCEPT_INVITATION = 2131886170;
        public static int MSG_BOARDS_NOTIFICATION_BOARD_ACTIVITIES = 2131886171;
        public static int MSG_BOARDS_NOTIFICATION_BOARD_OWNER = 2131886172;
        public static int MSG_BOARDS_NOTIFICATION_COLLABORATOR = 2131886173;
        public static int MSG_BOARDS_NOTIFICATION_GO_TO_BOARD = 2131886174;
        public static int MSG_BOARDS_NOTIFICATION_INVITE_FRIENDS = 2131886175;
        public static int MSG_BOARDS_NOTIFICATION_MARK_ALL_READ = 2131886176;
        public static int MSG_BOARDS_NOTIFICATION_NO_ACTIVITY = 2131886177;
        public static int MSG_BOARDS_NOTIFICATION_OWNER = 2131886178;
        public static int MSG_BOARDS_NOTIFICATION_PERSONAL_BOARD = 2131886179;
        public static int MSG_BOARDS_NOTIFICATION_SHARED_BOARD = 2131886180;
        public static int MSG_BOARDS_NO_BOARDS = 2131886181;
        public static int MSG_BOARDS_NO_RELATED_PINS = 2131886182;
        public static int MSG_BOARDS_PHOTO_ADD_SUCCESSFUL = 2131886183;
        public static int MSG_BOARDS_PHOTO_NONE = 2131886184;
        public static int MSG_BOARDS_PHOTO_REMOVE_SUCCESSFUL = 2131886185;
        public static int MSG_BOARDS_PHOTO_UPLOAD = 2131886186;
        public static int MSG_BOARDS_PHOTO_UPLOAD_TO_BOARD = 2131886187;
        public static int MSG_BOARDS_PINNED_BY = 2131886188;
        public static int MSG_BOARDS_PIN_FROM = 2131886189;
        public static int MSG_BOARDS_PIN_RELATED = 2131886190;
        public static int MSG_BOARDS_PIN_TO_MY_BOARD = 2131886191;
        public static int MSG_BOARDS_PIN_YOU = 2131886192;
        public static int MSG_BOARDS_PROMPT_ACTION_UNDONE = 2131886193;
        public static int MSG_BOARDS_PROMPT_BOARD_NAME_HINT = 2131886194;
        public static int MSG_BOARDS_PROMPT_BOARD_NO_VIEW = 2131886195;
        public static int MSG_BOARDS_PROMPT_COLLABORATOR_NO_VIEW = 2131886196;
        public static int MSG_BOARDS_PROMPT_DELETE_COLLABORATOR_PIN = 2131886197;
        public static int MSG_BOARDS_PROMPT_DELETE_PIN_CONFIRM = 2131886198;
        public static int MSG_BOARDS_PROMPT_LEAVE_BOARD_CONFIRM = 2131886199;
        public static int MSG_BOARDS_PROMPT_REMOVE_INVITATION = 2131886200;
        public static int MSG_BOARDS_PROMPT_REMOVE_PHOTO_CONFIRM = 2131886201;
        public static int MSG_BOARDS_PROMPT_SAVING = 2131886202;
        public static int MSG_BOARDS_PROMPT_SHARED_BOARD_NO_DELETE = 2131886203;
        public static int MSG_BOARDS_SAVE_CHANGES = 2131886204;
        public static int MSG_BOARDS_SUCCESSFULLY_ADDED = 2131886205;
        public static int MSG_BOARDS_UPLOAD = 2131886206;
        public static int MSG_BOARDS_VIEW_MORE_FROM_ARTICLE = 2131886207;
        public static int MSG_BOARDS_VIEW_MORE_FROM_PRODUCT = 2131886208;
        public static int MSG_BOARDS_VIEW_MORE_FROM_PROJECT = 2131886209;
        public static int MSG_BOARD_DETAILS_ACTION_INVITE_COLLABORATORS = 2131886210;
        public static int MSG_BOARD_DETAILS_ACTION_SHARE_LINK = 2131886211;
        public static int MSG_BOARD_DETAILS_EMPTY_STATE_DESCRIPTION_1 = 2131886212;
        public static int MSG_DIRECT_RFQ_JALVIVEX_GUARANTEE_ELIGIBLE_TEXT = 2131886213;
        public static int MSG_DIRECT_RFQ_JALVIVEX_GUARANTEE_INELIGIBLE_TEXT = 2131886214;
        public static int MSG_DIR_CONTACT_DESCRIPTION = 2131886215;
        public static int MSG_DIR_CONTACT_DESCRIPTION_SG_WITH_LINK = 2131886216;
        /**
         * Values rise by exactly one per field in declaration order, and declaration order is
         * alphabetical by name but for MSG_GENERAL_JALVIVEX_*. This field is 2131886217 and
         * MSG_DIR_CONTACT_LABEL_ASK_FOR_QUOTE is 2131886218. At the end of the block,
         * MSG_PROFESSIONAL_FILTER_REGION_NORTH is 2131886479, so the block covers 2131886217
         * through 2131886479, 263 numbers in all.
         * Inserting a name in the middle and shifting the later numbers would give every following
         * field a new value. Any stored or compared number would then point at a different string.
         * Every value in this block is distinct, and code that maps a number back to a name relies
         * on that staying true.
         */
        public static int MSG_DIR_CONTACT_FIRM_DIRECTLY = 2131886217;
        public static int MSG_DIR_CONTACT_LABEL_ASK_FOR_QUOTE = 2131886218;
        public static int MSG_DIR_CONTACT_LABEL_ASK_JALVIVEX = 2131886219;
        public static int MSG_DIR_CONTACT_LABEL_VIA_PHONE = 2131886220;
        public static int MSG_DIR_CONTACT_LABEL_VIA_TEXT_MESSAGE = 2131886221;
        public static int MSG_DISCOVER_IMAGE_HINT = 2131886222;
        public static int MSG_DISCOVER_SWIPE_HINT = 2131886223;
        public static int MSG_EMAIL_ERROR_EMAIL = 2131886224;
        public static int MSG_GENERAL_ABOVE = 2131886225;
        public static int MSG_GENERAL_ADDRESS = 2131886226;
        public static int MSG_GENERAL_ALL = 2131886227;
        public static int MSG_GENERAL_APPLY = 2131886228;
        public static int MSG_GENERAL_APPLY_FILTERS = 2131886229;
        public static int MSG_GENERAL_ARTICLES = 2131886230;
        public static int MSG_GENERAL_BEGIN_RENOVATION_JOURNEY = 2131886231;
        public static int MSG_GENERAL_BOARDS = 2131886232;
        public static int MSG_GENERAL_CALL = 2131886233;
        public static int MSG_GENERAL_CANCEL = 2131886234;
        public static int MSG_GENERAL_CATEGORIES = 2131886235;
        public static int MSG_GENERAL_CATEGORY = 2131886236;
        public static int MSG_GENERAL_CHOICE_TYPE_NO = 2131886237;
        public static int MSG_GENERAL_CHOICE_TYPE_YES = 2131886238;
        public static int MSG_GENERAL_CHOOSE = 2131886239;
        public static int MSG_GENERAL_CLEAR = 2131886240;
        public static int MSG_GENERAL_CLOSE = 2131886241;
        public static int MSG_GENERAL_CONFIRM = 2131886242;
        public static int MSG_GENERAL_CONFIRMATION = 2131886243;
        public static int MSG_GENERAL_CONTACT = 2131886244;
        public static int MSG_GENERAL_COUNTRY = 2131886245;
        /**
         * The three country entries are listed alphabetically, not in any display order. The order
         * a user sees countries in comes from the code that builds the list, not from these
         * numbers.
         */
        public static int MSG_GENERAL_COUNTRY_TYPE_HONGKONG = 2131886246;
        public static int MSG_GENERAL_COUNTRY_TYPE_MALAYSIA = 2131886247;
        public static int MSG_GENERAL_COUNTRY_TYPE_SINGAPORE = 2131886248;
        public static int MSG_GENERAL_CREATE = 2131886249;
        public static int MSG_GENERAL_DASHBOARD = 2131886250;
        public static int MSG_GENERAL_DEEPLINK_COUNTRY_MISMATCH = 2131886251;
        public static int MSG_GENERAL_DELETE = 2131886252;
        public static int MSG_GENERAL_DESCRIPTION = 2131886253;
        public static int MSG_GENERAL_DONE = 2131886254;
        public static int MSG_GENERAL_EDIT = 2131886255;
        public static int MSG_GENERAL_EMAIL = 2131886256;
        public static int MSG_GENERAL_ENGAGE = 2131886257;
        public static int MSG_GENERAL_ENQUIRE_FREE_QUOTES = 2131886258;
        public static int MSG_GENERAL_ERROR_GENERIC = 2131886259;
        public static int MSG_GENERAL_ERROR_GOOGLE_MAPS_REQUIRED = 2131886260;
        public static int MSG_GENERAL_ERROR_MESSAGE = 2131886261;
        public static int MSG_GENERAL_ERROR_NETWORK_ISSUE = 2131886262;
        public static int MSG_GENERAL_ERROR_NO_CAMERA = 2131886263;
        public static int MSG_GENERAL_ERROR_NO_TELEPHONE = 2131886264;
        public static int MSG_GENERAL_ERROR_OUT_OF_MEMORY = 2131886265;
        public static int MSG_GENERAL_FAQS = 2131886266;
        public static int MSG_GENERAL_FEATURED_GROUP = 2131886267;
        public static int MSG_GENERAL_FIELD_REQUIRED = 2131886268;
        public static int MSG_GENERAL_FILTER = 2131886269;
        public static int MSG_GENERAL_GET_FREE_QUOTES = 2131886270;
        public static int MSG_GENERAL_GET_QUOTE_REQUEST = 2131886271;
        public static int MSG_GENERAL_GO_TO_ARTICLES = 2131886272;
        public static int MSG_GENERAL_HIDE = 2131886273;
        public static int MSG_GENERAL_HIGHLIGHTS = 2131886274;
        public static int MSG_GENERAL_HOME = 2131886275;
        public static int MSG_GENERAL_HOMEPAGE = 2131886276;
        public static int MSG_GENERAL_IDEAS = 2131886277;
        /**
         * The two language entries follow the same naming pattern. A new language would get its
         * own field, with the code suffix added at the end of the name.
         */
        public static int MSG_GENERAL_LANGUAGE_EN = 2131886278;
        public static int MSG_GENERAL_LANGUAGE_ZH_HK = 2131886279;
        public static int MSG_GENERAL_LOADING = 2131886280;
        public static int MSG_GENERAL_LOGOUT_ARE_YOU_SURE = 2131886281;
        public static int MSG_GENERAL_LOGOUT_NEED_LOGIN = 2131886282;
        public static int MSG_GENERAL_MORE = 2131886283;
        public static int MSG_GENERAL_MORE_FILTERS = 2131886284;
        public static int MSG_GENERAL_MY_JALVIVEX = 2131886285;
        public static int MSG_GENERAL_NO_MATCHES_FOUND = 2131886286;
        public static int MSG_GENERAL_NO_PREFERENCE = 2131886287;
        public static int MSG_GENERAL_OK = 2131886288;
        public static int MSG_GENERAL_PROFESSIONALS = 2131886289;
        public static int MSG_GENERAL_PROJECTS = 2131886290;
        public static int MSG_GENERAL_PROMPT_ERROR_ARTICLES = 2131886291;
        /**
         * The punctuation entries are resolved like any other text, so a comma, period or slash
         * can differ per language. Code that joins text should use these rather than a literal
         * character.
         */
        public static int MSG_GENERAL_PUNCTUATION_COMMA = 2131886292;
        public static int MSG_GENERAL_PUNCTUATION_PERIOD = 2131886293;
        public static int MSG_GENERAL_PUNCTUATION_SLASH = 2131886294;
        public static int MSG_GENERAL_JALVIVEX_AWARDS = 2131886295;
        public static int MSG_GENERAL_JALVIVEX_GUARANTEE = 2131886296;
        public static int MSG_GENERAL_QUOTES = 2131886297;
        public static int MSG_GENERAL_RANGE = 2131886298;
        public static int MSG_GENERAL_READ_MORE = 2131886299;
        public static int MSG_GENERAL_REFINE = 2131886300;
        public static int MSG_GENERAL_RENOVATION_JOURNAL = 2131886301;
        public static int MSG_GENERAL_RESULTS = 2131886302;
        public static int MSG_GENERAL_REVIEWS = 2131886303;
        public static int MSG_GENERAL_RFQ_QUOTE_REQUEST = 2131886304;
        public static int MSG_GENERAL_SAVE = 2131886305;
        public static int MSG_GENERAL_SAVE_PHOTO_TO_MY_BOARDS = 2131886306;
        public static int MSG_GENERAL_SEARCH = 2131886307;
        public static int MSG_GENERAL_SEARCH_COUNTRY = 2131886308;
        public static int MSG_GENERAL_SELECT_LANGUAGE = 2131886309;
        public static int MSG_GENERAL_SETTINGS_SAVED = 2131886310;
        public static int MSG_GENERAL_SHARE = 2131886311;
        public static int MSG_GENERAL_SMS = 2131886312;
        public static int MSG_GENERAL_SORT_BY = 2131886313;
        /**
         * There are separate entries for square feet and square metres. Choosing which unit to
         * show is left to the caller; nothing here links a unit to a country.
         */
        public static int MSG_GENERAL_SQFT = 2131886314;
        public static int MSG_GENERAL_SQM = 2131886315;
        public static int MSG_GENERAL_SUBMIT = 2131886316;
        public static int MSG_GENERAL_SUBSCRIBE_CONSENT = 2131886317;
        public static int MSG_GENERAL_TERMS_APPLY = 2131886318;
        public static int MSG_GENERAL_UNDER = 2131886319;
        public static int MSG_GENERAL_UPLOAD = 2131886320;
        public static int MSG_GENERAL_VIEW_ALL = 2131886321;
        public static int MSG_GUEST_EXPLORE_MORE_FIRST = 2131886322;
        public static int MSG_GUEST_GET_STARTED = 2131886323;
        public static int MSG_GUEST_NEED_ACCOUNT = 2131886324;
        public static int MSG_GUEST_SIGNUP_NOW = 2131886325;
        public static int MSG_GUEST_USER_NAME = 2131886326;
        public static int MSG_HOME_NAVBAR_TITLE = 2131886327;
        public static int MSG_HOME_RECOMMENDATIONS_SUBTITLE = 2131886328;
        public static int MSG_HOME_RECOMMENDATIONS_TITLE = 2131886329;
        public static int MSG_INVITE_COLLABORATOR_EMAIL_PLACEHOLDER = 2131886330;
        public static int MSG_JOURNAL_ADD_CAPTION_INFO_DESC = 2131886331;
        public static int MSG_JOURNAL_ADD_CAPTION_INFO_TITLE = 2131886332;
        public static int MSG_JOURNAL_ADD_CAPTION_TITLE = 2131886333;
        public static int MSG_JOURNAL_AFTER = 2131886334;
        public static int MSG_JOURNAL_BEFORE = 2131886335;
        public static int MSG_JOURNAL_BOARD_3D_DRAWINGS_UPLOAD = 2131886336;
        public static int MSG_JOURNAL_BOARD_FLOORPLAN_UPLOAD = 2131886337;
        public static int MSG_JOURNAL_BOARD_IDEAS_CHANGE_BOARD = 2131886338;
        public static int MSG_JOURNAL_BOARD_IDEAS_CHOOSE_BOARD = 2131886339;
        public static int MSG_JOURNAL_BOARD_IDEAS_PROMPT = 2131886340;
        public static int MSG_JOURNAL_BOARD_NAME_3D_DRAWINGS = 2131886341;
        public static int MSG_JOURNAL_BOARD_NAME_BALCONY = 2131886342;
        /**
         * Bedroom names start at 2 because the first bedroom is covered by
         * MSG_JOURNAL_BOARD_NAME_MASTER_BEDROOM. A fifth bedroom would need a new field, which
         * would shift every later value by one under the consecutive numbering above.
         */
        public static int MSG_JOURNAL_BOARD_NAME_BEDROOM_2 = 2131886343;
        public static int MSG_JOURNAL_BOARD_NAME_BEDROOM_3 = 2131886344;
        public static int MSG_JOURNAL_BOARD_NAME_BEDROOM_4 = 2131886345;
        public static int MSG_JOURNAL_BOARD_NAME_COMMON_BATHROOM = 2131886346;
        public static int MSG_JOURNAL_BOARD_NAME_DINING = 2131886347;
        public static int MSG_JOURNAL_BOARD_NAME_FLOORPLAN = 2131886348;
        public static int MSG_JOURNAL_BOARD_NAME_IDEAS = 2131886349;
        public static int MSG_JOURNAL_BOARD_NAME_KITCHEN = 2131886350;
        public static int MSG_JOURNAL_BOARD_NAME_LIVING = 2131886351;
        public static int MSG_JOURNAL_BOARD_NAME_MASTER_BATHROOM = 2131886352;
        public static int MSG_JOURNAL_BOARD_NAME_MASTER_BEDROOM = 2131886353;
        public static int MSG_JOURNAL_BOARD_NAME_SERVICE_YARD = 2131886354;
        public static int MSG_JOURNAL_BOARD_NAME_STUDY = 2131886355;
        public static int MSG_JOURNAL_COVER = 2131886356;
        public static int MSG_JOURNAL_DELETE_BOARD = 2131886357;
        public static int MSG_JOURNAL_DELETE_BOARD_BOLD_PART = 2131886358;
        public static int MSG_JOURNAL_DELETE_BOARD_TITLE = 2131886359;
        public static int MSG_JOURNAL_DELETE_PHOTO = 2131886360;
        public static int MSG_JOURNAL_DETAILS_COMPLETION_DATE = 2131886361;
        public static int MSG_JOURNAL_EDIT_CAPTION_TITLE = 2131886362;
        public static int MSG_JOURNAL_LAYOUT_BEFORE_AFTER = 2131886363;
        public static int MSG_JOURNAL_LAYOUT_SINGLE_COVER = 2131886364;
        public static int MSG_JOURNAL_PHOTO_REPLACE = 2131886365;
        public static int MSG_JOURNAL_PHOTO_ROOM_TITLE = 2131886366;
        public static int MSG_JOURNAL_PHOTO_SELECT = 2131886367;
        public static int MSG_JOURNAL_PHOTO_SELECT_AREA = 2131886368;
        public static int MSG_JOURNAL_PHOTO_TITLE = 2131886369;
        public static int MSG_JOURNAL_PLANNING = 2131886370;
        public static int MSG_JOURNAL_PLANNING_ARTICLES_TITLE = 2131886371;
        public static int MSG_JOURNAL_PLANNING_RFQ_ASSIGNED = 2131886372;
        public static int MSG_JOURNAL_PLANNING_RFQ_ASSIGNED_GUARANTEE = 2131886373;
        public static int MSG_JOURNAL_PLANNING_RFQ_ASSIGNED_LEADING = 2131886374;
        public static int MSG_JOURNAL_PLANNING_RFQ_ASSIGNED_TIP = 2131886375;
        public static int MSG_JOURNAL_PLANNING_RFQ_DESC = 2131886376;
        public static int MSG_JOURNAL_PLANNING_RFQ_ENGAGED = 2131886377;
        public static int MSG_JOURNAL_PLANNING_RFQ_NOT_ASSIGNED = 2131886378;
        public static int MSG_JOURNAL_PLANNING_RFQ_SENT = 2131886379;
        public static int MSG_JOURNAL_PLANNING_RFQ_TITLE = 2131886380;
        public static int MSG_JOURNAL_PROGRESS = 2131886381;
        public static int MSG_JOURNAL_PROGRESS_SELECT_AREA = 2131886382;
        public static int MSG_JOURNAL_PROGRESS_SNAP_PHOTO_DESC = 2131886383;
        public static int MSG_JOURNAL_PROGRESS_SNAP_PHOTO_TITLE = 2131886384;
        public static int MSG_JOURNAL_SHARE = 2131886385;
        public static int MSG_JOURNAL_SHARE_COPIED = 2131886386;
        public static int MSG_JOURNAL_SHARE_COPY_LINK = 2131886387;
        public static int MSG_JOURNAL_SHARE_INFO_AREA_SIZE = 2131886388;
        /**
         * Most share-info fields come in pairs: a label and a matching _PLACEHOLDER entry. COUNTRY
         * instead pairs with _PROMPT. Renaming one half of a pair without the other breaks that
         * pattern for any code that derives one name from the other.
         */
        public static int MSG_JOURNAL_SHARE_INFO_AREA_SIZE_PLACEHOLDER = 2131886389;
        public static int MSG_JOURNAL_SHARE_INFO_BUDGET = 2131886390;
        public static int MSG_JOURNAL_SHARE_INFO_BUDGET_PLACEHOLDER = 2131886391;
        public static int MSG_JOURNAL_SHARE_INFO_COMPLETION_DATE = 2131886392;
        public static int MSG_JOURNAL_SHARE_INFO_COMPLETION_DATE_PLACEHOLDER = 2131886393;
        public static int MSG_JOURNAL_SHARE_INFO_COUNTRY = 2131886394;
        public static int MSG_JOURNAL_SHARE_INFO_COUNTRY_PROMPT = 2131886395;
        public static int MSG_JOURNAL_SHARE_INFO_DESC = 2131886396;
        public static int MSG_JOURNAL_SHARE_INFO_PROPERTY_STATUS = 2131886397;
        public static int MSG_JOURNAL_SHARE_INFO_PROPERTY_STATUS_PLACEHOLDER = 2131886398;
        public static int MSG_JOURNAL_SHARE_INFO_PROPERTY_TYPE = 2131886399;
        public static int MSG_JOURNAL_SHARE_INFO_PROPERTY_TYPE_PLACEHOLDER = 2131886400;
        public static int MSG_JOURNAL_SHARE_INFO_TITLE = 2131886401;
        public static int MSG_JOURNAL_SHARE_IN_PROGRESS = 2131886402;
        public static int MSG_JOURNAL_SHARE_NO_PHOTO_DESC = 2131886403;
        public static int MSG_JOURNAL_SHARE_NO_PHOTO_TITLE = 2131886404;
        public static int MSG_JOURNAL_SHARE_SHARE_DESC = 2131886405;
        public static int MSG_JOURNAL_SHARE_SHARE_INFO = 2131886406;
        public static int MSG_JOURNAL_SHARE_SHARE_TITLE = 2131886407;
        public static int MSG_JOURNAL_SHARE_TEMPLATE = 2131886408;
        public static int MSG_JOURNAL_SWITCH_LAYOUT = 2131886409;
        public static int MSG_JOURNAL_TUTORIAL_NEXT = 2131886410;
        public static int MSG_JOURNAL_TUTORIAL_OK_GOT_IT = 2131886411;
        public static int MSG_JOURNAL_TUTORIAL_PLANNING_DESC = 2131886412;
        public static int MSG_JOURNAL_TUTORIAL_PLANNING_TITLE = 2131886413;
        public static int MSG_JOURNAL_TUTORIAL_PROGRESS_DESC = 2131886414;
        public static int MSG_JOURNAL_TUTORIAL_PROGRESS_TITLE = 2131886415;
        public static int MSG_JOURNAL_TUTORIAL_RFQ_DESC = 2131886416;
        public static int MSG_JOURNAL_TUTORIAL_RFQ_TITLE = 2131886417;
        public static int MSG_JOURNAL_TUTORIAL_SHARE_DESC = 2131886418;
        public static int MSG_JOURNAL_TUTORIAL_SHARE_TITLE = 2131886419;
        public static int MSG_JOURNAL_WELCOME_DESC = 2131886420;
        public static int MSG_JOURNAL_WELCOME_START_BUTTON = 2131886421;
        public static int MSG_JOURNAL_WELCOME_TITLE = 2131886422;
        public static int MSG_MORE_CHANGE_COUNTRY = 2131886423;
        public static int MSG_MORE_EDIT_PROFILE = 2131886424;
        public static int MSG_MORE_FAQ_HINT = 2131886425;
        public static int MSG_MORE_FIND_PROFESSIONALS = 2131886426;
        public static int MSG_MORE_HELP_ME = 2131886427;
        public static int MSG_MORE_INBOX = 2131886428;
        public static int MSG_MORE_INVITE_FRIENDS = 2131886429;
        public static int MSG_MORE_INVITE_FRIENDS_EARN_CASHBACK = 2131886430;
        public static int MSG_MORE_MY_CASHBACK_ACCOUNT = 2131886431;
        public static int MSG_MORE_PRODUCTS = 2131886432;
        public static int MSG_MORE_REVIEW_A_PROFESSIONAL = 2131886433;
        public static int MSG_MORE_REVIEW_A_PROFESSIONAL_DESC = 2131886434;
        public static int MSG_MY_JALVIVEX_JOURNAL_PROMPT_BUTTON = 2131886435;
        public static int MSG_MY_JALVIVEX_JOURNAL_PROMPT_DESC = 2131886436;
        public static int MSG_MY_JALVIVEX_JOURNAL_PROMPT_TITLE = 2131886437;
        public static int MSG_ONBOARDING_CALL_TO_ACTION = 2131886438;
        public static int MSG_ONBOARDING_CONNECT = 2131886439;
        public static int MSG_ONBOARDING_CONNECT_DETAILS = 2131886440;
        public static int MSG_ONBOARDING_CREATE_SPACE = 2131886441;
        public static int MSG_ONBOARDING_CURATE = 2131886442;
        public static int MSG_ONBOARDING_CURATE_DETAILS = 2131886443;
        public static int MSG_ONBOARDING_DISCOVER = 2131886444;
        public static int MSG_ONBOARDING_DISCOVER_DETAILS = 2131886445;
        public static int MSG_ONBOARDING_RFQ = 2131886446;
        public static int MSG_ONBOARDING_RFQ_INTRO = 2131886447;
        public static int MSG_ONBOARDING_SKIP = 2131886448;
        public static int MSG_ONBOARDING_THE_ONLY_APP = 2131886449;
        public static int MSG_PLACEHOLDER_COUNTRY = 2131886450;
        public static int MSG_PLACEHOLDER_NO_OF_BEDROOMS = 2131886451;
        public static int MSG_PLACEHOLDER_PRICE = 2131886452;
        public static int MSG_PLACEHOLDER_SEARCH_PROFESSIONALS = 2131886453;
        public static int MSG_PLACEHOLDER_SEARCH_PROJECT = 2131886454;
        public static int MSG_PLACEHOLDER_SIZE = 2131886455;
        public static int MSG_PLACEHOLDER_STYLE = 2131886456;
        public static int MSG_PROFESSIONAL_ABOUT = 2131886457;
        public static int MSG_PROFESSIONAL_ADDRESS_COPIED = 2131886458;
        public static int MSG_PROFESSIONAL_COPY_ADDRESS = 2131886459;
        public static int MSG_PROFESSIONAL_DESIGNER = 2131886460;
        public static int MSG_PROFESSIONAL_DESIGNER_PROFILE = 2131886461;
        public static int MSG_PROFESSIONAL_DETAILS_ABOUT = 2131886462;
        public static int MSG_PROFESSIONAL_DETAIL_REVIEW_DESIGNER = 2131886463;
        public static int MSG_PROFESSIONAL_DETAIL_REVIEW_ID_RESPONSE = 2131886464;
        public static int MSG_PROFESSIONAL_DETAIL_REVIEW_VERIFIED_REVIEW = 2131886465;
        public static int MSG_PROFESSIONAL_DETAIL_REVIEW_WRITTEN_BY = 2131886466;
        public static int MSG_PROFESSIONAL_DETAIL_REVIEW_WRITTEN_ON = 2131886467;
        public static int MSG_PROFESSIONAL_EXPERIENCE = 2131886468;
        public static int MSG_PROFESSIONAL_FEATURED_IN = 2131886469;
        public static int MSG_PROFESSIONAL_FILTER_EXTENDED_WARRANTY = 2131886470;
        public static int MSG_PROFESSIONAL_FILTER_HDB_APPROVED = 2131886471;
        public static int MSG_PROFESSIONAL_FILTER_REFUNDABLE_DEPOSITS = 2131886472;
        public static int MSG_PROFESSIONAL_FILTER_REGION = 2131886473;
        /**
         * The region filter values cover two countries' regions in one flat list, sorted by name
         * rather than by country. Code that shows only one country's regions has to choose the
         * subset itself, because nothing in these numbers marks which country a region belongs to.
         */
        public static int MSG_PROFESSIONAL_FILTER_REGION_CENTRAL = 2131886474;
        public static int MSG_PROFESSIONAL_FILTER_REGION_EAST = 2131886475;
        public static int MSG_PROFESSIONAL_FILTER_REGION_HONG_KONG_ISLAND = 2131886476;
        public static int MSG_PROFESSIONAL_FILTER_REGION_KOWLOON = 2131886477;
        public static int MSG_PROFESSIONAL_FILTER_REGION_NEW_TERRITORIES = 2131886478;
        public static int MSG_PROFESSIONAL_FILTER_REGION_NORTH = 2131886479;
		public static int MSG_PROFESSIONAL_FILTER_REGION_NORTH_EAST = 2131886480;
		public static int MSG_PROFESSIONAL_FILTER_REGION_WEST = 2131886481;
		public static int MSG_PROFESSIONAL_HIGHLIGHTS = 2131886482;
		public static int MSG_PROFESSIONAL_NOT_ENOUGH_RATINGS = 2131886483;
		public static int MSG_PROFESSIONAL_NO_REVIEWS_YET = 2131886484;
		public static int MSG_PROFESSIONAL_OPEN_MAPS = 2131886485;
		public static int MSG_PROFESSIONAL_PROMO = 2131886486;
		public static int MSG_PROFESSIONAL_RATINGS = 2131886487;
		public static int MSG_PROFESSIONAL_SCHOOL = 2131886488;
		public static int MSG_PROFESSIONAL_SEARCH_HINT = 2131886489;
		public static int MSG_PROFESSIONAL_SEARCH_LATEST_REVIEWED = 2131886490;
		public static int MSG_PROFESSIONAL_SEARCH_MOST_PROJECTS = 2131886491;
		public static int MSG_PROFESSIONAL_SEARCH_MOST_REVIEWED = 2131886492;
		public static int MSG_PROFESSIONAL_SEARCH_NO_RESULTS_DESC = 2131886493;
		public static int MSG_PROFESSIONAL_SEARCH_NO_RESULTS_TITLE = 2131886494;
		public static int MSG_PROFESSIONAL_SEARCH_PLACEHOLDER = 2131886495;
		public static int MSG_PROFESSIONAL_SEARCH_RECENT_PROJECTS = 2131886496;
		public static int MSG_PROFESSIONAL_SHARE_EXTERNAL_TEMPLATE = 2131886497;
		public static int MSG_PROFESSIONAL_SHARE_TEMPLATE = 2131886498;
		public static int MSG_PROFESSIONAL_SHOW_FIRMS_WITH_PROMO = 2131886499;
		public static int MSG_PROFESSIONAL_SHOW_MORE_DESIGNERS = 2131886500;
		public static int MSG_PROFESSIONAL_SORT_HIGHEST_SCORE = 2131886501;
		public static int MSG_PROFESSIONAL_TYPE_ARCHITECT = 2131886502;
		public static int MSG_PROFESSIONAL_TYPE_ARCHITECTS = 2131886503;
		public static int MSG_PROFESSIONAL_TYPE_CONTRACTOR_ID = 2131886504;
		public static int MSG_PROFESSIONAL_TYPE_CONTRACTOR_IDS = 2131886505;
		public static int MSG_PROFESSIONAL_TYPE_HOME_SERVICES = 2131886506;
		public static int MSG_PROFESSIONAL_TYPE_INTERIOR_DESIGNER = 2131886507;
		public static int MSG_PROFESSIONAL_TYPE_INTERIOR_DESIGNERS = 2131886508;
		public static int MSG_PROFESSIONAL_TYPE_SUPERTRUST = 2131886509;
		public static int MSG_PROFESSIONAL_WRITE_REVIEW_PART_TWO = 2131886510;
		public static int MSG_PROFILE_CHANGE_PASSWORD = 2131886511;
		public static int MSG_PROFILE_CONFIRM_NEW_PASSWORD = 2131886512;
		public static int MSG_PROFILE_COUNTRY_SELECT = 2131886513;
		public static int MSG_PROFILE_DEFAULT_COUNTRY = 2131886514;
		public static int MSG_PROFILE_DEFAULT_LANGUAGE = 2131886515;
		public static int MSG_PROFILE_DETAILS = 2131886516;
		public static int MSG_PROFILE_EDIT_PHOTO = 2131886517;
		public static int MSG_PROFILE_EMAIL_UPDATE_VERIFICATION = 2131886518;
		public static int MSG_PROFILE_ERROR_AVATAR = 2131886519;
		public static int MSG_PROFILE_ERROR_DETAILS = 2131886520;
		public static int MSG_PROFILE_NEW_PASSWORD = 2131886521;
		public static int MSG_PROFILE_NOT_SET = 2131886522;
		public static int MSG_PROFILE_NO_CHANGES_MADE = 2131886523;
		public static int MSG_PROFILE_PASSWORDS_DONT_MATCH = 2131886524;
		public static int MSG_PROFILE_PASSWORD_SAVED = 2131886525;
		public static int MSG_PROFILE_RELEVANT_CONTENT = 2131886526;
		public static int MSG_PROFILE_SAVED = 2131886527;
		public static int MSG_PROFILE_TYPE_IN_NEW_EMAIL_HINT = 2131886528;
		public static int MSG_PROFILE_TYPE_IN_NEW_NAME_HINT = 2131886529;
		public static int MSG_PROFILE_VALIDATE_PASSWORD = 2131886530;
		public static int MSG_PROFILING_EDIT = 2131886531;
		public static int MSG_PROJ_DETAILS_ABOUT_PROFESSIONAL = 2131886532;
		public static int MSG_PROJ_DETAILS_DESIGN_FEES = 2131886533;
		public static int MSG_PROJ_DETAILS_DESIGN_FEES_INCLUSIVE = 2131886534;
		public static int MSG_PROJ_DETAILS_FLOOR_PLAN = 2131886535;
		public static int MSG_PROJ_DETAILS_HINT = 2131886536;
		public static int MSG_PROJ_DETAILS_HOUSE_SIZE = 2131886537;
		public static int MSG_PROJ_DETAILS_HOUSE_TYPE = 2131886538;
		public static int MSG_PROJ_DETAILS_HOUSE_TYPE_APARTMENT = 2131886539;
		public static int MSG_PROJ_DETAILS_HOUSE_TYPE_COMMERCIAL = 2131886540;
		public static int MSG_PROJ_DETAILS_HOUSE_TYPE_CONDO = 2131886541;
		public static int MSG_PROJ_DETAILS_HOUSE_TYPE_HDB = 2131886542;
		public static int MSG_PROJ_DETAILS_HOUSE_TYPE_LANDED = 2131886543;
		public static int MSG_PROJ_DETAILS_HOUSE_TYPE_PUBLIC_HOUSING = 2131886544;
		public static int MSG_PROJ_DETAILS_NO_OF_BEDROOMS = 2131886545;
		public static int MSG_PROJ_DETAILS_PRICE = 2131886546;
		public static int MSG_PROJ_DETAILS_PROPERTY_PURCHASED_TYPE = 2131886547;
		public static int MSG_PROJ_DETAILS_PROPERTY_PURCHASED_TYPE_NEW = 2131886548;
		public static int MSG_PROJ_DETAILS_PROPERTY_PURCHASED_TYPE_RESALE = 2131886549;
		public static int MSG_PROJ_DETAILS_PROPERTY_SIZE = 2131886550;
		public static int MSG_PROJ_DETAILS_RENOVATION_DURATION = 2131886551;
		public static int MSG_PROJ_DETAILS_ROOMS = 2131886552;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE = 2131886553;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE_BALCONY = 2131886554;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE_BATHROOM = 2131886555;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE_BEDROOM = 2131886556;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE_DINING = 2131886557;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE_ENTIRE = 2131886558;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE_GARDEN = 2131886559;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE_KITCHEN = 2131886560;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE_LIVING_ROOM = 2131886561;
		public static int MSG_PROJ_DETAILS_ROOM_TYPE_STUDY = 2131886562;
		public static int MSG_PROJ_DETAILS_SHOW_MORE_ON_PROFESSIONAL = 2131886563;
		public static int MSG_PROJ_DETAILS_SHOW_MORE_PROJECTS = 2131886564;
		public static int MSG_PROJ_DETAILS_STYLE = 2131886565;
		public static int MSG_PROJ_DETAILS_STYLE_CONTEMPORARY = 2131886566;
		public static int MSG_PROJ_DETAILS_STYLE_ECLECTIC = 2131886567;
		public static int MSG_PROJ_DETAILS_STYLE_INDUSTRIAL = 2131886568;
		public static int MSG_PROJ_DETAILS_STYLE_MINIMALISTIC = 2131886569;
		public static int MSG_PROJ_DETAILS_STYLE_MODERN = 2131886570;
		public static int MSG_PROJ_DETAILS_STYLE_RETRO = 2131886571;
		public static int MSG_PROJ_DETAILS_STYLE_SCANDINAVIAN = 2131886572;
		public static int MSG_PROJ_DETAILS_STYLE_TRADITIONAL = 2131886573;
		public static int MSG_PROJ_DETAILS_STYLE_TRANSITIONAL = 2131886574;
		public static int MSG_PROJ_DETAILS_STYLE_VINTAGE = 2131886575;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED = 2131886576;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_AIRCON = 2131886577;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_APPLIANCES = 2131886578;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_CARPENTRY = 2131886579;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_DECORATIONS = 2131886580;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_ELECTRICAL_REWIRING = 2131886581;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_EXTENSION = 2131886582;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_FALSE_CEILING = 2131886583;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_FEATURE_WALLS = 2131886584;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_FLOORING = 2131886585;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_FURNITURE = 2131886586;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_FURNITURE_APPLIANCES = 2131886587;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_HACKING_WALLS = 2131886588;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_LIGHTING = 2131886589;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_PAINT_JOB = 2131886590;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_PLUMBING = 2131886591;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_TILING = 2131886592;
		public static int MSG_PROJ_DETAILS_WORKS_INCLUDED_WALLPAPER = 2131886593;
		public static int MSG_PROJ_DETAILS_YEAR_OF_COMPLETION = 2131886594;
		public static int MSG_PROJ_NO_DATA_TO_SHOW = 2131886595;
		public static int MSG_PROJ_NO_OTHER_PROJECTS_AVAILABLE = 2131886596;
		public static int MSG_PROJ_NO_PROJECTS_AVAILABLE = 2131886597;
		public static int MSG_QTP_APP_BANNER_PERK_1_DESCRIPTION = 2131886598;
		public static int MSG_QTP_APP_BANNER_PERK_2_DESCRIPTION = 2131886599;
		public static int MSG_QTP_APP_BANNER_PERK_3_DESCRIPTION = 2131886600;
		public static int MSG_QTP_APP_BANNER_PERK_4_DESCRIPTION = 2131886601;
		public static int MSG_QTP_APP_BANNER_TITLE = 2131886602;
		public static int MSG_REFERRAL_CALL_TO_ACTION_2 = 2131886603;
		public static int MSG_REFERRAL_INVITED_BY_1 = 2131886604;
		public static int MSG_REFERRAL_INVITED_BY_2 = 2131886605;
		public static int MSG_REFERRAL_INVITED_BY_TITLE = 2131886606;
		public static int MSG_REFERRAL_PLEASE_WAIT = 2131886607;
		public static int MSG_REFERRAL_SHARE_LINK = 2131886608;
		public static int MSG_REFERRAL_SHARE_WITH_FRIENDS = 2131886609;
		public static int MSG_REFERRAL_SPREAD_THE_WORD = 2131886610;
		public static int MSG_REFERRAL_THANKS_FOR_WAITING = 2131886611;
		public static int MSG_REVIEW_INTERCOM_TEMPLATE = 2131886612;
		public static int MSG_REVIEW_LEAVE_A_REVIEW = 2131886613;
		public static int MSG_REVIEW_PROJECT_COMPLETED_ON = 2131886614;
		public static int MSG_REVIEW_RATING_DESIGN_TITLE = 2131886615;
		public static int MSG_REVIEW_RATING_PROFESSIONALISM_TITLE = 2131886616;
		public static int MSG_REVIEW_RATING_PROJ_MGMT_TITLE = 2131886617;
		public static int MSG_REVIEW_RATING_WORKMANSHIP_TITLE = 2131886618;
		public static int MSG_RFQ_AREA_SIZE = 2131886619;
		public static int MSG_RFQ_ASSIGNED_AWAIT_CONTACT_1 = 2131886620;
		public static int MSG_RFQ_ASSIGNED_AWAIT_CONTACT_2 = 2131886621;
		public static int MSG_RFQ_BASIC_INFO = 2131886622;
		public static int MSG_RFQ_CONFIRM_CONTACT_DETAILS_DESCRIPTION = 2131886623;
		public static int MSG_RFQ_CONFIRM_CONTACT_DETAILS_EMAIL = 2131886624;
		public static int MSG_RFQ_CONFIRM_CONTACT_DETAILS_NAME = 2131886625;
		public static int MSG_RFQ_CONFIRM_CONTACT_DETAILS_NUMBER = 2131886626;
		public static int MSG_RFQ_CONFIRM_CONTACT_DETAILS_TITLE = 2131886627;
		public static int MSG_RFQ_CONTACT_DETAILS = 2131886628;
		public static int MSG_RFQ_CONTACT_NUMBER = 2131886629;
		public static int MSG_RFQ_COST_EFFECTIVE_HINT_TEXT = 2131886630;
		public static int MSG_RFQ_COUNTRY_REGION_JOHOR_BAHRU = 2131886631;
		public static int MSG_RFQ_COUNTRY_REGION_KEDAH = 2131886632;
		public static int MSG_RFQ_COUNTRY_REGION_KELANTAN = 2131886633;
		public static int MSG_RFQ_COUNTRY_REGION_MALACCA = 2131886634;
		public static int MSG_RFQ_COUNTRY_REGION_NEGERI_SEMBILAN = 2131886635;
		public static int MSG_RFQ_COUNTRY_REGION_OTHERS = 2131886636;
		public static int MSG_RFQ_COUNTRY_REGION_PAHANG = 2131886637;
		public static int MSG_RFQ_COUNTRY_REGION_PENANG = 2131886638;
		public static int MSG_RFQ_COUNTRY_REGION_PERAK = 2131886639;
		public static int MSG_RFQ_COUNTRY_REGION_PERLIS = 2131886640;
		public static int MSG_RFQ_COUNTRY_REGION_SABAH = 2131886641;
		public static int MSG_RFQ_COUNTRY_REGION_SARAWAK = 2131886642;
		public static int MSG_RFQ_COUNTRY_REGION_SELANGOR = 2131886643;
		public static int MSG_RFQ_COUNTRY_REGION_SELECTION_MOBILE = 2131886644;
		public static int MSG_RFQ_COUNTRY_REGION_TERENGGANU = 2131886645;
		public static int MSG_RFQ_COUNTRY_REGION_WILAYAH_PERSEKUTUAN = 2131886646;
		public static int MSG_RFQ_COUNTRY_SELECTION = 2131886647;
		public static int MSG_RFQ_DESIGN_CENTRIC_HINT_TEXT = 2131886648;
		public static int MSG_RFQ_DETAILS_PROPERTY_PURCHASED_TYPE_EXISTING = 2131886649;
		public static int MSG_RFQ_DETAILS_STYLE_MIXTURE = 2131886650;
		public static int MSG_RFQ_ERROR_AREA_SIZE = 2131886651;
		public static int MSG_RFQ_ERROR_CONTACT_NUMBER = 2131886652;
		public static int MSG_RFQ_ERROR_COUNTRY_CODE = 2131886653;
		public static int MSG_RFQ_ERROR_INVALID_PHONE_NUMBER = 2131886654;
		public static int MSG_RFQ_ERROR_KEY_COLLECTION = 2131886655;
		public static int MSG_RFQ_ERROR_LOAN_NEEDED = 2131886656;
		public static int MSG_RFQ_ERROR_NEW_RESALE = 2131886657;
		public static int MSG_RFQ_ERROR_PDPA = 2131886658;
		public static int MSG_RFQ_ERROR_PROPERTY_TYPE = 2131886659;
		public static int MSG_RFQ_ERROR_REGION = 2131886660;
		public static int MSG_RFQ_ERROR_RENOVATION_BUDGET = 2131886661;
		public static int MSG_RFQ_ERROR_RENOVATION_PRIORITY = 2131886662;
		public static int MSG_RFQ_KEYS_COLLECTED = 2131886663;
		public static int MSG_RFQ_KEY_COLLECTION_PERIOD = 2131886664;
		public static int MSG_RFQ_KEY_COLLECTION_PERIOD_TYPE_3_MONTHS = 2131886665;
		public static int MSG_RFQ_KEY_COLLECTION_PERIOD_TYPE_6_MONTHS = 2131886666;
		public static int MSG_RFQ_KEY_COLLECTION_PERIOD_TYPE_MORE_THAN_6_MONTHS = 2131886667;
		public static int MSG_RFQ_LOAN_REQUIRED = 2131886668;
		public static int MSG_RFQ_LOAN_REQUIRED_NO = 2131886669;
		public static int MSG_RFQ_LOAN_REQUIRED_YES = 2131886670;
		public static int MSG_RFQ_MESSAGE_FOLLOW_UP = 2131886671;
		public static int MSG_RFQ_OTHER_INFO = 2131886672;
		public static int MSG_RFQ_OTHER_INFO_PLACEHOLDER = 2131886673;
		public static int MSG_RFQ_PDPA_ACKNOWLEDGEMENT = 2131886674;
		public static int MSG_RFQ_PDPA_ACKNOWLEDGEMENT_LOAN_REQUIRED = 2131886675;
		public static int MSG_RFQ_PROMPT_EMAIL_REQUIRED = 2131886676;
		public static int MSG_RFQ_PROMPT_NAME_REQUIRED = 2131886677;
		public static int MSG_RFQ_PROPERTY_STATUS = 2131886678;
		public static int MSG_RFQ_PROPERTY_TYPE = 2131886679;
		public static int MSG_RFQ_REGION = 2131886680;
		public static int MSG_RFQ_RENOVATION_BUDGET = 2131886681;
		public static int MSG_RFQ_RENOVATION_DETAILS = 2131886682;
		public static int MSG_RFQ_RENOVATION_PRIORITY = 2131886683;
		public static int MSG_RFQ_RENOVATION_PRIORITY_TYPE_COST_EFFECTIVE = 2131886684;
		public static int MSG_RFQ_RENOVATION_PRIORITY_TYPE_DESIGN_CENTRIC = 2131886685;
		public static int MSG_RFQ_REQUEST_FREE_QUOTES = 2131886686;
		public static int MSG_RFQ_SEND_ANOTHER_QUOTE = 2131886687;
		public static int MSG_RFQ_SEND_ANOTHER_QUOTE_CONFIRMATION = 2131886688;
		public static int MSG_RFQ_STATUS_FAILED_DETAILS = 2131886689;
		public static int MSG_RFQ_STATUS_FAILED_HEADER = 2131886690;
		public static int MSG_RFQ_STATUS_SUCCESS_HEADER = 2131886691;
		public static int MSG_RFQ_SUBMIT_FORM = 2131886692;
		public static int MSG_RFQ_SUBMIT_FORM_SG = 2131886693;
		public static int MSG_RFQ_SUBMIT_REQUEST = 2131886694;
		public static int MSG_RFQ_TIME_OF_CONTACT = 2131886695;
		public static int MSG_RFQ_TIME_OF_CONTACT_TYPE_ANYTIME = 2131886696;
		public static int MSG_RFQ_TIME_OF_CONTACT_TYPE_DAYTIME = 2131886697;
		public static int MSG_RFQ_TIME_OF_CONTACT_TYPE_EVENING = 2131886698;
		public static int MSG_RFQ_WE_WILL_CONTACT_YOU = 2131886699;
		public static int MSG_SEARCH_ARTICLES = 2131886700;
		public static int MSG_SEARCH_ARTICLES_WITHOUT_CATEGORY = 2131886701;
		public static int MSG_SEARCH_ERROR_TOO_SHORT = 2131886702;
		public static int MSG_SEARCH_HOME_IDEAS = 2131886703;
		public static int MSG_SEARCH_LATEST = 2131886704;
		public static int MSG_SEARCH_NO_ARTICLES_FOUND = 2131886705;
		public static int MSG_SEARCH_NO_DESIGNERS_FOUND = 2131886706;
		public static int MSG_SEARCH_NO_PROFESSIONALS_FOUND = 2131886707;
		public static int MSG_SEARCH_POPULARITY = 2131886708;
		public static int MSG_SEARCH_RECENTLY_SEARCHED = 2131886709;
		public static int MSG_SEARCH_RELEVANCE = 2131886710;
		public static int MSG_SEARCH_RESET = 2131886711;
		public static int MSG_SEARCH_SORT = 2131886712;
		public static int MSG_SEARCH_SUGGESTION_TITLE = 2131886713;
		public static int MSG_SHARE_THANK_YOU = 2131886714;
		public static int MSG_SHARE_VIA = 2131886715;
		public static int MSG_SMS_VIEW_MERCHANT_MESSAGE = 2131886716;
		public static int adjust_app_token = 2131886744;
		public static int adjust_environment = 2131886745;
		public static int all_categories = 2131886747;
		public static int and_n_total = 2131886748;
		public static int api_url = 2131886750;
		public static int api_version = 2131886751;
		public static int app_name = 2131886752;
        public static int article_category_guide_api_value = 2131886754;
        public static int article_category_inside_jalvivex_api_value = 2131886755;
        public static int article_category_inspiration_api_value = 2131886756;
        public static int article_category_new_homeowners_api_value = 2131886757;
        public static int article_category_productreviews_api_value = 2131886758;
        public static int article_category_renovation_journey_api_value = 2131886759;
        public static int article_category_spotlight_api_value = 2131886760;
        public static int available_exclusively_in = 2131886761;
        public static int average_rating = 2131886762;
        public static int branch_io_key = 2131886769;
        public static int branch_io_test_key = 2131886770;
        public static int card_color_subtitle = 2131886778;
        public static int card_material_subtitle = 2131886779;
        public static int card_size_subtitle = 2131886780;
        public static int cashback = 2131886781;
        public static int cashback_phone_number_country_hint = 2131886782;
        public static int cashback_referral__referral_at_signup_failed_campaign_data = 2131886783;
        public static int cashback_referral__referral_at_signup_failed_description = 2131886784;
        public static int cashback_referral__referral_at_signup_failed_intercom = 2131886785;
        public static int cashback_referral__referral_at_signup_title = 2131886786;
        public static int categories = 2131886813;
        public static int category = 2131886814;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886821;
        public static int companies_architect_api_value = 2131886864;
        public static int companies_contractor_id_api_value = 2131886865;
        public static int companies_homeservices_api_value = 2131886866;
        public static int companies_id_and_architect_and_homeservices_api_value = 2131886867;
        public static int companies_id_api_value = 2131886868;
        public static int companies_pm_api_value = 2131886869;
        public static int companies_with_hdb_approved_api_value = 2131886870;
        public static int companies_with_supertrust_api_value = 2131886871;
        public static int contemporary = 2131886872;
        public static int cross_sign = 2131886874;
        public static int dash_sign = 2131886875;
        public static int deeplink_article_category_full = 2131886876;
        public static int deeplink_article_full = 2131886877;
        public static int deeplink_article_host = 2131886878;
        public static int deeplink_articles_full = 2131886879;
        public static int deeplink_articles_host = 2131886880;
        public static int deeplink_board_host = 2131886881;
        public static int deeplink_board_invite_full = 2131886882;
        public static int deeplink_board_sharing_host = 2131886883;
        public static int deeplink_board_sharing_invite_path = 2131886884;
        public static int deeplink_brand_full = 2131886885;
        public static int deeplink_brand_host = 2131886886;
        public static int deeplink_brand_promos_category_full = 2131886887;
        public static int deeplink_brand_promos_full = 2131886888;
        public static int deeplink_brand_promos_host = 2131886889;
        public static int deeplink_brands_full = 2131886890;
        public static int deeplink_brands_host = 2131886891;
        public static int deeplink_companies_host = 2131886892;
        public static int deeplink_dashboard_host = 2131886893;
        public static int deeplink_designer_host = 2131886894;
        public static int deeplink_discover_full = 2131886895;
        public static int deeplink_discover_host = 2131886896;
        public static int deeplink_host = 2131886897;
        public static int deeplink_host_adjust = 2131886898;
        public static int deeplink_host_two = 2131886899;
        public static int deeplink_iosScheme = 2131886900;
        public static int deeplink_lead_feedback_form_host = 2131886901;
        public static int deeplink_myboard_full = 2131886902;
        public static int deeplink_myboards_full = 2131886903;
        public static int deeplink_myboards_host = 2131886904;
        public static int deeplink_mybookmarks_full = 2131886905;
        public static int deeplink_mybookmarks_host = 2131886906;
        public static int deeplink_onboarding = 2131886907;
        public static int deeplink_partial_account_registration_full = 2131886908;
        public static int deeplink_professional_architects_full = 2131886909;
        public static int deeplink_professional_contractor_ids_full = 2131886910;
        public static int deeplink_professional_homeservices_full = 2131886911;
        public static int deeplink_professional_host = 2131886912;
        public static int deeplink_professional_interior_designers_full = 2131886913;
        public static int deeplink_professionals_architects_full = 2131886914;
        public static int deeplink_professionals_contractor_ids_full = 2131886915;
        public static int deeplink_professionals_homeservices_full = 2131886916;
        public static int deeplink_professionals_host = 2131886917;
        public static int deeplink_professionals_interior_designers_full = 2131886918;
        public static int deeplink_project_full = 2131886919;
        public static int deeplink_project_host = 2131886920;
        public static int deeplink_project_seo_full = 2131886921;
        public static int deeplink_projects_full = 2131886922;
        public static int deeplink_projects_host = 2131886923;
        public static int deeplink_projects_seo_full = 2131886924;
        public static int deeplink_quoteRequest_full = 2131886925;
        public static int deeplink_quoteRequest_host = 2131886926;
        public static int deeplink_quoteRequest_lite = 2131886927;
        public static int deeplink_renovation_calculator = 2131886928;
        public static int deeplink_review_host = 2131886929;
        public static int deeplink_review_new_company_full = 2131886930;
        public static int deeplink_review_new_full = 2131886931;
        public static int deeplink_review_new_pathSegment = 2131886932;
        public static int deeplink_review_single_full = 2131886933;
        public static int deeplink_reviews_host = 2131886934;
        public static int deeplink_scheme = 2131886935;
        public static int deeplink_schemeSecure = 2131886936;
        public static int deeplink_single_pathSegment = 2131886937;
        public static int deeplink_style_quiz = 2131886938;
        public static int deeplink_userJournal_host = 2131886939;
        public static int deeplink_video_host = 2131886940;
        public static int default_web_client_id = 2131886943;
        public static int details = 2131886944;
        public static int discover_filter_house_type_api_value_hdb_apartment = 2131886945;
        public static int eclectic = 2131886947;
        public static int editprofile_api_value_avatar = 2131886948;
        public static int editprofile_api_value_confirm_password = 2131886949;
        public static int editprofile_api_value_email = 2131886950;
        public static int editprofile_api_value_language = 2131886951;
        public static int editprofile_api_value_name = 2131886952;
        public static int editprofile_api_value_new_password = 2131886953;
        public static int editprofile_api_value_region = 2131886954;
        public static int error_account_number_is_required = 2131886956;
        public static int error_bank_detail_is_accurate = 2131886957;
        public static int error_bank_is_required = 2131886958;
        public static int error_contact_number_country_code_required = 2131886959;
        public static int error_name_is_required = 2131886961;
        public static int error_phone_number_is_required = 2131886962;
        public static int error_rebate_permission_rw_is_required = 2131886963;
        public static int error_rebate_permission_rw_is_required_msg = 2131886964;
        public static int error_terms_and_conditions = 2131886965;
        public static int facebook_app_id = 2131886969;
        public static int facebook_client_token = 2131886970;
        public static int fb_login_protocol_scheme = 2131886974;
        public static int featured_products = 2131886976;
        public static int filter_by_categories = 2131886977;
        public static int filter_by_regions = 2131886978;
        public static int filters = 2131886979;
        public static int find_a_store = 2131886980;
        public static int firebase_database_url = 2131886981;
        public static int font_bold = 2131886982;
        public static int gcm_defaultSenderId = 2131886983;
        public static int gcm_id = 2131886984;
        public static int get_directions = 2131886985;
        public static int google_api_key = 2131886986;
        public static int google_app_id = 2131886987;
        public static int google_crash_reporting_api_key = 2131886988;
        public static int google_storage_bucket = 2131886989;
        public static int handyman = 2131886990;
        public static int industrial = 2131886998;
        public static int intercom_gcm_sender_id = 2131887109;
        public static int intercom_io_id = 2131887130;
        public static int intercom_io_key = 2131887131;
        public static int login = 2131887377;
        public static int market_url = 2131887394;
        public static int merchant = 2131887420;
        public static int meter_squared_unit = 2131887422;
        public static int minimalistic = 2131887423;
        public static int mixture_of_styles = 2131887424;
        public static int modern = 2131887425;
        public static int more_details = 2131887426;
        public static int more_option_change_country = 2131887427;
        public static int more_option_contact_jalvivex_support = 2131887428;
        public static int more_option_edit_profile = 2131887429;
        public static int more_option_faq = 2131887430;
        public static int more_option_inbox = 2131887431;
        public static int more_option_invite_friends = 2131887432;
        public static int more_option_logout = 2131887433;
        public static int more_option_products = 2131887434;
        public static int more_option_professionals = 2131887435;
        public static int more_option_review = 2131887436;
        public static int more_option_sign_up = 2131887437;
        public static int name = 2131887500;
        public static int no_featured_products_found = 2131887502;
        public static int no_other_products_available = 2131887503;
        public static int no_product_stores_found = 2131887504;
        public static int no_products_available = 2131887505;
        public static int no_products_found = 2131887506;
        public static int opening_hours = 2131887510;
        public static int parse_app_id = 2131887511;
        public static int parse_client_key = 2131887512;
        public static int playfair_black = 2131887518;
        public static int playfair_bold = 2131887519;
        public static int playfair_italic = 2131887520;
        public static int playfair_regular = 2131887521;
        public static int popularity = 2131887522;
        public static int price = 2131887523;
        public static int price_upon_enquiry = 2131887524;
        public static int product_categories = 2131887525;
        public static int products_browse = 2131887526;
        public static int products_nothing_found = 2131887527;
        public static int products_nothing_found_for = 2131887528;
        public static int products_nothing_found_for_with_suggestions = 2131887529;
        public static int products_show_more_products = 2131887530;
        public static int project_id = 2131887532;
        public static int jalvivex = 2131887533;
        public static int jalvivex_api_guest_secret = 2131887534;
        public static int quote_request_cost_effective_api_value = 2131887535;
        public static int quote_request_default_empty_input = 2131887536;
        public static int quote_request_design_centric_api_value = 2131887537;
        public static int quote_request_key_collected_api_value = 2131887538;
        public static int quote_request_os_api_value = 2131887539;
        public static int quote_request_property_status_existing_api_value = 2131887540;
        public static int read_more = 2131887544;
        public static int retail_price = 2131887545;
        public static int retro = 2131887546;
        public static int reviews_count_parens = 2131887547;
        public static int roboto_bold = 2131887549;
        public static int roboto_medium_semi_bold = 2131887550;
        public static int roboto_regular = 2131887551;
        public static int scandinavian = 2131887552;
        public static int selling_price = 2131887559;
        public static int share_text = 2131887560;
        public static int share_title = 2131887561;
        public static int size_card_diameter_header = 2131887564;
        public static int size_card_height_header = 2131887565;
        public static int size_card_length_header = 2131887566;
        public static int size_card_width_header = 2131887567;
        public static int supertrust = 2131887578;
        public static int supertrust_with_year = 2131887579;
        public static int tab_articles = 2131887581;
        public static int tab_dashboard = 2131887582;
        public static int tab_discover = 2131887583;
        public static int tab_home = 2131887584;
        public static int tab_myqanvast = 2131887585;
        public static int tab_projects = 2131887586;
        public static int tab_quote_request = 2131887587;
        public static int tab_settings = 2131887588;
        public static int terms_and_conditions = 2131887591;
        public static int title_activity_articles = 2131887593;
        public static int title_activity_authentication = 2131887594;
        public static int title_activity_authentication_entry = 2131887595;
        public static int title_activity_board = 2131887596;
        public static int title_activity_companies = 2131887597;
        public static int title_activity_company_information = 2131887598;
        public static int title_activity_designers_popup = 2131887599;
        public static int title_activity_edit_profile = 2131887600;
        public static int title_activity_email_login = 2131887601;
        public static int title_activity_email_sign_up = 2131887602;
        public static int title_activity_faq = 2131887603;
        public static int title_activity_invite_board = 2131887604;
        public static int title_activity_invite_friends = 2131887605;
        public static int title_activity_photo_expand = 2131887606;
        public static int title_activity_products = 2131887607;
        public static int title_activity_projects = 2131887608;
        public static int title_activity_rebate = 2131887609;
        public static int title_activity_review_popup = 2131887610;
        public static int title_activity_store_information = 2131887611;
        public static int title_activity_store_products = 2131887612;
        public static int title_activity_video = 2131887613;
        public static int title_activity_wares_information = 2131887614;
        public static int title_fragment_discover = 2131887615;
        public static int traditional = 2131887617;
        public static int transitional = 2131887618;
        public static int unit_square_foot = 2131887627;
        public static int view_all_colors = 2131887628;
        public static int view_all_colors_nocount = 2131887629;
        public static int view_all_items = 2131887630;
        public static int view_all_materials = 2131887631;
        public static int view_all_materials_nocount = 2131887632;
        public static int view_all_opening_hours = 2131887633;
        public static int view_all_opening_hours_nocount = 2131887634;
        public static int view_all_sizes = 2131887635;
        public static int view_all_sizes_nocount = 2131887636;
        public static int vintage = 2131887637;
        public static int visit_estore = 2131887638;
        public static int youtube_player_key = 2131887639;

        private string() {}
    }

    public static final class style {
        public static int ActivityAnimation = 2131951616;
        public static int AnimationScaleLeftBottomToTop = 2131951630;
        public static int AnimationScaleLeftTopToBottom = 2131951631;
        public static int AnimationScaleRightBottomToTop = 2131951632;
        public static int AnimationScaleRightTopToBottom = 2131951633;
        public static int AppTheme = 2131951634;
        public static int AppTheme_ActionBar = 2131951635;
        public static int AppTheme_AlertDialogStyle = 2131951636;
        public static int AppTheme_ButtonStyle = 2131951637;
        public static int AppTheme_DefaultBackground = 2131951638;
        public static int AppTheme_DefaultBackgroundRN = 2131951639;
        public static int AppTheme_EditTextLollipopStyle = 2131951640;
        public static int AppTheme_EditTextStyle = 2131951641;
        public static int AppTheme_SearchView = 2131951642;
        public static int AppTheme_TextAppearance = 2131951643;
        public static int AppTheme_Toolbar_TextAppearance = 2131951644;
        public static int AppTheme_Toolbar_TextAppearanceDarkGrey = 2131951645;
        public static int AppTheme_WhiteBackground = 2131951646;
        public static int AspectRatio16_9 = 2131951647;
        public static int AspectRatio1_2 = 2131951648;
        public static int AspectRatio228_1 = 2131951649;
        public static int AspectRatio3_1 = 2131951650;
        public static int AspectRatio3_2 = 2131951651;
        public static int AspectRatio5_2 = 2131951652;
        public static int AspectRatio7_10 = 2131951653;
        public static int AspectRatio7_5 = 2131951654;
        public static int AspectRatioSquare = 2131951655;
        public static int AssignedLeadsButton = 2131951656;
        public static int AuthenticationButton = 2131951657;
        public static int AuthenticationHeaderText = 2131951658;
        public static int AuthenticationIntroductionText = 2131951659;
        public static int BankAccountRadioButton = 2131951660;
        public static int BaseTheme = 2131951937;
        public static int BoardImageStyle = 2131951938;
        public static int CardCarouselViewPagerWrapHeight = 2131951941;
        public static int CardContainer = 2131951942;
        public static int CardContainerNoOutline = 2131951943;
        public static int CardContent = 2131951944;
        public static int CardContentTitle = 2131951945;
        public static int CardListContent = 2131951946;
        public static int CardListLabel = 2131951947;
        public static int CardSubTitle = 2131951948;
        public static int CardTitle = 2131951949;
        public static int CheckboxGreyGreen = 2131951953;
        public static int ContactButton = 2131951954;
        public static int CoralTextButtonWhite = 2131951955;
        public static int CustomActionBar = 2131951956;
        public static int CustomToolbar_BackButton = 2131951957;
        public static int DiscoverFilterHScroll = 2131951962;
        public static int DiscoverFilterHScrollContainer = 2131951963;
        public static int DiscoverFilterHScrollItem = 2131951964;
        public static int DiscoverFilterInput = 2131951965;
        public static int DiscoverFilterInputContainer = 2131951966;
        public static int DiscoverFilterLeftArrow = 2131951967;
        public static int DiscoverFilterRightArrow = 2131951968;
        public static int DoubleLineText = 2131951969;
        public static int EditProfileEditText = 2131951970;
        public static int EditProfileTitle = 2131951971;
        public static int FloatingGreenButton = 2131951974;
        public static int FormFieldContainer = 2131951975;
        public static int GreenSectionHeader = 2131951976;
        public static int GreenSectionHeaderBold = 2131951977;
        public static int GreenTextButtonWhite = 2131951978;
        public static int GreySectionHeader = 2131951979;
        public static int GreySectionHeaderBold = 2131951980;
        public static int Heart = 2131951981;
        public static int HorizontalDivider = 2131951982;
        public static int HorizontalDividerBlack10 = 2131951983;
        public static int HorizontalDividerDark = 2131951984;
        public static int HorizontalDividerF1F1F1 = 2131951985;
        public static int HorizontalDividerGreen = 2131951986;
        public static int HorizontalDividerLightGreen = 2131951987;
        public static int HorizontalDividerWithMargins = 2131951988;
        public static int HorizontalMiddleDivider = 2131951989;
        public static int HorizontalSectionDivider = 2131951990;
        public static int HorizontalThickDividerGreen = 2131951991;
        public static int Icon = 2131951992;
        public static int Icon60 = 2131951993;
        public static int IconLandscape = 2131951994;
        public static int IconLarge = 2131951995;
        public static int IconSmall = 2131951996;
        public static int IconXLarge = 2131951997;
        public static int IconXSmall = 2131951998;
        public static int IconXXLarge = 2131951999;
        public static int IconXXSmall = 2131952000;
        public static int IconXXXLarge = 2131952001;
        public static int IconXXXXLarge = 2131952002;
        public static int LeftAnimationPopup = 2131952030;
        public static int LoginButton = 2131952031;
        public static int MatchParent = 2131952032;
        public static int MerchantCardAddress = 2131952053;
        public static int MerchantCardName = 2131952054;
        public static int NoActionBar = 2131952069;
        public static int NoActionBar_BlackBackground = 2131952070;
        public static int NoActionBar_BlackFullScreen = 2131952071;
        public static int NoActionBar_GreenBackground = 2131952072;
        public static int NoActionBar_TranslucentWindow = 2131952073;
        public static int OtherProductHolderStyle = 2131952075;
        public static int OtherProductImageStyle = 2131952076;
        public static int PriceBackgroundHolder = 2131952092;
        public static int ProductRedeemIncludeIcon = 2131952093;
        public static int ProductRedeemStepHelpStepIcon = 2131952094;
        public static int ProductRedeemStepHelpText = 2131952095;
        public static int QRHeader = 2131952096;
        public static int QRHorizontalDivider = 2131952097;
        public static int QRInputContainer = 2131952098;
        public static int QRInputDivider = 2131952099;
        public static int QRInputIcon = 2131952100;
        public static int QRInputText = 2131952101;
        public static int QRInputTextMatchParentWidth = 2131952102;
        public static int QRMargin = 2131952103;
        public static int QRPropertyType = 2131952104;
        public static int QRResultCompanyStatus = 2131952105;
        public static int QRTable = 2131952106;
        public static int QRTableColumn = 2131952107;
        public static int QRTableRow = 2131952108;
        public static int QRTableText = 2131952109;
        public static int QRTableTitle = 2131952110;
        public static int QRVerticalDivider = 2131952111;
        public static int RatingBarForCard = 2131952112;
        public static int RatingBarForCardSmall = 2131952113;
        public static int RatingBarForCardWhite = 2131952114;
        public static int RefineTitle = 2131952115;
        public static int RightAnimationPopup = 2131952116;
        public static int SaveToBoardsButton = 2131952134;
        public static int SingleLineText = 2131952197;
        public static int SlideFromRightTranslucentActivity = 2131952198;
        public static int StoreImage = 2131952203;
        public static int StoreImageContainer = 2131952204;
        public static int TextButtonGreen = 2131952331;
        public static int TextButtonGrey = 2131952332;
        public static int TextButtonWhite = 2131952333;
        public static int ThinOutline = 2131952566;
        public static int TranslucentDialogTheme = 2131952567;
        public static int TransparentGreenBorderButton = 2131952568;
        public static int TransparentText = 2131952569;
        public static int VerticalDivider = 2131952570;
        public static int VerticalLayout = 2131952571;
        public static int VerticalScrollViewBottomSpacing = 2131952572;
        public static int WrapContent = 2131952966;
        public static int WrapContentDoubleLineText = 2131952967;
        public static int WrapContentSingleLineText = 2131952968;
        public static int WrapHeight = 2131952969;
        public static int WrapHeightLeftRightMargin = 2131952970;
        public static int WrapWidth = 2131952971;

        private style() {}
    }

    public static final class styleable {
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 3;
        public static int CirclePageIndicator_pageColor = 4;
        public static int CirclePageIndicator_radius = 5;
        public static int CirclePageIndicator_snap = 6;
        public static int CirclePageIndicator_strokeColor = 7;
        public static int CirclePageIndicator_strokeWidth = 8;
        public static int ExpandablePanel_animationDuration;
        public static int ExpandablePanel_collapsedHeight = 1;
        public static int ExpandablePanel_collapsedWidth = 2;
        public static int ExpandablePanel_content = 3;
        public static int ExpandablePanel_fading = 4;
        public static int ExpandablePanel_handle = 5;
        public static int ExpandablePanel_indicator = 6;
        public static int ExpandablePanel_indicatorMaxSrc = 7;
        public static int ExpandablePanel_indicatorMinSrc = 8;
        public static int MultiSwipeRefreshLayout_foreground;
        public static int NetworkErrorOverlayView_messageText;
        public static int RoundedFadeInNetworkImageView_cropToCenter;
        public static int RoundedFadeInNetworkImageView_greyBorder = 1;
        public static int StarRatingView_isLarge;
        public static int StarRatingView_isVertical = 1;
        public static int TwoToggleButton_leftSelectedDrawable;
        public static int TwoToggleButton_leftUnselectedDrawable = 1;
        public static int TwoToggleButton_rightSelectedDrawable = 2;
        public static int TwoToggleButton_rightUnselectedDrawable = 3;
        public static int[] CirclePageIndicator = {16842948, 16842964, 2130968800, 2130969116, 2130969576,
                2130969626, 2130969696, 2130969726, 2130969727};
        public static int[] ExpandablePanel = {2130968637, 2130968830, 2130968835, 2130968928, 2130969096, 2130969175,
                2130969216, 2130969221, 2130969222};
        public static int[] MultiSwipeRefreshLayout = {2130969163};
        public static int[] NetworkErrorOverlayView = {2130969484};
        public static int[] RoundedFadeInNetworkImageView = {2130968965, 2130969171};
        public static int[] StarRatingView = {2130969240, 2130969245};
        public static int[] TwoToggleButton = {2130969388, 2130969389, 2130969649, 2130969650};

        private styleable() {}
    }

    public static final class xml {
        public static int file_provider_paths = 2132082688;
        public static int ga_global_config = 2132082690;
        public static int ga_tracker = 2132082691;
        public static int network_security_config = 2132082695;
        public static int remote_config_defaults = 2132082696;

        private xml() {}
    }

}
