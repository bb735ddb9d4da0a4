/*
 * Holds one set of readings (blood pressures, heart rate, temperature, breathing, pulse) together
 * with ids, dates, the arm, pose and measuring-method codes and a type code. It implements
 * Parcelable so Android can pass it between components. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The two must therefore change together. Instances are also built with the no-argument
 * constructor and setters, or with the fourteen-argument constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthAddition implements Parcelable {
	/**
	 * id (integer): id ,
	 * user_id (integer): 用户id ,
	 * health_monitor_id ： 创建来源   1、办公、 2、个人 ,
	 * create_date: 创建时间 ,
	 * check_time: 检测时间 ,
	 * arm: 上下臂  1：上臂 2：下臂 ,
	 * pose: 姿势   1：坐姿 2：仰卧 ,
	 * tonometer_type: 测量方式   1：袖带式 2：指式 3：手腕 ,
	 * systolic_pressure: 收缩压 ,
	 * diastolic_pressure 舒张压,
	 * heart_rate: 心率 (次/分钟)
	 * body_temperature: 体温
	 * breathe: 呼吸
	 * pulse： 脉搏
	 * type: 验证类型   1：body_mass_index  2 rate_of_obesity  3 general 4 bladder 5 dsaCardiacResult 6 dsaBloodsugarResult
	 *              7 dsaAdipositasEvaluateResult 8 dsaNervusTestResult 9 dsaStasisResult 10 dsaRecords
	 *              11 dsaFFMITestResult 12 dsaQualityResult
	 */
	protected int id;
	protected int user_id;
	protected int health_monitor_id;
	protected String create_date;
	protected String check_time;
	protected int arm;
	protected int pose;
	protected int tonometer_type;
	protected int systolic_pressure;
	protected int diastolic_pressure;
	protected int heart_rate;
	/**
	 * This is the only double field. It must stay paired with writeDouble and readDouble; an int
	 * read in its slot would misalign every field after it.
	 */
	protected double body_temperature;
	protected int breathe;
	protected int pulse;
	/**
	 * Coded 1 to 12 as listed above. Unlike the other fields, it is not set by the
	 * fourteen-argument constructor, so only setType or parceling gives it a value there.
	 */
	protected int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Reads in exactly the order writeToParcel writes: three ints, two strings, six ints, one
	 * double, then three ints. Adding or moving a field on one side only shifts every later read.
	 * For example, an extra int written before create_date would make create_date and every field
	 * after it come back wrong.
	 */
	protected HealthAddition(Parcel in) {
		this.id = in.readInt();
		this.user_id = in.readInt();
		this.health_monitor_id = in.readInt();
		this.create_date = in.readString();
		this.check_time = in.readString();
		this.arm = in.readInt();
		this.pose = in.readInt();
		this.tonometer_type = in.readInt();
		this.systolic_pressure = in.readInt();
		this.diastolic_pressure = in.readInt();
		this.heart_rate = in.readInt();
		this.body_temperature = in.readDouble();
		this.breathe = in.readInt();
		this.pulse = in.readInt();
		this.type = in.readInt();
	}

	@Override
	public String toString() {
		return "HealthAddition{" +
				"id=" + id +
				", user_id=" + user_id +
				", health_monitor_id=" + health_monitor_id +
				", create_date='" + create_date + '\'' +
				", check_time='" + check_time + '\'' +
				", arm=" + arm +
				", pose=" + pose +
				", tonometer_type=" + tonometer_type +
				", systolic_pressure=" + systolic_pressure +
				", diastolic_pressure=" + diastolic_pressure +
				", heart_rate=" + heart_rate +
				", body_temperature=" + body_temperature +
				", breathe=" + breathe +
				", pulse=" + pulse +
				", type=" + type +
				'}';
	}

	/**
	 * Parcelable requires this object. Android calls createFromParcel to rebuild an instance from
	 * the parcel, and newArray to make a typed array of the given size whose slots are all null.
	 */
	public static final Creator<HealthAddition> CREATOR = new Creator<HealthAddition>() {
		@Override
		public HealthAddition createFromParcel(Parcel in) {
			return new HealthAddition(in);
		}

		@Override
		public HealthAddition[] newArray(int size) {
			return new HealthAddition[size];
		}
	};

	/**
	 * Numbers start at 0 and strings at null until the setters run.
	 */
	public HealthAddition() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getHealth_monitor_id() {
		return health_monitor_id;
	}

	public void setHealth_monitor_id(int health_monitor_id) {
		this.health_monitor_id = health_monitor_id;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getCheck_time() {
		return check_time;
	}

	public void setCheck_time(String check_time) {
		this.check_time = check_time;
	}

	public int getArm() {
		return arm;
	}

	public void setArm(int arm) {
		this.arm = arm;
	}

	public int getPose() {
		return pose;
	}

	public void setPose(int pose) {
		this.pose = pose;
	}

	public int getTonometer_type() {
		return tonometer_type;
	}

	public void setTonometer_type(int tonometer_type) {
		this.tonometer_type = tonometer_type;
	}

	public int getSystolic_pressure() {
		return systolic_pressure;
	}

	public void setSystolic_pressure(int systolic_pressure) {
		this.systolic_pressure = systolic_pressure;
	}

	public int getDiastolic_pressure() {
		return diastolic_pressure;
	}

	public void setDiastolic_pressure(int diastolic_pressure) {
		this.diastolic_pressure = diastolic_pressure;
	}

	public int getHeart_rate() {
		return heart_rate;
	}

	public void setHeart_rate(int heart_rate) {
		this.heart_rate = heart_rate;
	}

	public double getBody_temperature() {
		return body_temperature;
	}

	public void setBody_temperature(double body_temperature) {
		this.body_temperature = body_temperature;
	}

	public int getBreathe() {
		return breathe;
	}

	public void setBreathe(int breathe) {
		this.breathe = breathe;
	}

	public int getPulse() {
		return pulse;
	}

	public void setPulse(int pulse) {
		this.pulse = pulse;
	}

	/**
	 * type is not a parameter here, so it stays at 0 until setType is called. That 0 is still
	 * written when the object is parceled.
	 */
	public HealthAddition(int id, int user_id, int health_monitor_id, String create_date, String check_time, int arm, int pose, int tonometer_type, int systolic_pressure, int diastolic_pressure, int heart_rate, double body_temperature, int breathe, int pulse) {
		this.id = id;
		this.user_id = user_id;
		this.health_monitor_id = health_monitor_id;
		this.create_date = create_date;
		this.check_time = check_time;
		this.arm = arm;
		this.pose = pose;
		this.tonometer_type = tonometer_type;
		this.systolic_pressure = systolic_pressure;
		this.diastolic_pressure = diastolic_pressure;
		this.heart_rate = heart_rate;
		this.body_temperature = body_temperature;
		this.breathe = breathe;
		this.pulse = pulse;
	}

	/**
	 * Returns 0 because none of the fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not read. This write order is the contract that the Parcel constructor reads by.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.user_id);
		dest.writeInt(this.health_monitor_id);
		dest.writeString(this.create_date);
		dest.writeString(this.check_time);
		dest.writeInt(this.arm);
		dest.writeInt(this.pose);
		dest.writeInt(this.tonometer_type);
		dest.writeInt(this.systolic_pressure);
		dest.writeInt(this.diastolic_pressure);
		dest.writeInt(this.heart_rate);
		dest.writeDouble(this.body_temperature);
		dest.writeInt(this.breathe);
		dest.writeInt(this.pulse);
		// type goes last; the Parcel constructor also reads it last.
		dest.writeInt(this.type);
	}
}
