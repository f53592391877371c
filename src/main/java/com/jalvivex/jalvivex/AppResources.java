package com.jalvivex.jalvivex;

/**
 * Holds only static int fields grouped in nested classes, so the outer class is a namespace and
 * never needs an instance.
 */
public final class AppResources {

    /**
     * Each field holds an int identifier for a string, not the text itself. Callers must resolve
     * the number to text wherever they display it. The lowercase class name is part of every
     * reference, as in AppResources.string.MSG_GENERAL_OK, so renaming it breaks all callers.
     */
    public static final class string {
        /**
         * Values rise by exactly one per field in declaration order, and declaration order is
         * alphabetical by name. This field is 2131886217 and MSG_DIR_CONTACT_LABEL_ASK_FOR_QUOTE
         * is 2131886218. At the end of the block, MSG_PROFESSIONAL_FILTER_REGION_NORTH is
         * 2131886279, so the block covers 2131886217 through 2131886279, 63 numbers in all.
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
    }

}
