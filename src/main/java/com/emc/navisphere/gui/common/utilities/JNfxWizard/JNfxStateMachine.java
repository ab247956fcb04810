package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Stack;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A StateMachine.
 */
public class JNfxStateMachine implements StateMachine {

	/**
	 * Supplies the step document, read once on the first getNext.
	 */
	JNfxWizardData _data=null;
	Document _doc=null;
	// to keep our place in the state machine
	stateMachineNode _curNode = null;
	// step in the wizard to start
	String _attrName;
	String _attrValue;
	// previous steps to enable back tracking	
	Stack _previousSteps = new Stack();

    /**
     * Only stores the data model; the document and start node are not loaded until the first
     * getNext, so getCurrentStep returns null before that.
     */
    public JNfxStateMachine(JNfxWizardData data) {
		_data = data;
	}

    /**
     * Only takes effect if called before the first getNext. If either argument is null, the first
     * "step" child of the root is used.
     */
    public void setFirstStepParam(String attr, String val) {
		_attrName = attr;
		_attrValue = val;
	}


	/**
	 * Unique identifier of the next step to transition to based on the
	 * currentStepName and userInput.
	 * 
	 */
	public String getNext(boolean advance, ArrayList userInput)
	{
        _getDoc();
        // A fresh node has no stored input, so the decision index starts at 0. An existing input
        // array keeps its index.
        if (_curNode.userInput == null)
            _curNode.currentInput = 0;

        // Null keeps the input already stored on the current node.
        if (userInput != null) {
            // if it was null, then we better have valid current data from the previous step
            _curNode.userInput = (String[]) userInput.toArray(
                    new String[0]);
        }

        // One-element array used as an out parameter: the node the chosen step will record as its
        // parent.
        stateMachineNode[] newParent = new stateMachineNode[1];
        Node next = _getNext(_curNode, newParent, advance);

        if (next != null) {
            // With advance false the caller only peeks at the next id; history and input indexes
            // stay unchanged.
            if (advance) {
                // we have found it, so need to commit forward moving
                _stepForward(next, newParent[0]);
            }
            // we found one, return its id
            return _getAttribute(next, "id");
        } else {
            // finish
            return null;
        }
    }

    /**
     * Search order: a decision matching the current input, then the next sibling step, then the
     * same search from the parent node. Returns null when no step remains.
     */
    private Node _getNext(stateMachineNode curNode,
                          stateMachineNode[] parent,
                          boolean doRollback) {
        Node value = null;
        if (curNode == null) {
            // we've hit bottom, no where to go
            return null;
        }
        // Default parent for a sibling step is the current node's own parent.
        parent[0] = curNode.parent;
        try {
            if ((curNode.userInput != null) && 
                (curNode.currentInput >= 0) && 
                (curNode.currentInput < curNode.userInput.length)){

                // i.e. if we still have userInput to process
                Node decisionNode = _getChildNode(curNode.node, "decision",
                        "userInput", curNode.userInput[curNode.currentInput], 0);
                if (decisionNode != null) {
                    // check if the node is a 'repeat current step'
                    if (_getAttribute(decisionNode, "repeatCurrentStep") != null) {
                        // Returning the current node makes _stepForward a no-op, so the step is
                        // shown again without any history change.
                        return curNode.node;
                    }
                    String rollbackToId = _getAttribute(decisionNode, "rollbackTo");
                    if (rollbackToId != null) {
                        // only roll back when committing the move
                        if (doRollback == false) {
                            // When only peeking, report the current step rather than unwinding
                            // history.
                            return curNode.node;
                        } else {
                            // On success _curNode is already the target. The following
                            // _stepForward sees next == _curNode.node and does nothing.
                            Node nextNode = _doRollbackNode(rollbackToId);
                            if (nextNode == null) {
                                // revert and just skip
                                return curNode.node;
                            } else {
                                return nextNode;
                            }
                        }
                    }
                    Node nextNode = _getChildNode(decisionNode, "step", null, null, 0);
                    if (nextNode == null) {
                        // this is bad.
                        JNfxLog.ERROR("No decision node to match user input", "JNfxStateMachine");
                        // Returns null, which getNext treats as the end of the wizard.
                        return nextNode;
                    } else {
                        stateMachineNode newNode = curNode;
                        // store the parent for later
                        parent[0] = newNode;
                        return nextNode;
                    }
                }
            }
            // no more userInput for this node, so find the next sibling
            Node sibling = _getNextSibling(curNode.node, "step", null, null);
            if (sibling != null) {
                // we know it's the 'parent' since we were walking our way down and we haven't stepped back
                // so we can return this.
                return sibling;
            } else {
                // walk back to the parent, looking for the next sibling;
                value = _getNext(curNode.parent, parent, doRollback);
                return value;
            }
        } catch (Exception e) {
            // Any exception ends the walk as if no step remained.
            return value;
        }
    }

	/**
	 * Returns the previous step.
	 */
	public String getPrevious(boolean advance) {
		String returnString = null;
		if (_previousSteps.isEmpty()) {
			// we're probably first step, or in a really bad state
			returnString = null;
		} else {
			// peek leaves the entry on the stack; only advance pops it.
			Node prevNode = ((stateMachineNode)_previousSteps.peek()).node;
			// we do know that the previous step is a leaf, of some specific id
			// so just return that back
			returnString = _getAttribute(prevNode, "id");
			if (advance) {
				// we need to commit to the backward moving
				_stepBackward();
			}
		}
		return returnString;

	}

	/**
	 * Pops history one step at a time until the current step's id equals rollbackToId. On failure
	 * the stack and current node are restored and null is returned.
	 */
	private Node _doRollbackNode(String rollbackToId) {
		// Step back until you find this node, then return it

		// first copy the stack
		stateMachineNode[] prevNodes =
			new stateMachineNode[_previousSteps.size()];
		// copyInto fills index 0 with the bottom of the stack, so pushing in index order later
		// rebuilds the original order.
		_previousSteps.copyInto(prevNodes);

		// save our spot
		stateMachineNode tempCurrent = new stateMachineNode(_curNode);
		String[][] savedInputs = new String[prevNodes.length][];
		int[] savedIndexes = new int[prevNodes.length];
		for (int i=0; i<prevNodes.length; i++) {
			savedInputs[i] = prevNodes[i].userInput;
			savedIndexes[i] = prevNodes[i].currentInput;
		}

		// Each committed getPrevious returns the id of the step it moves to. On a match, _curNode
		// is already the target.
		String lastTry = getPrevious(true);

		while (lastTry != null) {
			if (lastTry.compareTo(rollbackToId) == 0) {
				// return back the new node to go to
				return _curNode.node;
			} else {
				// keep chugging
				lastTry = getPrevious(true);
			}
		}

		// if we got this far, then we didn't find it, so restore our 
		// state
		JNfxLog.ERROR("Destination rollback node not found",
			"JNfxStateMachine._doRollbackNode");
		_curNode = tempCurrent;
		for (int i=0; i<prevNodes.length; i++) {
			prevNodes[i].userInput = savedInputs[i];
			prevNodes[i].currentInput = savedIndexes[i];
			_previousSteps.push(prevNodes[i]);
		}
		return null;
	}

	/**
	 * Null until the first getNext has loaded the document.
	 */
	public String getCurrentStep() {
		try {
			return _getAttribute(_curNode.node, "id");
		} catch (Exception e) {
			return null;
		}

	}

    protected void _getDoc() {
		// make sure we're initialized
		if (null == _doc) {
			_doc = _data.getDocument();

			// The document's first child is taken as the root, so it must be the root element
			// itself.
			Node rootElement = _doc.getFirstChild();
			NodeList startingNodes = rootElement.getChildNodes();
			// start at the configured first step, or the first step in the document
			Node firstStep = _getChildNode(rootElement, "step", _attrName, _attrValue, 0);

			// The start node has no input and no parent.
			_curNode = new stateMachineNode(firstStep, null, null);
		}

	}

	// return null on failure
	private Node _getChildNode(Node node, String childName, String attrName, String attrValue, int startingPt) {
		int index = _getChildNodeIndex(node, childName, attrName, attrValue, startingPt);
		if (index >= 0) {
			return node.getChildNodes().item(index);
		} else {
			return null;
		}
	}

	/**
	 * Returns the index among all child nodes, including text nodes, or -1. The attribute filter
	 * applies only when both name and value are given.
	 */
	private int _getChildNodeIndex(Node node, String childName, String attrName, String attrValue, int startingPt) {
		int returnValue = -1;
		if ((childName == null) || (node == null)) {
			return returnValue;
		}
		NodeList children = node.getChildNodes();
		if (null == children) {
			// no child nodes
			return returnValue;
		}

		// filter on the attribute only when both name and value are given
		boolean filter = false;
		if ((attrName != null) && (attrValue != null)) {
			filter = true;
		}
		// loop, looking for the first match of name and maybe optional attribute
		for (int index=startingPt; index<children.getLength(); index++) {
			try {
				Node child = children.item(index);
				// Exact, case-sensitive match on the node name.
				if (child.getNodeName().compareTo(childName) == 0) {
					// we know we found it, check for the attribute
					if (filter == false) {
						returnValue = index;
						break;
					}	

					// there is a filter, check for the attribute
					String attVal = _getAttribute(child, attrName);
					if ((attVal != null) && (attVal.compareTo(attrValue) == 0)) {
						// great, got it, done
						returnValue = index;
						break;
					}
				}
			} catch (Exception e) {}
		} // end of for
		return returnValue;
	}

	/**
	 * Scans only following siblings. Non-matching nodes such as whitespace text are skipped; with
	 * a filter, a sibling lacking the attribute throws and is skipped.
	 */
	private Node _getNextSibling(Node node, String name, String attrName, String attrValue) {
		Node returnValue = null;
		Node tempNode = node;

		boolean filter = false;
		if ((attrName != null) && (attrValue != null)) {
			filter = true;
		}

		while (tempNode != null) {
			try {
				tempNode = tempNode.getNextSibling();
				// continue re-tests the loop condition, so a null sibling ends the scan.
				if (tempNode == null) {
					continue;
				}
				if (tempNode.getNodeName().compareTo(name) != 0) {
					continue;
				}
				if (filter == false) {
					// we've found it
					returnValue = tempNode;
					break;
				} else {
					String attValue = _getAttribute(tempNode, attrName);
					if (attValue.compareTo(attrValue) == 0) {
						// this is a match, bingo, we got it.
						returnValue = tempNode;
						break;
					}
				}
			} catch (Exception e) {}
		}
		return returnValue;
	}

	/**
	 * Null when the node is null, has no attributes (for example a text node), or lacks the
	 * attribute.
	 */
	private String _getAttribute(Node node, String attName) {
		String returnValue = null;
		try {
			returnValue = node.getAttributes().getNamedItem(attName).getNodeValue();
		} catch (Exception e) {}

		return returnValue;
	}

    /**
   	 * Save the current node in the state machine to back track to
   	 * 
   	 */		
	private void _stepForward(Node next, stateMachineNode parent) {

		// Repeat and failed rollback return the current node: nothing is pushed and no input index
		// advances.
		if (next == _curNode.node) {
			// we're already here, so don't bother booking keep
			return;
		}
        if (parent != null) {
            if ((parent.userInput != null) && _isFirstDecisionStep(parent, parent.currentInput, next))
                // if there was user input and its decision led here, then increment which one we're on
                parent.currentInput++;
        }
        // History holds the node object itself, so later changes to its fields show up when it is
        // popped.
        _previousSteps.push(_curNode);
        // The new node starts with no input and currentInput -1.
        _curNode = new stateMachineNode(next, null, parent);
    }

	/**
	 * Take a step back in our state machine
	 * 
	 */		
	private void _stepBackward() {
		if (_previousSteps.isEmpty()) {
			// we've gone as far back as we can
			return;
		}
		// decr user input current index
		if (_curNode.parent != null) {
			if ((_curNode.parent.userInput != null)
					&& _isFirstDecisionStep(_curNode.parent, _curNode.parent.currentInput - 1, _curNode.node)) {
				// if there was user input, then decrement which one we're on
				_curNode.parent.currentInput--;
			}
		}
		_curNode = (stateMachineNode)_previousSteps.pop();
		_curNode.currentInput = -1;
		// The popped node loses its input; the next getNext restarts its index at 0 once new input
		// arrives.
		_curNode.userInput = null;
	}


	/**
	 * True when step is the first step of the parent's decision for the input at index.
	 */
	private boolean _isFirstDecisionStep(stateMachineNode parent, int index, Node step) {
		if ((parent.userInput == null) || (index < 0) || (index >= parent.userInput.length)) {
			return false;
		}
		Node decisionNode = _getChildNode(parent.node, "decision", "userInput", parent.userInput[index], 0);
		return (decisionNode != null) && (_getChildNode(decisionNode, "step", null, null, 0) == step);
	}

	/**
	 * A DOM step plus its pending user inputs, the index of the input being processed, and the
	 * node whose decision led here.
	 */
	private class stateMachineNode {
		public Node             node = null;
		// not set for user choosing just one option, e.g. next or back
		public String[]         userInput = null;
		// in case there are multiple userInput options
		public int			  currentInput = -1;
		public stateMachineNode parent = null;

		public stateMachineNode(Node node, String[] userInput, stateMachineNode parent) {
			this.node = node;
			this.userInput = userInput;
			this.parent = parent;
		}

        /**
         * Shallow copy: the userInput array and parent are shared, not duplicated.
         */
        public stateMachineNode(stateMachineNode other) {
			node = other.node;
			userInput = other.userInput;
			parent = other.parent;
			currentInput = other.currentInput;
		}
	}


}
