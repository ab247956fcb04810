package com.emc.navisphere.gui.core.model.modelwrappers;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxExternalXMLLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.model.IXMLCoreIDTreeModel;

import java.io.InputStream;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XMLModelConsolidator allows you create a model consolidator
 * through xml.
 * Steps:
 * 1.  Create an instance of this class with the xml file or streams
 * 2.  Treat this class as a regular tree model
 */
public class XMLModelConsolidator extends ModelConsolidator implements ICoreIDTreeModel, FxExternalXMLLoader
{
   /* our root node */
   protected ICoreIDTreeNode _root = new DefaultCoreIDTreeNode("ROOT_NODE");

   /* the node name */
   public static final String NODE_NAME = "ModelBuilder";

   /* the model name */
   public static final String MODEL_NAME = "MODEL_NAME";

   /**
    * Constructor XMLModelConsolidator
    * @param fileName
    * @throws Exception
    * 
    */
   public XMLModelConsolidator(String fileName) throws Exception
   {
      // Field initializers run after super(), which leaves the root null. _root must be expanded
      // and set before reading, because loadXML adds models under it.
      super();
      _root.setExpanded();
      setRoot(_root);
      FxXMLLoader.readFile(fileName, this);

   }

   /**
    * Constructor XMLModelConsolidator
    * @param descStream
    * @throws Exception
    * 
    */
   public XMLModelConsolidator(InputStream descStream) throws Exception
   {
      super();
      _root.setExpanded();
      setRoot(_root);
      FxXMLLoader.readXML(descStream, this);

   }

   /**
    * Constructor XMLModelConsolidator
    * @param descStreams
    * @throws Exception
    * 
    */
   public XMLModelConsolidator(InputStream[] descStreams) throws Exception
   {
      super();
      _root.setExpanded();
      setRoot(_root);
      FxXMLLoader.readXML(descStreams, this);

   }

   /**
    * Method loadXML
    * @param root
    * 
    */
   public void loadXML(Element root)
   {
      if (root != null)
      {
         // Matches ModelBuilder elements at any depth, in document order, not only direct
         // children.
         NodeList list = root.getElementsByTagName(NODE_NAME);
         Node currentNode;

         String modelName;
         for (int i = 0; i < list.getLength(); i++)
         {
            currentNode = list.item(i);
            //configure the model
            modelName = FxXMLLoader.getAttributeValue(currentNode, MODEL_NAME);
            if (modelName != null)
            {
               try
               {
                  // A failing entry is logged and skipped, and the remaining entries are still
                  // loaded. A null result is ignored by addModel.
                  ICoreIDTreeModel tempModel = createModel(modelName, currentNode);
                  addModel(tempModel);
               }
               catch (Exception e)
               {
                  FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(FxCoreLevel.SEVERE, "Error Creating Model", e);
               }
            }

         }
      }
   }

   /**
    * Method createModel
    * @param className
    * @param configNode
    * @return ICoreIDTreeModel
    * @throws Exception
    * 
    */
   protected ICoreIDTreeModel createModel(String className, Node configNode) throws Exception
   {
      ICoreIDTreeModel temp = null;
      if (className != null)
      {
         Class tempClass = Class.forName(className);
         if (tempClass != null)
         {
            // The class needs an accessible no-argument constructor. Failures propagate to
            // loadXML.
            Object tempObj = tempClass.newInstance();
            if (tempObj instanceof IXMLCoreIDTreeModel)
            {
               IXMLCoreIDTreeModel tempXMLModel = (IXMLCoreIDTreeModel )tempObj;
               // The model is configured before it is returned, so its root exists when addModel
               // reads it. A model whose root is still null is not attached.
               tempXMLModel.configure(configNode);
               temp = (ICoreIDTreeModel) tempObj;
            }
            else if (tempObj instanceof ICoreIDTreeModel)
            {
               // Plain models ignore the XML element. Classes that are not tree models yield null.
               temp = (ICoreIDTreeModel) tempObj;
            }
         }
      }
      return temp;
   }
}
// end of com.emc.navisphere.gui.core.model.modelwrappers.XMLModelConsolidator
