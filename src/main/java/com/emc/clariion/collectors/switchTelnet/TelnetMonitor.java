package com.emc.clariion.collectors.switchTelnet;

// Receives the lines of a telnet session from its terminal.
public interface TelnetMonitor {

    // Hands over one complete line (or prompt) received from the session.
    public void setLine(String line);

    public boolean isRunning();

    // Called when the session has closed.
    public void stopMonitor();
}
