/*
 * Binds the add-wallet-hint layout, whose root is cast to LinearLayoutCompat, to a PAGView and two
 * TextViews found by id. inflate builds the tree from R.layout.activity_add_wallet_hint and hands
 * the root to bind. bind checks pag, then tv_import, then tv_jump, and the first missing one ends
 * binding with a NullPointerException carrying its resource name.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

import org.libpag.PAGView;

public final class ActivityAddWalletHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the view reference is held; nothing here loads or plays content in it.
   */
  @NonNull
  public final PAGView pag;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvJump;

  private ActivityAddWalletHintBinding(@NonNull LinearLayoutCompat rootView, @NonNull PAGView pag,
      @NonNull TextView tvImport, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.pag = pag;
    this.tvImport = tvImport;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWalletHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWalletHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_wallet_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWalletHintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.pag;
      PAGView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      return new ActivityAddWalletHintBinding((LinearLayoutCompat) rootView, pag, tvImport, tvJump);
    }
    // Reached only through a break, so id is the resource id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
