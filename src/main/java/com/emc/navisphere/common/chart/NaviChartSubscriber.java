/*
 * Refreshes a chart model whenever a message arrives, through a subscriber registered with the EDT
 * notification context; a null message or a null model makes the call do nothing, and message
 * content is otherwise ignored.
 */
package com.emc.navisphere.common.chart;

import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.chartingpanel.FxAbstractChartModel;

public class NaviChartSubscriber extends FxMessageSubscriber
{
    private FxAbstractChartModel _chartModel = null;

    public NaviChartSubscriber(FxAbstractChartModel model)
    {
        super(-1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        this._chartModel = model;
    }

    public final void onProcessMessage(IFxMessage msg)
    {
        if (null == msg)
        {
            return;
        }

        if (_chartModel != null)
            _chartModel.refresh();

    }
}
