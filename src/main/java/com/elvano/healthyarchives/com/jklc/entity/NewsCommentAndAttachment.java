/*
 * Pairs one NewsComment with one NewsCommentAttachment so both travel as a single object; either
 * side may be null, and toString then prints null for it.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class NewsCommentAndAttachment {
    private NewsComment comment;
    private NewsCommentAttachment attachment;

    @Override
    public String toString() {
        return "NewsCommentAndAttachment{" +
                "comment=" + comment +
                ", attachment=" + attachment +
                '}';
    }

    /**
     * Stores both references as given, without copying, so changes to the passed objects show
     * through the getters.
     */
    public NewsCommentAndAttachment(NewsComment comment, NewsCommentAttachment attachment) {
        this.comment = comment;
        this.attachment = attachment;
    }

    public NewsCommentAndAttachment() {
    }

    public NewsComment getComment() {
        return comment;
    }

    public void setComment(NewsComment comment) {
        this.comment = comment;
    }

    public NewsCommentAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(NewsCommentAttachment attachment) {
        this.attachment = attachment;
    }
}
