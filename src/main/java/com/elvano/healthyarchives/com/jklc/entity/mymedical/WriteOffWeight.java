/*
 * Mutable holder for one weight-record entry made of three strings: a time, an image reference and
 * a type. It has getters, setters and a toString.
 */
package com.elvano.healthyarchives.com.jklc.entity.mymedical;

/**
 * 内容摘要：体重记录--注销
 */
public class WriteOffWeight{

    private String eat_time;
    private String eat_food_image;
    private String eat_type;      //数据类型

    public WriteOffWeight() {
    }

    /**
     * Parameter order is type, time, image, unlike the field order and toString order of time,
     * image, type. Callers must therefore pass eat_type first, and a misordered call still
     * compiles because all three are Strings.
     */
    public WriteOffWeight(String eat_type, String eat_time, String eat_food_image) {
        this.eat_type = eat_type;
        this.eat_time = eat_time;
        this.eat_food_image = eat_food_image;
    }

    public String getEat_time() {
        return eat_time;
    }

    public void setEat_time(String eat_time) {
        this.eat_time = eat_time;
    }

    public String getEat_food_image() {
        return eat_food_image;
    }

    public void setEat_food_image(String eat_food_image) {
        this.eat_food_image = eat_food_image;
    }


    public String getEat_type() {
        return eat_type;
    }

    public void setEat_type(String eat_type) {
        this.eat_type = eat_type;
    }

    @Override
    public String toString() {
        return "WriteOffWeight{" +
                "eat_time='" + eat_time + '\'' +
                ", eat_food_image='" + eat_food_image + '\'' +
                ", eat_type='" + eat_type + '\'' +
                '}';
    }
}
