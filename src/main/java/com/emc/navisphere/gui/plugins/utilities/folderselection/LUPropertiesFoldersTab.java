package com.emc.navisphere.gui.plugins.utilities.folderselection;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Folders tab of the LUN, snapshot and ALU property dialogs: lists the folders of the
 * subsystem that hold the LU (or its ALU), with the folder type (user or system defined).
 * onSetActive reads the folders again in the background.
 */
public class LUPropertiesFoldersTab extends JPanel {

    private JNfxTabbedDialog _dialog = null;
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("FolderProperties");

    private INaviObject _lu = null;
    private INaviObject _alu = null;
    private INaviObject _subsystem = null;
    private boolean _engMode = false;
    private SwingWorker _worker = null;

    private JLabel _descriptionLabel = new JLabel();
    private JNfxTable _table = new JNfxTable(true);
    private JNfxTableModel _tableModel = new JNfxTableModel();

    public LUPropertiesFoldersTab(JNfxTabbedDialog dialog) {
        super(new BorderLayout(5, 5));
        _dialog = dialog;
        jbInit();
    }

    private void jbInit() {
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        _descriptionLabel.setText(_rscMgr.getString("FOLDERS_TAB_DESCRIPTION"));
        _tableModel.setHeader(new String[] {_rscMgr.getString("FOLDER_NAME"),
                                            _rscMgr.getString("FOLDER_TYPE")});
        _table.setModel(_tableModel);
        _table.setReadOnly();
        add(_descriptionLabel, BorderLayout.NORTH);
        add(_table.getComp(), BorderLayout.CENTER);
    }

    /**
     * @param lu        the LU whose folders are shown
     * @param alu       its ALU, whose folders are shown as well (may be null)
     * @param subsystem the subsystem holding the folders
     */
    public void setObject(INaviObject lu, INaviObject alu, INaviObject subsystem) {
        _lu = lu;
        _alu = alu;
        _subsystem = subsystem;
    }

    public void setEngineeringMode(boolean engMode) {
        _engMode = engMode;
    }

    /**
     * Read the folders holding the LU again and show them.
     */
    public void onSetActive() {
        if (_subsystem == null || (_lu == null && _alu == null) || (_worker != null && _worker.isAlive())) {
            return;
        }
        _worker = new SwingWorker() {
            public Object construct() {
                return _readFolderRows();
            }

            public void finished() {
                List rows = (List) getValue();
                _tableModel.removeAllRows();
                if (rows != null && !rows.isEmpty()) {
                    _tableModel.addRows((Object[][]) rows.toArray(new Object[rows.size()][]));
                }
            }
        };
        _worker.start();
    }

    // one row (name, type) per folder holding the LU or the ALU
    private List _readFolderRows() {
        List rows = new ArrayList();
        try {
            FolderNodesManager mgr = FolderNodesManager.getInstance();
            INaviObject[] folders = mgr.getFoldersForSubsystem(_subsystem);
            if (folders == null) {
                return rows;
            }
            for (int i = 0; i < folders.length; i++) {
                INaviObject[] lus = mgr.getLUsForFolder(_subsystem, folders[i], FolderNodesManager.ALL_EV_LUs);
                if (_contains(lus, _lu) || _contains(lus, _alu)) {
                    String type = mgr.isPredefinedFolder(folders[i]) ? _rscMgr.getString("FOLDER_TYPE_SYSTEM")
                                                                     : _rscMgr.getString("FOLDER_TYPE_USER");
                    rows.add(new Object[] {folders[i].getPropertyValueByName("Name"), type});
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception: " + e, "LUPropertiesFoldersTab._readFolderRows()");
        }
        return rows;
    }

    private static boolean _contains(INaviObject[] objects, INaviObject obj) {
        if (objects == null || obj == null) {
            return false;
        }
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] != null && objects[i].getInstanceName().equals(obj.getInstanceName())) {
                return true;
            }
        }
        return false;
    }
}
