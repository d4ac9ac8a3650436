/* Stand-in for a Play Billing library internal task source (zzco; the store behind billing is a
   host that can't run here): what a billing completion callback was made for. */
package com.google.android.gms.internal.play_billing;

public class zzco {
}
