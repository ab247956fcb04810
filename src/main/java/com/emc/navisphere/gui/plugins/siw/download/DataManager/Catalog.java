package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxLog;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;

/**
 * The Catalog class takes an xml object and spews out filtered downloadlist
 *
 * @see     DataManager.Category
 * @see     DataManager.CatalogDataModel
 * @see     DataManager.CatalogException
 * @see     DataManager.CatalogFile
 * @see     DataManager.CatalogNode
 * @see     DataManager.SwRelease
 */
public class Catalog implements ICatalog {

    /**********
     * PRIVATE DATA MEMBERS
     * 
     */
    private boolean 		_freshParse = true;
    private boolean 		_includeToolsCategory = true;

    private int 		_debugLevel = 0;			// debug level

    private Document 		_doc = null;			// xml document

    private JNfxResourceManager _rscMgr = null;

    private CatalogDataModel 	_dataModel = null;		// catalog datamodel


    /**
     * Catalog constructor.
     * 
     * @param xmlDoc      xml document
     * @param debugLevel  debug level
     */
    public Catalog(Document xmlDoc, int debugLevel) throws Exception 
    {
	_debugLevel = debugLevel;

	// A null document fails with code 1 before the resource manager or data model is built.
	if (xmlDoc == null) 
	{
            JNfxLog.ERROR("Failed to get XML document", "Catalog.Catalog()");
	    throw new CatalogException("Failed to get XML document", 1);
        }
	_doc = xmlDoc;

    	// initializing the resource file.
	// This is one of the first things we do.  If things 
	// go wrong early, we can handle them just like the rest
        _rscMgr = new JNfxResourceManager(CatalogConstants.RESOURCE_FILE);


	// Unlike other objects in the model which are created dynamically, the
	// catalog datamodel object requires the xml document object to lay out a 
	// fixed datastructure that can be used with minimal processing to derive 
	// the target download list
	// 
        _dataModel = new CatalogDataModel(_doc);

	// The version must match SUPPORTED_SCHEMA_VERSION exactly, so "2.00.01" is rejected like an
	// older one. The caller gets the data model's message with code 8; the formatted local text
	// only goes to the log.
	String CatalogVersion = _dataModel.getCatalogSchemaVersionID();
        if (CatalogVersion.compareTo(CatalogConstants.SUPPORTED_SCHEMA_VERSION) != 0) 
	{
            String descString = _rscMgr.getString("XML_PARSER_UNEXPECTED_VERSION_FORMAT");
            String detailTxt = (new MessageFormat(descString)).format(
		new Object[]{CatalogVersion, CatalogConstants.SUPPORTED_SCHEMA_VERSION });
            JNfxLog.ERROR(detailTxt, "Catalog.Catalog()");
            throw new CatalogException(_dataModel.getCatalogSchemaDynamicMessage(), 
				       8);
        }

    }

    /**
     * getDownloadList - This API is called to build the list for 
     * 			    the "Auto Download" dialog box.
     *    
     * @param (Filter) Collection of properties used in the filter
     *
     * @return CatalogNode Tree node containing downloadable contents  
     *
     */
    public CatalogNode getDownloadList(Filter filter) throws CatalogException {

	// Both flags are reset on every build, so the host check in _checkIncludeToolsCategory runs
	// again, on the first file of this list.
	_freshParse = true;
	_includeToolsCategory = true;

        CatalogNode newRoot = new CatalogNode();
        try 
	{
            _retrieveDownloadCatalog(newRoot, filter);

        } catch (CatalogException e) 
	{
            JNfxLog.ERROR("Can't get download list", "Catalog.getDownloadList()");
            // Partly built children are dropped before rethrowing, so a failed build never leaves
            // a half-filled tree behind.
            newRoot.removeAllChildren();
            throw e;
        }
        return newRoot;
    }


    /**
     * getHotFixDownloadList - This API is called to build the list for 
     * 			    the "Hot Fixes" dialog box.
     *    
     * @param (Filter) Collection of properties used in the filter
     *
     * @return CatalogNode Tree node containing downloadable contents  
     *
     */
    public CatalogNode getHotFixDownloadList(Filter filter) throws CatalogException 
    {
        CatalogNode newRoot = new CatalogNode();
        try 
	{
            _retrieveHotFixDownloadList(newRoot, filter);

        } catch (CatalogException e) 
	{
            JNfxLog.ERROR("Can't get hot fix download list", "Catalog.getHotFixDownloadList()");
            newRoot.removeAllChildren();
            throw e;
        }
        return newRoot;
    }


    /**
     * The target is the latest general-customer release with files for the filter's model. The
     * minor is held to filter.getMinor() only when the configured version is below
     * CLARALERT_CUTOFF_VERSION (e.g. 18 < 19) or for a within-release update. Returns null when no
     * release qualifies.
     */
    private SwRelease _getLatestSwRelease(Filter filter)
    {
	SwRelease targetSwRelease = null;
	HwModel hwModel = filter.getHwModel();


	// Determine the criteria for selecting the target software revision
	// Usually we use the latest release for the given hw model regardless of whether
	// the latest release falls under the installed minor, but if Claralert is configured
	// with a version less than 19, or the update stays within the release, we must
	// pick the latest release with the same minor
	//
	String filterMinor = null;
	boolean bClaralertConfigured = filter.getClaralertConfigured();
	int claralertVersion = filter.getClaralertVersion();

	boolean lookUpAllReleases = ((bClaralertConfigured == true) && (bClaralertConfigured && (claralertVersion < CatalogConstants.CLARALERT_CUTOFF_VERSION)));
	if (lookUpAllReleases || filter.getWithinReleaseUpdate()) 
	{
	    filterMinor = filter.getMinor();
 	    targetSwRelease = _getSwReleaseForHwModel(hwModel, filterMinor);
	} else {
	    // filterMinor is still null here, so every minor is considered.
	    targetSwRelease = _getSwReleaseForHwModel(hwModel, filterMinor);
	}

	return targetSwRelease;

    }


    /** _buildSoftwareBundlesTree
     *  
     */
    private void _buildSoftwareBundlesTree(CatalogNode outputNode, Filter filter)
		throws CatalogException 
    {

	CatalogNode modelSoftwareBundles = null;

     	// if tools only is selected, we don't automatically select 
     	// release notes (an optional file)
	// We do likewise on software bundles
    	if (filter.isToolsOnly())
	{
	    return;
	}

	// find the software categrory , then go to the target model
	modelSoftwareBundles = _dataModel.getCategoryByName(CatalogConstants.SOFTWARE_BUNDLES_CATEGORY).getCatalogNode();
	if (modelSoftwareBundles == null) 
	{
	    JNfxLog.ERROR("Failed to get software bundles category.", "Catalog._buildSoftwareBundlesTree()");
	    throw new CatalogException("Failed to get software bundles category.", 4);
 	} 
	
	// Find the HwModel node - the child node containing all release nodes for this 
	// target machine
	CatalogNode filteredHwModelNode = modelSoftwareBundles.findCatalogNode(filter.getHwModel().getModel());

	if (filteredHwModelNode == null) 
	{
	    JNfxLog.ERROR("Failed to get hardware model node.", "Catalog._buildSoftwareBundlesTree()");
	    throw new CatalogException("Failed to get hardware model node.", 4);
	} 

	// This may be null. That only fails later, with code 4, if a file is added under the
	// recommended release.
	SwRelease targetSwRelease = _getLatestSwRelease(filter);
  	int sbChildCount = filteredHwModelNode.getChildCount();
 	Filter recursiveFilter = null;
	try 
	{
	    // One clone serves every file. Its minor and build are overwritten before each
	    // _retrieveAssociatedFiles call, so the caller's filter is never changed.
	    recursiveFilter = filter.clone();
	} catch (CloneNotSupportedException e) {
	    JNfxLog.ERROR("Failed to clone filter.", "Catalog._buildSoftwareBundlesTree()");
	    throw new CatalogException("Failed to clone filter.", 4);
	}
 
	for (int i = 0; i < sbChildCount; i++) 
	{
	    CatalogNode minorRelease = (CatalogNode)filteredHwModelNode.getChildAt(i);
	    Object minorNodeObject = minorRelease.getUserObject();
	    String recommendation = CatalogConstants.OPTIONAL_DOWNLOAD;

	    // Use the selected tree minor, but only allow from current minor forward
	    if (minorNodeObject instanceof String) 
	    {
		// Minor user objects must be decimal strings; anything else throws NumberFormatException,
		// not CatalogException. With current minor "3", minor "2" is skipped and "3" and "4" are
		// kept.
		int releaseMinor = Integer.parseInt(((String)minorNodeObject));
		int currentMinor = Integer.parseInt(filter.getMinor());
		if (releaseMinor < currentMinor) 
		{
		    continue; 
		}
		// The minor node is added before it is known to have files. It is removed again after its
		// releases when none of them kept files.
		CatalogNode newMinorNode = outputNode.addChildToNode((String)minorNodeObject);
		int finalChildCount = minorRelease.getChildCount();

		for (int j = 0; j < finalChildCount; j++) 
		{
		    CatalogNode fileNode = (CatalogNode)minorRelease.getChildAt(j);
		    Object swReleaseObject = fileNode.getUserObject();

		    if (swReleaseObject instanceof String) 
		    {
			String swReleaseObjectString = (String)swReleaseObject;
			String description = "";

		    	SwRelease currentSwRelease = null;
			try
		    	{
			    // A release string SwRelease cannot parse becomes CatalogException code 4.
			    currentSwRelease = new SwRelease(swReleaseObjectString);
			} catch (Exception e) {
			    JNfxLog.ERROR("Failed to create SwRelease.", "Catalog._buildSoftwareBundlesTree()");
			    throw new CatalogException("Failed to create SwRelease.", 4);
			}

			// The release whose text equals the target is relabelled as recommended and marked
			// AUTO_DOWNLOAD. The relabelled text is what the node holds, so the removal at 366
			// must use it too.
			if ((targetSwRelease != null) && targetSwRelease.toString().equals(swReleaseObjectString)) 
			{
			    String descString = _rscMgr.getString("XML_PARSER_VERSION_FORMAT");
			    description = (new MessageFormat(descString)).format(
			    	    new Object[]{swReleaseObjectString, 
                            _rscMgr.getString("XML_PARSER_RECOMMENDED")});

		     	    swReleaseObjectString = description;
			    recommendation = CatalogConstants.AUTO_DOWNLOAD;
			}

			CatalogNode softwareRelease = newMinorNode.addChildToNode(swReleaseObjectString);

			// If the filter build is provided, match the build for 
			// the provided minor number
			// If the filter build is '', it means get all but for the specified minor number
			int fcIntValue = Integer.parseInt((String)minorNodeObject) ;
			int fIntValue = Integer.parseInt(filter.getMinor()) ;
			boolean doAddFiles = true;
			// Build filtering applies only at or below the filter minor and only when a build is
			// given. With filter minor 3 and build 100, release build "090" parses to 90 and gets
			// no files; build 120 gets them. Higher minors always get files.
			if ((fcIntValue <= fIntValue) 
			    	&& (!(filter.getBuild().compareTo("") == 0))
				    && (Integer.parseInt(currentSwRelease.getBuild()) < Integer.parseInt(filter.getBuild()))) 
			{
			    doAddFiles  = false;
			}

			// adding the files for each release
			int contentsChildCount = fileNode.getChildCount();
			if (doAddFiles) 
			{
		    	    for (int k = 0; k < contentsChildCount; k++) 
		    	    {
		    		CatalogNode contentsNode = (CatalogNode)fileNode.getChildAt(k);
	    			Object contentsNodeObject = contentsNode.getUserObject();
                            	if (contentsNodeObject instanceof CatalogFile) 
                            	{
                               	    CatalogFile currentCF = (CatalogFile)contentsNodeObject;

                               	    CatalogFile newCF = new CatalogFile(
			       			currentCF.title, 
			       			currentCF.revision, 
			       			currentCF.name, 
			       			currentCF.urlString, 
			       			currentCF.description, 
			       			recommendation, 
			       			currentCF.size, 
			       			currentCF.fileType,
			       			currentCF.getApplicableNode()
			       			);

                                    // A fresh copy carries this release's recommendation, so the
                                    // catalog's own file objects are not modified.
                                    softwareRelease.add(new CatalogNode(newCF));

                                    // Decide from the file's host whether the Tools category is included
                                    _checkIncludeToolsCategory(newCF.urlString);
 
                            	    // For the recommended release, associated files are filtered
                            	    // against the target's minor and build; otherwise against this
                            	    // release's own.
                            	    if(recommendation.compareTo(CatalogConstants.AUTO_DOWNLOAD) == 0)  // Work on latest release
                            	    {
				    	SwRelease targetSoftwareRelease = targetSwRelease;
					// can fail later on if targetSoftwareReleaes is not set
				    	if (targetSoftwareRelease == null)
					{
				    	    throw new CatalogException("Failed to instantiate targetSwRelease.", 4);
					}
                            		recursiveFilter.setMinor(targetSoftwareRelease.getMinor());
                            		recursiveFilter.setBuild(targetSoftwareRelease.getBuild());
                            	    } else {
                            		recursiveFilter.setMinor(currentSwRelease.getMinor());
                            		recursiveFilter.setBuild(currentSwRelease.getBuild());
                            	    }
                            	    _retrieveAssociatedFiles(newCF, softwareRelease, recursiveFilter, recommendation); 
				} // else - nothing to add
		    	    }
			}

			// Check that there are files, otherwise remove the unused trees
			if (softwareRelease.getChildCount() == 0) 
			{
			    // Nodes are removed by display text, which must equal the text used at 300.
			    newMinorNode.removeChildFromNode(swReleaseObjectString);
			}
		    }
		}
		outputNode.removeChildFromNode((String)minorNodeObject);
	    }
	}
    }


    /** _buildCategoriesTree
     * 
     */
    private void _buildCategoriesTree(Category category, Filter filter, CatalogNode outputNode) 
			throws CatalogException 
    {
	CatalogNode filteredCategoryNode = null;
	// Every file in a category tree built here is marked AUTO_DOWNLOAD.
	String recommendation = CatalogConstants.AUTO_DOWNLOAD;

	filteredCategoryNode = category.getCatalogNode();
	if (filteredCategoryNode == null) 
	{
            JNfxLog.ERROR("Unknown categroy", "Catalog._buildAvailableFilesTree()");
	    throw new CatalogException("Unknown categroy", 4);
	}

	int childCount = filteredCategoryNode.getChildCount();
	// Only children are copied; the category's own root node is not added to outputNode.
	for (int i = 0; i < childCount; i++) 
	{
		CatalogNode categoryNode = (CatalogNode) filteredCategoryNode.getChildAt(i);
		_retrieveCategoryFiles(categoryNode, filter, outputNode, recommendation);
	}
    }


    /** _retrieveAssociatedFiles
    *  
    */
    private void _retrieveAssociatedFiles(CatalogFile inputCF, CatalogNode filteredCategoryNode, Filter filter, String recommendation) 
    {
	CatalogNode categoryNode = null;
	Object nodeObject = null;

	// Each non-standalone category other than these three is filtered into a scratch tree. Its
	// files are then flattened under the release node and recorded as associations of inputCF.
	for (Category category : _dataModel.getCategoriesList())
    	{
	    if (category.isStandalone() == false) 
	    {
	    	categoryNode = category.getCatalogNode();
	    	nodeObject = categoryNode.getUserObject();
	    	if (nodeObject instanceof String) 
	    	{
		    String nodeObjectString = (String)nodeObject;
		    if ((nodeObjectString.equals("Software Bundles")) 
		    	|| (nodeObjectString.equals(CatalogConstants.SUPPORTED_PLATFORM_CATEGORY))
		    	|| (nodeObjectString.equals("Tools"))) 
		    {

			continue;
		    }

	    	    CatalogNode associatedFilteredCategoryNode = new CatalogNode();
	    	    _retrieveCategoryFiles(categoryNode, filter, associatedFilteredCategoryNode, recommendation);

	    	    _associateFiles(category, inputCF, filteredCategoryNode, associatedFilteredCategoryNode);
	    	} 
	    } 
    	} 
    }


    /** _retrieveCategoryFiles
     *  
     */
    private void _retrieveCategoryFiles(CatalogNode filteredCategoryNode, Filter filter, CatalogNode outputNode, String recommendation) 
    {

    	Object nodeObject = filteredCategoryNode.getUserObject();

    	// File nodes are copied only when they have no applicable-to data or parseApplicableTo
    	// passes. Non-file nodes are always copied, so group nodes can end up empty.
    	if (nodeObject instanceof CatalogFile) 
    	{
	    CatalogFile currentCF = (CatalogFile)nodeObject;
	    //
	    // If there are no applicable elements or if the applicable element check passes
	    //
	    boolean selectElement = true;
	    if (currentCF.getApplicableNode() != null) 
	    {
		selectElement = _dataModel.parseApplicableTo(currentCF.getApplicableNode(), filter);
	    }

	    if (selectElement == true)
	    {
		CatalogFile newCF = new CatalogFile(
		    currentCF.title,
		    currentCF.revision,
		    currentCF.name,
		    currentCF.urlString,
		    currentCF.description,
		    recommendation,
		    currentCF.size,
		    currentCF.fileType,
		    currentCF.getApplicableNode()  // applicable to XML data
		    );

		// Pick up hidden data as well
		CatalogFile[] publicHiddenFiles = currentCF.getDetailFiles();
		if (publicHiddenFiles != null) 
		{
		    // The copy receives the same detail file objects as the original.
		    for (CatalogFile file : publicHiddenFiles)
		    {
			newCF.addDetailFile(file);
		    }
		}

		CatalogNode newTreeNode = new CatalogNode(newCF);
		outputNode.add(newTreeNode);
	   }

    	} else {
	    CatalogNode newCategoryNode = new CatalogNode(nodeObject);
	    outputNode.add(newCategoryNode);
	    int childCount = filteredCategoryNode.getChildCount();
	    for (int i = 0; i < childCount; i++) 
	    {
		CatalogNode categoryNode = (CatalogNode)filteredCategoryNode.getChildAt(i);
		_retrieveCategoryFiles(categoryNode, filter, newCategoryNode, recommendation);
	    }
    	}
    }


    /** _associateFiles
     *  
     */
    private void _associateFiles(Category category, CatalogFile inputCF, CatalogNode outputNode, CatalogNode filteredNode) 
    {

    	int childCount = filteredNode.getChildCount();
    	for (int i = 0; i < childCount; i++) 
    	{
	    CatalogNode fileNode = (CatalogNode) filteredNode.getChildAt(i);
	    Object fileNodeObject = fileNode.getUserObject();
	    if (fileNodeObject instanceof CatalogFile) 
	    {
	        CatalogFile currentCF = (CatalogFile)fileNodeObject;

		    // If it belongs to the Release Notes category, 
		    // the recommendation is 'Optional'
		    if (category.getCategoryName().equals("Release Notes")) 
		    {
		        // This changes the scratch copy made by _retrieveCategoryFiles, not the catalog's
		        // file. Every Release Notes file becomes OPTIONAL and is passed to
		        // setReleaseNotes.
		        currentCF.recommendation = CatalogConstants.OPTIONAL_DOWNLOAD;
		        inputCF.setReleaseNotes(currentCF);
		    }
	        // Group nodes are not recreated, so nested files land directly under outputNode. The
	        // same object is also used for the association.
	        outputNode.add(new CatalogNode(currentCF));
	        FileAssociation fa = new FileAssociation(currentCF.fileType, currentCF.name);
	        inputCF.addFileAssociation(fa);

	    } else {
		// Non-file nodes are only descended into, which flattens any depth of grouping.
		_associateFiles(category, inputCF, outputNode, fileNode);
	    }
    	}
    }


    /** _checkIncludeToolsCategory
     *  
     */
    private void _checkIncludeToolsCategory(String urlString) 
    {
	PowerlinkServices powerlinkServices = null;
	// Only the first file URL after a reset decides, because the flag is cleared before the check
	// runs.
	if (_freshParse)
	{
	    _freshParse = false;
	    String myHost = null;
	    try
	    {
	    	powerlinkServices = PowerlinkServices.getInstance();
	    	URL url = new URL(urlString);
	    	myHost = url.getHost();
	    } catch (Exception e) {
		// A malformed URL is only logged. myHost can then stay null and is still passed to the
		// host check when the instance was obtained.
		JNfxLog.ERROR("Exception: " + e, "Catalog:checkIncludeToolsCategory");
	    }
 
	    // If the file is hosted on an emc.com host, the Tools category 
	    // is not included
	    if (powerlinkServices != null)
	    {
		if (powerlinkServices.isHostEmcDotCom(myHost)) 
		{
		    // The flag is only ever cleared here; getDownloadList sets it back to true.
		    _includeToolsCategory = false; 			// Do not include Tools
		}
	    }
	}
    }

	///
	/// HwModel APIs
	///
	public HwModel[] getHwModels() 
	{
		Object[] inputListObjects = null;
		// Passing a HwModel[0] makes toArray return a real HwModel[], so the cast at 569 holds.
		// Each call gets a new array; an empty list gives an empty array.
		inputListObjects = _dataModel.getHwModelsList().toArray(new HwModel[0]);

		HwModel[] hwModelList = (HwModel[])inputListObjects;

		return hwModelList;
	}


	/**
	 * Returns null for an unknown model string.
	 */
	public String getReleaseMajorNumber(String model) 
	{
		String majorNumber = null;

		HwModel targetModel = null;
		targetModel = _dataModel.getHwModelMap().get(model);
	
		if (targetModel == null) 
		{
			return majorNumber;
		}

		majorNumber = getReleaseMajorNumber(targetModel);
		return majorNumber;
	}


	public String getReleaseMajorNumber(HwModel targetModel) 
	{
		ArrayList targetSwRevisions = null;
		targetSwRevisions = (ArrayList)_dataModel.getHwModelSwRevisionsMap().get(targetModel);

		if (targetSwRevisions != null) 
		{
			// The major comes from the first listed revision only. An empty list throws
			// IndexOutOfBoundsException rather than returning null.
			SwRelease softwareRelease = (SwRelease)targetSwRevisions.get(0);
			return softwareRelease.getMajor();
		} else {
			return null;
		}
	}

	/**
	 * Returns distinct minors in list order, or null when the model has no revision list.
	 */
	public String[] getReleaseMinorNumbers(HwModel targetModel) 
	{
		String[] minorNumbers = null;
		int i = 0;
		ArrayList targetSwRevisions = null;
		ArrayList<String> minorNumbersArray = new ArrayList<String> ();

		targetSwRevisions = (ArrayList)_dataModel.getHwModelSwRevisionsMap().get(targetModel);
		if (targetSwRevisions != null) 
		{
			for (SwRelease softwareRelease : (ArrayList<SwRelease>)targetSwRevisions)
			{
                		String currentMinor = softwareRelease.getMinor();
				if (!minorNumbersArray.contains(currentMinor))
				{
                    			minorNumbersArray.add(currentMinor);
				}
                		i++;
            		}
	    		minorNumbers = minorNumbersArray.toArray(new String[0]);
        	}
		
		return minorNumbers;
		 
	}

	public String[] getReleaseMinorNumbers(String hwModelNumber) 
	{
		String[] minorNumbers = null;
		HwModel targetModel = null;

		targetModel = _dataModel.getHwModelMap().get(hwModelNumber);
		if (targetModel != null) 
		{
			minorNumbers = getReleaseMinorNumbers(targetModel);
		}

		return minorNumbers;
	}

	/**
	 * Returns distinct distribution types in list order, or null when the model has no revision
	 * list.
	 */
	public String[] getReleaseDistributionTypes(HwModel targetModel) 
	{
		String[] distributionTypes = null;

		ArrayList<String> distributionTypesArray = new ArrayList<String> ();
		ArrayList targetSwRevisions = null;
		targetSwRevisions = (ArrayList)_dataModel.getHwModelSwRevisionsMap().get(targetModel);
		if (targetSwRevisions != null) 
		{
			for (SwRelease softwareRelease : (ArrayList<SwRelease>)targetSwRevisions)
			{
    				String currentDistTypeId = softwareRelease.getDistributionType();
				if (!distributionTypesArray.contains(currentDistTypeId))
				{
    				    distributionTypesArray.add(currentDistTypeId);
				}
			}
			distributionTypes = distributionTypesArray.toArray(new String[0]);
		}
		return distributionTypes;
	}

	public String[] getReleaseDistributionTypes(String hwModelNumber) 
	{
		String[] distributionTypes = null;
    		HwModel targetModel = null;
		targetModel = _dataModel.getHwModelMap().get(hwModelNumber);
		if (targetModel != null) 
		{
			distributionTypes = getReleaseDistributionTypes(targetModel);
		}
		return distributionTypes;
	}


	public String[] getHwModelsAsStringArray() 
	{
		// The array is sized from the same list it is filled from, so it holds the model strings
		// in list order.
		String[] hwModels = new String[_dataModel.getHwModelsList().size()];
		int i = 0;
		Iterator hwModelIterator = _dataModel.getHwModelsList().iterator();
		while (hwModelIterator.hasNext())
		{
			hwModels[i] = ((HwModel)hwModelIterator.next()).getModel();
			i++;
		}
		return hwModels;
	}

	public String getReleaseModelNumber(String targetHwModel) 
	{
	    String modelNumber = null;
    	    HwModel model = null;

	    model = _dataModel.getHwModelMap().get(targetHwModel);
	    if (model != null) 
	    {
		modelNumber = model.getIdentifier();
	    }
	    return modelNumber;
	}


	//
	// For a given minor - find the first general customer release with files
	//
	public SwRelease getEquivalentSwRelease(Filter filter) 
	{
	    // This returns the first qualifying release for the minor in list order, not the latest
	    // build. The filter minor must be non-null once a general-customer release with files is
	    // reached. Returns null when none matches.
	    SwRelease equivalentSwRelease = null;
	    ArrayList targetSwRevisions = null;
	    HwModel hwModelEntry = filter.getHwModel();
	    String targetMinor = filter.getMinor();

	    targetSwRevisions = (ArrayList)_dataModel.getHwModelSwRevisionsMap().get(hwModelEntry);
	    if (targetSwRevisions != null) 
	    {
		for (SwRelease swRel : (ArrayList<SwRelease>)targetSwRevisions)
		{
		    if ((swRel.hasFiles() == true) && 
				(swRel.getDistributionType().equalsIgnoreCase(CatalogConstants.DIST_TYPE_GENERAL_CUSTOMER)))
		    {
			if (targetMinor.compareTo(swRel.getMinor()) == 0)
	    		{
			    equivalentSwRelease = swRel;
			    break;
			}

	            } // end of if (hasFiles)

	        } 					// end of loop
	    } 	
	    return equivalentSwRelease;
	}

	public SwRelease getLatestReleaseSoftware(HwModel targetHwModel) 
	{
	    // A null minor means any minor qualifies.
	    return _getSwReleaseForHwModel(targetHwModel, null);
	}

	public SwRelease getLatestBuildSoftware(HwModel targetHwModel, String targetMinor) 
	{
	    return _getSwReleaseForHwModel(targetHwModel, targetMinor);
	}


	private SwRelease _getSwReleaseForHwModel(HwModel targetHwModel, String targetMinor) 
	{
	    boolean checkMinorNumber = true;
	    ArrayList targetSwRevisions = null;
	    SwRelease swRel = null;
    	    SwRelease latestBuild = null;

	    // A null or blank minor turns off minor matching.
	    if ((targetMinor == null) || (targetMinor.trim().equalsIgnoreCase(""))) 
	    {
		checkMinorNumber = false;
	    }

	    targetSwRevisions = (ArrayList)_dataModel.getHwModelSwRevisionsMap().get(targetHwModel);
	    if (targetSwRevisions == null) 
	    {
		return swRel;
	    }

	    for (SwRelease softwareReleaseEntry: (ArrayList<SwRelease>)targetSwRevisions)
	    {
	        if ((softwareReleaseEntry.hasFiles() == true) && 
			(softwareReleaseEntry.getDistributionType().equalsIgnoreCase(CatalogConstants.DIST_TYPE_GENERAL_CUSTOMER)))
        	{
                    if ((checkMinorNumber == false) || (targetMinor.compareTo(softwareReleaseEntry.getMinor()) == 0))
		    {
		    	swRel = softwareReleaseEntry;
                        if (latestBuild == null) 
		    	{
		            latestBuild = swRel;
                        } else {
		            // The greatest release by SwRelease.compareTo wins; on a tie the earlier entry
		            // is kept.
		            if (swRel.compareTo(latestBuild) > 0) 	// Add only the latest build
		    	    {
		    	        latestBuild = swRel;
			    }
			}

                    }

	        } // end of if (hasFiles)

	    } // end of for (SwRelease softwareReleaseEntry
	    // Null when no general-customer release with files matches.
	    return latestBuild;
	}

	private void _retrieveDownloadCatalog(CatalogNode outputNode, Filter filter) throws CatalogException
	{
	    // Software Bundles is always added as the first child, even when it stays empty.
	    CatalogNode softwareBundlesNode = outputNode.addChildToNode(_getPropertiesCategoryType(CatalogConstants.SOFTWARE_BUNDLES_CATEGORY));
    	    _buildSoftwareBundlesTree(softwareBundlesNode, filter);			// Software Bundle Tree

	    _buildOtherCategoriesTree(outputNode, filter);		// Other Categories
	}


	//
	// _retrieveHotFixDownloadList
	//
	private void _retrieveHotFixDownloadList(CatalogNode outputNode, Filter filter) throws CatalogException
	{
	    // The category returned by name is passed on without a null check.
	    Category category = _dataModel.getCategoryByName(CatalogConstants.HOT_FIXES_CATEGORY);
	    _buildCategoriesTree(category, filter, outputNode);
	}


	//
	// Display name of a category from the resource file, or the category name itself
	//
	private String _getPropertiesCategoryType(String categoryName) 
	{
	    String category = null;
	    // "Supported Platforms" has no display name and returns null.
	    if (categoryName.compareTo(CatalogConstants.SUPPORTED_PLATFORM_CATEGORY) != 0) 
	    {
	    	String propKey = null;
	    	// "Hot Fixes" becomes key "DOWNLOAD_HOT_FIXES". When the resource manager returns the
	    	// key itself, the raw category name is used.
	    	propKey = new String(CatalogConstants.PREFIX + categoryName.replaceAll(" ", "_").toUpperCase());
	    	category = _rscMgr.getString(propKey); 
	    	if (category.compareTo(propKey) == 0) 
	    	{
		    category = categoryName;
	    	}
	    } 
	    return category;
	}

	//
	// Other Categories
	//
	private void _buildOtherCategoriesTree(CatalogNode outputNode, Filter filter) throws CatalogException 
	{
	    // Name of each category is retrieved from the resource file.  
	    // If resource does not exist, use the category name
	    //
	    for (Category categoryObject : _dataModel.getCategoriesList())
    	    {
		String catName = categoryObject.getCategoryName();
		// Only standalone categories other than Software Bundles get a top-level node.
		// Non-standalone ones are attached per release through _retrieveAssociatedFiles.
		if ((categoryObject.isStandalone() == false) || 
		    (catName.equals(CatalogConstants.SOFTWARE_BUNDLES_CATEGORY)))
		{
		    continue;
		}

		String category = _getPropertiesCategoryType(categoryObject.getCategoryName());
	    	CatalogNode categoryNode = outputNode.addChildToNode(category);
	    	_buildCategoriesTree(categoryObject, filter, categoryNode);
		if (categoryNode.getChildCount() == 0) 
		{
		    // Empty categories are removed by the same display text they were added with.
		    outputNode.removeChildFromNode(category);
		}
	    }
	}

	//
	//
	public CatalogNode getDiskFirmwareDownloadList() throws CatalogException 
	{
        	CatalogNode filteredCategoryNode = null;
        	CatalogNode newRoot = new CatalogNode();
		// There is no filter here, so no applicable-to check is made and every disk firmware file
		// is AUTO_DOWNLOAD.
		String recommendation = CatalogConstants.AUTO_DOWNLOAD;

		Category category = _dataModel.getCategoryByName(CatalogConstants.DISK_FIRMWARE_CATEGORY);
        	filteredCategoryNode = category.getCatalogNode();
        	if (filteredCategoryNode == null) 
        	{
		    JNfxLog.ERROR("Unknown categroy", "Catalog.getDiskFirmwareDownloadList()");
		    throw new CatalogException("Unknown categroy", 4);
        	}

        	int childCount = filteredCategoryNode.getChildCount();
        	for (int i = 0; i < childCount; i++) 
		{
            	    CatalogNode categoryNode = (CatalogNode)filteredCategoryNode.getChildAt(i);
            	    _retrieveDiskFirmwareFiles(categoryNode, newRoot, recommendation);
        	}
        	return newRoot;
	}


    /** 
     * This API is to check if given model has a general customer release
     * with files in the catalog
     * 
     * @param (HwModel) model
     *
     * @return boolean  True or false
     *
     */
    public boolean isModelSupportedInCatalog(HwModel hwModelEntry) 
    {
	boolean supportedModel = false;
	ArrayList targetSwRevisions = null;

	targetSwRevisions = (ArrayList)_dataModel.getHwModelSwRevisionsMap().get(hwModelEntry);
	if (targetSwRevisions == null) 
	{
	    return supportedModel;
	}

	for (SwRelease softwareReleaseEntry: (ArrayList<SwRelease>)targetSwRevisions)
	{
	    if ((softwareReleaseEntry.hasFiles() == true) && 
		(softwareReleaseEntry.getDistributionType().equalsIgnoreCase(CatalogConstants.DIST_TYPE_GENERAL_CUSTOMER)))
	    {
		supportedModel = true;
		break;
	    } 
	}

	return supportedModel;
    }

	/**
	 * This is the same recursive copy as _retrieveCategoryFiles, except every file is kept.
	 */
	private void _retrieveDiskFirmwareFiles(CatalogNode filteredCategoryNode, CatalogNode outputNode, String recommendation) 
	{
    	    Object nodeObject = filteredCategoryNode.getUserObject();
    	    if (nodeObject instanceof CatalogFile) 
    	    {
                CatalogFile currentCF = (CatalogFile)nodeObject;

	    	CatalogFile newCF = new CatalogFile(
		    currentCF.title, 
		    currentCF.revision, 
		    currentCF.name, 
		    currentCF.urlString, 
		    currentCF.description, 
		    recommendation, 
		    currentCF.size, 
		    currentCF.fileType,
		    currentCF.getApplicableNode()
		    );

		// Pick up hidden data as well
		CatalogFile[] publicHiddenFiles = currentCF.getDetailFiles();
		if (publicHiddenFiles != null) 
		{
		   for (CatalogFile file : publicHiddenFiles)
		   {
		       newCF.addDetailFile(file);
		   }
		}

	        CatalogNode newTreeNode = new CatalogNode(newCF);
                outputNode.add(newTreeNode);

    	    } else {
		CatalogNode newCategoryNode = new CatalogNode(nodeObject);
        	outputNode.add(newCategoryNode);
        	int childCount = filteredCategoryNode.getChildCount();
        	for (int i = 0; i < childCount; i++) 
        	{
        	    CatalogNode categoryNode = (CatalogNode)filteredCategoryNode.getChildAt(i);
        	    _retrieveDiskFirmwareFiles(categoryNode, newCategoryNode, recommendation);
        	} 
    	    }
	}

} //  class
