package com.emc.clariion.framework.ObjectBroker.bean;

/**
 * IDomNode
 * marks every object created by DomProxy as backed by a DOM node.
 */
public interface IDomNode {
}
