/*
 * Holds one host seen through an HBA: its UID, server name and IP address. It also tracks a state
 * that is exactly one of ignored, included or excluded.
 */
package com.emc.clariion.arrayComms;

public class HostInfoFromArray {

    /**
     * The state field holds one value at a time, so setting one state replaces the previous one. A
     * new host starts as INCLUDED.
     */
    private static final int IGNORED = -1;
    private static final int INCLUDED = 0;
    private static final int EXCLUDED = 1;
    
    private String uid;
    private String serverName;
    private String serverIpAddress;

    private int state;
    public boolean isIgnored() {
        return state == IGNORED;
    }
    
    public void setIgnored() {
        state = IGNORED;
    }
    
    public boolean isIncluded() {
        return state == INCLUDED ;
    }
    
    public void setIncluded() {
        state = INCLUDED ;
    }

    public boolean isExcluded() {
        return state == EXCLUDED;
    }
    
    public void setExcluded() {
        state = EXCLUDED;
    }
    

    public String getUid() {
        return uid;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        // Values are trimmed on the way in, so a null argument throws NullPointerException.
        this.serverName = serverName.trim();
    }
    
    public String getServerIpAddress() {
        return serverIpAddress;
    }
    
    public void setServerIpAddress(String val) {
        serverIpAddress = val.trim();
    }

    public HostInfoFromArray(String uid) {
        // The UID is trimmed as well, which removes the space left after the colon split in the
        // port parser.
        this.uid = uid.trim();
        state = INCLUDED;
    }

}
