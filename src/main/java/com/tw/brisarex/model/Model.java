/*
 * Class with no behaviour; its only member is a private log tag constant.
 */
package com.tw.brisarex.model;

/**
 * @desc Model层
 */
public class Model {

    private static final String TAG = "Model";

}
