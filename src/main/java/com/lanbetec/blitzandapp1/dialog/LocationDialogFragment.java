/*
 * Shows a full-screen list of locations passed in through the arguments. When one is tapped, it
 * saves the location's id in SettingsManager, posts a LocationHolder on the default EventBus,
 * notifies a LocationPicker host if one exists, and dismisses. newInstance stores the list and the
 * selectable flag in the argument bundle, initData reads them back, and setupAdapter passes both
 * to LocationAdapter. prepareViews injects SettingsManager, which the click handler needs.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.LocationAdapter;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.event.LocationHolder;
import com.lanbetec.blitzandapp1.model.SettingsManager;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocationDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;

    /**
     * Injected in prepareViews and used only when a location is tapped.
     */
    @Inject
    SettingsManager settingsManager;

    /**
     * Read from the "boolean" argument and passed to LocationAdapter; it stays false when there
     * are no arguments.
     */
    private boolean selectable;
    /**
     * Null when no arguments were set, which is why the click handler checks it before saving.
     */
    private List<LocationResponse.LocationData> locations;
    private LocationAdapter adapter;

    public LocationDialogFragment() { }

    private void setupAdapter() {
        adapter = new LocationAdapter(locations, selectable);
        // The lambda's adapter parameter hides the field, which is why the picker calls below use
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) ->{
            // The null and size check guards only the save and the post; the picker notification
            // and the dismiss still run.
            if (locations!=null && locations.size()>0){
                settingsManager.saveSelectedLocation(locations.get(position).getId());
                EventBus.getDefault().post(new LocationHolder(locations.get(position)));
            }

            // getContext() is tried before getParentFragment(). Without a LocationPicker, only the save and the post
            // happen.
            if (getContext()!=null && getContext() instanceof LocationPicker){
                ((LocationPicker) getContext()).onLocationSelected(this.adapter.getItem(position));
            }else if (getParentFragment()!=null && getParentFragment() instanceof LocationPicker){
                ((LocationPicker) getParentFragment()).onLocationSelected(this.adapter.getItem(position));
            }

            dismiss();
        });
        rvLocation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLocation.setAdapter(adapter);
    }

    /**
     * The list is stored under "parcelable" and the flag under "boolean", the same keys initData
     * reads back.
     */
    public static LocationDialogFragment newInstance(ArrayList<LocationResponse.LocationData> leaderBoards, boolean selectable) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("parcelable", leaderBoards);
        args.putBoolean("boolean",selectable);
        LocationDialogFragment fragment = new LocationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public void prepareViews() {
        // Injection must happen before any click, because the click handler calls settingsManager.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void initData() {
        setStyle(0, R.style.DefaultDialog_Fullscreen);
        Bundle b = getArguments();
        if (b!=null){
            locations = b.getParcelableArrayList("parcelable");
            selectable = b.getBoolean("boolean");
        }
    }

    @Override
    public void initViews() {
        setupAdapter();
    }

    @Override
    public void setupDialog(Dialog dialog) {
        if (dialog.getWindow()!=null && dialog.getWindow().getAttributes()!=null){
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    @OnClick void onClose(){
        dismiss();
    }

    public interface LocationPicker {
        void onLocationSelected(LocationResponse.LocationData l);
    }
}
