package com.dalrora.uikit;

public final class R {
  private R() {}

  public static final class anim {
    public static final int dialog_in_bottom = 2130903088;

    public static final int dialog_sheet_enter = 2130903090;

    public static final int dialog_sheet_exit = 2130903091;

    public static final int dialog_window_scale_in = 2130903092;

    public static final int dialog_window_scale_out = 2130903093;

    private anim() {
    }
  }

  public static final class attr {
    public static final int contentFamily = 2130772273;

    public static final int hideLine = 2130772496;

    public static final int iconColor = 2130772511;

    public static final int leftIcon = 2130772704;

    public static final int leftIconColor = 2130772705;

    public static final int leftIconSize = 2130772706;

    public static final int rightIcon = 2130772952;

    public static final int rightIconColor = 2130772953;

    public static final int rightIconSize = 2130772954;

    public static final int rightText = 2130772955;

    public static final int rightTextColor = 2130772956;

    public static final int rightTextDisableColor = 2130772957;

    public static final int rightTextSize = 2130772958;

    public static final int rightTextStyle = 2130772959;

    public static final int titleFamily = 2130773271;

    public static final int titleStyle = 2130773279;

    public static final int titleText = 2130773280;

    public static final int titleTextColor = 2130773282;

    public static final int titleTextSize = 2130773284;

    private attr() {
    }
  }

  public static final class color {
    public static final int bg_app_f6f6f6 = 2131034145;

    public static final int bg_white = 2131034146;

    public static final int color_line = 2131034197;

    public static final int color_theme = 2131034204;

    public static final int dialog_color_mask = 2131034253;

    public static final int text_18181a = 2131034817;

    public static final int text_858489 = 2131034818;

    private color() {
    }
  }

  public static final class dimen {
    public static final int layout_top_height = 2131099821;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int svg_back = 2131165573;

    private drawable() {
    }
  }

  public static final class id {
    public static final int cancel_btn = 2131296431;

    public static final int common_titlebar_bottom_line = 2131296477;

    public static final int common_titlebar_left_icon = 2131296478;

    public static final int common_titlebar_left_txt = 2131296479;

    public static final int common_titlebar_right_icon = 2131296480;

    public static final int common_titlebar_right_layer = 2131296481;

    public static final int common_titlebar_title_icon = 2131296482;

    public static final int common_titlebar_title_tv = 2131296483;

    public static final int confirm_btn = 2131296485;

    public static final int content_tv = 2131296491;

    public static final int dc_state_empty_text = 2131296520;

    public static final int dc_state_err_text = 2131296521;

    public static final int dc_state_loading_text = 2131296522;

    public static final int iv_left = 2131296696;

    public static final int iv_right = 2131296710;

    public static final int layout_toolbar = 2131296784;

    public static final int message = 2131296875;

    public static final int rv_share = 2131297018;

    public static final int title_tv = 2131297157;

    public static final int toast_root = 2131297160;

    public static final int tv_content = 2131297204;

    public static final int tv_title = 2131297266;

    private id() {
    }
  }

  public static final class layout {
    public static final int uikit_dialog_layout_base = 2131493136;

    public static final int uikit_dialog_layout_common = 2131493137;

    public static final int uikit_dialog_share = 2131493138;

    public static final int uikit_layout_view_dcline = 2131493139;

    public static final int uikit_titlebar = 2131493140;

    public static final int uikit_toast_layout = 2131493141;

    private layout() {
    }
  }

  public static final class string {
    public static final int app_name = 2131820572;

    private string() {
    }
  }

  public static final class style {
    public static final int BottomSheetDialog = 2131886353;

    public static final int CommonDialog = 2131886357;

    public static final int DcScaleDialogAni = 2131886368;

    public static final int Theme_Dccore = 2131886621;

    public static final int bottomSheetStyleWrapper = 2131887175;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] DcLineView = {
      16842964, 2130772273, 2130772704, 2130772705,
      2130772706, 2130772952, 2130772953, 2130772954,
      2130772955, 2130772956, 2130772958, 2130772959,
      2130773271, 2130773279, 2130773280, 2130773282, 2130773284
    };

    public static final int DcLineView_android_background = 0;

    public static final int DcLineView_contentFamily = 1;

    public static final int DcLineView_leftIcon = 2;

    public static final int DcLineView_leftIconColor = 3;

    public static final int DcLineView_leftIconSize = 4;

    public static final int DcLineView_rightIcon = 5;

    public static final int DcLineView_rightIconColor = 6;

    public static final int DcLineView_rightIconSize = 7;

    public static final int DcLineView_rightText = 8;

    public static final int DcLineView_rightTextColor = 9;

    public static final int DcLineView_rightTextSize = 10;

    public static final int DcLineView_rightTextStyle = 11;

    public static final int DcLineView_titleFamily = 12;

    public static final int DcLineView_titleStyle = 13;

    public static final int DcLineView_titleText = 14;

    public static final int DcLineView_titleTextColor = 15;

    public static final int DcLineView_titleTextSize = 16;

    public static final int[] IconTextView = {
      16842903, 2130772511
    };

    public static final int IconTextView_android_textStyle = 0;

    public static final int IconTextView_iconColor = 1;

    public static final int[] TitleBar = {
      16842964, 2130772496, 2130772704, 2130772705,
      2130772706, 2130772955, 2130772956, 2130772957,
      2130772958, 2130772959, 2130773279, 2130773280,
      2130773282, 2130773284
    };

    public static final int TitleBar_android_background = 0;

    public static final int TitleBar_hideLine = 1;

    public static final int TitleBar_leftIcon = 2;

    public static final int TitleBar_leftIconColor = 3;

    public static final int TitleBar_leftIconSize = 4;

    public static final int TitleBar_rightText = 5;

    public static final int TitleBar_rightTextColor = 6;

    public static final int TitleBar_rightTextDisableColor = 7;

    public static final int TitleBar_rightTextSize = 8;

    public static final int TitleBar_rightTextStyle = 9;

    public static final int TitleBar_titleStyle = 10;

    public static final int TitleBar_titleText = 11;

    public static final int TitleBar_titleTextColor = 12;

    public static final int TitleBar_titleTextSize = 13;

    private styleable() {
    }
  }
}
