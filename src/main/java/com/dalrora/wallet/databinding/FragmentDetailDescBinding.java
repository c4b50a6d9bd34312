/*
 * Gives typed access to the fragment_detail_desc layout: a ConsecutiveScrollerLayout root holding
 * a RecyclerView with id rv. The root is exposed twice, through getRoot and the scrollLayout
 * field, and bind sets both to the same object.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public final class FragmentDetailDescBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Same object as the private root field; bind does not look it up by id.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  private FragmentDetailDescBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView rv, @NonNull ConsecutiveScrollerLayout scrollLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so the inflater
    // returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_detail_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailDescBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv;
      // Only one child is required, so when the block is left id can only be rv's.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      ConsecutiveScrollerLayout rootView_ = (ConsecutiveScrollerLayout) rootView;

      // Both casts act on the same root; if it is not a ConsecutiveScrollerLayout, the first cast
      // throws ClassCastException.
      return new FragmentDetailDescBinding((ConsecutiveScrollerLayout) rootView, rv, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
