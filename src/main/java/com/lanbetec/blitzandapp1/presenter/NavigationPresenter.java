/*
 * Forwards a home-navigation request to the attached EmptyView. The AppSettingsPresenter passed to
 * the constructor is not stored or used.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.EmptyView;
import com.lanbetec.blitzandapp1.interactor.AppSettingsPresenter;

public class NavigationPresenter extends ViewReference<EmptyView> {

    public NavigationPresenter(AppSettingsPresenter appSettingsService) {

    }

    public void openHome(){
        // There is no null check on getView() here, unlike the other presenters, so openHome must
        // only be called while a view is attached.
        getView().onNavigate();
    }

}
