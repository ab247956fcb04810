package com.emc.navisphere.gui.plugins.siw.InstallRules;

import java.util.Iterator;
import java.util.List;

/**
 * Result of a command run on a server: return code, standard output and standard error.
 * When a return code prefix is given, the last stdout line starting with it carries the
 * command's own exit status; that line is taken out of stdOut and its value becomes the
 * return code (unless the connection itself failed).
 */
public class CmdResult {
    public int returnCode;
    public List<String> stdOut;
    public List<String> stdError;

    public CmdResult(int returnCode, List<String> stdOut, List<String> stdError, String returnCodePrefix) {
        this.returnCode = returnCode;
        this.stdOut = stdOut;
        this.stdError = stdError;
        if (returnCodePrefix == null || stdOut == null) {
            return;
        }
        String codeLine = null;
        for (Iterator<String> it = stdOut.iterator(); it.hasNext();) {
            String line = it.next();
            if (line != null && line.trim().startsWith(returnCodePrefix)) {
                codeLine = line;
            }
        }
        if (codeLine == null) {
            return;
        }
        stdOut.remove(codeLine);
        // an empty line was echoed in front of the marker
        if (!stdOut.isEmpty() && stdOut.get(stdOut.size() - 1).trim().length() == 0) {
            stdOut.remove(stdOut.size() - 1);
        }
        if (returnCode != -1) {
            try {
                this.returnCode = Integer.parseInt(codeLine.trim().substring(returnCodePrefix.length()).trim());
            } catch (NumberFormatException e) {
                // keep the code of the connection service
            }
        }
    }
}
