package com.emc.navisphere.common.table;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilder;
import com.emc.utilities.cim.IFxObject;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utilities for NavisphereTables
 */
public class TableUtilities {

    /**
     * return the FxTableControl from the specified container
     * @param cont Container that may conatin FxTableControl
     * @return  FxTableControl found in container, or null.
     */
    public static FxTableControl getTableControl(Container cont) {
        // Depth-first search. The container itself is checked first, then its children in
        // component order, and each nested container is searched fully before the next sibling.
        // Returns the first match, or null if there is none or cont is null.
        FxTableControl retObj = null;
        if (cont != null) {
            if (cont instanceof FxTableControl)
                return (FxTableControl)cont;
            Component[] compArray = cont.getComponents();
            if (compArray != null) {
                for (int i = 0; i < compArray.length; i++) {
                    if (compArray[i] instanceof FxTableControl) {
                        return (FxTableControl)compArray[i];
                    } else if (compArray[i] instanceof Container) {
                        retObj = getTableControl((Container)compArray[i]);
                        if (retObj != null)
                            return retObj;
                    }
                }
            }
        }
        return retObj;
    }

    /**
     * Get a localized string representation of this property
     * @param obj INaviObject holding property to format
     * @param name name of property to format
     * @return formatted string
     */
    public static String getPropertyValueStringForDisplay(INaviObject obj, String name) {
        String retValue = "";
        // obj must not be null. A missing property yields an empty string rather than null.
        INaviProperty prop = obj.getPropertyByName(name);
        if (prop != null) {
            retValue = prop.getDisplayBuilder().getLocalizedText();
        }
        return retValue;
    }

    /**
     * Creates the specified nodeBuilder from the DOM Node. After a successfull
     * creation of the nodeBuilder, The node builder is used to create and array
     * of INaviOjects.
     * @param nodeList the node list containing a nodeBuilder attribute
     * @param model the CIMObjectTableModel containing method to add row.
     * @return INaviObject[] containing data inserted into table model.
     **/
    public static INaviObject [] getINaviObjects(List<Node> nodeList,
                                                 CIMObjectTableModel model) {

        // Returns null, not an empty array, when nodeList is null or empty or no builder yields
        // objects, so callers must check for null.
        INaviObject [] retObject = null;
        ArrayList objList = new ArrayList();
        if (nodeList != null && nodeList.size() > 0) {
            for (int i = 0; i < nodeList.size(); i++) {
                Node currNode = nodeList.get(i);
                String nodeBuilderClass =
                    JNfxDomNode.getAttributeValue(currNode, "nodeBuilder");
                // A node without a non-blank nodeBuilder attribute, or whose builder cannot be
                // created, is skipped. Objects are collected in node order, so two nodes yielding
                // 2 and 3 objects give a 5-element array.
                if (nodeBuilderClass != null &&
                    nodeBuilderClass.trim().length() > 0) {
                    IModelBuilder builder =
                        createBuilder(nodeBuilderClass, currNode);
                    if (builder != null) {
                        // The builder gets the model so it can add its own rows. Null entries
                        // inside the returned array are kept.
                        INaviObject [] objArray =
                            builder.initialize(model, currNode);
                        if (objArray != null && objArray.length > 0) {
                            for (int j = 0; j < objArray.length; j++) {
                                objList.add(objArray[j]);
                            }
                        }
                    }
                }
            }
            if (objList.size() > 0) {
                retObject = new INaviObject[objList.size()];
                objList.toArray(retObject);
            }
        }
        return retObject;
    }

    /**
     * Creates the builder and returns it to caller.
     * @param nodeBuilderStr  nodeBuilder class
     * @param node DOM Node
     * @return IModelBuilder
     */
    protected static IModelBuilder createBuilder(String nodeBuilderStr,
                                                 Node node) {
        IModelBuilder retBuilder = null;
        try {
            com.emc.core.servicemgr.IFxServiceManager factory = FxServiceFactory.getInstance();
            FxURLClassLoader classLoader =
                factory.getServiceClassLoader();
            // The name is resolved through the service class loader, and the class needs an
            // accessible no-argument constructor. Any failure, including a ClassCastException for
            // a class that is not an IModelBuilder, is logged with the class name and yields null.
            Class nodeBuilderClass = classLoader.loadClass(nodeBuilderStr);
            retBuilder = (IModelBuilder)nodeBuilderClass.newInstance();

        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger("TableUtilities").log(FxCoreLevel.ERROR,
                       "CIMObjectTableModel class - createBuilder:: " +
                       nodeBuilderStr,
                       e);
        }
        return retBuilder;
    }


    /**
     * Loads a table xml configuration and returns an XML Element
     * @param xmlFileName the name of the configuration file for table.
     **/
    public static Element loadXMLFile(String xmlFileName) {
        // Returns null for a null name, for a file the service class loader cannot find, or after
        // a logged parse failure.
        if (xmlFileName != null) {
            FxURLClassLoader fxClassLoader =
                FxServiceFactory.getInstance().getServiceClassLoader();
            InputStream xmlFileStream = null;
            xmlFileStream = fxClassLoader.getFileAsStream(xmlFileName);
            if (xmlFileStream != null) {
                try {
                    return FxXMLLoader.readXML(xmlFileStream);
                } catch (Exception e) {
                    FxCoreLogManager.getCoreLogger("TableUtilities").log(FxCoreLevel.ERROR,
                                                                         "TableUtilities class - loadXMLFile: ",
                                                                         e);
                    return null;
                } finally {
                    try {
                        xmlFileStream.close();
                    } catch (IOException ioe) {
                    }
                }
            }
        }
        return null;
    }

    /**
     * Creates the named object from the xml element.
     * @param xmlElement the DOM element to get the object from.
     * @param objName the name of the object in the xml.
     * @param objType the type of the object.
     * @return the created object, or null on failure.
     **/
    public static Object getComponentFromXML(Element xmlElement,
                                             String objName,
                                             Class objType) {
        // Any exception from FxXMLLoader is logged and turned into null. A null from the loader is
        // passed through unchanged.
        try {
            Object viewBlockObj =
                FxXMLLoader.getObject(xmlElement,
                                      objName,
                                      objType,
                                      objType);

                return viewBlockObj;

        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger("TableUtilities").log(FxCoreLevel.ERROR,
                                                                 "NaviXMLTableControlDialog class - loadXMLFile: ",
                                                                 e);
        }
        return null;
    }

    /**
     * Loads the rows of the table model found in the container, passing the
     * object to it when the model is a NaviObjectXMLTableModel.
     * @param object IFxObject to load into the table.
     * @param viewBlockContainer Container containing the tableControl to load the data into
     */
    public static void getDataForTableModel(IFxObject object,
                                            Container viewBlockContainer) {
        FxTableControl tableCntrl = TableUtilities.getTableControl(viewBlockContainer);
        if (tableCntrl != null) {
            FxDefaultTableModel tableModel =
                tableCntrl.getTable().getBaseModel();
            // The object is passed only when the model is a NaviObjectXMLTableModel and the object
            // is an INaviObject. In every other case loadRows still runs, without setting an
            // object.
            if (tableModel != null) {
                if (tableModel instanceof NaviObjectXMLTableModel &&
                    object instanceof INaviObject) {
                    NaviObjectXMLTableModel objTableModel =
                        (NaviObjectXMLTableModel)tableModel;
                    objTableModel.setNaviObject((INaviObject)object);
                    objTableModel.loadRows();
                } else {
                    tableModel.loadRows();
                }
            }
        }
    }
    
    /**
     * select one row in the FxDefaultTable by matching the row object
     * @param sourceTable source table
     * @param rowObject row object
     * @return matched row object
     */
    public static FxTableRow setSelectedRowByObject(FxDefaultTable sourceTable, Object rowObject) {
    	// Returns null and leaves the selection unchanged when either argument is null, the table
    	// has no base model, or no row matches rowObject.
    	if (rowObject != null && sourceTable != null) {
			FxDefaultTableModel socSPListTableModel = sourceTable.getBaseModel();
			if (socSPListTableModel != null) {
				FxTableRow tableRow = socSPListTableModel.getRow(rowObject);
				if (tableRow != null) {
					sourceTable.setSelectedRow(tableRow);
					return tableRow;
				}
			}
		}
    	return null;
    }

}
