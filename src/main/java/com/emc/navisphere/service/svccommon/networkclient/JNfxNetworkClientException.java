package com.emc.navisphere.service.svccommon.networkclient;

/**
 * Exception thrown by the network and download clients. It carries a short reason, an error
 * code (the codes of PowerlinkServicesException, or an HTTP status) and an optional longer message.
 */
public class JNfxNetworkClientException extends Exception
{
    private int _code;
    private String _reason;

    public JNfxNetworkClientException(String reason, int code)
    {
        this(reason, code, "");
    }

    /**
     * With an empty message, getMessage() gives the reason.
     */
    public JNfxNetworkClientException(String reason, int code, String message)
    {
        super((message == null || message.length() == 0) ? reason : message);
        _reason = reason;
        _code = code;
    }

    public String getReason()
    {
        return _reason;
    }

    public int getCode()
    {
        return _code;
    }
}
