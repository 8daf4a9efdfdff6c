/*
 * Finds a local IPv4 address by walking the network interfaces and each one's addresses in
 * enumeration order; the context argument is never read.
 */
package com.belnevo.haohuo.belnevo.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetWorkUtils {
    /**
     * The device's first non-loopback IPv4 address, or "" when it has none.
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Loopback and IPv6 addresses are passed over, and the first match returns
                    // from both loops.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing is logged and falls through to the empty result.
            L.e("getIPAddress " + e);
        }
        return "";
    }
}
