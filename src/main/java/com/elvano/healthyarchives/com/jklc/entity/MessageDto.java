/*
 * One message entry: a type string, an id, an operation time string and an AddFriendsDto as its
 * content, with plain getters and setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 消息条目对象
 */
public class MessageDto {
    /**
     * These fields are protected, so subclasses and other classes in this package can read and
     * write them directly without the setters.
     */
    protected  String type;
    protected  int id;
    protected  String operation_time;
    protected AddFriendsDto content;

    public String getType() {
        return type;
    }

    /**
     * content is appended through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "MessageDto{" +
                "type='" + type + '\'' +
                ", id=" + id +
                ", operation_time='" + operation_time + '\'' +
                ", content=" + content +
                '}';
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public AddFriendsDto getContent() {
        return content;
    }

    public void setContent(AddFriendsDto content) {
        this.content = content;
    }

}
