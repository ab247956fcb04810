package com.emc.navisphere.common.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.awt.Container;
import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Element;

/**
 * Displays a Dialog that contains a specified xml table control.
 */
public class NaviXMLTableControlDialog extends FxDialogView {
    protected INaviObject _object = null;  // Object selected by the user
    private INaviObject _parentObject = null; // Parent to object selected by user
    private FxViewBlockPane _viewBlockObj = null; // FX ViewBlock to display

    /**
     * Constructor
     * @param xmlFileName  - the xml configuration file for table to display
     */
   public NaviXMLTableControlDialog(String xmlFileName) {
        /**
         * this  the case where we don't have a folder. or
         * anonymous folder
         */
        init(xmlFileName);
    }
   /**
    * Constructor
    * @param object INaviObject that user had selected in Navigation Tree.
    * @param xmlFileName  - the xml configuration file for table to display
    */
    public NaviXMLTableControlDialog(INaviObject object, String xmlFileName) {
        // Must be assigned before init(), because loading the XML reads _object to fill the table.
        // Setting it afterwards would leave the rows unloaded.
        _object = object;
        init(xmlFileName);
    }


    /**
     * @param object the INaviObject that is currently selected.
     * @param parentObject  the parent of the selected INaviObject.
     * @param xmlFileName  - the xml configuration file for table to display
      */
    public NaviXMLTableControlDialog(INaviObject object,
                                     INaviObject parentObject,
                                     String xmlFileName) {
        // Both fields must be set before init() for the same reason as in the two-argument
        // constructor.
        _parentObject = parentObject;
        _object = object;
        init(xmlFileName);
    }

    public INaviObject getParentObject() {
        return _parentObject;
    }


    protected void init(String xmlFileName) {
        // The button mask is set before loading, so the buttons are configured even when the XML
        // is missing or fails to parse.
        setButtons(1);
        loadXMLFile(xmlFileName);
    }

    public void setButtons(int buttonMask) {
        getButtonPanel().setButtonMask(buttonMask);
    }

    public boolean close() {
        // Null when no file was loaded or no viewblock was built, so there is only something to
        // uninitialize after a successful load.
        if (_viewBlockObj != null)
            _viewBlockObj.unInitialize();
        return super.close();
    }

    /**
     * Loads the table xml file and creates a table view.
     * @param xmlFileName the xml filename to use to create the view.
     **/
    protected void loadXMLFile(String xmlFileName) {
        if (xmlFileName != null) {
            FxURLClassLoader fxClassLoader =
                FxServiceFactory.getInstance().getServiceClassLoader();
            InputStream xmlFileStream = null;
            xmlFileStream = fxClassLoader.getFileAsStream(xmlFileName);
            // A null name or a file the service class loader cannot find leaves the dialog empty.
            // Parse and build failures are logged, not thrown.
            if (xmlFileStream != null) {
                try {
                    Element xmlElement = FxXMLLoader.readXML(xmlFileStream);
                    getComponenetFromXMLAndDisplayIt(xmlElement);

                } catch (Exception e) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                               "NaviXMLTableControlDialog class - loadXMLFile: ",
                               e);
                } finally {
                    try {
                        xmlFileStream.close();
                    } catch (IOException e) {
                        // nothing more to release
                    }
                }
            }
        }
    }



    /**
     * Gets the viewBlockPane component from the table xml , adds it to the
     * application screen and releases table and underling data model Loading operation.
     * @param xmlElement the DOM element  to get the viewBlockPane from.
     **/
    protected void getComponenetFromXMLAndDisplayIt(Element xmlElement) {
        try {
            /* get and added the viewBlock */
            FxViewBlockPane viewBlockObj =
                FxXMLLoader.getObject(xmlElement,
                                                       "viewblock",
                                                       FxViewBlockPane.class,
                                                       FxViewBlockPane.class);
            _viewBlockObj = viewBlockObj;
            if (_viewBlockObj != null) {
                // The block is added to the dialog before it is initialized, and rows are loaded
                // only after initialization. Without a selected object, the table stays empty.
                add(_viewBlockObj);
                _viewBlockObj.initialize();
                _viewBlockObj.setTitle(" ");
                if (_object != null)
                    getDataForTableModel(_object, _viewBlockObj);
            }

        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                                                     "NaviXMLTableControlDialog class - loadXMLFile: ",
                                                     e);
        }
    }

    protected void getDataForTableModel(INaviObject object,
                                        Container viewBlockContainer) {
        FxTableControl tableCntrl = TableUtilities.getTableControl(viewBlockContainer);
        if (tableCntrl != null) {
            FxDefaultTableModel tableModel =
                tableCntrl.getTable().getBaseModel();
            // Only a NaviObjectXMLTableModel gets the object and loads rows; other models are left
            // untouched. TableUtilities.getDataForTableModel instead calls loadRows on any model.
            if (tableModel != null &&
                tableModel instanceof NaviObjectXMLTableModel) {
                NaviObjectXMLTableModel objTableModel =
                    (NaviObjectXMLTableModel)tableModel;
                objTableModel.setNaviObject(object);
                objTableModel.loadRows();
            }
        }
    }

}
