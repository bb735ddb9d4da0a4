package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 评论附件
 */
public class NewsCommentAttachment {
}
