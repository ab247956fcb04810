package com.emc.navisphere.gui.plugins.siw.download.DataManager;

/**
 * DataManager holds either a Catalog or an ODFUCatalog through this type, so each method here must
 * work for both kinds of catalog.
 */
public interface ICatalog
{
    /**
     * Get array of hardware models included in the catalog
     * @return array of HwModel (model number, id, descriptive name)
     */
    HwModel[] getHwModels();

    /**
     * Get list of hardware model as string array
     * @return a list of hardware model as string array
     */
    String[] getHwModelsAsStringArray();
    
    /**
     * Given a hardware model this method will return the major release name (Rx)
     *
     * @param hwModel hardware model
     * @return name of major release or null if no match found.
     */
    String getReleaseMajorNumber(String hwModel);
    /**
     * Same lookup as the String overload, taking an HwModel object instead of a model string.
     */
    String getReleaseMajorNumber(HwModel hwModel);

    /**
     * Given a hardware model this method will return the array of minor release numbers (r.m)
     *
     * @param hwModel HwModel object
     * @return array of minor releases or null if no match found.
     */
    String[] getReleaseMinorNumbers(String hwModel);
    /**
     * Same lookup as the String overload, taking an HwModel object instead of a model string.
     */
    String[] getReleaseMinorNumbers(HwModel hwModel);

    /**
     * Given a hardware model this method will return the array of distributionType (trial, customer)
     *
     * @param hwModel HwModel object
     * @return array of distributionType as string array
     */
    String[] getReleaseDistributionTypes(String hwModel);
    /**
     * Same lookup as the String overload, taking an HwModel object instead of a model string.
     */
    String[] getReleaseDistributionTypes(HwModel hwModel);
    
    /**
     * Get model number given the release name (RX)
     *
     * @param releaseName name of release (r1)
     * @return model number
     */
    String getReleaseModelNumber(String releaseName);

    /**
     * Given a HW model return the release with the latest software update.
     * 
     * @param hwModel hardware model
     * @return SwRelease
     */
    SwRelease getLatestReleaseSoftware(HwModel hwModel);

    /**
     * Given a HW model and a release return the release with the latest software update.
     * 
     * if release is null this method will return latest minor release for that HW
     * 
     * @param hwModel hardware model
     * @param release release minor name
     * @return SwRelease
     */
    SwRelease getLatestBuildSoftware(HwModel hwModel, String release);

    /**
     * Return the top level download list node (initialized and filtered with <model> and <minor> passed as parameter)
     *
     * @param filter filter the node looking for (filter by model, minor, claralert configured)
     * @return instance of CatalogNode which represent the download list
     */
    CatalogNode getDownloadList(Filter filter) throws CatalogException;

    /**
     * Return the list of hot fix download list available for the filter
     *
     * @param filter filter the node looking for (filter by model, minor, claralert configured)
     * @return instance of CatalogNode
     * 
     * @throws CatalogException
     */
    CatalogNode getHotFixDownloadList(Filter filter) throws CatalogException;

    /**
     * Return the disk firmware download list
     *
     * @return instance of CatalogNode
     * 
     * @throws CatalogException
     */
    CatalogNode getDiskFirmwareDownloadList() throws CatalogException;
}
