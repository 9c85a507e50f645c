package com.norravo.krushik.video.model;

/**
 * One video row of the Room table `Video` (room/db): the row id, the server's document id, the
 * video's link and the company it belongs to. VideoDao_Impl binds and reads these four values.
 */
public class Video {

    private int id;

    private int docId;

    private String link;

    private String companyName;

    public Video(int id, int docId, String link, String companyName) {
        this.id = id;
        this.docId = docId;
        this.link = link;
        this.companyName = companyName;
    }

    public int getId() {
        return id;
    }

    public int getDocId() {
        return docId;
    }

    public String getLink() {
        return link;
    }

    public String getCompanyName() {
        return companyName;
    }
}
