/*
 * Declares lookups of class content by class id or by class file source, yielding parsed Kotlin
 * binary class content, raw data, or null when nothing is found.
 */
package codec.bytes.text

interface ContentFinder : BaseResolver {

    fun findContent(classId: ClassId): Content?
    fun findContent(classFileSource: ClassFileSource): Content?

    sealed class Content {
        // Gives null for DataContent.
        fun getKotlinClassOrNull(): KotlinJvmBinaryClass? =
            if (this is Content.KotlinClassContent) kotlinJvmBinaryClass
            else null

        // The byte content is accepted but not kept
        class KotlinClassContent(
            val kotlinJvmBinaryClass: KotlinJvmBinaryClass,
            bytes: ByteArray? = null
        ) : Content()

        class DataContent(
            val data: ByteArray? = null
        ) : Content()
    }
}
