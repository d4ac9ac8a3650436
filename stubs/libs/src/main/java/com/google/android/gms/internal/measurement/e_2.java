/* Stand-in for the Play services measurement SDK's script list (shrunk e_2; not served): an
   ordered list of script values, read by index. */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class e_2 implements n_2 {
    private final List<n_2> values = new ArrayList<>();

    public e_2(List<n_2> values) {
        if (values != null) {
            this.values.addAll(values);
        }
    }

    /** The indices of the list, in order. */
    public Iterator<Integer> s() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    /** The value at index, or undefined past the end. */
    public n_2 i(int index) {
        if (index < 0 || index >= values.size()) {
            return n_2.c0;
        }
        n_2 value = values.get(index);
        return value != null ? value : n_2.c0;
    }
}
