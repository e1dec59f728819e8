package codec.bytes.text

import com.innobi.cleanpro.R

/**
 * The finish page's recommendation cards, in turn: the functions the user may run next. The cooling card shows the
 * battery temperature that the home tools table last read.
 */
class FinishCardFactory {

    class Card(val title: Int, val content: String)

    private var index = 0
    private var coolingText = ""

    fun setCoolingText(text: String) {
        coolingText = text
    }

    fun resetIndex() {
        index = 0
    }

    fun nextCard(): Card? = cards().getOrNull(index++)

    private fun cards() = listOf(
        Card(R.string.finish_card_cooling, coolingText),
        Card(R.string.notification_clean_title, ""),
        Card(R.string.memory_clean_title, "")
    )

    companion object {
        private val instance = FinishCardFactory()

        @JvmStatic
        fun getInstance(): FinishCardFactory = instance
    }
}
