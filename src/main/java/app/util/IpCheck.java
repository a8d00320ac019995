/*
 * Tells an IP address literal from a host name: dotted IPv4 digits, or an IPv6 form with a colon.
 */
package app.util;

public final class IpCheck {
    public static boolean isIpAddress(String host) {
        return host.matches("[0-9.]+") || host.matches("[0-9a-fA-F]*:[0-9a-fA-F:.]*");
    }
}
