/*
 * Gson model of a district entry holding a numeric id and a name, with setters for building one in
 * code and a toString for logging.
 */
package com.norravo.krushik.entity.npk;

import com.google.gson.annotations.SerializedName;

public class DistItem {

    /**
     * A missing DIST_ID leaves 0, which looks the same as an id that was sent as 0.
     */
    @SerializedName("DIST_ID")
    private int distId;

    @SerializedName("DIST_NAME")
    private String distName;

    public void setDistId(int distId) {
        this.distId = distId;
    }

    public int getDistId() {
        return distId;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getDistName() {
        return distName;
    }

    @Override
    public String toString() {
        return
                "DistItem{" +
                        "dISTID=" + distId +
                        ", dISTNAME='" + distName + '\'' +
                        '}';
    }
}
