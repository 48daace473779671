/*
 * Reads the photo list as a JSON array string from the application's base component. A ViewPager
 * shows it, with each page a plain ImageView tagged with its position, and the n/total status
 * follows the selected page. Save finds the current page's ImageView by that tag and writes its
 * loaded bitmap to the gallery. Share passes the current page's URL to ShareHelper as a poster.
 * The adapter, the status text and share all read the photos field, so it is set before the
 * adapter is attached.
 */
package com.belvodex.ths.core.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.ShareHelper;
import com.belvodex.ths.base.utils.image.ImageLoader;
import com.belvodex.ths.databinding.ActivityShowNewsContentPageImageBinding;

import org.json.JSONArray;
import org.json.JSONException;

import toast.ToastUtil;

/**
 * An article's pictures (the array its page stored through getDisplayPhotosArray), paged from the
 * "index" extra, with the page status n/total; save puts the shown picture in the phone's pictures,
 * share offers it as a poster.
 */
public class ShowImageActivity extends AppCompatActivity {
    private ActivityShowNewsContentPageImageBinding binding;
    private JSONArray photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowNewsContentPageImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // A string that does not parse falls back to an empty array, which leaves the pager
            // with no pages.
            photos = new JSONArray(YSApplication.getBaseComponent().getPhotosArray());
        } catch (JSONException e) {
            photos = new JSONArray();
        }
        binding.zxViewpager.setAdapter(new PhotoAdapter());
        binding.zxViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStatus(position);
            }
        });
        // The index arrives as a string extra. showStatus is called directly because for index 0
        // the pager is already on that page, so onPageSelected would never fire.
        int index = Integer.parseInt(getIntent().getStringExtra("index"));
        binding.zxViewpager.setCurrentItem(index, false);
        showStatus(index);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivSave.setOnClickListener(v -> save());
        binding.zxImageSave.setOnClickListener(v -> save());
        binding.ivShare.setOnClickListener(v -> {
            ItemBean item = new ItemBean();
            item.imgUrl = photos.optString(binding.zxViewpager.getCurrentItem());
            ShareHelper.sharePoster(item.imgUrl, this, item);
        });
    }

    private void showStatus(int position) {
        // Positions are 0-based, so the third of five pictures reads 3/5.
        binding.zxImageStatus.setText((position + 1) + "/" + photos.length());
    }

    private void save() {
        // findViewWithTag compares with equals, so the boxed Integer tag 2 from instantiateItem
        // matches current item 2.
        ImageView shown = binding.zxViewpager.findViewWithTag(binding.zxViewpager.getCurrentItem());
        // A tap does nothing until the current page exists and its drawable is a loaded
        // BitmapDrawable, for example while the image is still loading.
        if (shown == null || !(shown.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        CommonUtils.saveBitmapToGallery(shown, this, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        ToastUtil.showToast(this, getString(R.string.show_image_saved), 0);
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.length();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(ShowImageActivity.this);
            // The position tag is what save() uses to find this page's view again.
            image.setTag(position);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoader.loadImage(ShowImageActivity.this, image, photos.optString(position));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
