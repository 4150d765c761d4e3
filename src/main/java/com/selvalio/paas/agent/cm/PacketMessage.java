package com.selvalio.paas.agent.cm;

import java.nio.charset.StandardCharsets;

/**
 * One frame to or from the cm server: a 4-byte length that counts itself, commandId,
 * privateValue (the task id a reply answers, 0 for none), then the body, JSON text in UTF-8.
 */
public class PacketMessage {

    private int commandId;

    private int privateValue;

    private String msgBody = "";

    public PacketMessage() {
    }

    /**
     * Reads a whole frame, its length included.
     */
    public PacketMessage(byte[] frame) {
        commandId = DataChangeUtils.changeByteToInt(frame, 4);
        privateValue = DataChangeUtils.changeByteToInt(frame, 8);
        msgBody = new String(frame, 12, frame.length - 12, StandardCharsets.UTF_8);
    }

    public int getCommandId() {
        return commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public int getPrivateValue() {
        return privateValue;
    }

    public void setPrivateValue(int privateValue) {
        this.privateValue = privateValue;
    }

    public String getMsgBody() {
        return msgBody == null ? "" : msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    /**
     * The whole frame built from the current fields.
     */
    public byte[] getByteArray() {
        byte[] body = getMsgBody().getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[12 + body.length];
        System.arraycopy(DataChangeUtils.changeIntToByte(frame.length), 0, frame, 0, 4);
        System.arraycopy(DataChangeUtils.changeIntToByte(commandId), 0, frame, 4, 4);
        System.arraycopy(DataChangeUtils.changeIntToByte(privateValue), 0, frame, 8, 4);
        System.arraycopy(body, 0, frame, 12, body.length);
        return frame;
    }

    @Override
    public String toString() {
        return "PacketMessage[commandId=" + commandId + ", privateValue=" + privateValue + ", msgBody=" + getMsgBody() + "]";
    }
}
