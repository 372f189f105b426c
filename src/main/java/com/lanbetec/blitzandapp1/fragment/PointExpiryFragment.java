/*
 * Shows the member's point count (getgIFTABLPNT) and the date until which the points stay valid.
 * The count comes from whichever of the context or the parent fragment implements MemberProvider,
 * and the date is computed from the device clock. Both are read once, when initViews runs.
 */
package com.lanbetec.blitzandapp1.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseFragment;
import com.lanbetec.blitzandapp1.contract2.MemberProvider;
import com.lanbetec.blitzandapp1.utils.DateFormatUtils;
import com.lanbetec.blitzandapp1.utils.Utils;

import java.util.Calendar;

public class PointExpiryFragment extends BaseFragment {

    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;

    public static PointExpiryFragment newInstance() {
        PointExpiryFragment fragment = new PointExpiryFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_point_expiry;
    }

    @Override
    public void initViews() {
        updateViews();
    }

    private long queryGiftPoints() {
        MemberProvider memberProvider = null;
        // getContext() is checked first, then getParentFragment(). If neither is a MemberProvider, the point count is 0.
        if (getContext() != null && getContext() instanceof MemberProvider) {
            memberProvider = (MemberProvider) getContext();
        } else if (getParentFragment() != null && getParentFragment() instanceof MemberProvider){
            memberProvider = (MemberProvider) getParentFragment();
        }
        return memberProvider != null ? memberProvider.getMemberData().getgIFTABLPNT() : 0;
    }

    private void updateViews() {
        long point = queryGiftPoints();

        // Points expire on the next 31 March
        Calendar calendar = Calendar.getInstance();
        // Example: from April through December the year is advanced, giving 31 March of the next
        // year; from January through March this year's 31 March is used. MONTH values count from
        // 0, so MARCH equals the 2 set just below. Only the date is shown, as dd/MM/yy, so the
        // time of day kept from now does not matter.
        if (calendar.get(Calendar.MONTH) > Calendar.MARCH) {
            calendar.add(Calendar.YEAR, 1);
        }
        calendar.set(Calendar.MONTH, 2);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        tvPoint.setText(getString(R.string.x_point, Utils.formatDecimal(point)));
        tvValidDate.setText(getString(R.string.valid_until_format, DateFormatUtils.formatMillis(calendar.getTimeInMillis(), "dd/MM/yy")));
    }
}
