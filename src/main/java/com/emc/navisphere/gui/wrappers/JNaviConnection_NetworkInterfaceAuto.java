package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Reads NaviConnection_NetworkInterface properties from _naviObject and follows its feature
 * association. Every getter logs a failure and rethrows it, so its initial default is never
 * returned as the result of a failed read.
 */
public class JNaviConnection_NetworkInterfaceAuto extends JEV_BASE {

	//-------------------------------------------------------------------------

	// constructors
    public JNaviConnection_NetworkInterfaceAuto(INaviObject naviobj)
    {
        super(naviobj);
    }

    public JNaviConnection_NetworkInterfaceAuto(INaviObject naviobj, boolean full_obj_props_flag)
    {
        super(naviobj, full_obj_props_flag);
    }

	/**
	 * construct a class instance with naviobj and batch get all
	 * properties based on navimethodnames;
	 *
	 */
    public JNaviConnection_NetworkInterfaceAuto(INaviObject naviobj, String[] navimethodnames)
    {
        super(naviobj, navimethodnames);
    }

    public JNaviConnection_NetworkInterfaceAuto(INaviObject naviobj, boolean full_obj_props_flag, String[] navimethodnames)
    {
        super(naviobj, full_obj_props_flag, navimethodnames);
    }

	//-------------------------------------------------------------------------

	//
	// Properties
	//

    public String intfAddress()
        throws Exception
    {
        // address of Network Interface
		//
		//
        String errmsg = null;
        String intfAddress = "unavailable";
        String propertyname = "intfAddress";

        // Called before the try, so an exception from testProperty reaches the caller without the
        // log entry written below.
        testProperty(propertyname);

        try
        {
            intfAddress = _naviObject.getPropertyByName(propertyname).getValue().getAsString();
        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkInterface";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkInterface");
            throw ex;
        }

        return intfAddress;
    } //------------------------------------------------------------------------

    /**
     * Returned as a long holding an unsigned 32-bit value, 0 to 4294967295; in an int, 4294967295
     * would read as -1.
     */
    public long spid() throws Exception
    {
        // Storage Processor ID
		//
		//
        String errmsg = null;
        long spid = 0;
        String propertyname = "spid";

        testProperty(propertyname);

        try
        {
            // spid is an unsigned 32 bit int - but since java does not support
            // the use of unsigned integers greater than 16 bits, java makes the assumption
            // that all 32 bit integers are signed - so a unsigned 32 bit integer
            // is allocated as a long
            //
            spid = _naviObject.getPropertyByName(propertyname).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkInterface";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkInterface");
            throw ex;
        }

        return spid;
    }

    //------------------------------------------------------------------------


    public long intfNumber() throws Exception
    {
        // Interface Number
		//
		//
        String errmsg = null;
        long intfNumber = 0;
        String propertyname = "intfNumber";

        testProperty(propertyname);

        try
        {
            // intfNumber is an unsigned 32 bit int - but since java does not support
            // the use of unsigned integers greater than 16 bits, java makes the assumption
            // that all 32 bit integers are signed - so a unsigned 32 bit integer
            // is allocated as a long
            //
            intfNumber = _naviObject.getPropertyByName(propertyname).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            errmsg = "Exception detected obtaining property " + propertyname + " in class NaviConnection_NetworkInterface";
            JNfxLog.ERROR(errmsg, "NaviConnection_NetworkInterface");
            throw ex;
        }

        return intfNumber;
    }

	//-------------------------------------------------------------------------
	//
	// associated objects
	//
	//-------------------------------------------------------------------------

    public JNaviConnection_Feature[] NaviConnection_FeatureHasNetworkInterface(String[] navimethodnames)
    {
        // Stays null, not an empty array, when nothing is associated, so callers must test for
        // null before reading length.
        JNaviConnection_Feature[] features = null;

        // Asks only for NaviConnection_Feature objects across
        // NaviConnection_FeatureHasNetworkInterface; navimethodnames goes both to this query and
        // to each wrapper.
        INaviObject[] navifeatures = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_FeatureHasNetworkInterface", "NaviConnection_Feature", navimethodnames));

        if(navifeatures != null && navifeatures.length != 0 ) {
            int size = navifeatures.length;

            features = new JNaviConnection_Feature[size];

            for (int i = 0; i < size; i++) {
                // Passing method names also sets full_obj_props_flag to true; an element is null
                // whenever the associated object's class is not exactly NaviConnection_Feature.
                features[i] = JNaviConnection_FeatureFactory.Create(navifeatures[i], navimethodnames);
            }
        }
        return features;
    }

	//-------------------------------------------------------------------------

};
