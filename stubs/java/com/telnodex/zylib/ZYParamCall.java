/*
 * Stand-in for com.telnodex.zylib.ZYParamCall of the maker's online-parameter library, which no
 * registry serves.
 */
package com.telnodex.zylib;

import java.util.Map;

/**
 * Answer of ZYParamOnline.initParam: the parameters, or why they could not be had.
 */
public interface ZYParamCall {
    void paramCallBack(Map<String, String> paramDict);

    void paramErrorCallback(String s);
}
