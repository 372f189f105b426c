/*
 * Application object that runs startup and holds app-wide state. onCreate subscribes to push
 * notifications, creates the activity list, publishes the static instance, initialises the secured
 * preference store and builds the Dagger component that injects this object. It then registers
 * itself for activity lifecycle callbacks and creates a main-thread Handler. Activities must call
 * addActivity and removeActivity themselves for the finishAll methods to reach them. The lifecycle
 * callbacks drive versionCheckDue: each pause schedules it to become true one second later, and a
 * resume while it is still false cancels that change.
 */
package com.lanbetec.blitzandapp1;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.lanbetec.blitzandapp1.component.AppInjector;
import com.lanbetec.blitzandapp1.component.AppComponentImpl;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import androidx.multidex.MultiDexApplication;
import devliving.online.securedpreferencestore.DefaultRecoveryHandler;
import devliving.online.securedpreferencestore.SecuredPreferenceStore;

public class MainApp extends MultiDexApplication implements HasAndroidInjector, Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static MainApp instance;

    /**
     * Null until onCreate runs; changed only through addActivity and removeActivity.
     */
    List<Activity> activities;
    @Inject
    DispatchingAndroidInjector<Object> injector;

    private Handler handler;
    /**
     * Each pause overwrites this reference, so cancelBackgroundCheck can only remove the runnable
     * from the latest pause.
     */
    private Runnable pendingRunnable = null;
    private boolean versionCheckDue = true;

    public static MainApp getInstance() {
        return instance;
    }

    private void initSecurity() {
        try {
            // Any failure while initialising the store is printed and swallowed, so startup
            // continues without it.
            SecuredPreferenceStore.init(this, "ssp", "vss", "sspshf".getBytes(), new DefaultRecoveryHandler());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Null until initAppComponent has injected this object.
        return injector;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void cancelBackgroundCheck() {
        // The flag stays false until a later pause's runnable fires or setVersionCheckDue is
        // called.
        versionCheckDue = false;

        if (pendingRunnable != null && handler != null) {
            handler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        // Calls finish on each entry in list order; this method does not remove entries from the
        // list.
        for (int i = 0; i < activities.size(); i++)
            activities.get(i).finish();
    }

    public void finishAllActivitiesExcept(Activity except) {
        for (int i = 0; i < activities.size(); i++)
            if (activities.get(i) != except)
                activities.get(i).finish();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscribeToNotifications();
        activities = new ArrayList<>();
        instance = this;
        initSecurity();
        initAppComponent();
        registerActivityLifecycleCallbacks(this);
        // The handler is assigned last, which is why the pause and cancel paths check it for null
        // before using it.
        handler = new Handler(getMainLooper());
    }

    void subscribeToNotifications() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().subscribeToTopic("cgv-all");
    }

    void initAppComponent() {
        // Repeated calls reuse the existing component instead of building and injecting again.
        if (appComponent == null) {
            AppInjector.AppInjectorBuilder builder;

            builder = AppComponentImpl.builder();
            builder.application(this);
            appComponent = builder.build();
            // Member injection fills the injector field that androidInjector returns.
            appComponent.inject(this);
        }
    }

    public boolean isVersionCheckDue() {
        return versionCheckDue;
    }

    public void setVersionCheckDue(boolean versionCheckDue) {
        this.versionCheckDue = versionCheckDue;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Example: a pause at 0 ms posts the runnable for 1000 ms; a resume at 400 ms with the
        // flag false removes it, so the flag stays false. A resume at 1500 ms finds the flag
        // already true and does nothing.
        if (!versionCheckDue) {
            cancelBackgroundCheck();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pendingRunnable = () -> versionCheckDue = true;

        if (handler != null) {
            handler.postDelayed(pendingRunnable, 1000L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private AppInjector appComponent;
}
