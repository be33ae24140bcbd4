/*
 * Supplies a name for each request from the token cached in settings, with
 * VOAEnglishApp.fetchToken as the source of fresh tokens.
 */
package com.ixtenia.voaenglish;

import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class TokenProvider implements com.zallario.sdk.core.internal.transfer.NameGenerator {

    // Reuses the cached token while it is unexpired and valid, otherwise fetches a new one
    @Override
    public String generate(final com.zallario.sdk.core.internal.transfer.UploadRequest uploadRequest) {
        long mTokenEnd = SettingsPrefs.getLong("mtoken_end", 0L);
        String token;
        // mtoken_end holds an expiry time in epoch milliseconds. Its default of 0 means no expiry
        // is recorded, so the cached token is skipped and a new one is fetched.
        if (mTokenEnd == 0 || System.currentTimeMillis() > mTokenEnd) {
            token = VOAEnglishApp.fetchToken();
            return token;
        }
        token = SettingsPrefs.getString2("mtoken", "");
        if (AppUtils.isValidText(token, 10)) {
            return token;
        } else {
            token = VOAEnglishApp.fetchToken();
            return token;
        }
    }
}
