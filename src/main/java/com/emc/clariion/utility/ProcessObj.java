package com.emc.clariion.utility;

import java.util.ArrayList;

/**
 * Callback used by the static helpers below, which walk an Obj tree depth first, visiting each
 * node before its children.
 */
public abstract class ProcessObj {
    /**
     * This is the method that does the processing of each Obj. Subclasses need
     * to override this method to specify the processing that should be done
     * when an object matching specific attribute(s) is found.
     *
     * @param obj --
     *            the matching Obj to process
     * @return boolean, if true, the traverse continues. If false, the traverse
     * stops.
     */
    public abstract boolean process(Obj obj);

    /**
     * This is the main static helper method that processes all of the
     * objects of the specified type. It traverses the entire Obj hierarchy
     * from the specified startObj down and calls the specified ProcessObj
     * class for each thats type matches.
     *
     * @param startObj --
     *            Object from when to start (Normally the top level health model
     *            object)
     * @param objtype --  Type the name of the type of objects to search for and process
     * @param process --  ProcessObj-sub-class the class of type ProcessObj that will be
     * called for each object found whos type matches the
     * specified type.
     * @return boolean, when false, causes the process of the tree to stop
     */
    public static boolean processAllObjectsMatchingType(Obj startObj, String objtype, ProcessObj process) {
        // Matching by type is simply matching the attribute named "Type".
        return processAllObjectsMatchingAttribute(startObj, "Type", objtype, process);
    }

    /**
     * This is the main static helper method that processes all of the Objects
     * with in the Obj hieararchy that have the specified attribute name and value. It
     * traverses the Obj tree from the specified startObj down and calls the
     * ProcessObj.process() method for each objects which have the specified
     * attribute name and value.
     *
     * @param startObj --
     *            Object from when to start (Normally the top level health model
     *            object)
     * @param attributeName -- the name of the attribute.
     * @param attributeValue -- the value of the attribute.
     * @param process --
     *            ProcessObj-sub-class the class of type ProcessObj that will be
     *            called for each object found whos type matches the
     *            specified type.
     * @return boolean, when false, causes the process of the tree to stop
     */
    public static boolean processAllObjectsMatchingAttribute(Obj startObj, String attributeName, String attributeValue, ProcessObj process) {
        // The start node is processed before its children. A false from process() skips that
        // node's children and is passed upward.
        boolean traverse = true;

        if (startObj.containsAttribute(attributeName, attributeValue)) {
            traverse = process.process(startObj);
        }

        if (traverse) {
            // The children list holds Obj elements and is cast on each read.
            ArrayList objects = startObj.getObjects();

            // Testing traverse in the loop condition stops at the first subtree that returns
            // false. Because that false is returned, ancestors also skip their remaining children.
            for (int i = 0, size = objects.size(); i < size && traverse; i++) {
                Obj nextObj = (Obj) objects.get(i);
                traverse = processAllObjectsMatchingAttribute(nextObj, attributeName, attributeValue, process);
            }
        }

        // False means some process() call asked to stop; true means the whole subtree was visited.
        return traverse;
    }

    /**
     * This is the main static helper method that return all the Objects which have
     * this specific attribute name and attribute value.
     * It traverses the tree from the specified startObj down and pushed
     * into the result list for all objs matching the specified
     * type.
     *
     * @param startObj --
     *            Obj from when to start (Normally the top level health model
     *            object)
     * @param attrName --
     *            the name of the attribute name
     * @param attrValue --
     *            the value of the attribute name.
     * @param list --
     *            The list of objs where the objs, matching the specified type, in
     *            tree will be added.
     */
    public static void findAllObjectsMatchingAttribute(Obj startObj, String attrName, String attrValue, ArrayList list) {
        // Each call catches its own exceptions. A failure at one node skips that node's remaining
        // children, but siblings higher up are still searched and matches already added stay in
        // the list.
        try {
            if (startObj.containsAttribute(attrName, attrValue)) {
                list.add(startObj);
            }

            // Matches are appended to the caller's list, which is never cleared here.
            ArrayList objects = startObj.getObjects();

            for (int i = 0, size = objects.size(); i < size; i++) {
                Obj nextObj = (Obj) objects.get(i);
                findAllObjectsMatchingAttribute(nextObj, attrName, attrValue, list);
            }
        } catch (Exception e) {
            Logger.report(e);
        }
    }

    /**
     * This is the main static helper method that return the first Object which have
     * this specific attribute name and attribute value.
     * It traverses the tree from the specified startObj down and return the obj
     * which match the specified criteria.
     *
     * @param startObj --
     *            Obj from when to start (Normally the top level health model
     *            object)
     * @param attrName --
     *            the name of the attribute name
     * @param attrValue --
     *            the value of the attribute name.
     */
    public static Obj findObjectMatchingAttribute(Obj startObj, String attrName, String attrValue) {
        // Returns the first match in pre-order: a parent before its children, and earlier children
        // before later ones. Returns null when nothing matches.
        if (startObj.containsAttribute(attrName, attrValue)) {
            return startObj;
        }

        ArrayList objects = startObj.getObjects();

        for (int i = 0, size = objects.size(); i < size; i++) {
            Obj nextObj = (Obj) objects.get(i);
            Obj obj = findObjectMatchingAttribute(nextObj, attrName, attrValue);
            if (obj != null) return obj;
        }

        return null;
    }

    /**
     * This is the main static helper method that return the first Object which have
     * a attributes set contains the specified attributes. It traverses the tree
     * from the specified startObj down and return the obj which match the
     * specified attribute.
     *
     * @param startObj --
     *            Obj from when to start (Normally the top level health model
     *            object)
     * @param checkAttributes --
     *            the attributes to match.
     */
    public static Obj findObjectMatchingAttributes(Obj startObj, ArrayList checkAttributes) {
        // Uses the same search order as findObjectMatchingAttribute; returns null when nothing
        // matches.
        if (startObj.matchAttributes(checkAttributes)) {
            return startObj;
        }

        ArrayList objects = startObj.getObjects();

        for (int i = 0, size = objects.size(); i < size; i++) {
            Obj nextObj = (Obj) objects.get(i);
            Obj obj = findObjectMatchingAttributes(nextObj, checkAttributes);
            if (obj != null) return obj;
        }

        return null;
    }
}
