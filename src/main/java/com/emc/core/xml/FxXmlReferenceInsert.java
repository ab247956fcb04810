package com.emc.core.xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a setter that the XML loader may call by reflection to insert a
 * referenced object. The loader only invokes methods carrying this annotation,
 * which also keeps them from being removed during obfuscation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FxXmlReferenceInsert {

}
