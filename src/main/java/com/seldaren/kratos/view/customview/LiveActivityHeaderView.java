/*
 * Header view that inflates a cover image and a title into itself, then fills them through
 * bindActivity. Each constructor runs initView, so the bound fields exist before any bind call. A
 * null URL or a null title hides the matching child; otherwise that child is shown and filled.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.util.ScreenUtil;

public class LiveActivityHeaderView extends LinearLayout {

    /**
     * Read once at class load, this width serves both as the cover's layout width and as the
     * requested resize size.
     */
    private static final int coverSize = ScreenUtil.getScreenWidth();

    @BindView(R.id.activity_cover)
    SimpleDraweeView activityCover;

    @BindView(R.id.activity_title)
    NormalTypeFaceTextView activityTitle;

    public LiveActivityHeaderView(Context context) {
        super(context);
        initView();
    }

    public LiveActivityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveActivityHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_feed_activity_header, this, true);
        // Binding must follow inflation, because the annotated views exist only in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void bindActivity(String activityCoverUrl,
                             String activityTitleText,
                             int imgWidth,
                             int imgHeight) {
        if (activityCoverUrl == null) {
            activityCover.setVisibility(GONE);
        } else {
            activityCover.setVisibility(VISIBLE);

            ViewGroup.LayoutParams layoutParams = activityCover.getLayoutParams();
            // The height keeps the image's aspect ratio at full width, and multiplying before the
            // integer division keeps precision: with coverSize 1080, imgWidth 600 and imgHeight
            // 400, the height is 1080*400/600 = 720.
            layoutParams.height = coverSize * imgHeight / imgWidth;
            layoutParams.width = coverSize;
            activityCover.setLayoutParams(layoutParams);

            activityCover.setImageURI(DataClient.buildResizedUri(activityCoverUrl, coverSize, coverSize, -1));
        }

        if (activityTitleText == null) {
            activityTitle.setVisibility(GONE);
        } else {
            activityTitle.setVisibility(VISIBLE);
            activityTitle.setText(activityTitleText);
        }
    }
}
