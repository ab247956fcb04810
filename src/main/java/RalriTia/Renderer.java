/*
 * Every call appends one string to a single list, in call order. drawPath, drawText, prepareLabel
 * and renderLabel all forward to the five-argument render. getDirectives hands back that same list
 * object, so later calls keep changing what a caller holds.
 */
package RalriTia;

import java.util.Vector;

//
// Collects drawing directives: paths, texts and labels, each with an id,
// a style number and attributes.
//
class Renderer
{
    private Vector directives = new Vector();

    void addPath(String path)
    {
        directives.add(path);
    }

    void render(DrawParams p)
    {
        directives.add(p.toString());
    }

    void render(DrawParams p, long id, int style, String text, int flags)
    {
        // The fields go in the order params, id, style, text, flags, separated by single spaces.
        directives.add(new DrawParams().append(p.toString()).append(' ').append(id, 0).append(' ')
            .append(style, 0).append(' ').append(text).append(' ').append(flags, 0).toString());
    }

    void drawPath(DrawParams p, long id, int style, String text, int flags)
    {
        render(p, id, style, text, flags);
    }

    void drawText(DrawParams p, long id, int color, String text, int flags)
    {
        render(p, id, color, text, flags);
    }

    void prepareLabel(DrawParams p, long id, int style, String text, int flags)
    {
        render(p, id, style, text, flags);
    }

    void renderLabel(DrawParams p, long id, int style, String text, int flags)
    {
        render(p, id, style, text, flags);
    }

    Vector getDirectives()
    {
        return directives;
    }
}
