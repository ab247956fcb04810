/*
 * Wraps an ArrayList of parameters and offers typed access, copying constructors and iteration.
 * Both copying constructors build a separate backing list.
 */
package com.emc.nas.ccmd.common;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Provides a list and iteration service for MessageParameters.
 * 
 * 
 *
 */
public class MessageParameterList {
    private ArrayList paramList = new ArrayList();

    /**
     * A null or empty argument yields an empty list. Elements are cast one by one, and the first
     * element that is not a parameter aborts construction with a ClassCastException that carries a
     * clearer message.
     */
    public MessageParameterList(ArrayList messageParamList) {
        if ((messageParamList == null) || (messageParamList.size() == 0)) {
            return;
        }

        Iterator iter = messageParamList.iterator();
        while (iter.hasNext()) {
            try {
                MessageParameterInterface element = (MessageParameterInterface) iter.next();
                paramList.add(element);
            } catch (ClassCastException e) {
                throw new ClassCastException(
                        "The ArrayList used to construct a MessageParameterList must have only MessageParameter objects in it.");
            }
        }
    }

    public MessageParameterList() {
    }

    public MessageParameterList(MessageParameterList other) {
        // Shallow copy: a new backing list that holds the same parameter objects. A null argument
        // throws NullPointerException.
        paramList = new ArrayList(other.paramList);
    }

    public int size() {
        if (paramList == null) {
            return 0;
        }
        return paramList.size();
    }

    public MessageParameterInterface get(int index) {
    	return (MessageParameterInterface)paramList.get(index);
    }
    
    public Iterator iterator() {
    	if (paramList == null) {
    		paramList = new ArrayList();
    	}
        // Iterates the live backing list, so remove() on this iterator changes this list.
        return paramList.listIterator();
    }

    public void add(MessageParameterInterface param) {
    	if (paramList == null) {
    		paramList = new ArrayList();
    	}
        paramList.add(param);
    }
    
    public boolean contains(MessageParameterInterface mp) {
        if (paramList == null) {
            return false;
        }
        // Matching uses each parameter's equals, which for MessageParameterImpl compares name,
        // value and both type codes.
        return paramList.contains(mp);
    }
}
