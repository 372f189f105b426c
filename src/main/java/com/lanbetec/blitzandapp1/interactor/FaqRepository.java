/*
 * Loads FAQ data from a FaqApi service through BaseApiService, a base that, unlike the Card,
 * Cinema and Coupon repositories' base, needs only a Context. The list and detail requests apply a
 * map step to each response; the search request is sent as is. Each public method subscribes the
 * caller's observer with the request on a new thread and callbacks on the Android main thread,
 * then returns the result of addDisposable. The access$ methods return their argument unchanged.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.FaqApi;
import com.lanbetec.blitzandapp1.data.network.response.FaqDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.FaqResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FaqRepository extends BaseApiService<FaqApi> {

    public FaqRepository(Context context) {
        super(context);
    }


    private Observable<Response<FaqResponse>> requestFaqList() {
       // The map uses the lowercase ErrorCheckingMapper.instance field, not an INSTANCE constant
       // like the other taps.
       return getService().getFaqs()
                .map(ErrorCheckingMapper.instance);
    }

    // Returns the response unchanged; used by the mapper functions.
    static Response access$700(Response response) throws Exception {
        return response;
    }

    static Response access$800(Response response) throws Exception {
        // Identity return, the same as access$700.
        return response;
    }

    private Observable<Response<FaqResponse>> requestFaqSearch(String faqSearch) {
        // No map step here, so search responses reach the observer exactly as the service returns
        // them.
        return getService().searchFaqs(faqSearch);
    }

    private Observable<Response<FaqDetailResponse>> requestFaqDetail(int id) {
        // Each detail response passes through ResponseTapFourteen.INSTANCE before it reaches the
        // observer.
        return getService().getFaqDetail(id)
                .map(ResponseTapFourteen.INSTANCE);
    }

    @Override
    public Class<FaqApi> getServiceClass() {
        // Class token matching the BaseApiService type argument, so getService() yields a FaqApi.
        return FaqApi.class;
    }

    public Disposable loadFaqList(DisposableObserver<Response<FaqResponse>> observer) {
        // The request is built fresh on each call, so each call makes a new network request.
        requestFaqList()
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }


    public Disposable searchFaq(DisposableObserver<Response<FaqResponse>> observer, String faqSearch) {
        // faqSearch is forwarded unchanged; an empty or null value is not filtered here.
        requestFaqSearch(faqSearch)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable loadFaqDetail(DisposableObserver<Response<FaqDetailResponse>> observer, int id) {
        // id is an int and goes to getFaqDetail unchanged; it is not range-checked here.
        requestFaqDetail(id)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }
}
