/*
 * Renders each ticket as a card in one of two layouts: a movie layout when the item has seats, and
 * a food-and-beverage layout when it has none. convert sets the shared texts, switches visibility
 * to the chosen layout and decodes the sales barcode image. It then fills either the seat line and
 * poster images, or a nested list of concession items merged by id. onCreateViewHolder sizes each
 * card to a fraction of the list's width.
 */
package com.lanbetec.blitzandapp1.adapter;

import android.graphics.Color;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.model.Seat;
import com.lanbetec.blitzandapp1.model.TicketItem;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter extends BaseQuickAdapter<TicketItem, BaseViewHolder> {
    /**
     * When true, the barcode gets a dark background and the sales id label is shown.
     */
    private boolean highlightBarcode;

    public TicketAdapter(List<TicketItem> data, boolean highlightBarcode) {
        super(R.layout.item_ticket, data);
        this.highlightBarcode = highlightBarcode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketItem item) {
        // A null or empty seat list selects the concession layout. The movie layout also needs
        // getConces() non-null, since its ticket count reads that list's size.
        boolean isSnackListDisplayed = item.getSeats() == null || item.getSeats().size() <= 0;
        // setGone shows a view for true and removes it from layout for false, while setVisible
        // switches between shown and invisible, so the calls below turn the movie views off and
        // the concession views on, or the reverse. The ticket count is the seat count plus, when
        // concessions exist, " + " and their count; a concession-only ticket shows the product
        // name instead.
        helper.setText(R.id.tv_title, item.getMovieName())
                .setText(R.id.tv_desc, mContext.getString(R.string.ticket_desc_format,
                        item.getMovieDuration(), item.getMovieCensorRating()))
                .setText(R.id.tv_cinema, item.getCinemaName())
                .setText(R.id.tv_room, item.getAuditoriumName())
                .setText(R.id.tv_schedule, Utils.fromHtml(
                        !isSnackListDisplayed
                                ? mContext.getString(R.string.ticket_schedule,
                                DateFormatUtils.convertDateFormat(item.getMovieDate(), "yyyy-MM-dd", "dd MMMM yyyy"),
                                item.getMovieStartTime(), item.getMovieEndTime())
                                : mContext.getString(R.string.ticket_snack,
                                DateFormatUtils.convertDateFormat(item.getPickup_date(), "yyyy-MM-dd", "dd MMMM yyyy")))
                ).setText(R.id.tv_numticket, !isSnackListDisplayed ? mContext.getString(R.string.tickets, item.getSeats().size()) +
                        (item.getConces().size() > 0 ? " + " + mContext.getString(R.string.tickets_snack, item.getConces().size()) : "") : item.getProduct_name())
                .setText(R.id.tv_booking, item.getBookingCode())
                .setText(R.id.tv_passkey, item.getPassKey())
                .setText(R.id.tv_salesid, item.getSalesId()).setText(R.id.tv_title_snack, mContext.getString(R.string.food_beverage))
                .setGone(R.id.iv_banner, !isSnackListDisplayed)
                .setGone(R.id.tv_title, !isSnackListDisplayed)
                .setGone(R.id.iv_banner_snack, isSnackListDisplayed)
                .setGone(R.id.tv_title_snack, isSnackListDisplayed)
                .setGone(R.id.iv_poster, !isSnackListDisplayed)
                .setGone(R.id.tv_desc, !isSnackListDisplayed)
                .setGone(R.id.tv_room, !isSnackListDisplayed)
                .setGone(R.id.tv_seats, !isSnackListDisplayed)
                .setVisible(R.id.iv_poster_fake, !isSnackListDisplayed)
                .setGone(R.id.divider_poster_fake, !isSnackListDisplayed)
                .setBackgroundColor(R.id.iv_barcode, highlightBarcode ? ContextCompat.getColor(mContext, R.color.black_80) : Color.TRANSPARENT)
                .setVisible(R.id.tv_ticket_redeemed, item.isRedeemed())
                .setVisible(R.id.v_redeem, item.isRedeemed())
        ;
        // With the flag off, the label's visibility stays as the layout or a previous bind left
        // it.
        if (highlightBarcode) {
            helper.setVisible(R.id.tv_salesid_text, highlightBarcode);
        }
        // Only the text after the first comma is decoded, so a header prefix is dropped; with no
        // comma, indexOf gives -1 and the whole string is decoded. The barcode string must be
        // non-null.
        byte[] barcodeBytes = Base64.decode(item.getSalesIdBarcode().substring(item.getSalesIdBarcode().indexOf(',') + 1), Base64.DEFAULT);
        Glide.with(mContext)
                .load(barcodeBytes)
                .into((ImageView) helper.getView(R.id.iv_barcode));
        if (!isSnackListDisplayed) {
            StringBuilder nums = new StringBuilder();
            // The flag means a seat was already appended, so seats are separated by two spaces
            // with none leading: row A with numbers 5 and 6 gives "A5  A6".
            boolean isFirstSeat = false;
            for (Seat s : item.getSeats()) {
                if (isFirstSeat) {
                    nums.append("  ");
                } else {
                    isFirstSeat = true;
                }
                nums.append(s.getRow_name()).append(s.getNumber());
            }
            helper.setText(R.id.tv_seats, nums.toString());
            Glide.with(mContext)
                    .load(item.getMovieImageUrl())
                    .into((ImageView) helper.getView(R.id.iv_poster));
            // The same poster image goes sharp into the poster view and blurred (radius 25,
            // sampling 3) into the banner.
            Glide.with(mContext)
                    .load(item.getMovieImageUrl())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into((ImageView) helper.getView(R.id.iv_banner));
        } else {
            // Requires at least one concession, since the blurred banner uses the first one's
            // image.
            Glide.with(mContext)
                    .load(item.getConces().get(0).getImg_url())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into((ImageView) helper.getView(R.id.iv_banner_snack));
        }


        if (isSnackListDisplayed) {
            helper.setGone(R.id.rv_e_ticket_snack, true);
            if (item.getConces().size() > 0) {
                helper.setGone(R.id.rv_e_ticket_snack, true);
                RecyclerView recyclerView = helper.getView(R.id.rv_e_ticket_snack);
                ArrayList<SnackCnxItem> snackCnxItemArrayList = new ArrayList<>();
                for (SnackCnxItem snack : item.getConces()) {
                    if (!snackCnxItemArrayList.contains(snack)) {
                        int pos = -1;
                        // look for an already listed snack with the same id
                        for (int i = 0; i < snackCnxItemArrayList.size(); i++) {
                            if (snack.getConce_id().equals(snackCnxItemArrayList.get(i).getConce_id())) {
                                snackCnxItemArrayList.get(i).addNum(10);
                                pos = i;
                                break;
                            }
                        }
                        // A first occurrence has any positive count reset to 0 before addNum(10),
                        // so binding the same item again does not stack onto counts from the
                        // previous bind. Later entries with the same id call addNum(10) on that
                        // first object instead. Ids X, X, Y give two rows: X with two addNum(10)
                        // calls after its reset, and Y with one.
                        if (pos == -1) { // no snack with the same id listed yet
                            if (snack.getNum() > 0)
                                snack.setNum(0);
                            snack.addNum(10);
                            snackCnxItemArrayList.add(snack);
                        }
                    } else {
                        // An entry the list already contains, by SnackCnxItem's equals, is removed
                        // only when its count is 0; otherwise it is skipped.
                        if (snack.getNum() == 0)
                            snackCnxItemArrayList.remove(snack);
                    }
                }

                // The inner list is set up only the first time this view is bound. Later
                // binds of the same holder get a new adapter for the current item.
                if (recyclerView.getAdapter() == null) {
                    SnackCompleteListAdapter adapter = new SnackCompleteListAdapter(snackCnxItemArrayList);
                    // Nested scrolling is off so the inner list does not scroll on its own inside
                    // the card.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(adapter);

                } else {
                    recyclerView.setAdapter(new SnackCompleteListAdapter(snackCnxItemArrayList));
                }

            }
        } else {
            // Overrides the earlier setVisible on the placeholder poster, so in the movie layout
            // it ends up removed from layout.
            helper.setGone(R.id.iv_poster_fake, false);
            helper.setGone(R.id.rv_e_ticket_snack, false);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Each card is 70% of the list's width; a 1000 px list gives 700 px cards.
        params.width = (int) (parent.getWidth() * 0.7);
        holder.itemView.setLayoutParams(params);
        return holder;
    }
}
