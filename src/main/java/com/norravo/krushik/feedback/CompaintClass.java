package com.norravo.krushik.feedback;

/**
 * One question the user sent, with the reply to it and its date.
 */
public class CompaintClass {
    private String id;
    private String title;
    private String reply;
    private String date;

    public CompaintClass(String id, String title, String reply, String date) {
        this.id = id;
        this.title = title;
        this.reply = reply;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReply() {
        return reply;
    }

    public String getDate() {
        return date;
    }
}
