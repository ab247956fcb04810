package com.emc.navisphere.commapi.cimapi;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * CIMDummyObject is extends CIMObject. It is a special
 * purpose object that can be constructed with an arbitrary set
 * of properties, for cases where an object is needed but
 * not every possible property will exist.
 */
public class CIMDummyObject extends CIMObject
{
        protected String _className = null;
        protected String _propertyKey = null;
        private INaviInstanceName _instanceName;

        /**
         * Static, initialised with this class's logger and reassigned in the constructor, so it
         * holds the logger of the most recently constructed object, if any; getLUFromDummyObj
         * logs through it.
         */
        private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger (CIMDummyObject.class.getName ());

        /**
         * Constructor from hashtable and class name. All properties
         * must be passed to constructor.
         * @param Properties
         * @param className
         */
	public CIMDummyObject (Hashtable Properties, String className)
	{
                _logger = FxCoreLogManager.getCoreLogger (this.getClass ().getName ());

                _className = className;
                // Every entry of the hashtable becomes an ordinary property here and, in
                // buildInstanceName, a key property of the instance name as well.
                buildPropertiesList (Properties);

                //  build instance name based on the clz/keys/scope
                buildInstanceName (Properties);
	}

        /**
         * Builds instance name from supplied property set
         * @param Properties
         */
        protected void buildInstanceName (Hashtable Properties)
        {
                //  build the key list 
                ArrayList keyList = new ArrayList ();
                // Hashtable admits neither null keys nor null values, so toString below is always
                // called on a real object. Enumeration order is unspecified, so keyList has no
                // fixed order.
                Enumeration e = Properties.keys ();
                while (e.hasMoreElements ())
                {
                        Object key = e.nextElement ();
                        Object val = Properties.get (key);

                        Property prop = _buildProperty (key.toString (), val.toString ());
                        keyList.add (prop);
                }

                // Two arrays over the same Property objects: one is kept by the instance name, the
                // other goes to the object pool, so reordering one leaves the other intact.
                INaviProperty[] keyArray = (Property[]) keyList.toArray (new Property[keyList.size ()]);
                Property[] tmpArray = (Property[]) keyList.toArray (new Property[keyList.size ()]);

                // !  get the system scope
                INaviObject sysScope = NaviScope.getSelectedSubsystemScope ();
                // The location comes from the currently selected subsystem, not from the supplied
                // properties.
                String loc = sysScope.getInstanceName ().getLocation ();

                _instanceName = new CIMDummyInstanceName (loc, 
                    _className, 
                    keyArray);

                // !  put the instance name in the object pool
                ObjectPool.getInstance ().addObject (_instanceName, tmpArray);
        }


        /**
         * Builds property list from supplied properties.
         * @param Properties
         */
	protected void buildPropertiesList (Hashtable Properties)
	{
		//  build the property list
		ArrayList propList = new ArrayList ();
		Enumeration enumer = Properties.keys ();	
		while (enumer.hasMoreElements ())
		{
			Object objKey = enumer.nextElement ();
			Object objValue = Properties.get (objKey);

			Property prop = _buildProperty (objKey.toString (), objValue.toString ());
			propList.add (prop);
		}

		//  convert property array to a hashtable
		int tempSize = propList.size ();
		_properties = new Hashtable (tempSize);
		for (int iii = 0; iii < tempSize; iii++)
		{
			Property temp = (Property) propList.get (iii);
			// Names are stored lower-cased, so keys differing only in case collapse to one entry,
			// and whichever the enumeration yields last wins.
			_properties.put (temp.getName ().toLowerCase (), temp);
		}
	}

	
         /**
         * _buildProperty is a helper method that generates a value,
         * and then constructs an in memory cached version of a property.
         * @param key
         * @param val
         */
	protected Property _buildProperty (String key, String val)
	{
		Property p = null;

		// A null key yields a null Property; the value string is wrapped as given.
		if (key != null)
		{
			Value v = new Value (val);
			p = new Property (key, v, false);
		}

		return (p);
	}


	/**
         * getKey returns the class name unless the scope state suppresses the key
	 * @return class name or null
	 */
	public String getKey ()
	{
                String retval = null;
                // The class name is returned unless the scope state carries effect 2 or 8, in
                // which case the result is null.
                if (_returnKey ())
                    retval = _className;

		return (retval);
	}
   
       /**
         * setPropertyKey is a setter which saves property key
         * @param key
         */
	public void setPropertyKey (String key)
	{
                _propertyKey = key;
	}


	private boolean _returnKey ()
        {
                boolean retval  = true;

                ICimomCluster cluster = getInstanceName ().getCimomCluster ();
                // With no cluster, or a cluster that is not a NaviDomainMember, the key is always
                // returned.
                if (cluster != null && cluster instanceof NaviDomainMember)
                {
                        long sstate = ((NaviDomainMember) cluster).getScopeState ();
                        // no key is returned for these scope state effects
                        if (FxGUIConstants.containsEffect (2L, sstate))
                                retval = false;
                        if (FxGUIConstants.containsEffect (8L, sstate))
                                retval = false;
                }

                return retval;
        }


         /**
         * getClassHierarchy
         * @return classhierarchy
         */
        public String getClassHierarchy()
        {
                        // Only this object's own class name; no parent classes are included.
                        return _className;
        }

         /**
         * get classIsA
         * @return classisA
         */
         public boolean classIsA (String inClass)
         {
                        // Exact, case-sensitive match against the own class name, so a parent
                        // class name never matches.
                        return _className.equals (inClass);
         }

        public INaviInstanceName getInstanceName() 
        {
                return _instanceName;
        }

        /**
         * Retrieves LU object from dummy object
         * @param dObj
         * @return naviObject
         */
        public static INaviObject getLUFromDummyObj(INaviObject dObj)
        {
                INaviObject retval = null;
                
                try
                {
                        INaviObject sysScope = NaviScope.getSelectedSubsystemScope();
                        // With no subsystem selected, the subsystem is looked up from the dummy
                        // object's instance name instead.
                        if(sysScope == null)
                        {
                                EVSubsystemService subSys = (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
                                sysScope = subSys.getSubsystem(dObj.getInstanceName());
                                
                        }
                        JEV_SPSubsystem sys = JEV_SPSubsystemFactory.Create (sysScope);

                        // Snap leaf objects carry the LU's WWN in EMCModifiedBy; all other objects
                        // carry it in a WWN property.
                        if (dObj.classIsA("EMC_UEM_SnapLeaf") || 
                                          dObj.classIsA("EMC_UEM_SnapSetLeaf"))
                        {
                                retval = sys.GetLUByWWN(dObj.getPropertyByName("EMCModifiedBy").
                                getValue().getAsString()).getNaviObject();
                        }
                        else
                        {
                                retval = sys.GetLUByWWN(dObj.getPropertyValueByName("WWN")).
                                getNaviObject();
                        }
                }
                catch(Exception e)
                {
                        // Any failure, including a missing property or an unknown WWN, is logged
                        // and null is returned.
                        _logger.error(e.getMessage(), "CIMDummyObject", "getLUbyWWN");
                }

                
                return retval;
        
        }

}
