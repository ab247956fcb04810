package RalriTia;

import java.util.EventListener;

/**
 * <p>Receives the mouse events on the hot spots of a ChartViewer.</p>
 */
public interface HotSpotListener extends EventListener
{
    void hotSpotEntered(HotSpotEvent e);

    void hotSpotExited(HotSpotEvent e);

    void hotSpotClicked(HotSpotEvent e);
}
