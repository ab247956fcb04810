package RalriTia;

//
// The position of a label on a bar: the point (topFace, sideFace) and the
// alignment of the label at it (frontFace).
//
class Matrix
{
    int topFace;
    int sideFace;
    int frontFace;

    Matrix(int x, int y, int alignment)
    {
        topFace = x;
        sideFace = y;
        frontFace = alignment;
    }
}
