package com.telnodex.colorelax.model;

/**
 * Plain server answer: a code (CODE_OK on success) and a message to show the user.
 */
public class BaseBean {
    /**
     * Any other code is a failure, and PublishImage then shows message.
     */
    public static final int CODE_OK = 200;

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
