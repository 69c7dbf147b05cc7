package com.tw.brisarex.constants;

public class Constant {
    /** The publish server's address: the system property "brisarex.server", by default the stand-in server on this machine. */
    public static String PUBLISH_SERVER = System.getProperty("brisarex.server", "http://127.0.0.1:8765/");
}
