/*
 * Holds one SP's answer to the active-login check. It keeps the base success flag and message,
 * plus the logged-in user names with duplicates removed, and it treats the session as active when
 * that list is not empty.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ActiveSessionCheckResult extends NDUShellResult {
    private final boolean _hasActiveSession;

    private final List<String> _loggedInUsers;

    public ActiveSessionCheckResult(final boolean success, final String message, final List<String> loggedInUsers) {
        super(success, message);
        // A HashSet removes the duplicates, so the order of the names is not kept; for example,
        // [root, admin, root] becomes root and admin in some order.
        if (loggedInUsers != null) {
            // remove the duplicate element.
            _loggedInUsers = new ArrayList<String>(new HashSet<String>(
                    loggedInUsers));
        }
        // To make sure this is never a null pointer.
        else {
            _loggedInUsers = new ArrayList<String>();
        }
        _hasActiveSession = !_loggedInUsers.isEmpty();
    }

    public boolean hasActiveSession() {
        return _hasActiveSession;
    }

    public List<String> getLoggedUser() {
        return _loggedInUsers;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        if (isSuccess) {
            if (_hasActiveSession) {
                result.append(message);
                result.append(". Login users are: ");
                // Each name is followed by a comma; for example, message "m" with users a and b
                // gives "m. Login users are: a,b,".
                for (String u : _loggedInUsers) {
                    result.append(u);
                    result.append(",");
                }
            } else {
                result.append(message);
            }
        } else {
            result.append("Failed to get result - ");
            result.append(message);
        }

        return result.toString();
    }
}
