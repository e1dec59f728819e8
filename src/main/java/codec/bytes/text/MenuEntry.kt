/*
 * Pairs an integer icon value with a title string, both read-only.
 */
package codec.bytes.text

class MenuEntry(val icon: Int, val title: String) {

}
