/*
 * Binds one cell_deal_history cell: a ConstraintLayout with an image, three copy icons, a more
 * icon, three containers, three hint and three content texts, and date and name texts. inflate
 * builds the tree and always routes it through bind. bind resolves sixteen child views by ID in a
 * fixed order and fails with a NullPointerException naming the first ID it cannot find. The
 * numbered members run 1, 3, 4.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CellDealHistoryBinding implements ViewBinding {
    /**
     * Reached only through getRoot, which returns the ConstraintLayout type itself rather than
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView iv;

    @NonNull
    public final ImageView ivCopy1;

    @NonNull
    public final ImageView ivCopy3;

    @NonNull
    public final ImageView ivCopy4;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayoutCompat layerContent;

    @NonNull
    public final LinearLayoutCompat layerHash;

    @NonNull
    public final LinearLayoutCompat layerTransDesc;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvContent4;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHint1;
    @NonNull
    public final TextView tvHint3;

    @NonNull
    public final TextView tvHint4;

    @NonNull
    public final TextView tvName;


    /**
     * Arguments are positional and most share a type, so the call in bind must list the views in
     * this same order. A swap between two TextViews compiles but leaves each field pointing at the
     * other view.
     */
    private CellDealHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView iv, @NonNull ImageView ivCopy1, @NonNull ImageView ivCopy3,
            @NonNull ImageView ivCopy4, @NonNull ImageView ivMore, @NonNull LinearLayoutCompat layerContent,
            @NonNull LinearLayoutCompat layerHash,
            @NonNull LinearLayoutCompat layerTransDesc, @NonNull TextView tvContent1,
            @NonNull TextView tvContent3, @NonNull TextView tvContent4, @NonNull TextView tvDate,
            @NonNull TextView tvHint1, @NonNull TextView tvHint3, @NonNull TextView tvHint4,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivCopy1 = ivCopy1;
        this.ivCopy3 = ivCopy3;
        this.ivCopy4 = ivCopy4;
        this.ivMore = ivMore;
        this.layerContent = layerContent;
        this.layerHash = layerHash;
        this.layerTransDesc = layerTransDesc;
        this.tvContent1 = tvContent1;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvDate = tvDate;
        this.tvHint1 = tvHint1;
        this.tvHint3 = tvHint3;
        this.tvHint4 = tvHint4;
        this.tvName = tvName;
    }

    /**
     * Returns the same root on every call; the binding never replaces it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellDealHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout attributes
        // against, and the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellDealHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the cell root itself, which bind needs.
        // Attaching, when asked for, is done by addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.cell_deal_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellDealHistoryBinding bind(@NonNull View rootView) {
        // id keeps the ID of the lookup in progress, so after a break the code below can name it.
        int id;
        // A labeled block stands in for a chain of nested ifs: any null lookup breaks straight to
        // the error path, and only a full set of sixteen views reaches the constructor.
        missingId:
        {
            // Searches only the root's descendants, so the root's own ID never matches.
            id = R.id.iv;
            ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_copy1;
            ImageView ivCopy1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy1 == null) {
                break missingId;
            }

            // If iv_copy1 is found but iv_copy3 is not, id is left at R.id.iv_copy3 and the
            // message names that view.
            id = R.id.iv_copy3;
            ImageView ivCopy3 = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy3 == null) {
                break missingId;
            }

            id = R.id.iv_copy4;
            ImageView ivCopy4 = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy4 == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // The containers are looked up as LinearLayoutCompat. If the layout declares another
            // class for one of them, the implicit cast on assignment throws ClassCastException
            // instead of breaking out.
            id = R.id.layer_content;
            LinearLayoutCompat layerContent = ViewBindings.findChildViewById(rootView, id);
            if (layerContent == null) {
                break missingId;
            }

            id = R.id.layer_hash;
            LinearLayoutCompat layerHash = ViewBindings.findChildViewById(rootView, id);
            if (layerHash == null) {
                break missingId;
            }

            id = R.id.layer_trans_desc;
            LinearLayoutCompat layerTransDesc = ViewBindings.findChildViewById(rootView, id);
            if (layerTransDesc == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content3;
            TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tv_content4;
            TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent4 == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_hint1;
            TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHint1 == null) {
                break missingId;
            }

            id = R.id.tv_hint3;
            TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
            if (tvHint3 == null) {
                break missingId;
            }

            id = R.id.tv_hint4;
            TextView tvHint4 = ViewBindings.findChildViewById(rootView, id);
            if (tvHint4 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new CellDealHistoryBinding((ConstraintLayout) rootView, iv, ivCopy1, ivCopy3,
                    ivCopy4, ivMore,layerContent
                    , layerHash, layerTransDesc, tvContent1, tvContent3,
                    tvContent4, tvDate, tvHint1, tvHint3, tvHint4, tvName);
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/tv_name if that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
