/*
 * Lets the user pay for a booking or a top-up by bank, with or without a promo code, and loads the
 * list of banks to pay with. pay() and payWithPromo() ask the attached view whether it is in
 * booking mode, then send one of four requests. Each request reads its ids and member fields at
 * call time from profileStore, plus bookingStore (booking) or the top-up store (top-up). So a
 * profile with member data and the matching order or top-up data must exist before paying. Booking
 * responses that succeed overwrite the order held in bookingStore. Every callback does nothing
 * unless a view is still attached.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.BankView;
import com.lanbetec.blitzandapp1.data.network.response.booking.BankItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupData;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.BankInteractor;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.interactor.TopupPresenter;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class BookingPaymentPresenter extends ViewReference<BankView> {

    /**
     * Supplies the bank list in two ways: asynchronously through fetchBanks and synchronously
     * through getBanks.
     */
    private BankInteractor bankRepository;
    /**
     * Holds the current order. Its id is sent with every booking request, and a successful booking
     * response replaces it.
     */
    private BookingCache bookingStore;
    private BookingPresenter bookingRemote;
    /**
     * Profile source. Every payment call reads the member number and contact fields from
     * getProfile().getMemberData().
     */
    private ProfileCache profileStore;
    /**
     * Sends the top-up requests and exposes the store whose TopupData supplies the top-up id, card
     * number and subtotal.
     */
    private TopupPresenter topupRepository;

    public BookingPaymentPresenter(BankInteractor bankRepository, BookingCache bookingStore, BookingPresenter bookingRemote, ProfileCache profileStore, TopupPresenter topupRepository) {
        this.bankRepository = bankRepository;
        this.bookingStore = bookingStore;
        this.bookingRemote = bookingRemote;
        this.profileStore = profileStore;
        this.topupRepository = topupRepository;
    }

    /**
     * The result reaches the view only while getView() is non-null; otherwise it is dropped. Only
     * a code() value of 200 shows banks, and nothing is shown when body() is null.
     */
    public void loadBanks() {
        // The last lambda is the completion callback and is empty, so only the result and error
        // callbacks affect the view.
        bankRepository.fetchBanks(result -> {
            if (getView() != null) {
                if (result.code() == 200) {
                    if (result.body() != null) {
                        // getData() is passed as returned; the only check made here is that body()
                        // is non-null.
                        getView().showBanks(result.body().getData());
                    }
                } else {
                    // Starts empty so that showError still runs if reading or parsing the error
                    // body throws. For example, a 404 whose body cannot be read shows "" with code
                    // 404.
                    String data = "";
                    try {
                        data = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(data, result.code());
                }
            }
        }, throwable -> {
            if (getView() != null) {
                // Transport failures carry no HTTP code, so they go to showMessage with the
                // throwable's text rather than to showError.
                getView().showMessage(throwable.getMessage());
            }
        }, () -> {
        });
    }

    /**
     * Synchronous read from the interactor. It does not trigger loadBanks.
     */
    public List<BankItem> getBanks() {
        return bankRepository.getBanks();
    }

    /**
     * Returns the TopupData held by the top-up store. submitTopup and submitTopupWithPromo read
     * their id, card number and amount from this same store.
     */
    public TopupData getPaymentData() {
        return topupRepository.getStore().getTopupData();
    }

    /**
     * Routes on the view's isBooking() flag. With no view attached, no request is sent at all.
     */
    public void pay() {
        if (getView() != null) {
            if (getView().isBooking()) {
                submitBooking();
            } else {
                //topup
                submitTopup();
            }
        }
    }

    /**
     * All arguments after the observer are evaluated before payBank runs. So bookingStore must
     * already hold order data and profileStore a profile with member data when this is called.
     */
    private void submitBooking() {
        bookingRemote.payBank(new DisposableObserver<Response<BookResponse>>() {
                                  @Override
                                  public void onError(Throwable e) {
                                      if (getView() != null) {
                                          getView().showMessage(e.getMessage());
                                      }
                                  }

                                  @Override
                                  public void onNext(Response<BookResponse> bookResponseResult) {
                                      if (getView() != null) {
                                          // Only a 200 with a body counts as paid. A 200 with a
                                          // null body shows nothing.
                                          if(bookResponseResult.code() == 200) {
                                              if (bookResponseResult.body() != null) {
                                                  // The order is overwritten before onBankPaid() is
                                                  // called, so the view sees the paid order's data
                                                  // when it reacts.
                                                  bookingStore.setOrderData(bookResponseResult.body().getData());
                                                  getView().onBankPaid();
                                              }
                                          } else if(bookResponseResult.code() == 500) {
                                              try {
                                                  String data = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                                                  if (data.equals("Token has expired and can no longer be refreshed")) {
                                                      getView().showLoading2();
                                                  } else {
                                                      getView().showError(data, bookResponseResult.code());
                                                  }
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                          } else {
                                              // Every code other than 200 and 500 is shown with
                                              // its own code, for example showError(message, 403).
                                              String data = "";
                                              try {
                                                  data = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                              getView().showError(data, bookResponseResult.code());
                                          }
                                      }
                                  }

                                  @Override
                                  public void onComplete() {

                                  }
                              }, profileStore.getProfile().getMemberData().getMemberNo(), bookingStore.getOrderData().getId(),
                profileStore.getProfile().getMemberData().getMemberGradeCode(), profileStore.getProfile().getMemberData().getmBRTIERCD(),
                profileStore.getProfile().getMemberData().getMemberName(), profileStore.getProfile().getMemberData().getPhoneNumber(),
                profileStore.getProfile().getMemberData().getEmail(), profileStore.getProfile().getMemberData().getAddressStreet(),
                profileStore.getProfile().getMemberData().getCity(), "12930");
    }

    /**
     * A paid top-up stores nothing. A 200 with a body only calls onBankPaid(), and the top-up id
     * comes from the top-up store rather than bookingStore.
     */
    private void submitTopup() {
        topupRepository.payBankTopup(result -> {
            if (getView() != null) {
                // Here a 500 is not treated separately; any non-200 code, including 500, goes to
                // showError with that code.
                if (result.code() == 200) {
                    if (result.body() != null) {
                        getView().onBankPaid();
                    }
                } else {
                    String data = "";
                    try {
                        data = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(data, result.code());
                }
            }

        }, throwable -> {
            if (getView() != null) {
                getView().showMessage(throwable.getMessage());
            }
        }, () -> {

        }, profileStore.getProfile().getMemberData().getMemberNo(), topupRepository.getStore().getTopupData().getId(),
                profileStore.getProfile().getMemberData().getMemberGradeCode(), profileStore.getProfile().getMemberData().getmBRTIERCD(),
                profileStore.getProfile().getMemberData().getMemberName(), profileStore.getProfile().getMemberData().getPhoneNumber(),
                profileStore.getProfile().getMemberData().getEmail(), profileStore.getProfile().getMemberData().getAddressStreet(),
                profileStore.getProfile().getMemberData().getCity(), "12930");
    }

    /**
     * Same routing as pay(), but the promo variants call selectBank or selectBankTopup and report
     * onBankSelected() instead of onBankPaid().
     */
    public void payWithPromo(String promoCode) {
        if (getView() != null) {
            if (getView().isBooking()) {
                submitBookingWithPromo(promoCode);
            } else {
                //topup
                submitTopupWithPromo(promoCode);
            }
        }
    }

    /**
     * Sends only the member number, the order id and the promo code. A 200 with non-null body()
     * replaces the stored order data.
     */
    private void submitBookingWithPromo(String promoCode) {
        bookingRemote.selectBank(new DisposableObserver<Response<BookResponse>>() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BookResponse> bookResponseResult) {
                if (getView() != null) {
                    // A 200 with a null body is ignored here without any view call.
                    if(bookResponseResult.code() == 200) {
                        if (bookResponseResult.body() != null) {
                            bookingStore.setOrderData(bookResponseResult.body().getData());
                            getView().onBankSelected();
                        }
                    } else if(bookResponseResult.code() == 500) {
                        try {
                            String data = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                            if (data.equals("Token has expired and can no longer be refreshed")) {
                                getView().showLoading2();
                            } else {
                                getView().showError(data, bookResponseResult.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String data = "";
                        try {
                            data = Utils.getErrorResponse(bookResponseResult.errorBody().string(), bookResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(data, bookResponseResult.code());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        }, profileStore.getProfile().getMemberData().getMemberNo(), bookingStore.getOrderData().getId(), promoCode);
    }

    /**
     * Sends the member number, the top-up id converted with String.valueOf, the promo code, the
     * card number and the subtotal amount. All of these are read when the call is made.
     */
    private void submitTopupWithPromo(String promoCode) {
        topupRepository.selectBankTopup(result -> {
            if (getView() != null) {
                // Unlike the booking path, a 200 with null body() or null data falls through to
                // showError, which passes 200 as the code.
                if (result.code() == 200 && result.body() != null && result.body().getData() != null) {
                    getView().onBankSelected();
                } else {
                    String data = "";
                    try {
                        data = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(data, result.code());
                }
            }

        }, throwable -> {
            if (getView() != null) {
                getView().showMessage(throwable.getMessage());
            }
        }, () -> {

        }, profileStore.getProfile().getMemberData().getMemberNo(), String.valueOf(topupRepository.getStore().getTopupData().getId()),
                promoCode, topupRepository.getStore().getTopupData().getCardNumber(), topupRepository.getStore().getTopupData().getSubTotalAmount());
    }
}
