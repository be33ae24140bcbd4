package com.ixtenia.voaenglish.util;

/**
 * Older name of ResourceUtil.
 */
public class ResourceUtils extends ResourceUtil {
}
