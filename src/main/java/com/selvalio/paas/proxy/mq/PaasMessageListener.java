/*
 * Adapts JMS delivery to JSON. Text messages are parsed and handed to onMessage(JSONObject), read
 * or parse failures go to onException(PaasMessageException), and non-text messages are dropped
 * without any call.
 */
package com.selvalio.paas.proxy.mq;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.json.JSONException;
import org.json.JSONHelper;
import org.json.JSONObject;

public abstract class PaasMessageListener implements MessageListener,ExceptionListener{
	
	@Override
	public void onMessage(Message message) {

		if (message instanceof TextMessage) {
			TextMessage txtMsg = (TextMessage) message;
			try {
				String msg = txtMsg.getText();
				// Read or parse failures are passed to onException.
				onMessage(JSONHelper.string2JSONObject(msg));
			} catch (JMSException e) {
				onException(e);
			} catch (JSONException e) {
				// The static type PaasMessageException selects the abstract overload directly, so
				// parse errors skip the wrapping below and carry no linked exception.
				onException(new PaasMessageException(e.getMessage()));
			}
		}
	}

	@Override
	public void onException(JMSException exception) {
		// 包装为PaasMessageException后交给子类处理
		PaasMessageException paasException = new PaasMessageException(exception.getMessage(), exception.getErrorCode());
		paasException.setLinkedException(exception);
		// This resolves to the abstract overload, not this method, so there is no recursion; the
		// original exception stays reachable as the linked exception.
		onException(paasException);
	}

	public abstract void onException(PaasMessageException exception) ;
	
	public abstract void onMessage(JSONObject msg);
	
}
