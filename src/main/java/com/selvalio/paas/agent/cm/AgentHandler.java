/*
 * Keeps one TCP connection to the cm and falls back to the configured slave address when the first
 * connect fails. The connection runs on its own thread, which first sends a 1001 registration
 * carrying the APPID. It then reads length-prefixed frames and hands each one to the BaseAction
 * that ActionMap holds for its command id. Other threads send by writing to the same stream. A
 * failed send, or the reader ending, closes the connection and clears the singleton, so the next
 * getInstance call builds and starts a new handler.
 */
package com.selvalio.paas.agent.cm;

import com.selvalio.paas.agent.PaasSysInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgentHandler extends Thread {

    private static Logger logger = LoggerFactory.getLogger(AgentHandler.class);

    private static AgentHandler instance = null;

    /**
     * True only once a socket to the master or the slave has connected; it is cleared when a send
     * fails or reading throws.
     */
    private boolean isRun = false;

    private Socket socket;

    private InputStream input = null;

    private OutputStream output = null;

    /**
     * Used only after the master connect fails; an empty IP or a port of 0 means no slave is
     * configured.
     */
    public static String slaveIP = "";

    public static int slavePort = 0;

    private HashMap<Integer, BaseAction> actionMap = ActionMap.getMap();

    public AgentHandler(String ip, int port) {
        try {
            socket = new Socket(ip, port);
            socket.setReuseAddress(true);
            socket.setKeepAlive(true);
            input = socket.getInputStream();
            output = socket.getOutputStream();
            isRun = true;
        } catch (IOException e) {
            logger.error("master cm IP:" + ip + ",port:" + port + "can not connected~! connect slave cm Now ~！");
            try {
                if ("".equals(slaveIP) || slavePort == 0) {
                    logger.error("CM Exception:You have not config slave cm information,so u can not connect cm ,please check your paas-agent-config.properties or connect to admin.");
                } else {
                    socket = new Socket(slaveIP, slavePort);
                    socket.setReuseAddress(true);
                    socket.setKeepAlive(true);
                    input = socket.getInputStream();
                    output = socket.getOutputStream();
                    isRun = true;
                }
            } catch (IOException e1) {
                logger.error("slave cm IP:" + slaveIP + ",port:" + slavePort + "can not connected~!Exception:" + e1.getMessage());
            }
        }
    }

    /**
     * The ip and port count only when no instance exists; a live or not-yet-closed handler comes
     * back as it is. A handler whose connects both failed is still started: its send returns
     * false, its read loop is skipped because isRun is false, and close then clears it.
     */
    public static synchronized AgentHandler getInstance(String ip, int port) {
        if (null == instance) {
            instance = new AgentHandler(ip, port);
            instance.start();
        }
        return instance;
    }

    public static AgentHandler getInstance() {
        return instance;
    }

    public boolean isRun() {
        return isRun;
    }

    public boolean send(PacketMessage packetMessage) {
        return send(packetMessage.getByteArray());
    }

    public boolean send(byte[] byteArray) {
        try {
            if (output == null) {
                return false;
            }
            output.write(byteArray);
            output.flush();
            return true;
        } catch (IOException e) {
            // Closing here also makes the reader's blocked read throw, so the handler thread ends
            // as well.
            isRun = false;
            close();
            return false;
        }
    }

    /**
     * Each frame starts with a 4-byte length that counts itself. A length of 20 is read as 4
     * header bytes, then 16 more into a 20-byte buffer. A length below 4 or above 163840 throws
     * and ends the connection.
     */
    protected void read() throws IOException {
        int commandLength = 4;
        int maxBufferLength = 160 * 1024;
        byte[] buf = new byte[4];
        int receiveLength = 0;
        int length = 0;
        boolean isGetCommandLength = true;
        while (isRun) {
            // Asks only for the bytes the current header or body still lacks, because read may
            // return fewer; -1 means the peer closed.
            length = input.read(buf, receiveLength, commandLength - receiveLength);
            if (length == -1) break;

            receiveLength += length;

            if (receiveLength < commandLength) {
                continue;
            }

            if (isGetCommandLength) {
                commandLength = DataChangeUtils.changeByteToInt(buf, 0);
                if (commandLength < 4 || commandLength > maxBufferLength) {
                    throw new IOException("invalid command length: " + commandLength);
                }
                buf = new byte[commandLength];
                // The header is written back so that PacketMessage receives the whole frame;
                // receiveLength stays at 4, so the body bytes land after it.
                System.arraycopy(DataChangeUtils.changeIntToByte(commandLength), 0, buf, 0, 4);
                isGetCommandLength = false;
                continue;
            }

            PacketMessage packetMessage = new PacketMessage(buf);

            try {
                BaseAction action = actionMap.get(packetMessage.getCommandId());
                if (null == action) {
                    throw new Exception("wrong commandId :" + packetMessage.getCommandId());
                }
                action.excute(packetMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reset so the next pass reads a fresh 4-byte header.
            buf = new byte[4];
            commandLength = 4;
            receiveLength = 0;
            isGetCommandLength = true;
        }
    }

    @Override
    public void run() {
        try {
            init();
            read();
        } catch (IOException e) {
            // End of stream returns normally and an IOException returns early; in both cases
            // finally closes the connection and frees the singleton.
            isRun = false;
            return;
        } finally {
            close();
        }
    }

    /**
     * A JSONException while adding APPID is only logged, and the 1001 packet is still sent without
     * it.
     */
    private void init() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("APPID", PaasSysInfo.getInstance().getAppId());
        } catch (JSONException e) {
            logger.error(e.getMessage());
        }
        PacketMessage packet = new PacketMessage();
        packet.setCommandId(1001);
        packet.setMsgBody(jObj.toString());

        send(packet);
    }

    public void close() {
        try {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            logger.error(e.getMessage());
        }
        // A handler closed late (its reader ending after a failed send) leaves a newer one alone.
        synchronized (AgentHandler.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public static void main(String[] args) {
        try {
            new Socket("10.249.67.9", 6001);
            System.out.println("=========================");
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
