package RalriTia;

/**
 * <p>A HotSpotListener that does nothing, to be subclassed.</p>
 */
public class HotSpotAdapter implements HotSpotListener
{
    public void hotSpotEntered(HotSpotEvent e)
    {
    }

    public void hotSpotExited(HotSpotEvent e)
    {
    }

    public void hotSpotClicked(HotSpotEvent e)
    {
    }
}
