/*
 * Binds a layout rooted at a LinearLayoutCompat to an ImageView, two LinearLayoutCompat containers
 * and four TextViews. The call path is inflate, then bind, then the private constructor. bind
 * resolves the children by ID in a fixed order and throws a NullPointerException naming the first
 * missing ID, so any instance it returns has every field set.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class DialogAssetTransformStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayoutCompat layerDesc;

  @NonNull
  public final LinearLayoutCompat layerTransformState;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescContent;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogAssetTransformStateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivState, @NonNull LinearLayoutCompat layerDesc,
      @NonNull LinearLayoutCompat layerTransformState, @NonNull TextView tvConfirm,
      @NonNull TextView tvDescContent, @NonNull TextView tvDescTitle, @NonNull TextView tvTitle) {
    // Plain assignments with no checks; bind guarantees each argument was found before calling
    // this.
    this.rootView = rootView;
    this.ivState = ivState;
    this.layerDesc = layerDesc;
    this.layerTransformState = layerTransformState;
    this.tvConfirm = tvConfirm;
    this.tvDescContent = tvDescContent;
    this.tvDescTitle = tvDescTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssetTransformStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetTransformStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind always receives the new root whether
    // or not it gets attached.
    View root = inflater.inflate(R.layout.dialog_asset_transform_state, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetTransformStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so a break leaves it on the absent view. For example, with
    // layer_desc missing, iv_state is found, id becomes R.id.layer_desc, the lookup returns null,
    // the block is left, and the message names ":id/layer_desc" while the later lookups never run.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layer_desc;
      LinearLayoutCompat layerDesc = ViewBindings.findChildViewById(rootView, id);
      if (layerDesc == null) {
        break missingId;
      }

      id = R.id.layer_transform_state;
      LinearLayoutCompat layerTransformState = ViewBindings.findChildViewById(rootView, id);
      if (layerTransformState == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc_content;
      TextView tvDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayoutCompat, and the TextView arguments must keep the constructor's order.
      return new DialogAssetTransformStateBinding((LinearLayoutCompat) rootView, ivState,
          layerDesc, layerTransformState, tvConfirm, tvDescContent, tvDescTitle, tvTitle);
    }
    // getResourceName gives the "package:type/entry" form of the last id set, which makes the
    // message point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
