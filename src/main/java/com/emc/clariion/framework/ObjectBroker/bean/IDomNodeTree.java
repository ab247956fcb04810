package com.emc.clariion.framework.ObjectBroker.bean;

/**
 * IDomNodeTree
 * is extended by a bean interface whose getX/setX methods read and write the text of the child
 * element X of the proxied node.
 */
public interface IDomNodeTree {
}
