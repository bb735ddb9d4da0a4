/*
 * Holds one comment on a news item: its text, attached file type and audio length, the news id it
 * belongs to, the publisher's id, name, logo path and nickname choice, and the creation time plus
 * delete and review status. Fields are protected, so subclasses and other classes in this package
 * can read and write them without the accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class NewsComment {
    protected int id; //评论id
    protected String context;//评论内容
    protected int file_type;//文件类型;1,视频;2,音频;3,图片;4,其他
    /**
     * Kept as text, so no unit or numeric range is enforced here, and nothing ties it to
     * file_type.
     */
    protected String audio_length;//音频长度
    /**
     * Links the comment to a News by that class's id; nothing here checks that such a News exists.
     */
    protected int news_id;//新闻id
    protected int is_nick_name;//是否使用昵称：1是 2否
    protected String publisher_name;//评论者名字
    protected int publisher_id;//评论者id
    /**
     * Stores a path string only; no image data is held or loaded by this class.
     */
    protected String publisher_logo;//评论者头像路径
    protected String create_time;//创建时间
    protected int delete_status;//删除状态（0 未删除   1 删除）
    protected int show_status;//审核状态（0未审核    1审核通过    2审核不通过   3撤下）

    @Override
    public String toString() {
        // Renders all twelve fields in declaration order, quoting only the string ones.
        return "NewsComment{" +
                "id=" + id +
                ", context='" + context + '\'' +
                ", file_type=" + file_type +
                ", audio_length='" + audio_length + '\'' +
                ", news_id=" + news_id +
                ", is_nick_name=" + is_nick_name +
                ", publisher_name='" + publisher_name + '\'' +
                ", publisher_id=" + publisher_id +
                ", publisher_logo='" + publisher_logo + '\'' +
                ", create_time='" + create_time + '\'' +
                ", delete_status=" + delete_status +
                ", show_status=" + show_status +
                '}';
    }

    /**
     * The second parameter is named content but is stored in the context field; the twelve
     * arguments otherwise run in field declaration order.
     */
    public NewsComment(int id, String content, int file_type, String audio_length, int news_id, int is_nick_name, String publisher_name, int publisher_id, String publisher_logo, String create_time, int delete_status, int show_status) {
        this.id = id;
        this.context = content;
        this.file_type = file_type;
        this.audio_length = audio_length;
        this.news_id = news_id;
        this.is_nick_name = is_nick_name;
        this.publisher_name = publisher_name;
        this.publisher_id = publisher_id;
        this.publisher_logo = publisher_logo;
        this.create_time = create_time;
        this.delete_status = delete_status;
        this.show_status = show_status;
    }

    /**
     * All ints start at 0 and all strings at null; for is_nick_name, 0 is neither of the listed
     * 1/2 values, so an empty comment has no nickname choice until one is set.
     */
    public NewsComment() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String content) {
        this.context = content;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public String getAudio_length() {
        return audio_length;
    }

    public void setAudio_length(String audio_length) {
        this.audio_length = audio_length;
    }

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public int getIs_nick_name() {
        return is_nick_name;
    }

    public void setIs_nick_name(int is_nick_name) {
        this.is_nick_name = is_nick_name;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public void setPublisher_name(String publisher_name) {
        this.publisher_name = publisher_name;
    }

    public int getPublisher_id() {
        return publisher_id;
    }

    public void setPublisher_id(int publisher_id) {
        this.publisher_id = publisher_id;
    }

    public String getPublisher_logo() {
        return publisher_logo;
    }

    public void setPublisher_logo(String publisher_logo) {
        this.publisher_logo = publisher_logo;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }
}
