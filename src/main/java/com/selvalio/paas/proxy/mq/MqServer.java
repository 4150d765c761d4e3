package com.selvalio.paas.proxy.mq;

import java.io.Serializable;

/**
 * 描述：MQ实体类
 *
 */
public class MqServer implements Serializable {

    /**
     * mq的地址值
     * 变量说明:ip:port,eg:tcp://10.1.8.8:61616
     */
    private String url;

    /**
     * mq的目标类型，值详见DestinationType类
     * 变量说明:DestinationType.QUEUE或DestinationType.TOPIC
     */

    private int destinationType;

    /**
     * mq对应的操作权限
     */

    private String opType;

    /**
     * @param url
     * @param destinationType
     */
    public MqServer(String url, int destinationType) {
        // opType is not set here and stays null until setOpType is called.
        super();
        this.url = url;
        this.destinationType = destinationType;
    }

    /**
     * @return 变量 url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param 对
     *            url 进行初始化
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return 变量 destinationType
     */
    public int getDestinationType() {
        return destinationType;
    }

    /**
     * @param 对
     *            destinationType 进行初始化
     */
    public void setDestinationType(int destinationType) {
        // Expected to be DestinationType.QUEUE or DestinationType.TOPIC; no check is made here.
        this.destinationType = destinationType;
    }

    /**
     * @return 变量 opType
     */
    public String getOpType() {
        return opType;
    }

    /**
     * @param 对
     *            opType 进行初始化
     */
    public void setOpType(String opType) {
        this.opType = opType;
    }

}
