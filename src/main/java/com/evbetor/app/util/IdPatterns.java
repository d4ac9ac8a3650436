/*
 * Holds two compiled regular expressions for identifiers that begin with A or B.
 */
package com.evbetor.app.util;

import java.util.regex.Pattern;

public abstract class IdPatterns {
    /**
     * Matches A, then two runs of letters, digits, '-' or '+' joined by '&', with an optional
     * third '&' run.
     */
    public static final Pattern pairIdPattern = Pattern.compile("A([a-zA-Z0-9\\-+]+)&([a-zA-Z0-9\\-+]+)(&[a-zA-Z0-9\\-+]+)?");
    public static final Pattern idPattern = Pattern.compile("([AB][a-zA-Z0-9\\-+&]{3,})");
}
