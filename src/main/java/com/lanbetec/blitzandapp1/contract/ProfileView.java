/*
 * Callbacks through which a presenter shows a loader and a loaded profile model.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;

public interface ProfileView extends BaseView {

    void showProfile(ProfileModel profileModel);

    void showLoading();
}
