// Stand-in for the RongCloud conversation model: the conversation types the screens name.
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only three of the library's conversation types.
     */
    public enum ConversationType {
        PRIVATE("private"),
        PUSH_SERVICE("push_service"),
        SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
