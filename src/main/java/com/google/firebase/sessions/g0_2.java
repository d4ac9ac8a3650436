/*
 * Orders android.os.Message objects by their getWhen() time, passing the two long values to
 * ComparisonUtils.compareValues.
 */
package com.google.firebase.sessions;

import android.os.Message;

import comparison.ComparisonUtils;

import java.util.Comparator;

public final class g0_2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonUtils.compareValues(((Message) first).getWhen(), ((Message) second).getWhen());
    }
}
