/*
 * Binds the account-manage layout. inflate creates the tree from R.layout.activity_account_manage,
 * and bind fetches the title bar and two DcLineView rows by id, casting the root to
 * ConstraintLayout. Any absent view stops binding with a NullPointerException naming its id, so a
 * returned binding always holds non-null references to the root and all three children.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.DcLineView;
import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final DcLineView viewGiveUpAccount;

  @NonNull
  public final DcLineView viewModifyPhone;

  private ActivityAccountManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull DcLineView viewGiveUpAccount,
      @NonNull DcLineView viewModifyPhone) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewGiveUpAccount = viewGiveUpAccount;
    this.viewModifyPhone = viewModifyPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below; when it is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Checked first, so a layout missing every view reports title_bar.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_give_up_account;
      DcLineView viewGiveUpAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewGiveUpAccount == null) {
        break missingId;
      }

      id = R.id.view_modify_phone;
      DcLineView viewModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewModifyPhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAccountManageBinding((ConstraintLayout) rootView, titleBar,
          viewGiveUpAccount, viewModifyPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
