package com.lanbetec.blitzandapp1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.model.Seat;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The seat map of the seat picker: a screen bar on top, one rounded cell per seat, and an optional
 * second-floor label. A tap on a seat selects it (with every seat linked to it, e.g. a couple seat)
 * or deselects it again. The seat data stays with the host; the map asks for it through the
 * SeatChecker and reports every change back to it.
 */
public class CGVSeat extends View {
    /**
     * Rows and columns index the host's seat grid; the map keeps no seat data of its own.
     */
    public interface SeatChecker {
        boolean isSeat(int row, int column);

        boolean isUnavailable(int row, int column);

        String getSeatLabel(int row, int column);

        int getSeatColor(int row, int column);

        @Seat.SeatType
        int getSeatType(int row, int column);

        void selectSeat(int row, int column);

        void deselectSeat(int row, int column);

        /**
         * The seats that are selected and deselected together with (row, column), itself included.
         */
        List<Pair<Integer, Integer>> getLinkedSeats(int row, int column);
    }

    /**
     * Told when a selection would go past the maximum; the selection then stays as it was.
     */
    public interface SeatListener {
        void onMaxSelectedExceeded();
    }

    private static final String SCREEN_TEXT = "SCREEN";
    private static final String SECOND_FLOOR_TEXT = "-- SECOND FLOOR --";

    int seatTextColor;
    int seatBgColor;
    int seatNormalColor;
    int seatReservedColor;
    int seatSelectedColor;
    int seatCoupleColor;
    int seatScreenColor;
    int seatScreenTextColor;

    int rowCount, columnCount;
    int secondFloorRow;
    boolean hasSecondFloor;
    private int maxSelected = Integer.MAX_VALUE;
    private SeatChecker seatChecker;
    private SeatListener listener;

    /**
     * Selected cells as (row, column), in the order they were picked.
     */
    private final List<Pair<Integer, Integer>> selectedSeats = new ArrayList<>();
    /**
     * Filled on the first draw after initSeats: true where a seat is linked to others.
     */
    private boolean[][] coupleSeats;

    private final Paint seatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    // Geometry, recomputed for every draw and touch from the current size.
    private float cellSize, mapLeft, mapTop, screenBarHeight, padding;

    public CGVSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        seatPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CGVSeat);
        seatTextColor = a.getColor(0, ContextCompat.getColor(context, R.color.white));
        seatBgColor = a.getColor(1, ContextCompat.getColor(context, R.color.seat_bg));
        seatNormalColor = a.getColor(2, 0xff666666);
        seatReservedColor = a.getColor(3, 0x80666666);
        seatSelectedColor = a.getColor(4, ContextCompat.getColor(context, R.color.red_harley));
        seatCoupleColor = a.getColor(5, 0xffff7518);
        seatScreenColor = a.getColor(6, 0x4D0C0F1B);
        seatScreenTextColor = a.getColor(7, 0xffffffff);
        a.recycle();
    }

    /**
     * Sets the grid and clears the selection. secondFloorRow is the row whose slot carries the
     * second-floor label when hasSecondFloor is set.
     */
    public void initSeats(int rowCount, int columnCount, int secondFloorRow, boolean hasSecondFloor) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.secondFloorRow = secondFloorRow;
        this.hasSecondFloor = hasSecondFloor;
        selectedSeats.clear();
        coupleSeats = null;
        invalidate();
    }

    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
    }

    public void setListener(SeatListener listener) {
        this.listener = listener;
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
        coupleSeats = null;
        invalidate();
    }

    public int getSelectedCount() {
        return selectedSeats.size();
    }

    /**
     * What a tap on the cell does. A selected seat is deselected with its linked seats; any other
     * available seat is selected with its linked seats that are free, unless that goes past the
     * maximum, which the listener hears of. Cells that are no seat, or taken, do nothing.
     * Returns whether the selection changed.
     */
    public boolean toggleSeat(int row, int column) {
        if (seatChecker == null || row < 0 || row >= rowCount || column < 0 || column >= columnCount) {
            return false;
        }
        if (!seatChecker.isSeat(row, column) || seatChecker.isUnavailable(row, column)) {
            return false;
        }
        List<Pair<Integer, Integer>> linkedSeats = seatChecker.getLinkedSeats(row, column);
        if (selectedSeats.contains(new Pair<>(row, column))) {
            for (Pair<Integer, Integer> seat : linkedSeats) {
                if (selectedSeats.remove(seat)) {
                    seatChecker.deselectSeat(seat.first, seat.second);
                }
            }
        } else {
            List<Pair<Integer, Integer>> newSeats = new ArrayList<>();
            for (Pair<Integer, Integer> seat : linkedSeats) {
                if (!selectedSeats.contains(seat) && !newSeats.contains(seat)
                        && seatChecker.isSeat(seat.first, seat.second)
                        && !seatChecker.isUnavailable(seat.first, seat.second)) {
                    newSeats.add(seat);
                }
            }
            if (selectedSeats.size() + newSeats.size() > maxSelected) {
                if (listener != null) {
                    listener.onMaxSelectedExceeded();
                }
                return false;
            }
            for (Pair<Integer, Integer> seat : newSeats) {
                selectedSeats.add(seat);
                seatChecker.selectSeat(seat.first, seat.second);
            }
        }
        invalidate();
        return true;
    }

    private void updateGeometry() {
        padding = Utils.dp2px(getContext(), 12);
        screenBarHeight = Utils.dp2px(getContext(), 24);
        float top = padding * 2 + screenBarHeight;
        float cellWidth = (getWidth() - padding * 2) / (float) Math.max(columnCount, 1);
        float cellHeight = (getHeight() - top - padding) / (float) Math.max(rowCount, 1);
        cellSize = Math.max(Math.min(cellWidth, cellHeight), 0);
        mapLeft = (getWidth() - cellSize * columnCount) / 2f;
        mapTop = top;
    }

    private void findCoupleSeats() {
        coupleSeats = new boolean[rowCount][columnCount];
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (seatChecker.isSeat(i, j)) {
                    coupleSeats[i][j] = seatChecker.getLinkedSeats(i, j).size() > 1;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(seatBgColor);
        if (rowCount <= 0 || columnCount <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        updateGeometry();
        if (seatChecker != null && coupleSeats == null) {
            findCoupleSeats();
        }

        // Screen bar over the middle two thirds of the map.
        float mapWidth = cellSize * columnCount;
        seatPaint.setColor(seatScreenColor);
        rect.set(mapLeft + mapWidth / 6, padding, mapLeft + mapWidth * 5 / 6, padding + screenBarHeight);
        canvas.drawRect(rect, seatPaint);
        textPaint.setColor(seatScreenTextColor);
        textPaint.setTextSize(screenBarHeight / 2);
        canvas.drawText(SCREEN_TEXT, rect.centerX(), centerTextY(rect.top, rect.bottom), textPaint);

        float inset = cellSize * 0.08f;
        float radius = cellSize * 0.2f;
        textPaint.setTextSize(cellSize * 0.32f);
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (seatChecker != null && !seatChecker.isSeat(i, j)) {
                    continue;
                }
                rect.set(mapLeft + j * cellSize + inset, mapTop + i * cellSize + inset,
                        mapLeft + (j + 1) * cellSize - inset, mapTop + (i + 1) * cellSize - inset);
                seatPaint.setColor(seatColor(i, j));
                canvas.drawRoundRect(rect, radius, radius, seatPaint);
                if (seatChecker == null) {
                    continue;
                }
                if (coupleSeats[i][j]) {
                    // Linked seats carry a bar along their lower edge.
                    seatPaint.setColor(seatCoupleColor);
                    canvas.drawRect(rect.left, rect.bottom - inset, rect.right, rect.bottom, seatPaint);
                }
                String label = seatChecker.getSeatLabel(i, j);
                if (label != null && !label.isEmpty()) {
                    textPaint.setColor(seatTextColor);
                    canvas.drawText(label, rect.centerX(), centerTextY(rect.top, rect.bottom), textPaint);
                }
            }
        }

        if (hasSecondFloor && secondFloorRow >= 0 && secondFloorRow < rowCount) {
            float y = mapTop + secondFloorRow * cellSize;
            textPaint.setColor(seatScreenTextColor);
            textPaint.setTextSize(cellSize * 0.5f);
            canvas.drawText(SECOND_FLOOR_TEXT, getWidth() / 2f, centerTextY(y, y + cellSize), textPaint);
        }
    }

    private int seatColor(int row, int column) {
        if (seatChecker == null) {
            return seatNormalColor;
        }
        switch (seatChecker.getSeatType(row, column)) {
            case Seat.SeatType.SELECTED:
                return seatSelectedColor;
            case Seat.SeatType.TAKEN:
                return seatReservedColor;
            default:
                return seatChecker.getSeatColor(row, column);
        }
    }

    private float centerTextY(float top, float bottom) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return (bottom + top - fontMetrics.bottom - fontMetrics.top) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || rowCount <= 0 || columnCount <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                updateGeometry();
                if (cellSize > 0) {
                    float x = event.getX() - mapLeft;
                    float y = event.getY() - mapTop;
                    if (x >= 0 && y >= 0) {
                        performClick();
                        toggleSeat((int) (y / cellSize), (int) (x / cellSize));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
