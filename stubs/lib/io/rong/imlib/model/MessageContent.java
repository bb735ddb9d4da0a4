// Stand-in for the RongCloud message content model: what a received message carries.
package io.rong.imlib.model;

import org.json.JSONObject;

/**
 * Neither field is ever set, so both getters always return null.
 */
public abstract class MessageContent {

    private UserInfo userInfo;
    private JSONObject jsonMentionInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public JSONObject getJsonMentionInfo() {
        return jsonMentionInfo;
    }
}
