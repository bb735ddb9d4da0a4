/*
 * Holds the reply to a self-monitoring assessment request: an error code, an error message and a
 * map of result lists, one list per assessment category. There are no setters, so the fields are
 * filled from the JSON reply by field name.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

/**
 * 自我监测评估的应答
 */
public class OtherTesting {
    /**
     * Read together with errorMessage; the fragments in this program treat 0 as success when they
     * check the same field on other replies.
     */
    private int errorCode;
    private String errorMessage;
    private MapBean map;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public MapBean getMap() {
        return map;
    }

    /**
     * Each list holds the entries of one category. A list stays null unless the reply carries that
     * category, so callers should check it before iterating.
     */
    public static class MapBean {
        private List<YinDiet> yinDiet;
        private List<Shit> shit;
        private List<Sleep> sleep;
        private List<WorkAndRest> workAndRest;
        private List<Emotion> emotion;
        private List<Sweat> sweat;
        private List<Tongue> tongue;
        private List<ColdAndHeat> coldAndHeat;
        private List<Pain> pain;
        private List<FallIll> fallIll;
        private List<Other> other;

        public List<YinDiet> getYinDiet() {
            return yinDiet;
        }

        public List<Shit> getShit() {
            return shit;
        }

        public List<Sleep> getSleep() {
            return sleep;
        }

        public List<WorkAndRest> getWorkAndRest() {
            return workAndRest;
        }

        public List<Emotion> getEmotion() {
            return emotion;
        }

        public List<Sweat> getSweat() {
            return sweat;
        }

        public List<Tongue> getTongue() {
            return tongue;
        }

        public List<ColdAndHeat> getColdAndHeat() {
            return coldAndHeat;
        }

        public List<Pain> getPain() {
            return pain;
        }

        public List<FallIll> getFallIll() {
            return fallIll;
        }

        public List<Other> getOther() {
            return other;
        }
    }
}
