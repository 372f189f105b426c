/*
 * Declares a presenter bound to a view of type Object through ViewReference. The class defines
 * only a constructor, which takes registration, profile, auth and token collaborators and has an
 * empty body.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.AuthPresenter;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;

public class BookingFormPresenter extends ViewReference<Object> {

    public BookingFormPresenter(RegisterInteractor quickRegisterRepository, ProfileCache session, ProfileService profileService, AuthPresenter presenter, TokenStore storage) {
    }
}
