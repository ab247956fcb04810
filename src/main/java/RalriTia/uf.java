package RalriTia;

//
// A run of text in a rich text block.
//
class uf extends WrappedText
{
    uf(DrawArea area, tf cursor, boolean wrap, boolean justify)
    {
        super(area, cursor, false, !wrap);
    }
}
