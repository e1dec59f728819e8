// Stand-in for the Getui push SDK (not on Maven Central): a notification that arrived or was tapped.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {
    private final String taskId;
    private final String messageId;
    private final String content;

    public GTNotificationMessage(String taskId, String messageId, String content) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.content = content;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }
}
