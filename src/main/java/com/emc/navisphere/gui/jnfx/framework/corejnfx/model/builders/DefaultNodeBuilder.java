package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilder;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;

import java.util.Vector;

import org.w3c.dom.Node;

/** 
 *  This class is abstraction for all the different navi object builders to be able to create.
 */
public class DefaultNodeBuilder implements IModelBuilder
{
        /**
         * Set once by the first successful initialize call, and required non-null there.
         */
        protected IModelBuilderListener  _parent = null;
        protected boolean                _bInitialized = false;
        
        //Original node from xml file
        protected Node                   _myDomNode = null;
        protected static                 JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
        
        //Current children list, all have been validated and present in the system
        protected Vector                 _vCurrentChildren = null;
        
        //ID of this node
        protected String _strNodeID = null;
        
        /** All xml keys **/
        //Node ID
        protected static final String NODE_ID_KEY = "nodeId";
        //Array separator
        protected static final String ARRAY_SEPARATOR               = ",";
        /**
         * A leading "!" on a filter value inverts the match (see DefaultFilterBuilder).
         */
        protected static final String NOT_FLAG                      = "!";
        
        //*******************************************************************************************
	    //*  initialize
	    //*
	    //*	 @function public synchronized INaviObject[] initialize(IModelBuilderListener, Node)
        //*******************************************************************************************
        public synchronized INaviObject[] initialize(final IModelBuilderListener parent, Node navDomNode)
        {   
            INaviObject[] naviObj = null;

            // Children are loaded once. Later calls skip loading and rebuild the result from the
            // cached instance names. If validation failed, the flag stays false and the next call
            // validates again.
            if(!_bInitialized)
            {
                _bInitialized = false;
                if(parent == null || navDomNode == null)
                {
                    // Parent and DOM node are assigned before validation because
                    // initializeValidation reads them through getParent and getNode.
                    throw new IllegalArgumentException("DefaultNodeBuilder::initialize - Parent | DomNode is null");
                }
                else
                {
                    _parent   = parent;
                    _myDomNode= navDomNode;
                    
                    // Get the node id
                    _strNodeID = FxXMLLoader.getAttributeValue(_myDomNode, NODE_ID_KEY);
                    if(_strNodeID == null)
                    {
                        // A node without a nodeId attribute throws.
                        throw new IllegalArgumentException("DefaultNodeBuilder::initialize - NodeID is null");
                    }
                    
                    //now validate if this node should be added
                    boolean bShouldBeAdded = initializeValidation();

                    if(bShouldBeAdded)
                    {
                        //load up the children of this node
                        naviObj = loadChildren();

                        // this is used to get the initial list of items that we will be accessing
                        setCurrentChildren(naviObj);

                        // Set only after setCurrentChildren. objectAdded calls made before the
                        // cache exists are ignored and do not notify the parent.
                        _bInitialized = true;
                    }
                }
            }

           
            // Null only when validation has never passed, in which case null is returned. The
            // array has one slot per cached entry, and a null placeholder or an instance missing
            // from the pool leaves its slot null.
            if(_vCurrentChildren != null)
            {
                INaviObject[] naviArray = new INaviObject[_vCurrentChildren.size()];
                for(int i=0; i<_vCurrentChildren.size(); i++)
                {
                    INaviInstanceName currentChild = (INaviInstanceName) _vCurrentChildren.elementAt(i);

                    if(currentChild != null)
                    {
                        // getObject is used here, not getOrCreateObject, so objects missing from
                        // the pool are not recreated.
                        INaviObject nObj = ObjectPool.getInstance().getObject(currentChild);
                        if(nObj != null)
                        {
                            naviArray[i] = nObj;
                        }
                    }
                }
                
                naviObj = naviArray;
            }
            
            return naviObj;
        }
        
        //*******************************************************************************************
        //*  setCurrentChildren
        //*
        //*   @function protected void setCurrentChildren(INaviObject[])
        //*******************************************************************************************
        protected void setCurrentChildren(INaviObject[] naviObjArray)
        {
            // Replaces the whole cache. Instance names are stored once each, but null entries are
            // added every time.
            _vCurrentChildren = new Vector();

            if(naviObjArray != null)
            {
                for (int i = 0; i < naviObjArray.length; i++)
                {
                    INaviObject naviObj = naviObjArray[i];
                    if (naviObj != null)
                    {
                        INaviInstanceName testInstance = naviObj.getInstanceName();
                        if(!_vCurrentChildren.contains(testInstance))
                        {
                            _vCurrentChildren.add(testInstance);
                        }
                    }
                    else
                    {
                        _vCurrentChildren.add(null);
                    }
                }
            }
        }
        
        /**
         * Getter function for the nodeId field
         * @return nodeID 
         */
        protected String getNodeID()
        {
            return _strNodeID;
        }
        
        //*******************************************************************************************
        //*  getNaviObject
        //*
        //*   @function protected static INaviObject getNaviObject(INaviInstanceName)
        //*******************************************************************************************
        protected static INaviObject getNaviObject(INaviInstanceName namingObjectInst)
        {
            INaviObject naviObjectToReturn = null;

            if (namingObjectInst != null)
            {
                // Creates the object when the pool does not hold it. A null instance name gives
                // null.
                naviObjectToReturn = ObjectPool.getInstance().getOrCreateObject(namingObjectInst);
            }

            return naviObjectToReturn;
        }

        //*******************************************************************************************
	    //*  initializeValidation
	    //*
	    //*	 @function protected boolean initializeValidation()
        //*******************************************************************************************
        protected boolean initializeValidation()
        {
            boolean bPassedValidation = false;

            // The subsystem is read through the parent, so _parent must be set first.
            INaviObject naviObjectParent = getParent().getSubsystem();
            
            // 1. Check if the node is supported for a given feature
            bPassedValidation = JNfxRuleHelper.featureCheck(FxXMLLoader.getAttributeValue(getNode(), "featurecheck"),
                                                            naviObjectParent,false);
            if(bPassedValidation)
            {
                // 2.Check if the node is supported for a given range
                bPassedValidation = JNfxRuleHelper.revCheck(FxXMLLoader.getAttributeValue(getNode(), "StartingRevision"), 
                                                                    FxXMLLoader.getAttributeValue(getNode(), "EndingRevision"),
                                                                    naviObjectParent);
            
                if(bPassedValidation)
                {
                    // 3. subsystem specific Functionality supported.
                    bPassedValidation = JNfxRuleHelper.subsystemType(FxXMLLoader.getAttributeValue(getNode(), "SubystemType"), 
                                                                     naviObjectParent,
                                                                     false);
                    if(bPassedValidation)
                    {
                        // 4. Role specific Functionality supported.
                        bPassedValidation = JNfxRuleHelper.roleCheck(FxXMLLoader.getAttributeValue(getNode(), "roles"));
                    }
                }
            }

            return bPassedValidation;
        }
        
        /**
         * Return the list of the child nodes
         * @return INaviInstanceName[] instance names of the child nodes 
         */
        public INaviInstanceName[] getChildNodes()
        {
            INaviInstanceName[] objArray = new INaviInstanceName[_vCurrentChildren.size()];
            // The returned array is a copy, so changing it does not touch the cache. Null
            // placeholders are included.
            objArray = (INaviInstanceName[]) _vCurrentChildren.toArray(objArray);
            
            return objArray;
        }
        
        
        //*******************************************************************************************
	    //*  loadChildren
	    //*
	    //*	 @function protected INaviObject[] loadChildren()
        //*******************************************************************************************
        protected INaviObject[] loadChildren() 
        {
            // One null entry, so the cache holds a single placeholder and initialize returns a
            // one-element array containing null.
            return new INaviObject[]{null};
        }

        /**
         * Uninitialize the current children cache.
         */
        public synchronized void unInitialize()
        {
            // Clearing the flag makes a later initialize call reload the children.
            _bInitialized = false;
            _vCurrentChildren.clear();
        }
        
        //*******************************************************************************************
	    //*  objectAdded
	    //*
	    //*	 @function protected synchronized void objectAdded(INaviObject)
        //*******************************************************************************************
        protected synchronized  void objectAdded(INaviObject navObject) 
        {
            if(navObject != null && _vCurrentChildren != null)
            {
                INaviInstanceName testInstance = navObject.getInstanceName();
                // A child already cached is ignored, so the parent is notified at most once per
                // instance.
                if(!_vCurrentChildren.contains(testInstance))
                {
                    _vCurrentChildren.add(testInstance);
                    
                    //if we are initialized then we will cause changes
                    if(_bInitialized)
                    {
                        _parent.objectAdded(navObject, _myDomNode);
                    }
                }
            }
        }
        
        //*******************************************************************************************
	    //*  objectRemoved
	    //*
	    //*	 @function protected synchronized void objectRemoved(INaviObject)
        //*******************************************************************************************
        protected synchronized  void objectRemoved(INaviObject naviObjToRemove) 
        {
            if(naviObjToRemove != null)
            {
                INaviInstanceName testInstance = naviObjToRemove.getInstanceName();
                // Removes the first equal entry. The parent is notified only if the entry was
                // found and the builder is initialized.
                if(_vCurrentChildren.remove(testInstance))
                {
                    //if we are initialized then we will cause changes
                    if(_bInitialized)
                    {
                        _parent.objectRemoved(naviObjToRemove, _myDomNode);
                    }
                }
            }
        }
        
        //*******************************************************************************************
	    //*  objectChanged
	    //*
	    //*	 @function protected synchronized void objectChanged(INaviObject)
        //*******************************************************************************************
        protected synchronized  void objectChanged(INaviObject naviObjectChanged) 
        {
            if(naviObjectChanged != null)
            {
                // Forwarded even before initialization and for objects not in the cache.
                _parent.objectChanged(naviObjectChanged, _myDomNode);
            }
        }
        
        //*******************************************************************************************
	    //*  getParent
	    //*
	    //*	 @function public IModelBuilderListener getParent()
        //*******************************************************************************************
        public IModelBuilderListener getParent()
        {
            return _parent;
        }
        
        //*******************************************************************************************
	    //*  getNode
	    //*
	    //*	 @function public Node getNode()
        //*******************************************************************************************
        public Node getNode()
        {
            return _myDomNode;
        }
}
