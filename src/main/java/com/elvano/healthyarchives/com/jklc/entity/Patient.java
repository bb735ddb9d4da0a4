/*
 * Personal base record for a patient, covering identity, habits such as diet, smoking, drinking
 * and exercise, body measurements, an emergency contact, and the assigned doctor, pharmacist,
 * nurse and rehabilitation staff. It implements Serializable, so a whole record, including its two
 * string lists, can be written as one object graph and passed or stored as a unit. Nearly every
 * field has a plain getter and setter pair that copies the value in or out with no validation and
 * no derived updates, so callers must keep related fields consistent themselves.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 个人基本信息
 */
public class Patient implements Serializable {
    /**
     * Most habit and background fields are free-form strings; the class does not restrict them to
     * any set of codes.
     */
    private String eating_habit;
    private String eating_type;
    private String live_with;
    private String medical_payment;
    private String job;
    private String id_card_type;
    private String educational_level;
    private String marriage;
    private String sex;
    /**
     * wine_type and wine_typeList hold the same topic in two forms, a single string and a list,
     * and setting one never updates the other.
     */
    private String wine_type;
    private String other_wine_type;
    /**
     * As with wine types, exercise_method and exercise_methodList are independent;
     * setExercise_methodList does not rewrite the string.
     */
    private String exercise_method;
    private String other_exercise_method;
    /**
     * birthday stays a string; no date parsing or age calculation happens here.
     */
    private String birthday;
    private String real_name;
    private String nation;
    /**
     * The id card number is a string, so leading zeros survive where an int would drop them.
     */
    private String id_card_number;
    private String is_end_drink;
    private String exercise_frequency;
    private String smoke_situation;
    private String drink_frequency;
    /**
     * exercise_year and once_time are doubles that default to 0.0, which cannot be told apart from
     * an explicit zero.
     */
    private double exercise_year;
    /**
     * Stored by reference: the setter keeps the given list itself, so later changes made by the
     * caller show up in this record.
     */
    private ArrayList<String> exercise_methodList;
    private double once_time;
    /**
     * smoke_number is a string while the surrounding ages are ints, so it may hold non-numeric
     * text.
     */
    private String smoke_number;
    /**
     * Start and end ages default to 0. No ordering is enforced: setSmoke_start_age(20) followed by
     * setSmoke_end_age(10) stores both as given.
     */
    private int smoke_start_age;
    private int smoke_end_age;
    private int drink_start_age;
    private int drink_end_age;
    /**
     * drink_everyday is an int that defaults to 0, so an unset value reads as zero.
     */
    private int drink_everyday;
    private ArrayList<String> wine_typeList;
    /**
     * weight and height are doubles that default to 0.0.
     */
    private double weight;
    private double height;
    private String blood_type;
    private String rh_type;
    /**
     * user_id defaults to 0 until setUser_id or another source assigns it.
     */
    private int user_id;
    private String company;
    private String post_code;
    /**
     * The three emergency contact fields are independent strings; this class requires none of
     * them.
     */
    private String emergency_name;
    private String emergency_relationship;
    private String emergency_number;
    private String live_type;
    /**
     * user_name can be read but has no setter here, so it is filled only by direct field access or
     * deserialization.
     */
    private String user_name;
    /**
     * Each care role keeps a name, a user number string and, further down, an int id. The setters
     * update these separately, so changing a doctor means calling setDoctor_name,
     * setDoctor_userNum and setDoctor_id together.
     */
    private String doctor_name;
    private String doctor_userNum;
    private String apothecary_name;
    private String apothecary_usernum;
    private String nurse_name;
    private String nurse_usernum;
    private String rehabilitative_name;
    private String rehabilitative_usernum;
    /**
     * These doctor details are stored as strings, including employment time.
     */
    private String doctor_adept_disease;
    private String doctor_hospital_name;
    private String doctor_employment_time;
    private String doctor_positional_title;
    /**
     * The role ids default to 0 and have setters but no getters in this class.
     */
    private int doctor_id;
    private int hospital_id;
    private int apothecary_id;
    private int nurse_id;
    private int rehabilitative_id;
    /**
     * bmi is stored, not computed; after setWeight or setHeight the caller must call setBmi to
     * keep it in step.
     */
    private double bmi;

    public String getEating_habit() {
        return eating_habit;
    }

    /**
     * Like the other setters, stores the argument as is, including null.
     */
    public void setEating_habit(String eating_habit) {
        this.eating_habit = eating_habit;
    }

    public String getEating_type() {
        return eating_type;
    }

    public void setEating_type(String eating_type) {
        this.eating_type = eating_type;
    }

    public String getLive_with() {
        return live_with;
    }

    public void setLive_with(String live_with) {
        this.live_with = live_with;
    }

    public String getMedical_payment() {
        return medical_payment;
    }

    public void setMedical_payment(String medical_payment) {
        this.medical_payment = medical_payment;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getId_card_type() {
        return id_card_type;
    }

    public void setId_card_type(String id_card_type) {
        this.id_card_type = id_card_type;
    }

    public String getEducational_level() {
        return educational_level;
    }

    public void setEducational_level(String educational_level) {
        this.educational_level = educational_level;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWine_type() {
        return wine_type;
    }

    public void setWine_type(String wine_type) {
        this.wine_type = wine_type;
    }

    public String getOther_wine_type() {
        return other_wine_type;
    }

    public void setOther_wine_type(String other_wine_type) {
        this.other_wine_type = other_wine_type;
    }

    public String getExercise_method() {
        return exercise_method;
    }

    public void setExercise_method(String exercise_method) {
        this.exercise_method = exercise_method;
    }

    public String getOther_exercise_method() {
        return other_exercise_method;
    }

    public void setOther_exercise_method(String other_exercise_method) {
        this.other_exercise_method = other_exercise_method;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    /**
     * No format or length check; any string, including an empty one, is accepted.
     */
    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public String getIs_end_drink() {
        return is_end_drink;
    }

    public void setIs_end_drink(String is_end_drink) {
        this.is_end_drink = is_end_drink;
    }

    public String getExercise_frequency() {
        return exercise_frequency;
    }

    public void setExercise_frequency(String exercise_frequency) {
        this.exercise_frequency = exercise_frequency;
    }

    public String getSmoke_situation() {
        return smoke_situation;
    }

    public void setSmoke_situation(String smoke_situation) {
        this.smoke_situation = smoke_situation;
    }

    public String getDrink_frequency() {
        return drink_frequency;
    }

    public void setDrink_frequency(String drink_frequency) {
        this.drink_frequency = drink_frequency;
    }

    public double getExercise_year() {
        return exercise_year;
    }

    /**
     * A negative or fractional year count is stored unchanged.
     */
    public void setExercise_year(double exercise_year) {
        this.exercise_year = exercise_year;
    }

    /**
     * Replaces the list reference; passing null leaves the field null rather than an empty list.
     */
    public void setExercise_methodList(ArrayList<String> exercise_methodList) {
        this.exercise_methodList = exercise_methodList;
    }

    public double getOnce_time() {
        return once_time;
    }

    /**
     * once_time is stored unchanged, in whatever unit the caller uses.
     */
    public void setOnce_time(double once_time) {
        this.once_time = once_time;
    }

    public String getSmoke_number() {
        return smoke_number;
    }

    public void setSmoke_number(String smoke_number) {
        this.smoke_number = smoke_number;
    }

    public int getSmoke_start_age() {
        return smoke_start_age;
    }

    /**
     * No check against smoke_end_age or against negative values.
     */
    public void setSmoke_start_age(int smoke_start_age) {
        this.smoke_start_age = smoke_start_age;
    }

    public int getSmoke_end_age() {
        return smoke_end_age;
    }

    public void setSmoke_end_age(int smoke_end_age) {
        this.smoke_end_age = smoke_end_age;
    }

    public int getDrink_start_age() {
        return drink_start_age;
    }

    /**
     * Drinking ages follow the same rule as smoking ages: no ordering or range check.
     */
    public void setDrink_start_age(int drink_start_age) {
        this.drink_start_age = drink_start_age;
    }

    public int getDrink_end_age() {
        return drink_end_age;
    }

    public void setDrink_end_age(int drink_end_age) {
        this.drink_end_age = drink_end_age;
    }

    public int getDrink_everyday() {
        return drink_everyday;
    }

    /**
     * Accepts any int, including negatives.
     */
    public void setDrink_everyday(int drink_everyday) {
        this.drink_everyday = drink_everyday;
    }

    /**
     * Keeps the caller's list reference; it is not merged with wine_type.
     */
    public void setWine_typeList(ArrayList<String> wine_typeList) {
        this.wine_typeList = wine_typeList;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * Does not touch bmi, so bmi can go stale until setBmi is called.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Same as setWeight: only height changes, and bmi is left as it was.
     */
    public void setHeight(double height) {
        this.height = height;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public void setBlood_type(String blood_type) {
        this.blood_type = blood_type;
    }

    public String getRh_type() {
        return rh_type;
    }

    public void setRh_type(String rh_type) {
        this.rh_type = rh_type;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Overwrites the id with no check that it is positive.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getEmergency_name() {
        return emergency_name;
    }

    public void setEmergency_name(String emergency_name) {
        this.emergency_name = emergency_name;
    }

    public String getEmergency_relationship() {
        return emergency_relationship;
    }

    public void setEmergency_relationship(String emergency_relationship) {
        this.emergency_relationship = emergency_relationship;
    }

    public String getEmergency_number() {
        return emergency_number;
    }

    public void setEmergency_number(String emergency_number) {
        this.emergency_number = emergency_number;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_userNum() {
        return doctor_userNum;
    }

    /**
     * Doctor name, number and id are kept apart; updating the number alone leaves the old name and
     * id in place.
     */
    public void setDoctor_userNum(String doctor_userNum) {
        this.doctor_userNum = doctor_userNum;
    }

    public String getApothecary_name() {
        return apothecary_name;
    }

    public void setApothecary_name(String apothecary_name) {
        this.apothecary_name = apothecary_name;
    }

    public String getApothecary_usernum() {
        return apothecary_usernum;
    }

    public void setApothecary_usernum(String apothecary_usernum) {
        this.apothecary_usernum = apothecary_usernum;
    }

    public String getNurse_name() {
        return nurse_name;
    }

    public void setNurse_name(String nurse_name) {
        this.nurse_name = nurse_name;
    }

    public String getNurse_usernum() {
        return nurse_usernum;
    }

    public void setNurse_usernum(String nurse_usernum) {
        this.nurse_usernum = nurse_usernum;
    }

    public String getRehabilitative_name() {
        return rehabilitative_name;
    }

    public void setRehabilitative_name(String rehabilitative_name) {
        this.rehabilitative_name = rehabilitative_name;
    }

    public String getRehabilitative_usernum() {
        return rehabilitative_usernum;
    }

    public void setRehabilitative_usernum(String rehabilitative_usernum) {
        this.rehabilitative_usernum = rehabilitative_usernum;
    }

    public String getDoctor_adept_disease() {
        return doctor_adept_disease;
    }

    public void setDoctor_adept_disease(String doctor_adept_disease) {
        this.doctor_adept_disease = doctor_adept_disease;
    }

    public String getDoctor_hospital_name() {
        return doctor_hospital_name;
    }

    public void setDoctor_hospital_name(String doctor_hospital_name) {
        this.doctor_hospital_name = doctor_hospital_name;
    }

    public String getDoctor_employment_time() {
        return doctor_employment_time;
    }

    public void setDoctor_employment_time(String doctor_employment_time) {
        this.doctor_employment_time = doctor_employment_time;
    }

    public String getDoctor_positional_title() {
        return doctor_positional_title;
    }

    public void setDoctor_positional_title(String doctor_positional_title) {
        this.doctor_positional_title = doctor_positional_title;
    }

    /**
     * Sets only the id; the matching doctor name and number strings are not changed.
     */
    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setApothecary_id(int apothecary_id) {
        this.apothecary_id = apothecary_id;
    }

    public void setNurse_id(int nurse_id) {
        this.nurse_id = nurse_id;
    }

    public void setRehabilitative_id(int rehabilitative_id) {
        this.rehabilitative_id = rehabilitative_id;
    }

    /**
     * Whatever value is passed is kept; nothing here derives it from weight and height.
     */
    public void setBmi(double bmi) {
        this.bmi = bmi;
    }
}
