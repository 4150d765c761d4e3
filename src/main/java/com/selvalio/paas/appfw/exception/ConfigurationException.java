package com.selvalio.paas.appfw.exception;

/**
 * A missing or wrong application configuration.
 */
public class ConfigurationException extends BaseException {

    private static final long serialVersionUID = 1L;

    public ConfigurationException(String msg) {
        super(msg);
    }

}
