/*
 * Gives typed access to the fragment_series_list layout: a ConsecutiveScrollerLayout root and a
 * RecyclerView with id rv_series. Only the root and this one child are exposed, and bind fails if
 * rv_series is missing.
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

public final class FragmentSeriesListBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final RecyclerView rvSeries;

  /**
   * Private; bind builds it only once rv_series has been found.
   */
  private FragmentSeriesListBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView rvSeries) {
    this.rootView = rootView;
    this.rvSeries = rvSeries;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_series;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      // A null result means no child has the id rv_series, and the block is left with id still set
      // to it.
      if (rvSeries == null) {
        break missingId;
      }

      // A root that is not a ConsecutiveScrollerLayout throws ClassCastException here, after the
      // child lookup has succeeded.
      return new FragmentSeriesListBinding((ConsecutiveScrollerLayout) rootView, rvSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
