/*
 * Holds static shared values and a helper that turns a parameter map into JSON and passes it
 * through Encryption.encrypt.
 */
package com.brarivio.http;

import android.content.Intent;

import com.google.gson.Gson;

import java.util.SortedMap;

public class GlobalParams {
    /**
     * 全局变量
     */
    static String title = "图片上传中";

    private static Intent mIntent;


    /**
     * Puts the encrypted result into body under "data"; if serialising or encrypting throws, the
     * exception is printed and swallowed, and body gets no new data entry.
     */
    public static void encrypt(SortedMap<String, Object> params, SortedMap<String, Object> body) {/* 加密参数 */
        try {
            body.put("data", Encryption.encrypt(new Gson().toJson(params)));
            System.out.println("----------------------------------ture");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
