/*
 * Binds the activity_profile layout, whose root must be a RelativeLayout, to eighteen typed
 * fields. inflate creates the view tree, and bind finds each required child by id and passes it,
 * with the cast root, to the private constructor. getRoot hands back that root. Six of the fields
 * are DcLineView, and the rest range from a SwitchButton and a ShapeableImageView to a Guideline
 * and a plain View. Every one is required, so the layout must contain every id or bind throws.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.DcLineView;
import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Every public field is final and non-null once constructed, so callers can use them without null
 * checks as long as the binding came from bind.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final SwitchButton checkbox;

  /**
   * A Guideline is still a view in the tree, so it has to be found by id like the others or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DcLineView viewAbout;

  @NonNull
  public final DcLineView viewAccountManage;

  @NonNull
  public final DcLineView viewAuthorizeManager;

  @NonNull
  public final DcLineView viewCertification;

  /**
   * Typed as plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final DcLineView viewTheme;

  @NonNull
  public final DcLineView viewWalletManager;

  /**
   * Unlike most of the view_ fields, typed as ConstraintLayout rather than DcLineView.
   */
  @NonNull
  public final ConstraintLayout viewWechat;

  /**
   * Only stores the references; all lookup and null checking happens in bind before this runs.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogout,
      @NonNull SwitchButton checkbox, @NonNull Guideline guideline2,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLeft, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView tvMobile, @NonNull TextView tvNickname, @NonNull TextView tvTitle,
      @NonNull DcLineView viewAbout, @NonNull DcLineView viewAccountManage,
      @NonNull DcLineView viewAuthorizeManager, @NonNull DcLineView viewCertification,
      @NonNull View viewMask, @NonNull DcLineView viewTheme, @NonNull DcLineView viewWalletManager,
      @NonNull ConstraintLayout viewWechat) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.checkbox = checkbox;
    this.guideline2 = guideline2;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.layoutTop = layoutTop;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewAbout = viewAbout;
    this.viewAccountManage = viewAccountManage;
    this.viewAuthorizeManager = viewAuthorizeManager;
    this.viewCertification = viewCertification;
    this.viewMask = viewMask;
    this.viewTheme = viewTheme;
    this.viewWalletManager = viewWalletManager;
    this.viewWechat = viewWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout_ attributes have no
    // container to turn them into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached below with addView
    // instead, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eighteen lookups run in field order, and the first null breaks out with id still holding
    // that view's id, so a layout missing both view_mask and view_theme reports view_mask.
    missingId: {
      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The generic lookup result is cast on assignment, so the view with this id must be a
      // SwitchButton or a subclass, or a ClassCastException is thrown here rather than the
      // missing-view exception.
      id = R.id.checkbox;
      SwitchButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_about;
      DcLineView viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_account_manage;
      DcLineView viewAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountManage == null) {
        break missingId;
      }

      id = R.id.view_authorize_manager;
      DcLineView viewAuthorizeManager = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthorizeManager == null) {
        break missingId;
      }

      id = R.id.view_certification;
      DcLineView viewCertification = ViewBindings.findChildViewById(rootView, id);
      if (viewCertification == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_theme;
      DcLineView viewTheme = ViewBindings.findChildViewById(rootView, id);
      if (viewTheme == null) {
        break missingId;
      }

      id = R.id.view_wallet_manager;
      DcLineView viewWalletManager = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletManager == null) {
        break missingId;
      }

      id = R.id.view_wechat;
      ConstraintLayout viewWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewWechat == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the RelativeLayout cast fails if the layout's root is
      // some other type.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnLogout, checkbox, guideline2,
          ivAvatar, ivClose, ivLeft, layoutTop, tvMobile, tvNickname, tvTitle, viewAbout,
          viewAccountManage, viewAuthorizeManager, viewCertification, viewMask, viewTheme,
          viewWalletManager, viewWechat);
    }
    // Maps the failing id to its resource name so the exception names the view instead of giving a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
