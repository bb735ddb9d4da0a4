/*
 * Holds eleven fields: an id, title, context text, summary, publish and update time strings,
 * delete and show status codes, a read count, an article type string and an is_collect flag. It
 * implements Parcelable so Android can pass instances between components. writeToParcel and the
 * Parcel constructor handle the eleven fields in the same order, and that order must be kept in
 * step. Outside parceling, instances start from the no-argument constructor and are filled with
 * the setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthNews implements Parcelable{
	protected int id;
	protected String title;
	protected String context;
	protected String summary;
	protected String publish_time;
	protected String update_time;
	protected int delete_status;
	protected int read_count;
	protected String article_type;
	protected int show_status;
	protected int is_collect;

	/**
	 * This is the only public constructor; every field starts at 0 or null.
	 */
	public HealthNews() {
	}

	public int getIs_collect() {
		return is_collect;
	}

	@Override
	public String toString() {
		return "HealthNews{" +
				"id=" + id +
				", title='" + title + '\'' +
				", context='" + context + '\'' +
				", summary='" + summary + '\'' +
				", publish_time='" + publish_time + '\'' +
				", update_time='" + update_time + '\'' +
				", delete_status=" + delete_status +
				", read_count=" + read_count +
				", article_type='" + article_type + '\'' +
				", show_status=" + show_status +
				", is_collect=" + is_collect +
				'}';
	}

	public void setIs_collect(int is_collect) {
		this.is_collect = is_collect;
	}

	/**
	 * Reads in the order writeToParcel writes: one int, five strings, two ints, one string, then
	 * two ints. Moving article_type on one side only would swap a string read with an int read and
	 * corrupt every later field.
	 */
	protected HealthNews(Parcel in) {
		this.id = in.readInt();
		this.title = in.readString();
		this.context = in.readString();
		this.summary = in.readString();
		this.publish_time = in.readString();
		this.update_time = in.readString();
		this.delete_status = in.readInt();
		this.read_count = in.readInt();
		this.article_type = in.readString();
		this.show_status = in.readInt();
		this.is_collect = in.readInt();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public void setPublish_time(String publish_time) {
		this.publish_time = publish_time;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public int getDelete_status() {
		return delete_status;
	}

	public void setDelete_status(int delete_status) {
		this.delete_status = delete_status;
	}

	public int getRead_count() {
		return read_count;
	}

	public void setRead_count(int read_count) {
		this.read_count = read_count;
	}

	public String getArticle_type() {
		return article_type;
	}

	public void setArticle_type(String article_type) {
		this.article_type = article_type;
	}

	public int getShow_status() {
		return show_status;
	}

	public void setShow_status(int show_status) {
		this.show_status = show_status;
	}

	/**
	 * Android uses this object to rebuild instances: createFromParcel calls the Parcel
	 * constructor, and newArray returns an array of the given size with null slots.
	 */
	public static final Creator<HealthNews> CREATOR = new Creator<HealthNews>() {
		@Override
		public HealthNews createFromParcel(Parcel in) {
			return new HealthNews(in);
		}

		@Override
		public HealthNews[] newArray(int size) {
			return new HealthNews[size];
		}

	};

	/**
	 * Returns 0 because none of the fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * i carries the Parcelable write flags and is not read. The order here must mirror the Parcel
	 * constructor.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(this.id);
		parcel.writeString(this.title);
		parcel.writeString(this.context);
		parcel.writeString(this.summary);
		parcel.writeString(this.publish_time);
		parcel.writeString(this.update_time);
		parcel.writeInt(this.delete_status);
		parcel.writeInt(this.read_count);
		parcel.writeString(this.article_type);
		parcel.writeInt(this.show_status);
		parcel.writeInt(this.is_collect);
	}
}
