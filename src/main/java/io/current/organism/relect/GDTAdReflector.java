/*
 * A LoopReflector with GDTFeatureMatcher, searching at most MAX_GDT_LOOP_LEVEL levels deep.
 */
package io.current.organism.relect;

public class GDTAdReflector extends LoopReflector {
    public GDTAdReflector() {
        super(new GDTFeatureMatcher(), AdMaterialReflector.MAX_GDT_LOOP_LEVEL);
    }
}
