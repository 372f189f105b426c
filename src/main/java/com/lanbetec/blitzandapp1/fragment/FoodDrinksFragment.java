/*
 * Shows a vertical list of fixed food and drink entries, and picks which entries from an int
 * "type" that newInstance puts in the fragment arguments. initViews reads the type, then creates
 * the adapter over the items list, then fills that same list and notifies the adapter. The steps
 * must run in that order, because loadItems uses both the list and the adapter. Type 2 joins the
 * entries of types 0 and 1 under ids 7 to 12.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.FoodAndDrinkAdapter;
import com.lanbetec.blitzandapp1.base.BaseFragment;
import com.lanbetec.blitzandapp1.model.dummy.FoodDrinkModel;

import java.util.ArrayList;
import java.util.List;

public class FoodDrinksFragment extends BaseFragment {

    @BindView(R.id.rv_food_n_drink)
    RecyclerView recyclerView;

    private FoodAndDrinkAdapter adapter;
    private List<FoodDrinkModel> items;
    private int type;      // 0: popcorn and combos, 1: drinks, 2: both


    /**
     * If the bundle lacks the "type" key, the type falls back to 2. With no arguments bundle at
     * all, the field keeps its int default of 0, so the popcorn list shows.
     */
    private void readTypeArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 2);
        }
    }



    private void setupRecyclerView() {
        items = new ArrayList<>();
        adapter = new FoodAndDrinkAdapter(items);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void loadItems() {
        // Clearing first means a repeated call does not duplicate rows. A type other than 0, 1 or
        // 2 matches no case, so the list stays empty.
        items.clear();
        switch (type) {
            case 0:
                items.add(new FoodDrinkModel("1", "Couple Combo", "1 Large Salty Popcorn + 2 soft drinks", 65000));
                items.add(new FoodDrinkModel("2", "Jumbo Combo", "1 Large Salty Popcorn + 1 soft drinks", 62000));
                items.add(new FoodDrinkModel("3", "J. Mix Popcorn", "1 Large Salty Popcorn", 60000));
                break;

            case 1:
                items.add(new FoodDrinkModel("4", "Tea", "Normal tea", 65000));
                items.add(new FoodDrinkModel("5", "Soft Drink", "Normal soft drinks", 62000));
                items.add(new FoodDrinkModel("6", "Jumbo Soft Drink", "Jumbo sized soft drinks", 60000));
                break;

            case 2:
                items.add(new FoodDrinkModel("7", "Couple Combo", "1 Large Salty Popcorn + 2 soft drinks", 65000));
                items.add(new FoodDrinkModel("8", "Jumbo Combo", "1 Large Salty Popcorn + 1 soft drinks", 62000));
                items.add(new FoodDrinkModel("9", "J. Mix Popcorn", "1 Large Salty Popcorn", 60000));

                items.add(new FoodDrinkModel("10", "Tea", "Normal tea", 65000));
                items.add(new FoodDrinkModel("11", "Soft Drink", "Normal soft drinks", 62000));
                items.add(new FoodDrinkModel("12", "Jumbo Soft Drink", "Jumbo sized soft drinks", 60000));
                break;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The type goes in the arguments bundle rather than a field, so it survives when the system
     * re-creates the fragment.
     */
    public static FoodDrinksFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        FoodDrinksFragment fragment = new FoodDrinksFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_food_drink;
    }

    @Override
    public void initViews() {
        readTypeArgument();
        setupRecyclerView();
        loadItems();
    }

}
