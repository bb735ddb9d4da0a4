/*
 * Carries one adverse drug reaction report as a mutable bean. It links the report to a patient id
 * and holds the reaction dates, yes/no and outcome answers coded as ints, free-text companions to
 * several of those answers, and the list of DrugUseInformation entries for the drugs involved. The
 * fields are protected rather than private, so subclasses and classes in the same package can read
 * and write them directly, bypassing the setters. Nothing is checked, and toString prints every
 * field, including the nested list's own string form.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/*
 * tb_drugadverse_reactions表 (药品不良反应表)
 * */
public class DrugAdverseReactions {
    /**
     * Starts at 0 on the no-arg path. Because most of the int answer fields also list 0 as a real
     * code, a freshly built report looks as if those questions were answered.
     */
    protected int id;
    protected int user_id;//tb_user表id
    /**
     * Any int is accepted; the codes in the comment are not enforced here.
     */
    protected int report_type;//是否为严重上报：是 1,否 0,有生命危险 2,致残 3,致死
    protected String adverse_reaction_date;//不良反应日期
    protected String disease_before;//用药前的健康状况和疾病背景
    /**
     * Each int flag with a matching _text field is stored separately, so text may be present while
     * the flag is 0, and the other way round.
     */
    protected int drug_reaction_before;//用药前是否有类似反应：是 1,否 0
    protected String drug_reaction_before_text;//药前是否有类似反应 文本域
    protected int drug_reaction_history;//有无家族史：是 1,否 0
    protected String drug_reaction_family_text;//有无家族史 文本域
    protected String adverse_reactions_desc;//症状描述
    protected int drug_reaction_result;//结果：痊愈 1,好转 0,未好转2,死亡 3
    protected String drug_reaction_result_text;//结果 文本域
    protected int drug_reaction_disappeared;//反应或异常消失是否再出现？是 1,否 0
    protected int drug_reaction_again;//是否再次使用该药：是 1,否 0
    protected int effect_of_disease_before;//用药前的疾病状况是否影响上述症状的发生：显著 0,不显著 1,无影响 2
    protected int relation_with_drug;//用药与症状的发生是否有合理的时间关系：是 1,否 0
    protected String create_date;//创建时间
    /**
     * The constructor and setter keep the caller's list itself rather than a copy, so edits made
     * on either side are visible to both; the list may be null.
     */
    protected ArrayList<DrugUseInformation> drugUseInformationList;//药品使用信息，关联tb_drug_use_info
    /**
     * Only stored, returned and printed here; no method in this class reads it to allow or refuse
     * anything.
     */
    protected String judge_role;//是否有权限执行操作·

    /**
     * Leaves the ints at 0 and the strings and list null, for filling through the setters.
     */
    public DrugAdverseReactions() {
    }

    /**
     * Takes 19 arguments in field order. Runs of same-typed arguments, such as
     * drug_reaction_disappeared, drug_reaction_again, effect_of_disease_before and
     * relation_with_drug, compile even when swapped, so callers must match the order exactly.
     */
    public DrugAdverseReactions(int id, int user_id, int report_type, String adverse_reaction_date, String disease_before, int drug_reaction_before, String drug_reaction_before_text, int drug_reaction_history, String drug_reaction_family_text, String adverse_reactions_desc, int drug_reaction_result, String drug_reaction_result_text, int drug_reaction_disappeared, int drug_reaction_again, int effect_of_disease_before, int relation_with_drug, String create_date, ArrayList<DrugUseInformation> drugUseInformationList, String judge_role) {
        this.id = id;
        this.user_id = user_id;
        this.report_type = report_type;
        this.adverse_reaction_date = adverse_reaction_date;
        this.disease_before = disease_before;
        this.drug_reaction_before = drug_reaction_before;
        this.drug_reaction_before_text = drug_reaction_before_text;
        this.drug_reaction_history = drug_reaction_history;
        this.drug_reaction_family_text = drug_reaction_family_text;
        this.adverse_reactions_desc = adverse_reactions_desc;
        this.drug_reaction_result = drug_reaction_result;
        this.drug_reaction_result_text = drug_reaction_result_text;
        this.drug_reaction_disappeared = drug_reaction_disappeared;
        this.drug_reaction_again = drug_reaction_again;
        this.effect_of_disease_before = effect_of_disease_before;
        this.relation_with_drug = relation_with_drug;
        this.create_date = create_date;
        // The list reference is kept as passed, not copied.
        this.drugUseInformationList = drugUseInformationList;
        this.judge_role = judge_role;
    }

    @Override
    public String toString() {
        // Strings are quoted and ints printed bare. The list is printed through ArrayList's own
        // toString, so each DrugUseInformation shows in its own form, and a null list shows as
        // null.
        return "DrugAdverseReactions{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", report_type=" + report_type +
                ", adverse_reaction_date='" + adverse_reaction_date + '\'' +
                ", disease_before='" + disease_before + '\'' +
                ", drug_reaction_before=" + drug_reaction_before +
                ", drug_reaction_before_text='" + drug_reaction_before_text + '\'' +
                ", drug_reaction_history=" + drug_reaction_history +
                ", drug_reaction_family_text='" + drug_reaction_family_text + '\'' +
                ", adverse_reactions_desc='" + adverse_reactions_desc + '\'' +
                ", drug_reaction_result=" + drug_reaction_result +
                ", drug_reaction_result_text='" + drug_reaction_result_text + '\'' +
                ", drug_reaction_disappeared=" + drug_reaction_disappeared +
                ", drug_reaction_again=" + drug_reaction_again +
                ", effect_of_disease_before=" + effect_of_disease_before +
                ", relation_with_drug=" + relation_with_drug +
                ", create_date='" + create_date + '\'' +
                ", drugUseInformationList=" + drugUseInformationList +
                ", judge_role='" + judge_role + '\'' +
                '}';
    }

    /**
     * Returns the live list, so adding to the result changes this report.
     */
    public ArrayList<DrugUseInformation> getDrugUseInformationList() {
        return drugUseInformationList;
    }

    /**
     * Replaces the list reference; the previous list is left untouched.
     */
    public void setDrugUseInformationList(ArrayList<DrugUseInformation> drugUseInformationList) {
        this.drugUseInformationList = drugUseInformationList;
    }

    /**
     * Returns the stored string exactly as set, possibly null.
     */
    public String getJudge_role() {
        return judge_role;
    }

    public void setJudge_role(String judge_role) {
        this.judge_role = judge_role;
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

    /**
     * Returns the raw code; callers must map it to its meaning themselves.
     */
    public int getReport_type() {
        return report_type;
    }

    public void setReport_type(int report_type) {
        this.report_type = report_type;
    }

    public String getAdverse_reaction_date() {
        return adverse_reaction_date;
    }

    public void setAdverse_reaction_date(String adverse_reaction_date) {
        this.adverse_reaction_date = adverse_reaction_date;
    }

    public String getDisease_before() {
        return disease_before;
    }

    public void setDisease_before(String disease_before) {
        this.disease_before = disease_before;
    }

    public int getDrug_reaction_before() {
        return drug_reaction_before;
    }

    public void setDrug_reaction_before(int drug_reaction_before) {
        this.drug_reaction_before = drug_reaction_before;
    }

    public String getDrug_reaction_before_text() {
        return drug_reaction_before_text;
    }

    public void setDrug_reaction_before_text(String drug_reaction_before_text) {
        this.drug_reaction_before_text = drug_reaction_before_text;
    }

    public int getDrug_reaction_history() {
        return drug_reaction_history;
    }

    public void setDrug_reaction_history(int drug_reaction_history) {
        this.drug_reaction_history = drug_reaction_history;
    }

    public String getDrug_reaction_family_text() {
        return drug_reaction_family_text;
    }

    public void setDrug_reaction_family_text(String drug_reaction_family_text) {
        this.drug_reaction_family_text = drug_reaction_family_text;
    }

    public String getAdverse_reactions_desc() {
        return adverse_reactions_desc;
    }

    public void setAdverse_reactions_desc(String adverse_reactions_desc) {
        this.adverse_reactions_desc = adverse_reactions_desc;
    }

    /**
     * Any int may come back, since the setter does not restrict it to the listed outcomes.
     */
    public int getDrug_reaction_result() {
        return drug_reaction_result;
    }

    public void setDrug_reaction_result(int drug_reaction_result) {
        this.drug_reaction_result = drug_reaction_result;
    }

    public String getDrug_reaction_result_text() {
        return drug_reaction_result_text;
    }

    public void setDrug_reaction_result_text(String drug_reaction_result_text) {
        this.drug_reaction_result_text = drug_reaction_result_text;
    }

    public int getDrug_reaction_disappeared() {
        return drug_reaction_disappeared;
    }

    public void setDrug_reaction_disappeared(int drug_reaction_disappeared) {
        this.drug_reaction_disappeared = drug_reaction_disappeared;
    }

    public int getDrug_reaction_again() {
        return drug_reaction_again;
    }

    public void setDrug_reaction_again(int drug_reaction_again) {
        this.drug_reaction_again = drug_reaction_again;
    }

    public int getEffect_of_disease_before() {
        return effect_of_disease_before;
    }

    public void setEffect_of_disease_before(int effect_of_disease_before) {
        this.effect_of_disease_before = effect_of_disease_before;
    }

    public int getRelation_with_drug() {
        return relation_with_drug;
    }

    public void setRelation_with_drug(int relation_with_drug) {
        this.relation_with_drug = relation_with_drug;
    }

    /**
     * Returned as stored; no date parsing happens here.
     */
    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
