/*
 * Renders a flattened schedule tree with four row kinds: cinema headers, movie headers,
 * schedule-type subgroups holding a five-column grid of showtimes, and an end row. An optional
 * auditorium-type filter decides visibility: a header is shown when at least one of its child
 * schedule types matches, and a subgroup is shown when it matches itself. Tapping a bookable
 * showtime reports the subgroup's parent position, the schedule type and the schedule to the
 * listener.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.schedule.AuditoriumType;
import com.lanbetec.blitzandapp1.data.network.response.schedule.Schedule;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleRoot;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleType;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BookingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private OnScheduleClickListener listener;
    /**
     * Null means no filter, so every schedule type counts as a match.
     */
    private AuditoriumType selectedAuditoriumType = null;
    /**
     * Lookup list for turning an auditorium type id into a display name; may be null.
     */
    private List<AuditoriumType> auditoriumTypes;

    public BookingAdapter(List<MultiItemEntity> itemEntityList, List<AuditoriumType> auditoriumTypes) {
        super(itemEntityList);

        // View types 0 to 3 must agree with the item type each entity reports, since convert casts
        // the entity according to it.
        addItemType(0, R.layout.item_booking_group_cinema); // cinema
        addItemType(1, R.layout.item_booking_group_movie); // movie
        addItemType(2, R.layout.item_booking_subgroup); // schedule type (audi, movie format)
        addItemType(3, R.layout.item_booking_end);

        this.auditoriumTypes = auditoriumTypes;
    }

    /**
     * Linear scan for the first non-null type whose id equals the argument; returns an empty
     * string when the list is null or nothing matches, so the subgroup label then starts with a
     * space, e.g. " 2D".
     */
    private String getAuditoriumName(String auditoriumTypeId) {
        String auditoriumName = "";

        if (auditoriumTypes != null) {
            for (AuditoriumType auditoriumType : auditoriumTypes) {
                if (auditoriumType != null && auditoriumType.getId().equals(auditoriumTypeId)) {
                    auditoriumName = auditoriumType.getName();
                    break;
                }
            }
        }

        return auditoriumName;
    }

    /**
     * Matches when no filter is set, or when the schedule type's auditorium type id equals the
     * selected type's id.
     */
    private boolean matchesSelection(ScheduleType item) {
        if (selectedAuditoriumType != null)
            return item.getAuditoriumTypeId().equals(selectedAuditoriumType.getId());
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0: // cinema
                ScheduleRoot.ScheduleCinema cinema = (ScheduleRoot.ScheduleCinema) item;

                // The header stays visible if at least one child schedule type passes the filter;
                // the loop stops at the first match.
                boolean isShow = false;
                for (ScheduleType st : cinema.getSubItems()) {
                    if (matchesSelection(st)) {
                        isShow = true;
                        break;
                    }
                }

                // setGone shows the row when true and sets it to GONE when false, so a
                // filtered-out cinema takes no space.
                helper.setGone(R.id.item_root, isShow);

                if (isShow) {
                    helper.setText(R.id.tv_name, cinema.getName());
                }

                break;
            case 1: // movie
                ScheduleRoot.ScheduleMovie movie = (ScheduleRoot.ScheduleMovie) item;

                boolean isMovieShow = false;
                for (ScheduleType st : movie.getSubItems()) {
                    if (matchesSelection(st)) {
                        isMovieShow = true;
                        break;
                    }
                }

                helper.setGone(R.id.item_root, isMovieShow);

                if (isMovieShow) {
                    helper.setText(R.id.tv_title, movie.getName())
                            .setText(R.id.tv_desc, mContext.getString(R.string.ticket_desc, movie.getGenre(), movie.getDuration(), movie.getCensorRating()));
                    // Only movie rows register a child click on item_root; cinema and subgroup
                    // rows get none.
                    helper.addOnClickListener(R.id.item_root);
                    Glide.with(mContext).load(movie.getImageUrl()).into((ImageView) helper.getView(R.id.iv_image));
                }
                break;
            case 2: // schedule type (audi, movie format)
                final ScheduleType scheduleType = (ScheduleType) item;

                boolean matchFilter = matchesSelection(scheduleType);

                helper.setGone(R.id.item_root, matchFilter);

                if (matchFilter) {
                    // Label is the looked-up auditorium type name, a space and the movie format,
                    // e.g. a type named Gold and format 2D give "Gold 2D".
                    String name = getAuditoriumName(scheduleType.getAuditoriumTypeId()) +
                            " " + scheduleType.getMovieFormat();

                    helper.setText(R.id.tv_name, name)
                            .setText(R.id.tv_room, scheduleType.getAuditoriumName());

                    final RecyclerView timeRecyclerView = helper.getView(R.id.tv_timeGrid);
                    // Recycled holders keep their inner grid adapter: the first bind builds one,
                    // later binds reuse it and swap in this row's schedules.
                    if (timeRecyclerView.getAdapter() == null) {
                        final BookingItemAdapter adapter = new BookingItemAdapter(scheduleType.getSchedules());
                        // A showtime is forwarded only when it is non-null, available and has at
                        // least one seat left, so taps on sold-out or unavailable times do
                        // nothing.
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            Schedule sch = adapter.getItem(position);
                            if (getOnScheduleClickListener() != null && sch != null && sch.isAvailable() && sch.getRemainingSeatCount() > 0) {
                                // getParentPosition runs at tap time on the entity captured by
                                // this lambda, so it reflects the list as it is when tapped.
                                getOnScheduleClickListener().onScheduleClick(getParentPosition(item), scheduleType, adapter.getItem(position));
                            }
                        });
                        // Nested scrolling is off so the grid moves with the outer list instead of
                        // scrolling on its own.
                        timeRecyclerView.setNestedScrollingEnabled(false);
                        // Five showtimes per grid row; e.g. 12 schedules take three rows of 5, 5
                        // and 2.
                        timeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
                        timeRecyclerView.setAdapter(adapter);
                    } else {
                        final BookingItemAdapter adapter = (BookingItemAdapter) timeRecyclerView.getAdapter();
                        // The click listener is replaced on every rebind because the lambda
                        // captures this row's scheduleType and item; keeping the old one would
                        // report the previous row's data.
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            Schedule sch = adapter.getItem(position);
                            if (getOnScheduleClickListener() != null && sch != null && sch.isAvailable() && sch.getRemainingSeatCount() > 0) {
                                getOnScheduleClickListener().onScheduleClick(getParentPosition(item), scheduleType, adapter.getItem(position));
                            }
                        });
                        adapter.setNewData(scheduleType.getSchedules());
                        adapter.notifyDataSetChanged();
                    }
                }

                break;
            case 3: // end item, nothing to bind
                break;
        }
    }

    public OnScheduleClickListener getOnScheduleClickListener() {
        return listener;
    }

    /**
     * A new filter, or null to clear it, redraws every row because header visibility depends on
     * their children.
     */
    public void setSelectedAuditoriumType(AuditoriumType selectedAuditoriumType) {
        this.selectedAuditoriumType = selectedAuditoriumType;
        notifyDataSetChanged();
    }

    public void setOnScheduleClickListener(OnScheduleClickListener listener) {
        this.listener = listener;
    }

    /**
     * position is the parent row position from getParentPosition, not the showtime's index in its
     * grid.
     */
    public interface OnScheduleClickListener {
        void onScheduleClick(int position, ScheduleType scheduleType, Schedule schedule);
    }
}
