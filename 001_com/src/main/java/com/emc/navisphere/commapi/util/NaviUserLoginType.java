/*
 * Records how a user logged in: over the network, over a serial line, through NAT, with security
 * uninitialized, or not at all. For NAT logins it also keeps the address given at construction,
 * and isSerial and isNAT just compare the stored type.
 */
package com.emc.navisphere.commapi.util;

import java.net.URL;

/**
 * This class represents the type of the login (network or serial)
 */
public class NaviUserLoginType
{
    public static final int USER_LOGIN_TYPE_NONE = -1;
    public static final int USER_LOGIN_TYPE_NETWORK = 1;
    public static final int USER_LOGIN_TYPE_SERIAL = 2;
    public static final int USER_LOGIN_TYPE_SECURITY_UNINITIALIZED = 3;
    public static final int USER_LOGIN_TYPE_NAT = 4;


    private int loginType = USER_LOGIN_TYPE_NONE;

    private URL natURL = null;

    public NaviUserLoginType(boolean isSerial, boolean isNAT, URL url)
    {
        // Serial takes precedence over NAT, so passing true for both gives USER_LOGIN_TYPE_SERIAL
        // and natURL stays null.
        if (isSerial)
        {
            loginType = USER_LOGIN_TYPE_SERIAL;
        }
        else if (isNAT)
        {
            loginType = USER_LOGIN_TYPE_NAT;
            natURL = url;
        }
        else
        {
            loginType = USER_LOGIN_TYPE_NETWORK;
        }

    }

    /**
     * Changes only the type; natURL keeps its earlier value, so getNATURL can still return a URL
     * after the type is set to a non-NAT value.
     */
    public void setLoginType(int newLoginType)
    {
        loginType = newLoginType;
    }

    public boolean isSerial()
    {
        return (loginType == USER_LOGIN_TYPE_SERIAL);
    }


    public boolean isNAT()
    {
        return (loginType == USER_LOGIN_TYPE_NAT);
    }

    /**
     * Get the login type.
     *
     * @return one of the USER_LOGIN_TYPE_* values.
     */
    public int getLoginType()
    {
        return loginType;
    }

    public URL getNATURL()
    {
        return natURL;
    }
}
