package com.emc.unisphere.urc.engine.variable.valueObject;

/**
 * @description IChildValueObject defines behavior a child value object must have
 */
public interface IChildValueObject extends IValueObject {
	public IParentValueObject getParent();

	/**
	 * PlainValueObject.addChild calls this, so a child gets its parent when it is added.
	 */
	public void setParent(IParentValueObject parentObj);
}
