/*
 * Holds direct references to the views of one cell_deal_dynamic cell: a ConstraintLayout with an
 * image, four copy icons, a more icon, four containers, four hint and four content texts, plus
 * date, name and state texts. inflate creates the tree and hands it to bind. bind resolves all
 * twenty-one child views by ID in a fixed order and passes them to the private constructor. All
 * fields are final and set once, so a binding reflects only the tree it was built from, and
 * binding a new root gives a new object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CellDealDynamicBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its concrete ConstraintLayout
   * type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivCopy1;

  @NonNull
  public final ImageView ivCopy2;

  @NonNull
  public final ImageView ivCopy3;
  @NonNull
  public final ImageView ivCopy4;
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayoutCompat layerContent;

  @NonNull
  public final LinearLayoutCompat layerContractAddress;

  @NonNull
  public final LinearLayoutCompat layerHash;

  @NonNull
  public final LinearLayoutCompat layerTransDesc;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Parameters are positional and many share a type, so bind must pass the views in exactly this
   * order. Swapping two TextViews, such as tvHint1 and tvContent1, still compiles but binds each
   * field to the other view.
   */
  private CellDealDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iv, @NonNull ImageView ivCopy1, @NonNull ImageView ivCopy2,
      @NonNull ImageView ivCopy3, @NonNull ImageView ivCopy4,@NonNull ImageView ivMore, @NonNull LinearLayoutCompat layerContent,
      @NonNull LinearLayoutCompat layerContractAddress, @NonNull LinearLayoutCompat layerHash,
      @NonNull LinearLayoutCompat layerTransDesc, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4, @NonNull TextView tvDate,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,@NonNull TextView tvHint4,
      @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCopy1 = ivCopy1;
    this.ivCopy2 = ivCopy2;
    this.ivCopy3 = ivCopy3;
    this.ivCopy4 = ivCopy4;
    this.ivMore = ivMore;
    this.layerContent = layerContent;
    this.layerContractAddress = layerContractAddress;
    this.layerHash = layerHash;
    this.layerTransDesc = layerTransDesc;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvDate = tvDate;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDealDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against,
    // and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDealDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the cell root itself rather than the parent,
    // which bind needs. Attaching, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_deal_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDealDynamicBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so the code after the labeled block can name whichever
    // view was not found.
    int id;
    // Each lookup breaks out on null, and the first absent view in this order ends the search. If
    // iv_copy3 and tv_state are both absent, only iv_copy3 is reported.
    missingId: {
      // Lookups search the root's descendants, not the root itself, so an ID set on the root
      // ConstraintLayout would not satisfy any of these checks.
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_copy1;
      ImageView ivCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy1 == null) {
        break missingId;
      }

      id = R.id.iv_copy2;
      ImageView ivCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy2 == null) {
        break missingId;
      }

      id = R.id.iv_copy3;
      ImageView ivCopy3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy3 == null) {
        break missingId;
      }

      id = R.id.iv_copy4;
      ImageView ivCopy4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy4 == null) {
        break missingId;
      }
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The containers are looked up as LinearLayoutCompat. If the layout declares another class
      // for one of them, the implicit cast on assignment throws ClassCastException instead of
      // breaking out.
      id = R.id.layer_content;
      LinearLayoutCompat layerContent = ViewBindings.findChildViewById(rootView, id);
      if (layerContent == null) {
        break missingId;
      }

      id = R.id.layer_contract_address;
      LinearLayoutCompat layerContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (layerContractAddress == null) {
        break missingId;
      }

      id = R.id.layer_hash;
      LinearLayoutCompat layerHash = ViewBindings.findChildViewById(rootView, id);
      if (layerHash == null) {
        break missingId;
      }

      id = R.id.layer_trans_desc;
      LinearLayoutCompat layerTransDesc = ViewBindings.findChildViewById(rootView, id);
      if (layerTransDesc == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint4;
      TextView tvHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint4 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
      // argument order mirrors the constructor's parameter list.
      return new CellDealDynamicBinding((ConstraintLayout) rootView, iv, ivCopy1, ivCopy2, ivCopy3, ivCopy4,ivMore,
          layerContent, layerContractAddress, layerHash, layerTransDesc, tvContent1, tvContent2,
              tvContent3, tvContent4, tvDate, tvHint1, tvHint2, tvHint3,tvHint4, tvName, tvState);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // for example one ending in id/tv_date when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
