package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.BookingView3;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;

import g.b.o.a;

import n.m_2;

/**
 * Presenter untuk menampilkan detail booking
 */
public class BookingDetailPresenter extends ViewReference<BookingView3> {

    private ProfileCache sessionManager;
    private BookingPresenter bookingRepo;

    public BookingDetailPresenter(ProfileCache sessionManager,
                                  BookingPresenter bookingRepo) {
        this.sessionManager = sessionManager;
        this.bookingRepo = bookingRepo;
    }

    /**
     * Fetches one order for the cached member. The member number is read while the call is built,
     * so a missing profile throws NullPointerException before any request. Nothing is cached here;
     * the data goes straight to the view.
     */
    public void loadBookingDetail(int orderNo) {
        bookingRepo.selectTicket(new a<m_2<BookResponse>>() {

            @Override
            public void c(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void d(m_2<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    if (bookResponseResult.b() == 200) {
                        // A 200 with a null a() shows nothing.
                        if (bookResponseResult.a() != null) {
                            getView().showBookingDetail(bookResponseResult.a().getData());
                        }
                    } else if (bookResponseResult.b() == 500) {
                        // Only the exact expiry text leads to onSessionExpired. If extracting the
                        // message throws, the view gets no callback.
                        try {
                            String errorMsg = Utils.getErrorResponse(bookResponseResult.d().r(),
                                    bookResponseResult.f());

                            if (errorMsg.equals("Token has expired and can no longer be refreshed")) {
                                getView().onSessionExpired();
                            }
                            else {
                                getView().showError(errorMsg, bookResponseResult.b());
                            }

                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                    } else {
                        String errorMsg = "";
                        try {
                            errorMsg = Utils.getErrorResponse(bookResponseResult.d().r(),
                                    bookResponseResult.f());
                        } catch (Exception t) {
                            t.printStackTrace();
                        }
                        getView().showError(errorMsg, bookResponseResult.b());
                    }
                }
            }

            @Override
            public void a() {

            }
        }, sessionManager.getProfile().getMemberData().getMemberNo(), orderNo);
    }

}
