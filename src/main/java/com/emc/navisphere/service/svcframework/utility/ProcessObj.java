/*
 * Provides recursive searches over a tree of Obj nodes, whose children come from getObjects. Nodes
 * are selected either by an attribute name and value or by a list of attribute pairs. Subclasses
 * supply process, which the visiting methods apply to each selected node. Every traversal is
 * depth-first and checks a node before its children, so the first match found is the uppermost,
 * leftmost one.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.utility.Obj;

import java.util.ArrayList;

public abstract class ProcessObj {
    /**
     * Returns whether processing succeeded; false stops processAllObjectsMatchingAttribute from
     * visiting any further nodes.
     */
    public abstract boolean process(Obj obj);
    
    public static boolean processAllObjectsMatchingType(Obj obj, String typeString,
							ProcessObj processObj) {
	// Shorthand that selects nodes by their Type attribute.
	return processAllObjectsMatchingAttribute(obj, "Type", typeString, processObj);
    }

    /**
     * Returns true only if every call to process on a matching node returned true. A false return
     * skips this node's children and ends the loop in each enclosing call, so the false propagates
     * back to the root.
     */
    public static boolean processAllObjectsMatchingAttribute(Obj obj, String attributeName, String attributeString,
							ProcessObj processObj) {

	boolean success = true;

	if( obj.containsAttribute(attributeName, attributeString) == true ) {
	    success = processObj.process(obj);
	}

	if( success == true ) {
	    ArrayList objects = obj.getObjects();
	    int objectsSize = objects.size();
	    for (int x = 0; x < objectsSize && success == true; x++) {
		success = processAllObjectsMatchingAttribute((Obj) objects.get(x), attributeName, attributeString, processObj);
	    }
	}
	return success;
    }


    /**
     * Appends every matching node in preorder to allObjects, which the caller supplies. An
     * exception is reported in the call where it arises, so only that node's remaining subtree is
     * skipped and its siblings are still searched.
     */
    public static void findAllObjectsMatchingAttribute(Obj obj,
						       String attributeName,
						       String attributeString,
						       ArrayList allObjects) {
	try {
	    if( obj.containsAttribute(attributeName, attributeString) ) {
		allObjects.add(obj);
	    }


	    //Next, search all objects underneath this object
	    ArrayList objects = obj.getObjects();
	    int objectsSize = objects.size();

	    for (int x = 0; x < objectsSize; x++) {

		findAllObjectsMatchingAttribute((Obj) objects.get(x),
						attributeName,
						attributeString,
						allObjects
						);
	    }
	} catch (Exception e) {
	    Logger.report(e);
	}

    }
    
    /**
     * Returns the first match in preorder, or null when no node in the tree matches.
     */
    public static Obj findObjectMatchingAttribute( Obj obj,
					    String attributeName,
					    String attributeString ) {

	Obj finalObj;

	if( obj.containsAttribute(attributeName, attributeString) == true ) {
	    return obj;
	}

	ArrayList objects = obj.getObjects();
	int size = objects.size();
	for( int x=0; x < size; x++ ) {
	    finalObj = findObjectMatchingAttribute( (Obj)objects.get(x), attributeName, attributeString);
	    if( finalObj != null ) {
		return finalObj;
	    }
	}

	return null;
    }
    
    /**
     * Same search as findObjectMatchingAttribute, except that a node matches when matchAttributes
     * accepts the whole argumentPairs list.
     */
    public static Obj findObjectMatchingAttributes( Obj obj, ArrayList argumentPairs ) {
        Obj finalObj;
        
        if( obj.matchAttributes(argumentPairs) == true ) {
            return obj;
        }
        
        ArrayList objects = obj.getObjects();
        int size = objects.size();
        for( int x = 0; x < size; x++ ) {
            finalObj = findObjectMatchingAttributes( (Obj)objects.get(x), argumentPairs );
            if( finalObj != null ) {
                return finalObj;
            }
        }
        
        return null;
    }
}
