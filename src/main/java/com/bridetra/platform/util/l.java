/*
 * App and network facts, read through b_2's context: version name, channel (the "channel"
 * setting of the manifest) and the device's IP address.
 */
package com.bridetra.platform.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bridetra.platform.b_2;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The three methods read their facts on demand through b_2's shared context, so each returns null
 * while b_2 has no context, and no value is cached between calls.
 */
public final class l {
    /**
     * The version name comes from the package info of the app's own package; a
     * NameNotFoundException for that package is turned into null rather than thrown.
     */
    public static String a() {
        Context context = b_2.c().d();
        try {
            return context == null ? null
                    : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String b() {
        Context context = b_2.c().d();
        try {
            // Bundle.getString gives null for a missing "channel" entry.
            return context == null ? null : context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The first IPv4 address that is not loopback, or null. */
    public static String c() {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, so
            // with several networks up, that order picks the result.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // Failing to list the interfaces gives the same null as finding no address.
            return null;
        }
        return null;
    }
}
