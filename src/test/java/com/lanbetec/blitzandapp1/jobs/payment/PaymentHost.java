package com.lanbetec.blitzandapp1.jobs.payment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.jobs.booking.BookingHost;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.BooleanSupplier;

import cinema.backend.BackendServer;

/** Payment jobs: a signed-in member with seats held in an order, on the app's payment page. */
public abstract class PaymentHost extends BookingHost {
    protected static final String PASSWORD = "secret1";

    protected BackendServer.MemberSeed member(String email) {
        return server.seedMember(email, PASSWORD, "0813" + Math.abs(email.hashCode() % 10000000));
    }

    /**
     * Signs in and holds {@code seats} seats ({@link #regularPrice()} each) through the app's own booking chain (the
     * booking jobs' helper: booking by cinema from the menu's entry, tomorrow's first show, the seat map, "Next");
     * returns the open payment page.
     */
    protected PaymentActivity payment(String email, int seats) {
        grantPermissions();
        return bookSeats(email, PASSWORD, seats);
    }

    /** Taps the list's row at {@code position}, as the user does, once the list has it. */
    protected void clickRow(RecyclerView list, int position) {
        waitFor("row " + position, () -> rows(list) > position);
        tapRow(list, position);
    }

    /** Like waitFor, but the app's clock runs on too (its polling waits a few seconds between requests). */
    protected void waitRunning(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            idleFor(250);
            return condition.getAsBoolean();
        });
    }

    /**
     * The renderer's part when a page the app's web view shows (the billing service's) goes on to {@code url}: the
     * app's client may take the navigation over (it then loads the same URL itself), the page starts and finishes
     * loading, and when the app then runs its "HtmlViewer" script, the page's HTML (the stand-in's reply) goes to
     * the app's JavaScript interface.
     */
    protected void renderPage(WebView web, String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, url);
        client.onPageStarted(web, url, null);
        String body = fetch(url);
        client.onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(web).getLastLoadedUrl();
        Object viewer = shadowOf(web).getJavascriptInterface("HtmlViewer");
        if (script != null && script.startsWith("javascript:window.HtmlViewer.showHTML") && viewer != null) {
            try {
                viewer.getClass().getMethod("showHTML", String.class).invoke(viewer,
                        "<html><head></head><body>" + body + "</body></html>");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String fetch(String url) {
        try {
            return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
