package com.selvalio.paas.proxy.notification.util;

/**
 * PaasNotificationException
 * 
 */
public class PaasNotificationException extends Exception {
    private static final long serialVersionUID = 1L;
	
	private Throwable cause;

	public PaasNotificationException() {}

	public PaasNotificationException(String msg, Throwable cause) {
		super(msg, cause);
		this.cause = cause;
	}

	public PaasNotificationException(String msg) {
		super(msg);
	}

	public PaasNotificationException(Throwable cause) {
		super(cause);
		this.cause = cause;
	}

	/**
	 * This returns the field set by the constructors, so the no-arg and message-only forms report
	 * a null cause even after initCause.
	 */
	@Override
	public Throwable getCause() {
		return cause;
	}

}
