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
	 * The cause given to a constructor or, for the no-arg and message-only forms, the one added
	 * later through initCause.
	 */
	@Override
	public Throwable getCause() {
		return super.getCause();
	}

}
