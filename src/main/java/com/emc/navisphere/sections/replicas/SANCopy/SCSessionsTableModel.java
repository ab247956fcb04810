/*
 * Supplies the cell values for a table of SAN Copy sessions, on top of the generic CIM object
 * table model. getDisplayInfoForColumn tests the column key in a fixed order. For copy-descriptor
 * rows some keys are renamed to the descriptor's own property names and handed to the base class.
 * The session type, user-created flag, percent complete, source LUN and mark time are instead
 * computed from a JNaviSC_SCCopyDescriptor wrapper and returned at once. Failures in those
 * computations are logged and the cell gets a default value.
 */
package com.emc.navisphere.sections.replicas.SANCopy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.utilities.FxPercent;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptorFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class SCSessionsTableModel extends CIMObjectTableModel {
	/**
	 * Static, so all instances share it; each constructor call replaces it with a logger named for
	 * the concrete class.
	 */
	private static IFxCoreLogger _logger = null;
	/**
	 * Decides which spelling of the mark properties is refreshed, since the names differ by CIMOM
	 * version.
	 */
	private JNfxVersionManager versionManager = JNfxVersionManager.getInstance();

	/**
	 * Initializes the table model from the given DOM node.
	 * @param rootNode the DOM node for the table model.
	 */
	public SCSessionsTableModel(Node rootNode) throws Exception {
		super(rootNode);
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

	}

	/**
	 * Retrieves the specific set of resources for containing the localized content for 
	 * this object
	 */
	protected FxResourceBundle getResourceBundle(){_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.SANCopy"); return _bundle;}

	/**
	 * Returns the display value of the given column for the given object.
	 * Defined in base class.
	 */
	protected Object getDisplayInfoForColumn(int colIndex, TableColumnInfo columnInfo, INaviObject connObject, String iconKey){
	   Object displayInfo = null;
	   Object iconPath = null;
	   JNaviSC_SCCopyDescriptor descriptor;
	   // Without a bound object and system nothing can be computed, so any column shows null.
	   if(_naviObject == null || _system == null)
	      return displayInfo;
	   // Created before the key checks because both the session-type and mark-time cells need the
	   // subsystem.
	   JEV_Subsystem jS = JEV_SubsystemFactory.Create(_system);
	   // a Copy Descriptor shows its DescriptorName in the userName column
	   if (iconKey.equals("userName")) {
		  if (connObject.classIsA("EV_CopyDescriptor")) {
			  iconKey = "DescriptorName";
		  }
	   } else if (iconKey.equals("OBJECTTYPE")) {
	              // When incremental sessions are supported, the type is read from the descriptor;
	              // if that read throws, the error is logged and the cell stays null. Without
	              // support every session is shown as Full. Either way this key never reaches the
	              // base class.
	              if( DataMoverHelper.isISCSupported(jS)) {
	                  try {
	                  descriptor =  JNaviSC_SCCopyDescriptorFactory.Create(connObject);	                  
	                  boolean isIncrementalCopy = 	descriptor.isIncrementalCopy();
	        if (!isIncrementalCopy)
	 	            displayInfo = _bundle.getString("SC_SESSION_TYPE_FULL");
	 		  else
	 		          	displayInfo = _bundle.getString("SC_SESSION_TYPE_INCREMENTAL");      	
		          } catch (Exception e) {
	            _logger.log(FxCoreLevel.ERROR,"SCSessionsTableModelclass - getDisplayInfoForColumn(isIncrementalCopy): ", e);
	              }
	    }
	              else 
	            	  displayInfo = _bundle.getString("SC_SESSION_TYPE_FULL");
	          return displayInfo;
	    }
		// Copy descriptors store the owning SP and the session status under other names; the
		// renamed key passes the later checks and is resolved by the base class at the end.
		if (iconKey.equals("currentOwner")) {
			  if (connObject.classIsA("EV_CopyDescriptor")) {
				  iconKey = "OwnerSP";
			  }
		}
		
		if (iconKey.equals("sessionStatus")) {
			  if (connObject.classIsA("EV_CopyDescriptor")) {
				  iconKey = "CopySessionStatus";
			  }
		}
		   if (iconKey.equals("isUserCreated")) {
			  if (connObject.classIsA("EV_CopyDescriptor")) {
				       descriptor = JNaviSC_SCCopyDescriptorFactory.Create(connObject);
				       int state;
				       try {
				    	   // If the status object lacks IsUserCreated, that one property is
				    	   // refreshed and looked up again; if it is still absent the cell is an
				    	   // empty string. An exception is logged and the key falls through to the
				    	   // base class.
				    	   INaviProperty prop = descriptor.getStatusNaviObject().getPropertyByName("IsUserCreated");
				    	   if(prop == null) {
				    		   String [] refresh  = {"IsUserCreated"};
				    		   descriptor.refreshProperties(refresh);
				    		   prop = descriptor.getStatusNaviObject().getPropertyByName("IsUserCreated");
				    	   }
				    	   String isUser = "";
				    	   if(prop != null ) 
				    	     isUser = prop.getDisplayBuilder().getLocalizedText();
				    	   return isUser;
				    	   
				      	} catch (Exception e1) {
				            _logger.log(FxCoreLevel.ERROR,"SCSessionsTableModelclass - getDisplayInfoForColumn(IsUserCreated): ", e1);
				      	}
			    }
		   }
		   if (iconKey.equals("percentComplete")) {
		       // A failed read leaves cmp at 0, so the cell shows 0 of 100; a value of 42 becomes
		       // FxPercent(42, 100).
		       descriptor =  JNaviSC_SCCopyDescriptorFactory.Create(connObject);
		       long cmp = 0;
			   try {
				   cmp = descriptor.percentComplete();
		       } catch (Exception e) {
	            _logger.log(FxCoreLevel.ERROR,"SCSessionsTableModelclass - getDisplayInfoForColumn(percentComplete): ", e);
		       }
		       return  new FxPercent( cmp, 100);
	       }
		   // srcLUNNum is the LUN behind a source port; a source LUN given by WWN is shown by its ID, as the
		   // session's Status names it
		   if (iconKey.equals("srcLUNNum") && connObject.classIsA("NaviSC_SCCopyDescriptor")) {
			   try {
				   descriptor = JNaviSC_SCCopyDescriptorFactory.Create(connObject);
				   // Incremental sessions keep their source WWN in a separate property. A null or
				   // empty WWN, or an exception, lets the key fall through to the base class.
				   String srcWWN = descriptor.isIncrementalCopy() ? descriptor.incrementalSrcWWN() : descriptor.srcWWN();
				   if (srcWWN != null && srcWWN.length() != 0) {
					   return DataMoverHelper.getStorageVolumeAndID(srcWWN)[1];
				   }
			   } catch (Exception e) {
				   _logger.log(FxCoreLevel.ERROR,"SCSessionsTableModelclass - getDisplayInfoForColumn(srcLUNNum): ", e);
			   }
		   }
		   if(iconKey.equals("markTime")){
			   String markTime = "";
			   try {
				   descriptor =  JNaviSC_SCCopyDescriptorFactory.Create(connObject);	
				   // CIMOM versions below 6.24.0 expose the marked flag and time with capitalized
				   // names, later ones in lower case; both properties are refreshed before they
				   // are read.
				   if(!versionManager.IsCimomAtLeastVersion(descriptor.getNaviObject(), "6.24.0")){					   
		    		   String[] refresh  = {"IsMarked", "MarkTime" };
		    		   descriptor.refreshProperties(refresh);
				   }else{
					   String[] refresh  = {"isMarked", "markTime" };
		    		   descriptor.refreshProperties(refresh);
				   }
				   // An unmarked session, a mark time of 0 or a missing subsystem leaves the cell
				   // as an empty string.
				   long filetime = 0;
				   if(descriptor.isMarked()){
					   filetime = descriptor.markTime();					   
				   }
				   if(filetime != 0 && jS != null){						   
					   // Newer CIMOMs get an ISO-formatted file time; older ones get a 12-hour
					   // month/day/year pattern.
					   if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(jS.getNaviObject(), "6.24.0")){
						   markTime = JNfxTime.getISOFormattedFileTime(filetime, false);
					   }else{
						   JNfxTime jNfxTime = new JNfxTime();
    			    	   markTime = jNfxTime.getFormattedDateString(filetime, "MM/dd/yyyy hh:mm:ss a");
					   }
			       }
			  } catch (Exception e) {
			       _logger.log(FxCoreLevel.ERROR,"SCSessionsTableModelclass - getDisplayInfoForColumn(markTime): ", e);
			  }
			  return  markTime;
		   }
		   // Every other key, including the renamed ones and those whose special handling fell
		   // through, is resolved by the base class.
		   displayInfo = super.getDisplayInfoForColumn(colIndex, columnInfo, connObject, iconKey);
	   return displayInfo;
	}

	/**
	 * Creates a plain table row for the given data and object.
	 * Defined in base class.
	 */
	protected FxTableRow createTableRow( Object[] data, INaviObject naviObject ){
		return new FxTableRow( data, naviObject );
	}
}
