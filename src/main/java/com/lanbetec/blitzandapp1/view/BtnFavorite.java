/*
 * Favourite button built from the button_favorite layout by its base class, with an icon and a
 * label whose fields the Butterknife binding class fills; setFavorite swaps the icon between the
 * on and off drawables.
 */
package com.lanbetec.blitzandapp1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbetec.blitzandapp1.R;
import com.lanbetec.blitzandapp1.base.BaseCustomView;

public class BtnFavorite extends BaseCustomView {
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;

    public BtnFavorite(Context context,
                       AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public int getLayout() {
        return R.layout.button_favorite;
    }

    /**
     * Only the icon changes; the label text is left as it is.
     */
    public void setFavorite(boolean isFavorite) {
        ivFavorite.setImageResource(isFavorite ? R.drawable.ic_fav_on : R.drawable.ic_fav_off);
    }
}
