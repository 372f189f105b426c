package com.lanbetec.blitzandapp1.view.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of actions shown below a view. Colours are colour resource ids. The text colour
 * applies to the items added after it is set, so one menu can hold items in several colours.
 * A tap on an item tells the item click listener and closes the menu.
 */
public class ActionMenu {

    public interface OnItemClickListener {
        void onItemClick(ActionMenuItem item);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Shared by every menu; a header is drawn only for a menu that has a title, which no caller
     * sets, so these are kept for such a header.
     */
    private static int headerTextColor;
    private static int headerBackgroundColor;

    private final Context context;
    private final int orientation;
    private final List<ActionMenuItem> items = new ArrayList<>();
    private int backgroundColor;
    private int textColor;
    private int dividerColor;
    private boolean cancelable = true;
    private OnItemClickListener onItemClickListener;
    private OnDismissListener onDismissListener;
    private PopupWindow popupWindow;

    /**
     * orientation is a LinearLayout orientation: 1 lists the items vertically, 0 in a row.
     */
    public ActionMenu(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public static void setHeaderTextColor(int colorRes) {
        headerTextColor = colorRes;
    }

    public static void setHeaderBackgroundColor(int colorRes) {
        headerBackgroundColor = colorRes;
    }

    public void setBackgroundColor(int colorRes) {
        backgroundColor = colorRes;
    }

    public void setTextColor(int colorRes) {
        textColor = colorRes;
    }

    public void setDividerColor(int colorRes) {
        dividerColor = colorRes;
    }

    /**
     * A cancelable menu also closes on a touch outside it or on back.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void addItem(ActionMenuItem item) {
        item.textColor = textColor;
        items.add(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds the list anew on every call, so items added later show too.
     */
    public void showAt(View anchor) {
        dismiss();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(orientation == LinearLayout.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (backgroundColor != 0) {
            content.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
        }
        int padding = Utils.dp2px(context, 16);
        for (int i = 0; i < items.size(); i++) {
            final ActionMenuItem item = items.get(i);
            if (i > 0 && dividerColor != 0) {
                View divider = new View(context);
                divider.setBackgroundColor(ContextCompat.getColor(context, dividerColor));
                content.addView(divider, content.getOrientation() == LinearLayout.VERTICAL
                        ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView textView = new TextView(context);
            textView.setText(item.getTitle());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(padding, padding, padding, padding);
            if (item.textColor != 0) {
                textView.setTextColor(ContextCompat.getColor(context, item.textColor));
            }
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
                dismiss();
            });
            content.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(cancelable);
        popupWindow.setFocusable(cancelable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor != 0
                ? ContextCompat.getColor(context, backgroundColor) : 0));
        popupWindow.setElevation(Utils.dp2px(context, 8));
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
