/*
 * Records a DOM element, a node name, one or more interface names and an optional control class
 * name, and turns them into objects. getInstance asks DomProxy for an object built from the loaded
 * interface classes and an element. If a control class is named and loads, that object is passed
 * to the control class's single-Object constructor and the wrapper is returned instead. Classes
 * come from the given loader, by default the loader of this class. Load and construction failures
 * are reported and yield null classes or an unwrapped object, not exceptions.
 */
package com.emc.clariion.svcframework.ObjectBroker.bean;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.framework.ObjectBroker.bean.DomProxy;
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.w3c.dom.Element;

/**
 * The ClassNodeTranslation object maps an interface name to a class name.  It is
 * used by the Digester to create Beans to match that interface definition.  It is
 * used by in conjuction with the Parsed Module Definition to create Transition Objects
 * accross Wizard Pages.
 *
 */
public class ClassNodeTranslation
{
    private static Debuggable _debug = new Debuggable(ClassNodeTranslation.class, false);
    
    private Element _parent;
    private String _nodeName;
    private String[] _interfaceNames;  // uses additional interface names to pass optional control information
    
    private String _controlName;
    private ClassLoader _loader;
    
    public ClassNodeTranslation(Element parent, String nodeName, String[] interfaceNames, String controlName, ClassLoader loader)
    {
        _parent = parent;
        _nodeName = nodeName;
        _interfaceNames = interfaceNames;
        
        _controlName = controlName;
        _loader = loader;
    }

    public ClassNodeTranslation(Element parent, String nodeName, String interfaceName, String controlName)
    {
        // The shorter constructors wrap a single name in a one-element array and use this class's
        // own loader.
        this(parent, nodeName, new String[]{interfaceName}, controlName, ClassNodeTranslation.class.getClassLoader());
    }

    public ClassNodeTranslation(Element parent, String nodeName, String interfaceName)
    {
        this(parent, nodeName, new String[]{interfaceName}, null, ClassNodeTranslation.class.getClassLoader());
    }

    public ClassNodeTranslation(Element parent, String nodeName, String[] interfaceNames)
    {
        this(parent, nodeName, interfaceNames, null, ClassNodeTranslation.class.getClassLoader());
    }

    public Element getParent()
    {
        return _parent;
    }
    
    public String getNodeName()
    {
        return _nodeName;
    }

    public String getInterfaceName()
    {
        // The first name is treated as the main interface; an empty array makes this throw.
        return _interfaceNames[0];
    }

    public String[] getInterfaceNames()
    {
        return _interfaceNames;
    }

    public String getControlName()
    {
        return _controlName;
    }

    /**
     * Returns null when loading fails. Expected misses are reported only while debug is on; other
     * exceptions and Errors such as linkage failures are always reported and swallowed.
     */
    public Class getClass(String name)
    {
        Class classDef = null;
        try
        {
            classDef = _loader.loadClass(name);
        }
        catch (Exception e)
        {
            if (e instanceof ClassNotFoundException || e instanceof InstantiationException || e instanceof IllegalAccessException)
            {
                if (_debug.getDebug())
                {
                    Logger.report(e);
                }
            }
            else
            {
                Logger.report(e);                
            }
        }
        catch (Error e)
        {
            Logger.report(e);
        }
        return classDef;
    }

    public Class getInterfaceClass()
    {
        return getClass(getInterfaceName());
    }

    public Class getControlClass()
    {
        return getClass(getControlName());
    }

    public Class[] getInterfaceClasses()
    {
        // Same length and order as the names. A name that fails to load leaves null in its slot,
        // and that slot is passed on unchanged.
        Class[] classDefs = new Class[_interfaceNames.length];
        
        for (int i = 0; i < _interfaceNames.length; i++)
        {
            classDefs[i] = getClass(_interfaceNames[i]);
        }
        
        return classDefs;
    }
    
    public Object getInstance(Element parent)
    {
        Object interfaceObject = DomProxy.newInstance(getInterfaceClasses(), parent);
        
        // Without a control name the plain proxy is returned, which also keeps getClass from being
        // asked to load a null name.
        if (getControlName() != null)
        {
            Class controlClass = getControlClass();
            // A named but unloadable control class falls back to the unwrapped proxy.
            if (controlClass == null)
            {
                return interfaceObject;
            }
            try
            {
                // The control class needs a declared constructor taking exactly one Object
                // parameter. Because the assignment only happens after newInstance succeeds, any
                // failure below leaves the plain proxy as the result.
                Constructor controlConstructor = controlClass.getDeclaredConstructor(Object.class);
                interfaceObject = controlConstructor.newInstance(interfaceObject);
            }
            catch (InvocationTargetException e)
            {
                Logger.report(e);
            }
            catch (NoSuchMethodException e)
            {
                Logger.report(e);
            }
            catch (InstantiationException e)
            {
                Logger.report(e);
            }
            catch (IllegalAccessException e)
            {
                Logger.report(e);
            }
        }

        return interfaceObject;
    }

}
