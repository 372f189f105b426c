/*
 * Keeps the cached member profile current and uploads a new avatar, reporting to a LoadingView.
 * loadProfile and the private refreshLogin both log in again through
 * profileService.loginWithMemberData. On a successful status each overwrites profileCache before
 * notifying the view, loadProfile through onProfileRefreshed and refreshLogin through
 * onLoginRefreshed. uploadProfilePicture sends the member's email and the file, and on a
 * successful status goes on to refreshLogin. The view therefore learns of the upload only after
 * the profile has been fetched again. getProfile reads the cache without any request.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.LoadingView;
import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.data.network.response.auth.LoginResponse;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.io.File;

import retrofit2.Response;

public class ProfilePresenter extends ViewReference<LoadingView> {

    private ProfileCache profileCache;
    private ProfileService profileService;

    public ProfilePresenter(RegisterInteractor auth,
                            ProfileCache profileCache,
                            ProfileService profileService) {
        this.profileCache = profileCache;
        this.profileService = profileService;
    }

    /**
     * Runs only after a successful avatar upload. It follows the same response rules as
     * loadProfile, but success ends in onLoginRefreshed instead of onProfileRefreshed.
     */
    private void refreshLogin() {
        profileService.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<LoginResponse> result) {
                if (getView() != null) {
                    if (result.code() == 200) {
                        LoginResponse response = result.body();
                        if (response != null) {
                            if (response.isStatus()) {
                                profileCache.setProfile(response.getResult());
                                getView().onLoginRefreshed();
                            } else {
                                String message =
                                        response.getMessage() == null ? "Internal Server Error" : response.getMessage();
                                getView().showMessage(message);
                            }
                        }
                    } else if (result.code() == 500) {
                        try {
                            String errorMsg =
                                    Utils.getErrorResponse(result.errorBody().string(), result.message());

                            if (errorMsg.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }
                            else {
                                getView().showError(errorMsg, result.code());
                            }
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                    } else {
                        String errorMsg = "";
                        try {
                            errorMsg = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        getView().showError(errorMsg, result.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mendapatkan data user
     */
    public ProfileModel getProfile() {
        // Returns the cached profile with no network call; this may be null when nothing is
        // cached.
        return this.profileCache.getProfile();
    }

    /**
     * Refresh profile dengan login kembali
     */
    public void loadProfile() {
		// Does nothing when no profile is cached: no request is made and no view callback fires.
		// The cached profile only serves as a presence check, since loginWithMemberData is given
		// nothing but the observer.
		ProfileModel profile = profileCache.getProfile();
		if (profile != null) {
			this.profileService.loginWithMemberData(new DisposableObserver<Response<LoginResponse>>() {

				@Override
				public void onError(Throwable e) {
					if (getView() != null) {
						getView().showMessage(e.getMessage());
					}
				}

				@Override
				public void onNext(Response<LoginResponse> result) {
					if (getView() != null) {
						if (result.code() == 200) {
							LoginResponse response = result.body();
							if (response != null) {
								// A true status replaces the cached profile before
								// onProfileRefreshed, so getProfile returns the fresh copy from
								// then on.
								if (response.isStatus()) {
									profileCache.setProfile(response.getResult());
									getView().onProfileRefreshed();
								} else {
									// A false status with a null message falls back to "Internal
									// Server Error"; a 200 with a null body triggers no callback.
									String message =
											response.getMessage() == null ? "Internal Server Error" : response.getMessage();
									getView().showMessage(message);
								}
							}
						} else if (result.code() == 500) {
							try {
								// Only an exact match with the expired-token text calls
								// onSessionExpired. Other 500 texts go to showError, and an
								// unreadable body leaves the view without a callback.
								String errorMsg =
										Utils.getErrorResponse(result.errorBody().string(), result.message());

								if (errorMsg.equals("Token has expired and can no longer be refreshed")) {
									getView().onSessionExpired();
								}
								else {
									getView().showError(errorMsg, result.code());
								}
							} catch (Exception t) {
								t.printStackTrace();
							}
						} else {
							// Other codes always reach showError. For example, a 401 with an
							// unreadable body gives showError("", 401).
							String errorMsg = "";
							try {
								errorMsg = Utils.getErrorResponse(result.errorBody().string(),
										result.message());
							} catch (Exception t) {
								t.printStackTrace();
							}
							getView().showError(errorMsg, result.code());
						}
					}
				}

				@Override
				public void onComplete() {

				}
			});
		}
    }

    /**
     * Upload avatar ke server
     * @param file File avatar
     */
    public void uploadProfilePicture(File file) {
        // Requires a cached profile with member data. The email is read synchronously as a call
        // argument, so with no cached profile the call throws before the upload starts.
        this.profileService.uploadPicture(new DisposableObserver<Response<ApiStatus>>() {

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<ApiStatus> apiStatusResult) {
                if (getView() != null) {
                    if (apiStatusResult.code() == 200) {
                        ApiStatus response = apiStatusResult.body();
                        if (response != null) {
                            // A true status does not notify the view directly. The outcome of
                            // refreshLogin (onLoginRefreshed, a message or an error) is the only
                            // feedback for a successful upload.
                            if (response.isStatus()) {
                                // refresh login
                                refreshLogin();
                            } else {
                                // Uses the same null-message fallback as the login paths.
                                String message =
                                        response.getMessage() == null ? "Internal Server Error" : response.getMessage();
                                getView().showMessage(message);
                            }
                        }
                    } else {
                        // There is no session-expiry branch here: every code() other than 200, 500
                        // included, goes to showError.
                        String errorMsg = "";
                        try {
                            errorMsg = Utils.getErrorResponse(apiStatusResult.errorBody().string(),
                                    apiStatusResult.message());
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        getView().showError(errorMsg, apiStatusResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, profileCache.getProfile().getMemberData().getEmail(), file);
    }

}
