/*
 * Fills the remote systems column of the mirror tree table on a background worker. processData
 * walks every row, turns the row's tree node into a Navi object by its instance name, and asks
 * _getListOfRemoteSystems for the text to show. That method compares the mirror source's image WWN
 * with the selected subsystem's WWN to decide whether to list the secondary systems or to format
 * primary and secondary pairs. _getObjImageSubsystem turns an image WWN into a subsystem name by
 * scanning the known subsystems. Cells are written as rows are processed, and done marks the
 * column COMPLETED.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import org.w3c.dom.Node;

public class AsyncDataLoaderForMirrorTreeTable extends NaviDefaultAsyncDataLoader {
    final int ONE_SECONDARY_IMAGE = 1;

    /**
     * Constructor.
     *
     * @param xmlTableConfig xmlTableConfig
     * @throws Exception Thrown if the base loader can not be created
     */
    public AsyncDataLoaderForMirrorTreeTable(Node xmlTableConfig) throws Exception {
        super(xmlTableConfig);
    }

    /**
     * Assigns a resource bundle.
     */
    protected FxResourceBundle getResourceBundle() {
        // Each call reloads the Mirrors bundle into the inherited _bundle field, which
        // _getListOfRemoteSystems reads for its format string.
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.Mirrors");
        return _bundle;
    }

    /**
     * Populates each row.
     */
    protected void processData(String[] relatedColumnIds) {
        // A one-element array of the column id is used because updateTableModel and
        // updateAsyncState take arrays; only relatedColumnIds[0] is read.
        final String[] strRemoteSystemsKey = new String[1];

        strRemoteSystemsKey[0] = relatedColumnIds[0];

        final FxDefaultTableModel tableModel = getTableModel();

        final FxCoreSwingWorker worker = new FxCoreSwingWorker() {

            public Object doInBackground() {

                int rowCount = tableModel.getRowCount();
                // Go over all table rows
                for (int rowIdx = 0; rowIdx < rowCount; rowIdx++) {
                    // Check if we need to stop
                    if (isAskedToStop()) {
                        return null;
                    }

                    FxTableRow row = tableModel.getRowAt(rowIdx);

                    // Get the remote systems of the row's mirror
                    if (row != null) {
                        // Starts empty, so a row that can't be resolved or that throws ends up
                        // with an empty cell.
                        String listOfRemoteSystems = "";
                        // Rows here hold ExtendedCLARiiONTreeNode objects, not Navi objects; the
                        // node's instance name is resolved through the inherited getNaviObject.
                        ExtendedCLARiiONTreeNode node = (ExtendedCLARiiONTreeNode) row.getDataObject();
                        INaviObject naviObject = null;


                        if (node != null) {
                            INaviInstanceName instanceName = node.getInstanceName();
                            naviObject = getNaviObject(instanceName);
                        }

                        try {

                            if (naviObject != null) {
                                String listOFRmtSystemsFromFunction =
                                        _getListOfRemoteSystems(naviObject);

                                // A null list from the helper is stored as an empty string, so the
                                // cell never holds null.
                                if (listOFRmtSystemsFromFunction != null) {
                                    listOfRemoteSystems = listOFRmtSystemsFromFunction;
                                } else {
                                    listOfRemoteSystems = "";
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


                        updateTableModel(listOfRemoteSystems, rowIdx, strRemoteSystemsKey);
                        updateAsyncState(strRemoteSystemsKey, IFxAsyncDataLoader.AsyncLoaderState.LOADING);
                    }

                }
                // The column change fires once after all rows rather than per row; an early stop
                // returns before it fires.
                fireTableColumnChanged();
                return null;
            }

            public void done() {
                updateAsyncState(strRemoteSystemsKey, IFxAsyncDataLoader.AsyncLoaderState.COMPLETED);
                fireTableColumnChanged();

            }
        };
        worker.execute();
    }


    /**
     * Update the table model with new value.
     */
    protected void updateTableModel(Object lunStatus, int row, String[] keys) {
        int column = getTableModel().findColumn(keys[0]);
        getTableModel().setValueAt(lunStatus, row, column);
    }


    /**
     * Builds the list of remote systems of a mirror source.
     */
    private String _getListOfRemoteSystems(INaviObject naviObject) {

        String[] remoteSystemsList = null;

        final StringBuffer listOfRmtSys = new StringBuffer();

        // Only mirror sources produce text; an object of any other class returns an empty string.
        if (naviObject.classIsA("Navi_MirrorSource")) {

            final JNavi_MirrorSource source =
                    JNavi_MirrorSourceFactory.Create(naviObject);
            String strImageWWN_LocalMirrorSource = null;
            // If the source image WWN can't be read it stays null, and the method returns an empty
            // string below.
            try {
                strImageWWN_LocalMirrorSource = source.SourceImageWWN();
            } catch (Exception e) {
                IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
                logger.log(FxCoreLevel.ERROR,
                        "AsyncDataLoaderForMirrorsDetailsTable class - _getListOfRemoteSystems: ",
                        e);
            }
            // Wraps the currently selected subsystem, asking only for its WWN and name.
            JEV_Subsystem subsys =
                    JEV_SubsystemFactory.Create(
                            NaviScope.getSelectedSubsystemScope(),
                            new String[]{"WWN",
                                    "Name"});

            TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
            String strImageWWN_CurrentSubsys = subsys.WWN();
            // Without both WWNs the two sides can't be compared, so an empty list is returned.
            if (
                    strImageWWN_CurrentSubsys == null ||
                            strImageWWN_LocalMirrorSource == null) {
                return listOfRmtSys.toString();
            }
            final JNavi_SecondaryMirrorImage[] secondaryImages =
                    source.Navi_MirrorSourceHasSecondary(
                            new String[]{"ImageWWN"});

            // Equal WWNs mean the selected subsystem holds the mirror source, so the list is made
            // of the subsystem names of all secondary images.
            if (strImageWWN_CurrentSubsys.compareTo(strImageWWN_LocalMirrorSource) == 0) {
                if (secondaryImages != null && secondaryImages.length > 0) {

                    for (int i = 0; i < secondaryImages.length; i++) {
                        try {
                            // Names are separated by ", ". For example, secondaries named
                            // "A" and "B" give "A, B". A failing image is logged and skipped.
                            String remoteName = _getObjImageSubsystem(secondaryImages[i].ImageWWN());
                            if (listOfRmtSys.length() > 0) {
                                listOfRmtSys.append(", ");
                            }
                            listOfRmtSys.append(remoteName);
                        } catch (Exception e) {
                            IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
                            logger.log(FxCoreLevel.ERROR,
                                    "AsyncDataLoaderForMirrorsDetailsTable class - _getListOfRemoteSystems: ",
                                    e);
                        }
                    }
                }
            } else {

                // Otherwise the selected subsystem holds a secondary image. The
                // REMOTE_SYSTEMS_FORMAT_STRING pattern receives the primary subsystem name as
                // argument {0} and another secondary's subsystem name as argument {1}.
                String strFormat = _bundle.getString("REMOTE_SYSTEMS_FORMAT_STRING");

                MessageFormat messageFormat = new MessageFormat(strFormat);


                String primarySubsys = _getObjImageSubsystem(strImageWWN_LocalMirrorSource);
                // With more than one secondary image, one formatted entry is appended for each
                // secondary not on the selected subsystem, with no separator between entries. For
                // example, a primary P with secondaries on the selected system S1 and on S2 gives
                // one entry built from P and the name of S2. With one secondary or none, only the
                // primary's name is shown.
                if (secondaryImages != null && secondaryImages.length > 1) {

                    for (int i = 0; i < secondaryImages.length; i++) {
                        try {
                            // Skip the image that lives on the current subsystem
                            if (secondaryImages[i].ImageWWN().compareTo(subsys.WWN()) != 0) {

                                String arguments[] = {
                                        primarySubsys,
                                        _getObjImageSubsystem(secondaryImages[i].ImageWWN())};

                                listOfRmtSys.append(messageFormat.format(arguments));

                            }
                        } catch (Exception e) {
                            IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
                            logger.log(FxCoreLevel.ERROR,
                                    "AsyncDataLoaderForMirrorsDetailsTable class - _getListOfRemoteSystems: ",
                                    e);
                        }
                    }
                } else {
                    listOfRmtSys.append(primarySubsys);
                }
            }
        }
        return listOfRmtSys.toString();
    }


    /**
     * Returns the name of the subsystem whose WWN equals imageWWN, the WWN itself when no known
     * subsystem matches, and an empty string for a null WWN. For example, a WWN that matches no
     * subsystem comes back unchanged, so the cell still shows something.
     */
    private String _getObjImageSubsystem(String imageWWN) {

        String subSystemName = "";
        JEV_Subsystem subsys = null;

        if (imageWWN != null) {
            subSystemName = imageWWN;
            // The candidates are all top-level EV_Subsystem instances, each wrapped asking only
            // for WWN and Name.
            INaviObject[] envObjects =
                    TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");

            if (envObjects != null && envObjects.length > 0) {
                for (int i = 0; i < envObjects.length; i++) {
                    subsys =
                            JEV_SubsystemFactory.Create(envObjects[i],
                                    new String[]{"WWN",
                                            "Name"});
                    // A subsystem whose WWN or name can't be read is logged and skipped, so the
                    // scan goes on with the next one.
                    try {
                        if (subsys.WWN().compareTo(imageWWN) == 0) {
                            // get the name of the subsystem
                            subSystemName = subsys.Name();
                            break;
                        }
                    } catch (Exception e) {
                        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
                        logger.log(FxCoreLevel.ERROR,
                                "AsyncDataLoaderForMirrorsDetailsTable class - _getObjImageSubsystem: ",
                                e);
                    }
                }
            }
        }
        return subSystemName;
    }
}
