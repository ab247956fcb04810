/*
 * Read-only view of structured data: a class name, properties looked up by name, and a class
 * check.
 */
package com.emc.navisphere.commapi.interfaces;

public interface INaviComplexData
{
    public abstract String getClassName();

    public abstract INaviProperty getPropertyByName( String name );

    public abstract String getPropertyValueByName( String name );

    public abstract INaviProperty[] getProperties();

    public abstract boolean classIsA( String className );
}
