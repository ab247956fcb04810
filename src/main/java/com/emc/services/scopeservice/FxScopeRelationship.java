/*
 * Pairs a parent scope with its child, set once in the constructor; scope-hierarchy-change
 * messages carry it, and the combo model reads both sides to reorder its list.
 */
package com.emc.services.scopeservice;

public class FxScopeRelationship {
    private IFxScope _parent;
    private IFxScope _child;
    
    public FxScopeRelationship(IFxScope parent, IFxScope child)
    {
        _parent = parent;
        _child = child;
    }
    
    public IFxScope getParent()
    {
        return _parent;
    }
    
    public IFxScope getChild()
    {
        return _child;
    }
}
