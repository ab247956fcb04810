/*
 * Builds the child nodes of the SAN Copy tree, namely the distinct LUs that act as sources or
 * destinations of the system's copy sessions. loadChildren reads the copy descriptors from the
 * subsystem's SAN Copy feature, then sends two batched GetLuByWWN calls to the subsystem. The
 * first batch holds one call per session source, the second one per session destination, and each
 * returned LU is added once. Property names depend on whether the Cimom is at least 6.24.0. With
 * no subsystem or feature, or a feature of neither accepted class, no children are returned.
 */
package com.emc.navisphere.sections.replicas.SANCopy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCDestination;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;

/**
 * Builds the children for the SAN Copy section Storage Tree.
 */
public class SCLUNsNodeBuilder extends DefaultObserverBuilder
{
    INaviInstanceName _instance = null;
    FxResourceBundle  _bundle = null;

    @Override
    public INaviObject[] loadChildren()
    {
        JNaviSC_SCFeature scFea = null;
        JEV_Subsystem ev_subsys = null;
        // The parent node supplies the subsystem; without one, scFea stays null and an empty array
        // is returned.
        INaviObject subsys = getParent().getSubsystem();
        if (subsys != null) {
            ev_subsys = JEV_SubsystemFactory.Create(subsys);
            scFea = ev_subsys.GetSCFeature();
        }

        ArrayList list = new ArrayList();

        // Optimize for batch
        if (scFea != null) {
            // This batch carries the source lookups and is replaced by a new one before the
            // destination lookups.
            BatchMethodRequest methodRequest = new BatchMethodRequest();
            if (scFea.getNaviObject().classIsA("NaviSC_SCFeature") ||
                scFea.getNaviObject().classIsA("EV_DataMigrationFeature")) {

                String sanCopyProps[] = null;

                // Cimom 6.24.0 and later take the lower-camel names; older versions take the
                // capitalised names plus SanCopyType. Either list is what each descriptor is
                // loaded with.
                if (_versionManager.IsCimomAtLeastVersion(ev_subsys.getNaviObject(),
                    "6.24.0")) {
                    sanCopyProps = new String[] {"currentOwner",
                                                 "userName",
                                                 "isIncrementalCopy",
                                                 "srcWWN",
                                                 "srcLUNNum",
                                                 "percentComplete",
                                                 "markTime",
                                                 "isMarked",
                                                 "numDestinations",
                                                 "descriptorID",
                                                 "isUserCreated",
                                                 "sessionStatus",
                                                 "incrementalSrcWWN"};
                } else {

                    sanCopyProps = new String[] {"OwnerSP",
                                                 "DescriptorName",
                                                 "IsIncremental",
                                                 "SourceWWN",
                                                 "SourceLUNNum",
                                                 "PercentComplete",
                                                 "MarkTime",
                                                 "IsMarked",
                                                 "numDestinations",
                                                 "DescriptorID",
                                                 "IsUserCreated",
                                                 "CopySessionStatus",
                                                 "IncrementalSourceWWN",
                                                 "SanCopyType"
                    };
                }

                // One wrapper per copy session, loaded with the chosen property names.
                JNaviSC_SCCopyDescriptor[] copyDesc = scFea.NaviSC_FeatureHasCopyDescriptor(sanCopyProps);

                if (copyDesc != null && copyDesc.length > 0) {
                    for (int i = 0; i < copyDesc.length; i++) {
                        String srcWWN = null;
                        // If reading a WWN throws, the error is logged, srcWWN stays null and a
                        // request is still queued for this descriptor.
                        try {
                            // If src is incremental, get the incremental src WWN;
                            if (copyDesc[i].isIncrementalCopy()) {
                                srcWWN = copyDesc[i].incrementalSrcWWN();
                            } else {
                                srcWWN = copyDesc[i].srcWWN();
                            }
                        } catch (Exception e) {FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "SCLUNsNodeBuilder - loadChildren: ", e);}
                        Param wwn = new Param("luWWN", srcWWN);
                        INaviActualParameter[] params = {wwn};

                        // Each request calls GetLuByWWN on the subsystem's own instance, so the
                        // batch holds one request per descriptor, in descriptor order.
                        methodRequest.addRequest(new MethodRequest(
                                 ev_subsys.getNaviObject().getInstanceName(),
                                 "GetLuByWWN",
                                 params));

                    }

                    // After the send, each request in the batch carries its own response objects.
                    methodRequest.send();
                    IRequest[] ireqArr = methodRequest.getRequests();
                    for (int i = 0; i < ireqArr.length; i++) {
                        INaviObject[] lus = ireqArr[i].getResponseObjects();
                        if ((lus != null) && (lus.length > 0)) {
                            for (int j = 0; j < lus.length; j++) {
                                if (lus[j] != null) {
                                    // The contains check keeps each LU once when several sessions
                                    // share a source, using the navi objects' own equality.
                                    if (!list.contains(lus[j])) {
                                        list.add(lus[j]);
                                    }
                                }
                            }
                        }
                    }

                    // A fresh batch, so sending again does not repeat the source lookups.
                    methodRequest = new BatchMethodRequest();
                    String destWWN = "";
                    for (int i = 0; i < copyDesc.length; i++) {
                        JNaviSC_SCDestination[] arr = null;
                        String destWWNProps[] = null ;
                        // The destination WWN property is destWWN from 6.24.0 on and LUNWWN
                        // before; the version is checked again for each descriptor.
                        if (_versionManager.IsCimomAtLeastVersion(ev_subsys.getNaviObject(), "6.24.0")) {
                            destWWNProps = new String[] {"destWWN"};
                        }
                        else
                        {
                            destWWNProps = new String[] {"LUNWWN"};
                        }
                        // A descriptor can have several destinations; each non-null one with a
                        // non-empty WWN adds one request.
                        arr = copyDesc[i].NaviSC_SCCopyDescriptorHasDestination( destWWNProps );
                        if (arr != null && arr.length > 0) {
                            for( int j = 0; j < arr.length; j++ )
                            {
                                JNaviSC_SCDestination dest = arr[j];
                                if (dest != null) {
                                    try {
                                        destWWN = dest.destWWN();
                                    } catch (Exception e) {FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "SCLUNsNodeBuilder - loadChildren: ", e);}

                                    // An empty WWN queues no lookup; destWWN starts empty, so if
                                    // the first read fails nothing is queued for it.
                                    if (destWWN.length() != 0) {
                                        Param wwn = new Param("luWWN", destWWN);
                                        INaviActualParameter[] params = {wwn};
                                        methodRequest.addRequest(new MethodRequest(
                                                 ev_subsys.getNaviObject().getInstanceName(),
                                                 "GetLuByWWN",
                                                 params));
                                    }
                                }
                            }
                        }
                    }
                    // Destination LUs are appended after all source LUs and skipped if already
                    // present, so an LU that is both a source and a destination appears once.
                    methodRequest.send();
                    ireqArr = methodRequest.getRequests();
                    for (int i = 0; i < ireqArr.length; i++) {
                        INaviObject[] lus = ireqArr[i].getResponseObjects();
                        if ((lus != null) && (lus.length > 0)) {
                            for (int j = 0; j < lus.length; j++) {
                                if (lus[j] != null) {
                                    if (!list.contains(lus[j])) {
                                        list.add(lus[j]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The list order becomes the child order: source LUs first, then destination LUs.
        return (INaviObject[]) list.toArray(new INaviObject[]{});
    }
}
