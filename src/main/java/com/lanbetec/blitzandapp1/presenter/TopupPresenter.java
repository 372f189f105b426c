/*
 * Polls the top-up status for the cached top-up id and member number until the server reports a
 * sale id or the retry budget runs out. onNext decides success and saves the returned data into
 * the repository's TopupCache. onComplete counts the attempt and either schedules another check
 * after 3000 ms or reports failure. The success flag and counter are presenter fields, so they
 * carry over between calls on one instance.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.data.network.response.topup.TopupResponse;
import com.lanbetec.blitzandapp1.contract.SplashView;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.booking.TopupCache;
import com.lanbetec.blitzandapp1.utils.Utils;

import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;

public class TopupPresenter extends ViewReference<SplashView> {

  private com.lanbetec.blitzandapp1.interactor.TopupPresenter topupRepository;
  private ProfileCache sessionManager;
  private boolean topupSucceeded = false;
  private int retryCount = 0;

  public TopupPresenter(
      com.lanbetec.blitzandapp1.interactor.TopupPresenter topupRepository, ProfileCache sessionManager) {
    this.topupRepository = topupRepository;
    this.sessionManager = sessionManager;
  }

  public void checkTopupStatus() {
    topupRepository.checkTopupStatus(new DisposableObserver<Response<TopupResponse>>() {
      @Override
      public void onComplete() {
        // After each completed request the count goes to 1, 2 and 3 with a re-poll each time, and
        // at 4 failure is reported. Without success, that makes at most four requests per
        // instance.
        retryCount++;
        if (!topupSucceeded && retryCount <= 3) {
          new Handler().postDelayed(() -> checkTopupStatus(), 3000);
        } else {
          if (!topupSucceeded && getView() != null) {
            getView().onTopupStatusFailed();
          }
        }
      }

      // An error ends the stream without onComplete, so no retry is scheduled after a failed
      // request.
      @Override
      public void onError(Throwable throwable) {
        if (getView() != null) {
          getView().showMessage(throwable.getMessage());
        }
        topupSucceeded = false;
      }

      @Override
      public void onNext(Response<TopupResponse> response) {
        if (getView() != null) {
          if (response.code() == 200) {
            // Success needs HTTP 200, a body status_code of 200 and a non-empty sales id. A 200
            // reply missing any of these leaves the flag false, and polling continues.
            topupSucceeded = response.body() != null &&
                response.body().getStatus_code() == 200 && response.body().getData() != null
                && response.body().getData().getSalesId() != null
                && !TextUtils.isEmpty(response.body().getData().getSalesId());
            if (topupSucceeded) {
              topupRepository.getStore().setTopupData(response.body().getData());
              getView().onTopupSucceeded();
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
        topupRepository.getStore().getTopupData().getId());
  }

  public TopupCache getTopupSession() {
    return topupRepository.getStore();
  }
}
