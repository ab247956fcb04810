package com.emc.navisphere.gui.plugins.siw.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Class to implement an arch abacus. This data structure holds two stacks
 * (one represents the left part of the abacus and the other represents the
 * right part). Initially all elements are on the left.
 */
public class ArchAbacus<T> implements Iterable<T> {
	/**
	 * The list passed in is kept, not copied. Later changes to it alter size() and iteration but
	 * not the two stacks.
	 */
	private List<T> _elements = null;
	
	private Stack<T> _left = new Stack<T>(),
	_right = new Stack<T>();
	
	/**
	 * Construct an arch abacus from a given list. The first element of the
	 * list ends up on top of the left stack.
	 */
	public ArchAbacus(List<T> elements) {
		if (elements == null) {
			_elements = new ArrayList<T>();
		} else {
			_elements = elements;
		}
		// Pushing from the end leaves element 0 on top. Example: [a, b, c] gives left top a, and
		// two moveToRight calls then leave right top b and left top c.
		for(int i = _elements.size()-1; i >= 0 ; i--) {
			_left.push(_elements.get(i));
		}		
	}
	
	/**
	 * Method to check if the left girder has beads.
	 * Complexity: O(1)
	 * @return true if the left girder is not empty
	 */
	public boolean hasLeft() {
		return !_left.empty();
	}

	/**
	 * Method to check if the right girder has beads.
	 * Complexity: O(1)
	 * @return true if the right girder is not empty
	 */
	public boolean hasRight() {
		return !_right.empty();
	}

	/**
	 * Move an entry(bead) from the left girder to the right girder 
	 * Complexity: O(1)
	 * Usage: hasLeft() should be checked before moving to right to avoid
	 * EmptyStackException in java.
	 */
	public void moveToRight() {
		// Moves neither create nor lose beads, so left plus right hold size() beads as long as the
		// original list is unchanged.
		T element;
		element = _left.pop();
		_right.push(element);
	}

	/**
	 * Move an element (bead) from the right girder into the left girder
	 * Complexity: O(1)
	 * Usage: hasRight() should be checked before moving to left to avoid
	 * EmptyStackException in java.
	 */
	public void moveToLeft() {
		T element;
		element = _right.pop();
		_left.push(element);	
	}

	/**
	 * Return the right bead 
	 * Complexity: O(1)
	 * Usage: hasRight() should be checked to avoid EmptyStackException
	 * @return right bead
	 */
	public T getRightBead() {
		return _right.peek();
	}

	/**
	 * Return the left bead
	 * Complexity: O(1)
	 * Usage: hasLeft() should be checked to avoid EmptyStackException
	 * @return left bead
	 */
	public T getLeftBead() {
		return _left.peek();
	}

	/**
	 * Method to return the left girder as a list
	 * Complexity: O(1)
	 * @return left girder 
	 */	
	public List<T> getLeftAsList() {
		// Returns the live stack, ordered bottom to top. Right after construction, index 0 is the
		// last list element, the reverse of the original order.
		return _left;
	}
	
	/**
	 * Method to return the right girder as a list
	 * Complexity: O(1)
	 * @return right girder
	 */
	public List<T> getRightAsList() {
		return _right;
	}
	
	/**
	 * 
	 * @return size of the arch abacus
	 */
	public int size() {
		// Counts all beads on both girders, however many have been moved.
		return _elements.size();
	}
	
	/**
	 * 
	 * @return internal list. WARNING: Modifying this
	 * list will result in an inconsistence data structure
	 */
	public List<T> asList() {
		return _elements;
	}
	
	/**
	 * 	Provide iterator over the elements
	 */
	public Iterator<T> iterator() {
		// Iterates in the original list order, unaffected by moves between girders.
		return _elements.iterator();
	}
} // end ArchAbacus
