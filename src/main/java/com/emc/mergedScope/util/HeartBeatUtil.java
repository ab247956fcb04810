/*
 * Runs one background heartbeat per FileMergedChildScope. startHeartBeatOn creates a named Timer,
 * stores it in a static map keyed by the scope, and schedules a task that runs at once and then
 * every 120 seconds. Each run requests a fixed CGI page over HTTPS on port 443 of the scope's base
 * host and scans it for a version token. It reports GOOD to the scope if a version of at least 5
 * characters is found, and BAD otherwise. stopHeartBeatOn cancels the timer and removes the map
 * entry; FileMergedChildScope.cleanup calls it.
 */
package com.emc.mergedScope.util;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.mergedScope.scope.FileMergedChildScope;
import com.emc.services.domainservice.IFxClusterScope;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class HeartBeatUtil {

    /**
     * Holds one timer per scope, keyed by the scope's equals and hashCode. An entry stays here
     * until stopHeartBeatOn removes it.
     */
    private static Map<FileMergedChildScope, Timer> _timers = new HashMap<FileMergedChildScope, Timer>();

    private static int PING_INTERVAL = 120; // seconds

    private static IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(HeartBeatUtil.class);

    public static void startHeartBeatOn(FileMergedChildScope scope) {
        logger.info("Start the heart beat on " + scope.getBaseHost());

        Timer timer = _timers.get(scope);
        // A second start for the same scope returns without scheduling, so each scope gets at most
        // one timer.
        if (timer != null) return;

        timer = new Timer("Control Station HeartBeat Timer");
        _timers.put(scope, timer);

        HeartBeatTask task = new HeartBeatTask(scope);

        // Delay 0 and period 120 * 1000 = 120000 ms, so the first ping runs right away.
        timer.schedule(task, 0, PING_INTERVAL * 1000);
    }

    /**
     * Does nothing for a scope that was never started or is already stopped. Cancelling the Timer
     * ends its thread after any run in progress.
     */
    public static void stopHeartBeatOn(FileMergedChildScope scope) {
        Timer timer = _timers.get(scope);
        if (timer != null) {
            timer.cancel();
            timer = null;
            _timers.remove(scope);
        }
    }

    private static class HeartBeatTask extends TimerTask {

        private String host;

        private FileMergedChildScope scope;

        private static final int TIMEOUT = 10; // seconds;

        public HeartBeatTask(FileMergedChildScope scope) {
            this.scope = scope;
            this.host = scope.getBaseHost();
        }

        /**
         * Maps the ping result to a state: 1 gives GOOD, and 0, from failure or a missing or short
         * version, gives BAD.
         */
        public void run() {
            int status = pingControlStation();

            if (status == 1) {
                scope.setClusterState(IFxClusterScope.ClusterState.GOOD);
            } else {
                scope.setClusterState(IFxClusterScope.ClusterState.BAD);
            }
        }

        private int pingControlStation() {

            URL check = null;
            HttpURLConnection conn = null;
            String version = null;
            String mode = null;
            InputStream is = null;
            BufferedReader read = null;

            try {
                check = new URL("https", host, 443, "/cgi-bin/get_cmu?level=1");

                // Bypasses any configured proxy and connects straight to the host.
                conn = (HttpURLConnection) check.openConnection(Proxy.NO_PROXY);
                // The 10 second limit covers reads only.
                conn.setReadTimeout(TIMEOUT * 1000);
                conn.setDoInput(true);
                conn.connect();

                is = conn.getInputStream();
                read = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String page;
                // Reads line by line and splits each line on space, comma, semicolon and newline.
                for (page = read.readLine(); page != null; page = read.readLine()) {
                    StringTokenizer tok = new StringTokenizer(page, " ,;\n");
                    while (tok.hasMoreTokens()) {
                        String token = tok.nextToken();
                        // Takes the text from 8 characters past the start of "version", skipping
                        // one separator. For example, "version=5.6.47" yields "5.6.47". Math.min
                        // keeps the start within the token, so a bare "version" yields an empty
                        // string.
                        if (token.indexOf("version") != -1)
                            version = token.substring(Math.min(token.indexOf("version") + 8, token.length()), token.length());
                        if (token.indexOf("mode") != -1) {
                            mode = token.substring(Math.min(token.indexOf("mode") + 5, token.length()), token.length());
                            // Finding mode ends the scan of the current line only. The outer loop
                            // stops once version is set.
                            break;
                        }
                    }
                    if (version != null)
                        break;
                }
            } catch (IOException ie) {
                logger.error("Cannot connect to version check URL on " + check.getHost());
                return 0;
            } finally {
                if (read != null) {
                    try {
                        read.close();
                    } catch (IOException e) {
                        logger.debug("Error when close the read stream to " + check.getHost());
                    }
                }

                if (conn != null)
                    conn.disconnect();
            }

            // A version shorter than 5 characters, such as "5.6", counts as a failed ping even
            // though the page was read.
            if (version != null && version.length() >= 5) {
                logger.info("Heart beat info: " + version + "-" + mode);
                return 1;
            } else {
                return 0;
            }
        }
    }

}
