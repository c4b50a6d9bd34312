/*
 * Gives typed access to the fragment_home_asset layout: a ConsecutiveScrollerLayout root with a
 * RecyclerView child rv. Either inflate overload ends in bind, which requires rv and sets both the
 * private root and the public scrollLayout to the root view.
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

public final class FragmentHomeAssetBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Refers to the same view as getRoot; it is filled from the root, not by an id lookup.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  private FragmentHomeAssetBinding(@NonNull ConsecutiveScrollerLayout rootView,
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
  public static FragmentHomeAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAssetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv;
      // findChildViewById returns null when no child has this id, which leads to the exception
      // below.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      ConsecutiveScrollerLayout rootView_ = (ConsecutiveScrollerLayout) rootView;

      return new FragmentHomeAssetBinding((ConsecutiveScrollerLayout) rootView, rv, rootView_);
    }
    // The only id that can reach here is rv's, since it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
