package RalriTia;

//
// A tick of an axis: its label text, flags, and the label drawn for it.
// Flags: 1 minor tick, 2 no tick line, 4 no label, 8 the label may be
// dropped when it overlaps the previous one.
//
class bg
{
    private String text;
    private int flags;
    private m label = null;

    bg(String text, int flags)
    {
        this.text = text;
        this.flags = flags;
    }

    String b()
    {
        return text;
    }

    boolean b(int flag)
    {
        return (flags & flag) != 0;
    }

    void b(m label)
    {
        this.label = label;
    }

    m e()
    {
        return label;
    }
}
