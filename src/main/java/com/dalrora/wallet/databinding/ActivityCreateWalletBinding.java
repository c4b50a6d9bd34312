/*
 * Wraps the views of the activity_create_wallet layout in one object, so callers reach the remark
 * EditText, the icon images, the nested hint binding, the title bar and the text views through
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves all ten required views before it calls the private constructor, so a
 * binding exists only when every view was found.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCreateWalletBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtWalletRemark;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Holds the WidgetHintBinding that bind builds from the layer_hint view, not that view itself.
   */
  @NonNull
  public final WidgetHintBinding layerHint;

  @NonNull
  public final LinearLayoutCompat layerRemark;

  @NonNull
  public final LinearLayoutCompat llChooseLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHint;

  private ActivityCreateWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtWalletRemark, @NonNull ShapeableImageView ivIcon,
      @NonNull AppCompatImageView ivMore, @NonNull WidgetHintBinding layerHint,
      @NonNull LinearLayoutCompat layerRemark, @NonNull LinearLayoutCompat llChooseLine,
      @NonNull TitleBar titleBar, @NonNull TextView tvConfirm, @NonNull TextView tvName,
      @NonNull TextView tvNameHint) {
    this.rootView = rootView;
    this.edtWalletRemark = edtWalletRemark;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.layerHint = layerHint;
    this.layerRemark = layerRemark;
    this.llChooseLine = llChooseLine;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the root, for example
    // through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view even when attaching; a
    // given parent only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_create_wallet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateWalletBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_wallet_remark;
      EditText edtWalletRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletRemark == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several views are absent the message names
      // the earliest one; if iv_icon and tv_name are both missing, id still holds R.id.iv_icon at
      // the break.
      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layer_hint;
      View layerHint = ViewBindings.findChildViewById(rootView, id);
      if (layerHint == null) {
        break missingId;
      }
      // This runs only after the null check above, so WidgetHintBinding.bind never receives a null
      // view.
      WidgetHintBinding binding_layerHint = WidgetHintBinding.bind(layerHint);

      id = R.id.layer_remark;
      LinearLayoutCompat layerRemark = ViewBindings.findChildViewById(rootView, id);
      if (layerRemark == null) {
        break missingId;
      }

      id = R.id.ll_choose_line;
      LinearLayoutCompat llChooseLine = ViewBindings.findChildViewById(rootView, id);
      if (llChooseLine == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityCreateWalletBinding((ConstraintLayout) rootView, edtWalletRemark, ivIcon,
          ivMore, binding_layerHint, layerRemark, llChooseLine, titleBar, tvConfirm, tvName,
          tvNameHint);
    }
    // This is reached only through a break, with id left at the view that was not found;
    // getResourceName turns that id into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
