/*
 * Runs one config request per checkForUpdate call and reduces the returned name/value pairs to one
 * flag for the view. logout and the two login checks work directly on the profile and ticket
 * caches. Each request's Disposable joins the shared CompositeDisposable, which clearView empties,
 * and a response that arrives with no view attached is dropped.
 */
package com.lanbetec.blitzandapp1.base;

import android.content.Context;

import com.lanbetec.blitzandapp1.interactor.AppSettingsPresenter;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.booking.TicketCache;
import com.lanbetec.blitzandapp1.data.network.response.ConfigResponse;
import com.lanbetec.blitzandapp1.model.ConfigData;
import retrofit2.Response;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Presenter that checks the remote config for a forced app update and manages the stored session.
 */
public class UpdateCheckPresenter extends ViewReference<UpdateView> {

    /**
     * Holds the RxJava subscriptions; released in clearView().
     */
    CompositeDisposable disposables = new CompositeDisposable();

    private AppSettingsPresenter configService;
    private ProfileCache session;
    private TicketCache cache;

    public UpdateCheckPresenter(Context context, ProfileCache profileCache, TicketCache ticketCache, AppSettingsPresenter appSettingsPresenter) {
        this.session = profileCache;
        this.cache = ticketCache;
        this.configService = appSettingsPresenter;
    }

    @Override
    public void clearView() {
        // clear() rather than dispose() keeps the CompositeDisposable usable, so checkForUpdate
        // still works after a view attaches again; clearing first stops a pending request before
        // the view reference is released.
        disposables.clear();
        super.clearView();
    }

    public void checkForUpdate(final String version, String country) {
        disposables.add(configService.fetchConfig(new DisposableObserver<Response<ConfigResponse>>() {
            @Override
            public void onComplete() {}

            @Override
            public void onNext(Response<ConfigResponse> configResponse) {
                if (getView() != null) {
                    if (configResponse != null && configResponse.body() != null && configResponse.body().getData() != null) {
                        // An update is forced only when the server reports another version and flags it as mandatory
                        boolean latestVersion = false;
                        boolean forceUpdate = false;
                        // Example: app version "1.2.0" with latest_version_android "1.3.0" and
                        // is_forced_update_android "1" passes true, and with "0" passes false. Any
                        // mismatch counts, so a server value older than the app also sets
                        // latestVersion.
                        for (ConfigData configData: configResponse.body().getData()) {
                            if ("latest_version_android".equals(configData.getName()) && !configData.getValue().equals(version)) {
                                latestVersion = true;
                            } else if ("is_forced_update_android".equals(configData.getName())) {
                                if ("1".equals(configData.getValue())) {
                                    forceUpdate = true;
                                }
                            }
                        }
                        // Also called with false, so the view gets an answer on every usable
                        // response; onError is empty, so a failed request produces no call.
                        getView().showUpdateDialog(latestVersion && forceUpdate);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {}
        }));
    }

    public void logout() {
        session.clearAll();
        cache.clearAll();
    }

    /**
     * Checks only for a stored profile, while hasPendingSession checks only for a stored login
     * token, so the two can disagree.
     */
    public boolean isLoggedIn() {
        return session.loadProfile() != null;
    }

    public boolean hasPendingSession() {
        return session.loadLoginToken() != null;
    }
}
