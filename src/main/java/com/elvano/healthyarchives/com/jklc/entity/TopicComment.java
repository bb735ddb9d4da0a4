/*
 * Holds one comment record as fourteen plain fields, with a getter and setter for each, a
 * no-argument constructor, an all-argument constructor and a toString that prints every field.
 * Nothing is computed or checked: values go in through the constructor or setters and come back
 * out unchanged. Any meaning of codes such as status, is_accept or comment_type therefore lives in
 * the code that fills and reads the object.
 */
package com.elvano.healthyarchives.com.jklc.entity;

//话题评论
public class TopicComment {
    /**
     * Fields are protected rather than private, so subclasses and other classes in this package
     * can read and write them directly, bypassing the setters.
     */
    protected int id;
    protected int topic_id;
    protected String content;
    /**
     * The creation date and audio_length are kept as Strings and never parsed here, so whatever
     * format the source supplies is passed through as is.
     */
    protected String create_date;
    /**
     * The from_ and to_ fields form two parallel groups of user id, image and nick name. Nothing
     * here keeps an id consistent with its image or nick name.
     */
    protected int from_uid;
    protected int to_uid;
    protected String from_image;
    protected String from_nick_name;
    protected String to_image;
    protected String to_nick_name;
    /**
     * status is a String while is_accept and comment_type are ints; none of them is range-checked,
     * so an unexpected value is stored silently.
     */
    protected String status;
    protected int is_accept;
    protected int comment_type;
    protected String audio_length;

    /**
     * Leaves every int field at 0 and every String field null until set, so an id of 0 cannot be
     * told apart from an unset one.
     */
    public TopicComment() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Strings are wrapped in single quotes and a null String prints as 'null'; for example, a null
     * content gives content='null'.
     */
    @Override
    public String toString() {
        return "TopicComment{" +
                "id=" + id +
                ", topic_id=" + topic_id +
                ", content='" + content + '\'' +
                ", create_date='" + create_date + '\'' +
                ", from_uid=" + from_uid +
                ", to_uid=" + to_uid +
                ", from_image='" + from_image + '\'' +
                ", from_nick_name='" + from_nick_name + '\'' +
                ", to_image='" + to_image + '\'' +
                ", to_nick_name='" + to_nick_name + '\'' +
                ", status='" + status + '\'' +
                ", is_accept=" + is_accept +
                ", comment_type=" + comment_type +
                ", audio_length='" + audio_length + '\'' +
                '}';
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public String getFrom_image() {
        return from_image;
    }

    public void setFrom_image(String from_image) {
        this.from_image = from_image;
    }

    public String getFrom_nick_name() {
        return from_nick_name;
    }

    public void setFrom_nick_name(String from_nick_name) {
        this.from_nick_name = from_nick_name;
    }

    public String getTo_image() {
        return to_image;
    }

    public void setTo_image(String to_image) {
        this.to_image = to_image;
    }

    public String getTo_nick_name() {
        return to_nick_name;
    }

    public void setTo_nick_name(String to_nick_name) {
        this.to_nick_name = to_nick_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIs_accept() {
        return is_accept;
    }

    public void setIs_accept(int is_accept) {
        this.is_accept = is_accept;
    }

    public int getComment_type() {
        return comment_type;
    }

    public void setComment_type(int comment_type) {
        this.comment_type = comment_type;
    }

    public String getAudio_length() {
        return audio_length;
    }

    public void setAudio_length(String audio_length) {
        this.audio_length = audio_length;
    }

    /**
     * Parameters follow field declaration order. Because many adjacent parameters share type int
     * or String, swapping two of them compiles without error.
     */
    public TopicComment(int id, int topic_id, String content, String create_date, int from_uid, int to_uid, String from_image, String from_nick_name, String to_image, String to_nick_name, String status, int is_accept, int comment_type, String audio_length) {
        this.id = id;
        this.topic_id = topic_id;
        this.content = content;
        this.create_date = create_date;
        this.from_uid = from_uid;
        this.to_uid = to_uid;
        this.from_image = from_image;
        this.from_nick_name = from_nick_name;
        this.to_image = to_image;
        this.to_nick_name = to_nick_name;
        this.status = status;
        this.is_accept = is_accept;
        this.comment_type = comment_type;
        this.audio_length = audio_length;
    }
}
