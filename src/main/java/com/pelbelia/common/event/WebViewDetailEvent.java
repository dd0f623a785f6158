package com.pelbelia.common.event;

/**
 * Asks the main screen to open a web page.
 */
public class WebViewDetailEvent {

    private final String url;

    public WebViewDetailEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
