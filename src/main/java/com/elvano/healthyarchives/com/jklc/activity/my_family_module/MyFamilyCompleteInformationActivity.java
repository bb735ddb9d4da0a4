/*
 * Collects a family member's profile (avatar, nickname, sex, birthday, and unchecked doctor name
 * and phone) and sends it to the server through JsonBean. After a successful submit it either
 * opens AddFamilyPhoneActivity or, when mIsCommonPerfect is set, fetches a Rong Cloud token,
 * connects RongIM and opens MainActivity. Identity values arrive as Intent extras in onCreate and
 * are reused for the submit call and the MainActivity intent. The avatar runs through several
 * steps: a Camera event from EventBus, runtime permission checks, camera or album results,
 * cropping, and a background upload whose returned path is kept in IMAGE_URL until submit.
 * login_btn1 is made unclickable when a submit starts, and later callbacks make it clickable again
 * on the UI thread.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.MainActivity;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.entity.BasicEventBusEntity;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.UpLoadEntity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.AddMyFamilyByIdcardRes;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.CompletePersonInfoRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.receiver.MyReceiveMessageListener;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyFamilyCompleteInformationActivity extends BaseActivity{

	@BindView(R.id.iv_head)
	SimpleDraweeView iv_head;//SimpleDraweeView
	@BindView(R.id.user_nickname)//昵称
	EditText user_nickname;
	@BindView(R.id.tv_box)
	TextView tv_box;
	@BindView(R.id.tv_girl)
	TextView tv_girl;
	@BindView(R.id.tv_birthday)//出生日期
	TextView tv_birthday;
	@BindView(R.id.login_btn1)
	TextView login_btn1;
	/**
	 * Empty until an upload succeeds; uploadImage stores the server path here, and the submit step
	 * rewrites it with CommonUtils.replaceImageUpload1 before sending.
	 */
	private String IMAGE_URL="";
	/**
	 * tv_box sets "1" and tv_girl sets "2"; because the default is "2", a submit passes the sex
	 * check even if neither is tapped.
	 */
	private String sex="2";
	@BindView(R.id.rv_load)
	RelativeLayout rv_load;
	@BindView(R.id.iv_loading)
	ImageView iv_loading;
	/**
	 * Paths handed to the upload; cropPictureFinish clears it before adding, while dealwithPath
	 * appends without clearing.
	 */
	private ArrayList<String> imagePath = new ArrayList<>();
    /**
     * Nothing in this class adds to this list, so the upload always receives it empty.
     */
    private ArrayList<String> filePath = new ArrayList<>();
	private String mAccessToken;
	private String mUid;
	private String mUserName;
	private String mRealName;
	private String cardNumber;
	/**
	 * When phoneWs is also true this picks type "1" instead of "2"; after a successful submit it
	 * picks the RongIM and MainActivity route over AddFamilyPhoneActivity.
	 */
	private boolean mIsCommonPerfect;
	private String phoneNumber;
	/**
	 * When true the submitted account is phoneNumber; otherwise it is cardNumber, with type "2".
	 */
	private boolean phoneWs;
	private String nickname;
	/**
	 * Handled in onRequestPermissionsResult: code 100 is passed straight to AndPermission, and
	 * code 101 takes a photo when the grant succeeds.
	 */
	public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
	public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;
	private String mCurrentTime;//当前时间
	private  CustomDatePicker customDatePicker1;
	/**
	 * Request code checked first in onActivityResult; every other code is handed to
	 * CropImageUtils.
	 */
	public static final int PHOTOHRAPH = 1;
	/**
	 * Set only for PHOTOHRAPH results, named "image" plus the current millisecond count.
	 */
	private File picture; //需要生成的图片文件
	@BindView(R.id.tv1)
	TextView tv1;
	@BindView(R.id.tv2)
	TextView tv2;
	@BindView(R.id.tv3)
	TextView tv3;
	@BindView(R.id.tv4)
	TextView tv4;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.rv_bottom)
	RelativeLayout rv_bottom;
	@BindView(R.id.view11)
	View view11;
	@BindView(R.id.tv_sex)
	TextView tv_sex;
	@BindView(R.id.doctor_phone_number)
	EditText doctor_phone_number;
	@BindView(R.id.doctor_name)
	EditText doctor_name;
	/**
	 * Screen size captured in onCreate and used as the target bounds when dealwithPath compresses
	 * a large photo.
	 */
	private int mOutputWidth;
	private int mOutputHeight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_family_complete_information);
		// Extras are read before binding; a missing string extra comes back null and a missing
		// boolean extra defaults to false.
		mAccessToken=getIntent().getStringExtra("accessToken");
		mUid=getIntent().getStringExtra("uID");
		mUserName=getIntent().getStringExtra("username");
		mRealName=getIntent().getStringExtra("real_name");
		cardNumber=getIntent().getStringExtra("cardNumber");
		mIsCommonPerfect=getIntent().getBooleanExtra("is_common_perfect_information",false);
		phoneNumber=getIntent().getStringExtra("phoneNumber");
		phoneWs=getIntent().getBooleanExtra("phoneWs",false);
		// Views must be bound here before iv_head is configured below, or the field would still be
		// null.
		ButterKnife.bind(this);
		// Registration lets onEventMainThread receive Camera events; onDestroy undoes it.
		EventBus.getDefault().register(this);
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);//获取屏幕大小
		mOutputWidth = wm.getDefaultDisplay().getWidth();  //得到屏幕的宽
		mOutputHeight = wm.getDefaultDisplay().getHeight();  //得到屏幕的高
		// Placeholder and failure images both use the default head drawable, so iv_head shows it
		// until an upload sets a URL or when loading fails; circle rounding crops the avatar
		// round.
		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
				.setFadeDuration(300)
				.setPlaceholderImage(R.drawable.patient_head,ScalingUtils.ScaleType.FOCUS_CROP)
				.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
				.setFailureImage(R.drawable.patient_head,ScalingUtils.ScaleType.FOCUS_CROP)
				.build();
		RoundingParams roundingParams = new RoundingParams();
		roundingParams.setRoundAsCircle(true);
		hierarchy.setRoundingParams(roundingParams);
		iv_head.setHierarchy(hierarchy);
		// A saved "birthday" preference becomes the picker's earliest selectable day; without one
		// the range starts 120 years back.
		String birhtday= PreferenceUtils.getString(MyFamilyCompleteInformationActivity.this.getApplicationContext(), "birthday", null);
		mCurrentTime = CommonUtils.getCurrentTime();//获取当前时间
		String startTime;
		if(TextUtils.isEmpty(birhtday)) {
			// The first four characters are read as the year and reduced by 120, so a leading year
			// Y becomes Y-120, and that text is then replaced inside mCurrentTime.
			String subStringYear=mCurrentTime.substring(0, 4);
			String replaceYear=(Integer.parseInt(subStringYear)-120)+"";
			startTime=mCurrentTime.replace(subStringYear, replaceYear) + "00:00";//自定义起始时间
		}else{
			startTime=birhtday+" 00:00";
		}
		// The picker's upper bound is the present moment, so a future birthday cannot be chosen.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		String endTime=sdf.format(new Date());
		customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) {
				// Keeps only the text before the first space, the date part, which the submit step
				// later reads back from tv_birthday.
				tv_birthday.setText(time.split(" ")[0]);
			}
		}, startTime, endTime);
		// Hides hour and minute wheels and lets the wheels wrap around.
		customDatePicker1.showSpecificTime(false);
		customDatePicker1.setIsLoop(true);
	}

	@Override
	public void initParms(Bundle parms) {

	}

	@Override
	public int bindLayout() {
		// The layout is already set by setContentView in onCreate, so these BaseActivity hooks
		// stay empty.
		return 0;
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void doBusiness(Context mContext) {

	}


	@OnClick({R.id.tv_birthday,R.id.login_btn1,R.id.iv_head, R.id.tv_box, R.id.tv_girl})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_birthday:
				// The picker opens positioned on the current time.
				customDatePicker1.show(mCurrentTime);
				break;
			case R.id.login_btn1:
				// The nickname is trimmed, so whitespace-only input counts as empty and stops the
				// submit with a toast.
				nickname= user_nickname.getText().toString().trim();
				if(nickname.equals("")){
					ToastUtil.showToast("请输入昵称");
				}else if(sex.equals("")){
					ToastUtil.showToast("请选择性别");
				}else{
					String birthday= tv_birthday.getText().toString().trim();
					// tv_birthday holds its prompt text until the picker fills it, so matching
					// that text means no date was chosen.
					if(birthday.equals("请选择您的出生日期")){
						ToastUtil.showToast("请选择出生日期");
					}else{
						// Blocks repeat submits while the request runs. It becomes clickable again
						// through the submit failure callback, a -1 error code, the RongIM failure
						// callbacks, enableSubmit or refreshAndGoNext.
						login_btn1.setClickable(false);
						IMAGE_URL=CommonUtils.replaceImageUpload1(IMAGE_URL);
						String doctorName= doctor_name.getText().toString().trim();
						String doctorPhone= doctor_phone_number.getText().toString().trim();
						// Type "1" is sent only when both phoneWs and mIsCommonPerfect are true;
						// accounts is phoneNumber when phoneWs is true, else cardNumber.
						if (phoneWs){
							if (mIsCommonPerfect) {
								completePersonInfo(IMAGE_URL, nickname, birthday, sex, doctorName, doctorPhone, "1", phoneNumber);
							} else {
								completePersonInfo(IMAGE_URL, nickname, birthday, sex, doctorName, doctorPhone, "2", phoneNumber);
							}
						}else {
							completePersonInfo(IMAGE_URL, nickname, birthday, sex, doctorName, doctorPhone, "2", cardNumber);
						}
					}
				}
				break;
			case R.id.iv_head:
				// Tapping the avatar only opens the GetHeadIcon dialog; the chosen source arrives
				// later in onEventMainThread.
				GetHeadIcon getHeadIcon=new GetHeadIcon(this);
				getHeadIcon.show();
				break;
			case R.id.tv_box:
				// Highlights tv_box and resets tv_girl, so the two act as a toggle alongside the
				// sex value.
				tv_box.setBackground(getResources().getDrawable(R.drawable.shape_corner_6_blue));
				tv_box.setTextColor(getResources().getColor(R.color.white));
				tv_girl.setBackground(getResources().getDrawable(R.drawable.shape_corner_6_whitef7));
				tv_girl.setTextColor(getResources().getColor(R.color.black333));
				sex="1";
				break;
			case R.id.tv_girl:
				tv_box.setBackground(getResources().getDrawable(R.drawable.shape_corner_6_whitef7));
				tv_box.setTextColor(getResources().getColor(R.color.black333));
				tv_girl.setBackground(getResources().getDrawable(R.drawable.shape_corner_6_blue));
				tv_girl.setTextColor(getResources().getColor(R.color.white));
				sex="2";
				break;
		}
	}

	/**
	 * Runs the request on a new thread, passing the arguments in this order to
	 * JsonBean.completePersonInfo; the listener is attached first so it is in place when the
	 * result arrives.
	 */
	private void completePersonInfo(final String IMAGE_URL, final String nickname, final String sex, final String birthday,final String doctor_name,
			final String doctor_phone,final String type,final String accounts) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				JsonBean jsonBean=new JsonBean();
				jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
					@Override
					public void isSuccess(final String msg) {
						MyFamilyCompleteInformationActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								// The same response is parsed twice: as CompletePersonInfoRes to
								// save a non-empty qr_image under "qr_image", and as
								// AddMyFamilyByIdcardRes to choose the next screen.
								final CompletePersonInfoRes completePersonInfoRes= GsonUtil.parseJsonToBean(msg,CompletePersonInfoRes.class);
								if(completePersonInfoRes.getErrorCode()==0){
									String qr_image=completePersonInfoRes.getQr_image();
									if(!TextUtils.isEmpty(qr_image)){
										PreferenceUtils.putString(MyFamilyCompleteInformationActivity.this.getApplicationContext(), "qr_image",qr_image);
									}
								}
								final AddMyFamilyByIdcardRes addMyFamilyByIdcardRes= GsonUtil.parseJsonToBean(msg,AddMyFamilyByIdcardRes.class);
								// Error code 0 branches on mIsCommonPerfect, and -1 shows the
								// server message and re-enables the button; any other code changes
								// nothing on screen.
								if (addMyFamilyByIdcardRes.getErrorCode()==0){
									if (mIsCommonPerfect){
										connectRongServer();
									}else {
										ToastUtil.showToast(addMyFamilyByIdcardRes.getErrorMessage());
										// The non-common flow shows the server message, moves on
										// to AddFamilyPhoneActivity and closes this screen.
										Intent intent=new Intent(MyFamilyCompleteInformationActivity.this,AddFamilyPhoneActivity.class);
										startActivity(intent);
										login_btn1.setClickable(true);
										finish();
									}

								}else if(addMyFamilyByIdcardRes.getErrorCode()==(-1)){
									login_btn1.setClickable(true);
									ToastUtil.showToast(addMyFamilyByIdcardRes.getErrorMessage());
								}
							}
						});
					}

					@Override
					public void isFailure(String msg) {
						MyFamilyCompleteInformationActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								login_btn1.setClickable(true);
							}
						});
					}
				});
				jsonBean.completePersonInfo(IMAGE_URL,nickname,sex,birthday,doctor_name,doctor_phone,type,accounts);
			}
		}).start();

	}
	/**
	 * 融云token请求成功后跳转下一个页面
	 */
	private void refreshAndGoNext(String image_url,String nickname) {
		// Reached on the UI thread, either from connect's onSuccess or when the server returns an
		// empty token.
		login_btn1.setClickable(true);
		Intent intent = new Intent(MyFamilyCompleteInformationActivity.this,MainActivity.class);
		// MainActivity receives the same four identity extras this screen was opened with.
		intent.putExtra("accessToken", mAccessToken);
		intent.putExtra("uID", mUid);
		intent.putExtra("username", mUserName);
		intent.putExtra("real_name", mRealName);
		startActivity(intent);
		//更新用户信息
		if(!TextUtils.isEmpty(image_url)){
			// Refreshes RongIM's cached user info for mUid so chats show the new nickname and
			// avatar; with no image the Uri is built from an empty string.
			RongIM.getInstance().refreshUserInfoCache(new UserInfo(mUid,nickname,Uri.parse(image_url)));
		}else {
			RongIM.getInstance().refreshUserInfoCache(new UserInfo(mUid,nickname,Uri.parse("")));
		}
		finish();
	}
	/*
	*从服务器获取融云token,再连接融云服务器
	*/
	public void connectRongServer() {
		// The listener is attached before the worker thread starts the token request.
		final JsonBean jsonBean=new JsonBean();
		jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
			@Override
			public void isSuccess(String msg) {
				NetCommonEntity netCommonClass= GsonUtil.parseJsonToBean(msg,NetCommonEntity.class);
				// A null parse or a non-zero error code re-enables login_btn1.
				if(netCommonClass!=null){
					int errCode =netCommonClass.getErrorCode();
					if(errCode==0){
						// With a non-empty token, the token is stored and mCanLogin set before
						// connecting. With an empty token, an empty value is stored, mCanLogin is
						// still set, and the flow goes straight to MainActivity without
						// connecting.
						String rong_cloud_token=netCommonClass.getToken();
						if(!TextUtils.isEmpty(rong_cloud_token)){
							PreferenceUtils.putString(ExitApplication.context,"rong_cloud_token",rong_cloud_token);
							ExitApplication.mCanLogin = true;
							connect(rong_cloud_token);
						}else{
							PreferenceUtils.putString(ExitApplication.context,"rong_cloud_token","");
							ExitApplication.mCanLogin = true;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									refreshAndGoNext(IMAGE_URL,nickname);
								}
							});
						}
					}else{
						// A non-zero error code or an unparsable reply re-enables submit;
						// enableSubmit hops to the UI thread itself.
						enableSubmit();
					}
				}else{
					enableSubmit();
				}
			}

			@Override
			public void isFailure(String msg) {
				enableSubmit();
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				jsonBean.getRongyunToken(ExitApplication.context);
			}
		}).start();
	}
	/*
	*连接融云服务器
	*@param token 登录的用户权证属性
	*在融云SDK中连接融云服务器,使用从服务器获取的token
	*/
	private void connect(String token) {
		// RongIM.connect runs only when the current process name equals the package name;
		// otherwise nothing happens and no callback fires.
		String packageName = this.getApplicationInfo().packageName;
		String curProcessName = ExitApplication.getCurProcessName(ExitApplication.context);
		if (packageName.equals(curProcessName)) {
			RongIM.connect(token, new RongIMClient.ConnectCallback() {
				@Override
				public void onTokenIncorrect() {
					// A rejected token is cleared from preferences and the button becomes
					// clickable again.
					PreferenceUtils.putString(ExitApplication.context, "rong_cloud_token","");
					MyFamilyCompleteInformationActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							login_btn1.setClickable(true);
						}
					});
				}
				@Override
				public void onSuccess(String userid) {
					MyFamilyCompleteInformationActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							refreshAndGoNext(IMAGE_URL,nickname);
						}
					});
					RongIM.getInstance();
					// After connecting, installs the message listener and an unread-count observer
					// for private conversations. Each count change is posted on EventBus as a
					// BasicEventBusEntity tagged "unreaded_message_count".
					RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
					//注册未读消息数的监听
					RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
						@Override
						public void onCountChanged(int i) {
							EventBus.getDefault().post(new BasicEventBusEntity(i,"unreaded_message_count"));
						}
					}, Conversation.ConversationType.PRIVATE);
				}
				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					MyFamilyCompleteInformationActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							login_btn1.setClickable(true);
						}
					});
					// Connection errors re-enable the button and clear the stored token.
					PreferenceUtils.putString(ExitApplication.context, "rong_cloud_token","");
				}
			});
		}
	}
	/*
	EventBus回调方法
	*/
	public void onEventMainThread(Camera event) {
		// EventBus calls this on the main thread for each posted Camera event; the camera flag is
		// tested first, so an event matching both flags takes a photo.
		if (event.getCamera()==OtherConstants.CAMERA){
			//选择头像:拍照
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				//判断系统>=23就是6.0才弹框去获取权限
				final int REQUEST_CODE_CAMERA = 223;
				// On API 23 and above, only the CAMERA grant is checked, but the request under
				// code 223 also asks for storage and contacts; older versions take the photo
				// directly.
				int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);//6.0才用的判断方法
				if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
					//动态请求一个permission
					ActivityCompat.requestPermissions(
							this,
							new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS},//此方法要求为String数组,可以一次性请求多个权限
							REQUEST_CODE_CAMERA);
				} else {
					CropImageUtils.getInstance().takePhoto(this);//权限已获取,调用拍照
				}
			} else {
				CropImageUtils.getInstance().takePhoto(this);//6.0以下不弹框获取权限,调用拍照
			}
		}else if (event.getAlbum()==OtherConstants.ALBUM){
			//选择头像:相册
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				//判断系统>=23就是6.0才弹框
				final int REQUEST_CODE_ALBUM = 222;
				// The album path checks only READ_EXTERNAL_STORAGE and requests under code 222.
				int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);//6.0才用的判断方法
				if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
					//动态请求一个permission
					ActivityCompat.requestPermissions(
							this,
							new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},//此方法要求为String数组,可以一次性请求多个权限
							REQUEST_CODE_ALBUM);
				} else {
					CropImageUtils.getInstance().openAlbum(this);//权限已获取,调相册
				}
			} else {
				CropImageUtils.getInstance().openAlbum(this);//6.0以下不弹框获取权限,调相册
			}
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissionArray, @NonNull int[] grantResults) {
		// Codes 222 and 223 come from onEventMainThread, 100 and 101 are the class constants, and
		// any other code goes to the superclass.
		switch (requestCode) {
			case REQUEST_CODE_PERMISSION_STORAGE:
				AndPermission.onRequestPermissionsResult(this, requestCode, permissionArray, grantResults);
				break;
			case REQUEST_CODE_PERMISSION_CAMERA:
				AndPermission.onRequestPermissionsResult(requestCode, permissionArray, grantResults, new PermissionListener() {
					@Override
					public void onSucceed(int requestCode, List<String> grantPermissions) {

						CropImageUtils.getInstance().takePhoto(MyFamilyCompleteInformationActivity.this);

					}

					@Override
					public void onFailed(int requestCode, List<String> deniedPermissions) {
						// When the user has permanently denied, a dialog points to the settings
						// screen and its cancel button closes this activity; other denials do
						// nothing.
						if (AndPermission.hasAlwaysDeniedPermission(MyFamilyCompleteInformationActivity.this, deniedPermissions)) {
							// 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
							AndPermission.defaultSettingDialog(MyFamilyCompleteInformationActivity.this, REQUEST_CODE_PERMISSION_CAMERA)
									.setTitle(getString(R.string.permission_request_error))
									.setMessage(getString(R.string.permission_avatar))
									.setNegativeButton(getString(R.string.cancel_value), new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											finish();
										}
									})
									.show();
						}
					}
				});
				break;
			case 222:
				// Only the first result is read; in the album request that is
				// READ_EXTERNAL_STORAGE, listed first.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					CropImageUtils.getInstance().openAlbum(this);
				} else {
					Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
				}
				break;
			case 223:
				// The first result here is CAMERA, the first permission in the camera request.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					CropImageUtils.getInstance().takePhoto(this);
				} else {
					Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissionArray, grantResults);
				break;
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A PHOTOHRAPH result expects the shot saved as temp1.jpg in the external storage root; if
		// it cannot be decoded, the method returns silently.
		if (requestCode == PHOTOHRAPH) {
			if (resultCode == Activity.RESULT_OK) {
				String name="image"+System.currentTimeMillis() + ".jpg";
				picture = new File(Environment.getExternalStorageDirectory() + "/" + name);  //以当前时间生成图片文件名
				Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");  //拍照保存的临时图片
				if (bitmap == null) {
					return;
				}
				try {
					// Re-encodes the shot as JPEG at quality 75 into the new file and passes it to
					// dealwithPath; IO exceptions are printed and swallowed.
					FileOutputStream out = new FileOutputStream(picture);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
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
		} else {
			// Other request codes go to CropImageUtils: a photo or album pick is sent to cropping,
			// and the cropped file is uploaded.
			CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
				@Override
				public void takePhotoFinish(String path) {
					CropImageUtils.getInstance().cropPicture(MyFamilyCompleteInformationActivity.this, path);
				}
				@Override
				public void selectPictureFinish(String path) {
					CropImageUtils.getInstance().cropPicture(MyFamilyCompleteInformationActivity.this, path);
				}

				@Override
				public void cropPictureFinish(String path) {
					// Clears earlier paths so only the newest cropped image is uploaded.
					if (imagePath.size() > 0) {
						imagePath.clear();
					}
					imagePath.add(path);
					// The overlay and spinning icon stay until uploadImage's callbacks hide them.
					rv_load.setVisibility(View.VISIBLE);
					// The loading overlay is hidden when the upload finishes.
					CommonUtils.setRotateAnimation(iv_loading, getApplicationContext());
					// The upload runs off the UI thread, and its callbacks return to the UI thread
					// through runOnUiThread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							uploadImage();
						}
					}).start();
				}
			});
		}
	}
	/**
	 * Posts the change to the UI thread so network and RongIM callbacks can call it from any
	 * thread.
	 */
	private void enableSubmit() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				login_btn1.setClickable(true);
			}
		});
	}
	/**
	 * Used both for a non-zero upload error code and for a network failure; it stops the spinner,
	 * hides the overlay and shows the failure toast.
	 */
	private void hideLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				iv_loading.clearAnimation();
				rv_load.setVisibility(View.GONE);
				ToastUtil.showToast("头像上传失败");
			}
		});
	}
	private void uploadImage() {
		JsonBean jsonBean = new JsonBean();
		jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
			@Override
			public void isSuccess(String msg) {
				// On error code 0, the first entry of the path array is taken, matching the single
				// image sent.
				final UpLoadEntity upLoadEntity = GsonUtil.parseJsonToBean(msg, UpLoadEntity.class);
				int errorCode = upLoadEntity.getErrorCode();
				if (errorCode == 0) {
					String imgUrl = upLoadEntity.getPathArray().get(0);
					// The raw server path is kept for submit, while CommonUtils.replaceImageUrl
					// produces the URL shown in iv_head.
					IMAGE_URL = imgUrl;
					final String compressImageUrl = CommonUtils.replaceImageUrl(imgUrl);
					MyFamilyCompleteInformationActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							iv_loading.clearAnimation();
							rv_load.setVisibility(View.GONE);
							iv_head.setImageURI(compressImageUrl);
						}
					});
				} else {
					hideLoading();
				}
			}

			@Override
			public void isFailure(String msg) {
				hideLoading();
			}
		});
		// Sends the files in imagePath and filePath under the "image" type; the result arrives in
		// the listener above.
		jsonBean.upLoadImgAndFileNew(imagePath, filePath, "image", this.getApplicationContext());
	}

	/**
	 * Files over 1048576 bytes are compressed to the screen bounds before their path is added. For
	 * example, 2,000,000 bytes adds the compressed path, 300,000 adds the original path, and 0
	 * adds nothing; exceptions are printed and ignored.
	 */
	private void dealwithPath(File festivalSchedule) {
		try {
			long sizes = CommonUtils.getFileSizes(festivalSchedule.toString());
			if (sizes > 1048576) {//大于1M
				String compressImage = CommonUtils.compressImage(festivalSchedule.toString(), mOutputWidth, mOutputHeight, 500);
				imagePath.add(compressImage);
			} else if (sizes != 0) {
				imagePath.add(festivalSchedule.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onResume() {
		// Umeng page tracking: onPageStart here is paired with onPageEnd in onPause under the same
		// page name.
		super.onResume();
		//umeng
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("MyFamilyCompleteInformationActivity");
	}
	@Override
	protected void onPause() {
		super.onPause();
		//umeng
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("MyFamilyCompleteInformationActivity");
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate so EventBus stops delivering events to this
		// destroyed activity.
		EventBus.getDefault().unregister(this);
	}


}
