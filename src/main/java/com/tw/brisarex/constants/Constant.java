/*
 * Holds the server base URL that requests post to; it is not final, so tests repoint it.
 */
package com.tw.brisarex.constants;

public class Constant {
    //发布服务器地址，可由系统属性brisarex.server设置，默认为本机
    public static String PUBLISH_SERVER = System.getProperty("brisarex.server", "http://127.0.0.1:8765/");
}
