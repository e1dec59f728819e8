/*
 * Resolves class content by loading classes through the given class loader. Both findContent
 * overloads reduce their input to a class name and share findClassByName, which yields null when
 * loading or header reading gives nothing. Package resources come from a local cache, and only for
 * packages under the root package constant.
 */
package codec.bytes.text

import java.io.InputStream

class ClassLoaderClassFinder(private val classLoader: ClassLoader) : ContentFinder {
    private val classCache = ClassCache()

    override fun findContent(classId: ClassId): ContentFinder.Content? {
        val className = ClassIdMapper.toClassName(classId)
        return findClassByName(className)
    }

    override fun findContent(javaClass: ClassFileSource): ContentFinder.Content? {
        // A source with no fqName yields null without attempting a load.
        val className = javaClass.fqName?.asString() ?: return null
        return findClassByName(className)
    }

    fun findClassByName(className: String): ContentFinder.Content? {
        val clazz = ClassLoaderHelper.loadClass(classLoader, className)
        return clazz?.let { ClassHeaderReader.readHeader(it) }?.let { ContentFinder.Content.KotlinClassContent(it) }
    }

    override fun getPackageResource(packageFqName: FqName): InputStream? {
        if (!packageFqName.isSubpackageOf(KotlinConstants.ROOT_PACKAGE)) {
            return null
        }
        val path = ClassPathUtils.packagePaths.toPath(packageFqName)
        return classCache.findResourceStream(path)
    }
}
