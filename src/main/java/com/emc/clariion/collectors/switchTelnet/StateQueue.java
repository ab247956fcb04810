package com.emc.clariion.collectors.switchTelnet;

import com.emc.clariion.utility.Logger;

import java.util.ArrayList;
import java.util.GregorianCalendar;

// A delayed operation list is a list of states that represent amounts of time execution will take before
// completing. A state is added to the list in order of completion.
// The input to the queue is a function that can be run and the time from now to when
// the function should be executed. When a state's time arrives, it is pulled off the list, executed and
// then, if it continues, it is added back in the proper place according to the next delivered time.
public class StateQueue extends SwState {


    private static final boolean debug = false;
    //The queue is just an array list of function call pairs kept in order of delivery time.
    ArrayList queue = new ArrayList();

    public StateQueue() {

}

    /**
     * Can be negative when the first operation is overdue, e.g. due 500 ms ago gives -500. The
     * state machine then skips the sleep.
     */
    public long getDelay() {
        if (queue.size() > 0) {
            DelayedOperation op = (DelayedOperation) queue.get(0);
            //We calculate the delay from now until the first state in the queue in order to setup
            //the state machine to call process at that time. This gives the queue a single thread implementation.
            GregorianCalendar now = new GregorianCalendar();
            //Return the difference between now and the time the first operation will occur.
            return op.getExecuteTime() - now.getTimeInMillis();
        } else {
            //If the queue is empty, check again in one second.
            return 1000;
        }
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public void addDelayedOperation(int delay, AbstractState op) {
        DelayedOperation delayOp = new DelayedOperation(delay, op);
        //The result operation will be executed when the delay completes.
        insert(delayOp);
    }

    /**
     * The operation's own delay is cut to an int. Zero becomes 1000 ms, so a state with no delay
     * is rescheduled one second later.
     */
    public void addDelayedOperation(AbstractState op) {
        //Use the delay specified by the operation or zero.
        int delay = (int)op.getDelay();
        //If there is no delay requested, set it to 1 second.
        if (delay == 0) delay = 1000;

        //Insert the operation at it's proper place in the queue
        insert(new DelayedOperation(delay, op));
    }

    /**
     * The new entry goes before the first entry with a strictly later time. Equal times keep
     * arrival order: inserting 20 into 10,20,20,30 places it after both 20s.
     */
    public void insert(DelayedOperation delayOp) {
        //The delayed operation is inserted in ascending order so that it's the proper place in the queue.
        for (int i=0; i<queue.size(); i++) {
            DelayedOperation op = (DelayedOperation)queue.get(i);
            if (op.getExecuteTime() > delayOp.getExecuteTime()) {
                queue.add(i, delayOp);
                return;
            }
        }
        //If all items in our array are executing before the one we have, it goes at the end.
        queue.add(delayOp);
    }

    /**
     * Runs every due operation. A non-null result is queued again using its own delay; a null
     * result drops it. Returning null when empty ends the machine. Otherwise this state runs again
     * after getDelay.
     */
    public AbstractState process() throws Exception {
        //Empty out all the items that need to get executed now.
        DelayedOperation readyOperation = null;
        // A result queued with a negative delay is already due, so it can run again in this same
        // pass.
        while ((readyOperation = findReadyOperation()) != null) {
            //Execute the delayed operation and get it's result
            String name = readyOperation.getClassName();
            AbstractState result = readyOperation.process();
            if (result != null) {
                int delay = (int) result.getDelay();

                //The result operation will be executed when the delay completes.
                name = readyOperation.getClassName();
                addDelayedOperation(result);
            }
        }

        if ( queue.isEmpty() ) {
            return null;
        } else {
            return this;
        }
    }

    private DelayedOperation findReadyOperation() {
        //Get the first item in the list if there is one.
        if (queue.size() > 0) {
            GregorianCalendar now = new GregorianCalendar();
            DelayedOperation op = (DelayedOperation)queue.get(0);
            // Strictly earlier: an operation due exactly now waits for a later pass.
            if (op.getExecuteTime() < now.getTimeInMillis()) {
                //The first call has an execution time in the past, remove it and return it.
                queue.remove(op);
                return op;
            }
        }
        return null;
    }

    private void dumpQueue() {
        for (int i=0; i<queue.size(); i++) {
            DelayedOperation op = (DelayedOperation)queue.get(i);
            Logger.report(i + ": " + op.getExecuteTime() + "  " + op.getClassName());
        }
    }


    /**
     * An exception from any queued operation returns null. That ends the machine and abandons all
     * remaining entries.
     */
    public AbstractState processInterrupt(Exception e) {
        return null;
    }

    /**
     * Fixed at construction to the current time plus delayMillis.
     */
    public static class Delay extends GregorianCalendar {
        public Delay(int delayMillis) {
            //Initialize the time to the current time
            super();
            //modify the time by the requested amount.
            add(MILLISECOND, delayMillis);
        }

        public Delay() {
            //If no delay is requested from our client, delay, by default at 1 second.
            this(1000);
        }
    }

    public static class DelayedOperation {
        Delay executeTime;
        AbstractState operation;
        
        
        /**
         * The execute time is taken when this object is created, not when it is inserted.
         */
        public DelayedOperation(int delayMillis, AbstractState op) {
            //Set the time we will be called back.
            executeTime = new Delay(delayMillis);
            operation = op;
        }


        public long getExecuteTime() {
            return executeTime.getTimeInMillis();
        }

        public String getClassName() {
            return operation.getClass().getName();
        }

        public AbstractState process() throws Exception {
            //Execute the operation and return it's result.
            return operation.process();
        }
    }
}
