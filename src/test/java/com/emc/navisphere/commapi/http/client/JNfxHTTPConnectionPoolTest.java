package com.emc.navisphere.commapi.http.client;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

import com.emc.navisphere.commapi.cimapi.CIMAPI;

/**
 * The connection pool is shared by the program's threads: a command-line request that ends
 * (unInitialize) closes the idle connections, not one another thread is still reading from.
 */
public class JNfxHTTPConnectionPoolTest {
    @Test
    public void unInitializeLeavesConnectionsInUseOpen() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            String port = String.valueOf(server.getLocalPort());
            CIMAPI.getInstance().addSecuredPortList(port, "0");
            JNfxHTTPConnectionPool pool = new JNfxHTTPConnectionPool();
            JNfxHTTPConnection busy = pool.getConnection("127.0.0.1", server.getLocalPort(), false, true, false);
            JNfxHTTPConnection idle = pool.getConnection("127.0.0.1", server.getLocalPort(), true, true, false);
            pool.releaseConnection(idle);
            pool.unInitialize();
            assertFalse(busy.getSocket().isClosed());
            assertTrue(idle.getSocket().isClosed());
        }
    }
}
