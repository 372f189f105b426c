/*
 * Custom view that draws a scaled-down seat map: a screen bar with its name at the top, a grid of
 * rounded seats coloured through a SeatChecker, and optionally a second-floor label and divider.
 * setSeatMap stores the grid size and posts updateLayout, which waits until the view has a size,
 * computes a scale that fits the unscaled grid into the padded view and allocates a bitmap the
 * size of the view. onDraw redraws the whole map into that bitmap on each pass, but only once
 * updateLayout has set ready and the grid has rows and columns. A non-null screen name is needed
 * by the first draw, since it is measured and drawn without a check.
 */
package com.lanbetec.blitzandapp1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.ArrayList;

public class CGVSeatPreview extends View {
    /**
     * Answers per cell, by zero-based row and column, whether it holds a seat and whether that
     * seat is taken; the validity check is asked first and wins.
     */
    public interface SeatChecker {
        boolean isSeatValid(int row, int col);
        boolean isSeatReserved(int row, int col);
    }

    int rowCount, columnCount;
    int seatBgColor;
    int normalSeatColor;
    int reservedSeatColor;
    int screenColor;

    float paddingLeft, paddingTop;
    private int seatWidth;
    private int seatHeight;
    int spacingX, spacingY;

    int seatCornerRadius;
    private SeatChecker seatChecker;

    float viewWidth, height;
    int contentWidth, contentHeight;
    Paint backgroundPaint = new Paint();
    Paint seatPaint = new Paint();
    Bitmap seatBitmap;

    float screenBarWidth, screenBarHeight;
    float seatAreaTop, seatAreaHeight;
    String screenName;
    Paint textPaint;
    Paint labelPaint;

    boolean hasSecondFloor;
    int secondFloorRow;
    int seatAreaGap = 1;
    float scale, scaledSeatHeight, scaledSeatWidth, scaledSpacingX, scaledSpacingY, seatScaleX = 1, seatScaleY = 1;
    Paint outlinePaint;
    boolean ready;

    public CGVSeatPreview(Context context,
                          AttributeSet attributeSet) {
        super(context, attributeSet);
        new ArrayList<>();
        readAttributes(context, attributeSet);
    }

    /**
     * Returns the baseline that centres text vertically between top and bottom, e.g. top 0, bottom
     * 40, font metrics top -30 and bottom 8 give (40 - 8 + 30) / 2 = 31; the cast drops any
     * fraction.
     */
    private float centerTextY(Paint paint,
                              float top,
                              float bottom) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) ((bottom + top - fontMetrics.bottom - fontMetrics.top) / 2f);
    }

    // 1 = reserved, 3 = normal, 4 = not a seat
    private int seatState(int row,
                          int column) {
        // Without a checker every cell is drawn as a normal seat.
        if (seatChecker != null) {
            if (!seatChecker.isSeatValid(row, column))
                return 4;
            if (seatChecker.isSeatReserved(row, column))
                return 1;
        }
        return 3;
    }

    private void updateLayout() {
        viewWidth = getWidth();
        height = getHeight();
        // Width and height are 0 before the first layout pass, so it retries on a later
        // message-queue turn until the view has a size.
        if (viewWidth <= 0 || height <= 0) {
            post(this::updateLayout);
            return;
        }

        spacingX = Utils.dp2px(getContext(), 19);
        spacingY = Utils.dp2px(getContext(), 14);
        seatHeight = Utils.dp2px(getContext(), 56);
        seatWidth = Utils.dp2px(getContext(), 76);

        paddingTop = paddingLeft = Utils.dp2px(getContext(), 22);

        // Unscaled grid size with one gap before each seat, the same rule the x and y formulas in
        // renderSeatMap use; e.g. 10 columns give 10 seat widths plus 10 gaps.
        contentWidth = (int) (seatWidth * columnCount * seatScaleX + columnCount * spacingX);
        contentHeight = (int) (seatHeight * rowCount * seatScaleY + rowCount * spacingY);

        // 배경 페인트 설정 : seatBgColor
        backgroundPaint.setColor(seatBgColor);

        // 상영시 표시바 길이
        screenBarWidth = Utils.dp2px(getContext(), 180);
        seatAreaHeight = Utils.dp2px(getContext(), 260);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(24);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.WHITE);
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(0x33a39382);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 1);
        final RectF rectF = new RectF();

        // Both insets use paddingLeft, which equals paddingTop at this point.
        float viewContentWidth = getWidth() - paddingLeft * 2;
        float viewContentHeight = getHeight() - paddingLeft * 2;
        // Compares aspect ratios to pick the limiting side; scale is grid size over available size
        // and all sizes are divided by it, e.g. a 1900 px wide grid in 950 px of space gives scale
        // 2 and seats at half size. When the view is relatively wider, height sets the scale and
        // the grid is centred horizontally; otherwise width sets it and the grid plus the screen
        // area above it is centred vertically.
        if ((float) viewContentWidth / viewContentHeight > (float) contentWidth / contentHeight) {
            scale = (float) contentHeight / viewContentHeight;
            paddingLeft = (getWidth() - contentWidth / scale) / 2;
        } else {
            scale = (float) contentWidth / viewContentWidth;
            paddingTop = (getHeight() - contentHeight / scale - (seatAreaGap + seatAreaHeight) / scale) / 2;
        }

        scaledSeatHeight = seatHeight / scale;
        scaledSeatWidth = seatWidth / scale;
        scaledSpacingX = spacingX / scale;
        scaledSpacingY = spacingY / scale;
        screenBarHeight = screenBarWidth / scale;
        // Seats start below the top padding plus the scaled gap and screen area height.
        seatAreaTop = paddingTop + (seatAreaGap + seatAreaHeight) / scale;
        // The corner radius shrinks with the same scale as the seats.
        seatCornerRadius = Utils.dp2px(getContext(), 18.9f / scale);
        // ARGB_4444 uses two bytes per pixel; each layout allocates a new bitmap covering the
        // whole view.
        seatBitmap = Bitmap.createBitmap((int) viewWidth, (int) height, Bitmap.Config.ARGB_4444);

        // ready gates onDraw, so nothing is drawn before the first layout that found a size.
        ready = true;
    }

    private void readAttributes(Context context,
                                AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.CGVSeat);

        // Attributes are read by index in R.styleable.CGVSeat; only index 1, the background colour
        // with seat_bg as default, is kept, while the seat and screen colours are fixed values.
        seatBgColor = a.getColor(1, ContextCompat.getColor(context, R.color.seat_bg));
        normalSeatColor = 0xff666666;
        reservedSeatColor = 0x80666666;
        screenColor = 0x4D0C0F1B;
        a.getColor(7, 0xffffffff);

        a.recycle();
    }

    Bitmap renderSeatMap() {

        seatPaint.setAntiAlias(true);
        seatPaint.setStyle(Paint.Style.FILL);
        // The bitmap is cleared and redrawn in full on every call.
        seatBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(seatBitmap);
        final int radius = Utils.dp2px(getContext(), 6);
        // The outline is drawn one pixel inside the bitmap edges with the thin outline paint.
        final RectF r = new RectF(1.0f, 1.0f, viewWidth - 1.0f, height - 1.0f);
        canvas.drawRoundRect(r, radius, radius, outlinePaint);

        seatPaint.setColor(screenColor);
        canvas.drawRect(paddingLeft + scaledSpacingX, paddingTop, viewWidth - paddingLeft,
                        paddingTop + screenBarHeight,
                        seatPaint);
        // The name's text size equals the bar height and it is centred on the view width.
        labelPaint.setTextSize(screenBarHeight);
        labelPaint.setColor(Color.WHITE);
        float screenNameX = getWidth() / 2 - labelPaint.measureText(screenName) / 2;
        canvas.drawText(screenName, screenNameX, centerTextY(labelPaint, paddingTop, paddingTop + screenBarHeight), labelPaint);
        for (int i = 0; i < rowCount; i++) {
            // Row i starts below i seat heights and i + 1 gaps, e.g. row 2 below two seats and
            // three gaps.
            float y = i * scaledSeatHeight + (i + 1) * scaledSpacingY + seatAreaTop;
            for (int j = 0; j < columnCount; j++) {
                switch (seatState(i, j)) {
                    case 1: seatPaint.setColor(reservedSeatColor); break;
                    case 3: seatPaint.setColor(normalSeatColor); break;
                    // continue inside a switch moves on to the next column, so cells that are not
                    // seats leave an empty gap.
                    case 4: continue;
                }

                // Same one-gap-before-each-seat rule as contentWidth, offset by the left padding.
                float x = j * scaledSeatWidth + (j + 1) * scaledSpacingX + paddingLeft;
                RectF rect = new RectF(x, y, x + scaledSeatWidth, y + scaledSeatHeight);
                canvas.drawRoundRect(rect, seatCornerRadius, seatCornerRadius, seatPaint);
            }
        }

        if (hasSecondFloor) {
            labelPaint.setTextSize(screenBarHeight / 2);
            labelPaint.setColor(Color.DKGRAY);
            String text = "-- SECOND FLOOR --";
            float x = getWidth() / 2 - labelPaint.measureText(text) / 2;
            // The label is placed where row secondFloorRow would start, with half the screen bar's
            // text size.
            float y = secondFloorRow * scaledSeatHeight + (secondFloorRow + 1) * scaledSpacingY + seatAreaTop;
            float yEnd = y + screenBarHeight;
            canvas.drawText(text, x, centerTextY(labelPaint, y, yEnd), labelPaint);

            // The divider sits at the top edge of row secondFloorRow - 1 and is a quarter of the
            // screen bar's height.
            float ySep = (secondFloorRow - 1) * scaledSeatHeight + secondFloorRow * scaledSpacingY + seatAreaTop;
            seatPaint.setColor(screenColor);
            canvas.drawRect(paddingLeft + scaledSpacingX, ySep, viewWidth - paddingLeft,
                            ySep + screenBarHeight / 2 / 2,
                            seatPaint);
        }

        return seatBitmap;
    }

    /**
     * rowCount and columnCount are counts; secondFloorRow is a zero-based row index used only when
     * hasSecondFloor is true. Layout is posted so it can run after the view has been measured.
     */
    public void setSeatMap(int rowCount, int columnCount, int secondFloorRow, boolean hasSecondFloor) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.secondFloorRow = secondFloorRow;
        this.hasSecondFloor = hasSecondFloor;

        post(this::updateLayout);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        System.currentTimeMillis();
        if (ready && rowCount > 0 && columnCount != 0) {
            renderSeatMap();
            canvas.drawBitmap(seatBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLineNumbers(ArrayList<String> numbers) {
        invalidate();
    }
    
    /**
     * Does not redraw by itself; the new name appears on the next draw.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
    /**
     * Invalidates so seat colours are recomputed from the new checker on the next draw.
     */
    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
        invalidate();
    }

}
