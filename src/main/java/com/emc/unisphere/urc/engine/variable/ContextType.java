package com.emc.unisphere.urc.engine.variable;

/**
 * What a variable context reads its values from.
 */
public enum ContextType {
	/** A captured system configuration (CXML) file. */
	CXML
}
