/*
 * Fans each EntryGroup call out to every group in scopes, in list order: add, set and replace pass
 * the same arguments and result collection to each group, and the two list queries join the
 * groups' answers into one new list.
 */
package codec.bytes.text

class ChainedScope(@JvmField val scopes: List<EntryGroup>) : EntryGroup {

    override fun addEntries(thisDescriptor: Node, name: MemberName, result: Collection<CollectedFunction>) {
        for (scope in scopes)
            scope.addEntries(thisDescriptor, name, result)
    }

    override fun setEntries(thisDescriptor: Node, result: List<CollectedVariable>) {
        for (scope in scopes)
            scope.setEntries(thisDescriptor, result)
    }

    /**
     * Earlier groups' names come first and duplicates are kept; an empty scopes list gives an
     * empty list.
     */
    override fun getItems(thisDescriptor: Node): List<MemberName> {
        val result = mutableListOf<MemberName>()
        for (scope in scopes) {
            result += scope.getItems(thisDescriptor)
        }
        return result
    }

    override fun getChildren(thisDescriptor: Node): List<MemberName> {
        val result = mutableListOf<MemberName>()
        for (scope in scopes) {
            result += scope.getChildren(thisDescriptor)
        }
        return result
    }

    override fun replaceEntries(thisDescriptor: Node, name: MemberName, result: Collection<CollectedFunction>) {
        for (scope in scopes)
            scope.replaceEntries(thisDescriptor, name, result)
    }

}
