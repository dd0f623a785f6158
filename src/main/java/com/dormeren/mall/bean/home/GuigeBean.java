package com.dormeren.mall.bean.home;

/**
 * One chosen specification value. A list of these, one per group in group order, serializes the
 * same way as a SKU's specificationValues.
 */
public class GuigeBean {

    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
