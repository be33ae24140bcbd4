package com.ixtenia.voaenglish;

public final class R {

}
