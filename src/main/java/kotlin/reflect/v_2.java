package kotlin.reflect;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

/**
 * Room's cursor helper under its shrunk name: {@link #c} is {@code getColumnIndexOrThrow}. Merged
 * into it, {@link #e} looks up a named elliptic curve.
 */
public final class v_2 {
    private v_2() {
    }

    /** The index of the named column, also matching a backtick-quoted name; throws if absent. */
    public static int c(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * The parameters of the named elliptic curve (for example "P-256"), from Bouncy Castle's
     * table; throws IllegalArgumentException for a name the table does not know.
     */
    public static CurveParameters e(String curveName) {
        ECNamedCurveParameterSpec spec = ECNamedCurveTable.getParameterSpec(curveName);
        if (spec == null) {
            throw new IllegalArgumentException("Unknown curve: " + curveName);
        }
        return new CurveParameters(spec.getCurve(), spec.getG(), spec.getN());
    }

    /** A named curve's parameters: [a] the curve, [c] its base point G, [d] the order n of G. */
    public static final class CurveParameters {
        public final ECCurve a;
        public final ECPoint c;
        public final BigInteger d;

        CurveParameters(ECCurve a, ECPoint c, BigInteger d) {
            this.a = a;
            this.c = c;
            this.d = d;
        }
    }
}
