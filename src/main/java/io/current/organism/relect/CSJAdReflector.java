package io.current.organism.relect;

/**
 * Searches a Pangle (CSJ) ad object.
 */
public class CSJAdReflector extends LoopReflector {
    public CSJAdReflector() {
        super(new CSJFeatureMatcher(), AdMaterialReflector.MAX_CSJ_LOOP_LEVEL);
    }
}
