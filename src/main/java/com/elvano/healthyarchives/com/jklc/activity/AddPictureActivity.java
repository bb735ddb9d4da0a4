/*
 * Lets the user build a list of up to nine pictures and hands it back through EventBus on save.
 * onCreate reads the starting list into views and builds one thumbnail per entry in viewsShow; the
 * grid adapter reads both lists by the same index. The add cell or button opens a GetHeadIcon
 * dialog, whose Camera event leads, after a permission check, to the camera or a multi-image
 * picker. onActivityResult passes each result to dealWithMulti or dealwithPath, which store the
 * path, compressing files over 1 MiB, and rebuild the grid. Save posts views as a PictureEntity
 * and finishes.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.entity.PictureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.utils.BitmapUtil;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class AddPictureActivity extends AppCompatActivity implements View.OnClickListener{
	private ImageView mIvBack;
	private  TextView mTvTitle;
	private TextView mTvSave;
	private ImageView mIvAdd;
	public static String COMPRESS_PIC_PATH = Environment.getExternalStorageDirectory() + File.separator
		+ System.currentTimeMillis();
	private MyGridView mGvAdd;
	/**
	 * Thumbnails shown in the grid, by index alongside views; entries for server URLs hold a
	 * shared placeholder bitmap.
	 */
	private ArrayList<Bitmap> viewsShow =new ArrayList<>();
	/**
	 * Paths or URLs of the chosen pictures; save posts this list, and its size is checked against
	 * the nine-picture cap.
	 */
	private ArrayList<String> views =new ArrayList<>();
	/**
	 * Given to the picker as its default selection.
	 */
	private ArrayList<String> viewsPath =new ArrayList<>();
	public static final int NONE = 0;
	// 拍照
	public static final int PHOTOHRAPH = 1;
	// 缩放
	public static final int PHOTOZOOM = 2;
	// 结果
	public static final int PHOTORESOULT = 3;
	/**
	 * Request code for the multi-image picker, checked first in onActivityResult.
	 */
	private static final int REQUEST_IMAGE = 999;
	public static final String IMAGE_UNSPECIFIED = "image/*";
	// 当前系统版本
	private int currentapiVersion= Build.VERSION.SDK_INT;
	private RelativeLayout mRvLoading;
	private ImageView mIvLoading;
	private OutPatientAdapter mOutPatientAdapter;
	private boolean mFirstIn;
	private boolean isFirst=true;
	private File picture;
	/**
	 * 图片缩略图的宽
	 */
	public static final int OUT_PUT_WIDTH = CommonUtils.getDimens(R.dimen.margin_80);
	/**
	 * Pixel size of the default display from onCreate, used as the target size when a large image
	 * is compressed.
	 */
	private int mOutputWidth;
	private int mOutputHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_picture);
		// initView calls views.size(), so the starting intent must carry this list, even if it is
		// empty.
		views = getIntent().getStringArrayListExtra("medical_pic_big");
		initView();
		// Registration lets onEventMainThread receive the dialog's Camera events until onDestroy
		// unregisters.
		EventBus.getDefault().register(this);
		WindowManager wm = (WindowManager) this
			.getSystemService(Context.WINDOW_SERVICE);
		mOutputWidth = wm.getDefaultDisplay().getWidth();
		mOutputHeight = wm.getDefaultDisplay().getHeight();
		setWindowStatusBarColor(this, R.color.white);

	}
	/**
	 * On API 21 and up this paints the status bar with the given colour; on 23 and up it also asks
	 * for dark status bar icons so they show on the white bar. Any exception is printed and
	 * ignored.
	 */
	public  void setWindowStatusBarColor(Activity activity, int colorResId){
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = activity.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(activity.getResources().getColor(colorResId));

			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initView() {
		mTvTitle=(TextView) findViewById(R.id.title_text);
		mTvSave =(TextView) findViewById(R.id.title_entry);
		mIvBack =(ImageView) findViewById(R.id.title_img_back);
		mTvSave.setText("保存");
		mTvSave.setVisibility(View.VISIBLE);
		mTvTitle.setText("添加图片");
		mIvAdd=(ImageView) findViewById(R.id.iv_add_path);
		mGvAdd =(MyGridView) findViewById(R.id.gv_image);
		mRvLoading=(RelativeLayout)findViewById(R.id.rv_loading);
		mIvLoading=(ImageView)findViewById(R.id.iv_loading);
		mTvSave.setOnClickListener(this);
		mIvBack.setOnClickListener(this);
		mIvAdd.setOnClickListener(this);
		mOutPatientAdapter = new OutPatientAdapter(mGvAdd);
		// An entry containing UP_LOAD_URL or WEB_NEW_URL gets the one shared placeholder bitmap;
		// any other entry is treated as a local path and gets a scaled thumbnail, so viewsShow
		// holds one bitmap per entry.
		if(views.size()>0) {
			Bitmap bitmap =BitmapFactory.decodeResource(getResources(),R.drawable.meiyoujiazaiqian);
			for(int i=0;i<views.size();i++){
				String s = views.get(i);
				if (s.contains(Constant.UP_LOAD_URL)){
					viewsShow.add(bitmap);
				}else if(s.contains(Constant.WEB_NEW_URL)){
					viewsShow.add(bitmap);
				}else{
					cutPic(s);
				}
			}
			setChangeInfos();
		}
	}
	/**
	 * Decodes the file at s scaled to the margin_80 dimension in width and height and appends it
	 * to viewsShow as the next thumbnail.
	 */
	private void cutPic(String s) {
		int width=CommonUtils.getDimens(R.dimen.margin_80);
		Bitmap compress = BitmapUtil.getSmallBitmap(s, width, width);
		viewsShow.add(compress);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();// 防止内存泄漏推出的时候需要解除注册
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_add_path:
				// Nine is the cap also used by forMultiPic, which allows 9 minus the current
				// count, and by the grid's add cell.
				if (views.size()>=9){
					//超过9个
					ToastUtil.showToast("已达到最大图片选取数量了");
				}else{
					/**
					 * 添加新的图片信息
					 */
					GetHeadIcon getHeadIcon = new GetHeadIcon(AddPictureActivity.this);
					getHeadIcon.show();
				}
				break;
			case R.id.title_img_back:
				finish();
				break;
			case R.id.title_entry:
				// Save hands the list to EventBus subscribers before finishing, so the screen that
				// wants it must be registered by then.
				PictureEntity pictureEntity = new PictureEntity();
				pictureEntity.setImageUrls(views);
				EventBus.getDefault().post(pictureEntity);//通过eventbus发送图片列表
				finish();
				break;
			default:
				break;
		}
	}
	/**
	 * 显示已有的图片
	 */
	private void setChangeInfos() {
		// A new adapter is set instead of notifying the old one; once a picture exists the grid
		// replaces the standalone add image.
		if (views.size() > 0) {
			mGvAdd.setAdapter(new OutPatientAdapter(mGvAdd));
			mGvAdd.setVisibility(View.VISIBLE);
			mIvAdd.setVisibility(View.GONE);
		}
	}
	/**
	 * EventBus calls this on the UI thread for each posted Camera event; the camera branch is
	 * tested first. On API 23 and up without the permission, the request is made and this returns;
	 * onRequestPermissionsResult resumes the flow under code 222 or 223.
	 */
	public void onEventMainThread(Camera event){
		if (event.getCamera()==OtherConstants.CAMERA) {
			// Only the CAMERA grant is tested here, though the request also asks for storage and
			// contacts; code 222 routes the answer to invokeCamera.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
				int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddPictureActivity.this,
					Manifest.permission.CAMERA);
				if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
					ActivityCompat.requestPermissions(AddPictureActivity.this,new String[]
						{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_CONTACTS},222);
					return;
				}else{
					invokeCamera();
				}
			}else{
				invokeCamera();
			}
		}else if(event.getAlbum()==OtherConstants.ALBUM){
			// Only READ_EXTERNAL_STORAGE is tested; code 223 routes the answer to forMultiPic.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
				int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddPictureActivity.this,
						Manifest.permission.READ_EXTERNAL_STORAGE);
				if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
					ActivityCompat.requestPermissions(AddPictureActivity.this,new String[]
							{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},223);
					return;
				}else{
					forMultiPic();
				}
			}else{
				forMultiPic();
			}

		}
	}
	/**
	 * Opens the picker in multi mode without its camera tile and caps the selection at nine minus
	 * the pictures held, so with 3 in views the picker allows 6.
	 */
	private void forMultiPic(){
		Intent intent = new Intent(this, MultiImageSelectorActivity.class);
		// 是否显示拍摄图片

		intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);

		// 最大可选择图片数量

		intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9-views.size());

		// 选择模式

		intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,

			MultiImageSelectorActivity.MODE_MULTI);

		// 默认选择

		intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, viewsPath);

		// The picked paths come back as EXTRA_RESULT under REQUEST_IMAGE.
		startActivityForResult(intent, REQUEST_IMAGE);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode){
			case 222:
				// Only the first requested permission decides the outcome; an empty result array,
				// as when the request is cancelled, counts as a refusal.
				if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
					invokeCamera();
				} else {
					Toast.makeText(AddPictureActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
				}
                      break;
			// Same rule for the album request, where the first permission is read storage; a
			// refusal shows the same toast as the camera case.
			case 223:
				if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
					forMultiPic();
				} else {
					Toast.makeText(AddPictureActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				// Codes other than 222 and 223 go to the superclass.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * 调用相机
	 */
	private void invokeCamera() {
		// From API 24 CropImageUtils takes the photo and its result arrives in the last branch of
		// onActivityResult; below that a plain capture intent writes temp1.jpg at the storage root
		// through a file URI and returns under PHOTOHRAPH.
		if(currentapiVersion>=24){
			CropImageUtils.getInstance().takePhoto(this);
		} else {
			Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
			intent1.putExtra("output",Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), "temp1.jpg")));
			startActivityForResult(intent1, PHOTOHRAPH);
		}
	}

	/**
	 * 调用相册
	 */
	private void invokeAlbum() {
		// From Android N the album opens through CropImageUtils; earlier, ACTION_PICK on the
		// external images store returns under PHOTOZOOM, which onActivityResult also passes to
		// CropImageUtils.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			CropImageUtils.getInstance().openAlbum(this);
		} else {
			Intent intent2 = new Intent(Intent.ACTION_PICK, null);
			intent2.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
			startActivityForResult(intent2, PHOTOZOOM);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// REQUEST_IMAGE and PHOTOHRAPH are handled here; every other code goes to CropImageUtils,
		// which reports a finished file path through one of the three listener methods.
		if (requestCode==REQUEST_IMAGE){
			if (resultCode==RESULT_OK){
				ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
				dealWithMulti(path);
			}
		}else if(requestCode==PHOTOHRAPH){
			if(resultCode==RESULT_OK){
				// The capture in temp1.jpg is re-encoded as JPEG at quality 75 into a new file
				// named by the current time, so each shot keeps its own file while temp1.jpg is
				// overwritten by the next capture.
				String s = "/temp_"+ System.currentTimeMillis()+".jpg";
				picture = new File(Environment.getExternalStorageDirectory() +s);
				Bitmap bitmap= BitmapFactory.decodeFile(Environment
					.getExternalStorageDirectory()+ "/temp1.jpg");
				// If the capture cannot be decoded, nothing is added.
				if (bitmap == null) {
					return;
				}
				try {
					FileOutputStream out = new FileOutputStream(picture);
					bitmap.compress(Bitmap.CompressFormat.JPEG,75,out);
					Uri.fromFile(picture);
					dealwithPath(picture);
					out.flush();
					out.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}else{
			CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
				@Override
				public void takePhotoFinish(String path) {
					dealwithPath(new File(path));
				}

				@Override
				public void selectPictureFinish(String path) {
					dealwithPath(new File(path));

				}

				@Override
				public void cropPictureFinish(String path) {
					dealwithPath(new File(path));
				}
			});
		}
	}

	/**
	 * For each picked path a file over 1,048,576 bytes is replaced by a compressed copy at screen
	 * size, a file of size 0 adds no path, and any other file is stored as it is; a 2 MB photo is
	 * compressed while a 300 KB one is kept. The thumbnail is cut from the picked path. An
	 * exception on one path skips the rest of that path's handling and the loop goes on.
	 */
	private void dealWithMulti(ArrayList<String> path) {
		if (path != null && path.size() > 0) {
			for(int i=0;i<path.size();i++){
				String ss =path.get(i);
				try {
					long fileSizes = CommonUtils.getFileSizes(ss);
					if (fileSizes > 1024 * 1024) {
						String sss = CommonUtils.compressImage(ss, mOutputWidth, mOutputHeight, 500);
						CommonUtils.getFileSizes(sss);
						views.add(sss);
					} else if (fileSizes == 0) {
					} else {
						views.add(ss);
					}
					cutPic(path.get(i));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The grid is rebuilt and shown only when something was picked; a null or empty result
			// leaves it as it was.
			mGvAdd.setAdapter(new OutPatientAdapter(mGvAdd));
			mGvAdd.setVisibility(View.VISIBLE);
			mIvAdd.setVisibility(View.GONE);
		}
		// Logs every stored entry with its index.
		for (int i=0;i<views.size();i++){
			LogUtil.e("views  = "+i+" ",views.get(i).toString());
		}
	}

	/**
	 * Applies the same size rule as dealWithMulti to one file, but the thumbnail is the fully
	 * decoded file rather than a scaled one; exceptions are printed.
	 */
	private void dealwithPath(File picture) {
		try {

			long fileSizes = CommonUtils.getFileSizes(picture.toString());
			if (fileSizes > 1024 * 1024) {
				String sss = CommonUtils.compressImage(picture.toString(), mOutputWidth, mOutputHeight, 500);
				views.add(sss);
			} else if (fileSizes == 0) {
			} else {
				views.add(picture.toString());
			}
			Bitmap bitmap1 = BitmapFactory.decodeFile(picture.toString());
			viewsShow.add(bitmap1);

			mGvAdd.setAdapter(new OutPatientAdapter(mGvAdd));
			mGvAdd.setVisibility(View.VISIBLE);
			mIvAdd.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);//于友盟统计时长
		// The page start here pairs with the page end in onPause under the same page name.
		MobclickAgent.onPageStart("AddPictureActivity");
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("AddPictureActivity");
	}
	/**
	 * 展示门诊图片
	 */
	private class OutPatientAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener {
		private final ImageLoader mImageLoader;
		private int mStart;
		private int mEnd;
		/**
		 * Each construction sets the activity's mFirstIn and installs this adapter as the grid's
		 * scroll listener; both scroll callbacks do nothing.
		 */
		public OutPatientAdapter(GridView grid_shows_outp) {
			mFirstIn = true;
			mImageLoader = new ImageLoader(grid_shows_outp);
			grid_shows_outp.setOnScrollListener(this);
		}

		@Override
		public int getCount() {
			// One extra cell after the pictures acts as the add button; with 3 pictures there are
			// 4 cells and the add cell is at position 3, for which getItem has no entry.
			return views.size()+1;
		}

		@Override
		public String getItem(int position) {
			return views.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getView2(position,convertView);
		}

		@NonNull
		private View getView2(int position, View convertView) {
			ViewHolder1 viewHolder1;
			// A new cell is inflated with the application context and no parent; a recycled cell
			// reuses the holder stored in its tag.
			if (convertView==null){
				viewHolder1=new ViewHolder1();
				convertView = View.inflate(ExitApplication.context,
					R.layout.item_out_patient, null);
				viewHolder1.ivDelete= (ImageView) convertView.findViewById(R.id.iv_delete);
				viewHolder1.ivPic= (SimpleDraweeView) convertView.findViewById(R.id.iv_pic);
				convertView.setTag(viewHolder1);
			}else {
				viewHolder1=(ViewHolder1) convertView.getTag();
			}

			final int clickPosition=position;
			// A recycled cell may have been either kind, so each branch sets the delete icon's
			// visibility, the image and the click listener again.
			if (position<views.size()){
				final String url = views.get(position);
				viewHolder1.ivPic.setTag(url);
				// An upload URL is loaded through a resize endpoint, passing the margin_80 size as
				// width and height and the URL as the p parameter.
				if (url.contains(Constant.UP_LOAD_URL)){
					int width= CommonUtils.getDimens(R.dimen.margin_80);
					viewHolder1.ivPic.setImageURI("http://203.0.113.10:8081/Home/Index/" + width + "_" + width + "_3?p="
					+ url);
				}
				else if(url.contains(Constant.DOWNLOAD_URL_B)){
					DraweeController controller = Fresco.newDraweeControllerBuilder().setLowResImageRequest(
						ImageRequest.fromUri(url))
						.setImageRequest(ImageRequest.fromUri(url))
						.setOldController(viewHolder1.ivPic.getController())
						.build();
					viewHolder1.ivPic.setController(controller);
				}else{

					viewHolder1.ivPic.setImageBitmap(viewsShow.get(position));
				}
				viewHolder1.ivDelete.setVisibility(View.VISIBLE);
				viewHolder1.ivDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The same index is removed from both lists to keep them aligned, and a
						// new adapter rebuilds every cell and its captured position.
						views.remove(clickPosition);
						viewsShow.remove(clickPosition);
						mGvAdd.setAdapter(new OutPatientAdapter(mGvAdd));
					}
				});
				viewHolder1.ivPic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent3 = new Intent(AddPictureActivity.this,
							ShowBigPic.class);
						// The viewer gets the whole list and the tapped index.
						intent3.putStringArrayListExtra("medical_pic_big", views);
						intent3.putExtra("medical_pic_big_position",clickPosition);
						startActivity(intent3);
					}
				});
			}else{
				viewHolder1.ivDelete.setVisibility(View.GONE);
				viewHolder1.ivPic.setImageDrawable(getResources().getDrawable(R.drawable.add_hospital));
				viewHolder1.ivPic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The cap is checked again here because this cell stays in the grid even
						// when nine pictures are held.
						if (views.size()>=9){
							ToastUtil.showToast("已达到最大图片选取数量了");
							return;
						}
						GetHeadIcon getHeadIcon = new GetHeadIcon(AddPictureActivity.this);
						getHeadIcon.show();
					}
				});
			}
			return convertView;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
		                     int visibleItemCount, int totalItemCount) {

		}

	}

	/**
	 * Child views of one grid cell, stored as the cell's tag for reuse.
	 */
	static class ViewHolder1 {
		SimpleDraweeView ivPic;
		ImageView ivDelete;
	}
}
