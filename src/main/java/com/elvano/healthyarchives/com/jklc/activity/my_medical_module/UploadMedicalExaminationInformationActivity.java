/*
 * Lets the user add medical examination pictures by camera or album, uploads each batch to the
 * server, and shows the returned URLs in a three-column grid. The intent extras set the mode:
 * mt_id above zero means an existing record that is saved over the network, otherwise the URL list
 * is handed back by event; updateList 111 preloads pictures for editing. Camera and album choices
 * arrive as Camera events, pass a runtime permission check, and end in onActivityResult, which
 * sends files through dealwithPath or straight to uploadImages. The views list is the shared
 * state: uploads append to it, the grid shows and deletes from it, and the add limits, the back
 * prompt and save all read it. Each network call runs on a new thread and reaches widgets only
 * through runOnUiThread.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.ShowBigPicPhoto;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterLoad;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshUploadingReportEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class UploadMedicalExaminationInformationActivity  extends BaseActivity {
   @BindView(R.id.title_img_back)
   ImageView titleImgBack;
   @BindView(R.id.title_text)
   TextView titleText;
   @BindView(R.id.title_entry)
   TextView titleEntry;
   @BindView(R.id.iv_add_path)
   ImageView ivAddPath;
   @BindView(R.id.gv_image)
   RecyclerView imageRecyclerView;
   @BindView(R.id.iv_loading)
   ImageView ivLoading;
   @BindView(R.id.rv_loading)
   RelativeLayout rvLoading;
   /**
    * Read once when the instance is built; invokeCamera compares it with 24 to choose the camera
    * route.
    */
   private int currentapiVersion = android.os.Build.VERSION.SDK_INT;
   private ArrayList<String> files = new ArrayList<>();
   /**
    * Ordered URLs of the pictures uploaded so far, as returned by the server and rewritten in
    * uploadImages. The grid, the 5 or 45 picture limits, the back prompt and the save payload all
    * read this list.
    */
   private ArrayList<String> views = new ArrayList<>();
   /**
    * Passed to the multi-image selector as its default_list.
    */
   private ArrayList<String> viewsPath = new ArrayList<>();
   /**
    * Request code for the multi-image selector. onActivityResult hands any code other than this
    * and PHOTOHRAPH to CropImageUtils, so that helper's codes must differ from both.
    */
   private final static int REQUEST_IMAGE = 999;
   public static final int PHOTOHRAPH = 1;// 拍照
   /**
    * Screen size in pixels, set in onCreate and used as the target size when dealwithPath
    * compresses a large picture.
    */
   private int mOutputWidth;
   private int mOutputHeight;
   /**
    * File that the pre-API-24 camera result is rewritten to as a quality 75 JPEG.
    */
   private File picture;
   private int mType; // 判断是从哪个入口进入该页面的
   /**
    * Above zero means an existing record: save goes to the server and back compares against the
    * loaded pictures. It is -1 when the extra is absent.
    */
   private int mt_id; // 获取我的检查ID
   /**
    * In edit mode this is a copy of the passed pictures, taken once in onCreate; otherwise it
    * stays the initial empty list.
    */
   private ArrayList<String> images = new ArrayList<>();
   private SelfDialog selfDialog;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_upload_medical_examination_information);
      // Registered here and unregistered in onDestroy, so onEventMainThread receives Camera events
      // only while this screen exists.
      EventBus.getDefault().register(this);
      // Binding has to come before every use of the annotated views below, including updateImage,
      // which fills the grid.
      ButterKnife.bind(this);
      titleText.setText("上传体检资料");
      titleEntry.setVisibility(View.VISIBLE);
      titleEntry.setText("保存");
      mt_id = getIntent().getIntExtra("mt_id",-1);
      // The entry type comes from an extra named "110"; it picks between the 5 and 45 picture
      // limits.
      mType = getIntent().getIntExtra("110",-1);
      int mUpdate = getIntent().getIntExtra("updateList",-1); // 判断是否是修改资料
      // 111 marks an edit of an existing picture set; any other value, including the -1 default,
      // starts with no pictures.
      if(mUpdate == 111){
         images = getIntent().getStringArrayListExtra("images") ;
         // The grid adapter is built on the passed list object itself, which becomes views on the
         // next line, so deleting in that grid also shrinks views.
         updateImage(images); // 刷新图片信息
         // After this line views holds the passed-in list and images keeps a copy of it as first
         // loaded, so back can tell whether pictures were added.
         views = images;
         images = new ArrayList<>(images);
      }
      WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
      mOutputWidth = wm.getDefaultDisplay().getWidth();
      mOutputHeight = wm.getDefaultDisplay().getHeight();
      setWindowStatusBarColor(this, R.color.white); // 设置顶部状态栏的颜色
   }

   @Override
   public void initParms(Bundle parms) {

   }

   @Override
   public int bindLayout() {
      return R.layout.activity_upload_medical_examination_information;
   }

   @Override
   public void initView(View view) {

   }

   @Override
   public void doBusiness(Context mContext) {

   }

   /**
    * Decides whether leaving would lose work. For a new record, any uploaded picture brings up a
    * confirm dialog. For an existing record the dialog shows only when views holds more pictures
    * than the snapshot in images, so removals or an unchanged count finish at once. Example: a
    * snapshot of 3 plus two uploads gives 5 > 3, so the dialog appears.
    */
   public void isBack() {
      if(mt_id <= 0){
         if(views != null){
            if(views.size() > 0){
               selfDialog = new SelfDialog(UploadMedicalExaminationInformationActivity.this);
               selfDialog.setTitle("提示");
               selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
               selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                  @Override
                  public void onYesClick() {
                        // Confirming closes the screen without posting any refresh event, so the
                        // uploaded URLs are not passed on.
                        finish();
                        selfDialog.dismiss();
                  }
               });
               selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                  @Override
                  public void onNoClick() {
                     selfDialog.dismiss();
                  }
               });
               selfDialog.show();
            }else {
               finish();
            }
         }
      }else {// 修改报告判断
         if(images != null && views != null){
            if(views.size() > images.size()){
               selfDialog = new SelfDialog(UploadMedicalExaminationInformationActivity.this);
               selfDialog.setTitle("提示");
               selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
               selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                  @Override
                  public void onYesClick() {
                     finish();
                     selfDialog.dismiss();
                  }
               });
               selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                  @Override
                  public void onNoClick() {
                     selfDialog.dismiss();
                  }
               });
               selfDialog.show();
            }else{
               finish();
            }
         }
      }

   }

   /**
    * 重写返回键
    */
   @Override
   public void onBackPressed() {
      // Both system back and the title back arrow go through isBack; super is not called, so the
      // screen closes only through isBack.
      isBack();
   }

   @OnClick({R.id.iv_add_path, R.id.title_img_back, R.id.title_entry})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.iv_add_path: // 添加图片信息
            // The limit is 5 for the hospital image-check entry and 45 otherwise. At the limit
            // only a toast shows; below it the source chooser dialog opens.
            if(mType == OtherConstants.HOSPITAL_IMAGE_CHECK_PIC){
               if (views.size() >= 5) {
                  ToastUtil.showToast("已达到最大图片选取数量了");
               } else {
                  GetHeadIcon getHeadIcon = new GetHeadIcon(this);
                  getHeadIcon.show();
               }
            }else{
               if (views.size() >= 45) {
                  ToastUtil.showToast("已达到最大图片选取数量了");
               } else {
                  GetHeadIcon getHeadIcon = new GetHeadIcon(this);
                  getHeadIcon.show();
               }
            }
            break;
         case R.id.title_img_back: // 返回
            isBack();
            break;
         case R.id.title_entry: // 保存
            // Editing saves the URLs to the record as type 7. A new record instead returns them by
            // event with refresh type 1 and closes without any network call.
            if (mt_id > 0) {
               // dealWithPics turns the whole views list into the single string that the server
               // call takes.
               saveByType(mt_id, 7, CommonUtils.dealWithPics(views));
            } else {
               // 刷新列表
               RefreshUploadingReportEb refreshUploadingReportEb = new RefreshUploadingReportEb();
               refreshUploadingReportEb.setImages(views);
               refreshUploadingReportEb.setRefreshType(1);
               EventBus.getDefault().post(refreshUploadingReportEb);
               finish();
            }
            break;
         default:
      }
   }

   /**
    * EventBus calls this on the main thread for each posted Camera event. The camera flag is
    * tested first, so an event with both flags set takes the camera path. On Android 6.0 and later
    * only the CAMERA grant is checked before asking; older versions grant at install time and go
    * straight on.
    */
   public void onEventMainThread(Camera camera) {
      if (camera.getCamera() == OtherConstants.CAMERA) {// 表示点击了相机
         if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(UploadMedicalExaminationInformationActivity.this, Manifest.permission.CAMERA);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
               // All four permissions are requested together under 222. onRequestPermissionsResult
               // reads only grantResults[0], which is the CAMERA entry.
               ActivityCompat.requestPermissions(UploadMedicalExaminationInformationActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                       .READ_EXTERNAL_STORAGE, Manifest.permission
                       .READ_CONTACTS}, 222);
            } else {
               invokeCamera();
            }
         } else {
            invokeCamera();
         }
      } else if (camera.getAlbum() == OtherConstants.ALBUM) {// 表示点击了相册
         if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The album path tests READ_EXTERNAL_STORAGE, which also leads its request list, so
            // grantResults[0] refers to it when the result comes back under 223.
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(UploadMedicalExaminationInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(UploadMedicalExaminationInformationActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                       .WRITE_EXTERNAL_STORAGE}, 223);
            } else {
               forMultiPic();
            }
         } else {
            forMultiPic();
         }
      }
   }

   private void forMultiPic() {
      Intent intent = new Intent(UploadMedicalExaminationInformationActivity.this, MultiImageSelectorActivity.class);
      intent.putExtra("show_camera", false);
      // Number of pictures still allowed in this trip. Hospital image-check entry: 5 minus the
      // current count, so 3 pictures leave 2. Otherwise 45 minus the count, capped at 9 per trip:
      // 10 pictures give 35, which is cut to 9, while 40 pictures give 5.
      int i;
      if(mType == OtherConstants.HOSPITAL_IMAGE_CHECK_PIC){
         i = 5 - views.size();
      }else {
         i = 45 - views.size();
         if(i >= 9){
            i = 9 ;
         }
      }
      intent.putExtra("max_select_count", i);
      intent.putExtra("select_count_mode", 1);
      intent.putStringArrayListExtra("default_list", viewsPath);
      startActivityForResult(intent, REQUEST_IMAGE);
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      switch (requestCode) {
         case 222:
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               invokeCamera();
            } else {
               Toast.makeText(UploadMedicalExaminationInformationActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
            }
            break;
         case 223:
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               forMultiPic();
            } else {
               Toast.makeText(UploadMedicalExaminationInformationActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
            }
            break;
         default:
            // Other codes go to the base class, so its own requests still get their results.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            break;
      }
   }

   private void invokeCamera() {
      if(currentapiVersion >= 24){
         CropImageUtils.getInstance().takePhoto(this);
      }else{
         Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android的相机
         intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp1.jpg")));// 照完后自动保存到 temp1.jpg 里面
         startActivityForResult(intent, PHOTOHRAPH);// 用户点击了从照相机获取
      }
   }

   /**
    * 当选择图片后
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == REQUEST_IMAGE) {
         if (resultCode == RESULT_OK) {
            // 获取返回的图片列表
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            // Selector results skip dealwithPath, so album pictures are uploaded without the 1 MiB
            // size check.
            uploadImages(path);
         }
      } else if (requestCode == PHOTOHRAPH) { // 拍照返回
         if (resultCode == RESULT_OK) {
            // The fixed temp1.jpg is re-encoded into a new time-stamped file, so each shot gets
            // its own path while the camera keeps reusing temp1.jpg.
            String fileName = "/temp_" + System.currentTimeMillis() + ".jpg"; // 图片名字
            picture = new File(Environment.getExternalStorageDirectory() + fileName);// 保存到文件夹中
            // 读取拍照得到的图片
            Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
            // A missing or unreadable capture decodes to null and ends here with nothing uploaded.
            if (bitmap == null) {
               return;
            }
            try {
               FileOutputStream out = new FileOutputStream(picture);
               // Quality 75 on the 0 to 100 scale; the file written here is the one dealwithPath
               // measures and uploads.
               bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);// 将输出流写入文件
               dealwithPath(picture);
               out.flush();
               out.close();
            } catch (FileNotFoundException e1) {
               e1.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      } else {
         // Every other request code belongs to CropImageUtils. Whichever of its three steps
         // finishes, the resulting file goes through dealwithPath.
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
    * 处理所选择的图片
    *
    * @param file 所选择的图片文件
    */
   private void dealwithPath(File file) {
      // Builds a one-item list for uploadImages. A file over 1048576 bytes (1 MiB) is first
      // compressed to screen size: 2,000,000 bytes takes the compressed path, while 300,000 bytes
      // is sent as it is. A zero-byte file adds nothing, yet uploadImages still runs with the
      // empty list. An exception from the size check or the compression is printed and stops the
      // upload.
      ArrayList<String> strings = new ArrayList<>();
      try {
         long fileSizes = CommonUtils.getFileSizes(file.toString());
         if (fileSizes > 1048576) {// 大于1M的图片先压缩
            String compressedPath = CommonUtils.compressImage(
                    file.toString(), mOutputWidth, mOutputHeight, 500); // 压缩图片
            strings.add(compressedPath);
         } else if (fileSizes == 0) {
         } else {// 如果小于1m，自动处理一下
            strings.add(file.toString());
         }
         uploadImages(strings);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }


   /**
    * 上传带path参数的图片
    *
    * @param images 待上传的图片路径
    */
   public void uploadImages(final ArrayList<String> images) {
      // Shows the loading overlay and disables save until a callback re-enables it, which keeps
      // save from sending views while it is still being filled.
      rvLoading.setVisibility(View.VISIBLE);
      CommonUtils.setRotateAnimation(ivLoading); // 让旋转的戒指开始旋转
      titleEntry.setClickable(false);
      final JsonBean jsonBean = new JsonBean();
      // Widget changes in the callbacks go through runOnUiThread, since Android views may only be
      // touched on the UI thread and the callbacks are not assumed to run there.
      jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
         @Override
         public void isSuccess(String response) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  ivLoading.clearAnimation();
                  rvLoading.setVisibility(View.GONE);
                  titleEntry.setClickable(true);
               }
            });
            // The reply parses into a GetFileList whose pathArray holds the returned URLs. A parse
            // failure or a missing array ends in the save-failed toast.
            GetFileList getFileList = GsonUtil.parseJsonToBean(response, GetFileList.class);
            if (getFileList != null && getFileList.getPathArray() != null) {
               ArrayList<String> pathArray = getFileList.getPathArray();
               for (int i = 0; i < pathArray.size(); i++) {
                  String url = pathArray.get(i);
                  // Empty entries are skipped. A URL with the old host prefix is rewritten to the
                  // new one and gets the IMAGE_WEB suffix; one already on the new host is kept as
                  // it is; any other goes through replaceImageUrl. Each result is appended to
                  // views in server order.
                  if (!TextUtils.isEmpty(url)) {
                     if (url.contains(Constant.WEB_ORIGINAL_URL)) {// 包含旧地址时替换为新地址
                        url = url.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                        url = url + Constant.IMAGE_WEB;
                        views.add(url);
                     } else if(url.contains(Constant.WEB_NEW_URL)){
                        views.add(url);
                     }else{
                        url = CommonUtils.replaceImageUrl(url);
                        views.add(url);
                     }
                  }
               }
               runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                     titleEntry.setClickable(true);
                     // Rebuilds the whole grid from views so the new pictures appear.
                     setChangeInfos();
                  }
               });
            } else {
               runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                     titleEntry.setClickable(true);
                     ToastUtil.showToast("保存失败");
                  }
               });
            }
         }

         @Override
         public void isFailure(final String error) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  ToastUtil.showToast("保存失败 : " + error);
                  ivLoading.clearAnimation();
                  rvLoading.setVisibility(View.GONE);
                  titleEntry.setClickable(true);
               }
            });
         }
      });
      new Thread(new Runnable() {
         @Override
         public void run() {
            // 在这里多线程上传图片
            jsonBean.upLoadImgAndFileNew(images, files, Constant.IMAGE, getApplicationContext());
         }
      }).start();
   }

   /**
    * @param images 刷新我的上传图片信息
    */
   private void updateImage(final ArrayList<String> images) {
      // An empty list builds no grid.
      if (images.size() > 0) {
         // Three columns. The add button is hidden because taps past the last picture take over
         // adding.
         final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
         imageRecyclerView.setLayoutManager(gridLayoutManager);
         final GrideRecyclerAdapterLoad adapter = new GrideRecyclerAdapterLoad(images, getResources());
         imageRecyclerView.setAdapter(adapter);
         imageRecyclerView.setVisibility(View.VISIBLE);
         ivAddPath.setVisibility(View.GONE);
         adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
            @Override
            public void onClicked(View v, int position) {
               // Positions inside views open the viewer at that index. Any later position applies
               // the same 5 or 45 limit as iv_add_path.
               if(position < views.size()){
                  Intent intent = new Intent(UploadMedicalExaminationInformationActivity.this, ShowBigPicPhoto.class);
                  intent.putStringArrayListExtra("medical_pic_big", images);
                  intent.putExtra("medical_pic_big_position", position);
                  startActivity(intent);
               }else{
                  if(mType == OtherConstants.HOSPITAL_IMAGE_CHECK_PIC){
                     if (views.size() >= 5) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                     } else {
                        GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalExaminationInformationActivity.this);
                        getHeadIcon.show();
                     }
                  }else{
                     if (views.size() >= 45) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                     } else {
                        GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalExaminationInformationActivity.this);
                        getHeadIcon.show();
                     }
                  }
               }
            }

            @Override
            public void onDeleteClicked(View v, int position) {
               // The list removed from is the object that onCreate also stores in views, so a
               // delete here lowers the count that save, back and the limits read.
               images.remove(position);
               adapter.notifyDataSetChanged();
            }
         });
      }
   }

   /**
    * 刷新修改后的我的上传图片信息
    */
   private void setChangeInfos() {
      // Called after each successful upload. With views empty nothing changes, so the previous
      // grid stays.
      if (views.size() > 0) {
         final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
         imageRecyclerView.setLayoutManager(gridLayoutManager);
         // A new adapter replaces any earlier one, so this grid and its delete action work
         // directly on views.
         final GrideRecyclerAdapterLoad adapter = new GrideRecyclerAdapterLoad(views, getResources());
         imageRecyclerView.setAdapter(adapter);
         imageRecyclerView.setVisibility(View.VISIBLE);
         ivAddPath.setVisibility(View.GONE);
         adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
            @Override
            public void onClicked(View v, int position) {
               if(position < views.size()){
                  Intent intent = new Intent(UploadMedicalExaminationInformationActivity.this, ShowBigPicPhoto.class);
                  intent.putStringArrayListExtra("medical_pic_big", views);
                  intent.putExtra("medical_pic_big_position", position);
                  startActivity(intent);
               }else{
                  if(mType == OtherConstants.HOSPITAL_IMAGE_CHECK_PIC){
                     if (views.size() >= 5) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                     } else {
                        GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalExaminationInformationActivity.this);
                        getHeadIcon.show();
                     }
                  }else{
                     if (views.size() >= 45) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                     } else {
                        GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalExaminationInformationActivity.this);
                        getHeadIcon.show();
                     }
                  }
               }
            }

            @Override
            public void onDeleteClicked(View v, int position) {
               views.remove(position);
               adapter.notifyDataSetChanged();
            }
         });
      }
   }

   /**
    * Sets a ListView or GridView to the full height of its content. Other view types, or a missing
    * adapter, leave the view unchanged.
    */
   public void setListViewHeightBasedOnChildren(View listView) {
      if (listView instanceof ListView) {
         ListView gv = (ListView) listView;
         ListAdapter listAdapter = gv.getAdapter();
         if (listAdapter == null) {
            return;
         }

         int totalHeight = 0;
         int len = listAdapter.getCount();
         for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, gv);
            // measure(0, 0) passes an UNSPECIFIED spec in both directions, so each item reports
            // its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
         }

         ViewGroup.LayoutParams params = listView.getLayoutParams();
         // Dividers sit only between items: 4 items of 100 px with a 2 px divider give 400 + 2 * 3
         // = 406.
         params.height = totalHeight + gv.getDividerHeight() * (listAdapter.getCount() - 1);
         listView.setLayoutParams(params);
      } else if (listView instanceof GridView) {
         GridView gv = (GridView) listView;
         ListAdapter listAdapter = gv.getAdapter();
         if (listAdapter == null) {
            return;
         }

         int totalHeight = 0;
         int cont = listAdapter.getCount();
         // Rows are the item count divided by 3, rounded up: 7 items give 2, plus 1 for the
         // remainder, so 3.
         int nums = 3;
         int lines = cont / nums;
         int item = cont % nums;
         if (item > 0) {
            lines = lines + 1;
         }

         int len = lines;
         for (int i = 0; i < len; i++) {
            // The heights of adapter items 0 to rows - 1 are summed as the row heights, and
            // padding_10 is added once per row.
            View listItem = listAdapter.getView(i, null, gv);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
         }

         ViewGroup.LayoutParams params = listView.getLayoutParams();
         params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * lines;
         listView.setLayoutParams(params);
      }

   }

   /**
    * 设置状态栏颜色
    */
   public void setWindowStatusBarColor(Activity activity, int colorResId) {
      try {
         // Status bar colouring needs Lollipop and the light-bar flag needs Marshmallow; older
         // versions skip each step.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorResId));
         }
         // 设置状态栏黑色字体显示
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces all current system UI flags with this single one,
            // which gives dark status bar icons on the white bar set in onCreate.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Pairs with the register in onCreate. The bus keeps a reference to each registered
      // subscriber, so without this the closed activity would still receive Camera events.
      EventBus.getDefault().unregister(this);

   }

   /**
    * 保存检查信息时的结果处理
    * @param mt_id       我的检查ID
    * @param type        操作种类
    * @param images        图片信息
    */
   private void saveByType(final int mt_id, final int type, final String images) {
      // Uses only the spinning ivLoading, not the full overlay, and leaves the save button
      // clickable.
      ivLoading.setVisibility(View.VISIBLE);
      CommonUtils.setRotateAnimation(ivLoading); // 让旋转的戒指开始旋转
      JsonBean jsonBean = new JsonBean();
      jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
         @Override
         public void isSuccess(final String response) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // 保存成功后， 刷新我的检查列表
                  DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response,DeleteRecordReq.class);
                  // On errorCode 0 the server message is shown, RefreshMyMedicalEb tells the
                  // record list to refresh, and the screen closes. Any other code keeps the screen
                  // open and shows the server's message.
                  if(deleteRecordReq != null){
                     if(deleteRecordReq.getErrorCode() == 0){
                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(10,true);
                        EventBus.getDefault().post(refreshMyMedicalEb);
                        finish();
                     }else{
                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                     }
                     ivLoading.clearAnimation();
                     ivLoading.setVisibility(View.GONE);
                  }
               }
            });
         }

         @Override
         public void isFailure(final String error) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  ToastUtil.showToast("服务器异常，请求错误");
                  ivLoading.clearAnimation();
                  ivLoading.setVisibility(View.GONE);
               }
            });
         }
      });
      new Thread(new Runnable() {
         @Override
         public void run() {
            // mt_id, type and the URL string fill the first, second and eighth parameters; the
            // rest are null.
            jsonBean.saveByType(mt_id, type, null, null, null, null, null, images, null, null, null);
         }
      }).start();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Umeng page tracking: onPageStart here pairs with onPageEnd in onPause under the same page
      // name, so the name must stay identical in both.
      MobclickAgent.onResume(this);
      MobclickAgent.onPageStart("UploadMedicalExaminationInformationActivity"); //统计页面
   }

   @Override
   protected void onPause() {
      super.onPause();
      MobclickAgent.onPause(this);
      MobclickAgent.onPageEnd("UploadMedicalExaminationInformationActivity");
   }
}
