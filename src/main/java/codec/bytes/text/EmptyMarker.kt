/*
 * Declares a marker interface with no members, which types can implement as a tag.
 */
package codec.bytes.text

interface EmptyMarker
