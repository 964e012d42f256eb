/*
 * Carries one message's id, title, content, time and read state, all Strings with getters and
 * setters.
 */
package com.valrora.gyl.bean;

public class NotificationBean {
    private String message_id;
    private String title;
    private String content;
    /**
     * Time stays as text; sorting by it compares characters, not moments.
     */
    private String message_time;
    /**
     * "0" unread, "1" read.
     */
    private String message_state;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    /**
     * Compare it with equals against "0" or "1"; an unset value gives null, which is neither.
     */
    public String getMessage_state() {
        return message_state;
    }

    public void setMessage_state(String message_state) {
        this.message_state = message_state;
    }
}
