/*
 * Holds one banner's image, forward target and forward type as strings, with a getter and setter
 * for each. toString joins the three values into one line and prints null fields as "null".
 */
package com.tw.brisarex.been;

public class BannerBeen {
    private String banner_img;
    private String banner_forward;
    private String forward_type;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getBanner_forward() {
        return banner_forward;
    }

    public void setBanner_forward(String banner_forward) {
        this.banner_forward = banner_forward;
    }

    public String getForward_type() {
        return forward_type;
    }

    public void setForward_type(String forward_type) {
        this.forward_type = forward_type;
    }

    @Override
    public String toString() {
        return "BannerBeen{banner_img=" + banner_img + ", banner_forward=" + banner_forward + ", forward_type=" + forward_type + "}";
    }
}
