package com.lanbetec.blitzandapp1.view;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the item nearest to the centre of the list to its centre after a scroll or fling.
 * LinearSnapHelper already measures against the centre of the padded area.
 */
public class CenterSnapHelper extends LinearSnapHelper {
}
