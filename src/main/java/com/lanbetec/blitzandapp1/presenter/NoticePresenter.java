/*
 * Fetches a status message for a member and shows it as a notice. fetchNotice passes the member
 * number to subscribeStatus; when the reply is 200 and isStatus() is true, the body's message is
 * shown through showNotice. The same message field, when the status is false, is shown as an
 * ordinary message instead. clearView releases the view and then disposes the interactor.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.ErrorMessageView;
import com.lanbetec.blitzandapp1.data.network.base.ApiStatus;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class NoticePresenter extends ViewReference<ErrorMessageView> {

    private RegisterInteractor noticeService;

    public NoticePresenter(RegisterInteractor noticeService) {
        this.noticeService = noticeService;
    }

    @Override
    public void clearView() {
        super.clearView();
        noticeService.dispose();
    }

    public void fetchNotice(String memberNo) {
        noticeService.subscribeStatus(new DisposableObserver<Response<ApiStatus>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void onNext(Response<ApiStatus> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        ApiStatus baseResponse = response.body();
                        if (baseResponse != null) {
                            // A false status shows the message through showMessage, or "Internal
                            // Server Error" when it is null; a 200 with no body shows nothing.
                            if (baseResponse.isStatus()) {
                                getView().showNotice(baseResponse.getMessage());
                            } else {
                                String replyMessage = baseResponse.getMessage() == null ? "Internal Server Error" : baseResponse.getMessage();
                                getView().showMessage(replyMessage);
                            }
                        }
                    } else {
                        // Non-200 replies, 500 included, go to showError with the parsed text, or
                        // with an empty message if reading the error body throws.
                        String replyMessage;
                        try {
                            replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();

                            replyMessage = "";
                        }

                        getView().showError(replyMessage, response.code());
                    }
                }
            }
        }, memberNo);
    }
}
