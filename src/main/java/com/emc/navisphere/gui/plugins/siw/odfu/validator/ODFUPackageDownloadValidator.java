/*
 * Decides which drive firmware packages from a download catalog should be offered for an array.
 * doValidation checks its inputs and reads the files under the catalog's disk firmware node. It
 * keeps the files that have an image whose TLA matches a disk TLA reported by the service. It then
 * drops the files whose package name is already installed at the same or a newer revision. Each
 * outcome stores a ValidationData with a localized message in the inherited data field, and only
 * the final success sets its second flag to true. Callers read the chosen files with
 * getSelectedFilesToDownload after doValidation has run.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.validator;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.ui.ValidationData;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogException;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogNode;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ICatalog;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Filter the catalog download list to get list of applicable UPFs for the disk TLAs.
 * A packager is applicable only if it contains at least disk TLA on array.
 * 
 *
 */
public class ODFUPackageDownloadValidator extends AbstractSubjectValidator {
	
	/**
	 * Catalog file names are split on this separator into package name, revision and at least one
	 * further part.
	 */
	private static final String REV_SEPERATOR = "-";
	
	private JEV_Subsystem _jevSubSystem = null;
	
	private AbstractService _odfuService = null;
	
	private ICatalog _odfuCatalog = null;
	
	private JNfxResourceManager _rscMgr =  null;
	
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(ODFUPackageDownloadValidator.class);
	
	/**
	 * Stays null until doValidation reaches either the success branch or the branch where the
	 * array reports no installed packages.
	 */
	private List<CatalogFile> _selectedUpFiles = null;
	
	public ODFUPackageDownloadValidator(JEV_Subsystem jevSubSystem, AbstractService service, ICatalog catalog){
		
		_jevSubSystem = jevSubSystem;
		_odfuService = service;
		_odfuCatalog = catalog;
		// The resource bundle name selects where every message key used in doValidation is looked
		// up.
		_rscMgr = new JNfxResourceManager("ODFUWizard");
	}
	
	

	/* 
	 * If there are applicable UPF files that are newer than those on the array,
	 * keep them as the files to download.
	 */
	@Override
	protected boolean doValidation() {
		
		// The template is built once up front, and each error branch below fills its single
		// argument with a more specific resource string.
		MessageFormat message = new MessageFormat(_rscMgr.getString("INSTALL_FROM_POWERLINK_EXCEPTION_DESCRIPTION"));
		
		// The three input checks run before any catalog or array access, so later steps can use
		// the fields without null checks.
		if(_jevSubSystem == null){
			_logger.error("Empty EV_SubSystem is passed in. " + 
						  "ODFUPackageDownloadValidator terminated.");
			
			String msg = message.format(new String[]{_rscMgr.getString
									    ("INSTALL_FROM_SYSTEM_INTERNAL_ERROR_DESCRIPTION")});
			data = new ValidationData(false, false, msg);
			return false;			
		}
		
		if(_odfuService == null){
			_logger.error("Empty ODFU service is passed in. " + 
						  "ODFUPackageDownloadValidator terminated.");
			
			String msg = message.format(new String[]{_rscMgr.getString
									    ("INSTALL_FROM_SYSTEM_INTERNAL_ERROR_DESCRIPTION")});
			data = new ValidationData(false, false, msg);				
			return false;			
		}
		
		if(_odfuCatalog == null){
			_logger.error("Could not load Catalog");

			String msg = message.format(new String[]{_rscMgr.getString
												   ("INSTALL_FROM_POWERLINK_EXCEPTION_NO_CATLOG")});
			data = new ValidationData(false, false, msg);		
			
			return false;
		}
	
		// Null here means the catalog node could not be read, and an empty list means no
		// CatalogFile children; both give the same error.
		List<CatalogFile> upFileInCatalog = _getFirmwarePackagesFromCatalog(_odfuCatalog);
		
		if(upFileInCatalog == null || upFileInCatalog.isEmpty()){
			_logger.error("Could not get drive firmware package information from Catalog");
			String msg = message.format(new String[]{_rscMgr.getString
									   ("INSTALL_FROM_POWERLINK_EXCEPTION_NO_UPF_MATA_DATA")});			
			data = new ValidationData(false, false, msg);
			return false;
		}
		
		// A null result means the disk query threw, and an empty array means every disk reported a
		// blank TLA.
		String[] tals = _getDiskTLANumbers();
		
		if(tals == null || tals.length == 0){
			_logger.error("Could not get TAL from disks on array");
			String msg = message.format(new String[]{_rscMgr.getString
					   							    ("INSTALL_FROM_POWERLINK_EXCEPTION_NO_ARRAY_DISK_INFORMATION")});
			data = new ValidationData(false, false, msg);
			return false;
		}
		
		List<CatalogFile> tlaApplicablePkgList = _getApplicablePackages(upFileInCatalog, tals);
		
		// Having no matching package is not an error, so the method returns true but leaves
		// download disabled.
		if(tlaApplicablePkgList.isEmpty() ){
			_logger.debug("No upf is applicable to current array");
			data = new ValidationData(false, false, 
									  _rscMgr.getString("INSTALL_FROM_POWERLINK_DISABLE_DESCRIPTION"));	
			return true;
		}
		
		// Installed-package information is fetched only after TLA matching, so the array is not
		// queried when nothing could apply.
		JEV_NDUSoftwarePackage[] jevndusps = _getInstalledkgs(_jevSubSystem);
		
		if(jevndusps == null || jevndusps.length == 0){
			_logger.debug("Could not get NDU package infromation from array");
			data = new ValidationData(false, false, 
					  _rscMgr.getString("INSTALL_FROM_POWERLINK_EXCEPTION_NO_PKG_INFO_INFORMATION"));				
			// Without installed revisions nothing can be filtered out, so every TLA-matched file
			// is kept as the selection even though validation fails.
			_selectedUpFiles = tlaApplicablePkgList;
			return false;
		}
		
		// Example: if catalog file PKG-0600-x matches a disk and the array has PKG at 0600, the
		// file is dropped here.
		List<CatalogFile> list = _removeUnInstallablePackages(tlaApplicablePkgList, jevndusps);
		
		if(list.isEmpty()){
			_logger.debug("There are applicable packages, but not newer than that on array");		
			data = new ValidationData(false, false, 
					  _rscMgr.getString("INSTALL_FROM_POWERLINK_DISABLE_DESCRIPTION"));		
			return true;
		}
		
		_selectedUpFiles = list;
		data = new ValidationData(false, true, 
								  _rscMgr.getString("INSTALL_FROM_POWERLINK_ENBALE_DESCRIPTION"));
		return true;
	}

	public List<CatalogFile> getSelectedFilesToDownload() {
		return _selectedUpFiles;
	}

	/*
	 * Collects the catalog files found directly under the disk firmware
	 * download node.
	 */
	private List<CatalogFile> _getFirmwarePackagesFromCatalog(ICatalog odfuCatalog) {
		
		CatalogNode result = null;
		try{		
			// Both a catalog exception and any other exception are only logged, leaving result
			// null so the check below reports failure.
			result = odfuCatalog.getDiskFirmwareDownloadList();
		}
		catch(CatalogException e){
			_logger.error("Exception occured while firmware package information from Catalog:" + 
						  e.getMessage());
		}
		catch(Exception e){
			_logger.error("Exception occured while firmware package information from Catalog:" + 
				      e.getMessage());
		}
		
		if(result == null){
			_logger.error("Failed to get firmware package information from Catalog");
			return null;
		}
			
		List<CatalogFile> upfFileList = new ArrayList<CatalogFile>();
		// Only direct children are examined; a child whose user object is not a CatalogFile, such
		// as a folder node, is skipped.
		for(int i = 0, nodeCount = result.getChildCount(); i < nodeCount; i++){
			CatalogNode node = (CatalogNode)result.getChildAt(i);
			Object obj = node.getUserObject();
			if(obj instanceof CatalogFile){

				upfFileList.add(((CatalogFile)obj));
			}
		}
		
		return upfFileList;
	}

	private String[] _getDiskTLANumbers() {
		// A set removes duplicates, so ten disks of the same type contribute one TLA.
		Set<String> TALs =  new HashSet<String>();
		try {
			// Any exception from the service or from a disk aborts the whole lookup with null
			// rather than returning a partial list.
			for(DiskInfo diskInfo : _odfuService.getDFUDisks().getAllDisks()){
				TALs.add(diskInfo.getTLA());
			}
		}  
		catch (Exception e) {
			_logger.error("Exception while getting disk TLA:" + e.getMessage());		
			return null;
		}
		
		// Disks reporting a blank TLA are discarded so they cannot match a catalog image.
		TALs.remove("");		
		String[] tals = TALs.toArray(new String[]{});
		return tals;
	}

	/*
	 * One file in the catalog may contain more than one image file. A file is
	 * applicable if any of its images has a TLA found on the array.
	 */
	private List<CatalogFile> _getApplicablePackages(List<CatalogFile> upfFileList, String[] tals) {
		
		List<CatalogFile> list = new ArrayList<CatalogFile>();
		for(CatalogFile catalogFile : upfFileList){
			List<CatalogFile.FirmwareRevInfo> tlaList = catalogFile.getFirmwareRevInfos();
			
			// A file with no revision info cannot be matched and is skipped instead of failing the
			// whole list.
			if(tlaList == null){
				String name = catalogFile.getName() == null ? "no named package" : 
									catalogFile.getName();
				_logger.warning("Invalid TLA number for " + name + ". Ignored it..");
				continue;
			}
			
			for(CatalogFile.FirmwareRevInfo revInfo : tlaList){
				if(_tlaNumberMatchesPattern(revInfo.getTLA(), tals)){
					list.add(catalogFile);
					// The break stops at the first matching image, so a file with several matching
					// images is added only once.
					break;
				}
			}
		}
		return list;
	}

	private List<CatalogFile> _removeUnInstallablePackages(List<CatalogFile> tlaApplicablePkgList,
			 											   JEV_NDUSoftwarePackage[] jevndusps) {
		List<CatalogFile> list = new ArrayList<CatalogFile>();
		for(CatalogFile catalogFile : tlaApplicablePkgList){
		
			String name = catalogFile.getName();
			
			if(name == null){
				_logger.error("Empty filename read from Catalog. Ignoring it.");
				continue;
			}
			
			// Example: PKG-0600-x splits into PKG, 0600 and x; a name with fewer than three parts
			// is rejected below.
			String[] nameAndRev = name.split(REV_SEPERATOR);
		
			if(nameAndRev == null || nameAndRev.length < 3){
				_logger.error("Incorrect syntatx in filename" + name + ". Ignoring it.");
				continue;
			}
			
			String pkgName = nameAndRev[0];
			String pkgRevision = nameAndRev[1];

			if(pkgName == null || pkgName.isEmpty() ||
			   pkgRevision == null || pkgRevision.isEmpty()){

				_logger.warning("Empty pkgName or revision is parsed from Catalog. Ignoring it.");
				continue;
			}

			// The flag becomes true when an installed package with the same name has the same or a
			// newer revision, which excludes the catalog file.
			boolean flag = false;
			for(JEV_NDUSoftwarePackage jevndusp : jevndusps){

				String currentPkgName = null;
				try{
					currentPkgName = jevndusp.Name();
				}
				catch(Exception e){
					_logger.error("Failed to package name from arary: " + e.getMessage());
					// If one installed package cannot report its name, the search moves on to the
					// next installed package.
					continue;
				}

				// Names are compared ignoring case, so pkg and PKG count as the same package.
				if(pkgName.equalsIgnoreCase(currentPkgName)){
					
					String currentPkgRevision = null;
					try {
						currentPkgRevision = jevndusp.Revision();
					} catch (Exception e) {
						_logger.error("Failed to package revision from arary: " + e.getMessage());
						// A failed revision read also just skips this installed package, and the
						// catalog file stays a candidate unless another entry excludes it.
						continue;
					}
					
					if(currentPkgRevision == null){
						// A null revision excludes nothing, so the search continues with the
						// remaining installed packages.
						_logger.error("Null value is got for package revision");
					}
					else if(!currentPkgRevision.equals(pkgRevision)){
						// Equal revision strings are handled by the else branch without calling
						// the comparison.
						int retval =  SIWUtility.compareReleases(currentPkgRevision, pkgRevision, true);
						//3: the revision on the array is newer than the catalog's
						if(retval == 3){
							flag = true;
							break;
						}
					}
					else{
						flag = true;
						break;
					}
				}
			}

			// A catalog file whose package name is absent from the array is also kept, because the
			// flag is never set for it.
			if(!flag){
				list.add(catalogFile);				
			}
		}
		return list;
	}

	private boolean _tlaNumberMatchesPattern(String upfTalNumber,
			String[] arrayTalNumbers) {

		// A null image TLA never matches, and a null entry in the array list never matches either,
		// because equalsIgnoreCase returns false for null.
		if(upfTalNumber != null){
			
			for(String arrayTalNumber : arrayTalNumbers){
				if(upfTalNumber.equalsIgnoreCase(arrayTalNumber)){
					return true;	
				}
			}
		}
		return false;
	}
	
	private static JEV_NDUSoftwarePackage[] _getInstalledkgs(JEV_Subsystem jevSubSystem) {
		
		// Null is returned when the subsystem is null, when the feature lookup yields null, or
		// when any call throws.
		JEV_NDUSoftwarePackage[] result = null;
		
		if(jevSubSystem == null)
			return result;
		
		try{
			JEV_NDUFeature ndufeature = (JEV_NDUFeature)jevSubSystem.GetFeatureByID
												(8L);
			
			// Only the Name and Revision properties are requested, which are the two values
			// _removeUnInstallablePackages reads.
			if(ndufeature != null)
				result = ndufeature.EV_HasSoftwarePackage
									(new String[]
							    	{"Name",
									 "Revision"});
		}
		catch(Exception e){
			_logger.error("Failed to get EV_Software from JEV_Subsystem:" + 
						   e.getMessage());
		}
		
		return result;		
	}
}
