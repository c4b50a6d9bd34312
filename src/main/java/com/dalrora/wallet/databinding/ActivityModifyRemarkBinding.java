/*
 * Provides the activity_modify_remark layout's views: a LinearLayout root, the EditText
 * edtMarkName, a TitleBar and the text view tvConfirm. inflate creates the tree and delegates to
 * bind, which also works on a tree passed in directly. bind finds the three children by id in a
 * fixed order and throws on the first one missing. The references are set once in the private
 * constructor.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;

public final class ActivityModifyRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMarkName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  private ActivityModifyRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtMarkName, @NonNull TitleBar titleBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtMarkName = edtMarkName;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a parent shape the root's layout params without being
    // changed. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_modify_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyRemarkBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The order is edt_mark_name, title_bar, tv_confirm. If title_bar and tv_confirm are both
      // absent, the error names title_bar.
      id = R.id.edt_mark_name;
      EditText edtMarkName = ViewBindings.findChildViewById(rootView, id);
      if (edtMarkName == null) {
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

      // The cast runs after every child is found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityModifyRemarkBinding((LinearLayout) rootView, edtMarkName, titleBar,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
