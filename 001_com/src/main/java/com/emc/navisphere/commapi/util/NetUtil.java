package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.logging.JNfxLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Static helpers that check, normalize and compare IP address text, and read storage-system
 * management addresses through CIMAPI objects.
 */
public class NetUtil{
    /**
     * When false, every debug and assert method below does nothing.
     */
    static boolean debugEnabled = true;
    
    /**
     * These values are compared with the NetAdminIPv6Mode property. getIPv6Mode returns -1 when
     * that property can't be read.
     */
    public static final int EV_IPV6_MODE_DISABLED  = 0;
    public static final int EV_IPV6_MODE_AUTOMATIC = 1;
    public static final int EV_IPV6_MODE_MANUAL    = 2;
    public static final int EV_IPV6_MODE_INVALID   = -1;
    
    /**
     * Return codes of getCommProtocol. getSubnet and getFilteredIPAddresses take them as a version
     * selector.
     */
    public static int IP_ERROR = 0;
    public static int IPV4 = 1;
    public static int IPV6 = 2;
    
    public static String IPV6_UNEXPECTED = "This is IPv6! For Proteus, it is assumed that this IP Address is always only IPv4";
    public static String IPV4_UNEXPECTED = "This is IPv4! For Proteus, it is assumed that this IP Address is always only IPv6";
    
    /**
     * A null-tolerant form of isIpAddressLegalV4: null gives false.
     */
    public static boolean isIPv4Address(String address) {
        
        if(address != null){
            return isIpAddressLegalV4(address);
        }
        return false;
    }
    
    public static boolean isIPv6Address(String address) {
        if(address != null){
            return isIpAddressLegalV6(address);
        }
        return false;
    }
    
    /**
     * Returns false if either value is null. IPv6 pairs are compared in compressed form, ignoring
     * case.
     */
    public static boolean areIPAddressesEqual(String firstIP, String secondIP){
        
        if ((firstIP != null) && (secondIP != null)){
            
            if (isIpAddressLegalV6(firstIP) && isIpAddressLegalV6(secondIP)){
                // For IPv6, they can differ and still be equal.  For example:
                //    1234: 0000: 0000: 0010: 0000:00E0: 0000: 0045 and
                //    1234: 0000: 0000: 0010: 0000:  E0: 0000: 0045
                // are equal, but my string compare does not call them equal.  As such,
                // convert both to standard form.
                
                // An address that can't be split into 8 sections (such as an IPv4-mapped
                // literal) compresses to nothing, so its original text is compared instead.
                String compressed = compressIPv6Address(firstIP);
                if ((compressed.length() > 0) && (compressed.charAt(0) != '%')) {
                    firstIP = compressed;
                }
                compressed = compressIPv6Address(secondIP);
                if ((compressed.length() > 0) && (compressed.charAt(0) != '%')) {
                    secondIP = compressed;
                }
                
                // For IPv6 Addresses, need to check scope ID.
                // Strip off of the address, and then compare the scope IDs.
                String firstScopeId = null;
                // Scope ids are compared only when both addresses carry one, and then
                // case-sensitively. "fe80::1%1" equals "fe80::1", but "fe80::1%1" doesn't equal
                // "fe80::1%2".
                int scopeIndex = firstIP.indexOf('%');
                if (scopeIndex != -1) {
                    firstScopeId = firstIP.substring(scopeIndex);
                    firstIP = firstIP.substring(0, scopeIndex);
                }
                
                String secondScopeId = null;
                scopeIndex = secondIP.indexOf('%');
                if (scopeIndex != -1) {
                    secondScopeId = secondIP.substring(scopeIndex);
                    secondIP = secondIP.substring(0, scopeIndex);
                }
                
                if ((firstScopeId != null) && (secondScopeId != null) &&
                        (! firstScopeId.equals(secondScopeId) ) ) {
                    return false;
                }
            } 
            
            return firstIP.equalsIgnoreCase(secondIP);
        }
        
        return false;
    }
    
    /**
     * Compares the first 4 sections (the leading 64 bits) as text, ignoring case. Both arrays must
     * be non-null and exactly 8 long, as getIpAddressAsArray returns them. A null section in the
     * first four gives false.
     */
    public static boolean isIPv6PrefixEqual(String[] masking, String[] ipBlocks){
        if((masking.length == 8) && (ipBlocks.length == 8)){
            for(int i= 0; i < 4; i++){
                if((masking[i] != null) && (ipBlocks[i] != null)){
                    if(!masking[i].equalsIgnoreCase(ipBlocks[i])){
                        return false;
                    }
                }
                else{
                    return false;
                }
            }
            return true;
        }
        
        return false;
    }
    
    /**
     * ip must not be null, because the legality check dereferences it. A legal address is returned
     * unchanged. Otherwise a "::" is appended to turn a short prefix into an address.
     */
    public static String makeProperIPv6Prefix(String ip){
        
        // Only if the IP has been determined to be invalid in this method should we
        // return the new properly-formatted IP.  Otherwise, we'd end up with trailing
        // colons for compressed addresses, such as "1234:1::"  since this method is 
        // where we create the "prefix" version of the given IP.
        boolean ipIsKnownValid = false;
        if (isIpAddressLegalV6(ip)){
            ipIsKnownValid = true;
        }
        
        String tempVal = ip;
        
        if(!ipIsKnownValid){
            // "1234:5678" becomes "1234:5678::", and "1234:5678:" gets one more colon. An empty
            // string is left as is.
            if((tempVal != null) && (tempVal.indexOf("::") == -1) && (tempVal.split(":").length < 8)){
                if(tempVal.length() > 0){
                    // If it ends on a colon, we're done and we just add one more to compress.
                    if (tempVal.charAt(tempVal.length() - 1) == ':'){
                        tempVal += ":";
                    }else{
                        tempVal += "::";
                    }
                }
                // The completed form is kept only if it is legal; otherwise the input comes back
                // untouched.
                if(isIpAddressLegalV6(tempVal)){
                    ip = tempVal;    
                }
            }  
        }
    
        return ip;
        
    }
    
    /**
     * list must be non-null; null entries are skipped.
     */
    public static boolean doesListContainIPAddress(String[] list, String ipAddress){
        for(int i = 0; i < list.length; i++){
            if((list[i] != null) && areIPAddressesEqual(list[i], ipAddress)){
                return true;    
            }
        }
        return false;
    }
    
    /**
     * Entries keep their input order within each group. If several link-local addresses are given,
     * the last one is used. Entries that are null or empty are dropped.
     */
    public static ArrayList getOrderedIpAddresses(String[] ipAddresses){
        // ordered IP addresses: IPv4 first, then the non link-local IPv6 addresses;
        // the IPv6 link-local address is only added when there is no other IPv6 address
        
        ArrayList indexedIpAddresses = new ArrayList(6);
        ArrayList nonLinkLocalIPv6Ips = new ArrayList(2);    // used during creation of list...
        
        String linkLocalIp = null;
        
        for(int i = 0; i < ipAddresses.length; i++){
            if( (ipAddresses[i] != null) && (ipAddresses[i].length() > 0) ){
                
                if(isIpAddressLegalV4(ipAddresses[i])){    // IPv4 Address detected...
                    indexedIpAddresses.add(ipAddresses[i]);    // IPv4 addresses come first
                }else{    // IPv6 Address detected 
                        
                    boolean isLinkLocalIp = false;
                    
                    // check for link local...
                    try{
                        // Every entry that isn't dotted IPv4 lands here, a host name included, and
                        // getByName may then do a name lookup.
                        InetAddress address = InetAddress.getByName(ipAddresses[i]);
                        if((address instanceof Inet6Address) && address.isLinkLocalAddress()){
                            linkLocalIp = ipAddresses[i];
                            isLinkLocalIp = true;    
                        }
                    }catch(Exception ex){
                        // unresolvable addresses are treated as non link-local
                    }
                    
                    if(!isLinkLocalIp){
                        nonLinkLocalIPv6Ips.add(ipAddresses[i]);
                    }
                }
            }
        }
        
        if(nonLinkLocalIPv6Ips.size() > 0){
            indexedIpAddresses.addAll(nonLinkLocalIPv6Ips);
        }else{    // no non link local IPv6 address choices, use the link local 
            // With no IPv6 entry at all, linkLocalIp is still null and a null element is appended.
            // Callers must skip nulls, as getOrderedIpAddressesCommaSeparated does.
            indexedIpAddresses.add(linkLocalIp);
        }
        
        return indexedIpAddresses;
    }
    
    public static String getOrderedIpAddressesCommaSeparated(String[] ipAddresses){
        
        StringBuilder stringBuilder = new StringBuilder(80);
        
        ArrayList orderedAddresses = getOrderedIpAddresses(ipAddresses);
        if(orderedAddresses != null){
            int size = orderedAddresses.size();
            for(int i = 0; i < size; i++){
                String address = (String)orderedAddresses.get(i);
                    if(address != null){
                        if((stringBuilder.length() > 0) && (address.length() > 0)){
                            stringBuilder.append(", ");
                        }
                    stringBuilder.append(address);
                }
            }
        }
        
        return stringBuilder.toString();
    }
    
    /**
     * This method takes as a parameter an IPv4 or IPv6 address and returns an array
     * of Strings that represents the IP address: 4 sections for IPv4, 8 sections
     * (in the standard colon-separated format) for IPv6.
     *
     * @param address The IP address to turn into an array of strings.
     * @return the IP address in an array of strings; an empty array if invalid IP address.
     */
    public static String[] getIpAddressAsArray(String address){
        
        String[] ipAddress = {};
        
        if(isIpAddressLegalV4(address)){
            String ipAsString = null;
            
            try{
                ipAsString = InetAddress.getByName(address).getHostAddress();
            }
            catch(Exception e){
                return ipAddress;
            }
            
            String[] tempArray = ipAsString.split("\\.");
            if(tempArray.length == 4){
                ipAddress = tempArray;
            }
            
        }else if(isIpAddressLegalV6(address)){
            
            String ipAsString = null;
            
            try{
                // For a literal, getByName parses the text without a name lookup. getHostAddress
                // gives all 8 sections in lower-case hex with leading zeros dropped and never uses
                // "::".
                ipAsString = InetAddress.getByName(address).getHostAddress();
            }
            catch(Exception e){
                return ipAddress;
            }
            
            // A scope id stays attached to the last section.
            String[] tempArray = ipAsString.split(":");
            
            // An IPv4-mapped literal such as ::ffff:102:304 passes the check above, but Java
            // returns it as an Inet4Address. Its dotted text has no colons, so the result is the
            // empty array.
            if(tempArray.length == 8){
                ipAddress = tempArray;
            }
        }
        
        return ipAddress;
    }
    
    /**
     * "fe80::1" has the sections fe80,0,0,0,0,0,0,1, which gives "fe80:0:0:0::". An address that
     * isn't IPv6 gives "".
     */
    public static String getIPv6Prefix(String ipAddress){
        String prefix = "";
        
        if(isIpAddressLegalV6(ipAddress)){
            String[] ipArray = getIpAddressAsArray(ipAddress);
            
            if(ipArray.length >= 4){
                prefix = ipArray[0] + ":" +
                ipArray[1] + ":" +
                ipArray[2] + ":" +
                ipArray[3] + "::";
            }
        }
        
        return prefix;
    }
    
    private static String normalizeIPv4(String ip) {
        String stdIP = ip;
        if(null == ip || ip.isEmpty()){
            return stdIP;
        }
        
        // The limit of 5 keeps a trailing empty token, so "1.2.3.4." yields 5 tokens and is left
        // alone.
        String[] tokens = ip.split("\\.", 5);
        if(tokens.length != 4)
            return stdIP;
        
        try {
            // To Integer / remove leading zeros / normalize
            StringBuilder stdIPBuilder = new StringBuilder();
            for(int i = 0; i < tokens.length; ++i) {
                int octet = Integer.parseInt(tokens[i]);
                
                // Invalid IP
                if(octet < 0 || octet > 255)
                    return stdIP;

                stdIPBuilder.append(octet);
                if(tokens.length > i + 1) {
                    stdIPBuilder.append(".");
                }
                else {
                    // stdIP changes only after the fourth octet, so a failure midway returns the
                    // input and never a partial result.
                    stdIP = stdIPBuilder.toString();
                }
            }
        }
        catch(NumberFormatException e) {
            JNfxLog.DEBUG("Invalid IPv4 address", "NetUtil._normalizedIPv4Address");
        }
        return stdIP;
    }
 
    /**
     * IPv4 loses leading zeros and IPv6 is compressed and lower-cased. Anything else, such as a
     * host name, passes through after decodeIPv6Host.
     */
    public static String normalizeIpAddress(String ipAddress) {
        if(ipAddress == null || ipAddress.isEmpty()) 
            return ipAddress;

        String normalizedIP = CIMAPI.decodeIPv6Host(ipAddress);
       
        // TODO: What about "FDE6:BEEF:1234:5678::/64"?
        if(isIpAddressLegalV4(normalizedIP)) { // IPv4
            normalizedIP = normalizeIPv4(normalizedIP);
            
        } else if (isIpAddressLegalV6(normalizedIP)){  // IPv6
            normalizedIP = compressIpAddress(normalizedIP);
            normalizedIP = normalizedIP.toLowerCase();
        }
        
        // TODO: Hostname?

        return normalizedIP;
    }

    
    /**
    * Compressed Address is the IP address in hexadecimal notation with leading zeros omitted
    * and the longest sequence of all zeros compressed. The result is the shortest possible
    * unique text representation of an address.
    */
    public static String compressIpAddress(String address) {
        
        // check parameter
        if( address == null ) {
            // A null address yields "".
            return "";
        }
    
        // remove any brackets --needed for ipv6 in URL
        String stdIP = CIMAPI.decodeIPv6Host(address);
        // IPv4 and other strings come back as decodeIPv6Host returned them; they aren't normalized
        // here.
        if(isIpAddressLegalV6(stdIP)) {  // IPv6
            stdIP = compressIPv6Address(stdIP);
        } 
        
        return stdIP;
    
    }
    
    /**
    * A wrapper method to add the ability to preserve scope identifiers
    * for an address like FEC0::8200:F:FC00:3%zone1
    * 
    * @param address
    * @return string representation of Compressed Address
    */
    public static String compressIPv6Address(String address) {
        
        if( address == null ) {
            return "";
        }
        else {
            String scopeId = null;
            
            //strip off the scope id of an address FEC0::8200:F:FC00:3%zone1   
            int scopeIndex = address.indexOf('%');
            // The scope is taken off before getIpAddressAsArray and re-appended verbatim after
            // compression. If the address can't be split into 8 sections, the compressed part is
            // empty.
            if (scopeIndex != -1) {
                scopeId = address.substring(scopeIndex);
                address = address.substring(0, scopeIndex);
            }
            
            address = compressIPv6Address(NetUtil.getIpAddressAsArray(address));
            
            // add the scope id back
            if (scopeId != null) {
                address += scopeId;
            }
        }
        
        return address;
        
    }

    /**
     * Compressed Address is the IP address in hexadecimal notation with leading zeros omitted
     * and the longest sequence of all zeros compressed. The result is the shortest possible
     * unique text representation of an address.
     * 
     * @param address
     * @return string representation of Compressed Address
     */
    public static String compressIPv6Address(String[] address) {
    
        // check parameter
        if( (address == null) || address.length != 8 ) {
            // Input must be exactly 8 non-null sections, as getIpAddressAsArray gives them;
            // anything else yields "".
            return "";
        }
        
        // if any section is null then return "".
        for( int i = 0; i < address.length; i++) {
            if( address[i] == null ) {
                return "";
            }
        }
    
        // with each section, mark how many zero sections are in a row
        // that include the indexed-section
        int[] zeroStartCount = {-1, -1, -1, -1, -1, -1, -1, -1};
        // For each section, zeroStartCount holds how many "0" sections run from it onward, or 0 if
        // it isn't zero. For 1234:0:0:10:0:e0:0:45 this gives [0,2,1,0,1,0,1,0]. The match is on
        // the exact text "0", which is what getHostAddress produces. A caller's "0000" section is
        // not counted as zero.
        for( int i = 0; i < address.length; i++) {
            int count = 0;
            if(address[i].equals("0")) {
                // count cannot be 0, since we know we're at least at 1
                count++;
                for( int j = (i+1); j < address.length; j++ ) {
                    if(!address[j].equals("0")) {
                        break;
                    }
                    count++;
                }
            }
            zeroStartCount[i] = count;
        }
    
        // mark the beginning index location where the longest sequence has been found
        // for the half [0] and then the half [1]
        // this is very important once we have to determine if leading or trailing zeroes
        // should be lopped off (only lop off non-used zeros)
        int[] longestZeroRun = {-1, -1};
        // Runs are keyed by the half their first section falls in (index below 4, or 4 and up).
        // Each half keeps the earliest of its longest runs. In the example the first half keeps
        // index 1 (length 2) and the second half keeps index 4 (length 1).
        for (int i = 0; i < zeroStartCount.length; i++) {
            int count = zeroStartCount[i];
            if(count > 0) {
                //keep the first of the longest runs starting in each half
                int key = (i < 4) ? 0 : 1;
                if(longestZeroRun[key] == -1) {
                    longestZeroRun[key] = i;
                }
                else if( count > zeroStartCount[ longestZeroRun[key] ]) {
                    longestZeroRun[key] = i;
                }
            }
        }
             
        // if present longest run in second half > longest run
        // point to second half's longest run, otherwise keep the first half's
        
        int firstHalfRun = longestZeroRun[0];
        int secondHalfRun = longestZeroRun[1];
        int longestRunLocation = -1;
        
        // If both runs have the same length, use the first half's run unless it is
        // a single zero at the first section and the second half's run does not
        // start at the last section; in that case use the second half's run.
        
        if( secondHalfRun != -1 && 
            firstHalfRun != -1 &&
            zeroStartCount[secondHalfRun] > zeroStartCount[ longestZeroRun[0] ] ) {
            
            //great, the second half of the ordered-half-pair wins
            longestRunLocation = secondHalfRun;
            
        }
        else if( secondHalfRun != -1 && 
                firstHalfRun != -1 &&
                zeroStartCount[secondHalfRun] == zeroStartCount[ firstHalfRun ] ) {
            
            if( firstHalfRun == 0 &&
                zeroStartCount[firstHalfRun] == 1 &&
                secondHalfRun != 7) {
                
                //the second half wins
                longestRunLocation = secondHalfRun;
            }
            else {
                //the previous run wins for most cases
                longestRunLocation = firstHalfRun;
            }
            
            
        }
        else {
            //only one half has a run
            // - or, there isn't a run at all
            
            longestRunLocation = (firstHalfRun != -1) ? firstHalfRun : secondHalfRun;
        }
    
        // the resulting string, to be constructed in the following process, will be returned
        String parsedAddress = "";
        
        // used to track if there has been only one compression
        boolean isSingleCompression = false;
        
        // loop through rendering the string, but capably lopping off portions of the
        // worst-case-run-length and contracting it from ":::", if the case provides for it
        for(int i = 0; i < address.length; i++) {
                
            // Only the section at longestRunLocation is ever compressed; every other zero section
            // is written as "0". In the example, index 1 skips ahead to index 2 and adds one ":".
            // The result is 1234::10:0:e0:0:45. All zeros start at index 0 with a run of 8 and
            // give "::".
            if( i != longestRunLocation ) {
                // we're not yet next to the longest sequence of 0... or, there isn't any
                parsedAddress += address[i];
                
                // just be sure we end the last section without a colon
                if( i < (address.length - 1) ) {
                    parsedAddress += ":";   
                }
            } else {
                // we are aligned with the longest run of zeroes...or 
                // we have a single-run
                
                if( zeroStartCount[longestRunLocation] == 1 ) {
                    
                    // a single zero section is written out as is
                    
                    // Are we on our first run...
                    if(!isSingleCompression || 
                       (i == 0) || 
                       (i == address.length - 1)) { // this is the end
                        
                        isSingleCompression = true;
                        parsedAddress += address[i];    
                    }
                    
                    // make sure we terminate with no colon on the end
                    if( i < (address.length - 1) ) {
                        parsedAddress += ":";   
                    }
                    
                } else if( i == 0 ) {
                    
                    // skip the rest of the zero run
                    i += zeroStartCount[longestRunLocation] - 1;
                    
                    // we're starting the address. So it'd look like this:
                    // ::8200:F:FC00:3   or ::1234

                    parsedAddress += "::";

                } else {
                    
                    // skip the rest of the zero run
                    i += zeroStartCount[longestRunLocation] - 1;
                    
                    // the previous section already ended with a colon,
                    // so one more makes the "::"
                    // e.g. 1234:1:0:0 --> 1234:1::
                                        
                    parsedAddress += ":";
                }
            }
        }
    
        // at this point, we have our compressed IPv6 address. --- Return it.
        return parsedAddress;
    }
    
    public static boolean isIpAddressLegal(String address) {
    
        if (isIpAddressLegalV4(address) || isIpAddressLegalV6(address)) {
            return true;
        }
    
        return false;
    
    }

    public static boolean isIpAddressLegalV4(String address) {
    
        String tokens[];
        
        // The positive limit keeps trailing empty tokens, so "1.2.3.4." yields 5 tokens and is
        // rejected.
        tokens= address.split("\\.", 5);
        
        if (tokens.length != 4) {
            return false;
        }
    
        for (int i=0; i<tokens.length; i++) {
        
            try {
                int value = Integer.parseInt(tokens[i]);
                if (value < 0 || value > 255) {
                    return false;
                }
            }
            catch (NumberFormatException ne) {
                return false;
            }
        }
    
        return true;
    
    }

    public static boolean isIpAddressLegalV6withoutScopeId(String address){
    
        if (address == null){
            return false;
        }
        
        // least number of variable address sections is 3 ("::")
        // for address that don't contain "::", will have 8 sections
        
        String[] tokens = address.split(":", 9);
        
        // The limit of 9 keeps trailing empty tokens and shows a ninth section. "::" splits to
        // ["","",""], "::ff" to ["","","ff"], "FEDC:ABBA::" to ["FEDC","ABBA","",""], and "1::2"
        // to ["1","","2"].
        if (tokens.length < 3 || tokens.length > 8){
            return false;
        }
    
        boolean compressPresent = false;
        
        for (int i = 0; i < tokens.length; i++) {
            
            try {
                // the only way tokens[i] is "0" length is if there is a  "::"...
                // but the length is 0 if the "::" is at the beginning, or in the middle...
                if (tokens[i].length() == 0) {
                    if (compressPresent){
                        return false; // two compressions are not allowed...    
                    }
                    
                    compressPresent = true;
                    
                    // have to check for format: "::1234:5678", middle... or "FEDC:ABBA::"
                    // the split() when dealing with ::xxxx:xxxx.. at the beginning
                    // with a two-unknown-length zero-section at the beginning
                    if( i == 0 ) {
                        // A leading "::" always leaves two empty tokens at the front. A single
                        // empty token there means the address starts with one colon.
                        if( tokens[1].length() == 0 ) {
                        
                            // we are ok to go, we can skip over this double zero
                            i++;
                            
                            // but be sure to handle these two scenarios:
                            //     ::                            
                            //     ::ff
                            
                            if( tokens.length == 3 ) {
                                if( tokens[2].length() == 0 ) {
                                    i++;
                                }
                            }

                            // we're done with that token
                            continue;
                            
                        } else {
                            // a single leading colon is not legal
                            return false;
                        }
                        
                    }
                    else if( i == (tokens.length - 1) ) {

                        // a single trailing colon is not legal
                        return false;
                    }
                    else {
                        // a trailing "::" like "FEDC:ABBA::" leaves two empty tokens at the end
                        if( (i == (tokens.length - 2)) &&
                            (tokens[i + 1].length() == 0) ) {
                            
                            // skip the second empty token
                            i++;
                        }
                        continue;
                    }
                    
                }
                
                int hex = Integer.parseInt(tokens[i], 16);
                
                if (hex < 0x0000 || hex > 0xFFFF) {
                    return false;
                }
            }
            catch (NumberFormatException ne) {
                return false;
            }
            
        }
        
        // 3 to 7 tokens without a compression, e.g. "1:2:3", are too few sections.
        if( tokens.length < 8 &&
                compressPresent == false ) {
            // fewer than 8 sections are only legal with a "::" compression
            return false;
        }
        else {
            // we are good, we have a good number of tokens
            // and we have all the tokens individually hex/short-length isn't too long            
            return true;
        }
        
    }

    /**
     * address must not be null. Everything from the first '%' on is ignored.
     */
    public static boolean isIpAddressLegalV6(String address) {
        // get rid of scopeId if present
        int scopeId = address.indexOf('%');
        if (scopeId != -1) {
            address = address.substring(0, scopeId);
        }
        return isIpAddressLegalV6withoutScopeId(address);
    }
    
    public static String stripScopeId(String address) {
        // get rid of scopeId if present
        int scopeId = address.indexOf('%');
        if (scopeId != -1) {
            address = address.substring(0, scopeId);
        }
        return address;
    }
  
  
  
    /**
     * Takes the first networkBits bits from firstIP and the rest from secondIP. Both arrays must
     * hold 8 hex sections; otherwise the result is an empty array.
     */
    public static String[] combineIPv6(String[] firstIP, int networkBits, String[] secondIP){
        int sectionBits = 16;
        int highBit = 0x8000;
        int sectionCount = 8;
        String combinedIP[] = new String[8];
        
        int nextIndex = 0;
        boolean useFirstIP = true;
        
        if((firstIP.length != 8) || (secondIP.length != 8)){
            String retString[] = {};
            return retString;
        }
        
        for(int i = 0; i < sectionCount; i++){
            
            // This is the bit count through the end of section i: 16, 32, … 128.
            int nibbleCount = sectionBits * (i + 1);
            
            if(nibbleCount <= networkBits){
                combinedIP[i] = firstIP[i];
            }
            else{
                if(useFirstIP){
                    // this section is split between the network and the host part
                    useFirstIP = false;
                    int nextMask = 0;
                    // For networkBits 52, sections 0-2 (bits up to 48) come from firstIP. Here
                    // nextIndex is 4, so the mask is 0xF000 and section 3 becomes (first & 0xF000)
                    // + (second & 0x0FFF). Sections 4-7 come from secondIP.
                    nextIndex = (networkBits - (sectionBits * i)) % sectionBits;
                    for(int j = 0; j < nextIndex; j++){
                        nextMask |= (highBit >> j);
                    }
                    int secondMask = ~nextMask & 0xffff;
                    int firstValue  = Integer.parseInt(firstIP[i], 16);
                    int secondValue = Integer.parseInt(secondIP[i], 16);
                    int index       = 0x00;
                    // The boundary section is rendered in lower-case hex without leading zeros.
                    // With networkBits 64 the mask is 0, so section 4 is secondIP's value
                    // rewritten, e.g. "00E0" becomes "e0".
                    combinedIP[i] = Integer.toString(((firstValue & nextMask) + (secondValue & secondMask)), 16);
                }
                else{
                    
                    combinedIP[i] = secondIP[i];

                }
            }
        }
        
        return combinedIP;
    }
    
  
    /**
     * Dotted IPv4 is rejected, as are names over 255 characters. Each label must be 1-63
     * characters; only the last may be empty, which allows a trailing dot. name must not be null.
     */
    public static boolean isIpAddressLegalName(String name) {
    
        // an IPv4 address is not a host name
        if(isIpAddressLegalV4(name)){
            return false;    
        }
        
        if (name.length() > 255) {
            return false;
        }
    
        // A label starts with a letter or digit, may contain '_' and '-', and ends with a letter,
        // digit or '_'. An IPv6 literal fails on its ':'.
        String host_name_regex = "[a-zA-Z0-9]([a-zA-Z0-9_\\-]*[a-zA-Z0-9_])*";
            
        Pattern pattern = Pattern.compile(host_name_regex);
    
        // The positive limit keeps the empty token after a trailing dot.
        String[] tokens = name.split("\\.", 85);
    
        for (int t=0; t<tokens.length; t++) {
    
            // Every token needs to be between 1 and 63 characters
            int len = tokens[t].length();
            if (len == 0) {
                // Shortest length is 1 in all cases EXCEPT the last token which can be 0.
                if (t < tokens.length-1) {
                    return false;
                }
                else {
                    // Well, the last token is allowed to be a zero-length string, but
                    // if we have only a "dot", and nothing else, then reject it also.
                    if (tokens.length == 1) {
                        // An empty name splits into a single empty token and is rejected here.
                        return false;
                    }
                }
            }
            else if (len > 63) {
                return false;
            }
            else if ( ! pattern.matcher(tokens[t]).matches() ) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * If the property isn't loaded yet, it is refreshed once and read again. A missing property,
     * or any exception, gives false.
     */
    public static boolean getIsIPv6Supported(INaviObject iNaviObject){
        boolean returnVal = false;
        
        try {
            String subSystemProp = "IsIPV6Supported";
            INaviProperty iNaviProperty = iNaviObject.getPropertyByName(subSystemProp);
            
            if(iNaviProperty == null){
                iNaviObject.refreshProperties(new String[] { subSystemProp });
                iNaviProperty = iNaviObject.getPropertyByName( subSystemProp );
            }
             
            if(iNaviProperty != null) {
                returnVal = iNaviProperty.getValue().getAsBool();
            }
        }
        catch(Exception e){
            JNfxLog.ERROR("exception: " + e, "NetUtil:getIsIPv6Supported()");
        }
        
        return returnVal;
    }
    
    public static INaviObject getGatewayEVSubSystem(String storageSystemipAddr){
        return getGatewayEVSubSystem(storageSystemipAddr, null);
    }
    
    /**
     * A null address selects the gateway cluster. Returns the first EV_SubSystem instance, or null
     * on any failure; failures are logged.
     */
    public static INaviObject getGatewayEVSubSystem(String storageSystemipAddr, String[] skipProps){
        INaviObject[] iNaviObjectArray = null;
 
        try { 
            ICimomCluster gwCluster = null;

            if(storageSystemipAddr != null){
                CimomClusterManager manager = CimomClusterManager.getInstance();
                gwCluster = manager.getClusterByHostAlternate(storageSystemipAddr);
            }else{
                // no address given, use the gateway cluster
                gwCluster = CimomClusterManager.getInstance().getGateway();
            }

            if(gwCluster != null){
                // 1. get the EV subsystem
                CIMAPI api = CIMAPI.getInstance();
                
                try{
                    INaviValue[] iNaviValueArray = api.enumerateInstances( "EV_SubSystem", skipProps, gwCluster );
                    
                    if ( ( null == iNaviValueArray ) || ( iNaviValueArray.length == 0 ) ) {
                        JNfxLog.ERROR( "Enumerating EV_SubSystem returned 0 objects", "NetUtil.getGatewayEVSubSystem()" );
                        return null;
                    }
                    
                    iNaviObjectArray = CIMAPI.NaviValuesToNaviObjects( iNaviValueArray );
                    
                }catch( NaviAPIException e ) {
                    JNfxLog.ERROR( "Got exception attempting cimapi.enumerateInstances() " + e.toString(), "NetUtil.getGatewayEVSubSystem()" );
                    return null;
                }
            }else{
                return null;
            }
            
            return iNaviObjectArray[0];    // 2. Return the EV subsystem
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil.getGatewayEVSubSystem()");
            return null;
        }
    }
    
    
    public static String[][] getGatewaySystemIPAddresses(){
        // 1. get the subsystem
        INaviObject subsystem = NetUtil.getGatewayEVSubSystem(null);
        if(subsystem == null) return (String[][])null;
        
        return NetUtil.getStorageSystemIPAddresses(subsystem);
    }
    
    public static String[][] getStorageSystemIPAddresses(URL url){
        try{
            // A null URL is handled like any other failure: logged, with null returned.
            if(null == url)
                throw new Exception("Invalid IP Address and Port Pair.");
            
            // 1. get the subsystem
            INaviObject subsystem = TopLevelObjectManager.getSubsystemFromIPAddress(CIMAPI.decodeIPv6Host( url.getHost()));
            if(subsystem == null) return (String[][])null;
            
            return NetUtil.getStorageSystemIPAddresses(subsystem);    // 2. return the address list
            
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getStorageSystemIPAddresses()");
        }
        
        return (String[][])null ;
        
    }
    
    public static String[][] getStorageSystemIPAddresses(INaviObject subsystem){
        return getStorageSystemIPAddresses(subsystem, getNetworkAdminFeature(subsystem), getIsIPv6Supported(subsystem));
    }
    
    /**
     * Returns null when networkAdminFeature is null. If anything throws, a 2×2 array of nulls is
     * returned.
     */
    public static String[][] getStorageSystemIPAddresses(INaviObject subsystem, INaviObject networkAdminFeature, boolean ipv6Supported){
    
        String[][] returnArray = { {null, null}, {null, null} };
        
        try{
            
            if(networkAdminFeature == null) return (String[][])null ;
            
            INaviObject[] spNetAdmins = getSPNetAdmins(networkAdminFeature, ipv6Supported);
            returnArray = getStorageSystemIPAddresses(spNetAdmins, ipv6Supported);
            
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getStorageSystemIPAddresses()");
        }
        
        return returnArray;        
    }
    
    /**
     * Row 0 comes from the EV_HasSPANetworkAdmin entry and row 1 from the EV_HasSPBNetworkAdmin
     * entry of getSPNetAdmins. spNetAdmins may hold at most two entries. Each row is [NetAdminIP,
     * next address], with nulls where values are missing.
     */
    public static String[][] getStorageSystemIPAddresses(INaviObject[] spNetAdmins, boolean ipv6Supported){
    
        String[][] returnArray = {  {null, null}, {null, null} };
        
        if(spNetAdmins == null){
        	return (String[][])null ;
        }
	        for(int spIndex    = 0; spIndex < spNetAdmins.length; spIndex++) { 
	                if(spNetAdmins[spIndex] != null){
	                    String[] spIPAddresses = getSPIPAddresses(spNetAdmins[spIndex], ipv6Supported);
	                    if((spIPAddresses != null) && (spIPAddresses.length > 0)){
	                        returnArray[spIndex][0] = spIPAddresses[0];
	                        
	                        if(spIPAddresses.length > 1){
	                            returnArray[spIndex][1] = spIPAddresses[1];
	                        }
	                        
	                        if(spIPAddresses.length > 2){
	                            // When an SP reports more than two addresses, its row is replaced
	                            // by the full list, so rows can differ in length.
	                            returnArray[spIndex] = spIPAddresses;
	                        }
	                    }
	                }
	        }
		        

        
        return returnArray;        
    }
    
    /**
     * Only the first SP object's net-admin associations are fetched. The IPv6 property names are
     * requested only when ipv6Supported.
     */
    public static INaviObject[] getSPNetAdminsFromSubsystem(INaviObject subSystem, boolean ipv6Supported) {

        // Get the SP objects from the subsystem object
        INaviValue[] spNaviValues = subSystem.associators( "EV_HasSP", "EV_SPDevice", new String[]{"ModelNumber"});
        INaviObject[] spNaviObjects = CIMAPI.NaviValuesToNaviObjects( spNaviValues );
        if(spNaviObjects == null) return null;
        
        // From these SP objects, use associators on this object to associate EV_SPNetAdmin objects
        String[] netAdminSkipProperties = {"NetAdminIP"};
        if(ipv6Supported)
            netAdminSkipProperties = new String[]{"NetAdminIP", "NetAdminIPv6Mode", "NetAdminIPv6LinkLocalIP",
                    "NetAdminIPv6GlobalUnicastIP", "NetAdminIPv6Prefix", "NetAdminIPv6Gateway"};

        // Only need one of these from the two currently
        INaviValue[] netAdminNaviValues = spNaviObjects[0].associators( "EV_HasSPNetAdmin", "EV_SPNetAdmin", netAdminSkipProperties );
        
        // Back to naviobjects now
        INaviObject[] netAdminNaviObjects = CIMAPI.NaviValuesToNaviObjects( netAdminNaviValues );;
                
        return netAdminNaviObjects;
    }
    
    /**
     * The name list passed here includes NumberOfSPs, which getSPNetAdmins later reads from the
     * returned feature. Returns null when there is no feature or on error.
     */
    public static INaviObject getNetworkAdminFeature(INaviObject subSystem) {
    
        INaviObject iNaviObject = null;
        try {
            String[] skipProperties = new String[]{"NumberOfSPs"};
            String featureClientName = "EV_NetworkAdminFeature";
            INaviValue[] iNaviValuesForFeature = subSystem.associators("EV_HasFeature", featureClientName, skipProperties);
            
            if( iNaviValuesForFeature == null ) return null;
            
            INaviObject[] iObjectsForFeature = CIMAPI.NaviValuesToNaviObjects(iNaviValuesForFeature);
            if((iObjectsForFeature != null) && (iObjectsForFeature.length> 0)){
                iNaviObject  = iObjectsForFeature[0];
            }
        }
        catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getNetworkAdminFeature()");
        }
        
        return iNaviObject;
    }

    public static INaviObject getNetworkTempFeature(INaviObject subSystem) {
        
            INaviObject iNaviObject = null;
            try {
                String[] skipProperties = new String[]{"NumberOfCopyDescriptors"};
                String tempFeatureClientName = "EV_DataMigrationFeature";
                INaviValue[] iNaviValuesForFeature = subSystem.associators("EV_HasFeature", tempFeatureClientName, skipProperties);
                
                if( iNaviValuesForFeature == null ) return null;
                
                INaviObject[] iObjectsForFeature = CIMAPI.NaviValuesToNaviObjects(iNaviValuesForFeature);
                if((iObjectsForFeature != null) && (iObjectsForFeature.length> 0)){
                    iNaviObject  = iObjectsForFeature[0];
                }
            }
            catch(Exception e){
                JNfxLog.ERROR("Got exception " + e,"NetUtil:getNetworkAdminFeature()");
            }
            
            return iNaviObject;
        }

    /**
     * Always returns two slots, filled in SP order, with null where an SP is absent. An exception
     * keeps the slots filled so far.
     */
    public static INaviObject[] getSPNetAdmins(INaviObject feature, boolean ipv6Supported){
        INaviObject[] returnArray = {null, null};
        try{
            String[] netAdminSkipProperties = {"NetAdminIP"};
            if(ipv6Supported)
                netAdminSkipProperties = new String[]{"NetAdminIP", "NetAdminIPv6Mode", "NetAdminIPv6LinkLocalIP",
                        "NetAdminIPv6GlobalUnicastIP", "NetAdminIPv6Prefix", "NetAdminIPv6Gateway"};
            
            // Determine how many SPs are present, to know how many to loop through
            int numberOfSPs = feature.getPropertyByName("NumberOfSPs").getValue().getAsInt();
            
            // Retrieve each SP Net Admin object individually
            INaviValue[] iNaviValuesForNetAdmin = null; 
            
            // NumberOfSPs decides which of the two association queries run: none, the first, or
            // both.
            if(numberOfSPs > 0){    
                iNaviValuesForNetAdmin = feature.associators( "EV_HasSPANetworkAdmin", "EV_SPNetAdmin", netAdminSkipProperties);
                if((iNaviValuesForNetAdmin != null) && (iNaviValuesForNetAdmin[0] != null)){
                    returnArray[0] = (iNaviValuesForNetAdmin[0].getAsObject());
                }
            }
            
            if(numberOfSPs > 1){
                
                iNaviValuesForNetAdmin = feature.associators( "EV_HasSPBNetworkAdmin", "EV_SPNetAdmin", netAdminSkipProperties);
                if((iNaviValuesForNetAdmin != null) && (iNaviValuesForNetAdmin[0] != null)){
                    returnArray[1] = (iNaviValuesForNetAdmin[0].getAsObject());
                }
            }    
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getSPNetAdmins()");
            
        }
        
        return returnArray;
        
    } 
    
    /**
     * Returns EV_IPV6_MODE_INVALID if the property can't be read.
     */
    public static int getIPv6Mode(INaviObject spNetAdmin, boolean ipv6Supported){
        int ipv6Mode = NetUtil.EV_IPV6_MODE_INVALID;
        
        try{
            ipv6Mode = spNetAdmin.getPropertyByName("NetAdminIPv6Mode").
            getValue().getAsInt();
            
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getIPv6Mode()");
        }
        
        return ipv6Mode;
    }
    
    /**
     * True only with IPv6 support and a mode of AUTOMATIC or MANUAL; DISABLED and INVALID give
     * false.
     */
    public static boolean canDoIPv6(boolean ipv6Supported, int ipv6Mode){
        if(ipv6Supported == true){
            if((ipv6Mode == NetUtil.EV_IPV6_MODE_AUTOMATIC) || (ipv6Mode == NetUtil.EV_IPV6_MODE_MANUAL)){
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Order: NetAdminIP, then the IPv6 global unicast, then the link-local address. IPv6 values
     * are read only if supported and the mode is AUTOMATIC or MANUAL, and empty ones are skipped.
     */
    public static String[] getSPIPAddresses(INaviObject spNetAdmin, boolean ipv6Supported){
        ArrayList ipAddresses = new ArrayList();
        
        try{
            
            String ipAddress = spNetAdmin.getPropertyByName("NetAdminIP").getValue().getAsString();
            if(ipAddress != null){
                ipAddresses.add(ipAddress);
            }
            
            if(ipv6Supported){
                
                int ipv6Mode = spNetAdmin.getPropertyByName("NetAdminIPv6Mode").
                            getValue().getAsInt();
                
                if((ipv6Mode == NetUtil.EV_IPV6_MODE_AUTOMATIC) || (ipv6Mode == NetUtil.EV_IPV6_MODE_MANUAL)){
                    
                    String ipv6GUA = spNetAdmin.getPropertyByName("NetAdminIPv6GlobalUnicastIP").
                                getValue().getAsString();
                    
                    if((ipv6GUA != null) && (ipv6GUA.length() > 0)){
                        ipAddresses.add(ipv6GUA);
                    }
                    
                    String ipv6LLA = spNetAdmin.getPropertyByName("NetAdminIPv6LinkLocalIP").
                                getValue().getAsString();
                    if((ipv6LLA != null) && (ipv6LLA.length() > 0)){
                        ipAddresses.add(ipv6LLA);
                    }
                }

            }
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getSpIPAddresses()");
        }
        
        // Never null. After an exception, the addresses gathered so far are returned.
        return (String[])ipAddresses.toArray(new String[ipAddresses.size()]);
    }
    
    
    /**
     * Classifies the active CIMOM's host text. With no active CIMOM, or a host that is neither
     * form, the result is IP_ERROR. gateway must not be null.
     */
    public static int getCommProtocol(ICimomCluster gateway) {
        int returnVal = NetUtil.IP_ERROR;
        ICimom cimom = gateway.getActiveCimom();

        if(cimom != null) {
            String ip = cimom.getHost();
            if(NetUtil.isIPv4Address(ip)) {
                returnVal = NetUtil.IPV4;
            }
            else if(NetUtil.isIPv6Address(ip)) {
                returnVal = NetUtil.IPV6;
            }
            else {
                return NetUtil.IP_ERROR;

            }

        }

        return returnVal;
    }

    /**
     * Returns the first entry of the same IP version as the active CIMOM's host. Returns null when
     * the protocol is IP_ERROR or nothing matches.
     */
    public static String getIPMatchProtocol(ICimomCluster gateway, String[] ipArr) {
        String returnUrl = null;

        if( (ipArr != null) && (ipArr.length > 0) ){
            int desiredType = NetUtil.getCommProtocol(gateway);

            for(int i = 0; i < ipArr.length; i++) {
                // now match the type.
                if( (desiredType == NetUtil.IPV4) &&
                    (NetUtil.isIPv4Address(ipArr[i])) == true )   {
                    return(ipArr[i]);
                }
                else if( (desiredType == NetUtil.IPV6) &&
                        (NetUtil.isIPv6Address(ipArr[i])) == true ) {
                    return(ipArr[i]);
                }
            }
        }
        // Please note that this could mean that the match was not found between
        // IP protocol version in 'gateway' versus the value found in 'ipArr'
        return returnUrl;
    }
    
    /**
     * A null or empty list is returned as the same object. An addrType other than IPV4 or IPV6
     * gives a new empty list. Elements must be Strings.
     */
    public static ArrayList getFilteredIPAddresses(ArrayList ips,int addrType) {

		if ((ips == null) || (ips.isEmpty()) )
			return ips;

		ArrayList filteredIPs = new ArrayList();
		
		if( addrType == NetUtil.IPV4 ) {
			Iterator iter = ips.iterator();
			while(iter.hasNext()){
				String curIPAddr = (String)iter.next();
				if(NetUtil.isIPv4Address(curIPAddr))
					filteredIPs.add(curIPAddr);
			}
		}
		
		if( addrType == NetUtil.IPV6 ) {
			Iterator iter = ips.iterator();
			while(iter.hasNext()){
				String curIPAddr = (String)iter.next();
				if(NetUtil.isIPv6Address(curIPAddr))
					filteredIPs.add(curIPAddr);
			}
		}
		
		return filteredIPs;
    }

    /**
     * Null and empty entries are logged and skipped; each other URL goes through debugURL.
     */
    public static void debugURLs(String[] urls, String msg, boolean orig_ipv4, boolean orig_ipv6) {
        if ((debugEnabled) && (urls != null) && (urls.length > 0)) {
            String text = "";
            for (int i = 0; i < urls.length; i++) {
                final String url = urls[i];
                if (url == null) {
                    JNfxLog.DEBUG("URL in array was NULL.", "NetUtil::debugURLs");
                } else {
                    if (url.compareToIgnoreCase("") != 0) {
                        debugURL(url, msg, orig_ipv4, orig_ipv6);
                    } else {
                        JNfxLog.DEBUG("URL in array was EMPTY string.",
                                "NetUtil::debugURLs");
                    }
                }
            }
        }
    }

    /**
     * Only the address part extracted by CIMAPI.getIPAddress is checked. An empty extraction is
     * logged as an invalid URL.
     */
    public static void debugURL(String url, String msg, boolean orig_ipv4, boolean orig_ipv6) {
        if (debugEnabled) {
            // Since this is our normal case, pull out ip address and send it to the debugIPAddress(...)
            String addr = CIMAPI.getIPAddress(url);
            if (addr.compareToIgnoreCase("") != 0) {
                debugIPAddress(addr, msg + "Orig URL: " + url, orig_ipv4, orig_ipv6);
            } else {
                JNfxLog.DEBUG("Invalid URL: " + url, "NetUtil::debugURL");
            }

        }
    }

    
    public static void debugIPAddresses(String[] addrs, String msg, boolean orig_ipv4, boolean orig_ipv6) {
        if ((debugEnabled) && (addrs != null) && (addrs.length > 0)) {
            String text = "";
            for (int i = 0; i < addrs.length; i++) {
                final String addr = addrs[i];

                if (addr == null) {
                    JNfxLog.DEBUG("IP address in array was NULL.", "NetUtil::debugIPAddresses");
                } else {
                    if (addr.compareToIgnoreCase("") != 0) {
                        debugIPAddress(addrs[i], msg, orig_ipv4, orig_ipv6);
                    } else {
                        JNfxLog.DEBUG("IP address in array was EMPTY string.",
                                "NetUtil::debugIPAddresses");
                    }
                }
            }
        }
    }

    /**
     * Logs only when addr is of a version whose flag is set. The assert methods set the flag of
     * the version they don't expect.
     */
    public static void debugIPAddress(String addr, String msg,
            boolean orig_ipv4, boolean orig_ipv6) {
        if (debugEnabled) {

            // Throwing nothing, this captures the caller chain so the log shows where the address
            // came from.
            final String stackStrace = getStackTrace(new Exception());

            String newLine = "<br>";

            if (orig_ipv4 && isIPv4Address(addr)) {
                JNfxLog.DEBUG(msg + ": IPAddr: " + addr + newLine + stackStrace, "NetUtil::debugIPAddress");
            }
            if (orig_ipv6 && isIPv6Address(addr)) {
                JNfxLog.DEBUG(msg + ": IPAddr: " + addr + newLine + stackStrace, "NetUtil::debugIPAddress");
            }
        }
    }
    
    
    //
     // The following methods validate the assumptions that we are dealing
     // with either (a) only IPV4 addresses, or (b) only IPV6 addresses.
     // The name of the method includes the assumption that should hold true.
     //
     
     public static void assertIPv4IP(String addr) {
         // Passing orig_ipv6 means a log line appears only if addr is in fact IPv6.
         if (debugEnabled) {
             debugIPAddress(addr, IPV6_UNEXPECTED, false, true);
         }
     }
     
     public static void assertIPv6IP(String addr) {
         // Passing orig_ipv4 means a log line appears only if addr is in fact IPv4.
         if (debugEnabled) {
             debugIPAddress(addr, IPV4_UNEXPECTED, true, false);
         }
     }
     
     public static void assertIPv4IP(String[] addrs) {
         if (debugEnabled) {
             debugIPAddresses(addrs, IPV6_UNEXPECTED, false, true);
         }
     }
     
     public static void assertIPv6IP(String[] addrs) {
         if (debugEnabled) {
             debugIPAddresses(addrs, IPV4_UNEXPECTED, true, false);
         }
     }
     
     public static void assertIPv4URL(String url) {
         if (debugEnabled) {
             // Pull out the IPAddr and send it to a more specific method
             debugURL(url, IPV6_UNEXPECTED, false, true);
         }
     }
     
     public static void assertIPv6URL(String url) {
         if (debugEnabled) {
             // Pull out the IPAddr and send it to a more specific method
             debugURL(url, IPV4_UNEXPECTED, true, false);
         }
     }
     
     public static void assertIPv4URL(String[] urls) {
         if (debugEnabled) {
             // Pull out the IPAddrs and send it to a more specific method
             
             debugURLs(urls, IPV6_UNEXPECTED, false, true);
         }
     }
     
     public static void assertIPv6URL(String[] urls) {
         if (debugEnabled) {
             
             // Pull out the IPAddrs and send it to a more specific method
             debugURLs(urls, IPV4_UNEXPECTED, true, false);
         }
     }

     /**
      * Renders the full printStackTrace output of t as a String.
      */
     public static String getStackTrace(Throwable t) {
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            return sw.toString();
    }

    public static INaviObject getNaviNetworkFeature(INaviObject subSystem) {
        
        final String classpath = "NaviNetwork_Feature";
        INaviObject iNaviObject = null;
        try {
            // A cached feature is returned at once. A result found by the query below isn't stored
            // in the cache here.
            INaviObject cached = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subSystem, classpath);
            if(null != cached) 
                return cached;

            INaviValue[] iNaviValuesForFeature = subSystem.associators("EV_HasFeature", classpath, null);
            
            if( iNaviValuesForFeature == null ) return null;
            
            INaviObject[] iObjectsForFeature = CIMAPI.NaviValuesToNaviObjects(iNaviValuesForFeature);
            // Returns the first instance whose class name equals "NaviNetwork_Feature", ignoring
            // case. An error on one instance is logged and the loop moves on.
            for(int i = 0; i < iNaviValuesForFeature.length; i++) {
                try {
                    if(iObjectsForFeature[i].getInstanceName().getClassName().equalsIgnoreCase(classpath)) {
                        return iObjectsForFeature[i];
                    }
                }
                catch(Exception e){
                    JNfxLog.ERROR("Got exception finding NaviNetwork_Feature" + e,"NetUtil:getNaviNetworkFeature()");
                }
            }
        }
        catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getNaviNetworkFeature()");
        }
        
        return iNaviObject;
    }

    /**
     * Up to two net-admin objects are placed in association order. A third result throws, and the
     * exception is caught and logged, leaving the first two.
     */
    public static INaviObject[] getNaviNetworkSPNetAdmins(INaviObject naviNetwork) {
        INaviObject[] returnArray = {null, null};
        try{
            String[] skipArray = null;
                        
            INaviValue[] iNaviValuesForNetAdmin = null; 
            
            iNaviValuesForNetAdmin = naviNetwork.associators( "NaviNetworkFeatureHas_SPNetAdmin", " ", skipArray);
            
            if(iNaviValuesForNetAdmin != null) {
                for(int index = 0; index < iNaviValuesForNetAdmin.length; index++) {
                    if(iNaviValuesForNetAdmin[index] != null){
                        returnArray[index] = (iNaviValuesForNetAdmin[index].getAsObject());
                    }
                }
            }
            
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getNaviNetworkSPNetAdmins()");
            
        }
        
        return returnArray;
    }
    
    
    /**
     * Up to two port objects are placed in association order. More results throw, and the
     * exception is caught and logged.
     */
    public static INaviObject[] getClarNetworkPorts(INaviObject spNetAdmin) {
        INaviObject[] returnArray = {null, null};
        try{
            String[] skipArray = null;

            int spId = spNetAdmin.getPropertyByName("SPID").getValue().getAsInt();
            
            String naviNetworkName = spNetAdmin.getPropertyByName("NetworkName").getValue().getAsString();
                        
            INaviValue[] iNaviValuesForNetwork = null; 
                
            iNaviValuesForNetwork = spNetAdmin.associators( "NaviNetwork_SPNetAdminHas_NetworkPort", " ", skipArray);
            
            if(iNaviValuesForNetwork!= null) {
                for(int index = 0; index < iNaviValuesForNetwork.length; index++) {
                    if(iNaviValuesForNetwork[index] != null){
                        returnArray[index] = (iNaviValuesForNetwork[index].getAsObject());
                    }
                }
            }
            
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getClarNetworkPorts()");
            
        }
        
        return returnArray;
    }
    
    /**
     * Only the first associated capabilities object is used; slot 1 is always null.
     */
    public static INaviObject[] getNetworkPortCapabilities(INaviObject networkPort) {
        INaviObject[] returnArray = {null, null};
        try{
            String[] skipArray = null;

            int spId = networkPort.getPropertyByName("SPID").getValue().getAsInt();
            
            String networkName = networkPort.getPropertyByName("NetworkName").getValue().getAsString();
                        
            INaviValue[] iNaviValuesForCapabilities = null; 

                iNaviValuesForCapabilities= networkPort.associators( "Clar_NetworkPortHas_Capabilities", " ", skipArray);
            
            if((iNaviValuesForCapabilities != null) && (iNaviValuesForCapabilities[0] != null)) {
                returnArray[0] = (iNaviValuesForCapabilities[0].getAsObject());
            }
            
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getNetworkPortCapabilities()");
            
        }
        
        return returnArray;
    }
    
    
    
    public static INaviObject[] getNetworkPortManagementPortCapabilities(INaviObject networkPort) {
        INaviObject[] returnArray = {null, null};
        try{
            String[] skipArray = null;

            boolean ipv6Supported = networkPort.getPropertyByName("IPv6Supported").getValue().getAsBool();
            
            String networkName = networkPort.getPropertyByName("NetworkName").getValue().getAsString();
                        
            INaviValue[] iNaviValuesForIPv6Capabilities = null; 

            iNaviValuesForIPv6Capabilities= networkPort.associators( "Clar_NetworkPortHas_ManagementPortCapabilities", " ", skipArray);
            
            if((iNaviValuesForIPv6Capabilities != null) && (iNaviValuesForIPv6Capabilities[0] != null)) {
                returnArray[0] = (iNaviValuesForIPv6Capabilities[0].getAsObject());
            }
            
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getNetworkPortCapabilities()");
            
        }
        
        return returnArray;
    }
    
    public static INaviObject[] getNetworkPortSettingsData(INaviObject networkPort) {
        INaviObject[] returnArray = {null, null};
        try{
            String[] skipArray = null;

            boolean ipv6Supported = networkPort.getPropertyByName("IPv6Supported").getValue().getAsBool();
            
            String networkName = networkPort.getPropertyByName("NetworkName").getValue().getAsString();
                        
            INaviValue[] iNaviValuesForSettingsData = null; 
                
            iNaviValuesForSettingsData= networkPort.associators( "Clar_NetworkPortHas_SettingData", " ", skipArray);
            
            if((iNaviValuesForSettingsData != null) && (iNaviValuesForSettingsData[0] != null)) {
                returnArray[0] = (iNaviValuesForSettingsData[0].getAsObject());
            }
            
        }catch(Exception e){
            JNfxLog.ERROR("Got exception " + e,"NetUtil:getNetworkPortSettingsData()");
            
        }
        
        return returnArray;
    }
    
    public static String getSubnet(int ipVersion, String ipStr, String nmStr) {
        if(ipStr == null || (ipVersion == IPV4 && nmStr == null)) {
            return null;
        }
        String subnet = null;
        // only IPv4 subnets are computed
        if(ipVersion == IPV4) {
            try {
                InetAddress ipAddr = InetAddress.getByName(ipStr);
                InetAddress ipNm = InetAddress.getByName(nmStr);
                
                byte[] ipOct = ipAddr.getAddress();
                byte[] nmOct = ipNm.getAddress();
                if(ipOct == null || ipOct.length != 4 || nmOct == null || nmOct.length != 4) {
                    return null;
                }
                byte[] subOct = new byte[4];
                for(int i = 0; i < 4; i++) {
                    subOct[i] = (byte)(ipOct[i] & nmOct[i]);
                }
                
                ipAddr = InetAddress.getByAddress(subOct);
                subnet = ipAddr.getHostAddress();
            }
            catch(UnknownHostException e) {
                JNfxLog.ERROR("Got exception " + e,"NetUtil:getSubnet()");
                return null;
            }
        }
        return subnet;
    }

    public static boolean areOnSameSubnet(int ipVersion, String ipStr1, String nmStr1, String ipStr2, String nmStr2) {
        boolean compare = false;
        String s1 = getSubnet(ipVersion, ipStr1, nmStr1);
        String s2 = getSubnet(ipVersion, ipStr2, nmStr2);
        if(s1 != null && s2 != null) {
            compare = areIPAddressesEqual(s1, s2);
        }
        return compare;
    }
    
        
}
