/*
 * A table model listing the source LUs of one snapshot session. getINaviObjects turns the session
 * into one entry per source LU region, namely that region's first LU. createTableRow attaches the
 * LU and session instance names to each row, for the async details loader to read later.
 * getDisplayInfoForColumn formats the creation-time column from the session object and, when the
 * filter is empty, leaves other columns null.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SourceLURegion;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class SessionsDetailsTableModel extends CIMObjectTableModel 
{

	private static IFxCoreLogger _logger = null;
	public INaviObject sessionObject = null;
	/**
	 * Length of the row's instance-name array: index 0 holds the source LU, index 1 the session.
	 */
	private static int ARRAY_LEN = 2;
	
    public SessionsDetailsTableModel(Node node) throws Exception
    {
        super(node);
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }

	protected FxResourceBundle getResourceBundle()
    {
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.SnapshotSessions");
        return _bundle;
    }

    /**
     * Returns null if there is no object or system, the object is not a session, or no regions are
     * returned. An entry is null where a region has no LU. On an exception the error is logged and
     * the array built so far is returned, which may be only partly filled.
     */
    public INaviObject[] getINaviObjects()	{
    	/////////////////
		// returns the source LU objects of the session's source LU regions
		/////////////////
		INaviObject[] array = null;
		JNaviSnap_Session wSession = null;

		if( _naviObject != null		&& _system != null) {
			try {
				JNaviSnap_SourceLURegion[] wSourceLURs = null;

				// Accepts both the NaviSnap and EV session class names; any other class leaves
				// wSession null.
				if( _naviObject.classIsA("NaviSnap_Session") || _naviObject.classIsA("EV_SnapSession")) {
					wSession = JNaviSnap_SessionFactory.Create(ObjectPool.getInstance().getOrCreateObject(_naviObject));
				}

				if(wSession != null) {
					String[] sessionPropertiesList = {"SessionName"};
					wSourceLURs = wSession.NaviSnap_SessionHasSourceLURegion(sessionPropertiesList);
                
					if(wSourceLURs != null) {
						array = new INaviObject[wSourceLURs.length];
						for(int i = 0; i < wSourceLURs.length; i ++) {
							JNaviSnap_SourceLURegion wNextSourceLU = wSourceLURs[i];
							if(wNextSourceLU != null) {
								// just need the first LU of the source LU region
								JEV_LU sourceLURegionLUs[] = null;
								JEV_LU wLU = null;

								String propertyNames[] = { "Name", "ObjectType", "RAIDType", "HostDriveInfo" };
								// Only these four properties are fetched for each LU.
								sourceLURegionLUs = wNextSourceLU.NaviSnap_SourceLURegionHasSourceLU( propertyNames );
								if( sourceLURegionLUs != null && sourceLURegionLUs.length > 0) { 
									wLU = sourceLURegionLUs[0];
								}
								if(wLU != null) {
										array[i] =  wLU.getNaviObject(); 
								}
							}
						}
					}
				}
			} catch( Exception e ) {
				_logger.log(FxCoreLevel.ERROR, "SessionsDetailsTableModelclass - getINaviObjects: ", e);
			}
		}
		return array;
	}
	
    @Override
    protected Object getDisplayInfoForColumn(int col, TableColumnInfo colInfo, INaviObject obj, String filter)
    {
        Object displayObject = null;
        String colName = colInfo.getHeaderLabel();
        // The header label is matched case-insensitively. The result stays null when obj is not a
        // session, or when formatting throws.
        if(colName.equalsIgnoreCase("SessionCreationTime")) {
        	if( obj != null && (obj.classIsA("NaviSnap_Session") || obj.classIsA("EV_SnapSession")) ) {
        		try {
	                String strDate = SnapshotsHelper.getCreationTimeString(obj, getSubsystem());
	                displayObject = strDate;
               }
               catch(Exception ex) {
                   _logger.log(FxCoreLevel.ERROR, "SessionsDetailsTableModel - getDisplayInfoForColumn: ", ex);
               }
           }
        }else if(!filter.equals("")) {
	    	displayObject = super.getDisplayInfoForColumn(col, colInfo, obj, filter);
		}
        return displayObject;        
    }
    
    @Override
    protected FxTableRow createTableRow(Object[] tableRow, INaviObject naviObject)
    {
        FxTableRow tablerow = null;
        // If either object is null, the superclass row is used, which does not carry the two-name
        // array the async loader expects.
        INaviInstanceName[] associatedInstances = new INaviInstanceName[ARRAY_LEN];
        if(naviObject != null && _naviObject != null) {
			associatedInstances[0] = naviObject.getInstanceName();//source LU
			associatedInstances[1] = _naviObject;//Session instance name
			tablerow = new FxTableRow(	tableRow, associatedInstances);
        } else
   			tablerow = super.createTableRow(tableRow, naviObject);
        return tablerow;
    }
}
