/*
 * A LoopReflector with CSJFeatureMatcher, searching at most MAX_CSJ_LOOP_LEVEL levels deep.
 */
package io.current.organism.relect;

public class CSJAdReflector extends LoopReflector {
    public CSJAdReflector() {
        super(new CSJFeatureMatcher(), AdMaterialReflector.MAX_CSJ_LOOP_LEVEL);
    }
}
