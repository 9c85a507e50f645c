/*
 * Declares batch insertion of Video rows and lookup of videos by exact link.
 */
package com.norravo.krushik.room.db.dao;

import com.norravo.krushik.video.model.Video;

import java.util.List;

public interface VideoDao {

    void insertAll(List<Video> videos);

    List<Video> getVideosByLink(String link);
}
