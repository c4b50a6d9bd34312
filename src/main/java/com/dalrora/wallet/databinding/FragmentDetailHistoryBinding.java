/*
 * Gives typed access to the fragment_detail_history layout, a ConsecutiveScrollerLayout root with
 * one RecyclerView, rv. bind finds rv by id and passes the root in twice, so getRoot and
 * scrollLayout return the same view.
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

public final class FragmentDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the root itself, not a child with its own id.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  private FragmentDetailHistoryBinding(@NonNull ConsecutiveScrollerLayout rootView,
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
  public static FragmentDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the inflated root.
    View root = inflater.inflate(R.layout.fragment_detail_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after rv is found; a root of another class throws ClassCastException here.
      ConsecutiveScrollerLayout rootView_ = (ConsecutiveScrollerLayout) rootView;

      return new FragmentDetailHistoryBinding((ConsecutiveScrollerLayout) rootView, rv, rootView_);
    }
    // If rv is missing, the message names it in package:type/entry form, ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
