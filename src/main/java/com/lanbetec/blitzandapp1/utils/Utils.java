/*
 * Provides static helpers for an Android booking app: number, currency and date formatting, text
 * casing, hashing, Base64 image conversion, reading error messages out of JSON response bodies,
 * launching dial, map, web, store, mail, share and social intents, and showing alerts, toasts and
 * permission requests. The booking helpers work as a pair: loadBookingDetailData turns a
 * BookingCache into a list of BookingDetail rows, and calculateBookingDetail sums such a list by
 * each row's type. The only shared state is the suffixes table, filled once in the static
 * initializer and afterwards only read by formatCounter. Overloads of showAlert, showToast,
 * hideAllSoftKeyboard and calculateBookingDetail fill in a default and delegate to a fuller
 * version.
 */
package com.lanbetec.blitzandapp1.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.lanbetec.blitzandapp1.MainApp;
import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.model.BookingDetail;
import com.lanbetec.blitzandapp1.model.Seat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Maps each power of 1000 to its suffix; formatCounter uses floorEntry, so a value picks the
     * largest key not above it, e.g. 2,500,000 finds 1,000,000 and "M".
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<> ();
    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone and returns epoch
     * milliseconds; any parse failure is swallowed and yields 0, so callers cannot tell failure
     * from the epoch itself.
     */
    public static long DateToLong(String dateStr) {

        SimpleDateFormat f  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.US);
        long result = 0;
        try {
            Date d = f.parse(dateStr);
            result = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Adding 0x100 forces a three-digit hex string whose first digit is dropped, so every byte
     * gives exactly two lowercase digits: byte -1 becomes 0x1ff, "1ff", then "ff"; byte 5 becomes
     * 0x105, "105", then "05".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (byte b : bytes) result.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        return result.toString();
    }

    /**
     * Same as the two-argument version with concession discounts applied.
     */
    public static int calculateBookingDetail(List<BookingDetail> data) {
        return calculateBookingDetail(data, true);
    }

    /**
     * Sums a breakdown by row type: type 2 adds the row's value, types 0 and 3 subtract it, type 1
     * subtracts the discount of every book item and concession it carries when discountConcession
     * is true, and other types are ignored. Example: a type-2 row of 100000, a type-3 row of 20000
     * and a type-1 row whose items carry 5000 of discount give 75000, or 80000 with
     * discountConcession false.
     */
    public static int calculateBookingDetail(List<BookingDetail> data, boolean discountConcession) {
        int result = 0;
        for (BookingDetail item :
                data) {
            switch (item.getType()) {
                case 1: // concession discounts
                    if (discountConcession) {
                        for (BookItem items :
                                item.getBookItems()) {
                            result -= items.getDiscount_value();
                        }

                        for (SnackCnxItem items :
                                item.getBookConces()) {
                            result -= items.getDiscount_value();
                        }
                    }
                    break;
                case 2:
                    result += item.getValue();
                    break;
                case 3: // discount
                    result -= item.getValue();
                    break;
                case 0:
                    result -= item.getValue();
                    break;
                default:
                    break;
            }
        }

        // Discounts larger than the charges would make the total negative; the clamp turns that
        // into 0 instead.
        result = Math.max(result, 0);

        return result;
    }

    /**
     * Lowercases the line, then capitalises the first letter of each word. Splitting on single
     * spaces leaves empty pieces for runs of spaces; those are skipped, so "hELLO   wORLD" becomes
     * "Hello World" with single spaces.
     */
    public static String capsFormat(String line) {
        line = line.toLowerCase();
        String[] l = line.split(" ");
        StringBuffer r = new StringBuffer();
        for (int i = 0; i < l.length; i++) {
            if (l[i].length() > 0) {
                char firstChar = l[i].charAt(0);
                r.append(String.valueOf(Character.toUpperCase(firstChar)))
                        .append(String.valueOf(l[i].substring(1)))
                        .append(" ");
            }
        }

        return r.toString().trim();
    }

    /**
     * Only the first character is uppercased and the rest lowercased, so "sCI-FI drama" gives
     * "Sci-fi drama". An empty string makes substring throw; the exception is caught and "" is
     * returned.
     */
    public static String capsGenre(String line) {
        line = line.toLowerCase();
        String r = "";
        try {
            r = line.substring(0, 1).toUpperCase() + line.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return r;
    }

    /**
     * Reorders a hyphen-separated year-month-day string into day/month/year without validating the
     * parts, e.g. "a-b-c" becomes "c/b/a". Null, empty input or anything not splitting into
     * exactly three parts returns "".
     */
    public static String changeFormatDate(String value) {
        String result = "";
        String month, day, year;

        if (value == null) return result;
        if (value.length() == 0) return result;

        String[] val = value.split("-");

        if (val.length == 3) {
            year = val[0];
            month = val[1];
            day = val[2];

            result = day + "/" + month + "/" + year;
        }

        return result;
    }

    /**
     * Returns true below API 23, where location permission is granted at install, or when fine
     * location is already held. Otherwise it starts the runtime request and returns false; the
     * user's answer arrives later through the activity's permission-result callback with the same
     * requestCode.
     */
    public static boolean checkLocationPermission(Activity activity, int requestCode) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !PermissionUtils.hasAllPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);

            return false;
        }

        return true;
    }

    /**
     * Decodes standard Base64 text and then image bytes; input that is not Base64 makes
     * Base64.decode throw IllegalArgumentException, and bytes that are not a decodable image make
     * BitmapFactory return null.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] chunk = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(chunk, 0 , chunk.length);
    }

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, rounding to nearest for
     * positive values: 10.3 dp at density 2.0 is 20.6, plus 0.5 is 21.1, giving 21 px.
     */
    public static int dp2px(Context context, float dpValue){
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Mengirim Drawable referensi dan dikonversi ke Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable already holds a bitmap, so that bitmap is returned without drawing
        // anything.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap;
        // Other drawables are rendered onto a new ARGB_8888 bitmap at their intrinsic size, which
        // must be positive for createBitmap to accept it; setBounds makes the drawable fill the
        // whole canvas.
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Compresses the bitmap in memory with the given format and 0-100 quality hint, then
     * Base64-encodes the bytes. Base64.DEFAULT inserts line breaks, which decodeBase64 accepts
     * because it decodes with the same flag.
     */
    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality)
    {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(compressFormat, quality, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Finishes every activity the application object tracks, then this one, and ends the process
     * with System.exit(0), so the call never returns to its caller.
     */
    public static void exitApp(Activity activity) {

        MainApp.getInstance().finishAllActivities();
        activity.finish();
        // System.runFinalizersOnExit(true) stood here: the Java platform dropped it (JDK 11), and Android ignores it.
        System.exit(0);
    }

    /**
     * Shortens a count with a power-of-1000 suffix and at most one decimal, truncating rather than
     * rounding. Negative values recurse on their magnitude with a leading "-"; below 1000 the
     * number is printed as is.
     */
    public static String formatCounter(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCounter(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + formatCounter(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the suffix's key keeps one extra digit: 1234 with key 1000 gives
        // 12, and 10500 gives 105.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only when the scaled number has two digits and its last digit is not
        // zero: 12 prints "1.2k", 20 prints "2k", and 105 prints "10k" because three-digit numbers
        // drop the decimal.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Formats epoch milliseconds as day of month, English short month name and 24-hour time in the
     * device's default time zone.
     */
    public static String formatDate(long dateLoc) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, HH:mm",
                Locale.US);
        return simpleDateFormat.format(new Date(dateLoc));
    }

    /**
     * Converts a date string from one SimpleDateFormat pattern to another using US-English month
     * and day names; a string that does not match rawFormat is swallowed and yields "". An invalid
     * pattern throws from a constructor before the try block, so that case reaches the caller.
     */
    public static String formatDate(String rawDate, String rawFormat, String rawToFormat) {
        String result = "";
        SimpleDateFormat rawDateFormat = new SimpleDateFormat(rawFormat, Locale.US);
        SimpleDateFormat toDateFormat = new SimpleDateFormat(rawToFormat, Locale.US);
        try {
            Date date = rawDateFormat.parse(rawDate);
            result = toDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Formats a whole number with "." as the thousands separator and no decimals, e.g. 1234567
     * becomes "1.234.567".
     */
    public static String formatDecimal(long value)
    {
        DecimalFormat formatter = new DecimalFormat("#,###");
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);

        return formatter.format(value);
    }

    public static String formatDecimalCurrency(long value)
    {
        // The pattern after ";" is the negative subpattern, so 5000 prints "Rp 5.000" and -5000
        // prints "- Rp 5.000"; zero uses the positive form, "Rp 0".
        DecimalFormat formatter = new DecimalFormat("Rp #,###;- Rp #,###");
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);

        return formatter.format(value);
    }

    /**
     * Builds its symbols from the default locale and then forces "," for decimals and "." for
     * grouping, with no space after the prefix: 25000 prints "Rp25.000". With no negative
     * subpattern, a negative value gets a minus sign before the prefix.
     */
    public static String formatDecimalCurrencyNoSign(long value)
    {
        DecimalFormat formatter = new DecimalFormat("Rp#,###");

        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
        otherSymbols.setDecimalSeparator(',');
        otherSymbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(otherSymbols);

        return formatter.format(value);
    }

    /**
     * Groups thousands with "." and appends the literal " pts", e.g. 1500 becomes "1.500 pts".
     */
    public static String formatDecimalPts(long value)
    {
        DecimalFormat formatter = new DecimalFormat("#,### pts");
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);

        return formatter.format(value);
    }

    /**
     * Always prints a sign, "+" for zero and positive values and "-" for negative ones; unlike the
     * other formatters here it keeps the default locale's grouping separator.
     */
    public static String formatDecimalPtsSign(long value)
    {
        DecimalFormat formatter = new DecimalFormat("+#,###;-#,###");
        return formatter.format(value);
    }

    /**
     * Rounds to one decimal place with round, then prints a whole result without a decimal point
     * using the locale from LocaleHelper.getDefaultLocale(), and anything else through
     * Double.toString: 3.04 gives "3", and 2.46 gives "2.5".
     */
    public static String formatNum(double num) {

        num = round(num, 1);
        long clearValue = (long) num;
        if (num == clearValue) {
            return String.format(LocaleHelper.getDefaultLocale(), "%d", clearValue);
        } else {
            return String.format("%s", num);
        }
    }

    /**
     * Returns null for null input; from API 24 it passes the legacy parsing mode, which matches
     * what the one-argument call does on older releases.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source) {
        if (source != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            } else {
                return Html.fromHtml(source);
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the index of the first camera facing the requested direction; if none matches, the
     * test on the last index makes the loop return the last camera, so -1 comes back only when the
     * device reports no cameras. With two cameras and no match the result is 1.
     */
    public static int getCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        int id = -1;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);

            if (info.facing == facing || i == numberOfCameras-1) {
                id = i;

                break;
            }
        }

        return id;
    }

    public static String getColorString(Context context, int color) {
        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six uppercase hex digits, so
        // color 0xFF336699 yields "#336699" and 0xFF0000FF yields "#0000FF".
        return "#" + String.format("%06X", 0xFFFFFF & ResourcesCompat.getColor(context.getResources(), color, null));
    }

    public static String getCurrentTimestamp() {
        // Integer division turns milliseconds into whole Unix seconds, dropping the remainder.
        return Long.valueOf(System.currentTimeMillis() / 1000).toString();
    }

    /**
     * Reads the whole body, which an OkHttp ResponseBody allows only once, and parses it as a JSON
     * object. Only top-level values that are themselves objects are kept, and their entries are
     * flattened into one map: {"errors":{"email":"taken"},"code":1} gives {email=taken}. A later
     * nested key overwrites an earlier one of the same name. Null input, unreadable bodies and
     * non-JSON text return an empty map.
     */
    public static Map<String, Object> getErrorMessage(ResponseBody response) {
        Map<String, Object> keyErr = new HashMap<>();

        try {
            if (response != null) {
                String errorStr = response.string();
                JSONObject error = new JSONObject(errorStr);

                @SuppressWarnings("unchecked")
                Iterator<String> keysItr = error.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    Object value = error.get(key);
                    if (value instanceof JSONObject) {
                        @SuppressWarnings("unchecked")
                        Iterator<String> keysErr = ((JSONObject) value).keys();
                        while (keysErr.hasNext()) {
                            String keyMessage = keysErr.next();
                            keyErr.put(keyMessage, ((JSONObject) value).get(keyMessage));
                        }
                    }
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return keyErr;
    }

    /**
     * Returns the top-level "message" string of a JSON response; invalid JSON, a missing key or an
     * empty message all fall back to defaultString, the last through the finally block.
     */
    public static String getErrorResponse(String response, String defaultString) {
        String errorMsg = defaultString;
        try {
            JSONObject error = new JSONObject(response);
            errorMsg =  error.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (TextUtils.isEmpty(errorMsg)) errorMsg = defaultString;
        }
        return errorMsg;
    }

    /**
     * Maps the language code "in", in any letter case, to "id"; every other value, null included,
     * is returned unchanged because equalsIgnoreCase is called on the constant.
     */
    public static String getLanguage(String language) {
        if ("in".equalsIgnoreCase(language)) language = "id";

        return language;
    }

    /**
     * Returns fixed placeholder text of two paragraphs, each followed by a blank line.
     */
    public static String getLoremIpsum() {
        return "Lorem ipsum dolor sit amet, consectetur adipiscing elit. "
                + "Mauris feugiat ligula posuere fermentum efficitur. "
                + "Curabitur consequat viverra tristique. "
                + "Ut varius eros ac condimentum dictum. "
                + "Suspendisse id dictum mi, et consequat arcu. "
                + "Nulla facilisi. "
                + "Cras imperdiet mauris sit amet venenatis fringilla. "
                + "Phasellus iaculis vitae risus vel posuere. "
                + "Nunc nisl massa, pulvinar a commodo et, mattis vitae turpis. "
                + "Cras eu ipsum hendrerit, congue dolor et, molestie libero. "
                + "Donec vitae scelerisque purus. "
                + "Quisque porta velit ac maximus sagittis. "
                + "Maecenas accumsan orci ipsum. "
                + "Vestibulum vehicula cursus pharetra. "
                + "Nunc hendrerit neque a dignissim congue."
                + "\n\n"
                + "Maecenas varius euismod massa sed congue. "
                + "Donec sit amet facilisis urna. "
                + "Donec pretium velit ullamcorper ex condimentum, vel condimentum urna porta. "
                + "Cras maximus faucibus nunc et faucibus. "
                + "Praesent efficitur ligula eu condimentum bibendum. "
                + "Sed tempus, lectus et elementum commodo, libero enim vehicula orci, eu placerat nulla libero vitae nisl. "
                + "Proin et fermentum odio. "
                + "Fusce sed fermentum urna, at blandit urna. "
                + "Fusce viverra porta metus sed cursus. "
                + "Vivamus eleifend sem massa, malesuada fringilla risus lobortis maximus. "
                + "Vivamus eu sagittis urna."
                + "\n\n";
    }

    /**
     * Turns each newline into an HTML line break, so each paragraph end becomes two "<br/>" tags.
     */
    public static String getLoremIpsumHtml() {
        return getLoremIpsum().replace("\n", "<br/>");
    }

    public static String getRelativeTimeSpan(long dateLoc) {
        long now = System.currentTimeMillis();
        // Passing MINUTE_IN_MILLIS as the minimum resolution makes spans shorter than a minute
        // come back in minutes, which is the zero-count case adjusted below.
        String result = DateUtils.getRelativeTimeSpanString(dateLoc, now, DateUtils.MINUTE_IN_MILLIS).toString();

        long diff = now - dateLoc;
        // Future times, where diff is negative, are left as returned. Under one minute the
        // span has a zero count; every '0' becomes '1' and the plural is dropped, e.g. "0 minutes
        // ago" becomes "1 minute ago".
        if (diff >= 0 && diff < DateUtils.MINUTE_IN_MILLIS) {
            result = result.replace('0', '1');
            result = result.replace("minutes", "minute");
        }

        return result;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and delegates to the long version; a
     * string that does not parse yields "".
     */
    public static String getRelativeTimeSpan(String rawDate) {

        String result = "";
        SimpleDateFormat rawDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date date = rawDateFormat.parse(rawDate);
            result = Utils.getRelativeTimeSpan(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * Hashes the string's bytes in the platform default charset with SHA-256 and returns 64
     * lowercase hex characters through bytesToHex. The checked exception arises only if the
     * runtime offers no SHA-256 provider.
     */
    public static String hash256(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(str.getBytes());
        byte[] digest = md.digest();

        return bytesToHex(digest);
    }

    public static void hideAllSoftKeyboard(final ViewGroup layout) {

        hideAllSoftKeyboard(layout, false);
    }

    /**
     * Recursively walks the view tree under layout, descending into nested ViewGroups at every
     * depth; when clearFocus is true each EditText found loses focus.
     */
    public static void hideAllSoftKeyboard(final ViewGroup layout, boolean clearFocus) {

        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof EditText) {

                if (clearFocus) ((EditText) layout.getChildAt(i)).clearFocus();
            } else if (layout.getChildAt(i) instanceof ViewGroup) {
                hideAllSoftKeyboard((ViewGroup) layout.getChildAt(i), clearFocus);
            }
        }
    }

    /**
     * Hides the soft keyboard for the focused view's window. When nothing has focus, a new
     * unattached View stands in so getWindowToken is not called on null.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    /**
     * Builds the price breakdown for a booking from the cache: one row per seat grade and per
     * concession name, an optional type-1 row carrying the ordered items and concessions, the
     * convenience fee, and the insurance fee and type-3 discount when positive. The order data and
     * its item list are dereferenced without checks, so both must be non-null. Rows come from
     * HashMap key sets, so the order of grade and concession rows is not fixed.
     */
    public static List<BookingDetail> loadBookingDetailData(BookingCache bookingCache, boolean showBookItems, boolean discount) {

        List<BookingDetail> bookingDetails = new ArrayList<>();
        BookingDetail bookingDetail;

        List<Seat> tmpSeats = bookingCache.getSeats();
        List<SnackCnxItem> tmpConces = bookingCache.getOrderData().getConces();
        if (tmpSeats != null) {
            // Groups seats by grade; a row's value is the first seat's price times the group size,
            // so other seats' prices in the group are not read. Example: two grade "A" seats at
            // 50000 and one "B" seat give "A x 2" worth 100000 and "B" worth its own price.
            Map<String, List<Seat>> seatPrices = new HashMap<>();
            for (Seat seat :
                    tmpSeats) {
                if (seatPrices.get(seat.getGrade()) == null) {
                    seatPrices.put(seat.getGrade(), new ArrayList<Seat>());
                }

                seatPrices.get(seat.getGrade()).add(seat);
            }

            for (String grade : seatPrices.keySet()) {
                StringBuilder gradeName = new StringBuilder();
                int qtySeat = seatPrices.get(grade).size();
                gradeName.append(grade);
                // The " x n" count is appended only for two or more; a single item shows its bare
                // name.
                if (qtySeat > 1) gradeName.append(" x ").append(qtySeat);

                // Only an empty key with a single item gives an empty label, and that row is
                // skipped; an empty key with two items still becomes " x 2".
                if (gradeName.length() > 0) {
                    bookingDetail = new BookingDetail(seatPrices.get(grade).get(0).getPrice() * qtySeat, gradeName.toString());
                    bookingDetails.add(bookingDetail);
                }
            }
        }

        if (tmpConces != null) {

            // Same grouping for concessions, keyed by item name and priced from each group's first
            // item.
            Map<String, List<SnackCnxItem>> concePrices = new HashMap<>();
            for (SnackCnxItem item :
                    tmpConces) {
                if (concePrices.get(item.getName()) == null) {
                    concePrices.put(item.getName(), new ArrayList<SnackCnxItem>());
                }

                concePrices.get(item.getName()).add(item);
            }

            for (String grade : concePrices.keySet()) {
                StringBuilder gradeName = new StringBuilder();
                int qtySeat = concePrices.get(grade).size();
                gradeName.append(grade);
                if (qtySeat > 1) gradeName.append(" x ").append(qtySeat);

                if (gradeName.length() > 0) {
                    bookingDetail = new BookingDetail(concePrices.get(grade).get(0).getPrice() * qtySeat, gradeName.toString());
                    bookingDetails.add(bookingDetail);
                }
            }
        }

        if (showBookItems) {
            // The type-1 row goes in only when showBookItems is set and there is at least one item
            // or concession; a null concession list is replaced by an empty one so the row never
            // carries null.
            if (bookingCache.getOrderData().getItems().size() > 0 || (tmpConces != null && tmpConces.size() > 0)) {
                bookingDetail = new BookingDetail(bookingCache.getOrderData().getItems(), tmpConces != null ? tmpConces : new ArrayList<SnackCnxItem>(), 1);
                bookingDetails.add(bookingDetail);
            }
        }

        // The convenience fee row is added every time, even when the fee is zero.
        bookingDetail = new BookingDetail(bookingCache.getOrderData().getConvenience_fee(), "Convenience Fee");
        bookingDetails.add(bookingDetail);

        if (bookingCache.getOrderData().getInsurance_fee() > 0) {
            bookingDetail = new BookingDetail(bookingCache.getOrderData().getInsurance_fee(), "Insurance Fee (TIKET AMAN)");
            bookingDetails.add(bookingDetail);
        }

        // The type-3 discount row needs both a positive discount value and the discount flag.
        if (bookingCache.getOrderData().getDiscount_value() > 0 && discount) {
            bookingDetail = new BookingDetail(bookingCache.getOrderData().getDiscount_value(), bookingCache.getOrderData().getDiscount_name(), 3);
            bookingDetails.add(bookingDetail);
        }

        return bookingDetails;

    }

    /**
     * Reads a string from the private preferences file named sharedKey, returning "" when the key
     * is absent; savePrefStr writes to the same file.
     */
    public static String loadPrefStr(Context context, String sharedKey, String keyName) {

        SharedPreferences sharedPreferences =
                context.getSharedPreferences(sharedKey, Context.MODE_PRIVATE);

        return sharedPreferences.getString(keyName, "");
    }

    /**
     * Finishes all activities tracked by the application object but, unlike exitApp, leaves the
     * process running.
     */
    public static void logout(Activity activity) {

        MainApp.getInstance().finishAllActivities();

    }

    /**
     * Returns "Male" for "01", "Female" for "02" and "Others" for any other code; the code must be
     * non-null, since switching on a null String throws NullPointerException.
     */
    public static String mapCoupon(String code) {

        switch (code) {
            case "01":
                return "Male";
            case "02":
                return "Female";
            default:
                return "Others";
        }
    }

    /**
     * Returns "Male" for "01", "Female" for "02" and "Others" otherwise; a null code throws
     * NullPointerException from the string switch.
     */
    public static String mapGender(String code) {

        switch (code) {
            case "01":
                return "Male";
            case "02":
                return "Female";
            default:
                return "Others";
        }
    }

    /**
     * Toggles an EditText between masked and plain text and swaps the eye icon to match; a field
     * without password masking becomes masked. SingleLineTransformationMethod keeps the input on
     * one line while showing its characters.
     */
    public static void maskingUpdate(ImageView imageView, EditText editText) {

        if(editText.getTransformationMethod() instanceof PasswordTransformationMethod){

            editText.setTransformationMethod(new SingleLineTransformationMethod());
            imageView.setImageResource(R.drawable.ic_pw_shown);
        }
        else{

            editText.setTransformationMethod(new PasswordTransformationMethod());
            imageView.setImageResource(R.drawable.ic_pw_hidden);
        }
    }

    /**
     * Returns the "message" entry gathered by getErrorMessage, which only collects keys from
     * nested JSON objects, so the body must contain a nested object holding a "message" key.
     */
    public static String msgError(ResponseBody response) {
        Map<String, Object> err = Utils.getErrorMessage(response);

        return err.get("message").toString();
    }

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL needs no call permission because the
     * user still places the call.
     */
    public static void openDialer(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * The app URL wraps the web page in a deep link for the named package; openSocMed falls back
     * to the plain web URL when that app is missing.
     */
    public static void openFacebook(Context context, String id) {
        String appUrl = "fb://facewebmodal/f?href=http://www.facebook.com/" + id;
        String webUrl = "http://www.facebook.com/" + id;
        openSocMed(context, appUrl, webUrl, "com.facebook.katana");
    }

    public static void openInstagram(Context context, String id) {

        String appUrl = "http://www.instagram.com/_u/" + id;
        String webUrl = "http://www.instagram.com/" + id;

        openSocMed(context, appUrl, webUrl, "com.instagram.android");
    }

    /**
     * App and web URLs are the same, so the fallback in openSocMed only drops the package
     * restriction.
     */
    public static void openLine(Context context, String id) {

        String appUrl = "https://line.me/R/ti/p/%40" + id;
        String webUrl = "https://line.me/R/ti/p/%40" + id;

        openSocMed(context, appUrl, webUrl, "jp.naver.line.android");
    }

    /**
     * Tries the maps package with a geo query at the coordinates plus the name; resolveActivity
     * returning null means that package cannot handle it, and a navigation URI intent without a
     * package is started instead.
     */
    public static void openMap(Context context, double latitude, double longitude, String name) {

        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + latitude + "," + longitude + ","+ name);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
        } else {
            mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude));
            context.startActivity(mapIntent);
        }
    }

    /**
     * Starts appUrl limited to packageName; when that app is not installed, startActivity throws
     * ActivityNotFoundException and webUrl is opened with any handler instead. Only that exception
     * is caught.
     */
    public static void openSocMed(Context context, String appUrl, String webUrl, String packageName) {
        Intent intent;

        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            intent.setPackage(packageName);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            context.startActivity(intent);
        }
    }

    /**
     * Opens this app's store page, built from the application's package name, restricted to the
     * store package.
     */
    public static void openStore(Context context) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName()));
        marketIntent.setPackage("com.android.vending");
        context.startActivity(marketIntent);
    }

    public static void openTwitter(Context context, String id) {

        String appUrl = "twitter://user?screen_name=" + id;
        String webUrl = "http://twitter.com/" + id;

        openSocMed(context, appUrl, webUrl, "com.twitter.android");
    }

    public static void openWeb(Context context, String url) {

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(url)));
    }

    /**
     * App and web URLs are the same, so the fallback in openSocMed only drops the package
     * restriction.
     */
    public static void openYoutube(Context context, String id) {

        String appUrl = "https://www.youtube.com/" + id;
        String webUrl = "https://www.youtube.com/" + id;

        openSocMed(context, appUrl, webUrl, "com.google.android.youtube");
    }

    /**
     * Scales by 10^places, rounds half up with Math.round and scales back: 3.14159 with 1 place
     * becomes 31.4159, then 31, then 3.1. Negative places throw IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Writes with apply(), which updates the in-memory copy at once and saves to disk in the
     * background, so a following loadPrefStr sees the value.
     */
    public static void savePrefStr(Context context, String sharedKey, String keyName, String valueName) {

        SharedPreferences sharedPreferences =
                context.getSharedPreferences(sharedKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(keyName, valueName);
        editor.apply();
    }

    /**
     * Uri.encode percent-escapes the address so characters such as "+" survive the mailto URI; the
     * chooser lets the user pick the mail app.
     */
    public static void sendEmail(Context context, String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + Uri.encode(email)));
        context.startActivity (Intent.createChooser(emailIntent, "Mail"));
    }

    /**
     * Any failure to start the chooser is printed and otherwise ignored.
     */
    public static void shareContent(Context context, String message) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            context.startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Meload dialog Jendela modal untuk interaksi
     * @param activity Objek activity interaksi berlangsung
     * @param title Judul modal
     * @param message Pesan modal
     */
    public static void showAlert(Activity activity, String title, String message) {

        showAlert(activity, title, message, false);
    }

    /**
     * Meload dialog Jendela modal untuk interaksi
     * @param activity Objek activity interaksi berlangsung
     * @param title Judul modal
     * @param message Pesan modal
     * @param textButton Teks span tombol
     */
    public static void showAlert(Activity activity, String title, String message, String textButton) {

        showAlert(activity, title, message, textButton, false);
    }

    /**
     * Meload dialog Jendela modal untuk interaksi
     * @param activity Objek activity interaksi berlangsung
     * @param title Judul modal
     * @param message Pesan modal
     * @param textButton Teks span tombol
     * @param runOnUIThread Tampilkan dialog melalui UI thread atau tidak
     */
    public static void showAlert(Activity activity, String title, String message, String textButton, boolean runOnUIThread) {

        // Returns without showing anything once the activity is finishing, when attaching a dialog
        // to its window can fail.
        if (activity.isFinishing()) return;

        Runnable showDialog = () -> {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        // The listener does nothing, and clicking an AlertDialog button dismisses the dialog, so
        // this acts as a single dismiss button.
        alertDialog.setButton(textButton, (dialog, which) -> {
            // here you can add functions
        });

        alertDialog.show();
        };

        // When runOnUIThread is true, the dialog is both created and shown on the UI thread.
        if (runOnUIThread) {

            activity.runOnUiThread(showDialog);
        } else {

            showDialog.run();
        }
    }

    /**
     * Meload dialog Jendela modal untuk interaksi
     * @param activity Objek activity interaksi berlangsung
     * @param title Judul modal
     * @param message Pesan modal
     * @param runOnUIThread Tampilkan dialog melalui UI thread atau tidak
     */
    public static void showAlert(Activity activity, String title, String message, boolean runOnUIThread) {

        // Uses the app's "ok" string resource as the button label.
        showAlert(activity, title, message, activity.getString(R.string.ok), runOnUIThread);
    }

    public static void showErrorAlert(Activity activity, String message) {

        // Uses the "error" string resource as the title and shows on the calling thread.
        showAlert(activity, activity.getString(R.string.error), message);
    }

    public static void showToast(Activity activity, String message, boolean shortDuration) {

        showToast(activity, message, shortDuration, false);
    }

    /**
     * With runOnUIThread the toast is posted to the UI thread, or shown at once if the caller is
     * already on it, which lets background threads call this; otherwise it runs on the calling
     * thread.
     */
    public static void showToast(Activity activity, final String message, final boolean shortDuration, boolean runOnUIThread) {

        if (runOnUIThread) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity,
                            message,
                            shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG)
                            .show();
                }
            });
        } else {
            Toast.makeText(activity,
                    message,
                    shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Context version for callers without an activity; it always shows the toast on the calling
     * thread.
     */
    public static void showToast(Context context, String message, boolean shortDuration) {

        Toast.makeText(context,
                message,
                shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG)
                .show();
    }
}
