/* Stand-in for the LINE SDK's JWKSet (shrunk pb.f; LINE sign-in is a host that can't run here):
   [a] the keys of the set. */
package pb;

import java.util.List;

public class f {
    public final List<e_2> a;

    public f(List<e_2> keys) {
        this.a = keys;
    }
}
