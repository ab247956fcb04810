package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Component;
import java.awt.Font;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders and edits an (combo) editable list of typed strings and selectable ports.  
 * When a port is selected it is formatted as: <BR>
 * <PRE>
 * ip address (target system name) port name
 * </PRE>
 */
class SelectPortControl extends JComboBox implements TableCellRenderer {
    
    /**
     * portMap must not be null, because its values() are read.
     */
    public SelectPortControl(final HashMap<String, NetworkVirtualPort> portMap) {
        super();
        _setPortList(portMap);
        setRenderer(new comboListCellRenderer());
        setFont(new Font("Dialog", Font.PLAIN, 13));
        }

    /** Resets the ports contents accoring to changes made
        in the Available Targets list */
    public void resetPortList(final HashMap portMap) {
        // Removing all items drops the prompt entry too, so _setPortList inserts it again at
        // ENTER_IP_INDEX.
        removeAllItems();
        _setPortList(portMap);
        }

    /** 
     * Sort the HashSet and add elements as String objects
     * to the collection.
     */ 
    private void _setPortList(final HashMap<String, NetworkVirtualPort> portMap) {

        // Add an entry allowing the user to enter his own target.
        JNfxResourceManager rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");
        String label = rscMgr.getString("ZONE_PATH_ENTER_TARGET_IP_STR");
        // The prompt is always item 0, and getTableCellRendererComponent relies on that index for
        // empty values.
        insertItemAt(label, ENTER_IP_INDEX);

        ArrayList portList = new ArrayList(portMap.values());
        // Ports are sorted by their natural ordering, so NetworkVirtualPort must be Comparable or
        // the sort throws ClassCastException.
        Collections.sort(portList);
        Iterator i = portList.iterator();
        while (i.hasNext()) {
            NetworkVirtualPort port = (NetworkVirtualPort) i.next();
            // Items are stored as formatted strings, not as the port objects.
            addItem(formatPort(port));
            }
        }

    /**
     * Breaks up a combo box item into constituent parts.
     * @param comboItem the port comboItem per description above.
     * @return the IP address for IPV4 or the IP address and interface number for IPV6
     */
    public static String getIpAddress(String comboItem) {

        if ((comboItem == null) || comboItem.equals("")) {
            return comboItem;
            }

        JNfxResourceManager rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

        // We look for the port number and throw that away so we leave the IP address 
        // for ipv4 in the first token and ipaddress\%interfacenumber for ipv6
        String portNumIntroducer = rscMgr.getString("TARGET_PORTAL_PORT_NUM_INTRODUCER");
        String endAddressDelims = rscMgr.getString("TARGET_PORTAL_ADDRESS_AND_PORT_NUM_TERMINATOR");
        String delims = BASIC_DELIMS + portNumIntroducer + endAddressDelims;

        StringTokenizer stringTokenizer = new StringTokenizer(comboItem, delims);
        // A string made up only of delimiter characters is returned unchanged.
        if (stringTokenizer.hasMoreTokens()) {
            return stringTokenizer.nextToken();
            }
        else {
            return comboItem;
            }

        }

    /**
     * Breaks up the combo-item to extact the listening port number
     * @param comboItem the port comboItem per description above.
     * @return the port number; zero if not found.
     */
    public static long getListeningPortNumber(String comboItem) {
        if ((comboItem == null) || comboItem.equals("")) {
            return DEFAULT_PORTNUM_TO_RETURN;
            }

        JNfxResourceManager rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

        StringTokenizer stringTokenizer = 
            new StringTokenizer(comboItem, rscMgr.getString("TARGET_PORTAL_PORT_NUM_INTRODUCER"));
        // With fewer than two tokens, meaning no introducer text after the address, the result is
        // 0.
        if (stringTokenizer.countTokens() >= 2) {
            stringTokenizer.nextToken();
            }
        else {
            return DEFAULT_PORTNUM_TO_RETURN;
            }

        try {
            // The delimiters switch to whitespace for the remaining token. A non-numeric token is
            // logged and gives 0.
            String portNumString = stringTokenizer.nextToken(BASIC_DELIMS);
             long portNum = Long.parseLong(portNumString);
            return portNum;
            }
        catch (NumberFormatException nfe) {
            JNfxLog.ERROR(nfe.toString(), "SelectPortControl.getListeningPortNumber()");
            return DEFAULT_PORTNUM_TO_RETURN;
            }
        }

    /**
     * @return the given port in formatted in "IP Address (Target Name) PortName" format
     */
    public static String formatPort(NetworkVirtualPort port) {
        JNfxResourceManager rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

        String ipaddr = EMPTY_STRING;
        // Only the first IPv4 address is shown. A port without one gets an empty address.
        ArrayList ipFamilyList = port.getIpAddresses(NetUtil.IPV4);
        if ((ipFamilyList != null) && (ipFamilyList.size() > 0)) {
            ipaddr = (String) ipFamilyList.get(0);
            }

        Object[] args = new Object[] { ipaddr, 
                                       port.getStorageSystemName(),
                                       port.getVirtualPortIDAsString()
                                     };
        String formatString = rscMgr.getString("TARGET_PORTAL_FORMAT");
        // The pattern comes from resources. Argument 0 is the IP address, 1 the storage system
        // name, and 2 the virtual port id.
        MessageFormat mf = new MessageFormat(formatString);
        return mf.format(args);
        }

    /**
     * @return true iff address is v4 or v6
     */
    public static boolean isValidInetAddressFormat(String inetAddrAsString) {
        // Only a length and character check; the address itself is not resolved.

        if ((inetAddrAsString == null) || (inetAddrAsString.length() <= 0)) {
            return false;
            }

        // longer than the longest address form
        if (inetAddrAsString.length() > IPV6_PATTERN.length()) {
            // The limit is the pattern's length, 45 characters.
            return false;
            }

        // Only hex digits, dots and colons are allowed. The address structure is not checked, so
        // "1.2" passes and an interface suffix such as "%3" does not.
        return (inetAddrAsString.matches("[a-fA-F0-9.:]*"));
        }

    /** 
     * Overrides the JTable's TableCellRenderer method. 
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
        // This compares by value, so any empty string takes the prompt branch.
        if ((value != null) && !EMPTY_STRING.equals(value)) {

            for (int ix = 0; ix < getItemCount(); ix++) {
                if (getItemAt(ix).equals(value)) {
                    setSelectedIndex(ix);
                    return this;
                    }
                }

            // item is not in combo-box menu
            setEditable(true);
            setSelectedItem(value);
            }
        else {
            setSelectedIndex(ENTER_IP_INDEX);
            }
        return this;
        }

    // Renders the drop-down list as placed in a scrollpane.
    class comboListCellRenderer extends DefaultListCellRenderer {

        public Component getListCellRendererComponent(JList list, 
                                                      Object value, 
                                                      int index, 
                                                      boolean isSelected, 
                                                      boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // The list's font is reset on every cell render.
            list.setFont(new Font("Dialog", Font.PLAIN, 13));
            return this;
            }
        }

    /** The first item in the port list is the option to use in entitering the IP address. */
    private static final int ENTER_IP_INDEX = 0;
    private static final String BASIC_DELIMS = " \t\n\r\f";
    private static final long DEFAULT_PORTNUM_TO_RETURN = 0;
    private static final String EMPTY_STRING = "";
    private static final String IPV6_PATTERN = "xxxx:xxxx:xxxx:xxxx:xxxx:xxxx:xxx.xxx.xxx.xxx";
    } // end class SelectPortControl
