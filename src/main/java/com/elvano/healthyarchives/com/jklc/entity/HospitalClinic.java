/*
 * Holds one clinic-visit record as a mutable bean: visit and creation dates, hospital and
 * department, the patient's own and the doctor's diagnosis, a treatment-effect code and text, a
 * list of drug-usage entries, liver and kidney test values, image references and three region ids.
 * Callers either fill every field except page_name through the long constructor, or start from the
 * empty constructor and call setters one by one. No field is checked, parsed or converted, so each
 * value comes back exactly as it was stored. The toString method gives a one-line dump of every
 * field, page_name included.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * The type implements BaseDTO but adds no method for it here. Every field gets a matching getter
 * and setter, so other code reaches the data only through those accessors or through the public id
 * field.
 */
public class HospitalClinic implements BaseDTO {
	/**
	 * Set only through setPage_name and never by the long constructor, so it stays null unless a
	 * caller sets it on its own.
	 */
	protected String page_name;
	/**
	 * Unlike the other fields, id is public, so code can read or change it directly as well as
	 * through getId and setId. Both routes touch the same value.
	 */
	public int id;
	protected int user_id;
	protected String diagnosis_date;
	protected String hospital_name;
	protected String hospital_department;
	protected String self_diagnosis;
	protected String consult_main_suit;
	protected String diagnosis;
	/**
	 * Stored as a plain int code. It is never checked against a range, and a record built with the
	 * empty constructor holds 0 here.
	 */
	protected int therapy_effect_summary;
	protected String therapy_effect_description;
	protected String liver_function;
	protected String renal_function;
	protected String other_test_index;
	protected String create_date;
	/**
	 * The list is held by reference. The constructor, the setter and the getter all hand over the
	 * same ArrayList object, so any change a caller makes to it after storing it, or after reading
	 * it back, shows up in this record.
	 */
	protected ArrayList<DrugUseInformation> drugUsageList;
	/**
	 * All lab values from here on are kept as text, not numbers. Nothing converts or validates
	 * them, so an empty string, a null or any non-numeric text is kept as given, and any numeric
	 * comparison must first parse the value.
	 */
	protected String total_protein;
	protected String globulin;
	protected String albumin;
	protected String aspartate_aminotransferase;
	protected String alanine_aminotransferase;
	protected String total_bilirubin;
	protected String direct_bilirubin;
	protected String cholinesterase;
	protected String other;
	protected String blood_urea_nitrogen;
	protected String serum_creatinine;
	protected String blood_urea;
	protected String beta_microglobulin_clearance;
	protected String urinary_creatinine;
	protected String urinary_protein;
	protected String selective_proteinuria_index;
	protected String blood_uric_acid;
	protected String other2;
	/**
	 * A single string, not a list. Any splitting into separate references happens outside this
	 * class.
	 */
	protected String img_urls;
	
	/**
	 * The three region ids default to 0 when the empty constructor is used and no setter is
	 * called. A 0 here therefore cannot be told apart from an id that was explicitly set to 0.
	 */
	protected int province_id;
	protected int city_id;
	protected int district_id;
	 
	/**
	 * Leaves every object field null and every int field 0. Callers build the record afterwards
	 * through the setters.
	 */
	public HospitalClinic() {

	}
	

	

	/**
	 * The parameters follow the field order but leave out page_name, which must be set afterwards
	 * with setPage_name if it is needed. Every argument is assigned as given, so nulls and empty
	 * strings pass straight through.
	 */
	public HospitalClinic(int id, int user_id, String diagnosis_date,
			String hospital_name, String hospital_department,
			String self_diagnosis, String consult_main_suit, String diagnosis,
			int therapy_effect_summary, String therapy_effect_description,
			String liver_function, String renal_function,
			String other_test_index, String create_date,
			ArrayList<DrugUseInformation> drugUsageList, String total_protein,
			String globulin, String albumin,
			String aspartate_aminotransferase,
			String alanine_aminotransferase, String total_bilirubin,
			String direct_bilirubin, String cholinesterase, String other,
			String blood_urea_nitrogen, String serum_creatinine,
			String blood_urea, String beta_microglobulin_clearance,
			String urinary_creatinine, String urinary_protein,
			String selective_proteinuria_index, String blood_uric_acid,
			String other2, String img_urls, int province_id, int city_id,
			int district_id) {
		// Calls the Object constructor explicitly. This changes nothing, since Java would call it
		// anyway.
		super();
		this.id = id;
		this.user_id = user_id;
		this.diagnosis_date = diagnosis_date;
		this.hospital_name = hospital_name;
		this.hospital_department = hospital_department;
		this.self_diagnosis = self_diagnosis;
		this.consult_main_suit = consult_main_suit;
		this.diagnosis = diagnosis;
		this.therapy_effect_summary = therapy_effect_summary;
		this.therapy_effect_description = therapy_effect_description;
		this.liver_function = liver_function;
		this.renal_function = renal_function;
		this.other_test_index = other_test_index;
		this.create_date = create_date;
		// Stores the caller's list itself, not a copy, so the caller and this record share it from
		// here on.
		this.drugUsageList = drugUsageList;
		this.total_protein = total_protein;
		this.globulin = globulin;
		this.albumin = albumin;
		this.aspartate_aminotransferase = aspartate_aminotransferase;
		this.alanine_aminotransferase = alanine_aminotransferase;
		this.total_bilirubin = total_bilirubin;
		this.direct_bilirubin = direct_bilirubin;
		this.cholinesterase = cholinesterase;
		this.other = other;
		this.blood_urea_nitrogen = blood_urea_nitrogen;
		this.serum_creatinine = serum_creatinine;
		this.blood_urea = blood_urea;
		this.beta_microglobulin_clearance = beta_microglobulin_clearance;
		this.urinary_creatinine = urinary_creatinine;
		this.urinary_protein = urinary_protein;
		this.selective_proteinuria_index = selective_proteinuria_index;
		this.blood_uric_acid = blood_uric_acid;
		this.other2 = other2;
		this.img_urls = img_urls;
		this.province_id = province_id;
		this.city_id = city_id;
		this.district_id = district_id;
	}




	/**
	 * Returns null unless setPage_name has been called, because neither constructor assigns this
	 * field.
	 */
	public String getPage_name() {
		return page_name;
	}




	public void setPage_name(String page_name) {
		this.page_name = page_name;
	}




	/**
	 * Object fields print as 'value' in single quotes and int fields print bare. A null string
	 * prints as 'null' and a null drugUsageList prints as null without quotes.
	 */
	@Override
	public String toString() {
		// The diagnosis_date value is printed under the label disease_start_date, so a search of
		// the output for diagnosis_date will not find it. The list prints through the ArrayList
		// format, for example [a, b], using each entry's own toString, and page_name is printed
		// last.
		return "HospitalClinic{" +
				"id=" + id +
				", user_id=" + user_id +
				", disease_start_date='" + diagnosis_date + '\'' +
				", hospital_name='" + hospital_name + '\'' +
				", hospital_department='" + hospital_department + '\'' +
				", self_diagnosis='" + self_diagnosis + '\'' +
				", consult_main_suit='" + consult_main_suit + '\'' +
				", diagnosis='" + diagnosis + '\'' +
				", therapy_effect_summary=" + therapy_effect_summary +
				", therapy_effect_description='" + therapy_effect_description + '\'' +
				", liver_function='" + liver_function + '\'' +
				", renal_function='" + renal_function + '\'' +
				", other_test_index='" + other_test_index + '\'' +
				", create_date='" + create_date + '\'' +
				", drugUsageList=" + drugUsageList +
				", total_protein='" + total_protein + '\'' +
				", globulin='" + globulin + '\'' +
				", albumin='" + albumin + '\'' +
				", aspartate_aminotransferase='" + aspartate_aminotransferase + '\'' +
				", alanine_aminotransferase='" + alanine_aminotransferase + '\'' +
				", total_bilirubin='" + total_bilirubin + '\'' +
				", direct_bilirubin='" + direct_bilirubin + '\'' +
				", cholinesterase='" + cholinesterase + '\'' +
				", other='" + other + '\'' +
				", blood_urea_nitrogen='" + blood_urea_nitrogen + '\'' +
				", serum_creatinine='" + serum_creatinine + '\'' +
				", blood_urea='" + blood_urea + '\'' +
				", beta_microglobulin_clearance='" + beta_microglobulin_clearance + '\'' +
				", urinary_creatinine='" + urinary_creatinine + '\'' +
				", urinary_protein='" + urinary_protein + '\'' +
				", selective_proteinuria_index='" + selective_proteinuria_index + '\'' +
				", blood_uric_acid='" + blood_uric_acid + '\'' +
				", other2='" + other2 + '\'' +
				", img_urls='" + img_urls + '\'' +
				", province_id=" + province_id +
				", city_id=" + city_id +
				", district_id=" + district_id +
				", page_name='" + page_name + '\'' +
				'}';
	}




	/**
	 * Returns the stored province id as is, or 0 if it was never set.
	 */
	public int getProvince_id() {
		return province_id;
	}




	public void setProvince_id(int province_id) {
		this.province_id = province_id;
	}




	public int getCity_id() {
		return city_id;
	}




	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}




	public int getDistrict_id() {
		return district_id;
	}




	public void setDistrict_id(int district_id) {
		this.district_id = district_id;
	}




	/**
	 * Returns the same value as reading the public id field directly.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Has the same effect as assigning the public id field. Nothing checks for duplicates or
	 * non-positive values.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getDiagnosis_date() {
		return diagnosis_date;
	}

	public void setDiagnosis_date(String diagnosis_date) {
		this.diagnosis_date = diagnosis_date;
	}

	public String getHospital_name() {
		return hospital_name;
	}

	public void setHospital_name(String hospital_name) {
		this.hospital_name = hospital_name;
	}

	public String getHospital_department() {
		return hospital_department;
	}

	public void setHospital_department(String hospital_department) {
		this.hospital_department = hospital_department;
	}

	public String getSelf_diagnosis() {
		return self_diagnosis;
	}

	public void setSelf_diagnosis(String self_diagnosis) {
		this.self_diagnosis = self_diagnosis;
	}

	public String getConsult_main_suit() {
		return consult_main_suit;
	}

	public void setConsult_main_suit(String consult_main_suit) {
		this.consult_main_suit = consult_main_suit;
	}

	public String getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}

	public int getTherapy_effect_summary() {
		return therapy_effect_summary;
	}

	public void setTherapy_effect_summary(int therapy_effect_summary) {
		this.therapy_effect_summary = therapy_effect_summary;
	}

	public String getTherapy_effect_description() {
		return therapy_effect_description;
	}

	public void setTherapy_effect_description(String therapy_effect_description) {
		this.therapy_effect_description = therapy_effect_description;
	}

	public String getLiver_function() {
		return liver_function;
	}

	public void setLiver_function(String liver_function) {
		this.liver_function = liver_function;
	}

	public String getRenal_function() {
		return renal_function;
	}

	public void setRenal_function(String renal_function) {
		this.renal_function = renal_function;
	}

	public String getOther_test_index() {
		return other_test_index;
	}

	public void setOther_test_index(String other_test_index) {
		this.other_test_index = other_test_index;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries through the result changes
	 * this record. The result may be null when the empty constructor was used.
	 */
	public ArrayList<DrugUseInformation> getDrugUsageList() {
		return drugUsageList;
	}

	/**
	 * Replaces the stored reference with the given list, which may be null. The list that was
	 * stored before is no longer linked to this record.
	 */
	public void setDrugUsageList(ArrayList<DrugUseInformation> drugUsageList) {
		this.drugUsageList = drugUsageList;
	}

	public String getTotal_protein() {
		return total_protein;
	}

	public void setTotal_protein(String total_protein) {
		this.total_protein = total_protein;
	}

	public String getGlobulin() {
		return globulin;
	}

	public void setGlobulin(String globulin) {
		this.globulin = globulin;
	}

	public String getAlbumin() {
		return albumin;
	}

	public void setAlbumin(String albumin) {
		this.albumin = albumin;
	}

	public String getAspartate_aminotransferase() {
		return aspartate_aminotransferase;
	}

	public void setAspartate_aminotransferase(String aspartate_aminotransferase) {
		this.aspartate_aminotransferase = aspartate_aminotransferase;
	}

	public String getAlanine_aminotransferase() {
		return alanine_aminotransferase;
	}

	public void setAlanine_aminotransferase(String alanine_aminotransferase) {
		this.alanine_aminotransferase = alanine_aminotransferase;
	}

	public String getTotal_bilirubin() {
		return total_bilirubin;
	}

	public void setTotal_bilirubin(String total_bilirubin) {
		this.total_bilirubin = total_bilirubin;
	}

	public String getDirect_bilirubin() {
		return direct_bilirubin;
	}

	public void setDirect_bilirubin(String direct_bilirubin) {
		this.direct_bilirubin = direct_bilirubin;
	}

	public String getCholinesterase() {
		return cholinesterase;
	}

	public void setCholinesterase(String cholinesterase) {
		this.cholinesterase = cholinesterase;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getBlood_urea_nitrogen() {
		return blood_urea_nitrogen;
	}

	public void setBlood_urea_nitrogen(String blood_urea_nitrogen) {
		this.blood_urea_nitrogen = blood_urea_nitrogen;
	}

	public String getSerum_creatinine() {
		return serum_creatinine;
	}

	public void setSerum_creatinine(String serum_creatinine) {
		this.serum_creatinine = serum_creatinine;
	}

	public String getBlood_urea() {
		return blood_urea;
	}

	public void setBlood_urea(String blood_urea) {
		this.blood_urea = blood_urea;
	}

	public String getBeta_microglobulin_clearance() {
		return beta_microglobulin_clearance;
	}

	public void setBeta_microglobulin_clearance(String beta_microglobulin_clearance) {
		this.beta_microglobulin_clearance = beta_microglobulin_clearance;
	}

	public String getUrinary_creatinine() {
		return urinary_creatinine;
	}

	public void setUrinary_creatinine(String urinary_creatinine) {
		this.urinary_creatinine = urinary_creatinine;
	}

	public String getUrinary_protein() {
		return urinary_protein;
	}

	public void setUrinary_protein(String urinary_protein) {
		this.urinary_protein = urinary_protein;
	}

	public String getSelective_proteinuria_index() {
		return selective_proteinuria_index;
	}

	public void setSelective_proteinuria_index(String selective_proteinuria_index) {
		this.selective_proteinuria_index = selective_proteinuria_index;
	}

	public String getBlood_uric_acid() {
		return blood_uric_acid;
	}

	public void setBlood_uric_acid(String blood_uric_acid) {
		this.blood_uric_acid = blood_uric_acid;
	}

	public String getOther2() {
		return other2;
	}

	public void setOther2(String other2) {
		this.other2 = other2;
	}

	/**
	 * Returns the stored string exactly as set, with no splitting or trimming.
	 */
	public String getImg_urls() {
		return img_urls;
	}

	public void setImg_urls(String img_urls) {
		this.img_urls = img_urls;
	}
	
	
}
