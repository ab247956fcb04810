/*
 * Wraps one remote object of class NaviCA_LDAPServer, held in the inherited _naviObject, for Java
 * callers. Each getter calls testProperty, then reads one named property and converts it to a
 * String, long or boolean. Each remaining method packs its Java arguments into named Param values,
 * runs a server-side method of the same name through executeMethod, and turns any returned value
 * into a JNavi_Error. Any failure while reading a property or converting a result is logged
 * through JNfxLog and rethrown. Arguments used for output are one-element arrays or a Vector, and
 * values are copied back into them after the call.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * Declares no fields of its own. All state lives in the JNaviCA_ExternalServer ancestry, which
 * supplies the _naviObject used by every member below and the testProperty check called by every
 * getter.
 */
public class JNaviCA_LDAPServerAuto
extends JNaviCA_ExternalServer
{
    /**
     * Each constructor hands its arguments unchanged to the matching superclass constructor. The
     * forms that omit strongAssociation or errPartID leave those choices to the superclass.
     */
    public JNaviCA_LDAPServerAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNaviCA_LDAPServerAuto(INaviObject naviObject, boolean strongAssociation)
    {
        super(naviObject, strongAssociation);
    }

    public JNaviCA_LDAPServerAuto(INaviObject naviObject, String[] errPartID)
    {
        super(naviObject, errPartID);
    }

    public JNaviCA_LDAPServerAuto(
        INaviObject naviObject,
        boolean strongAssociation,
        String[] errPartID
    )
    {
        super(naviObject, strongAssociation, errPartID);
    }

    /**
     * Reads the ProviderUrl property as a string. testProperty runs before and outside the try
     * block, so anything it throws reaches the caller without the log entry written in the catch
     * below.
     */
    public String ProviderUrl()
        throws java.lang.Exception
    {
        // The starting value matters only if the assignment below does not finish, and in that
        // case the catch block rethrows. Callers therefore always receive either the property's
        // string or an exception, never this initial text.
        String retVal = "unavailable";
        testProperty("ProviderUrl"); //$NON-NLS-1$
        try {
            // A null result from getPropertyByName or getValue raises a NullPointerException. That
            // exception is a java.lang.Exception, so it is caught and logged below like any
            // conversion failure.
            retVal = _naviObject.getPropertyByName("ProviderUrl").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property ProviderUrl in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            // Rethrows the same exception object after logging, so callers see the original type.
            // The second log argument is the same class name string that the factory checks.
            throw e;

        }
        return retVal;
    }
    /**
     * Reads PortNumber with getAsInt and widens the int to long, so the values returned stay
     * within the Java int range even though the return type is long.
     */
    public long PortNumber()
        throws java.lang.Exception
    {
        long retVal = 0;
        testProperty("PortNumber"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("PortNumber").getValue().getAsInt(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property PortNumber in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads BindDn as a string in the same way as ProviderUrl. Modify and ModifyAllProperties send
     * this value as their bindDn input.
     */
    public String BindDn()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("BindDn"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("BindDn").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property BindDn in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads UserSearchPath as a string. Modify sends the matching value under the lower-case name
     * userSearchPath, so the property names and the method parameter names differ in case.
     */
    public String UserSearchPath()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("UserSearchPath"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("UserSearchPath").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property UserSearchPath in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads GroupSearchPath as a string. A failure inside the try block is logged and rethrown,
     * while a failure in testProperty propagates unlogged.
     */
    public String GroupSearchPath()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("GroupSearchPath"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("GroupSearchPath").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property GroupSearchPath in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads UserIdAttribute. The Modify methods spell the corresponding input userIDAttribute,
     * with a capital D, so search for both spellings when renaming.
     */
    public String UserIdAttribute()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("UserIdAttribute"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("UserIdAttribute").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property UserIdAttribute in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads UserNameAttribute as a string, following the same check, read, log and rethrow
     * sequence as the other string getters.
     */
    public String UserNameAttribute()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("UserNameAttribute"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("UserNameAttribute").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property UserNameAttribute in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads GroupNameAttribute as a string. The Modify methods send the matching
     * groupNameAttribute input.
     */
    public String GroupNameAttribute()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("GroupNameAttribute"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("GroupNameAttribute").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property GroupNameAttribute in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads UserObjectClass as a string. Its value travels to the server through the
     * userObjectClass input of the Modify methods.
     */
    public String UserObjectClass()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("UserObjectClass"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("UserObjectClass").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property UserObjectClass in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads GroupObjectClass as a string. Its value travels through the groupObjectClass input of
     * the Modify methods.
     */
    public String GroupObjectClass()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("GroupObjectClass"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("GroupObjectClass").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property GroupObjectClass in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads GroupMemberAttribute as a string. It is the last string attribute sent before
     * ServerCertFile in both Modify methods.
     */
    public String GroupMemberAttribute()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("GroupMemberAttribute"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("GroupMemberAttribute").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property GroupMemberAttribute in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Plain read of ServerCertFile. Modify and ModifyAllProperties, by contrast, treat this value
     * as in/out through a one-element array and may overwrite the caller's copy.
     */
    public String ServerCertFile()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("ServerCertFile"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("ServerCertFile").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property ServerCertFile in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads ByPassCertificateVerification through getAsBool. Any conversion exception is logged
     * and rethrown, so false is returned only when the property itself holds false.
     */
    public boolean ByPassCertificateVerification()
        throws java.lang.Exception
    {
        boolean retVal = false;
        testProperty("ByPassCertificateVerification"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("ByPassCertificateVerification").getValue().getAsBool(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property ByPassCertificateVerification in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads LdapTimeOut through getAsUInt64, the only getter that uses that conversion. Every
     * other numeric getter uses getAsUInt or getAsInt.
     */
    public long LdapTimeOut()
        throws java.lang.Exception
    {
        long retVal = 0;
        testProperty("LdapTimeOut"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("LdapTimeOut").getValue().getAsUInt64(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property LdapTimeOut in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads LdapDebugLevel through getAsUInt and stores the result in a long. The Modify methods
     * send the matching ldapDebugLevel input.
     */
    public long LdapDebugLevel()
        throws java.lang.Exception
    {
        long retVal = 0;
        testProperty("LdapDebugLevel"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("LdapDebugLevel").getValue().getAsUInt(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property LdapDebugLevel in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads SequenceNumber through getAsUInt. No method in this class takes this value as an
     * input.
     */
    public long SequenceNumber()
        throws java.lang.Exception
    {
        long retVal = 0;
        testProperty("SequenceNumber"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("SequenceNumber").getValue().getAsUInt(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property SequenceNumber in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads GroupNestLevel through getAsUInt. The Modify methods send it as groupNestLevel, just
     * before domainName.
     */
    public long GroupNestLevel()
        throws java.lang.Exception
    {
        long retVal = 0;
        testProperty("GroupNestLevel"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("GroupNestLevel").getValue().getAsUInt(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property GroupNestLevel in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads DomainName as a string. The Modify methods send it as domainName, the last input of
     * Modify.
     */
    public String DomainName()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("DomainName"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("DomainName").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property DomainName in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Reads CertChain as a string. No method in this class sends it, so it can only be read here.
     */
    public String CertChain()
        throws java.lang.Exception
    {
        String retVal = "unavailable";
        testProperty("CertChain"); //$NON-NLS-1$
        try {
            retVal = _naviObject.getPropertyByName("CertChain").getValue().getAsString(); //$NON-NLS-1$
        }
        catch (java.lang.Exception e) {
            JNfxLog.ERROR( //$NON-NLS-2$
                "Exception detected obtaining property CertChain in class NaviCA_LDAPServer", //$NON-NLS-1$
                "NaviCA_LDAPServer"); //$NON-NLS-1$
            throw e;

        }
        return retVal;
    }
    /**
     * Runs the remote Destroy method with one boolean input. outParams is collected but never
     * examined, so the only result is the optional error object.
     */
    public JNavi_Error Destroy(
        boolean forceDestroy)
     throws java.lang.Exception
    {
        JNavi_Error retVal = null;

        Param forceDestroy_native =  new Param("forceDestroy",  //$NON-NLS-1$
                                               forceDestroy);

        INaviActualParameter[] inParams =
        {
            forceDestroy_native
        };
        ParamArrayList outParams =
            new ParamArrayList();
        // executeMethod selects the remote method by this exact name string. Exceptions thrown by
        // the call are not caught here, so they propagate without a log entry.
        INaviValue retValNavi = _naviObject.executeMethod(
                                    "Destroy",  //$NON-NLS-1$
                                    inParams,
                                    outParams);
        //
        //  Process the return value if present
        //

         if (retValNavi != null) {
            // Runs only for a non-null return. The value is copied into a Navi_Error object and
            // wrapped by JNavi_ErrorFactory, while a null return leaves retVal null for the
            // caller.
            try {
                retVal = JNavi_ErrorFactory.Create(
                             WrapperUtility.CopyObjectFromValue(
                                 retValNavi,
                                 "Navi_Error"), //$NON-NLS-1$
                             true);
            }
            catch (java.lang.Exception e) {
                JNfxLog.ERROR( //$NON-NLS-2$
                    "Exception generated in method Destroy obtaining return result",  //$NON-NLS-1$
                    "Destroy"); //$NON-NLS-1$
                throw e;
            }
        }
        return retVal;
    }

    /**
     * Sends eighteen named inputs to the remote Modify method. ServerCertFile is in/out: element 0
     * is sent, and if an output parameter of that name returns, element 0 is overwritten with its
     * string value. Callers must therefore pass a non-null array with at least one slot.
     */
    public JNavi_Error Modify(
        long serverType,
        long protocol,
        String providerUrl,
        long portNumber,
        String bindDn,
        String userSearchPath,
        String groupSearchPath,
        String userIDAttribute,
        String userNameAttribute,
        String groupNameAttribute,
        String userObjectClass,
        String groupObjectClass,
        String groupMemberAttribute,
        String[] ServerCertFile,
        long ldapTimeout,
        long ldapDebugLevel,
        long groupNestLevel,
        String domainName)
     throws java.lang.Exception
    {
        JNavi_Error retVal = null;

        // Each Param pairs a name with a value. These names start lower-case, unlike the property
        // names read by the getters, except ServerCertFile, which keeps its capital.
        Param serverType_native =  new Param("serverType",  //$NON-NLS-1$
                                               serverType);
        Param protocol_native =  new Param("protocol",  //$NON-NLS-1$
                                               protocol);
        Param providerUrl_native =  new Param("providerUrl",  //$NON-NLS-1$
                                               providerUrl);
        Param portNumber_native =  new Param("portNumber",  //$NON-NLS-1$
                                               portNumber);
        Param bindDn_native =  new Param("bindDn",  //$NON-NLS-1$
                                               bindDn);
        Param userSearchPath_native =  new Param("userSearchPath",  //$NON-NLS-1$
                                               userSearchPath);
        Param groupSearchPath_native =  new Param("groupSearchPath",  //$NON-NLS-1$
                                               groupSearchPath);
        Param userIDAttribute_native =  new Param("userIDAttribute",  //$NON-NLS-1$
                                               userIDAttribute);
        Param userNameAttribute_native =  new Param("userNameAttribute",  //$NON-NLS-1$
                                               userNameAttribute);
        Param groupNameAttribute_native =  new Param("groupNameAttribute",  //$NON-NLS-1$
                                               groupNameAttribute);
        Param userObjectClass_native =  new Param("userObjectClass",  //$NON-NLS-1$
                                               userObjectClass);
        Param groupObjectClass_native =  new Param("groupObjectClass",  //$NON-NLS-1$
                                               groupObjectClass);
        Param groupMemberAttribute_native =  new Param("groupMemberAttribute",  //$NON-NLS-1$
                                               groupMemberAttribute);
        // Reading element 0 throws before anything is sent: ArrayIndexOutOfBoundsException for an
        // empty array, or NullPointerException for a null array.
        Param ServerCertFile_native =  new Param("ServerCertFile",  //$NON-NLS-1$
                                               ServerCertFile[0]);
        // ldapTimeout is the only input built with the three-argument Param constructor.
        // ModifyAllProperties builds it the same way.
        Param ldapTimeout_native =  new Param("ldapTimeout",  //$NON-NLS-1$
                                               ldapTimeout,true);
        Param ldapDebugLevel_native =  new Param("ldapDebugLevel",  //$NON-NLS-1$
                                               ldapDebugLevel);
        Param groupNestLevel_native =  new Param("groupNestLevel",  //$NON-NLS-1$
                                               groupNestLevel);
        Param domainName_native =  new Param("domainName",  //$NON-NLS-1$
                                               domainName);

        // The array fixes the order in which inputs reach executeMethod. ModifyAllProperties keeps
        // this order but adds bindpassword after bindDn and needUserTrustCertificate at the end.
        INaviActualParameter[] inParams =
        {
            serverType_native
            ,protocol_native
            ,providerUrl_native
            ,portNumber_native
            ,bindDn_native
            ,userSearchPath_native
            ,groupSearchPath_native
            ,userIDAttribute_native
            ,userNameAttribute_native
            ,groupNameAttribute_native
            ,userObjectClass_native
            ,groupObjectClass_native
            ,groupMemberAttribute_native
            ,ServerCertFile_native
            ,ldapTimeout_native
            ,ldapDebugLevel_native
            ,groupNestLevel_native
            ,domainName_native
        };
        ParamArrayList outParams =
            new ParamArrayList();
        INaviValue retValNavi = _naviObject.executeMethod(
                                    "Modify",  //$NON-NLS-1$
                                    inParams,
                                    outParams);
        //
        //  Process the return value if present
        //

         if (retValNavi != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(
                             WrapperUtility.CopyObjectFromValue(
                                 retValNavi,
                                 "Navi_Error"), //$NON-NLS-1$
                             true);
            }
            catch (java.lang.Exception e) {
                // Throwing here skips the output loop below, so ServerCertFile[0] keeps the value
                // the caller sent.
                JNfxLog.ERROR( //$NON-NLS-2$
                    "Exception generated in method Modify obtaining return result",  //$NON-NLS-1$
                    "Modify"); //$NON-NLS-1$
                throw e;
            }
        }
        //
        //  Process any output parameters
        //
        INaviActualParameter[] outputParams =
                (INaviActualParameter[]) outParams.toArray(
                         new INaviActualParameter[outParams.size()]);
        //
        //  Search the array for all output parameters
        //  and copy the values between native and
        //  "C" data types.
        //
        for (int i = 0;i < outputParams.length; i++) {
            // outParams is filled by executeMethod. Entries are scanned in order, null entries are
            // skipped, and any name other than ServerCertFile is ignored. If two entries share
            // that name, the later one overwrites the earlier.
            if (outputParams[i] != null) {
                if ((outputParams[i]
                     .getName().compareTo("ServerCertFile")) == 0) { //$NON-NLS-1$
                    try {
                        // An array-typed output supplies only its first element. For example, a
                        // two-string array leaves its second string unused, while an empty array
                        // throws inside this try and lands in the catch below.
                        if (outputParams[i].getValue()
                                .getType().isArray()) {
                            ServerCertFile[0] = outputParams[i]
                                    .getValue()
                                    .getAsArray()[0].getAsString();
                        }
                        else {
                            ServerCertFile[0] = outputParams[i]
                                    .getValue()
                                    .getAsString();
                        }
                    }
                    catch (java.lang.Exception e) {
                        //
                        //  Exception encountered extracting a
                        //  value from the output parameters
                        //  array of parameters.  Log error
                        //  and throw exception.
                        //
                        JNfxLog.ERROR(
                           "Exception retrieving output parameter " //$NON-NLS-1$
                           +"ServerCertFile in method Modify",  //$NON-NLS-1$
                           "Modify");  //$NON-NLS-1$
                        // Replaces the caller's element 0 before rethrowing, so after this failure
                        // the array no longer holds the value that was sent.
                        ServerCertFile[0] = "unavailable";  //$NON-NLS-1$
                        throw e;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Same flow as Modify, aimed at the remote ModifyAllProperties method, with twenty inputs:
     * Modify's eighteen plus bindpassword and needUserTrustCertificate. ServerCertFile keeps the
     * same in/out handling through element 0.
     */
    public JNavi_Error ModifyAllProperties(
        long serverType,
        long protocol,
        String providerUrl,
        long portNumber,
        String bindDn,
        String bindpassword,
        String userSearchPath,
        String groupSearchPath,
        String userIDAttribute,
        String userNameAttribute,
        String groupNameAttribute,
        String userObjectClass,
        String groupObjectClass,
        String groupMemberAttribute,
        String[] ServerCertFile,
        long ldapTimeout,
        long ldapDebugLevel,
        long groupNestLevel,
        String domainName,
        boolean needUserTrustCertificate)
     throws java.lang.Exception
    {
        JNavi_Error retVal = null;

        Param serverType_native =  new Param("serverType",  //$NON-NLS-1$
                                               serverType);
        Param protocol_native =  new Param("protocol",  //$NON-NLS-1$
                                               protocol);
        Param providerUrl_native =  new Param("providerUrl",  //$NON-NLS-1$
                                               providerUrl);
        Param portNumber_native =  new Param("portNumber",  //$NON-NLS-1$
                                               portNumber);
        Param bindDn_native =  new Param("bindDn",  //$NON-NLS-1$
                                               bindDn);
        // bindpassword is passed as received into a String Param. This method does nothing else
        // with it and never logs it.
        Param bindpassword_native =  new Param("bindpassword",  //$NON-NLS-1$
                                               bindpassword);
        Param userSearchPath_native =  new Param("userSearchPath",  //$NON-NLS-1$
                                               userSearchPath);
        Param groupSearchPath_native =  new Param("groupSearchPath",  //$NON-NLS-1$
                                               groupSearchPath);
        Param userIDAttribute_native =  new Param("userIDAttribute",  //$NON-NLS-1$
                                               userIDAttribute);
        Param userNameAttribute_native =  new Param("userNameAttribute",  //$NON-NLS-1$
                                               userNameAttribute);
        Param groupNameAttribute_native =  new Param("groupNameAttribute",  //$NON-NLS-1$
                                               groupNameAttribute);
        Param userObjectClass_native =  new Param("userObjectClass",  //$NON-NLS-1$
                                               userObjectClass);
        Param groupObjectClass_native =  new Param("groupObjectClass",  //$NON-NLS-1$
                                               groupObjectClass);
        Param groupMemberAttribute_native =  new Param("groupMemberAttribute",  //$NON-NLS-1$
                                               groupMemberAttribute);
        // The same precondition as in Modify applies: the array must be non-null with at least one
        // element, or this line throws before the remote call.
        Param ServerCertFile_native =  new Param("ServerCertFile",  //$NON-NLS-1$
                                               ServerCertFile[0]);
        Param ldapTimeout_native =  new Param("ldapTimeout",  //$NON-NLS-1$
                                               ldapTimeout,true);
        Param ldapDebugLevel_native =  new Param("ldapDebugLevel",  //$NON-NLS-1$
                                               ldapDebugLevel);
        Param groupNestLevel_native =  new Param("groupNestLevel",  //$NON-NLS-1$
                                               groupNestLevel);
        Param domainName_native =  new Param("domainName",  //$NON-NLS-1$
                                               domainName);
        // needUserTrustCertificate goes last in the input array, directly after domainName.
        Param needUserTrustCertificate_native =  new Param("needUserTrustCertificate",  //$NON-NLS-1$
                                               needUserTrustCertificate);

        INaviActualParameter[] inParams =
        {
            serverType_native
            ,protocol_native
            ,providerUrl_native
            ,portNumber_native
            ,bindDn_native
            ,bindpassword_native
            ,userSearchPath_native
            ,groupSearchPath_native
            ,userIDAttribute_native
            ,userNameAttribute_native
            ,groupNameAttribute_native
            ,userObjectClass_native
            ,groupObjectClass_native
            ,groupMemberAttribute_native
            ,ServerCertFile_native
            ,ldapTimeout_native
            ,ldapDebugLevel_native
            ,groupNestLevel_native
            ,domainName_native
            ,needUserTrustCertificate_native
        };
        ParamArrayList outParams =
            new ParamArrayList();
        INaviValue retValNavi = _naviObject.executeMethod(
                                    "ModifyAllProperties",  //$NON-NLS-1$
                                    inParams,
                                    outParams);
        //
        //  Process the return value if present
        //

         if (retValNavi != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(
                             WrapperUtility.CopyObjectFromValue(
                                 retValNavi,
                                 "Navi_Error"), //$NON-NLS-1$
                             true);
            }
            catch (java.lang.Exception e) {
                // A failure in converting the return value skips output processing, leaving
                // ServerCertFile[0] as sent.
                JNfxLog.ERROR( //$NON-NLS-2$
                    "Exception generated in method ModifyAllProperties obtaining return result",  //$NON-NLS-1$
                    "ModifyAllProperties"); //$NON-NLS-1$
                throw e;
            }
        }
        //
        //  Process any output parameters
        //
        INaviActualParameter[] outputParams =
                (INaviActualParameter[]) outParams.toArray(
                         new INaviActualParameter[outParams.size()]);
        //
        //  Search the array for all output parameters
        //  and copy the values between native and
        //  "C" data types.
        //
        for (int i = 0;i < outputParams.length; i++) {
            // Output matching works as in Modify. Only an entry named ServerCertFile is used, the
            // first element of an array value is taken, and later duplicates overwrite earlier
            // ones.
            if (outputParams[i] != null) {
                if ((outputParams[i]
                     .getName().compareTo("ServerCertFile")) == 0) { //$NON-NLS-1$
                    try {
                        if (outputParams[i].getValue()
                                .getType().isArray()) {
                            ServerCertFile[0] = outputParams[i]
                                    .getValue()
                                    .getAsArray()[0].getAsString();
                        }
                        else {
                            ServerCertFile[0] = outputParams[i]
                                    .getValue()
                                    .getAsString();
                        }
                    }
                    catch (java.lang.Exception e) {
                        //
                        //  Exception encountered extracting a
                        //  value from the output parameters
                        //  array of parameters.  Log error
                        //  and throw exception.
                        //
                        JNfxLog.ERROR(
                           "Exception retrieving output parameter " //$NON-NLS-1$
                           +"ServerCertFile in method ModifyAllProperties",  //$NON-NLS-1$
                           "ModifyAllProperties");  //$NON-NLS-1$
                        // Resets element 0 to the placeholder before rethrowing, exactly as Modify
                        // does.
                        ServerCertFile[0] = "unavailable";  //$NON-NLS-1$
                        throw e;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Sends a single entity as three scalar inputs (type, name and role) to the remote
     * AddRoleMappingEntity method. Any output parameters are left unread.
     */
    public JNavi_Error AddRoleMappingEntity(
        long type,
        String name,
        long role)
     throws java.lang.Exception
    {
        JNavi_Error retVal = null;

        Param type_native =  new Param("type",  //$NON-NLS-1$
                                               type);
        Param name_native =  new Param("name",  //$NON-NLS-1$
                                               name);
        Param role_native =  new Param("role",  //$NON-NLS-1$
                                               role);

        INaviActualParameter[] inParams =
        {
            type_native
            ,name_native
            ,role_native
        };
        ParamArrayList outParams =
            new ParamArrayList();
        INaviValue retValNavi = _naviObject.executeMethod(
                                    "AddRoleMappingEntity",  //$NON-NLS-1$
                                    inParams,
                                    outParams);
        //
        //  Process the return value if present
        //

         if (retValNavi != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(
                             WrapperUtility.CopyObjectFromValue(
                                 retValNavi,
                                 "Navi_Error"), //$NON-NLS-1$
                             true);
            }
            catch (java.lang.Exception e) {
                JNfxLog.ERROR( //$NON-NLS-2$
                    "Exception generated in method AddRoleMappingEntity obtaining return result",  //$NON-NLS-1$
                    "AddRoleMappingEntity"); //$NON-NLS-1$
                throw e;
            }
        }
        return retVal;
    }

    /**
     * Batch form that sends the three arrays as three separate array parameters. The i-th type,
     * name and role belong together only by position. Their lengths are not compared here, and a
     * null array throws NullPointerException when its length is read.
     */
    public JNavi_Error AddRoleMappingEntities(
        long[] types,
        String[] names,
        long[] roles)
     throws java.lang.Exception
    {
        JNavi_Error retVal = null;

        // Wraps each long in its own Value. For example, types {1, 2} yields two Value entries,
        // which together form the array parameter named types.
        Value[] value_types_native = new Value[types.length];
        for (int i = 0; i < types.length; i++) {
            value_types_native[i] = new Value(types[i]);
        }
        // The third argument builds the Param as an array, as the remote side expects for these
        // inputs. An empty input array is still sent, as a zero-length array.
        Param types_native = new Param("types", //$NON-NLS-1$
                                value_types_native, "array");  //$NON-NLS-1$

        Value[] value_names_native = new Value[names.length];
        for (int i = 0; i < names.length; i++) {
            value_names_native[i] = new Value(names[i]);
        }
        Param names_native = new Param("names", //$NON-NLS-1$
                                value_names_native, "array");  //$NON-NLS-1$

        Value[] value_roles_native = new Value[roles.length];
        for (int i = 0; i < roles.length; i++) {
            value_roles_native[i] = new Value(roles[i]);
        }
        Param roles_native = new Param("roles", //$NON-NLS-1$
                                value_roles_native, "array");  //$NON-NLS-1$

        // Inputs are handed over in the order types, names, roles, matching the order the three
        // arrays are built above.
        INaviActualParameter[] inParams =
        {
            types_native
            ,names_native
            ,roles_native
        };
        ParamArrayList outParams =
            new ParamArrayList();
        INaviValue retValNavi = _naviObject.executeMethod(
                                    "AddRoleMappingEntities",  //$NON-NLS-1$
                                    inParams,
                                    outParams);
        //
        //  Process the return value if present
        //

         if (retValNavi != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(
                             WrapperUtility.CopyObjectFromValue(
                                 retValNavi,
                                 "Navi_Error"), //$NON-NLS-1$
                             true);
            }
            catch (java.lang.Exception e) {
                JNfxLog.ERROR( //$NON-NLS-2$
                    "Exception generated in method AddRoleMappingEntities obtaining return result",  //$NON-NLS-1$
                    "AddRoleMappingEntities"); //$NON-NLS-1$
                throw e;
            }
        }
        return retVal;
    }

    /**
     * Same packing as AddRoleMappingEntities, sent to RemoveRoleMappingEntities. Arrays of any
     * length, zero included, go out without a length check, and the output parameters are ignored.
     */
    public JNavi_Error RemoveRoleMappingEntities(
        long[] types,
        String[] names,
        long[] roles)
     throws java.lang.Exception
    {
        JNavi_Error retVal = null;

        Value[] value_types_native = new Value[types.length];
        for (int i = 0; i < types.length; i++) {
            value_types_native[i] = new Value(types[i]);
        }
        Param types_native = new Param("types", //$NON-NLS-1$
                                value_types_native, "array");  //$NON-NLS-1$

        Value[] value_names_native = new Value[names.length];
        for (int i = 0; i < names.length; i++) {
            value_names_native[i] = new Value(names[i]);
        }
        Param names_native = new Param("names", //$NON-NLS-1$
                                value_names_native, "array");  //$NON-NLS-1$

        Value[] value_roles_native = new Value[roles.length];
        for (int i = 0; i < roles.length; i++) {
            value_roles_native[i] = new Value(roles[i]);
        }
        Param roles_native = new Param("roles", //$NON-NLS-1$
                                value_roles_native, "array");  //$NON-NLS-1$

        INaviActualParameter[] inParams =
        {
            types_native
            ,names_native
            ,roles_native
        };
        ParamArrayList outParams =
            new ParamArrayList();
        INaviValue retValNavi = _naviObject.executeMethod(
                                    "RemoveRoleMappingEntities",  //$NON-NLS-1$
                                    inParams,
                                    outParams);
        //
        //  Process the return value if present
        //

         if (retValNavi != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(
                             WrapperUtility.CopyObjectFromValue(
                                 retValNavi,
                                 "Navi_Error"), //$NON-NLS-1$
                             true);
            }
            catch (java.lang.Exception e) {
                JNfxLog.ERROR( //$NON-NLS-2$
                    "Exception generated in method RemoveRoleMappingEntities obtaining return result",  //$NON-NLS-1$
                    "RemoveRoleMappingEntities"); //$NON-NLS-1$
                throw e;
            }
        }
        return retVal;
    }

    /**
     * Same packing as AddRoleMappingEntities, sent to ModifyRoleMappingEntities. Only the returned
     * error object, if any, reaches the caller.
     */
    public JNavi_Error ModifyRoleMappingEntities(
        long[] types,
        String[] names,
        long[] roles)
     throws java.lang.Exception
    {
        JNavi_Error retVal = null;

        Value[] value_types_native = new Value[types.length];
        for (int i = 0; i < types.length; i++) {
            value_types_native[i] = new Value(types[i]);
        }
        Param types_native = new Param("types", //$NON-NLS-1$
                                value_types_native, "array");  //$NON-NLS-1$

        Value[] value_names_native = new Value[names.length];
        for (int i = 0; i < names.length; i++) {
            value_names_native[i] = new Value(names[i]);
        }
        Param names_native = new Param("names", //$NON-NLS-1$
                                value_names_native, "array");  //$NON-NLS-1$

        Value[] value_roles_native = new Value[roles.length];
        for (int i = 0; i < roles.length; i++) {
            value_roles_native[i] = new Value(roles[i]);
        }
        Param roles_native = new Param("roles", //$NON-NLS-1$
                                value_roles_native, "array");  //$NON-NLS-1$

        INaviActualParameter[] inParams =
        {
            types_native
            ,names_native
            ,roles_native
        };
        ParamArrayList outParams =
            new ParamArrayList();
        INaviValue retValNavi = _naviObject.executeMethod(
                                    "ModifyRoleMappingEntities",  //$NON-NLS-1$
                                    inParams,
                                    outParams);
        //
        //  Process the return value if present
        //

         if (retValNavi != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(
                             WrapperUtility.CopyObjectFromValue(
                                 retValNavi,
                                 "Navi_Error"), //$NON-NLS-1$
                             true);
            }
            catch (java.lang.Exception e) {
                JNfxLog.ERROR( //$NON-NLS-2$
                    "Exception generated in method ModifyRoleMappingEntities obtaining return result",  //$NON-NLS-1$
                    "ModifyRoleMappingEntities"); //$NON-NLS-1$
                throw e;
            }
        }
        return retVal;
    }

    /**
     * Uses the Vector as both input and output. Each element must be a JEV_BASE and only its
     * instance name is sent. Returned entities are appended to the same Vector, so existing
     * elements stay in front and results follow. numberOfEntries[0] is sent and then replaced by a
     * returned count, if the server provides one.
     */
    public JNavi_Error ListRoleMappingEntities(
        Vector roleMappingEntityList,
        long[] numberOfEntries)
     throws java.lang.Exception
    {
        JNavi_Error retVal = null;

        /*  Convert the input vector into an array of Value
        * of the same size, then populate it.
        */
        Param roleMappingEntityList_native;
        Value[] value_roleMappingEntityList_native
                    = new Value[roleMappingEntityList.size()];
        for (int i = 0; i < roleMappingEntityList.size(); i++) {
            JEV_BASE baseObject;
            // The cast throws ClassCastException for any element that is not a JEV_BASE. Nothing
            // has been sent yet at that point, and the Vector is unchanged.
            baseObject = (JEV_BASE) roleMappingEntityList.elementAt(i);
            // Only the instance name of each wrapped object crosses to the server, not the Java
            // wrapper itself.
            value_roleMappingEntityList_native[i] =
                        new Value(baseObject.getNaviObject().getInstanceName());
        }
        roleMappingEntityList_native =
             new Param("roleMappingEntityList",  //$NON-NLS-1$
                       value_roleMappingEntityList_native,
                       "array"); //$NON-NLS-1$


        // numberOfEntries must hold at least one element, because index 0 is sent as an input
        // before being written back.
        Param numberOfEntries_native =  new Param("numberOfEntries",  //$NON-NLS-1$
                                               numberOfEntries[0]);

        INaviActualParameter[] inParams =
        {
            roleMappingEntityList_native
            ,numberOfEntries_native
        };
        ParamArrayList outParams =
            new ParamArrayList();
        INaviValue retValNavi = _naviObject.executeMethod(
                                    "ListRoleMappingEntities",  //$NON-NLS-1$
                                    inParams,
                                    outParams);
        //
        //  Process the return value if present
        //

         if (retValNavi != null) {
            try {
                retVal = JNavi_ErrorFactory.Create(
                             WrapperUtility.CopyObjectFromValue(
                                 retValNavi,
                                 "Navi_Error"), //$NON-NLS-1$
                             true);
            }
            catch (java.lang.Exception e) {
                // Throwing here skips the output loop, so the Vector keeps only its original
                // elements and numberOfEntries[0] keeps the value sent.
                JNfxLog.ERROR( //$NON-NLS-2$
                    "Exception generated in method ListRoleMappingEntities obtaining return result",  //$NON-NLS-1$
                    "ListRoleMappingEntities"); //$NON-NLS-1$
                throw e;
            }
        }
        //
        //  Process any output parameters
        //
        INaviActualParameter[] outputParams =
                (INaviActualParameter[]) outParams.toArray(
                         new INaviActualParameter[outParams.size()]);
        //
        //  Search the array for all output parameters
        //  and copy the values between native and
        //  "C" data types.
        //
        for (int i = 0;i < outputParams.length; i++) {
            // Two output names are recognised. The checks are separate ifs, not else-if, so each
            // non-null entry is tested against both, and unknown names fall through untouched.
            if (outputParams[i] != null) {
                if ((outputParams[i]
                     .getName().compareTo("roleMappingEntityList")) == 0) { //$NON-NLS-1$
                    try {
                        if (outputParams[i].getValue()
                                .getType().isArray()) {
                            // Each element of an array output becomes an object wrapped by
                            // JNaviCA_LDAPServerRoleMappingEntityFactory.Create with true. For
                            // example, a Vector holding two inputs that receives a three-element
                            // array ends with five entries.
                            INaviValue naviValueArray[] =
                                    outputParams[i].getValue().getAsArray();
                            for (int j=0 ; j < naviValueArray.length ; j++) {
                                roleMappingEntityList.add(JNaviCA_LDAPServerRoleMappingEntityFactory.Create (
                                      outputParams[i].getValue().
                                      getAsArray()[j].getAsObject(),
                                      true));
                            }
                        }
                        else {
                            // A non-array output is taken as one object and appended as a single
                            // wrapper.
                            roleMappingEntityList.add(JNaviCA_LDAPServerRoleMappingEntityFactory.Create (
                                outputParams[i].getValue().getAsObject(),
                                true));
                        }
                    }
                    catch (java.lang.Exception e) {
                        //
                        //  Exception encountered extracting a Navi Object
                        //  from the output parameters
                        //  array of parameters.  Log error
                        //  and throw exception.
                        //
                        JNfxLog.ERROR(
                           "Exception retrieving output parameter " //$NON-NLS-1$
                           +"roleMappingEntityList in method ListRoleMappingEntities",  //$NON-NLS-1$
                           "ListRoleMappingEntities");  //$NON-NLS-1$
                        // Wrappers appended before the failure remain in the caller's Vector when
                        // the exception propagates, so it may hold a partial result.
                        throw e;
                    }
                }
                if ((outputParams[i]
                     .getName().compareTo("numberOfEntries")) == 0) { //$NON-NLS-1$
                    try {
                        if (outputParams[i].getValue()
                                .getType().isArray()) {
                            // For an array-typed count only the first element is used. The
                            // getAsUInt result is stored in the caller's long slot.
                            numberOfEntries[0] = outputParams[i]
                                    .getValue()
                                    .getAsArray()[0].getAsUInt();
                        }
                        else {
                            numberOfEntries[0] = outputParams[i]
                                    .getValue()
                                    .getAsUInt();
                        }
                    }
                    catch (java.lang.Exception e) {
                        //
                        //  Exception encountered extracting a
                        //  value from the output parameters
                        //  array of parameters.  Log error
                        //  and throw exception.
                        //
                        JNfxLog.ERROR(
                           "Exception retrieving output parameter " //$NON-NLS-1$
                           +"numberOfEntries in method ListRoleMappingEntities",  //$NON-NLS-1$
                           "ListRoleMappingEntities");  //$NON-NLS-1$
                        // Resets the count to 0 before rethrowing, so callers cannot mistake the
                        // sent value for a returned one.
                        numberOfEntries[0] = 0;
                        throw e;
                    }
                }
            }
        }
        return retVal;
    }
}
