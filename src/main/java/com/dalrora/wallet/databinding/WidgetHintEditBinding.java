/*
 * View binding for the hint edit widget. inflate builds the layout and passes its root to bind,
 * which finds the EditText and the prompt TextView by ID and keeps them with the root. Binding
 * stops with a NullPointerException naming the first ID it cannot find.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

/**
 * Binding for R.layout.widget_hint_edit: a LinearLayoutCompat root with a prompt and an EditText.
 */
public final class WidgetHintEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final TextView tvPrompt;

  private WidgetHintEditBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText edt, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.edt = edt;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHintEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHintEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_hint_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHintEditBinding bind(@NonNull View rootView) {
    int id;
    // If edt and tv_prompt are both missing, the break at edt comes first, so the error names edt.
    missingId: {
      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root throws a
      // ClassCastException.
      return new WidgetHintEditBinding((LinearLayoutCompat) rootView, edt, tvPrompt);
    }
    // Converts the int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
