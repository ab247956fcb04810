package com.emc.unisphere.urc.engine.variable.valueObject;

import java.util.List;

/**
 * @description IParentValueObject defines behavior a parent value object must support. 
 */
public interface IParentValueObject {
	/**
	 * In PlainValueObject, adding under an existing key replaces the earlier child.
	 */
	public void addChild(String key, IChildValueObject childObj);

	public List<IChildValueObject> getAllChildren();
	
	public IChildValueObject getChildByName(String childName);
}
