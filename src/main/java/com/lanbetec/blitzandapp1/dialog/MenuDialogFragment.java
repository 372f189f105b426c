/*
 * Full-screen navigation menu shown as a slide-in dialog. Most tap handlers either start another
 * activity (booking by cinema or by movie, food and drink) or ask the hosting MainActivity to
 * switch tabs by index, then dismiss the menu. The scan entry starts a QR scanner for a result.
 * onActivityResult strips a prefix from the scanned text, splits the rest into cinema and movie,
 * and opens booking with them. Each handler is attached to its view by the matching view binding
 * class.
 */
package com.lanbetec.blitzandapp1.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.FoodDrinkOnlyActivity;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.ScanQRActivity;
import com.lanbetec.blitzandapp1.base.BaseDialogFragment;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MenuDialogFragment extends BaseDialogFragment{
    @BindView(R.id.tv_booking_cinema) TextView tvBookingCinema;
    @BindView(R.id.tv_booking_movie) TextView tvBookingMovie;
    @BindView(R.id.gif_close) GifImageView gifClose;


    public static MenuDialogFragment newInstance() {
        return new MenuDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public void initData() {
        // DialogFragment applies the theme given to setStyle only to a dialog created after this
        // call.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialog_Fullscreen);
    }

    @Override
    public void initViews() {
        // Passing each string resource through Utils.fromHtml lets any markup it contains render
        // as styled text.
        tvBookingCinema.setText(Utils.fromHtml(getString(R.string.booking_cinema)));
        tvBookingMovie.setText(Utils.fromHtml(getString(R.string.booking_movie)));
        try {
            // Loading the close icon as a GifDrawable makes it animate, and speed 0.3 plays it at
            // under a third of its normal rate. If the resource can't be read, the IOException is
            // printed and the view keeps the image it had from the layout.
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.ic_close);
            gifFromResource.setSpeed(0.3f);
            gifClose.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setupDialog(@NonNull Dialog dialog) {
        // The slide animation is set only when both the window and its attributes are present;
        // otherwise the dialog opens with its default animation.
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlideAnimation;
        }
    }

    @OnClick
    public void onBookingByCinema(){
        // false selects booking by cinema, the mode onBookingByMovie flips with true. The two
        // nulls preset no cinema and no movie.
        startActivity(BookingActivity.createIntent(getContext(), false, null, null));
        dismiss();
    }

    @OnClick
    public void onBookingByMovie(){
        startActivity(BookingActivity.createIntent(getContext(), true, null, null));
        dismiss();
    }

    @OnClick
    public void onClose(){
        dismiss();
    }

    /**
     * Tabs are addressed by index: 0 here, then 1 to 5 for the handlers below in order
     * (my-account, movies, cinemas, promo news, settings).
     */
    @OnClick
    public void onHome(){
        ((MainActivity) getActivity()).selectTab(0);
        dismiss();
    }

    @OnClick
    public void onConce(){
        startActivity(FoodDrinkOnlyActivity.newIntent(getContext()));
        dismiss();
    }

    @OnClick
    void onScan() {
        // Unlike the other handlers this one does not dismiss, so the fragment is still present
        // when the scanner returns its result under request code 0.
        startActivityForResult(new Intent(getContext(), ScanQRActivity.class), 0);
    }

    @OnClick
    public void onMyCgv(){
        // The tab switches only when checkLoginForResult returns true; the menu closes either way.
        if (((MainActivity) getActivity()).checkLoginForResult(false, 1)) {
            ((MainActivity) getActivity()).selectTab(1);
        }
        dismiss();
    }

    @OnClick
    public void onMovies(){
        ((MainActivity) getActivity()).selectTab(2);
        dismiss();
    }

    @OnClick
    public void onCinemas(){
        ((MainActivity) getActivity()).selectTab(3);
        dismiss();
    }

    @OnClick
    public void onPromoNews(){
        ((MainActivity) getActivity()).selectTab(4);
        dismiss();
    }

    @OnClick
    public void onSettings(){
        ((MainActivity) getActivity()).selectTab(5);
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 4 is handled. Any other result, including a
        // cancelled scan (result code 0), is ignored.
        if (requestCode == 0 && resultCode == 4) {
            if (data != null) {
                String barcode = data.getStringExtra("BARCODE_VALUE");
                barcode = barcode.replaceFirst("cgv://booking/", "");
                // next booking by cinema
                String cinema = null;
                String movie = null;
                try {
                    String[] split = barcode.split("/");
                    cinema = split[0];
                    movie = split[1];
                } catch (Exception e) {
                    // do nothing
                }
                // Booking opens in cinema mode with the scanned values as presets, either of which
                // may be null.
                startActivity(BookingActivity.createIntent(getContext(), false, cinema, movie));
                dismiss();
            } else {
                showMessage("Data not valid");
            }
        }
    }

}
