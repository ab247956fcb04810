package com.emc.navisphere.gui.core.model.modelwrappers;

import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.CoreTreeModelEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * ModelConsolidator allows you to delegate
 * the adding nodes to the appropriate model.
 * Methods that use ICoreIDNode will be done with a direct
 * call to the appropriate model, and TreeModelEvent
 * will be redirected to the listeners of the parent model.
 */
public class ModelConsolidator extends DefaultCoreIDTreeModel implements TreeModelListener
{
   /* the collection of models being consolidated. */
   protected Collection _models = new Vector();

   /**
    * Constructor ModelConsolidator
    * @param root
    * @param models
    * 
    */
   public ModelConsolidator(ICoreIDTreeNode root, ICoreIDTreeModel[] models)
   {
      super(root);

      //so that inserting into it will insert into the children
      ( root).setExpanded();
      // The root must be non-null. It is expanded first because insertNodeInto ignores unexpanded
      // parents, so otherwise no model root would be attached.
      addModels(models);

   }

   /**
    * Constructor ModelConsolidator
    * 
    */
   public ModelConsolidator()
   {
      // With a null root, addModel attaches nothing until a root is set.
      super(null);
   }

   /**
    * Refreshes each of the consolidated models.
    * 
    */
   public void refresh()
   {
      // Only the sub-models are refreshed. This model's root and the attached sub-model roots stay
      // in place.
      for (Iterator iter = _models.iterator(); iter.hasNext(); )
      {
         ((ICoreIDTreeModel) iter.next()).refresh();
      }
   }

   /**
    * Method addModels
    * @param models
    * 
    */
   public void addModels(ICoreIDTreeModel[] models)
   {
      if (models != null)
      {
         for (int i = 0; i < models.length; i++)
         {
            if (models[i] != null)
            {
               addModel(models[i]);
            }
         }
      }
   }

   /**
    * Method addModel
    * @param model
    * 
    */
   public void addModel(ICoreIDTreeModel model)
   {
      if (model != null)
      {
         ICoreIDTreeNode rootUnderModel = (ICoreIDTreeNode )model.getRoot();
         ICoreIDTreeNode parent = (ICoreIDTreeNode )getRoot();
         // not already added and root != null
         if ((rootUnderModel != null) && (parent != null))
         {
            // Duplicates are detected by equals and ignored.
            if (!_models.contains(model))
            {
               _models.add(model);
               // Registered before the root is attached, so later changes in the sub-model are
               // relayed from then on.
               model.addTreeModelListener(this);
               // Each sub-model's root goes in at index 0, so the model added last is shown first.
               insertNodeInto(rootUnderModel, parent);
            }
         }
      }
   }

   /**
    * Method removeModels
    * @param models
    * 
    */
   public void removeModels(ICoreIDTreeModel[] models)
   {
      if (models != null)
      {
         for (int i = 0; i < models.length; i++)
         {
            if (models[i] != null)
            {
               removeModel(models[i]);
            }
         }
      }
   }

   /**
    * Clean up any memory that the model is holding. This method is called when the model is of no
    * more use to any class and it can gracefully clean up unnecessary memory.
    *
    */
   public void cleanup()
   {
      // super.cleanup first detaches every sub-model root. removeModel then finds no parent and
      // skips the second removal. getModels gives a copy, so _models can shrink during the loop.
      super.cleanup();
      removeModels(getModels());
   }

   /**
    * Method removeModel
    * @param model
    * 
    */
   public void removeModel(ICoreIDTreeModel model)
   {
      if (model != null)
      {
         ICoreIDTreeNode rootUnderModel = (ICoreIDTreeNode )model.getRoot();
         _models.remove(model);
         // The listener is removed before model.cleanup, so the sub-model's own clearing events
         // are not relayed. Only this model's removal event fires.
         model.removeTreeModelListener(this);
         model.cleanup();

         if (rootUnderModel != null)
         {
            removeNodeFromParent(rootUnderModel);
         }
      }
   }

   /**
    * Method getModels
    * @return ICoreIDTreeModel[]
    * 
    */
   public ICoreIDTreeModel[] getModels()
   {
      // A snapshot array, so callers can add or remove models while walking it.
      ICoreIDTreeModel out[] = new ICoreIDTreeModel[_models.size()];
      out = (ICoreIDTreeModel[])_models.toArray(out);
      return out;
   }

   /**
    * Method expand
    * @param node
    * @return boolean
    * 
    */
   public boolean expand(ICoreIDTreeNode node)
   {
      boolean result = false;
      if ((node != null) && (!node.isExpanded()))
      {
         // Only nodes under a sub-model can be expanded. The first model that claims the node
         // wins, and a sub-model root maps to its own model.
         ICoreIDTreeModel treeModel = getModelForNode(node);
         if (treeModel != null)
         {
            result = treeModel.expand(node);
         }
      }

      return result;
   }

   /**
    * Method getModelForNode
    * @param node
    * @return ICoreIDTreeModel
    * 
    */
   protected ICoreIDTreeModel getModelForNode(ICoreIDTreeNode node)
   {
      ICoreIDTreeModel result = null;
      if (node != null)
      {
         ICoreIDTreeModel currentModel;
         for (Iterator iter = _models.iterator(); iter.hasNext(); )
         {
            currentModel = (ICoreIDTreeModel )iter.next();
            if ((currentModel != null) && (currentModel.isNodeDescendant(node)))
            {
               result = currentModel;
               break;
            }
         }
      }
      return result;
   }

   /**
    * Method updatePath
    * @param originalPath
    * @return Object[]
    * 
    */
   protected Object[] updatePath(Object[] originalPath)
   {
      Object[] newPath = null;
      if (originalPath != null)
      {
         // Sub-model paths start at the sub-model's root, one level below this root. For example,
         // [subRoot, a] becomes [root, subRoot, a].
         newPath = new Object[originalPath.length + 1];
         newPath[0] = getRoot();

         for (int i = 1; i < newPath.length; i++)
         {
            newPath[i] = originalPath[i-1];
         }
      }
      return newPath;
   }

   /**
    * Method treeNodesChanged
    * @param e
    * 
    */
   public synchronized void treeNodesChanged(TreeModelEvent e)
   {
      if (e != null)
      {
         // CoreTreeModelEvents are passed on unchanged, keeping the sub-model as source and its
         // shorter path. Other events are re-fired with this model as source and a rewritten path.
         if (e instanceof CoreTreeModelEvent)
         {
             TreeModelListener treeListeners[] = getTreeModelListeners();
             for (int i = treeListeners.length - 1; i >= 0; i--)
             {
                treeListeners[i].treeNodesChanged(e);
             }
         }
         else
         {
            fireTreeNodesChanged(this, updatePath(e.getPath()), e.getChildIndices(), e.getChildren());
         }
      }
   }

   /**
    * Method treeNodesInserted
    * @param e
    * 
    */
   public synchronized void treeNodesInserted(TreeModelEvent e)
   {
      if (e != null)
      {
         fireTreeNodesInserted(this, updatePath(e.getPath()), e.getChildIndices(), e.getChildren());
      }
   }

   /**
    * Method treeNodesRemoved
    * @param e
    * 
    */
   public synchronized void treeNodesRemoved(TreeModelEvent e)
   {
      if (e != null)
      {
         fireTreeNodesRemoved(this, updatePath(e.getPath()), e.getChildIndices(), e.getChildren());
      }
   }

   /**
    * Method treeStructureChanged
    * @param e
    * 
    */
   public synchronized void treeStructureChanged(TreeModelEvent e)
   {
      if (e != null)
      {
         fireTreeStructureChanged(this, updatePath(e.getPath()), e.getChildIndices(), e.getChildren());
      }
   }
}
// end of com.emc.navisphere.gui.core.model.modelwrappers.ModelConsolidator
