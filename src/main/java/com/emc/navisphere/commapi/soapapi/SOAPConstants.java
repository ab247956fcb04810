/*
 * Shared string constants: lowercase SOAP element names that the handlers match with
 * equalsIgnoreCase, so "Envelope" or "BODY" also match, plus the error messages, HTTP status codes
 * and phrases used by the SOAP code.
 */
package com.emc.navisphere.commapi.soapapi;

public class SOAPConstants {
    public static String ENVELOPE = "envelope";
    public static String HEADER = "header";
    public static String BODY = "body";
    public static String FAULT = "fault";
    public static String FAULT_CODE = "faultcode";
    public static String FAULT_STRING = "faultstring";
    public static String FAULT_ACTOR = "faultactor";
    public static String FAULT_DETAIL = "detail";

    /**
     * Attribute name that SOAPParamHandler reads to get a parameter's declared type.
     */
    public static String TYPE = "TYPE";

    public static String UNKNOWN_ELEMENT_ENVELOPE = "SOAP Service: Unknown element encountered - expected 'envelope'";
    public static String UNKNOWN_ELEMENT_HEADER = "SOAP Service: Unknown element encountered - expected 'header'";
    public static String UNKNOWN_ELEMENT_BODY = "SOAP Service: Unknown element encountered - expected 'body'";
    public static String UNEXPECTED_METHOD = "SOAP Service: Unexpected method response";

    public static String SOAP_HTTP_EXCEPTION = "500";

    /**
     * SOAPError.success compares a fault code against this value ignoring case.
     */
    public static String SOAP_SUCCESS = "200";
    public static String SOAP_SUCCESS_PHRASE = "success";

    public static String SOAP_UNKNOWN_HTTP_ERROR = "UNKNOWN";
    public static String SOAP_UNKNOWN_HTTP_ERROR_DESC = "Unknown http error encountered.";

}
