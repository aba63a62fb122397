/*
 * Stand-in for com.telnodex.zylib.ZYParamOnline, the maker's online-parameter service, which no
 * registry serves. Instead of fetching the parameters online it reads them from a JSON object of
 * string values in the file named by the system property "zy.params".
 */
package com.telnodex.zylib;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The online parameters: loaded by initParam, read by name with getParamOf.
 */
public class ZYParamOnline {
    /** System property naming the JSON file of the parameters. */
    private static final String PROPERTY = "zy.params";

    private static final ZYParamOnline INSTANCE = new ZYParamOnline();
    private volatile Map<String, String> params = Collections.emptyMap();

    public static ZYParamOnline getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the parameters and answers at once: paramCallBack with them, or paramErrorCallback
     * (parameters then empty) when the setting or the file is missing or the file is no JSON object.
     */
    public void initParam(ZYParamCall call) {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            params = Collections.emptyMap();
            call.paramErrorCallback("no parameter file: system property " + PROPERTY + " is not set");
            return;
        }
        Map<String, String> loaded;
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            loaded = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            params = Collections.emptyMap();
            call.paramErrorCallback("cannot read parameters from " + path + ": " + e);
            return;
        }
        if (loaded == null) {
            params = Collections.emptyMap();
            call.paramErrorCallback("no parameters in " + path);
            return;
        }
        params = Collections.unmodifiableMap(new HashMap<>(loaded));
        call.paramCallBack(params);
    }

    /** The loaded value of a parameter, "" when it is absent. */
    public String getParamOf(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }
}
