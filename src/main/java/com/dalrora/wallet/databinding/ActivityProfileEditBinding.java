/*
 * Binds the activity_profile_edit layout, rooted in a LinearLayoutCompat, to thirteen typed child
 * fields. Callers either inflate the layout through one of the inflate overloads, which end in
 * bind, or call bind directly on a tree inflated elsewhere. bind resolves the ids one at a time
 * and stops at the first missing one. A returned binding therefore has every field set, while a
 * failed bind reports a single id in a NullPointerException.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds references only and never reads or changes the views, so all behavior is set up by whoever
 * uses the fields.
 */
public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final ConstraintLayout layoutUserBio;

  @NonNull
  public final ConstraintLayout modifyAvatarBtn;

  @NonNull
  public final ImageView modifyAvatarIv;

  @NonNull
  public final TextView modifyAvatarTv;

  @NonNull
  public final ConstraintLayout modifyNameBtn;

  @NonNull
  public final AppCompatImageView modifyNameIv;

  @NonNull
  public final TextView modifyNameTv;

  @NonNull
  public final TextView nameTv;

  /**
   * TitleBar comes from the uikit widget package; like the other views it is required, so a layout
   * without title_bar cannot be bound.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleUserBio;

  /**
   * bind requires the tv_bio view to be an AppCompatEditText or a subclass; a plain TextView there
   * fails with ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatEditText tvBio;

  @NonNull
  public final TextView tvSave;

  private ActivityProfileEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView avatarIv, @NonNull ConstraintLayout layoutUserBio,
      @NonNull ConstraintLayout modifyAvatarBtn, @NonNull ImageView modifyAvatarIv,
      @NonNull TextView modifyAvatarTv, @NonNull ConstraintLayout modifyNameBtn,
      @NonNull AppCompatImageView modifyNameIv, @NonNull TextView modifyNameTv,
      @NonNull TextView nameTv, @NonNull TitleBar titleBar, @NonNull TextView titleUserBio,
      @NonNull AppCompatEditText tvBio, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.layoutUserBio = layoutUserBio;
    this.modifyAvatarBtn = modifyAvatarBtn;
    this.modifyAvatarIv = modifyAvatarIv;
    this.modifyAvatarTv = modifyAvatarTv;
    this.modifyNameBtn = modifyNameBtn;
    this.modifyNameIv = modifyNameIv;
    this.modifyNameTv = modifyNameTv;
    this.nameTv = nameTv;
    this.titleBar = titleBar;
    this.titleUserBio = titleUserBio;
    this.tvBio = tvBio;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still yields params suited to that parent,
    // and the same bind call follows whether or not addView runs.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Thirteen checks run in field order. If modify_name_iv and tv_save are both missing, the
    // exception names only modify_name_iv, and tv_save is reported on a later run once that is
    // fixed.
    missingId: {
      id = R.id.avatar_iv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.layout_user_bio;
      ConstraintLayout layoutUserBio = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserBio == null) {
        break missingId;
      }

      id = R.id.modify_avatar_btn;
      ConstraintLayout modifyAvatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyAvatarBtn == null) {
        break missingId;
      }

      id = R.id.modify_avatar_iv;
      ImageView modifyAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (modifyAvatarIv == null) {
        break missingId;
      }

      id = R.id.modify_avatar_tv;
      TextView modifyAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyAvatarTv == null) {
        break missingId;
      }

      id = R.id.modify_name_btn;
      ConstraintLayout modifyNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyNameBtn == null) {
        break missingId;
      }

      id = R.id.modify_name_iv;
      AppCompatImageView modifyNameIv = ViewBindings.findChildViewById(rootView, id);
      if (modifyNameIv == null) {
        break missingId;
      }

      id = R.id.modify_name_tv;
      TextView modifyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyNameTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_user_bio;
      TextView titleUserBio = ViewBindings.findChildViewById(rootView, id);
      if (titleUserBio == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      AppCompatEditText tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached with all thirteen views non-null; the LinearLayoutCompat cast throws if the
      // root has another type.
      return new ActivityProfileEditBinding((LinearLayoutCompat) rootView, avatarIv, layoutUserBio,
          modifyAvatarBtn, modifyAvatarIv, modifyAvatarTv, modifyNameBtn, modifyNameIv,
          modifyNameTv, nameTv, titleBar, titleUserBio, tvBio, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though no null was dereferenced; callers catching it
    // get the full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
