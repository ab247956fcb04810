package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * <p>
 * The LUNExtendedInfoDataLoader queries the extended information for LUNs in the
 * provided table model. This information is appended to a column of
 * the LUNs table.
 * </p>
 */
public class LUNExtendedInfoDataLoader extends NaviDefaultAsyncDataLoader {

    public LUNExtendedInfoDataLoader(Node node) throws Exception {
        super(node);
    }
    
    /**
     * Overridden so that requests cannot be batched up.
     */
    @Override
    public Object loadData() {
        
        // Cleared on every call, before the base load runs, so each request from this loader is
        // sent on its own and never joined into a batch.
        setBatchRequest(false);               
        return super.loadData();
    }

    /**
     * This method needs to be overridden to point to the correct
     * resource bundle that contains the text to be used with this loader.
     * 
     * @return The resource bundle that contains the text to be used with this loader.
     */    
    protected FxResourceBundle getResourceBundle() {

        // The bundle is loaded once and cached. extractData reads the _bundle field directly
        // rather than calling this method.
        if (_bundle == null)
            _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.luntable");
        return _bundle;
    }

    /**
     * Queries the extended information for LUNs in the provided table model
     * and appends it to the LUNs table.
     * 
     * @param resourceKeys The resource keys.
     */
    protected void processData(String[] resourceKeys) {

        FxDefaultTableModel table = getTableModel();
        int iWWNCol = getWWNColumnIndex();
        // enumerateInstances returns an empty array rather than null when nothing is found, so an
        // empty result leaves the table untouched.
        INaviValue[] arrValues = enumerateInstances(table);
        if (arrValues != null && arrValues.length > 0)
            extractData(arrValues, table, resourceKeys, iWWNCol);
    }

    /**
     * Enumerate all of the EV_ExtendedInfo instances on the cluster of the
     * LU instances displayed in the table.
     * 
     * @param inaviModel The table model that contains all of the LUNs displayed 
     * in the table.
     * @return The EV_ExtendedInfo instances, or an empty array if none could be
     * retrieved.
     */
    protected INaviValue[] enumerateInstances(IFxTableModel inaviModel) {

        // The cluster comes from the first row alone, so every LUN in the table is matched against
        // instances from that one cluster. A null first row gives an empty result.
        FxTableRow row = inaviModel.getRowAt(0);
        if (row != null) {
        
            INaviInstanceName naviInstName = null;
            Object obj = row.getDataObject();
            if (obj instanceof INaviInstanceName)
                naviInstName = (INaviInstanceName) obj;
            else if (obj instanceof INaviObject)
                naviInstName = ((INaviObject) obj).getInstanceName();
            
            // A row data object that is neither an instance name nor an object gives no cluster,
            // so nothing is queried.
            if (naviInstName == null)
                return new INaviValue[0];
            
            CIMAPI cimAPIObj = CIMAPI.getInstance();
            ICimomCluster naviCluster = naviInstName.getCimomCluster();
            try {
                return cimAPIObj.enumerateInstances("EV_ExtendedInfo", null, naviCluster);
            }
            catch (NaviAPIException e) {

                // The failure is logged and control falls through to the empty array, so no
                // extended info is appended.
                FxCoreLogManager.getCoreLogger(this.getClass().getName())
                        .log(FxCoreLevel.ERROR, "LUNExtendedInfoDataLoader.enumerateInstances: ", e);
            }
        }

        return new INaviValue[0];
    }

    /**
     * Extract the extended information for the appropriate LUN and add it
     * to the PropName field in the table model.
     *
     * @param arrValues Array of EV_ExtendedInfo instances.
     * @param table The table model that contains all of the LUNs displayed in the table.
     * @param resourceKeys The resource keys.
     * @param iWWNCol The WWN column number.
     */
    protected void extractData(INaviValue[] arrValues,
                               FxDefaultTableModel table,
                               String[] resourceKeys,
                               int iWWNCol) {

        // findColumn gives -1 when the column is absent. The text is still built, but the guard
        // before setValueAt keeps it from being written.
        int iPropNameCol = table.findColumn(resourceKeys[0]);
        int iCompressionCol = getCompressionColumnIndex();
        String strCompressionVal = null;

        if (arrValues != null) {

            for (int i = 0; i < arrValues.length; i++) {

                INaviValue value = arrValues[i];
                try {

                    INaviObject valueObj = value.getAsObject();
                    ExtendedInfoAdapter adapter = new ExtendedInfoAdapter(valueObj, value.getType());

                    // An instance without a WWN cannot be matched to a table row, so it is
                    // skipped.
                    if (adapter.getWWN() != null) {
        
                        // Get the row for the LUN associated with the current EV_ExtendedInfo.
                        FxTableRow row = table.getRow(iWWNCol, adapter.getWWN(), true);
                        // No row means the instance belongs to a LUN that is not shown in this
                        // table.
                        if (row != null) {

                            // Only String cells are extended; any other cell value is left as it
                            // is.
                            Object obj = row.getValueAt(iPropNameCol);
                            if (obj instanceof String) {

                                // Concatenate the extended info to the PropName column text.
                                StringBuffer strBuff = new StringBuffer((String) obj);
                                // Only migration info can be suppressed by the compression check
                                // below.
                                if (value.getType().getName().equals("EV_LUNMigrationExtendedInfo")) {

                                    // If the LUN supports compression and the compression icon is displayed
                                    // in the table, then don't display the compression text.
                                    if (iCompressionCol > 0) {
                                        // The test "> 0" excludes a missing column (-1) and also a
                                        // column at index 0.
                                        strCompressionVal = (String) row.getValueAt(iCompressionCol);
                                    }
                                    if (strCompressionVal != null &&
                                        strCompressionVal.equals(_bundle.getString("IS_COMPRESSION_ON_TEXT"))) {

                                        // For LUN types 6, 0 and 2, continue skips appending this
                                        // instance's text entirely.
                                        long iType = getLUNType(row);
                                        if (iType == 6L ||
                                            iType == 0L ||
                                            iType == 2L)
                                            continue;
                                    }
                                }
                                // The separator goes in only when the cell already has text: "A"
                                // becomes "A; info", while an empty cell becomes "info".
                                if (strBuff.length() > 0)
                                    strBuff.append("; ");
                                strBuff.append(adapter.getAdditionalInfo());
                                if (iPropNameCol != -1)
                                    row.setValueAt(strBuff.toString(), iPropNameCol);
                            }
                        }
                    }
                }
                catch (NaviAPIException e) {

                    // A failure on one instance is logged, and the loop goes on with the next one.
                    FxCoreLogManager.getCoreLogger(this.getClass().getName())
                            .log(FxCoreLevel.ERROR, "LUNExtendedInfoDataLoader.extractData: ", e);
                }
            }
        }
    }

    /**
     * Gets the WWN column number.
     *
     * @return The WWN column number.
     */    
    protected int getWWNColumnIndex() {
    
        // Columns are found by the localized property name, so the lookup follows the display
        // language.
        String strLocalPropertyName = CIMObject.getLocalizedPropertyName("EV_LU", "WWN");
        FxDefaultTableModel model = getTableModel();
        int iWWNCol = model.findColumn(strLocalPropertyName);
        return iWWNCol;
    }
    
    /**
     * Gets the compression icon column number.
     *
     * @return The compression icon column number.
     */    
    protected int getCompressionColumnIndex() {
    
        String strLocalPropertyName = CIMObject.getLocalizedPropertyName("EV_LU",
                "IsCompressed");
        FxDefaultTableModel model = getTableModel();
        int iCompressionCol = model.findColumn(strLocalPropertyName);
        return iCompressionCol;
    }

     /**
     * Retrieves the type of LUN associated with the LUN instance in the row.
     *
     * @param row The table row.
     * @return The LUN type, or 9 if it could not be determined.
     */
   protected long getLUNType(FxTableRow row) {
        
        // 9 is returned when the row is null, the data object is not recognised, or the lookup
        // throws. It never equals 6, 0 or 2, so such rows keep their migration text.
        long iType = 9L;
        
        if (row != null) {
        
            INaviObject lunObject = null;
            Object obj = row.getDataObject();
            // An instance name is resolved through the shared object pool to get a full object.
            if (obj instanceof INaviInstanceName)
                lunObject = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName) obj);
            else if (obj instanceof INaviObject)
                lunObject = (INaviObject) obj;

            if (lunObject != null) {

                try {

                    // Any exception is caught, so a failed lookup leaves the default of 9.
                    iType = JEV_LUFactory.Create(lunObject).LUType();
                }
                catch (Exception e) {

                    FxCoreLogManager.getCoreLogger(this.getClass().getName())
                            .log(FxCoreLevel.ERROR, "LUNExtendedInfoDataLoader.getLUNType: ", e);
                }
            }
        }
        
        return iType;
    }

}
