/*
 * Carries one biochemistry indicator record as an Android Parcelable, in one of two shapes chosen
 * by constructor. One shape is a measured result with ids, priority, date, specimen source, value
 * and unit. The other is a selectable item with option sets, item type, a time flag, and the
 * chosen parameter, method, usage and time. writeToParcel and the Parcel constructor move the same
 * seventeen fields in the same order, and the platform reaches that constructor through CREATOR.
 * The three Set fields are not written, so a copy rebuilt from a Parcel has them null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

/**
 *生化各指标引用对象
 */
public class BiochemistryAuditing implements Parcelable {

    private int id;//指标记录id
    private int user_id;//用户id
    private int mt_id;//监测项目id
    private int priority;//'1-正常 ,2 异常 ,3 已经
    private String create_date;//创建时间
    private String specimen_source;//样本来源
    private String value;//指标数值
    private String unit;//单位
    private String name;//期检调
    private String auditing_conditions;//检调条件
    /**
     * These three sets are held only in memory: writeToParcel leaves them out, so they do not
     * survive being passed through a Parcel.
     */
    private Set<String> unitSet;//单位
    private Set<String> methodSet;//方法
    private Set<String> usageSet;//用法
    private int itemType;//单位 0，方法 1，用法 2，  料 3
    private boolean haveTime;//是否要选择时间
    private String parameter_value;//选择的调料
    private String parameter_unit;
    private String check_method;//检查方法
    private String drug_usage;//用法
    private String test_time;//服用时间

    public BiochemistryAuditing() {
    }

    /**
     * Builds a measured-result record. The item fields (name, the sets, itemType, haveTime and the
     * chosen values) keep their defaults of null, 0 or false.
     */
    public BiochemistryAuditing(int id, int user_id, int mt_id, int priority, String create_date, String specimen_source, String value, String unit) {
        this.id = id;
        this.user_id = user_id;
        this.mt_id = mt_id;
        this.priority = priority;
        this.create_date = create_date;
        this.specimen_source = specimen_source;
        this.value = value;
        this.unit = unit;
    }

    /**
     * Builds a selectable item. id, user_id, mt_id and priority stay 0, and date, source, value
     * and unit stay null. The sets are stored by reference, so later changes to the caller's sets
     * show through this object.
     */
    public BiochemistryAuditing(String name, String auditing_conditions, Set<String> unitSet, Set<String> methodSet, Set<String> usageSet, int itemType, boolean haveTime, String parameter_value, String parameter_unit, String check_method, String drug_usage, String test_time) {
        this.name = name;
        this.auditing_conditions = auditing_conditions;
        this.unitSet = unitSet;
        this.methodSet = methodSet;
        this.usageSet = usageSet;
        this.itemType = itemType;
        this.haveTime = haveTime;
        this.parameter_value = parameter_value;
        this.parameter_unit = parameter_unit;
        this.check_method = check_method;
        this.drug_usage = drug_usage;
        this.test_time = test_time;
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them.
     * Reading one out of place shifts every later value, for example a string read where
     * itemType's int sits. The three sets are not read and stay null.
     */
    protected BiochemistryAuditing(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        mt_id = in.readInt();
        priority = in.readInt();
        create_date = in.readString();
        specimen_source = in.readString();
        value = in.readString();
        unit = in.readString();
        name = in.readString();
        auditing_conditions = in.readString();
        itemType = in.readInt();
        // haveTime travels as one byte and any nonzero value gives true, so the 1 written for true
        // reads back as true and the 0 as false.
        haveTime = in.readByte() != 0;
        parameter_value = in.readString();
        parameter_unit = in.readString();
        check_method = in.readString();
        drug_usage = in.readString();
        test_time = in.readString();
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

    public int getMt_id() {
        return mt_id;
    }

    public void setMt_id(int mt_id) {
        this.mt_id = mt_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getSpecimen_source() {
        return specimen_source;
    }

    public void setSpecimen_source(String specimen_source) {
        this.specimen_source = specimen_source;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuditing_conditions() {
        return auditing_conditions;
    }

    public void setAuditing_conditions(String auditing_conditions) {
        this.auditing_conditions = auditing_conditions;
    }

    public Set<String> getUnitSet() {
        return unitSet;
    }

    public void setUnitSet(Set<String> unitSet) {
        this.unitSet = unitSet;
    }

    public Set<String> getMethodSet() {
        return methodSet;
    }

    public void setMethodSet(Set<String> methodSet) {
        this.methodSet = methodSet;
    }

    public Set<String> getUsageSet() {
        return usageSet;
    }

    public void setUsageSet(Set<String> usageSet) {
        this.usageSet = usageSet;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isHaveTime() {
        return haveTime;
    }

    public void setHaveTime(boolean haveTime) {
        this.haveTime = haveTime;
    }

    public String getParameter_value() {
        return parameter_value;
    }

    public void setParameter_value(String parameter_value) {
        this.parameter_value = parameter_value;
    }

    public String getParameter_unit() {
        return parameter_unit;
    }

    public void setParameter_unit(String parameter_unit) {
        this.parameter_unit = parameter_unit;
    }

    public String getCheck_method() {
        return check_method;
    }

    public void setCheck_method(String check_method) {
        this.check_method = check_method;
    }

    public String getDrug_usage() {
        return drug_usage;
    }

    public void setDrug_usage(String drug_usage) {
        this.drug_usage = drug_usage;
    }

    public String getTest_time() {
        return test_time;
    }

    public void setTest_time(String test_time) {
        this.test_time = test_time;
    }

    @Override
    public String toString() {
        // Lists only the item-side fields. id, user_id, mt_id, priority, create_date,
        // specimen_source, value and unit do not appear in the output.
        return "BiochemistryAuditing{" +
                "name='" + name + '\'' +
                ", auditing_conditions='" + auditing_conditions + '\'' +
                ", unitSet=" + unitSet +
                ", methodSet=" + methodSet +
                ", usageSet=" + usageSet +
                ", itemType=" + itemType +
                ", haveTime=" + haveTime +
                ", parameter_value='" + parameter_value + '\'' +
                ", parameter_unit='" + parameter_unit + '\'' +
                ", check_method='" + check_method + '\'' +
                ", drug_usage='" + drug_usage + '\'' +
                ", test_time='" + test_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor. Any field added or
        // moved here must change at the same position there, or every later read shifts.
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(mt_id);
        dest.writeInt(priority);
        dest.writeString(create_date);
        dest.writeString(specimen_source);
        dest.writeString(value);
        dest.writeString(unit);
        dest.writeString(name);
        dest.writeString(auditing_conditions);
        dest.writeInt(itemType);
        // The boolean is written as a byte, 1 for true and 0 for false, matching the != 0 test on
        // the reading side.
        dest.writeByte((byte) (haveTime ? 1 : 0));
        dest.writeString(parameter_value);
        dest.writeString(parameter_unit);
        dest.writeString(check_method);
        dest.writeString(drug_usage);
        dest.writeString(test_time);
    }

    /**
     * The platform looks up this static field by the name CREATOR. It uses it to rebuild instances
     * through the protected Parcel constructor and to make typed arrays.
     */
    public static final Creator<BiochemistryAuditing> CREATOR = new Creator<BiochemistryAuditing>() {
        @Override
        public BiochemistryAuditing createFromParcel(Parcel in) {
            return new BiochemistryAuditing(in);
        }

        @Override
        public BiochemistryAuditing[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the platform to fill.
            return new BiochemistryAuditing[size];
        }
    };
}
