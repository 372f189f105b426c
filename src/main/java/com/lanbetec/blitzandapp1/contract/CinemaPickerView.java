/*
 * Single-callback contract through which a presenter hands a cinema list to a picker screen.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.CinemaModel;

import java.util.List;

public interface CinemaPickerView extends BaseView {

    void showCinemas(List<CinemaModel> cinemaList);

}
