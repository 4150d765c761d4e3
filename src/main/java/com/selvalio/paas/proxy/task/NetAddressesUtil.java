package com.selvalio.paas.proxy.task;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 本机IP地址工具类，用于判断任务是否由本机执行
 */
public class NetAddressesUtil {

    private static Logger logger = LoggerFactory.getLogger(NetAddressesUtil.class);

    private static final String IP_REG_EXP = "((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])";

    /**
     * True when the text is a comma-separated list of IPv4 addresses (spaces around them allowed);
     * blank text lists none and passes.
     */
    public static boolean isIpArray(String ips) {
        if (ips.trim().isEmpty()) {
            return true;
        }
        for (String ip : ips.split(",")) {
            if (!ip.trim().matches(IP_REG_EXP)) {
                return false;
            }
        }
        return true;
    }

    /**
     * This host's IPv4 addresses on every interface that is up, loopback addresses last.
     */
    public static List<String> getAllNetAddresses() {
        List<String> ips = new ArrayList<String>();
        List<String> loopbacks = new ArrayList<String>();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        (address.isLoopbackAddress() ? loopbacks : ips).add(address.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            logger.error("error when list net addresses", e);
        }
        ips.addAll(loopbacks);
        return ips;
    }

    /**
     * The first of the wanted addresses that is a local one, or null if none is.
     */
    public static String containNetAddress(List<String> localIps, List<String> wantedIps) {
        for (String ip : wantedIps) {
            if (localIps.contains(ip)) {
                return ip;
            }
        }
        return null;
    }
}
