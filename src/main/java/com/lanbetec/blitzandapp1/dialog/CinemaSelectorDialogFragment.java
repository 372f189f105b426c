/*
 * A full-screen dialog that lists cinemas for the user to pick from. The chosen cinema is
 * broadcast on the default EventBus. newInstance stores three cinema lists and a header flag in
 * the arguments. initData reads them back and builds groupItems through populateGroups. initViews
 * then hands groupItems to a CinemaSearchAdapter and expands every group. The result is up to
 * three groups, in this order: favourites, nearby, and all cinemas.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.CinemaSearchAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.event.CinemaHolder;
import com.lanbetec.blitzandapp1.model.CinemaGroup;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CinemaSelectorDialogFragment extends BaseDialogFragment {
    /**
     * Read from the "boolean" argument and passed straight to the adapter constructor. It stays
     * false when there are no arguments.
     */
    private boolean showHeaders = false;
    /**
     * The flat list the adapter displays. It holds CinemaGroup entries, and their CinemaModel
     * children are added through addSubItem. It is created only inside populateGroups, which
     * setupAdapter relies on having run first.
     */
    private List<MultiItemEntity> groupItems;
    private CinemaSearchAdapter cinemaAdapter;

    @BindView(R.id.rv_selector)
    RecyclerView rvSelector;

    /**
     * Each list is stored under a fixed key ("parcelable", "parcelable2", "parcelable3"). initData
     * must read these same keys back, so renaming one here silently drops that group.
     */
    public static CinemaSelectorDialogFragment newInstance(ArrayList<CinemaModel> cinemas,
                                                           ArrayList<CinemaModel> nearbyCinemas,
                                                           ArrayList<CinemaModel> favoriteCinemas,
                                                           boolean showHeaders){
        Bundle args = new Bundle();
        args.putParcelableArrayList("parcelable", cinemas);
        args.putParcelableArrayList("parcelable2", nearbyCinemas);
        args.putParcelableArrayList("parcelable3", favoriteCinemas);
        args.putBoolean("boolean", showHeaders);
        CinemaSelectorDialogFragment fragment = new CinemaSelectorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_selector;
    }

    @Override
    public void initData() {
        setStyle(STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
        Bundle args = getArguments();
        // Without arguments, neither showHeaders nor groupItems is touched.
        if (args != null){
            showHeaders = args.getBoolean("boolean");
            populateGroups(args.getParcelableArrayList("parcelable"),
                    args.getParcelableArrayList("parcelable2"),
                    args.getParcelableArrayList("parcelable3"));
        }

    }

    @Override
    public void initViews() {
        setupAdapter();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        // Sets the slide animation on the window attributes the dialog already holds. Nothing
        // happens if the window or its attributes are null.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null){
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.windowAnimations = R.style.SlideAnimation;
        }

    }

    @OnClick
    void onClose(){
        dismiss();
    }

    private void setupAdapter(){
        cinemaAdapter = new CinemaSearchAdapter(groupItems, showHeaders);
        // Only rows whose view type is 1 post the "change" event. The event is posted before dismiss()
        // is called.
        cinemaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // view type 1 is a cinema row, group headers are ignored
            if (cinemaAdapter.getItemViewType(position) == 1){
                EventBus.getDefault().post(new CinemaHolder("change",
                        (CinemaModel) cinemaAdapter.getItem(position)));
                dismiss();
            }
        });
        rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelector.setAdapter(cinemaAdapter);
        // Expands every group so the cinema rows appear under their headers without a tap.
        cinemaAdapter.expandAll();
    }

    /**
     * Favourites are capped at 2, and nearby gets whatever is left of 5. For example, with 3
     * favourites and 10 nearby cinemas, favGroup keeps the first 2, maxNearby becomes 5 - 2 = 3,
     * and nearGroup keeps the first 3. With 1 favourite, nearby keeps 4.
     */
    private void populateGroups(ArrayList<CinemaModel> cinemas,
                                ArrayList<CinemaModel> nearbyCinemas,
                                ArrayList<CinemaModel> favoriteCinemas){
        if (groupItems == null)
            groupItems = new ArrayList<>();
        // Clearing first means a repeated call rebuilds the groups instead of adding a second copy
        // of each.
        groupItems.clear();
        int maxFavs = 2;
        int maxNearby = 5;
        // Created outside the favourites check because the nearby limit below reads its size even
        // when no favourites were given.
        CinemaGroup favGroup = new CinemaGroup(getResources().getString(R.string.favorite_cinemas));
        if (favoriteCinemas != null && favoriteCinemas.size() > 0){
            for (CinemaModel cm : favoriteCinemas){
                // The size is checked before adding, so the loop stops once 2 items are in the
                // group.
                if (favGroup.getSubItems() != null && favGroup.getSubItems().size() >= maxFavs){
                    break;
                }
                favGroup.addSubItem(cm);
            }
            // The favourites group is added only when the favourites list is non-empty.
            groupItems.add(favGroup);
        }
        if (nearbyCinemas != null && nearbyCinemas.size() > 0){
            CinemaGroup nearGroup = new CinemaGroup(getResources().getString(R.string.nearby));
            // Subtracts however many favourites were actually kept, so the two capped groups
            // together stay within 5 rows.
            if (favGroup.getSubItems() != null){
                maxNearby -= favGroup.getSubItems().size();
            }
            for (CinemaModel cm : nearbyCinemas){

                if (nearGroup.getSubItems() != null && nearGroup.getSubItems().size() >= maxNearby){
                    break;
                }
                nearGroup.addSubItem(cm);
            }
            groupItems.add(nearGroup);
        }
        // The all-cinemas group has no cap and takes every entry, in the given order.
        if (cinemas != null && cinemas.size() > 0){
            CinemaGroup group = new CinemaGroup(getResources().getString(R.string.all_cinemas));
            for (CinemaModel cm : cinemas){
                group.addSubItem(cm);
            }
            groupItems.add(group);
        }


    }

}
