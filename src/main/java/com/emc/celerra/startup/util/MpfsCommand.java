/*
 * Checks over SSH whether the FMP service runs on any data mover of a control station. It runs
 * nas_server to list the mover names one per line, then runs server_mpfs for each name until one
 * output lacks the "not yet started" text. Every command goes through the same SSHConnection with
 * the stored address and credentials. Exceptions are logged and reported as false.
 */
package com.emc.celerra.startup.util;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * This is an utility class that executes MPFS related queries.
 */
public class MpfsCommand {

    private static Logger logger = Logger.getLogger(MpfsCommand.class);
    private String csIp;
    private String username;
    private String password;
    /**
     * Shared by the mover lookup and the per-mover commands.
     */
    private SSHConnection ssh;

    public MpfsCommand(String csIp, String username, String password) {
        this.csIp = csIp;
        this.username = username;
        this.password = password;
        this.ssh = new SSHConnection();
    }

    /**
     * Looks up the movers and checks the FMP service on each of them.
     * @return true if the FMP service is started on at least one mover.
     */
    public boolean isMpfsServiceStarted() {
        // Stops at the first mover reported as started. A failed lookup or no movers yields false.
        boolean started = false;
        try {
            String[] movers = lookupMovers();
            if (movers != null) {
                for (int i = 0; i < movers.length; i++) {
                    started = isMpfsServiceStartedOnMover(movers[i]);
                    if (started) {
                        break;
                    }
                }

                return started;
            }
        } catch (Exception e) {
            logger.error("Exception while checking MPFS stats.", e);
        }

        return started;
    }

    private boolean isMpfsServiceStartedOnMover(String name) {
        boolean started = false;
        try {
            String cmd = getMpfsServiceStatsCmd(name);
            SSHExecStatus status = ssh.execCmd(csIp, username, password, cmd);
            // A nonzero exit code counts as not started for this mover, and the loop moves on.
            // With a zero exit, any output without the phrase counts as started.
            if (status.getReturnCode() == 0) {
                String result = status.getResult();
                //If the mpfs is not started, the result contains
                //"FMP services not yet started"
                if (result.indexOf("FMP services not yet started") == -1) {
                    started = true;
                }
            } else {
                logger.error("SSH Error while checking MPFS stats. "+status.getError());
            }
        } catch (Exception e) {
            logger.error("Exception while checking MPFS stats.", e);
        }
        return started;
    }


    /**
     * A nonzero exit code throws with the command output as the message. IOException and
     * IllegalStateException are rethrown as plain Exception carrying the original message when
     * there is one. split drops trailing empty strings, so "server_2\nserver_3\n" gives two names.
     */
    private String[] lookupMovers() throws Exception {
        String[] movers = null;
        try {
            String cmd = getLookupMoverCmd();
            SSHExecStatus status = ssh.execCmd(csIp, username, password, cmd);
            if (status.getReturnCode() != 0) {
                logger.error("SSH Error while looking up movers. " + status.getError());
                throw new Exception(status.getResult());
            } else {
                String result = status.getResult();
                String[] tmpRst = result.split("\\n");
                if (tmpRst != null && tmpRst.length > 0) {
                    movers = new String[tmpRst.length];
                    for (int i = 0; i < tmpRst.length; i++) {
                        //Remove the white spaces, just in case.
                        movers[i] = tmpRst[i].trim();
                    }
                }
            }
        } catch (IOException e) {
            logger.error("IOException while looking up movers.", e);
            String msg = "IOException while looking up movers.";
            if (e.getMessage() != null) {
                msg = e.getMessage();
            }
            throw new Exception(msg);
        } catch (IllegalStateException e) {
            logger.error("Error while looking up movers.", e);
            String msg = "IllegalStateException while looking up movers.";
            if (e.getMessage() != null) {
                msg = e.getMessage();
            }
            throw new Exception(msg);
        }
        return movers;
    }

    /**
     * Builds, for example, "export NAS_DB=/nas && /nas/bin/server_mpfs server_2".
     */
    private String getMpfsServiceStatsCmd(String moverName) {
        StringBuffer buf = new StringBuffer();
        buf.append("export NAS_DB=/nas && /nas/bin/server_mpfs ");
        buf.append(moverName);
        return buf.toString();
    }

    private String getLookupMoverCmd() {
        // The format prints each Name followed by a newline, which matches the split in
        // lookupMovers.
        String cmd = "export NAS_DB=/nas && /nas/bin/nas_server -query:* -fields:Name -format:\"%s\\n\"";
        return cmd;
    }

}
