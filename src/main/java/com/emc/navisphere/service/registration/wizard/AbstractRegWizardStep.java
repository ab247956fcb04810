package com.emc.navisphere.service.registration.wizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This class is the base class for all the automation enabled registration
 * wizard step UI. It provides methods to request the Registration service and
 * update the step validation
 */

public abstract class AbstractRegWizardStep extends JNfxWizardStep {

    private static final long serialVersionUID = 2991658261574790294L;

    /**
     * One lock guards both flags; getRWLock exposes it so a caller can read finished and success
     * as one consistent pair.
     */
    private ReentrantReadWriteLock _rwl = null;

    private boolean _isRegFinished = false;
    private boolean _isRegSuccess = false;

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

    /**
     * CTOR
     */
    public AbstractRegWizardStep() {
        super();
        _rwl = new ReentrantReadWriteLock();
        // Both flags stay false until the background registration completes.
        _isRegFinished = false;
        _isRegSuccess = false;
    }

    /**
     * Method to start the registration once in the background.
     * Method uses thread services to execute the registration service. 
     * This thread records whether the registration finished and succeeded,
     * then enables and clicks the next button.
     */
    protected void startRegistration() {

        final IFxThreadService threadSvrc = (IFxThreadService) FxServiceFactory
                .getService("ThreadService");
        // Without a thread service, registration never starts, the flags stay false and Next is
        // not enabled from here.
        if (null != threadSvrc) {
            FxCoreNamedRunnable runnable = new FxCoreNamedRunnable(
                    "AbstractRegWizardStep::startRegistration ") {
                public void run() {
                    try {

                        // Retrieve data model to get Registration API call
                        // information
                        RegUtilityWizardData dataModel = (RegUtilityWizardData) getDataModel();

                        // If registration throws, the flags keep their values and Next is neither
                        // enabled nor clicked; the exception is only logged.
                        boolean bSuccess = false;

                        // start registration
                        if (dataModel.getRegistrationAPI()
                                .registerArrayOnline() == true) {
                            bSuccess = true;
                        }

                        // Holding the write lock across both setters makes the pair change at once
                        // for readers; the setters lock the same write lock again, which
                        // ReentrantReadWriteLock allows for the holding thread.
                        _rwl.writeLock().lock();

                        // Set the registration as finished and if we were sucessful
                        setRegFinished(true);
                        setRegSuccess(bSuccess);

                        // release the write lock.
                        _rwl.writeLock().unlock();

                        // now since the registration is complete, enable and
                        // click the next button
                        ButtonNavigator wizNavigator = (ButtonNavigator) dataModel
                                .getWizardNavigator();
                        // Next is enabled and clicked only after the flags are set, so the
                        // following step can read the result.
                        wizNavigator.getNextButton().setEnabled(true);
                        wizNavigator.getNextButton().doClick();

                    } catch (Exception ex) {
                        // exception writing name and the method that threw the exception
                        _logger.exception(ex,this.getClass().getName(), "startRegistration");
                    }
                }
            };

            threadSvrc.execute(runnable);
        }
    }

    /**
     * public Method to return the current ReentrantReadWriteLock
     * @returns the in-process ReentrantReadWriteLock
     */
    public ReentrantReadWriteLock getRWLock() {
        return _rwl;
    }

    /**
     * protected method to set state of the Registration flag
     */
    protected void setRegFinished(boolean finished) {
        // get the write lock
        _rwl.writeLock().lock();
        _isRegFinished = finished;

        // release the write lock
        _rwl.writeLock().unlock();
    }

    /**
     * public method to return the state of the current registration flag
     * uses a read lock to read the flag
     * @returns the state of the current registration
     */
    public boolean isRegFinished() {
        // Readers can share the read lock but wait while the background thread holds the write
        // lock.
        _rwl.readLock().lock();
        boolean result = _isRegFinished;
        _rwl.readLock().unlock();
        return result;
    }

    /**
     * protected method to set whether the registration was a success
     */
    protected void setRegSuccess(boolean success) {
        // get the write lock
        _rwl.writeLock().lock();
        _isRegSuccess = success;
        // release the write lock
        _rwl.writeLock().unlock();
    }

    /**
     * public method that returns the status of the registration
     */
    public boolean isRegSuccess() {
        // acquire the read lock
        _rwl.readLock().lock();
        boolean result = _isRegSuccess;
        // release the read lock
        _rwl.readLock().unlock();
        return result;
    }
}
