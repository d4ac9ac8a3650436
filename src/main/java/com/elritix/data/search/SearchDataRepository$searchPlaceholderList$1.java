package com.elritix.data.search;

import kotlin.jvm.functions.Function1;

/**
 * The consumer step of SearchDataRepository.searchPlaceholderList: hands each value to the function the
 * repository gave SearchConsumer.
 */
public final class SearchDataRepository$searchPlaceholderList$1 {

    private SearchDataRepository$searchPlaceholderList$1() {
    }

    public static void a(Function1 function, Object value) {
        function.invoke(value);
    }
}
