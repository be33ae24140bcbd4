/*
 * Holder pairing a storage path with its external flag.
 */
package com.ixtenia.voaenglish.util;

public class StorageInfo{
    
    // Fields
    public boolean external;
    public String path;

}
