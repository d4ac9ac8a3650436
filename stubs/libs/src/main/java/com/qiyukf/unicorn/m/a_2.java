/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.unicorn.m;

/**
 * The SDK's shared state: a() is the instance, c() its settings, whose p() holds the chat's theme
 * colours as colour strings (a() background, b() and f() text).
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final Settings settings = new Settings();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public Settings c() {
        return settings;
    }

    /** The SDK's settings. */
    public static final class Settings {
        private final Theme theme = new Theme();

        public Theme p() {
            return theme;
        }
    }

    /** The chat's theme colours, as strings Color.parseColor reads. */
    public static final class Theme {
        public String a() {
            return "#337EFF";
        }

        public String b() {
            return "#337EFF";
        }

        public String f() {
            return "#FFFFFF";
        }
    }
}
