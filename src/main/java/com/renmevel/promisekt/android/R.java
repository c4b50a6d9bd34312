package com.renmevel.promisekt.android;

public final class R {
    private R() {
    }
}
