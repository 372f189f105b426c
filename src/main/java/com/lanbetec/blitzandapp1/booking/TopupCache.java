/*
 * Holds the top-up amount list only in memory, and the top-up data both in memory and in the
 * "pref_tu" group under "tu_data". The data is read from storage when accessed while its field is
 * null, and setTopupData writes it straight back.
 */
package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import com.lanbetec.blitzandapp1.base.BasePrefStore;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupData;
import com.lanbetec.blitzandapp1.model.TopupModel;

import java.util.List;
import com.google.gson.Gson;

public class TopupCache extends BasePrefStore {
    private List<TopupModel> topups;
    private TopupData topupData;

    public TopupCache(Context context, Gson preferenceStore) {
        super(context, preferenceStore);
    }

    /**
     * Memory only: null until setTopups runs on this instance.
     */
    public List<TopupModel> getTopups() {
        return topups;
    }

    public TopupData getTopupData() {
        if (topupData == null) {
            loadTopupData();
        }

        return topupData;
    }

    public void loadTopupData() {
        topupData = getData("tu_data", TopupData.class);
    }

    public void saveTopupData() {
        saveData("tu_data", topupData);
    }

    /**
     * Not written to storage, unlike setTopupData.
     */
    public void setTopups(List<TopupModel> topups) {
        this.topups = topups;
    }

    public void setTopupData(TopupData topupData) {
        this.topupData = topupData;

        saveTopupData();
    }

    @Override
    public String getPreferencesGroup() {
        return "pref_tu";
    }

    /**
     * The top-up amounts under the name the top-up screen's presenter reads them by.
     */
    public List<TopupModel> getItems() {
        return getTopups();
    }
}
