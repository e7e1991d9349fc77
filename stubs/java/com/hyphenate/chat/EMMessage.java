package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's message (served only as an Android AAR with native code, which
 * does not load on the JVM): a message with its body.
 */
public class EMMessage {
    private final EMMessageBody body;

    private EMMessage(EMMessageBody body) {
        this.body = body;
    }

    /**
     * The receiver is not kept: nothing here reads it.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(new EMTextMessageBody(content));
    }

    public EMMessageBody getBody() {
        return body;
    }
}
