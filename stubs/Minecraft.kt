// Stand-in for Minecraft's chat text (class_2561) and client player (class_746).
package net.minecraft

class class_2561(val string: String) {
    companion object {
        fun method_30163(string: String) = class_2561(string)
    }
}

class class_746 {
    fun method_7353(text: class_2561, actionBar: Boolean) = println("[${if (actionBar) "action bar" else "chat"}] ${text.string}")
}
