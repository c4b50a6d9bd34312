/*
 * Binds the cell_wallet_account layout to typed fields, so callers reach its nine child views
 * without repeated lookups. Callers get an instance from one of the inflate overloads, or from
 * bind on a view tree that already exists; both inflate paths end in bind. bind resolves every
 * child id in a fixed order and only then calls the private constructor. Once built, the object
 * holds its views in final fields and does no further lookups, so a replaced view tree needs a new
 * binding.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class CellWalletAccountBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppCompatImageView ivWatchTag;

  @NonNull
  public final LinearLayoutCompat layerName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layerSwitchPush;

  @NonNull
  public final RelativeLayout layoutSwitch;

  @NonNull
  public final SwitchButton switchPush;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private CellWalletAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivMore, @NonNull AppCompatImageView ivWatchTag,
      @NonNull LinearLayoutCompat layerName, @NonNull View layerSwitchPush,
      @NonNull RelativeLayout layoutSwitch, @NonNull SwitchButton switchPush,
      @NonNull TextView tvAccountId, @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivMore = ivMore;
    this.ivWatchTag = ivWatchTag;
    this.layerName = layerName;
    this.layerSwitchPush = layerSwitchPush;
    this.layoutSwitch = layoutSwitch;
    this.switchPush = switchPush;
    this.tvAccountId = tvAccountId;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWalletAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML layout attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWalletAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true returns the
    // parent instead of the new view, and bind would then search and cast the wrong root. The
    // parent is still passed so layout params are built for it.
    View root = inflater.inflate(R.layout.cell_wallet_account, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWalletAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id always
    // holds the id of the last lookup tried, so the message names the view that was absent.
    // Example: if iv_watch_tag is missing, guideline and iv_more are found, id equals
    // R.id.iv_watch_tag when the break runs, and the remaining six lookups never happen.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_watch_tag;
      AppCompatImageView ivWatchTag = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchTag == null) {
        break missingId;
      }

      id = R.id.layer_name;
      LinearLayoutCompat layerName = ViewBindings.findChildViewById(rootView, id);
      if (layerName == null) {
        break missingId;
      }

      id = R.id.layer_switch_push;
      View layerSwitchPush = ViewBindings.findChildViewById(rootView, id);
      if (layerSwitchPush == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      RelativeLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.switch_push;
      SwitchButton switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a ConstraintLayout. By
      // this point all nine children are non-null, matching the @NonNull fields.
      return new CellWalletAccountBinding((ConstraintLayout) rootView, guideline, ivMore,
          ivWatchTag, layerName, layerSwitchPush, layoutSwitch, switchPush, tvAccountId,
          tvAccountName);
    }
    // getResourceName gives the full name, such as one ending in id/iv_watch_tag. Throwing instead
    // of returning null means callers never get a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
