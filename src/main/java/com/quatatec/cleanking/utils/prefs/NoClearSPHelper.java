package com.quatatec.cleanking.utils.prefs;

import javax.inject.Inject;

/** The settings that a clean leaves in place, which the presenters are given. */
public class NoClearSPHelper {

    @Inject
    public NoClearSPHelper() {
    }
}
