/*
 * Binds a scrollable layout rooted at a NestedScrollView to the views a caller fills in and reads:
 * two EditText inputs, images, container layouts and a long run of TextViews. Either inflate
 * overload builds the view tree and passes its root to bind, and bind can also be called directly
 * on an existing tree. bind resolves each required child by ID in a fixed order and builds the
 * object only if none is missing; otherwise it throws with the name of the first absent ID. The
 * root doubles as the scrollParent field, so the same view is reachable through both getRoot and
 * scrollParent.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogAssetStartTransfromBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtInputWord;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ShapeableImageView ivImg;

  /**
   * Typed FrameLayout, so it can hold children and cannot be given text like the TextView fields.
   */
  @NonNull
  public final FrameLayout laterTvNext;

  @NonNull
  public final LinearLayoutCompat layerPaste;

  @NonNull
  public final LinearLayout layerRuleBottom;

  @NonNull
  public final LinearLayout layerRuleMid;

  @NonNull
  public final LinearLayout layerThirdTransfer;

  @NonNull
  public final ConstraintLayout layerTitle;

  @NonNull
  public final LinearLayoutCompat llAddressEdit;

  @NonNull
  public final LinearLayoutCompat llAssetMsg;

  /**
   * Not found by ID but taken from the root itself in bind; a layout whose root is not a
   * NestedScrollView makes that cast fail.
   */
  @NonNull
  public final NestedScrollView scrollParent;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvBindHint;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvCopyContent;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransferAddress;

  private DialogAssetStartTransfromBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtAddress, @NonNull EditText edtInputWord, @NonNull ImageView ivClose,
      @NonNull ImageView ivHint, @NonNull ShapeableImageView ivImg,
      @NonNull FrameLayout laterTvNext, @NonNull LinearLayoutCompat layerPaste,
      @NonNull LinearLayout layerRuleBottom, @NonNull LinearLayout layerRuleMid,
      @NonNull LinearLayout layerThirdTransfer, @NonNull ConstraintLayout layerTitle,
      @NonNull LinearLayoutCompat llAddressEdit, @NonNull LinearLayoutCompat llAssetMsg,
      @NonNull NestedScrollView scrollParent, @NonNull TextView tvAssetName,
      @NonNull TextView tvBindHint, @NonNull TextView tvBindPhone,
      @NonNull TextView tvContractAddress, @NonNull TextView tvCopyContent,
      @NonNull TextView tvCountDown, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvNameHint, @NonNull TextView tvNext, @NonNull TextView tvPaste,
      @NonNull TextView tvTitle, @NonNull TextView tvTransferAddress) {
    // Only assigns references; no check happens here, so the non-null promise of every field rests
    // on bind being the sole caller.
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtInputWord = edtInputWord;
    this.ivClose = ivClose;
    this.ivHint = ivHint;
    this.ivImg = ivImg;
    this.laterTvNext = laterTvNext;
    this.layerPaste = layerPaste;
    this.layerRuleBottom = layerRuleBottom;
    this.layerRuleMid = layerRuleMid;
    this.layerThirdTransfer = layerThirdTransfer;
    this.layerTitle = layerTitle;
    this.llAddressEdit = llAddressEdit;
    this.llAssetMsg = llAssetMsg;
    this.scrollParent = scrollParent;
    this.tvAssetName = tvAssetName;
    this.tvBindHint = tvBindHint;
    this.tvBindPhone = tvBindPhone;
    this.tvContractAddress = tvContractAddress;
    this.tvCopyContent = tvCopyContent;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.tvNext = tvNext;
    this.tvPaste = tvPaste;
    this.tvTitle = tvTitle;
    this.tvTransferAddress = tvTransferAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssetStartTransfromBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetStartTransfromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the new NestedScrollView root,
    // which bind needs for its casts.
    View root = inflater.inflate(R.layout.dialog_asset_start_transfrom, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetStartTransfromBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its ID into id, so breaking out at any point leaves id on the view
    // that was missing, and the lookups after it never run.
    missingId: {
      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_input_word;
      EditText edtInputWord = ViewBindings.findChildViewById(rootView, id);
      if (edtInputWord == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.later_tv_next;
      FrameLayout laterTvNext = ViewBindings.findChildViewById(rootView, id);
      if (laterTvNext == null) {
        break missingId;
      }

      id = R.id.layer_paste;
      LinearLayoutCompat layerPaste = ViewBindings.findChildViewById(rootView, id);
      if (layerPaste == null) {
        break missingId;
      }

      id = R.id.layer_rule_bottom;
      LinearLayout layerRuleBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerRuleBottom == null) {
        break missingId;
      }

      id = R.id.layer_rule_mid;
      LinearLayout layerRuleMid = ViewBindings.findChildViewById(rootView, id);
      if (layerRuleMid == null) {
        break missingId;
      }

      id = R.id.layer_third_transfer;
      LinearLayout layerThirdTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layerThirdTransfer == null) {
        break missingId;
      }

      id = R.id.layer_title;
      ConstraintLayout layerTitle = ViewBindings.findChildViewById(rootView, id);
      if (layerTitle == null) {
        break missingId;
      }

      id = R.id.ll_address_edit;
      LinearLayoutCompat llAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEdit == null) {
        break missingId;
      }

      id = R.id.ll_asset_msg;
      LinearLayoutCompat llAssetMsg = ViewBindings.findChildViewById(rootView, id);
      if (llAssetMsg == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by a cast
      // instead of a lookup; id is not updated because this step cannot yield null, only a
      // ClassCastException.
      NestedScrollView scrollParent = (NestedScrollView) rootView;

      id = R.id.tv_asset_name;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_bind_hint;
      TextView tvBindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindHint == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_copy_content;
      TextView tvCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyContent == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If this view is the only one absent, every earlier lookup succeeds, id holds
      // R.id.tv_transfer_address at the break, and the message ends in ":id/tv_transfer_address".
      id = R.id.tv_transfer_address;
      TextView tvTransferAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAddress == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours are
      // TextViews, so swapping two would compile yet bind each field to the other's view.
      return new DialogAssetStartTransfromBinding((NestedScrollView) rootView, edtAddress,
          edtInputWord, ivClose, ivHint, ivImg, laterTvNext, layerPaste, layerRuleBottom,
          layerRuleMid, layerThirdTransfer, layerTitle, llAddressEdit, llAssetMsg, scrollParent,
          tvAssetName, tvBindHint, tvBindPhone, tvContractAddress, tvCopyContent, tvCountDown,
          tvDesc, tvName, tvNameHint, tvNext, tvPaste, tvTitle, tvTransferAddress);
    }
    // id here is whichever value the last break left, and the name is resolved through rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
