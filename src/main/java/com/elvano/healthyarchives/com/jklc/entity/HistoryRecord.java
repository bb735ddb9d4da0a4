/*
 * Holds one record: an id, a name, a creation date string, an info value typed as BaseClass, a
 * list of DrugUseInformation and an int type. Instances are built with the no-argument constructor
 * and setters, or with the six-argument constructor. toString prints every field.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class HistoryRecord {

	private int id;
	private String name;
	private String create_date;
	/**
	 * Typed as BaseClass, so an instance of any subclass can be stored here. Callers that need a
	 * specific kind must check and cast what getInfo returns.
	 */
	private BaseClass info;
	/**
	 * getDrugList returns this same list, so changes made through it affect this record.
	 */
	private ArrayList<DrugUseInformation> drugList;
	private int type;
	public HistoryRecord() {
	}

	public int getId() {
		return id;
	}

	@Override
	public String toString() {
		return "HistoryRecord{" +
				"id=" + id +
				", name='" + name + '\'' +
				", create_date='" + create_date + '\'' +
				", info=" + info +
				", drugList=" + drugList +
				", type=" + type +
				'}';
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public BaseClass getInfo() {
		return info;
	}

	public void setInfo(BaseClass info) {
		this.info = info;
	}

	public ArrayList<DrugUseInformation> getDrugList() {
		return drugList;
	}

	public void setDrugList(ArrayList<DrugUseInformation> drugList) {
		this.drugList = drugList;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public HistoryRecord(int id, String name, String create_date, BaseClass info, ArrayList<DrugUseInformation> drugList, int type) {
		this.id = id;
		this.name = name;
		this.create_date = create_date;
		this.info = info;
		this.drugList = drugList;
		this.type = type;
	}
}
