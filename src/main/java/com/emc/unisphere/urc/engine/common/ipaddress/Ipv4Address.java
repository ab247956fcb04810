package com.emc.unisphere.urc.engine.common.ipaddress;

import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
 * This class represents an IPv4 address. Its subnet address can be inquired via getSubnetAddress().
 * Note: This class is NOT thread-safe!
 * 
 */
public class Ipv4Address {

    // Array for storing the address for a segments 
    private int[]   _subNetAddress = null ;

    /**
     * Constructor.
     * @param ipAddress ip address string. Value of each token should be between 0-255.
     * @param subNetMask net mask string.
     * @throws IllegalIpAddressException if any of the values is invalid.
     */
    public Ipv4Address(String ipAddress , String subNetMask)
    throws IllegalIpAddressException
    {
        if (ipAddress == null || subNetMask == null) {
            throw new IllegalIpAddressException("ip address or net mask cannot be null.");
        }

        // Calculate sub-net id
        int[] addrTokens;
        int[] maskTokens;
        
        try {
            addrTokens = _getTokensSplitByDot(ipAddress);
        
            maskTokens = _getTokensSplitByDot(subNetMask);
        }
        catch ( NumberFormatException e ){
            throw new IllegalIpAddressException("The given ip address is invalid.");
        }
        
        // Both strings must have exactly four tokens. StringTokenizer skips empty tokens, so
        // "1..2.3.4" counts as four.
        if ( addrTokens.length != maskTokens.length || addrTokens.length != 4 )
        {
            throw new IllegalIpAddressException(MessageFormat.format("Invalid ipv4 address, ip address = {0}, subnetmask = {1}", ipAddress, subNetMask));
        }
        _subNetAddress = new int[addrTokens.length];
        for ( int ii = 0; ii < addrTokens.length; ii++  )
        {
            if ( addrTokens[ii] < 0 || addrTokens[ii] > 255 || maskTokens[ii] < 0 || maskTokens[ii] > 255 )
            {
                throw new IllegalIpAddressException(MessageFormat.format("Invalid ipv4 address, ip address = {0}, subnetmask = {1}", ipAddress, subNetMask));
            }
            _subNetAddress[ii] = addrTokens[ii] & maskTokens[ii] ;
        }
    }

    /**
     * Get sub net address.
     * @return an int array, with length 4. Each element represents the sub net address of its according segment.
     */
    public int[] getSubnetAddress()
    {
        // Returns the internal array itself, so writing to it changes this object's subnet.
        return _subNetAddress ;
    }

    /**
     * Check if this ip address is in the same subnet as the given address.
     * @param address
     * @return true if they are in the same sub net, false otherwise.
     */
    public boolean inSameSubNet ( Ipv4Address address )
    {
        // Two addresses are in the same subnet when all four masked segments match. A null address
        // never matches.
        if ( address == null )
            return false ;
        final int[] subAddr1 = getSubnetAddress() ;
        final int[] subAddr2 = address.getSubnetAddress() ;
        if ( subAddr1.length != subAddr2.length )
        {
            return false ;
        }

        boolean isSame = true ;
        for ( int ii = 0; ii < subAddr2.length; ii++ )
        {
            if ( subAddr1[ii] != subAddr2[ii] )
            {
                isSame = false ;
                break ;
            }
        }

        return isSame ;
    }
    
    /**
     * Parses each dot-separated token as a decimal int. A non-numeric token throws
     * NumberFormatException, which the constructor converts.
     */
    private int[] _getTokensSplitByDot(String ip) {

        StringTokenizer tokens = new StringTokenizer(ip, ".");
        int[] addrTokens = new int[tokens.countTokens()];

        int ii = 0;
        int numTokens = tokens.countTokens();
        while (ii < numTokens) {
            addrTokens[ii] = Integer.parseInt(tokens.nextToken());
            ii++;
        }
        
        return addrTokens;
    }
}
