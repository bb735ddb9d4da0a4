/*
 * Builds the signed request bodies the app sends to its server. The getBasicNetInfo overloads and
 * getDrugCheck return org.json JSONObjects, and every other method returns the Gson text of one
 * request entity. Each builder reads the clock, draws a nonce from 1000 to 9999 and passes both to
 * MD51.getMD5 for the signature. It then reads the stored user id, and usually the real name, from
 * PreferenceUtils and hands these with its own arguments to the entity. The static fields
 * truename, userId, uID, username and accessToken are shared, and a builder that skips a read
 * sends what the last one stored.
 */
package com.elvano.healthyarchives.com.jklc.net;
import com.elvano.healthyarchives.com.jklc.entity.AllHealthMonitorEntity;
import com.elvano.healthyarchives.com.jklc.entity.AllergyHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.BfDTO;
import com.elvano.healthyarchives.com.jklc.entity.BgDTO;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.CreateEatEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateHealthMonitorEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalCliniclEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalCliniclEntityOriginal;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalEntityOriginal;
import com.elvano.healthyarchives.com.jklc.entity.CreateMoodEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateSuggestionEntity;
import com.elvano.healthyarchives.com.jklc.entity.DietDTO1;
import com.elvano.healthyarchives.com.jklc.entity.DietInformation;
import com.elvano.healthyarchives.com.jklc.entity.DisabilityHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInformation;
import com.elvano.healthyarchives.com.jklc.entity.FamilyHistory;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.InHospitalInformation;
import com.elvano.healthyarchives.com.jklc.entity.InjuryHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.Menses;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskHIstory;
import com.elvano.healthyarchives.com.jklc.entity.PeeDTO;
import com.elvano.healthyarchives.com.jklc.entity.RequestDrugCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.RequestDrugCheckEntity2;
import com.elvano.healthyarchives.com.jklc.entity.SaveAllergyEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveDisableEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveDiseaseEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveFamilyEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveGeneticEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveInjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveOperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveProfissionEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveRequestDrugCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveYuejingEntity;
import com.elvano.healthyarchives.com.jklc.entity.SleepDTO11;
import com.elvano.healthyarchives.com.jklc.entity.StoolsDTO;
import com.elvano.healthyarchives.com.jklc.entity.SurgeryHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.TemperatureDTO;
import com.elvano.healthyarchives.com.jklc.entity.UserSuggestion;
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
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.ColdHotDto;
import com.elvano.healthyarchives.com.jklc.entity.DietDto;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInfo;
import com.elvano.healthyarchives.com.jklc.entity.HealthComments;
import com.elvano.healthyarchives.com.jklc.entity.HeightDto;
import com.elvano.healthyarchives.com.jklc.entity.LaborDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.LunariaDto;
import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import com.elvano.healthyarchives.com.jklc.entity.PainDto;
import com.elvano.healthyarchives.com.jklc.entity.SaveColdHotEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveDietAndTasteEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveEmotionDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveFoodTypesEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveLaborDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveLunarriaDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorBloodGlucoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorBloodPressureEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorHeightEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorLipidsEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorTemperatureEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorWaistlineEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveMonitorWeightEntity;
import com.elvano.healthyarchives.com.jklc.entity.SavePainEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSickLawEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSleepDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSportEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveStoolAndPeeEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSweatDtoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveTongueEntity;
import com.elvano.healthyarchives.com.jklc.entity.SickLaw;
import com.elvano.healthyarchives.com.jklc.entity.SleepDto;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.StoolPeeDto;
import com.elvano.healthyarchives.com.jklc.entity.SweatDto;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.TongueDto;
import com.elvano.healthyarchives.com.jklc.entity.WaistlineDto;
import com.elvano.healthyarchives.com.jklc.entity.WeightDto;
import java.security.SecureRandom;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.CreateSelfDiagnoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.DeleteSportEntity;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.GetListSelfDiagnoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetMonitorAbnormalEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetMonitorByTimeEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSelfDiagnoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSportEntity;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity1;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity10;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity11;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity12;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity13;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity14;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity2;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity3;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity4;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity5;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity6;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity7;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity8;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDiagnoseEntity9;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.GetRongTokenReq;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.CreateCommunityNewEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateOtherClinicEntity;
import com.elvano.healthyarchives.com.jklc.entity.DeleteSelfDiagnoseEntity;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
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
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalClinicNewEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateInHospitalNewEntity;
import com.elvano.healthyarchives.com.jklc.entity.CuppingDto;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity12;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity13;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity14;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity17;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity18;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity19;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity21;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity24;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity25;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity29;
import com.elvano.healthyarchives.com.jklc.entity.SaveHospitalClinicEntity3;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity10;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity11;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity2;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity22;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity4;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity6;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity7;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity8;
import com.elvano.healthyarchives.com.jklc.entity.AcceptDrugGuideEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddAdverseEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddCerebralEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddCoronaryEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddOsteDiseaseEntity;
import com.elvano.healthyarchives.com.jklc.entity.AddSelfCareEntity;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.BasicInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.CerebralStrokePrediction;
import com.elvano.healthyarchives.com.jklc.entity.ChangeAdverseDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.ChemistryCheckResultEntity;
import com.elvano.healthyarchives.com.jklc.entity.CoronaryDisease;
import com.elvano.healthyarchives.com.jklc.entity.DoctorDto;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugCheckDateEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugCheckDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugGuideBuIdEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetH5UrlEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetNutritionDetailsEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetShareUrlEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetUserDiseaseEntity;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity36;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity37;
import com.elvano.healthyarchives.com.jklc.entity.SaveInHospitalEntity44;
import com.elvano.healthyarchives.com.jklc.entity.SearchChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.SearchExaminationReq;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;
import com.elvano.healthyarchives.com.jklc.entity.SendResultToDoctorEntity;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ContentDisplaySettings;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.GetMyFamilyListReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.GetVerificationCodeReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ShowSettings;
import com.elvano.healthyarchives.com.jklc.entity.InfoDetailReq;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.PeReport;
import com.elvano.healthyarchives.com.jklc.entity.SaveByTypeReq;
import com.elvano.healthyarchives.com.jklc.entity.UrlOfAuditingReq;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.DetailHealthDto;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.InquiryEconomize;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.SearchExamAllInfo;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.AddMyFamilyByIdcardReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.AllReportReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.CardLoginReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.CheckVerificationCodeReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.CompletePersonInfoReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.DeleteRecordRes;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.GetCheckTheQueryUrlReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.LiftTheFamilyReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.NewRecordReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ReceiveNewsByIdReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ReceiveTypesNewsReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.RegistByIdcardReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.RegistByPhoneReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.RelevanceMyFamilyReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.SaveSortReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.SearchWordReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.UrlGetReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.VmodifyIdcardPwReq;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import com.elvano.healthyarchives.com.jklc.entity.CommonThumbUpEntity;
import com.elvano.healthyarchives.com.jklc.entity.MeetingsFreeReq;
import com.elvano.healthyarchives.com.jklc.entity.MeetingsPayReq;
import com.elvano.healthyarchives.com.jklc.entity.NaturopathyCommentEntity;
import com.elvano.healthyarchives.com.jklc.entity.NewThumbUpEntity;
import com.elvano.healthyarchives.com.jklc.entity.Personnel;
import com.elvano.healthyarchives.com.jklc.entity.Resume;
import com.elvano.healthyarchives.com.jklc.entity.SearchListEntity;
import com.elvano.healthyarchives.com.jklc.entity.TypicalCaseEntity;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.AddExpertReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ArticleDetails;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ContrastTestReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.DataComparisonReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.FindCauseAddReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.HeightOrWeightOrWaistReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.InformDetailsReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.IsPhoneReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.MeetingReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.MyBannerReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.NaturopathyReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.ObtainBasicReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.OneDayAllDataReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.OneDayOneDataReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.RefundReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.SearchGuideInquiry;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.SingleExpertReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.VipDataReq;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.WaistTypdReq;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BloodPressureAndHeartRate;
import com.elvano.healthyarchives.com.jklc.entity.CommunityDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.CreatNewsComments;
import com.elvano.healthyarchives.com.jklc.entity.CreatOrModifyHealthPro;
import com.elvano.healthyarchives.com.jklc.entity.CreateAHealthTest;
import com.elvano.healthyarchives.com.jklc.entity.CreateCommunityEntity;
import com.elvano.healthyarchives.com.jklc.entity.CreateCommunityEntityOriginal;
import com.elvano.healthyarchives.com.jklc.entity.CreateHospitalInfo;
import com.elvano.healthyarchives.com.jklc.entity.CreateOnePatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.CreateUntowardEffectEntity;
import com.elvano.healthyarchives.com.jklc.entity.CurrentDrugUse;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugAdverseReactions;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseTest;
import com.elvano.healthyarchives.com.jklc.entity.ExerciseMethodNet;
import com.elvano.healthyarchives.com.jklc.entity.GetMyHospital;
import com.elvano.healthyarchives.com.jklc.entity.GetNewsComments;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.HealthAddition;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinic;
import com.elvano.healthyarchives.com.jklc.entity.NewsComment;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDrugInfoEntity;
import com.elvano.healthyarchives.com.jklc.entity.SaveSelfDrugInfoEntityOriginal;
import com.elvano.healthyarchives.com.jklc.entity.SearchKeyWorld;
import com.elvano.healthyarchives.com.jklc.entity.SetBloodPressure;
import com.elvano.healthyarchives.com.jklc.entity.SetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.SubmitDrugCheckInfo;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.DeleteBloodPressure;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Builds the common network request parameters and JSON payloads sent to the server.
/**
 * Static request-building helpers that gather the stored user details and turn
 * each kind of record into a JSON request string.
 */
/**
 * Static helpers that build signed JSON request bodies for the network layer,
 * using the shared session values kept in the class's static fields.
 */
/**
 * Builds the JSON request bodies for saving each kind of health record. Every method follows the
 * same order: cast the record, take the time, draw a nonce, sign, read the user id and real name,
 * wrap it all in the matching Save…Entity, and serialize with Gson.
 */
/**
 * Static helpers that gather the stored user and session values, stamp each request with a
 * time and nonce, and serialise the matching entity to JSON.
 */
/**
 * 封装网络请求时通用的一些参数，因为每个请求都要带
 */
/**
 * Builds JSON request bodies for the network layer.
 * Each method gathers the common session values, wraps them with a request-specific
 * entity, and serialises the result with Gson.
 */
/**
 * Builds signed JSON request strings for the network API.
 */
/**
 * 网络请求里的公共参数数据,通过Gson解析成json字符串
 */
public class BasicNetInfo {
	/**
     * Shared static field that every save method overwrites with "real_name" just before building
     * its entity. It is not per call, so two saves running on different threads can read each
     * other's value.
     */
	/**
     * 公用字段
     */
	private static String truename   ;//真实姓名
    //获取签约医生/良民
    // 用户类型
    /**
     * These values are fixed for every request built here and are sent inside each entity's common
     * header.
     */
    private static String userType = "1";//App端类型
    // api版本
    /**
     * api版本
     */
    private static String apiVersion = "2.8.5";//通信接口版本标识
    // 客户端版本
    /**
     * version是版本号sting
     */
    //客户端版本
    private static String appVersion = "2.6.0";// app版本号
    //客户端类型
    /**
     * appType:0, android
     */
    //APP方式
    private static String appType = "0";// app类型
    //username
    /**
     * Read once, when the class is first loaded, not on each call. A username or token stored
     * later is not seen here until the process starts again. If nothing is stored yet, this stays
     * null.
     */
    /**
     * Read once when the class is first loaded, so a later change to the stored username only
     * reaches these requests after the process restarts.
     */
    private static String username = PreferenceUtils.getString(ExitApplication.context, "username", null);// 用户名
    //userId
    private static String userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
    //accesstoken
    /**
     * Read once at class load, like username. A refreshed accessToken saved to preferences after
     * that point does not reach these request bodies.
     */
    /**
     * Read once at class load, like username. A token saved after the first use of this class is
     * not sent until the process restarts.
     */
    private static String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);// token令牌

    /**
     * Copies userId as it stood at class load, so it is "-1" if no id was stored then. Builders
     * such as getGsonStringBasicNetInfo reassign userId and uID together. Others, such as
     * stringForAllergy and stringForCreateDiet, only read uID and send the text left by the most
     * recent refresh, or this class-load value if no refresh has run yet.
     */
    private static String uID = BasicNetInfo.userId;

    /**
     * One Gson instance is reused by every method. The output field names come from the
     * Save…Entity classes, not from this class.
     */
    /**
     * One Gson instance is reused by all builders in this class.
     */
    private static Gson gson = new Gson();


    /**
     * 基本网络请求实体类
     */
    public static JSONObject getBasicNetInfo(String accessToken, String uID, String username, String truename) {

        // The four parameters shadow the static fields of the same names. So the token, "uID",
        // username and real name put below are the caller's values, not the stored ones. Only
        // userType, apiVersion and appVersion come from the class.
        JSONObject jsonObject = new JSONObject();
        // Milliseconds since the epoch. The same value is sent as the "timestamp" string and
        // passed to the signature, so both must come from this one read; reading the clock again
        // for either would make them disagree.
        long timeStamp = System.currentTimeMillis();
        // Math.random() is in [0, 1), so the sum is in [1000, 10000) and the cast truncates it to
        // 1000..9999. For example, 0.25 gives 2250 + 1000 = 3250, and 0.99999 gives 9999. The
        // nonce therefore always has exactly four digits.
        int Nonce = (int) (Math.random() * 9000 + 1000);
        //获取随机生成数-----end
        try {
            // Both nonce and timestamp are stored as JSON strings rather than numbers, so the
            // server receives "3250" and not 3250. The signature below takes the int and long
            // forms of these same values.
            jsonObject.put("nonce", String.valueOf(Nonce));
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            // MD51.getMD5 receives only the nonce and the timestamp. The signature is therefore
            // the same whatever token, user or other keys are put alongside it, and changing the
            // other keys never requires recomputing it.
            String signature = MD51.getMD5(Nonce, timeStamp);
            //用户操作令牌
            jsonObject.put("accessToken", accessToken);
            // Android's JSONObject.put removes the key when given a null value instead of storing
            // JSON null. A null argument here, or a null username or truename below, leaves that
            // key out of the object entirely.
            jsonObject.put("uID", uID);
            //用户类型
            jsonObject.put("userType", userType);
            //用户名
            jsonObject.put("username", username);
            //用户的真实姓名
            jsonObject.put("truename", truename);
            //接口版本
            jsonObject.put("apiVersion", apiVersion);
            //客户端软件版本
            jsonObject.put("appVersion", appVersion);
            //客户端类型
            jsonObject.put("appType", "0");
            //签名
            jsonObject.put("signature", signature);
            // Refreshes the shared static userId from preferences as a side effect that later
            // builders also see. The "user_id" key therefore holds the stored id, or "-1" when
            // none is stored, even when the uID argument says something else.
            userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            jsonObject.put("user_id", userId);

        } catch (JSONException e) {
            // put throws JSONException only for a null key or a non-finite number, and neither is
            // passed here. If it ever did throw, the trace is printed and the object returned
            // still holds every key put before the failure.
            e.printStackTrace();
        }
        // A new object is built on every call, so a caller can add its own request keys without
        // affecting any other request.
        return jsonObject;
    }


    /**
     * 基本网络请求实体类
     *
     * @param myUser_Id 第一次初始化用
     */
    public static JSONObject getBasicNetInfo(String myUser_Id) {
        // Re-reads the stored id into userId and copies it to uID before anything is put. Both the
        // static fields and the "uID" key then follow the latest login, and a missing id gives
        // "-1" in both.
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // accessToken and username are not re-read in this overload, so they carry the values
        // loaded at class initialization. truename is whatever the last builder stored, and it is
        // null until some builder has read it.
        JSONObject jsonObject = new JSONObject();
        //获取随机生成数-----start
        long timeStamp = System.currentTimeMillis();
        // The same four-digit range as in the overload above: the sum is in [1000, 10000) and
        // truncates to 1000..9999.
        int Nonce = (int) (Math.random() * 9000 + 1000);
        //获取随机生成数-----end
        try {
            jsonObject.put("nonce", String.valueOf(Nonce));
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            // The signature depends only on this nonce and the timestamp read just before it.
            // Neither may be regenerated before they are sent, or the server would see values the
            // signature was not built from.
            String signature = MD51.getMD5(Nonce, timeStamp);
            //用户操作令牌
            jsonObject.put("accessToken", accessToken);
            // "uID" here is the id refreshed at the top of this method, not the myUser_Id
            // argument, which goes only under "user_id".
            jsonObject.put("uID", uID);
            //用户类型
            jsonObject.put("userType", userType);
            //用户名
            jsonObject.put("username", username);
            //用户的真实姓名
            jsonObject.put("truename", truename);
            //接口版本
            jsonObject.put("apiVersion", apiVersion);
            //客户端软件版本
            jsonObject.put("appVersion", appVersion);
            //客户端类型
            jsonObject.put("appType", "0");
            //签名
            jsonObject.put("signature", signature);
            // The caller's id goes under "user_id", while the stored id went under "uID". During
            // first setup the two can differ, for example "-1" in "uID" and the new id in
            // "user_id".
            jsonObject.put("user_id", myUser_Id);

        } catch (JSONException e) {
            // Only printed. The returned object keeps every key put before the failure, so a
            // caller can receive a body without its signature.
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 基本网络请求实体类
     */
    public static JSONObject getBasicNetInfo() {
        // Re-reads userId, uID, accessToken and username, so a login or token change made after
        // class load reaches this request. truename is not re-read and keeps the last value any
        // builder stored, which is null if none has run.
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
        username = PreferenceUtils.getString(ExitApplication.context, "username", null);
        JSONObject jsonObject = new JSONObject();
        //获取随机生成数-----start
        long timeStamp = System.currentTimeMillis();
        // The same 1000..9999 range as the other overloads.
        int Nonce = (int) (Math.random() * 9000 + 1000);
        //获取随机生成数-----end
        try {
            jsonObject.put("nonce", String.valueOf(Nonce));
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            // The signature is computed after nonce and timestamp are put, but from the same local
            // values, so the order does not change its result.
            String signature = MD51.getMD5(Nonce, timeStamp);
            //用户操作令牌
            jsonObject.put("accessToken", accessToken);
            // uID was refreshed a few lines above, so it matches the stored id even if another
            // builder changed the static field earlier.
            jsonObject.put("uID", uID);
            //用户类型
            jsonObject.put("userType", userType);
            //用户名
            jsonObject.put("username", username);
            //用户的真实姓名
            jsonObject.put("truename", truename);
            //接口版本
            jsonObject.put("apiVersion", apiVersion);
            //客户端软件版本
            jsonObject.put("appVersion", appVersion);
            //客户端类型
            jsonObject.put("appType", "0");
            //签名
            jsonObject.put("signature", signature);

        } catch (JSONException e) {
            // As in the other overloads, the exception is only printed and the object built so far
            // is returned.
            e.printStackTrace();
        }
        // Unlike the two overloads above, no "user_id" key is added, so the server identifies the
        // user only through "uID".
        return jsonObject;
    }

    /**
     * 用药检查
     */
    public static JSONObject getDrugCheck() {
        // Overwrites the shared truename from preferences. Builders that send truename without
        // re-reading it, such as obtainBanner, will then reuse this value.
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        JSONObject jsonObject = new JSONObject();
        //获取随机生成数-----start
        long timeStamp = System.currentTimeMillis();
        // The same four-digit nonce as the getBasicNetInfo overloads, from 1000 to 9999.
        int Nonce = (int) (Math.random() * 9000 + 1000);
        //获取随机生成数-----end
        try {
            jsonObject.put("nonce", String.valueOf(Nonce));
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            // The signature comes from this nonce and timestamp only, and those same values are
            // put twice below.
            String signature = MD51.getMD5(Nonce, timeStamp);
            //用户操作令牌
            jsonObject.put("accessToken", accessToken);
            // uID is not refreshed in this method, so it is the id from the last method that set
            // it, or the class-load value. The username below goes under "user_name", while the
            // getBasicNetInfo overloads use "username".
            jsonObject.put("uID", uID);
            //用户类型
            jsonObject.put("userType", String.valueOf(userType));
            //用户名
            jsonObject.put("user_name", username);
            //用户的真实姓名
            if (!TextUtils.isEmpty(truename)) {
                // TextUtils.isEmpty is true for both null and "". The "truename" key therefore
                // appears only when a non-empty real name is stored, whereas the getBasicNetInfo
                // overloads put it whenever it is non-null.
                jsonObject.put("truename", truename);
            }
            //接口版本
            jsonObject.put("apiVersion", apiVersion);
            //客户端软件版本
            jsonObject.put("appVersion", appVersion);
            //客户端类型
            jsonObject.put("appType", "0");
            //签名
            jsonObject.put("nonce", String.valueOf(Nonce));
            // Putting "nonce" and "timestamp" again replaces each key with the same string. The
            // object still has one entry for each, with the values the signature was built from.
            jsonObject.put("timestamp", String.valueOf(timeStamp));
            // The signature is put last. It depends only on the nonce and timestamp above, not on
            // any other key.
            jsonObject.put("signature", signature);


        } catch (JSONException e) {
            // A failing put is only printed, and the partly built object is returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 创建或者修改 运动方法类
     */
    public static String getGsonStringBasicNetInfo(int createOrmodify, String[] exercise_method_list) {
        // The same signing steps as the JSON builders, but the result is the Gson text of an
        // ExerciseMethodNet rather than a JSONObject that the caller can add to.
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        // These three static fields are overwritten on every call. A later builder that sends them
        // without its own read will reuse what this call stored.
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;

        // Twelve common values come first, and uID and userId hold the same id text in two of
        // them. createOrmodify and the exercise method array follow, and the entity class decides
        // their JSON names.
        ExerciseMethodNet classDto = new ExerciseMethodNet(signature, String.valueOf(timeStamp),
                String.valueOf(Nonce), apiVersion, appVersion, appType, uID, userType, username,
                truename, userId, accessToken, createOrmodify, exercise_method_list);
        // Gson leaves null fields out of the JSON by default, so a null exercise array or an unset
        // real name is absent from the output rather than sent as null.
        return gson.toJson(classDto);
    }

    /**
     * 创建或者修改  一般信息
     */
    public static String getGsonStringClass(int createOrmodify, Nutritionuseinformation Class) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // Here the record comes before createOrmodify, the reverse of getGsonStringBasicNetInfo.
        // One is an object and the other an int, so swapping them would not compile.
        CreatOrModifyHealthPro classDto = new CreatOrModifyHealthPro(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, Class, createOrmodify);
        return gson.toJson(classDto);
    }


    /**
     * 创建一次健康检查
     */
    public static String getGsonStringClass2(DrugUseTest Class) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // The same twelve common values as getGsonStringClass, followed only by the DrugUseTest
        // record. There is no create-or-modify flag in this body.
        CreateAHealthTest classDto = new CreateAHealthTest(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, Class);
        return gson.toJson(classDto);
    }


    /**
     * 添加评论
     */
    public static String getGsonStringClassNewsComment(NewsComment newsComment) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // The comment object follows the twelve common values. Nothing else separates this body
        // from the other header-plus-record builders, so the endpoint the caller posts it to
        // decides what it means.
        CreatNewsComments classDto = new CreatNewsComments(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, newsComment);
        return gson.toJson(classDto);
    }


    /**
     * 获取评论
     */
    public static String getStringForGetComment(int news_id, int page_index, int page_size) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // news_id, page_index and page_size follow the header in that order. All three are ints,
        // so swapping any two still compiles but requests the wrong page or news item.
        GetNewsComments classDto = new GetNewsComments(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, news_id, page_index, page_size);
        return gson.toJson(classDto);
    }

    /**
     * 创建血压
     */
    public static String stringForSetPressure(HealthAddition obj) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;

        // SetBloodPressure wraps the HealthAddition after the common header. The id text appears
        // twice, as uID and as userId, with the same value.
        SetBloodPressure classDto = new SetBloodPressure(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, obj);
        return gson.toJson(classDto);
    }

    /**
     * 删除血压
     */
    public static String stringForDeletePressure(BloodPressureAndHeartRate obj) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;

        // DeleteBloodPressure, a class from the eventBus package, is serialized here as a request
        // body. The record to delete follows the header.
        DeleteBloodPressure classDto = new DeleteBloodPressure(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, obj);
        return gson.toJson(classDto);
    }


    /**
     * 创建医疗机构
     */
    public static String stringForCreateHospital(String[] medical_record_list, String description) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // getCurrentTime formats the device clock as a zero-padded yyyy-MM-dd string in the
        // default time zone, so month 3 and day 5 come out as "03" and "05". It is sent with the
        // record list and description.
        String crearteDate = getCurrentTime();
        CreateHospitalInfo classDto = new CreateHospitalInfo(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, crearteDate, medical_record_list, description);
        return gson.toJson(classDto);
    }

    /**
     * 获取医疗机构
     */
    public static String stringForGetHospitalInfo(int pageIndex, int pageSize) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        getCurrentTime();
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // Only paging follows the header: pageIndex, then pageSize.
        GetMyHospital classDto = new GetMyHospital(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, userId, accessToken, pageIndex, pageSize);
        return gson.toJson(classDto);
    }


    /**
     * 创建一个就诊记录
     */
    public static String stringForOnePatient(HospitalClinic hospitalClinic, ArrayList<DrugUseInformation> list, int source) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // CreateOnePatientInfo has no separate id slot. After accessToken come the clinic record,
        // its drug list and the caller's source code, so the user is identified only by uID.
        CreateOnePatientInfo classDto = new CreateOnePatientInfo(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename, accessToken, hospitalClinic, list, source);
        return gson.toJson(classDto);
    }

    /**
     * 搜索疾病
     */
    public static String stringForKeyWorld(String key, int pageIndex, int pageSize) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // SearchKeyWorld also has no userId slot. The eleven common values are followed by the
        // search key and then the paging values.
        SearchKeyWorld classDto = new SearchKeyWorld(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, key, pageIndex, pageSize);
        return gson.toJson(classDto);
    }


    /**
     * 设置patientinfo
     */
    public static String stringForSetMyInfo(Patient patient, String nick_name, String image, String number,
                                            int provenceId, int cityId, int district_id, int town_id,
                                            int community_id, String address, int type, int docId, String docName) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // Integer.parseInt(uID) cannot fail on format here, because uID was just built from an
        // int; it gives -1 when no id is stored. The profile arguments follow patient in the order
        // of the method's parameters.
        SetPatientInfo setPatientInfoDto = new SetPatientInfo(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, Integer.parseInt(uID), patient, nick_name, image, number, provenceId, cityId, district_id, town_id, community_id, address,
                type, docId, docName);
        String GsonString = gson.toJson(setPatientInfoDto);
        // Logs the entity's toString, not the JSON returned below, so the log shows whatever that
        // class's toString prints.
        LogUtil.e("gs = ", setPatientInfoDto.toString());
        return GsonString;
    }

    /**
     * 提交药品检查数据
     */
    public static String stringForSubmitCheckInfos(ArrayList<CurrentDrugUse> currentDrugUse) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        // If readObject returns null, getPatientInfo() on the next line throws
        // NullPointerException. If an object of another type is stored under PATIENT_INFO, this
        // cast throws ClassCastException.
        GetPatientInfo recordInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        // The real name here comes from the stored patient record, not from "real_name" in
        // preferences. It still overwrites the shared truename that later builders may send.
        truename = recordInfo.getPatientInfo().getReal_name();
        // patient_id is the stored patient's user id and goes into the entity after accessToken.
        // uID below carries the login's stored id, and the two can differ.
        int patient_id = recordInfo.getPatientInfo().getUser_id();

        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;

        SubmitDrugCheckInfo submitDrugCheckInfo = new SubmitDrugCheckInfo(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, patient_id, currentDrugUse);

        return gson.toJson(submitDrugCheckInfo);
    }

    /**
     * 保存自行购药
     */
    public static String stringForSaveSelfDrug(DiseaseInformation diseaseInformation, ArrayList<ReformDetail> updateList,
                                               ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList, int isCreate) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // After the disease record come a fixed 0, the update, create and delete lists, the id
        // parsed back to an int, and isCreate. All three lists are ReformDetail lists, so only
        // this order keeps them apart.
        SaveSelfDrugInfoEntity submitDrugCheckInfo = new SaveSelfDrugInfoEntity(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, diseaseInformation, 0, updateList, createList, deleteList, Integer.parseInt(userId), isCreate);

        return gson.toJson(submitDrugCheckInfo);
    }


    /**
     * 保存自行购药
     */
    public static String stringForSaveSelfDrugOriginal(DiseaseInformation diseaseInformation,
                                                       ArrayList<DrugUseInformation> drug_list) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // The older form of the request: one drug list instead of three change lists, and no type,
        // id or isCreate values.
        SaveSelfDrugInfoEntityOriginal submitDrugCheckInfo = new SaveSelfDrugInfoEntityOriginal(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, diseaseInformation, drug_list);

        return gson.toJson(submitDrugCheckInfo);
    }


    /**
     * 记录不良反应
     */
    public static String stringForUntowardEffect(DrugAdverseReactions de) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // The reaction record follows the eleven common values. No int user id is passed, so uID
        // is the only id in the body.
        CreateUntowardEffectEntity submitDrugCheckInfo = new CreateUntowardEffectEntity(signature, String.valueOf(timeStamp), String.valueOf(Nonce),
                apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, de);
        return gson.toJson(submitDrugCheckInfo);
    }


    /**
     * 创建社区就诊
     */
    public static String stringForCreateCommunity(CommunityDiagnose communityDiagnose, int type,
                                                  ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList,
                                                  ArrayList<ReformDetail> deleteList, int isCreate) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // The same layout as stringForSaveSelfDrug, except that the caller's type replaces the
        // fixed 0.
        CreateCommunityEntity submitDrugCheckInfo = new CreateCommunityEntity(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, communityDiagnose, type, updateList, createList, deleteList, Integer.parseInt(userId), isCreate);

        return gson.toJson(submitDrugCheckInfo);
    }


    /**
     * 创建社区就诊
     */
    public static String stringForCreateCommunityOriginal(CommunityDiagnose communityDiagnose, ArrayList<DrugUseInformation> drug_list) {
        long timeStamp = System.currentTimeMillis();
        int Nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(Nonce, timeStamp);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        uID = userId;
        // The trailing 3 is fixed here, while stringForCreateCommunity takes its type from the
        // caller.
        CreateCommunityEntityOriginal submitDrugCheckInfo = new CreateCommunityEntityOriginal(signature, String.valueOf(timeStamp), String.valueOf(Nonce), apiVersion, appVersion
                , appType, uID, userType, username, truename
                , accessToken, communityDiagnose, drug_list, 3);
        return gson.toJson(submitDrugCheckInfo);
    }




    /**
     * Overloads stringForCreateHospital(String[], String). The compiler chooses by the first
     * argument's static type, so an InHospitalInformation always lands here.
     */
    public static String stringForCreateHospital(InHospitalInformation dto, int type,
                                                 ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList,
                                                 int isCreate) {
        // The timestamp is held as text and parsed back with Long.parseLong for the signature. The
        // round trip returns the same long, so the signed and sent values agree.
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        // The update, create and delete lists are all ReformDetail lists, so their order here must
        // match the constructor's order.
        CreateHospitalEntity drugInfoEntity = new CreateHospitalEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,dto,type,updateList,createList,deleteList,Integer.parseInt(userId),isCreate);
        return gson.toJson(drugInfoEntity);
    }

    /**
     * The original form of the inpatient request: a fixed 1 and one drug list instead of the
     * caller's type and three change lists.
     */
    public static String stringForCreateHospitalOriginal(InHospitalInformation dto,ArrayList<DrugUseInformation> list) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        CreateHospitalEntityOriginal drugInfoEntity = new CreateHospitalEntityOriginal(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,dto,1,list);
        return gson.toJson(drugInfoEntity);
    }

    /**
     * The same steps as the inpatient builder above, for a clinic visit. userId and uID are
     * refreshed before truename here, which changes no value sent.
     */
    public static String stringForCreateHospitalClinic(HospitalClinic dto, int type,
                                                       ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList,
                                                       int isCreate) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        CreateHospitalCliniclEntity drugInfoEntity = new CreateHospitalCliniclEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,dto,type,updateList,createList,deleteList,Integer.parseInt(userId),isCreate);
        return gson.toJson(drugInfoEntity);
    }

    public static String stringForCreateHospitalClinicOriginal(HospitalClinic dto,ArrayList<DrugUseInformation> list) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        // The fixed 2 after the clinic record sits where the inpatient original passes 1.
        CreateHospitalCliniclEntityOriginal drugInfoEntity = new CreateHospitalCliniclEntityOriginal(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,dto,2,list);
        return gson.toJson(drugInfoEntity);
    }

    /**
     * The int parameter userId shadows the static String field, so the entity gets the caller's
     * id. uID is not refreshed and carries the id text from the last method that set it.
     */
    public static String stringForCreateDiet(DietInformation information,int userId) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        CreateEatEntity drugInfoEntity = new CreateEatEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,userId,information);
        return gson.toJson(drugInfoEntity);
    }

    /**
     * typr is passed through unchanged after accessToken, before the emotion record.
     */
    public static String stringForCreateMood(EmotionInformation information,int typr) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        CreateMoodEntity drugInfoEntity = new CreateMoodEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken,typr,information);
        return gson.toJson(drugInfoEntity);
    }


    /**
     * Builds the entity with only the common header in its constructor, then sets type, user id
     * and date, and attaches one record chosen by type.
     */
    public static String stringForHealthMonitor(int type,String createDate,AllHealthMonitorEntity data) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context,
                OtherConstants.PATIENT_INFO);
        CreateHealthMonitorEntity drugInfoEntity = new CreateHealthMonitorEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename,accessToken);
        drugInfoEntity.setType(type);
        // userId was just re-read, so parsing cannot fail on format; a missing id gives -1.
        drugInfoEntity.setUser_id(Integer.parseInt(userId));
        drugInfoEntity.setDate(createDate);
        // Each case casts data to that type's DTO, so a record that does not match its type throws
        // ClassCastException. Any type outside 1..7 matches no case, and the body then carries
        // only the header, type, user id and date.
        switch(type){
            case 1:
                BfDTO bfData = (BfDTO)data;
                drugInfoEntity.setBfDTO(bfData);
                break;
            case 2:
                BgDTO bgData = (BgDTO)data;
                drugInfoEntity.setBgDTO(bgData);
                break;
            case 3:
                SleepDTO11 sleepData = (SleepDTO11)data;
                drugInfoEntity.setSleepDTO11(sleepData);
                break;
            case 4:
                DietDTO1 dietData = (DietDTO1) data;
                drugInfoEntity.setDietDTO1(dietData);
                break;
            case 5:
                PeeDTO peeData = (PeeDTO)data;
                drugInfoEntity.setPeeDTO(peeData);
                break;
            case 6:
                StoolsDTO stoolsData = (StoolsDTO)data;
                drugInfoEntity.setStoolsDTO(stoolsData);
                break;
            case 7:
                TemperatureDTO temperatureData = (TemperatureDTO)data;
                drugInfoEntity.setTemperatureDTO(temperatureData);
                break;
        }
        // Gson omits record fields that were never set, so the output holds only the record
        // attached by the matching case.
        return gson.toJson(drugInfoEntity);
    }


    public static String stringForCreateSuggestion(UserSuggestion suggestion) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        // The suggestion follows the eleven common values. There is no int id, so uID, refreshed
        // above, is the only id sent.
        CreateSuggestionEntity drugInfoEntity = new CreateSuggestionEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, suggestion);
        return gson.toJson(drugInfoEntity);
    }

    public static String stringForDrugCheck(ArrayList<DrugUseInformation> updateList, ArrayList<DrugUseInformation> createList, ArrayList<DrugUseInformation> deleteList) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context,
                OtherConstants.PATIENT_INFO);
        userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1) + "";
        uID = userId;
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        // After accessToken come the parsed id, then the update, create and delete lists. All
        // three are DrugUseInformation lists, so a swapped order still compiles but sends each
        // change as the wrong kind.
        RequestDrugCheckEntity checkEntity = new RequestDrugCheckEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, Integer.parseInt(userId), updateList, createList, deleteList);
        return gson.toJson(checkEntity);
    }


    /**
     * Unlike stringForDrugCheck, these lists hold ReformDetail. The int user id is read straight
     * from preferences, while the static uID and userId are left as they were.
     */
    public static String stringForDrugCheck2(ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context,
                OtherConstants.PATIENT_INFO);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        RequestDrugCheckEntity2 checkEntity = new RequestDrugCheckEntity2(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, updateList, createList, deleteList);
        return gson.toJson(checkEntity);
    }


    /**
     * Like stringForDrugCheck2, with a history id added last. uID is not refreshed here either.
     */
    public static String stringForSaveDrugCheck(ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList,int historyId) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveRequestDrugCheckEntity checkEntity = new SaveRequestDrugCheckEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, updateList, createList, deleteList,historyId);
        return gson.toJson(checkEntity);
    }


    /**
     * The history savers from here to stringForLife share one shape: an int id from preferences, a
     * refreshed truename, the static uID from the last refresh, the record, and a fixed code as
     * the last argument. Here the code is 1.
     */
    public static String stringForAllergy(AllergyHistoryDto allergy_history) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveAllergyEntity checkEntity = new SaveAllergyEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, allergy_history,1);
        return gson.toJson(checkEntity);
    }


    /**
     * The same shape as stringForAllergy. The disease record is sent with fixed code 2.
     */
    public static String stringForDisease(DiseaseHistoryDto disease) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveDiseaseEntity checkEntity = new SaveDiseaseEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, disease,2);
        return gson.toJson(checkEntity);
    }


    /**
     * The surgery record is sent with fixed code 3.
     */
    public static String stringForOperation(SurgeryHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveOperationEntity checkEntity = new SaveOperationEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,3);
        return gson.toJson(checkEntity);
    }


    /**
     * The parameter is named operation but holds an InjuryHistoryDto. The fixed code is 4.
     */
    public static String stringForInjury(InjuryHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveInjuryEntity checkEntity = new SaveInjuryEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,4);
        return gson.toJson(checkEntity);
    }

    /**
     * The transfusion record is sent with fixed code 5.
     */
    public static String stringForTransfusion(BloodTransfusionHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveTransfusionEntity checkEntity = new SaveTransfusionEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,5);
        return gson.toJson(checkEntity);
    }


    /**
     * The genetic record is sent with fixed code 8.
     */
    public static String stringForGenetic(GeneticHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveGeneticEntity checkEntity = new SaveGeneticEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,8);
        return gson.toJson(checkEntity);
    }



    /**
     * The disability record is sent with fixed code 11.
     */
    public static String stringForDisable(DisabilityHistoryDto operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveDisableEntity checkEntity = new SaveDisableEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,11);
        return gson.toJson(checkEntity);
    }


    /**
     * The Menses record is sent with fixed code 6.
     */
    public static String stringForYuejing(Menses operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveYuejingEntity checkEntity = new SaveYuejingEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,6);
        return gson.toJson(checkEntity);
    }


    /**
     * The family history record is sent with fixed code 7.
     */
    public static String stringForFamily(FamilyHistory operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));

        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveFamilyEntity checkEntity = new SaveFamilyEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,7);
        return gson.toJson(checkEntity);
    }


    /**
     * The occupational record is sent with fixed code 9.
     */
    public static String stringForProfission(OccupationalRiskHIstory operation) {
        String timestamp = System.currentTimeMillis() + "";
        int nonce = (int) (Math.random() * 9000 + 1000);
        String signature = MD51.getMD5(nonce, Long.parseLong(timestamp));

        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name",null);
        SaveProfissionEntity checkEntity = new SaveProfissionEntity(signature, timestamp, nonce + "", apiVersion,
                appVersion, appType, uID, userType, username, truename, accessToken, user_id, operation,9);
        return gson.toJson(checkEntity);
    }
	public static String stringForVaccination(VaccineHistoryDto operation) {
		long time = System.currentTimeMillis();
		// The cast truncates Math.random() * 9000 to 0..8999 before 1000 is added. The range is
		// the same 1000..9999 as the builders above.
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// The vaccine record is sent with fixed code 10. As in the other history savers, uID is
		// not refreshed here.
		SaveVaccinationEntity checkEntity = new SaveVaccinationEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  uID, userType, username, truename, accessToken, user_id, operation,10);

		return gson.toJson(checkEntity);
	}

	//生活方式
	public static String stringForLife(DomesticInstallation operation) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// The DomesticInstallation record is sent with fixed code 12, the highest code these
		// history savers use.
		SaveLifeEntity checkEntity = new SaveLifeEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  uID, userType, username, truename, accessToken, user_id, operation,12);

		return gson.toJson(checkEntity);
	}

	//获取签约医生
	public static String stringForSignDoctor(int friend_type, int userId) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// Declared without a value; both branches below assign it before use.
		GetSignDoctorEntity checkEntity;
		// The int parameter userId shadows the static field. A positive value selects the
		// constructor that also sends it. Zero or a negative value uses the shorter constructor,
		// and then only friend_type follows the header.
		if(userId>0){
			// The header id is the stored id as text, built here from user_id rather than from
			// uID.
			checkEntity = new GetSignDoctorEntity(signature,
					String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
					appType,  ""+user_id, userType, username, truename, accessToken, friend_type,userId);
		}else{
			checkEntity = new GetSignDoctorEntity(signature,
					String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
					appType,  ""+user_id, userType, username, truename, accessToken, friend_type);
		}

		return gson.toJson(checkEntity);
	}
	//搜索签约医生
	public static String stringForSearchDoctor(String phoneNumber, int queryUserId, int type) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// The phone number, the queried user id and the type follow the header in that order.
		SearchSignDoctorEntity checkEntity = new SearchSignDoctorEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken, phoneNumber,queryUserId,type);

		return gson.toJson(checkEntity);
	}

	public static String stringForAddDoctor(int friend_id,String friend_name,String remark,String friend_image,String sex) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// Five friend fields follow the header: id, name, remark, image and sex.
		AddSignDoctorEntity checkEntity = new AddSignDoctorEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken, friend_id,friend_name,remark,friend_image,sex);

		return gson.toJson(checkEntity);
	}
	//同意/拒绝添加签约医生
	public static String acceptApplication(int friend_id) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;

		String signature = MD51.getMD5(nonce,time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// Only friend_id follows the header. Nothing in this body itself says whether the
		// application is accepted or refused.
		AcceptDoctorEntity checkEntity = new AcceptDoctorEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,friend_id);

		return gson.toJson(checkEntity);
	}
	//发布信息
	public static String publishingDynamics( String publish_type,String contexts,String publish_address,String img_address,int show_status,int expert_id) {
		// The id is read before the clock here. The order of these reads does not affect the
		// signature.
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// The six post fields follow the header, ending with show_status and expert_id.
		PublishingDynamicsEntity perfectInfoEntity = new PublishingDynamicsEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,   ""+user_id, userType, username, truename, accessToken,publish_type, contexts,publish_address, img_address,show_status,expert_id);

		return gson.toJson(perfectInfoEntity);
	}
	//获取动态
	public static String getDynamics(int pageIndex,int pageSize,int type) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// Page index, page size and type follow the header.
		GetDynamicsEntity perfectInfoEntity = new GetDynamicsEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken ,pageIndex,pageSize,type);

		return gson.toJson(perfectInfoEntity);
	}

	//点赞/取消点赞
	public static String getStringThumbUp(int topic_id,int user_id,String thumbUp_type) {

		// Unlike its neighbours, this builder does not read the stored id. The caller's user_id
		// goes into the header as text and is passed again after topic_id.
		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);

		ThumbUpEntity perfectInfoEntity = new ThumbUpEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id,user_id,thumbUp_type);

		return gson.toJson(perfectInfoEntity);
	}
	//查看所有评论
	public static String getSignCircleAllComment(int topic_id) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// Only topic_id follows the header.
		SignCircleAllCommentEntity perfectInfoEntity = new SignCircleAllCommentEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id);

		return gson.toJson(perfectInfoEntity);
	}
	/**
	 * This builder uses two ids. The stored id, read below as my_user_id, goes in the header,
	 * while the user_id argument names the person being looked up, together with user_type.
	 */
	public static  String getSignCirclePerson(int user_id, int user_type) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int my_user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		GetSignCirclePersonEntity perfectInfoEntity = new GetSignCirclePersonEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType, "" + my_user_id, userType, username, truename, accessToken, user_id, user_type);

		return gson.toJson(perfectInfoEntity);
	}
	//获取详情
	public static String getStringSignCircleDetails(int topic_id) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// topic_id follows the header.
		SignCircleDetailsEntity perfectInfoEntity = new SignCircleDetailsEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id);

		return gson.toJson(perfectInfoEntity);
	}

	//是否采纳
	public static String getYesOrNoAdopt( int original_id,int new_id) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// original_id and then new_id follow the header. Both are ints, so their order matters.
		YesOrNoAdoptEntity perfectInfoEntity = new YesOrNoAdoptEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,original_id,new_id);

		return gson.toJson(perfectInfoEntity);
	}
	//评论
	public static String setSignCircleComment(int id, int topic_id, String content, int from_uid, int to_uid, String status, int comment_type,String audio_length) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		String signature = MD51.getMD5(nonce, time);
		// Eight comment fields follow the header. from_uid and to_uid are both ints, and content,
		// status and audio_length are strings, so only the constructor order keeps them apart.
		SignCircleCommentEntity perfectInfoEntity = new SignCircleCommentEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  "" + user_id, userType, username, truename, accessToken,id,topic_id,content, from_uid, to_uid,status,comment_type,audio_length);

		return gson.toJson(perfectInfoEntity);
	}
	//收藏
	public static String collectSignCircle(int theme_id,String collect_type) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// theme_id and collect_type follow the header.
		CollectSignCircleEntity perfectInfoEntity = new CollectSignCircleEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,theme_id,collect_type);

		return gson.toJson(perfectInfoEntity);
	}
	//举报
	public static String reportSignCircle(int topic_id,String reason) {
		long time = System.currentTimeMillis();
		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// The stored id appears twice: in the header as text, and again as an int after topic_id,
		// before the reason.
		ReportSignCircleEntity perfectInfoEntity = new ReportSignCircleEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id,user_id,reason);

		return gson.toJson(perfectInfoEntity);
	}

	//收藏列表
	public static String getMyCollection(int pageIndex,int pageSize) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// Only paging follows the header.
		GetMyCollectionEntity perfectInfoEntity = new GetMyCollectionEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,pageIndex,pageSize);

		return gson.toJson(perfectInfoEntity);
	}

	//获取分享链接
	public static String getSignCircileShareUrl(int topic_id) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// topic_id follows the header.
		GetSignCircleUrlEntity perfectInfoEntity = new GetSignCircleUrlEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,topic_id);

		return gson.toJson(perfectInfoEntity);
	}
	//医生认证
	public static String checkDoctors(String sign_name,String sign_number,int sign_type) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// The name, number and sign type are sent exactly as given, with no trimming or checks
		// here.
		CheckDoctorsEntity perfectInfoEntity = new CheckDoctorsEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,sign_name,sign_number,sign_type);

		return gson.toJson(perfectInfoEntity);
	}
	//删除收藏
	public static String deleteMyCollection(int collection_id,String collect_type) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// The collection id and collect_type follow the header.
		DeleteMyCollectionEntity perfectInfoEntity = new DeleteMyCollectionEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,collection_id,collect_type);

		return gson.toJson(perfectInfoEntity);
	}
	//完善资料
	public static String perfectMyInfo(PerfectMyInfoEntity entity) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// The PerfectMyInfoEntity argument is unpacked into eleven constructor arguments, one
		// getter each. A null entity throws NullPointerException at the first getter.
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

		return gson.toJson(perfectInfoEntity);
	}
	//获取消息提醒
	public static String getMessageAlarm(int pageIndex,int pageSize) {
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce,time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		// The stored id is sent twice, in the header and as an int just before the paging values.
		GetMessageAlarmEntity perfectInfoEntity = new GetMessageAlarmEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,user_id,pageIndex,pageSize);

		return gson.toJson(perfectInfoEntity);
	}
	//获取已读消息
	public static String getReadedMessage(int id,int message_type) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// The message id and message_type follow the header.
		GetMessageReadedEntity perfectInfoEntity = new GetMessageReadedEntity( signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  "" + user_id, userType, username, truename, accessToken,id,message_type);

		return gson.toJson(perfectInfoEntity);
	}
	//搜索疾病
	public static String searchDiaglose(String diagnose_name ,int pageIndex,int pageSize) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// The search name and paging follow the header.
		SearchDiagloseEntity perfectInfoEntity = new SearchDiagloseEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  "" + user_id, userType, username, truename, accessToken,diagnose_name,pageIndex,pageSize);

		return gson.toJson(perfectInfoEntity);
	}

	//搜索药品
	public static String searchDrugNew(String drug_name,int pageIndex,int pageSize) {

		truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
		long time = System.currentTimeMillis();
		int nonce = (int) (Math.random() * 9000) + 1000;
		String signature = MD51.getMD5(nonce, time);
		int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
		// The drug name and paging follow the header.
		SearchDrugEntity1 perfectInfoEntity = new SearchDrugEntity1(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion,
				appType,  ""+user_id, userType, username, truename, accessToken,drug_name,pageIndex,pageSize);

		return gson.toJson(perfectInfoEntity);
	}
    /**
     * Shared source for the per-request nonce. Each call draws a fresh value, so two requests in
     * the same millisecond still differ in most cases.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    //保存运动记录
    public static String saveSport(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        // Read on every call, so a changed real name shows up in the next request. Null if it was
        // never stored.
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
       // Throws ClassCastException unless the caller passes a SportsDto. A null object passes the
       // cast and is serialized as a null record.
       SportsDto sportsDto= (SportsDto) object;
        long time = System.currentTimeMillis();
        // nextInt(9000) returns 0..8999, and adding 1000 gives 1000..9999. That keeps the nonce at
        // exactly four digits; for example, a draw of 0 gives 1000 and a draw of 8999 gives 9999.
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        // The signature covers only the nonce and the timestamp. The same two values are sent as
        // strings in the entity, so they must stay the same values passed here.
        String signature = MD51.getMD5(nonce, time);
        // Falls back to -1 when no "userId" is stored. The value is sent both as the string
        // user_id+"" (for example "-1") and as the int field.
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The argument order must match the SaveSportEntity constructor exactly. Most parameters
        // are Strings, so swapping two of them still compiles but sends the wrong values.
        SaveSportEntity perfectInfoEntity = new SaveSportEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        // Returns the JSON text only. Sending it is up to the caller.
        return gson.toJson(perfectInfoEntity);
    }
    //保存饮食口味
    public static String saveDietAndTaste(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a DietDto, or the cast throws.
        DietDto sportsDto= (DietDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // These record savers build the header id as user_id+"" from a fresh read and never use
        // the static uID, unlike the history savers above.
        SaveDietAndTasteEntity perfectInfoEntity = new SaveDietAndTasteEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //保存餐的类型
    public static String saveFoodTypes(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
      // Must be a MealsDto, or the cast throws.
      MealsDto sportsDto= (MealsDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The six trailing values are type, date, record, isEditDate, new0rEdit and oldDate. They
        // keep the same order in every saver of this group.
        SaveFoodTypesEntity perfectInfoEntity = new SaveFoodTypesEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //大小便
    public static String saveStoolAndPeeTypes(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a StoolPeeDto, or the cast throws.
        StoolPeeDto sportsDto= (StoolPeeDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // date and oldDate are both passed unchanged whatever new0rEdit holds. This method does
        // not compare them or check that either is set.
        SaveStoolAndPeeEntity perfectInfoEntity = new SaveStoolAndPeeEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //睡眠
    public static String saveSleep(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a SleepDto, or the cast throws.
        SleepDto sportsDto= (SleepDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // As in saveSport, -1 is sent in both id slots when no id is stored.
        SaveSleepDtoEntity perfectInfoEntity = new SaveSleepDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //女性月经
    public static String saveLunarria(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a LunariaDto, or the cast throws.
        LunariaDto sportsDto= (LunariaDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The record, cast above, is placed between date and isEditDate; a null record passes the
        // cast and is left out of the JSON by Gson.
        SaveLunarriaDtoEntity perfectInfoEntity = new SaveLunarriaDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //孕产
    public static String saveLabor(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a LaborDto, or the cast throws.
        LaborDto sportsDto= (LaborDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The same trailing order as the other savers; only the entity class and the record type
        // differ.
        SaveLaborDtoEntity perfectInfoEntity = new SaveLaborDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //情绪
    public static String saveEmotion(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){

        // Must be an EmotionInfo. Here truename is read after the signature rather than first, but
        // the same value ends up in the entity.
        EmotionInfo sportsDto= (EmotionInfo) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // The header id text is built from the int read just above, so it cannot disagree with the
        // int id slot.
        SaveEmotionDtoEntity perfectInfoEntity = new SaveEmotionDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //保存汗液
    public static String saveSweat(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a SweatDto, or the cast throws.
        SweatDto sportsDto= (SweatDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Each call draws a new nonce from NONCE_RANDOM, so two saves made in the same millisecond
        // still get different nonces in most cases.
        SaveSweatDtoEntity perfectInfoEntity = new SaveSweatDtoEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //保存舌状
    public static String saveTongue(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a TongueDto, or the cast throws.
        TongueDto sportsDto= (TongueDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The record and the five plain values follow the header in the group's shared order.
        SaveTongueEntity perfectInfoEntity = new SaveTongueEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    /**
     * Saves a cold/hot record. The object must be a ColdHotDto, and the body follows the same
     * steps as the other save methods.
     */
    public static String saveColdAndHot(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        ColdHotDto sportsDto= (ColdHotDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The shared trailing order again: type, date, the ColdHotDto, isEditDate, new0rEdit and
        // oldDate.
        SaveColdHotEntity perfectInfoEntity = new SaveColdHotEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //保存疼痛
    public static String savePain(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Must be a PainDto, or the cast throws ClassCastException before anything else runs.
        PainDto sportsDto= (PainDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SavePainEntity perfectInfoEntity = new SavePainEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    /**
     * Saves a SickLaw record. Passing any other type throws ClassCastException at the cast.
     */
    public static String saveSickLaw(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SickLaw sportsDto= (SickLaw) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The cast above happens before the clock read, so a wrong record type fails without
        // drawing a nonce.
        SaveSickLawEntity perfectInfoEntity = new SaveSickLawEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //保存监测评述
    public static String saveMonitorOther(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
       // Must be a HealthComments, or the cast throws.
       HealthComments sportsDto= (HealthComments) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // truename is read after the id here. This changes no value sent, because nothing between
        // the two reads uses it.
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorOtherEntity perfectInfoEntity = new SaveMonitorOtherEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    /**
     * Saves a Temperature record. The date, isEditDate, new0rEdit and oldDate arguments are passed
     * through unchanged to the entity.
     */
    public static String saveTemperature(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        // A record of any other type than Temperature throws ClassCastException at this cast.
        Temperature temperature= (Temperature) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorTemperatureEntity perfectInfoEntity = new SaveMonitorTemperatureEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,temperature,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    /**
     * Saves a HeightDto through SaveMonitorHeightEntity. truename is read after the user id.
     */
    public static String saveHeight(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        // Must be a HeightDto, or the cast throws.
        HeightDto sportsDto= (HeightDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorHeightEntity perfectInfoEntity = new SaveMonitorHeightEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    /**
     * Saves a WeightDto through SaveMonitorWeightEntity.
     */
    public static String saveWeight(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){

        // Must be a WeightDto, or the cast throws.
        WeightDto sportsDto= (WeightDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorWeightEntity perfectInfoEntity = new SaveMonitorWeightEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    /**
     * Saves a WaistlineDto through SaveMonitorWaistlineEntity.
     */
    public static String saveWaistline(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        // Must be a WaistlineDto, or the cast throws.
        WaistlineDto sportsDto= (WaistlineDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorWaistlineEntity perfectInfoEntity = new SaveMonitorWaistlineEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    //保存血脂
    public static String saveLipids(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        // Must be a LipidsDto, or the cast throws.
        LipidsDto sportsDto= (LipidsDto) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // The same trailing order as every saver in this group.
        SaveMonitorLipidsEntity perfectInfoEntity = new SaveMonitorLipidsEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    /**
     * Saves a Bloodpressure record through SaveMonitorBloodPressureEntity.
     */
    public static String saveBloodPressure(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        // Must be a Bloodpressure, or the cast throws.
        Bloodpressure sportsDto= (Bloodpressure) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        SaveMonitorBloodPressureEntity perfectInfoEntity = new SaveMonitorBloodPressureEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }
    /**
     * Saves a Bloodglucose record through SaveMonitorBloodGlucoseEntity. truename is read first
     * here, as in the record methods above.
     */
    public static String saveBloodGlucose(String date, int type, Object object, int isEditDate,int new0rEdit,String oldDate){
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        Bloodglucose sportsDto= (Bloodglucose) object;
        long time = System.currentTimeMillis();
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The int id is read after the signature; the header text and the int slot both come from
        // it.
        SaveMonitorBloodGlucoseEntity perfectInfoEntity = new SaveMonitorBloodGlucoseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType,
                user_id+"", userType, username, truename, accessToken, user_id,type,date,sportsDto,isEditDate,new0rEdit,oldDate);
        return gson.toJson(perfectInfoEntity);
    }


    /**
     * 智慧运动查询
     */
    public static String getSport(String type, int pageIndex, int pageSize) {
        // sign, timestamp and salt are declared first and assigned below. salt plays the nonce
        // role and fills the nonce slot of the entity.
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        // Uses Math.random() rather than NONCE_RANDOM. The range is the same 1000..9999, for
        // example 0.5 gives 4500 + 1000 = 5500.
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        // user_id1 fills both the header text and the int slot after accessToken.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // type is a String in this request, followed by the paging values.
        GetSportEntity perfectInfoEntity = new GetSportEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1, type, pageIndex, pageSize);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }

    /**
     * 智能监控
     */
    public static String getMonitorByTime(String type, int pageIndex, int pageSize, String startTime, String endTime, int hand_type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The time window and hand_type follow the paging values. startTime and endTime are both
        // strings, so their order must match the constructor.
        GetMonitorByTimeEntity perfectInfoEntity = new GetMonitorByTimeEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1, type, pageIndex, pageSize, startTime, endTime, hand_type);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }

    /**
     * 删除运动信息
     */
    public static String deleteSport(int id, String create_date, String type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The record id, create_date and type follow the int id.
        DeleteSportEntity perfectInfoEntity = new DeleteSportEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken, user_id1, id, create_date, type);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }

    /**
     * 获取异常信息
     */
    public static String getMonitorAbnormalInfos(String create_date, String check_time) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // create_date and check_time are both strings and follow the int id in that order.
        GetMonitorAbnormalEntity perfectInfoEntity = new GetMonitorAbnormalEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken, user_id1, create_date, check_time);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 获取融云Token
     */
    public static String getRongToken(int user_id){
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The header carries the stored id, while the user_id argument is sent separately after
        // accessToken; the two need not be the same user.
        GetRongTokenReq getRongTokenReq=new GetRongTokenReq(sign,String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken, user_id);
        String s = gson.toJson(getRongTokenReq);

        return s;
    }
    /**
     * 自我诊断记录
     */

    public static String getListSelfDiagnose(int pageIndex,int pageSize) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The int id and then the paging values follow the header.
        GetListSelfDiagnoseEntity perfectInfoEntity = new GetListSelfDiagnoseEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1, pageIndex,pageSize);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 自我诊断记录操作
     */
    public static String getSelfDiagnose(int infoId) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // infoId follows the int id and selects the record.
        GetSelfDiagnoseEntity perfectInfoEntity = new GetSelfDiagnoseEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1, infoId);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 自我诊断保存
     */
    public static String saveSelfDiagnose(SelfDiagnosisTreatment selfDiagnosisTreatment,ArrayList<Disease> diseaseList,ArrayList<HeartRate> heartRateList,ArrayList<OtherDealWith> dealWithList,ArrayList<Bloodglucose> bloodglucoseList,
                                          ArrayList<Bloodpressure> bloodpressureList,ArrayList<Temperature> temperatureList,ArrayList<DrugUseInformation> drugUseInformationList,ArrayList<Nutritionuseinformation> nutritionuseinformationList,ArrayList<SelfCheckOther> selfCheckOtherList) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The treatment record and nine lists follow the header in parameter order, with no int id
        // between them. Gson omits any of them that are null.
        CreateSelfDiagnoseEntity perfectInfoEntity = new CreateSelfDiagnoseEntity(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                selfDiagnosisTreatment,diseaseList,heartRateList,dealWithList,bloodglucoseList,bloodpressureList,temperatureList,drugUseInformationList,
                nutritionuseinformationList,selfCheckOtherList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存公共信息
     */
    public static String saveSelfDiagnose1(int mt_id,String create_date) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 1 here, while the other numbered savers in this group take it from
        // the caller, except 3 and 16.
        SaveSelfDiagnoseEntity1 perfectInfoEntity = new SaveSelfDiagnoseEntity1(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,1,create_date);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存 诊疗信息
     */
    public static String saveSelfDiagnose2(int mt_id,ArrayList<Disease> diseaseList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The caller's type is sent before the disease list.
        SaveSelfDiagnoseEntity2 perfectInfoEntity = new SaveSelfDiagnoseEntity2(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,diseaseList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存其他处置信息
     */
    public static String saveSelfDiagnose3(int mt_id,String disease_description) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 3 before the description, matching the method's number.
        SaveSelfDiagnoseEntity3 perfectInfoEntity = new SaveSelfDiagnoseEntity3(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,3,disease_description);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存血压信息
     */
    public static String saveSelfDiagnose4(int mt_id,ArrayList<Bloodpressure> bloodpressureList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The blood pressure list follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity4 perfectInfoEntity = new SaveSelfDiagnoseEntity4(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,bloodpressureList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存血糖信息
     */
    public static String saveSelfDiagnose5(int mt_id,ArrayList<Bloodglucose> bloodglucoseArrayList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The blood glucose list follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity5 perfectInfoEntity = new SaveSelfDiagnoseEntity5(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,bloodglucoseArrayList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存体温信息
     */
    public static String saveSelfDiagnose6(int mt_id,ArrayList<Temperature> temperatureList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The temperature list follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity6 perfectInfoEntity = new SaveSelfDiagnoseEntity6(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,temperatureList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存心率信息
     */
    public static String saveSelfDiagnose7(int mt_id,ArrayList<HeartRate> heartRateList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The heart rate list follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity7 perfectInfoEntity = new SaveSelfDiagnoseEntity7(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,heartRateList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存其他指标信息
     */
    public static String saveSelfDiagnose8(int mt_id,ArrayList<SelfCheckOther> selfCheckOtherList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The list of other indicators follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity8 perfectInfoEntity = new SaveSelfDiagnoseEntity8(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,selfCheckOtherList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存推拿理疗信息
     */
    public static String saveSelfDiagnose9(int mt_id,MassageDto massageDto,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The massage record follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity9 perfectInfoEntity = new SaveSelfDiagnoseEntity9(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,massageDto);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存针灸理疗信息
     */
    public static String saveSelfDiagnose10(int mt_id,AcupunctureDto acupunctureDto,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The acupuncture record follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity10 perfectInfoEntity = new SaveSelfDiagnoseEntity10(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,acupunctureDto);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存灸疗理疗信息
     */
    public static String saveSelfDiagnose11(int mt_id,MoxibustionDto moxibustionDto,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The moxibustion record follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity11 perfectInfoEntity = new SaveSelfDiagnoseEntity11(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,moxibustionDto);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     *修改 保存其他理疗信息
     */
    public static String saveSelfDiagnose12(int mt_id,PhysiotherapyDto physiotherapyDto,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The physiotherapy record follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity12 perfectInfoEntity = new SaveSelfDiagnoseEntity12(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,physiotherapyDto);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存用药信息
     */
    public static String saveSelfDiagnose13(int mt_id, ArrayList<DrugUseInformation> drugUseInformationList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The drug list follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity13 perfectInfoEntity = new SaveSelfDiagnoseEntity13(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,drugUseInformationList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * 修改 保存营养信息
     */
    public static String saveSelfDiagnose14(int mt_id, ArrayList<Nutritionuseinformation> nutritionuseinformationList,int type) {
        String sign;
        long timestamp;
        int salt;

        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        timestamp = System.currentTimeMillis();
        salt = (int) (Math.random() * 9000) + 1000;

        sign = MD51.getMD5(salt, timestamp);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The nutrition list follows mt_id and the caller's type.
        SaveSelfDiagnoseEntity14 perfectInfoEntity = new SaveSelfDiagnoseEntity14(sign, String.valueOf(timestamp), String.valueOf(salt),
                apiVersion, appVersion, appType, "" + user_id1, userType, username, truename, accessToken,
                user_id1,mt_id,type,nutritionuseinformationList);
        String s = gson.toJson(perfectInfoEntity);

        return s;
    }
    /**
     * A second SecureRandom, used by the builders from saveSelfDiagnose15 onward. It draws from
     * the same 1000..9999 range as NONCE_RANDOM, and the two instances are independent.
     */
    private static final SecureRandom nonceRandom = new SecureRandom();

	public static String saveSelfDiagnose15(int mt_id, ArrayList<OtherDealWith> otherDealWiths,int type) {

		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);
		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The OtherDealWith list goes last, after mt_id and the caller's type.
		SaveSelfDiagnoseEntity15 perfectInfoEntity=new SaveSelfDiagnoseEntity15(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				 user_id,  mt_id,  type,  otherDealWiths);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveSelfDiagnose16(int mt_id, String path) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The 16 is fixed, so unlike saveSelfDiagnose15 and 17 the caller cannot choose the type.
		SaveSelfDiagnoseEntity16 perfectInfoEntity=new SaveSelfDiagnoseEntity16(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				 user_id,  mt_id,  16,  path);
		return gson.toJson(perfectInfoEntity);
	}
	/**
	 * disease_turn_back is an int here, whereas saveCommunity29 takes a value of the same name as
	 * a String.
	 */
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
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveSelfDiagnose18(int mt_id,String  disease_turn_back_date ,int type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);
		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The date string goes last, after mt_id and the caller's type.
		SaveSelfDiagnoseEntity18 perfectInfoEntity=new SaveSelfDiagnoseEntity18(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				 user_id,  mt_id,  type,  disease_turn_back_date);
		return gson.toJson(perfectInfoEntity);
	}
	/**
	 * Overloads the later saveHospitalClinic19(int, String, int) yet builds a
	 * SaveSelfDiagnoseEntity19. The compiler chooses by the second argument's static type, and a
	 * bare null literal there would be ambiguous and fail to compile.
	 */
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
		return gson.toJson(perfectInfoEntity);
	}
	public static String deleteSelfDiagnose(int mid) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);
		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// Only the record id mid follows the int id.
		DeleteSelfDiagnoseEntity perfectInfoEntity=new DeleteSelfDiagnoseEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
				""+user_id,  userType,  username,  truename, accessToken, user_id,  mid);
		return gson.toJson(perfectInfoEntity);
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
		// The record and its fourteen lists and objects follow the header in parameter order, with
		// no int id between them. Any that are null are left out of the JSON by Gson.
		CreateCommunityNewEntity perfectInfoEntity=new  CreateCommunityNewEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				communityCare, diseaseList,  heartRateList,   dealWithList,  bloodglucoseList,
				bloodpressureList,  temperatureList,  drugUseInformationList,   biochemistryAuditingList,
				surgeryList,  injuryList,  bloodTransfusionList,  physicalCheck,  imagingExamList,
				selfCheckOtherList);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveHospitalName(int mid, String clinic_name,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The clinic name goes through SaveCommunityHospitalEntity with the caller's type.
		SaveCommunityHospitalEntity perfectInfoEntity=new SaveCommunityHospitalEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  clinic_name);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity2(int mid, HospitalDto hospitalDto,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The HospitalDto follows mid and the caller's type.
		SaveCommunityEntity2 perfectInfoEntity=new SaveCommunityEntity2(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  hospitalDto);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity3(int mid, String clinic_number,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The clinic number string follows mid and the type.
		SaveCommunityEntity3 perfectInfoEntity=new SaveCommunityEntity3(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  clinic_number);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity4(int mid, String doctor,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The doctor string follows mid and the type.
		SaveCommunityEntity4 perfectInfoEntity=new SaveCommunityEntity4(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  doctor);
		return gson.toJson(perfectInfoEntity);
	}


	public static String saveCommunity9(int mid, String main_suit, int type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The main_suit string follows mid and the type.
		SaveCommunityEntity9 perfectInfoEntity=new SaveCommunityEntity9(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  main_suit);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity10(int mid, String disease_history,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The disease_history string follows mid and the type.
		SaveCommunityEntity10 perfectInfoEntity=new SaveCommunityEntity10(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  disease_history);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity17(int mid, ArrayList<Surgery> surgeryList,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The surgery list follows mid and the type.
		SaveCommunityEntity17 perfectInfoEntity=new SaveCommunityEntity17(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  surgeryList);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity22(int mid, String img_urls,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// img_urls is a single string, however many images it names.
		SaveCommunityEntity22 perfectInfoEntity=new SaveCommunityEntity22(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  img_urls);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity23(int mid, String data,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The data string follows mid and the type.
		SaveCommunityEntity23 perfectInfoEntity=new SaveCommunityEntity23(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  data);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity24(int mid, ArrayList<Injury> data,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The injury list follows mid and the type.
		SaveCommunityEntity24 perfectInfoEntity=new SaveCommunityEntity24(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  data);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity25(int mid, ArrayList<BloodTransfusion> data,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The transfusion list follows mid and the type.
		SaveCommunityEntity25 perfectInfoEntity=new SaveCommunityEntity25(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  data);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity26(int mid, PhysicalCheck data,int  type) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// The PhysicalCheck object follows mid and the type.
		SaveCommunityEntity26 perfectInfoEntity=new SaveCommunityEntity26(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  data);
		return gson.toJson(perfectInfoEntity);
	}
	public static String saveCommunity29(int mid, int type, String disease_turn_back, String disease_turn_back_date) {
		truename=  PreferenceUtils.getString(ExitApplication.context,"real_name", null);

		long time = System.currentTimeMillis();
		int nonce = nonceRandom.nextInt(9000) + 1000;
		String signature =  MD51.getMD5(nonce,time);
		int user_id=PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
		// Two strings end this entity, disease_turn_back and then disease_turn_back_date. Both are
		// strings, so swapping them still compiles.
		SaveCommunityEntity29 perfectInfoEntity=new SaveCommunityEntity29(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				user_id,  mid,  type,  disease_turn_back, disease_turn_back_date);
		return gson.toJson(perfectInfoEntity);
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
		// The same list layout as saveCommunity, but led by an OtherTreatment and built into
		// CreateOtherClinicEntity.
		CreateOtherClinicEntity perfectInfoEntity=new CreateOtherClinicEntity(signature,
				String.valueOf(time), String.valueOf(nonce), apiVersion,  appVersion,  appType,
				""+user_id,  userType,  username,  truename, accessToken,
				communityCare, diseaseList,  heartRateList,   dealWithList,  bloodglucoseList,
				bloodpressureList,  temperatureList,  drugUseInformationList,   biochemistryAuditingList,
				surgeryList,  injuryList,  bloodTransfusionList,  physicalCheck,  imagingExamList,
				selfCheckOtherList);
		return gson.toJson(perfectInfoEntity);
	}

    /**
     * 就诊记录
     */
    public static String saveHospitalClinic(HospitalClinicOut hospitalClinicOut, ArrayList<Disease> diseaseList,
                                            ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList1,
                                            ArrayList<OtherDealWith> dealWithList2,
                                            ArrayList<Bloodglucose> bloodglucoseList,
                                            ArrayList<Bloodpressure> bloodpressureList,
                                            ArrayList<Temperature> temperatureList,
                                            ArrayList<DrugUseInformation> drugUseInformationList,
                                            ArrayList<Allergy> allergyList,
                                            ArrayList<SelfCheckOther> selfCheckOtherList,
                                            ArrayList<ImagingExam> imagingExamList,
                                            ArrayList<BiochemistryAuditing> biochemistryAuditingList,
                                            ArrayList<Surgery> surgeryList,
                                            ArrayList<Injury> injuryList,
                                            ArrayList<BloodTransfusion> bloodTransfusionList) {

        // The real name is read again on every call, unlike username and token, so a changed name
        // shows up in the next request. The value is kept in a static field shared by every
        // builder in this class.
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Read once and used for both the signature and the sent timestamp string.
        long time = System.currentTimeMillis();
        // Math.random() is in [0, 1), so the scaled value is in [0, 9000) and the cast truncates
        // it to 0..8999. Adding 1000 gives a four-digit nonce from 1000 to 9999. For example, 0.5
        // gives 4500 + 1000 = 5500.
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        // The signature depends on this exact nonce and time. Both are also sent as strings in the
        // entity below, so they must not be regenerated between signing and building the request.
        String signature = MD51.getMD5(nonce, time);
        // If no user id has been stored, this is -1 and the request carries "-1" as its string
        // user id.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The order of arguments must match the entity constructor. The first eleven are the
        // common header every request carries: signature, time, nonce, api version, app version,
        // app type, user id as text, user type, username, real name and token. The last item is
        // the list of blood transfusions.
        CreateHospitalClinicNewEntity perfectInfoEntity = new CreateHospitalClinicNewEntity(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, hospitalClinicOut, diseaseList,
                heartRateList, dealWithList1, dealWithList2, bloodglucoseList, bloodpressureList, temperatureList,
                drugUseInformationList, allergyList, selfCheckOtherList, imagingExamList, biochemistryAuditingList,
                surgeryList, injuryList, bloodTransfusionList);
        // Gson leaves out null fields by default. If no real name has been stored, truename is
        // null and the key is missing from the JSON rather than sent as null.
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 就诊科室
     */
    public static String saveHospitalClinic3(int mt_id, String dept_name, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        // The cast truncates to 0..8999 before 1000 is added, so this nonce is also four digits.
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // After the common header, the user id is passed again as an int, followed by the record
        // id mt_id, the caller-supplied type and the department name.
        SaveHospitalClinicEntity3 perfectInfoEntity = new SaveHospitalClinicEntity3(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, dept_name);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 过敏史
     */
    public static String saveHospitalClinic12(int mt_id, ArrayList<Allergy> allergies, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        // mt_id picks the clinic record that the allergy list belongs to.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Same layout as the other single-item savers: header, int user id, mt_id, type, then the
        // allergy list.
        SaveHospitalClinicEntity12 perfectInfoEntity = new SaveHospitalClinicEntity12(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1,
                mt_id, type, allergies);

        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 影像检查
     */
    public static String saveHospitalClinic13(int mt_id, ArrayList<ImagingExam> imagingExamList, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        // The stored id is read just before building, so the header text and the int slot hold the
        // same value.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the imaging exam list.
        SaveHospitalClinicEntity13 perfectInfoEntity = new SaveHospitalClinicEntity13(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, imagingExamList);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 生化/检验报告单
     */
    public static String saveHospitalClinic14(int mt_id, ArrayList<BiochemistryAuditing> biochemistryAuditingList, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the lab report list.
        SaveHospitalClinicEntity14 perfectInfoEntity = new SaveHospitalClinicEntity14(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, biochemistryAuditingList);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 饮食
     */
    public static String saveHospitalClinic17(int mt_id, String diet_content, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        // diet_content is sent as given, and a null value is omitted by Gson.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the diet text.
        SaveHospitalClinicEntity17 perfectInfoEntity = new SaveHospitalClinicEntity17(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, diet_content);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 护理
     */
    public static String saveHospitalClinic18(int mt_id, String nursing_content, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        // nursing_content is sent as given, and a null value is omitted by Gson.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the nursing text.
        SaveHospitalClinicEntity18 perfectInfoEntity = new SaveHospitalClinicEntity18(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, nursing_content);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 生活方式
     */
    public static String saveHospitalClinic19(int mt_id, String life_style_content, int type) {
        // This overload takes a String and builds SaveHospitalClinicEntity19, while the one that
        // takes a ChineseMedicalDto builds SaveSelfDiagnoseEntity19.
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the lifestyle text.
        SaveHospitalClinicEntity19 perfectInfoEntity = new SaveHospitalClinicEntity19(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, life_style_content);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 拔罐
     */
    public static String saveHospitalClinic21(int mt_id, CuppingDto cuppingDto, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        // The same header steps as the savers above.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the cupping details object.
        SaveHospitalClinicEntity21 perfectInfoEntity = new SaveHospitalClinicEntity21(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, cuppingDto);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 中医健康管理服务
     */
    public static String saveHospitalClinic24(int mt_id, ChineseMedicalDto chineseMedicalDto, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        // mt_id and type come from the caller unchanged.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header, int user id, mt_id, type, then the Chinese medicine service object.
        SaveHospitalClinicEntity24 perfectInfoEntity = new SaveHospitalClinicEntity24(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, chineseMedicalDto);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * Builds the same common header as the other single-item savers. It carries the first list of
     * other treatments, with the caller's type, for the record mt_id.
     */
    public static String saveHospitalClinic25(int mt_id, ArrayList<OtherDealWith> otherDealWithList1, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveHospitalClinicEntity25 perfectInfoEntity = new SaveHospitalClinicEntity25(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, otherDealWithList1);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * Like saveHospitalClinic25, but sends the second list of other treatments. Which list goes
     * through which method must match the entity number the server expects.
     */
    public static String saveHospitalClinic29(int mt_id, ArrayList<OtherDealWith> otherDealWithList2, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        SaveHospitalClinicEntity29 perfectInfoEntity = new SaveHospitalClinicEntity29(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType,
                username, truename, accessToken, user_id1, mt_id, type, otherDealWithList2);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 住院记录
     */
    public static String saveInHospital(HospitalInpatient hospitalInpatient, ArrayList<Disease> diseaseList1,
                                        ArrayList<Disease> diseaseList2,
                                        ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList1,
                                        ArrayList<OtherDealWith> dealWithList2,
                                        ArrayList<Bloodglucose> bloodglucoseList,
                                        ArrayList<Bloodpressure> bloodpressureList,
                                        ArrayList<Temperature> temperatureList,
                                        ArrayList<DrugUseInformation> drugUseInformationList,
                                        ArrayList<Allergy> allergyList,
                                        ArrayList<SelfCheckOther> selfCheckOtherList,
                                        ArrayList<ImagingExam> imagingExamList,
                                        ArrayList<BiochemistryAuditing> biochemistryAuditingList,
                                        ArrayList<Surgery> surgeryList,
                                        ArrayList<Injury> injuryList,
                                        ArrayList<BloodTransfusion> bloodTransfusionList) {

        // The inpatient form of saveHospitalClinic: the header steps are the same and only the
        // record lists differ.
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Unlike saveHospitalClinic, this takes two disease lists, and they are passed in the
        // order diseaseList1, then diseaseList2.
        CreateInHospitalNewEntity perfectInfoEntity = new CreateInHospitalNewEntity(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, hospitalInpatient,
                diseaseList1,
                diseaseList2,
                heartRateList, dealWithList1, dealWithList2, bloodglucoseList, bloodpressureList, temperatureList,
                drugUseInformationList, allergyList, selfCheckOtherList, imagingExamList, biochemistryAuditingList,
                surgeryList, injuryList, bloodTransfusionList);
        return gson.toJson(perfectInfoEntity);
    }

    // 住院登记

    /**
     * 出院时间
     */
    public static String saveInHospital2(int mt_id, String out_date) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        // As in the other inpatient savers, this read happens after signing and does not affect
        // the signature.
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Unlike the outpatient savers, the type is fixed here and equals the method's number, 2.
        // The caller cannot choose it.
        SaveInHospitalEntity2 perfectInfoEntity = new SaveInHospitalEntity2(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 2, out_date);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 病案号
     */
    public static String saveInHospital4(int mt_id, String record_id) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 4 to match this method's number.
        SaveInHospitalEntity4 perfectInfoEntity = new SaveInHospitalEntity4(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 4, record_id);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 住院号
     */
    public static String saveInHospital6(int mt_id, String inhospital_number) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 6 to match this method's number.
        SaveInHospitalEntity6 perfectInfoEntity = new SaveInHospitalEntity6(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 6, inhospital_number);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 住院区域
     */
    public static String saveInHospital7(int mt_id, String inpatient_area_name) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 7 to match this method's number.
        SaveInHospitalEntity7 perfectInfoEntity = new SaveInHospitalEntity7(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 7, inpatient_area_name);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 床号
     */
    public static String saveInHospital8(int mt_id, String bed_num) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 8 to match this method's number.
        SaveInHospitalEntity8 perfectInfoEntity = new SaveInHospitalEntity8(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 8, bed_num);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 主管医生手机
     */
    public static String saveInHospital10(int mt_id, String doctor_phone) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 10 to match this method's number.
        SaveInHospitalEntity10 perfectInfoEntity = new SaveInHospitalEntity10(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 10, doctor_phone);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 主管护士手机
     */
    public static String saveInHospital11(int mt_id, String nurse_phone) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 11 to match this method's number.
        SaveInHospitalEntity11 perfectInfoEntity = new SaveInHospitalEntity11(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 11, nurse_phone);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * 疾病诊断
     */
    public static String saveInHospital22(int mt_id, ArrayList<Disease> diseaseList1) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000.0) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The type is fixed at 22 to match this method's number. The disease list is sent as
        // given, and an empty list is serialized as an empty JSON array.
        SaveInHospitalEntity22 perfectInfoEntity = new SaveInHospitalEntity22(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, user_id1 + "", userType, username, truename, accessToken, user_id1, mt_id, 22, diseaseList1);
        return gson.toJson(perfectInfoEntity);
    }

  /**
   * The type is fixed at 36, and the second disease list goes here, while saveInHospital22 sends
   * the first list with type 22.
   */
  public static String saveInHospital36(int mt_id,ArrayList<Disease> diseaseList2 ) {



      truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        SaveInHospitalEntity36 perfectInfoEntity = new SaveInHospitalEntity36(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id1, mt_id, 36, diseaseList2 );
        return gson.toJson(perfectInfoEntity);
    }

    public static String saveInHospital37(int mt_id,String out_record) {

        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        // The type is fixed at 37 before the out_record string.
        SaveInHospitalEntity37 perfectInfoEntity = new SaveInHospitalEntity37(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id1, mt_id, 37, out_record );
        return gson.toJson(perfectInfoEntity);
    }

    public static String saveInHospital44(int mt_id,BasicInfoDto basicInfoDto) {

        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        // The type is fixed at 44 before the BasicInfoDto.
        SaveInHospitalEntity44 perfectInfoEntity = new SaveInHospitalEntity44(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id1, mt_id, 44, basicInfoDto );
        return gson.toJson(perfectInfoEntity);
    }




    public static String searchChemistryCheck(String keyword,int pageIndex,int pageSize){

        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // SearchChemistryCheckEntity has no int id slot, so keyword and paging follow the header
        // directly. searchExaminatio builds the same entity.
        SearchChemistryCheckEntity perfectInfoEntity = new SearchChemistryCheckEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                keyword,pageIndex,pageSize );
        return gson.toJson(perfectInfoEntity);


    }

    public static String checkChemistryCheckResult(String itemName,String parameterName,String value,String unit){

        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // Four strings in a row: item name, parameter name, value and unit. Only the constructor
        // order keeps them apart.
        ChemistryCheckResultEntity perfectInfoEntity = new ChemistryCheckResultEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                itemName,parameterName,value,unit );
        return gson.toJson(perfectInfoEntity);

    }

    public static String getNutritionDetails(int id){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // Only the nutrition id follows the header.
        GetNutritionDetailsEntity perfectInfoEntity = new GetNutritionDetailsEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                id);
        return gson.toJson(perfectInfoEntity);
    }

    public static String getCheckResultDetails(int master_id,String date){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // master_id and the date string follow the header.
        GetDrugCheckDetailsEntity perfectInfoEntity = new GetDrugCheckDetailsEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                master_id,date);
        return gson.toJson(perfectInfoEntity);
    }

    public static String getCheckResultDate(String date){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // Only the date string follows the header.
        GetDrugCheckDateEntity perfectInfoEntity = new GetDrugCheckDateEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                date);
        return gson.toJson(perfectInfoEntity);
    }

    public static String sendCheckResultToDoctors(ArrayList<DoctorDto> list,int master_id, String check_item){


        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // The doctor list, master_id and check_item follow the header, with no int id.
        SendResultToDoctorEntity perfectInfoEntity = new SendResultToDoctorEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                list,master_id,check_item);
        return gson.toJson(perfectInfoEntity);


    }

    public static String getDrugGuideById(int id){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // Only the guide id follows the header.
        GetDrugGuideBuIdEntity perfectInfoEntity = new GetDrugGuideBuIdEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                id);
        return gson.toJson(perfectInfoEntity);

    }

    public static String accepteDrugGuide(int infoId,int receiveIntervention,int feedback){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // infoId, receiveIntervention and feedback are all ints, so their order must match the
        // constructor.
        AcceptDrugGuideEntity perfectInfoEntity = new AcceptDrugGuideEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                infoId,receiveIntervention,feedback);
        return gson.toJson(perfectInfoEntity);
    }

    public static String getUserDisease(){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // The stored id is sent twice, in the header and in the entity's only extra slot.
        GetUserDiseaseEntity perfectInfoEntity = new GetUserDiseaseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                user_id);
        return gson.toJson(perfectInfoEntity);
    }

    public static String addAdverse(Adverse adverse){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // The adverse record comes first and the int id last, the reverse of most builders.
        AddAdverseEntity perfectInfoEntity = new AddAdverseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                adverse,user_id);
        return gson.toJson(perfectInfoEntity);
    }

    public static String getAdverseDetails(int id){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // Reuses GetUserDiseaseEntity, but fills the slot that getUserDisease uses for the user id
        // with the record id.
        GetUserDiseaseEntity perfectInfoEntity = new GetUserDiseaseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                id);
        return gson.toJson(perfectInfoEntity);
    }


    public static String getH5Url(int type){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        // Only the int type follows the header.
        GetH5UrlEntity perfectInfoEntity = new GetH5UrlEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                type);
        return gson.toJson(perfectInfoEntity);
    }

    public static String changeAdverseDrug(ArrayList<DrugUseInformation> drugUseInformationList){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // Only the drug list follows the header.
        ChangeAdverseDrugEntity perfectInfoEntity = new ChangeAdverseDrugEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                drugUseInformationList);
        return gson.toJson(perfectInfoEntity);
    }

    public static String addSelfCareAbility(SelfCareAbility selfCareAbility){
        String signature;
        // The truename read comes after the id here, which changes no value sent.
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        AddSelfCareEntity perfectInfoEntity = new AddSelfCareEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                selfCareAbility);
        return gson.toJson(perfectInfoEntity);
    }


    public static String addCoronaryDisease(CoronaryDisease coronaryDisease){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // Only the coronary record follows the header.
        AddCoronaryEntity perfectInfoEntity = new AddCoronaryEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                coronaryDisease);
        return gson.toJson(perfectInfoEntity);
    }

    /**
     * The parameter is named coronaryDisease but holds a CerebralStrokePrediction.
     */
    public static String addCerebralStroke(CerebralStrokePrediction coronaryDisease){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        AddCerebralEntity perfectInfoEntity = new AddCerebralEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                coronaryDisease);
        return gson.toJson(perfectInfoEntity);
    }

    public static String addOsteDisease(OsteDisease coronaryDisease){
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);

        // The parameter name is reused once more, this time for an OsteDisease.
        AddOsteDiseaseEntity perfectInfoEntity = new AddOsteDiseaseEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id+"", userType,
                username, truename, accessToken,
                coronaryDisease);
        return gson.toJson(perfectInfoEntity);
    }



    /**
     * 获取分享链接
     */
    public static String getShareUrl( int newsId,String itemType) {

      truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

        // The stored id goes in the header and again as an int before newsId and itemType.
        GetShareUrlEntity perfectInfoEntity = new GetShareUrlEntity(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id1, newsId, itemType);
        return gson.toJson(perfectInfoEntity);
    }


    /**
     * 健康档案的查看隐私设置
     *
     */
    public static String showSettings( int user_id,int select_type) {

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        // The user_id argument names whose settings are read, separate from the stored id in the
        // header.
        ShowSettings showSettings = new ShowSettings(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id, select_type);
        return gson.toJson(showSettings);

    }

    /**
     * 健康档案的内容显示设置
     *
     */
    public static String contentDisplaySettings( int user_id,int set_type,int  set_content) {

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        // The target user, set_type and set_content are all ints, so their order matters.
        ContentDisplaySettings contentDisplaySettings = new ContentDisplaySettings(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id, set_type, set_content);
        return gson.toJson(contentDisplaySettings);

    }



    public static String searchExamination(String  keyword,int pageIndex,int pageSize){

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        // keyword and paging follow the header.
        SearchExaminationReq searchExaminationReq = new SearchExaminationReq(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                keyword, pageIndex, pageSize);
        return gson.toJson(searchExaminationReq);
    }

    /**
     * 获取我的家庭成员列表
     *
     */
    public static String getMyFamilyList( int user_id) {

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);
        int user_id1 = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);

        // The caller's user_id names whose family list is requested.
        GetMyFamilyListReq getMyFamilyListReq = new GetMyFamilyListReq(signature, String.valueOf(time),
                String.valueOf(nonce), apiVersion, appVersion, appType, user_id1+"", userType,
                username, truename, accessToken,
                user_id);
        return gson.toJson(getMyFamilyListReq);

    }

    /**
     * 获取验证码
     *
     */
    public static String getVerificationCode( String phone,String verifyType) {

        String signature;
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        signature = MD51.getMD5(nonce, time);

        // No token, user id or real name: this entity takes only the versions, the nonce, the
        // signature, the time, userType, the static username, verifyType and phone. Its order
        // starts with apiVersion and appType, unlike the header builders.
        GetVerificationCodeReq getVerificationCodeReq = new GetVerificationCodeReq(apiVersion, appType, appVersion,
                String.valueOf(nonce), signature, String.valueOf(time), userType,
                username, verifyType, phone);
        return gson.toJson(getVerificationCodeReq);

    }


    public static String relevance(String verifyCode, String phone_num, String appellation) {//关联家人

        long time = System.currentTimeMillis();
        Random random = new Random();
        // A new Random per call. nextDouble is in [0, 1), so the nonce is again 1000..9999.
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        RelevanceMyFamilyReq relevanceMyFamilyReq = new RelevanceMyFamilyReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, verifyCode, phone_num, appellation);
        return gson.toJson(relevanceMyFamilyReq);
    }

    public static String getCheckTheQueryUrl(String itemName) {//获取检查项目查询链接
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // Only itemName follows the header.
        GetCheckTheQueryUrlReq getCheckTheQueryUrlReq = new GetCheckTheQueryUrlReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, itemName);
        return gson.toJson(getCheckTheQueryUrlReq);
    }

    public static String liftTheFamily(int fam_user_id) {//解除关联家人
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // fam_user_id names the family member to unlink.
        LiftTheFamilyReq liftTheFamilyReq = new LiftTheFamilyReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, fam_user_id);
        return gson.toJson(liftTheFamilyReq);
    }

    public static String registByIdcard(String onePas, String cardNumber, String mb_type, String answerQuestion) {//注册
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // Four strings follow the header, and their order must match the constructor.
        RegistByIdcardReq registByIdcardReq = new RegistByIdcardReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, onePas, cardNumber, mb_type, answerQuestion);
        return gson.toJson(registByIdcardReq);
    }

    public static String addMyFamilyByIdcard(String appellation, String etCardNumber, String pas) {//根据身份证号添加家人
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // appellation, the card number and pas are all strings, sent in that order.
        AddMyFamilyByIdcardReq addMyFamilyByIdcardReq = new AddMyFamilyByIdcardReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, appellation, etCardNumber, pas);
        return gson.toJson(addMyFamilyByIdcardReq);
    }

    public static String checkVerificationCode(String verifyType, String verifyCode, String message) {//检验验证码
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // The same leading order as GetVerificationCodeReq, with userType after the time and then
        // message, verifyType and verifyCode.
        CheckVerificationCodeReq checkVerificationCodeReq = new CheckVerificationCodeReq(apiVersion, appType, appVersion, String.valueOf(nonce), signature, String.valueOf(time),
                userType, message, verifyType, verifyCode);
        return gson.toJson(checkVerificationCodeReq);
    }

    /**
     * The parameter username shadows the static field. The argument after the time, which
     * CheckVerificationCodeReq fills with userType, is the literal "0" here.
     */
    public static String registByPhone(String username, String onePas, String verificationCode) {//手机号注册
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        RegistByPhoneReq registByPhoneReq = new RegistByPhoneReq(apiVersion, appType, appVersion, String.valueOf(nonce), signature, String.valueOf(time),
                "0", username, onePas, verificationCode);
        return gson.toJson(registByPhoneReq);
    }

    public static String completePersonInfo(String imageUrl, String nickname, String sex, String birthday, String doctor_name, String doctor_phone, String type, String account) {
        //完善个人信息
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // Eight profile strings follow the header in parameter order.
        CompletePersonInfoReq completePersonInfoReq = new CompletePersonInfoReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, imageUrl, nickname, sex, birthday, doctor_name, doctor_phone, type, account);
        return gson.toJson(completePersonInfoReq);
    }


    /**
     * Uses the static username from class load, and login_type becomes text through login_type +
     * "".
     */
    public static String cardLogin(String password, int login_type, String account) {
        //密码登录
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        CardLoginReq cardLoginReq = new CardLoginReq(apiVersion, appType, appVersion, String.valueOf(nonce), signature, String.valueOf(time),
                "0", username, password, login_type + "", account);
        return gson.toJson(cardLoginReq);
    }

    public static String vmodifyIdcardPw(String md5Pwd, String mb_type, String answerQuestion, String cardNumber) {
        //身份证号修改密码
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        // No username is passed here; the literal "0" again follows the time.
        VmodifyIdcardPwReq vmodifyIdcardPwReq = new VmodifyIdcardPwReq(apiVersion, appType, appVersion, String.valueOf(nonce), signature, String.valueOf(time),
                "0", md5Pwd, mb_type, answerQuestion, cardNumber);
        return gson.toJson(vmodifyIdcardPwReq);
    }

    public static String urlGet(int fam_user_id, int rank, int app_type) {
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // All three ints become strings with + "", so for example rank 2 is sent as "2".
        UrlGetReq urlGetReq = new UrlGetReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, fam_user_id + "", rank + "",app_type+"");
        return gson.toJson(urlGetReq);
    }

    /**
     * 获取当前时间
     */
    private static String getCurrentTime() {
        // SimpleDateFormat uses the default time zone and pads each field, so the result is always
        // ten characters long.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        long nowLong = System.currentTimeMillis();
        return df.format(new Date(nowLong));
    }

    public static String receiveSort() {//获取item分类
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // ShowSettings is reused with only the eleven common values and no settings fields.
        ShowSettings showSettings = new ShowSettings(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken);
        return gson.toJson(showSettings);
    }

    public static String receiveTypesNews(int pageIndex, int pageSize, String article_type) {//根据类别获取文章
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // Paging and article_type follow the header.
        ReceiveTypesNewsReq receiveTypesNewsReq = new ReceiveTypesNewsReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, pageIndex, pageSize, article_type);
        return gson.toJson(receiveTypesNewsReq);
    }

    public static String saveSort(ArrayList<String> sortList) {//保存分类
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // The sort list is sent in the caller's order.
        SaveSortReq saveSortReq = new SaveSortReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, sortList);
        return gson.toJson(saveSortReq);
    }

    public static String allReport(int user_id1, int pageIndex, int pageSize) {//分页获取全部报告
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // user_id1 names whose reports are paged, separate from the stored id in the header.
        AllReportReq allReportReq = new AllReportReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, user_id1, pageIndex, pageSize);
        return gson.toJson(allReportReq);
    }

    public static String newRecord(PeReport peReport, List<BiochemistryAuditing> biochemistryAuditingList,
                                   List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList, List<OtherExamDto> selfCheckOtherList) {//上传信息
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // The report and three lists follow the header, and Gson omits any that are null.
        NewRecordReq newRecordReq = new NewRecordReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, peReport,
                biochemistryAuditingList, imagingExamList, selfCheckOtherList);
        return gson.toJson(newRecordReq);
    }

    public static String deleteRecord(int mt_id) {//删除记录
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // Only mt_id follows the header.
        DeleteRecordRes deleteRecordRes = new DeleteRecordRes(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, mt_id);
        return gson.toJson(deleteRecordRes);
    }

    public static String infoDetail(int mt_id) {//获取记录详情
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // Only mt_id follows the header.
        InfoDetailReq infoDetailReq = new InfoDetailReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, mt_id);
        return gson.toJson(infoDetailReq);
    }

    public static String urlOfAuditing(String itemName, String parameterName, String value, String unit, String check_method, String drug_usage) {//化验项目审核
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // Six strings follow the header, and only the constructor order keeps them apart.
        UrlOfAuditingReq urlOfAuditingReq = new UrlOfAuditingReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, itemName, parameterName, value, unit, check_method, drug_usage);
        return gson.toJson(urlOfAuditingReq);
    }

    public static String saveByType(int mt_id, int type, String create_date, List<BiochemistryAuditing> biochemistryAuditingList,
                                    List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList, List<OtherExamDto> selfCheckOtherList,
                                    String pe_conclusion, String img_urls, String pe_institution, DetailHealthDto detailHealthDto, String pe_suggestion) {//按类型保存
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // mt_id, type and create_date lead, then three lists, then four strings with
        // detailHealthDto between the last two.
        SaveByTypeReq saveByTypeReq = new SaveByTypeReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, mt_id, type, create_date, biochemistryAuditingList, imagingExamList, selfCheckOtherList,
                pe_conclusion, img_urls, pe_institution, detailHealthDto, pe_suggestion);
        return gson.toJson(saveByTypeReq);
    }

    public static String searchWord(String keyWords, int pageIndex, int pageSize) {//根据关键字搜索文章
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // keyWords and paging follow the header.
        SearchWordReq searchWordReq = new SearchWordReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, keyWords, pageIndex, pageSize);
        return gson.toJson(searchWordReq);
    }

    public static String receiveNewsById(int id) {//根据ID获取新闻
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // Only the news id follows the header.
        ReceiveNewsByIdReq receiveNewsByIdReq = new ReceiveNewsByIdReq(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType,
                username, truename, accessToken, id);
        return gson.toJson(receiveNewsByIdReq);
    }

    public static String searchExaminatio(String keyword, int pageIndex, int pageSize) {//搜索化验全称
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // The same entity as searchChemistryCheck, built from the same arguments.
        SearchChemistryCheckEntity perfectInfoEntity = new SearchChemistryCheckEntity(signature, String.valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" + user_id, userType, username, truename, accessToken,keyword,pageIndex,pageSize);
        return gson.toJson(perfectInfoEntity);
    }

    public static String searchExamAllInfo(String itemName, String parameterName) {//根据缩写和简写查找化验所有信息
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // itemName and parameterName, both strings, follow the header.
        SearchExamAllInfo searchExamAllInfo = new SearchExamAllInfo(signature, String.valueOf(time), String.valueOf(nonce),
                apiVersion, appVersion, appType, "" + user_id, userType, username, truename, accessToken,itemName,parameterName);
        return gson.toJson(searchExamAllInfo);
    }

    public static String inquiryEconomize(int mt_id, int type) {
        long time = System.currentTimeMillis();
        Random random = new Random();
        int nonce = (int) (random.nextDouble() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context,"userId",-1);
        truename = PreferenceUtils.getString(ExitApplication.context,"real_name",null);
        // mt_id and type follow the header.
        InquiryEconomize inquiryEconomize = new InquiryEconomize(signature, String.valueOf(time), String.valueOf(nonce),
                apiVersion, appVersion, appType, "" + user_id, userType, username, truename, accessToken,mt_id,type);
        return gson.toJson(inquiryEconomize);
    }

    static {
        // Static initializers run in textual order, so this block runs after every field above,
        // including both SecureRandom fields. It re-reads the same two stored values and replaces
        // gson.
        username = PreferenceUtils.getString(ExitApplication.context, "username", null);
        accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
        gson = new Gson();

    }

    /*
  查询指南式问诊
 */
    public static String searchGuideInquiry(String keyword, int page) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // keyword and page follow the header.
        SearchGuideInquiry searchGuideInquiry = new SearchGuideInquiry(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, keyword, page);
        return gson.toJson(searchGuideInquiry);
    }

    /**
     * 文章详情
     */
    public static String articleDetails(int detailsId) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Only detailsId follows the header.
        ArticleDetails articleDetails = new ArticleDetails(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, detailsId);
        return gson.toJson(articleDetails);
    }

    /*
   轮播广告
 */
    public static String obtainBanner() {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // truename is not re-read here, so this sends whatever the last builder stored, which is
        // null if none has run. MyBannerReq carries the header only.
        MyBannerReq myBannerReq = new MyBannerReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken);

        return gson.toJson(myBannerReq);

    }

    /*
   获取成员基本信息
   */
    public static String obtainBasic(String myId) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // myId is sent as the given string, not parsed.
        ObtainBasicReq obtainBasicReq = new ObtainBasicReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, myId);
        return gson.toJson(obtainBasicReq);
    }


    /**
     * 身高或者体重或者腰围曲线
     */
    public static String heightOrWeightOrWaistReq(String myId, String startTime, String endTime) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // Integer.valueOf throws NumberFormatException if myId is null or not a whole number.
        HeightOrWeightOrWaistReq heightOrWeightOrWaistReq = new HeightOrWeightOrWaistReq
                (signature, String
                        .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                        "" + user_id, userType, username, truename, accessToken, Integer
                        .valueOf(myId), startTime, endTime);
        return gson.toJson(heightOrWeightOrWaistReq);
    }

    /**
     * BMI值和腰臀比曲线表
     */
    public static String waistTypdReq(String myId, String startTime, String endTime, int type) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // The same parse of myId as the height method, followed by the time window and type.
        WaistTypdReq waistTypdReq = new WaistTypdReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, Integer.valueOf(myId),
                startTime, endTime, type);
        return gson.toJson(waistTypdReq);
    }

    /*
获取端首页病史
*/
    public static String obtainHistory() {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The same header-only body as obtainBanner, with truename not refreshed.
        MyBannerReq myBannerReq = new MyBannerReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken);

        return gson.toJson(myBannerReq);

    }

    /*
获取端专家信息
*/
    public static String obtainExpert() {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Header only, the same as obtainBanner.
        MyBannerReq myBannerReq = new MyBannerReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken);

        return gson.toJson(myBannerReq);

    }

    /*
获取端专家信息单个信息
*/
    public static String obtainSingleExpert(int id) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // truename is not re-read, and the expert id follows the header.
        SingleExpertReq myBannerReq = new SingleExpertReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, id);

        return gson.toJson(myBannerReq);

    }

    /*
首页添加专家信息
*/
    public static String obtainAddExpert(int id) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // truename is not re-read, and the id follows the header.
        AddExpertReq myBannerReq = new AddExpertReq(signature, String.valueOf(time), String
                .valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, id);

        return gson.toJson(myBannerReq);

    }

    /**
     * 添加或者修改头部提交
     */
    public static String obtainAddOrAmend(int type, Object testObject, String date) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // testObject is an Object, so Gson serializes it by its runtime class.
        FindCauseAddReq findCauseAddReq = new FindCauseAddReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, type, testObject, date);
        return gson.toJson(findCauseAddReq);
    }


    /**
     * 单日所有数据集合
     */
    public static String obtainOneDayAllData(int mId) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Only mId follows the header.
        OneDayAllDataReq oneDayAllDataReq = new OneDayAllDataReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, mId);
        return gson.toJson(oneDayAllDataReq);
    }

    /**
     * 单日单次测试数据
     */
    public static String obtainOneDayOneData(int mId, int mType) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // mId and mType follow the header.
        OneDayOneDataReq oneDayOneDataReq = new OneDayOneDataReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, mId, mType);
        return gson.toJson(oneDayOneDataReq);
    }

    /**
     * 头部对比测试数据
     */
    public static String obtainContrastTest(int type, String date, int score) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // type, date and score follow the header.
        ContrastTestReq findCauseAddReq = new ContrastTestReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, type, date, score);
        return gson.toJson(findCauseAddReq);
    }

    /**
     * 两次检测结果简单数据比较
     */
    public static String obtainDataComparison(int testId, int frontId, int type) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // testId, frontId and type are all ints, so their order matters.
        DataComparisonReq dataComparisonReq = new DataComparisonReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, testId, frontId, type);
        return gson.toJson(dataComparisonReq);
    }


    /*
      获取端首页
 */
    public static String obtainHome() {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The same header-only body as obtainBanner.
        MyBannerReq myBannerReq = new MyBannerReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken);
        return gson.toJson(myBannerReq);

    }


    /**
     * 是否有手机号
     */
    public static String obtainsIPhoneNumber(String phone) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        // No stored id, token or real name is sent; only versions, signing values, userType and
        // phone.
        IsPhoneReq myBannerReq = new IsPhoneReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                userType, phone);

        return gson.toJson(myBannerReq);

    }

    /*
  获取端首页自然疗法
    */
    public static String obtainNaturopathy(int pageIndex) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Only pageIndex follows the header; truename is not refreshed.
        NaturopathyReq myBannerReq = new NaturopathyReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                "" + user_id, userType, username, truename, accessToken, pageIndex);

        return gson.toJson(myBannerReq);

    }


    //自然疗法点赞
    public static String getNaturopathyThumbUp(int topic_id, int thumbUp_type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String digest = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // The signature is held in a local named digest but fills the same first slot.
        NewThumbUpEntity perfectInfoEntity = new NewThumbUpEntity(digest, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, topic_id, thumbUp_type);

        return gson.toJson(perfectInfoEntity);
    }

    //通用点赞
    public static String getcommonThumbUp(int id, int categoryType, int type) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String digest = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // id, categoryType and type follow the header.
        CommonThumbUpEntity perfectInfoEntity = new CommonThumbUpEntity(digest, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, id, categoryType, type);
        return gson.toJson(perfectInfoEntity);
    }

    //发表自然疗法评论
    public static String setNaturopathyComment(int mtId, int id, int type, String content,
                                               int commentType, int audioLength) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        String digest = MD51.getMD5(nonce, time);
        // After the header come mtId, id, type, content, commentType and audioLength.
        NaturopathyCommentEntity perfectInfoEntity = new NaturopathyCommentEntity
                (digest, String.valueOf(time), String.valueOf(nonce), apiVersion,
                        appVersion, appType, "" + user_id, userType, username,
                        truename, accessToken, mtId, id, type, content, commentType, audioLength);
        return gson.toJson(perfectInfoEntity);
    }

    /*
    获取典型案例
     */
    public static String getTypicalCase(int pageIndex, int typeArticle) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String digest = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // pageIndex and typeArticle follow the header.
        TypicalCaseEntity perfectInfoEntity = new TypicalCaseEntity(digest, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, pageIndex, typeArticle);
        return gson.toJson(perfectInfoEntity);
    }

    //为您搜索
    public static String obtainSearch(int type, String title, int pageIndex) {
        truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String digest = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // type, title and pageIndex follow the header.
        SearchListEntity perfectInfoEntity = new SearchListEntity(digest, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, type, title, pageIndex);
        return gson.toJson(perfectInfoEntity);
    }

    //查询资讯详情
    public static String getInformDetails(int id) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // truename is not refreshed, and the id follows the header.
        InformDetailsReq myBannerReq = new InformDetailsReq(signature, String.valueOf(time), String
                .valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, id);

        return gson.toJson(myBannerReq);
    }

    public static String getMeetingsPay(int commodityId, int type, String teamName, int channelId,
                                        List<Personnel> personnelList) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // channelId sits between teamName and the personnel list.
        MeetingsPayReq myBannerReq = new MeetingsPayReq(signature, String.valueOf(time), String
                .valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken,
                commodityId, type, teamName, channelId, personnelList);

        return gson.toJson(myBannerReq);
    }

    public static String getMeetingsFree(int commodityId, int type, String teamName,
                                         List<Personnel> personnelList) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Like getMeetingsPay, without channelId.
        MeetingsFreeReq myBannerReq = new MeetingsFreeReq(signature, String.valueOf(time), String
                .valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken,
                commodityId, type, teamName, personnelList);

        return gson.toJson(myBannerReq);
    }


    /*
   待付款订单
  */
    public static String obtainOrders(int pageIndex) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Reuses NaturopathyReq, so the body is the header plus pageIndex.
        NaturopathyReq myBannerReq = new NaturopathyReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType, "" +
                user_id, userType, username, truename, accessToken, pageIndex);

        return gson.toJson(myBannerReq);

    }


    /**
     * 会议通知
     */
    public static String obtainMeeting(int page, int type) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // page and type follow the header.
        MeetingReq myBannerReq = new MeetingReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                "" + user_id, userType, username, truename, accessToken,
                page, type);

        return gson.toJson(myBannerReq);
    }


    /**
     * Vip数据
     * 重要VIP数据（个人信息）
     */
    public static String obtainVipData(String name, String birthday, int sex, int nation, String
            post, String title, String major, int politicalOutlook, int idCardType, String idCard,
                                       String unitName, String unitAddress, String
                                               communicationAddress, String zipCode, String phone,
                                       String email,
                                       String work, String appeal,
                                       List<Resume> list) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // Nineteen values follow the header in parameter order, and only that order keeps the many
        // strings apart.
        VipDataReq myBannerReq = new VipDataReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                "" + user_id, userType, username, truename, accessToken,
                name, birthday, sex, nation, post, title, major, politicalOutlook, idCardType,
                idCard, unitName, unitAddress, communicationAddress, zipCode, phone,
                email, work, appeal, list);

        return gson.toJson(myBannerReq);

    }


    /**
     * 申请退款
     */
    public static String obtainRefund(String orderId, String reason, String explain) {
        long time = System.currentTimeMillis();
        int nonce = (int) (Math.random() * 9000) + 1000;
        String signature = MD51.getMD5(nonce, time);
        int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // orderId, reason and explain follow the header.
        RefundReq myBannerReq = new RefundReq(signature, String
                .valueOf(time), String.valueOf(nonce), apiVersion, appVersion, appType,
                "" + user_id, userType, username, truename, accessToken,
                orderId, reason, explain);
        return gson.toJson(myBannerReq);

    }


}
