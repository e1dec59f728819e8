package codec.bytes.text

/** The launch's settings from the server: in privacy-only mode the launch shows no ads and starts no SDK. */
class SplashSettings private constructor() {
    var isOpPrivacy = false

    companion object {
        private val instance = SplashSettings()

        @JvmStatic
        fun getInstance(): SplashSettings = instance
    }
}
