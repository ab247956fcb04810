/*
 * Builds the rows of a table that lists every snapshot on the current system, filling some cells
 * from the snapshot and some from an associated LU object. getINaviObjects collects the snapshot
 * objects through the subsystem's feature object. On servers at version 6.24.0 or later, loadData
 * sends one batched associator request per snapshot, indexes each returned LU by its WWN in
 * _SnapshotsToSLUMap, and hands each snapshot to _setRow together with its matching LU, or with
 * its own object when there is no match. _setRow builds one label per column and picks the row's
 * source from the snapshot's IsIncremental flag.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.w3c.dom.Node;

public class SnapshotLUsTableModel extends CIMObjectTableModel
{
	/**
	 * Shared singleton behind every server-version check in this class.
	 */
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	/**
	 * Maps an LU's WWN to the LU object returned for a snapshot. It is filled and read within one
	 * loadData call and cleared before that call returns, so nothing carries over between loads.
	 * Keys come from the LU's WWN while lookups use the snapshot's WWN, so a snapshot is paired
	 * with an LU only when the two values are equal.
	 */
	Hashtable<String, INaviObject> _SnapshotsToSLUMap =
            new Hashtable<String, INaviObject>();
	
	/**
	 * Properties fetched for each associated LU in the batched request; WWN must stay in the list
	 * because loadData keys the map on it.
	 */
	private String[] requestedSLUProperties = {
			"Name", 
			"LUNumber",
			"LUType",
			"HostDriveInfo",
			"WWN",
			"TLUWWN"
		};
		
    private String[] requestedSnapshotProperties = {
            "SnapShotWWN",
            "SourceLUWWN",
            "SnapShotNumber",
            "AreSessionsActive",
            "HostDriveInfo",
            "IsActive",
            "SessionNameList"
    };


	/**
     * create a new <code>SnapshotLUsTableModel</code> instance.
     */
   
    public SnapshotLUsTableModel(Node node) throws Exception
    {
        super(node);
    }
    
    protected FxResourceBundle getResourceBundle()
    {
        // Also stores the bundle in the inherited _bundle field, so each call replaces that field.
        _bundle = FxResourceBundle.getBundle(
            "com.emc.navisphere.sections.replicas.resources.SnapshotLUs");
        return _bundle;
    }
    
	/**
	 * Returns null when no object or system is set, when the feature object can't be found, or
	 * when the feature returns null. Otherwise it returns one node object per snapshot, in the
	 * feature's order.
	 */
	public INaviObject[] getINaviObjects()
	{
		INaviObject[] objs = null;
		JNaviSnap_SnapShot[] snapshots = null;

		if((_naviObject != null) && (_system != null))
		{
			final JEV_Subsystem array = JEV_SubsystemFactory.Create(_system);
			JNaviSnap_SnapViewFeature snap = SnapViewUtility.getSVFeature(array);
			   
			if (snap != null)
			{
				snapshots = snap.NaviSnap_FeatureHasSnapShot( null);
			}
		}
		
		if (snapshots != null)
		{
			objs = new INaviObject[ snapshots.length ];

			for (int i = 0; i < snapshots.length; ++i)
			{
				objs[i] = snapshots[i].getNaviObject();
			}
		}
		
		return objs;
	}

    /**
     * Builds one row per snapshot. On servers at 6.24.0 or later, a failure for one snapshot is
     * logged and that snapshot gets no row; on older servers each snapshot is shown with its own
     * object.
     */
    protected List loadData()
    {
        ArrayList list = new ArrayList();

        INaviObject[] iNaviObjs = getINaviObjects();

        if((iNaviObjs != null) && (iNaviObjs.length > 0))
        {
            // Fetch the SLUs for the snapshots if the version at least 6.24.0

            if(_versionManager.IsCimomAtLeastVersion(_system, 
                        "6.24.0"))
            {
                // Collects one associator request per snapshot so that all of them go out in a
                // single send.
                BatchAssociatorRequest br = new BatchAssociatorRequest();

                for (int i=0; i<iNaviObjs.length; i++) {
                    INaviObject obj = iNaviObjs[i];
                    AssociatorRequest request =
                        new AssociatorRequest(obj.getInstanceName(),
                            "NaviSnap_SnapShotHasEV_SLUInfo",
                            "EV_SLU",
                            requestedSLUProperties);
                    br.addRequest(request);

                }

                // Responses exist only after this send, so the loop below must run after it.
                br.send();
                
                IRequest[] irequests = br.getRequests();
                for (int i=0; i<irequests.length; i++) {
                    // Only the first returned object is used. A null response is skipped, and an
                    // empty array makes o[0] throw; that exception is logged and the loop
                    // continues with the next request.
                    INaviObject[] o = irequests[i].getResponseObjects();
                    try {
                    if (o != null) {
                        _SnapshotsToSLUMap.put(
                                     o[0].getPropertyByName("WWN")
                                         .getValue().getAsString(),
                                o[0]);
                    }
                    } catch (Exception e) {
                        FxCoreLogManager.getCoreLogger(this).log(
                         FxCoreLevel.ERROR, "SnapshotLUsTableModel - loadData: ", e);
                    }
                }
            }


            // Second pass: every snapshot is wrapped and then paired with its LU if the map holds
            // one.
            for(int i = 0; i < iNaviObjs.length; i++)
            {
                JNaviSnap_SnapShot snap =
                    JNaviSnap_SnapShotFactory.Create(iNaviObjs[i]);
                    
                if(_versionManager.IsCimomAtLeastVersion(_system, 
                    "6.24.0"))
                {
                    try { 
                        INaviObject slu = 
                            _SnapshotsToSLUMap.get(snap.WWN());
						
                        // Falls back to the snapshot's own object when no LU was mapped or the
                        // mapped object isn't of class EV_SLU. In that case column 0 shows the
                        // snapshot's property.
                        if (slu != null && slu.classIsA("EV_SLU")) {
                            _setRow(list, 
                                    slu,
                                    snap);
                        } else {    
                            _setRow(list, 
                                    snap.getNaviObject(),
                                    snap);
                        }
                    } catch (Exception e) {
                        FxCoreLogManager.getCoreLogger(this).log(
                         FxCoreLevel.ERROR, "SnapshotLUsTableModel - loadData: ", e);
                    }    
                }
                else
                    _setRow(list, snap.getNaviObject(), snap);
            }

        }
        
        // Emptied so that the next load starts without LUs from this one.
        _SnapshotsToSLUMap.clear();
        
        return list;
    }

    /**
     * Turns one snapshot into a row appended to list. inaviObject supplies columns 0, 4 and 6, and
     * column 7 on older servers. The snapshot supplies columns 1, 3 and 5, and column 7 on newer
     * servers. A column with no matching branch, or whose property is absent, stays null.
     */
    private void _setRow(ArrayList list, 
                         INaviObject inaviObject,
                         JNaviSnap_SnapShot snapshot)
    {
        FxTableRow row;
        Object[] values = new Object[_columns.length];
        
        for(int i = 0; i < _columns.length; i++)
        {
            // These index checks are separate ifs, so each index matches at most one branch.
            if(i == 0)
                values[i] = new FxLabel(inaviObject.getPropertyByName(_columns[i]));
            
            if(i == 1)
            {
				// Column 1 always comes from the snapshot, even when inaviObject is the LU. The
				// property only has to be present; the text comes from the snapshot's localized
				// formatting.
				if (snapshot.getNaviObject().getPropertyByName(_columns[i]) != null)
				{
					String sSourceLUNumber = 
						snapshot.getLocalizedPropertyValue(_columns[i],
						false);
	                values[i] = new FxLabel(sSourceLUNumber);
				}
            }
            
       		if(i == 5)
		   	{
				if ( snapshot.getNaviObject().getPropertyByName(_columns[i]) != null )
				{
					String area = snapshot.getNaviObject().getPropertyByName(_columns[i]).getDisplayBuilder().getLocalizedText();
	        		values[i] = new FxLabel(area);
				}
            }

       		// This column's data depends on the snapshot's SessionNameList property.
       		try
       		{
	       		// An exception here is logged and leaves only this cell null, and the loop carries
	       		// on with the remaining columns.
	       		if( i == 3)
				{			
					if( snapshot.getNaviObject().getPropertyByName(_columns[i]) != null )
					{		
						String[] sessionArray = snapshot.SessionNameList();
	                    if( (sessionArray != null) && (sessionArray.length > 0) )
	                    {
	                        // Only the first session is shown: for sessions [s1, s2], the cell
	                        // reads s1.
	                        values[i] = new FxLabel(sessionArray[0]);
	                    }
	                }
       		    }
       		}
       		catch(Exception ex)
       		{
       		    FxCoreLogManager.getCoreLogger(this).log(
                    FxCoreLevel.ERROR, "SnapshotLUsTableModelclass - _setRow: ", ex);
       		}
      
			if(i == 6)
			{
				if( inaviObject.getPropertyByName(_columns[i]) != null )
				{
		        	String state = inaviObject.getPropertyByName(_columns[i]).getDisplayBuilder().getLocalizedText();
	            	values[i] = new FxLabel(state);
				}
            }
            if(i == 7)
            {
				String snapshotName = null;
				
				// On newer servers this column shows the snapshot's WWN. If reading it throws, the
				// error is logged and the label is built with null.
				if(_versionManager.IsCimomAtLeastVersion(_system, 
                    "6.24.0"))
                {
                    try {
                        snapshotName = snapshot.SnapShotWWN();
                    } catch (Exception e) {
                        FxCoreLogManager.getCoreLogger(this).log(
                         FxCoreLevel.ERROR, "SnapshotLUsTableModel - _setRow: ", e);
                    }
                } else {
                    // On older servers the property must exist on inaviObject, because the lookup
                    // result is used without a null check.
                    snapshotName = inaviObject.getPropertyByName(_columns[i]).getDisplayBuilder().getLocalizedText();
                }
                
                values[i] = new FxLabel(snapshotName);
            }   
            
            if(i == 4)
            {
				// Unlike most columns, this one has no presence check, so inaviObject must carry
				// this property or _setRow throws.
				String hostDriveInfo =
                    inaviObject.getPropertyByName(_columns[i])
                        .getDisplayBuilder().getLocalizedText();
            	values[i] = new FxLabel(hostDriveInfo);
            }            
        }
		
		// The row always targets the snapshot object, even when its cells came from the LU.
		INaviObject naviObj = snapshot.getNaviObject();
        boolean isIncremental = false;
        
        try
        {
            // IsIncremental is refreshed on demand when the object doesn't hold it yet.
            if(naviObj.getPropertyByName("IsIncremental") != null)
                isIncremental = snapshot.IsIncremental();
            else
            {
                snapshot.refreshProperties(new String[]{"IsIncremental"});
                isIncremental = snapshot.IsIncremental();
            }
            
            // Incremental snapshots get a ReservedSnapShotExtendedActionSource built from the
            // snapshot's instance name as the row source; all others use the snapshot object.
            if(isIncremental)
            {
                ReservedSnapShotExtendedActionSource extActionSource =
                    new ReservedSnapShotExtendedActionSource(naviObj.getInstanceName(), null, null);
                row = new FxTableRow(values, extActionSource);
            }
            else
                row = new FxTableRow(values, naviObj);
        }
        catch(Exception ex)
        {
            // Any failure while reading or refreshing the flag falls back to a plain row, so the
            // row is still added.
            row = new FxTableRow(values, naviObj);
        }
        
        // Each call overwrites the model's current object, so after loadData it names the last
        // snapshot that got a row.
        this.setNaviObject(naviObj.getInstanceName());
        list.add(row);
    }
}
