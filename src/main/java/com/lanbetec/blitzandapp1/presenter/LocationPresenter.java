/*
 * Lists selectable locations and saves the chosen one as a tagged address on the member's profile.
 * loadLocations gives locationRepo three callbacks, for result, error and completion. The
 * repository also holds a stored list, which getCachedLocations reads and clearView empties.
 * updateAddress sends the member number, tag and location id through profileService and reports
 * success through onLocationSaved. Results reach the LocationListView only while getView() is
 * non-null.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.LocationListView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.interactor.LocationRepository;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Presenter untuk memilih lokasi ke dalam lokasi member
 */
public class LocationPresenter extends ViewReference<LocationListView> {

    private ProfileService profileService;
    private LocationRepository locationRepo;
    private ProfileCache profileCache;

    public LocationPresenter(ProfileService profileService,
                             LocationRepository locationRepo,
                             ProfileCache profileCache) {
        this.profileService = profileService;
        this.locationRepo = locationRepo;
        this.profileCache = profileCache;
    }

    @Override
    public void clearView() {
        super.clearView();
        this.locationRepo.clearLocations();
    }

    public List<LocationResponse.LocationData> getCachedLocations() {
        return this.locationRepo.getStoredLocations();
    }

    public void loadLocations() {
        // The first lambda handles any HTTP response, the second a transport error, and the third
        // completion, which does nothing. Unlike the save path, a 500 here is never treated as
        // session expiry; every non-200 code goes to showError.
        this.locationRepo.loadLocation((result) -> {
            if (this.getView() != null) {
                if (result.code() == 200) {
                    // A 200 with a null body() shows nothing.
                    if (result.body() != null) {
                        // The data is copied into a new ArrayList, so the view gets its own list
                        // rather than the response's.
                        this.getView().showLocations(new ArrayList<>(result.body().getData()));
                    }
                } else {
                    String msg = "";
                    try {
                        msg = Utils.getErrorResponse(result.errorBody().string(),
                                result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.getView().showError(msg, result.code());
                }
            }
        }, (error) -> {
            if (this.getView() != null) {
                this.getView().showMessage(error.getMessage());
            }
        }, () -> {
        });
    }

    public ProfileModel getProfile() {
        return this.profileCache.getProfile();
    }

    /**
     * Simpan lokasi ke dalam lokasi database member di server
     * @param location Lokasi yang disimpan
     */
    public void updateAddress(LocationResponse.LocationData location, String tag) {
        // Needs a cached profile with member data and a non-null location. Both the member number
        // and location.getId() are read synchronously as call arguments. The tag is passed through
        // unchanged.
        this.profileService.editAddress(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        // saved
                        getView().onLocationSaved();
                    } else if (response.code() == 500) {
                        try {
                            // A 500 whose extracted text equals the expired-token string calls
                            // onSessionExpired; any other 500 text is shown through showError. If
                            // extraction throws, only the stack trace is printed.
                            String errorMsg =
                                    Utils.getErrorResponse(response.errorBody().string(), response.message());

                            if (errorMsg.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }
                            else {
                                getView().showError(errorMsg, response.code());
                            }
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                    }
                    else {
                        // Other non-200 codes always reach showError, with an empty message when
                        // the error body cannot be read.
                        String errorMsg = "";
                        try {
                            errorMsg = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        getView().showError(errorMsg, response.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, this.profileCache.getProfile().getMemberData().getMemberNo(), tag,
                location.getId());
    }


}
