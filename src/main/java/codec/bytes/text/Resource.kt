package codec.bytes.text

/** A value handed through LiveData. */
class Resource<T>(val data: T)
