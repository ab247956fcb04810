/*
 * Extends the generated EV_TargetMapEntry wrapper with checks on the CIMOM behind the wrapped
 * object. Each constructor first passes its arguments to the base class. It then fills the shared
 * port-type label table from the PortPropertiesRsc bundle and records whether the CIMOM supports
 * port types. SPPortType answers 1 when that support is missing, getSPPortTypeAsString turns the
 * type into a label, and EV_HasSPPort picks an association by CIMOM version.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_TargetMapEntry extends JEV_TargetMapEntryAuto {
	

	    /**
	     * Set in every constructor by checkCimomSupport; while false, SPPortType never reads the
	     * remote property.
	     */
	    private boolean cimomSupportsPortType = false;
	    private static JNfxResourceManager resourceManager = null;
	    /**
	     * Labels indexed by port type: 0 is empty, 1 fibre, 2 iSCSI. The array is static, so all
	     * instances share it and every construction refills it.
	     */
	    private static String[] portTypeStrings = new String[3];

	    public JEV_TargetMapEntry(INaviObject naviObject) {
	       
	    	super(naviObject);
	    	
	    	initResources();

	        checkCimomSupport(naviObject);
	    }

	    public JEV_TargetMapEntry(INaviObject naviObject, boolean materialize) {
	        
	    	super(naviObject, materialize);

	        initResources();
	        
	        checkCimomSupport(naviObject);
	    }

	    public JEV_TargetMapEntry(INaviObject naviObject, String[] strVectProperties) {

	    	super(naviObject, strVectProperties);
	    	
	    	initResources();
	    	
	        checkCimomSupport(naviObject);
	    }

	    public JEV_TargetMapEntry(INaviObject naviObject, boolean materialize, String[] strVectProperties) {

	    	super(naviObject, materialize, strVectProperties);

	    	initResources();
	    	
	        checkCimomSupport(naviObject);
	    }

	    @Override
	    public long SPPortType() throws Exception {

	    	// If the target's CIMOM doesn't support the SPPortType property,
	        // return FC (1). Otherwise call the base class to get the SPPortType.
	        if (cimomSupportsPortType) {
	            return super.SPPortType();
	        } else {
	            return 1;   // FC
	        }
	        
	    }

	    public String getSPPortTypeAsString() {
	        try {
	            // The long is cast to int and used as an index, so a type of 2 gives the iSCSI
	            // label. A type of 3 or more, or a negative one, throws
	            // ArrayIndexOutOfBoundsException, which the catch turns into the empty label.
	            return portTypeStrings[(int)SPPortType()];
	        } catch (Exception e) {
	            JNfxLog.ERROR("Exception getting SPPortType",
	            "JEV_TargetMapEntry.getSPPortTypeAsString");
	            return portTypeStrings[0];
	        }
	    }

	    private void initResources() {

	    	resourceManager = new JNfxResourceManager("PortPropertiesRsc");
	    	
	        portTypeStrings[0] = "";    // in case PortType 0 is returned
	        portTypeStrings[1] = resourceManager.getString("PORT_STR_PORT_TYPE_FIBRE");
	        portTypeStrings[2] = resourceManager.getString("PORT_STR_PORT_TYPE_ISCSI");
	        
	    }

	    private void checkCimomSupport(INaviObject naviObject) {

	    	// Check if the target supports what SPPortType requires
	        cimomSupportsPortType = JNfxVersionManager.getInstance().doesCimomSupport(
	        		naviObject, 2);
	        
	    }

	    @Override
	    public JEV_SPPort[] EV_HasSPPort(String[] strVectProperties) {

	    	JEV_SPPort[] arrayTargetMapEntries = null;
	        // When IsCimomAtLeastVersion is true for 6.28.0, ports come through the
	        // EV_HasSPPortPtr association, otherwise through EV_HasSPPort; both return null when
	        // no port is associated.
	        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject,
	                    "6.28.0")) {
	            arrayTargetMapEntries = super.EV_HasSPPortPtr(strVectProperties);
	        } else {
	            arrayTargetMapEntries = super.EV_HasSPPort(strVectProperties);
	        }
	        
	        return arrayTargetMapEntries;
	        
	    }
	    
	

}
