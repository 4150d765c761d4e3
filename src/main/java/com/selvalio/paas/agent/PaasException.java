package com.selvalio.paas.agent;

/**
 * 技术能力HTTP异常
 * 
 * 
 */

public class PaasException extends Exception {
	private static final long serialVersionUID = 1L;
	/**
	 * Cause is kept here as well as in the superclass.
	 */
	private Throwable cause;

	/**
	 * Constructor
	 * 
	 */
	public PaasException() {
	}

	/**
     * Constructs a new <code>PaasException</code> with the specified detail message and cause.  
	 * 
	 * @param message
	 * 			String specified detail message
	 * @param cause
	 * 			Nested exception
	 */
	public PaasException(String message, Throwable cause) {
		super(message, cause);
		this.cause = cause;
	}

	/**
	 * Constructs a new <code>PaasException</code> with the specified detail message
	 * @param message
	 * 				String specified detail message
	 */
	public PaasException(String message) {
		super(message);
	}

	/**
	 * Constructs a new <code>PaasException</code> with the cause.
	 * 
	 * @param cause
	 * 			Nested exception
	 */
	public PaasException(Throwable cause) {
		super(cause);
		this.cause = cause;
	}
	
	/**
	 * Returns the caught nested cause exception
	 */
	public Throwable getCause() {
		// Returns this field, not the superclass cause, so a cause added later through initCause
		// is not returned; constructors without a cause give null.
		return cause;
	}
}
