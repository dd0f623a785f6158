/*
 * Holds counts and their text forms: fan, audience, online and two numbered counts, plus a message
 * and a code. All numbers are boxed Long, so a field that was never set reads as null, and
 * unboxing it throws a NullPointerException. audience, count10000 and count10001 each have a
 * separate String partner. The setters never keep a number and its partner in step.
 */
package com.dormeren.weichat.bean.live;

public class OutRoomBean {

    private String msg;
    private Long fan;
    private Long audience;
    private Long code;
    private Long count10001;
    private String audienceStr;
    private Long count10000;
    private Long online;
    private String count10001Str;
    private String count10000Str;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Long getFan() {
        return fan;
    }

    public void setFan(Long fan) {
        this.fan = fan;
    }

    public Long getAudience() {
        return audience;
    }

    public void setAudience(Long audience) {
        this.audience = audience;
    }

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public Long getCount10001() {
        return count10001;
    }

    public void setCount10001(Long count10001) {
        this.count10001 = count10001;
    }

    public String getAudienceStr() {
        return audienceStr;
    }

    public void setAudienceStr(String audienceStr) {
        this.audienceStr = audienceStr;
    }

    public Long getCount10000() {
        return count10000;
    }

    public void setCount10000(Long count10000) {
        this.count10000 = count10000;
    }

    public Long getOnline() {
        return online;
    }

    public void setOnline(Long online) {
        this.online = online;
    }

    public String getCount10001Str() {
        return count10001Str;
    }

    public void setCount10001Str(String count10001Str) {
        this.count10001Str = count10001Str;
    }

    public String getCount10000Str() {
        return count10000Str;
    }

    public void setCount10000Str(String count10000Str) {
        this.count10000Str = count10000Str;
    }
}
