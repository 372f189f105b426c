/*
 * Screen with two tabs, now playing and upcoming, whose film lists are filled from hard-coded
 * FilmItem entries when initViews runs. The upcoming films feed a second list, filteredFilms.
 * refreshFilteredFilms rebuilds that list each time the filter row is toggled, keeping either all
 * upcoming films or only the BOOK-type ones. The tab headers switch which RecyclerView, underline
 * view and title colour are active, and the filter row is hidden on the playing tab.
 * MoviesActivity_ViewBinding connects the views and click handlers, so field and handler names
 * must stay in step with that class.
 */
package com.lanbetec.blitzandapp1.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.model.dummy.FilmItem;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;
import util.collection.ListFilters;

public class MoviesActivity extends BaseActivity {

    @BindView(R.id.tv_playing_title) TextView tvPlayingTitle;
    @BindView(R.id.v_playing_title) View vPlayingTitle;
    @BindView(R.id.tv_upcoming_title) TextView tvUpcomingTitle;
    @BindView(R.id.v_upcoming) View vUpcoming;

    @BindView(R.id.layout_filter) View layoutFilter;
    @BindView(R.id.iv_filter) ImageView ivFilter;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.btn_action) TextView btnAction;

    @BindView(R.id.rv_playing) RecyclerView rvPlaying;
    @BindView(R.id.rv_upcoming) RecyclerView rvUpcoming;

    /**
     * Starts false, so filteredFilms begins as a full copy of upcomingFilms; onFilter is the only
     * place that flips it.
     */
    private boolean filterChecked = false;

    /**
     * Derived from upcomingFilms by refreshFilteredFilms; adding to upcomingFilms alone does not
     * update it.
     */
    private List<FilmItem> filteredFilms = new ArrayList<>();
    private List<FilmItem> playingFilms = new ArrayList<>();
    private List<FilmItem> upcomingFilms = new ArrayList<>();


    /**
     * getExtras returns null when the launching Intent carried no extras, hence the guard; a
     * missing "playing_status" key reads as false.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean playingStatus = extras.getBoolean("playing_status", false);
        }
    }

    private void initPlaceholder() {
    }

    /**
     * Appends without clearing, so a second call would duplicate every entry; initViews calls it
     * once.
     */
    private void loadFilms() {
        upcomingFilms.add(new FilmItem("The House with a Clock in Its Walls", "1,7k reviews", "15.5% score", "", "LjXEJFRCH3M", FilmItem.FILM_TYPE.BOOK));
        upcomingFilms.add(new FilmItem("Johnny English", "", "", "", "LjXEJFRCH3M", FilmItem.FILM_TYPE.PRESALE));
        upcomingFilms.add(new FilmItem("Crazy Rich Asians", "", "15.5% score", "Playing on 12/12/12", "LjXEJFRCH3M", FilmItem.FILM_TYPE.PRESALE));
        upcomingFilms.add(new FilmItem("Venom", "", "", "Playing on 12/12/12", "LjXEJFRCH3M", FilmItem.FILM_TYPE.PRESALE));
        upcomingFilms.add(new FilmItem("First Man", "", "15.5% score", "Playing tomorrow", "LjXEJFRCH3M", FilmItem.FILM_TYPE.PRESALE));

        // Must follow the upcoming adds, because it copies from upcomingFilms and would leave
        // filteredFilms empty if run earlier. With the filter off it copies all 5 items; with it
        // on, only the first one, the single BOOK entry.
        refreshFilteredFilms();

        playingFilms.add(new FilmItem("Mortal Engines", "", "15.5% score", "Playing on 2019", "LjXEJFRCH3M", FilmItem.FILM_TYPE.FAVORITE));
        playingFilms.add(new FilmItem("Suspiria", "", "15.5% score", "Playing on 2019", "LjXEJFRCH3M", FilmItem.FILM_TYPE.FAVORITE));
        playingFilms.add(new FilmItem("Mortal Engines", "", "15.5% score", "Playing on 2019", "LjXEJFRCH3M", FilmItem.FILM_TYPE.FAVORITE));
        playingFilms.add(new FilmItem("Suspiria", "", "15.5% score", "Playing on 2019", "LjXEJFRCH3M", FilmItem.FILM_TYPE.FAVORITE));
    }

    private void refreshFilteredFilms() {
        // Clearing first means repeated toggles never stack copies of the same films.
        filteredFilms.clear();
        if (filterChecked){
            // only films that can be booked
            filteredFilms.addAll(ListFilters.filter(upcomingFilms, film -> film.getType() == FilmItem.FILM_TYPE.BOOK));
        }
        else {
            filteredFilms.addAll(upcomingFilms);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movies;
    }

    @Override
    public void initViews() {
        // Alpha 0 makes the status bar fully transparent, and the null view means no view is
        // offset below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        readIntentExtras();
        initPlaceholder();
        loadFilms();
    }

    /**
     * The annotation carries no ids; the btn_back click is wired to this method in
     * MoviesActivity_ViewBinding.
     */
    @OnClick
    void onBtnBack() {
        onBackPressed();
    }

    @OnClick
    void onFilter() {
        // From the start state, one tap gives ic_check_on and 1 filtered item, and a second tap
        // gives ic_check_off and all 5 again.
        filterChecked = !filterChecked;
        ivFilter.setImageResource(filterChecked ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        refreshFilteredFilms();
    }

    @OnClick
    void onPlayingList() {
        // INVISIBLE keeps each underline's space in the layout, so the header row does not shift
        // when tabs switch.
        vPlayingTitle.setVisibility(View.VISIBLE);
        vUpcoming.setVisibility(View.INVISIBLE);
        rvPlaying.setVisibility(View.VISIBLE);
        rvUpcoming.setVisibility(View.GONE);
        tvPlayingTitle.setTextColor(getResources().getColor(R.color.dark_charcoal));
        tvUpcomingTitle.setTextColor(getResources().getColor(R.color.dark_inactive));
        // The filter row works on the upcoming list, so it is hidden on this tab.
        layoutFilter.setVisibility(View.GONE);
    }

    @OnClick
    void onUpcomingList() {
        vPlayingTitle.setVisibility(View.INVISIBLE);
        vUpcoming.setVisibility(View.VISIBLE);
        rvPlaying.setVisibility(View.INVISIBLE);
        rvUpcoming.setVisibility(View.VISIBLE);
        tvPlayingTitle.setTextColor(getResources().getColor(R.color.dark_inactive));
        tvUpcomingTitle.setTextColor(getResources().getColor(R.color.dark_charcoal));
        // Brought back here because onPlayingList sets it to GONE.
        layoutFilter.setVisibility(View.VISIBLE);
    }

}
