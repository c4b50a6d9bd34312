// Stand-in for heyalex BottomDrawer's BottomDrawerFragment (com.github.heyalex.bottomdrawer, not
// served): a DialogFragment shown at the bottom, full width, on a background with rounded top corners.
package com.github.heyalex.bottomdrawer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Unlike the library's drawer, this class has no drag handling: the dialog can't be swiped down or
 * expanded, only shown at the bottom and dismissed.
 */
public class BottomDrawerFragment extends DialogFragment {
    private final GradientDrawable background = new GradientDrawable();

    public BottomDrawerFragment() {
        background.setColor(Color.WHITE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(background);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void changeBackgroundColor(int color) {
        background.setColor(color);
    }

    public void changeCornerRadius(float radius) {
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f});
    }

    // the one caller passes a whole number of pixels (SizeUtils.dp2px)
    public void changeCornerRadius(int radius) {
        changeCornerRadius((float) radius);
    }
}
