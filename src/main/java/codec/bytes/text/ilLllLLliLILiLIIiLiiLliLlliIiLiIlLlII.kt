package codec.bytes.text

import retrofit2.converter.gson.GsonConverterFactory

/** The converter of the server's answers: Gson, into the Gson beans the services return. */
object ilLllLLliLILiLIIiLiiLliLlliIiLiIlLlII {
    fun createDefault(): GsonConverterFactory = GsonConverterFactory.create()
}
