/*
 * Fetches ticket detail, the upcoming-ticket list and the upcoming-ticket count for a given
 * authorization string. The list and count responses are written into the shared TicketCache.
 * After that, an UpdateTicketEvent is posted on the default EventBus so listeners reload from the
 * cache. Those two methods build their own subscriber, so the cache update and event happen on the
 * main thread before the caller's optional onSuccess runs. Ticket detail goes straight to the
 * caller's observer and does not touch the cache. Every subscription is registered with
 * addDisposable.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;
import android.text.TextUtils;

import com.lanbetec.blitzandapp1.api.TicketApi;
import com.lanbetec.blitzandapp1.data.network.response.TicketDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.TicketUpcomingCountResponse;
import com.lanbetec.blitzandapp1.data.network.response.TicketUpcomingResponse;
import com.lanbetec.blitzandapp1.event.UpdateTicketEvent;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.booking.TicketCache;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class TicketPresenter extends ApiServiceBase<TicketApi> {
    /**
     * Cache handed in by the creator and exposed through getStore. The success handlers write to
     * it on the main thread.
     */
    private TicketCache store;

    public TicketPresenter(Context context, TicketCache store, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        super(context, tokenStore, authInterceptor);
        this.store = store;
    }

    private Observable<Response<TicketDetailResponse>> ticketDetailRequest(String authorization, String ticketId) {
        return ((TicketApi) getService()).getTicketDetail(authorization, ticketId);
    }

    private Observable<Response<TicketUpcomingResponse>> upcomingTicketsRequest(String authorization) {
        return ((TicketApi) getService()).getUpcomingTickets(authorization);
    }

    private Observable<Response<TicketUpcomingCountResponse>> upcomingCountRequest(String authorization) {
        return ((TicketApi) getService()).getUpcomingTicketCount(authorization);
    }

    public Disposable fetchTicketDetail(DisposableObserver<Response<TicketDetailResponse>> observer, String authorization, String ticketId) {
        ticketDetailRequest(authorization, ticketId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        return addDisposable(observer);
    }

    public Disposable fetchUpcomingTickets(Consumer<Response<TicketUpcomingResponse>> onSuccess, Consumer<Throwable> onError, Action onComplete, String authorization) {
        return addDisposable(upcomingTicketsRequest(authorization).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    // Retrofit returns a null body for non-2xx responses, so in that case the
                    // cache and event are skipped but onSuccess still runs.
                    if (response != null && response.body() != null)  {
                        store.setTickets(response.body().getData());
                        // The tickets and the refreshing flag are stored before the event is
                        // posted, so listeners that react to UpdateTicketEvent read the new list.
                        store.setRefreshing(true);
                        EventBus.getDefault().post(new UpdateTicketEvent());
                    }

                    // onSuccess is optional and receives every response, including ones with a
                    // null body.
                    if (onSuccess != null) {
                        onSuccess.accept(response);
                    }
                },
                onError,
                onComplete
        ));
    }

    public Disposable fetchUpcomingCount(Consumer<Response<TicketUpcomingCountResponse>> onSuccess, Consumer<Throwable> onError, Action onComplete, String authorization) {
        return addDisposable(upcomingCountRequest(authorization).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    // Stricter than the list handler: it also needs non-null data, because the
                    // comparison below dereferences it.
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        // The previous count must be read before setUpcomingCount overwrites it,
                        // or the change check would compare the new value with itself.
                        TicketUpcomingCount oldTicketCount = store.getUpcomingCount();
                        TicketUpcomingCount newTicketCount = response.body().getData();
                        store.setUpcomingCount(newTicketCount);
                        // The cache is always updated, but the event fires only on the first
                        // fetch, a changed count, or a changed image URL. TextUtils.equals treats
                        // two null URLs as equal. For example, old count 2 and new count 2 with
                        // the same URL updates silently, while new count 3 sets refreshing to
                        // false and posts the event.
                        if (oldTicketCount == null || oldTicketCount.getCount() != newTicketCount.getCount() || !TextUtils.equals(oldTicketCount.getImageUrl(), newTicketCount.getImageUrl())) {
                            store.setRefreshing(false);
                            EventBus.getDefault().post(new UpdateTicketEvent());
                        }
                    }

                    if (onSuccess != null) {
                        onSuccess.accept(response);
                    }
                },
                onError,
                onComplete
        ));
    }

    @Override
    public Class<TicketApi> getServiceClass() {
        return TicketApi.class;
    }

    /**
     * Gives access to the same TicketCache instance the success handlers write to.
     */
    public TicketCache getStore() {
        return store;
    }
}
