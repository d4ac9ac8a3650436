/* Stand-in for the LINE SDK's OpenIdDiscoveryDocument (shrunk pb.g; LINE sign-in is a host that
   can't run here): [d] the address of the JSON Web Key set that signs ID tokens. */
package pb;

public class g {
    public final String d;

    public g(String jwksUri) {
        this.d = jwksUri;
    }
}
