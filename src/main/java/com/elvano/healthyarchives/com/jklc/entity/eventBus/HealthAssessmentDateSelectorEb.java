/*
 * Bundles a counter with two date strings, left and right, which the only constructor sets
 * together, so no instance exists without all three. The dates are plain strings, and nothing here
 * parses them or checks that the left one comes before the right one.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * 健康评估中日期选择器改变两个日期时
 */

public class HealthAssessmentDateSelectorEb {
    /**
     * Stored exactly as given. The class never increments or validates it.
     */
    private int postCount;
    private String leftDate;
    private String rightDate;

    public HealthAssessmentDateSelectorEb(int postCount, String leftDate, String rightDate) {
        this.postCount = postCount;
        this.leftDate = leftDate;
        this.rightDate = rightDate;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public String getLeftDate() {
        return leftDate;
    }

    public void setLeftDate(String leftDate) {
        this.leftDate = leftDate;
    }

    public String getRightDate() {
        return rightDate;
    }

    public void setRightDate(String rightDate) {
        this.rightDate = rightDate;
    }

    @Override
    public String toString() {
        return "HealthAssessmentDateSelectorEb{" +
                "postCount=" + postCount +
                ", leftDate='" + leftDate + '\'' +
                ", rightDate='" + rightDate + '\'' +
                '}';
    }
}
