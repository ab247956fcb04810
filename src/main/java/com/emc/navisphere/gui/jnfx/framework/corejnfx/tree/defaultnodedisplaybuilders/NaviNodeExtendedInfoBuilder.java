package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.UnRegisterObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Link-level observer class for registering change observation on an extended info object
 * providing properties that are included in a node label.
 */
public class NaviNodeExtendedInfoBuilder implements INaviObserver
{
	//Initialize the logger
	protected static IFxCoreLogger _extInfoLogger ; 
	
	static 
	{
		// One logger is shared by all instances of this class.
		_extInfoLogger = FxCoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.NaviNodeExtendedInfoBuilder");
	}
	
	/** Class name of associated extended info convenience class */
	protected final String assocClass = "ASSOC_CLASS";
	
	/** Comma-delimited list of association object properties for label */
	protected final String labelProperties = "EXTENDED_LABEL_PROPERTIES";

	/** Comma-delimited property filter list for label properties */
	protected final String labelPropertiesFilter = 
										"EXTENDED_LABEL_PROPERTIES_FILTER";
	
	/** Comma-delimited list of association object properties for change
										observation*/
	protected final String changeObserverProperties = 
										"EXTENDED_CHANGE_OBSERVER_PROPS";
	
	/** Feature that must be present on the subsystem in order
	 *  to display this object*/
	protected final String featureCheck = "FEATURE_CHECK";
	
	
	/** Node display builder this extended info builder is associated with */
	protected DefaultNaviNodeDisplayBuilder _displayBuilder = null;

	/** Extracted assocClass value */
	protected String _strAssocClass = null;

	/** Extracted labelProperties value */
	protected String _strLabelProps = null;

	/** Extracted labelPropertiesFilter value */
	protected String _strLabelPropsFilter = null;

	/** Extracted changeObserverProperties value */
	protected String _strChangeObservers = null;
	
	/** Extracted feature check value */
	protected String _strFeatureCheck = null;

	/** Instance name of the associated extended object */
	protected INaviInstanceName _instanceName = null;
	
	/** Whether or not we're allowed to display any information for this
	 * extended info builder
	 */
	protected boolean _isValid = true;

	/** Current extended label for the object */
	protected String _strLoadedLabel = null;

	/** <code> UnRegisterObserverRequest </code> List of Observer unRegister objects. */
	protected ArrayList _extInfoObserverDeRegList = new ArrayList();
	/** <code> UnRegisterObserverRequest </code> object of ChangeObserver for unregister.*/
	protected UnRegisterObserverRequest _deRegChangeObserverProperty = null;	
	
	protected SubsystemFeatureCacheManager _mgr = SubsystemFeatureCacheManager.getInstance();
	
	/** Constructor */
	public NaviNodeExtendedInfoBuilder(Node nodeDef, DefaultNaviNodeDisplayBuilder displayBuilder)
	{
		// Set the node display builder this extended info builder is
		//	associated with
		_displayBuilder = displayBuilder;

		// Extract whatever properties need to be extracted
		_strAssocClass = FxXMLLoader.getAttributeValue(nodeDef, assocClass);
		_strLabelProps = 
				FxXMLLoader.getAttributeValue(nodeDef, labelProperties);
		_strLabelPropsFilter = 
				FxXMLLoader.getAttributeValue(nodeDef, labelPropertiesFilter);
		_strChangeObservers = 
				FxXMLLoader.getAttributeValue(nodeDef, changeObserverProperties);
		_strFeatureCheck = 
				FxXMLLoader.getAttributeValue(nodeDef, featureCheck);
		
		TopLevelObjectManager tm = TopLevelObjectManager.getInstance();
		INaviObject subSystemObject = tm.getSubsystem(_displayBuilder.getInstanceName());
		// The feature check runs only when a feature name is configured and the subsystem is
		// found. Otherwise the builder stays valid, so a missing subsystem never hides the
		// information.
		if (_strFeatureCheck != null && subSystemObject != null)
			_isValid = _mgr.getSubsystemFeatureByName(subSystemObject, _strFeatureCheck) != null;
	}
	
	
	protected boolean isValid()
	{
		return _isValid;
	}
		
	
	/** Loads the extended label based on the current passed navi object*/
	protected void loadExtendedInfoLabel(INaviObject naviObj)
	{		
		// The label is built only for the object whose instance name matches the stored one. Any
		// other object, or no stored instance, clears the label.
		if (_instanceName != null && 
						naviObj != null && 
						naviObj.getInstanceName().equals(_instanceName))
		{			
			_strLoadedLabel = NaviNodeLabelBuilder.createLabel(naviObj, _strLabelProps,
						_strLabelPropsFilter);						
		}
		else
		{			
			_strLoadedLabel = null;			
		}
	}
	
	/** Returns the current label loaded for this extended info builder
	 * @return _strLoadedLabel
	 */
	protected String getExtendedInfoLabel()
	{
		return _strLoadedLabel;
	}
	
	/** Returns the list of observer properties for this extended info object*/
	protected Collection getExtendedInfoObserverRequestObjects()
	{
		Collection regList = new Vector();
		ObserverRequest req;
		UnRegisterObserverRequest deReg;
		
		if( _displayBuilder.getInstanceName() != null)
		{
            // The property change observer is requested only once the extended instance is known
            // and change properties are configured. Until then only insert and remove are
            // observed.
            if (_instanceName != null && _strChangeObservers != null) 
			{					
				// 1: property change
				req = new ObserverRequest(_instanceName,
						ObserverRequest.getProperties(_strChangeObservers),
						this,
						1);
				
				regList.add(req);
				_deRegChangeObserverProperty = new UnRegisterObserverRequest(req.getObserverProperty());
			}
           
            // observe the extended object (5: insert, 6: remove)
            req = new ObserverRequest(_displayBuilder.getInstanceName(),
            							"EV_ExtendedInfo",
            							this,
            							5,
            							true);				
			regList.add(req);
			deReg = new UnRegisterObserverRequest(req.getObserverProperty());			
			// Each insert and remove registration keeps its unregister request in the list that
			// getUnRegObserverRequestObjs hands out.
			_extInfoObserverDeRegList.add(deReg);	
            
            req = new ObserverRequest(_displayBuilder.getInstanceName(),
					"EV_ExtendedInfo",
					this,
					6,
					true);
			
			regList.add(req);
			deReg = new UnRegisterObserverRequest(req.getObserverProperty());			
			_extInfoObserverDeRegList.add(deReg);			
		}
		return regList;
	}
	
	public  ArrayList getUnRegObserverRequestObjs()
	{
		ArrayList al = new ArrayList();
		try
		{		
			
			al.addAll(_extInfoObserverDeRegList);
			if ( _deRegChangeObserverProperty != null)
				al.add(_deRegChangeObserverProperty);								
		}
		catch (Exception ex)
		{
			_extInfoLogger.log( FxCoreLevel.ERROR,
							"Error returning list of observer during unreg process", 
							ex);
		}
		// Both holders are emptied even if copying failed, so a second call returns an empty list.
		_extInfoObserverDeRegList.clear();
		_deRegChangeObserverProperty= null;
		
		return al;
	}
	
	/** Individual update method for reload on-demand of the full label */
	public void update(INaviObject affectedObj, INaviObject extendedObj, CIMObserverProperty extAffectedProp)
	{
		try
		{
			boolean updateDisplay = false;
			// look to see if an extended object has been inserted (5) or removed (6) from our affiliated association
			if (extAffectedProp.getType() == 5)
			{						
				// Verify that the extended object that was added is on
				// the interface that we're looking for
					
				if((extendedObj.getInstanceName().getClassName()).equalsIgnoreCase(_strAssocClass))
				{
					
					// This must be stored before loadExtendedInfoLabel, which builds a label only
					// for a matching instance name.
					_instanceName = extendedObj.getInstanceName();
					updateDisplay = true;
					loadExtendedInfoLabel(extendedObj);
					// lets see if there is a change observer property list
					// if so, let register on it for updates..
					if (_strChangeObservers != null)
					{
						BatchObserverRequest breq = new BatchObserverRequest();
						
						ObserverRequest req = new ObserverRequest(extendedObj.getInstanceName(),
								ObserverRequest.getProperties(_strChangeObservers),
								this,
								1);
						
						// The unregister request is kept so a later removal event or
						// getUnRegObserverRequestObjs can drop this property observer.
						_deRegChangeObserverProperty = new UnRegisterObserverRequest(req.getObserverProperty());
						breq.addRequest(req);
						breq.send();
						updateDisplay = true;
						loadExtendedInfoLabel(extendedObj);						
					}
					
                	
				}
			}
			// If this was a deletion event then we also need to check to see 
			// if we need to remove the change observer ...
			else if(extAffectedProp.getType() == 6)
			{
				// The class name is compared ignoring case. If no association class is configured,
				// equalsIgnoreCase(null) is false and the event is ignored.
				if ((extendedObj.getInstanceName().getClassName()).equalsIgnoreCase(_strAssocClass))
				{
					if (_deRegChangeObserverProperty != null)
					{					
						BatchObserverRequest eobs = new BatchObserverRequest(true);
						eobs.addRequest(_deRegChangeObserverProperty);
						eobs.sendInBackground();
						// Nulled after sending so getUnRegObserverRequestObjs does not hand out
						// the same unregister request again.
						_deRegChangeObserverProperty = null;																
					}
					// This is cleared before the label reload below, so the reload always takes
					// the clearing branch and the removed object's label is dropped.
					_instanceName = null;
					updateDisplay = true;
					loadExtendedInfoLabel(extendedObj);
				}	
			}
			// property change
			else if ( extAffectedProp.getType() == 1)
			{
				updateDisplay = true;					
				loadExtendedInfoLabel(affectedObj);
			}
			
			if(updateDisplay)
			{
				// The extended label must be rebuilt before the full label, which is loaded next.
				// Listeners are told only after both are current.
				_displayBuilder._strExtendedInfoLabel = _displayBuilder.loadExtendedLabel();
				_displayBuilder.loadFullLabel();
	            _displayBuilder.informChangeListeners(1L);				
			}				
			
		}
		catch(Exception ex)
		{
			// Failures are logged and not thrown, so one bad event does not reach the caller.
			_extInfoLogger.log(FxCoreLevel.ERROR, "Error in update method", ex);
		}
	}
	
	/** Label is that of the display builder */
	@Override
	public String toString()
	{
		return _displayBuilder.getLabel();
	}
	
	/**
	 *	Takes the given object as the extended object if it is of the associated class,
	 *	and loads its label.
	 *	
	 *	@return true if the object was taken as the extended object.
	 */
	protected boolean postRequest(INaviObject eObj)
	{
		boolean isObsInformed = false;
		// Null objects and objects of another class are refused and leave the current instance and
		// label unchanged.
		if (eObj != null && (eObj.getInstanceName().getClassName()).equalsIgnoreCase(_strAssocClass))
		{
			_instanceName = eObj.getInstanceName();
			loadExtendedInfoLabel(eObj);
			isObsInformed = true;
		}
		
		return isObsInformed;		
	}
}
