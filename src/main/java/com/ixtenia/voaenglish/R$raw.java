/*
 * Holds three integer identifiers for raw resources, numbered consecutively from 2131034112.
 */
package com.ixtenia.voaenglish;

public final class R$raw
{
    public static final int aes = 2131034112;
    public static final int newdatatoast = 2131034113;
    public static final int signature = 2131034114;

    public R$raw()
    {
    }
}
