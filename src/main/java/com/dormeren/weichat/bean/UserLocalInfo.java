/*
 * Stores the logged-in user's local data (id, telephone, password, name, avatar image, token, log
 * time, several boolean flags and two SID strings) in one SharedPreferences file. Each getter
 * reads its own key on every call, and each setter writes that key straight away with apply.
 * Nothing is cached in the object, so every instance built from any Context sees the same stored
 * values. Calling clear wipes every key at once.
 */
package com.dormeren.weichat.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormeren.weichat.util.StringDate;

import java.util.Date;

public class UserLocalInfo {

    private SharedPreferences sharedPreferences;

    /**
     * These fields are never read or written here; getSID1, setSID1, getSID2 and setSID2 use the
     * preferences keys instead.
     */
    String SID1;
    String SID2;

    public UserLocalInfo(Context context) {
        // Every instance opens the same "userLoginFile" file, so values written through one
        // instance can be read through another.
        sharedPreferences = context.getSharedPreferences("userLoginFile", Context.MODE_MULTI_PROCESS);
    }

    public void clear() {
        // After this, every getter returns its default: 0 for userId, "" for the strings, false
        // for the flags and null for getLogTimer.
        sharedPreferences.edit().clear().apply();
    }

    public Long getUserId() {
        // Returns 0 when no id has been stored, so 0 is the "no user" value callers can test.
        return sharedPreferences.getLong("userId", 0L);
    }

    public void setUserId(Long userId) {
        // The Long is unboxed for putLong, so passing null throws a NullPointerException before
        // anything is written.
        sharedPreferences.edit().putLong("userId", userId).apply();
    }

    public String getTelephone() {
        return sharedPreferences.getString("telephone", "");
    }

    public void setTelephone(String telephone) {
        sharedPreferences.edit().putString("telephone", telephone).apply();
    }

    public String getPassword() {
        return sharedPreferences.getString("password", "");
    }

    public void setPassword(String password) {
        sharedPreferences.edit().putString("password", password).apply();
    }

    public String getName() {
        return sharedPreferences.getString("name", "");
    }

    public void setName(String name) {
        sharedPreferences.edit().putString("name", name).apply();
    }

    public String getAvaterImg() {
        return sharedPreferences.getString("avaterImg", "");
    }

    public void setAvaterImg(String avaterImg) {
        sharedPreferences.edit().putString("avaterImg", avaterImg).apply();
    }

    public String getToken() {
        return sharedPreferences.getString("token", "");
    }

    public void setToken(String timer) {
        sharedPreferences.edit().putString("token", timer).apply();
    }

    public Date getLogTimer() {
        try {
            // When logTimer was never stored, the empty string is passed to the parser; any
            // exception it throws turns into a null return instead of reaching the caller.
            return StringDate.strToDateLong(sharedPreferences.getString("logTimer", ""));
        } catch (Exception e) {
            return null;
        }
    }

    public void setLogTimer(Date timer) {
        // The date is stored as text from dateToStrLong, and getLogTimer reads it back with
        // strToDateLong.
        sharedPreferences.edit().putString("logTimer", StringDate.dateToStrLong(timer)).apply();
    }

    public boolean isStart() {
        return sharedPreferences.getBoolean("start", false);
    }

    public void setStart(boolean start) {
        sharedPreferences.edit().putBoolean("start", start).apply();
    }

    public boolean isStatus() {
        return sharedPreferences.getBoolean("status", false);
    }

    public void setStatus(boolean status) {
        sharedPreferences.edit().putBoolean("status", status).apply();
    }

    public boolean isSettingPW() {
        return sharedPreferences.getBoolean("settingPW", false);
    }

    public void setSettingPW(boolean start) {
        sharedPreferences.edit().putBoolean("settingPW", start).apply();
    }

    public boolean isSettingPPW() {
        return sharedPreferences.getBoolean("settingPPW", false);
    }

    public void setSettingPPW(boolean start) {
        sharedPreferences.edit().putBoolean("settingPPW", start).apply();
    }

    public String getSID1() {
        return sharedPreferences.getString("SID1", "");
    }

    public void setSID1(String name) {
        sharedPreferences.edit().putString("SID1", name).apply();
    }

    public String getSID2() {
        return sharedPreferences.getString("SID2", "");
    }

    public void setSID2(String name) {
        sharedPreferences.edit().putString("SID2", name).apply();
    }
}
