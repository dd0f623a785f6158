package com.pelbelia.common.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The live side's app config (the first element of the config reply's info).
 */
public class ConfigBean {

    private String beautyKey;
    /** The beauty filter's default values, a JSON array of numbers such as "[60,40,0,...]". */
    private String beautyMeiyan;
    private String votesName;
    private String coinName;
    private List<LevelBean> level;

    public String getBeautyKey() {
        return beautyKey;
    }

    public void setBeautyKey(String beautyKey) {
        this.beautyKey = beautyKey;
    }

    public void setBeautyMeiyan(String beautyMeiyan) {
        this.beautyMeiyan = beautyMeiyan;
    }

    public String getVotesName() {
        return votesName;
    }

    public void setVotesName(String votesName) {
        this.votesName = votesName;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public void setLevel(List<LevelBean> level) {
        this.level = level;
    }

    /**
     * Reads beautyMeiyan. A missing or malformed value gives an empty array.
     */
    public MeiyanConfig parseMeiyanConfig() {
        int[] data = new int[0];
        if (beautyMeiyan != null && !beautyMeiyan.trim().isEmpty()) {
            try {
                List<Integer> values = JSON.parseArray(beautyMeiyan, Integer.class);
                data = new int[values.size()];
                for (int i = 0; i < data.length; i++) {
                    Integer value = values.get(i);
                    data[i] = value == null ? 0 : value;
                }
            } catch (RuntimeException e) {
                data = new int[0];
            }
        }
        return new MeiyanConfig(data);
    }

    /**
     * The beauty filter's default values, in the order the config lists them.
     */
    public static class MeiyanConfig {

        private final int[] dataArray;

        MeiyanConfig(int[] dataArray) {
            this.dataArray = dataArray;
        }

        public int[] getDataArray() {
            return dataArray;
        }
    }
}
