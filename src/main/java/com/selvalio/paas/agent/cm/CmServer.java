package com.selvalio.paas.agent.cm;

/**
 * One cm server address from paas-agent-config.properties (cm_master, cm_slave).
 */
public class CmServer {

    private String ip;

    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
