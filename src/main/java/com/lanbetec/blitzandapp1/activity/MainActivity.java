/*
 * Hosts the app's six root tabs in a FragNavController and routes deep links, Firebase token
 * registration, welcome promos and full-screen mode around them. initViews runs the start-up
 * sequence: it binds the presenter, checks whether today's welcome screen may show, reads a URL
 * from the launching intent, builds the tab controller, asks for location permission, loads
 * locations and sends the Firebase token. Presenter callbacks from the view contracts end loading
 * spinners or open dialogs, while EventBus events switch tabs, toggle full screen or forward URLs
 * to handleDeeplink. Most tab changes go through selectTab, which picks a transition from tabFlags
 * and refreshes the upcoming-ticket count for tabs 0 and 1.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.base.BaseFloatingActivity;
import com.lanbetec.blitzandapp1.contract.LocationView;
import com.lanbetec.blitzandapp1.contract2.TicketsView;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.dialog.PromoDialogFragment;
import com.lanbetec.blitzandapp1.dialog.PromoDialogFullFragment;
import com.lanbetec.blitzandapp1.dialog.TicketDialogFragment;
import com.lanbetec.blitzandapp1.dialog.WelcomeDialogFragment;
import com.lanbetec.blitzandapp1.event.FlagHolder;
import com.lanbetec.blitzandapp1.event.NullStringProvider;
import com.lanbetec.blitzandapp1.event.FinishPaymentEvent;
import com.lanbetec.blitzandapp1.event.TabHolder;
import com.lanbetec.blitzandapp1.event.TextHolder;
import com.lanbetec.blitzandapp1.fragment.CinemaDetailFragment;
import com.lanbetec.blitzandapp1.fragment.CinemasFragment;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;
import com.lanbetec.blitzandapp1.fragment.MoviesFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;
import com.lanbetec.blitzandapp1.fragment.PromoNewsFragment;
import com.lanbetec.blitzandapp1.fragment.SettingsFragment;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.model.TicketUpcomingCount;
import com.lanbetec.blitzandapp1.model.WelcomeScreen;
import com.lanbetec.blitzandapp1.presenter.HomePresenter2;
import com.lanbetec.blitzandapp1.utils.KeyboardPaddingHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.google.firebase.iid.FirebaseInstanceId;

import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

/**
 * Doubles as the presenter's data source for the fragments: hasTickets, getTickets and
 * getUpcomingCount only forward to HomePresenter2, so they return whatever the presenter last
 * loaded.
 */
public class MainActivity extends BaseFloatingActivity<HomePresenter2> implements LocationView, HasAndroidInjector, TicketsView, PromoDialogFragment.Callback {

    @BindView(R.id.layout_root)
    View layoutRoot;
    @BindView(R.id.iv_menu_floating)
    View ivMenuFloating;

    /**
     * Returned from androidInjector() for the fragments this activity hosts.
     */
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Owns one back stack per root tab inside R.id.nsvp_main; setupViewPager builds it, and
     * onCreate's initialize call needs it built already.
     */
    FragNavController viewPagerController;
    HomePresenter2 presenter;
    /**
     * Built from a shared builder, so both this and fadeTransition carry allowStateLoss(true),
     * which lets tab switches commit even after state was saved, as can happen from the delayed
     * deep-link runnables.
     */
    FragNavTransactionOptions slideTransition;
    FragNavTransactionOptions fadeTransition;
    /**
     * Per-tab flag indexed like the root fragments: a value of 1 makes selectTab use
     * slideTransition and makes the back-history callback use fadeTransition. setupViewPager sets
     * every entry to 0 and nothing here changes them, so selectTab passes null and the callback
     * keeps its given transition.
     */
    List<Integer> tabFlags;
    SettingsManager settingsManager;
    /**
     * Kept in a field so the runnable posted by handleIntentUrl reads it a second later; without a
     * "url" extra it keeps its earlier value.
     */
    private String pendingUrl;
    /**
     * Lets enterFullScreen and exitFullScreen act only on a real change, and makes back leave full
     * screen before it pops anything.
     */
    private boolean fullScreen = false;

    private void requestLocationPermission() {
        Utils.checkLocationPermission(this, 0);
    }

    /**
     * Clears the "already shown" flag once per calendar day. Example: stored day 120, today 121,
     * so setShowed(false) and saveDate(121); a second launch on day 121 leaves the flag alone.
     * Day-of-year repeats each year, so the same date a year later counts as unchanged.
     */
    private void checkDateAndRefresh() {
        int date = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (date != this.settingsManager.getDate()) {
            this.settingsManager.setShowed(false);
            this.settingsManager.saveDate(date);
        }
        // Always asks for the welcome screen; showWelcomeScreen decides whether the shown flag
        // suppresses it.
        this.presenter.loadWelcomeScreen();
    }

    private void handleIntentUrl() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.pendingUrl = bundle.getString("url");
        }

        // TextUtils.isEmpty already treats null as empty, so any missing or blank URL stops here.
        if (this.pendingUrl == null || TextUtils.isEmpty(this.pendingUrl)) {
            return;
        }

        (new Handler()).postDelayed(() -> {
            handleDeeplink(this.pendingUrl);
        }, 1000);
    }

    private void loadData() {
        // The spinner stays up until onNearbyLoaded receives the presenter's locations.
        showLoading();
        this.presenter.loadLocations(getLocation());
    }

    /**
     * Tab indexes come from the order of the fragments list: 0 home, 1 MyCgvFragment, 2 movies, 3
     * cinemas, 4 promos and news, 5 settings. selectTab, onRefreshView and handleDeeplink all rely
     * on these numbers.
     */
    private void setupViewPager() {
        FragNavTransactionOptions.Builder transitionBuilder = new FragNavTransactionOptions.Builder();
        transitionBuilder.allowStateLoss(true);
        transitionBuilder.customAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.fade_in, R.anim.slide_down);
        this.slideTransition = transitionBuilder.build();
        transitionBuilder.customAnimations(R.anim.fade_in, R.anim.slide_down);
        this.fadeTransition = transitionBuilder.build();
        this.viewPagerController = new FragNavController(getSupportFragmentManager(), R.id.nsvp_main);
        // UniqueTabHistoryStrategy keeps each tab at most once in the back history; when back
        // returns to an earlier tab it calls this, and the current tab's flag decides whether
        // fadeTransition replaces the suggested transition.
        this.viewPagerController.setNavigationStrategy(new UniqueTabHistoryStrategy((i, target) -> {
            FragNavTransactionOptions transition = this.tabFlags.get(this.viewPagerController.getCurrentStackIndex()) == 1 ? this.fadeTransition : target;
            this.viewPagerController.switchTab(i, transition);
        }));
        // HIDE keeps the root fragments of other tabs attached but hidden, and eager creation
        // builds them all at once, so tab state and views outlive tab switches.
        this.viewPagerController.setFragmentHideStrategy(FragNavController.HIDE);
        this.viewPagerController.setCreateEager(true);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MyCgvFragment.newInstance());
        fragments.add(MoviesFragment.newInstance(false, false));
        fragments.add(CinemasFragment.newInstance());
        fragments.add(PromoNewsFragment.newInstance(false, false));
        fragments.add(SettingsFragment.newInstance());
        this.tabFlags = new ArrayList<>();
        this.tabFlags.add(0);
        this.tabFlags.add(0);
        this.tabFlags.add(0);
        this.tabFlags.add(0);
        this.tabFlags.add(0);
        this.tabFlags.add(0);
        this.tabFlags.add(0);
        this.viewPagerController.setRootFragments(fragments);
        this.viewPagerController.setTransactionListener(new FragNavController.TransactionListener() {
            @Override
            public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType pageInfo) {
            }

            @Override
            public void onTabTransaction(Fragment fragment, int position) {
                if (position == 1) {
                    MainActivity.this.presenter.refreshMyCgv();
                }
            }
        });
    }

    /**
     * Runs asynchronously; a failed task or a null result is dropped without retry, and the method
     * runs again after a successful login in onActivityResult.
     */
    private void registerFcmToken() {
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    if (task.getResult() != null) {
                        this.presenter.sendFcmToken(task.getResult().getToken());
                    }
                });
    }

    @Override
    public void onNearbyLoaded(List<LocationResponse.LocationData> locations) {
        dismissLoading();
    }

    @Override
    public boolean hasTickets() {
        return this.presenter.hasTickets();
    }

    @Override
    public void onTokenExpired(boolean result) {
        // true only clears the session; false also ends loading and opens login with request code
        // 1, which onActivityResult handles by re-registering the token and greeting the user.
        if (result) {
            clearSession();
        } else {
            dismissLoading();
            clearSession();
            startActivityForResult(LoginActivity.newIntent(this, true), 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.androidInjector;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void refreshTickets() {
        showLoading();
        presenter.loadTickets();
    }

    @Override
    public void initViews() {
        // Steps run in this order: attachView comes before any presenter call so the presenter has
        // a view; handleIntentUrl may run before setupViewPager only because it defers its work;
        // loadData shows the spinner that the locations callback removes.
        new KeyboardPaddingHelper(this, findViewById(android.R.id.content));
        attachView();
        checkDateAndRefresh();
        handleIntentUrl();
        setBackExitEnabled(true);
        setupViewPager();
        requestLocationPermission();
        loadData();
        registerFcmToken();
    }

    @Override
    public void showWelcomeScreen(WelcomeScreen welcomeScreen) {
        BaseDialogFragment welcomeDialog;
        FragmentManager supportFragmentManager;
        Class welcomeDialogClass;
        // With no link, the small PromoDialogFragment shows unless the user checked its box
        // earlier today (stored by onCheckedChanged); with a link, the full-screen variant shows
        // whatever the flag says. Each dialog is tagged with its class's canonical name.
        if (TextUtils.isEmpty(welcomeScreen.getLink())) {
            if (this.settingsManager.IsShowed()) {
                return;
            }
            welcomeDialog = PromoDialogFragment.newInstance(welcomeScreen);
            supportFragmentManager = getSupportFragmentManager();
            welcomeDialogClass = PromoDialogFragment.class;
        } else {
            welcomeDialog = PromoDialogFullFragment.newInstance(welcomeScreen);
            supportFragmentManager = getSupportFragmentManager();
            welcomeDialogClass = PromoDialogFullFragment.class;
        }
        welcomeDialog.show(supportFragmentManager, welcomeDialogClass.getCanonicalName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseSubscribe(NullStringProvider nullStringProvider) {
        nullStringProvider.provideText();
        throw null;
    }

    @Override
    protected HomePresenter2 createPresenter() {
        // Returns the presenter field instead of creating one, so the field must already hold a
        // presenter when this is called.
        return this.presenter;
    }

    /**
     * Tells subscribers through FlagHolder(true), hides the floating menu, asks layoutRoot to fit
     * again, then hides both status and navigation bars in sticky immersive mode.
     * requestApplyInsets exists from API 20 (KITKAT_WATCH); older devices use
     * requestFitSystemWindows.
     */
    public void enterFullScreen() {
        if (this.fullScreen) {
            return;
        }
        this.fullScreen = true;
        EventBus.getDefault().post(new FlagHolder(true));
        this.ivMenuFloating.setVisibility(View.GONE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            this.layoutRoot.requestApplyInsets();
        } else {
            this.layoutRoot.requestFitSystemWindows();
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        // Called back by PromoDialogFragment; a checked box keeps the small promo hidden until
        // checkDateAndRefresh sees a new day.
        this.settingsManager.setShowed(isChecked);
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread and the tab switch runs
     * there.
     */
    @Subscribe
    public void finishPayment(FinishPaymentEvent paymentFinishedEvent) {
        selectTab(0);
    }

    @Override
    public void onTicketDetailLoaded(TicketItem ticketItem) {
        // A null ticket is ignored; otherwise this ends the loading that the upcoming-tickets deep
        // link started and opens the ticket dialog.
        if (ticketItem != null) {
            dismissLoading();
            TicketDialogFragment.newInstanceWithTicket(ticketItem).show(getSupportFragmentManager(), TicketDialogFragment.class.getCanonicalName());
        }
    }

    public void attachView() {
        this.presenter.setView(this);
    }

    public void showFragment(Fragment fragment) {
        showFragmentAt(fragment, 0);
    }

    /**
     * The fragment is pushed onto the current tab's stack, so back pops it; i == 1 uses
     * slideTransition, and any other value passes null so the controller's default transition
     * applies.
     */
    public void showFragmentAt(Fragment fragment, int i) {
        this.viewPagerController.pushFragment(fragment, i == 1 ? this.slideTransition : null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the login started by onTokenExpired; after a successful login it waits
        // 500 ms, then re-registers the Firebase token and shows the welcome dialog. Other results
        // go only to super.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            new Handler().postDelayed(() -> {
                registerFcmToken();
                WelcomeDialogFragment.newInstance().show(getSupportFragmentManager(), WelcomeDialogFragment.class.getCanonicalName());
            }, 500);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen. Otherwise the default back runs only when
        // viewPagerController.popFragment() returns false.
        if (this.fullScreen) {
            // Exiting full screen takes this back press; when popFragment has nothing to pop on
            // the current tab, the default back runs.
            exitFullScreen();
        } else if (!this.viewPagerController.popFragment()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Restores each tab's stack from the saved bundle, or starts on tab 0 when the bundle is
        // null.
        this.viewPagerController.initialize(0, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeeplinkRedirect(TextHolder textHolder) {
        // Runs on the main thread; empty text is ignored, and the 500 ms delay lets the posting
        // screen finish before navigation.
        if (!TextUtils.isEmpty(textHolder.getText())) {
            (new Handler()).postDelayed(() -> {
                handleDeeplink(textHolder.getText());
            }, 500);
        }
    }

    @Subscribe
    public void onRefreshView(TabHolder tabHolder) {
        // Only MY_CGV is handled, switching straight to tab 1 with fadeTransition; this skips
        // selectTab, so the upcoming count is not reloaded here.
        switch (tabHolder.getTab()) {
            case MY_CGV:
                this.viewPagerController.switchTab(1, this.fadeTransition);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upcoming-ticket count reloads on every resume, including returns from booking or
        // payment screens.
        this.presenter.loadUpcomingCount();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Written after super into the same bundle that onCreate later passes to initialize, so
        // tab stacks survive recreation.
        this.viewPagerController.onSaveInstanceState(bundle);
    }

    public void handleDeeplink(String str) {
        // The prefix is removed, the rest is split on "/", and the first segment picks the action
        // while a second segment, where used, is an id. Example: "movies/123" gives ["movies",
        // "123"] and pushes MovieDetailFragment for "123" with slideTransition; "movies" alone
        // selects tab 2. split drops trailing empty parts, so "news/" opens the list. An unknown
        // first segment does nothing.
        List<String> stringList = Arrays.asList(str.replace("cgv://", "").split("/"));
        if (stringList.size() > 0) {
            Intent intent = null;
            switch (stringList.get(0)) {
                case "upcoming-tickets":
                    // The ticket needs both an id and a valid token; otherwise the link is dropped
                    // without a message, and the spinner is closed later by onTicketDetailLoaded.
                    if (stringList.size() > 1 && isTokenValid()) {
                        showLoading();
                        this.presenter.loadTicket(stringList.get(1));
                        return;
                    }
                    return;
                case "book-by-movie":
                    startActivity(BookingActivity.createIntent(this, true, null, null));
                    return;
                case "book-by-cinema":
                    startActivity(BookingActivity.createIntent(this, false, null, null));
                    return;
                case "transaction-history":
                    startActivity(new Intent(this, TransactionHistoryActivity.class));
                    return;
                case "news":
                    if (stringList.size() > 1) {
                        intent = PromoNewsDetailActivity.createIntent(this, stringList.get(1), "news_type");
                    } else {
                        intent = PromoNewsActivity.createIntent(this, true);
                    }
                    startActivity(intent);
                    return;
                case "promotions":
                    if (stringList.size() > 1) {
                        intent = PromoNewsDetailActivity.createIntent(this, stringList.get(1), "promotions_type");
                    } else {
                        intent = PromoNewsActivity.createIntent(this, false);
                    }
                    startActivity(intent);
                    return;
                case "my-cgv":
                    // Switches to tab 1 only when checkLogin(false) returns true.
                    if (checkLogin(false)) {
                        selectTab(1);
                        return;
                    }
                    return;
                case "settings":
                    selectTab(5);
                    return;
                case "register":
                    // A user who is already logged in is sent to the home tab instead of the
                    // register screen; the "login" case below does the same.
                    if (isTokenValid()) {
                        selectTab(0);
                        return;
                    }
                    startActivity(RegisterActivity.createIntent(this, false));
                    return;
                case "home":
                    selectTab(0);
                    return;
                case "notifications":
                    startActivity(NotificationActivity.createIntent(this));
                    return;
                case "login":
                    if (isTokenValid()) {
                        selectTab(0);
                        return;
                    }
                    startActivity(LoginActivity.newIntent(this, false));
                    return;
                case "cinemas":
                    if (stringList.size() > 1) {
                        // Cinema details use the default push transition, while movie details
                        // below slide in.
                        showFragment(CinemaDetailFragment.newInstance(stringList.get(1)));
                        return;
                    } else {
                        selectTab(3);
                        return;
                    }
                case "movies":
                    if (stringList.size() > 1) {
                        showFragmentAt(MovieDetailFragment.newInstance(stringList.get(1)), 1);
                        return;
                    } else {
                        selectTab(2);
                        return;
                    }
            }
        }
    }

    @Override
    public TicketUpcomingCount getUpcomingCount() {
        return this.presenter.getUpcomingCount();
    }

    public void selectTab(int i) {
        // A flag of 1 selects slideTransition; otherwise null lets switchTab use the controller's
        // default transition.
        selectTabWithTransition(i, this.tabFlags.get(i) == 1 ? this.slideTransition : null);
    }

    public void selectTabWithTransition(int i, FragNavTransactionOptions fragmentTransition) {
        // Out-of-range indexes, or a controller with no root fragments yet, are ignored.
        if (i < 0 || this.viewPagerController.getRootFragments() == null || i >= this.viewPagerController.getRootFragments().size()) {
            return;
        }
        if (fragmentTransition != null) {
            this.viewPagerController.switchTab(i, fragmentTransition);
        } else {
            this.viewPagerController.switchTab(i);
        }
        // Tabs 0 and 1 show upcoming tickets, so switching to either reloads the count.
        if (i == 0 || i == 1) {
            this.presenter.loadUpcomingCount();
        }
    }

    public void setContentFitsWindow(boolean z) {
        this.layoutRoot.setFitsSystemWindows(z);
        // Turning fitting off also clears the padding that fitting had added; turning it on leaves
        // padding to the next inset pass.
        if (!z) {
            this.layoutRoot.setPadding(0, 0, 0, 0);
        }
    }

    public void setMenuFloatingVisible(boolean z) {
        this.ivMenuFloating.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public void exitFullScreen() {
        if (!this.fullScreen) {
            return;
        }
        this.fullScreen = false;
        EventBus.getDefault().post(new FlagHolder(false));
        this.ivMenuFloating.setVisibility(View.VISIBLE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            this.layoutRoot.requestApplyInsets();
        } else {
            this.layoutRoot.requestFitSystemWindows();
        }
        // Keeps the stable, full-screen layout flags but drops FULLSCREEN, HIDE_NAVIGATION and
        // IMMERSIVE_STICKY, so the bars come back while content still lays out behind them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public List<TicketItem> getTickets() {
        return this.presenter.getTickets();
    }

    @Override
    public void onUpcomingTicketsLoaded() {
        dismissLoading();
    }

    /**
     * Declared by the contract; the first-commit name of onNearbyLoaded.
     */
    @Override
    public void showLocations(List<LocationResponse.LocationData> locationList) {
        onNearbyLoaded(locationList);
    }

    /**
     * Declared by the contract; no presenter calls it.
     */
    @Override
    public void setRefreshing(boolean refresh) {
        if (refresh) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * Declared by the contract; the first-commit name of onTicketDetailLoaded.
     */
    @Override
    public void showTicket(TicketItem ticket) {
        onTicketDetailLoaded(ticket);
    }
}
