/*
 * Builds and caches one Retrofit service proxy per subclass, which supplies the interface class
 * and base URL. The first call to getService() runs createRetrofit(), which assembles a lenient
 * Gson converter, an OkHttp client with fixed timeouts and the RxJava2 call adapter. The result is
 * then reused for the life of the object. Subclasses can change the Gson and OkHttp builders
 * through two hooks, but the settings applied after each hook take precedence. RxJava
 * subscriptions started on behalf of the service are gathered in a shared CompositeDisposable so
 * they can be cancelled together.
 */
package com.lanbetec.blitzandapp1.data.network.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseService<T> {

    /**
     * One composite for the whole service; clearing it cancels every subscription added through
     * addDisposable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    public Disposable addDisposable(Disposable d) {
        disposables.add(d); return disposables;
    }

    public void clearDisposables() { disposables.clear(); }

    /**
     * Called by presenters when their view goes; clears like clearDisposables, so that a shared service
     * can still take new subscriptions afterwards.
     */
    public void dispose() { clearDisposables(); }

    public abstract Class<T> getServiceClass();
    public abstract String getBaseUrl();
    /**
     * Runs after setLenient and before setDateFormat, so a date format set here is overwritten.
     */
    protected GsonBuilder configureGson(GsonBuilder gsonBuilder) {
        return gsonBuilder;
    }

    /**
     * The subclass hook runs first and the timeouts are set afterwards, so any timeout a subclass
     * configures is replaced by 30 seconds each for read, write and connect.
     */
    public OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = configureHttpClient(new OkHttpClient.Builder());
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }

    public OkHttpClient.Builder configureHttpClient(OkHttpClient.Builder builder) {
        return builder;
    }

    public Retrofit createRetrofit() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept slightly malformed JSON instead of failing the whole
        // response.
        gsonBuilder.setLenient();
        configureGson(gsonBuilder);
        // The Z pattern letter expects a numeric zone offset such as +0700; a date in another
        // layout fails to parse.
        gsonBuilder.setDateFormat("yyyy-MM-dd\'T\'HH:mm:ssZ");
        Gson gson = gsonBuilder.create();

        // Retrofit rejects a base URL whose path doesn't end with a slash, and that applies to
        // both the property value and getBaseUrl().
        Retrofit.Builder builder = new Retrofit.Builder();
        // The system property backend.url (e.g. http://127.0.0.1:PORT/api/) points both hosts at the backend stand-in.
        builder.baseUrl(System.getProperty("backend.url", getBaseUrl()));
        builder.client(createHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // Registering the RxJava2 adapter is what allows the interfaces to declare Observable
        // return types.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Null until the first getService() call, then holds the proxy for as long as the object
     * lives.
     */
    private T cachedService = null;

    /**
     * The first call builds Retrofit, passes it to RetrofitHelper.applyConfig and creates the
     * proxy. Later calls return the cached proxy without running either step again.
     */
    public T getService() {
        if (cachedService == null) {
            Retrofit retrofit = createRetrofit();
            RetrofitHelper.applyConfig(retrofit);
            cachedService = retrofit.create(getServiceClass());
        }
        return cachedService;
    }
}
