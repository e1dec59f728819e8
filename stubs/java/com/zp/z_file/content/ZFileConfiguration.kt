// Stand-in for ZFile's configuration (com.zp.z_file): keeps the values its builder was given, in the builder's
// own (scrambled) member names; the stand-in's file listing reads none of them.
package com.zp.z_file.content

class ZFileConfiguration private constructor(val ints: List<Int>, val texts: List<String>) {

    class Build {
        private val ints = ArrayList<Int>()
        private val texts = ArrayList<String>()

        fun llLIiliIILIliiLLLlIIiILLLLiiliILiiIilLiIL(value: Int) = apply { ints.add(value) }

        fun IlliiLlIiiILlIIlliiLIillLIlIllLiIIIli(value: Int) = apply { ints.add(value) }

        fun lLliiIILiiLLLIiliiIlLLliILIILIiiIiiliLLL(value: Int) = apply { ints.add(value) }

        fun LiilIILlllLliIILILLLiiiLiLiLlIILLilLli(value: String) = apply { texts.add(value) }

        fun iLLiliILiiiLIlLlliIlILllIilLlLIliii(value: String) = apply { texts.add(value) }

        /** Builds the configuration. */
        fun LliIilILLLILIllILLlILiiILiIIiIillIIIIl() = ZFileConfiguration(ints, texts)
    }
}
