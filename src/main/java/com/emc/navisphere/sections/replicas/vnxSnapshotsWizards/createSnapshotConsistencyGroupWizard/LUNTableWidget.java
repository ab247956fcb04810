/*
 * Shows a table of LUNs for the create-snapshot consistency group wizard, with its columns defined
 * by an XML file. The constructor scopes the table to the selected storage system, sets the title
 * and initializes it. setBlockSystem can later point it at a storage system's thin feature
 * instead. getLUN turns the user's selected rows into JEV_MLU wrappers for the wizard to use.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.util.Vector;

public class LUNTableWidget extends TableWidget {
	private FxResourceBundle _bundle = null;	
	private IFxCoreLogger _logger = null;
	/**
	 * Resource bundle that supplies the title text; it is loaded in the constructor.
	 */
	private static String widgetsBundle = "com.emc.navisphere.sections.provision.resources.luntable";
	public final static String XML_FILE_PATH = "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/createSnapshotCGWizardConfigureCG.xml";
		
	public LUNTableWidget(){
		super(null, XML_FILE_PATH);
		// The scope object is set before initialize() runs at the end of the constructor, so the
		// table starts out bound to the currently selected storage system.
		super.setObject(NaviScope.getSelectedSubsystemScope());
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		_bundle = FxResourceBundle.getBundle(widgetsBundle);	
		// The title is looked up under the key LUN_TAB_TEXT, so that key must exist in the bundle
		// named above.
		setTitle(_bundle.getString("LUN_TAB_TEXT"));
		initialize();
	}
	
	
	/**
	 * Delegates the load to the superclass and always returns null, whatever the superclass
	 * returned.
	 */
	public Object loadData() {
		super.loadData(); 
		return null; 
	}
	
	/**
	 * updateView - update the view with the supplied data. Do all GUI tweaking
	 * here.
	 */
	public void updateView(Object object) {
		super.updateView(object);
		
		FxTableControl tableControl = getTableControl();
		tableControl.getBaseModel();
		// After every updateView call the table is given a fixed preferred size of 375 by 350
		// pixels, overriding whatever the superclass set.
		Dimension size = new Dimension(375, 350);
		tableControl.setPreferredSize(size);
	}
	
	public void initialize() {
		super.initialize();
	}
	
/**
 * Replaces the constructor's storage-system scope with the navi object of this storage system's
 * thin feature; thinSS and its thin feature must both be non-null.
 */
public void setBlockSystem(JEV_SPSubsystem thinSS) {
		
		super.setObject(thinSS.getThinFeature().getNaviObject());
	}
	
	/**
	 * Returns null when no rows are selected or when no source objects can be resolved. Otherwise
	 * it returns only the source objects that are INaviObject, each wrapped as JEV_MLU, so the
	 * Vector can be empty. For example, if three rows are selected and one source is not an
	 * INaviObject, two LUNs come back.
	 */
	public Vector<JEV_MLU> getLUN()  {
		
		int [] selectedRows = _tableControl.getTable().getSelectedRows();
		
		if (selectedRows == null || selectedRows.length == 0)
		{
			return null;
		}
		
		FxTableRow rows[] = new FxTableRow[selectedRows.length];
		for (int i = 0; i < selectedRows.length; i++){
			// The selected indices from getSelectedRows are passed straight to getRowAt to fetch
			// each row object.
			rows [i] = (FxTableRow) _tableControl.getTable().getRowAt(selectedRows[i]);
		}
		
		// bail if there's nothing selected
		if(rows == null || rows.length < 1){
			_logger.error("Could not find selected rows in LUNTableWidget.getLUN");
			return null;			
		}

		// else get the actual navi objects
		IFxActionSource sourceObjects[] = FxDefaultTable.getSourceObjects(rows);
		if(sourceObjects==null) 
			return null;
		
		// extract the naviObjects
		Vector<JEV_MLU> muLuns =  new Vector<JEV_MLU>();
		for(int i=0; i<sourceObjects.length; i++)
		{
			if(sourceObjects[i] instanceof INaviObject){
				muLuns.add(new JEV_MLU((INaviObject)sourceObjects[i]));
			}
		}
		
		return muLuns;
	}
}
