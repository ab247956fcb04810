/*
 * Builds the download step's status messages. Each static method wraps one code from this
 * package's MessageNumberConstants in a new MessageInstanceImpl and returns it as
 * MessageInstanceInterface. No method here takes arguments or attaches a parameter list. Every
 * call creates a fresh object, so a caller can keep or change a result without affecting later
 * calls.
 */
package com.emc.nas.ccmd.cut.status.download;

import com.emc.nas.ccmd.common.MessageInstanceImpl;
import com.emc.nas.ccmd.common.MessageInstanceInterface;

/**
 * The class is abstract and has only static members, so it needs no instance and keeps no state,
 * and its methods can be called in any order. Implementing MessageNumberConstants puts this
 * package's codes in scope without qualification.
 */
public abstract class MessageFactory implements MessageNumberConstants {

    /**
     * Every method in this class has the same shape: construct with a code, then return without
     * setting parameters. To add a message, declare its constant in MessageNumberConstants first
     * and then copy this shape.
     */
    public static MessageInstanceInterface
    makeErrorUnknownDownloadProcess() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UNKNOWN_DOWNLOAD_PROCESS);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorDynamicCatalogNotFound() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_DYNAMIC_CATALOG_NOT_FOUND);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorStaticCatalogNotFound() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_STATIC_CATALOG_NOT_FOUND);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorGetUpgradePackageInfoFailure() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_GET_UPGRADE_PACKAGE_INFO_FAILURE);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorEmptyCatalog() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_EMPTY_CATALOG);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorInvalidCatalogFile() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_INVALID_CATALOG_FILE);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorGetCelerraConfigFailure() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_GET_CELERRA_CONFIG_FAILURE);
        return retval;
    }

    /**
     * The name resolves to this package's value, 15569387528, not to the upgrade package's
     * constant of the same name, 15569518613. Moving this method to a class that implements the
     * other interface would quietly change the code it emits.
     */
    public static MessageInstanceInterface
    makeErrorNoCelerraRepository() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_NO_CELERRA_REPOSITORY);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorGetCompatibilityMatrixFailure() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_GET_COMPATIBILITY_MATRIX_FAILURE);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorInternalError() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_INTERNAL_ERROR);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorExtractionIOIssues() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_EXTRACTION_IOISSUES);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorInvalidUpgradePackage() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_INVALID_UPGRADE_PACKAGE);
        return retval;
    }

    /**
     * Resolves to 15569387535, not to the upgrade package's ERROR_UPGRADE_VERSION_LOCKED_IN_USE,
     * 15569518617.
     */
    public static MessageInstanceInterface
    makeErrorUpgradeVersionLockedInUse() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_UPGRADE_VERSION_LOCKED_IN_USE);
        return retval;
    }

    public static MessageInstanceInterface
    makeErrorNoRouteToHost() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(ERROR_NO_ROUTE_TO_HOST);
        return retval;
    }

    /**
     * Warnings and the info message go through the same constructor as the errors. Nothing in
     * these methods marks the result's kind except the number passed in.
     */
    public static MessageInstanceInterface
    makeWarningDirectoryAccessDenied() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(WARNING_DIRECTORY_ACCESS_DENIED);
        return retval;
    }

    public static MessageInstanceInterface
    makeWarningOutOfSpace() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(WARNING_OUT_OF_SPACE);
        return retval;
    }

    /**
     * No parameter list is attached, so the message carries no file count or file names.
     */
    public static MessageInstanceInterface
    makeInfoOutDatedFilesInUpgFolder() {
        MessageInstanceImpl retval = 
            new MessageInstanceImpl(INFO_OUT_DATED_FILES_IN_UPG_FOLDER);
        return retval;
    }

}
