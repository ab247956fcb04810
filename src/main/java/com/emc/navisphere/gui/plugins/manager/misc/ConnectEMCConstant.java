package com.emc.navisphere.gui.plugins.manager.misc;

import java.util.regex.Pattern;

/**
 * Constants used by ConnectEMCUtil to check the ConnectEMC transport settings. A custom HTTPS
 * location has the form https://&lt;server&gt;:&lt;port and path&gt;.
 */
public class ConnectEMCConstant {

    /** A host name of dot separated labels of letters, digits and inner '-', 253 characters at most. */
    public static final Pattern FQDN_PATTERN = Pattern.compile(
            "(?=.{1,253}$)[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*");

    public static final String HTTPS_PREFIX = "https://";
    public static final int HTTPS_PEFIX_LENGTH = HTTPS_PREFIX.length();

    /** Separates the server from the port. */
    public static final String HTTPS_IP_PORT_SEPERATOR = ":";
    public static final int HTTPS_SEPERATOR_LENTH = HTTPS_IP_PORT_SEPERATOR.length();

    /** The servlet a custom HTTPS location must end with. */
    public static final String HTTPS_SUFFIX = "/servlet/ConnectEMC";
}
