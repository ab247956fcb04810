/*
 * Builds a two-table selection panel that places each storage subsystem either in the table of
 * systems whose UI feature reads as enabled or in the table of those whose feature reads as
 * disabled, and records the change the user asks for. buildSubSysWebAccessInfo walks every
 * EV_Subsystem top-level object. For each one it asks each SP's CIMOM, through the
 * NaviSec_SecurityFeature instance, whether the UI feature is disabled, folds the per-SP answers
 * into one system state, and stores a SubsystemWebAccessInfo in a static Hashtable keyed by unique
 * key. populateTables fills the tables from that map, and displayAllSysWebAccessInitialError lists
 * systems whose state is unsettled. Before a move, the selection listener vetoes systems that
 * cannot be configured. After a move, it rewrites each entry's iOperationSelected and toggles the
 * dialog buttons, and applychanges hands the map to a confirmation dialog. State codes throughout
 * are 0 enabled, 1 disabled, 2 no information and 3 mixed.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class ConfigureUIAccessPanel extends JNfxPanel
{
	/**
	 * Owning dialog; it is passed to the confirmation dialog and its buttons are switched by
	 * _enableOKApplyButton.
	 */
	private ConfigureUIAccessDialog _parent			 		  = null;
	private CIMAPI _cimapi							  		  = null;
	private JNfxResourceManager _rscMgr          			  = null;
	/**
	 * Used only to allow web access configuration on CIMOMs at version 6.9.0 or later.
	 */
	private JNfxVersionManager _versionManager   			  = JNfxVersionManager.getInstance();
	private TopLevelObjectManager _topMgr	     			  = null; 
	private SubsystemInfo _subsystemInfo						  = new SubsystemInfo();
	/**
	 * Static, so every instance of this panel shares one map from UniqueKeyFromObject to
	 * SubsystemWebAccessInfo; buildSubSysWebAccessInfo replaces it, setMainHashTable can swap in
	 * another, and cleanUP empties and drops it.
	 */
	private static Hashtable _subSysWebAccessInfoHashtable        = null;		
	private String strSysFeatStateError						  = "";

	/**
	 * The listener is an inner class, so its callbacks read this panel's tables and the shared map
	 * directly.
	 */
	private JNfxSelectionPanel selectionPanel  = new JNfxSelectionPanel(new SelectionPanelListener());
	/**
	 * The selection panel's available table; _addRow puts systems in state 0 here.
	 */
	private JNfxTable _enableUITable           = null;
	private JNfxTableModel _enableUITableModel = new JNfxTableModel();
	/**
	 * The selection panel's selected table; _addRow puts systems in state 1 here.
	 */
	private JNfxTable _disableUITable          = null;
	private JNfxTableModel _disableUITableModel= new JNfxTableModel();
	/** 
	 * Constructor of the class.
	 */
	public ConfigureUIAccessPanel(ConfigureUIAccessDialog dlg)
	{
	final String methodName  = "Exception occured in ConfigureUIAccessPanel::ConfigureUIAccessPanel";

		_parent = dlg;
		_cimapi = CIMAPI.getInstance();
		
		try
		{
			// Any exception during setup is logged and swallowed, so construction always completes
			// even if the panel is only partly set up.
			jbInit();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR(methodName, ex.getMessage());
		}
		
	} // end of constructor()

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////
	// COMPONENT INITIALIZATION
	////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////

    private void jbInit() throws Exception
    {
        onInit();
    }

    /** 
     * Sets up the description text and the selection panel tables.
     */
    public void onInit()
    {
    	final String methodName = "Exception occured in ConfigureUIAccessPanel::onInit";
    	
    	try
    	{
    		_rscMgr = new JNfxResourceManager("Security");
        
    	}
    	catch(Exception ex)
        {
    		JNfxLog.ERROR(methodName, ex.getMessage());
        }
        
        // Fetched only when not already set, so a repeated onInit keeps the existing manager.
        if (_topMgr == null)
        {
        	_topMgr =  TopLevelObjectManager.getInstance();
        }
        
        // The description sits north and the selection panel fills the center.
        super.setLayout(mainPanelBorderLayout);
        jDescriptionTextArea.setFont(getFont());
        jDescriptionTextArea.setText(_rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_DESCRIPTION"));
        jDescriptionTextArea.setLineWrap(true);
        jDescriptionTextArea.setWrapStyleWord(true);
        jDescriptionTextArea.setEditable(false);
        jDescriptionTextArea.setOpaque(false);
        
        //Set the preferred size for the selection panel.
        selectionPanel.setPreferredSize(new Dimension(580,200));
        
        add(jDescriptionTextArea,BorderLayout.NORTH);
        add(selectionPanel, BorderLayout.CENTER);
        
        // Titles, header and models are set only after the selection panel has been added.
        _initializeTables();
 
    } // End of onInit()
    
  
    private void _initializeTables()
    {
		// Set the table titles.
		String strAvailableTableTitle = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_TABLE_ENABLE_LABEL");
		selectionPanel.setAvailableTableTitle(strAvailableTableTitle);
		String strSelectedTableTitle = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_TABLE_DISABLE_LABEL");
		selectionPanel.setSelectedTableTitle(strSelectedTableTitle);
		
		// Get the tables from the selection panel.
		_enableUITable = selectionPanel.getAvailableTable();
		_disableUITable = selectionPanel.getSelectedTable();

		// Both tables share this single-column header; each row is one icon label naming a
		// subsystem.
		String[] strArrayColumns = new String[]{_rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_TABLE_HEADER")};
				
		// Setup the table for Enable UI Access.
		_enableUITableModel = new JNfxTableModel();
		_enableUITableModel.setHeader(strArrayColumns);
		_enableUITable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		
		// Setup the table for Disable UI Access.
		_disableUITableModel = new JNfxTableModel();
		_disableUITableModel.setHeader(strArrayColumns);
		_disableUITable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		
		// Filter by Label and Combobox disabled.
		selectionPanel.getFilterByCombobox().setVisible(false);
		selectionPanel.getFilterByLabel().setVisible(false);
		selectionPanel.getFilterForCombobox().setVisible(false);
		selectionPanel.getFilterForLabel().setVisible(false);
		
		// Place the Tables in the selection panel.
		try
		{
			// Linking the models is what makes rows added by populateTables visible; a failure
			// here is only logged.
			selectionPanel.setAvailableTableModel(_enableUITableModel);
			selectionPanel.setSelectedTableModel(_disableUITableModel);
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception occured in ConfigureUIAccessPanel::_initializeTables", ex.getMessage());
		}
    }
    
    
    
    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////
	// METHODS PUBLIC
	////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
    
    public void buildSubSysWebAccessInfo()
    {
    	INaviObject[] arrayObj         = null;
    	SubsystemWebAccessInfo webInfo = null;
    	String strClassName            = "EV_Subsystem"; 
    	INaviObject objSubsys		   = null;
    	
    	// The shared map is replaced before querying, so a call that finds no subsystems, or
    	// throws early, leaves it empty rather than null.
    	_subSysWebAccessInfoHashtable = new Hashtable();
    
    	try
    	{
    	   // get all EV_Subsystem objects
	       if (null != _topMgr)
	       {
	    	   // Queried only when a top-level object manager exists; otherwise the map stays
	    	   // empty.
	    	   arrayObj = _topMgr.getTopLevelObjectInstances(strClassName);
           
	       }
           
           if (null != arrayObj)
           {
        	   int iSize = arrayObj.length;
        	   for (int i = 0;i < iSize;i++)
        	   {
            	  objSubsys = arrayObj[i];
            	  if (null != objSubsys)
            	  {	  
            		 // A null result means the object lacked a Name or UniqueKeyFromObject, or the
            		 // query threw; such systems never reach the map or the tables.
            		 webInfo = _getSubSysWebAccessInfo(objSubsys);
            		
                     if (webInfo != null)
                     {
                        // Keyed by the unique key, so a later object with the same key replaces an
                        // earlier entry.
                        _subSysWebAccessInfoHashtable.put(webInfo.strSysUniqueKey, webInfo);
                     }
                }		 
        	   }
           }
    	}
    	catch (Exception ex)
		{
    		// Entries stored before the exception remain in the map.
    		JNfxLog.ERROR("Exception occured in ConfigureUIAccessPanel::buildSubSysWebAccessInfo", ex.getMessage());	
		}	
	}
   
    /**
     * Returns one of four outcomes. It returns null when the object, its Name or its
     * UniqueKeyFromObject is missing, or when something throws. It returns a not-configurable
     * record when the CIMOM is older than 6.9.0, and an error record in state 3 when the primary
     * URL or the security feature object is missing. Otherwise it returns a full record built by
     * querying each SP.
     */
    private SubsystemWebAccessInfo _getSubSysWebAccessInfo(INaviObject objSubsys)
    {
       final String methodName = "Exception occured in ConfigureUIAccessPanel::_getSubSysWebAccessInfo";
    	
	   INaviObject objSubsystem	       = objSubsys;
	   INaviObject objSecFeatureSys	   = null;
	   String strSysUniqueKey		   = "";
	   boolean bCanConfigure 		   = false;
	   int iSysWebAccessState 		   = 0;
	   // Code 2 means no information; an SP that is never queried keeps it, so a system with no
	   // second URL has secondary state 2.
	   int iPrimarySpSysWebAccess	   = 2;
	   int iSecondarySpSysWebAccess	   = 2; 
	   // Both operation fields start at 2, the same code the listener writes when no change is
	   // requested.
	   int iDefaultOperation		   = 2;
	   int iPrevDefaultOperation	   = 2;
	   String strSubSysName			   = "";
	   String strSubsysPrimaryWebURL   = "";
	   String strSubsysSecondaryWebURL = "";
	   // Slot 0 holds the primary SP's query message, slot 1 the secondary's, and slot 2 a
	   // system-level message that stays empty here.
	   String[] strOperationError	   = new String[3];
	 
	   try
	   {	  	   
	      if (objSubsystem == null)
	      {
	         return null;
	      }
		  
	      // Older CIMOMs still get a record, so they appear in a table, but it is marked not
	      // configurable.
	      if (!_versionManager.IsCimomAtLeastVersion(objSubsys, "6.9.0"))
	      {
	         // Cannot configure web access in subsystem.
	         return _cannotConfigureSubSysWebAccessInfo(objSubsystem); 
	      }
          
	      // Reached only for CIMOM version 6.9.0 or newer.
	      bCanConfigure = true;

	      strSubSysName = objSubsystem.getPropertyValueByName("Name");

	      if (strSubSysName == null )
	      {
	    	  return null;
	      }
	      else if (strSubSysName.length() <= 0)
	      {
	    	  return null;
	      }

		  strSysUniqueKey = objSubsystem.getPropertyValueByName("UniqueKeyFromObject");

	      if (strSysUniqueKey == null )
	      {
	    	  return null;
	      }
	      else if (strSysUniqueKey.length() <= 0)
	      {
	    	  return null;
	      }
	      
	      // The primary URL is the secure URL of the active CIMOM in the subsystem's cluster; a
	      // null link anywhere in this chain throws and ends in the catch below.
	      strSubsysPrimaryWebURL = objSubsys.getInstanceName().getCimomCluster().getActiveCimom().getSecureURLasString();
		  
		  // A missing URL yields an error record carrying only the name, so the system is later
		  // reported as state 3.
		  if ((strSubsysPrimaryWebURL == null))
		  {
	         return _getErrorSubSysWebAccessInfo(objSubsystem, strSubSysName);
		  }
			  
		  if (strSubsysPrimaryWebURL.length() <= 0)
		  {
		     return _getErrorSubSysWebAccessInfo(objSubsystem, strSubSysName);
		  }
		  
		  // Determine the URL of the  Standby SP.
		  if ((!_subsystemInfo.IsX1LiteNonHa(objSubsys)) &&
			  (!(SubsystemInfo.getPiranhaSubsysType(objSubsys) == 1)) &&
			  (!(SubsystemInfo.getBigfootSubsysType(objSubsys) == 1)) &&
			  (!(_subsystemInfo.IsOnlyOneSpActive(objSubsys))))
		  {
		     // A second SP URL is sought only when none of the four subsystem checks above holds;
		     // otherwise it stays "" and the secondary query is skipped.
		     strSubsysSecondaryWebURL = _getSpUrls(objSubsystem, strSubsysPrimaryWebURL);
		     if ((strSubsysSecondaryWebURL == null))
		     {
		    	 // do not recognize the error
		    	 strSubsysSecondaryWebURL = "";
		     }
		     
		     // Null and empty both end as "", which skips the secondary query rather than
		     // producing an error record.
		     if (strSubsysSecondaryWebURL.length() <= 0)
		     {   // An empty string here does not neccesarily mean an error happened
		    	// do not recognize the error
		    	strSubsysSecondaryWebURL = "";
		     }   
		  }
	      
		  // Determine current web access state.
		  objSecFeatureSys = _getSecurityFeatObj();
		  	  
		  // Without the security feature instance no SP can be asked, so the whole system becomes
		  // an error record.
		  if (objSecFeatureSys == null)
		  {
			 return _getErrorSubSysWebAccessInfo(objSubsystem, strSubSysName);
			  
		  }
		  
		  // A one-element array lets _getSpWebAccessState hand back a message alongside its int
		  // result.
		  String[] lastSetError = new String[1];
		    
		  if (strSubsysPrimaryWebURL.length() > 0)
		  {
			 // The primary URL is always non-empty here, having passed the checks above.
			 iPrimarySpSysWebAccess = _getSpWebAccessState(objSecFeatureSys, strSubsysPrimaryWebURL, lastSetError);
			 
			 // Copies whatever message the query left: "" after a successful flag read, otherwise
			 // the server's reason or the no-information text.
			 if ((lastSetError[0] != null) && (lastSetError[0].length() >= 0))
			 {
	    	        // keep the message of the query
	    	     strOperationError[0] = lastSetError[0];
			 }
			 else
			 {
			     strOperationError[0] = "";	 
			 }
		  }
		   
		  if (strSubsysSecondaryWebURL.length() > 0)
		  {
		     // Cleared before the second query, though _getSpWebAccessState overwrites it with the
		     // no-information text as its first step anyway.
		     lastSetError[0] = "";
			  
		     iSecondarySpSysWebAccess = _getSpWebAccessState(objSecFeatureSys, strSubsysSecondaryWebURL, lastSetError);
			 
			 if ((lastSetError[0] != null) && (lastSetError[0].length() >= 0))
			 {
	    	        // keep the message of the query
	    	     strOperationError[1] = lastSetError[0];
			 }
			 else
			 {
			     strOperationError[1] = "";	 
			 }   		 
		  }
		  
		  strOperationError[2] = ""; //storageSysOPError
		  
		  // Folds the two SP states into one; for example, primary 1 with an unqueried secondary 2
		  // gives 1, and primary 2 with secondary 2 gives 3.
		  iSysWebAccessState = _getSystemWebAccessState(iPrimarySpSysWebAccess, iSecondarySpSysWebAccess);
		  
		 final SubsystemWebAccessInfo info = new SubsystemWebAccessInfo(objSubsystem, objSecFeatureSys, bCanConfigure,
		                       iPrimarySpSysWebAccess, iSecondarySpSysWebAccess, iSysWebAccessState, iDefaultOperation,
		                       iPrevDefaultOperation, strSubSysName, strSubsysPrimaryWebURL,
		                       strSubsysSecondaryWebURL, strSysUniqueKey, strOperationError);
		 
		 return info;
	   }
	   catch (Exception ex)
	   {
		   JNfxLog.ERROR(methodName, ex.getMessage());
		   // cannot configure Web Access in subsystem.
		   return null;
	   }
    }
    
    /**
     * Builds the record for a system whose CIMOM is below 6.9.0: not configurable, both SP states
     * and the system state 0, with no feature object and no URLs. Because the state is 0, _addRow
     * puts it in the enable table, and firePreChange then blocks any move of it. It still returns
     * null when the Name or UniqueKeyFromObject is missing.
     */
    private SubsystemWebAccessInfo _cannotConfigureSubSysWebAccessInfo(INaviObject objSubsys)
    {
    	final String methodName = "Exception occured in ConfigureUIAccessPanel::_cannotConfigureSubSysWebAccessInfo";
    	
 	   INaviObject objSubsystem	       = objSubsys;
	   INaviObject objSecFeatureSys	   = null;
	   String strSysUniqueKey		   = "";	
	   boolean bCanConfigure 		   = false;
	   int iSysWebAccessState 		   = 0;
	   int iPrimarySpSysWebAccess	   = 0;
	   int iSecondarySpSysWebAccess	   = 0; 
	   int iDefaultOperation		   = 2;
	   int iPrevDefaultOperation	   = 2;
	   String strSubSysName			   = "";
	   String strSubsysPrimaryWebURL   = "";
	   String strSubsysSecondaryWebURL = "";
	   String[] strOperationError	   = new String[3];
	   
	   try
	   {
		   if (objSubsystem == null)
		   {
		      return null;
		   }
           
		   strSubSysName = objSubsystem.getPropertyValueByName("Name");
	
		   if (strSubSysName == null )
		   {   
	    	  return null;
		   } 
		   else if (strSubSysName.length() <= 0)
		   {
	    	  return null;
		   }
		
		   strSysUniqueKey = objSubsystem.getPropertyValueByName("UniqueKeyFromObject");
	
		   if (strSysUniqueKey == null )
		   {
	    	  return null;
		   }
		   else if (strSysUniqueKey.length() <= 0)
		   {
	    	  return null;
		   }
		
		   final SubsystemWebAccessInfo info = new SubsystemWebAccessInfo(objSubsystem, objSecFeatureSys, bCanConfigure,
		                          iPrimarySpSysWebAccess, iSecondarySpSysWebAccess, iSysWebAccessState, iDefaultOperation,
		                          iPrevDefaultOperation, strSubSysName, strSubsysPrimaryWebURL,
		                          strSubsysSecondaryWebURL, strSysUniqueKey, strOperationError);
		
		
		   return info;
    	
	   }
	   catch (Exception ex)
	   {
		   JNfxLog.ERROR(methodName, ex.getMessage());
		   // cannot configure Web Access in subsystem.
		   return null;
	   }	
	}
    
    /**
     * Builds the error record: not configurable, SP states 2, system state 3, and the
     * no-information text in all three message slots. _addRow only places states 0 and 1, so such
     * a system appears in neither table and is listed instead by
     * displayAllSysWebAccessInitialError. The unique key is left "" here rather than read from the
     * object.
     */
    private SubsystemWebAccessInfo _getErrorSubSysWebAccessInfo(INaviObject objSubSys, String strSubSysName)
    {
	   INaviObject objSubsystem	       = objSubSys;
	   INaviObject objSecFeatureSys	   = null;
	   String strSysUniqueKey		   = "";	
	   boolean bCanConfigure 		   = false;
	   int iPrimarySpSysWebAccess	   = 2;             // no info
	   int iSecondarySpSysWebAccess	   = 2;             // no info
	   int iSysWebAccessState 		   = 3;             // mixed 
	   int iDefaultOperation		   = 2;
	   int iPrevDefaultOperation	   = 2;
	   String strSubsysPrimaryWebURL   = "";
	   String strSubsysSecondaryWebURL = "";
	   String[] strOperationError	   = new String[3];

       String strSubsysName            = strSubSysName;

       strOperationError[0] = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION_NO_INFO");
       strOperationError[1] = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION_NO_INFO");
       strOperationError[2] = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION_NO_INFO");

	   final SubsystemWebAccessInfo info = new SubsystemWebAccessInfo(objSubsystem, objSecFeatureSys, bCanConfigure,
	                          iPrimarySpSysWebAccess, iSecondarySpSysWebAccess, iSysWebAccessState, iDefaultOperation,
	                          iPrevDefaultOperation, strSubsysName, strSubsysPrimaryWebURL,
	                          strSubsysSecondaryWebURL, strSysUniqueKey, strOperationError);
	
	
	   return info;
		
	}
  
    /**
     * Returns the first CIMOM secure URL in the cluster that differs from the primary; for
     * example, URLs [P, S] with primary P give S. If every URL equals the primary, the last one
     * read is returned, and with no CIMOMs the result is "".
     */
    private String _getSpUrls(INaviObject objSubsys, String strSubsysPrimaryWebURL)
    {
    	String strSpOtherWebURL		   = "";
		String strOtherCimomWebURL     = "";
		ICimom[] arrayCimoms		   = null;
		
		try
		{
          arrayCimoms = ((objSubsys.getInstanceName()).getCimomCluster()).getAllCimoms();
		
		  if (null != arrayCimoms)
		  {
		     for (int k = 0; k < arrayCimoms.length; k++)
		     {
			    strOtherCimomWebURL = arrayCimoms[k].getSecureURLasString();
			    strSpOtherWebURL = strOtherCimomWebURL;
				
				// compareTo returns 0 only for identical strings, so any difference, including
				// case, counts as another SP.
				if (strSubsysPrimaryWebURL.compareTo(strSpOtherWebURL) != 0)
				{
					break;
				}
		     } // end of for (int k = 0; k < arrayCimoms.length; k++)
		  } // end of if (null != arrayCimoms)
		
		  return strSpOtherWebURL;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception occured in ConfigureUIAccessPanel::_getSpUrls", e.getMessage());
			// return the last URL read
		    return strSpOtherWebURL;
		}	
    }  
    
    /**
     * Enumerates NaviSec_SecurityFeature instances and returns the first. It returns null when
     * there are none or the call throws. It is called once per subsystem, so each subsystem
     * triggers its own enumeration.
     */
    private INaviObject _getSecurityFeatObj() 
    {
    	INaviValue[] val               = null;
    	INaviObject objSecFeatureSys   = null;
    	INaviObject[] arrayObject	   = null;
    	
    	try 
        {
    		 val = _cimapi.enumerateInstances("NaviSec_SecurityFeature", null);
    	  
    	     if (val == null)
    	     {
    	        return objSecFeatureSys;
    	     }
    	  
    	     // The returned values are converted to objects so the first can be used as the target
    	     // of IsFeatureDisabled.
    	     arrayObject = CIMAPI.NaviValuesToNaviObjects(val);

    	     if (arrayObject.length <= 0)
    	     {
    	        return objSecFeatureSys; 
    	     }
    	     else if (arrayObject == null)
    	     {
    	        return objSecFeatureSys; 
    	     }
    	  
    	     objSecFeatureSys = arrayObject[0];
    	     
    	     if (null == objSecFeatureSys)
    	     {
    	    	return objSecFeatureSys;	  
    	     }
    	  
        }
    	catch (Exception ex)
    	{
    	    objSecFeatureSys = null;
    		JNfxLog.ERROR("Exception occured in ConfigureUIAccessPanel::_getSecurityFeatObj", ex.getMessage());
    		return objSecFeatureSys;
    	}
    	
    	return objSecFeatureSys;
    	
    } // end of _getSecurityFeatObj
    
	/**
	 * Asks one SP, by its URL, to run IsFeatureDisabled on the feature instance. It returns 1 when
	 * the featureFlag output is true and 0 when it is false. Every other outcome returns 2: null
	 * input, missing reply, no output parameters, a wrongly named parameter, a failed reply or an
	 * exception. lastSetError[0] is cleared only on the two flag returns; after a failed reply it
	 * holds the server's why text.
	 */
	private int _getSpWebAccessState(INaviObject secObjSys, String strSpUrl, String[] lastSetError)
	{
		final String methodName = "Exception occured in ConfigureUIAccessPanel::_getSpWebAccessState";
		
		// Set first so that every early return below leaves the no-information message for the
		// caller.
		lastSetError[0] = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION_NO_INFO");
		
		if (secObjSys == null)
	    {
		   return 2;
		}

	 	INaviInstanceName feature_sys_in = secObjSys.getInstanceName();
		
	 	if (null == feature_sys_in)
	 	{
	 	   return 2;	
	 	}
	 	
		 
		if (strSpUrl == null)
		{
			return 2;
		}
		else if (strSpUrl.length() <= 0)
		{
		    return 2;
		}
		
		String strParameterName = _rscMgr.getString("SECURITY_STR_UI_FEATURE_NAME");
		Param paramInfo = new Param("featureName", strParameterName);
		
		INaviActualParameter[] arrayParams = {paramInfo};
		// executeMethod fills this list; only its first entry is read.
		ParamArrayList outParams = new ParamArrayList();
		
		INaviValue outValue = null;
		INaviObject outObject = null;
		
		String strWhy = "";
		 
	    try 
	    {
	    	outValue = _cimapi.executeMethod(strSpUrl,feature_sys_in,"IsFeatureDisabled",arrayParams,outParams);

	    	if ((outValue != null))
	    	{
	    		   
	    	   outObject = outValue.getAsObject();
	    	   if (outObject != null)
	    	   {
	    		   // The Success property decides between reading the output flag and reading the
	    		   // server's why message; any exception in this block is logged and gives 2.
	    		   boolean bSuccess  = outObject.getPropertyByName("Success").getValue().getAsBool();
					
	    		   if (bSuccess)
	    		   {
	    			    if (null != outParams)
	    			    {
	    			    	if (outParams.size() <= 0)
	    			    	{
	    			    		return 2;
	    			    	}
	    			    	
	    			    	// Only the first output parameter is checked, and only when it is
	    			    	// named featureFlag.
	    			    	INaviActualParameter nap1 = (INaviActualParameter)outParams.get(0);
	    			    	
	    			        if ((null != nap1) && (nap1.getValue() != null))
	    			        {
	    			        	String napValue = nap1.getName();
	    			        	if (napValue.equals("featureFlag"))
	    			        	{
	    			        		boolean napBool = nap1.getValue().getAsBool();
	    			        		//UI feature disabled
	    			        		if (napBool)
	    			        		{
	    			        			lastSetError[0] = "";
	    			        			return 1;
	    				            	//UI feature enabled 
	    				        	}
	    				        	else
	    				        	{
	    				        	    lastSetError[0] = "";
	    				        	    return 0; 
	    				        	}
	    			        	}
	    			        	else
	    			        	{
	    			        		return 2;	
	    			        	}
	    			        }
	    			        else
	    			        {
	    			    	     // no feature flag returned
	    				         return 2;	  
	    			        }
	    			    }
	    			    else
	    			    {
				    	    // outParams is null
				    	    return 2;	
	    			    }
	    		   } // end of if (bSuccess)
	    		   else
	    		   {
					   	// Error
	    			    strWhy = outObject.getPropertyValueByName("why");
	    			    
	    			    if (strWhy != null)
	    				{
	    				    if (strWhy.length() <= 0)
	    				    {
	    					   strWhy = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION_NO_INFO");
	    				    }
	    				} 
	    			    else
	    			    {
	    				   strWhy = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION_NO_INFO");	
	    			    }
	    			   
	    			    // Execution then falls through to the final return 2, so a failed reply
	    			    // counts as no information but carries the server's reason.
	    			    lastSetError[0] = strWhy;
	    			    
	    		   }	 
	    	   }
	    	   else
	    	   {
	    	      // could not get server message
	    		  return 2;
	    	   }
	    	} // end of if ((outValue != null))
	    	else
	    	{
	    	  // could not get server message
	    	  return 2; 
	    	}
		 
	    } // end of try 
		catch (Exception except) 
		{
			
			
			JNfxLog.ERROR(methodName, except.getMessage());
			return 2;
		}
		 
		outValue = null;
		outObject = null;

		// Reached only after a reply whose Success is false.
		return 2;
		 
	} // end of _getSpWebAccessState
    
    /**
     * Combines two per-SP codes into one system code. Both 2 gives 3, and any 0 gives 0, so 0 with
     * 1 gives 0 because that test comes first. A 1 paired with 1 or 2 gives 1. Anything else, such
     * as a code outside 0 to 2, gives 3.
     */
    private int _getSystemWebAccessState(int iPrimarySpSysWebAccess, int iSecondarySpSysWebAccess)
    {
    	final int SYSTEM_STATE_MIXED = 3;
    	
    	if ((iPrimarySpSysWebAccess == 2) &&
    		(iSecondarySpSysWebAccess == 2))
    	{
    	   return SYSTEM_STATE_MIXED;	
    	}
    	else if ((iPrimarySpSysWebAccess == 0) ||
    		     (iSecondarySpSysWebAccess == 0))
    	{
    		return 0;
    	}
    	else if ((iPrimarySpSysWebAccess == 1) && 
    			 (iSecondarySpSysWebAccess == 1))
    	{
    		return 1;
    	}
    	else if ((iPrimarySpSysWebAccess == 1) && 
   			     (iSecondarySpSysWebAccess == 2))
    	{
 		   return 1;
    	}	
   		else if ((iPrimarySpSysWebAccess == 2) &&
    		     (iSecondarySpSysWebAccess == 1))
   		{
   	  	   return 1;
   		}
   		else 
   		{
   	  	   return SYSTEM_STATE_MIXED;
   		}	  
    }
    
    /**
     * Clears both tables, then adds one row per map entry in Hashtable enumeration order, so rows
     * are not sorted. It returns with empty tables when no map has been built or set.
     */
    public void populateTables()
    {
    	_enableUITableModel.removeAllRows();
    	_disableUITableModel.removeAllRows();

    	if (_subSysWebAccessInfoHashtable == null)
    	{
    		return;
    	}
    	
    	SubsystemWebAccessInfo info = null;
    	
    	Enumeration em = _subSysWebAccessInfoHashtable.elements();
    	
    	while (em.hasMoreElements())
    	{
    		  info = (SubsystemWebAccessInfo)em.nextElement();
    		
    		  if (info != null)
    		  {
    		     _addRow(info);
    		  }
    	}	
    }
    
    /**
     * Only states 0 and 1 get a row; systems in state 2 or 3 stay out of both tables.
     */
    private void _addRow(SubsystemWebAccessInfo info)
    {
    	if (info == null)
    	{
    		return;
    	}
    	
    	if (info.iSysWebAccessState == 0)
    	{
    		_addTableRow(info, _enableUITableModel);
    	}
    	else if (info.iSysWebAccessState == 1)
    	{
    		_addTableRow(info, _disableUITableModel);
    	}
    
    }
    
    private void _addTableRow(SubsystemWebAccessInfo info, JNfxTableModel table)
    {
    	if ((info == null) || (table == null))
    	{
    		return;
    	}
    	
    	final JNfxIconLabel labelSubSys =  _getJNfxIconLabel(info);
    	
    	final Object[] data = new Object[]{labelSubSys};
    	
    	// The subsystem object is kept as the row's item data; the selection methods read it back
    	// and look up the map entry by its UniqueKeyFromObject.
    	table.addRow(data, info.objSubsys);
    	
    }
    
    /**
     * Returns null when info is null or building the label throws; the row then gets a null cell.
     */
    private JNfxIconLabel _getJNfxIconLabel(SubsystemWebAccessInfo info)
    {
    	final String methodName   = "Exception occured in ConfigureUIAccessPanel::getJNfxIconLabel";
    	JNfxIconLabel objIconLabel = null;
    	ImageIcon imageIcon		   = null;
    	
    	try
    	{
    		if (info != null)
    		{
    			
    		    imageIcon = _getImageIcon(info);
    			
    	    	objIconLabel = new JNfxIconLabel(info.strSubSysName, imageIcon);
    				
    		}	
       	
    	}
    	catch (Exception ex)
    	{
    		JNfxLog.ERROR(methodName, ex.getMessage());
    	}
    	
    	return objIconLabel;
    }
    
    private ImageIcon _getImageIcon(SubsystemWebAccessInfo info)
    {

    	final String methodName = "Exception occured in ConfigureUIAccessPanel::_getImageIcon";
    	ImageIcon imageIcon 	= null;
 
    	try
    	{
           if (info != null)
           {
              // The icon is looked up under JNFX_ICON_ARRAY with the subsystem object passed
              // along; any failure returns null.
              imageIcon = _rscMgr.getIcon("JNFX_ICON_ARRAY", info.objSubsys);
           }    
    	
           return imageIcon;
    	}
    	catch(Exception ex)
    	{
    		JNfxLog.ERROR(methodName, ex.getMessage());
    		return null;
    	}	
    	
    }
    
    /**
     * Shows the confirmation dialog modally with the whole shared map, whose iOperationSelected
     * values the listener has set. It returns true after the dialog closes and false if anything
     * throws.
     */
    public boolean applychanges()
    {
    	final String methodName  = "Exception occured in ConfigureUIAccessPanel::applyChanges";
    	
    	try
    	{
    		setWaitCursor(true);
    		ConfigureUIConfirmationDialog dlg = new ConfigureUIConfirmationDialog(_parent, _subSysWebAccessInfoHashtable);
    		dlg.showModalWindow(null);
    		setWaitCursor(false);
    		return true;
    			
    			
    	}
    	catch (Exception ex)
    	{
    		JNfxLog.ERROR(methodName, ex.getMessage());
    		return false;
    	}
    	
    
    }
    
    /**
     * A null argument is ignored and the current map is kept.
     */
    public void setMainHashTable(Hashtable mainHashTable)
    {
    	if (mainHashTable != null)
    	{
    		_subSysWebAccessInfoHashtable = mainHashTable;
    	}
    	
    	
    }
   
    // Enables or disables the dialog's OK and Apply buttons.
    private void _enableOKApplyButton(boolean bEnable)
    {
		    _parent.setEnabled(4, bEnable);
		    _parent.setEnabled(1, bEnable);
	    
    }
    
    /**
     * clear empties the map object itself before the reference is dropped, so any other holder of
     * the same Hashtable, such as a caller of setMainHashTable, also sees it empty.
     */
    public void cleanUP()
    {
    	if (_subSysWebAccessInfoHashtable != null)
    	{
    		_subSysWebAccessInfoHashtable.clear();
    		_subSysWebAccessInfoHashtable = null;
    	}
    	
    	if (_enableUITableModel.getRowCount() > 0)
        {
           _enableUITableModel.removeAllRows();
           
        }
        if (_disableUITableModel.getRowCount() > 0)
        {
           _disableUITableModel.removeAllRows();	
        }
    }	
    
    /**
     * Shows one error dialog listing every system in state 3. For example, a system named A with
     * primary reason R and an empty secondary reason appends "\n\nA\nR\n" to the heading text. The
     * dialog appears only when at least one state-3 system has a non-empty name.
     */
    public void displayAllSysWebAccessInitialError()
    {
    	String strTitle            = "";
    	String strMessage          = "";
        String strSysErr           = "";
        boolean bError             = false;
        SubsystemWebAccessInfo info= null;
        
        strTitle = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_DIALOG_TITLE");
        strMessage = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_STATE_ERROR");
        
        if (_subSysWebAccessInfoHashtable != null)
        {
        	Enumeration em = _subSysWebAccessInfoHashtable.elements();
        	
        	while (em.hasMoreElements())
        	{
        		
        		 info =(SubsystemWebAccessInfo) em.nextElement();
								  
		         if ((info != null) && (info.iSysWebAccessState == 3))
		         {
		        	 if ((info.strSubSysName != null) && (info.strSubSysName.length() > 0))
		        	 {
		        	    bError = true;
	  
		        		String arg = "";
		        	        new MessageFormat(arg);
					    Object[] objMessageArgsStat1 = {"\n", "\n", info.strSubSysName};
					    // The pattern {0}{1}{2} just joins its arguments, here two line breaks and
					    // the name.
					    strSysErr = MessageFormat.format("{0}{1}{2}", objMessageArgsStat1);
		        	 }
   				  
	   			  
		        	 if ((info.strOperationError[0] != null) &&
		          		 (info.strOperationError[0].length() > 0))
		        	 {
	        	        new MessageFormat(strSysErr);
					    Object[] objMessageArgsStat2 = {"\n", info.strOperationError[0]};
				        // The SP message goes on its own line under the system name; empty
				        // messages, such as those left after a successful read, are skipped.
				        strSysErr = strSysErr + MessageFormat.format("{0}{1}", objMessageArgsStat2);       
		        	 }
		        	
		        	
		        	 if ((info.strOperationError[1] != null) &&
		           		 (info.strOperationError[1].length() > 0))
		        	 {
	        	        new MessageFormat(strSysErr);
					    Object[] objMessageArgsStat2 = {"\n", info.strOperationError[1]};
				        strSysErr = strSysErr + MessageFormat.format("{0}{1}", objMessageArgsStat2);       
		    		  }
		        	
		        	 strMessage = strMessage + strSysErr +"\n";
		        } // end of if ((info != null) && (info.iSysWebAccessState == 3))
        		
        	}	
        	
        }
        if (bError)
		{
        	JNfxMessageBox.showErrorMessage(strMessage, strTitle);
		}  
    	
    }	
   
    /**
     * Returns the enable-side table, which is the selection panel's available table.
     */
    public JNfxTable getAvailableTable() {
   	 return _enableUITable;
   	
   }
   
   public JNfxTableModel getAvailableTableModel() {
   	return _enableUITableModel;
   	
   }

    /**
     * Returns the disable-side table, which is the selection panel's selected table.
     */
    public JNfxTable getSelectedTable() {
   	return _disableUITable;
    }
   
   public JNfxTableModel getSelectedTableModel() {
   	return _disableUITableModel;
   }
   
   /**
    * Checks the rows the user has selected in the enable table, or, when none are selected there,
    * in the disable table. When any of them cannot be configured it shows their names under the
    * resource message and returns true, which makes firePreChange veto the move.
    */
   private boolean _displayCannotConfigureWebAccessError()
   {
	   final String strTitle = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_DIALOG_TITLE");
	   String strMessage     = _rscMgr.getString("SECURITY_STR_CANNOT_CONFIGURE_UI_ACCESS_ERROR");
	   String strMessage1    = "";
	   String strMessage2    = "";
	   boolean bError		 = false;
	   final int iAvailableSysSelected = _enableUITable.getSelectedRowCount();
	   final int iDisabledSysSelected  = _disableUITable.getSelectedRowCount();
	   
       if (iAvailableSysSelected > 0)
       {
		  final int[] iSelRowsEnable = _enableUITable.getSelectedRows();
      	
		  strMessage1 = _getCannotConfigureWebAccessError(_enableUITableModel, iSelRowsEnable);
       }
       else if (iDisabledSysSelected > 0)
       {
 		  final int[] iSelRowsDisable = _disableUITable.getSelectedRows();
 		  
           strMessage2 = _getCannotConfigureWebAccessError(_disableUITableModel, iSelRowsDisable);
       }
       
       
       if (strMessage1.length() > 0)
       {
    	   bError = true;
    	   strMessage = strMessage + strMessage1;
       }	
       
       if (strMessage2.length() > 0)
       {	
    	   bError = true;
    	   strMessage = strMessage + strMessage2;
       }
       
       if (bError)
       {
    	   JNfxMessageBox.showErrorMessage(strMessage, strTitle);
       }
       
       return bError;
 	
   }   
   
   
   /**
    * For each selected row it reads the subsystem object, finds the map entry by
    * UniqueKeyFromObject, and appends "\n\n" plus the name when bCanConfigureWebAccess is false.
    * For example, two such systems A and B give "\n\nA\n\nB", and an empty table gives "".
    */
   private String _getCannotConfigureWebAccessError(JNfxTableModel tableModel, int[] iSelectedRows)
   {
	   
	  String strMessage 		  = "";
	  SubsystemWebAccessInfo info = null;
	  String strTmp               = "";
	  String strUniqueKey		  = "";
   	  
   	  if (tableModel.getRowCount() > 0)
   	  {
   	     for (int i = 0; i < iSelectedRows.length; i++)
   	     {
   	        INaviObject objSubsys= (INaviObject) tableModel.getItemData(iSelectedRows[i]);
   	        if (objSubsys != null)
   	        {
   	        	strUniqueKey = objSubsys.getPropertyValueByName("UniqueKeyFromObject");
			  
   	        	info = (SubsystemWebAccessInfo)_subSysWebAccessInfoHashtable.get(strUniqueKey);
			  
			    if (info != null)
			    {
			       if (info.bCanConfigureWebAccess == false)
			       {
				   	   new MessageFormat("");
				       Object[] objMessageArgs2 = {"\n", "\n", info.strSubSysName};
				       strTmp = MessageFormat.format("{0}{1}{2}", objMessageArgs2);
						strMessage = strMessage + strTmp;
			       }	 
			    }	 
   	        }	 
   	     }
   	    
   	    
   	  }
   	
   	  return strMessage; 
   }
   
   /**
    * Runs after every move and scans every row now in the enable table, not only the moved ones. A
    * configurable system whose recorded state is not 0 was moved in and gets iOperationSelected 0;
    * one already at 0 gets 2, meaning no change. Returns true if any row needs a change; for
    * example, a system read as 1 and moved left gets 0 and makes the result true.
    */
   public boolean _getSystemsSelectedToEnableWebAccess() 
   {
		boolean bMadeSelection = false;
		String strUniqueKey    = "";
		INaviObject objSubSys  = null;
		SubsystemWebAccessInfo info = null;
               
		try                
		{                  
			if (_enableUITableModel.getRowCount() > 0)
			{  
			
				for (int i = 0; i < _enableUITableModel.getRowCount(); i++)
				{                           
					objSubSys = (INaviObject) _enableUITableModel.getItemData(i);
                    
					if (objSubSys != null)
					{
						
						strUniqueKey= objSubSys.getPropertyValueByName("UniqueKeyFromObject");
			             
		                 info = (SubsystemWebAccessInfo)_subSysWebAccessInfoHashtable.get(strUniqueKey);
		      		
					     if (info != null)
					     {
					    	if (info.bCanConfigureWebAccess) 
					    	{  	 
				               
				               if (info.iSysWebAccessState != 0)
				               {
				                  bMadeSelection = true;
				                  info.iOperationSelected = 0;
				                  _subSysWebAccessInfoHashtable.put(strUniqueKey, info);
				                  
				               }
				               else 
				               {
				            	 info.iOperationSelected = 2;
				            	 _subSysWebAccessInfoHashtable.put(strUniqueKey, info);
				               }
				               
					    	} // end of if (info.bCanConfigureWebAccess)
					    
					     } //  end of (info != null)
					} //  end of if (objSubSys != null)
				} //  end of for loop
			}// end of if (_enableUITableModel.getRowCount() > 0)                
  
			return bMadeSelection;
		}  // end of try               
		catch (Exception e)                
		{     
		     JNfxLog.ERROR("Exception occured in ConfigureUIAccessPanel::_getSystemsSelectedToEnableWebAccess", e.getMessage());
		     return bMadeSelection;
		}                  
   }
 
   /**
    * Mirror of the enable scan for the disable table: a configurable row whose recorded state is
    * not 1 gets iOperationSelected 1, and one already at 1 gets 2. Returns true if any row needs a
    * change.
    */
   public boolean _getSystemsSelectedToDisableWebAccess() 
   {
       boolean bMadeSelection  = false;
       String strUniqueKey     = "";
       INaviObject objSubSys   = null;
       SubsystemWebAccessInfo info = null;
               
		try
		{
			if (_disableUITableModel.getRowCount() > 0)
			{
				for (int i = 0; i < _disableUITableModel.getRowCount(); i++ )
				{  
					objSubSys = (INaviObject) _disableUITableModel.getItemData(i);
					if (objSubSys != null)
					{
						 strUniqueKey= objSubSys.getPropertyValueByName("UniqueKeyFromObject");
                         
	                     info = (SubsystemWebAccessInfo)_subSysWebAccessInfoHashtable.get(strUniqueKey);
	      		
	                     if (info != null)
	                     {
		                    if (info.bCanConfigureWebAccess)	
		                    {		 
		                       if (info.iSysWebAccessState != 1)
		                       {
		                    	  bMadeSelection = true;  
		                    	  info.iOperationSelected = 1;
		                    	  _subSysWebAccessInfoHashtable.put(strUniqueKey, info);
		                       }   
		                       else
		                       {
		                    	 info.iOperationSelected = 2;
		                    	 _subSysWebAccessInfoHashtable.put(strUniqueKey, info);
		                       }
		                    } //end of if (info.bCanConfigureWebAccess)
		                    
	                     }                  		
					}	
             
				} //end of for loop
			}// end of if (_disableUITableModel.getRowCount() > 0)
		      
			return bMadeSelection;
         }
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception occured in ConfigureUIAccessPanel::_getSystemsSelectedToDisableWebAccess", e.getMessage());
			return bMadeSelection;
		}	
	}
 
   	     /** The border layout used in this panel */
	/////////////////////////////////////////////////////////
	BorderLayout mainPanelBorderLayout = new BorderLayout();
	/////////////////////////////////////////////////////////

	private class SelectionPanelListener implements JNfxSelectionPanelListener
	{
		/**
		 * Called before selection panel changes.
		 * @param whichAction Constant that indicates which action has occured
		 * @return true if ok for change to proceed, false otherwise
		 */
		public boolean firePreChange(int whichAction)
		{
			// whichAction is not consulted, so every kind of move gets the same configurability
			// check.
			boolean bCanProceed  = true;
			// Block the move if a selected system cannot be configured
			if (_displayCannotConfigureWebAccessError())
			{
				bCanProceed = false;
			}
			return bCanProceed;
		}

		/**
		 * Called after selection panel has changed
		 */
		public void fireChange()
		{
			//Enable OK and Apply buttons if changed
			boolean bEnable = _getSystemsSelectedToEnableWebAccess();
	   	    // Both scans always run, so moving a system over and back resets its
	   	    // iOperationSelected to 2.
	   	    boolean bDisable = _getSystemsSelectedToDisableWebAccess();
	   	 
	   	    // OK and Apply stay disabled while no system differs from its recorded state, for
	   	    // example after moving a system over and then back.
	   	    if ((!bEnable) && (!bDisable))
	   	    {
	   	       _enableOKApplyButton(false);
	   	    }
	   	    else
	   	    {
	   	       _enableOKApplyButton(true);
	   	   	   // isModified is only ever set to true, here, once a real change exists.
	   	   	   isModified = true;
	   	    }
		}
	}
    /**
     * onInit makes this area read-only, transparent and word-wrapped, and fills it from the
     * resource bundle.
     */
    JTextArea jDescriptionTextArea = new JTextArea();
    boolean isModified = false;
}
