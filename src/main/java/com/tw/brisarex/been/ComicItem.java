/*
 * Extends ComicBeen with the comic's chapters, each chapter holding its number and title as
 * strings. Chapter is Serializable, so chapters can go through Java serialization together with
 * the item. The chapter list is stored and returned as given, without copying.
 */
package com.tw.brisarex.been;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 漫画详情：漫画及其章节
 */
public class ComicItem extends ComicBeen {
    private List<Chapter> chapters;

    public List<Chapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public static class Chapter implements Serializable {
        private String chapter_no;
        private String title;

        public String getChapter_no() {
            return chapter_no;
        }

        public void setChapter_no(String chapter_no) {
            this.chapter_no = chapter_no;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
