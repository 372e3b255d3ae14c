/*
 * Static strings, each starting empty, shared for one game's title, image, link and content.
 */
package com.zenvidex.mame4droid;

public class Configversion2 {

    public static String title="";
    public static String imageUrl="";
    public static String gameUrl="";
    public static String content="";
}
