/* Stand-in for Facebook Audience Network's full-screen ad controller (shrunk w4.e_2; not served,
   ads are a host that can't run here): [u] the full-screen ad view while one is shown. */
package w4;

public class e_2 {
    /** A full-screen ad view; [b] closes it. */
    public static class AdView {
        public void b() {
            // No ad is ever shown here, so there is nothing to close.
        }
    }

    public AdView u;
}
