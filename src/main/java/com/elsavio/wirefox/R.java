package com.elsavio.wirefox;

public final class R {

    private R() {}

    public static final class anim {
        public static final int fade_in = 0x7f02001e;
        public static final int fade_out = 0x7f02001f;
        public static final int no_animation = 0x7f02002a;
        public static final int slide_bottom = 0x7f02002b;
        public static final int slide_in = 0x7f02002c;
        public static final int slide_out = 0x7f02002d;
        public static final int slide_up = 0x7f02002e;

        private anim() {}
    }

    public static final class array {
        public static final int apps_handling = 0x7f030000;
        public static final int vpn_types = 0x7f030001;

        private array() {}
    }

    public static final class attr {
        public static final int cpvBlockAngle = 0x7f01014d;
        public static final int cpvCapRound = 0x7f01014e;
        public static final int cpvCirclePadding = 0x7f01014f;
        public static final int cpvDuration = 0x7f010150;
        public static final int cpvLabelPaddingBottom = 0x7f010151;
        public static final int cpvLabelPaddingLeft = 0x7f010152;
        public static final int cpvLabelPaddingRight = 0x7f010153;
        public static final int cpvLabelPaddingTop = 0x7f010154;
        public static final int cpvLabelText = 0x7f010155;
        public static final int cpvLabelTextColor = 0x7f010156;
        public static final int cpvLabelTextSize = 0x7f010157;
        public static final int cpvMax = 0x7f010158;
        public static final int cpvNormalColor = 0x7f010159;
        public static final int cpvProgress = 0x7f01015a;
        public static final int cpvProgressColor = 0x7f01015b;
        public static final int cpvShowLabel = 0x7f01015c;
        public static final int cpvShowTick = 0x7f01015d;
        public static final int cpvStartAngle = 0x7f01015e;
        public static final int cpvStrokeWidth = 0x7f01015f;
        public static final int cpvSweepAngle = 0x7f010160;
        public static final int cpvTickColor = 0x7f010161;
        public static final int cpvTickOffsetAngle = 0x7f010162;
        public static final int cpvTickSplitAngle = 0x7f010163;
        public static final int cpvTurn = 0x7f010164;
        public static final int helper_text = 0x7f010234;
        public static final int read_only = 0x7f010408;

        private attr() {}
    }

    public static final class color {
        public static final int accent = 0x7f06002b;
        public static final int checkable_text_color = 0x7f060047;
        public static final int checked = 0x7f060049;
        public static final int colorAccent = 0x7f06004a;
        public static final int colorPrimary = 0x7f06004b;
        public static final int color_switch_states = 0x7f06004c;
        public static final int error_text = 0x7f060086;
        public static final int ic_launcher_background = 0x7f06008e;
        public static final int panel_background = 0x7f060286;
        public static final int panel_separator = 0x7f060287;
        public static final int pressed = 0x7f060289;
        public static final int primary = 0x7f06028a;
        public static final int primary_dark = 0x7f06028b;
        public static final int success_text = 0x7f0602a7;
        public static final int warning_text = 0x7f0602ba;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f07005a;
        public static final int activity_vertical_margin = 0x7f07005b;
        public static final int fab_margin = 0x7f0700a9;

        private dimen() {}
    }

    public static final class drawable {
        public static final int activated_background = 0x7f08005d;
        public static final int background = 0x7f080062;
        public static final int coin_token = 0x7f08006d;
        public static final int coin_token2 = 0x7f08006e;
        public static final int error_background = 0x7f08008b;
        public static final int fast_server = 0x7f08008e;
        public static final int glow = 0x7f08008f;
        public static final int glow2 = 0x7f080090;
        public static final int ic_baseline_account_circle_24 = 0x7f080096;
        public static final int ic_baseline_battery_saver_24 = 0x7f080097;
        public static final int ic_baseline_bolt_24 = 0x7f080098;
        public static final int ic_baseline_chevron_right_24 = 0x7f080099;
        public static final int ic_baseline_expand_less_24 = 0x7f08009a;
        public static final int ic_baseline_feedback_24 = 0x7f08009b;
        public static final int ic_baseline_filter_alt_24 = 0x7f08009c;
        public static final int ic_baseline_info_24 = 0x7f08009d;
        public static final int ic_baseline_menu_book_24 = 0x7f08009e;
        public static final int ic_baseline_monetization_on_24 = 0x7f08009f;
        public static final int ic_baseline_perm_data_setting_24 = 0x7f0800a0;
        public static final int ic_baseline_power_settings_new_24 = 0x7f0800a1;
        public static final int ic_baseline_refresh_24 = 0x7f0800a2;
        public static final int ic_baseline_search_24 = 0x7f0800a3;
        public static final int ic_baseline_star_24 = 0x7f0800a4;
        public static final int ic_baseline_vpn_key_24 = 0x7f0800a5;
        public static final int ic_bg_stroke = 0x7f0800a6;
        public static final int ic_close_white_24dp = 0x7f0800a8;
        public static final int ic_icons8_google = 0x7f0800aa;
        public static final int ic_icons8_menu = 0x7f0800ab;
        public static final int ic_launcher_foreground = 0x7f0800ae;
        public static final int ic_notification = 0x7f0800b6;
        public static final int ic_notification_connecting = 0x7f0800b7;
        public static final int ic_notification_disconnect = 0x7f0800b8;
        public static final int ic_notification_disconnected = 0x7f0800b9;
        public static final int ic_notification_warning = 0x7f0800ba;
        public static final int ic_telegram_icon_136124__1_ = 0x7f0800bb;
        public static final int icons8_premium = 0x7f0800bc;
        public static final int ios_back = 0x7f0800be;
        public static final int no_ads = 0x7f0800dd;
        public static final int remediation_instruction_background_large = 0x7f0800ec;
        public static final int round = 0x7f0800ed;
        public static final int round_bg = 0x7f0800ee;
        public static final int state_background = 0x7f080101;
        public static final int unlimiteddevices = 0x7f080108;
        public static final int vip_server = 0x7f080109;

        private drawable() {}
    }

    public static final class id {
        public static final int CountryName = 0x7f090004;
        public static final int ProfileView = 0x7f090008;
        public static final int about = 0x7f090010;
        public static final int action = 0x7f090034;
        public static final int adContainer = 0x7f09004c;
        public static final int ad_bar = 0x7f09004d;
        public static final int ad_caption = 0x7f09004e;
        public static final int ad_image = 0x7f09004f;
        public static final int ad_title = 0x7f090050;
        public static final int add_profile = 0x7f090052;
        public static final int advanced_settings = 0x7f090055;
        public static final int appIco = 0x7f090060;
        public static final int appName = 0x7f090061;
        public static final int appRecycler = 0x7f090062;
        public static final int app_icon = 0x7f090063;
        public static final int app_name = 0x7f090064;
        public static final int apps = 0x7f090065;
        public static final int apps_handling = 0x7f090066;
        public static final int backBtn = 0x7f09006e;
        public static final int basic_data_group = 0x7f090076;
        public static final int batterySwicth = 0x7f090077;
        public static final int battery_bg = 0x7f090078;
        public static final int bg = 0x7f09007c;
        public static final int bg2 = 0x7f09007d;
        public static final int bgSelectServer = 0x7f09007e;
        public static final int bg_benifits = 0x7f09007f;
        public static final int bg_free_trial = 0x7f090080;
        public static final int bgbutton = 0x7f090081;
        public static final int bottomSheet = 0x7f090085;
        public static final int btn_add_new = 0x7f090096;
        public static final int buyBtn = 0x7f09009a;
        public static final int ca_auto = 0x7f09009b;
        public static final int callToAction = 0x7f09009e;
        public static final int cancel = 0x7f09009f;
        public static final int cert_req = 0x7f0900aa;
        public static final int connectBtn = 0x7f0900c1;
        public static final int connectFrame = 0x7f0900c2;
        public static final int connectedServer = 0x7f0900c3;
        public static final int connectionStatus = 0x7f0900c4;
        public static final int container = 0x7f0900c6;
        public static final int content = 0x7f0900c7;
        public static final int continueBtn = 0x7f0900cb;
        public static final int copy_profile = 0x7f0900ce;
        public static final int cpv = 0x7f0900d3;
        public static final int delete_profile = 0x7f0900e4;
        public static final int description = 0x7f0900e7;
        public static final int detail_watch = 0x7f0900ee;
        public static final int dns_servers = 0x7f0900f8;
        public static final int dns_servers_wrap = 0x7f0900f9;
        public static final int earnTokens = 0x7f090105;
        public static final int edit_profile = 0x7f09010a;
        public static final int empty_view = 0x7f090111;
        public static final int esp_proposal = 0x7f090119;
        public static final int esp_proposal_wrap = 0x7f09011a;
        public static final int excludeApps = 0x7f09011b;
        public static final int excluded_subnets = 0x7f09011c;
        public static final int excluded_subnets_wrap = 0x7f09011d;
        public static final int exists_warning = 0x7f09011e;
        public static final int expansionLayout = 0x7f090122;
        public static final int expndBtn = 0x7f090123;
        public static final int faq = 0x7f090125;
        public static final int faqProgressbar = 0x7f090126;
        public static final int faqWebview = 0x7f090127;
        public static final int fastserver = 0x7f090128;
        public static final int feedback = 0x7f090129;
        public static final int fragment_container = 0x7f090137;
        public static final int gateway = 0x7f09013b;
        public static final int gateway_wrap = 0x7f09013c;
        public static final int headerIndicator = 0x7f090148;
        public static final int icon = 0x7f09014f;
        public static final int ike_proposal = 0x7f090156;
        public static final int ike_proposal_wrap = 0x7f090157;
        public static final int imc_state = 0x7f09015c;
        public static final int imc_state_button = 0x7f09015d;
        public static final int imc_state_frag = 0x7f09015e;
        public static final int import_user_certificate = 0x7f090160;
        public static final int includeApps = 0x7f090161;
        public static final int included_subnets = 0x7f090163;
        public static final int included_subnets_wrap = 0x7f090164;
        public static final int install_user_certificate = 0x7f090166;
        public static final int ipAddress = 0x7f090169;
        public static final int ipv6_transport = 0x7f09016a;
        public static final int joinTG = 0x7f09016d;
        public static final int list_container = 0x7f09017b;
        public static final int list_header = 0x7f09017c;
        public static final int loading = 0x7f09017e;
        public static final int local_id = 0x7f09017f;
        public static final int local_id_wrap = 0x7f090180;
        public static final int log = 0x7f090182;
        public static final int log_frag = 0x7f090183;
        public static final int log_line = 0x7f090184;
        public static final int login = 0x7f090185;
        public static final int loginEmail = 0x7f090186;
        public static final int loginView = 0x7f090187;
        public static final int logo = 0x7f090188;
        public static final int logout = 0x7f090189;
        public static final int mangSubBtn = 0x7f09018b;
        public static final int materialButton4 = 0x7f090192;
        public static final int materialButton5 = 0x7f090193;
        public static final int menu_accept = 0x7f0901a9;
        public static final int menu_btn = 0x7f0901aa;
        public static final int menu_cancel = 0x7f0901ab;
        public static final int menu_crl_cache = 0x7f0901ac;
        public static final int menu_import_certificate = 0x7f0901ad;
        public static final int menu_import_profile = 0x7f0901ae;
        public static final int menu_manage_certs = 0x7f0901af;
        public static final int menu_reload_certs = 0x7f0901b0;
        public static final int menu_send_log = 0x7f0901b1;
        public static final int menu_settings = 0x7f0901b2;
        public static final int menu_show_log = 0x7f0901b3;
        public static final int mtu = 0x7f0901d9;
        public static final int mtu_wrap = 0x7f0901da;
        public static final int name = 0x7f0901dc;
        public static final int name_wrap = 0x7f0901dd;
        public static final int nat_keepalive = 0x7f0901de;
        public static final int nat_keepalive_wrap = 0x7f0901df;
        public static final int negativeBtn = 0x7f0901e9;
        public static final int options = 0x7f0901fa;
        public static final int pager = 0x7f090200;
        public static final int passCoins = 0x7f090206;
        public static final int password = 0x7f090207;
        public static final int password_wrap = 0x7f090209;
        public static final int ping = 0x7f09020f;
        public static final int pitView = 0x7f090210;
        public static final int policy = 0x7f090211;
        public static final int port = 0x7f090212;
        public static final int port_wrap = 0x7f090213;
        public static final int postiveBtn = 0x7f090216;
        public static final int premium = 0x7f09021a;
        public static final int pricing = 0x7f09021b;
        public static final int profile_id = 0x7f09021d;
        public static final int profile_id_label = 0x7f09021e;
        public static final int profile_image = 0x7f09021f;
        public static final int profile_item_certificate = 0x7f090220;
        public static final int profile_item_gateway = 0x7f090221;
        public static final int profile_item_name = 0x7f090222;
        public static final int profile_item_username = 0x7f090223;
        public static final int profile_list = 0x7f090224;
        public static final int profile_list_empty = 0x7f090225;
        public static final int profile_list_frag = 0x7f090226;
        public static final int progress = 0x7f090227;
        public static final int progress_bar = 0x7f090229;
        public static final int proposal_intro = 0x7f09022d;
        public static final int purchaseBtn = 0x7f09022e;
        public static final int queryBox = 0x7f09022f;
        public static final int rateus = 0x7f090231;
        public static final int recyclerViewState = 0x7f090234;
        public static final int remediation_instruction_fragment = 0x7f090236;
        public static final int remediation_instructions_fragment = 0x7f090237;
        public static final int remote_certificate = 0x7f090238;
        public static final int remote_certificate_group = 0x7f090239;
        public static final int remote_id = 0x7f09023a;
        public static final int remote_id_wrap = 0x7f09023b;
        public static final int restoreSub = 0x7f09023c;
        public static final int retry = 0x7f09023d;
        public static final int rsa_pss = 0x7f090245;
        public static final int search = 0x7f090251;
        public static final int searchView = 0x7f090252;
        public static final int secureMsg = 0x7f09025e;
        public static final int selectServer = 0x7f090261;
        public static final int select_applications = 0x7f090262;
        public static final int select_certificate = 0x7f090263;
        public static final int select_user_certificate = 0x7f090265;
        public static final int selectz = 0x7f090268;
        public static final int serverRecycler = 0x7f090269;
        public static final int show_advanced = 0x7f090270;
        public static final int show_log = 0x7f090271;
        public static final int sign_in_button = 0x7f090272;
        public static final int splitTunneling = 0x7f090282;
        public static final int split_tunneling_v4 = 0x7f090284;
        public static final int split_tunneling_v6 = 0x7f090285;
        public static final int stateBG = 0x7f090292;
        public static final int state_name = 0x7f090293;
        public static final int stats = 0x7f090296;
        public static final int strict_revocation = 0x7f09029a;
        public static final int subject_primary = 0x7f09029c;
        public static final int subject_secondary = 0x7f09029d;
        public static final int submit = 0x7f09029f;
        public static final int swiperefresh = 0x7f0902a4;
        public static final int switchLayout = 0x7f0902a5;
        public static final int tab_layout = 0x7f0902a8;
        public static final int tabs = 0x7f0902a9;
        public static final int tagLineConnect = 0x7f0902aa;
        public static final int terms = 0x7f0902b8;
        public static final int textView = 0x7f0902c4;
        public static final int textView6 = 0x7f0902c5;
        public static final int title = 0x7f0902d1;
        public static final int tnc_notice = 0x7f0902d5;
        public static final int topBar = 0x7f0902d9;
        public static final int typUser = 0x7f0902e5;
        public static final int typeIssue = 0x7f0902e6;
        public static final int use_crl = 0x7f0902ec;
        public static final int use_ocsp = 0x7f0902ed;
        public static final int user_certificate_group = 0x7f0902ee;
        public static final int username = 0x7f0902ef;
        public static final int username_password_group = 0x7f0902f0;
        public static final int username_wrap = 0x7f0902f1;
        public static final int viewpager = 0x7f0902f8;
        public static final int vpnSwicth = 0x7f0902fb;
        public static final int vpn_bg = 0x7f0902fc;
        public static final int vpn_error = 0x7f0902fd;
        public static final int vpn_error_text = 0x7f0902fe;
        public static final int vpn_profile_label = 0x7f0902ff;
        public static final int vpn_profile_name = 0x7f090300;
        public static final int vpn_state = 0x7f090301;
        public static final int vpn_state_frag = 0x7f090302;
        public static final int vpn_type = 0x7f090303;
        public static final int watchAd = 0x7f090305;

        private id() {}
    }

    public static final class layout {
        public static final int activity_about = 0x7f0c001e;
        public static final int activity_faqactivity = 0x7f0c001f;
        public static final int activity_login = 0x7f0c0020;
        public static final int activity_main = 0x7f0c0021;
        public static final int activity_profile_install = 0x7f0c0022;
        public static final int activity_server_list = 0x7f0c0023;
        public static final int activity_splash_screen = 0x7f0c0024;
        public static final int activity_split_tunneling = 0x7f0c0025;
        public static final int activity_subscription = 0x7f0c0026;
        public static final int app_item = 0x7f0c0028;
        public static final int connect_switch = 0x7f0c002f;
        public static final int connnect_button = 0x7f0c0030;
        public static final int controls = 0x7f0c0031;
        public static final int feedback_dailog = 0x7f0c0044;
        public static final int frag_serverlist = 0x7f0c0045;
        public static final int imc_state_fragment = 0x7f0c0048;
        public static final int log_activity = 0x7f0c0049;
        public static final int log_fragment = 0x7f0c004a;
        public static final int log_list_item = 0x7f0c004b;
        public static final int login_dialog = 0x7f0c004c;
        public static final int main = 0x7f0c0051;
        public static final int menu_dialog = 0x7f0c0060;
        public static final int native_ad = 0x7f0c0081;
        public static final int new_bottombar = 0x7f0c0082;
        public static final int profile_detail_view = 0x7f0c00a2;
        public static final int profile_import_view = 0x7f0c00a3;
        public static final int profile_list_fragment = 0x7f0c00a4;
        public static final int profile_list_item = 0x7f0c00a5;
        public static final int remediation_instruction = 0x7f0c00a6;
        public static final int remediation_instruction_item = 0x7f0c00a7;
        public static final int remediation_instructions = 0x7f0c00a8;
        public static final int selected_application_item = 0x7f0c00ac;
        public static final int server_view_item = 0x7f0c00ad;
        public static final int show_ad_dialog = 0x7f0c00b1;
        public static final int splittunnel_option_dialog = 0x7f0c00b2;
        public static final int state_server_item = 0x7f0c00b3;
        public static final int stats = 0x7f0c00b4;
        public static final int subscription_dialog = 0x7f0c00b5;
        public static final int test = 0x7f0c00b7;
        public static final int top_bar = 0x7f0c00c8;
        public static final int trusted_certificates_activity = 0x7f0c00c9;
        public static final int trusted_certificates_item = 0x7f0c00ca;
        public static final int two_line_button = 0x7f0c00cb;
        public static final int vpn_botttom_sheet = 0x7f0c00cc;
        public static final int vpn_profile_select = 0x7f0c00cd;
        public static final int vpn_state_fragment = 0x7f0c00ce;
        public static final int wirefoxdialog = 0x7f0c00cf;

        private layout() {}
    }

    public static final class menu {
        public static final int certificates = 0x7f0d0000;
        public static final int log = 0x7f0d0001;
        public static final int main = 0x7f0d0002;
        public static final int profile_edit = 0x7f0d0003;
        public static final int profile_import = 0x7f0d0004;
        public static final int profile_list = 0x7f0d0005;
        public static final int profile_list_context = 0x7f0d0006;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;

        private mipmap() {}
    }

    public static final class plurals {
        public static final int clear_crl_cache_msg = 0x7f0f0000;
        public static final int retry_in = 0x7f0f0002;

        private plurals() {}
    }

    public static final class raw {
        public static final int connected = 0x7f100000;
        public static final int static_an = 0x7f100002;

        private raw() {}
    }

    public static final class string {
        public static final int action_sign_in = 0x7f110025;
        public static final int action_sign_in_short = 0x7f110026;
        public static final int add_profile = 0x7f110027;
        public static final int alert_text_no_input_gateway = 0x7f110028;
        public static final int alert_text_no_input_username = 0x7f110029;
        public static final int alert_text_no_ips = 0x7f11002a;
        public static final int alert_text_no_proposal = 0x7f11002b;
        public static final int alert_text_no_subnets = 0x7f11002c;
        public static final int alert_text_nocertfound = 0x7f11002d;
        public static final int alert_text_nocertfound_title = 0x7f11002e;
        public static final int alert_text_out_of_range = 0x7f11002f;
        public static final int appName = 0x7f110032;
        public static final int app_name = 0x7f110033;
        public static final int cancel_retry = 0x7f110037;
        public static final int cert_import_failed = 0x7f110039;
        public static final int cert_imported_successfully = 0x7f11003a;
        public static final int clear = 0x7f11003f;
        public static final int clear_crl_cache_msg_none = 0x7f110040;
        public static final int clear_crl_cache_title = 0x7f110041;
        public static final int client_id = 0x7f110043;
        public static final int client_secret = 0x7f110044;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110045;
        public static final int congrat_purchase = 0x7f110058;
        public static final int connect = 0x7f110059;
        public static final int connect_profile_question = 0x7f11005a;
        public static final int copied_name = 0x7f11005b;
        public static final int copy_profile = 0x7f11005d;
        public static final int crl_cache = 0x7f11005e;
        public static final int default_web_client_id = 0x7f110068;
        public static final int delete_certificate = 0x7f110069;
        public static final int delete_certificate_question = 0x7f11006a;
        public static final int delete_profile = 0x7f11006b;
        public static final int disconnect = 0x7f11006f;
        public static final int disconnect_active_connection = 0x7f110070;
        public static final int disconnect_question = 0x7f110071;
        public static final int dismiss = 0x7f110072;
        public static final int edit_profile = 0x7f110073;
        public static final int empty_log = 0x7f110074;
        public static final int error_assessment_failed = 0x7f110075;
        public static final int error_auth_failed = 0x7f110076;
        public static final int error_certificate_unavailable = 0x7f110077;
        public static final int error_format = 0x7f110078;
        public static final int error_generic = 0x7f110079;
        public static final int error_lookup_failed = 0x7f11007b;
        public static final int error_password_missing = 0x7f11007c;
        public static final int error_peer_auth_failed = 0x7f11007d;
        public static final int error_unreachable = 0x7f11007e;
        public static final int gcm_defaultSenderId = 0x7f110083;
        public static final int google_api_key = 0x7f110084;
        public static final int google_app_id = 0x7f110085;
        public static final int google_crash_reporting_api_key = 0x7f110086;
        public static final int google_storage_bucket = 0x7f110087;
        public static final int imc_state_block = 0x7f11008a;
        public static final int imc_state_isolate = 0x7f11008b;
        public static final int imc_state_label = 0x7f11008c;
        public static final int import_certificate = 0x7f11008d;
        public static final int invalid_password = 0x7f11008e;
        public static final int invalid_username = 0x7f11008f;
        public static final int loading = 0x7f110092;
        public static final int local_tab = 0x7f110093;
        public static final int log_mail_subject = 0x7f110094;
        public static final int log_title = 0x7f110095;
        public static final int login_confirm = 0x7f110096;
        public static final int login_failed = 0x7f110097;
        public static final int login_password = 0x7f110098;
        public static final int login_title = 0x7f110099;
        public static final int login_username = 0x7f11009a;
        public static final int main_activity_name = 0x7f1100aa;
        public static final int no_certificates = 0x7f1100e7;
        public static final int no_profile_selected = 0x7f1100e8;
        public static final int no_profiles = 0x7f1100e9;
        public static final int one_profile_selected = 0x7f1100f2;
        public static final int permanent_notification_description = 0x7f1100f8;
        public static final int permanent_notification_name = 0x7f1100f9;
        public static final int power_whitelist_text = 0x7f1100fa;
        public static final int power_whitelist_title = 0x7f1100fb;
        public static final int pref_default_vpn_profile = 0x7f1100fc;
        public static final int pref_default_vpn_profile_mru = 0x7f1100fd;
        public static final int pref_power_whitelist_summary = 0x7f1100fe;
        public static final int pref_power_whitelist_title = 0x7f1100ff;
        public static final int pref_title = 0x7f110100;
        public static final int profile_advanced_label = 0x7f110102;
        public static final int profile_ca_auto_label = 0x7f110103;
        public static final int profile_ca_label = 0x7f110104;
        public static final int profile_ca_select_certificate = 0x7f110105;
        public static final int profile_ca_select_certificate_label = 0x7f110106;
        public static final int profile_cert_alias = 0x7f110107;
        public static final int profile_cert_import = 0x7f110108;
        public static final int profile_cert_req_hint = 0x7f110109;
        public static final int profile_cert_req_label = 0x7f11010a;
        public static final int profile_dns_servers_hint = 0x7f11010b;
        public static final int profile_dns_servers_label = 0x7f11010c;
        public static final int profile_edit_cancel = 0x7f11010d;
        public static final int profile_edit_import = 0x7f11010e;
        public static final int profile_edit_save = 0x7f11010f;
        public static final int profile_excluded_subnets_hint = 0x7f110110;
        public static final int profile_excluded_subnets_label = 0x7f110111;
        public static final int profile_gateway_hint = 0x7f110112;
        public static final int profile_gateway_label = 0x7f110113;
        public static final int profile_import = 0x7f110114;
        public static final int profile_import_exists = 0x7f110115;
        public static final int profile_import_failed = 0x7f110116;
        public static final int profile_import_failed_detail = 0x7f110117;
        public static final int profile_import_failed_host = 0x7f110118;
        public static final int profile_import_failed_not_found = 0x7f110119;
        public static final int profile_import_failed_tls = 0x7f11011a;
        public static final int profile_import_failed_value = 0x7f11011b;
        public static final int profile_included_subnets_hint = 0x7f11011c;
        public static final int profile_included_subnets_label = 0x7f11011d;
        public static final int profile_ipv6_transport_hint = 0x7f11011e;
        public static final int profile_ipv6_transport_label = 0x7f11011f;
        public static final int profile_label = 0x7f110120;
        public static final int profile_local_id_hint_cert = 0x7f110121;
        public static final int profile_local_id_hint_user = 0x7f110122;
        public static final int profile_local_id_label = 0x7f110123;
        public static final int profile_mtu_hint = 0x7f110124;
        public static final int profile_mtu_label = 0x7f110125;
        public static final int profile_name_hint = 0x7f110126;
        public static final int profile_name_hint_gateway = 0x7f110127;
        public static final int profile_name_label = 0x7f110128;
        public static final int profile_name_label_simple = 0x7f110129;
        public static final int profile_nat_keepalive_hint = 0x7f11012a;
        public static final int profile_nat_keepalive_label = 0x7f11012b;
        public static final int profile_not_found = 0x7f11012c;
        public static final int profile_password_hint = 0x7f11012d;
        public static final int profile_password_label = 0x7f11012e;
        public static final int profile_port_hint = 0x7f11012f;
        public static final int profile_port_label = 0x7f110130;
        public static final int profile_profile_id = 0x7f110131;
        public static final int profile_proposals_esp_hint = 0x7f110132;
        public static final int profile_proposals_esp_label = 0x7f110133;
        public static final int profile_proposals_ike_hint = 0x7f110134;
        public static final int profile_proposals_ike_label = 0x7f110135;
        public static final int profile_proposals_intro = 0x7f110136;
        public static final int profile_proposals_label = 0x7f110137;
        public static final int profile_remote_id_hint = 0x7f110138;
        public static final int profile_remote_id_hint_gateway = 0x7f110139;
        public static final int profile_remote_id_label = 0x7f11013a;
        public static final int profile_rsa_pss_hint = 0x7f11013b;
        public static final int profile_rsa_pss_label = 0x7f11013c;
        public static final int profile_select_apps = 0x7f11013d;
        public static final int profile_select_apps_label = 0x7f11013e;
        public static final int profile_select_no_apps = 0x7f11013f;
        public static final int profile_select_one_app = 0x7f110140;
        public static final int profile_select_x_apps = 0x7f110141;
        public static final int profile_show_advanced_label = 0x7f110142;
        public static final int profile_split_tunneling_intro = 0x7f110143;
        public static final int profile_split_tunneling_label = 0x7f110144;
        public static final int profile_split_tunnelingv4_title = 0x7f110145;
        public static final int profile_split_tunnelingv6_title = 0x7f110146;
        public static final int profile_strict_revocation_hint = 0x7f110147;
        public static final int profile_strict_revocation_label = 0x7f110148;
        public static final int profile_use_crl_hint = 0x7f110149;
        public static final int profile_use_crl_label = 0x7f11014a;
        public static final int profile_use_ocsp_hint = 0x7f11014b;
        public static final int profile_use_ocsp_label = 0x7f11014c;
        public static final int profile_user_certificate_install = 0x7f11014d;
        public static final int profile_user_certificate_label = 0x7f11014e;
        public static final int profile_user_select_certificate = 0x7f11014f;
        public static final int profile_user_select_certificate_label = 0x7f110150;
        public static final int profile_username_label = 0x7f110151;
        public static final int profile_vpn_type_label = 0x7f110152;
        public static final int profiles_deleted = 0x7f110153;
        public static final int project_id = 0x7f110154;
        public static final int prompt_email = 0x7f110155;
        public static final int prompt_password = 0x7f110156;
        public static final int reconnect = 0x7f110157;
        public static final int reload_trusted_certs = 0x7f110158;
        public static final int remediation_instructions_title = 0x7f110159;
        public static final int replaces_active_connection = 0x7f11015a;
        public static final int retry = 0x7f11015b;
        public static final int search = 0x7f110163;
        public static final int select_profiles = 0x7f110165;
        public static final int send_log = 0x7f110166;
        public static final int show_log = 0x7f11016f;
        public static final int show_remediation_instructions = 0x7f110170;
        public static final int state_connected = 0x7f110171;
        public static final int state_connecting = 0x7f110172;
        public static final int state_disabled = 0x7f110173;
        public static final int state_disconnecting = 0x7f110174;
        public static final int state_error = 0x7f110175;
        public static final int state_label = 0x7f110176;
        public static final int strongswan_shortcut = 0x7f110178;
        public static final int subscribed = 0x7f110179;
        public static final int system_tab = 0x7f11017b;
        public static final int tile_connect = 0x7f11017c;
        public static final int tile_default = 0x7f11017d;
        public static final int tile_disconnect = 0x7f11017e;
        public static final int title_activity_login = 0x7f11017f;
        public static final int tnc_notice_details = 0x7f110180;
        public static final int tnc_notice_subtitle = 0x7f110181;
        public static final int tnc_notice_title = 0x7f110182;
        public static final int trusted_certs_title = 0x7f110183;
        public static final int user_tab = 0x7f110184;
        public static final int vpn_connected = 0x7f110187;
        public static final int vpn_not_supported = 0x7f110188;
        public static final int vpn_not_supported_during_lockdown = 0x7f110189;
        public static final int vpn_not_supported_no_permission = 0x7f11018a;
        public static final int vpn_not_supported_title = 0x7f11018b;
        public static final int vpn_profile_connected = 0x7f11018c;
        public static final int welcome = 0x7f11018d;
        public static final int x_profiles_selected = 0x7f11018e;

        private string() {}
    }

    public static final class style {
        public static final int AdAttribution = 0x7f120000;
        public static final int AlertDialogTheme = 0x7f120003;
        public static final int AlertDialogTheme_Base = 0x7f120004;
        public static final int ApplicationTheme = 0x7f12000b;
        public static final int ApplicationTheme_Base = 0x7f12000c;
        public static final int CustomActivityAnimation = 0x7f120118;
        public static final int CustomCardViewStyle = 0x7f12011a;
        public static final int DialogAnimation = 0x7f12011b;
        public static final int ShapeAppearanceOverlay_card_custom_corners = 0x7f1201b1;
        public static final int TextAppearance_App_AboutPage_Description = 0x7f1201be;
        public static final int Theme_WireFox = 0x7f1202a2;
        public static final int Theme_WireFox_AppBarOverlay = 0x7f1202a3;
        public static final int Theme_WireFox_NoActionBar = 0x7f1202a4;
        public static final int Theme_WireFox_PopupOverlay = 0x7f1202a5;
        public static final int TransparentActivity = 0x7f12030a;
        public static final int Widget_App_AboutPage = 0x7f12030b;
        public static final int button_flat_appearance = 0x7f120478;
        public static final int full_screen_dialog = 0x7f12047a;

        private style() {}
    }

    public static final class styleable {
        public static final int CircleProgressView_cpvBlockAngle = 0x00000000;
        public static final int CircleProgressView_cpvCapRound = 0x00000001;
        public static final int CircleProgressView_cpvCirclePadding = 0x00000002;
        public static final int CircleProgressView_cpvDuration = 0x00000003;
        public static final int CircleProgressView_cpvLabelPaddingBottom = 0x00000004;
        public static final int CircleProgressView_cpvLabelPaddingLeft = 0x00000005;
        public static final int CircleProgressView_cpvLabelPaddingRight = 0x00000006;
        public static final int CircleProgressView_cpvLabelPaddingTop = 0x00000007;
        public static final int CircleProgressView_cpvLabelText = 0x00000008;
        public static final int CircleProgressView_cpvLabelTextColor = 0x00000009;
        public static final int CircleProgressView_cpvLabelTextSize = 0x0000000a;
        public static final int CircleProgressView_cpvMax = 0x0000000b;
        public static final int CircleProgressView_cpvNormalColor = 0x0000000c;
        public static final int CircleProgressView_cpvProgress = 0x0000000d;
        public static final int CircleProgressView_cpvProgressColor = 0x0000000e;
        public static final int CircleProgressView_cpvShowLabel = 0x0000000f;
        public static final int CircleProgressView_cpvShowTick = 0x00000010;
        public static final int CircleProgressView_cpvStartAngle = 0x00000011;
        public static final int CircleProgressView_cpvStrokeWidth = 0x00000012;
        public static final int CircleProgressView_cpvSweepAngle = 0x00000013;
        public static final int CircleProgressView_cpvTickColor = 0x00000014;
        public static final int CircleProgressView_cpvTickOffsetAngle = 0x00000015;
        public static final int CircleProgressView_cpvTickSplitAngle = 0x00000016;
        public static final int CircleProgressView_cpvTurn = 0x00000017;
        public static final int Fragment_android_id = 0x00000001;
        public static final int Fragment_android_name = 0x00000000;
        public static final int Fragment_android_tag = 0x00000002;
        public static final int Fragment_read_only = 0x00000003;
        public static final int TextInputLayoutHelper_helper_text = 0x00000000;
        public static final int[] CircleProgressView = {
                0x7f01014d, 0x7f01014e, 0x7f01014f, 0x7f010150,
                0x7f010151, 0x7f010152, 0x7f010153, 0x7f010154,
                0x7f010155, 0x7f010156, 0x7f010157, 0x7f010158,
                0x7f010159, 0x7f01015a, 0x7f01015b, 0x7f01015c,
                0x7f01015d, 0x7f01015e, 0x7f01015f, 0x7f010160,
                0x7f010161, 0x7f010162, 0x7f010163, 0x7f010164
        };
        public static final int[] Fragment = {
                0x01010003, 0x010100d0, 0x010100d1, 0x7f010408
        };
        public static final int[] TextInputLayoutHelper = {
                0x7f010234
        };

        private styleable() {}
    }

    public static final class transition {
        public static final int fade = 0x7f140000;
        public static final int slide_right = 0x7f140001;

        private transition() {}
    }

    public static final class xml {
        public static final int network_security_config = 0x7f150001;
        public static final int settings = 0x7f150002;

        private xml() {}
    }
}
