/*
 * Drives a horizontal movie picker with one selected poster: the selected row is drawn wider and
 * fully opaque, and the others narrower and half transparent. Clicks and selectPosition both
 * update the selected index, refresh every row and report the new index through the ValueCallback,
 * and selectPosition also scrolls the list to that index. Bind and click positions are taken
 * modulo the data size before being compared, and a snap helper is attached and detached along
 * with the RecyclerView.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.callback.ValueCallback;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.view.CenterSnapHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MovieBookingAdapter extends BaseQuickAdapter<MovieResponse.MovieData, BaseViewHolder> {
    /**
     * Index into mData, or -1 for no selection, which is also the starting state.
     */
    private int selectedPosition = -1;
    private LinearLayout.LayoutParams normalLayoutParams, selectedLayoutParams;
    private ValueCallback listener = null;
    private CenterSnapHelper snapHelper = new CenterSnapHelper();

    public MovieBookingAdapter(List<MovieResponse.MovieData> data) {
        super(R.layout.item_movie_booking, data);
        setOnItemClickListener((adapter, view, position) -> onItemClicked(position));
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieResponse.MovieData item) {
        View view = helper.getView(R.id.item_root);
        // Both parameter sets are built once, on the first bind, and shared by every row: 81dp by
        // 147dp for normal and 100dp by 147dp for selected, each with a right margin taken from
        // dimen_8dp.
        if (normalLayoutParams == null) {
            normalLayoutParams = new LinearLayout.LayoutParams(
                    (int) (81 * mContext.getResources().getDisplayMetrics().density),
                    (int) (147 * mContext.getResources().getDisplayMetrics().density));
            normalLayoutParams.setMargins(0, 0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.dimen_8dp), 0);

            selectedLayoutParams = new LinearLayout.LayoutParams(
                    (int) (100 * mContext.getResources().getDisplayMetrics().density),
                    (int) (147 * mContext.getResources().getDisplayMetrics().density));
            selectedLayoutParams.setMargins(0, 0,
                    mContext.getResources().getDimensionPixelSize(R.dimen.dimen_8dp), 0);
        }
        // The layout position is wrapped to a data index before it is compared with the selection;
        // for example, position 12 with 5 items gives 2.
        int expectedPos = helper.getLayoutPosition() % mData.size();
        view.setLayoutParams(expectedPos == selectedPosition ?
                selectedLayoutParams : normalLayoutParams);
        view.setAlpha(expectedPos == selectedPosition ? 1f : 0.5f);

        // load image
        ImageView iv = helper.getView(R.id.iv_image);
        Glide.with(mContext)
                .load(item.getImage_url())
                .into(iv);
    }

    public MovieResponse.MovieData getSelectedMovie() {
        if (selectedPosition > -1 && selectedPosition < mData.size()) {
            return mData.get(selectedPosition);
        }
        return null;
    }

    public void selectPosition(int position) {
        if (mData.size() > 0) {
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onValue(position);
            }
            // Unlike onItemClicked, this uses the position as given, with no wrapping or range
            // check.
            getRecyclerView().smoothScrollToPosition(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void onItemClicked(int position) {
        // Uses the same wrapping as convert. Clicking the already selected item returns early,
        // with no refresh and no callback.
        int expectedPos = position % mData.size();
        if (selectedPosition == expectedPos || expectedPos <= -1) {
            return;
        }
        selectedPosition = expectedPos;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onValue(expectedPos);
        }
    }

    public void setOnPositionChangeListener(ValueCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Marks the RecyclerView as able to change size when the adapter contents change, before
        // the base setup runs.
        recyclerView.setHasFixedSize(false);
        super.onAttachedToRecyclerView(recyclerView);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Passing null detaches the snap helper from the list it was attached to.
        snapHelper.attachToRecyclerView(null);
    }
}
