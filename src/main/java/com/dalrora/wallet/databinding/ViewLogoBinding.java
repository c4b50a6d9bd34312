/*
 * View binding for the logo layout. inflate builds the layout and passes its root to bind, and
 * bind looks up seven ImageViews by ID and keeps them with the root in one object of final fields.
 * Calling bind directly on an already inflated view skips inflation. If any child is missing,
 * binding stops with a NullPointerException that names the first absent ID.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

/**
 * Binding for R.layout.view_logo: the logo parts as ImageViews. The root is a plain View, since
 * AppLogoView binds the view it inflated the layout into.
 */
public final class ViewLogoBinding implements ViewBinding {
  /**
   * getRoot returns this. It is typed as a plain View because bind accepts any root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftEar;

  @NonNull
  public final ImageView leftEye;

  @NonNull
  public final ImageView leftHand;

  @NonNull
  public final ImageView nose;

  @NonNull
  public final ImageView rightEar;

  @NonNull
  public final ImageView rightEye;

  @NonNull
  public final ImageView rightHand;

  private ViewLogoBinding(@NonNull View rootView, @NonNull ImageView leftEar, @NonNull ImageView leftEye, @NonNull ImageView leftHand, @NonNull ImageView nose, @NonNull ImageView rightEar, @NonNull ImageView rightEye, @NonNull ImageView rightHand) {
    this.rootView = rootView;
    this.leftEar = leftEar;
    this.leftEye = leftEye;
    this.leftHand = leftHand;
    this.nose = nose;
    this.rightEar = rightEar;
    this.rightEye = rightEye;
    this.rightHand = rightHand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ViewLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root itself
    // and not the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_logo, parent, false);
    // Attached by hand here. parent must be non-null when attachToParent is true, or this call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below, and only when
    // all seven views are found does the constructor run. Lookups go in the order shown, so if
    // both nose and right_eye are missing, the error names nose.
    missingId: {
      id = R.id.left_ear;
      ImageView leftEar = ViewBindings.findChildViewById(rootView, id);
      if (leftEar == null) {
        break missingId;
      }

      id = R.id.left_eye;
      ImageView leftEye = ViewBindings.findChildViewById(rootView, id);
      if (leftEye == null) {
        break missingId;
      }

      id = R.id.left_hand;
      ImageView leftHand = ViewBindings.findChildViewById(rootView, id);
      if (leftHand == null) {
        break missingId;
      }

      id = R.id.nose;
      ImageView nose = ViewBindings.findChildViewById(rootView, id);
      if (nose == null) {
        break missingId;
      }

      id = R.id.right_ear;
      ImageView rightEar = ViewBindings.findChildViewById(rootView, id);
      if (rightEar == null) {
        break missingId;
      }

      id = R.id.right_eye;
      ImageView rightEye = ViewBindings.findChildViewById(rootView, id);
      if (rightEye == null) {
        break missingId;
      }

      id = R.id.right_hand;
      ImageView rightHand = ViewBindings.findChildViewById(rootView, id);
      if (rightHand == null) {
        break missingId;
      }

      return new ViewLogoBinding(rootView, leftEar, leftEye, leftHand, nose, rightEar, rightEye, rightHand);
    }
    // getResourceName turns the int ID into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
