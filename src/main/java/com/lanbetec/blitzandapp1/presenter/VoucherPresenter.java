/*
 * Applies vouchers to the current booking order and keeps the BookingCache's order data in step
 * with the server. Each operation builds a list of voucher inputs and sends it with the cached
 * member number and the cart's order id. On a 200 with a body, the cart's order data is replaced
 * before the view is notified. A 500 whose parsed error equals the exact expiry text triggers
 * onTokenExpired, and other failures show the parsed error body. A profile and a cart order must
 * exist before any call.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;
import com.lanbetec.blitzandapp1.contract.VoucherSelectView;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.BookingPresenter;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;
import com.lanbetec.blitzandapp1.model.VoucherInput;
import com.lanbetec.blitzandapp1.model.profile.VoucherData;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;

public class VoucherPresenter extends ViewReference<VoucherSelectView> {

  private BookingPresenter bookingRepository;
  private ProfileCache sessionManager;
  private BookingCache bookingCart;

  public VoucherPresenter(BookingPresenter bookingRepository, ProfileCache sessionManager,
      BookingCache bookingCart) {
    this.bookingRepository = bookingRepository;
    this.sessionManager = sessionManager;
    this.bookingCart = bookingCart;
  }

  /**
   * Sends every voucher in the cached profile by certificate number, regardless of any selection.
   */
  public void applyMemberVouchers() {
    List<VoucherInput> voucherInputs = new ArrayList<>();
    for (VoucherData voucherData : sessionManager.getProfile().getVouchers()) {
      voucherInputs.add(new VoucherInput(voucherData.getCertNo()));
    }

    bookingRepository.applyMemberVouchers(new DisposableObserver<Response<BookResponse>>() {
      @Override
      public void onComplete() {
      }

      @Override
      public void onError(Throwable throwable) {

        if (getView() != null) {
          getView().showMessage(throwable.getMessage());
        }
      }

      @Override
      public void onNext(Response<BookResponse> response) {

        if (getView() != null) {
          if (response.code() == 200) {
            if (response.body() != null) {
              bookingCart.setOrderData(response.body().getData());
              getView().onMemberVouchersApplied();
            }
          } else if (response.code() == 500) {
            try {
              String error = Utils.getErrorResponse(response.errorBody().string(), response.message());
              if (error.equals("Token has expired and can no longer be refreshed")) {
                getView().onTokenExpired();
              } else {
                getView().showError(error, response.code());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            String error = "";
            try {
              error = Utils.getErrorResponse(response.errorBody().string(), response.message());
            } catch (Exception e) {
              e.printStackTrace();
            }
            getView().showError(error, response.code());
          }
        }
      }
    }, sessionManager.getProfile().getMemberData().getMemberNo(),
        bookingCart.getOrderData().getId(), voucherInputs);
  }

  /**
   * Sends exactly the given selection by voucher number, together with the member's grade and tier
   * codes; an empty list sends no vouchers.
   */
  public void applyVouchers(List<VoucherAvailable> selectedVouchers) {

    List<VoucherInput> vouchers = new ArrayList<>();
    for (VoucherAvailable selectedVoucher : selectedVouchers) {
      vouchers.add(new VoucherInput(selectedVoucher.getNumber()));
    }

    bookingRepository.applyVouchers(new DisposableObserver<Response<BookResponse>>() {
      @Override
      public void onComplete() {
      }

      @Override
      public void onError(Throwable throwable) {
        if (getView() != null) {
          getView().showMessage(throwable.getMessage());
        }
      }

      @Override
      public void onNext(Response<BookResponse> bookResponse) {
        if (getView() != null) {
          if (bookResponse.code() == 200) {
            if (bookResponse.body() != null) {
              bookingCart.setOrderData(bookResponse.body().getData());
              getView().onVouchersApplied();
            }
          } else if (bookResponse.code() == 500) {
            try {
              String error = Utils.getErrorResponse(bookResponse.errorBody().string(), bookResponse.message());
              if (error.equals("Token has expired and can no longer be refreshed")) {
                getView().onTokenExpired();
              } else {
                getView().showError(error, bookResponse.code());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            String error = "";
            try {
              error = Utils.getErrorResponse(bookResponse.errorBody().string(), bookResponse.message());
            } catch (Exception e) {
              e.printStackTrace();
            }
            getView().showError(error, bookResponse.code());
          }
        }
      }
    }, sessionManager.getProfile().getMemberData().getMemberNo(),
        bookingCart.getOrderData().getId(), vouchers,
        sessionManager.getProfile().getMemberData().getMemberGradeCode(),
        sessionManager.getProfile().getMemberData().getmBRTIERCD());
  }

  /**
   * Computes the selection as it will be after the toggle and sends it. Checking keeps every
   * current voucher and appends the target unless List.contains already finds it. Unchecking drops
   * every entry whose number equals the target's. Example: with [A, B] selected, checking C sends
   * [A, B, C], and unchecking B sends [A].
   */
  public void toggleVoucher(List<VoucherAvailable> selectedVouchers,
      VoucherAvailable targetVoucher, boolean checked) {

    List<VoucherInput> selectedInputs = new ArrayList<>();
    for (VoucherAvailable selectedVoucher : selectedVouchers) {
      if (checked || (!checked && !targetVoucher.getNumber().equals(selectedVoucher.getNumber()))) {
        selectedInputs.add(new VoucherInput(selectedVoucher.getNumber()));
      }
    }
    if (checked && !selectedVouchers.contains(targetVoucher)) {
      selectedInputs.add(new VoucherInput(targetVoucher.getNumber()));
    }
    bookingRepository.updateVouchers(new DisposableObserver<Response<BookResponse>>() {
      @Override
      public void onComplete() {
      }

      @Override
      public void onError(Throwable throwable) {
        if (getView() != null) {
          getView().showMessage(throwable.getMessage());
        }
      }

      @Override
      public void onNext(Response<BookResponse> bookResponse) {

        if (getView() != null) {
          if (bookResponse.code() == 200) {
            if (bookResponse.body() != null) {
              bookingCart.setOrderData(bookResponse.body().getData());
              // The view learns of the toggle only after the server accepts the update; a rejected
              // update reaches it as an error alone.
              getView().onVoucherToggled(targetVoucher, checked);
            }
          } else if (bookResponse.code() == 500) {
            try {
              String error = Utils.getErrorResponse(bookResponse.errorBody().string(), bookResponse.message());
              if (error.equals("Token has expired and can no longer be refreshed")) {
                getView().onTokenExpired();
              } else {
                getView().showError(error, bookResponse.code());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            String error = "";
            try {
              error = Utils.getErrorResponse(bookResponse.errorBody().string(), bookResponse.message());
            } catch (Exception e) {
              e.printStackTrace();
            }
            getView().showError(error, bookResponse.code());
          }
        }
      }
    }, sessionManager.getProfile().getMemberData().getMemberNo(),
        bookingCart.getOrderData().getId(), selectedInputs);
  }
}
