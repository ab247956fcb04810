package com.emc.clariion.framework.ObjectBroker.bean;

/**
 * IDomAttribute
 * is extended by a bean interface whose getX/setX methods read and write the attribute X of the
 * proxied node.
 */
public interface IDomAttribute {
}
