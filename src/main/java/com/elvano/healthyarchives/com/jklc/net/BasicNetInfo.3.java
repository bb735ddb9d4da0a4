package com.elvano.healthyarchives.com.jklc.net;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.AcceptDoctorEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddSignDoctorEntity;
import com.elvano.healthyarchives.com.jklc.entity.CheckDoctorsEntity;
import com.elvano.healthyarchives.com.jklc.entity.CollectSignCircleEntity;
import com.elvano.healthyarchives.com.jklc.entity.DeleteMyCollectionEntity;
import com.elvano.healthyarchives.com.jklc.entity.DomesticInstallation;
import com.elvano.healthyarchives.com.jklc.entity.GetDynamicsEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetMessageAlarmEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetMessageReadedEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetMyCollectionEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSignCirclePersonEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSignCircleUrlEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSignDoctorEntity;
import com.elvano.healthyarchives.com.jklc.entity.PerfectInfoNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.PerfectMyInfoEntity;
import com.elvano.healthyarchives.com.jklc.entity.PublishingDynamicsEntity;
import com.elvano.healthyarchives.com.jklc.entity.ReportSignCircleEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveLifeEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveVaccinationEntity;
import com.elvano.healthyarchives.com.jklc.entity.SearchDiagloseEntity;
import com.elvano.healthyarchives.com.jklc.entity.SearchDrugEntity1;
import com.elvano.healthyarchives.com.jklc.entity.SearchSignDoctorEntity;
import com.elvano.healthyarchives.com.jklc.entity.SignCircleAllCommentEntity;
import com.elvano.healthyarchives.com.jklc.entity.SignCircleCommentEntity;
import com.elvano.healthyarchives.com.jklc.entity.SignCircleDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.ThumbUpEntity;
import com.elvano.healthyarchives.com.jklc.entity.VaccineHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.YesOrNoAdoptEntity;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

/**
 * Static helpers that build signed JSON request bodies for the network layer,
 * using the shared session values kept in the class's static fields.
 */
public class BasicNetInfo {
	public static String stringForVaccination(VaccineHistoryDto operation) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		SaveVaccinationEntity checkEntity = new SaveVaccinationEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  uID, userType, username, truename, accessToken, user_id, operation,10);

		String s = gson.toJson(checkEntity);
		return s;
	}

	//生活方式
	public static String stringForLife(DomesticInstallation operation) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		SaveLifeEntity checkEntity = new SaveLifeEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  uID, userType, username, truename, accessToken, user_id, operation,12);

		String s = gson.toJson(checkEntity);
		return s;
	}

	//获取签约医生
	public static String stringForSignDoctor(int friend_type, int userId) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		GetSignDoctorEntity checkEntity;
		if(userId>0){
			checkEntity = new GetSignDoctorEntity(signature,
					String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
					appType,  ""+user_id, userType, username, truename, accessToken, friend_type,userId);
		}else{
			checkEntity = new GetSignDoctorEntity(signature,
					String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
					appType,  ""+user_id, userType, username, truename, accessToken, friend_type);
		}

		String s = gson.toJson(checkEntity);
		return s;
	}
	//搜索签约医生
	public static String stringForSearchDoctor(String phoneNumber, int queryUserId, int type) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		SearchSignDoctorEntity checkEntity = new SearchSignDoctorEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken, phoneNumber,queryUserId,type);

		String s = gson.toJson(checkEntity);
		return s;
	}

	public static String stringForAddDoctor(int friend_id,String friend_name,String remark,String friend_image,String sex) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		AddSignDoctorEntity checkEntity = new AddSignDoctorEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken, friend_id,friend_name,remark,friend_image,sex);

		String s = gson.toJson(checkEntity);
		return s;
	}
	//同意/拒绝添加签约医生
	public static String acceptApplication(int friend_id) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		AcceptDoctorEntity checkEntity = new AcceptDoctorEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,friend_id);

		String s = gson.toJson(checkEntity);
		return s;
	}
	//发布信息
	public static String publishingDynamics( String publish_type,String contexts,String publish_address,String img_address,int show_status,int expert_id) {
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		PublishingDynamicsEntity perfectInfoEntity = new PublishingDynamicsEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,   ""+user_id, userType, username, truename, accessToken,publish_type, contexts,publish_address, img_address,show_status,expert_id);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//获取动态
	public static String getDynamics(int pageIndex,int pageSize,int type) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		GetDynamicsEntity perfectInfoEntity = new GetDynamicsEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken ,pageIndex,pageSize,type);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}

	//点赞/取消点赞
	public static String getStringThumbUp(int topic_id,int user_id,String thumbUp_type) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);

		ThumbUpEntity perfectInfoEntity = new ThumbUpEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id,user_id,thumbUp_type);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//查看所有评论
	public static String getSignCircleAllComment(int topic_id) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		SignCircleAllCommentEntity perfectInfoEntity = new SignCircleAllCommentEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//获取签约医生/良民
    private static String userType="1";
	public static  String getSignCirclePerson(int user_id, int user_type) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int my_user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		GetSignCirclePersonEntity perfectInfoEntity = new GetSignCirclePersonEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType, "" + my_user_id, userType, username, truename, accessToken, user_id, user_type);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//获取详情
	public static String getStringSignCircleDetails(int topic_id) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		SignCircleDetailsEntity perfectInfoEntity = new SignCircleDetailsEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}

	//是否采纳
	public static String getYesOrNoAdopt( int original_id,int new_id) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		YesOrNoAdoptEntity perfectInfoEntity = new YesOrNoAdoptEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,original_id,new_id);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//评论
	public static String setSignCircleComment(int id, int topic_id, String content, int from_uid, int to_uid, String status, int comment_type,String audio_length) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		String signature = MD51.getMD5(nonce, time);
		SignCircleCommentEntity perfectInfoEntity = new SignCircleCommentEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  "" + user_id, userType, username, truename, accessToken,id,topic_id,content, from_uid, to_uid,status,comment_type,audio_length);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//收藏
	public static String collectSignCircle(int theme_id,String collect_type) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		CollectSignCircleEntity perfectInfoEntity = new CollectSignCircleEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,theme_id,collect_type);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//举报
	public static String reportSignCircle(int topic_id,String reason) {
		long time = System.currentTimeMillis();
		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		ReportSignCircleEntity perfectInfoEntity = new ReportSignCircleEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id,user_id,reason);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}

	//收藏列表
	public static String getMyCollection(int pageIndex,int pageSize) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		GetMyCollectionEntity perfectInfoEntity = new GetMyCollectionEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,pageIndex,pageSize);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}

	//获取分享链接
	public static String getSignCircileShareUrl(int topic_id) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		GetSignCircleUrlEntity perfectInfoEntity = new GetSignCircleUrlEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//医生认证
	public static String checkDoctors(String sign_name,String sign_number,int sign_type) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		CheckDoctorsEntity perfectInfoEntity = new CheckDoctorsEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,sign_name,sign_number,sign_type);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//删除收藏
	public static String deleteMyCollection(int collection_id,String collect_type) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		DeleteMyCollectionEntity perfectInfoEntity = new DeleteMyCollectionEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,collection_id,collect_type);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//完善资料
	public static String perfectMyInfo(PerfectMyInfoEntity entity) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		PerfectInfoNetEntity perfectInfoEntity = new PerfectInfoNetEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,
				entity.getImgUrl(),
				entity.getNick_name(),
				entity.getDoctor_name(),
				entity.getDoctor_phone(),
				entity.getBirthday(),
				entity.getApothecary_name(),
				entity.getApothecary_phone(),
				entity.getNurse_name(),
				entity.getNurse_phone(),
				entity.getRehabilitative_name(),
				entity.getRehabilitative_phone());

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//获取消息提醒
	public static String getMessageAlarm(int pageIndex,int pageSize) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		GetMessageAlarmEntity perfectInfoEntity = new GetMessageAlarmEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,Integer.parseInt(userId),pageIndex,pageSize);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//获取已读消息
	public static String getReadedMessage(int id,int message_type) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		GetMessageReadedEntity perfectInfoEntity = new GetMessageReadedEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  "" + user_id, userType, username, truename, accessToken,id,message_type);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}
	//搜索疾病
	public static String searchDiaglose(String diagnose_name ,int pageIndex,int pageSize) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		SearchDiagloseEntity perfectInfoEntity = new SearchDiagloseEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  "" + user_id, userType, username, truename, accessToken,diagnose_name,pageIndex,pageSize);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}

	//搜索药品
	public static String searchDrugNew(String drug_name,int pageIndex,int pageSize) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		SearchDrugEntity1 perfectInfoEntity = new SearchDrugEntity1(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,drug_name,pageIndex,pageSize);

		String s = gson.toJson(perfectInfoEntity);
		return s;
	}

	private static String username = PreferenceUtils.getString(ExitApplication.context, "username", null);;
	private static String userId = ""+PreferenceUtils.getInt(ExitApplication.context, "userId", -1);;
	private static String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);;
	private static String truename   ;//真实姓名
	private static String apiVersion="2.8.5";
	private static String appVersion = "2.6.0";
	private static String appType="0";
	private static String uID=userId;
	private static Gson gson = new Gson();
}
