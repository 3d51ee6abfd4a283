package org.miririx.ottdata;

public final class R {
    private R() {
    }
}
