// Stand-in for the RongCloud message model: no IM server here, so no message is ever received.
package io.rong.imlib.model;

/**
 * Neither field is ever set, so both getters always return null.
 */
public class Message {

    private MessageContent content;
    private String senderUserId;

    public MessageContent getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }
}
