/*
 * Fills two lazily loaded columns of the mirror details table, the LUN name and its host drive
 * info, on a background worker. processData takes the two column ids and walks every row. It
 * resolves each row's mirror source or secondary image to its first LUN through _getLUN, writes
 * both cells with updateTableModel, and marks both columns LOADING after each row. When the worker
 * finishes, done marks both columns COMPLETED and fires a column change so the table repaints.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImageFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class AsyncDataLoaderForMirrorDetailsTable extends NaviDefaultAsyncDataLoader {
    public AsyncDataLoaderForMirrorDetailsTable(Node xmlTableConfig) throws Exception {
        super(xmlTableConfig);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader#getResourceBundle()
     */
    protected FxResourceBundle getResourceBundle() {
        // Each call reloads the Mirrors bundle and stores it in the inherited _bundle field as
        // well as returning it.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.Mirrors");
        return _bundle;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader#processData(java.lang.String[])
     */
    protected void processData(String[] relatedColumnIds) {

        // One-element arrays are used because updateTableModel and updateAsyncState take arrays of
        // column ids; being final lets the anonymous worker capture them.
        final String[] strLUNNameKey = new String[1];
        final String[] strLUNHostInfoKey = new String[1];

        // relatedColumnIds must hold at least two entries: index 0 is the LUN name column and
        // index 1 the host drive info column.
        strLUNNameKey[0] = relatedColumnIds[0];
        strLUNHostInfoKey[0] = relatedColumnIds[1];

        final FxDefaultTableModel tableModel = getTableModel();


        final FxCoreSwingWorker worker = new FxCoreSwingWorker() {

            public Object doInBackground() {

                // The row count is read once up front, so rows added while the worker runs are not
                // visited.
                int rowCount = tableModel.getRowCount();
                // Go over all table rows
                for (int rowIdx = 0; rowIdx < rowCount; rowIdx++) {
                    // Check if we need to stop
                    if (isAskedToStop()) {
                        // Stopping early returns without filling the remaining rows.
                        return null;
                    }

                    FxTableRow row = tableModel.getRowAt(rowIdx);

                    // Get the LUN
                    if (row != null) {
                        // Both values start empty, so a row whose object is missing, has no LUN or
                        // throws still gets its cells overwritten with empty strings.
                        String lunName = "";
                        String lunHostInfp = "";
                        INaviObject naviObject = null;
                        try {

                            // The row's data object is cast to INaviObject; any other type throws
                            // a ClassCastException, which the catch below logs.
                            naviObject = (INaviObject) row.getDataObject();


                            if (naviObject != null) {
                                JEV_LU lun = _getLUN(naviObject);
                                if (lun != null) {
                                    lunName = lun.Name();
                                    lunHostInfp = lun.HostDriveInfo();
                                }

                            } else {
                                IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
                                logger.log(FxCoreLevel.DEBUG,
                                        "AsyncDataLoaderForMirrorDetailsTable class - processData (in OS thread): ",
                                        "Can not get the table row navi object");
                            }

                        } catch (Exception e) {
                            IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
                            logger.log(FxCoreLevel.ERROR,
                                    "AsyncDataLoaderForMirrorsDetailsTable class - processData (in OS thread): ",
                                    e);
                        }

                        updateTableModel(lunName, rowIdx, strLUNNameKey);
                        updateTableModel(lunHostInfp, rowIdx, strLUNHostInfoKey);

                        // Each row reasserts LOADING and fires a column change, so the table
                        // updates row by row instead of once at the end.
                        updateAsyncState(strLUNNameKey, IFxAsyncDataLoader.AsyncLoaderState.LOADING);
                        updateAsyncState(strLUNHostInfoKey, IFxAsyncDataLoader.AsyncLoaderState.LOADING);

                        fireTableColumnChanged();
                    }
                }
                return null;
            }

            public void done() {
                // Runs after the background loop to move both columns from LOADING to COMPLETED.
                updateAsyncState(strLUNNameKey, IFxAsyncDataLoader.AsyncLoaderState.COMPLETED);
                updateAsyncState(strLUNHostInfoKey, IFxAsyncDataLoader.AsyncLoaderState.COMPLETED);
                fireTableColumnChanged();
            }
        };
        worker.execute();
    }


    /*
     * (non-Javadoc)
     *
     * @see com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader#updateTableModel(java.lang.Object, int,
     * java.lang.String[])
     */
    protected void updateTableModel(Object lunStatus, int row, String[] keys) {
        // Only keys[0] is used to locate the column; the value is written into that column at the
        // given row.
        int column = getTableModel().findColumn(keys[0]);
        getTableModel().setValueAt(lunStatus, row, column);
    }

    /**
     * Return the first LUN of a mirror source or a secondary mirror image
     *
     * @param naviObject Navi_MirrorSource or Navi_SecondaryMirrorImage object instance
     * @return JEV_LU LUN object instance, or null if none was found
     */
    private JEV_LU _getLUN(INaviObject naviObject) {

        // Mirror sources are checked before secondary images, and an object of neither class
        // yields null. Both paths request the name, WWN and host drive info attributes, so the
        // caller can read Name and HostDriveInfo from the result.
        JEV_LU[] luns = null;
        if (naviObject != null) {
            if (naviObject.classIsA("Navi_MirrorSource")) {

                final JNavi_MirrorSource source =
                        JNavi_MirrorSourceFactory.Create(naviObject);

                if (source != null) {
                    luns = source
                            .Navi_MirrorSourceHasLUs(new String[]{
                                    "name",
                                    "WWN",
                                    "HostDriveInfo"});
                }

            } else if (naviObject.classIsA("Navi_SecondaryMirrorImage")) {
                JNavi_SecondaryMirrorImage source =
                        JNavi_SecondaryMirrorImageFactory.Create(naviObject);

                if (source != null) {
                    luns = source
                            .Navi_SecondaryHasLUs(new String[]{
                                    "name",
                                    "WWN",
                                    "HostDriveInfo"});
                }
            }
        }

        // Only the first LUN is returned; a null or empty list gives null.
        if (luns != null && luns.length > 0) {
            return luns[0];
        } else {
            return null;
        }
    }
}
