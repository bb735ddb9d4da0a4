/*
 * Holds one drug line of a patient medication guide as plain mutable state: each field has a
 * getter and setter, one constructor fills every field at once, and toString renders them all as
 * text. Nothing here validates, parses or converts a value, so codes, doses and dates stay exactly
 * as set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 患者用药指导-用药明细
 */
public class DrugGuideInfo {
	/**
	 * Fields are protected rather than private, so subclasses and classes in this package can read
	 * and write them directly without going through the setters.
	 */
	protected int id;//用药明细id
	protected int drug_use_guide_id;//用药指导主表id
	/**
	 * Stored as a bare int; nothing restricts it to the three listed codes, and a default-built
	 * object holds 0, which reads as the first code.
	 */
	protected int drug_source_type;//用药来源 0 院内医嘱 1院外就诊医嘱 2院外非就诊医嘱（自用或处方或查体）
	protected String drug_name;//药品名称
	protected String drug_spec;//规格
	protected String freq;//频次
	/**
	 * A primitive double, so an unset dose reads as 0.0 and cannot be told apart from a real zero
	 * dose.
	 */
	protected double drug_dose;//单次剂量
	protected String dose_unit;//剂量单位
	protected String administration;//用药途径
	/**
	 * Start, end and modification dates are raw strings that this class never parses, so their
	 * format and the order of start before end are unchecked.
	 */
	protected String start_date;//开始日期
	protected String end_date;//结束日期
	protected String product_name;//商品名
	protected String manufacturer;//生产厂家
	protected String create_date;//用药指导最后一次修改时间


	public DrugGuideInfo() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDrug_use_guide_id() {
		return drug_use_guide_id;
	}

	public void setDrug_use_guide_id(int drug_use_guide_id) {
		this.drug_use_guide_id = drug_use_guide_id;
	}

	@Override
	public String toString() {
		// Each string field is wrapped in single quotes and a null prints as the text null; a
		// fresh no-arg object yields id=0, drug_use_guide_id=0, drug_dose=0.0 and
		// drug_name='null'.
		return "DrugGuideInfo{" +
				"id=" + id +
				", drug_use_guide_id=" + drug_use_guide_id +
				", drug_source_type=" + drug_source_type +
				", drug_name='" + drug_name + '\'' +
				", drug_spec='" + drug_spec + '\'' +
				", freq='" + freq + '\'' +
				", drug_dose=" + drug_dose +
				", dose_unit='" + dose_unit + '\'' +
				", administration='" + administration + '\'' +
				", start_date='" + start_date + '\'' +
				", end_date='" + end_date + '\'' +
				", product_name='" + product_name + '\'' +
				", manufacturer='" + manufacturer + '\'' +
				", create_date='" + create_date + '\'' +
				'}';
	}

	public int getDrug_source_type() {
		return drug_source_type;
	}

	public void setDrug_source_type(int drug_source_type) {
		this.drug_source_type = drug_source_type;
	}

	public String getDrug_name() {
		return drug_name;
	}

	public void setDrug_name(String drug_name) {
		this.drug_name = drug_name;
	}

	public String getDrug_spec() {
		return drug_spec;
	}

	public void setDrug_spec(String drug_spec) {
		this.drug_spec = drug_spec;
	}

	public String getFreq() {
		return freq;
	}

	public void setFreq(String freq) {
		this.freq = freq;
	}

	public double getDrug_dose() {
		return drug_dose;
	}

	public void setDrug_dose(double drug_dose) {
		this.drug_dose = drug_dose;
	}

	public String getDose_unit() {
		return dose_unit;
	}

	public void setDose_unit(String dose_unit) {
		this.dose_unit = dose_unit;
	}

	public String getAdministration() {
		return administration;
	}

	public void setAdministration(String administration) {
		this.administration = administration;
	}

	public String getStart_date() {
		return start_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	/**
	 * Arguments are assigned in declaration order; since most are adjacent Strings, passing
	 * start_date and end_date swapped still compiles and silently stores the wrong dates.
	 */
	public DrugGuideInfo(int id, int drug_use_guide_id, int drug_source_type, String drug_name, String drug_spec, String freq, double drug_dose, String dose_unit, String administration, String start_date, String end_date, String product_name, String manufacturer, String create_date) {
		this.id = id;
		this.drug_use_guide_id = drug_use_guide_id;
		this.drug_source_type = drug_source_type;
		this.drug_name = drug_name;
		this.drug_spec = drug_spec;
		this.freq = freq;
		this.drug_dose = drug_dose;
		this.dose_unit = dose_unit;
		this.administration = administration;
		this.start_date = start_date;
		this.end_date = end_date;
		this.product_name = product_name;
		this.manufacturer = manufacturer;
		this.create_date = create_date;
	}
}
