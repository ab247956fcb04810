/*
 * Classifies why a host could not be reached for a SOAP connection. discoverSOAPCntError tries a
 * reachability probe first, then a name lookup. It returns an alive, not-responding or unreachable
 * result for the first test that passes. Each call repeats the lookups and replaces the stored
 * result.
 */
package com.emc.navisphere.service.svccommon.utils.connection;

import com.emc.navisphere.logging.JNfxLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class SOAPCntErrorManger {

    private SOAPCntResult _cntError = null;

    private String _hostName = "";

    public SOAPCntErrorManger(String hostName) {
        _hostName = hostName;
    }

    public SOAPCntResult discoverSOAPCntError() {

        // Reachability is tested first because a host that answers has also resolved. A failed
        // probe then separates a known name from an unknown one.
        if (isPingable()) {

            _cntError = new SOAPCntHostAlive();

        } else if (isNameResovable()) {

            _cntError = new SOAPCntHostNotResponding();

        } else {

            _cntError = new SOAPCntHostUnreachable();

        }

        return _cntError;
    }

    public boolean isPingable() {

        InetAddress inetAddress = null;

        boolean pingable = false;

        try {

            inetAddress = InetAddress.getByName(_hostName);

            // Waits up to 3000 ms. Lookup and I/O failures are logged and leave the answer false.
            pingable = inetAddress.isReachable(3000);

        } catch (UnknownHostException e) {

            JNfxLog.WARNING("Unable to look up host: " + _hostName,
                    "SOAPCntErrorManger.isPingable()");

        } catch (IOException e) {

            JNfxLog.WARNING("Unable to reach host: " + _hostName,
                    "SOAPCntErrorManger.isPingable()");

        }

        return pingable;
    }

    public boolean isNameResovable() {

        boolean nameResolvable = false;

        InetAddress inetAddress = null;

        byte[] bytes = null;

        try {

            // A well-formed IP literal is accepted without a lookup, so it always counts as
            // resolvable.
            inetAddress = InetAddress.getByName(_hostName);

            bytes = inetAddress.getAddress();

            if ((null != bytes) && (bytes.length != 0)) {

                nameResolvable = true;

            }

        } catch (UnknownHostException ex) {

            JNfxLog.WARNING("Unable to look up host: " + _hostName,
                    "SOAPCntErrorManger.isNameResovable()");

        } catch (Exception ge) {

            JNfxLog.WARNING("Exception" + ge.getMessage(),
                    "SOAPCntErrorManger.isNameResovable()");

        }

        return nameResolvable;
    }
}
