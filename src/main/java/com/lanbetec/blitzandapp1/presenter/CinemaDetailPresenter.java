package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.CinemaSelectView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemaDetailResponse;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.k.a;
import g.b.k.b_2;

import n.m_2;

/**
 * Loads cinema details, submits a booking and saves a cinema preference for the cached member.
 * Each handler reports to the view only while one is attached.
 */
public class CinemaDetailPresenter extends ViewReference<CinemaSelectView> {
    private CinemaRepository cinemaRepository;
    a disposables = new a();
    ProfileCache userSession;

    public CinemaDetailPresenter(CinemaRepository cinemaRepository, ProfileCache userSession) {
        this.cinemaRepository = cinemaRepository;
        this.userSession = userSession;
    }

    @Override
    public void clearView() {
        // Only what was added to disposables is covered here. Requests from saveCinemaPreference
        // are not added.
        disposables.d();
        super.clearView();
    }

    /**
     * Unlike the other methods, this one tolerates a missing profile or member data. In that case
     * password stays null and is passed to fetchCinemaDetail as it is.
     */
    public void loadCinemaDetails(String cinemaId, String formatName, String cinemaCode) {
        String password = null;
        if (userSession.getProfile() != null) {
            if (userSession.getProfile().getMemberData() != null) {
                password = userSession.getProfile().getMemberData().getMemberNo();
            }
        }

        g.b.e_2<m_2<CinemaDetailResponse>> observable = cinemaRepository.fetchCinemaDetail(password, cinemaId, formatName, cinemaCode)
                .C(g.b.q.a.b()).r(g.b.j.c.a.a());
        g.b.o.a<m_2<CinemaDetailResponse>> observer = new g.b.o.a<m_2<CinemaDetailResponse>>() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void c(Throwable e) {
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void d(m_2<CinemaDetailResponse> cinemaDetailModelResult) {
                        if (getView() != null) {
                            if (cinemaDetailModelResult.b() == 200) {
                                // A 200 with a null a() shows nothing and reports no error.
                                if (cinemaDetailModelResult.a() != null) {
                                    getView().showCinemaDetail(cinemaDetailModelResult.a().getData());
                                }
                            } else {
                                if (cinemaDetailModelResult.b() == 500) {
                                    try {
                                        String message = Utils.getErrorResponse(cinemaDetailModelResult.d().r(), cinemaDetailModelResult.f());
                                        // The token-expiry check is an exact string match. Other
                                        // 500 messages go to showErrorResponse, and an exception
                                        // while parsing is only printed, so the view gets nothing.
                                        if (message.equals("Token has expired and can no longer be refreshed")) {
                                            getView().onTokenExpired();
                                        } else {
                                            getView().showErrorResponse(message, cinemaDetailModelResult.b());
                                        }
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                } else {
                                    // For codes other than 200 and 500, the view is still told,
                                    // with "" if the error body cannot be read.
                                    String message = "";
                                    try {
                                        message = Utils.getErrorResponse(cinemaDetailModelResult.d().r(), cinemaDetailModelResult.f());
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                    getView().showErrorResponse(message, cinemaDetailModelResult.b());
                                }
                            }
                        }
                    }
                };
        observable.D(observer);
        // The same observer is passed to D and then added to disposables. The cast throws
        // ClassCastException if the observer's class does not implement b_2.
        disposables.c((b_2) observer);
    }

    /**
     * memberId comes from the caller, while the member number is read from the cache and passed as
     * password. Both go to loadCinemaStatus. A missing profile or member data throws
     * NullPointerException before the request.
     */
    public void submitBooking(String memberId) {
        String password = userSession.getProfile().getMemberData().getMemberNo();
        g.b.o.a<m_2<BaseResponse>> observer = new g.b.o.a<m_2<BaseResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void d(m_2<BaseResponse> confirmationResponse) {
                if (getView() != null) {
                    if (confirmationResponse.b() == 200) {
                        // Only a non-null body is required. Its contents, including any status
                        // code inside it, are not checked before onBookingSubmitted.
                        if (confirmationResponse.a() != null) {
                            getView().onBookingSubmitted();
                        }
                    } else {
                        if (confirmationResponse.b() == 500) {
                            try {
                                String message = Utils.getErrorResponse(confirmationResponse.d().r(), confirmationResponse.f());
                                if (message.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showErrorResponse(message, confirmationResponse.b());
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        } else {
                            String message = "";
                            try {
                                message = Utils.getErrorResponse(confirmationResponse.d().r(), confirmationResponse.f());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            getView().showErrorResponse(message, confirmationResponse.b());
                        }
                    }
                }
            }
        };

        // The value returned by loadCinemaStatus is kept in disposables, so clearView covers this
        // request.
        disposables.c(cinemaRepository.loadCinemaStatus(observer, password, memberId));
    }

    /**
     * Needs a cached profile with member data, as submitBooking does. The value returned by
     * loadCinemaInfo is not kept.
     */
    public void saveCinemaPreference(String cinemaCode) {
        g.b.o.a<m_2<BaseResponse>> observer = new g.b.o.a<m_2<BaseResponse>>() {
            @Override
            public void a() {

            }

            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void d(m_2<BaseResponse> cinemaPreferenceModelResult) {
                if (getView() != null) {
                    if (cinemaPreferenceModelResult.b() == 200) {
                        // As with booking, any non-null body counts as saved, whatever it
                        // contains.
                        if (cinemaPreferenceModelResult.a() != null) {
                            getView().onPreferenceSaved();
                        }
                    } else {
                        if (cinemaPreferenceModelResult.b() == 500) {
                            try {
                                String message = Utils.getErrorResponse(cinemaPreferenceModelResult.d().r(), cinemaPreferenceModelResult.f());
                                if (message.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showErrorResponse(message, cinemaPreferenceModelResult.b());
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        } else {
                            String message = "";
                            try {
                                message = Utils.getErrorResponse(cinemaPreferenceModelResult.d().r(), cinemaPreferenceModelResult.f());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            getView().showErrorResponse(message, cinemaPreferenceModelResult.b());
                        }
                    }
                }
            }
        };

        cinemaRepository.loadCinemaInfo(observer, userSession.getProfile().getMemberData().getMemberNo(), cinemaCode);
    }
}
