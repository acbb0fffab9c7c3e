// Stand-in for the Baidu ad SDK (ad service, not rebuilt): the requested ad size.
package com.baidu.mobad.feeds;

public class RequestParameters {
    private final int width;
    private final int height;

    public RequestParameters(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
