/*
 * A node of a singly linked circular list; a new node links to itself, forming a one-node loop.
 */
package com.belvodex.ths.commonui.loopnode

class LoopNode(val value: Any?) {
    var next: LoopNode = this

    fun insertAfter(node: LoopNode): LoopNode {
        val temp = next
        next = node
        node.next = temp
        return self()
    }

    fun removeNext() {
        next = next.next
    }

    fun self(): LoopNode = this

}
