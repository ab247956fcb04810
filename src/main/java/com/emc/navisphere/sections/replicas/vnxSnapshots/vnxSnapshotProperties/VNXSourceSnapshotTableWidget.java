/*
 * A table widget that lists the source volumes of a snapshot, laid out from an XML table
 * definition. The constructor binds the object after the superclass has been created with none,
 * then sets up logging and text and initializes. Callers can later swap the source with
 * setSnapshotSource and redraw with update. Each updateView turns off the hourglass that the
 * XML-backed base model would otherwise show while refreshing.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.utilities.i18n.FxResourceBundle;

public class VNXSourceSnapshotTableWidget extends TableWidget
{
    private FxResourceBundle _bundle = null;
    private IFxCoreLogger  _logger = null;
    private static String widgetsBundle = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
    /**
     * The table layout used by the one-argument constructor.
     */
    public static final String XML_FILE_PATH = "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/snapshotSourceTable.xml";
    private boolean _torefersh = false;
    
    /**
     * The superclass receives null, and the object is bound through setObject before initialize
     * runs, so initialization already sees it.
     */
    public VNXSourceSnapshotTableWidget(INaviObject object,String xmlpath) 
    {
    	super(null,xmlpath);
        super.setObject(object);
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        _bundle = FxResourceBundle.getBundle(widgetsBundle);
        initialize();
    }
    
    public VNXSourceSnapshotTableWidget(INaviObject object) {
    	this(object,XML_FILE_PATH);
    }
    
    @Override
    public void initialize() {
        super.initialize();
    }
    
    @Override
    public void updateView(Object obj) {
        super.updateView(obj);
        IFxTableModel tableModel = getTableControl().getBaseModel();
        // The instanceof test also rules out null, and models of any other type are left
        // unchanged.
        if ((tableModel != null) && (tableModel instanceof NaviObjectXMLTableModel))
        {
            NaviObjectXMLTableModel baseModel = (NaviObjectXMLTableModel)tableModel;
            baseModel.setHourglassOnRefresh(false);
        }
    }
    
    public void setSnapshotSource(INaviObject object){
    	super.setObject(object);
    }

    public void update() {
        super.refresh();
    }

}
