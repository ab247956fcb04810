package com.emc.unisphere.urc.engine.variable.valueObject;

/**
 * @descrpition A primitive value object is the one can't be parsed to either array or object identity using square or curly bracket in json data file, can either be number,string or bool.
 */
public abstract class PrimitiveValueObject extends ValueObject {
}
