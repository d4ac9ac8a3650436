/* Stand-in for the Play services measurement SDK's script value (shrunk n_2; not served): any
   value of its event-script language. [c0] is the undefined value. */
package com.google.android.gms.internal.measurement;

public interface n_2 {
    /** The undefined value, the result of an empty script. */
    n_2 c0 = new n_2() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
