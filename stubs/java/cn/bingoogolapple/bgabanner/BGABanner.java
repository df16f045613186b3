// Stand-in for BGABanner: a banner view for layout XML holding the pages given to setData(List<View>);
// a tap on a page calls the delegate with that page and its position; startAutoPlay() starts / stopAutoPlay() stops auto play.
// Hands on to an androidx ViewPager inside it and a Handler that turns the page every 3 s.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {
    /**
     * The interval is fixed at 3 s here and the layout's BGABanner attributes are not read,
     * whereas the library takes its auto-play interval and other settings, such as indicator
     * points, from those attributes.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<View> mViews = new ArrayList<>();
    private Delegate mDelegate;
    private boolean mAutoPlaying;
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size());
            }
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = mViews.get(position);
                if (page.getParent() != null) ((ViewGroup) page.getParent()).removeView(page);
                page.setOnClickListener(v -> {
                    if (mDelegate != null) mDelegate.onBannerItemClick(BGABanner.this, v, null, position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(List<View> views) {
        mViews.clear();
        if (views != null) mViews.addAll(views);
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
    }

    public void startAutoPlay() {
        mAutoPlaying = true;
        mHandler.removeCallbacks(mAutoPlayTask);
        mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    // Off the window the pages are not turned; playing resumes when the banner comes back.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlaying) startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
