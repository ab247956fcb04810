package com.emc.navisphere.gui.plugins.utilities.selection;

public interface JNfxSelectionPanelListener {
    /**
     * Codes passed to firePreChange. NodeSelectionListener only passes ADD and REMOVE.
     */
    public int UNKNOWN = -1;

    public int LEFT_TO_RIGHT         = 0;
    public int RIGHT_TO_LEFT         = 1;
    public int ADD         = 2;
    public int REMOVE         = 3;

     /**
     * pre change handler informing the user to what sort of
     * operation will be carried on the fly to indicate the user
     * to make the user aware of the operation.
     * Return true if you want the operation to happen or return false
     * if you want the operation to be cancelled.
	 *
     * @param            : int- event type --> one of ADD, REMOVE types
     * @return           : boolean - whether or not you want the event to be
     *                               proceeded: 
     */
    public boolean firePreChange(int type);


     /**
     * post change handler informs the user about the post operation, now
     * the operation was successful. 
     */
    public void fireChange();
}
