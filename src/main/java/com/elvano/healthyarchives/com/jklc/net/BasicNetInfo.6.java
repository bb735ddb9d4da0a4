package com.elvano.healthyarchives.com.jklc.net;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.CreateCommunityNewEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateOtherClinicEntity;
import com.elvano.healthyarchives.com.jklc.entity.DeleteSelfDiagnoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity10;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity17;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity2;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity22;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity23;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity24;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity25;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity26;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity29;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity3;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity4;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityEntity9;
import com.elvano.healthyarchives.com.jklc.entity.SaveCommunityHospitalEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity15;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity16;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity17;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity18;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity19;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Static helpers that gather the stored user and session values, stamp each request with a
 * time and nonce, and serialise the matching entity to JSON.
 */
public class BasicNetInfo {
	private static String userType = "1";
	private static String apiVersion = "2.8.5";
	private static String appVersion = "2.6.0";
	private static String appType = "0";
	private static String username =PreferenceUtils.getString(ExitApplication.context,"username", null);
    private static String accessToken=  PreferenceUtils.getString(ExitApplication.context,"accessToken", null);
    private static Gson gson=new Gson();
    private static final SecureRandom nonceRandom = new SecureRandom();
	private static String truename;

	public static String saveSelfDiagnose15(int mt_id, ArrayList<OtherDealWith> otherDealWiths,int type) {

		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);
		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveSelfDiagnoseEntity15 perfectInfoEntity=new SaveSelfDiagnoseEntity15(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				 user_id,  mt_id,  type,  otherDealWiths);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveSelfDiagnose16(int mt_id, String path) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveSelfDiagnoseEntity16 perfectInfoEntity=new SaveSelfDiagnoseEntity16(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				 user_id,  mt_id,  16,  path);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveSelfDiagnose17(int mt_id,int disease_turn_back ,int type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);
		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveSelfDiagnoseEntity17 perfectInfoEntity=new SaveSelfDiagnoseEntity17(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				 user_id,  mt_id,  type,  disease_turn_back);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveSelfDiagnose18(int mt_id,String  disease_turn_back_date ,int type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);
		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveSelfDiagnoseEntity18 perfectInfoEntity=new SaveSelfDiagnoseEntity18(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				 user_id,  mt_id,  type,  disease_turn_back_date);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveHospitalClinic19(int mt_id, ChineseMedicalDto chineseMedicalDto, int type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveSelfDiagnoseEntity19 perfectInfoEntity=new SaveSelfDiagnoseEntity19(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				 user_id,  mt_id,  type,  chineseMedicalDto);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String deleteSelfDiagnose(int mid) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);
		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		DeleteSelfDiagnoseEntity perfectInfoEntity=new DeleteSelfDiagnoseEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
				""+user_id,  userType,  username,  truename, accessToken, user_id,  mid);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity(CommunityCare communityCare, ArrayList<Disease> diseaseList, ArrayList<HeartRate>
			 heartRateList, ArrayList<OtherDealWith> dealWithList , ArrayList<Bloodglucose>bloodglucoseList,ArrayList<Bloodpressure>
             bloodpressureList, ArrayList<Temperature>temperatureList, ArrayList<DrugUseInformation>drugUseInformationList, ArrayList<BiochemistryAuditing>
             biochemistryAuditingList, ArrayList<Surgery>surgeryList, ArrayList<Injury> injuryList, ArrayList<BloodTransfusion>bloodTransfusionList,
                                       PhysicalCheck physicalCheck, ArrayList<ImagingExam>imagingExamList, ArrayList<SelfCheckOther>selfCheckOtherList) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);
		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		CreateCommunityNewEntity perfectInfoEntity=new  CreateCommunityNewEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				communityCare, diseaseList,  heartRateList,   dealWithList,  bloodglucoseList,
				bloodpressureList,  temperatureList,  drugUseInformationList,   biochemistryAuditingList,
				surgeryList,  injuryList,  bloodTransfusionList,  physicalCheck,  imagingExamList,
				selfCheckOtherList);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveHospitalName(int mid, String clinic_name,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityHospitalEntity perfectInfoEntity=new SaveCommunityHospitalEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  clinic_name);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity2(int mid, HospitalDto hospitalDto,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity2 perfectInfoEntity=new SaveCommunityEntity2(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  hospitalDto);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity3(int mid, String clinic_number,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity3 perfectInfoEntity=new SaveCommunityEntity3(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  clinic_number);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity4(int mid, String doctor,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity4 perfectInfoEntity=new SaveCommunityEntity4(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  doctor);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}


	public static String saveCommunity9(int mid, String main_suit, int type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity9 perfectInfoEntity=new SaveCommunityEntity9(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  main_suit);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity10(int mid, String disease_history,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity10 perfectInfoEntity=new SaveCommunityEntity10(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  disease_history);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity17(int mid, ArrayList<Surgery> surgeryList,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity17 perfectInfoEntity=new SaveCommunityEntity17(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  surgeryList);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity22(int mid, String img_urls,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity22 perfectInfoEntity=new SaveCommunityEntity22(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  img_urls);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity23(int mid, String data,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity23 perfectInfoEntity=new SaveCommunityEntity23(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  data);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity24(int mid, ArrayList<Injury> data,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity24 perfectInfoEntity=new SaveCommunityEntity24(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  data);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity25(int mid, ArrayList<BloodTransfusion> data,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity25 perfectInfoEntity=new SaveCommunityEntity25(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  data);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity26(int mid, PhysicalCheck data,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity26 perfectInfoEntity=new SaveCommunityEntity26(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  data);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveCommunity29(int mid, int type, String disease_turn_back, String disease_turn_back_date) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		SaveCommunityEntity29 perfectInfoEntity=new SaveCommunityEntity29(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  disease_turn_back, disease_turn_back_date);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}
	public static String saveOtherClinic(OtherTreatment communityCare, ArrayList<Disease> diseaseList, ArrayList<HeartRate>
			heartRateList, ArrayList<OtherDealWith> dealWithList, ArrayList<Bloodglucose>bloodglucoseList,ArrayList<Bloodpressure>
			bloodpressureList, ArrayList<Temperature>temperatureList, ArrayList<DrugUseInformation>drugUseInformationList, ArrayList<BiochemistryAuditing>
			biochemistryAuditingList, ArrayList<Surgery>surgeryList, ArrayList<Injury> injuryList, ArrayList<BloodTransfusion>bloodTransfusionList,
										 PhysicalCheck physicalCheck, ArrayList<ImagingExam>imagingExamList, ArrayList<SelfCheckOther>selfCheckOtherList) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);
		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		CreateOtherClinicEntity perfectInfoEntity=new CreateOtherClinicEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				communityCare, diseaseList,  heartRateList,   dealWithList,  bloodglucoseList,
				bloodpressureList,  temperatureList,  drugUseInformationList,   biochemistryAuditingList,
				surgeryList,  injuryList,  bloodTransfusionList,  physicalCheck,  imagingExamList,
				selfCheckOtherList);
		String s=gson.toJson(perfectInfoEntity);
		return s;
	}

}
