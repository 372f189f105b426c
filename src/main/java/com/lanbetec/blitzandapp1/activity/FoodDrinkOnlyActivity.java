/*
 * Shows a snack-only ordering screen: the user picks a city, a cinema and a date within the next
 * 45 days, browses the snack categories for that pair, builds a cart and goes on to payment.
 * initViews attaches the presenter, reads extras, builds the calendar and category lists and then
 * loads cinemas for the saved city. Presenter results come back through the SnackView callbacks,
 * and EventBus subscribers receive city, cinema, cart-item and cancel events. The cart in
 * snackCart, the chosen cinema and the selected calendar date are shared state: every cinema or
 * date change goes through reloadSnacks, which empties the cart before fetching categories.
 * BookingCache receives the cinema, date and cart before payment.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.CalendarAdapter;
import com.lanbetec.blitzandapp1.adapter.SnackCategoryCnxListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.SnackView;
import com.lanbetec.blitzandapp1.data.network.response.BannerSnackResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCategoryCnxItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.dialog.CinemaSelectorDialogFragment;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SnackBookingInfoDialogFragment;
import com.lanbetec.blitzandapp1.event.CinemaHolder;
import com.lanbetec.blitzandapp1.event.FlagState;
import com.lanbetec.blitzandapp1.event.LocationHolder;
import com.lanbetec.blitzandapp1.event.SnackHolder;
import com.lanbetec.blitzandapp1.event.TextHolder;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.presenter.CinemaSnackPresenter;
import com.lanbetec.blitzandapp1.utils.CinemaSorter;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.GlideRequestsHelper;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.jay.widget.StickyHeadersLinearLayoutManager;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FoodDrinkOnlyActivity extends BasePresenterActivity<CinemaSnackPresenter> implements
    HasAndroidInjector, SnackView, SnackBookingInfoDialogFragment.SnackBookingHost {
  @BindView(R.id.tv_cinema_name) TextView tvCinemaName;
  @BindView(R.id.tv_set_city) TextView tvSetCity;
  @BindView(R.id.tv_price_snack_book) TextView tvPrice;
  @BindView(R.id.tv_snack_book_qty) TextView tvSnackQty;
  @BindView(R.id.ly_btn_snack) LinearLayout lyBtnSnack;
  @BindView(R.id.rv_category_cinox) RecyclerView rvCategoryCinox;
  @BindView(R.id.rv_calendar) RecyclerView rvCalendar;
  @BindView(R.id.tv_calendar_info) TextView tvCalendarInfo;
  @BindView(R.id.vp_top_banner) AutoScrollViewPager vpTopBanner;
  @BindView(R.id.ci_top_bg_indicator) CircleIndicator ciTopIndicator;

  @BindView(R.id.rl_top_black)
  View rltopblack;

  /**
   * ========================================================================================================================================================
   * ===========================================Khoi tao========================================
   * ========================================================================================================================================================
   */
  @Inject DispatchingAndroidInjector<Object> androidInjector;
  @Inject CinemaSnackPresenter presenter;
  @Inject BookingCache bookingManager;
  @Inject SettingsManager settingsManager;

  /**
   * Items with a quantity chosen by the user; null until the first reloadSnacks, which replaces it
   * with a new empty list on every cinema or date change.
   */
  private ArrayList<SnackCnxItem> snackCart;
  private SnackCategoryCnxListAdapter categoryAdapter;
  private CalendarAdapter calendarAdapter;
  /**
   * Read from the "delayed" extra; makes setupViews use slide_down instead of fade_out as the exit
   * animation.
   */
  private boolean delayed = false;
  private CinemaModel cinema = null;
  /**
   * Holds the id of the cinema to reselect when showCinemas rebuilds the list; set from the
   * "selected_index" extra and again on each cinema change.
   */
  private String selectedIndex = null;
  /**
   * The same list instance is handed to categoryAdapter, so the show and fail callbacks change it
   * in place and then notify the adapter instead of replacing it.
   */
  private List<SnackCategoryCnxItem> categories = new ArrayList<>();

  /**
   * The city whose cinemas are loaded; stays null when no saved city matches, which makes
   * loadCinemas and onCinemaChange do nothing.
   */
  private LocationResponse.LocationData location = null;

  /**
   * Passes an empty bundle, so readIntentExtras falls back to delayed false and no preselected
   * cinema unless a caller adds extras.
   */
  public static Intent newIntent(Context context) {
    Bundle bundle = new Bundle();
    Intent intent = new Intent(context, FoodDrinkOnlyActivity.class);
    intent.putExtras(bundle);
    return intent;
  }

  private void readIntentExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      delayed = bundle.getBoolean("delayed", false);
      selectedIndex = bundle.getString("selected_index");
    }
  }

  private void setupViews() {
    overridePendingTransition(R.anim.slide_up, delayed ? R.anim.slide_down : R.anim.fade_out);

    // The calendar spans today through 45 days later; opened on the 1st of a 30-day month, the
    // last selectable date is the 16th of the next month.
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    endDate.add(Calendar.DATE, 45);

    calendarAdapter = new CalendarAdapter(this, startDate, endDate);
    // Taps are ignored while the loading indicator shows, so the date cannot change while a
    // request for the previous one is still pending.
    calendarAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (!isLoadingShowing()) {
        calendarAdapter.selectPosition(position);
      }
    });
    // Each date selection rewrites the header in a long weekday-day-month-year form, then reloads
    // categories, which also empties the cart.
    calendarAdapter.setDateSelectListener((pos)->{
      tvCalendarInfo.setText(DateFormatUtils.formatMillis(calendarAdapter.getSelectedItem().getMillis(), "EEEE dd MMM yyyy"));
      reloadSnacks();
    });
    rvCalendar.setLayoutManager(new StickyHeadersLinearLayoutManager<>(this, LinearLayoutManager.HORIZONTAL, false));
    rvCalendar.setAdapter(calendarAdapter);
    calendarAdapter.selectPosition(0);

    categoryAdapter = new SnackCategoryCnxListAdapter(categories);
    rvCategoryCinox.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvCategoryCinox.setAdapter(categoryAdapter);
  }

  private void attachPresenter() {
    presenter.attachView(this);
  }

  private void selectSavedLocation() {
    // Only a city whose id equals the id saved in SettingsManager is chosen; with no match or no
    // locations, location stays null and no cinemas are requested.
    List<LocationResponse.LocationData> locations = presenter.getLocations();
    if (locations == null || locations.size() <= 0) {
      return;
    }

    for (LocationResponse.LocationData loc : locations) {
      if (loc.getId().equals(settingsManager.getSelectedLocationId())) {
        location = loc;
        break;
      }
    }

    loadCinemas();
  }

  @OnClick void onBtnBack() {
    onBackPressed();
  }

  /**
   * Called by updateTotals with the cart's price total, so the book button appears only once that
   * total is above zero.
   */
  private void updateSnackButtonVisibility(int count) {
    lyBtnSnack.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
  }

  @OnClick void onSetCity() {
    showLoading();
    // Asks for cities by the device position; the answer arrives in showCinemasByLocation, which
    // opens the city picker.
    presenter.loadCinemasByLocation(getLocation());
  }

  private void loadCinemas() {
    if (location == null) {
      return;
    }
    tvSetCity.setText(location.getName());
    showLoading();
    Location lo = getLocation();
    // Empty strings stand for an unknown device position when getLocation returns null.
    String longitude = "";
    String latitude = "";
    if (lo != null) {
      longitude = String.valueOf(lo.getLongitude());
      latitude = String.valueOf(lo.getLatitude());
    }
    // Three requests start together: nearby cinemas, favourite cinemas and snack banners; their
    // results arrive in showCinemas and showBanners, each of which dismisses the loading
    // indicator.
    presenter.loadNearbyCinemas(location.getId(), longitude, latitude, false);
    presenter.loadFavoriteCinemas(longitude, latitude, false, location.getName());
    presenter.loadBannerSnacks();
  }

  /**
   * Sends the same nearby-cinema request as loadCinemas but with the last argument true, and
   * without the favourites or banner requests.
   */
  @OnClick void onCinemaChange() {
    if (location == null) {
      return;
    }
    showLoading();
    Location lo = getLocation();
    String longitude = "";
    String latitude = "";
    if (lo != null) {
      longitude = String.valueOf(lo.getLongitude());
      latitude = String.valueOf(lo.getLatitude());
    }
    presenter.loadNearbyCinemas(location.getId(), longitude, latitude, true);
  }

  /**
   * Runs when another screen posts a chosen city; a null city is ignored, otherwise cinemas are
   * reloaded for it.
   */
  @Subscribe public void onLocationRefresh(LocationHolder locationHolder) {
    if (locationHolder.getLocation() != null) {
      location = locationHolder.getLocation();
      loadCinemas();
    }
  }

  /**
   * Resets the cart, the cached booking selection and the totals before each fetch, so snacks
   * picked for one cinema or date never carry over to another. The date is sent as year-month-day
   * digits, and without a cinema nothing is requested.
   */
  public void reloadSnacks() {
    snackCart = new ArrayList<>();
    bookingManager.clearSelection();
    updateTotals();
    if (cinema != null) {
      showLoading();
      presenter.loadSnackCategories(cinema.getId(), DateFormatUtils.formatMillis(calendarAdapter.getSelectedItem().getMillis(), "yyyy-MM-dd"));
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_food_drink_only;
  }

  /**
   * The closing animation is set after super.finish so it applies to this activity's exit.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
  }

  /**
   * Does nothing with an empty cart. Otherwise it clears cached snacks and stores the cinema and
   * selected date with the other selection parts null; the cart itself is copied into the cache
   * later by proceedToPayment.
   */
  @OnClick void onBookSnack() {
    if (snackCart.size() > 0) {
      bookingManager.clearSnacks();
      bookingManager.setSelection(cinema, null, null, calendarAdapter.getSelectedItem().getMillis(), null);
      SnackBookingInfoDialogFragment.newInstance().show(getSupportFragmentManager(), SnackBookingInfoDialogFragment.class.getCanonicalName());
    }
  }

  /**
   * ========================================================================================================================================================
   * ===========================================Events========================================
   * ========================================================================================================================================================
   */
  @Subscribe public void onFoodUpdateEvent(SnackHolder foodHolder) {
    // Updates the cart for one item. If an equal object is already in the cart, it is removed when
    // its quantity is zero and otherwise left in place. If not, the cart is searched by conce_id:
    // a match is replaced when the quantity is positive or removed at zero, and an item with no
    // match is appended. Example: the cart holds id 7 with 2 pieces; an event for another object
    // with id 7 and quantity 0 finds index 0 and removes it.
    if (!snackCart.contains(foodHolder.getSnack())) {
      int index = -1;
      for (int n = 0; n < snackCart.size(); ++n) {
        if (foodHolder.getSnack().getConce_id() == snackCart.get(n).getConce_id()) {
          index = n;
          break;
        }
      }
      if (index == -1) {
        snackCart.add(foodHolder.getSnack());
      } else if (foodHolder.getSnack().getNum() > 0) {
        snackCart.set(index, foodHolder.getSnack());
      } else {
        snackCart.remove(index);
      }
    } else {
      if (foodHolder.getSnack().getNum() == 0) {
        snackCart.remove(foodHolder.getSnack());
      }
    }

    updateTotals();
  }

  /**
   * Only acts when the cache holds an order; the reply arrives in onBookingCancelled, which
   * reloads snacks.
   */
  @Subscribe public void onCancelBookEvent(FlagState state) {
    if (bookingManager.getOrderData() != null) {
      showLoading();
      presenter.cancelBooking(bookingManager.getOrderData().getId());
    }
  }

  /**
   * Sums quantity times price over the cart; 2 items at 45000 and 1 at 30000 give a total of
   * 120000 and a quantity of 3. An empty cart shows zero and hides the book button.
   */
  public void updateTotals() {
    int total = 0;
    int qty = 0;
    for (SnackCnxItem snack : snackCart) {
      total += snack.getNum() * snack.getPrice();
      qty += snack.getNum();
    }

    tvPrice.setText(Utils.formatDecimalCurrency(total));
    tvSnackQty.setText(String.valueOf(qty));

    updateSnackButtonVisibility(total);
  }

  /**
   * Recording the cinema's id in selectedIndex lets a later showCinemas reselect it; the name
   * header updates and the snack list reloads for the current date.
   */
  @Subscribe public void onCinemaChangeEvent(CinemaHolder cinemaHolder) {
    if (cinemaHolder.getCinema() != null) {
      cinema = cinemaHolder.getCinema();
      selectedIndex = cinema.getId();
      tvCinemaName.setText(cinema.getName());
      reloadSnacks();
    }
  }

  @Override public void onSnackBookingSubmitted() {
    dismissLoading();
    // Payment starts with a time 600000 ms, ten minutes, after now.
    startActivity(PaymentActivity.createIntent(this, System.currentTimeMillis() + 600000L, true));
  }

  @Override public void onSnackCategoriesFailed() {
    // Clears the shown categories so the previous cinema's or date's snacks don't stay visible.
    categories.clear();
    categoryAdapter.notifyDataSetChanged();
    dismissLoading();
  }

  @Override public void showSnackCategories(List<SnackCategoryCnxItem> categories) {
    this.categories.clear();
    this.categories.addAll(categories);
    categoryAdapter.notifyDataSetChanged();
    dismissLoading();
  }

  /**
   * SnackView's name for the category list; shown like showSnackCategories.
   */
  @Override public void showSnacks(List<SnackCategoryCnxItem> snackList) {
    showSnackCategories(snackList);
  }

  /**
   * No categories for this cinema and date: the list is emptied as after a failed load.
   */
  @Override public void showEmpty() {
    onSnackCategoriesFailed();
  }

  /**
   * Recomputes the cart total and quantity shown at the bottom.
   */
  @Override public void showSummary() {
    updateTotals();
  }

  @Override public void showCinemas(List<CinemaModel> nearByCinemas, List<CinemaModel> favoriteCinemas, List<CinemaModel> notSupportedNearByCinemas, boolean isDialog, boolean isNearBy) {
    dismissLoading();
    // A missing or empty nearby list ends here with nothing shown, after the loading indicator is
    // hidden.
    if (nearByCinemas == null || nearByCinemas.size() <= 0) {
      return;
    }
    if (isDialog) {
      // Copies each list into a new ArrayList for the dialog's factory.
      CinemaSelectorDialogFragment.newInstance(new ArrayList<>(nearByCinemas), new ArrayList<>(favoriteCinemas), new ArrayList<>(notSupportedNearByCinemas), isNearBy)
          .show(getSupportFragmentManager(), CinemaSelectorDialogFragment.class.getCanonicalName());
    } else {
      // Without the dialog, the three lists are merged and sorted by CinemaSorter, and one cinema
      // is picked automatically: the one whose id is in selectedIndex, else the first.
      List<CinemaModel> allCinemas = new ArrayList<>();
      List<CinemaModel> finalCinemas = new ArrayList<>();
      allCinemas.addAll(nearByCinemas);
      if (favoriteCinemas != null && favoriteCinemas.size() > 0) {
        allCinemas.addAll(favoriteCinemas);
      }
      if (notSupportedNearByCinemas != null && notSupportedNearByCinemas.size() > 0) {
        allCinemas.addAll(notSupportedNearByCinemas);
      }
      finalCinemas = CinemaSorter.Companion.sort(allCinemas);

      // falls back to the first cinema when the previous selection is not in the list
      int index = 0;
      if (selectedIndex != null) {
        for (int n = 0; n < finalCinemas.size(); ++n) {
          if (selectedIndex.equals(finalCinemas.get(n).getId())) {
            index = n;
            break;
          }
        }
      }
      // Routed through onCinemaChangeEvent so the automatic pick updates the name, selectedIndex
      // and snacks just as a user's pick would.
      onCinemaChangeEvent(new CinemaHolder("change", finalCinemas.get(index)));
    }
  }

  /**
   * Returns the live cart list, not a copy.
   */
  @Override public ArrayList<SnackCnxItem> getSnackItems() {
    return snackCart;
  }

  /**
   * ========================================================================================================================================================
   * ===========================================override========================================
   * ========================================================================================================================================================
   */
  @Override public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }

  @Override public void preCreate() {
    AndroidInjection.inject(this);
  }

  /**
   * Order matters: the presenter is attached before any request, extras are read before setupViews
   * picks the animation, and the adapters exist before the saved city triggers loading.
   */
  @Override public void initViews() {
    attachPresenter();
    readIntentExtras();
    setupViews();
    selectSavedLocation();
  }

  @Override public void onTokenExpired() {
    dismissLoading();
    clearLoginState();
    // Opens login with request code 1 after clearing the stored login state.
    startActivityForResult(LoginActivity.newIntent(this, true), 1);
  }

  @Override protected CinemaSnackPresenter createPresenter() {
    return presenter;
  }

  @Override public void onBookingCancelled() {
    dismissLoading();
    reloadSnacks();
  }

  @Override public void showLocations(ArrayList<LocationResponse.LocationData> locations, boolean isDialog) {
    dismissLoading();
    // A null list only dismisses the loading indicator.
    if (locations != null) {
      LocationDialogFragment.newInstance(locations, isDialog).show(getSupportFragmentManager(), LocationDialogFragment.class.getCanonicalName());
    }
  }

  /**
   * The cities near the device (loadCinemasByLocation, "set city") open in the city picker, as in
   * showLocations.
   */
  @Override public void showCinemasByLocation(ArrayList<LocationResponse.LocationData> locationList, boolean clear) {
    showLocations(locationList, clear);
  }

  @Override public void onSnackChanged() {
    categoryAdapter.notifyDataSetChanged();
  }

  /**
   * Hands the cart list to BookingCache and submits it; success comes back in
   * onSnackBookingSubmitted. An empty cart does nothing.
   */
  @Override public void proceedToPayment() {
    if (snackCart.size() > 0) {
      bookingManager.setSnacks(snackCart);
      showLoading();
      presenter.submitSnackBooking();
    }
  }

  /**
   * A null list shows the rl_top_black view in place of the pager; otherwise a pager of banner
   * images is built.
   */
  @Override public void showBanners(List<BannerSnackResponse.BannerSnackData> datas) {
    dismissLoading();
    if (datas == null) {
      rltopblack.setVisibility(View.VISIBLE);
    } else {
      rltopblack.setVisibility(View.GONE);
      vpTopBanner.setAdapter(new PagerAdapter() {
        @Override
        public int getCount() {
          return datas.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
          // Each page is a fresh ImageView loaded through Glide and added to the container.
          // destroyItem removes it again, and isViewFromObject matches by identity because the
          // page object is the view itself.
          ImageView imageView = new ImageView(container.getContext());
          imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          imageView.setAdjustViewBounds(true);

          GlideRequestsHelper
                  .getGlideRequests(container.getContext())
                  .load(datas.get(position).getImage_url())
                  .centerCrop()
                  .into(imageView);

          container.addView(imageView);
          return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
          return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
          container.removeView((View) object);
        }
      });

      if (vpTopBanner != null) {
        if (vpTopBanner.getAdapter() != null) {
          // Keeps every page alive offscreen, so 5 banners give a limit of 5 and pages are not
          // rebuilt while auto-scrolling every 3000 ms.
          vpTopBanner.setOffscreenPageLimit(vpTopBanner.getAdapter().getCount());
        }
        vpTopBanner.startAutoScroll(3000);

        // An empty link is ignored; a web URL opens through Utils.openWeb, and any other text is
        // posted on EventBus as a TextHolder.
        vpTopBanner.setOnPageClickListener((adapterView, i) -> {
          String link = datas.get(i).getLink();
          if (!TextUtils.isEmpty(link)) {
            if (Patterns.WEB_URL.matcher(link).matches()) {
              Utils.openWeb(this, link);
            } else {
              EventBus.getDefault().post(new TextHolder(link));
            }
          }
        });
      }

      // The indicator is bound after the adapter is set so it counts the pages.
      ciTopIndicator.setViewPager(vpTopBanner);
    }
  }

  /**
   * The snack banners (loadBannerSnacks) go to the top pager, as in showBanners.
   */
  @Override public void showBannerSnacks(List<BannerSnackResponse.BannerSnackData> bannerList) {
    showBanners(bannerList);
  }
}
