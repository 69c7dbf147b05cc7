/*
 * Holds a user's name and token. Being Serializable, it can be saved or passed in an Intent whole,
 * and ComicApplication keeps the current one in a static field.
 */
package com.tw.brisarex.been;

import java.io.Serializable;

public class UserBeen implements Serializable {
    private String username;
    private String token;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
