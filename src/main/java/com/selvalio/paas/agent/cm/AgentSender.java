package com.selvalio.paas.agent.cm;

/**
 * Sends through the current AgentHandler, whichever connection the heartbeat thread has made.
 */
public class AgentSender {

    private static AgentSender instance = new AgentSender();

    public static AgentSender getInstance() {
        return instance;
    }

    /**
     * False while no connection to a cm server is open.
     */
    public boolean send(PacketMessage packet) {
        AgentHandler handler = AgentHandler.getInstance();
        return handler != null && handler.send(packet);
    }
}
