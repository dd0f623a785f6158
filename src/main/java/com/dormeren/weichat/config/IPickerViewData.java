package com.dormeren.weichat.config;

/*
 * implements an <code>IPickerViewData</code> interface and override the <code>getPickerViewText</code> method
 * when using a JavaBean object as a data source
 * */
public interface IPickerViewData {

    /**
     * This method will be expected
     * When using a JavaBean object as a data object
     *
     * @return Data source
     */
    String getPickerViewText();
}
