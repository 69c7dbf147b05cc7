/*
 * Pages through a list of image addresses in a ViewPager that is the only child of this layout,
 * with one SimpleDraweeView per page. setImagesUrl copies the list and installs a new adapter.
 * Each page's image reports its position to the registered listener when clicked.
 */
package com.tw.brisarex.view;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 轮播图：每页一张图片，点击时回调该图片的位置
 */
public class FlyBanner extends FrameLayout {
    private final ViewPager mViewPager;
    /**
     * Replaced by a copy in setImagesUrl, so later changes to the caller's list do not reach the
     * pager.
     */
    private List<String> mImagesUrl = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImagesUrl(List<String> imagesUrl) {
        mImagesUrl = new ArrayList<>(imagesUrl);
        // Keeps every page in memory; for example, 5 addresses give a limit of 5, and an empty
        // list falls back to 1.
        mViewPager.setOffscreenPageLimit(Math.max(1, mImagesUrl.size()));
        // A fresh adapter makes the pager rebuild all pages from the new list.
        mViewPager.setAdapter(new BannerAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImagesUrl.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the image view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            SimpleDraweeView image = new SimpleDraweeView(getContext());
            image.setImageURI(Uri.parse(mImagesUrl.get(position)));
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the pages were built
                    // still receives clicks.
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
