/*
 * Gathers the views of the activity_import_wallet layout into one object: three EditTexts, two
 * ImageViews, ConstraintLayout and LinearLayoutCompat containers, a nested hint binding, a title
 * bar and nine TextViews. Both inflate overloads build the tree and pass its root to bind. bind
 * finds the twenty-three required views in a fixed order and only then calls the private
 * constructor. If any view is absent, bind throws an exception naming its id, so a binding that
 * reaches a caller has every field filled.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;

public final class ActivityImportWalletBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtKeyWord;

  @NonNull
  public final EditText edtWalletAddress;

  @NonNull
  public final EditText edtWalletRemark;

  /**
   * ivIcon and ivMore are plain ImageViews here, so only the base ImageView API is reachable
   * through them without a cast.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as ConstraintLayout, as is layerWalletAddress, whereas the other layer and ll fields are
   * LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout layerKeyWord;

  @NonNull
  public final LinearLayoutCompat layerPaste;

  @NonNull
  public final LinearLayoutCompat layerPasteWord;

  @NonNull
  public final ConstraintLayout layerWalletAddress;

  @NonNull
  public final LinearLayoutCompat layerWalletName;

  /**
   * Not a view: bind wraps the layer_warn_key view in a WidgetHintBinding and stores that result
   * instead of the view.
   */
  @NonNull
  public final WidgetHintBinding layerWarnKey;

  @NonNull
  public final LinearLayoutCompat llChooseLine;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopyContent;

  @NonNull
  public final TextView tvCopyWord;

  @NonNull
  public final TextView tvKeyHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvPasteWord;

  /**
   * The arguments are positional and many share a type (nine TextViews, five LinearLayoutCompats,
   * three EditTexts), so the call at the end of bind must list them in exactly this order; a swap
   * would compile but bind the wrong views to fields.
   */
  private ActivityImportWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtKeyWord, @NonNull EditText edtWalletAddress,
      @NonNull EditText edtWalletRemark, @NonNull ImageView ivIcon, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout layerKeyWord, @NonNull LinearLayoutCompat layerPaste,
      @NonNull LinearLayoutCompat layerPasteWord,
      @NonNull ConstraintLayout layerWalletAddress, @NonNull LinearLayoutCompat layerWalletName,
      @NonNull WidgetHintBinding layerWarnKey, @NonNull LinearLayoutCompat llChooseLine,
      @NonNull LinearLayoutCompat llContent, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddressHint, @NonNull TextView tvConfirm,
      @NonNull TextView tvCopyContent, @NonNull TextView tvCopyWord, @NonNull TextView tvKeyHint,
      @NonNull TextView tvName, @NonNull TextView tvNameHint, @NonNull TextView tvPaste,
      @NonNull TextView tvPasteWord) {
    this.rootView = rootView;
    this.edtKeyWord = edtKeyWord;
    this.edtWalletAddress = edtWalletAddress;
    this.edtWalletRemark = edtWalletRemark;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.layerKeyWord = layerKeyWord;
    this.layerPaste = layerPaste;
    this.layerPasteWord = layerPasteWord;
    this.layerWalletAddress = layerWalletAddress;
    this.layerWalletName = layerWalletName;
    this.layerWarnKey = layerWarnKey;
    this.llChooseLine = llChooseLine;
    this.llContent = llContent;
    this.titleBar = titleBar;
    this.tvAddressHint = tvAddressHint;
    this.tvConfirm = tvConfirm;
    this.tvCopyContent = tvCopyContent;
    this.tvCopyWord = tvCopyWord;
    this.tvKeyHint = tvKeyHint;
    this.tvName = tvName;
    this.tvNameHint = tvNameHint;
    this.tvPaste = tvPaste;
    this.tvPasteWord = tvPasteWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent, which the caller attaches wherever the screen
    // needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout root itself; the
    // parent, when given, only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_import_wallet, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails on this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportWalletBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow this fixed order and id is overwritten before each one, so after a
      // break it holds the first absent view; with both edt_wallet_address and tv_paste gone, the
      // break happens at edt_wallet_address and tv_paste is never searched.
      id = R.id.edt_key_word;
      EditText edtKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyWord == null) {
        break missingId;
      }

      id = R.id.edt_wallet_address;
      EditText edtWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletAddress == null) {
        break missingId;
      }

      id = R.id.edt_wallet_remark;
      EditText edtWalletRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletRemark == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layer_key_word;
      ConstraintLayout layerKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (layerKeyWord == null) {
        break missingId;
      }

      id = R.id.layer_paste;
      LinearLayoutCompat layerPaste = ViewBindings.findChildViewById(rootView, id);
      if (layerPaste == null) {
        break missingId;
      }

      id = R.id.layer_paste_word;
      LinearLayoutCompat layerPasteWord = ViewBindings.findChildViewById(rootView, id);
      if (layerPasteWord == null) {
        break missingId;
      }

      id = R.id.layer_wallet_address;
      ConstraintLayout layerWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (layerWalletAddress == null) {
        break missingId;
      }

      id = R.id.layer_wallet_name;
      LinearLayoutCompat layerWalletName = ViewBindings.findChildViewById(rootView, id);
      if (layerWalletName == null) {
        break missingId;
      }

      id = R.id.layer_warn_key;
      View layerWarnKey = ViewBindings.findChildViewById(rootView, id);
      if (layerWarnKey == null) {
        break missingId;
      }
      // Reached only once layerWarnKey is known to be non-null. The raw view is not kept, only the
      // WidgetHintBinding made from it, which bind later passes to the constructor in the
      // layerWarnKey slot.
      WidgetHintBinding binding_layerWarnKey = WidgetHintBinding.bind(layerWarnKey);

      id = R.id.ll_choose_line;
      LinearLayoutCompat llChooseLine = ViewBindings.findChildViewById(rootView, id);
      if (llChooseLine == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address_hint;
      TextView tvAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy_content;
      TextView tvCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_word;
      TextView tvCopyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWord == null) {
        break missingId;
      }

      id = R.id.tv_key_hint;
      TextView tvKeyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyHint == null) {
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

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-three views were found, so the
      // block's return runs and the code after the block does not execute.
      id = R.id.tv_paste_word;
      TextView tvPasteWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteWord == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is some other
      // type, an error distinct from the missing-view exception below.
      return new ActivityImportWalletBinding((ConstraintLayout) rootView, edtKeyWord,
          edtWalletAddress, edtWalletRemark, ivIcon, ivMore, layerKeyWord, layerPaste,
          layerPasteWord, layerWalletAddress, layerWalletName, binding_layerWarnKey, llChooseLine,
          llContent, titleBar, tvAddressHint, tvConfirm, tvCopyContent, tvCopyWord, tvKeyHint,
          tvName, tvNameHint, tvPaste, tvPasteWord);
    }
    // Runs only after a break; getResourceName maps the saved id to its package:id/name string, so
    // a missing tv_key_hint gives a message ending in id/tv_key_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
