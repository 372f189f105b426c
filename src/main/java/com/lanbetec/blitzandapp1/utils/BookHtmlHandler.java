/*
 * Takes page text from a WebView JavaScript bridge, reads it as a booking JSON reply, and reports
 * the outcome through the two callbacks a subclass supplies: onSuccess with the parsed booking, or
 * onError with a message.
 */
package com.lanbetec.blitzandapp1.utils;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.webkit.JavascriptInterface;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookResponse;

import com.google.gson.Gson;

public abstract class BookHtmlHandler {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this object, while bridge calls arrive on a WebView background thread.
     */
    Handler handler = new Handler();

    public BookHtmlHandler(Context context) {
    }

    public abstract void onError(String e);

    public abstract void onSuccess(BookResponse bookResponse);

    @JavascriptInterface
    public void showHTML(String html) {
        handler.post(() -> {
            parseBookResponse(html);
        });
    }

    public void parseBookResponse(String html) {
        // Strips markup and decodes entities so Gson sees plain JSON text.
        String jsonStr = Html.fromHtml(html).toString();

        try {
            Gson gson = new Gson();
            BookResponse bookResponse = gson.fromJson(jsonStr, BookResponse.class);
            BaseResponse errorResponse = gson.fromJson(jsonStr, BaseResponse.class);

            // A null data field counts as failure; for example, status 404 with message "Not
            // found" gives "404 - Not found".
            if (bookResponse.getData() != null) {
                onSuccess(bookResponse);
            } else {
                String errMsg = "Error";
                if (errorResponse != null) {
                    errMsg = errorResponse.getStatus_code() + " - " + errorResponse.getMessage();
                }

                onError(errMsg);
            }
        } catch (Exception e) {
            // Any exception while parsing or reading the reply ends here, and its localized
            // message, which may be null, goes to onError.
            onError(e.getLocalizedMessage());
        }
    }
}
