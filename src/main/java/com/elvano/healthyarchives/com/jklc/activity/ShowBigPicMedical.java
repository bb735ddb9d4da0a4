/*
 * Full-screen viewer for visit images. It takes a URL or path list, a start index and two flags
 * from the Intent, and shows them in a ViewPager of zoomable drawees. URLs containing
 * Constant.DOWNLOAD_URL_B load through Fresco, while other entries are decoded as local files. A
 * 1-based counter tracks the page, and a tap without dragging or the back icon closes the
 * activity. The save label hands the current entry to DownloadPictureUtil on a worker thread after
 * a storage permission check on Android 6.0 and later. When a page is destroyed, any Bitmap cached
 * in mLruCache for its URL is recycled before the view is removed.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LruCache;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.net.JsonRequest;
import com.elvano.healthyarchives.com.jklc.utils.DownloadPictureUtil;
import com.elvano.healthyarchives.com.jklc.view.ZoomableDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * 就诊查看大图
 *
 */
public class ShowBigPicMedical extends Activity implements OnClickListener {

    private ImageView mIvBack;
    private ViewPager mVpShow;
    private int height;
    private TextView mTvPage;
    /**
     * Entries from the "medical_pic_big" extra, shared by the adapter, the counter and the save
     * threads.
     */
    private ArrayList<String> mImageUrl;
    /**
     * Start page, or -1 when the Intent carries no index.
     */
    private int mPosition;
    private int width;
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * True between ACTION_DOWN and the first ACTION_MOVE. On ACTION_UP it marks a plain tap.
     */
    private boolean mIsClick;
    /**
     * Bitmaps keyed by image URL. destroyItem and onDestroy check it for null before use, and
     * recycleBitmap reads it.
     */
    private LruCache<String, Bitmap> mLruCache;
    /**
     * Display size in pixels, taken in onCreate.
     */
    private int mWidth;
    private int mHeight;
    private int Width;
    private int Height;
    private TextView mTvSave;
    private boolean isFromHospital;
    private int ImWidth;
    private int ImHeight;
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mImageUrl = intent.getStringArrayListExtra("medical_pic_big");
        // A missing index gives -1: the label then shows "0/n", and ViewPager clamps the item to
        // 0.
        mPosition = intent.getIntExtra("medical_pic_big_position", -1);
        isFromHospital = intent.getBooleanExtra("is_from_hospital", false);
        isFirst = intent.getBooleanExtra("is_first_in", false);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // Has to precede initView, whose findViewById calls need this layout.
        setContentView(R.layout.activity_show_medical_big_pic);
        initView();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.top_img_back);
        mTvPage = (TextView) findViewById(R.id.top_page);
        mTvSave = (TextView) findViewById(R.id.top_save);
        mVpShow = (ViewPager) findViewById(R.id.vp_pic);
        mIvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // Example: start index 0 of 3 images shows "1/3". An empty list hides the label entirely.
        if (mImageUrl.size() > 0) {
            mTvPage.setText((mPosition + 1) + "/" + mImageUrl.size());
        } else {
            mTvPage.setVisibility(View.GONE);
        }

        ImageScaleAdapter imageScaleAdapter = new ImageScaleAdapter(mImageUrl);

        mVpShow.setAdapter(imageScaleAdapter);
        // Called after setAdapter so the pager can resolve the start index against the page count.
        mVpShow.setCurrentItem(mPosition);
        // ViewPager treats values under 1 as 1, so the neighbouring pages are still built.
        mVpShow.setOffscreenPageLimit(0);
        // a tap without movement closes the viewer
        mVpShow.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent e) {
                // Unmasked action codes, so secondary-pointer events hit default and keep the flag
                // as is.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mIsClick = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mIsClick = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap consumes the up event and closes the viewer. Returning false
                        // elsewhere leaves swiping to the pager.
                        if (mIsClick) {
                            finish();
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }

        });

        mVpShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Adds 1 to the 0-based position, matching the initial label.
                mTvPage.setText((position + 1) + "/" + mImageUrl.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_img_back:
                finish();
                break;

            case R.id.top_save:
                // On Android 6.0 (M) and later, storage access must be granted at runtime. Older
                // versions save at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(ShowBigPicMedical.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Asks for four permissions with code 222. The result handler looks only
                        // at the first, WRITE_EXTERNAL_STORAGE.
                        ActivityCompat.requestPermissions(ShowBigPicMedical.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA}, 222);
                    } else {
                        // The download and save run on a worker thread. The current item is read
                        // inside run, when the thread executes.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String imageViews = mImageUrl.get(mVpShow.getCurrentItem());
                                DownloadPictureUtil.getInstence().saveImages(imageViews, ShowBigPicMedical.this);
                            }
                        }).start();
                    }
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String imageViews = mImageUrl.get(mVpShow.getCurrentItem());
                            DownloadPictureUtil.getInstence().saveImages(imageViews, ShowBigPicMedical.this);
                        }
                    }).start();
                }

                break;
            default:
                break;
        }

    }

    /**
     * Fetches the shown image two ways: a JsonRequest stream and a URL stream. A non-null
     * JsonRequest stream wins and is also passed to saveImagesByStream. The Bitmap decoded from
     * the remaining stream goes to the back-icon view on the UI thread and to the gallery.
     */
    private void loadStream() {
        final String picUrl = mImageUrl.get(mVpShow.getCurrentItem());
        final JsonRequest jsonRequest = new JsonRequest();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                InputStream inputStream = jsonRequest.httpGetReturn(picUrl);
                InputStream in = null;
                try {
                    URL url = new URL(picUrl);
                    in = url.openStream();
                } catch (Exception e) {
                    // An error opening the URL is printed only. in remains null unless
                    // httpGetReturn returned a stream.
                    System.out.println(e.toString());
                }
                if (inputStream != null) {
                    in = inputStream;
                    //保存到本地
                    DownloadPictureUtil.getInstence().saveImagesByStream(in, ShowBigPicMedical.this);
                }
                // A null Bitmap skips both the display and the gallery save.
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    // Posting to the UI thread is needed to touch the view. The gallery save
                    // continues on the worker.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvBack.setImageBitmap(bitmap);
                        }
                    });
                    //保存bitmap
                    DownloadPictureUtil.getInstence().saveImageToGallery(ShowBigPicMedical.this, bitmap);
                }
            }
        }).start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 222:
                // Checks only grantResults[0], the write-storage entry from onClick's request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String imageViews = mImageUrl.get(mVpShow.getCurrentItem());
                            DownloadPictureUtil.getInstence().saveImages(imageViews, ShowBigPicMedical.this);
                        }
                    }).start();
                } else {
                    // Tells the user the read/write permission was denied and asks them to enable
                    // it.
                    Toast.makeText(this, "很遗憾你把读写权限禁用了。请务必开启读写权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Request codes other than 222 fall through to the framework.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Adapter whose page key is the drawee view itself, hence the identity test in
     * isViewFromObject.
     */
    class ImageScaleAdapter extends PagerAdapter {

        private ArrayList<String> imageUrl;

        /**
         * Fills the outer width and height with the screen size. initView calls the list
         * constructor instead.
         */
        ImageScaleAdapter() {
            width = getResources().getDisplayMetrics().widthPixels;
            height = getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        public int getItemPosition(Object object) {
            // The inherited POSITION_UNCHANGED keeps pages in place on notifyDataSetChanged.
            return super.getItemPosition(object);
        }

        public ImageScaleAdapter(ArrayList<String> imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public int getCount() {
            // Sized from the adapter's list, while instantiateItem reads mImageUrl. Both are the
            // list given in initView.
            return imageUrl.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated from ExitApplication.context without a parent. Only the inner drawee is
            // used.
            View view = View.inflate(ExitApplication.context, R.layout.item_viewpager_pic, null);
            final ZoomableDraweeView sdvPic = (ZoomableDraweeView) view.findViewById(R.id.sdv_pic);
            String picUrl = mImageUrl.get(position);
            // Entries with the marker are fetched by Fresco. The rest are read as file paths.
            if (picUrl.contains(Constant.DOWNLOAD_URL_B)) {
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                        .setFadeDuration(300)
                        .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                        .build();
                // CENTER_INSIDE scales big images down to fit and leaves small ones at their size.
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);

                sdvPic.setHierarchy(hierarchy);

                // Uses the same URI for the low-res request, the main request and setUri. It
                // reuses the old controller and allows tap-to-retry after a failed load.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setLowResImageRequest(ImageRequest.fromUri(picUrl))
                        .setImageRequest(ImageRequest.fromUri(picUrl))
                        .setOldController(sdvPic.getController())
                        .setUri(picUrl)
                        .setTapToRetryEnabled(true)
                        .build();

                sdvPic.setController(controller);

            } else {
                // A path that cannot be decoded gives null, and the drawee shows nothing.
                Bitmap bitmap = BitmapFactory.decodeFile(picUrl);
                sdvPic.setImageBitmap(bitmap);
            }


            // Removes the drawee from the inflated layout first, because a view with a parent
            // cannot be added to another.
            ViewGroup parent = (ViewGroup) sdvPic.getParent();
            if (parent != null) {
                parent.removeView(sdvPic);
            }
            container.addView(sdvPic);
            // This view is the page key handed back to destroyItem.
            return sdvPic;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // A live, cached Bitmap for this page's URL is recycled and removed. If it was already
            // recycled, it stays cached here and recycleBitmap below recycles and drops it.
            if (mLruCache != null) {
                Bitmap bitmap = mLruCache.get(mImageUrl.get(position));
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    mLruCache.remove(mImageUrl.get(position));
                }
                // Guards the index range 0..size-1 before recycleBitmap indexes the list.
                if (position >= 0 && position <= mImageUrl.size() - 1) {
                    recycleBitmap(position);
                }
            }
            // Removes the drawee that instantiateItem added.
            container.removeView((View) object);
        }
    }


    /**
     * Recycles and evicts the cached Bitmap for the URL at position. It does nothing when none is
     * cached.
     */
    private void recycleBitmap(int position) {
        String url = mImageUrl.get(position);
        Bitmap bitmap = mLruCache.get(url);
        if (bitmap != null) {
            bitmap.recycle();
            mLruCache.remove(url);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session and page timing, ended in onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ShowBigPicMedical");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ShowBigPicMedical");
    }

    @Override
    protected void onDestroy() {
        // Empties the cache before the activity is torn down. The null check covers a cache that
        // was never set.
        if (mLruCache != null) {
            mLruCache.evictAll();
            mLruCache = null;
        }
        super.onDestroy();
    }
}
