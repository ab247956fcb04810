package com.emc.navisphere.commapi.util;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.domainManager.DomainUtilities;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterMember;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.regex.Pattern;

public class NetUtil
{
    static boolean _debug = true;
    /**
     * Cache flag for getClientNetworkProtocolSupport. It is set once and never reset.
     */
    static boolean _clientNetworkProtocolsDetermined = false;
    static long    _clientProtocolMask = 0;
    /**
     * Bits of _clientProtocolMask.
     */
    public static long NETWORK_PROTOCOL_IPV4 = 0x01;
    public static long NETWORK_PROTOCOL_IPV6 = 0x02;
    
    /**
     * Values of the NetAdminIPv6Mode property. getIPv6Mode returns EV_IPV6_MODE_INVALID when it
     * cannot read the property.
     */
    public static final int EV_IPV6_MODE_DISABLED   = 0;
    public static final int EV_IPV6_MODE_AUTOMATIC  = 1;
    public static final int EV_IPV6_MODE_MANUAL     = 2;
    public static final int EV_IPV6_MODE_INVALID    = -1;

    /**
     * Return codes of getCommProtocol, and the version selectors taken by getFilteredIPAddresses
     * and getSubnet.
     */
    public static int IP_ERROR = 0;
    public static int IPV4 = 1;
    public static int IPV6 = 2;

 
    /**
     * Null gives false here, since isIpAddressLegalV4 throws on null.
     */
    public static boolean isIPv4Address(String address) {
    	boolean isIPv4 = false;
    	if(address != null) {
    	    if(isIpAddressLegalV4(address)) {
   	           isIPv4 = true;
    	    } else {
    	    	isIPv4 = false;
    	    }
    	}
    	return isIPv4;

    }

    /**
     * Null gives false here, since isIpAddressLegalV6 throws on null.
     */
    public static boolean isIPv6Address(String address) {
    	boolean isIPv6 = false;
    	if(address != null) {
    		if(isIpAddressLegalV6(address)) {
    			isIPv6 = true;
    		} else {
    			isIPv6 = false;
    		}
    	}
    	return isIPv6;
    }
    /**
     * compare two ip addresses
     *    scope id is case sensitive
     *    
     * @param ipAddress1 String first ip address to compare
     * @param ipAddress2 String second ip address to compare
     * @return boolean true if the ip addresses are equal
     */
    public static boolean areIPAddressesEqual(String ipAddress1, String ipAddress2) {
        if(null==ipAddress1 || null==ipAddress2) return false;

        /**
         * if both addresses are v6
         *    compress both addresses before comparing
         *    compare scope ids if both are present, ignore if only one is present
         */
        if(isIpAddressLegalV6(ipAddress1) && isIpAddressLegalV6(ipAddress2)) {
            // Compressing both sides first lets "2001:db8:0:0:0:0:0:1" and "2001:db8::1" compare
            // equal.
            // An address that can't be split into 8 words (such as an IPv4-mapped literal)
            // compresses to nothing, so its original text is compared instead.
            String compressed = compressIPv6Address(ipAddress1);
            if (compressed.length() > 0 && compressed.charAt(0) != '%') ipAddress1 = compressed;
            compressed = compressIPv6Address(ipAddress2);
            if (compressed.length() > 0 && compressed.charAt(0) != '%') ipAddress2 = compressed;
            
            /**
             * note if either of the scope ids is null, the scope ids are ignored
             */
            String scopeId1 = null;
            int inx1 = ipAddress1.indexOf((int)'%');
            if(-1 != inx1) {
                scopeId1 = ipAddress1.substring(inx1);
                ipAddress1 = ipAddress1.substring(0,inx1);
            }
            String scopeId2 = null;
            int inx2 = ipAddress2.indexOf((int)'%');
            if(-1 != inx2) {
                scopeId2 = ipAddress2.substring(inx2);
                ipAddress2 = ipAddress2.substring(0,inx2);
            }
            
            //scope ids are case sensitive, delete the scope ids from the addresses before comparing & compare them before we forget
            if (null != scopeId1 && null != scopeId2 && !(scopeId1.equals(scopeId2))){
                return false;
            }
        }
        
        return ipAddress1.equalsIgnoreCase(ipAddress2);
    }

    /**
     * compares the first four words of two ipv6 addresses
     * @param addr1
     * @param addr2
     * @return boolean whether the prefix is equal.
     */
    public static boolean isIPv6PrefixEqual(String[] addr1, String[] addr2) {
        // Expects arrays in getIpAddressAsArray form. The four words are the first 64 bits and are
        // compared as text ignoring case, so "0" and "0000" differ.
        if ( (addr1.length != 8) || (addr2.length != 8) ) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if ((addr1[i] == null) || (addr2[i] == null))
                return false;
            if (!(addr1[i].equalsIgnoreCase(addr2[i])))
                return false;
        }
        return true;
    }

    /**
    * @param prefix IPv6 prefix
    * @return the prefix terminated with "::" when that makes it a legal IPv6 address, otherwise the input unchanged
    **/
    public static String makeProperIPv6Prefix(String prefix) {
        // "2001:db8:1:2" becomes "2001:db8:1:2::" and "2001:db8:" becomes "2001:db8::". Input that
        // already contains "::", has eight or more parts, or is still not legal after appending
        // comes back unchanged.
        if(!isIpAddressLegalV6(prefix)) {
            String tempPrefix = prefix;
            if((tempPrefix != null) && (tempPrefix.indexOf("::") == -1)) {
                if(tempPrefix.split(":").length < 8) {
                    if(tempPrefix.length() > 0) {
                        //a prefix already ending with ":" only needs one more ":" to end in "::"
                        if(tempPrefix.charAt(tempPrefix.length()-1) == ':')
                            tempPrefix += ":";
                        else
                            tempPrefix += "::";
                    }
                    if(isIpAddressLegalV6(tempPrefix))
                    prefix = tempPrefix;
                }
            }
        }
        return prefix;
    }

    /**
     * returns true if the address is included in the list of ip addresses
     * note: possibility exists that this address is an IPv6 address with a different scope id or a compressed address
     *       collections.contains will not find such addresses
     * @param tbl string list of ip addresses
     * @param ipAddress first ip address to check
     * @return boolean true if the ip address is in the list
     */
    public static boolean doesListContainIPAddress(String[] tbl, String ipAddress){
        // tbl must not be null; null entries are skipped. Matching goes through
        // areIPAddressesEqual, so compressed and expanded forms of one IPv6 address match.
        for (int i=0; i<tbl.length; i++) {
            if(null!=tbl[i] && areIPAddressesEqual(tbl[i], ipAddress))
                return true;
        }
        return false;
    }
    
    /**
     * Orders given array of IP addresses as follows:
     * 1. IPv4 addresses first - IPv6 addresses last, each in the order
     *    they appear in the given array.
     * 2. IPv6 link local addresses are left out; if there is no other
     *    IPv6 address, the last link local address (or null if there is
     *    none) is appended instead.
     * 
     * @param addresses - unordered array of IP addresses 
     * @return ordered list of IP addresses
     */
    public static ArrayList<String> getOrderedIpAddresses(String[] addresses)
    {
        ArrayList<String> v4Addresses = new ArrayList<String>(6);
        ArrayList<String> v6Addresses = new ArrayList<String>(2);
        String vV6LinkLocalIpAddress = null;
        
        for (int i=0; i<addresses.length; i++) {
            if(addresses[i] != null  &&  addresses[i].length() > 0) {
                if (isIpAddressLegalV4(addresses[i])) {
                    v4Addresses.add(addresses[i]);
                }
                else {
                    //let's check if this is a link-local IPv6 address
                    boolean isLinkLocalAddress = false;
                    try{
                        // Every non-IPv4 entry goes through getByName, including host names, which
                        // may trigger a DNS lookup. If the lookup fails, the entry is kept as a
                        // non-link-local IPv6 address.
                        InetAddress address = InetAddress.getByName(addresses[i]);
                        if(address instanceof Inet6Address && address.isLinkLocalAddress()){
                                //assuming we have only one address because if a SP has more than one link-local address 
                                //it is an issue and manager client is not supposed to be aware of that.
                                vV6LinkLocalIpAddress = addresses[i];
                                isLinkLocalAddress = true;
                        }
                    } catch(Exception ignore) {}
                    if(!isLinkLocalAddress){
                        v6Addresses.add(addresses[i]);
                    }
                }
            }
        }
        
        if(v6Addresses.size() > 0){
            v4Addresses.addAll(v6Addresses);
        }
        else{
            //there is no other IPv6 address except the link-local one
            v4Addresses.add(vV6LinkLocalIpAddress);
        }
        
        return v4Addresses;
    }
    
    /**
     * Orders given array of IP addresses as getOrderedIpAddresses does
     * and joins them with ", ".
     * 
     * @param addresses - unordered array of IP addresses 
     * @return comma separated ordered IP addresses or an empty string if there are none
     */
    public static String getOrderedIpAddressesCommaSeparated(String[] addresses)
    {
    	StringBuilder sb = new StringBuilder(80);
        ArrayList<String> v4List = getOrderedIpAddresses(addresses);
        if(v4List != null) {
            int listSize = v4List.size();
            for(int j = 0; j < listSize; j++) {
    			String ipAddress = v4List.get(j);
    			// This skips the null that getOrderedIpAddresses appends when there is no IPv6
    			// address, so ", " appears only between written entries.
    			if(ipAddress != null) {
    				if(sb.length() > 0 && ipAddress.length() > 0) {
    					sb.append(", ");
    				}
    				sb.append(ipAddress);
    			}		
    		}	
    	}

    	return sb.toString();
    }
    
    /**
     *  ipAddr in the form of 000.000.000.000 for v4 addresses
     *  and the form of 0000:0000:0000:0000:0000:0000:0000:0000
     *  translates an IP Address into an array of strings
     *  
     *  NB. IPv4 addresses only support dotted decimal format
     *  
     * @param ipAddr
     * @return String[]
     */
    public static String[] getIpAddressAsArray(String ipAddr) {
        if(isIpAddressLegalV4(ipAddr)) {
            String v4Addr;
            try {
                InetAddress addr = InetAddress.getByName(ipAddr);
                v4Addr = addr.getHostAddress();
            } catch (Exception ignore) {
                return new String[] {};
            }
            String[] tokens = v4Addr.split("\\.");
            if(tokens.length == 4){
                return tokens;
            }
            
        } else if (isIpAddressLegalV6(ipAddr)) {
            String v6Addr;
            try {
                // getHostAddress writes all eight words in lower-case hex without leading zeros:
                // "2001:DB8::1" becomes "2001:db8:0:0:0:0:0:1". compressIPv6Address and
                // isIPv6PrefixEqual rely on this form.
                InetAddress addr = InetAddress.getByName(ipAddr);
                v6Addr = addr.getHostAddress();
            } catch (Exception ignore) {
                return new String[] {};
            }
            String[] tokens = v6Addr.split(":");
            if(tokens.length == 8){
                return tokens;
            }
        }
        // Any failure gives an empty array, never null, so callers test the length.
        return new String[] {};
    }

    /**
     * @param ipAddr v6 address
     * @return String the first 4 words of the ipv6 address
     */
    public static String getIPv6Prefix(String ipAddr) {
        if(isIpAddressLegalV6(ipAddr)) {
            String[] tokens = getIpAddressAsArray(ipAddr);
            // Fewer than four tokens means the parse failed. "2001:db8:1:2:3:4:5:6" yields
            // "2001:db8:1:2::".
            if(tokens.length < 4){
                return "";
            }
            return ""+tokens[0]+":"+tokens[1]+":"+tokens[2]+":"+tokens[3]+"::";
        }
        return "";
    }

    /**
     * Numerical normalization for IPv4 address. Does some validation.
     *
     * @param addr A string representation of an IP address
     * @return A normalized IPv4 string representation or the addr string if it is invalid
     */
    private static String _normalizeIPv4Address(String addr)
    {
        String rc = addr;

        if (addr == null || addr.isEmpty()) {
            return rc;
        }

        String[] ipSegments = addr.split("\\.", 5);
        if (ipSegments.length != 4) {
            return rc;
        }
        StringBuilder result = new StringBuilder();
        for (int j = 0; j < ipSegments.length; j++) {
            try {
                int segmentInt = Integer.parseInt(ipSegments[j]);
                if ((segmentInt < 0) || (segmentInt > 255)) {
                    return rc;
                }
                result.append(segmentInt);
                if (ipSegments.length > j+1) {
                    result.append(".");
                } else {
                    rc = result.toString();
                }
            } catch (NumberFormatException ex) {
                JNfxLog.DEBUG("Invalid IPv4 address","NetUtil._normalizedIPv4Address");
                return rc;
            }
        }
        return rc;
    }

    /**
     * Normalize the IP address.
     *
     * IPv4 addresses are normalized numerically, IPv6 addresses are
     * compressed and lower cased.
     *
     * @param addr A string representation of an IP address
     * @return A normalized IP address string
     */
    public static String normalizeIpAddress(String addr)
    {
        // null and "" are returned as given.
        if ((addr == null) || (addr.isEmpty()))
            return addr;

        String rc = CIMAPI.decodeIPv6Host(addr);
        if (NetUtil.isIpAddressLegalV4(rc)) {
            rc = _normalizeIPv4Address(rc);
        } else if (NetUtil.isIpAddressLegalV6(rc)) {
           //only compress if it is IPv6, IPv4 does not get compressed
           //and compressIPv6Address() might still return an empty string
           rc = compressIpAddress(rc).toLowerCase();
        }

        return rc;
    }

    /**
     * Compress the IP address.
     *
     * The IP address is only compressed if it is an IPv6 address.
     *
     * @param addr A string representation of an IP address
     * @return The compressed IP address
     */
    public static String compressIpAddress(String addr)
    {
        // null yields "" here, unlike normalizeIpAddress, which returns null.
        if (addr == null) {
            return "";
        }

        String rc = CIMAPI.decodeIPv6Host(addr);
        if (NetUtil.isIpAddressLegalV6(rc)) {
           //only compress if it is IPv6, IPv4 does not get compressed
           //and compressIPv6Address() might still return an empty string
           rc = compressIPv6Address(rc);
        }

        return rc;
    }

    /**
     * compresses an ipv6 address, keeping its scope id if present
     * 
     * @param address string to compress
     * @return the compressed address or an empty string if it could not be parsed
     */
    public static String compressIPv6Address(String address) {
        if(null == address) return "";
        String scopeId = null;
        int inx = address.indexOf((int)'%');

        if(-1 != inx) {
            // The scope id keeps its '%' so it can be appended back unchanged.
            scopeId = address.substring(inx);
            address = address.substring(0,inx);
        }
        
        String outBuf = "";
        // getIpAddressAsArray returns four tokens for IPv4 and none for unparsable input, so only
        // a valid IPv6 address compresses; anything else gives "". Stripping the scope id first
        // keeps it off the last word. Example: "fe80:0:0:0:0:0:0:1%eth0" gives "fe80::1%eth0".
        String[] parts = getIpAddressAsArray(address);
        outBuf = compressIPv6Address(parts);
        
        if(null != scopeId) outBuf += scopeId;
        return outBuf;
    }

    /**
     * compresses an ipv6 address by replacing its longest run of zero words with "::"
     * 
     * @param parts array of the 8 ip address parts
     * @return the compressed address or an empty string if the parts are invalid
     */
    public static String compressIPv6Address( String[] parts ) {
        // Expects the eight words in the form InetAddress.getHostAddress writes them. A zero word
        // must be exactly "0"; "0000" or "00" is not seen as zero and is never collapsed.
        if( null==parts || parts.length!=8) return "";
        for( int i=0; i<parts.length; i++ ) if( null==parts[i] ) return "";

        //find the length of zero runs
        int zero_runs[] = {-1,-1,-1,-1,-1,-1,-1,-1};
        for( int i=0; i<parts.length; i++ ) {
            int z_cnt = 0;
            if( parts[i].equals("0")) {
                z_cnt = 1;
                for( int j=(i+1); j<parts.length; j++) if( parts[j].equals("0")) z_cnt++;
                else break;
            }
            zero_runs[i] = z_cnt;
        }
        
        //find the longest run of zeros in first and last four parts
        int longest_zero[] = { -1, -1 };
        // The best run start is tracked separately for words 0-3 and words 4-7. Within each half
        // the strict ">" keeps the earliest start on a tie. For the example above the halves give
        // index 1 (length 3) and index 5 (length 2).
        for( int i=0; i<zero_runs.length; i++ ) {
            if( zero_runs[i]>0 ) {
                int ary_idx = (i<4)?0:1;
                if( -1==longest_zero[ary_idx] ) longest_zero[ary_idx] = i;
                else if( zero_runs[i] > zero_runs[longest_zero[ary_idx]] ) longest_zero[ary_idx] = i;
            }
        }
        
        //if there is a tie, default to first part or the part closest to the middle of the address
        int c_idx = -1;
        int first = longest_zero[0];
        int second = longest_zero[1];
        // The second-half run wins only if it is longer, or on a tie when the first-half winner is
        // a lone zero at word 0 and the second-half one does not start at word 7. Every other tie
        // keeps the first-half run, so fe80,0,0,1,2,0,0,3 becomes fe80::1:2:0:0:3.
        if( -1!=second && -1!=first && zero_runs[second] > zero_runs[first] ) c_idx = second;
        else if( -1!=second && -1!=first && zero_runs[second] == zero_runs[first] ) {
            if( 0==first && 1==zero_runs[first] && second!=7 ) c_idx = second;
            else c_idx = first;
        }
        else if( -1!=first ) c_idx = first;
        else if( -1!=second ) c_idx = second;
        
        boolean replaced_zero = false;
        String outBuf = "";
        for( int i=0; i<parts.length; i++ ) {
            if( i==c_idx ) {
                // A chosen run of length one is written out as "0" and never turned into "::", so
                // 1,0,2,3,4,5,6,7 stays 1:0:2:3:4:5:6:7.
                if( zero_runs[c_idx] == 1 ) {
                    if( !replaced_zero || 0==i || parts.length-1==i ) outBuf += parts[i];
                    if( i<parts.length-1) outBuf += ":";
                    replaced_zero = true;
                }
                else {
                    // A run at word 0 needs "::" because no earlier word has written a ":".
                    // Elsewhere the previous word already appended one ":", so a single ":"
                    // completes the "::".
                    if( i==0 ) {
                        outBuf += "::";
                    }
                    else {
                        outBuf += ":";
                    }
                    // Skipping zero_runs-1 words, plus the loop's own increment, lands on the
                    // first word after the run. For fe80,0,0,0,1,0,0,2 that is word 4, giving
                    // fe80::1:0:0:2. A run reaching word 7 ends the loop, so 1,0,0,0,0,0,0,0 gives
                    // 1:: and eight zeros give ::.
                    i += zero_runs[c_idx]-1;
                }
            }
            else {
                outBuf += parts[i];
                if( i<parts.length-1 ) outBuf += ":";
            }
        }

        return outBuf;
    }
    

    /**
     * @param inStr
     * @return true if string is a valid IPv4 or IPv6 address or a DNS host name
     */
    public static boolean isLegalIpAddressOrHostName(String inStr)
    {
        if(isIpAddressLegal(inStr)) {
            return true;
        } else if(isIpAddressLegalName(inStr)) {
            return true;
        }
        return false;
    }

    /**
     * @param ip
     * @return true if this is a valid IPv4 or IPv6 address
     */
    public static boolean isIpAddressLegal(String ip)
    {
        if(!isIpAddressLegalV4(ip) && !isIpAddressLegalV6(ip)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @param str
     * @return true if this is a legal IPV4 IP address
     * accept ipv4 addresses in the form LLL.LLL.LLL.LLL (:PPPP), where:
     *   LLL is a number with values [0-255]
     *   PPPP is an optional integer port number
     */
    public static boolean isIpAddressLegalV4(String str)
    {
        // The limit of 5 keeps a fifth part visible, so "1.2.3.4.5" is rejected. Trailing empties
        // are kept, so "1.2.3." fails the number parse. Throws on null; isIPv4Address is the
        // null-safe entry.
        String[] split = str.split("\\.",5);
        if( split.length != 4 ) return false;

        if (split[3].contains(":")) {
            // has a port too, so split it off and check that the port is an integer
            String[] portSplit = split[3].split("\\:", 2);
            int portLength = 0;
            split[3] = portSplit[0];

            try {
                portLength = Integer.parseInt(portSplit[1]);
            } catch (java.lang.NumberFormatException nfe) {
                JNfxLog.ERROR("exception: " + nfe, "NetUtil:isIpAddressLegalV4()");
                return false;
            }
        }

        for(int i=0;i<split.length;i++) {
            try {
                // Octets are parsed as decimal, so "010" counts as 10.
                int tmp = Integer.parseInt(split[i]);
                if(tmp < 0 || tmp > 255)
                return false;
            } catch (java.lang.NumberFormatException nfe) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param inIP - input IPv6 String
     * @return true if this can be converted to a valid IPv6 address without scope ID
    **/
    public static boolean isIpAddressLegalV6withoutScopeId(String inIP)
    {
        if ( null == inIP ) return false;

        final int max = 8;
        /* Split the IP into at most max + 1 parts, so that too many parts can be detected.
        */
        String[] arMyIP = inIP.split(":", max + 1);

        // check segment count
        if ( (arMyIP.length < 3) || (arMyIP.length > max) ) return false;

        //flag to determine whether we've see a '::' yet or not (must be seen only once)
        boolean sawGap = false;
        // check digits
        try
        {
            // watch for special cases
            for ( int i = 0; i < arMyIP.length; i++)
            {
                // an empty part marks a '::', which may appear only once
                if ( arMyIP[i].length() == 0)
                {
                    if( sawGap )
                        return false;

                    // split with a positive limit keeps trailing empty strings. So "1::" gives
                    // "1","","", and the trailing pair is consumed below as one gap. An empty last
                    // token on its own ("1:2:") is rejected.
                    sawGap = true;
                    // Leading '::'
                    if (i == 0)
                    {
                        // A leading "::" splits into two empty tokens ("::1" gives "","","1"), so
                        // the second token must be empty too. A single leading ":" is rejected.
                        if (arMyIP[1].length() == 0)
                        {
                            // skip second empty token to compensate
                            i++;
                            // "::" alone yields a third empty token
                            if (arMyIP.length == 3 && arMyIP[2].length() == 0)
                                i++;
                            continue;
                        }
                        else return false;
                    }
                    else if (i == arMyIP.length - 1) return false;
                    else if (i == arMyIP.length - 2 && arMyIP[i+1].length() == 0) i++;
                    continue; // skip to next
                }

                Integer iPiece = Integer.parseInt(arMyIP[i], 16);
                if ( (iPiece < 0) || (iPiece > 65535) ) return false;
            }
            //we need to see a :: if our input is not 8 tokens or greater
            if( arMyIP.length < max && !sawGap ) return false;
        }
        catch ( NumberFormatException nfex )
        {
            return false;
        }

        return true;
    }

    /**
     * @param str - input IPv6 String
     * @return true if this is a valid IPV6 IP address
    **/
    public static boolean isIpAddressLegalV6(String str)
    {
        // Everything after '%' is dropped unchecked, so any scope id text is accepted. Throws on
        // null; isIPv6Address checks for null first.
        int idx = str.indexOf('%');
        if (idx != -1) {
            str = str.substring(0,idx);
        }

        return isIpAddressLegalV6withoutScopeId(str);
    }
    /**
     * Removes the scope ID portion, if present, from an IPv6 address
     * 
     * @param str - input IPv6 String
     * @return input IPv6 String, with scope ID removed
    **/
    public static String stripScopeId( String str )
    {
        // "fe80::1%eth0" gives "fe80::1". Throws on null.
        int idx = str.indexOf('%');
        if (idx != -1) {
            str = str.substring(0,idx);
        }
        return str;
    }

    /**
     * This method combines two IPv6 addresses given as arrays of 8 words. The first subnetLen bits
     * are taken from ip, the remaining bits from prefix.
     *
     */
    public static String[] combineIPv6(String[] ip, int subnetLen, String[] prefix) {
        String[] newIP = new String[8];
        int myChunkSize = 16; // we'll use 16 bits as our chunk size.
        boolean restIsIpPart = true;
        boolean errFlag = false;

        // Check input parameters and make sure all cases are handled.
        if (ip.length != 8 || prefix.length != 8) {
            errFlag = true;
        } else {
            for (int i = 0; i < newIP.length; i++) {
                if (((myChunkSize * (i + 1)) <= subnetLen)) {
                    newIP[i] = ip[i];
                } else if (restIsIpPart) { // is this the first time here?
                    restIsIpPart = false; // yes, flag that the subnet/ip boundary has been found.

                    int mask = 0;
                    int mask2 = 0;
                    // bitsToUse is the number of leading bits of this boundary word that still
                    // come from ip. For subnetLen 68, words 0-3 come from ip (4*16 = 64 <= 68).
                    // Word 4 then has bitsToUse 4, taking mask 0xF000 from ip and 0x0FFF from
                    // prefix, and words 5-7 come from prefix. With 64 the mask is 0 and word 4
                    // comes wholly from prefix. With 128 or more every word comes from ip.
                    int bitsToUse = (subnetLen - (i * myChunkSize)) % myChunkSize;
                    for (int x = 0; x < (bitsToUse); x++)
                        mask |= 0x8000 >> x;

                    mask2 = ~mask;
                    mask2 = mask2 & 0x0000FFFF; // force 16 bits

                    // Only the boundary word is parsed, so it must be bare hex; a non-hex word
                    // throws NumberFormatException to the caller. The combined word is written in
                    // lower-case hex without leading zeros.
                    int val1 = java.lang.Integer.parseInt(ip[i], 16);
                    int val2 = java.lang.Integer.parseInt(prefix[i], 16);

                    val1 = val1 & mask;
                    val2 = val2 & mask2;
                    newIP[i] = Integer.toString((val1 + val2), 16);

                } else {
                    newIP[i] = prefix[i];
                }
            }
        }

        if (errFlag) {
            // Arrays that are not exactly 8 long give an empty array, not null.
            return new String[0];
        } else {
            return newIP;
        }
    }

    /**
     * @param str
     * @return true if this is a valid host name
     */
    public static boolean isIpAddressLegalName(String str)
    {
        /* An IPv4 address would also pass the host name rules, so reject it here.
        */
        if (isIpAddressLegalV4(str)) {
            return false;
        }

        // must be at most 255 chars
        if (str.length() > 255) {
            return false;
        }

        final String legalStart = "a-zA-Z0-9";
        final String legalGeneral = "a-zA-Z0-9_\\-";
        // first must be legal start, last must not be a hyphen
        final String periodAllFirst = "[" + legalStart + "]([" + legalGeneral + "]*[" + legalStart + "_])*";
        // A label starts with a letter or digit and ends with a letter, digit or '_'. Hyphens and
        // underscores may appear in between, and a single character such as "a" matches.
        final Pattern legalPeriodAllFirst = Pattern.compile(periodAllFirst);

        final int maxParts = 85;
        // With a limit of 85, text after the 85th dot stays in the last segment. That segment is
        // then rejected by the 63-character check or by the pattern, since '.' is not allowed in
        // it.
        final String[] seg = str.split("\\.",maxParts);

        for (int i = 0; i < seg.length; i++) {
            int len = seg[i].length();
            // An empty segment is allowed only as the last of several, so "host.example." passes
            // while "", "a..b" and ".a" fail. Null input throws in the IPv4 check above.
            if (len == 0) {
                if (i < (seg.length - 1)) { // adjacent .'s
                    return false;
                }
                if( seg.length == 1 ) { // empty name
                    return false;
                }
            } else {
                // precheck: max length
                if (len > 63) {
                    return false;
                }
                // precheck: valid chars
                if (!(legalPeriodAllFirst.matcher(seg[i]).matches())) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Determines once which protocols the local network interfaces support.
     * @return bit mask of NETWORK_PROTOCOL_IPV4 and NETWORK_PROTOCOL_IPV6
     */
    public static long getClientNetworkProtocolSupport() {
        // The interfaces are scanned only on the first call; later changes are not seen. An
        // exception mid-scan keeps the bits found so far and still marks the result as determined.
        if(_clientNetworkProtocolsDetermined == false) {
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface ifc = interfaces.nextElement();
                    Enumeration<InetAddress> addrs = ifc.getInetAddresses();
                    while (addrs.hasMoreElements()) {
                        InetAddress addr = addrs.nextElement();
                        if(addr instanceof Inet4Address) {
                            // Loopback IPv4 is ignored, but any IPv6 address sets the IPv6 bit,
                            // including ::1 and link-local addresses.
                            if(!addr.isLoopbackAddress()) {
                                _clientProtocolMask |= NETWORK_PROTOCOL_IPV4;
                            }
                        }
                        if(addr instanceof Inet6Address) {
                            _clientProtocolMask |= NETWORK_PROTOCOL_IPV6;
                        }
                    }
                }
            } catch (Exception e) {}
            _clientNetworkProtocolsDetermined = true;
        }
        return _clientProtocolMask;
    }
    public static boolean isClientIPv4Supported() {
    	long protocolSupport = getClientNetworkProtocolSupport();
        if(NETWORK_PROTOCOL_IPV4 == (protocolSupport&NETWORK_PROTOCOL_IPV4)) {
        	return true;
        }
        return false;
    }

    public static boolean isClientIPv6Supported() {
        long protocolSupport = getClientNetworkProtocolSupport();
        if(NETWORK_PROTOCOL_IPV6 == (protocolSupport&NETWORK_PROTOCOL_IPV6)) {
        	return true;
        }
        return false;    	
    }
    public static boolean isClientIPv6OnlySupported() {
    	// True only when no non-loopback IPv4 address was seen but some IPv6 address was.
    	return (!isClientIPv4Supported() && isClientIPv6Supported());
    }
    
    
    /**
     * This gets the Subsystem_Feature property defining whether IPv6 should be used or not
     * @return True -> use ipv6, False -> use ipv4
     *         defaults to false
     */
    public static boolean getIsIPv6Supported(INaviObject system) {
        boolean ret = false;

        try {
            // A missing property is fetched once through refreshProperties before giving up. Any
            // exception yields false.
            String propName = "IsIPV6Supported";
            INaviProperty prop = system.getPropertyByName(propName);
            if (prop == null) {
                system.refreshProperties(new String[] {propName});
                prop = system.getPropertyByName(propName);
            }
            if (prop != null) {
                ret = prop.getValue().getAsBool();
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("exception: " + ex, "NetUtil:getIsIPv6Supported()");
        }
        return ret;
    }


    public static INaviObject getGatewayEVSubSystem(String cimomName) {
        return getGatewayEVSubSystem(cimomName, null);
    }


    public static INaviObject getGatewayEVSubSystem(String cimomName, String[] propKeys) {

        try {
            ICimomCluster gateway = null;
            INaviObject[] enumInstances = null;

            // A null cimomName selects the root system of the root domain. If that system is not
            // an ICimomCluster, the cast fails and the outer catch returns null.
            if (null != cimomName) {
                gateway = NaviDomainMember.getNaviDomainMember(cimomName);
            } else {
                gateway = (ICimomCluster)NaviDomain.getRootDomain().getRootSystem();
            }

            if (null == gateway) {
                return (INaviObject)null;
            }
            
            CIMAPI cimapi = CIMAPI.getInstance();
            // call enumerateInstances
            try {
                INaviValue[] enumerateInstances
                    = cimapi.enumerateInstances(
                                            "EV_SubSystem",
                                            propKeys,
                                            gateway);

                if ((null == enumerateInstances) || (0 == enumerateInstances.length)) {
                    JNfxLog.ERROR("Enumerating EV_SubSystem returned 0 objects",
                           "NetUtil.getGatewayEVSubSystem()");
                    return null;
                }
                else {
                    enumInstances = CIMAPI.NaviValuesToNaviObjects(enumerateInstances);
                }
            } catch (NaviAPIException e) {
                JNfxLog.ERROR( "Got exception attempting cimapi.enumerateInstances() " +
                        e.toString(),
                       "NetUtil.getGatewayEVSubSystem()");
                return null;
            }

            // Only the first EV_SubSystem instance is used.
            return enumInstances[0];

        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil.getGatewayEVSubSystem()");
        }

        return null;
    }


    public static String [][] getGatewaySystemIPAddresses() {
        INaviObject gateway = getGatewayEVSubSystem(null);

        if (gateway == null) {
            return (String[][])null;
        }

        return getStorageSystemIPAddresses(gateway);
    }


    public static String [][] getStorageSystemIPAddresses(URL systemIPURL) {
        INaviObject system = null;

        try {
            if (null == systemIPURL) {
                throw new Exception("Invalid IP Address and Port Pair.");
            }

            String systemIP = CIMAPI.decodeIPv6Host(systemIPURL.getHost());
	    EVSubsystemService localEVSubsystemService = (EVSubsystemService)FxServiceFactory.getService("SubsystemService");
	    if (localEVSubsystemService != null) {
                system = localEVSubsystemService.getSubsystem(systemIP);
            }

            // The result is also null when the "SubsystemService" service is not available.
            if (system == null) {
                return (String[][])null;
            }

            return getStorageSystemIPAddresses(system);
        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil:getStorageSystemIPAddresses()");
        }

        return (String[][])null;
    }


    public static String [][] getStorageSystemIPAddresses(INaviObject system) {
        INaviObject  networkAdminFeature = getNetworkAdminFeature(system);
       return getStorageSystemIPAddresses(system, networkAdminFeature, getIsIPv6Supported(system));
    }


    public static String [][] getStorageSystemIPAddresses(INaviObject storageSystemObj,INaviObject  networkAdminFeature,boolean isIPV6Supported, ICimomCluster cimomCluster) {

       INaviObject[]   spNetAdmins = null;
       // Row 0 and row 1 follow the slot order of getSPNetAdmins (SP A, then SP B). Column 0 holds
       // the active address and column 1 the alternate.
       String [][]     ftpUrls = {{null, null},
                                  {null, null},
                                 };
      URL             storageSystemURL = null;
       // Without a network admin feature, fall back to the local system IP addresses.
       try{
       if (networkAdminFeature == null)
       {
          // The active cluster member's URL takes precedence over the system's instance location.
          if (cimomCluster != null)
             storageSystemURL = cimomCluster.getActiveClusterMember().getURL();
          else if (storageSystemObj != null)
             storageSystemURL = new URL(storageSystemObj.getInstanceName().getLocation());
       
          if (storageSystemURL != null)
          {
            String[] localSystemIPArray = DomainUtilities.getLocalSystemIPs(storageSystemURL);
            ftpUrls[0][0] = localSystemIPArray[0];
            ftpUrls[1][0] = localSystemIPArray[1];
          }
          return ftpUrls;
       }
         
         spNetAdmins = getSPNetAdmins(networkAdminFeature, isIPV6Supported, cimomCluster);
         ftpUrls = getStorageSystemIPAddresses(spNetAdmins, isIPV6Supported);
        }
       catch(Exception ex) {
           JNfxLog.ERROR("Got exception " +
                   ex,
                  "NetUtil:getStorageSystemIPAddresses()");
       }
       return ftpUrls;
   	
   }


   public static String [][] getStorageSystemIPAddresses(INaviObject  storageSystemObj,INaviObject  networkAdminFeature,boolean isIPV6Supported) {
	   return getStorageSystemIPAddresses(storageSystemObj,networkAdminFeature,isIPV6Supported,null);
   }


    public static String [][] getStorageSystemIPAddresses(INaviObject[] spNetAdmins, boolean isIPV6Supported) {
        // spNetAdmins may hold at most two entries, as getSPNetAdmins returns. A longer array
        // overruns the two rows and throws ArrayIndexOutOfBoundsException.
        String [][] ftpUrls = {{null, null},
                               {null, null},
                              };
        String[] bothAddrs = null;
        // A null array yields null, while a null entry only leaves its row of nulls.
        if (spNetAdmins == null)
            return (String[][])null;

        for (int i = 0; i < spNetAdmins.length; i++) {
            if (spNetAdmins[i] != null) {
                // get the active ip_address for the spnetadmin
                bothAddrs = getSPIPAddresses(spNetAdmins[i], isIPV6Supported);
                if (bothAddrs == null || bothAddrs.length <= 0) {
                } else {
                    ftpUrls[i][0] = bothAddrs[0]; // Active address
                    if (bothAddrs.length > 1)
                        ftpUrls[i][1] = bothAddrs[1]; // Alternate address

                    if (bothAddrs.length > 2)
                        ftpUrls[i] = bothAddrs;
                }
            }
        }

        return ftpUrls;
    }


    public static INaviObject [] getSPNetAdminsFromSubsystem(INaviObject storageSystemObject, boolean isIPV6Supported) {
    	INaviObject [] spNetAdminArray = null;
    	INaviObject [] spDeviceNetAdmin = null;

        String netAdminIPProperty [] = { "NetAdminIP" };
        String netAdminIPv6Property[] = { "NetAdminIP",
                                          "NetAdminIPv6Mode",
                                          "NetAdminIPv6LinkLocalIP",
                                          "NetAdminIPv6GlobalUnicastIP",
                                          "NetAdminIPv6Prefix",
                                          "NetAdminIPv6Gateway"
                                          };

        INaviValue[] navinetworkAdmin1 = storageSystemObject.associators("EV_HasSP", "EV_SPDevice", new String[] {"ModelNumber"});

    	spDeviceNetAdmin = CIMAPI.NaviValuesToNaviObjects(navinetworkAdmin1);

    	if(spDeviceNetAdmin == null) return null;

        // Only the first SP device is queried. This method has no catch, so an empty device array
        // throws to the caller.
        INaviValue[] navinetworkAdmin  = spDeviceNetAdmin[0].associators("EV_HasSPNetAdmin", "EV_SPNetAdmin",
                                                                         isIPV6Supported ? netAdminIPv6Property : netAdminIPProperty);

        spNetAdminArray = CIMAPI.NaviValuesToNaviObjects(navinetworkAdmin);
        return spNetAdminArray;
    }


    /**
     * @param storageSystemObj
     * @param cimomCluster 
     * @return the network admin feature of the storage system, or null if it cannot be retrieved
     */
    public static INaviObject getNetworkAdminFeature(INaviObject storageSystemObj, ICimomCluster cimomCluster) {
        final String networkAdminFeatureName = "EV_NetworkAdminFeature";
        final String associationName = "EV_HasFeature";
        final String propertyName = "NumberOfSPs";
        INaviObject networkAdminFeature = null;
        INaviValue  networkAdmin[] = null;
        try {
            String[] propertyNames = new String[] {propertyName};
            // When the cluster has an active member with a URL, the query goes to that URL;
            // otherwise the overload without a URL is used.
            if ((cimomCluster != null) && (cimomCluster.getActiveClusterMember() != null) &&
                (cimomCluster.getActiveClusterMember().getURL() != null)) {
                networkAdmin = storageSystemObj.associators(associationName, networkAdminFeatureName, 
                                                            propertyNames, cimomCluster.getActiveClusterMember().getURL().toString());
            } else {
                networkAdmin = storageSystemObj.associators(associationName, networkAdminFeatureName, 
                                                            propertyNames);
            }

            if (networkAdmin == null) {
                return null;
            }
            
            INaviObject[] navinetworkAdminArray = CIMAPI.NaviValuesToNaviObjects(networkAdmin);
            if (navinetworkAdminArray != null && navinetworkAdminArray.length > 0) {
                // Only the first associated instance is used.
                networkAdminFeature = navinetworkAdminArray[0];
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil:getNetworkAdminFeature()");
        }
        return networkAdminFeature;
    }


    public static INaviObject getNetworkAdminFeature(INaviObject storageSystemObj) {
        return getNetworkAdminFeature(storageSystemObj, null);
    }


    public static INaviObject getNetworkTempFeature(INaviObject storageSystemObj) {
        final String networkTempFeatureName = "EV_DataMigrationFeature";
        final String associationName = "EV_HasFeature";
        final String propertyName = "NumberOfCopyDescriptors";
        INaviObject networkTempFeature = null;
        INaviValue  networkTemp[] = null;
        try {
            networkTemp = storageSystemObj.associators(associationName, networkTempFeatureName, new String[] {propertyName});

            if (networkTemp == null) {
               return null;
            }

            INaviObject[] navinetworkTempArray = CIMAPI.NaviValuesToNaviObjects(networkTemp);
            if (navinetworkTempArray != null && navinetworkTempArray.length > 0) {
               networkTempFeature = navinetworkTempArray[0];
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil:getNetworkAdminFeature()");
        }
        return networkTempFeature;
    }

    /**
     * @param networkAdminFeature 
     * @param isIPV6Supported
     * @param cimomCluster 
     * @return array of NetAdmins (SPA, SPB)
     * if the request fails then one or both of the array elements will be null
     */
    public static INaviObject[] getSPNetAdmins(INaviObject  networkAdminFeature, boolean isIPV6Supported, ICimomCluster cimomCluster) {
        final String spNetAdminName = "EV_SPNetAdmin";

        INaviObject[]    spNetAdminArray = { null, null };
        String           netAdminIPProperty [] = { "NetAdminIP" };

        String netAdminIPv6Property[] = { "NetAdminIP",
                                          "NetAdminIPv6Mode",
                                          "NetAdminIPv6LinkLocalIP",
                                          "NetAdminIPv6GlobalUnicastIP",
                                          "NetAdminIPv6Prefix",
                                          "NetAdminIPv6Gateway"
                                          };

        try {
            // NumberOfSPs decides which associations are queried: 1 fetches SP A only, 2 or more
            // also fetch SP B, and 0 or less leaves both slots null. A missing property throws,
            // and both slots stay null.
            int numberOfSPs = networkAdminFeature.getPropertyByName("NumberOfSPs").getValue().getAsInt();
            if (numberOfSPs > 0) {
                INaviValue[] networkAdmin;
                if ((cimomCluster != null) && (cimomCluster.getActiveClusterMember() != null) &&
                    (cimomCluster.getActiveClusterMember().getURL() != null)) { 
                    networkAdmin = networkAdminFeature.associators("EV_HasSPANetworkAdmin", spNetAdminName,
                                                                   (isIPV6Supported ? netAdminIPv6Property : netAdminIPProperty),
                                                                   cimomCluster.getActiveClusterMember().getURL().toString());
                } else {
                    networkAdmin = networkAdminFeature.associators("EV_HasSPANetworkAdmin", spNetAdminName,
                                                                   (isIPV6Supported ? netAdminIPv6Property : netAdminIPProperty));
                }
                // Only the first association result is used. An empty array throws, and the catch
                // leaves this slot and SP B's unset.
                if(networkAdmin != null && networkAdmin[0] != null)
                    spNetAdminArray[0] = (networkAdmin[0]).getAsObject();
            }
            if (numberOfSPs > 1) {
                INaviValue[] networkAdmin;
                if ((cimomCluster != null) && (cimomCluster.getActiveClusterMember() != null) &&
                    (cimomCluster.getActiveClusterMember().getURL() != null)) {
                    networkAdmin = networkAdminFeature.associators("EV_HasSPBNetworkAdmin", spNetAdminName,
                                                                   (isIPV6Supported ? netAdminIPv6Property : netAdminIPProperty),
                                                                   cimomCluster.getActiveClusterMember().getURL().toString());
                } else {
                    networkAdmin = networkAdminFeature.associators("EV_HasSPBNetworkAdmin", spNetAdminName,
                                                                   (isIPV6Supported ? netAdminIPv6Property : netAdminIPProperty));
                }
                if(networkAdmin != null && networkAdmin[0] != null)
                    spNetAdminArray[1] = (networkAdmin[0]).getAsObject();
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil:getSPNetAdmins()");
        }
        return spNetAdminArray;
    }


    public static INaviObject[] getSPNetAdmins(INaviObject  networkAdminFeature, boolean isIPV6Supported) {
        return getSPNetAdmins(networkAdminFeature, isIPV6Supported, null);
    }

    /** Reads the NetAdminIPv6Mode property. The object may not have this
     * property, so the call is wrapped in a try / catch.
     * @param networkAdminFeature
     * @return int the mode, or EV_IPV6_MODE_INVALID if it cannot be read
     */
    public static int getIPv6Mode(INaviObject  networkAdminFeature, boolean isIPV6Supported) {
    	// Any failure, including a missing property, gives EV_IPV6_MODE_INVALID.
    	int ret = EV_IPV6_MODE_INVALID;
    	try{
    		ret =  networkAdminFeature.getPropertyByName("NetAdminIPv6Mode").getValue().getAsInt();
    	} catch (Exception ex) {
    		JNfxLog.ERROR(  "Got exception " +
    				ex,
    		"NetUtil:getIPv6Mode()");
    	}
    	return ret;
    }
    
    /**
     * Requires both the system flag and an automatic or manual mode, so EV_IPV6_MODE_INVALID gives
     * false.
     */
    public static boolean canDoIPv6(boolean isIPv6Supported, int IPv6Mode){
    	if((isIPv6Supported) && 
    			( (IPv6Mode == EV_IPV6_MODE_AUTOMATIC) || (IPv6Mode == EV_IPV6_MODE_MANUAL)) ){
    		return true;
    	}
    	return false;
    }

    
    /**
     * @param activNetAdmin
     * @return the IPv4 address followed by the IPv6 global unicast and link local addresses when IPv6 is enabled
    **/
    public static String[] getSPIPAddresses(INaviObject  activNetAdmin, boolean isIPV6Supported) {
        final String netAdminIPProperty    = "NetAdminIP";

        ArrayList<String> ipList = new ArrayList<String>();
        
        try {
            // The result is ordered IPv4, then global unicast, then link-local;
            // getStorageSystemIPAddresses reads index 0 as active and index 1 as alternate. A
            // failure partway returns the addresses collected so far, possibly none, but never
            // null.
            String ipAddr = activNetAdmin.getPropertyByName(netAdminIPProperty).getValue().getAsString();
            if(ipAddr != null)
                ipList.add(ipAddr);
            //processing IPv6 address
            if(isIPV6Supported){
                // The mode is read only when the system reports IPv6 support. Modes other than
                // automatic or manual add no IPv6 address.
                int mode = activNetAdmin.getPropertyByName("NetAdminIPv6Mode").getValue().getAsInt();
                if((mode == EV_IPV6_MODE_AUTOMATIC) ||
                        (mode == EV_IPV6_MODE_MANUAL)){
                    ipAddr = activNetAdmin.getPropertyByName("NetAdminIPv6GlobalUnicastIP").getValue().getAsString();
                    if(ipAddr != null && ipAddr.length() > 0)
                        ipList.add(ipAddr);
                    ipAddr = activNetAdmin.getPropertyByName("NetAdminIPv6LinkLocalIP").getValue().getAsString();
                    if(ipAddr != null && ipAddr.length() > 0)
                        ipList.add(ipAddr);
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil:getSpIPAddresses()");
        }

        return ipList.toArray(new String[ipList.size()]);
    }
    
    /**
     * @param cimomCluster
     * 
     * Retrieve the protocol of the active cluster member's host.
    **/
    public static int getCommProtocol(ICimomCluster cimomCluster) {
        
        // No active member, or a host name instead of an address literal, yields IP_ERROR.
        IFxClusterMember activeClusterMember = cimomCluster.getActiveClusterMember();
        if(activeClusterMember != null){
            String serviceHost = CIMAPI.decodeIPv6Host(activeClusterMember.getURL().getHost());
            if(isIPv4Address(serviceHost))
                return IPV4;
            else if(isIPv6Address(serviceHost))
                return IPV6;
        }
        return IP_ERROR;
    }

    /**
     * @param cimomCluster
     * @param ipList
     * 
     * Return the first address whose protocol matches the protocol of the active cluster member.
    **/
    public static String getIPMatchProtocol(ICimomCluster cimomCluster, String[] ipList) {
        if(ipList != null && ipList.length > 0){
            // With IP_ERROR no entry matches, and the result is null.
            int clientProtocol = getCommProtocol(cimomCluster);
            for(int i=0; i< ipList.length; i++){
                if(clientProtocol == IPV4){
                    if(isIPv4Address(ipList[i]))
                        return ipList[i];
                }
                else if(clientProtocol == IPV6){
                    if(isIPv6Address(ipList[i]))
                        return ipList[i];
                }
            }
        }
        return null;
    }
    
    public static ArrayList<String> getFilteredIPAddresses(ArrayList<String> ipList, int IP_VERSION){
        
        // Null or empty input is returned as the same object; any other input gives a new list. A
        // version other than IPV4 or IPV6 yields an empty list.
        if(ipList == null || ipList.isEmpty())
            return ipList;
        ArrayList<String> filteredIpList = new ArrayList<String>();
        if(IP_VERSION == IPV4){
            for(String ipAddress : ipList){
                if(isIPv4Address(ipAddress))
                    filteredIpList.add(ipAddress);
            }
        }
        if(IP_VERSION == IPV6){
            for(String ipAddress : ipList){
                if(isIPv6Address(ipAddress))
                    filteredIpList.add(ipAddress);
            }
        }
        return filteredIpList;
    }
    
    
    /****************************** DEBUG Methods ************************/
        
    public static void debugURLs(String[] urls, String prefix, boolean testIPv4, boolean testIPv6){
        
        // _debug is true, so these methods log unless the field is changed at run time.
        if(!_debug) return;
        
        if(urls == null || urls.length <= 0)
            return;
        
        String nullArrayStr = "";
        for(int i = 0; i < urls.length; i++){
            String url = urls[i];
            if(url != null){
                if(url.compareToIgnoreCase(nullArrayStr) != 0)
                    debugURL(url, prefix, testIPv4, testIPv6);
                else
                    JNfxLog.DEBUG("URL in array was EMPTY string.", "NetUtil::debugURLs");
            } else
                JNfxLog.DEBUG("URL in array was NULL.", "NetUtil::debugURLs");
        }
    }
        
    public static void debugURL(String url, String prefix, boolean testIPv4, boolean testIPv6){
        
        if(!_debug)
            return;
        
        String mgmtIP = CIMAPI.getIPAddress(url);
        String emptyString = "";
        // If Management IP == EMPTY_STRING, then the url was invalid.
        if(mgmtIP.compareToIgnoreCase(emptyString) != 0){
            debugIPAddress(mgmtIP, prefix+"Orig URL: "+url, testIPv4, testIPv6);
        }
        else
            JNfxLog.DEBUG("Invalid URL: "+url, "NetUtil::debugURL");
    }
        
    public static void debugIPAddresses(String[] ipAddresses, String prefix, boolean testIPv4, boolean testIPv6){
        if(!_debug)
            return;
        if(ipAddresses == null || ipAddresses.length <= 0)
            return;
        
        String emptyString = "";
        for(int i = 0; i < ipAddresses.length; i++){
            if(ipAddresses[i] != null){
                if(ipAddresses[i].compareToIgnoreCase(emptyString) != 0){
                    debugIPAddress(ipAddresses[i], prefix, testIPv4, testIPv6);
                } else
                    JNfxLog.DEBUG("IP address in array was EMPTY string.", "NetUtil::debugIPAddresses");   
            } else
                JNfxLog.DEBUG("IP address in array was NULL.", "NetUtil::debugIPAddresses");                
        }
    }
        
    public static void debugIPAddress(String ipAddress, String prefix, boolean testIPv4, boolean testIPv6){
    
        if(!_debug)
            return;
    
        // The stack trace is built on every call, before either test, even when nothing gets
        // logged.
        String mySt = getStackTrace(new Exception());
        String dbgLogStr = "";        
        if(testIPv4 && ((isIPv4Address(ipAddress) == true))){
            dbgLogStr = prefix+": IPAddr: "+ipAddress+"<br>"+mySt;
            JNfxLog.DEBUG(dbgLogStr, "NetUtil::debugIPAddress");        
        }
        if(testIPv6 && ((isIPv6Address(ipAddress) == true))){
            dbgLogStr = prefix+": IPAddr: "+ipAddress+"<br>"+mySt;
            JNfxLog.DEBUG(dbgLogStr, "NetUtil::debugIPAddress");        
        }
    }
    
    public static String IPV6_UNEXPECTED = "This is IPv6! For Proteus, it is assumed that this IP Address is always only IPv4";
    public static String IPV4_UNEXPECTED = "This is IPv4! For Proteus, it is assumed that this IP Address is always only IPv6";
    
    /**
     * Logs a debug message if the given address is not IPv4 but IPv6.
     * @param ipAddress
     */
    public static void assertIPv4IP(String ipAddress){ debugIPAddress(ipAddress, IPV6_UNEXPECTED, false, true); }
    /**
     * The assert methods only log and never throw; this one logs when the address is IPv4.
     */
    public static void assertIPv6IP(String ipAddress){ debugIPAddress(ipAddress, IPV4_UNEXPECTED, true, false); }
    public static void assertIPv4IP(String[] ipAddresses){ debugIPAddresses(ipAddresses, IPV6_UNEXPECTED, false, true); }
    public static void assertIPv6IP(String[] ipAddresses){ debugIPAddresses(ipAddresses, IPV4_UNEXPECTED, true, false); }
    public static void assertIPv4URL(String url){ debugURL(url, IPV6_UNEXPECTED, false, true); }
    public static void assertIPv6URL(String url){ debugURL(url, IPV4_UNEXPECTED, true, false); }
    public static void assertIPv4URL(String[] urls){  debugURLs(urls, IPV6_UNEXPECTED, false, true); }
    public static void assertIPv6URL(String[] urls){  debugURLs(urls, IPV4_UNEXPECTED, true, false); }

    public static String getStackTrace(Throwable t)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }
    
    public static INaviObject getNaviNetworkFeature(INaviObject storageSystemObj) {
        final String theAssociatedObjName = "NaviNetwork_Feature";
        final String theAssociationName = "EV_HasFeature";
        INaviObject theObjectFound = null;
        INaviValue  networkAdmin[] = null;
        try {
            // Check the cache 1st for this feature
            theObjectFound = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(storageSystemObj, theAssociatedObjName);
            if (theObjectFound != null) {
                return theObjectFound;
            }
            networkAdmin = storageSystemObj.associators(theAssociationName, theAssociatedObjName, null);
    
            if (networkAdmin == null) {
               return null;
            }
    
            INaviObject[] myIncomingObjArray = CIMAPI.NaviValuesToNaviObjects(networkAdmin);
            // An element that fails conversion or lookup is logged and skipped. Class names are
            // compared ignoring case.
            for (int i=0;i<networkAdmin.length;i++) {
               try {
                   String theInstanceName = myIncomingObjArray[i].getInstanceName().getClassName();
                  if (theInstanceName.equalsIgnoreCase(theAssociatedObjName)) {
                     return myIncomingObjArray[i];
                  }
               } catch(Exception ex2) {
                   JNfxLog.ERROR(  "Got exception finding NaviNetwork_Feature" +
                           ex2,
                          "NetUtil:getNaviNetworkFeature()");
               }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil:getNaviNetworkFeature()");
        }
        return theObjectFound;
    }
    
    public static INaviObject[] getNaviNetworkSPNetAdmins(INaviObject myNaviNetworkFeatureObj) {
        String naviNetworkSPNetAdminName = " ";
        // There are only two slots. A third association result throws
        // ArrayIndexOutOfBoundsException, which is caught below, so the first two are kept.
        INaviObject[]    naviNetworkSPNetAdminArray = { null, null };
    
        try {
            INaviValue[] spAssociationArray = myNaviNetworkFeatureObj.associators("NaviNetworkFeatureHas_SPNetAdmin", naviNetworkSPNetAdminName, null);
            if ((spAssociationArray != null)) {
                for(int i = 0;i < spAssociationArray.length;i++) {
                    if (spAssociationArray[i] != null) {
                        naviNetworkSPNetAdminArray[i] = (spAssociationArray[i]).getAsObject();
                    }
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil:getNaviNetworkSPNetAdmins()");
        }
        return naviNetworkSPNetAdminArray;
    }

    public static INaviObject[] getClarNetworkPorts(INaviObject myNaviNetworkFeatureObj) {
        String clarNetworkPortName = " ";
        // There are only two slots. A third result throws ArrayIndexOutOfBoundsException, which is
        // caught below, so the first two are kept.
        INaviObject[]    clarNetworkPortArray = { null, null };
    
        try {
            INaviValue[] spAssociationArray = myNaviNetworkFeatureObj.associators("NaviNetwork_SPNetAdminHas_NetworkPort", clarNetworkPortName, null);
            if ((spAssociationArray != null)) {
                for(int i = 0;i < spAssociationArray.length;i++) {
                    if (spAssociationArray[i] != null) {
                        clarNetworkPortArray[i] = (spAssociationArray[i]).getAsObject();
                    }
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil:getClarNetworkPorts()");
        }
        return clarNetworkPortArray;
    }
    
    public static INaviObject[] getNetworkPortCapabilities(INaviObject myNetworkPortObj) {
        String networkPortCapabilitiesName = " ";
        INaviObject[]    networkPortCapabilitiesArray = { null, null };
    
    try {
        INaviValue[] networkPortArray = myNetworkPortObj.associators("Clar_NetworkPortHas_Capabilities", networkPortCapabilitiesName, null);
        if ((networkPortArray != null)) {
            // Only the first result is used, and slot 1 always stays null. An empty array throws
            // and is logged.
            if (networkPortArray[0] != null) {
                networkPortCapabilitiesArray[0] = (networkPortArray[0]).getAsObject();
            }
        }
    } catch (Exception ex) {
        JNfxLog.ERROR(  "Got exception " +
                ex,
               "NetUtil:getNetworkPortCapabilities()");
    }
    return networkPortCapabilitiesArray;
    }

    public static INaviObject[] getNetworkPortManagementPortCapabilities(INaviObject myNetworkPortObj) {
        String networkPortManagmentPortCapabilitiesName = " ";
        INaviObject[]    networkPortCapabilitiesArray = { null, null };
    
        try {
            INaviValue[] networkPortArray = myNetworkPortObj.associators("Clar_NetworkPortHas_ManagementPortCapabilities", networkPortManagmentPortCapabilitiesName, null);
            if ((networkPortArray != null)) {
                if (networkPortArray[0] != null) {
                    // Only the first result is used, and slot 1 always stays null. An empty array
                    // throws and is logged.
                    networkPortCapabilitiesArray[0] = (networkPortArray[0]).getAsObject();
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(  "Got exception " +
                    ex,
                   "NetUtil:getNetworkPortCapabilities()");
        }
        return networkPortCapabilitiesArray;
        }

    

    public static INaviObject[] getNetworkPortSettingsData(INaviObject myNetworkPortObj) {
        String networkPortCapabilitiesName = " ";
        INaviObject[]    networkPortCapabilitiesArray = { null, null };
    
    try {
        INaviValue[] networkPortArray = myNetworkPortObj.associators("Clar_NetworkPortHas_SettingData", networkPortCapabilitiesName, null);
        if ((networkPortArray != null)) {
            // Only the first result is used, and slot 1 always stays null. An empty array throws
            // and is logged.
            if (networkPortArray[0] != null) {
                networkPortCapabilitiesArray[0] = (networkPortArray[0]).getAsObject();
            }
        }
    } catch (Exception ex) {
        JNfxLog.ERROR(  "Got exception " +
                ex,
               "NetUtil:getNetworkPortSettingsData()");
    }
    return networkPortCapabilitiesArray;
    }

    public static String getSubnet(int IpVersion, String IpAddress, String netMask){
        String result = null;
        // For IPV4 both the address and the mask are required. IPV6 and any other version return
        // null.
        if(IpAddress == null || (IpVersion == IPV4 && netMask == null))return result;
        if(IpVersion == IPV4){
            try {
                byte [] ip = InetAddress.getByName(IpAddress).getAddress();
                byte [] mask = InetAddress.getByName(netMask).getAddress();
                if(ip == null || ip.length != 4 || mask == null || mask.length != 4) return null;
                byte [] subnet = new byte[4];
                for(int i = 0; i < 4; i++){
                    subnet[i] = (byte)(ip[i] & mask[i]);
                }
                result = InetAddress.getByAddress(subnet).getHostAddress();
            } catch (UnknownHostException e) {
                JNfxLog.ERROR(  "Got exception " +
                        e,
                       "NetUtil:getSubnet()");
            }
        }
        // only IPv4 subnets are computed, other versions yield null
        return result;
    }
    public static boolean areOnSameSubnet(int IpVersion, String address1, String netmask1, String address2, String netmask2){
        
        boolean result = false;
        String s1 = getSubnet(IpVersion, address1, netmask1);
        String s2 = getSubnet(IpVersion, address2, netmask2);
        if(s1 != null && s2 != null){
            result = areIPAddressesEqual(s1, s2);
        }
        return result;
    }
    public static boolean isLocal(String host){
        // Only these exact spellings match; "::1" and other 127.x.x.x addresses are not treated as
        // local.
        return "localhost".equalsIgnoreCase(host) || "127.0.0.1".equals(host) || "0:0:0:0:0:0:0:1".equals(host);
    }
}
