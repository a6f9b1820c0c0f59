/*
 * Stand-in for the bokecc (CC video) player SDK's DRMServer, which no registry serves: the local
 * server the SDK's player reads encrypted streams through. It holds a free loopback port for the
 * player; the stand-in player decodes nothing, so no stream ever passes through it.
 */
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class DRMServer {
    private ServerSocket serverSocket;

    /**
     * Binds a free loopback port; a second call keeps the first one.
     */
    public void start() {
        if (serverSocket != null) {
            return;
        }
        try {
            serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("DRM server could not bind a port", e);
        }
    }

    /**
     * The bound port, or 0 before start().
     */
    public int getPort() {
        return serverSocket == null ? 0 : serverSocket.getLocalPort();
    }

    /**
     * Readies the server for the next stream; no stream state is kept.
     */
    public void reset() {
    }

    /**
     * Closes the stream being served; none is ever open.
     */
    public void disconnectCurrentStream() {
    }
}
