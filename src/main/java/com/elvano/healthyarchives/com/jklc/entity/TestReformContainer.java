/*
 * Bundles a ReformMaster with several collections of ReformDetail and CheckResultEntry items, plus
 * a map of integer counts, so the whole set can be handed between components as one Parcelable.
 * writeToParcel stores the master with writeValue, the three maps with writeMap and the delete
 * list with writeList. The Parcel constructor reads them back in the same five steps. Each of
 * these generic calls writes a type tag before every value, so how an element is written depends
 * on its own type.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public class TestReformContainer implements Parcelable {

    private ReformMaster reformMaster;
    /**
     * 总数据
     */
    private Map<String, ArrayList<ReformDetail>> detailMap;
    /**
     * 中心页面以前的删除项
     */
    private ArrayList<ReformDetail> deleteListInFormerPage;
    /**
     * Keyed by Integer; the keys come back as Integer after parcelling because writeMap tags each
     * key by its type.
     */
    private Map<Integer, ArrayList<CheckResultEntry>> checkResultMap;
    /**
     * 当前页面得分/总项
     */
    private Map<String, Integer> checkResultStaticMap;


    public ReformMaster getReformMaster() {
        return reformMaster;
    }

    public void setReformMaster(ReformMaster reformMaster) {
        this.reformMaster = reformMaster;
    }

    public Map<String, ArrayList<ReformDetail>> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(Map<String, ArrayList<ReformDetail>> detailMap) {
        this.detailMap = detailMap;
    }

    public ArrayList<ReformDetail> getDeleteListInFormerPage() {
        return deleteListInFormerPage;
    }

    public void setDeleteListInFormerPage(ArrayList<ReformDetail> deleteListInFormerPage) {
        this.deleteListInFormerPage = deleteListInFormerPage;
    }

    public Map<Integer, ArrayList<CheckResultEntry>> getCheckResultMap() {
        return checkResultMap;
    }

    public void setCheckResultMap(Map<Integer, ArrayList<CheckResultEntry>> checkResultMap) {
        this.checkResultMap = checkResultMap;
    }

    public Map<String, Integer> getCheckResultStaticMap() {
        return checkResultStaticMap;
    }

    public void setCheckResultStaticMap(Map<String, Integer> checkResultStaticMap) {
        this.checkResultStaticMap = checkResultStaticMap;
    }

    @Override
    public String toString() {
        return "TestReformContainer{" +
                "reformMaster=" + reformMaster +
                ", detailMap=" + detailMap +
                ", deleteListInFormerPage=" + deleteListInFormerPage +
                ", checkResultMap=" + checkResultMap +
                ", checkResultStaticMap=" + checkResultStaticMap +
                '}';
    }

    public TestReformContainer() {
    }

    public TestReformContainer(ReformMaster reformMaster, Map<String, ArrayList<ReformDetail>> detailMap, ArrayList<ReformDetail> deleteListInFormerPage, Map<Integer, ArrayList<CheckResultEntry>> checkResultMap, Map<String, Integer> checkResultStaticMap) {
        this.reformMaster = reformMaster;
        this.detailMap = detailMap;
        this.deleteListInFormerPage = deleteListInFormerPage;
        this.checkResultMap = checkResultMap;
        this.checkResultStaticMap = checkResultStaticMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.reformMaster);
        dest.writeMap(this.detailMap);
        dest.writeList(this.deleteListInFormerPage);
        dest.writeMap(this.checkResultMap);
        dest.writeMap(this.checkResultStaticMap);
    }

    /**
     * Reads the values back in the order writeToParcel writes them.
     */
    protected TestReformContainer(Parcel in) {
        // The class loader given is used to find the class when the stored value is a Parcelable
        // or Serializable object; a null master comes back as null.
        reformMaster = (ReformMaster) in.readValue(ReformMaster.class.getClassLoader());
        // readHashMap returns a HashMap whatever Map type was written, and its generic types are
        // unchecked, so a wrong element type fails with ClassCastException only when an entry is
        // later used.
        detailMap = in.readHashMap(ReformDetail.class.getClassLoader());
        deleteListInFormerPage = in.readArrayList(ReformDetail.class.getClassLoader());
        checkResultMap = in.readHashMap(CheckResultEntry.class.getClassLoader());
        // A null loader is enough here because the keys are strings and the values Integers, which
        // Parcel reads without looking up any class.
        checkResultStaticMap = in.readHashMap(null);
    }

    public static final Creator<TestReformContainer> CREATOR = new Creator<TestReformContainer>() {
        @Override
        public TestReformContainer createFromParcel(Parcel in) {
            return new TestReformContainer(in);
        }

        @Override
        public TestReformContainer[] newArray(int size) {
            return new TestReformContainer[size];
        }
    };
}
