package RalriTia;

//
// Base of the items written to a Renderer: contours, labels and texts.
// Each item has an id and an area name.
//
abstract class BaseLabel
{
    private static long nextId = 1;

    private long id = nextId++;

    long getLength()
    {
        return id;
    }

    String getArea()
    {
        return "a" + id;
    }

    //
    // Write a text with two attributes
    //
    void drawWithAttributes(Renderer r, DrawParams p, long id, String text, String key1, String key2)
    {
        r.render(p, id, 0, new DrawParams().append(text).append(' ').append(key1).append(' ').append(key2)
            .toString(), 0);
    }

    void drawLabel(Renderer r, DrawParams p, long id, String text, String key1, String key2)
    {
        drawWithAttributes(r, p, id, text, key1, key2);
    }

    void renderLabel(Renderer r, DrawParams p, long id, String text, String key1, String key2)
    {
        drawWithAttributes(r, p, id, text, key1, key2);
    }
}
