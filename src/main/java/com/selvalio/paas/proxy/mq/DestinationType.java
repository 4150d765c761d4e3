/*
 * Integer codes for the two JMS destination kinds, as read from the MQ config.
 */
package com.selvalio.paas.proxy.mq;

public class DestinationType
{
    /**
     * 队列类型
     */
    public final static int QUEUE = 0;

    /**
     * 适用于topic
     */
    
    public final static int TOPIC = 1;
}
