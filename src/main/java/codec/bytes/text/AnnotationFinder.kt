/*
 * Collects the methods declared on an object's runtime class that carry an annotation with a given
 * simple name, using plain Java reflection.
 */
package codec.bytes.text

import java.lang.reflect.Method

object AnnotationFinder {

    // A method is added once for every annotation whose simple name matches
    fun findAnnotatedMethods(obj: Any, annotationName: String): List<Method> {
        val methods: Array<Method>? = getDeclaredMethods2(obj)
        val list = ArrayList<Method>()
        methods?.forEach { method ->
            method.annotations?.forEach {
                // Only the simple name is compared, so same-named annotations from different
                // packages all match.
                if (it.annotationClass.java.simpleName == annotationName) {
                    list.add(method)
                }
            }
        }
        return list
    }

    fun getDeclaredMethods2(obj: Any): Array<Method> {
        // Includes private methods but not inherited ones.
        return obj.javaClass.declaredMethods
    }
}
