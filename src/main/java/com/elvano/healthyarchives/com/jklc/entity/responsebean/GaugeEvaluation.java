/*
 * Read-only record of one scale test: date, name, overall score and result, plus belirfsScore and
 * complianceScore. Every score is a string, so callers have to parse it before doing any
 * arithmetic.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 一条量表测评
 */
public class GaugeEvaluation {
    private String createDate;
    private String name;
    private String score;
    private String testResult;
    private String belirfsScore;
    private String complianceScore;

    public String getCreateDate() {
        return createDate;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getTestResult() {
        return testResult;
    }

    public String getBelirfsScore() {
        return belirfsScore;
    }

    public String getComplianceScore() {
        return complianceScore;
    }
}
