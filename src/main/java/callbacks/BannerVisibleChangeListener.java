package callbacks;

import kotlin.jvm.functions.Function4;

/**
 * A four-argument callback: told when a banner's visibility changes (type, id, pop position,
 * visible) or, in the search filter, when a filter is submitted (changed, tag, status, sort).
 */
public interface BannerVisibleChangeListener extends Function4<Object, Object, Object, Object, Object> {
}
