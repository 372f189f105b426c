package com.lanbetec.blitzandapp1.presenter;

import android.location.Location;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.CinemaListView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.LocationRepository;
import com.lanbetec.blitzandapp1.interactor.MovieRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import java.util.ArrayList;
import java.util.List;

import n.m_2;

/**
 * Every callback first checks getView(), because responses can arrive after clearView().
 */
public class MemberPresenter extends ViewReference<CinemaListView> {
    private MovieRepository cinemaRepository;
    private LocationRepository locationRepository;
    private ProfileCache session;

    public MemberPresenter(MovieRepository cinemaRepository, LocationRepository locationRepository, ProfileCache session) {
        this.cinemaRepository = cinemaRepository;
        this.locationRepository = locationRepository;
        this.session = session;
    }

    /**
     * Clears both repositories, so pending loads stop after the view is released.
     */
    @Override
    public void clearView() {
        super.clearView();
        locationRepository.clearDisposables();
        cinemaRepository.clearDisposables();
    }

    public void loadNearbyCinemas(final Location location) {
        locationRepository.loadLocationFor(cinemasResponseResult -> {
            {
                if (getView() != null) {
                    if (cinemasResponseResult.b() == 200) {
                        if (cinemasResponseResult.a() != null)
                            getView().showNearbyCinemas(new ArrayList<>(cinemasResponseResult.a().getData()), location != null);
                    } else {
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(cinemasResponseResult.d().r(), cinemasResponseResult.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, cinemasResponseResult.b());
                    }
                }
            }
        }, throwable -> {
            if (getView() != null) {
                getView().showMessage(throwable.getMessage());
            }

        }, () -> {

        }, location);
    }

    public List<LocationResponse.LocationData> getLocations() {
        return locationRepository.getRecentLocations();
    }

    public void loadMovie(String movieCode) {
        cinemaRepository.loadMovie(new a<m_2<MovieResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void d(m_2<MovieResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        if (response.a() != null)
                            getView().showMovie(response.a().getData());
                    } else {
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.b());
                    }
                }

            }
        }, movieCode);

    }

    public void loadNowShowing() {
        cinemaRepository.loadMovieByAlias(new a<m_2<MovieResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void d(m_2<MovieResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        if (response.a() != null)
                            getView().showNowShowing(response.a().getData());
                    } else {
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.b());
                    }
                }
            }
        }, session.getProfile() != null ? session.getProfile().getMemberData().getMemberNo() : "");
    }

    public void updateMemberInfo(String email) {
        // A profile must be loaded: the member number is read before any request is made.
        String memberNo = session.getProfile().getMemberData().getMemberNo();
        cinemaRepository.loadConfirmBooking(new a<m_2<BaseResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void d(m_2<BaseResponse> response) {
                if (getView() != null) {
                    if (response.b() == 200) {
                        getView().showUpdateSuccess();
                    } else if (response.b() == 500) {
                        try {
                            String errorMessage = Utils.getErrorResponse(response.d().r(), response.f());
                            if(errorMessage.equals("Token has expired and can no longer be refreshed"))
                            {
                                getView().showTokenExpired();
                            }else{
                                getView().showError(errorMessage, response.b());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.b());
                    }
                }

            }
        }, memberNo, email);
    }

    /**
     * A profile must be loaded; the member number is read while building the call.
     */
    public void cancelTicket(String ticketNo) {
        cinemaRepository.loadSubmitForm(new a<m_2<BaseResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void d(m_2<BaseResponse> response) {
                // 500 is handled like updateMemberInfo: the expired-refresh text leads to
                // showTokenExpired(), and a parse failure shows nothing.
                if (getView() != null) {
                    if (response.b() == 200) {
                        getView().showCancelSuccess();
                    } else if(response.b() == 500)
                    {
                        try {
                            String errorMessage = Utils.getErrorResponse(response.d().r(), response.f());
                            if(errorMessage.equals("Token has expired and can no longer be refreshed"))
                            {
                                getView().showTokenExpired();
                            }else{
                                getView().showError(errorMessage, response.b());
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                    else {
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.d().r(), response.f());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.b());
                    }
                }

            }
        }, session.getProfile().getMemberData().getMemberNo(), ticketNo);
    }
}
