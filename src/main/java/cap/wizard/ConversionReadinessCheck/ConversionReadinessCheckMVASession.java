package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.CapAsyncMirror;
import com.emc.clariion.capdata.CapAsyncMirrorImage;

import java.util.Iterator;

/**
 *@class 	ConversionReadinessCheckMVASession
 *@brief 	Placeholder class to represent MirrorView Async Session Data
 **/
public class ConversionReadinessCheckMVASession
{
	private CapAsyncMirror _mvaSession; //!< MirrorViewAsyncSession data from the CAP
	private String _condition = null; //!< Condition of the session
	private CapAsyncMirrorImage _secondaryImage; //!< Secondary mirror image
	private CapAsyncMirrorImage _primaryImage; //!< Primary mirror image
	private String _updateType; //!< Update Type
	private String _updatePeriod; //!< Update period


	/**
	 * @param MirrorViewAsyncSession data
     */
	public ConversionReadinessCheckMVASession(CapAsyncMirror mva)
	{
		 // The session has to be set before populateData runs, because populateData reads
		 // _mvaSession. A null session throws a NullPointerException there.
		 this.setMVASession(mva);
		 populateData();
	}

	/**
	 * Splits the session images into primary and secondary; the update type is taken from the secondary image.
	 */
	public void populateData() {
		Iterator itImages = _mvaSession.getImages().iterator();
		while(itImages.hasNext()){

			CapAsyncMirrorImage mva_image = (CapAsyncMirrorImage)itImages.next();
			// An image is primary only when getIsPrimary equals "YES", ignoring case. Any other
			// value makes it secondary.
			if (mva_image.getIsPrimary().equalsIgnoreCase("YES")) {
				_primaryImage = mva_image;
			} else {
				// If there are several secondary images, the last one iterated is kept, and so is
				// its update type.
				_secondaryImage = mva_image;
				// The update type comes only from a secondary image, so it stays null when the
				// session has only a primary. _updatePeriod is set only through its setter.
				this.setUpdateType(_secondaryImage.getUpdateType());
			}					
		}
	}

	
	/**
	 * @param cap mirrorview data
     */
	public void setMVASession(CapAsyncMirror mva)
	{
		_mvaSession = mva;
	}

	/**
	 * @return replication MVA data
	 */
	public CapAsyncMirror getMVASession()
	{
		return _mvaSession;
    }

	/**
	 * @param condition
     */
	public void setCondition(String cond) 
	{
		_condition = cond;
	}

	/**
	 * @return condition
	 */
	public String getCondition() 
	{
		return _condition;
    }

	/**
	 * @param secondary mirror image
	 */
	public void setSecondaryImage(CapAsyncMirrorImage smva)
	{
		_secondaryImage = smva;
	}

	/**
	 * @return secondary mirror image
	 */
	public CapAsyncMirrorImage getSecondaryImage()
	{
		return _secondaryImage;
	}

	/**
	 * @param primary mirror image
	 */
	public void setPrimaryImage(CapAsyncMirrorImage pmva)
	{
		_primaryImage = pmva;
	}

	/**
	 * @return primary mirror image
	 */
	public CapAsyncMirrorImage getPrimaryImage()
	{
		return _primaryImage;
	}

	/**
	 * @param type of Async replication
	 */
	public void setUpdateType(String type)
	{
		_updateType = type;
	}

	/**
	 * @return type of Async replication
	 */
	public String getUpdateType() {
		 return _updateType;
	}


	/**
	 * @param update period
	 */
	public void setUpdatePeriod(String period)
	{
		_updatePeriod = period;
	}

	/**
	 * @return update period
	 */
	public String getUpdatePeriod() {
		 return _updatePeriod;
	}

}
