/*
 * Checked exception that carries a message and, optionally, the cause it wraps;
 * ConfigurationException builds on it.
 */
package com.selvalio.paas.appfw.exception;

/**
 * Base of the framework's checked exceptions.
 */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    public BaseException(String msg) {
        super(msg);
    }

    public BaseException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
