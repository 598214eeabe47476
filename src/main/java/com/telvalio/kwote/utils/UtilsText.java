/*
 * Holds mutable static values shared across the app: a default quote text, two integer settings, a
 * click position and a quote list.
 */
package com.telvalio.kwote.utils;

import com.database.Quote;

import java.util.List;

public class UtilsText {
    public static String  TextUpdate        = ("Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.- Buddha");
    public static int     TextSizeProgsVal  = 30;
    public static int     TextOpaProgsVal   = 3;

    /**
     * Starts at -1, which no list index can equal.
     */
    public static int     posclick          = -1;

    /**
     * Stays null until some code assigns a list.
     */
    public static List<Quote> QwtList = null;

}
