/*
 * Reads an asset text file and returns its lines joined with no line breaks; an IOException is
 * printed and whatever was read so far, possibly nothing, is returned.
 */
package com.dormeren.weichat.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String file) {

        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        // try-with-resources closes the reader, and with it the asset stream, on every path.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(file)))) {
            String st;
            while ((st = br.readLine()) != null) {
                sb.append(st);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
