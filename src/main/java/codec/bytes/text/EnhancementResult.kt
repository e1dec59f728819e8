package codec.bytes.text

data class EnhancementResult<out T>(val result: T, val enhancementAnnotations: Annotations?)
