/*
 * JMS exception with a reason and an optional error code, passed to PaasMessageListener
 * subclasses.
 */
package com.selvalio.paas.proxy.mq;

import javax.jms.JMSException;

public class PaasMessageException extends JMSException  {

	private static final long serialVersionUID = 4676943064507651454L;

	public PaasMessageException(String reason) {
		super(reason);
	}

	public PaasMessageException(String reason, String errorCode) {
		super(reason, errorCode);
	}
	
	
}
