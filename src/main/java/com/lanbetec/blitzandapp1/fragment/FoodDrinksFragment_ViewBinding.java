/*
 * Binds and unbinds FoodDrinksFragment's RecyclerView field. The constructor looks up
 * rv_food_n_drink in the given view through Butter Knife's findRequiredViewAsType and assigns it.
 * unbind nulls that field and the target, and throws IllegalStateException if called a second
 * time.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.blitzandapp1.R;

public class FoodDrinksFragment_ViewBinding implements Unbinder {
    private FoodDrinksFragment target;

    public FoodDrinksFragment_ViewBinding(FoodDrinksFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_food_n_drink, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FoodDrinksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
