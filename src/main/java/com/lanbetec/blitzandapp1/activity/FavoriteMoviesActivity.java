/*
 * Lists favorite movies in a two-column grid where each card can be removed, opened for details or
 * used to start a booking. initViews attaches the presenter, sets up the grid and requests movies;
 * showMovies replaces the contents of the movies list. Removal goes through
 * presenter.deleteBooking, and the presenter reports back through onMovieUpdated, which reloads
 * and shows a success popup.
 */
package com.lanbetec.blitzandapp1.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.adapter.FilmListAdapter;
import com.lanbetec.blitzandapp1.base.BasePresenterActivity;
import com.lanbetec.blitzandapp1.contract.MovieView;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.dialog.SuccessPopupDialogFragment;
import com.lanbetec.blitzandapp1.presenter.MoviePresenter;

import com.jaeger.library.StatusBarUtil;
import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class FavoriteMoviesActivity extends BasePresenterActivity<MoviePresenter>
        implements MovieView {
    @BindView(R.id.rv_movie)
    RecyclerView rvMovie;

    private FilmListAdapter adapter;
    /**
     * Given to the adapter at setup; showMovies refills it and the click handler reads it by
     * position.
     */
    private List<MovieResponse.MovieData> movies = new ArrayList<>();

    MoviePresenter presenter;

    private void initMovieList() {
        adapter = new FilmListAdapter(movies);
        // Registers which child views fire the child click listener below.
        adapter.setChildClickIds(R.id.tv_action, R.id.layout_root, R.id.iv_remove, R.id.cv_cover);
        // Plain item clicks do nothing; every action comes through child views.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Ignores positions past the end of movies.
            if (movies == null || movies.size() <= i) return;
            Intent intent;
            switch (view.getId()) {
                case R.id.iv_remove:
                    // TextUtils.isEmpty treats null as empty, so no request goes out for a movie
                    // without an id.
                    if (!TextUtils.isEmpty(movies.get(i).getId())) {
                        showLoading();
                        presenter.deleteBooking(movies.get(i).getId());
                    }
                    return;

                case R.id.cv_cover:
                    if (TextUtils.isEmpty(movies.get(i).getId())) {
                        return;
                    }
                    intent = MovieDetailActivity.createIntent(FavoriteMoviesActivity.this,
                            movies.get(i).getId());
                    break;

                case R.id.tv_action:
                    // Movies of type 3 cannot be booked
                    if (movies.get(i).getType() == 3) {
                        return;
                    }
                    intent = BookingActivity.createIntentWithTag(
                            FavoriteMoviesActivity.this, true, movies.get(i).getId(), null, null);
                    break;

                // layout_root is registered as a child click id but falls here and does nothing.
                default:
                    return;
            }

            // Reached only from the cv_cover and tv_action cases, the only ones that assign
            // intent.
            startActivity(intent);
        });
        rvMovie.setLayoutManager(new GridLayoutManager(this, 2));
        rvMovie.setAdapter(adapter);

        View emptyView = getLayoutInflater()
                .inflate(R.layout.empty_favorite_movie, rvMovie, false);
        adapter.setEmptyView(emptyView);
    }

    private void attachPresenter() {
        presenter.setView(this);
    }

    private void loadMovies() {
        showLoading();
        presenter.loadMovies();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite_movies;
    }

    @Override
    public void preCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void showMovies(List<MovieResponse.MovieData> data) {
        dismissLoading();
        // Null data keeps the previous list but still notifies the adapter.
        if (data != null) {
            movies.clear();
            movies.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        attachPresenter();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        initMovieList();
        loadMovies();
    }

    @Override
    public void onTokenExpired() {
        dismissLoading();
        clearLoginState();
        startActivityForResult(LoginActivity.newIntent(this, true), 1);
    }

    @Override
    protected MoviePresenter createPresenter() {
        return presenter;
    }

    @OnClick
    void onBack() {
        finish();
    }

    @Override
    public void onMovieUpdated() {
        // Refreshes the list after a removal, then replaces the loading indicator with the success
        // popup.
        presenter.loadMovies();
        dismissLoading();

        SuccessPopupDialogFragment.newInstance(
                getString(R.string.success), getString(R.string.success_remove_favorite))
                .show(getSupportFragmentManager(), SuccessPopupDialogFragment.class.getCanonicalName());
    }
}
