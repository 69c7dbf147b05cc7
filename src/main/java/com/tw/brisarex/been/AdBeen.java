/*
 * Holds two lists of Ad entries, chapter and catalog. Both lists start out empty, so their getters
 * return a list instead of null until a setter replaces it. Each Ad is a set of plain string
 * fields with a getter and setter for each.
 */
package com.tw.brisarex.been;

import java.util.ArrayList;

public class AdBeen {

    ArrayList<Ad> chapter = new ArrayList<Ad>();
    ArrayList<Ad> catalog = new ArrayList<Ad>();

    public ArrayList<Ad> getChapter() {
        return chapter;
    }

    public void setChapter(ArrayList<Ad> chapter) {
        this.chapter = chapter;
    }

    public ArrayList<Ad> getCatalog() {
        return catalog;
    }

    public void setCatalog(ArrayList<Ad> catalog) {
        this.catalog = catalog;
    }

    /**
     * Ad is an inner class rather than a static nested one, so every Ad must be created through an
     * enclosing AdBeen instance, as in outer.new Ad().
     */
    public class Ad {

        private String ad_type;
        private String img;
        private String text;
        private String url;
        private String forward_type;

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getForward_type() {
            return forward_type;
        }

        public void setForward_type(String forward_type) {
            this.forward_type = forward_type;
        }
    }
}
