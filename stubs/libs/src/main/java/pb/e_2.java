/* Stand-in for the LINE SDK's JWK (shrunk pb.e_2; LINE sign-in is a host that can't run here): an
   elliptic-curve public key, [d] its key id, [e] the curve name, [f] and [g] the base64url
   coordinates x and y. */
package pb;

public class e_2 {
    public final String d;
    public final String e;
    public final String f;
    public final String g;

    public e_2(String keyId, String curve, String x, String y) {
        this.d = keyId;
        this.e = curve;
        this.f = x;
        this.g = y;
    }

    @Override
    public String toString() {
        return "JWK{keyId='" + d + "', curve='" + e + "', x='" + f + "', y='" + g + "'}";
    }
}
