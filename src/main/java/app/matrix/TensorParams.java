/*
 * Holds one layer's parameters: two offsets read as unsigned bytes, their difference, three
 * multidimensional short arrays and one short vector. The constructor stores the arrays by
 * reference and the getters hand back those same arrays. A change made through a getter therefore
 * changes this object and its hashCode. equals and hashCode cover the same seven values, so equal
 * objects get equal hashes.
 */
package app.matrix;

import org.bouncycastle.pqc.legacy.crypto.rainbow.util.RainbowUtil;

public class TensorParams
{

    private int offsetA;

    private int offsetB;

    private int length;

    private short tensorD[][][];

    private short tensorE[][][];

    private short matrixF[][];

    private short vectorG[];

    public TensorParams(byte offsetA, byte offsetB, short tensorD[][][],
                        short tensorE[][][], short matrixF[][], short vectorG[])
    {
        // Masking reads the byte as unsigned, so the offsets lie in 0..255; for example, byte -56
        // becomes 200.
        this.offsetA = (offsetA) & 0xff;
        this.offsetB = (offsetB) & 0xff;
        // There is no ordering check: offsetB 3 and offsetA 10 give length -7.
        this.length = this.offsetB - this.offsetA;
        this.tensorD = tensorD;
        this.tensorE = tensorE;
        this.matrixF = matrixF;
        this.vectorG = vectorG;
    }

    public short[][][] getTensorD()
    {
        return tensorD;
    }

    public short[][][] getTensorE()
    {
        return tensorE;
    }

    public short[] getVectorG()
    {
        return vectorG;
    }

    public short[][] getMatrixF()
    {
        return matrixF;
    }

    public int getLength()
    {
        return length;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null || (!(o instanceof TensorParams)))
        {
            return false;
        }
        TensorParams otherParams = (TensorParams)o;
        if ((offsetA == otherParams.getOffsetA()) && (offsetB == otherParams.getOffsetB()) && (length == otherParams.getLength())
                && RainbowUtil.equals(tensorD, otherParams.getTensorD()) && RainbowUtil.equals(tensorE, otherParams.getTensorE())
                && RainbowUtil.equals(matrixF, otherParams.getMatrixF()) && RainbowUtil.equals(vectorG, otherParams.getVectorG()))
        {
            return true;
        }
        return false;
    }

    public int getOffsetA()
    {
        return offsetA;
    }

    public int getOffsetB()
    {
        return offsetB;
    }

    @Override
    public int hashCode()
    {
        // Chains each value with factor 37 in int arithmetic, so large values wrap. The arrays
        // contribute content-based hashes from the BouncyCastle Arrays helper.
        return ((((((offsetA * 37 + offsetB) * 37 + length) * 37 + org.bouncycastle.util.Arrays.hashCode(tensorD)) * 37
                + org.bouncycastle.util.Arrays.hashCode(tensorE)) * 37 + org.bouncycastle.util.Arrays.hashCode(matrixF)) * 37
                + org.bouncycastle.util.Arrays.hashCode(vectorG));
    }
}
