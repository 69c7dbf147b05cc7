/*
 * Holds one comic's data as strings, so it can be put into an Intent or Bundle. The fields cover
 * identity and display (id, title, pic_url, hot_pic, summary, author), update information
 * (newest_chapter_no, update_time, update_desc), sound_read, and reading progress (lastReadPoint,
 * lastReadTitle). Every field is a String, including values that look numeric such as the chapter
 * number, so callers parse them themselves. No field is initialized, so each getter returns null
 * until its setter runs.
 */
package com.tw.brisarex.been;

import java.io.Serializable;

public class ComicBeen implements Serializable{

    private String hot_pic;
    private String id;
    private String pic_url;
    private String title;
    private String update_desc;
    private String summary;
    private String sound_read;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Declared below its accessors; field order here has no effect on serialization or on the
     * getters.
     */
    private String author;
    private String newest_chapter_no;
    private String update_time;
    /**
     * lastReadPoint and lastReadTitle are plain fields like the rest: nothing in this class ties
     * them to the other fields or keeps them in step.
     */
    private String lastReadPoint;
    private String lastReadTitle;

    public String getNewest_chapter_no() {
        return newest_chapter_no;
    }

    public void setNewest_chapter_no(String newest_chapter_no) {
        this.newest_chapter_no = newest_chapter_no;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getLastReadTitle() {
        return lastReadTitle;
    }

    public void setLastReadTitle(String lastReadTitle) {
        this.lastReadTitle = lastReadTitle;
    }

    public String getLastReadPoint() {
        return lastReadPoint;
    }

    public void setLastReadPoint(String lastReadPoint) {
        this.lastReadPoint = lastReadPoint;
    }

    public String getHot_pic() {
        return hot_pic;
    }

    public void setHot_pic(String hot_pic) {
        this.hot_pic = hot_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSound_read() {
        return sound_read;
    }

    public void setSound_read(String sound_read) {
        this.sound_read = sound_read;
    }
}
