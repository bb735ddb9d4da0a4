/*
 * Records one mapping between a hospital-local drug record and a standard drug entry, held as a
 * flat set of String fields with a getter and setter for each. The unsuffixed fields carry the
 * local values and a parallel group ending in _pdss repeats the same attributes for the mapped
 * entry; the class keeps no link between the two groups. Flags, codes, doses and timestamps are
 * all text, so no conversion, default or range check happens here. Objects are built either empty
 * and filled by setters or in one step by the all-fields constructor, and toString lists every
 * field.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class DrugMap {
	/**
	 * The class never assigns or checks this id, so null or duplicate ids are possible unless
	 * callers prevent them.
	 */
	private String drug_map_id;                 //字符串      本地药品映射ID（用户自定义ID）
	/**
	 * Local code and name identify the drug on the hospital side, while drug_id and drug_name
	 * further down identify the mapped entry; the two sides are set independently.
	 */
	private String drug_no_local;               //字符串      本地医院药品编码
	private String drug_name_local;             //字符串      本地药品名称
	/**
	 * This and the six fields after it have _pdss twins declared later; editing one side leaves
	 * its twin unchanged.
	 */
	private String drug_spec;                   //字符串      规格
	private String units;                       //字符串      单位
	private String drug_form;                   //字符串      剂型
	private String toxi_property;               //字符串      毒理属性
	/**
	 * Dose values are numeric text; a caller doing arithmetic has to parse them and handle null or
	 * malformed strings itself.
	 */
	private String dose_per_unit;               //字符串      单次剂量
	private String dose_units;                  //字符串      剂量单位
	/**
	 * drug_indicator and drug_indicator_pdss are separate classification codes; nothing checks
	 * that they agree.
	 */
	private String drug_indicator;              //字符串      RDDT药品分类标记
	private String input_code;                  //字符串      国家药品监管部门注册批准文号
	private String drug_id;                     //字符串      电子病历标准药品数据库ID
	private String drug_name;                   //字符串      药品名称（通用名称）
	/**
	 * Start of the _pdss group, matching drug_spec through drug_indicator in the same order; all
	 * seven are plain Strings like their local twins.
	 */
	private String drug_spec_pdss;              //字符串      药品规格
	private String units_pdss;                  //字符串      计价单位
	private String drug_form_pdss;              //字符串      剂型
	private String toxi_property_pdss;          //字符串      毒理性质
	private String dose_per_unit_pdss;          //字符串      最小剂量
	private String dose_units_pdss;             //字符串      剂量单位
	private String drug_indicator_pdss;         //字符串      RDDT药品分类
	/**
	 * is_anti and anti_level below are set independently, so a record can carry a level while its
	 * flag says otherwise.
	 */
	private String is_anti;                     //字符串      抗菌药标记
	/**
	 * Flag fields such as this hold codes as text, for example "0" or "1"; comparisons must use
	 * string equality, and "1" will not match "1.0" or " 1".
	 */
	private String is_basedrug;                 //字符串      是否基本药物（0：否       1：是）
	/**
	 * The ddd fields here and further down are independent: none is computed from another, so
	 * updating ddd_value leaves ddd_value_x, ddd_per_unit and the package pair as they were.
	 */
	private String ddd_value;                   //字符串      ddd值
	private String ddd_unit;                    //字符串      ddd单位
	private String is_exhilarant;               //字符串      镇痛药标记
	/**
	 * is_injection, is_oral and is_impregnant are independent flags; more than one may be set, and
	 * none is inferred from drug_form.
	 */
	private String is_injection;                //字符串      是否可以注射
	private String is_oral;                     //字符串      是否可以口服
	private String is_impregnant;               //字符串      是否可以外用
	/**
	 * Free text with no listed codes, unlike drug_catalog below.
	 */
	private String pharm_catalog;               //字符串      药理学分类
	/**
	 * The comment names a three-way code, yet the field is text, so nothing rejects a value
	 * outside 0, 1 and 2.
	 */
	private String drug_catalog;                //字符串      药品分类（0：西药       1：中成药      2：中草药）
	private String is_external;                 //字符串      外部分类标记
	/**
	 * is_chinesedrug and is_chinese_drug further down are two distinct fields with distinct
	 * accessors; setting one does not update the other, so readers must agree on which one to use.
	 */
	private String is_chinesedrug;              //字符串      是否中药
	/**
	 * The allowed codes live only in this comment; any other string, including null, is accepted.
	 */
	private String is_allergy;                  //字符串      是否容易过敏（0:‘无过敏’  1：‘容易过敏’）
	private String ddd_value_x;                 //字符串      ddd数值
	/**
	 * The general insurance flag and the country and local flags below are stored separately; none
	 * is derived from the others.
	 */
	private String is_medcare;                  //字符串      医保标记
	private String is_medcare_country;          //字符串      是否国家医保
	private String is_medcare_local;            //字符串      是否地方医保
	private String is_patentdrug;               //字符串      是否专利药
	private String is_tumor;                    //字符串      是否抗肿瘤药物
	/**
	 * Like is_radiation and is_otc, the comment gives the code set but the field accepts any
	 * string.
	 */
	private String is_poison;                   //字符串      是否毒性药（1：是       0：否）
	private String is_psychotic;                //字符串      是否精神药
	private String is_habitforming;             //字符串      是否成瘾药
	private String is_radiation;                //字符串      是否放射（1：是 0：否）
	private String is_precious;                 //字符串      是否贵重药
	private String is_danger;                   //字符串      是否仅供急救用药
	private String is_otc;                      //字符串      是否OTC分类（0：非OTC  1：OTC）
	/**
	 * The level is free text; this class defines no ordering between levels.
	 */
	private String anti_level;                  //字符串      抗菌药等级
	private String is_predrug;                  //字符串      是否协定方
	private String is_chinese_drug;             //字符串      是否中药（0：西药       1：中药）
	/**
	 * state, oper_user, oper_time and last_date_time are not updated by any other setter here, so
	 * changing drug data leaves them stale unless they are set too.
	 */
	private String state;                       //状态
	private String oper_user;                   //String  操作员，修改人
	private String oper_time;                   //String  操作时间
	/**
	 * Kept as a String, so comparing two timestamps orders them as text, which matches time order
	 * only if both use the same fixed-width format.
	 */
	private String last_date_time;              //String  最后修改时间戳
	private String client_name;                 //客户端ID
	private String ddd_package_unit;            //String  DDD包装单位
	/**
	 * The package value is text even though it reads as a quantity; parse it before any
	 * arithmetic.
	 */
	private String ddd_package_value;           //String  DDD包装值
	private String is_biological;               //String  是否生物制品
	/**
	 * is_hormone, is_cardiovascular and is_digestive list no code set, so this class does not fix
	 * their expected values.
	 */
	private String is_hormone;                  //String  是否激素
	private String is_cardiovascular;           //String  是否心血管用药
	private String is_digestive;                //String  是否消化道用药
	private String ddd_per_unit;                //String  DDD虚拟因子

	/**
	 * Leaves all 61 fields null; getters on such an object return null, not empty strings.
	 */
	public DrugMap() {
	}

	/**
	 * Takes 61 Strings positionally in declaration order; because every parameter has the same
	 * type, a swapped or shifted argument compiles and lands in the wrong field, for example
	 * passing drug_name_local where drug_no_local belongs stores the name as the code. Adding a
	 * field means inserting its parameter at the matching position and updating every call.
	 */
	public DrugMap(String drug_map_id, String drug_no_local, String drug_name_local, String drug_spec, String units, String drug_form, String toxi_property, String dose_per_unit, String dose_units, String drug_indicator, String input_code, String drug_id, String drug_name, String drug_spec_pdss, String units_pdss, String drug_form_pdss, String toxi_property_pdss, String dose_per_unit_pdss, String dose_units_pdss, String drug_indicator_pdss, String is_anti, String is_basedrug, String ddd_value, String ddd_unit, String is_exhilarant, String is_injection, String is_oral, String is_impregnant, String pharm_catalog, String drug_catalog, String is_external, String is_chinesedrug, String is_allergy, String ddd_value_x, String is_medcare, String is_medcare_country, String is_medcare_local, String is_patentdrug, String is_tumor, String is_poison, String is_psychotic, String is_habitforming, String is_radiation, String is_precious, String is_danger, String is_otc, String anti_level, String is_predrug, String is_chinese_drug, String state, String oper_user, String oper_time, String last_date_time, String client_name, String ddd_package_unit, String ddd_package_value, String is_biological, String is_hormone, String is_cardiovascular, String is_digestive, String ddd_per_unit) {
		this.drug_map_id = drug_map_id;
		this.drug_no_local = drug_no_local;
		this.drug_name_local = drug_name_local;
		this.drug_spec = drug_spec;
		this.units = units;
		this.drug_form = drug_form;
		this.toxi_property = toxi_property;
		this.dose_per_unit = dose_per_unit;
		this.dose_units = dose_units;
		this.drug_indicator = drug_indicator;
		this.input_code = input_code;
		this.drug_id = drug_id;
		this.drug_name = drug_name;
		this.drug_spec_pdss = drug_spec_pdss;
		this.units_pdss = units_pdss;
		this.drug_form_pdss = drug_form_pdss;
		this.toxi_property_pdss = toxi_property_pdss;
		this.dose_per_unit_pdss = dose_per_unit_pdss;
		this.dose_units_pdss = dose_units_pdss;
		this.drug_indicator_pdss = drug_indicator_pdss;
		this.is_anti = is_anti;
		this.is_basedrug = is_basedrug;
		this.ddd_value = ddd_value;
		this.ddd_unit = ddd_unit;
		this.is_exhilarant = is_exhilarant;
		this.is_injection = is_injection;
		this.is_oral = is_oral;
		this.is_impregnant = is_impregnant;
		this.pharm_catalog = pharm_catalog;
		this.drug_catalog = drug_catalog;
		this.is_external = is_external;
		this.is_chinesedrug = is_chinesedrug;
		this.is_allergy = is_allergy;
		this.ddd_value_x = ddd_value_x;
		this.is_medcare = is_medcare;
		this.is_medcare_country = is_medcare_country;
		this.is_medcare_local = is_medcare_local;
		this.is_patentdrug = is_patentdrug;
		this.is_tumor = is_tumor;
		this.is_poison = is_poison;
		this.is_psychotic = is_psychotic;
		this.is_habitforming = is_habitforming;
		this.is_radiation = is_radiation;
		this.is_precious = is_precious;
		this.is_danger = is_danger;
		this.is_otc = is_otc;
		this.anti_level = anti_level;
		this.is_predrug = is_predrug;
		this.is_chinese_drug = is_chinese_drug;
		this.state = state;
		this.oper_user = oper_user;
		this.oper_time = oper_time;
		this.last_date_time = last_date_time;
		this.client_name = client_name;
		this.ddd_package_unit = ddd_package_unit;
		this.ddd_package_value = ddd_package_value;
		this.is_biological = is_biological;
		this.is_hormone = is_hormone;
		this.is_cardiovascular = is_cardiovascular;
		this.is_digestive = is_digestive;
		this.ddd_per_unit = ddd_per_unit;
	}

	/**
	 * Every accessor below is a plain read or write of one field with no trimming or null check;
	 * setDrug_map_id(null) simply stores null.
	 */
	public String getDrug_map_id() {
		return drug_map_id;
	}

	public void setDrug_map_id(String drug_map_id) {
		this.drug_map_id = drug_map_id;
	}

	/**
	 * Returns the local code as stored; lookups by code should compare with equals rather than ==,
	 * since these are Strings.
	 */
	public String getDrug_no_local() {
		return drug_no_local;
	}

	public void setDrug_no_local(String drug_no_local) {
		this.drug_no_local = drug_no_local;
	}

	public String getDrug_name_local() {
		return drug_name_local;
	}

	public void setDrug_name_local(String drug_name_local) {
		this.drug_name_local = drug_name_local;
	}

	public String getDrug_spec() {
		return drug_spec;
	}

	public void setDrug_spec(String drug_spec) {
		this.drug_spec = drug_spec;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public String getDrug_form() {
		return drug_form;
	}

	public void setDrug_form(String drug_form) {
		this.drug_form = drug_form;
	}

	public String getToxi_property() {
		return toxi_property;
	}

	public void setToxi_property(String toxi_property) {
		this.toxi_property = toxi_property;
	}

	public String getDose_per_unit() {
		return dose_per_unit;
	}

	public void setDose_per_unit(String dose_per_unit) {
		this.dose_per_unit = dose_per_unit;
	}

	public String getDose_units() {
		return dose_units;
	}

	public void setDose_units(String dose_units) {
		this.dose_units = dose_units;
	}

	public String getDrug_indicator() {
		return drug_indicator;
	}

	public void setDrug_indicator(String drug_indicator) {
		this.drug_indicator = drug_indicator;
	}

	/**
	 * Returns the stored text verbatim; no case or spacing normalisation is done, so two copies of
	 * one code may differ by whitespace.
	 */
	public String getInput_code() {
		return input_code;
	}

	public void setInput_code(String input_code) {
		this.input_code = input_code;
	}

	public String getDrug_id() {
		return drug_id;
	}

	public void setDrug_id(String drug_id) {
		this.drug_id = drug_id;
	}

	public String getDrug_name() {
		return drug_name;
	}

	public void setDrug_name(String drug_name) {
		this.drug_name = drug_name;
	}

	/**
	 * _pdss accessors read and write only their own field; getDrug_spec_pdss does not fall back to
	 * drug_spec when null.
	 */
	public String getDrug_spec_pdss() {
		return drug_spec_pdss;
	}

	public void setDrug_spec_pdss(String drug_spec_pdss) {
		this.drug_spec_pdss = drug_spec_pdss;
	}

	public String getUnits_pdss() {
		return units_pdss;
	}

	public void setUnits_pdss(String units_pdss) {
		this.units_pdss = units_pdss;
	}

	public String getDrug_form_pdss() {
		return drug_form_pdss;
	}

	public void setDrug_form_pdss(String drug_form_pdss) {
		this.drug_form_pdss = drug_form_pdss;
	}

	public String getToxi_property_pdss() {
		return toxi_property_pdss;
	}

	public void setToxi_property_pdss(String toxi_property_pdss) {
		this.toxi_property_pdss = toxi_property_pdss;
	}

	public String getDose_per_unit_pdss() {
		return dose_per_unit_pdss;
	}

	public void setDose_per_unit_pdss(String dose_per_unit_pdss) {
		this.dose_per_unit_pdss = dose_per_unit_pdss;
	}

	public String getDose_units_pdss() {
		return dose_units_pdss;
	}

	public void setDose_units_pdss(String dose_units_pdss) {
		this.dose_units_pdss = dose_units_pdss;
	}

	public String getDrug_indicator_pdss() {
		return drug_indicator_pdss;
	}

	public void setDrug_indicator_pdss(String drug_indicator_pdss) {
		this.drug_indicator_pdss = drug_indicator_pdss;
	}

	/**
	 * Flag getters return the raw code text, so a test such as "1".equals(getIs_anti()) is needed
	 * instead of a boolean check, and that form also tolerates null.
	 */
	public String getIs_anti() {
		return is_anti;
	}

	public void setIs_anti(String is_anti) {
		this.is_anti = is_anti;
	}

	public String getIs_basedrug() {
		return is_basedrug;
	}

	public void setIs_basedrug(String is_basedrug) {
		this.is_basedrug = is_basedrug;
	}

	public String getDdd_value() {
		return ddd_value;
	}

	public void setDdd_value(String ddd_value) {
		this.ddd_value = ddd_value;
	}

	public String getDdd_unit() {
		return ddd_unit;
	}

	public void setDdd_unit(String ddd_unit) {
		this.ddd_unit = ddd_unit;
	}

	public String getIs_exhilarant() {
		return is_exhilarant;
	}

	public void setIs_exhilarant(String is_exhilarant) {
		this.is_exhilarant = is_exhilarant;
	}

	public String getIs_injection() {
		return is_injection;
	}

	public void setIs_injection(String is_injection) {
		this.is_injection = is_injection;
	}

	public String getIs_oral() {
		return is_oral;
	}

	public void setIs_oral(String is_oral) {
		this.is_oral = is_oral;
	}

	public String getIs_impregnant() {
		return is_impregnant;
	}

	public void setIs_impregnant(String is_impregnant) {
		this.is_impregnant = is_impregnant;
	}

	public String getPharm_catalog() {
		return pharm_catalog;
	}

	public void setPharm_catalog(String pharm_catalog) {
		this.pharm_catalog = pharm_catalog;
	}

	/**
	 * Returns the code text; a switch over it must use string cases such as "0", "1" and "2".
	 */
	public String getDrug_catalog() {
		return drug_catalog;
	}

	public void setDrug_catalog(String drug_catalog) {
		this.drug_catalog = drug_catalog;
	}

	public String getIs_external() {
		return is_external;
	}

	public void setIs_external(String is_external) {
		this.is_external = is_external;
	}

	/**
	 * Reads the unseparated field; getIs_chinese_drug further down reads the other one, and the
	 * two can disagree.
	 */
	public String getIs_chinesedrug() {
		return is_chinesedrug;
	}

	public void setIs_chinesedrug(String is_chinesedrug) {
		this.is_chinesedrug = is_chinesedrug;
	}

	public String getIs_allergy() {
		return is_allergy;
	}

	public void setIs_allergy(String is_allergy) {
		this.is_allergy = is_allergy;
	}

	/**
	 * Returns ddd_value_x only; it is not computed from ddd_value.
	 */
	public String getDdd_value_x() {
		return ddd_value_x;
	}

	public void setDdd_value_x(String ddd_value_x) {
		this.ddd_value_x = ddd_value_x;
	}

	public String getIs_medcare() {
		return is_medcare;
	}

	public void setIs_medcare(String is_medcare) {
		this.is_medcare = is_medcare;
	}

	public String getIs_medcare_country() {
		return is_medcare_country;
	}

	public void setIs_medcare_country(String is_medcare_country) {
		this.is_medcare_country = is_medcare_country;
	}

	public String getIs_medcare_local() {
		return is_medcare_local;
	}

	public void setIs_medcare_local(String is_medcare_local) {
		this.is_medcare_local = is_medcare_local;
	}

	public String getIs_patentdrug() {
		return is_patentdrug;
	}

	public void setIs_patentdrug(String is_patentdrug) {
		this.is_patentdrug = is_patentdrug;
	}

	public String getIs_tumor() {
		return is_tumor;
	}

	public void setIs_tumor(String is_tumor) {
		this.is_tumor = is_tumor;
	}

	/**
	 * A null result means the flag was never set; no default of "0" is applied.
	 */
	public String getIs_poison() {
		return is_poison;
	}

	public void setIs_poison(String is_poison) {
		this.is_poison = is_poison;
	}

	public String getIs_psychotic() {
		return is_psychotic;
	}

	public void setIs_psychotic(String is_psychotic) {
		this.is_psychotic = is_psychotic;
	}

	public String getIs_habitforming() {
		return is_habitforming;
	}

	public void setIs_habitforming(String is_habitforming) {
		this.is_habitforming = is_habitforming;
	}

	public String getIs_radiation() {
		return is_radiation;
	}

	public void setIs_radiation(String is_radiation) {
		this.is_radiation = is_radiation;
	}

	public String getIs_precious() {
		return is_precious;
	}

	public void setIs_precious(String is_precious) {
		this.is_precious = is_precious;
	}

	public String getIs_danger() {
		return is_danger;
	}

	public void setIs_danger(String is_danger) {
		this.is_danger = is_danger;
	}

	public String getIs_otc() {
		return is_otc;
	}

	public void setIs_otc(String is_otc) {
		this.is_otc = is_otc;
	}

	public String getAnti_level() {
		return anti_level;
	}

	public void setAnti_level(String anti_level) {
		this.anti_level = anti_level;
	}

	public String getIs_predrug() {
		return is_predrug;
	}

	public void setIs_predrug(String is_predrug) {
		this.is_predrug = is_predrug;
	}

	public String getIs_chinese_drug() {
		return is_chinese_drug;
	}

	public void setIs_chinese_drug(String is_chinese_drug) {
		this.is_chinese_drug = is_chinese_drug;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getOper_user() {
		return oper_user;
	}

	public void setOper_user(String oper_user) {
		this.oper_user = oper_user;
	}

	public String getOper_time() {
		return oper_time;
	}

	/**
	 * Stores whatever text is given; no clock is read and last_date_time is not updated alongside.
	 */
	public void setOper_time(String oper_time) {
		this.oper_time = oper_time;
	}

	/**
	 * Returns the timestamp text exactly as set; no conversion to a time type happens here.
	 */
	public String getLast_date_time() {
		return last_date_time;
	}

	public void setLast_date_time(String last_date_time) {
		this.last_date_time = last_date_time;
	}

	public String getClient_name() {
		return client_name;
	}

	public void setClient_name(String client_name) {
		this.client_name = client_name;
	}

	public String getDdd_package_unit() {
		return ddd_package_unit;
	}

	public void setDdd_package_unit(String ddd_package_unit) {
		this.ddd_package_unit = ddd_package_unit;
	}

	public String getDdd_package_value() {
		return ddd_package_value;
	}

	public void setDdd_package_value(String ddd_package_value) {
		this.ddd_package_value = ddd_package_value;
	}

	public String getIs_biological() {
		return is_biological;
	}

	public void setIs_biological(String is_biological) {
		this.is_biological = is_biological;
	}

	public String getIs_hormone() {
		return is_hormone;
	}

	public void setIs_hormone(String is_hormone) {
		this.is_hormone = is_hormone;
	}

	public String getIs_cardiovascular() {
		return is_cardiovascular;
	}

	public void setIs_cardiovascular(String is_cardiovascular) {
		this.is_cardiovascular = is_cardiovascular;
	}

	public String getIs_digestive() {
		return is_digestive;
	}

	public void setIs_digestive(String is_digestive) {
		this.is_digestive = is_digestive;
	}

	/**
	 * Returns ddd_per_unit alone; no product with ddd_value is formed here.
	 */
	public String getDdd_per_unit() {
		return ddd_per_unit;
	}

	public void setDdd_per_unit(String ddd_per_unit) {
		this.ddd_per_unit = ddd_per_unit;
	}

	@Override
	public String toString() {
		// Lists all 61 fields in declaration order, each in single quotes, so a null shows as
		// 'null' and an empty string as ''; with the no-arg constructor every entry reads 'null'.
		// A new field must be added here too or it is left out of the output.
		return "DrugMap{" +
				"drug_map_id='" + drug_map_id + '\'' +
				", drug_no_local='" + drug_no_local + '\'' +
				", drug_name_local='" + drug_name_local + '\'' +
				", drug_spec='" + drug_spec + '\'' +
				", units='" + units + '\'' +
				", drug_form='" + drug_form + '\'' +
				", toxi_property='" + toxi_property + '\'' +
				", dose_per_unit='" + dose_per_unit + '\'' +
				", dose_units='" + dose_units + '\'' +
				", drug_indicator='" + drug_indicator + '\'' +
				", input_code='" + input_code + '\'' +
				", drug_id='" + drug_id + '\'' +
				", drug_name='" + drug_name + '\'' +
				", drug_spec_pdss='" + drug_spec_pdss + '\'' +
				", units_pdss='" + units_pdss + '\'' +
				", drug_form_pdss='" + drug_form_pdss + '\'' +
				", toxi_property_pdss='" + toxi_property_pdss + '\'' +
				", dose_per_unit_pdss='" + dose_per_unit_pdss + '\'' +
				", dose_units_pdss='" + dose_units_pdss + '\'' +
				", drug_indicator_pdss='" + drug_indicator_pdss + '\'' +
				", is_anti='" + is_anti + '\'' +
				", is_basedrug='" + is_basedrug + '\'' +
				", ddd_value='" + ddd_value + '\'' +
				", ddd_unit='" + ddd_unit + '\'' +
				", is_exhilarant='" + is_exhilarant + '\'' +
				", is_injection='" + is_injection + '\'' +
				", is_oral='" + is_oral + '\'' +
				", is_impregnant='" + is_impregnant + '\'' +
				", pharm_catalog='" + pharm_catalog + '\'' +
				", drug_catalog='" + drug_catalog + '\'' +
				", is_external='" + is_external + '\'' +
				", is_chinesedrug='" + is_chinesedrug + '\'' +
				", is_allergy='" + is_allergy + '\'' +
				", ddd_value_x='" + ddd_value_x + '\'' +
				", is_medcare='" + is_medcare + '\'' +
				", is_medcare_country='" + is_medcare_country + '\'' +
				", is_medcare_local='" + is_medcare_local + '\'' +
				", is_patentdrug='" + is_patentdrug + '\'' +
				", is_tumor='" + is_tumor + '\'' +
				", is_poison='" + is_poison + '\'' +
				", is_psychotic='" + is_psychotic + '\'' +
				", is_habitforming='" + is_habitforming + '\'' +
				", is_radiation='" + is_radiation + '\'' +
				", is_precious='" + is_precious + '\'' +
				", is_danger='" + is_danger + '\'' +
				", is_otc='" + is_otc + '\'' +
				", anti_level='" + anti_level + '\'' +
				", is_predrug='" + is_predrug + '\'' +
				", is_chinese_drug='" + is_chinese_drug + '\'' +
				", state='" + state + '\'' +
				", oper_user='" + oper_user + '\'' +
				", oper_time='" + oper_time + '\'' +
				", last_date_time='" + last_date_time + '\'' +
				", client_name='" + client_name + '\'' +
				", ddd_package_unit='" + ddd_package_unit + '\'' +
				", ddd_package_value='" + ddd_package_value + '\'' +
				", is_biological='" + is_biological + '\'' +
				", is_hormone='" + is_hormone + '\'' +
				", is_cardiovascular='" + is_cardiovascular + '\'' +
				", is_digestive='" + is_digestive + '\'' +
				", ddd_per_unit='" + ddd_per_unit + '\'' +
				'}';
	}
}
