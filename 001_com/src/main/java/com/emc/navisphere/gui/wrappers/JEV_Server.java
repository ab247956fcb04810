package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wraps an EV_Server object. Port types are looked up lazily, the first time a port-type query
 * needs them, and then kept in the three flags below.
 */
public class JEV_Server extends JEV_ServerAuto
{
    private JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
    private JNfxResourceManager  resourceManager = new JNfxResourceManager("PortPropertiesRsc");
    /**
     * Once true, the flags are never queried or cleared again. It stays false after a failed
     * lookup, so the next query retries.
     */
    private boolean              portTypesRecorded = false;
    private boolean              iscsiPortFound = false;
    private boolean              fibrePortFound = false;


    /**
    * Class Constructors
    */
    public JEV_Server (INaviObject object)
    {
        super (object);
    }

    public JEV_Server (INaviObject object, boolean retrieveNow)
    {
        super (object, retrieveNow);
    }

    public JEV_Server (INaviObject object, String propertyArray[])
    {
        super (object, propertyArray);
    }

    public JEV_Server (INaviObject object, boolean retrieveNow, String propertyArray[])
    {
        super (object, retrieveNow, propertyArray);
    }

  /**
    * Checks for equality between this object and the other object. 
    * @param obj: object to check equality against
    * @return true if equal, false otherwise
   */
    public boolean equals(Object obj) {
      
      // Equality depends only on IPAddress. If either address cannot be read, the result is false,
      // even when an object is compared with itself.
      if ((obj instanceof JEV_Server) == false)
         return false;

      JEV_Server second = (JEV_Server)obj;

      try {
         if (!IPAddress().equals(second.IPAddress()))
            return false;
      }
      catch (Exception e) {
         return false;
      }
      return true;
    }

    /*
    * This method is used to determine if the server represented by the given
    * object is a K10 or beyond.
    *
    * @param object the EV_Server object on this CPD
    * @return true if CPD is K10 or beyond, false otherwise
    */
    public static boolean IsK10OrBeyond(INaviObject object)
    {
        // object must represent an EV_Server
        boolean retVal = false;

        if (object != null)
        {
            // The factory returns null unless the class name is exactly "EV_Server". Other objects
            // give false.
            JEV_Server ser = JEV_ServerFactory.Create(object);

            if (ser != null)
            {
                JNfxVersionManager mgr = JNfxVersionManager.getInstance();

                // Below CIMOM 6.22.0 the answer is built from IsChameleon or IsK10. Any exception
                // is logged and the result is false.
                if (mgr.IsCimomAtLeastVersion(object, "6.22.0") == true)
                {
                    // from CIMOM 6.22.0 onwards the server answers this directly
                    try
                    {
                        retVal = ser.IsK10OrBeyond();
                    }
                    catch (Exception ex)
                    {
                        JNfxLog.ERROR(ex.toString(), "JEV_Server::IsK10OrBeyond");
                    }
                }
                else
                {
                    try
                    {
                        retVal = (ser.IsChameleon() || ser.IsK10());
                    }
                    catch (Exception ex)
                    {
                        JNfxLog.ERROR(ex.toString(), "JEV_Server::IsK10OrBeyond");
                    }
                }
            }
        }

        return retVal;
    }

    /*
    * This method is used to determine if the server represented by the given
    * object is at least a Chameleon.
    *
    * @param object the EV_Server object on this CPD
    * @return true if CPD is at least a Chameleon, false otherwise
    */
    public static boolean IsChameleonOrBeyond(INaviObject object)
    {
        // object must represent an EV_Server
        boolean retVal = false;

        if (object != null)
        {
            JEV_Server ser = JEV_ServerFactory.Create(object);

            if (ser != null)
            {
                JNfxVersionManager mgr = JNfxVersionManager.getInstance();

                // Same version split as IsK10OrBeyond. Below 6.22.0 only IsChameleon is checked,
                // and errors give false.
                if (mgr.IsCimomAtLeastVersion(object, "6.22.0") == true)
                {
                    // from CIMOM 6.22.0 onwards the server answers this directly
                    try
                    {
                        retVal = ser.IsChameleonOrBeyond();
                    }
                    catch (Exception ex)
                    {
                        JNfxLog.ERROR(ex.toString(), "JEV_Server::IsChameleonOrBeyond");
                    }
                }
                else
                {
                    try
                    {
                        retVal = ser.IsChameleon();
                    }
                    catch (Exception ex)
                    {
                        JNfxLog.ERROR(ex.toString(), "JEV_Server::IsChameleonOrBeyond");
                    }
                }
            }
        }

        return retVal;
    }

    /*
    * This method is used to determine what connection types the server has
    * access to.  In situations where CIMOM is downlevel to the port type
    * they do not support, such as iSCSI, the connection type supported
    * will be assumed to be fibre as CIMOM cannot be queried.
    */
    public String getConnectionTypesAsString()
    {
        // Stays "unknown" when neither flag is set, for example after a failed lookup or an empty
        // connection type list.
        String connTypesAsString = resourceManager.getString("PORT_STR_PORT_TYPE_UNKNOWN");

        // The first call here records the port types. Later calls read the cached flags. For
        // example, a type list {1, 2} selects the fibre-plus-iSCSI string.
        if (isFibre() && isIscsi())
        {
            connTypesAsString = resourceManager.getString("PORT_STR_PORT_TYPE_FIBRE_ISCSI");
        }
        else if (isFibre())
        {
            connTypesAsString = resourceManager.getString("PORT_STR_PORT_TYPE_FIBRE");
        }
        else if (isIscsi())
        {
            connTypesAsString = resourceManager.getString("PORT_STR_PORT_TYPE_ISCSI");
        }

        return (connTypesAsString);
    }

    /*
    * This method records which port types (fibre and/or iSCSI) the CPD
    * represented by this JEV_Server contains.
    */
    private void recordPortTypes()
    {
        //----------------------------------------------------------------------
        //  Combo system support
        //----------------------------------------------------------------------
        if (versionManager.doesCimomSupport(this.getNaviObject(), 1) == true)
        {
            // CIMOM is capable of recording connection types even with other
            // storage mode servers in the same domain
            try
            {
                // Capability 1 is checked before capability 2, and the first check that passes
                // decides. Flags are only ever set to true, so duplicate codes are harmless. An
                // empty list still marks the types as recorded.
                long conTypeList[] = HBAConnectionTypeList();

                for (int i = 0; i < conTypeList.length; i++)
                {
                    // The long code is cast to int. Values other than 1 and 2 are logged and
                    // otherwise ignored.
                    switch ((int)conTypeList[i])
                    {
                        case 1:
                            // 1 = Fibre Channel
                            fibrePortFound = true;
                            break;

                        case 2:
                            // 2 = iSCSI
                            iscsiPortFound = true;
                            break;

                        default:
                            // unexpected connection type value
                            JNfxLog.ERROR("Unexpected port type value: " + conTypeList[i],
                                          "JEV_Server._recordPortTypes()");
                    }
                }

                // if controller port type info collected, record it
                portTypesRecorded = true;
            }
            catch (Exception ex)
            {
                // Reached before portTypesRecorded is set, so the next query repeats the lookup.
                // Flags already set stay set.
                JNfxLog.ERROR("With Combo System support: " + ex.toString(),
                              "JEV_Server._recordPortTypes()");
            }
        }
        //----------------------------------------------------------------------
        //  Port type support
        //----------------------------------------------------------------------
        else if (versionManager.doesCimomSupport(this.getNaviObject(), 2) == true)
        {
            // CIMOM is capable of recording connection types.  Call
            // EV_HasHBAPortList() to find out whether there are iSCSI ports
            JEV_HBAPortList hbaPortList[] = EV_HasHBAPortList(new String[]{"PortType"});

            // Only the first port list entry is consulted. With a null result nothing is recorded,
            // and the lookup runs again next time.
            if ((hbaPortList != null) && (hbaPortList[0] != null))
            {
                try
                {
                    // On this path the two types exclude each other: an iSCSI port means fibre is
                    // never flagged.
                    if (hbaPortList[0].hasIscsiPort() == true)
                    {
                        // there is an iSCSI port
                        iscsiPortFound = true;
                    }
                    else
                    {
                        // there is no iSCSI port
                        fibrePortFound = true;
                    }

                    // if controller port type info collected, record it
                    portTypesRecorded = true;
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("With Port Type support: " + ex.toString(),
                                  "JEV_Server._recordPortTypes()");
                }
            }
        }
        //----------------------------------------------------------------------
        //  CIMOM is downlevel
        //----------------------------------------------------------------------
        else
        {
            // CIMOM is downlevel.  unable to determine if iSCSI ports
            // exist.  There is no way to get information in this case
            // via old CIMOM. ASSUME that fibre ports to be present.
            fibrePortFound = true;

            // Downlevel CIMOM always reports fibre only, and never asks again.
            portTypesRecorded = true;
        }
    }

    /*
    * This method is used to determine if the CPD that is represented by this
    * JEV_Server contains any ports of iSCSI type.
    *
    * @return true if iSCSI ports are found, false otherwise
    */
    private boolean isIscsi()
    {
        // Lazy lookup: the CIMOM is queried at most until one lookup succeeds.
        if (portTypesRecorded == false)
        {
            recordPortTypes();
        }

        return iscsiPortFound;
    }

    /*
    * This method is used to determine if the CPD that is represented by this
    * JEV_Server contains any ports of fibre type.
    *
    * @return true if fibre ports are found, false otherwise
    */
    private boolean isFibre()
    {
        if (portTypesRecorded == false)
        {
            recordPortTypes();
        }

        return fibrePortFound;
    }

    /**
     * Returns 0 without querying when the CIMOM is older than 6.29.0. Failures are logged and
     * rethrown.
     */
    public long PollType() throws Exception {

       long ret = 0;

        try {
         if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject, "6.29.0")) 
            ret = super.PollType();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PollType in class EV_Server", "EV_Server");
            throw e;
        }

        return ret;
      }
    }
