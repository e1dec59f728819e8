package codec.bytes.text

/** One entry of the security centre: its icon, title, description and button text. */
class SecurityIcon(val icon: Int, val title: String, val desc: String, val button: String)
