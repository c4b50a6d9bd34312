package cool.dalrora.imagepicker;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fade_in = 2130903094;
        public static final int fade_in_150 = 2130903095;
        public static final int fade_out = 2130903096;
        public static final int fade_out_150 = 2130903097;
        public static final int picker_anim_in = 2130903111;
        public static final int picker_anim_up = 2130903112;
        public static final int picker_fade_in = 2130903113;
        public static final int picker_fade_out = 2130903114;
        public static final int picker_hide2bottom = 2130903115;
        public static final int picker_show2bottom = 2130903116;
        public static final int picker_top_in = 2130903117;
        public static final int picker_top_out = 2130903118;

        private anim() {}
    }

    public static final class attr {
        public static final int ava_src = 2130772038;
        public static final int border_color = 2130772078;
        public static final int border_conner = 2130772079;
        public static final int border_overlay = 2130772080;
        public static final int border_width = 2130772081;
        public static final int pen_src = 2130772900;
        public static final int view_type = 2130773352;

        private attr() {}
    }

    public static final class color {
        public static final int color_ding_theme = 2131034186;
        public static final int color_ding_theme_1 = 2131034187;
        public static final int color_ding_theme_enable = 2131034188;
        public static final int color_theme_dc = 2131034205;
        public static final int color_title_gray = 2131034206;
        public static final int white = 2131034822;

        private color() {}
    }

    public static final class drawable {
        public static final int default_avatar = 2131165357;
        public static final int gray_square_circle_bg_white_stroke = 2131165371;
        public static final int ic_action_close = 2131165373;
        public static final int ic_avatar_pendant = 2131165374;
        public static final int icon_download_new = 2131165389;
        public static final int load_failed = 2131165406;
        public static final int picker_selector_list_item_bg = 2131165483;
        public static final int shape_indicator_bg = 2131165554;

        private drawable() {}
    }

    public static final class id {
        public static final int avatar_iv = 2131296378;
        public static final int bottomBarContainer = 2131296399;
        public static final int bottom_bar = 2131296400;
        public static final int btn_show_origin = 2131296424;
        public static final int cover = 2131296497;
        public static final int cropView = 2131296500;
        public static final int fingerDragHelper = 2131296590;
        public static final int fm_center_progress_container = 2131296607;
        public static final int fm_image_show_origin_container = 2131296608;
        public static final int fragment_container = 2131296610;
        public static final int gif_view = 2131296616;
        public static final int imgCloseButton = 2131296641;
        public static final int img_download = 2131296645;
        public static final int indicator = 2131296654;
        public static final int iv_back = 2131296671;
        public static final int iv_image = 2131296693;
        public static final int mArrowImg = 2131296815;
        public static final int mBackImg = 2131296816;
        public static final int mCheckBox = 2131296817;
        public static final int mCheckBoxPanel = 2131296818;
        public static final int mCloseImg = 2131296819;
        public static final int mCropLayout = 2131296820;
        public static final int mCropPanel = 2131296821;
        public static final int mCroupContainer = 2131296822;
        public static final int mDirButton = 2131296823;
        public static final int mDivider = 2131296824;
        public static final int mImageSetMasker = 2131296825;
        public static final int mImageSetRecyclerView = 2131296826;
        public static final int mImageView = 2131296827;
        public static final int mInvisibleContainer = 2131296828;
        public static final int mOkImg = 2131296829;
        public static final int mOriginalCheckBox = 2131296830;
        public static final int mPreview = 2131296831;
        public static final int mPreviewPanel = 2131296832;
        public static final int mPreviewRecyclerView = 2131296833;
        public static final int mRecyclerView = 2131296834;
        public static final int mRoot = 2131296835;
        public static final int mSelectCheckBox = 2131296836;
        public static final int mSetArrowImg = 2131296837;
        public static final int mSetRecyclerView = 2131296838;
        public static final int mStatusBar = 2131296839;
        public static final int mTitleBar = 2131296840;
        public static final int mTitleContainer = 2131296841;
        public static final int mTvDuration = 2131296842;
        public static final int mTvFullOrGap = 2131296843;
        public static final int mTvIndex = 2131296844;
        public static final int mTvNext = 2131296845;
        public static final int mTvSelectNum = 2131296846;
        public static final int mTvSetName = 2131296847;
        public static final int mVideoLayout = 2131296848;
        public static final int mVideoTime = 2131296849;
        public static final int name = 2131296920;
        public static final int pendant_iv = 2131296970;
        public static final int photo_view = 2131296975;
        public static final int progress_view = 2131296989;
        public static final int rootView = 2131297006;
        public static final int sh_progress_text = 2131297046;
        public static final int sh_progress_view = 2131297047;
        public static final int size = 2131297055;
        public static final int stateBtn = 2131297096;
        public static final int titleBar = 2131297148;
        public static final int titleBarContainer = 2131297149;
        public static final int titleBarContainer2 = 2131297150;
        public static final int topView = 2131297165;
        public static final int top_bar = 2131297166;
        public static final int tv_camera = 2131297198;
        public static final int tv_indicator = 2131297238;
        public static final int tv_rightBtn = 2131297255;
        public static final int tv_time = 2131297264;
        public static final int tv_title = 2131297266;
        public static final int type_circle = 2131297298;
        public static final int type_round = 2131297299;
        public static final int v_mask = 2131297306;
        public static final int v_masker = 2131297307;
        public static final int v_select = 2131297308;
        public static final int viewPager = 2131297311;
        public static final int viewpager = 2131297333;

        private id() {}
    }

    public static final class layout {
        public static final int layout_custom_crop = 2131493010;
        public static final int layout_custom_preview = 2131493011;
        public static final int picker_activity_crop = 2131493109;
        public static final int picker_activity_crop_cover = 2131493110;
        public static final int picker_activity_fragment_wrapper = 2131493111;
        public static final int picker_activity_multi_crop = 2131493112;
        public static final int picker_activity_multipick = 2131493113;
        public static final int picker_activity_preview = 2131493114;
        public static final int picker_default_bottombar = 2131493115;
        public static final int picker_default_titlebar = 2131493116;
        public static final int picker_folder_item = 2131493117;
        public static final int picker_image_grid_item = 2131493118;
        public static final int picker_item = 2131493119;
        public static final int picker_item_camera = 2131493120;
        public static final int picker_item_root = 2131493121;
        public static final int picker_redbook_titlebar = 2131493122;
        public static final int picker_wx_crop_titlebar = 2131493123;
        public static final int picker_wx_preview_bottombar = 2131493124;
        public static final int sh_default_progress_layout = 2131493128;
        public static final int sh_item_photoview = 2131493129;
        public static final int sh_layout_preview = 2131493130;

        private layout() {}
    }

    public static final class mipmap {
        public static final int picker_arrow_down = 2131623949;
        public static final int picker_crop_close = 2131623950;
        public static final int picker_crop_ok = 2131623951;
        public static final int picker_ic_camera = 2131623952;
        public static final int picker_icon_back_black = 2131623953;
        public static final int picker_icon_close_black = 2131623954;
        public static final int picker_icon_fill = 2131623955;
        public static final int picker_icon_fit = 2131623956;
        public static final int picker_icon_full = 2131623957;
        public static final int picker_icon_haswhite = 2131623958;
        public static final int picker_icon_unselect = 2131623959;
        public static final int picker_icon_video = 2131623960;
        public static final int picker_item_video = 2131623961;
        public static final int picker_item_video_mask = 2131623962;
        public static final int picker_text_indicator = 2131623963;
        public static final int picker_wechat_select = 2131623964;
        public static final int picker_wechat_unselect = 2131623965;
        public static final int pricker_drop_down_checked = 2131623966;

        private mipmap() {}
    }

    public static final class string {
        public static final int indicator = 2131820613;
        public static final int picker_str_bottom_choose = 2131820717;
        public static final int picker_str_bottom_original = 2131820718;
        public static final int picker_str_bottom_preview = 2131820719;
        public static final int picker_str_camera_permission = 2131820720;
        public static final int picker_str_day = 2131820721;
        public static final int picker_str_folder_image_unit = 2131820722;
        public static final int picker_str_folder_item_all = 2131820723;
        public static final int picker_str_folder_item_image = 2131820724;
        public static final int picker_str_folder_item_video = 2131820725;
        public static final int picker_str_hour = 2131820726;
        public static final int picker_str_item_take_photo = 2131820727;
        public static final int picker_str_item_take_video = 2131820728;
        public static final int picker_str_milli = 2131820729;
        public static final int picker_str_minute = 2131820730;
        public static final int picker_str_permission_go_setting = 2131820731;
        public static final int picker_str_permission_refuse_setting = 2131820732;
        public static final int picker_str_preview_empty = 2131820733;
        public static final int picker_str_redBook_full = 2131820734;
        public static final int picker_str_redBook_gap = 2131820735;
        public static final int picker_str_second = 2131820736;
        public static final int picker_str_storage_permission = 2131820737;
        public static final int picker_str_str_video_over_max_duration = 2131820738;
        public static final int picker_str_this_months = 2131820739;
        public static final int picker_str_this_week = 2131820740;
        public static final int picker_str_time_format = 2131820741;
        public static final int picker_str_tip_action_frequently = 2131820742;
        public static final int picker_str_tip_cant_preview_video = 2131820743;
        public static final int picker_str_tip_media_empty = 2131820744;
        public static final int picker_str_tip_mimeTypes_empty = 2131820745;
        public static final int picker_str_tip_only_select_image = 2131820746;
        public static final int picker_str_tip_only_select_one_video = 2131820747;
        public static final int picker_str_tip_only_select_video = 2131820748;
        public static final int picker_str_tip_shield = 2131820749;
        public static final int picker_str_tip_singleCrop_error = 2131820750;
        public static final int picker_str_tip_video_less_min_duration = 2131820751;
        public static final int picker_str_title_all = 2131820752;
        public static final int picker_str_title_crop = 2131820753;
        public static final int picker_str_title_crop_right = 2131820754;
        public static final int picker_str_title_image = 2131820755;
        public static final int picker_str_title_right = 2131820756;
        public static final int picker_str_title_video = 2131820757;
        public static final int picker_str_today = 2131820758;

        private string() {}
    }

    public static final class style {
        public static final int Theme_ImagePreview = 2131886628;
        public static final int horizontal_gray_divider = 2131887177;

        private style() {}
    }

    public static final class styleable {
        public static final int[] AvatarView = { 2130772038, 2130772900 };
        public static final int AvatarView_ava_src = 0;
        public static final int AvatarView_pen_src = 1;
        public static final int[] RoundImageView = { 2130772078, 2130772079, 2130772080, 2130772081, 2130773352 };
        public static final int RoundImageView_border_color = 0;
        public static final int RoundImageView_border_conner = 1;
        public static final int RoundImageView_border_overlay = 2;
        public static final int RoundImageView_border_width = 3;
        public static final int RoundImageView_view_type = 4;

        private styleable() {}
    }

    public static final class xml {
        public static final int network_config = 2132017156;
        public static final int picker_file_paths = 2132017157;

        private xml() {}
    }
}
