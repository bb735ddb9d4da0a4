/*
 * Shows a list of image paths full screen, one zoomable page per image, opening at a given index
 * and keeping a one-based "current/total" counter in the header. doBusiness reads mImageUrl and
 * mPosition, so initParms must have filled them before onCreate runs initView and then doBusiness.
 * ImageScaleAdapter builds a new view for each page and resolves its address through picUri, which
 * a subclass can override to change how a path is opened.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.view.ZoomableDraweeView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看大图:左右翻页,双击或双指缩放
 */
public class ShowBigPicPhoto extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTvPage;
    private ViewPager mVpShow;
    /**
     * Image paths in page order; the adapter's page count and the counter's total both come from
     * its size.
     */
    private ArrayList<String> mImageUrl;
    /**
     * Zero-based page to open first; it is 0 when the extra is absent.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_pic_photo);
        // initView must come first because doBusiness uses the views it looks up.
        initView(getWindow().getDecorView());
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {
        mImageUrl = parms.getStringArrayList("medical_pic_big");
        mPosition = parms.getInt("medical_pic_big_position", 0);
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        mIvBack = (ImageView) view.findViewById(R.id.top_img_back);
        mTvPage = (TextView) view.findViewById(R.id.top_page);
        mVpShow = (ViewPager) view.findViewById(R.id.vp_pic);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The label is set by hand because the page listener is added only after setCurrentItem,
        // so it never reports the first page; for example, index 2 of 5 images shows "3/5".
        mTvPage.setText((mPosition + 1) + "/" + mImageUrl.size());
        mVpShow.setAdapter(new ImageScaleAdapter());
        // This must follow setAdapter, because the pager has no pages to move to until the adapter
        // is set.
        mVpShow.setCurrentItem(mPosition);
        mVpShow.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvPage.setText((position + 1) + "/" + mImageUrl.size());
            }
        });
    }

    /**
     * 完整地址原样使用,本机文件按文件打开,其余是服务器上的相对路径
     */
    protected Uri picUri(String path) {
        // The order matters: anything starting with "http" (https too) is used as is; otherwise an
        // existing local file gets a file URI; any other path, such as "upload/a.jpg", goes
        // through CommonUtils.replaceImageUrl.
        if (path.startsWith("http")) {
            return Uri.parse(path);
        }
        File file = new File(path);
        if (file.exists()) {
            return Uri.fromFile(file);
        }
        return Uri.parse(CommonUtils.replaceImageUrl(path));
    }

    /**
     * No views are reused: each page gets a fresh view, and the view itself is the key object the
     * pager tracks.
     */
    class ImageScaleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrl.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so comparing by identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomableDraweeView sdvPic = new ZoomableDraweeView(ShowBigPicPhoto.this);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setFadeDuration(300)
                    .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                    .build();
            // FIT_CENTER scales the whole image into the page without cropping, which gives the
            // zoom view its starting frame.
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            sdvPic.setHierarchy(hierarchy);
            sdvPic.setImageURI(picUri(mImageUrl.get(position)));
            // The view must be in the container before it is returned, or the pager would show an
            // empty page.
            container.addView(sdvPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return sdvPic;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the view that instantiateItem added once the pager drops the page from
            // its offscreen range.
            container.removeView((View) object);
        }
    }
}
