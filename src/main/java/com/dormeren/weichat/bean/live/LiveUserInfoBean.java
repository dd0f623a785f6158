/*
 * Carries a status number and one profile, with no message field. The profile holds an anchor
 * flag, a name, a photo, follow and fan counts, a total and three level objects. All three levels
 * share the LevelConfig type declared beside DataBean rather than inside it. The counts are long
 * and start at 0, while data and each level start null until set.
 */
package com.dormeren.weichat.bean.live;

/**
 * Reply to the live profile of the signed-in user: anchor or viewer, follows, fans, fortune and anchor levels.
 */
public class LiveUserInfoBean {

    private int code;
    /**
     * Null until set; every profile field is reached through it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Starts false, so a profile whose flag was never set reads as not an anchor.
         */
        private boolean isAnchor;
        private String username;
        private String photo;
        /**
         * Counts are long rather than int, so values past int's range of about 2.1 billion still
         * fit.
         */
        private long follow;
        private long fans;
        private long totalNumber;
        private LevelConfig fortuneLevelConfig;
        private LevelConfig anchorLevelConfig;
        /**
         * Held apart from anchorLevelConfig, so the current and next anchor levels are two
         * objects, and either may be null.
         */
        private LevelConfig nextAnchorLevelConfig;

        /**
         * Because the field itself begins with is, JavaBeans naming makes this getter and
         * setIsAnchor expose a property named isAnchor, matching the field.
         */
        public boolean isIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(boolean isAnchor) {
            this.isAnchor = isAnchor;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public long getFollow() {
            return follow;
        }

        public void setFollow(long follow) {
            this.follow = follow;
        }

        public long getFans() {
            return fans;
        }

        public void setFans(long fans) {
            this.fans = fans;
        }

        public long getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(long totalNumber) {
            this.totalNumber = totalNumber;
        }

        public LevelConfig getFortuneLevelConfig() {
            return fortuneLevelConfig;
        }

        public void setFortuneLevelConfig(LevelConfig fortuneLevelConfig) {
            this.fortuneLevelConfig = fortuneLevelConfig;
        }

        public LevelConfig getAnchorLevelConfig() {
            return anchorLevelConfig;
        }

        public void setAnchorLevelConfig(LevelConfig anchorLevelConfig) {
            this.anchorLevelConfig = anchorLevelConfig;
        }

        public LevelConfig getNextAnchorLevelConfig() {
            return nextAnchorLevelConfig;
        }

        public void setNextAnchorLevelConfig(LevelConfig nextAnchorLevelConfig) {
            this.nextAnchorLevelConfig = nextAnchorLevelConfig;
        }
    }

    /**
     * A level: its number, name, icons and the gift beans needed to pass it.
     */
    public static class LevelConfig {

        /**
         * Level number as an int, so a level never set reads 0.
         */
        private int level;
        private String name;
        private String icon;
        private String iconBig;
        /**
         * A long like the counts above, so a limit past int's range still fits; it starts at 0
         * until set.
         */
        private long upperLimit;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconBig() {
            return iconBig;
        }

        public void setIconBig(String iconBig) {
            this.iconBig = iconBig;
        }

        public long getUpperLimit() {
            return upperLimit;
        }

        public void setUpperLimit(long upperLimit) {
            this.upperLimit = upperLimit;
        }
    }
}
