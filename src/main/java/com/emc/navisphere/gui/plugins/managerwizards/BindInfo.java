/*
 * Plain data holder for bind settings, with fields read and set directly since none are private
 * and no accessors exist; defaults are both caches on, auto-assign off and element size 128.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import java.util.Vector;

public class BindInfo {

    public BindInfo() {
    }

        final int DEFAULT_ELEMENT_SIZE = 128;

        int UNINITIALIZED_POOL_ID = -1;

    int bindUtilRAIDType;

        public Vector strLUNIDs = null;

        long capacity = 0;
        int rebuildPriority = 0;
        int verifyPriority = 0;
        boolean readCacheState = true;
        boolean writeCacheState = true;
        boolean autoAssignState = false;
        int elementSize = DEFAULT_ELEMENT_SIZE;
        long alignOffset = 0;
        boolean noInitVerifyState = false;     
        /**
         * The pool ID is widened from int to long here; it and RAIDGroupID both start at
         * UNINITIALIZED_POOL_ID, which is -1.
         */
        long thinPoolID = UNINITIALIZED_POOL_ID;
        
        int _autoOwnerFirst;
        int _autoOwnerNext;
        int _defaultOwner;
        int _nonHADefaultOwner;
        int RAIDGroupID = UNINITIALIZED_POOL_ID;
}
