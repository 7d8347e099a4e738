/*
 * An OkHttp Dns that uses the system lookup. When more than one address comes back and the first
 * is IPv6, it reverses the list so the last address is tried first.
 */
package com.data.http.data.http;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

public class AdapterDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) {
        try {
            final List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(hostname));
            if (inetAddresses.size() > 1 && inetAddresses.get(0) instanceof Inet6Address) {
                Collections.reverse(inetAddresses);
            }

            return inetAddresses;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any lookup failure, including an unknown host, returns an empty list instead of
        // throwing.
        return Collections.emptyList();
    }
}
