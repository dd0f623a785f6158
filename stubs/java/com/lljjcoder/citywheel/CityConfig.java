// Stand-in for CityPicker (com.lljjcoder), which no registry here serves: how the city picker looks (title, wheel looping, confirm colour).
package com.lljjcoder.citywheel;

public class CityConfig {

    /** Which levels the picker shows; the app only uses all three. */
    public enum WheelType {
        PRO_CITY_DIS
    }

    private final String title;
    private final boolean provinceCyclic;
    private final boolean cityCyclic;
    private final boolean districtCyclic;
    private final String confirmTextColor;

    private CityConfig(Builder builder) {
        title = builder.title;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
        confirmTextColor = builder.confirmTextColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public static class Builder {
        private String title = "";
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private String confirmTextColor = "#000000";

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Accepted and not used: Android's NumberPicker always shows three rows. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /** The only type is province, city and district, which the picker always shows. */
        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        /** A colour string such as "#000000". */
        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
